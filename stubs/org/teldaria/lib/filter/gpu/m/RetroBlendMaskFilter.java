package org.teldaria.lib.filter.gpu.m;

import org.teldaria.lib.filter.gpu.intensity.LutIntensityFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host): a retro mask filter. Holds the values
 * callers set and draws nothing.
 */
public class RetroBlendMaskFilter extends LutIntensityFilter {
}
