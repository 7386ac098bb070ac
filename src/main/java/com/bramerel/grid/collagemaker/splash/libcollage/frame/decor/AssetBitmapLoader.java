/*
 * Gives subclasses a helper that decodes an image stored in the app's assets into a Bitmap, and
 * returns null when the asset cannot be opened.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.frame.decor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;

import java.io.IOException;

/**
 * Convenience class for loading bitmaps.
 * 
 */
public class AssetBitmapLoader  extends ResourceItem   {
  
  public boolean enabled=false;
  
  
  protected Bitmap loadBitmap(Context ctx, String path) {
    Bitmap b = null;
    try {
        // An IOException from opening the asset is printed and swallowed, so b stays null and
        // callers must check the result.
        b = BitmapFactory.decodeStream(ctx.getAssets().open(path));
    } catch (IOException e) {
        e.printStackTrace();
    }
    return b;
  }

}
