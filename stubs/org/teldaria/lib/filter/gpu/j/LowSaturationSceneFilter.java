package org.teldaria.lib.filter.gpu.j;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host): a scene look filter. Holds the values
 * callers set and draws nothing.
 */
public class LowSaturationSceneFilter extends GPUImageFilter {
}
