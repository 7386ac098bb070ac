/*
 * Checks HomeActivityPlus's main buttons and its back handling. Each button's click must start its
 * screen for request code 1, carrying the extras that screen reads. Back must finish the activity
 * only when pressed again while the exit hint is still on screen. tap removes each start from both
 * of the shadow's queues, so a later getNextStartedActivity sees only later starts. findText
 * searches the view tree by exact text and is package-visible for reuse.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.hometask;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.SinglePhotoSelectorActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.common.MyPhotoSelectActivityPlus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityPlusTest {

    /** Taps the view and returns what it started, checking it went out for a result. */
    public static Intent tap(HomeActivityPlus home, int id, int requestCode) {
        // The start is read right after the click. If the handler did not record one, started is
        // null and reading requestCode below throws.
        home.findViewById(id).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // the start is also listed among the plain starts; taken here, it is not found later as the
        // next screen some other activity opens
        shadowOf(home).getNextStartedActivity();
        // In the test below every button is expected to start its screen with request code 1.
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    @Test
    public void eachMainButtonOpensItsTaskWithTheExtrasItsScreenReads() {
        // setup brings the activity to resumed, so its views are inflated and their click
        // listeners are set before any tap.
        HomeActivityPlus home = Robolectric.buildActivity(HomeActivityPlus.class).setup().get();

        Intent collage = tap(home, R.id.collage, 1);
        assertEquals(MyPhotoSelectActivityPlus.class.getName(), collage.getComponent().getClassName());
        // Collage allows 15 picks and scrapbook 9. The default of 0 makes a missing max_select_num
        // extra fail rather than pass.
        assertEquals(15, collage.getIntExtra("max_select_num", 0));
        assertEquals("collage", collage.getStringExtra("EXTRA_TASK"));

        Intent scrapbook = tap(home, R.id.scrapbook, 1);
        assertEquals(MyPhotoSelectActivityPlus.class.getName(), scrapbook.getComponent().getClassName());
        assertEquals(9, scrapbook.getIntExtra("max_select_num", 0));
        assertEquals("scrapbook", scrapbook.getStringExtra("EXTRA_TASK"));

        Intent single = tap(home, R.id.single, 1);
        assertEquals(SinglePhotoSelectorActivityPlus.class.getName(), single.getComponent().getClassName());
        assertFalse(single.hasExtra("function"));   // the picker's default: the square editor

        Intent splash = tap(home, R.id.splash, 1);
        assertEquals(SinglePhotoSelectorActivityPlus.class.getName(), splash.getComponent().getClassName());
        // Splash passes function 6 to the same picker that single opens without the extra. The
        // default of 0 makes a missing extra fail.
        assertEquals(6, splash.getIntExtra("function", 0));

        Intent template = tap(home, R.id.template, 1);
        assertEquals("com.bramerel.grid.collagemaker.splash.photocollage.material.ui.MagMaterialLibPlus",
                template.getComponent().getClassName());

        Intent sticker = tap(home, R.id.market, 1);
        assertEquals("com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui.PlusMaterialLibraryActivity",
                sticker.getComponent().getClassName());
        // The sticker library is told it was opened for a result. The false default makes a
        // missing flag fail.
        assertTrue(sticker.getBooleanExtra("for_result", false));

        Intent setting = tap(home, R.id.home_setting, 1);
        assertEquals("com.bramerel.grid.collagemaker.splash.libcmsquare.setting.PlusSettingActivity",
                setting.getComponent().getClassName());

        // pip and filter are opened from the hot groups (HomeDataWiringTest)
    }

    @Test
    public void backTwiceWhileTheHintShowsExits() {
        HomeActivityPlus home = Robolectric.buildActivity(HomeActivityPlus.class).setup().get();

        // The first back press only shows the exit hint, so the activity is not finishing yet.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // isShown also requires every ancestor to be visible, so a hint that is in the tree but
        // hidden fails this check.
        TextView hint = findText(home.getWindow().getDecorView(), home.getString(R.string.exit_hint));
        assertTrue(hint != null && hint.isShown());

        // once the hint has gone, a single back only shows it again
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two seconds of looper time the hint must be gone from the view tree itself, not
        // just hidden, because findText also finds hidden views.
        assertEquals(null, findText(home.getWindow().getDecorView(), home.getString(R.string.exit_hint)));
        home.onBackPressed();
        assertFalse(home.isFinishing());

        // This second press comes while the newly shown hint is still up, so it finishes the
        // activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the string exactly,
     * hidden or not. It returns null when no view matches.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
