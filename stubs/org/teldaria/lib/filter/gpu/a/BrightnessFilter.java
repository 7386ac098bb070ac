package org.teldaria.lib.filter.gpu.a;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host): an adjustment filter. Holds the values
 * callers set and draws nothing.
 */
public class BrightnessFilter extends GPUImageFilter {
    private float brightness;

    public BrightnessFilter() {
    }

    public BrightnessFilter(float brightness) {
        this.brightness = brightness;
    }
}
