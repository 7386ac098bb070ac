/*
 * Describes one nine-piece frame: asset paths for four corners and four edges, paddings, a margin,
 * and insets that FrameRenderer.drawFrame writes back while rendering. Each bitmap getter decodes
 * its asset anew through loadBitmap on every call, so callers own what they get and must recycle
 * it, as the renderer does. Insets stay at zero until set, which drawFrame does for each side it
 * reaches.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource;

import android.content.Context;
import android.graphics.Bitmap;

public class FrameResource extends BaseFrameResource {
	
	public static enum LayoutType
    {
        IMAGE, NINE
    }
	
	/**
	 * Paths are relative to the app's assets, since loadBitmap opens them through the asset
	 * manager.
	 */
	private String  topLeftPath;
    private String  topRightPath;
    private String  bottomLeftPath;
    private String  bottomRightPath;
    private String  leftEdgePath;
    private String  rightEdgePath;
    private String  topEdgePath;
    private String  bottomEdgePath;
    /**
     * FrameRenderer.computeScale subtracts left plus right and top plus bottom padding from its
     * 1024 reference size.
     */
    private int     paddingLeft;
    private int     paddingTop;
    private int     paddingRight;
    private int     paddingBottom;

    /**
     * Distance in canvas pixels between the target's outer edge and each drawn piece; it also
     * counts toward every inset.
     */
    private int     margin;
    // margin plus the drawn edge thickness, set while the frame is rendered
    private int     leftInset;
    private int     topInset;
    private int     rightInset;
    private int     bottomInset;
    private boolean enabled = false;
    private LayoutType layoutType;
    public FrameResource() {}
    /**
     * The bitmap getters load assets through the context stored here.
     */
    public FrameResource(Context context) {
    	this.context = context; 
    }
    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    public void setLeftInset(int leftInset) {
        this.leftInset = leftInset;
    }

    public int getLeftInset() {
        return leftInset;
    }

    public void setTopInset(int topInset) {
        this.topInset = topInset;
    }

    public int getTopInset() {
        return topInset;
    }

    public void setRightInset(int rightInset) {
        this.rightInset = rightInset;
    }

    public int getRightInset() {
        return rightInset;
    }

    public void setBottomInset(int bottomInset) {
        this.bottomInset = bottomInset;
    }

    public int getBottomInset() {
        return bottomInset;
    }

    /**
     * A null path returns null without opening any asset; otherwise each call decodes a new
     * bitmap, so two calls give two separate bitmaps, each needing its own recycle.
     */
    public Bitmap getBottomEdgeBitmap() {
        return bottomEdgePath!=null ? loadBitmap(context, bottomEdgePath) : null;
    }

    public Bitmap getTopEdgeBitmap() {
        return topEdgePath!=null ? loadBitmap(context, topEdgePath) : null;
    }

    public Bitmap getLeftEdgeBitmap() {
        return leftEdgePath!=null ? loadBitmap(context, leftEdgePath) : null;
    }

    public Bitmap getRightEdgeBitmap() {
        return rightEdgePath!=null ? loadBitmap(context, rightEdgePath) : null;
    }

    public Bitmap getTopLeftBitmap() {
        return topLeftPath!=null ? loadBitmap(context, topLeftPath) : null;
    }

    public Bitmap getBottomLeftBitmap() {
        return bottomLeftPath!=null ? loadBitmap(context, bottomLeftPath) : null;
    }

    public Bitmap getTopRightBitmap() {
        return topRightPath!=null ? loadBitmap(context, topRightPath) : null;
    }

    public Bitmap getBottomRightBitmap() {
        return bottomRightPath!=null ? loadBitmap(context, bottomRightPath) : null;
    }

    public String getLeftEdgePath() {
        return leftEdgePath;
    }

    public void setLeftEdgePath(String left) {
        leftEdgePath = left;
    }

    public String getRightEdgePath() {
        return rightEdgePath;
    }

    public void setRightEdgePath(String right) {
        rightEdgePath = right;
    }

    public String getTopEdgePath() {
        return topEdgePath;
    }

    public void setTopEdgePath(String top) {
        topEdgePath = top;
    }

    public String getTopLeftPath() {
        return topLeftPath;
    }

    public void setTopLeftPath(String topleft) {
        topLeftPath = topleft;
    }

    public String getBottomLeftPath() {
        return bottomLeftPath;
    }

    public void setBottomLeftPath(String bottomleft) {
        bottomLeftPath = bottomleft;
    }

    public String getTopRightPath() {
        return topRightPath;
    }

    public void setTopRightPath(String topright) {
        topRightPath = topright;
    }

    public String getBottomRightPath() {
        return bottomRightPath;
    }

    public void setBottomRightPath(String bottomright) {
        bottomRightPath = bottomright;
    }

    public String getBottomEdgePath() {
        return bottomEdgePath;
    }

    public void setBottomEdgePath(String bottom) {
        bottomEdgePath = bottom;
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

    public LayoutType getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(LayoutType layoutType) {
        this.layoutType = layoutType;
    }
    @Override
    public Bitmap getIconBitmap() {
    	return super.getIconBitmap();
    }
}
