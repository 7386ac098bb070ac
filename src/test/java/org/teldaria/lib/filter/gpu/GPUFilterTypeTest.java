/*
 * Checks that GPU filters built by FilterFactory from GPUFilterType values can be applied to a
 * bitmap. BitmapFilterHelper.applyFilter returns a new bitmap of the source's size at once.
 * BitmapFilterLauncher.applyFilter hands its result to a BitmapCallback on the main looper, which
 * the test drives by hand. Two point-effect types must map to the swirl and bulge distortion
 * classes.
 */
package org.teldaria.lib.filter.gpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.teldaria.lib.callback.BitmapCallback;
import org.teldaria.lib.filter.gpu.distortion.BulgeFilter;
import org.teldaria.lib.filter.gpu.distortion.SwirlFilter;

@RunWith(RobolectricTestRunner.class)
public class GPUFilterTypeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Bitmap photo() {
        Bitmap b = Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888);
        // A single uniform colour lets one sampled output pixel be compared with a known value.
        b.eraseColor(0xFF336699);
        return b;
    }

    @Test
    public void filterTypeAppliedToPhotoGivesBitmapOfPhotoSize() {
        Bitmap photo = photo();
        Bitmap out = BitmapFilterHelper.applyFilter(photo, FilterFactory.createFilter(context, GPUFilterType.FILM_A4));

        assertNotSame(photo, out);
        assertEquals(12, out.getWidth());
        assertEquals(8, out.getHeight());
        assertEquals(0xFF336699, out.getPixel(6, 4));
    }

    @Test
    public void asyncPathDeliversOnCallersLooper() {
        // One-element arrays let the anonymous callback pass back its bitmap and the looper it ran
        // on.
        final Bitmap[] result = new Bitmap[1];
        final Looper[] looper = new Looper[1];
        BitmapFilterLauncher.applyFilter(photo(), FilterFactory.createFilter(context, GPUFilterType.F1),
                new BitmapCallback() {
                    @Override
                    public void onResult(Bitmap bitmap) {
                        result[0] = bitmap;
                        looper[0] = Looper.myLooper();
                    }
                });
        // Robolectric's main looper runs queued work only when idled, so it is idled repeatedly
        // until a result arrives or five seconds pass.
        long end = System.currentTimeMillis() + 5000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(result[0]);
        // The test itself runs on the main looper, so this shows the result came back on the
        // caller's looper.
        assertSame(Looper.getMainLooper(), looper[0]);
        assertEquals(12, result[0].getWidth());
        assertEquals(8, result[0].getHeight());
    }

    @Test
    public void pointFilterTypesGetTheDistortionFilterTheyName() {
        // Despite their VIGNETTE names, these two types must produce the swirl and bulge
        // distortion filters.
        assertTrue(FilterFactory.createFilter(context, GPUFilterType.VIGNETTE_TONECURVEMAP) instanceof SwirlFilter);
        assertTrue(FilterFactory.createFilter(context, GPUFilterType.VIGNETTE_MAPSELFBLEND) instanceof BulgeFilter);
    }
}
