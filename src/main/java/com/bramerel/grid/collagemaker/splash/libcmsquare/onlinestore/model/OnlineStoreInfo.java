/*
 * A plain key, value and label triple on the shared resource item base; nothing here reads or
 * changes the values beyond storing them.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

public class OnlineStoreInfo extends ResourceItem2 {
	private String key;
	private String value;
	private String label;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
