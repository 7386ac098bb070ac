package org.teldaria.lib.filter.core.ops;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

/**
 * Texture pass of the CPU art presets: lays a texture over the whole image with a PorterDuff
 * blend mode (SCREEN lightens, MULTIPLY darkens).
 */
public class BlendOps {

    /**
     * Returns a new ARGB_8888 bitmap: base with texture, stretched to base's size, drawn over it in
     * the given mode. Null or recycled base gives null; a null or recycled texture (asset missing)
     * gives base itself. The texture is always recycled, base only when recycleBase is set.
     */
    public static Bitmap blend(Bitmap base, Bitmap texture, PorterDuff.Mode mode, boolean recycleBase) {
        if (base == null || base.isRecycled()) {
            return null;
        }
        if (texture == null || texture.isRecycled()) {
            // This returns the same object, not a copy, and recycleBase is ignored, so callers
            // must not recycle base as if it were a separate result.
            return base;
        }
        // Drawing goes into a copy, so base keeps its pixels until it is recycled below.
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(mode));
        // A null source rect takes the whole texture; stretching it to the destination does not
        // keep its aspect ratio.
        new Canvas(result).drawBitmap(texture, null, new Rect(0, 0, result.getWidth(), result.getHeight()), paint);
        // Recycled only after the draw has read it.
        texture.recycle();
        if (recycleBase) {
            base.recycle();
        }
        return result;
    }
}
