package org.teldaria.lib.filter.gpu.a;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host): an adjustment filter. Holds the values
 * callers set and draws nothing.
 */
public class WhiteBalanceFilter extends GPUImageFilter {
    private float temperature;
    private float tint;

    public WhiteBalanceFilter() {
    }

    public WhiteBalanceFilter(float temperature) {
        this.temperature = temperature;
    }

    public WhiteBalanceFilter(float temperature, float tint) {
        this.temperature = temperature;
        this.tint = tint;
    }
}
