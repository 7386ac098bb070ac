/*
 * Tone-adjusts the source, screens one asset texture over it and multiplies a second onto the
 * result.
 */
package org.teldaria.lib.filter.preset;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import org.teldaria.lib.filter.core.ops.BlendOps;
import org.teldaria.lib.filter.core.ops.ToneOps;

public class OldPaperPreset {

    /**
     * Back is the screened texture and front the multiplied one, so apply screens pencil.jpg
     * first, then multiplies oldpaper.jpg.
     */
    public static Bitmap applyLayers(Resources res, Bitmap src, String front, String back) {
        Bitmap tune = ToneOps.adjust(src, false);
        Bitmap backTexture = BitmapLoader.load(res, back);
        Bitmap baseLayer = BlendOps.blend(tune, backTexture, PorterDuff.Mode.SCREEN, true);

        Bitmap backLayer = BitmapLoader.load(res, front);
        baseLayer = BlendOps.blend(baseLayer, backLayer, PorterDuff.Mode.MULTIPLY, true);

        return baseLayer;

    }

    public static Bitmap apply(Resources res, Bitmap src) {
        return applyLayers(res, src, "art/oldpaper.jpg", "art/pencil.jpg");
    }

}
