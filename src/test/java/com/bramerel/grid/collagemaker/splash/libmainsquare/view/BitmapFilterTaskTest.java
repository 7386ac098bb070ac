/*
 * Checks that the bitmap filter task draws a border template over a photo of the same size, and
 * that it hands the caller's own bitmap back for the empty border.
 */
package com.bramerel.grid.collagemaker.splash.libmainsquare.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bramerel.grid.collagemaker.splash.libmainsquare.items.FrameDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class BitmapFilterTaskTest {

    private static Bitmap run(Context context, Bitmap source, FrameDataSource frames, int frame) throws Exception {
        // The callback runs asynchronously, so the result goes into a one-slot array the lambda
        // can write to, and waitFor polls until that slot is filled.
        Bitmap[] result = new Bitmap[1];
        BitmapFilterTask.process(context, source, null, null, frames.getItem(frame), b -> result[0] = b);
        waitFor(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void borderFramesThePhotoAndTheNoneBorderLeavesItAlone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FrameDataSource frames = new FrameDataSource(context);
        Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);

        // "b00" is skipped: the caller's own bitmap comes back
        assertSame(photo, run(context, photo, frames, 0));

        // "b03": margins 120 on the 2048 canvas are (int)(120 / (1808 / 400.0)) = 26 px here
        Bitmap framed = run(context, photo, frames, 3);
        assertEquals(400, framed.getWidth());
        assertEquals(400, framed.getHeight());
        int piece = Color.parseColor("#FFF8BBD0");
        assertEquals(piece, framed.getPixel(1, 1));
        assertEquals(piece, framed.getPixel(10, 200));
        assertEquals(piece, framed.getPixel(200, 398));
        assertEquals(Color.GREEN, framed.getPixel(200, 200));
        // The source keeps its green corner while the result's corner has the piece colour, so the
        // border is drawn into another bitmap and not onto the photo.
        assertEquals(Color.GREEN, photo.getPixel(1, 1));
    }
}
