/*
 * Draws in three steps: an optional shadow bitmap stretched over the view, then the ImageView
 * content clipped to a circle or rounded rectangle, then the selection border. The setters only
 * store state and do not invalidate, so a change shows on the next draw. The border fade compares
 * the wall clock with borderShownAt on each draw and keeps requesting frames until the duration
 * has passed.
 */
package com.bramerel.grid.collagemaker.splash.sysutillib.lib.view.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView for picker items: optionally clipped to rounded corners (fillet) or a circle, and,
 * when selected, framed by a coloured stroke or a border bitmap stretched over the view. The
 * border can fade in.
 */
public class StBorderImageView extends ImageView {

	private boolean showBorder = false;
	private boolean useBorderBitmap = false;
	private Bitmap borderBitmap;
	private int borderColor = Color.WHITE;
	private float borderWidth = 5f;
	private boolean animateBorder = false;
	private float animDuration = 500f;
	/**
	 * Start time of the fade. It is set when the border goes from hidden to shown or when the
	 * animation is configured.
	 */
	private long borderShownAt = 0;
	private boolean roundCorner = false;
	private boolean fillet = false;
	private boolean circle = false;
	private int radius = 0;
	private boolean showShadow = false;
	private Bitmap shadowBitmap;

	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private final Path clipPath = new Path();
	private final RectF rect = new RectF();

	public StBorderImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		strokePaint.setStyle(Paint.Style.STROKE);
	}

	public void setShowBorder(boolean show) {
		// Only a change from hidden to shown restarts the fade. Calling again while shown leaves a
		// running fade alone.
		if (show && !showBorder) {
			borderShownAt = System.currentTimeMillis();
		}
		showBorder = show;
	}

	public void setBorderBitmap(boolean use, Bitmap bitmap) {
		useBorderBitmap = use;
		borderBitmap = bitmap;
	}

	public void setBorderColor(int color) {
		borderColor = color;
	}

	public void setBorderWidth(float width) {
		borderWidth = width;
	}

	public void setBorderAnimation(boolean animate, float durationMs) {
		animateBorder = animate;
		animDuration = durationMs;
		// Configuring the animation always restarts the fade from transparent.
		borderShownAt = System.currentTimeMillis();
	}

	public void setRoundCorner(boolean round, int radius) {
		roundCorner = round;
		this.radius = radius;
	}

	public void setFilletState(boolean state) {
		fillet = state;
	}

	public void setCircleState(boolean state) {
		circle = state;
	}

	public void setShadow(boolean show, Bitmap shadow) {
		showShadow = show;
		shadowBitmap = shadow;
	}

	public void setDashedBorder(boolean dashed, float dashWidth) {
		// dashWidth is used for both the dash and the gap, so 6 gives a 6 px dash followed by a 6
		// px gap.
		strokePaint.setPathEffect(dashed ? new DashPathEffect(new float[]{dashWidth, dashWidth}, 0) : null);
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		rect.set(0, 0, w, h);
		if (showShadow && shadowBitmap != null && !shadowBitmap.isRecycled()) {
			canvas.drawBitmap(shadowBitmap, new Rect(0, 0, shadowBitmap.getWidth(), shadowBitmap.getHeight()), rect, bitmapPaint);
		}
		// A rounded clip needs roundCorner or fillet together with a positive radius. circle takes
		// precedence over both.
		boolean clip = circle || ((roundCorner || fillet) && radius > 0);
		if (clip) {
			clipPath.reset();
			if (circle) {
				// The circle is inscribed on the shorter side: a 200x120 view gets radius 60,
				// centred at (100, 60).
				clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
			} else {
				clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
			}
			// save and restore keep the clip to the content, so the border drawn afterwards is not
			// cut off.
			canvas.save();
			canvas.clipPath(clipPath);
		}
		super.onDraw(canvas);
		if (clip) {
			canvas.restore();
		}
		if (!showBorder) {
			return;
		}
		int alpha = 255;
		if (animateBorder && animDuration > 0) {
			// t runs from 0 to 1 over animDuration. At 250 ms of 500, t is 0.5 and alpha is 127.
			// Each frame before t reaches 1 schedules the next one.
			float t = (System.currentTimeMillis() - borderShownAt) / animDuration;
			if (t < 1f) {
				alpha = Math.max(0, (int) (255 * t));
				postInvalidateOnAnimation();
			}
		}
		if (useBorderBitmap && borderBitmap != null && !borderBitmap.isRecycled()) {
			bitmapPaint.setAlpha(alpha);
			canvas.drawBitmap(borderBitmap, new Rect(0, 0, borderBitmap.getWidth(), borderBitmap.getHeight()),
					rect, bitmapPaint);
		} else {
			strokePaint.setColor(borderColor);
			// setColor also sets the colour's alpha, so the fade can only lower it: a colour with
			// alpha 128 stays at 128 or below.
			strokePaint.setAlpha(Math.min(alpha, android.graphics.Color.alpha(borderColor)));
			strokePaint.setStrokeWidth(borderWidth);
			// A stroke is centred on its path, so insetting by half the width keeps it inside the
			// view. A width of 5 puts the edges at 2.5.
			float inset = borderWidth / 2f;
			RectF r = new RectF(inset, inset, w - inset, h - inset);
			if (circle) {
				canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f - inset, strokePaint);
			} else if ((roundCorner || fillet) && radius > 0) {
				canvas.drawRoundRect(r, radius, radius, strokePaint);
			} else {
				canvas.drawRect(r, strokePaint);
			}
		}
	}
}
