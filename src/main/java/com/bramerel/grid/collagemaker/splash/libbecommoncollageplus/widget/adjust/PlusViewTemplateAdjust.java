/*
 * Adjust sub toolbar with seek bars for inner border, corner radius and outer border, plus a
 * shadow toggle, all applied live to the template view. setTemplateView loads the view's current
 * values into the bars and keeps them, with the shadow setting, as a snapshot. canClose writes
 * that snapshot back, so closing undoes edits while confirming keeps them. Shadow state is held in
 * CollageSettings and mirrored onto the view. An optional value label fades in during a drag and
 * shows the progress.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.adjust;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.CollageSettings;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.PlusSubToolbarBase;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.view.PlusTemplateView;
import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class PlusViewTemplateAdjust extends PlusSubToolbarBase implements SeekBar.OnSeekBarChangeListener {

	/**
	 * Fade time for the value label, in milliseconds.
	 */
	private int animDuration = 300;
	private ImageView shadowImage;
	TextView shadowText;
	private View shadowLayout;
	/**
	 * Snapshot taken in setTemplateView and restored by canClose.
	 */
	private int cornerProgress;
	private int innerProgress;
	private int outerProgress;

	private boolean shadowOn;
	private SeekBar cornerSeek;
	private SeekBar innerSeek;
	private SeekBar outerSeek;
	private TextView valueText;

	public PlusViewTemplateAdjust(Context context) {
		super(context);
	}

	public PlusViewTemplateAdjust(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void fillContent(ViewGroup content) {
		// Inflated without a parent and added to the content container at the end.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.sl_common_collage_view_template_adjust2_plus, null, false);
		innerSeek = (SeekBar) view.findViewById(R.id.seekbar_inner);
		innerSeek.setOnSeekBarChangeListener(this);
		cornerSeek = (SeekBar) view.findViewById(R.id.seekbar_corner);
		cornerSeek.setOnSeekBarChangeListener(this);
		outerSeek = (SeekBar) view.findViewById(R.id.seekbar_outer);
		outerSeek.setOnSeekBarChangeListener(this);

		shadowLayout = view.findViewById(R.id.ly_shadow);
		shadowImage = (ImageView) view.findViewById(R.id.img_shadow);
		shadowText = (TextView) view.findViewById(R.id.txt_shadow);
		shadowLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips the global shadow setting, then updates the icon, the text color and the
				// view from the new value.
				if(templateView != null){
					CollageSettings.setShadowEnabled(!CollageSettings.isShadowEnabled());
					shadowImage.setSelected(CollageSettings.isShadowEnabled());
					shadowText.setTextColor(getResources().getColor(CollageSettings.isShadowEnabled() ? R.color.colorAccent : R.color.app_main_color));
					templateView.setShadow(CollageSettings.isShadowEnabled());
				}

			}
		});

		content.addView(view);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (templateView != null) {
			if (valueText != null) {
				valueText.setText(String.valueOf(progress));
			}

			if (seekBar == innerSeek) {
				// Inner width is twice the progress, matching the halving in setTemplateView;
				// progress 5 sets width 10. Rotation is reapplied at its current value afterward.
				templateView.setBorderWidth(progress, progress * 2, -1);
				templateView.setRotationDegree(templateView.getRotaitonDegree());
			} else if (seekBar == cornerSeek) {

				// The bar works in dp and the view in pixels; setTemplateView converts back with
				// pxToDp.
				int radius = ScreenUtils.dpToPx(getContext(), progress);
				templateView.setRadius(radius);

			} else if (seekBar == outerSeek) {
				// Same doubling for the outer width, followed by a refresh before the rotation is
				// reapplied.
				templateView.setBorderWidth(progress, -1, progress * 2);
				templateView.refreshViews();
				templateView.setRotationDegree(templateView.getRotaitonDegree());
			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		if (valueText != null) {
			AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
			alphaAnimation.setDuration(animDuration);
			valueText.setVisibility(View.VISIBLE);
			valueText.startAnimation(alphaAnimation);
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (valueText != null) {
			AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
			alphaAnimation.setDuration(animDuration);
			valueText.startAnimation(alphaAnimation);
			// The label is made invisible at once while its fade-out plays.
			valueText.setVisibility(View.INVISIBLE);
		}
	}

	public void setShowValue(TextView textView) {
		this.valueText = textView;
	}

	@Override
	public PlusSubToolbarBase setTemplateView(PlusTemplateView templateView) {
		// The view is stored first so the progress callbacks fired by the setProgress calls below
		// apply to it.
		super.setTemplateView(templateView);

		if (templateView != null) {
			cornerProgress = ScreenUtils.pxToDp(getContext(), templateView.getRadius());
			cornerSeek.setProgress(cornerProgress);
			// Halved and truncated; an inner width of 11 gives progress 5, which restores as 10.
			innerProgress = (int) (templateView.getInnerWidth() / 2f);
			innerSeek.setProgress(innerProgress);

			outerProgress = (int) ((templateView.getOuterWidth() / 2f));
			outerSeek.setProgress(outerProgress);

			shadowOn = CollageSettings.isShadowEnabled();
			shadowImage.setSelected(shadowOn);
		}

		return this;
	}

	@Override
	public void reset() {
		super.reset();
		templateView = null;
		// The value label must be set again through setShowValue for each use.
		valueText = null;
	}

	@Override
	protected String getTitle() {
		// Reached from the base constructor during inflation, so the context check falls back to
		// the base title.
		return getContext() == null ? super.getTitle() : getContext().getResources().getString(R.string.common_adjust);
	}

	// Restores the values that were active when the template view was set
	@Override
	protected boolean canClose() {
		// Reapplies the snapshot in the same order as the live seek bar handlers, then restores
		// the shadow setting, before allowing the close.
		if (templateView != null) {
			templateView.setBorderWidth(innerProgress, innerProgress * 2, -1);
			templateView.setRotationDegree(templateView.getRotaitonDegree());

			int radius = ScreenUtils.dpToPx(getContext(), cornerProgress);
			templateView.setRadius(radius);

			templateView.setBorderWidth(outerProgress, -1, outerProgress * 2);
			templateView.refreshViews();
			templateView.setRotationDegree(templateView.getRotaitonDegree());

			if (templateView != null) {
				CollageSettings.setShadowEnabled(shadowOn);
				shadowImage.setSelected(CollageSettings.isShadowEnabled());
				shadowText.setTextColor(getResources().getColor(CollageSettings.isShadowEnabled() ? R.color.colorAccent : R.color.app_main_color));
				templateView.setShadow(CollageSettings.isShadowEnabled());
			}
		}

		return super.canClose();
	}
}
