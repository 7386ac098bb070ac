/*
 * Drives the scrapbook editor that the home screen opens. A red and a blue photo are picked
 * through CollageActivityPlusTest's helpers; after both are placed in the free view, the test taps
 * share and checks that each colour covers a patch of the saved JPEG.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bramerel.grid.collagemaker.splash.libfreecollage.view.PlusFreeView;
import com.bramerel.grid.collagemaker.splash.photocollage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScrapbookActivityPlusTest {
    /**
     * Red and blue differ by 255 in two channels, far beyond the tolerance of 40, so a pixel of
     * one colour can never be counted as the other.
     */
    private static final int[] COLORS = {Color.RED, Color.BLUE};

    @Test
    public void homeScrapbookSavesAJpegOfThePhotosAndSharesIt() throws Exception {
        Intent editor = CollageActivityPlusTest.pickFromHome(R.id.scrapbook, COLORS);
        assertEquals(ScrapbookActivityPlus.class.getName(), editor.getComponent().getClassName());
        ScrapbookActivityPlus scrapbook = Robolectric.buildActivity(ScrapbookActivityPlus.class, editor).setup().get();
        PlusFreeView freeView = scrapbook.findViewById(R.id.freeView);
        // Photos are added asynchronously; sharing before both stickers exist would save a picture
        // without them.
        waitFor(() -> freeView.getStickerFreeCount() == 2);

        scrapbook.findViewById(R.id.ly_share_container).performClick();
        Bitmap jpeg = CollageActivityPlusTest.sharedJpeg(scrapbook);

        // each photo's colour covers a patch of the saved picture
        for (int color : COLORS) {
            int n = 0;
            // Every second pixel in both directions is sampled, about a quarter of the image, and
            // a pixel counts when each channel lies within 40 of the target to absorb JPEG drift.
            // For example, a decoded 250,8,3 counts as red.
            for (int y = 0; y < jpeg.getHeight(); y += 2) {
                for (int x = 0; x < jpeg.getWidth(); x += 2) {
                    int p = jpeg.getPixel(x, y);
                    if (Math.abs(Color.red(p) - Color.red(color)) < 40 && Math.abs(Color.green(p) - Color.green(color)) < 40
                            && Math.abs(Color.blue(p) - Color.blue(color)) < 40) {
                        n++;
                    }
                }
            }
            // More than 200 sampled hits means roughly 800 or more real pixels of that colour in
            // the saved picture.
            assertTrue("photo pixels " + n, n > 200);
        }
    }
}
