package org.teldaria.lib.filter.gpu.h;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host): a basic filter. Holds the values
 * callers set and draws nothing.
 */
public class ConvolutionFilter extends GPUImageFilter {
    private float[] convolutionKernel;

    public void setConvolutionKernel(float[] convolutionKernel) {
        this.convolutionKernel = convolutionKernel;
    }
}
