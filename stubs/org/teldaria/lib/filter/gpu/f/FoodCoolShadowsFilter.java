package org.teldaria.lib.filter.gpu.f;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host): a food look filter. Holds the values
 * callers set and draws nothing.
 */
public class FoodCoolShadowsFilter extends GPUImageFilter {
}
