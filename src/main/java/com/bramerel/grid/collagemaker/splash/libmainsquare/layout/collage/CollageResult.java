package com.bramerel.grid.collagemaker.splash.libmainsquare.layout.collage;

import android.graphics.Bitmap;

/**
 * Result of CollageRenderer.createCollage: the rendered frame (null when every retry ran out of
 * memory) and the frame margins in the caller's image pixels.
 */
public class CollageResult {
    /**
     * The margins are stored as given whether or not this is null, so check getBitmap before
     * placing anything by them.
     */
    private final Bitmap bitmap;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public CollageResult(Bitmap bitmap, int left, int top, int right, int bottom) {
        this.bitmap = bitmap;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
