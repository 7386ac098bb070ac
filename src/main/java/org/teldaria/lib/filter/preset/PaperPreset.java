/*
 * Multiplies a texture onto the source, tone-adjusts that product, then screens a second texture
 * over it. It returns null instead of continuing once an input or intermediate bitmap is null or
 * recycled.
 */
package org.teldaria.lib.filter.preset;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import org.teldaria.lib.filter.core.ops.BlendOps;
import org.teldaria.lib.filter.core.ops.ToneOps;

public class PaperPreset {

    /**
     * apply passes paper.jpg as front, multiplied first with false, and pencil.jpg as back,
     * screened last with true.
     */
    public static Bitmap applyLayers(Resources res, Bitmap src, String front, String back) {
        if (src == null || src.isRecycled()) {
            return null;
        }
        Bitmap backMul = BitmapLoader.load(res, front);
        Bitmap baseLayer = BlendOps.blend(src, backMul, PorterDuff.Mode.MULTIPLY, false);
        if (baseLayer == null || baseLayer.isRecycled()) {
            return null;
        }
        // Toning runs with true and after the multiply, whereas ColorPencil, OldMovie and OldPaper
        // tone the raw source with false.
        Bitmap tune = ToneOps.adjust(baseLayer, true);


        Bitmap backLayer = BitmapLoader.load(res, back);
        if (tune == null || tune.isRecycled()) {
            return null;
        }
        baseLayer = BlendOps.blend(tune, backLayer, PorterDuff.Mode.SCREEN, true);

        return baseLayer;

    }

    public static Bitmap apply(Resources res, Bitmap src) {
        if (src == null || src.isRecycled()) {
            return null;
        }
        return applyLayers(res, src, "art/paper.jpg", "art/pencil.jpg");
    }

}
