package com.bramerel.grid.collagemaker.splash.sapp.widget;

/**
 * Kinds of square background effect shown by BgEffectBar; 0 means none.
 */
public class BgEffectMode {
    /**
     * Values start at 1 because 0 means no effect.
     */
    public static final int BLUR = 1;
    public static final int MOSAIC = 2;
    public static final int TILE = 3;
}
