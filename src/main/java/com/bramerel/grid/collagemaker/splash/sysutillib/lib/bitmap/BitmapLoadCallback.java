package com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap;

import android.graphics.Bitmap;

/**
 * Receives the result of BitmapLoader.loadBitmapAsync on the main thread; null when decoding
 * failed.
 */
public interface BitmapLoadCallback {
	/**
	 * Called even when the callback would get null, so the caller always hears back once per
	 * request.
	 */
	void onBitmapLoaded(Bitmap bitmap);
}
