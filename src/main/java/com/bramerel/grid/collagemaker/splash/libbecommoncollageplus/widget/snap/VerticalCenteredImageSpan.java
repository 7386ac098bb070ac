/*
 * getSize reports the drawable's right edge as the span width and rewrites the line's font metrics
 * so the line reserves exactly the drawable's height, placed a quarter of the font height higher
 * than a plain centre on the baseline. draw ignores the baseline and places the drawable midway
 * between the line's top and bottom.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An {@link ImageSpan} that centers its drawable vertically on the text.
 */
public class VerticalCenteredImageSpan extends ImageSpan {

    public VerticalCenteredImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt ori = paint.getFontMetricsInt();
            int parentHeight = ori.bottom - ori.top;
            int halfDrawableHeight = (rect.bottom - rect.top) / 2;
            // metrics are shifted upwards by a quarter of the font height
            int dDescentAdd = parentHeight / 4;
            int dDescent = halfDrawableHeight - dDescentAdd;
            // Example: with a font top-to-bottom of 40 and a drawable height of 60, half is 30 and
            // the shift is 10, giving ascent -40 and descent 20. That is 60 in total, 40 above the
            // baseline; with odd sizes, integer division can drop a pixel.
            fm.ascent = -(halfDrawableHeight + dDescentAdd);
            fm.top = fm.ascent;
            fm.bottom = dDescent;
            fm.descent = dDescent;
        }
        // This equals the drawable width only when its bounds start at left 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Rect rect = b.getBounds();
        canvas.save();
        // rect.bottom serves as the height, which holds when bounds start at top 0. Example: top
        // 0, bottom 80 and height 60 give transY 10.
        int transY = (bottom - top - rect.bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
