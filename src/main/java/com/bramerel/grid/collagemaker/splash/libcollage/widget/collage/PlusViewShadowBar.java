/*
 * Provides two seek bars, one for shadow color and one for shadow strength, and forwards their
 * changes to a listener as a mode and a progress value: mode 1 for color, 2 for strength. Setters
 * move the bars and keep cached copies of both values.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;

public class PlusViewShadowBar extends RelativeLayout {
	static String TAG = "ViewShadowBarView";
	private SeekBar colorSeekBar, valueSeekBar;
	private View resizeLayout;
	int colorMode = 1;
	int shadowColorValue = 0;
	int shadowValue = 10;
	// set once the user starts dragging; programmatic progress changes are not reported before that
	private boolean userTouching = false;

	public interface ShadowChangeListener {
		public void onShadowChanged(int mode, int value);
	}

	public ShadowChangeListener listener;

	class ShadowSeekBarListener implements SeekBar.OnSeekBarChangeListener {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Once any bar has been touched, userTouching stays true, so later setProgress calls
			// from the setters are also reported, not only drags. The fromUser flag is not
			// consulted.
			if (listener != null && userTouching) {
				if (seekBar == colorSeekBar) {
					listener.onShadowChanged(1, progress);
					// The cached values are updated here only when a change is reported; the
					// setters are the only other place they change.
					shadowColorValue = progress;
				} else if (seekBar == valueSeekBar) {
					listener.onShadowChanged(2, progress);
					shadowValue = progress;
				}

			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			userTouching = true;
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}

	}

	public PlusViewShadowBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.sl_collage_view_shadow_bar_plus, this, true);

		resizeLayout = findViewById(R.id.layout_resize);
		resizeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.v(TAG, "resize_function_layout");
			}
		});
		colorSeekBar = (SeekBar) findViewById(R.id.seekbarcolor);
		colorSeekBar.setOnSeekBarChangeListener(new ShadowSeekBarListener());
		valueSeekBar = (SeekBar) findViewById(R.id.seekbarvalue);
		valueSeekBar.setOnSeekBarChangeListener(new ShadowSeekBarListener());
	}

	/**
	 * setProgress triggers onProgressChanged. Before the first touch the listener is not notified;
	 * after it, the listener receives mode 1 with this value.
	 */
	public void setShadowColorValue(int value) {
		shadowColorValue = value;
		colorSeekBar.setProgress(value);
	}

	public void setShadowValue(int value) {
		shadowValue = value;
		valueSeekBar.setProgress(value);
	}

	/**
	 * Only the strength bar is enabled or disabled; the color bar stays active. A null Boolean
	 * fails on unboxing.
	 */
	public void setEnable(Boolean b) {
		valueSeekBar.setEnabled(b);
	}

	public void setOnSeekBarChangeListener(
			ShadowChangeListener listener) {
		this.listener = listener;
	}

}
