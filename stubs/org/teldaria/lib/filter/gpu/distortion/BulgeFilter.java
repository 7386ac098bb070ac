package org.teldaria.lib.filter.gpu.distortion;

import android.graphics.PointF;

import org.teldaria.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host):
 * bulge distortion around a centre. Holds its values.
 */
public class BulgeFilter extends BitmapInputFilter {
    private PointF center;
    private float radius;
    private float scale;

    public BulgeFilter() {
    }

    public BulgeFilter(PointF center, float radius, float scale) {
        this.center = center;
        this.radius = radius;
        this.scale = scale;
    }
}
