package org.teldaria.lib.filter.gpu.lut;

import android.graphics.PointF;

import java.io.InputStream;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host):
 * the tone curve filter. Holds the curves set on it; curve files are not read (never throws).
 */
public class LutFilter extends GPUImageFilter {
    private String format;
    private PointF[] rgbCurve;
    private PointF[] redCurve;
    private PointF[] greenCurve;
    private PointF[] blueCurve;

    public LutFilter() {
    }

    public void readLut(InputStream input) {
    }

    public void readDat(InputStream input) {
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setRgbCurve(PointF[] points) {
        rgbCurve = points;
    }

    public void setRedCurve(PointF[] points) {
        redCurve = points;
    }

    public void setGreenCurve(PointF[] points) {
        greenCurve = points;
    }

    public void setBlueCurve(PointF[] points) {
        blueCurve = points;
    }
}
