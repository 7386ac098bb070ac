/*
 * An image view that shows bitmaps with rounded corners by wrapping each one in a
 * RoundedBitmapDrawable, with the radius read from XML or set in code.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bramerel.grid.collagemaker.splash.photocollage.R;

public class RoundedCornerImageViewPlus extends AppCompatImageView {

    private float cornerRadius;

    public RoundedCornerImageViewPlus(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedCornerImageViewPlus(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerImageViewPlus, defStyle, 0);
        // Index 0 of the styleable is the corner radius dimension in pixels. A value of 0 means
        // square corners when the attribute is absent.
        cornerRadius = a.getDimension(0, 0);
        a.recycle();
    }

    /**
     * The radius is applied when a bitmap is set, so a change reaches only the next setImageBitmap
     * call; the drawable already shown keeps its radius.
     */
    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        postInvalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        roundedBitmapDrawable.setCornerRadius(cornerRadius);
        setImageDrawable(roundedBitmapDrawable);
    }
}
