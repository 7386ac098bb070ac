/*
 * Dialog fragment that builds the waiting dialog from its arguments. The message comes from the
 * "text" argument, and type picks a stock ProgressDialog for 0 or CustomProgressDialog for any
 * other value. The two show overrides only delegate to DialogFragment.
 */
package com.bramerel.grid.collagemaker.splash.sysutillib.lib.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.dialog.CustomProgressDialog;

public class ProgressFragment extends DialogFragment {
	int type = 0;

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle bundle = getArguments();

		// Arguments must be set before the dialog is created, or bundle is null here;
		// MWFragmentActivityTemplate sets them in showProgress.
		String msg = bundle.getString(PARAM_PROCESS_TITLE);
		Dialog dialog = null;
		if (type == 0) {
			dialog = new ProgressDialog(getActivity());
			((ProgressDialog) dialog).setMessage(msg);
		} else {
			dialog = CustomProgressDialog.create(getContext(), msg, false, null);
		}

		// Touches outside the dialog do not close it.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	public final static String PARAM_PROCESS_TITLE = "text";

	@Override
	public void show(FragmentManager manager, String tag) {
		super.show(manager, tag);
	}

	@Override
	public int show(FragmentTransaction transaction, String tag) {
		return super.show(transaction, tag);
	}

}
