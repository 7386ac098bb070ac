package org.teldaria.lib.filter.gpu.l;

import org.teldaria.lib.filter.gpu.lut.LutFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host): a sweet look filter. Holds the values
 * callers set and draws nothing.
 */
public class SweetRustyTintFilter extends LutFilter {
}
