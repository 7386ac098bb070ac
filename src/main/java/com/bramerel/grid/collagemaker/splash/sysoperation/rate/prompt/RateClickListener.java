/*
 * Dialog listener that keeps rating-prompt state in the private "apprate_prefs" preferences, which
 * hold the first-launch time, a launch count and a dont_show_again flag. Cancelling the dialog or
 * pressing the neutral button restarts the wait by storing the current time and a count of zero.
 * The positive and negative buttons set dont_show_again, and positive also tries to open the app's
 * Play Store page. openMarket does the same as the positive button without touching any dialog.
 */
package com.bramerel.grid.collagemaker.splash.sysoperation.rate.prompt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

public class RateClickListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {

    private Activity activity = null;
    private String title = null;
    private String message = null;
    private String positiveText = null;
    private String negativeText = null;

    private DialogInterface.OnClickListener callback = null;
    private SharedPreferences prefs = null;
    private AlertDialog.Builder dialogBuilder = null;

    private long firstLaunchDate = 0L;
    private long launchCount = 0L;

    private boolean enabled = true;

    public RateClickListener(Activity caller) {
        this.activity = caller;
        this.prefs = activity.getSharedPreferences("apprate_prefs", 0);

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("date_firstlaunch", System.currentTimeMillis());
        editor.putLong("launch_count", 0);
        // commit writes synchronously, so the reset is stored before onCancel returns.
        editor.commit();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = prefs.edit();
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                try {
                    // The market URI needs an app that can handle it. Without one,
                    // ActivityNotFoundException is caught and a toast is shown, and the flag below
                    // is still saved.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(activity, "No Play Store installed on device", Toast.LENGTH_SHORT).show();
                }
                editor.putBoolean("dont_show_again", true);
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                editor.putLong("date_firstlaunch", System.currentTimeMillis());
                editor.putLong("launch_count", 0);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                editor.putBoolean("dont_show_again", true);
                break;
        }
        // All branches share this one commit, so any other value of which commits an empty edit.
        editor.commit();
        dialog.dismiss();

        // The optional callback runs only after the prefs are saved and the dialog is dismissed,
        // and it gets the same dialog and button.
        if (callback != null) callback.onClick(dialog, which);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public void openMarket() {
        SharedPreferences.Editor editor = prefs.edit();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(activity, "No Play Store installed on device", Toast.LENGTH_SHORT).show();
        }
        editor.putBoolean("dont_show_again", true);
        editor.commit();
    }
}
