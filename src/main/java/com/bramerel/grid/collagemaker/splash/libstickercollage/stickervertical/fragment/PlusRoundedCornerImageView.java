/*
 * An image view that shows bitmaps with rounded corners, using a radius read from the layout's
 * cornerRadius attribute or set later in code. setImageBitmap wraps each bitmap in a
 * RoundedBitmapDrawable that uses the radius held at that moment, so a radius set afterwards does
 * not reach a drawable already shown.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bramerel.grid.collagemaker.splash.photocollage.libstickercollage.R;

public class PlusRoundedCornerImageView extends AppCompatImageView {
	/**
	 * Pixel value, since getDimension converts the XML dimension to pixels; 0 when the attribute
	 * is absent, which gives square corners.
	 */
	private float cornerRadius;

	public PlusRoundedCornerImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PlusRoundedCornerImageView(Context context, AttributeSet attrs,
									  int defStyle) {
		super(context, attrs, defStyle);

		// The TypedArray must be recycled after reading, which the next lines do.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlusRoundedCornerImageView, defStyle, 0);
		cornerRadius = typedArray.getDimension(R.styleable.PlusRoundedCornerImageView_cornerRadius, 0);
		typedArray.recycle();
	}

	/**
	 * Stores the radius and schedules a redraw, but the radius reaches the image only through the
	 * next setImageBitmap call.
	 */
	public void setCornerRadius(float cornerRadius) {
		this.cornerRadius = cornerRadius;
		postInvalidate();
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		// Only bitmaps passed through here are rounded; drawables set directly with
		// setImageDrawable are shown unchanged.
		RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
		roundedBitmapDrawable.setCornerRadius(cornerRadius);
		setImageDrawable(roundedBitmapDrawable);
	}

}
