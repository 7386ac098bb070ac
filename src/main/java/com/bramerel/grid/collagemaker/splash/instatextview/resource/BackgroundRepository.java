/*
 * Lazily builds one process-wide list of bubble resources on the application context. Position 0
 * is a "none" entry without an image, followed by COUNT asset bubbles, each with a fixed size,
 * padding and a text colour that alternates by number. Lookups go by position, returning null out
 * of range, or by resource name.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.resource;

import android.content.Context;
import android.graphics.Color;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * The image text bubbles bundled in assets/sl_text/text_bg. Position 0 is "none".
 */
public class BackgroundRepository {
    /**
     * Number of image bubbles; the list holds COUNT + 1 items, counting the none entry.
     */
    private static final int COUNT = 8;
    private static BackgroundRepository instance;
    private final List<BackgroundItem> items = new ArrayList<BackgroundItem>();

    private BackgroundRepository(Context context) {
        // The null image file marks the none entry as having no bubble image.
        BackgroundItem none = create(context, "text_bg_none", "sl_text/text_bg/bg_none_icon.png", null);
        items.add(none);
        for (int i = 1; i <= COUNT; i++) {
            BackgroundItem item = create(context, "text_bg_" + i, "sl_text/text_bg/bg_" + i + "_icon.png",
                    "sl_text/text_bg/bg_" + i + ".png");
            // the bubble images are 200 x 120, the text stays 20 x 15 px inside the edge
            item.setImageSize(200, 120);
            item.setPadding(20, 15, 20, 15);
            // Even-numbered bubbles get white text and odd ones black: bubble 2 is white, bubble 3
            // is black.
            item.setTextColor(i % 2 == 0 ? Color.WHITE : Color.BLACK);
            items.add(item);
        }
    }

    private static BackgroundItem create(Context context, String name, String icon, String image) {
        BackgroundItem item = new BackgroundItem();
        item.setContext(context);
        item.setName(name);
        item.setIconFileName(icon);
        item.setIconType(ResourceItem2.IconType.ASSERT);
        item.setImageFileName(image);
        item.setImageType(ResourceItem2.IconType.ASSERT);
        return item;
    }

    public static synchronized BackgroundRepository getInstance(Context context) {
        if (instance == null) {
            // The application context is stored, so the shared instance holds on to no activity.
            instance = new BackgroundRepository(context.getApplicationContext());
        }
        return instance;
    }

    public int getCount() {
        return items.size();
    }

    public BackgroundItem getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public ResourceItem getByName(String name) {
        for (BackgroundItem item : items) {
            // The first match wins; the names here are unique, text_bg_none and text_bg_1 to
            // text_bg_8.
            if (item.getName().equals(name)) {
                return item;
            }
        }
        return null;
    }
}
