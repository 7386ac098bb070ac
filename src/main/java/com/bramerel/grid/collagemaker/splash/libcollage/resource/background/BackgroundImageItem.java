/*
 * Supplies bitmaps for a background image, reading entries of type CACHE straight from files on
 * disk and leaving other types to ResourceItem. getLocalImageBitmap, getIconBitmap and
 * getImageBitmap all send CACHE paths through decodeSampledBitmap, while asset types in
 * getImageBitmap are loaded through BitmapLoader.loadAssetBitmap with the item's resources.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.resource.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BackgroundImageItem extends ResourceItem {
	private boolean cacheEnabled = true;
	private int sampleSize = 0;
	private boolean recycled = false;

	@Override
	public Bitmap getLocalImageBitmap() {
		if( imageType == IconType.CACHE ) {
			return decodeSampledBitmap( context, getImageFileName(), 1 );
		} else {
			return super.getLocalImageBitmap();
		}
	}

	@Override
	public void getImageBitmap( Context context, BitmapCallback callback ) {
		// With a null type no branch below matches, so onLoadFailed is the only callback made.
		if( imageType == null && callback != null ) {
			callback.onLoadFailed();
		}
		if( imageType == IconType.RES ) {
			if( callback != null )
				callback.onLoaded( BitmapLoader.loadAssetBitmap( getResources(), imageFileName ) );

		} else if( imageType == IconType.ASSERT ) {
			if( callback != null ) callback.onLoaded( BitmapLoader.loadAssetBitmap( getResources(), imageFileName ) );

		} else if( imageType == IconType.CACHE ) {
			// Decoding runs on the calling thread, and the callback fires before this method
			// returns.
			Bitmap bitmap = decodeSampledBitmap( context, getImageFileName(), 1 );
			if( callback != null ) callback.onLoaded( bitmap );
		}
	}

	@Override
	public Bitmap getIconBitmap() {
		// A null icon name returns null before the icon type is even checked.
		if( getIconFileName() == null ) return null;

		if( getIconType() == IconType.CACHE ) {
			return decodeSampledBitmap( context, getIconFileName(), 1 );
		} else {
			return super.getIconBitmap();
		}
	}

	/**
	 * A sample size of 1 decodes at full resolution. A missing or unreadable file has its
	 * exception printed and yields null, and decodeStream also returns null for data it cannot
	 * decode.
	 */
	private Bitmap decodeSampledBitmap( Context c, String filepath, final int sampleSize ) {
		InputStream inputStream = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		Bitmap bitmap = null;
		try {
			inputStream = new FileInputStream( filepath );
			options.inSampleSize = sampleSize;
			options.inPurgeable = true;
			options.inInputShareable = true;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmap = BitmapFactory.decodeStream( inputStream, null, options );
			inputStream.close();

		} catch( IOException e ) {
			e.printStackTrace();
		}

		return bitmap;
	}
}
