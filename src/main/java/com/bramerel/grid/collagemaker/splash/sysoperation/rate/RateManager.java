/*
 * Keeps at most one rate dialog at a time in a static field and records each user choice as the
 * string "true" under its own key in the "rate" preference group. The rated, feedback and later
 * choices also close the pending dialog, after opening the store page or showing the given loader,
 * while liked and not-liked only store their flag.
 */
package com.bramerel.grid.collagemaker.splash.sysoperation.rate;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysoperation.ad.InterstitialAdLoader;
import com.bramerel.grid.collagemaker.splash.sysoperation.rate.dialog.RateDialog;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.market.MarketUtil;

public class RateManager {

	private static int launchLimit = 5;

	/**
	 * Shared across all callers; cancelPending closes it and resets it to null, so a second call
	 * finds null and does nothing.
	 */
	private static RateDialog pendingDialog = null;

	public static void cancelPending() {
		if (pendingDialog != null) pendingDialog.cancel();
		pendingDialog = null;
	}

	/**
	 * Shows the rate dialog on its Like stage as the pending dialog, closing any earlier one.
	 */
	public static void showRateDialog(Context context, boolean fiveStarsPrompt, InterstitialAdLoader rateListener) {
		cancelPending();
		pendingDialog = new RateDialog(context, fiveStarsPrompt, rateListener);
		pendingDialog.show();
	}

	public static void markLiked(Context context) {
		PreferenceUtils.saveValue(context, "rate", "liked", "true");
	}

	public static void markNotLiked(Context context) {
		PreferenceUtils.saveValue(context, "rate", "notLiked", "true");
	}

	public static void markRated(Context context) {
		PreferenceUtils.saveValue(context, "rate", "rated", "true");
		MarketUtil.openMarket(context, context.getPackageName());
		cancelPending();
	}

	public static void markFeedbacked(Context context, InterstitialAdLoader rateListener) {
		PreferenceUtils.saveValue(context, "rate", "feedbacked", "true");
		// rateListener must not be null, or this throws before the dialog is closed.
		rateListener.show();
		cancelPending();
	}

	public static void markLater(Context context){
		PreferenceUtils.saveValue(context, "rate", "latered", "true");
		cancelPending();
	}

}
