package org.teldaria.lib.filter.gpu.g;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host): a halo or toning filter. Holds the values
 * callers set and draws nothing.
 */
public class HaloFilter extends GPUImageFilter {
    private float halo;

    public HaloFilter(float halo) {
        this.halo = halo;
    }
}
