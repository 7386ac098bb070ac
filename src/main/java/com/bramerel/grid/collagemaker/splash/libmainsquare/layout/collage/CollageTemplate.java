/*
 * Holds a frame template: asset paths for four corner and four edge images, margin sizes for each
 * side, and a tile size. Each bitmap getter decodes its asset afresh through loadBitmap with the
 * context given at construction, so every call returns a new bitmap the caller may recycle. A
 * getter returns null while its path is unset. CollageRenderer reads the margins to size the frame
 * and calls each getter once per render.
 */
package com.bramerel.grid.collagemaker.splash.libmainsquare.layout.collage;

import android.content.Context;
import android.graphics.Bitmap;

public class CollageTemplate extends AssetBitmapLoader {
    private String leftEdgePath;
    private String rightEdgePath;
    private String topEdgePath;
    private String bottomEdgePath;
    private String topLeftPath;
    private String bottomLeftPath;
    private String topRightPath;
    private String bottomRightPath;

    private int left;
    private int top;
    private int right;
    private int bottom;
    /**
     * Zero or less means the renderer derives the tile size from its canvas size; a positive value
     * replaces it.
     */
    private int tileSize;

    private Context context;
    public CollageTemplate(Context context) {
        super();
        this.context = context;
    }

    /**
     * CollageRenderer calls getWidth on every bitmap it gets, so all eight paths need setting
     * before a render.
     */
    public Bitmap getBottomEdgeBitmap() {
        return bottomEdgePath != null ? loadBitmap(context, bottomEdgePath) : null;
    }

    public Bitmap getTopEdgeBitmap() {
        return topEdgePath != null ? loadBitmap(context, topEdgePath) : null;
    }

    public Bitmap getLeftEdgeBitmap() {
        return leftEdgePath != null ? loadBitmap(context, leftEdgePath) : null;
    }

    public Bitmap getRightEdgeBitmap() {
        return rightEdgePath != null ? loadBitmap(context, rightEdgePath) : null;
    }

    public Bitmap getTopLeftBitmap() {
        return topLeftPath != null ? loadBitmap(context, topLeftPath) : null;
    }

    public Bitmap getBottomLeftBitmap() {
        return bottomLeftPath != null ? loadBitmap(context, bottomLeftPath) : null;
    }

    public Bitmap getTopRightBitmap() {
        return topRightPath != null ? loadBitmap(context, topRightPath) : null;
    }

    public Bitmap getBottomRightBitmap() {
        return bottomRightPath != null ? loadBitmap(context, bottomRightPath) : null;
    }

    public void setLeftEdgePath(String path) {
        this.leftEdgePath = path;
    }

    public void setRightEdgePath(String path) {
        this.rightEdgePath = path;
    }

    public void setTopEdgePath(String path) {
        this.topEdgePath = path;
    }

    public void setTopLeftPath(String path) {
        this.topLeftPath = path;
    }

    public void setBottomLeftPath(String path) {
        this.bottomLeftPath = path;
    }

    public void setTopRightPath(String path) {
        this.topRightPath = path;
    }

    public void setBottomRightPath(String path) {
        this.bottomRightPath = path;
    }

    public void setBottomEdgePath(String path) {
        this.bottomEdgePath = path;
    }

    /**
     * Margins are in the renderer's 2048-unit canvas space: it subtracts them from 2048 when
     * fitting the image and divides them by the fit scale to get image-space insets.
     */
    public int getLeft() {
        return this.left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public int getTileSize() {
        return tileSize;
    }
}
