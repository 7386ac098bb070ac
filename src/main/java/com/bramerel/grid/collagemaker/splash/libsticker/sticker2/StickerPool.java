/*
 * Caches one StickerGroup per fixed sticker type in static fields shared across the process,
 * building each group on the first request for its type; a type with no field gets null.
 */
package com.bramerel.grid.collagemaker.splash.libsticker.sticker2;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.libsticker.sticker.StickerGroup;

public class StickerPool {
    private static StickerGroup stickerAll;
    private static StickerGroup sticker1;
    private static StickerGroup sticker2;
    private static StickerGroup sticker3;
    private static StickerGroup sticker4;
    private static StickerGroup sticker5;

    // One cached group per type; it is rebuilt when missing or empty.
    public static StickerGroup getStickerSet(Context context, StickerFactory.StickerType stickerType) {
        // Groups are built from the application context, so what the static cache may hold through
        // them is that context rather than an Activity's.
        context = context.getApplicationContext();

        if (stickerType == StickerFactory.StickerType.STICKERALL) {
            // A group whose count is zero is treated as not loaded and replaced on the next call,
            // so an empty result is retried on every request.
            if (stickerAll == null || stickerAll.getCount() <= 0) {
                stickerAll = new StickerGroup(context, stickerType);
            }
            return stickerAll;
        } else if (stickerType == StickerFactory.StickerType.STICKER1) {
            if (sticker1 == null || sticker1.getCount() <= 0) {
                sticker1 = new StickerGroup(context, stickerType);
            }
            return sticker1;
        } else if (stickerType == StickerFactory.StickerType.STICKER2) {
            if (sticker2 == null || sticker2.getCount() <= 0) {
                sticker2 = new StickerGroup(context, stickerType);
            }
            return sticker2;
        } else if (stickerType == StickerFactory.StickerType.STICKER3) {
            if (sticker3 == null || sticker3.getCount() <= 0) {
                sticker3 = new StickerGroup(context, stickerType);
            }
            return sticker3;
        } else if (stickerType == StickerFactory.StickerType.STICKER4) {
            if (sticker4 == null || sticker4.getCount() <= 0) {
                sticker4 = new StickerGroup(context, stickerType);
            }
            return sticker4;
        } else if (stickerType == StickerFactory.StickerType.STICKER5) {
            if (sticker5 == null || sticker5.getCount() <= 0) {
                sticker5 = new StickerGroup(context, stickerType);
            }
            return sticker5;
        }

        // Any other type, such as ONLINE, has no cached group and gets null.
        return null;
    }
}
