package org.teldaria.lib.filter.gpu.i;

import org.teldaria.lib.filter.gpu.lut.LutFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host): a retro look filter. Holds the values
 * callers set and draws nothing.
 */
public class PremiumRetroFilter extends LutFilter {
}
