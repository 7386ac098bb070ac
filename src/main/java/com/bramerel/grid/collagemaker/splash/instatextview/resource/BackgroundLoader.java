package com.bramerel.grid.collagemaker.splash.instatextview.resource;

import android.content.Context;

/**
 * Makes a bubble's image available on this device.
 */
public class BackgroundLoader {

    /** The item when its image can be read here, else null. */
    public static BackgroundItem load(BackgroundItem item, Context context) {
        if (item == null) {
            return null;
        }
        // The context is stored on the item even when null is returned.
        item.setContext(context);
        return item.isImageResInLocal(context) ? item : null;
    }
}
