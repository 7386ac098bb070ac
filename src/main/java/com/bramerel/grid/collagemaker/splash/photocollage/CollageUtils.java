/*
 * Static helpers shared by the collage screens. Two confirm-before-leaving dialogs finish the
 * given Activity on the positive button. Snackbars get a gradient background and white text before
 * they are shown. A preference record holds the app version name first seen on the device.
 * saveVersionName writes that record through PreferenceUtils only while readSavedVersion still
 * reads it as zero or less, so the first stored value is kept on later launches.
 */
package com.bramerel.grid.collagemaker.splash.photocollage;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.application.CollageFrameApplicationPlus;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class CollageUtils {
    public static boolean isSmallScreen(Context context) {
        if (ScreenUtils.getScreenWidthDp(context) <= 450)
            return false;
        else
            return false;
    }

    /**
     * The positive button dismisses the dialog and then finishes the Activity. The negative button
     * only dismisses, leaving the Activity running.
     */
    public static void showExitDialog(final Activity activity) {
        new android.app.AlertDialog.Builder(activity)
                .setTitle(R.string.com_back_title)
                .setMessage(R.string.com_back_message)
                .setPositiveButton(R.string.com_back_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.com_back_canel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();

    }

    /**
     * Uses the same titles and buttons as showExitDialog. Before finishing, the positive path also
     * checks the application's backAdLoaded flag and backAd. A null application skips that check
     * and just finishes.
     */
    public static void showBackDialog(final Activity activity, final CollageFrameApplicationPlus application) {
        new android.app.AlertDialog.Builder(activity)
                .setTitle(R.string.com_back_title)
                .setMessage(R.string.com_back_message)
                .setPositiveButton(R.string.com_back_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        CollageFrameApplicationPlus plus = application;
                        if (plus != null && plus.backAdLoaded && application.backAd != null)
                            ((ad.display.base.AdShower) null).show(application.backAd);
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.com_back_canel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create()
                .show();
    }

    /**
     * Convenience overload with no callback. Like the other overloads it shows the Snackbar
     * itself, so callers get nothing back to hold or show again.
     */
    public static void showSnackbar(@NonNull View parentLayout, int textResId, int duration) {
        showSnackbar(parentLayout, textResId, duration, null);
    }

    /**
     * Builds the bar from a string resource. The callback is attached only when non-null, and
     * before applyStyle shows the bar.
     */
    public static void showSnackbar(@NonNull View parentLayout, int textResId, int duration, Snackbar.Callback callback) {
        Snackbar snackbar = Snackbar.make(parentLayout, textResId, duration);
        if (callback != null)
            snackbar.setCallback(callback);
        applyStyle(snackbar);
    }

    /**
     * Same as the resource overload, but takes the text directly.
     */
    public static void showSnackbar(@NonNull View parentLayout, @NonNull CharSequence text, int duration, Snackbar.Callback callback) {
        Snackbar snackbar = Snackbar.make(parentLayout, text, duration);
        if (callback != null)
            snackbar.setCallback(callback);
        applyStyle(snackbar);
    }

    /**
     * Restyles the Snackbar's own layout and then shows it, so show must stay last for the styled
     * version to be what appears. The cast relies on getView returning the support library's
     * SnackbarLayout, and the message view is found by the library's snackbar_text id.
     */
    private static void applyStyle(Snackbar snackbar) {
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.setBackgroundResource(R.drawable.sl_bg_gradient_bar);
        ((TextView) snackbarLayout.findViewById(R.id.snackbar_text)).setTextColor(Color.parseColor("#FFFFFF"));
        snackbar.show();
    }

    /**
     * Records the version name only while nothing has been saved yet, i.e. the stored value reads
     * as zero or less; once written, later calls leave it alone. If the package lookup fails, the
     * stack trace is printed and nothing is stored, so the next call tries again.
     */
    public static void saveVersionName(Context context) {
        if (readSavedVersion(context) <= 0) {
            PackageInfo pInfo = null;
            try {
                pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
                PreferenceUtils.putString(context, "first_install", "version_name", pInfo.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * A missing or empty preference gives 0.0f, which saveVersionName treats as not yet saved.
     * Otherwise the stored name is parsed as a float, e.g. "2.5" gives 2.5f.
     */
    public static float readSavedVersion(Context context) {
        String versionName = PreferenceUtils.getString(context, "first_install", "version_name");
        if (TextUtils.isEmpty(versionName))
            return 0.0f;
        else return Float.parseFloat(versionName);
    }

}
