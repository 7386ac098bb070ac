/*
 * An integer rectangle stored as origin plus size rather than two corners. toRect turns it into an
 * Android Rect whose right and bottom are left + width and top + height, so (10, 20, 30, 40)
 * becomes Rect(10, 20, 40, 60).
 */
package com.bramerel.grid.collagemaker.splash.libmagtheme.style;

import android.graphics.Rect;

public class FrameRect {
    public int left = 0;
    public int top = 0;
    public int width = 0;
    public int height = 0;

    @Override
    public Object clone() {
        return this.copy();
    }

    public FrameRect() {
    }

    public FrameRect(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public int getRight() {
        return this.left + this.width;
    }

    public int getBottom() {
        return this.top + this.height;
    }

    public Rect toRect() {
        return new Rect(this.left, this.top, this.getRight(), this.getBottom());
    }

    public FrameRect copy() {
        return new FrameRect(this.left, this.top, this.width, this.height);
    }
}
