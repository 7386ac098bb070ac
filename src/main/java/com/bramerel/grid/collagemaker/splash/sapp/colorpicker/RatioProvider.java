/*
 * Builds eight crop presets in a fixed order, each through BottomItemProvider.createItem with the
 * sl_crop/ folder, so "crop_4to3" gets the icon sl_crop/crop_4to3.png. The item names, not the
 * labels, are the keys that are looked up.
 */
package com.bramerel.grid.collagemaker.splash.sapp.colorpicker;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * Crop ratio presets in display order; CropBarPlus maps each name to a target aspect ratio.
 */
public class RatioProvider {
    private final List<ResourceItem2> items = new ArrayList<>();

    public RatioProvider(Context context) {
        items.add(createItem(context, "crop_ori", "Original"));
        items.add(createItem(context, "crop_free", "Free"));
        items.add(createItem(context, "crop_gold", "Golden"));
        items.add(createItem(context, "crop_1to1", "1:1"));
        items.add(createItem(context, "crop_4to3", "4:3"));
        items.add(createItem(context, "crop_3to4", "3:4"));
        items.add(createItem(context, "crop_16to9", "16:9"));
        items.add(createItem(context, "crop_9to16", "9:16"));
    }

    /**
     * Reusing the same-package factory gives these items the same icon and label setup as the
     * bottom bar.
     */
    private ResourceItem2 createItem(Context context, String name, String showText) {
        return BottomItemProvider.createItem(context, "sl_crop/", name, showText);
    }

    /**
     * Callers share this list.
     */
    public List<ResourceItem2> getItems() {
        return items;
    }
}
