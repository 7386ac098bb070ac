/*
 * Draws a held bitmap, when one is present and not recycled, stretched into the rectangle from the
 * top-left corner to the public width and height. Getters expose that bitmap and a frame resource.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource.FrameResource;

public class PlusFramesViewProcess extends View {
	public int width, height;
	private Bitmap bitmap = null;
	@SuppressWarnings("unused")
	private boolean ready = false;
	Paint paint = new Paint();
	Matrix matrix = new Matrix();
	private Context context;
	private FrameResource currentRes;
	public PlusFramesViewProcess(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bitmap != null && !bitmap.isRecycled()) {
			// A zero height falls back to the width, so width 500 with height 0 draws into a 500
			// by 500 square.
			if (height == 0)
				height = width;
			Rect r = new Rect(0, 0, width, height);
			canvas.drawBitmap(bitmap, null, r, paint);
		}
	}

	public FrameResource getCurrentRes() {
		return currentRes;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}


}
