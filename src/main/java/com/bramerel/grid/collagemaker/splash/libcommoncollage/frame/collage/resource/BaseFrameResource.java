/*
 * Base for frame resources that adds a loader decoding bitmaps from the app's assets by relative
 * path.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;

import java.io.IOException;

public class BaseFrameResource extends ResourceItem{
	 public boolean ready = false;
	 
	 /**
	  * Returns null if the asset cannot be opened, after printing the stack trace, or if
	  * BitmapFactory cannot decode the stream.
	  */
	 protected Bitmap loadBitmap(Context context, String path) {
		Bitmap bitmap = null;
		 try {
             bitmap = BitmapFactory.decodeStream(context.getAssets().open(path));
         } catch (IOException e) {
             e.printStackTrace();
         }
		 return bitmap;
	 }
}
