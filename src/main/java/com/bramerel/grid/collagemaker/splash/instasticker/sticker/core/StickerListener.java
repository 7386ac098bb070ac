/*
 * Callbacks that a client of the sticker layer implements; MWStickerCanvasView.setStickerListener
 * passes the implementation to its StickerController, which decides when each callback fires.
 */
package com.bramerel.grid.collagemaker.splash.instasticker.sticker.core;

import com.bramerel.grid.collagemaker.splash.instasticker.sticker.draw.StickerImage;

/**
 * Touch events of the sticker layer, reported by StickerController.
 */
public interface StickerListener {
    void onStickerTouched(StickerImage image);

    void onBlankTouched();

    void onStickerTransforming();

    void onStickerDoubleTapped();

    void onStickerSelected(StickerImage image);

    void onEditButtonTouched();
}
