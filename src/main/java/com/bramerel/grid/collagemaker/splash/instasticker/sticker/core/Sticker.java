package com.bramerel.grid.collagemaker.splash.instasticker.sticker.core;

/**
 * Base of a placed sticker: its size, whether it is drawn, and the last offset it was moved to.
 */
public abstract class Sticker implements Cloneable {
    public float width;
    public float height;
    /**
     * Drawn by default. StickerRenderer skips the frame of an invisible selection.
     */
    public boolean visible = true;
    public float translateX;
    public float translateY;
}
