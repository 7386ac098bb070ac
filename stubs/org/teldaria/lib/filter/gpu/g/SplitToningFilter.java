package org.teldaria.lib.filter.gpu.g;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host): a halo or toning filter. Holds the values
 * callers set and draws nothing.
 */
public class SplitToningFilter extends GPUImageFilter {
    private float[] shadows;
    private float[] midtones;
    private float[] highlights;
    private boolean highlightsEnabled;

    public SplitToningFilter() {
    }

    public SplitToningFilter(float[] shadows, float[] midtones, float[] highlights) {
        this.shadows = shadows;
        this.midtones = midtones;
        this.highlights = highlights;
    }

    public SplitToningFilter(float[] shadows, float[] midtones, float[] highlights, boolean highlightsEnabled) {
        this.shadows = shadows;
        this.midtones = midtones;
        this.highlights = highlights;
        this.highlightsEnabled = highlightsEnabled;
    }

    public void setShadows(float[] shadows) {
        this.shadows = shadows;
    }

    public void setHighlights(float[] highlights) {
        this.highlights = highlights;
    }

    public void setHighlightsEnabled(boolean highlightsEnabled) {
        this.highlightsEnabled = highlightsEnabled;
    }
}
