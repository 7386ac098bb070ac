package com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * Resizes bitmaps and decodes Uris down to a requested size.
 */
public class BitmapScaler {

	/**
	 * Stretches the bitmap to w x h; null or recycled input gives null.
	 */
	public static Bitmap scale(Bitmap bitmap, int w, int h) {
		// A size of 0 or less gives null. The aspect ratio is not kept.
		if (bitmap == null || bitmap.isRecycled() || w <= 0 || h <= 0) {
			return null;
		}
		return Bitmap.createScaledBitmap(bitmap, w, h, true);
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {
		return scale(bitmap, w, h);
	}

	public static Bitmap resize(Bitmap bitmap, int w, int h) {
		return scale(bitmap, w, h);
	}

	/**
	 * Decodes the image behind the Uri (content, file or android.resource) so that its longer side
	 * is at most maxSide: a power-of-two sample first, then an exact scale-down. maxSide <= 0 decodes
	 * at full size. Returns null when the Uri cannot be read.
	 */
	public static Bitmap decodeUri(Context context, Uri uri, int maxSide) {
		if (context == null || uri == null) {
			return null;
		}
		try {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			// The first stream is used up by the bounds pass, so the Uri is opened a second time
			// for the pixels.
			InputStream is = context.getContentResolver().openInputStream(uri);
			try {
				BitmapFactory.decodeStream(is, null, bounds);
			} finally {
				is.close();
			}
			int longer = Math.max(bounds.outWidth, bounds.outHeight);
			// Bounds stay -1 when the data is not an image, so this means unreadable.
			if (longer <= 0) {
				return null;
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 1;
			if (maxSide > 0) {
				// With longer 4000 and maxSide 1000, 4000/2 >= 1000 gives 2, 4000/4 >= 1000 gives
				// 4, and 4000/8 = 500 stops the loop. The sampled side stays at or above maxSide,
				// and the exact scale below trims the rest.
				while (longer / (options.inSampleSize * 2) >= maxSide) {
					options.inSampleSize *= 2;
				}
			}
			Bitmap bitmap;
			is = context.getContentResolver().openInputStream(uri);
			try {
				bitmap = BitmapFactory.decodeStream(is, null, options);
			} finally {
				is.close();
			}
			if (bitmap == null || maxSide <= 0) {
				return bitmap;
			}
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			if (Math.max(w, h) <= maxSide) {
				return bitmap;
			}
			// A decoded 1500x1000 image with maxSide 1000 gives ratio 0.667 and a result of
			// 1000x667.
			float ratio = (float) maxSide / Math.max(w, h);
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * ratio)),
					Math.max(1, Math.round(h * ratio)), true);
			// createScaledBitmap can return the same object, so the intermediate is recycled only
			// when a new one was made.
			if (scaled != bitmap) {
				bitmap.recycle();
			}
			return scaled;
		} catch (Throwable e) {
			return null;
		}
	}
}
