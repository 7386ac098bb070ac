package org.teldaria.lib.filter.gpu.o;

import android.graphics.PointF;
import java.io.InputStream;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host): a vignette or lomo filter. Holds the values
 * callers set and draws nothing.
 */
public class VignetteLutFilter extends GPUImageFilter {
    private PointF center;
    private float start;
    private float end;
    private String format;
    private boolean enabled;

    public VignetteLutFilter(PointF center, float start, float end) {
        this.center = center;
        this.start = start;
        this.end = end;
    }

    public void loadLut(InputStream input) {
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
