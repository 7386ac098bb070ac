package org.teldaria.lib.filter.gpu.o;

import android.graphics.PointF;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host): a vignette or lomo filter. Holds the values
 * callers set and draws nothing.
 */
public class VignetteSharpnessFilter extends GPUImageFilter {
    private PointF center;
    private float value;
    private float strength;
    private float start;
    private float end;

    public VignetteSharpnessFilter(PointF center, float value, float strength, float start, float end) {
        this.center = center;
        this.value = value;
        this.strength = strength;
        this.start = start;
        this.end = end;
    }
}
