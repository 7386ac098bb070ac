/*
 * Drives the single-photo picker with the intent the home screen sends. The pick helper, also used
 * by other tests, installs the test media store, adds one red photo, opens the picker and taps
 * that photo. It then returns whatever the picker started. The test runs it with "function" 5 and
 * 6, expects the pip editor and the splash editor in turn, and checks that each one gets the
 * photo's Uri and the start index.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.addPhoto;
import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SinglePhotoSelectorActivityPlusTest {

    /**
     * Opens the picker with the Intent the home screen sends, taps the only photo (a red one put
     * into the media store) and returns what started.
     */
    public static Intent pick(Intent request, Uri[] photo) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Installed before the photo is added, so the photo lands in the store the picker queries.
        TestMediaStore.install();
        photo[0] = addPhoto(context, "Camera", "red", Color.RED, 1000);
        SinglePhotoSelectorActivityPlus picker = Robolectric.buildActivity(SinglePhotoSelectorActivityPlus.class,
                request).setup().get();
        ViewPager pager = picker.findViewById(com.itcm.collageframe.stylesnappic.R.id.pager);
        // Both counts are awaited because the pager and its grid fill asynchronously; clicking
        // earlier would tap nothing.
        waitFor(() -> pager.getChildCount() == 1 && ((GridView) pager.getChildAt(0)).getChildCount() == 1);
        shadowOf((GridView) pager.getChildAt(0)).performItemClick(0);
        // A pick must close the picker at once; the started intent is read only after that.
        assertTrue(picker.isFinishing());
        return shadowOf(picker).getNextStartedActivity();
    }

    @Test
    public void pipAndSplashPicksOpenTheirEditorsWithThePhotoAndTheStartIndex() throws Exception {
        Uri[] photo = new Uri[1];
        // The default of 0 in getIntExtra differs from the 2 sent, so the checks below prove the
        // index is forwarded and not just defaulted.
        Intent pip = pick(new Intent().putExtra("function", 5).putExtra("select_index", 2), photo);
        assertEquals("com.bramerel.grid.collagemaker.splash.photocollage.activity.pip.PIPMainActivityPlus",
                pip.getComponent().getClassName());
        assertEquals(photo[0], pip.getParcelableExtra("uri"));
        assertEquals(2, pip.getIntExtra("select_index", 0));

        // The second call installs the store and adds a photo again, overwriting photo[0]; the
        // checks use that new Uri.
        Intent splash = pick(new Intent().putExtra("function", 6).putExtra("select_index", 2), photo);
        assertEquals("com.bramerel.grid.collagemaker.splash.sapp.activity.SnapPicMain2ActivityPlus",
                splash.getComponent().getClassName());
        assertEquals(photo[0], splash.getParcelableExtra("uri"));
        assertEquals(2, splash.getIntExtra("select_index", 0));
    }
}
