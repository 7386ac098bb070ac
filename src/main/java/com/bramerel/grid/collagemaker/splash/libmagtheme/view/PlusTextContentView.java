/*
 * Custom view that draws one line of text inside a given rectangle, with colour, size, stroke
 * width, alignment, optional shadow and typeface set through setters. It can also render the same
 * drawing into a bitmap at a scale factor. onDraw and renderBitmap both go through drawText, which
 * multiplies the rectangle, text size and shadow values by the scale, so an enlarged export keeps
 * the on-screen layout.
 */
package com.bramerel.grid.collagemaker.splash.libmagtheme.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class PlusTextContentView extends View {

	private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Rect viewRect = new Rect();
	private String textString = "";
	private int textColor = Color.WHITE;
	private float textSize = 15;
	int strokeWidth = 0;
	Paint.Align textAlign = Paint.Align.CENTER;
	/**
	 * Defaults to 0, so setTextString cuts any text to an empty string until setTextMaxLength sets
	 * a larger limit.
	 */
	int maxLength = 0;


	boolean shadowEnabled = false;
	int shadowColor = Color.WHITE;
	float shadowDx = 0;
	float shadowDy = 0;
	float shadowRadius = 1f;

	Typeface typeface = Typeface.DEFAULT;

	public PlusTextContentView(Context context, AttributeSet attrs,
							   int defStyleAttr) {
		super(context, attrs, defStyleAttr);

	}

	public PlusTextContentView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public PlusTextContentView(Context context) {
		super(context);
	}

	public void setViewRect(Rect rect) {
		viewRect = rect;
		invalidate();
	}

	public void setTextString(String string) {
		textString = string;
		// Truncates to maxLength characters, so with a limit of 5, "Hello world" becomes "Hello";
		// a null string throws here.
		if(textString.length() > maxLength){
			textString = textString.substring(0,maxLength);
		}
		invalidate();
	}

	public void setTextColor(int color) {
		textColor = color;
		invalidate();
	}

	public void setTextSize(float f) {
		textSize = f;
		invalidate();
	}

	public void setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
		invalidate();
	}

	/**
	 * Unlike most setters, this one and setTextMaxLength do not invalidate, so the change shows
	 * only on the next redraw or on a later text update.
	 */
	public void setmAlign(Paint.Align mAlign) {
		this.textAlign = mAlign;
	}

	public void setTextMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public void setIsShadow(boolean isShadow){
		this.shadowEnabled = isShadow;
		invalidate();
	}

	public void setShadowColor(int shadowColor) {
		this.shadowColor = shadowColor;
		invalidate();
	}

	public void setShadowOffset(float dx,float dy) {
		this.shadowDx = dx;
		this.shadowDy = dy;
		invalidate();
	}

	public void setShadowRadius(float shadowRadius) {
		this.shadowRadius = shadowRadius;
		invalidate();
	}

	public void setTypeface(Typeface typeface){
		this.typeface = typeface;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		drawText(canvas, 1f);
		super.onDraw(canvas);
	}

	protected void drawText(Canvas canvas, float scale) {
		// Reset first because the paint is reused between calls and the shadow layer is only added
		// when enabled.
		textPaint.reset();
		textPaint.setTypeface(typeface);
		textPaint.setStrokeWidth(strokeWidth);
		textPaint.setTextSize(textSize * scale);
		textPaint.setColor(Color.TRANSPARENT);
		Rect rect = new Rect();
		// Scaled corners are rounded to the nearest pixel; left 7 at scale 1.5 gives 10.5 + 0.5 =
		// 11.
		rect.left = (int) (viewRect.left * scale + 0.5f);
		rect.top = (int) (viewRect.top * scale + 0.5f);
		rect.right = (int) (viewRect.right * scale + 0.5f);
		rect.bottom = (int) (viewRect.bottom * scale + 0.5f);
		canvas.drawRect(rect, textPaint);
		textPaint.setAntiAlias(true);
		textPaint.setColor(textColor);
		if(shadowEnabled){
			textPaint.setShadowLayer(shadowRadius * scale, shadowDx * scale, shadowDy * scale, shadowColor);
		}
		// Worked example for the baseline below: rect top 0, bottom 100, font top -30, bottom 8
		// gives (100 - 8 - 30) / 2 = 31, so baseline = 0 + 31 + 30 = 61. The glyphs then span 31
		// to 69, leaving 31 pixels of space above and below.
		Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
		// baseline that centres the text vertically inside the rect
		int baseline = rect.top + (rect.bottom - rect.top - fontMetrics.bottom + fontMetrics.top) / 2
				- fontMetrics.top;
		if (textAlign == Paint.Align.CENTER) {
			textPaint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(textString, rect.centerX(), baseline, textPaint);
		} else if (textAlign == Paint.Align.LEFT) {
			textPaint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(textString, (rect.left), baseline, textPaint);
		} else {
			textPaint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(textString, (rect.right), baseline, textPaint);
		}
	}

	/**
	 * The bitmap is the scaled size of viewRect, rounded; a rect that rounds to zero width or
	 * height makes Bitmap.createBitmap throw.
	 */
	public Bitmap renderBitmap(float scale) {
		Bitmap bitmap = Bitmap.createBitmap(
				(int) (viewRect.width() * scale + 0.5f),
				(int) (viewRect.height() * scale + 0.5f), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Drawable background = getBackground();
		// The background drawable draws within its own current bounds.
		if(background != null){
			background.draw(canvas);
		}else{
			canvas.drawColor(Color.TRANSPARENT);
		}
		drawText(canvas, scale);
		return bitmap;
	}
}
