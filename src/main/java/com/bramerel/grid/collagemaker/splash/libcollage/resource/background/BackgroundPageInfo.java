package com.bramerel.grid.collagemaker.splash.libcollage.resource.background;

import android.content.Context;

/**
 * Pages of one background group in the background pager: the group's page count comes from
 * BgResourceProvider (ten backgrounds a page); pages have no titles.
 */
public class BackgroundPageInfo {
    private final int type;

    public BackgroundPageInfo(Context context, int type) {
        this.type = type;
    }

    public int getPageCount() {
        // Read from the provider on every call, so the count follows the group's current size.
        return BgResourceProvider.getGroupSize(type);
    }

    public CharSequence getPageTitle(int position) {
        // Every page title is empty.
        return "";
    }
}
