/*
 * Holds one image layer read from a puzzle layout: its type, colours, alpha, image and mask paths,
 * and the frame rectangles that place it. Of these, only the image path, mask path and frame list
 * can be read back here; the other setters just record values.
 */
package com.bramerel.grid.collagemaker.splash.libmagtheme.style;

import java.util.ArrayList;
import java.util.List;

public class ImagePiece {
    private int type = 0;
    private int backgroundColor = 0;
    private String imagePath = "";
    private double alpha = 1.0D;
    private String maskPath = "";
    private String label = "";
    private int weatherColor = -1;
    private List<FrameRect> frameRects = new ArrayList();

    public ImagePiece() {
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setAlpha(double alpha) {
        this.alpha = alpha;
    }

    public String getMaskPath() {
        return this.maskPath;
    }

    public void setMaskPath(String maskPath) {
        this.maskPath = maskPath;
    }

    public void setWeatherColor(int weatherColor) {
        this.weatherColor = weatherColor;
    }

    /**
     * Returns the list itself, so frames added through it change this piece.
     */
    public List<FrameRect> getFrameRects() {
        return this.frameRects;
    }

    public void addFrameRect(FrameRect frameRect) {
        this.frameRects.add(frameRect);
    }
}
