package com.bramerel.grid.collagemaker.splash.libsticker.sticker;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;

/**
 * One sticker image of the sticker library.
 */
public class Sticker extends ResourceItem {

    /**
     * The icon is decoded at once, so the view it is meant for plays no part.
     */
    public Bitmap getIconBitmap(ImageView view) {
        return getIconBitmap();
    }

    /**
     * The sticker image scaled to width x height, or null when it cannot be read.
     */
    public Bitmap render(int width, int height) {
        // A sticker whose image cannot be read gives null here before any scaling is tried.
        Bitmap image = getLocalImageBitmap();
        if (image == null) {
            return null;
        }
        Bitmap result = Bitmap.createScaledBitmap(image, width, height, true);
        // createScaledBitmap can hand back the source itself when no scaling is needed, and
        // recycling that would free the result.
        if (result != image) {
            image.recycle();
        }
        return result;
    }
}
