/*
 * Draws an ImageView's content and, when showBorder is set, a stroked rectangle over it in
 * borderColor at borderWidth.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.view.custome;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PlusBorderImageView extends ImageView {

	int borderColor = Color.GRAY;

	float borderWidth = 2;

	Paint borderPaint = new Paint();

	RectF borderRect = new RectF();

	boolean showBorder = false;

	public PlusBorderImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PlusBorderImageView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Does not invalidate, so the change appears only on the next redraw.
	 */
	public void setShowBorder( boolean showBorder ) {
		this.showBorder= showBorder;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(showBorder) {
			borderRect.left = 0;
			borderRect.top = 0;
			// The far edges sit borderWidth in from the view size: a 100 by 80 view with width 2
			// gets a rectangle from 0,0 to 98,78.
			borderRect.right = getWidth() - borderWidth;
			borderRect.bottom = getHeight() - borderWidth;
			borderPaint.setColor(borderColor);
			borderPaint.setStyle(Paint.Style.STROKE);
			borderPaint.setStrokeWidth(borderWidth);
			canvas.drawRect(borderRect, borderPaint);
		}
	}

}
