package org.teldaria.lib.filter.core.ops;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Tone pass of the CPU art presets: turns the image into its grey tones, the base the pencil and
 * paper textures are laid over.
 */
public class ToneOps {

    /**
     * Returns a new ARGB_8888 bitmap of the same size holding the grey tones of src, or null when
     * src is null or recycled. src is recycled afterwards when recycleSrc is set.
     */
    public static Bitmap adjust(Bitmap src, boolean recycleSrc) {
        if (src == null || src.isRecycled()) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 turns every pixel into its weighted luminance and keeps alpha.
        matrix.setSaturation(0);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // The result starts transparent and src is drawn unscaled at the origin, so src's alpha
        // carries over pixel for pixel.
        new Canvas(result).drawBitmap(src, 0, 0, paint);
        if (recycleSrc) {
            src.recycle();
        }
        return result;
    }
}
