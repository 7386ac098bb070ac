package com.bramerel.grid.collagemaker.splash.instasticker.sticker.core;

import android.graphics.Canvas;

/**
 * The surface the stickers lie on. It is transparent and exports at the size it is shown at.
 */
public class EditSurface {
    private int viewWidth;
    private int viewHeight;

    /**
     * Draws nothing, so the surface adds no background to the export.
     */
    public void draw(Canvas canvas) {
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    /**
     * The output size equals the view size, so an export matches the on-screen layout.
     */
    public int getOutputWidth() {
        return viewWidth;
    }

    public int getOutputHeight() {
        return viewHeight;
    }
}
