/*
 * Builds the list of snap frames from bundled assets once per process and hands items out by
 * index. The first call's context is reduced to the application context, which each item keeps;
 * later calls ignore their context.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * The frames a snap tag can take, from the assets in sl_snap/: item 0 "framenone" (a plain
 * translucent strip), then one item per frame image. Each item's JSON (typeId, width, height,
 * startY in frame units) is read by TemplateLoader.loadConfig.
 */
public class FrameRepository {
    private static FrameRepository instance;
    private final List<SnapItem> items = new ArrayList<SnapItem>();

    public static FrameRepository getInstance(Context context) {
        if (instance == null) {
            // Using the application context keeps the shared instance from holding an activity.
            instance = new FrameRepository(context.getApplicationContext());
        }
        return instance;
    }

    private FrameRepository(Context context) {
        // Index 0 has no frame image, only an icon and JSON.
        items.add(createItem(context, "framenone", "sl_snap/framenone_icon.png", null, "sl_snap/framenone.json"));
        // Adds frame1 and frame2, giving three items at indices 0 to 2, each with an icon, image
        // and JSON named after it.
        for (int i = 1; i <= 2; i++) {
            items.add(createItem(context, "frame" + i, "sl_snap/frame" + i + "_icon.png",
                    "sl_snap/frame" + i + ".png", "sl_snap/frame" + i + ".json"));
        }
    }

    private SnapItem createItem(Context context, String name, String icon, String image, String json) {
        SnapItem item = new SnapItem();
        item.setContext(context);
        item.setName(name);
        item.setIconFileName(icon);
        item.setIconType(ResourceItem2.IconType.ASSERT);
        item.setImageFileName(image);
        item.setImageType(ResourceItem2.IconType.ASSERT);
        item.setScaleType(ResourceItem.ScaleType.SCALE);
        item.setAssetPath(json);
        return item;
    }

    public int getCount() {
        return items.size();
    }

    public SnapItem getItem(int index) {
        // Out-of-range indices, negative ones included, give null instead of throwing.
        if (index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index);
    }

    public SnapItem getFrame(int index) {
        return getItem(index);
    }
}
