/*
 * Robolectric tests for the sticker pack detail page, run against the store state that
 * PlusMaterialLibraryActivityTest.prepareStore sets up. open looks a pack up by uniqid in
 * StickerManager and launches the page with that pack and the for_result flag. The tests check
 * what the action button does for a paid pack, for an unpacked one, and for one whose archive
 * address is empty.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui;

import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerItem;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerManager;
import com.bramerel.grid.collagemaker.splash.photocollage.libstickercollage.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlusStickerMaterialDetailActivityTest {

    static PlusStickerMaterialDetailActivity open(String uniqid) {
        StickerItem item = StickerManager.getInstance().findItem(uniqid);
        return Robolectric.buildActivity(PlusStickerMaterialDetailActivity.class,
                new Intent().putExtra("sticker", item).putExtra("for_result", true)).setup().get();
    }

    @Test
    public void vipPackStaysLockedAndDownloadedPackIsApplied() throws Exception {
        PlusMaterialLibraryActivityTest.prepareStore(RuntimeEnvironment.getApplication());
        // init runs again after the singleton reset, so findItem sees the prepared list.
        StickerManager.getInstance().init(RuntimeEnvironment.getApplication());

        PlusStickerMaterialDetailActivity gold = open("Gold");
        TextView action = (TextView) gold.findViewById(R.id.detail_action);
        // For a VIP pack the button shows the price from vip_value instead of an action.
        assertEquals("30", action.getText().toString());
        action.performClick();
        // No download starts: the button keeps its price and the store gets no result.
        assertTrue(action.isEnabled());
        assertEquals("30", action.getText().toString());
        assertFalse(gold.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gold).getResultCode());

        PlusStickerMaterialDetailActivity mochi = open("Mochi");
        action = (TextView) mochi.findViewById(R.id.detail_action);
        // Mochi is already unpacked, so the button applies it.
        assertEquals("Apply", action.getText().toString());
        action.performClick();
        assertTrue(mochi.isFinishing());
        // Applying finishes the page with code 1638, returns the item as the for_result extra, and
        // stores its name under key_smd_apply in sp_smd.
        assertEquals(1638, shadowOf(mochi).getResultCode());
        assertEquals("Mochi", ((StickerItem) shadowOf(mochi).getResultIntent().getSerializableExtra("for_result")).getName());
        assertEquals("Mochi", PreferenceUtils.getString(mochi, "sp_smd", "key_smd_apply"));
    }

    @Test
    public void packWithNoArchiveReportsAFailedDownload() throws Exception {
        PlusMaterialLibraryActivityTest.prepareStore(RuntimeEnvironment.getApplication());
        StickerManager.getInstance().init(RuntimeEnvironment.getApplication());
        StickerItem bear = StickerManager.getInstance().findItem("Bear");
        // Gives the pack an empty archive address; the page is then built from this changed item
        // directly rather than through open.
        bear.setDataZip("");
        PlusStickerMaterialDetailActivity detail = Robolectric.buildActivity(PlusStickerMaterialDetailActivity.class,
                new Intent().putExtra("sticker", bear).putExtra("for_result", true)).setup().get();
        TextView action = (TextView) detail.findViewById(R.id.detail_action);
        action.performClick();
        // waitFor polls until the button is enabled again, which marks the end of the failed
        // attempt.
        waitFor(action::isEnabled);
        assertEquals(detail.getString(R.string.material_download_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(detail).getResultCode());
    }
}
