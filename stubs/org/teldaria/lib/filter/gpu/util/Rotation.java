package org.teldaria.lib.filter.gpu.util;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host):
 * image rotation given to the renderer and to second-input filters.
 */
public enum Rotation {
    NORMAL
}
