package com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.io.save;

import android.net.Uri;

/**
 * Result of BitmapSaver.save, delivered on the main thread.
 */
public interface ImageSaveCallback {
	void onSaveSuccess(String path, Uri uri);

	/**
	 * Any exception from the write, including IOException for a missing bitmap or a failed
	 * compress.
	 */
	void onSaveFailed(Exception e);
}
