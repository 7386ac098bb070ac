package com.bramerel.grid.collagemaker.splash.libfreecollage.border.item;

import com.bramerel.grid.collagemaker.splash.sysresource.frame.res.FrameResource;

/**
 * Stores the eight edge and corner paths and the kind in its own fields instead of the
 * superclass's. Values set through these overrides are therefore visible only through these
 * getters.
 */
public class BorderItem extends FrameResource {
    private String left;
    private String right;
    private String top;
    private String bottom;
    private String leftTop;
    private String leftBottom;
    private String rightTop;
    private String rightBottom;

    /**
     * This starts null, so getKind() returns null until setKind is called.
     */
    private ResourceKind type;

    @Override
    public String getLeft() {
        return left;
    }

    @Override
    public void setLeft(String left) {
        this.left = left;
    }

    @Override
    public String getRight() {
        return right;
    }

    @Override
    public void setRight(String right) {
        this.right = right;
    }

    @Override
    public String getTop() {
        return top;
    }

    @Override
    public void setTop(String top) {
        this.top = top;
    }

    @Override
    public String getBottom() {
        return bottom;
    }

    @Override
    public void setBottom(String bottom) {
        this.bottom = bottom;
    }

    @Override
    public String getLeftTop() {
        return leftTop;
    }

    @Override
    public void setLeftTop(String leftTop) {
        this.leftTop = leftTop;
    }

    @Override
    public String getLeftBottom() {
        return leftBottom;
    }

    @Override
    public void setLeftBottom(String leftBottom) {
        this.leftBottom = leftBottom;
    }

    @Override
    public String getRightTop() {
        return rightTop;
    }

    @Override
    public void setRightTop(String rightTop) {
        this.rightTop = rightTop;
    }

    @Override
    public String getRightBottom() {
        return rightBottom;
    }

    @Override
    public void setRightBottom(String rightBottom) {
        this.rightBottom = rightBottom;
    }

    @Override
    public ResourceKind getKind() {
        return type;
    }

    @Override
    public void setKind(ResourceKind type) {
        this.type = type;
    }
}
