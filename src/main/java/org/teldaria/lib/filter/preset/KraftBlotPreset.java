/*
 * Layers two asset textures over the untouched source: one screened to lighten, then one
 * multiplied to darken.
 */
package org.teldaria.lib.filter.preset;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import org.teldaria.lib.filter.core.ops.BlendOps;

public class KraftBlotPreset {

    /**
     * Front is screened with false as the last argument, then back is multiplied with true; apply
     * thus screens blot.jpg and multiplies kraft.jpg.
     */
    public static Bitmap applyLayers(Resources res, Bitmap src, String front, String back) {
        Bitmap backTexture = BitmapLoader.load(res, front);
        Bitmap baseLayer = BlendOps.blend(src, backTexture, PorterDuff.Mode.SCREEN, false);

        Bitmap backLayer = BitmapLoader.load(res, back);
        baseLayer = BlendOps.blend(baseLayer, backLayer, PorterDuff.Mode.MULTIPLY, true);

        return baseLayer;

    }

    public static Bitmap apply(Resources res, Bitmap src) {
        return applyLayers(res, src, "art/blot.jpg", "art/kraft.jpg");
    }

}
