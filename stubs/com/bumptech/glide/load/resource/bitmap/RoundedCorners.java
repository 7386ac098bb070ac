// Replacement for Glide's RoundedCorners (see com/bumptech/glide/Glide.java): clips the bitmap to a
// rectangle with corners of the given radius (outside is transparent).
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Transformation;

public class RoundedCorners implements Transformation<Bitmap> {
    private final int roundingRadius;

    public RoundedCorners(int roundingRadius) {
        // No positive-radius check here; Glide throws for zero or less.
        this.roundingRadius = roundingRadius;
    }

    @Override
    public Bitmap transform(Context context, Bitmap src, int outWidth, int outHeight) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, src.getWidth(), src.getHeight()), roundingRadius, roundingRadius, paint);
        return out;
    }
}
