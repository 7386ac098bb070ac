/*
 * Wraps the StickerList that StickerFactory builds for one type, fetched once in the constructor,
 * and exposes its size and stickers.
 */
package com.bramerel.grid.collagemaker.splash.libsticker.sticker;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.libsticker.sticker2.StickerFactory;
import com.bramerel.grid.collagemaker.splash.libsticker.sticker2.StickerList;

/**
 * The stickers of one sticker type.
 */
public class StickerGroup {
    private final StickerList stickers;

    public StickerGroup(Context context, StickerFactory.StickerType type) {
        stickers = StickerFactory.getStickerList(context, type);
    }

    public int getCount() {
        return stickers.getCount();
    }

    /**
     * Throws for an index outside 0 to getCount() - 1.
     */
    public Sticker getSticker(int index) {
        return stickers.getResource(index);
    }
}
