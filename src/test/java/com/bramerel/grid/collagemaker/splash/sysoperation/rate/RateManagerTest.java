/*
 * Drives the two rating prompts over a plain activity and checks what each button writes to shared
 * preferences and what it starts. The RateManager dialog steps through screens inside one dialog:
 * the first press changes its tip and labels and records liked or notLiked in the "rate" file as
 * the string "true"; the second press either opens the store page and records rated, or records
 * feedbacked, shows the interstitial and closes. RateClickListener is attached to an ordinary
 * AlertDialog and works on the apprate_prefs file: Later resets launch_count, Rate sets
 * dont_show_again and opens the store page.
 */
package com.bramerel.grid.collagemaker.splash.sysoperation.rate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.sysoperation.R;
import com.bramerel.grid.collagemaker.splash.sysoperation.ad.InterstitialAdLoader;
import com.bramerel.grid.collagemaker.splash.sysoperation.rate.prompt.RateClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RateManagerTest {

    private static String text(Dialog dialog, int id) {
        // Throws ClassCastException if the id is not a TextView and NullPointerException if the
        // dialog lacks it.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void likeThenRateOpensTheMarketAndRemembersIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RateManager.showRateDialog(activity, true, new InterstitialAdLoader());
        // The dialog is read only after idling the main looper, since showing it may be posted.
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.rate_like), text(dialog, R.id.tips));

        dialog.findViewById(R.id.rightbutton).performClick();   // "I like it"
        assertEquals(activity.getString(R.string.rate_5stars), text(dialog, R.id.tips));
        assertEquals(activity.getString(R.string.rate_5stars_right), text(dialog, R.id.rightbuttonText));
        SharedPreferences prefs = activity.getSharedPreferences("rate", 0);
        assertEquals("true", prefs.getString("liked", null));
        // After the first press the same dialog stays open with new text; only the second press
        // closes it.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.rightbutton).performClick();   // "Rate"
        shadowOf(getMainLooper()).idle();
        assertEquals("true", prefs.getString("rated", null));
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The store link is built from the activity's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dislikeLeadsToSuggestAndFeedbackClosesTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] adShown = {false};
        // The anonymous loader overrides show only to record that it ran.
        RateManager.showRateDialog(activity, false, new InterstitialAdLoader() {
            @Override
            public void show() {
                adShown[0] = true;
            }
        });
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.leftbutton).performClick();    // "I don't like it"
        assertEquals(activity.getString(R.string.rate_suggest), text(dialog, R.id.tips));
        SharedPreferences prefs = activity.getSharedPreferences("rate", 0);
        assertEquals("true", prefs.getString("notLiked", null));

        dialog.findViewById(R.id.rightbutton).performClick();   // "Feedback"
        shadowOf(getMainLooper()).idle();
        assertEquals("true", prefs.getString("feedbacked", null));
        assertTrue(adShown[0]);
        assertFalse(dialog.isShowing());
        // Feedback must not mark the app as rated.
        assertNull(prefs.getString("rated", null));
    }

    @Test
    public void promptButtonsKeepTheirPreferences() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RateClickListener listener = new RateClickListener(activity);
        // One listener is attached to both buttons and to cancel.
        AlertDialog prompt = new AlertDialog.Builder(activity)
                .setMessage("Rate us")
                .setPositiveButton("Rate", listener)
                .setNeutralButton("Later", listener)
                .setOnCancelListener(listener)
                .show();
        SharedPreferences prefs = activity.getSharedPreferences("apprate_prefs", 0);
        // launch_count is set to 5 before the press so the reset to 0 shows; commit writes
        // synchronously, so the value is in place before the click.
        prefs.edit().putLong("launch_count", 5).commit();

        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0L, prefs.getLong("launch_count", -1));
        // Later must reset the count without setting dont_show_again.
        assertFalse(prefs.getBoolean("dont_show_again", false));
        assertFalse(prompt.isShowing());

        // The dismissed dialog is shown again and reused for the Rate button.
        prompt.show();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(prefs.getBoolean("dont_show_again", false));
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
