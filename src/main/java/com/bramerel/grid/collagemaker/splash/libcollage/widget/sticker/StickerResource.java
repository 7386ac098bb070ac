/*
 * A sticker item that loads its icon and full image from a file path on disk when the matching
 * type is CACHE, and otherwise through the ResourceItem base class. The CACHE branches decode the
 * file themselves with loadBitmap at full size. getImageBitmap also handles RES and ASSERT by
 * decoding imageFileName through BitmapLoader with the item's resources, and it invokes the
 * callback synchronously on the calling thread.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StickerResource extends ResourceItem {

	@Override
	public Bitmap getLocalImageBitmap() {
		// A null image type yields null rather than falling through to the base class.
		if (imageType == null ) {
			return null;
		}
		if (imageType == IconType.CACHE) {
			return loadBitmap(context, getImageFileName(), 1);
		}
		return super.getLocalImageBitmap();
	}

	@Override
	public void getImageBitmap(Context context, BitmapCallback callback) {
		// With a null type only onLoadFailed fires, because none of the branches below match null.
		if (imageType == null ) {
			if(callback != null) {
				callback.onLoadFailed();
			}
		}
		if (imageType == IconType.RES) {
			if(callback != null) {
				callback.onBitmapLoaded(BitmapLoader.decodeBitmap(getResources(), imageFileName));
			}
		}else if (imageType == IconType.ASSERT) {
			if(callback != null) {
				callback.onBitmapLoaded(BitmapLoader.decodeBitmap(getResources(), imageFileName));
			}
		}else if (imageType == IconType.CACHE) {
			// The file is decoded before the callback check, and a null bitmap from a failed read
			// is passed to onBitmapLoaded rather than onLoadFailed.
			Bitmap bitmap = loadBitmap(context, getImageFileName(), 1);
			if(callback != null) {
				callback.onBitmapLoaded(bitmap);
			}
		}
	}

	@Override
	public Bitmap getIconBitmap() {
		// This tests the icon file name, not the icon type, so a null name returns null whatever
		// the type.
		if (getIconFileName() == null) {
			return null;
		}
		if (getIconType() == IconType.CACHE) {
			return loadBitmap(context, getIconFileName(), 1);
		}
		return super.getIconBitmap();
	}


	// decodes a bitmap from a file path; returns null when the file cannot be read
	private Bitmap loadBitmap(Context context, String srcPath, int zoom) {
		InputStream is;
		Bitmap thumbnail = null;
		try {
			is = new FileInputStream(srcPath);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A zoom of 1 keeps full resolution; 2 would return half the width and height, a
			// quarter of the pixels. Every call in this class passes 1.
			options.inSampleSize = zoom;
			options.inPurgeable = true;
			options.inInputShareable = true;
			// ARGB_8888 keeps a full alpha channel at four bytes per pixel, so a 200x200 icon
			// takes 160,000 bytes.
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			thumbnail = BitmapFactory.decodeStream(is, null, options);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return thumbnail;
	}

}
