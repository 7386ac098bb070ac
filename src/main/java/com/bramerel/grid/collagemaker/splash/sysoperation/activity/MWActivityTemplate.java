/*
 * Base activity that, once the parent onCreate has run, calls the subclass's setupViews and then
 * checkBottomLayout, so the subclass's views exist before getBottomLayout is asked for its layout,
 * which may be null.
 */
package com.bramerel.grid.collagemaker.splash.sysoperation.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.activity.MWFragmentActivityTemplate;

public abstract class MWActivityTemplate extends MWFragmentActivityTemplate {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setupViews();
		checkBottomLayout();
	}

	protected abstract void setupViews();
	protected abstract LinearLayout getBottomLayout();

	protected void checkBottomLayout() {
		LinearLayout bottomLayout = getBottomLayout();
		if (bottomLayout == null) return;
	}

}
