package com.bramerel.grid.collagemaker.splash.sysphotoselector.loader;

import android.graphics.Bitmap;

/**
 * Thumbnail result, delivered on the main thread together with the path it was loaded for.
 */
public interface BitmapLoadCallback {
    /**
     * bitmap is null when decoding failed; path tells which load finished.
     */
    void onBitmapLoaded(Bitmap bitmap, String path);
}
