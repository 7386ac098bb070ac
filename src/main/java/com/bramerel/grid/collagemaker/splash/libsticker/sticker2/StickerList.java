/*
 * Filled only through the package-private add, which StickerFactory calls, so outside this package
 * the list can only be read.
 */
package com.bramerel.grid.collagemaker.splash.libsticker.sticker2;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.libsticker.sticker.Sticker;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker images of one sticker type, in display order.
 */
public class StickerList {
    private final List<Sticker> stickers = new ArrayList<>();

    /**
     * One path serves as name, icon and image, so a sticker's icon and full image come from the
     * same file, read as the given type.
     */
    void add(Context context, String path, ResourceItem2.IconType type) {
        Sticker sticker = new Sticker();
        sticker.setContext(context);
        sticker.setName(path);
        sticker.setIconFileName(path);
        sticker.setIconType(type);
        sticker.setImageFileName(path);
        sticker.setImageType(type);
        stickers.add(sticker);
    }

    public int getCount() {
        return stickers.size();
    }

    public Sticker getResource(int index) {
        return stickers.get(index);
    }
}
