/*
 * Skips the whole ImageView draw when the drawable is a BitmapDrawable whose bitmap has been
 * recycled, because drawing a recycled bitmap throws. Any other drawable draws normally.
 */
package com.bramerel.grid.collagemaker.splash.sysutillib.lib.view.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that draws nothing, instead of crashing, while its bitmap has been recycled elsewhere.
 */
public class StIgnoreRecycleImageView extends ImageView {

	public StIgnoreRecycleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable d = getDrawable();
		if (d instanceof BitmapDrawable) {
			BitmapDrawable bd = (BitmapDrawable) d;
			// A null bitmap is not skipped and goes on to the normal draw.
			if (bd.getBitmap() != null && bd.getBitmap().isRecycled()) {
				return;
			}
		}
		super.onDraw(canvas);
	}
}
