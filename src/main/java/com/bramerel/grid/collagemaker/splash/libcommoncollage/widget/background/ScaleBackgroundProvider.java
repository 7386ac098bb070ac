/*
 * Builds a fixed, ordered catalogue of 23 background entries under the sl_square_bg/bg2 asset
 * folder, and serves them by position through the ResourceProvider interface. Each entry pairs a
 * small icon path with a full image path. The constructor fills the list once by calling
 * createBackground for each entry, so every item shares the provider's Context, the ASSERT icon
 * and image types and the SCALE scale type. Callers usually reach the shared instance through
 * getInstance, then pair getCount with getItem to walk positions 0 to 22. getItem yields null for
 * any position outside that range.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.background;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class ScaleBackgroundProvider implements ResourceProvider {

    /**
     * Filled only in the constructor. List order is the position order getItem answers to, so
     * inserting an entry in the middle shifts every later position.
     */
    private List<ResourceItem> items;
    /**
     * Handed to each created item via setContext, so all items hold the Context given when the
     * provider was built.
     */
    private Context context;
    /**
     * Lazily created shared instance; it stays null until the first getInstance call.
     */
    private static ScaleBackgroundProvider instance;

    /**
     * Creates the instance on the first call and returns it on every later call. The Context
     * passed on later calls is not used, so the instance keeps the first caller's Context.
     */
    public static ScaleBackgroundProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ScaleBackgroundProvider(context);
        }

        return instance;
    }

    /**
     * Public, so code can also build separate providers that do not share the singleton's list.
     */
    public ScaleBackgroundProvider(Context context) {
        this.context = context;
        items = new ArrayList<>();
        // Each entry joins the "sl_square_bg" prefix with a bg2 file name. For example, entry 1
        // becomes icon "sl_square_bg/bg2/bg_icon_1.png" and image "sl_square_bg/bg2/bg_1.jpg".
        // Names run bg2_1 to bg2_23 in position order, so position 0 is bg2_1.
        items.add(createBackground("bg2_1", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/bg2/bg_icon_1.png", "sl_square_bg" + "/bg2/bg_1.jpg"));
        items.add(createBackground("bg2_2", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/bg2/bg_icon_2.png", "sl_square_bg" + "/bg2/bg_2.jpg"));
        items.add(createBackground("bg2_3", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/bg2/bg_icon_3.png", "sl_square_bg" + "/bg2/bg_3.jpg"));
        items.add(createBackground("bg2_4", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/bg2/bg_icon_4.png", "sl_square_bg" + "/bg2/bg_4.jpg"));
        items.add(createBackground("bg2_5", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/bg2/bg_icon_5.png", "sl_square_bg" + "/bg2/bg_5.jpg"));
        items.add(createBackground("bg2_6", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/bg2/bg_icon_6.png", "sl_square_bg" + "/bg2/bg_6.jpg"));
        items.add(createBackground("bg2_7", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/bg2/bg_icon_7.png", "sl_square_bg" + "/bg2/bg_7.jpg"));
        items.add(createBackground("bg2_8", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/bg2/bg_icon_8.png", "sl_square_bg" + "/bg2/bg_8.jpg"));
        items.add(createBackground("bg2_9", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/bg2/bg_icon_9.png", "sl_square_bg" + "/bg2/bg_9.jpg"));
        items.add(createBackground("bg2_10", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/bg2/bg_icon_10.png", "sl_square_bg" + "/bg2/bg_10.jpg"));
        items.add(createBackground("bg2_11", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/bg2/bg_icon_11.png", "sl_square_bg" + "/bg2/bg_11.jpg"));
        items.add(createBackground("bg2_12", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/bg2/bg_icon_12.png", "sl_square_bg" + "/bg2/bg_12.jpg"));
        items.add(createBackground("bg2_13", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/bg2/bg_icon_13.png", "sl_square_bg" + "/bg2/bg_13.jpg"));
        items.add(createBackground("bg2_14", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/bg2/bg_icon_14.png", "sl_square_bg" + "/bg2/bg_14.jpg"));
        items.add(createBackground("bg2_15", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/bg2/bg_icon_15.png", "sl_square_bg" + "/bg2/bg_15.jpg"));
        items.add(createBackground("bg2_16", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/bg2/bg_icon_16.png", "sl_square_bg" + "/bg2/bg_16.jpg"));
        items.add(createBackground("bg2_17", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/bg2/bg_icon_17.png", "sl_square_bg" + "/bg2/bg_17.jpg"));
        items.add(createBackground("bg2_18", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/bg2/bg_icon_18.png", "sl_square_bg" + "/bg2/bg_18.jpg"));
        items.add(createBackground("bg2_19", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/bg2/bg_icon_19.png", "sl_square_bg" + "/bg2/bg_19.jpg"));
        items.add(createBackground("bg2_20", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/bg2/bg_icon_20.png", "sl_square_bg" + "/bg2/bg_20.jpg"));
        items.add(createBackground("bg2_21", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/bg2/bg_icon_21.png", "sl_square_bg" + "/bg2/bg_21.jpg"));
        items.add(createBackground("bg2_22", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/bg2/bg_icon_22.png", "sl_square_bg" + "/bg2/bg_22.jpg"));
        items.add(createBackground("bg2_23", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/bg2/bg_icon_23.png", "sl_square_bg" + "/bg2/bg_23.jpg"));
    }

    /**
     * Builds one item from the given name and paths, marking both icon and image with the ASSERT
     * type and setting the given scale type. The constructor always passes SCALE here.
     */
    protected ResourceItem createBackground(String name, ResourceItem.ScaleType scaleType, String icon, String img) {
        ResourceItem item = new ResourceItem();
        item.setContext(context);
        item.setName(name);
        item.setIconFileName(icon);
        item.setIconType(ResourceItem2.IconType.ASSERT);
        item.setImageFileName(img);
        item.setImageType(ResourceItem2.IconType.ASSERT);
        item.setScaleType(scaleType);
        return item;
    }

    @Override
    public int getCount() {
        // Returns 23, since only the constructor adds to the private list and nothing removes from
        // it.
        return items.size();
    }

    /**
     * Checks bounds against getCount. With 23 items, positions 0 to 22 return an entry, while -1
     * or 23 return null rather than letting the list throw IndexOutOfBoundsException.
     */
    @Override
    public ResourceItem2 getItem(int position) {
        final int count = getCount();
        if (position >= 0 && position < count) {
            return items.get(position);
        }
        return null;
    }
}
