/*
 * Converts between dp and px using the density of the context's resources, and reports the display
 * size in pixels or dp. The remaining public methods only forward to dip2px, px2dip or
 * getScreenWidth.
 */
package com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen size and dp/px conversion from the context's display metrics.
 */
public class ScreenUtils {

	private static DisplayMetrics metrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	/**
	 * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
	 * 0.5 = 28 px.
	 */
	public static int dip2px(Context context, float dpValue) {
		return (int) (dpValue * metrics(context).density + 0.5f);
	}

	/**
	 * This rounds the same way in reverse: 1080 px at density 2.75 gives 392.7 + 0.5, which
	 * truncates to 393 dp.
	 */
	public static int px2dip(Context context, float pxValue) {
		return (int) (pxValue / metrics(context).density + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		return metrics(context).widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return metrics(context).heightPixels;
	}

	public static int getScreenWidthDp(Context context) {
		return px2dip(context, getScreenWidth(context));
	}

	public static int getScreenHeightDp(Context context) {
		return px2dip(context, getScreenHeight(context));
	}

	/**
	 * sp uses the scaled density, so the result follows the user's font-size setting and is not
	 * rounded.
	 */
	public static float spToPx(Context context, float sp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context));
	}

	/**
	 * Scales a dp height for this screen (dp to px), as the colour galleries size themselves.
	 */
	public static int getScaledHeight(Context context, int height) {
		// The height is read as dp, so this gives the same result as dip2px.
		return dip2px(context, height);
	}

	public static int dpToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int dp2px(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int dipToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int dpFloatToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int pxToDp(Context context, float px) {
		return px2dip(context, px);
	}

	public static int screenWidth(Context context) {
		return getScreenWidth(context);
	}

	public static int getScreenWidthPx(Context context) {
		return getScreenWidth(context);
	}

	public static int screenWidthDp(Context context) {
		return getScreenWidthDp(context);
	}
}
