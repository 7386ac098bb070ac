package com.bramerel.grid.collagemaker.splash.instafilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Brightness, contrast and saturation on the CPU through one colour matrix.
 */
public class AdjustHelper {

    /**
     * params = {brightness offset -1..1, contrast scale (1 = unchanged), saturation (1 =
     * unchanged)}. Returns a new bitmap; src is not recycled.
     */
    public static Bitmap applyAdjust(Context context, Bitmap src, float[] params) {
        // A null or recycled source is returned as is, so the result may be the input itself.
        if (src == null || src.isRecycled()) {
            return src;
        }
        // params needs at least three entries or this throws ArrayIndexOutOfBoundsException.
        float brightness = params[0];
        float contrast = params[1];
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(params[2]);
        // contrast scales around mid grey, brightness shifts every channel
        float offset = 128f * (1f - contrast) + 255f * brightness;
        // Saturation is applied first, then contrast and offset. Example: contrast 1.5 and
        // brightness 0 give an offset of -64, so 128 stays 128 and 200 becomes 236.
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0}));

        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(src, 0, 0, paint);
        return result;
    }
}
