/*
 * Drives the vertical sticker panel the way the free collage editor uses it. The panel is attached
 * to a host activity, a sticker is tapped in the first group's grid, and the listener receives it.
 * The chosen item's bitmap is then added to a sticker canvas, and its pixels are checked against
 * the bundled asset.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;

import com.bramerel.grid.collagemaker.splash.instasticker.sticker.activity.MWMainStickerActivityTest;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.drawonview.MWStickerCanvasView;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerItem;
import com.bramerel.grid.collagemaker.splash.photocollage.libstickercollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlusVerStickerViewTest {

    /** The panel as the free collage editor opens it, once its groups are loaded. */
    public static PlusVerStickerView openPanel(Activity host, PlusVerStickerView.StickerChooseListener listener) throws Exception {
        PlusVerStickerView panel = new PlusVerStickerView(host, true);
        panel.setOnStickerNewChooseListener(listener);
        host.addContentView(panel, new ViewGroup.LayoutParams(400, 400));
        ViewPager pager = (ViewPager) panel.findViewById(R.id.view_pager);
        // Groups load asynchronously, so this polls up to 200 times, 10 ms apart, idling the main
        // looper each time so posted results run. It returns even if the adapter never arrives,
        // which leaves later lookups to fail.
        for (int i = 0; i < 200 && pager.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return panel;
    }

    @Test
    public void stickerChosenInThePanelIsShownOnTheCanvas() throws Exception {
        // The canvas comes from the sticker activity's test, and its Context is the activity the
        // panel is attached to.
        MWStickerCanvasView canvas = MWMainStickerActivityTest.hostCanvas();
        Activity host = (Activity) canvas.getContext();
        final List<ResourceItem2> applied = new ArrayList<>();
        PlusVerStickerView panel = openPanel(host, new PlusVerStickerView.StickerChooseListener() {
            public void onStickersApplied(List<ResourceItem2> list) {
                applied.addAll(list);
            }

            public void onOpenStore() {
            }

            public void onStickerDownload(StickerItem item) {
            }

            public void onConfirm() {
            }

            public void onSure() {
            }
        });
        // Page 0 is the first bundled group, "cat".
        GridView page = (GridView) ((ViewGroup) panel.findViewById(R.id.view_pager)).getChildAt(0);
        // Position 1 is the second sticker of the group, the one whose image is cat/2.png below.
        page.performItemClick(null, 1, 1);
        // One tap applies exactly one item through onStickersApplied.
        assertEquals(1, applied.size());

        // The editor loads the chosen sticker's image and adds it to the sticker layer.
        Bitmap sticker = ((ResourceItem) applied.get(0)).getLocalImageBitmap();
        Bitmap asset = BitmapFactory.decodeStream(host.getAssets().open("sl_sticker/vertical/cat/2.png"));
        // Matching one pixel of the decoded item against the asset shows that the right file was
        // loaded.
        assertEquals(asset.getPixel(24, 24), sticker.getPixel(24, 24));
        MWMainStickerActivityTest.addSticker(canvas, sticker);
        assertEquals(1, canvas.getStickersCount());
        // After the sticker is added, the asset's (24,24) pixel is expected at (224,224) of the
        // canvas result.
        assertEquals(asset.getPixel(24, 24), canvas.getResultBitmap().getPixel(224, 224));
    }
}
