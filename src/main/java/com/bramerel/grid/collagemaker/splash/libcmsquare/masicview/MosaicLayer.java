/*
 * Groups the data for one mosaic layer: its MosaicType, an int size, a Path, and lists of float
 * positions, bitmaps and rects. Each setter stores the object it is given, so later changes to a
 * passed Path or list show through the getters. Nothing is set by default, so unset fields read as
 * null or 0.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.masicview;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Rect;

import java.util.List;

public class MosaicLayer {
    private Mosaic.MosaicType type;
    private int size;
    private Path path;
    private List<Float> positions;
    private List<Bitmap> bitmaps;
    private List<Rect> rects;

    public List<Rect> getRects() {
        return rects;
    }

    public void setRects(List<Rect> rects) {
        this.rects = rects;
    }

    public void setPositions(List<Float> positions) {
        this.positions = positions;
    }

    public List<Float> getPositions() {
        return positions;
    }

    public List<Bitmap> getBitmaps() {
        return bitmaps;
    }

    public int getSize() {
        return size;
    }

    public Mosaic.MosaicType getType() {
        return type;
    }

    public Path getPath() {
        return path;
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    public void setType(Mosaic.MosaicType type) {
        this.type = type;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setPath(Path path) {
        this.path = path;
    }
}
