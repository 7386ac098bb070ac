/*
 * Process-wide holder of the sticker list; getInstance creates the single instance lazily under
 * the class lock.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the list of downloaded sticker packs last read from the download folder.
 */
public class StickerCache {
    private static StickerCache instance;
    private final List<StickerEntity> entities = new ArrayList<>();

    public static synchronized StickerCache getInstance() {
        if (instance == null) {
            instance = new StickerCache();
        }
        return instance;
    }

    /**
     * Replaces the held list with the given stickers' elements; it is synchronized on the
     * instance, so concurrent saves do not interleave.
     */
    public synchronized void save(Context context, List<StickerEntity> stickers) {
        entities.clear();
        entities.addAll(stickers);
    }
}
