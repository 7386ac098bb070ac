package com.bramerel.grid.collagemaker.splash.libcmsquare.res;

import android.graphics.Bitmap;

/**
 * Result of a full-screen tool bar: confirm hands over the new bitmap, cancel or back reports a
 * failed load.
 */
public interface BitmapResultListener {
    void onBitmapLoaded(Bitmap bitmap);

    /**
     * Also the cancel signal; there is no separate cancel callback.
     */
    void onLoadFailed();
}
