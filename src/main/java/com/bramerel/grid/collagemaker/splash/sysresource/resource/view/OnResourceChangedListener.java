package com.bramerel.grid.collagemaker.splash.sysresource.resource.view;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

/** Told when the user picks another item of a resource bar. */
public interface OnResourceChangedListener {
    void onResourceChanged(ResourceItem2 res, String tag, int count, int position);
}
