/*
 * Builds a fixed, ordered catalogue of 25 background entries under the sl_square_bg/bg1 asset
 * folder, and serves them by position through the ResourceProvider interface. Each entry pairs an
 * icon path with a main image path. The constructor fills the list once through createBackground,
 * so every item carries the provider's Context, the ASSERT icon and image types and the TITLE
 * scale type. Callers typically obtain the shared instance from getInstance, then use getCount and
 * getItem to walk positions 0 to 24. getItem returns null outside that range.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.background;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class TitleBackgroundProvider implements ResourceProvider {

    /**
     * Set up only in the constructor. Its order defines positions, so position n holds bg1_(n+1).
     */
    private List<ResourceItem> items;
    /**
     * Passed to every item through setContext, tying all items to the Context given at
     * construction.
     */
    private Context context;
    /**
     * Shared instance, created lazily and null until getInstance is first called.
     */
    private static TitleBackgroundProvider instance;

    /**
     * The first call constructs and stores the instance; later calls return it unchanged. Later
     * calls do not use their Context argument, so items keep the first caller's Context.
     */
    public static TitleBackgroundProvider getInstance(Context context) {
        if (instance == null) {
            instance = new TitleBackgroundProvider(context);
        }

        return instance;
    }

    /**
     * Public constructor; each direct call builds a fresh list independent of the shared instance.
     */
    public TitleBackgroundProvider(Context context) {
        this.context = context;
        items = new ArrayList<>();
        // Entries 1 to 18 use .png main images. For example, bg1_1 gets icon
        // "sl_square_bg/bg1/basic_icon_1.png" and image "sl_square_bg/bg1/basic_main_1.png". Every
        // icon in this list is a .png.
        items.add(createBackground("bg1_1", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_1.png", "sl_square_bg" + "/bg1/basic_main_1.png"));
        items.add(createBackground("bg1_2", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_2.png", "sl_square_bg" + "/bg1/basic_main_2.png"));
        items.add(createBackground("bg1_3", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_3.png", "sl_square_bg" + "/bg1/basic_main_3.png"));
        items.add(createBackground("bg1_4", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_4.png", "sl_square_bg" + "/bg1/basic_main_4.png"));
        items.add(createBackground("bg1_5", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_5.png", "sl_square_bg" + "/bg1/basic_main_5.png"));
        items.add(createBackground("bg1_6", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_6.png", "sl_square_bg" + "/bg1/basic_main_6.png"));
        items.add(createBackground("bg1_7", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_7.png", "sl_square_bg" + "/bg1/basic_main_7.png"));
        items.add(createBackground("bg1_8", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_8.png", "sl_square_bg" + "/bg1/basic_main_8.png"));
        items.add(createBackground("bg1_9", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_9.png", "sl_square_bg" + "/bg1/basic_main_9.png"));
        items.add(createBackground("bg1_10", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_10.png", "sl_square_bg" + "/bg1/basic_main_10.png"));
        items.add(createBackground("bg1_11", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_11.png", "sl_square_bg" + "/bg1/basic_main_11.png"));
        items.add(createBackground("bg1_12", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_12.png", "sl_square_bg" + "/bg1/basic_main_12.png"));
        items.add(createBackground("bg1_13", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_13.png", "sl_square_bg" + "/bg1/basic_main_13.png"));
        items.add(createBackground("bg1_14", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_14.png", "sl_square_bg" + "/bg1/basic_main_14.png"));
        items.add(createBackground("bg1_15", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_15.png", "sl_square_bg" + "/bg1/basic_main_15.png"));
        items.add(createBackground("bg1_16", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_16.png", "sl_square_bg" + "/bg1/basic_main_16.png"));
        items.add(createBackground("bg1_17", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_17.png", "sl_square_bg" + "/bg1/basic_main_17.png"));
        items.add(createBackground("bg1_18", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_18.png", "sl_square_bg" + "/bg1/basic_main_18.png"));

        // From bg1_19 through bg1_25 the main image switches to .jpg while icons stay .png. Each
        // path therefore spells out its own extension rather than deriving it from the entry
        // number.
        items.add(createBackground("bg1_19", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_19.png", "sl_square_bg" + "/bg1/basic_main_19.jpg"));
        items.add(createBackground("bg1_20", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_20.png", "sl_square_bg" + "/bg1/basic_main_20.jpg"));
        items.add(createBackground("bg1_21", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_21.png", "sl_square_bg" + "/bg1/basic_main_21.jpg"));
        items.add(createBackground("bg1_22", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_22.png", "sl_square_bg" + "/bg1/basic_main_22.jpg"));
        items.add(createBackground("bg1_23", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_23.png", "sl_square_bg" + "/bg1/basic_main_23.jpg"));
        items.add(createBackground("bg1_24", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_24.png", "sl_square_bg" + "/bg1/basic_main_24.jpg"));
        items.add(createBackground("bg1_25", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/bg1/basic_icon_25.png", "sl_square_bg" + "/bg1/basic_main_25.jpg"));
    }

    /**
     * Builds one item with the given name and paths, tagging icon and image as ASSERT and applying
     * the given scale type. The constructor always passes TITLE here.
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

    /**
     * Returns 25, the size of the fixed list, since nothing adds or removes items after
     * construction.
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Range check against getCount. Positions 0 to 24 return an entry; anything else, such as -1
     * or 25, returns null rather than letting the list throw IndexOutOfBoundsException.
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
