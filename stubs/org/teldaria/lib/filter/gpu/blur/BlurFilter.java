package org.teldaria.lib.filter.gpu.blur;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host):
 * the GPU blur pass. Holds its values. (The CPU blur is org.teldaria.lib.filter.core.blur.)
 */
public class BlurFilter extends GPUImageFilter {
    private float texelWidth;
    private float texelHeight;
    private float blurSize;

    public BlurFilter() {
    }

    public void setTexelWidth(float texelWidth) {
        this.texelWidth = texelWidth;
    }

    public void setTexelHeight(float texelHeight) {
        this.texelHeight = texelHeight;
    }

    public void setBlurSize(float blurSize) {
        this.blurSize = blurSize;
    }
}
