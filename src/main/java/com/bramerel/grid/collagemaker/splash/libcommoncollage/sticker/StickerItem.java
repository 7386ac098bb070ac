/*
 * Sticker item whose icon is read from the file named by getIconFileName through the item's
 * context, so setContext must come first. getIconBitmap passes an extra argument 2 to
 * BitmapLoader, while loadIconBitmap uses the two-argument load.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.sticker;

import android.graphics.Bitmap;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

public class StickerItem extends ResourceItem {
    protected String label;

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public Bitmap getIconBitmap() {
        return BitmapLoader.loadBitmap(context.getResources(),this.getIconFileName(),2);
    }

    public Bitmap loadIconBitmap() {
        return BitmapLoader.loadBitmap(context.getResources(),this.getIconFileName());
    }
}
