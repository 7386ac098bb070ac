/*
 * Builds the result by tone-adjusting the source, then screening two asset textures over it in
 * turn, each screen pass lightening the image.
 */
package org.teldaria.lib.filter.preset;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import org.teldaria.lib.filter.core.ops.BlendOps;
import org.teldaria.lib.filter.core.ops.ToneOps;

public class ColorPencilPreset {

    /**
     * Order matters: the back texture is screened first and the front one second, so apply screens
     * pencil.jpg before colorpencil.jpg.
     */
    public static Bitmap applyLayers(Resources res, Bitmap src, String front, String back) {
        Bitmap tune = ToneOps.adjust(src, false);
        Bitmap backTexture = BitmapLoader.load(res, back);
        Bitmap baseLayer = BlendOps.blend(tune, backTexture, PorterDuff.Mode.SCREEN, true);

        Bitmap backLayer = BitmapLoader.load(res, front);
        baseLayer = BlendOps.blend(baseLayer, backLayer, PorterDuff.Mode.SCREEN, true);

        return baseLayer;

    }

    public static Bitmap apply(Resources res, Bitmap src) {
        return applyLayers(res, src, "art/colorpencil.jpg", "art/pencil.jpg");
    }

}
