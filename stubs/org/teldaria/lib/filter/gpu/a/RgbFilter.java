package org.teldaria.lib.filter.gpu.a;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host): an adjustment filter. Holds the values
 * callers set and draws nothing.
 */
public class RgbFilter extends GPUImageFilter {
    private float red;
    private float green;
    private float blue;

    public RgbFilter(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
