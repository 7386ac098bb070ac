package org.teldaria.lib.filter.gpu.d;

import org.teldaria.lib.filter.gpu.lut.LutFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host): a fade look filter. Holds the values
 * callers set and draws nothing.
 */
public class FadeBeautifullyFilter extends LutFilter {
}
