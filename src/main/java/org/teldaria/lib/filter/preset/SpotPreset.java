/*
 * Screens one asset texture over the untouched source, then multiplies a second onto the result.
 */
package org.teldaria.lib.filter.preset;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import org.teldaria.lib.filter.core.ops.BlendOps;

public class SpotPreset {

    /**
     * Front is screened with false and back multiplied with true, so apply screens spot.jpg and
     * multiplies oldpaper2.jpg; this matches KraftBlotPreset except for the textures.
     */
    public static Bitmap applyLayers(Resources res, Bitmap src, String front, String back) {
        Bitmap backTexture = BitmapLoader.load(res, front);
        Bitmap baseLayer = BlendOps.blend(src, backTexture, PorterDuff.Mode.SCREEN, false);

        Bitmap backLayer = BitmapLoader.load(res, back);
        baseLayer = BlendOps.blend(baseLayer, backLayer, PorterDuff.Mode.MULTIPLY, true);

        return baseLayer;

    }

    public static Bitmap apply(Resources res, Bitmap src) {
        return applyLayers(res, src, "art/spot.jpg", "art/oldpaper2.jpg");
    }

}
