/*
 * Single-photo toolbar that inflates its layout and wires back, filter, rotate, horizontal-flip
 * and vertical-flip buttons to the matching OnSinglePhotoViewListener callbacks. It also shows a
 * background image loaded from assets. Each click reads the listener at that moment, so it can be
 * set after construction, and clicks are ignored while it is null. clearBackground detaches and
 * recycles the background bitmap.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.single;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bramerel.grid.collagemaker.splash.photocollage.libcommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

public class PlusCommon_Collage_SinglePhotoView extends RelativeLayout {
	// callback when rotate, vertical flip, horizontal flip
	public interface OnSinglePhotoViewListener{
		/**
		 * Each method fires from exactly one button, with no arguments; the view does no rotating
		 * or flipping itself.
		 */
		void onBackClick();
		void onRotateClick();
		void onHFlipClick();
		void onVFlipClick();
		void onFilterClick();
	}

	private OnSinglePhotoViewListener viewListener;

	public void setOnSinglePhotViewListener(OnSinglePhotoViewListener listener)
	{
		viewListener = listener;
	}

	public PlusCommon_Collage_SinglePhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private ImageView backgroundImage;
	private View backButton;
	private View filterButton;
	private View rotateButton;
	private View hFlipButton;
	private View vFlipButton;
	private void initViews(Context context)
	{
		((LayoutInflater)getContext().getSystemService("layout_inflater")).inflate(R.layout.sl_common_collage_singlephoto_plus, this, true);
		backgroundImage = (ImageView)findViewById(R.id.img_bg);
		backButton = findViewById(R.id.ly_back);
		backButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(viewListener != null) viewListener.onBackClick();
			}
		});
		filterButton = findViewById(R.id.ly_filter);
		filterButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view)
			{
				if(viewListener != null) viewListener.onFilterClick();
			}
		});
		rotateButton = findViewById(R.id.ly_rotate);
		rotateButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(viewListener != null) viewListener.onRotateClick();
			}
		});
		hFlipButton = findViewById(R.id.ly_hflip);
		hFlipButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(viewListener != null) viewListener.onHFlipClick();
			}
		});
		vFlipButton = findViewById(R.id.ly_vflip);
		vFlipButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(viewListener != null) viewListener.onVFlipClick();
			}
		});
		// The image view is cleared before any old bitmap is recycled, so it never holds a
		// recycled bitmap.
		backgroundImage.setImageBitmap(null);
		if(backgroundBitmap != null && !backgroundBitmap.isRecycled())
		{
			backgroundBitmap.recycle();
		}
		backgroundBitmap = null;
		// The new bitmap is kept in backgroundBitmap so clearBackground can recycle it later.
		backgroundBitmap =
						BitmapLoader.loadBitmap(getResources(),"photoselector/img_photoselector_common_top_bg.png",4);
		backgroundImage.setImageBitmap(backgroundBitmap);
	}

	private Bitmap backgroundBitmap;

	public void clearBackground()
	{
		// Unsetting the image first keeps the view from drawing a recycled bitmap; a second call
		// finds the field null and recycles nothing.
		backgroundImage.setImageBitmap(null);
		if(backgroundBitmap != null && !backgroundBitmap.isRecycled())
		{
			backgroundBitmap.recycle();
		}
		backgroundBitmap = null;
	}
}
