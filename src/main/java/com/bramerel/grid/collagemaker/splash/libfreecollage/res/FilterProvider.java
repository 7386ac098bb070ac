/*
 * Exposes a fixed list of two filter choices as a ResourceProvider. The constructor builds the
 * list once, and getCount and getItem serve it by position.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.res;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

import org.teldaria.lib.filter.gpu.GPUFilterType;

public class FilterProvider implements ResourceProvider {

	private List<FilterItem> filters;

	private Context context;

	public FilterProvider(Context context) {
		filters = new ArrayList<FilterItem>();

		this.context = context;
		initFilters();
	}

	/**
	 * The order sets the positions: 0 is DAT_FENNEN and 1 is Y1975, so getCount returns 2.
	 */
	private void initFilters() {
		filters.add(createFilter("lens/cc1.png", GPUFilterType.DAT_FENNEN));
		filters.add(createFilter("lens/cc2.png", GPUFilterType.Y1975));
	}

	@Override
	public int getCount() {
		return filters.size();
	}

	@Override
	public ResourceItem2 getItem(int position) {
		// Any position outside 0..1 makes the ArrayList throw IndexOutOfBoundsException.
		return filters.get(position);
	}

	/**
	 * The icon type is ASSERT, not FILTERED, so the item's getAsyncIcon returns false and
	 * getIconBitmap takes the superclass path instead of the filtered source bitmap.
	 */
	public FilterItem createFilter(String iconPath, GPUFilterType filterType) {
		FilterItem filterItem = new FilterItem();

		filterItem.setIconFileName(iconPath);
		filterItem.setIconType(IconType.ASSERT);
		filterItem.setImageType(IconType.ASSERT);
		filterItem.setFilterType(filterType);
		filterItem.setContext(context);
		return filterItem;
	}

}
