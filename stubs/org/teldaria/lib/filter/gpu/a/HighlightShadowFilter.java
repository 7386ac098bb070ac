package org.teldaria.lib.filter.gpu.a;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host): an adjustment filter. Holds the values
 * callers set and draws nothing.
 */
public class HighlightShadowFilter extends GPUImageFilter {
    private float shadows;
    private float highlights;

    public HighlightShadowFilter(float shadows) {
        this.shadows = shadows;
    }

    public HighlightShadowFilter(float shadows, float highlights) {
        this.shadows = shadows;
        this.highlights = highlights;
    }
}
