/*
 * Text span that draws its drawable vertically centred in the line. getSize reports the drawable's
 * width as the span's advance and widens the line's font metrics around the drawable's middle.
 * draw shifts the canvas so the drawable sits midway between the line's top and bottom.
 */
package com.bramerel.grid.collagemaker.splash.sapp.snap;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

	public CenteredImageSpan(Drawable b) {
		super(b);
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end,
			Paint.FontMetricsInt fm) {
		Drawable d = getDrawable();
		Rect rect = d.getBounds();

		if (fm != null) {
			Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
			// shift the drawable's half-height range by a quarter of the text height
			int textHeight = pfm.bottom - pfm.top;
			int drawHeight = rect.bottom - rect.top;

			// For example, a text height of 40 and a drawable height of 60 give centerY 10, top 40
			// and bottom 20, so ascent is -40 and descent is 20.
			int centerY = textHeight / 4;
			int halfDrawHeight = drawHeight / 2;
			int top = halfDrawHeight + centerY;
			int bottom = halfDrawHeight - centerY;

			fm.ascent = -top;
			fm.descent = bottom;
			fm.top = fm.ascent;
			fm.bottom = bottom;

		}
		// The advance is bounds.right, which equals the drawable's width only when its bounds
		// start at x 0.
		return rect.right;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		Drawable d = getDrawable();
		canvas.save();
		// Half the space left below the drawable's bottom bound, plus the line top; for example,
		// top 0, bottom 100 and a drawable bottom of 60 give an offset of 20.
		int tansY = (bottom - top - d.getBounds().bottom) / 2 + top;
		canvas.translate(x, tansY);
		d.draw(canvas);
		canvas.restore();
	}
}
