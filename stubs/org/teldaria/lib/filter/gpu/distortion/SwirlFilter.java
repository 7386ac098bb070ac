package org.teldaria.lib.filter.gpu.distortion;

import android.graphics.PointF;

import org.teldaria.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host):
 * swirl distortion around a centre. Holds its values.
 */
public class SwirlFilter extends BitmapInputFilter {
    private PointF center;
    private float radius;
    private float scale;

    public SwirlFilter() {
    }

    public SwirlFilter(PointF center, float radius, float scale) {
        this.center = center;
        this.radius = radius;
        this.scale = scale;
    }
}
