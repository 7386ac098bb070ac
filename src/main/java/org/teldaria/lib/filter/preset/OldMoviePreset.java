/*
 * Tone-adjusts the source, then lightens it with one screened asset texture and darkens it with a
 * multiplied one.
 */
package org.teldaria.lib.filter.preset;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import org.teldaria.lib.filter.core.ops.BlendOps;
import org.teldaria.lib.filter.core.ops.ToneOps;

public class OldMoviePreset {

    /**
     * Front is screened before back is multiplied, so apply screens moviespot.jpg over the toned
     * image and then multiplies oldmovie.jpg onto the result.
     */
    public static Bitmap applyLayers(Resources res, Bitmap src, String front, String back) {
        Bitmap tune = ToneOps.adjust(src, false);
        Bitmap backTexture = BitmapLoader.load(res, front);
        Bitmap baseLayer = BlendOps.blend(tune, backTexture, PorterDuff.Mode.SCREEN, true);

        Bitmap backLayer = BitmapLoader.load(res, back);
        baseLayer = BlendOps.blend(baseLayer, backLayer, PorterDuff.Mode.MULTIPLY, true);

        return baseLayer;

    }

    public static Bitmap apply(Resources res, Bitmap src) {
        return applyLayers(res, src, "art/moviespot.jpg", "art/oldmovie.jpg");
    }

}
