/*
 * Shows a caller-supplied view as a panel pinned to the bottom of the screen, full screen width
 * and a fixed height of 150 dp converted to pixels. setPanelView must run before show, because it
 * sizes the window and stores the view; show then slides that view up from below by the panel
 * height before displaying it.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;

import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class BottomSheetDialogPlus extends Dialog {
	
	private Context context;
	private View contentView;
	/**
	 * Panel height in pixels, used both for the window height and as the starting offset of the
	 * slide-in animation.
	 */
	int panelHeight;
	public BottomSheetDialogPlus(@NonNull Context context) {
		super(context, R.style.DialogTheme);
		this.context = context;

		panelHeight = ScreenUtils.dpToPx(this.context, 150);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	public void setPanelView(View view){
		if(view == null) return;
		// A view can have only one parent, so it is detached first; otherwise setContentView would
		// fail.
		if(view.getParent() != null){
			((ViewGroup)view.getParent()).removeView(view);
		}
		contentView = view;
		setContentView(view);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.BOTTOM);
		params.width = ScreenUtils.getScreenWidth(context);
		params.height = panelHeight;
		window.setAttributes(params);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
	}
	
	@Override public void show() {
		if(contentView!=null) {
			// Starts panelHeight pixels down and ends at the view's own position over 300 ms, so
			// the panel rises from below the bottom edge.
			TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, panelHeight, 0);
			translateAnimation.setDuration(300);
			contentView.setAnimation(translateAnimation);
			translateAnimation.start();
		}
		super.show();
	}
}
