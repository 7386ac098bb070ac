package com.bramerel.grid.collagemaker.splash.libcollage.frame.border;

import android.graphics.drawable.GradientDrawable;

import com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource.FrameResource;

import java.util.ArrayList;
import java.util.List;

/**
 * A border of the libcollage frame bar: either one image (kind IMAGE, optionally tinted with a
 * flat colour or a gradient) or a nine-part frame of edge and corner images. The edge paths are
 * the FrameResource edge paths under the names this bar uses.
 */
public class BorderSource extends FrameResource {

    public enum BorderStyle {
        NORMAL, GRADIENT
    }

    /**
     * A new border is NORMAL with a LEFT_RIGHT gradient until set otherwise.
     */
    private BorderStyle style = BorderStyle.NORMAL;
    private List<Integer> colors = new ArrayList<Integer>();
    private int color;
    private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;

    /**
     * This bar's name for the FrameResource layout type. Both accessors read and write that same
     * value.
     */
    public void setResourceKind(LayoutType kind) {
        setLayoutType(kind);
    }

    public LayoutType getResourceKind() {
        return getLayoutType();
    }

    public void setStyle(BorderStyle style) {
        this.style = style;
    }

    public void setColors(List<Integer> colors) {
        // The caller's list itself is kept, not a copy, so later changes to it show here.
        this.colors = colors;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }

    /**
     * The four edge accessors read and write through the FrameResource edge paths, so the two
     * names always agree.
     */
    public void setLeftPath(String path) {
        setLeftEdgePath(path);
    }

    public String getLeftPath() {
        return getLeftEdgePath();
    }

    public void setRightPath(String path) {
        setRightEdgePath(path);
    }

    public String getRightPath() {
        return getRightEdgePath();
    }

    public void setTopPath(String path) {
        setTopEdgePath(path);
    }

    public String getTopPath() {
        return getTopEdgePath();
    }

    public void setBottomPath(String path) {
        setBottomEdgePath(path);
    }

    public String getBottomPath() {
        return getBottomEdgePath();
    }
}
