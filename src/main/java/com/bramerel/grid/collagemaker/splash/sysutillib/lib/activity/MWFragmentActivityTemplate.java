/*
 * Base activity that removes the title bar, runs full screen, and manages one waiting dialog held
 * in progressFragment. showProgress first removes any fragment already shown, then builds a new
 * ProgressFragment with the current dialogType and a "processing" title. It shows that fragment
 * under the tag "process". dismissProgress dismisses and removes the fragment and clears the
 * field. Both methods swallow every exception, and both the back key and FinishClickListener
 * finish the activity.
 */
package com.bramerel.grid.collagemaker.splash.sysutillib.lib.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.teldaria.sysutillib.R;

public class MWFragmentActivityTemplate extends FragmentActivity {
	/**
	 * Passed to each new ProgressFragment via setType: 0 picks the stock ProgressDialog and any
	 * other value picks CustomProgressDialog; nothing in this class changes it.
	 */
	private int dialogType = 0;
	protected ProgressFragment progressFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉title,fullscreen
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * 显示等待框
	 */
	public void showProgress() {
		try {
			// An earlier fragment is removed first, so repeated calls replace the dialog rather
			// than stack a second one.
			if (progressFragment != null) {
				FragmentManager fm = getSupportFragmentManager();

				FragmentTransaction ft = fm.beginTransaction();
				if (ft != null) {
					ft.remove(progressFragment);
					ft.addToBackStack(null);
					ft.commit();
				}
				progressFragment = null;
			}
			if (progressFragment == null) {
				progressFragment = new ProgressFragment();
				progressFragment.setType(dialogType);
				Bundle args = new Bundle();
				// ProgressFragment reads this string under PARAM_PROCESS_TITLE as the dialog
				// message.
				args.putString(ProgressFragment.PARAM_PROCESS_TITLE, getResources().getString(R.string.dlg_processing));
				progressFragment.setArguments(args);
			}
			progressFragment.show(getSupportFragmentManager(), "process");
		} catch (Exception e) {
		}
	}

	/**
	 * 取消等待框
	 */
	public void dismissProgress() {
		try {
			if (progressFragment != null) {
				// dismissAllowingStateLoss lets this run even after the activity state has been
				// saved, where a plain dismiss would throw.
				progressFragment.dismissAllowingStateLoss();
				FragmentManager fm = getSupportFragmentManager();

				FragmentTransaction ft = fm.beginTransaction();
				if (progressFragment != null && ft != null) {
					ft.remove(progressFragment);
					ft.addToBackStack(null);
					ft.commit();
				}
				progressFragment = null;
			}
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, and false is returned for every key, so no key is reported
		// as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}

		return false;
	}

	public class FinishClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			finish();
		}

	}
}
