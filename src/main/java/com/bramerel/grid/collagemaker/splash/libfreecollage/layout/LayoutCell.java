package com.bramerel.grid.collagemaker.splash.libfreecollage.layout;

import android.graphics.Point;

/**
 * One photo place of a free layout: the photo centre on the 306 x 306 reference square, its tilt
 * in radians and its scale.
 */
public class LayoutCell {
    public Point size;
    public boolean enabled;
    public float rotation;
    public float scale;

    /**
     * Leaves size null, enabled false, and rotation and scale 0.
     */
    public LayoutCell() {
    }
}
