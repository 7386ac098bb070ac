package org.teldaria.lib.filter.gpu.intensity;

import java.io.InputStream;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host):
 * a lookup-table filter mixed in by intensity. The table is not read (never throws).
 */
public class LutIntensityFilter extends GPUImageFilter {

    public LutIntensityFilter() {
    }

    public void setLut(InputStream input) {
    }
}
