package com.bramerel.grid.collagemaker.splash.libfreecollage.res;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;

import org.teldaria.lib.filter.gpu.GPUFilterType;

/**
 * Resource entry that pairs a list icon with the GPU filter type it stands for.
 */
public class FilterItem extends ResourceItem {
	private GPUFilterType filterType;

	/**
	 * @param filterType
	 *            the filterType to set
	 */
	public void setFilterType(GPUFilterType filterType) {
		// May be null; nothing here rejects it.
		this.filterType = filterType;
	}
}
