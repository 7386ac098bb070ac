/*
 * Keeps one sticker provider per sticker category for the whole process: getProvider builds a
 * category's provider on its first request, from the application context, and hands back that same
 * instance afterwards.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.sticker;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

/**
 * The sticker categories of the grid collage sticker bar; each category's provider is built once
 * and kept.
 */
public class StickerCatalog {

    public enum StickerCategory {
        STICKERALL, STICKER1, STICKER3, STICKER4, STICKER5, STICKER6, STICKER7, STICKER8, STICKER9
    }

    private static final Map<StickerCategory, StickerProvider> providers =
            new EnumMap<StickerCategory, StickerProvider>(StickerCategory.class);

    /**
     * Synchronized, so two threads asking for the same category at once still share a single
     * provider.
     */
    public static synchronized StickerProvider getProvider(Context context, StickerCategory category) {
        StickerProvider provider = providers.get(category);
        if (provider == null) {
            provider = new StickerProvider(context.getApplicationContext(), category);
            providers.put(category, provider);
        }
        return provider;
    }
}
