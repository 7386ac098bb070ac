/*
 * Runs each art, bokeh and lens filter through AsyncFilter.apply on an 8x6 photo of one colour and
 * compares the middle pixel of the result with a colour worked out here. The expected colour is
 * built by nesting multiply, screen and grey over texture pixels read from the assets, in the
 * order the filter lays its layers. Each check also requires a new bitmap of the same size, and an
 * input that is neither recycled nor changed. Red, green and blue may each be off by up to 4;
 * alpha is not compared.
 */
package org.teldaria.lib.filter.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ArtFilterTest {
    private static final int PHOTO = 0xFF3366CC;
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void eachArtFilterLaysItsPresetTexturesOverTheTonedPhoto() throws Exception {
        // The nesting follows the filter's layers from the inside out: SKETCH multiplies the photo
        // by paper, turns it grey, then screens pencil over it.
        check(FilterType.SKETCH, screen(gray(mul(PHOTO, tex("paper"))), tex("pencil")));
        check(FilterType.CLASSICSKETCH, mul(screen(gray(PHOTO), tex("pencil")), tex("oldpaper")));
        check(FilterType.COLORSKETCH, screen(screen(gray(PHOTO), tex("pencil")), tex("colorpencil")));
        check(FilterType.KRAFT, mul(screen(PHOTO, tex("blot")), tex("kraft")));
        check(FilterType.OLDPHOTO, mul(screen(PHOTO, tex("spot")), tex("oldpaper2")));
        check(FilterType.OLDMOVIE, mul(screen(gray(PHOTO), tex("moviespot")), tex("oldmovie")));
    }

    @Test
    public void bokehAndLensFiltersLayTheirTextureOverThePhoto() throws Exception {
        check(FilterType.B1, screen(PHOTO, middle("sl_filter/bokeh/bokeh1.jpg")));
        check(FilterType.B8, mul(PHOTO, middle("sl_filter/bokeh/bokeh8.jpg")));
        check(FilterType.DENIM_SHOT, mul(PHOTO, middle("sl_filter/lens/denim.png")));
    }

    private Bitmap lastPhoto;

    /**
     * A new photo is made for each check and kept, so check can confirm the input survives the
     * filter untouched.
     */
    private Bitmap photo() {
        lastPhoto = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        lastPhoto.eraseColor(PHOTO);
        return lastPhoto;
    }

    private void check(FilterType type, int expected) {
        Bitmap result = AsyncFilter.apply(context, photo(), type);
        assertNotSame(lastPhoto, result);
        assertFalse(lastPhoto.isRecycled());
        // (4, 3) is the middle of the 8x6 photo.
        assertEquals(PHOTO, lastPhoto.getPixel(4, 3));
        assertEquals(8, result.getWidth());
        assertEquals(6, result.getHeight());
        int got = result.getPixel(4, 3);
        // Shifts 0, 8 and 16 select blue, green and red; the alpha byte is never compared.
        for (int shift = 0; shift <= 16; shift += 8) {
            // The tolerance of 4 covers rounding differences between the filter and these integer
            // formulas.
            int diff = Math.abs(((got >> shift) & 0xFF) - ((expected >> shift) & 0xFF));
            assertTrue(String.format("got %08x, expected %08x", got, expected), diff <= 4);
        }
    }

    private int tex(String name) throws Exception {
        try (InputStream in = res.getAssets().open("art/" + name + ".jpg")) {
            // Art textures are sampled at their top-left pixel, the bokeh and lens textures at
            // their middle.
            return BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
    }

    /** The texture's middle, which lands on the photo's middle. */
    private int middle(String path) throws Exception {
        try (InputStream in = res.getAssets().open(path)) {
            Bitmap texture = BitmapFactory.decodeStream(in);
            return texture.getPixel(texture.getWidth() / 2, texture.getHeight() / 2);
        }
    }

    private static int gray(int c) {
        // The weights sum to 1.0, so white stays 255 and any grey keeps its level; the result is
        // rounded to the nearest integer.
        int l = Math.round(0.213f * Color.red(c) + 0.715f * Color.green(c) + 0.072f * Color.blue(c));
        return Color.rgb(l, l, l);
    }

    private static int mul(int a, int b) {
        // Integer division rounds down: 128 times 128 over 255 gives 64.
        return Color.rgb(Color.red(a) * Color.red(b) / 255, Color.green(a) * Color.green(b) / 255,
                Color.blue(a) * Color.blue(b) / 255);
    }

    private static int screen(int a, int b) {
        // Screen is a + b - ab/255, which never goes above 255: 128 and 128 give 256 - 64 = 192.
        return Color.rgb(Color.red(a) + Color.red(b) - Color.red(a) * Color.red(b) / 255,
                Color.green(a) + Color.green(b) - Color.green(a) * Color.green(b) / 255,
                Color.blue(a) + Color.blue(b) - Color.blue(a) * Color.blue(b) / 255);
    }
}
