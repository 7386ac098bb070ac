/*
 * Describes one photo piece of a puzzle layout: the masks that shape it, a background image with
 * its inner frame, a filter index and a list of frame rectangles. The parser fills it field by
 * field and appends frames in document order, so the first entry of the frame list is the one that
 * later frames may be derived from.
 */
package com.bramerel.grid.collagemaker.splash.libmagtheme.style;

import java.util.ArrayList;
import java.util.List;

public class PhotoPiece {
    private int slot = -1;
    private String backgroundImagePath = "";
    /**
     * Starts as an empty rectangle at the origin, so getInnerFrame returns a usable object even
     * when no inner frame was read.
     */
    private FrameRect innerFrame = new FrameRect();
    private String maskPath = "";
    private String innerMaskPath = "";
    private String label = "";
    private int filterIndex = 0;
    private List<FrameRect> frameRects = new ArrayList();

    public PhotoPiece() {
    }

    public String getBackgroundImagePath() {
        return this.backgroundImagePath;
    }

    public void setBackgroundImagePath(String backgroundImagePath) {
        this.backgroundImagePath = backgroundImagePath;
    }

    public FrameRect getInnerFrame() {
        return this.innerFrame;
    }

    public void setInnerFrame(FrameRect innerFrame) {
        this.innerFrame = innerFrame;
    }

    public String getMaskPath() {
        return this.maskPath;
    }

    public void setMaskPath(String maskPath) {
        this.maskPath = maskPath;
    }

    public String getInnerMaskPath() {
        return this.innerMaskPath;
    }

    public void setInnerMaskPath(String innerMaskPath) {
        this.innerMaskPath = innerMaskPath;
    }

    public int getFilterIndex() {
        return this.filterIndex;
    }

    public void setFilterIndex(int filterIndex) {
        this.filterIndex = filterIndex;
    }

    public List<FrameRect> getFrameRects() {
        return this.frameRects;
    }

    public void addFrameRect(FrameRect frameRect) {
        this.frameRects.add(frameRect);
    }
}
