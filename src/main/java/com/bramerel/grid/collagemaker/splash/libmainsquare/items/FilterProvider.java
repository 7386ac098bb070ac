/*
 * Supplies the ordered list of GPU filter choices for a picker: first the unfiltered original,
 * labelled ORI, then 22 filters labelled A1 to D4. The constructor builds every FilterItem through
 * createFilterItem, which needs the stored context. getCount and getItem then expose the list by
 * position, so a filter's index is its order in the constructor.
 */
package com.bramerel.grid.collagemaker.splash.libmainsquare.items;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

import org.teldaria.lib.filter.gpu.GPUFilterType;

public class FilterProvider implements ResourceProvider {

    /**
     * Stored as FilterItem but handed out as ResourceItem2 by getItem.
     */
    private List<FilterItem> items = new ArrayList<FilterItem>();
    private Context context;

    public FilterProvider(Context ctx) {
        // Set first because createFilterItem passes this field to every item.
        context = ctx;

        // Position 0 is the no-filter entry; the name string and the filter type are set
        // independently, so the item named F7 applies GPUFilterType.F11 and the one named F11
        // applies F7.
        items.add(createFilterItem("F0", GPUFilterType.NOFILTER, "ORI"));
        items.add(createFilterItem("F1", GPUFilterType.F1, "A1"));
        items.add(createFilterItem("F4", GPUFilterType.F4, "A2"));
        items.add(createFilterItem("F7", GPUFilterType.F11, "A3"));

        items.add(createFilterItem("F8", GPUFilterType.F8, "A4"));
        items.add(createFilterItem("F9", GPUFilterType.F9, "A5"));
        items.add(createFilterItem("F11", GPUFilterType.F7, "A6"));
        items.add(createFilterItem("F13", GPUFilterType.F13, "B1"));
        items.add(createFilterItem("F15", GPUFilterType.F15, "B2"));
        items.add(createFilterItem("F35", GPUFilterType.F35, "B3"));

        items.add(createFilterItem("F37", GPUFilterType.F37, "B4"));
        items.add(createFilterItem("F39", GPUFilterType.F39, "B5"));
        items.add(createFilterItem("F47", GPUFilterType.F47, "B6"));
        items.add(createFilterItem("F50", GPUFilterType.F50, "C1"));
        items.add(createFilterItem("F52", GPUFilterType.F52, "C2"));
        items.add(createFilterItem("F56", GPUFilterType.F56, "C3"));

        items.add(createFilterItem("F58", GPUFilterType.F58, "C4"));
        items.add(createFilterItem("F62", GPUFilterType.F62, "C5"));
        items.add(createFilterItem("F63", GPUFilterType.F63, "C6"));
        items.add(createFilterItem("F69", GPUFilterType.F69, "D1"));
        items.add(createFilterItem("F74", GPUFilterType.F74, "D2"));
        items.add(createFilterItem("F81", GPUFilterType.F81, "D3"));
        items.add(createFilterItem("F85", GPUFilterType.F85, "D4"));

    }

    /**
     * Uses IconType.FILTERED for the icon, stores filterName as the item name and shows showTag as
     * the label.
     */
    protected FilterItem createFilterItem(String filterName, GPUFilterType filterType, String showTag) {
        FilterItem filterItem = new FilterItem();
        filterItem.setContext(context);
        filterItem.setName(filterName);
        filterItem.setIconType(IconType.FILTERED);
        filterItem.setFilterType(filterType);
        filterItem.setIsShowText(true);
        filterItem.setShowText(showTag);

        return filterItem;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ResourceItem2 getItem(int index) {
        // Valid indexes are 0 to 22; anything else makes ArrayList throw
        // IndexOutOfBoundsException.
        return items.get(index);
    }
}
