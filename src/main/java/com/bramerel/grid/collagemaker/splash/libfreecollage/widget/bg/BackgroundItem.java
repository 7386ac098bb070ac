/*
 * Loads background bitmaps for resource items. When an image or icon is typed CACHE, it is decoded
 * from a file path on disk at full resolution through decodeSampled; every other type uses the
 * superclass loading.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.widget.bg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem.BitmapCallback;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BackgroundItem extends ResourceItem {

    /**
     * A CACHE image is read from the path in getImageFileName with sample size 1; other types fall
     * through to the superclass.
     */
    @Override
    public Bitmap getLocalImageBitmap() {
        if (imageType == IconType.CACHE) {
            return decodeSampled(context, this.getImageFileName(), 1);
        }
        return super.getLocalImageBitmap();
    }

    /**
     * The callback runs on the calling thread. RES and ASSERT both load through BitmapLoader with
     * the image file name, and CACHE decodes from disk, so an unreadable file arrives as
     * onLoaded(null).
     */
    @Override
    public void getImageBitmap(Context context, BitmapCallback callback) {
        if (imageType == null && callback != null) {
            callback.onLoadFailed();
        }
        Bitmap bitmap = null;
        if (imageType == IconType.RES) {
            if (callback != null) {
                callback.onLoaded(BitmapLoader.loadBitmap(getResources(), this.imageFileName));
            }
        } else if (imageType == IconType.ASSERT) {
            if (callback != null) {
                callback.onLoaded(BitmapLoader.loadBitmap(getResources(), this.imageFileName));
            }
        } else if (imageType == IconType.CACHE) {
            bitmap = decodeSampled(context, getImageFileName(), 1);
            if (callback != null) {
                callback.onLoaded(bitmap);
            }
        }
    }

    /**
     * A null icon file name returns null before the type is checked.
     */
    @Override
    public Bitmap getIconBitmap() {
        Bitmap bitmap;
        if (this.getIconFileName() == null) {
            bitmap = null;
        } else if (this.getIconType() == IconType.CACHE) {
            bitmap = decodeSampled(context, this.getIconFileName(), 1);
        } else {
            bitmap = super.getIconBitmap();
        }
        return bitmap;
    }

    /**
     * Any IOException, including a missing file, is printed and gives null, as does a stream that
     * BitmapFactory cannot decode.
     */
    private Bitmap decodeSampled(Context context, String path, int size) {
        Bitmap bitmap = null;
        try {
            InputStream is;
            is = new FileInputStream(path);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = size;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeStream(is, null, options);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
