/*
 * Dialog that shows an animated spinner and an optional message, using the sl_mw_progress_custom
 * layout and the Custom_Progress theme. create builds and sets it up: it hides the message view
 * for null or empty text, centers the window and applies a light dim. The spinner starts once the
 * window gains focus.
 */
package com.bramerel.grid.collagemaker.splash.sysutillib.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.teldaria.sysutillib.R;

public class CustomProgressDialog extends Dialog {

	public CustomProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	// 在onWindowFocusChanged中开始动画播放
	public void onWindowFocusChanged(boolean hasFocus) {
		// An AnimationDrawable cannot start before its window is attached, so the start waits for
		// a focus change. The spinnerImageView background must be an AnimationDrawable, or the
		// cast throws.
		ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
		AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
		spinner.start();
	}

	public static CustomProgressDialog create(Context context, CharSequence message, boolean cancelable,
	                                          OnCancelListener cancelListener) {
		CustomProgressDialog dialog = new CustomProgressDialog(context, R.style.Custom_Progress);
		dialog.setTitle("");
		dialog.setContentView(R.layout.sl_mw_progress_custom);
		// For example, a message of "" hides the message view instead of leaving an empty line.
		if (message == null || message.length() == 0) {
			dialog.findViewById(R.id.message).setVisibility(View.GONE);
		} else {
			TextView txt = (TextView) dialog.findViewById(R.id.message);
			txt.setText(message);
		}
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// dimAmount runs from 0 (no dimming) to 1 (fully dark), so 0.2 only lightly darkens what
		// is behind the dialog.
		lp.dimAmount = 0.2f;
		dialog.getWindow().setAttributes(lp);
		return dialog;
	}
}
