/*
 * Holds a line as y = slope * x + intercept together with one point on it; computeCorners builds
 * one per polygon edge and intersects neighbouring ones. When vertical is set, slope and intercept
 * are ignored and point.x fixes the line.
 */
package com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape;

import android.graphics.PointF;

public class EdgeLine {
    private double slope;
    private double intercept;
    private PointF point;
    private boolean vertical = false;

    public EdgeLine() {
    }

    public PointF getPoint() {
        return point;
    }

    public void setPoint(PointF point) {
        this.point = point;
    }

    public double getSlope() {
        return slope;
    }

    public void setSlope(double slope) {
        this.slope = slope;
    }

    public double getIntercept() {
        return intercept;
    }

    public void setIntercept(double intercept) {
        this.intercept = intercept;
    }

    public boolean isVertical() {
        return vertical;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }
}
