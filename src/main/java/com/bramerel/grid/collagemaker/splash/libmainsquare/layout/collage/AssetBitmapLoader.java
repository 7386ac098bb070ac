/*
 * Decodes bitmaps from the app's asset folder for subclasses, and also holds an image-source
 * setting and an enabled flag.
 */
package com.bramerel.grid.collagemaker.splash.libmainsquare.layout.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapLoader extends ResourceItem2 {
    protected ImageSource sourceType;
    public boolean enabled = false;

    public void setSourceType(ImageSource type) {
        this.sourceType = type;
    }

    /**
     * Returns null if the asset cannot be opened, after printing the stack trace, or if
     * BitmapFactory cannot decode the stream.
     */
    protected Bitmap loadBitmap(Context context, String path) {
        Bitmap bitmap = null;
        try {
            InputStream is = context.getAssets().open(path);
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
