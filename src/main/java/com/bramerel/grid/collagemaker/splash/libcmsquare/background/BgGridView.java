/*
 * A frame layout that only stores setter-supplied settings (a click listener, an app name and a
 * store activity class), plus static paging constants that BgManager reads to count pages per
 * group.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.background;

import android.widget.FrameLayout;

public class BgGridView extends FrameLayout {

	public static int itemsPerPage = 10;
	public static int columnCount = 2;
	private ItemClickListener itemClickListener;
	private String requestAppName;
	private Class onlineStoreActivity;

	public void setRequestAppName(String requestAppName) {
		this.requestAppName = requestAppName;
	}

	public void setItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void setOnlineStoreActivity(Class cls) {
		this.onlineStoreActivity = cls;
	}

	protected BgGridView() {
		super(null);
	}

	public static interface ItemClickListener {

	}
}
