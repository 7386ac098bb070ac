/*
 * Builds a fixed, in-memory catalogue of background images and serves them by position through the
 * ResourceProvider interface. The constructor fills one list with twenty items, each pairing a PNG
 * icon with a JPG image inside the "sl_square_bg/bg3" asset folder. createResource stamps every
 * item with this provider's context and marks both files as asset-loaded. getInstance hands out
 * one shared provider built from whichever context is passed on the first call.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.background;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem.ScaleType;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The item list is built once in the constructor and never changed afterwards, so getCount is
 * always 20 and positions map to the order of the add calls.
 */
public class BackgroundResourceProvider implements ResourceProvider {

    private Context context;
    /**
     * Holds the items in display order: index 0 is "bg3_1" and index 19 is "bg3_20".
     */
    private List<ResourceItem> items;

    /**
     * Shared provider created lazily by getInstance.
     */
    private static BackgroundResourceProvider instance;

    /**
     * Only the context from the first call is kept; later calls return the existing instance and
     * ignore their argument. The constructor is public, so building a provider directly gives a
     * separate list.
     */
    public static BackgroundResourceProvider getInstance(Context context) {
        if (instance == null) {
            instance = new BackgroundResourceProvider(context);
        }
        return instance;
    }

    /**
     * The context must be stored before the list is filled, because createResource copies it into
     * every item.
     */
    public BackgroundResourceProvider(Context context) {
        this.context = context;

        items = new ArrayList<>();
        // For entry 1 the concatenation gives the icon "sl_square_bg/bg3/bg_icon_1.png" and the
        // image "sl_square_bg/bg3/bg_1.jpg"; each later entry changes only the trailing number.
        items.add(createResource("bg3_1", ScaleType.TITLE, "sl_square_bg" + "/" + "bg3/bg_icon_1" + ".png", "sl_square_bg" + "/" + "bg3/bg_1" + ".jpg"));
        items.add(createResource("bg3_2", ScaleType.TITLE, "sl_square_bg" + "/" + "bg3/bg_icon_2" + ".png", "sl_square_bg" + "/" + "bg3/bg_2" + ".jpg"));
        items.add(createResource("bg3_3", ScaleType.TITLE, "sl_square_bg" + "/" + "bg3/bg_icon_3" + ".png", "sl_square_bg" + "/" + "bg3/bg_3" + ".jpg"));
        items.add(createResource("bg3_4", ScaleType.TITLE, "sl_square_bg" + "/" + "bg3/bg_icon_4" + ".png", "sl_square_bg" + "/" + "bg3/bg_4" + ".jpg"));
        items.add(createResource("bg3_5", ScaleType.TITLE, "sl_square_bg" + "/" + "bg3/bg_icon_5" + ".png", "sl_square_bg" + "/" + "bg3/bg_5" + ".jpg"));
        items.add(createResource("bg3_6", ScaleType.TITLE, "sl_square_bg" + "/" + "bg3/bg_icon_6" + ".png", "sl_square_bg" + "/" + "bg3/bg_6" + ".jpg"));
        items.add(createResource("bg3_7", ScaleType.TITLE, "sl_square_bg" + "/" + "bg3/bg_icon_7" + ".png", "sl_square_bg" + "/" + "bg3/bg_7" + ".jpg"));
        items.add(createResource("bg3_8", ScaleType.TITLE, "sl_square_bg" + "/" + "bg3/bg_icon_8" + ".png", "sl_square_bg" + "/" + "bg3/bg_8" + ".jpg"));
        items.add(createResource("bg3_9", ScaleType.TITLE, "sl_square_bg" + "/" + "bg3/bg_icon_9" + ".png", "sl_square_bg" + "/" + "bg3/bg_9" + ".jpg"));
        items.add(createResource("bg3_10", ScaleType.TITLE, "sl_square_bg" + "/" + "bg3/bg_icon_10" + ".png", "sl_square_bg" + "/" + "bg3/bg_10" + ".jpg"));
        items.add(createResource("bg3_11", ScaleType.TITLE, "sl_square_bg" + "/" + "bg3/bg_icon_11" + ".png", "sl_square_bg" + "/" + "bg3/bg_11" + ".jpg"));
        items.add(createResource("bg3_12", ScaleType.TITLE, "sl_square_bg" + "/" + "bg3/bg_icon_12" + ".png", "sl_square_bg" + "/" + "bg3/bg_12" + ".jpg"));
        items.add(createResource("bg3_13", ScaleType.TITLE, "sl_square_bg" + "/" + "bg3/bg_icon_13" + ".png", "sl_square_bg" + "/" + "bg3/bg_13" + ".jpg"));
        items.add(createResource("bg3_14", ScaleType.TITLE, "sl_square_bg" + "/" + "bg3/bg_icon_14" + ".png", "sl_square_bg" + "/" + "bg3/bg_14" + ".jpg"));
        items.add(createResource("bg3_15", ScaleType.TITLE, "sl_square_bg" + "/" + "bg3/bg_icon_15" + ".png", "sl_square_bg" + "/" + "bg3/bg_15" + ".jpg"));
        items.add(createResource("bg3_16", ScaleType.TITLE, "sl_square_bg" + "/" + "bg3/bg_icon_16" + ".png", "sl_square_bg" + "/" + "bg3/bg_16" + ".jpg"));
        items.add(createResource("bg3_17", ScaleType.TITLE, "sl_square_bg" + "/" + "bg3/bg_icon_17" + ".png", "sl_square_bg" + "/" + "bg3/bg_17" + ".jpg"));
        items.add(createResource("bg3_18", ScaleType.TITLE, "sl_square_bg" + "/" + "bg3/bg_icon_18" + ".png", "sl_square_bg" + "/" + "bg3/bg_18" + ".jpg"));
        items.add(createResource("bg3_19", ScaleType.TITLE, "sl_square_bg" + "/" + "bg3/bg_icon_19" + ".png", "sl_square_bg" + "/" + "bg3/bg_19" + ".jpg"));
        items.add(createResource("bg3_20", ScaleType.TITLE, "sl_square_bg" + "/" + "bg3/bg_icon_20" + ".png", "sl_square_bg" + "/" + "bg3/bg_20" + ".jpg"));
    }

    /**
     * Both the icon and the image are typed ASSERT, so their file names are treated as asset paths
     * rather than drawable resources. The name is the identifier other code sees, and the scale
     * type comes from the caller.
     */
    protected ResourceItem createResource(String name, ScaleType scaleType, String iconFileName, String imageFileName) {
        ResourceItem resourceItem = new ResourceItem();
        resourceItem.setContext(context);
        resourceItem.setName(name);
        resourceItem.setIconFileName(iconFileName);
        resourceItem.setIconType(IconType.ASSERT);
        resourceItem.setImageFileName(imageFileName);
        resourceItem.setImageType(IconType.ASSERT);
        resourceItem.setScaleType(scaleType);
        return resourceItem;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * The list holds ResourceItem objects, which this return type accepts as ResourceItem2. An
     * out-of-range position yields null instead of throwing, so getItem(20) or getItem(-1) returns
     * null.
     */
    @Override
    public ResourceItem2 getItem(int position) {
        if (position >= 0 && position < getCount()) {
            return items.get(position);
        }
        return null;
    }
}
