package org.teldaria.lib.filter.gpu.e;

import org.teldaria.lib.filter.gpu.lut.LutFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host): a film look filter. Holds the values
 * callers set and draws nothing.
 */
public class Film18Filter extends LutFilter {
}
