/*
 * Lazily builds one shared list of COUNT texture swatches on the application context. Each swatch
 * has an icon for the picker and a separate texture image, both read from assets. getItem does no
 * range check, so a position outside 0 to COUNT - 1 throws.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.resource;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.instatextview.font.AssetIconResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * Texture swatches of the v3 colour panel: icon text_color_N.png, texture text_color_N_1.png.
 * Position 0 stands for plain white.
 */
public class ColorItemSource {
    private static final int COUNT = 20;
    private static ColorItemSource instance;
    private final List<ResourceItem> items = new ArrayList<ResourceItem>();

    private ColorItemSource(Context context) {
        // Numbering starts at 1, so list position p holds the files numbered p + 1, and position 0
        // is text_color_1.
        for (int i = 1; i <= COUNT; i++) {
            AssetIconResource item = new AssetIconResource();
            item.setContext(context);
            item.setName("text_color_" + i);
            item.setIconFileName("sl_text/text_color/text_color_" + i + ".png");
            item.setIconType(ResourceItem2.IconType.ASSERT);
            item.setImageFileName("sl_text/text_color/text_color_" + i + "_1.png");
            item.setImageType(ResourceItem2.IconType.ASSERT);
            items.add(item);
        }
    }

    public static synchronized ColorItemSource getInstance(Context context) {
        if (instance == null) {
            // The application context is stored, so the shared instance holds on to no activity.
            instance = new ColorItemSource(context.getApplicationContext());
        }
        return instance;
    }

    public int getCount() {
        return items.size();
    }

    public ResourceItem getItem(int position) {
        return items.get(position);
    }
}
