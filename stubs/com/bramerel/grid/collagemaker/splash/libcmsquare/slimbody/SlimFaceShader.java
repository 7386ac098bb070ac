package com.bramerel.grid.collagemaker.splash.libcmsquare.slimbody;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host):
 * the slim-face warp shader that pushes pixels from the start point towards the end point.
 * Holds its source and values; the stand-in renderer hands back a copy of its input.
 */
public class SlimFaceShader extends GPUImageFilter {
    private final String fragmentShader;
    private float strength;
    private float[] startPoints;
    private float[] endPoints;

    public SlimFaceShader(String fragmentShader) {
        this.fragmentShader = fragmentShader;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    public void setStartPoints(float[] startPoints) {
        this.startPoints = startPoints;
    }

    public void setEndPoints(float[] endPoints) {
        this.endPoints = endPoints;
    }
}
