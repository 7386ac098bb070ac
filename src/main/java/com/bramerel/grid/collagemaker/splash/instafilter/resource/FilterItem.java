package com.bramerel.grid.collagemaker.splash.instafilter.resource;

import android.graphics.Bitmap;

import com.bramerel.grid.collagemaker.splash.instafilter.FilterApplier;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.IconLoadCallback;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;

import org.teldaria.lib.filter.gpu.GPUFilterType;

/**
 * Resource entry that pairs a list icon with the GPU filter type it stands for.
 */
public class FilterItem extends ResourceItem {
	private GPUFilterType filterType = GPUFilterType.NOFILTER;

	/**
	 * Source of a FILTERED icon: the icon is this bitmap run through the item's filter. Shared by
	 * all items of a bar, so it is never recycled here.
	 */
	private transient Bitmap src;

	private transient Bitmap filteredIcon;

	/**
	 * @param filterType
	 *            the filterType to set
	 */
	public void setFilterType(GPUFilterType filterType) {
		// May be null; nothing here rejects it.
		this.filterType = filterType;
	}

	public GPUFilterType getFilterType() {
		return filterType;
	}

	public void setSRC(Bitmap src) {
		if (src != this.src) {
			filteredIcon = null;
		}
		this.src = src;
	}

	/**
	 * A FILTERED icon is rendered off the calling thread, so lists must ask for it through
	 * getAsyncIconBitmap.
	 */
	@Override
	public boolean getAsyncIcon() {
		return getIconType() == IconType.FILTERED;
	}

	@Override
	public Bitmap getIconBitmap() {
		if (getIconType() == IconType.FILTERED) {
			return src;
		}
		return super.getIconBitmap();
	}

	/**
	 * Answers with the source filtered by this item's type, on the calling thread's looper; the
	 * result is kept until a list recycles it. With no source the answer is null.
	 */
	@Override
	public void getAsyncIconBitmap(final IconLoadCallback callback) {
		if (filteredIcon != null && !filteredIcon.isRecycled()) {
			callback.onIconLoaded(filteredIcon);
			return;
		}
		if (src == null || src.isRecycled()) {
			callback.onIconLoaded(null);
			return;
		}
		// qualified: the inherited ResourceItem.BitmapCallback hides an import of this name
		FilterApplier.applyFilter(src, FilterApplier.createFilter(context, filterType), new org.teldaria.lib.callback.BitmapCallback() {
			@Override
			public void onResult(Bitmap bitmap) {
				filteredIcon = bitmap;
				callback.onIconLoaded(bitmap);
			}
		});
	}
}
