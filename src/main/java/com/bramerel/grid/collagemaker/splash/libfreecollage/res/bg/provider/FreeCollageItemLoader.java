package com.bramerel.grid.collagemaker.splash.libfreecollage.res.bg.provider;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.libfreecollage.item.CollageItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * The built-in scrapbook backgrounds, in a fixed order that the home strip and the editor both
 * index into: each has a thumbnail, a background picture and, for every other one, a foreground
 * overlay drawn over the photos.
 */
public class FreeCollageItemLoader {
    /**
     * The items are scrapbook_1 to scrapbook_20, and their asset files are numbered the same way.
     */
    static final int COUNT = 20;

    /** Colour filter of a background; no background sets one. */
    public static class Filter {
    }

    private final Context context;

    /** The list is the same whatever the limit; the limit is how many a strip shows at once. */
    public FreeCollageItemLoader(Context context, int limit) {
        this.context = context;
    }

    public List<CollageItem> getItems() {
        List<CollageItem> items = new ArrayList<CollageItem>();
        // Counting starts at 1 to match the asset file numbers.
        for (int i = 1; i <= COUNT; i++) {
            CollageItem item = new CollageItem(context);
            item.setContext(context);
            item.setName("scrapbook_" + i);
            item.setTitle("scrapbook_" + i);
            item.setIconType(ResourceItem2.IconType.ASSERT);
            item.setIconFileName("free_bg/icon/bg_" + i + ".png");
            item.setImageType(ResourceItem2.IconType.ASSERT);
            item.setImageFileName("free_bg/bg/bg_" + i + ".png");
            item.setScaleType(ResourceItem.ScaleType.SCALE);
            // PlusFreeView.setBackgroundItem loads the background from getImageFile.
            item.setImageFile("free_bg/bg/bg_" + i + ".png");
            // The icon file slot carries the foreground overlay, not the thumbnail. Even items get
            // an empty path, which PlusFreeView.loadAsset turns into no overlay.
            item.setIconFile(i % 2 == 1 ? "free_bg/fg/fg_" + i + ".png" : "");
            items.add(item);
        }
        return items;
    }
}
