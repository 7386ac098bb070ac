/*
 * Decodes an asset, or a file when the path starts with "/", at full size through BitmapLoader;
 * null on failure.
 */
package com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * Plain decode of an asset.
 */
public class BitmapDecoder {

	public static Bitmap decode(Resources res, String assetPath) {
		return BitmapLoader.loadBitmap(res, assetPath);
	}
}
