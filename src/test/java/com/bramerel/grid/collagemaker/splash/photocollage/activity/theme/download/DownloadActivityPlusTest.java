/*
 * Robolectric test for the magazine download screen against MaterialServer, which the class starts
 * once before its tests and stops after them. The test gives the screen a MaterialItem whose
 * archive the server does not have and taps download. It then checks that the failure is shown as
 * a toast, the finished marker stays hidden, Magnifier does not count the item as downloaded, and
 * no other screen opens.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity.theme.download;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.material.ui.Magnifier;
import com.bramerel.grid.collagemaker.splash.photocollage.material.ui.MaterialItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import materialserver.MaterialServer;

import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityPlusTest {

    @BeforeClass
    public static void serve() {
        MaterialServer.start();
    }

    /** Later test classes find no server unless they start it. */
    @AfterClass
    public static void stopServing() {
        MaterialServer.stop();
    }

    @Test
    public void aMagazineTheServerNoLongerHasIsReportedAndNotOpened() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Only uniqid, name and the archive address are set; the item reaches the screen as the
        // magres extra.
        MaterialItem gone = new MaterialItem();
        gone.setUniqid("mag_gone");
        gone.setName("Gone");
        gone.setDataZip("https://s1.materials.example/Material_library/public/V1/CollageFrameBlur/"
                + "getGroupMagazines/1_Sunshine/gone.zip");
        Intent intent = new Intent(context, DownloadActivityPlus.class).putExtra("magres", gone);
        DownloadActivityPlus activity = Robolectric.buildActivity(DownloadActivityPlus.class, intent).setup().get();

        activity.findViewById(R.id.iv_down_mag).performClick();
        // The request completes after the click returns, so waitFor polls until the error toast
        // appears.
        waitFor(() -> "download error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_down_mag_finish).getVisibility());
        assertFalse(new Magnifier(context).isDownloaded(gone));
        // A failed download must not lead on to the next screen.
        assertNull(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
