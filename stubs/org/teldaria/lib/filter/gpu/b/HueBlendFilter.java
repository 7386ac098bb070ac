package org.teldaria.lib.filter.gpu.b;

import org.teldaria.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host): a two-input blend filter. Holds the values
 * callers set and draws nothing.
 */
public class HueBlendFilter extends BitmapInputFilter {
}
