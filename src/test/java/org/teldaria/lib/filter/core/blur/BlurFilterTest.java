/*
 * Checks BlurFilter.blur against a bitmap with one sharp vertical edge, running under Robolectric.
 * The first test requires a new bitmap in which only pixels near the edge soften while the source
 * stays intact. The second test shows that the third argument lets a mutable source be blurred in
 * place, that an immutable source yields a mutable copy, and that radius 0 or a null bitmap gives
 * null.
 */
package org.teldaria.lib.filter.core.blur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlurFilterTest {

    /** 20x10, black left half, white right half. */
    private static Bitmap sharpEdge() {
        Bitmap b = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLACK);
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        // White fills columns 10 to 19, so the edge runs between x=9 (black) and x=10 (white) on
        // every row.
        new Canvas(b).drawRect(10, 0, 20, 10, p);
        return b;
    }

    @Test
    public void blurSoftensTheEdgeAndLeavesFlatAreas() {
        Bitmap src = sharpEdge();
        Bitmap out = BlurFilter.blur(src, 3, false);

        assertNotSame(src, out);
        assertEquals(Color.BLACK, src.getPixel(9, 5));
        int left = Color.red(out.getPixel(9, 5));
        int right = Color.red(out.getPixel(10, 5));
        // With radius 3 both edge pixels must mix in the other side, ending strictly between their
        // original value and mid-grey 128.
        assertTrue("left " + left + " right " + right, left > 40 && left < 128 && right > 128 && right < 215);
        assertTrue(Color.red(out.getPixel(8, 5)) < left);
        // Columns 2 and 17 lie seven pixels from the edge, beyond a radius of 3, so they must keep
        // their exact colour.
        assertEquals(Color.BLACK, out.getPixel(2, 5));
        assertEquals(Color.WHITE, out.getPixel(17, 5));
        // The image is uniform down each column, so border row 0 must match the middle row.
        assertEquals(Color.red(out.getPixel(9, 0)), left);
    }

    @Test
    public void reusesOnlyAMutableInputAndRejectsRadiusBelowOne() {
        Bitmap mutable = sharpEdge();
        assertSame(mutable, BlurFilter.blur(mutable, 11, true));

        Bitmap fixed = sharpEdge().copy(Bitmap.Config.ARGB_8888, false);
        Bitmap out = BlurFilter.blur(fixed, 11, true);
        assertNotSame(fixed, out);
        assertEquals(Color.BLACK, fixed.getPixel(9, 5));
        assertTrue(out.isMutable());

        assertNull(BlurFilter.blur(sharpEdge(), 0, true));
        assertNull(BlurFilter.blur(null, 11, true));
    }
}
