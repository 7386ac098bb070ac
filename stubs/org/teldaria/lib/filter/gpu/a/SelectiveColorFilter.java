/*
 * Each setter replaces that color's whole array, so a three-value call after a five-value one
 * drops the black and mode values stored before.
 */
package org.teldaria.lib.filter.gpu.a;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host): an adjustment filter. Holds the values
 * callers set and draws nothing.
 */
public class SelectiveColorFilter extends GPUImageFilter {
    private float[] reds;
    private float[] yellows;
    private float[] greens;
    private float[] blues;

    public void setReds(float cyan, float magenta, float yellow) {
        reds = new float[]{cyan, magenta, yellow};
    }

    public void setYellows(float cyan, float magenta, float yellow) {
        yellows = new float[]{cyan, magenta, yellow};
    }

    public void setGreens(float cyan, float magenta, float yellow) {
        greens = new float[]{cyan, magenta, yellow};
    }

    public void setBlues(float cyan, float magenta, float yellow) {
        blues = new float[]{cyan, magenta, yellow};
    }

    public void setReds(float cyan, float magenta, float yellow, float black, float mode) {
        reds = new float[]{cyan, magenta, yellow, black, mode};
    }

    public void setYellows(float cyan, float magenta, float yellow, float black, float mode) {
        yellows = new float[]{cyan, magenta, yellow, black, mode};
    }

    public void setGreens(float cyan, float magenta, float yellow, float black, float mode) {
        greens = new float[]{cyan, magenta, yellow, black, mode};
    }

    public void setBlues(float cyan, float magenta, float yellow, float black, float mode) {
        blues = new float[]{cyan, magenta, yellow, black, mode};
    }
}
