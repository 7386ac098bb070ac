package org.teldaria.lib.filter.gpu.o;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host): a vignette or lomo filter. Holds the values
 * callers set and draws nothing.
 */
public class LomoGrainFilter extends GPUImageFilter {
    private float grain;
    private float vignette;

    public LomoGrainFilter() {
    }

    public LomoGrainFilter(float grain) {
        this.grain = grain;
    }

    public LomoGrainFilter(float grain, float vignette) {
        this.grain = grain;
        this.vignette = vignette;
    }
}
