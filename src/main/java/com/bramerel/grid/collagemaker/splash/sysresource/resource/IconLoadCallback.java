package com.bramerel.grid.collagemaker.splash.sysresource.resource;

import android.graphics.Bitmap;

/** Receives an item's icon once it is ready (null when it could not be made). */
public interface IconLoadCallback {
    /**
     * May run on the calling thread before the request returns, as the base getAsyncIconBitmap
     * does.
     */
    void onIconLoaded(Bitmap icon);
}
