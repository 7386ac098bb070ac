package org.teldaria.lib.filter.gpu.e;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host): a film look filter. Holds the values
 * callers set and draws nothing.
 */
public class FilmPremium31Filter extends GPUImageFilter {
}
