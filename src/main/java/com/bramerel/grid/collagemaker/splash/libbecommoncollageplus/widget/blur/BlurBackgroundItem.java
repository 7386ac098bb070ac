/*
 * Keeps a source bitmap for a blur-strip cell and produces both a plain icon and a blurred preview
 * from it.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.blur;

import android.graphics.Bitmap;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;

import org.teldaria.lib.filter.core.blur.BlurFilter;

public class BlurBackgroundItem extends ResourceItem {
    private Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap getIconBitmap() {
        return Bitmap.createBitmap(bitmap);
    }

    /**
     * Returns null when no bitmap was set; the blur uses the fixed arguments 27 and false rather
     * than the bar's strength setting.
     */
    public Bitmap getBlurredBitmap() {
        if (this.bitmap != null) {
            return BlurFilter.blur(bitmap, 27, false);
        }
        return null;
    }
}
