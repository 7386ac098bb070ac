/*
 * Checks that the collage renderer builds a frame bitmap from a border template, with the long
 * side taking the tile size, and that it reports the frame's margins scaled down to that bitmap's
 * pixels.
 */
package com.bramerel.grid.collagemaker.splash.libmainsquare.layout.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bramerel.grid.collagemaker.splash.libmainsquare.items.FrameDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CollageRendererTest {

    @Test
    public void frameFollowsTheLongerSideAndMarginsComeBackInImagePixels() {
        Context context = RuntimeEnvironment.getApplication();
        // "b01": pieces of one colour 48 px deep, margins 48 on the 2048 canvas
        CollageTemplate frame = (CollageTemplate) new FrameDataSource(context).getItem(1);
        int piece = Color.parseColor("#FF8D6E63");

        // landscape: fit scale min(1952/1000, 1952/500) = 1.952
        CollageResult wide = CollageRenderer.createCollage(context, 1000, 500, frame);
        // The long side takes 1024, half of the 2048 canvas, so every canvas length is halved and
        // the margin of 48 becomes 24.
        assertEquals(1024, wide.getBitmap().getWidth());
        // Height traced: 500 × 1.952 = 976, plus the two 48 margins is 1072, halved to 536.
        assertEquals((int) ((500 * 1.952f + 96) / 2), wide.getBitmap().getHeight());
        assertEquals(24, wide.getLeft());
        assertEquals(24, wide.getTop());
        assertEquals(24, wide.getRight());
        assertEquals(24, wide.getBottom());
        assertEquals(piece, wide.getBitmap().getPixel(0, 0));
        assertEquals(piece, wide.getBitmap().getPixel(4, wide.getBitmap().getHeight() / 2));
        assertEquals(piece, wide.getBitmap().getPixel(512, wide.getBitmap().getHeight() - 2));
        // The centre is fully transparent, which leaves room for the photo under the frame.
        assertEquals(0, Color.alpha(wide.getBitmap().getPixel(512, wide.getBitmap().getHeight() / 2)));

        // portrait: the height takes the tile size, and the tighter axis is now the height
        CollageResult tall = CollageRenderer.createCollage(context, 400, 1000, frame);
        assertEquals(1024, tall.getBitmap().getHeight());
        // 400 × 1.952 = 780.8, plus 96 is 876.8, halved and truncated to 438.
        assertEquals((int) ((400 * 1.952f + 96) / 2), tall.getBitmap().getWidth());
        assertEquals(24, tall.getLeft());
    }
}
