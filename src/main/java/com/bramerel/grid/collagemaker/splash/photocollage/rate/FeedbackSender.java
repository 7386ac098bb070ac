package com.bramerel.grid.collagemaker.splash.photocollage.rate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.app.AppInfoUtil;

/**
 * Opens the user's mail app with a feedback message about this app (name and version in the
 * subject).
 */
public class FeedbackSender {
    private final Activity activity;

    public FeedbackSender(Activity activity) {
        this.activity = activity;
    }

    public void send() {
        // SENDTO with a bare "mailto:" matches only mail apps. No recipient is set, so the user
        // fills it in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " "
                + AppInfoUtil.getVersionName(activity) + " feedback");
        // With no mail app the feedback is dropped without any message to the user.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No mail app available on this device.
        }
    }
}
