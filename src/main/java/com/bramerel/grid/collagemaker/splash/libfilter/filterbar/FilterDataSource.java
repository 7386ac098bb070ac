/*
 * Builds the filter items of one filter-bar group once, in the constructor, and then serves them
 * by index. Group 0 starts with an unfiltered original item, then adds one item for each complete
 * label, type and icon triple in the liked list. Every other group walks all filter types in
 * declaration order and keeps those whose name starts with the group's prefix. All items share the
 * one sample bitmap loaded at construction.
 */
package com.bramerel.grid.collagemaker.splash.libfilter.filterbar;

import android.content.Context;
import android.graphics.Bitmap;

import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

import org.teldaria.lib.filter.gpu.GPUFilterType;

/**
 * The filters of one group of the filter bar. Group 0 is the original plus the liked filters,
 * stored as comma-joined "label,type,icon" triples; groups 1..7 are the filter types whose name
 * starts with the group's prefix. Every icon is the same sample picture run through the item's
 * filter.
 */
public class FilterDataSource {

    private static final String ICON_SOURCE = "sl_filter/f2.jpg";
    private static final String[] GROUP_NAMES = {"Favourite", "Autumn", "Beauty", "Summer", "Winter", "Glorify", "Season", "Sweet"};
    private static final String[] GROUP_PREFIXES = {null, "AUTUMN_", "BEAUTY_", "SUMMER_", "WINTER_", "GLORIFY_", "SEASON_", "SWEET_"};

    private final List<FilterItem> items = new ArrayList<>();
    private final Context context;
    private final String likedCsv;
    private final Bitmap iconSource;

    public FilterDataSource(Context context, int group, String likedCsv) {
        this.context = context;
        this.likedCsv = likedCsv;
        this.iconSource = BitmapLoader.loadBitmap(context.getResources(), ICON_SOURCE);
        if (group == 0) {
            items.add(createItem("ORI", GPUFilterType.NOFILTER, ICON_SOURCE));
            // A null or empty liked list leaves group 0 with only the original item.
            if (likedCsv != null && !"".equals(likedCsv)) {
                String[] parts = likedCsv.split(",");
                // Stops at the last complete triple: with 7 parts, i takes only 0 and 3, so the
                // trailing part is dropped. A type name that is not a GPUFilterType constant makes
                // valueOf throw IllegalArgumentException.
                for (int i = 0; i + 2 < parts.length; i += 3) {
                    items.add(createItem(parts[i], GPUFilterType.valueOf(parts[i + 1]), parts[i + 2]));
                }
            }
        } else {
            // The counter only counts matching types, so labels run "Autumn 1", "Autumn 2" and so
            // on in enum order.
            int n = 0;
            for (GPUFilterType type : GPUFilterType.values()) {
                if (type.name().startsWith(GROUP_PREFIXES[group])) {
                    items.add(createItem(GROUP_NAMES[group] + " " + (++n), type, ICON_SOURCE));
                }
            }
        }
    }

    private FilterItem createItem(String label, GPUFilterType type, String iconPath) {
        FilterItem item = new FilterItem();
        item.setContext(context);
        item.setName(label);
        item.setFilterType(type);
        item.setIconFileName(iconPath);
        item.setIconType(IconType.FILTERED);
        item.setImageType(IconType.ASSERT);
        item.setShowText(label);
        item.setIsShowText(true);
        item.setSRC(iconSource);
        // The heart shows when the exact "label,type,icon" text appears in the liked list. The
        // unfiltered original never gets one.
        item.setIsShowLikeIcon(type != GPUFilterType.NOFILTER && likedCsv != null
                && likedCsv.contains(label + "," + type + "," + iconPath));
        return item;
    }

    public int getCount() {
        return items.size();
    }

    public FilterItem getItem(int index) {
        return items.get(index);
    }

    /**
     * Same item as getItem.
     */
    public FilterItem getRes(int index) {
        return getItem(index);
    }
}
