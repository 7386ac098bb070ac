/*
 * Declares a single-method callback through which code hands over a Bitmap.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.masicview;

import android.graphics.Bitmap;

public interface BitmapCallbacks {

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }
}
