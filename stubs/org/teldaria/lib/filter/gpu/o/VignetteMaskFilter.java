package org.teldaria.lib.filter.gpu.o;

import android.graphics.PointF;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host): a vignette or lomo filter. Holds the values
 * callers set and draws nothing.
 */
public class VignetteMaskFilter extends GPUImageFilter {
    private float[] color;
    private PointF center;
    private float start;
    private float end;

    public VignetteMaskFilter(float[] color, PointF center, float start, float end) {
        this.color = color;
        this.center = center;
        this.start = start;
        this.end = end;
    }
}
