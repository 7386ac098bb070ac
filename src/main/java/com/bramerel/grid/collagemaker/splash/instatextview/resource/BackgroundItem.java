package com.bramerel.grid.collagemaker.splash.instatextview.resource;

import com.bramerel.grid.collagemaker.splash.instatextview.font.AssetIconResource;

/**
 * One image text bubble: its image, the padding (in image pixels) that the text stays inside,
 * and the text colour (getTextColor) that goes with it.
 */
public class BackgroundItem extends AssetIconResource {
    /**
     * Width, height and padding are in the same image pixels. They stay 0 unless set, as for the
     * "none" bubble.
     */
    private int imageWidth;
    private int imageHeight;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    /**
     * Order is left, top, right, bottom, the same as View.setPadding.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
    }
}
