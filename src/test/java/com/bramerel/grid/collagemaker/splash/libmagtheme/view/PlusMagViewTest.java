package com.bramerel.grid.collagemaker.splash.libmagtheme.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.bramerel.grid.collagemaker.splash.libmagtheme.style.PuzzleConfig;
import com.bramerel.grid.collagemaker.splash.libmagtheme.style.PuzzleParser;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.ImageSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlusMagViewTest {

    private static Bitmap photo(int color) {
        Bitmap b = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    @Test
    public void themeFromPuzzleInfoRendersThePhotosInTheirMaskedCells() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // as the theme editor loads a bundled theme
        String dir = "sl_mag/Girls/";
        PuzzleConfig config = PuzzleParser.parse(activity.getAssets().open(dir + "PuzzleInfo.xml"));
        // The theme folder goes in through setDescription and the source is set to assets, as the
        // theme editor does.
        config.setDescription(dir);
        config.setImageSource(ImageSource.ASSERT);
        assertEquals(2, config.getPhotoAmount());

        PlusMagView magView = new PlusMagView(activity, null);
        magView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        magView.layout(0, 0, 400, 500);
        magView.setPhotos(Arrays.asList(photo(Color.RED), photo(Color.BLUE)), null);
        magView.setPuzzleConfig(config, true);

        // the cells blink as placeholders for a moment before the photos show
        Bitmap page = null;
        // Seven rounds of 600 ms, 4.2 s in all, take the view past the placeholder blinking.
        for (int i = 0; i < 7; i++) {
            page = magView.getResultBitmap();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        page = magView.getResultBitmap();

        // the 1024 page is fitted to 400 wide and centred: cell 1 is the top-left 200 square
        // behind a round mask, cell 2 the right half behind a triangle with its apex at the top
        assertEquals(400, page.getWidth());
        assertEquals(400, page.getHeight());
        int background = Color.rgb(0xF0, 0xE0, 0xC0);
        // (100, 100) is the centre of cell 1's 200 square. (6, 6) lies in that square's corner,
        // outside the round mask.
        assertEquals(Color.RED, page.getPixel(100, 100));
        assertEquals(background, page.getPixel(6, 6));
        assertEquals(Color.BLUE, page.getPixel(300, 380));
        // At y = 30, near the triangle's apex, x = 300 is inside it and x = 212 is outside.
        assertEquals(Color.BLUE, page.getPixel(300, 30));
        assertEquals(background, page.getPixel(212, 30));
        assertEquals(background, page.getPixel(100, 220));

        // the dark title text sits on the background under cell 1
        int dark = 0;
        for (int x = 0; x < 200; x++) {
            for (int y = 250; y < 350; y++) {
                // A red channel below 0x60 counts as text. The background's red is 0xF0, and the
                // photos are elsewhere.
                if (Color.red(page.getPixel(x, y)) < 0x60) {
                    dark++;
                }
            }
        }
        assertTrue("text pixels: " + dark, dark > 50);
    }
}
