/*
 * Fills the test media store with three photos in two albums, opens a subclass of the single-photo
 * picker, switches to the second album's tab and taps its second photo, checking that
 * onPhotoPicked receives that photo's Uri. Tabs and grids load asynchronously, so each step waits
 * for its views before using them.
 */
package com.bramerel.grid.collagemaker.splash.sysphotoselector;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.addPhoto;
import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BMCommonSinglePhotoSelectorActivityTest {

    /** Keeps the Uri the picker hands on. */
    public static class PickOne extends BMCommonSinglePhotoSelectorActivity {
        /**
         * Null until a photo is tapped; package-private so the test can read it.
         */
        Uri picked;

        @Override
        public void onPhotoPicked(Uri uri) {
            picked = uri;
        }
    }

    @Test
    public void tapOnAPhotoOfTheChosenAlbumHandsOnItsUri() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // install runs before the photos are added and before the picker starts, so the picker
        // queries this store.
        TestMediaStore.install();
        addPhoto(context, "Camera", "red", Color.RED, 3000);
        Uri sea = addPhoto(context, "Trips", "sea", Color.CYAN, 2000);
        Uri sand = addPhoto(context, "Trips", "sand", Color.YELLOW, 1000);

        PickOne picker = Robolectric.buildActivity(PickOne.class).setup().get();
        StPagerSlidingTabStrip tabs = picker.findViewById(R.id.tabs);
        ViewPager pager = picker.findViewById(R.id.pager);
        ViewGroup tabRow = (ViewGroup) tabs.getChildAt(0);
        // Tabs appear once the albums load, one per album.
        waitFor(() -> tabRow.getChildCount() == 2);
        assertEquals("Camera", ((TextView) tabRow.getChildAt(0)).getText().toString());
        assertEquals("Trips", ((TextView) tabRow.getChildAt(1)).getText().toString());

        tabRow.getChildAt(1).performClick();
        // Tapping a tab must move the pager to the same index.
        assertEquals(1, pager.getCurrentItem());
        GridView[] grid = new GridView[1];
        // The ViewPager keeps neighbouring pages as children, so the grid with two items and two
        // laid-out cells is searched for instead of taking a fixed child.
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                GridView g = (GridView) pager.getChildAt(i);
                if (g.getAdapter().getCount() == 2 && g.getChildCount() == 2) {
                    grid[0] = g;
                    return true;
                }
            }
            return false;
        });
        // Position 1 holds sand, the second photo as the Trips grid lists them.
        shadowOf(grid[0]).performItemClick(1);
        assertEquals(sand, picker.picked);
    }
}
