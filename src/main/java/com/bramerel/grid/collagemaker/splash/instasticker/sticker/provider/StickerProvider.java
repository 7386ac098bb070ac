/*
 * Sticker picker pages come straight from StickerType: the number of constants is the page count,
 * a position indexes the constants, and a constant's name is the page title. getProvider builds
 * the pack for one type.
 */
package com.bramerel.grid.collagemaker.splash.instasticker.sticker.provider;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.instasticker.sticker.pack.BaseStickerProvider;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.pack.CuteStickerProvider;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.pack.EmojiStickerProvider;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.pack.HeartStickerProvider;

/**
 * The sticker packs of the sticker picker, one page per type in declaration order.
 */
public class StickerProvider {

    public enum StickerType {EMOJI, HEART, CUTE}

    public StickerProvider(Context context) {
    }

    public int getCount() {
        return StickerType.values().length;
    }

    public StickerType getType(int position) {
        // position must lie in 0..getCount()-1; any other value throws
        // ArrayIndexOutOfBoundsException.
        return StickerType.values()[position];
    }

    public CharSequence getPageTitle(int position) {
        return getType(position).name();
    }

    /**
     * Builds a new pack object on each call, so a caller that needs the same pack again must keep
     * it; a null type throws NullPointerException at the switch.
     */
    public BaseStickerProvider getProvider(StickerType type) {
        switch (type) {
            case EMOJI:
                return new EmojiStickerProvider();
            case HEART:
                return new HeartStickerProvider();
            case CUTE:
                return new CuteStickerProvider();
        }
        return null;
    }
}
