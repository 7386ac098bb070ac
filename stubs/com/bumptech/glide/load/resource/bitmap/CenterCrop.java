// Replacement for Glide's CenterCrop (see com/bumptech/glide/Glide.java): scales the bitmap to cover
// the target size and crops the middle.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.Transformation;

public class CenterCrop implements Transformation<Bitmap> {
    @Override
    public Bitmap transform(Context context, Bitmap src, int outWidth, int outHeight) {
        if (src.getWidth() == outWidth && src.getHeight() == outHeight) {
            return src;
        }
        float scale = Math.max(outWidth / (float) src.getWidth(), outHeight / (float) src.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((outWidth - src.getWidth() * scale) * 0.5f, (outHeight - src.getHeight() * scale) * 0.5f);
        // Always ARGB_8888, where Glide keeps the source's config.
        Bitmap out = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(src, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
        return out;
    }
}
