package com.bramerel.grid.collagemaker.splash.libcmsquare.bodyshaper;

import android.graphics.PointF;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host):
 * pinch/bulge distortion around a centre (coordinates 0..1). Holds its values; the stand-in
 * renderer hands back a copy of its input.
 */
public class PinchFilter extends GPUImageFilter {
    private float radius;
    private float strength;
    private PointF center;

    public PinchFilter(float radius, float strength, PointF center) {
        this.radius = radius;
        this.strength = strength;
        this.center = center;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    public void setCenter(PointF center) {
        this.center = center;
    }
}
