/*
 * Wraps one bitmap as a Drawable whose intrinsic and minimum sizes are the bitmap's own pixel
 * size. Alpha and color filter go into one shared Paint, which has dithering, anti-aliasing and
 * bitmap filtering on, and draw() uses that Paint. Drawing never scales the bitmap to the
 * drawable's bounds, so any zooming has to come from the canvas the caller passes in.
 */
package com.bramerel.grid.collagemaker.splash.libmainsquare.imagezoom.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ZoomBitmapDrawable extends Drawable {

	protected int width, height;
	protected Bitmap bitmap;
	protected Paint paint;
	protected Rect bounds;
	protected RectF boundsF;
	protected PorterDuffXfermode xfermode = new PorterDuffXfermode(
			PorterDuff.Mode.SRC_IN);

	private float offsetX = 0f, offsetY = 0f;

	/**
	 * A null bitmap gives 0x0 intrinsic size, and draw() then draws nothing.
	 */
	public ZoomBitmapDrawable(Bitmap bitmap) {
		this.bitmap = bitmap;
		if (this.bitmap != null) {
			width = bitmap.getWidth();
			height = bitmap.getHeight();
		} else {
			width = height = 0;
		}

		this.paint = new Paint();
		paint.setDither(true);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);

		// The rect is fixed at construction to the bitmap's size and is a separate field from the
		// Drawable's own bounds.
		this.bounds = new Rect(0, 0, width, height);
		this.boundsF = new RectF(bounds);
	}

	@Override
	public void draw(Canvas canvas) {
		if (bitmap != null) {
			// Source and destination are both the 0,0,width,height rect, so the bitmap is drawn
			// unscaled at the canvas origin, whatever setBounds was given.
			canvas.drawBitmap(bitmap, bounds, bounds, paint);
		}
	}

	@Override
	public int getOpacity() {
		// Reported as translucent because the bitmap and the paint alpha may leave pixels partly
		// transparent.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);

	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	@Override
	public int getIntrinsicWidth() {
		return width;
	}

	@Override
	public int getIntrinsicHeight() {
		return height;
	}

	@Override
	public int getMinimumWidth() {
		// The minimum size equals the intrinsic size, so a layout cannot ask for less than the
		// full bitmap.
		return width;
	}

	@Override
	public int getMinimumHeight() {
		return height;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

}
