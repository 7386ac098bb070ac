package com.bramerel.grid.collagemaker.splash.libcollage.resource.background;

import android.graphics.drawable.GradientDrawable.Orientation;

import com.bramerel.grid.collagemaker.splash.libcmsquare.background.GradientBg;

/**
 * A gradient background of the libcollage bars: the square editor's two-colour gradient, plus the
 * orientation it starts with (the gradient bar rotates it and can put it back) and its place in
 * the colour list.
 */
public class BackgroundGradient extends GradientBg {
    /**
     * Both orientations start as TOP_BOTTOM.
     */
    private Orientation currentOrientation = Orientation.TOP_BOTTOM;
    private Orientation defaultOrientation = Orientation.TOP_BOTTOM;
    private int colorsPos;

    @Override
    public void setOrientation(Orientation orientation) {
        // The parent is set first, then the copy getOrientation returns, so the two never differ
        // after a call.
        super.setOrientation(orientation);
        this.currentOrientation = orientation;
    }

    public Orientation getOrientation() {
        return currentOrientation;
    }

    /**
     * Only this setter changes the default. setOrientation leaves it, so a rotated gradient can be
     * put back to it.
     */
    public void setDefaultOrientation(Orientation orientation) {
        this.defaultOrientation = orientation;
    }

    public Orientation getDefaultOrientation() {
        return defaultOrientation;
    }

    public void setColorsPos(int colorsPos) {
        this.colorsPos = colorsPos;
    }
}
