/*
 * Stores a nine-piece border description: four edge image paths, four corner image paths and a
 * layout type, all exposed through the FrameResource accessors it overrides. Each getter returns
 * exactly what its matching setter last stored, or null if that setter was never called.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.border.item;

import com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource.FrameResource;

public class BorderItem extends FrameResource {
    private String left;
    private String right;
    private String top;
    private String bottom;
    /**
     * Corner fields are named side-first, so leftTop backs getTopLeftPath and rightBottom backs
     * getBottomRightPath.
     */
    private String leftTop;
    private String leftBottom;
    private String rightTop;
    private String rightBottom;

    /**
     * Has no initial value, so getLayoutType returns null until setLayoutType is called.
     */
    private LayoutType type;

    /**
     * Paths are kept as given; nothing here checks that the file they name exists.
     */
    @Override
    public String getLeftEdgePath() {
        return left;
    }

    @Override
    public void setLeftEdgePath(String left) {
        this.left = left;
    }

    @Override
    public String getRightEdgePath() {
        return right;
    }

    @Override
    public void setRightEdgePath(String right) {
        this.right = right;
    }

    @Override
    public String getTopEdgePath() {
        return top;
    }

    @Override
    public void setTopEdgePath(String top) {
        this.top = top;
    }

    @Override
    public String getBottomEdgePath() {
        return bottom;
    }

    @Override
    public void setBottomEdgePath(String bottom) {
        this.bottom = bottom;
    }

    @Override
    public String getTopLeftPath() {
        return leftTop;
    }

    @Override
    public void setTopLeftPath(String leftTop) {
        this.leftTop = leftTop;
    }

    @Override
    public String getBottomLeftPath() {
        return leftBottom;
    }

    @Override
    public void setBottomLeftPath(String leftBottom) {
        this.leftBottom = leftBottom;
    }

    @Override
    public String getTopRightPath() {
        return rightTop;
    }

    @Override
    public void setTopRightPath(String rightTop) {
        this.rightTop = rightTop;
    }

    @Override
    public String getBottomRightPath() {
        return rightBottom;
    }

    @Override
    public void setBottomRightPath(String rightBottom) {
        this.rightBottom = rightBottom;
    }

    @Override
    public LayoutType getLayoutType() {
        return type;
    }

    @Override
    public void setLayoutType(LayoutType type) {
        this.type = type;
    }
}
