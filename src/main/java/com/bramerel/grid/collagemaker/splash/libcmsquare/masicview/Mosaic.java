package com.bramerel.grid.collagemaker.splash.libcmsquare.masicview;

/**
 * Kinds of mosaic brush: blur, square pixels, a painted texture, or a scaled bitmap.
 */
public class Mosaic {
    /**
     * MosaicBarView.brushImage handles CUSTOM, and any constant added later, in its default
     * branch.
     */
    public enum MosaicType {
        BLUR, NORMAL, CUSTOM, BITMAP_SCALE
    }
}
