package com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Plain decodes of a file with a sample size, or of an asset.
 */
public class BitmapDecoder {

	/**
	 * Null when the file is missing or cannot be decoded.
	 */
	public static Bitmap decode(String filePath, int inSampleSize) {
		if (filePath == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = Math.max(1, inSampleSize);
		try {
			return BitmapFactory.decodeFile(filePath, options);
		} catch (Throwable e) {
			return null;
		}
	}

	public static Bitmap decode(Resources res, String assetPath) {
		return BitmapLoader.loadBitmap(res, assetPath);
	}
}
