/*
 * Drives the free collage editor under Robolectric on three one-colour photos held in
 * FreeMediaStore. Each photo is found on the drawn canvas by scanning for pixels of its exact
 * colour. The centroid of those pixels is compared with the cell centre of the catalogue layout,
 * scaled from 306 units to the view size. The tests cover the initial placement, the layout panel
 * and the random button, the switch to a 4:5 canvas and back, keeping a picked background, and a
 * photo whose file is gone. open and start must run before any helper that reads activity or
 * freeView.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;

import com.bramerel.grid.collagemaker.splash.libfreecollage.Application.IntHolder;
import com.bramerel.grid.collagemaker.splash.libfreecollage.layout.FreeLayoutCatalog;
import com.bramerel.grid.collagemaker.splash.libfreecollage.layout.LayoutCell;
import com.bramerel.grid.collagemaker.splash.libfreecollage.layout.LayoutTemplate;
import com.bramerel.grid.collagemaker.splash.libfreecollage.view.PlusFreeView;
import com.bramerel.grid.collagemaker.splash.photocollage.libfreecollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.addPhoto;
import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlusTemplateFreeCollageActivityTest {
    /**
     * Photo i gets COLORS[i], and photoCentres finds it by exact match on that colour, so drawing
     * that changes these colours would fail the checks.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    private PlusTemplateFreeCollageActivity activity;
    private PlusFreeView freeView;

    /** Opens the editor on three one-colour photos, as the scrapbook picker does. */
    private void open() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // FreeMediaStore is installed before addPhoto, so the rows land in the provider the editor
        // queries.
        FreeMediaStore.install();
        ArrayList<String> uris = new ArrayList<>();
        for (int i = 0; i < COLORS.length; i++) {
            uris.add(addPhoto(context, "Camera", "photo" + i, COLORS[i], 1000 - i).toString());
        }
        start(uris);
        freeView = activity.findViewById(R.id.freeView);
        // The editor adds the photos as stickers; the wait ends once all three are present, and
        // settle then runs the pending main-thread work.
        waitFor(() -> freeView.getStickerFreeCount() == 3);
        settle();
    }

    /** Starts the editor on the given photos, as the picker hands them over. */
    private void start(ArrayList<String> uris) {
        // the home screen hands its chosen background and border through these statics
        IntHolder.setValue(0);
        // These statics outlive a single activity, so each start resets them to zero.
        ScreenSize.height = 0;
        ScreenSize.width = 0;
        activity = Robolectric.buildActivity(PlusTemplateFreeCollageActivity.class,
                new Intent().putStringArrayListExtra("uris", uris)).setup().get();
    }

    private static void settle() {
        // Advances the main looper's clock by 500 ms and runs the tasks that come due, such as
        // posted layout or animation steps.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Centre of each photo's pixels on the canvas as drawn, or null for a photo not seen. */
    private float[][] photoCentres() {
        // The bitmap is sized to the view so that pixel coordinates match view coordinates.
        Bitmap shot = Bitmap.createBitmap(freeView.getWidth(), freeView.getHeight(), Bitmap.Config.ARGB_8888);
        freeView.draw(new Canvas(shot));
        float[][] centres = new float[COLORS.length][];
        for (int c = 0; c < COLORS.length; c++) {
            long sx = 0, sy = 0, n = 0;
            for (int y = 0; y < shot.getHeight(); y++) {
                for (int x = 0; x < shot.getWidth(); x++) {
                    if (shot.getPixel(x, y) == COLORS[c]) {
                        sx += x;
                        sy += y;
                        n++;
                    }
                }
            }
            // More than 300 matching pixels are required before a photo counts as shown; otherwise
            // the assertion fails.
            assertTrue("photo " + c + " shows", n > 300);
            // The centroid is the mean of the matching coordinates. For example, matches at x = 10
            // and x = 20 give x = 15.
            centres[c] = new float[]{(float) sx / n, (float) sy / n};
        }
        return centres;
    }

    /** The photos sit on the cell centres of the layout at the given index. */
    private void assertPlacedBy(FreeLayoutCatalog.ComposeRatio ratio, int index) {
        // This fetches the same catalogue layout the editor uses, selected by ratio and three
        // cells.
        LayoutTemplate template = new FreeLayoutCatalog().getLayoutsByCellCount(ratio, 3).get(index);
        float[][] centres = photoCentres();
        for (int i = 0; i < 3; i++) {
            LayoutCell cell = template.cells.get(i);
            // cell.size is treated as the cell centre on a 306-unit grid, with a 3-pixel
            // tolerance. For example, size.x = 153 on a 600-wide view gives 300.
            assertEquals(cell.size.x * freeView.getWidth() / 306f, centres[i][0], 3f);
            assertEquals(cell.size.y * freeView.getHeight() / 306f, centres[i][1], 3f);
        }
    }

    @Test
    public void opensWithThePhotosPlacedAndLayoutsMoveThem() throws Exception {
        open();
        assertEquals(freeView.getWidth(), freeView.getHeight());
        assertEquals(0, freeView.getComposeIndex());
        assertPlacedBy(FreeLayoutCatalog.ComposeRatio.COMPOSE_11, 0);

        // layout panel: the fifth layout of three photos
        activity.findViewById(R.id.item_layout).performClick();
        settle();
        MWWBHorizontalListView plates = activity.findViewById(R.id.plateStyleList);
        // The catalogue offers six layouts for three photos, and the panel lists all of them.
        assertEquals(6, plates.getAdapter().getCount());
        // The click passes no child view, only position 4 and id 4.
        plates.performItemClick(null, 4, 4);
        assertEquals(4, freeView.getComposeIndex());
        assertPlacedBy(FreeLayoutCatalog.ComposeRatio.COMPOSE_11, 4);

        // the random button always picks another layout
        activity.findViewById(R.id.btnRandom).performClick();
        settle();
        assertNotEquals(4, freeView.getComposeIndex());
        assertPlacedBy(FreeLayoutCatalog.ComposeRatio.COMPOSE_11, freeView.getComposeIndex());
    }

    @Test
    public void ratioSwitchMakesTheCanvasFourByFiveAndPlacesThePhotosAgain() throws Exception {
        open();
        int width = freeView.getWidth();
        activity.findViewById(R.id.item_ratio).performClick();
        settle();
        assertTrue(activity.findViewById(R.id.bt_item_ratio).isSelected());
        // A height-to-width ratio of 1.25 is 5:4 tall, and the width may shrink but never grow to
        // reach it.
        assertEquals(1.25f, (float) freeView.getHeight() / freeView.getWidth(), 0.01f);
        assertTrue(freeView.getWidth() <= width);
        assertPlacedBy(FreeLayoutCatalog.ComposeRatio.COMPOSE_43, 0);

        // A second press returns the canvas to square.
        activity.findViewById(R.id.item_ratio).performClick();
        settle();
        assertEquals(freeView.getWidth(), freeView.getHeight());
    }

    @Test
    public void aPickedBackgroundStaysWhenThePanelIsConfirmedAgainAndTheRatioChanges() throws Exception {
        open();
        // The background starts at scrapbook_1. Picking position 2 and confirming is expected to
        // give scrapbook_3.
        assertEquals("scrapbook_1", freeView.getBackgroundItem(activity).getName());
        activity.findViewById(R.id.item_bg).performClick();
        settle();
        MWWBHorizontalListView backgrounds = activity.findViewById(R.id.imageBgList);
        backgrounds.performItemClick(null, 2, 2);
        activity.findViewById(R.id.ly_confirm).performClick();
        settle();
        assertEquals("scrapbook_3", freeView.getBackgroundItem(activity).getName());

        // the panel again, confirmed without picking, then the other ratio
        activity.findViewById(R.id.item_bg).performClick();
        settle();
        activity.findViewById(R.id.ly_confirm).performClick();
        settle();
        activity.findViewById(R.id.item_ratio).performClick();
        settle();
        // The picked background must survive both the pick-free confirm and the ratio change.
        assertEquals("scrapbook_3", freeView.getBackgroundItem(activity).getName());
    }

    @Test
    public void aPhotoGoneFromDiskLeavesNoSpinnerAndTheBlurPanelOpens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FreeMediaStore.install();
        Uri photo = addPhoto(context, "Camera", "gone", Color.RED, 1000);
        // addPhoto stored the image under the cache directory's Camera folder, so deleting it
        // leaves a row whose file is missing.
        new File(context.getCacheDir(), "Camera/gone.png").delete();
        ArrayList<String> uris = new ArrayList<>();
        uris.add(photo.toString());
        start(uris);
        waitFor(() -> "Image is not exist!".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // Either no dialog was shown or the latest one is closed, so no spinner is left over.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress == null || !progress.isShowing());

        // The blur panel still opens even though no photo was loaded.
        activity.findViewById(R.id.item_blur).performClick();
        settle();
        assertNotNull(activity.findViewById(R.id.blur_seekbar));
    }
}
