/*
 * Shows a bar of five tappable items and turns each tap into one integer callback (0 reset, 1
 * scale, 2 blur, 3 gradient, 4 shadow) on the listener last set. It also exposes a blur preview
 * image and an add marker whose visibility callers toggle.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.view.image.StBorderImageView;
import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;

public class PlusCommonBarView extends RelativeLayout {
	/**
	 * Public and unguarded; clicks read it at tap time, so replacing or clearing it takes effect
	 * on the next tap.
	 */
	public CommonClickListener clickListener;
	private View resetView;
	private View scaleView;
	private View blurView;
	private View gradientView;
	private View shadowView;
	private View imgAddView;
	private StBorderImageView blurImageView;

	public interface CommonClickListener {
		void onCommonClick(int position);
	}

	public PlusCommonBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PlusCommonBarView(Context context) {
		super(context);
		initView(context);
	}

	public void setOnCommonClickedListener(CommonClickListener listener) {
		clickListener = listener;
	}

	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// Attaches the inflated children to this view, which is why findViewById on this works
		// right after.
		inflater.inflate(R.layout.sl_collage_view_template_common_plus, this, true);
		resetView = this.findViewById(R.id.item_reset);
		bindClick(resetView, 0);
		scaleView = this.findViewById(R.id.item_scale);
		bindClick(scaleView, 1);
		blurView = this.findViewById(R.id.item_blur);
		bindClick(blurView, 2);
		gradientView = this.findViewById(R.id.item_gradient);
		bindClick(gradientView, 3);
		shadowView = this.findViewById(R.id.item_shadow);
		bindClick(shadowView, 4);
		blurImageView = (StBorderImageView)findViewById(R.id.img_blur);
		imgAddView = findViewById(R.id.img_add);
	}

	/**
	 * The position is captured per view, so the index sent is fixed by the order of bindClick
	 * calls in initView, not by layout order.
	 */
	private void bindClick(View view, final int position) {
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.onCommonClick(position);
				}
			}

		});
	}
	public void setBlurImage(Bitmap bmp){
		blurImageView.setImageBitmap(bmp);
	}
	public void setImgAddVisible(boolean show){
		// Hiding uses INVISIBLE rather than GONE, so the marker keeps its space and the layout
		// does not shift.
		if(show)
			imgAddView.setVisibility(VISIBLE);
		else
			imgAddView.setVisibility(INVISIBLE);
	}
}
