package org.teldaria.lib.filter.gpu.k;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host): a season look filter. Holds the values
 * callers set and draws nothing.
 */
public class AutumnGentleFilter extends GPUImageFilter {
}
