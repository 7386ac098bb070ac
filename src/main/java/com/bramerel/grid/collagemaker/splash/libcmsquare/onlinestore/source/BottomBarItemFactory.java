/*
 * Builds the fixed list of bottom-bar entries for the online store: sticker, effect, background
 * and graffiti, in that order. Each entry is an OnlineStoreInfo that createItem fills with a name
 * and a localized display text from string resources. It also gets a shared asset icon path and
 * key, value and label strings. getItems returns the list built once in the constructor, so every
 * caller shares the same instance.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.source;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineStoreInfo;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.List;

public class BottomBarItemFactory {
    private Context context;
    private List<ResourceItem2> items;

    public BottomBarItemFactory(Context context) {
        this.context = context;
        this.items = new ArrayList<>();

        this.items.add(createItem("sticker", "sl_onlinestore/sl_effect_icon.png", "instalens", "sticker", ".stickerjsoncache.txt", this.context.getResources().getString(R.string.txt_onlinestore_bottombar_sticker)));
        this.items.add(createItem("sl_effect", "sl_onlinestore/sl_effect_icon.png", "snappic", "effect", ".effectjsoncache.txt", this.context.getResources().getString(R.string.txt_onlinestore_bottombar_effect)));
        this.items.add(createItem("bg", "sl_onlinestore/sl_effect_icon.png", "snappic", "background", ".backgroundjsoncache.txt", this.context.getResources().getString(R.string.txt_onlinestore_bottombar_bg)));
        this.items.add(createItem("graffiti", "sl_onlinestore/sl_effect_icon.png", "", "", "", this.context.getResources().getString(R.string.txt_onlinestore_bottombar_graffiti)));
    }

    /**
     * label receives a file name such as .stickerjsoncache.txt; the graffiti entry passes empty
     * key, value and label.
     */
    private ResourceItem2 createItem(String name, String iconPath, String key, String value, String label, String showText) {
        OnlineStoreInfo item = new OnlineStoreInfo();
        item.setName(name);
        item.setShowText(showText);
        item.setIconFileName(iconPath);
        // Every entry uses IconType.ASSERT for its icon path.
        item.setIconType(ResourceItem2.IconType.ASSERT);
        item.setKey(key);
        item.setValue(value);
        item.setLabel(label);
        return item;
    }

    public List<ResourceItem2> getItems() {
        return items;
    }
}
