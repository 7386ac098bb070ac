/*
 * Exercises PlusTemplateView inside a plain activity, sized 300x300. It is given a red and a blue
 * 40x60 photo and a green colour background. Each test sets a template from CollageItemProvider,
 * renders through renderBitmap or draws to a screen-sized bitmap, and checks single pixels. The
 * checks cover cell spacing, the nine-image frame, and tap selection with a frame. All tests start
 * from the state that lay2PhotosOut sets up.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.frame.FrameBorderList;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.GridPhotos;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource.FrameRenderer;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource.FrameResource;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template.CollageItemProvider;
import com.bramerel.grid.collagemaker.splash.photocollage.libcommoncollage.R;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.CollageLayout;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.Vertex;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ColorResource;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Cell geometry and frame drawing of the grid collage canvas (left/right halves template). */
@RunWith(RobolectricTestRunner.class)
public class PlusTemplateViewTest {
    private Activity activity;
    private PlusTemplateView view;

    @Before
    public void lay2PhotosOut() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new PlusTemplateView(activity, null);
        activity.setContentView(view);
        // Measuring and laying out explicitly gives the view the 300x300 size that the on-screen
        // pixel coordinates below are based on.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        // The list order decides the cells: the first cell shows red and the second shows blue.
        view.setBitmapList(Arrays.asList(photo(Color.RED), photo(Color.BLUE)));
        ColorResource green = new ColorResource();
        green.setColor(Color.GREEN);
        view.setBackgroundResource(green);
    }

    private static Bitmap photo(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * The result is read right after the call, so this relies on renderBitmap invoking the
     * callback before it returns; otherwise the method returns null.
     */
    private Bitmap export(int width) {
        final Bitmap[] result = new Bitmap[1];
        view.renderBitmap(width, bitmap -> result[0] = bitmap);
        return result[0];
    }

    @Test
    public void spacingShowsTheBackgroundBetweenAndAroundCellsAtAnyOutputSize() {
        // Uses the first two-photo template, with the two spacing arguments set to 30 and 40.
        view.setComposeInfo(new CollageItemProvider(activity, 2).findItem(0), 30, 40);
        for (int width : new int[]{300, 900}) {
            Bitmap out = export(width);
            // k scales the 300-pixel sample points to the output width. At width 900, k = 3, so
            // the outer-spacing sample moves to (30, 450). Both widths are multiples of 300, so
            // the integer division is exact.
            int k = width / 300;
            assertEquals(Color.GREEN, out.getPixel(10 * k, 150 * k));   // outer spacing
            assertEquals(Color.GREEN, out.getPixel(150 * k, 150 * k));  // inner spacing
            assertEquals(Color.RED, out.getPixel(90 * k, 150 * k));
            assertEquals(Color.BLUE, out.getPixel(210 * k, 150 * k));
        }
        // With all three widths at zero, red reaches x = 3 and blue is already present at x = 153,
        // so no background gap is sampled.
        view.setBorderWidth(0, 0, 0);
        Bitmap tight = export(300);
        assertEquals(Color.RED, tight.getPixel(3, 150));
        assertEquals(Color.BLUE, tight.getPixel(153, 150));
    }

    @Test
    public void nineImageFrameRunsRoundTheEdgesAndWrapsTheCells() {
        // Frame item 3 is used. The top-left pixel of its corner image is taken as the frame
        // colour, and the corner's width as the inset.
        FrameResource frame = (FrameResource) new FrameBorderList(activity).getItem(3);
        Bitmap corner = BitmapLoader.loadAsset(activity.getResources(), frame.getTopLeftPath());
        int frameColor = corner.getPixel(0, 0);
        int inset = corner.getWidth();
        // The frame is drawn on its own at 1024x512. The sample points are the four corners and
        // points a couple of pixels inside each edge midpoint, for example (511, 2) on the top
        // edge and (2, 255) on the left.
        Bitmap alone = FrameRenderer.createFrameBitmap(activity, 1024, 512, frame, null);
        for (int[] p : new int[][]{{0, 0}, {511, 2}, {1023, 0}, {2, 255}, {1021, 255}, {0, 511}, {511, 509}, {1023, 511}}) {
            assertEquals(frameColor, alone.getPixel(p[0], p[1]));
        }
        // The middle stays transparent, so the frame leaves the interior unpainted.
        assertEquals(Color.TRANSPARENT, alone.getPixel(512, 256));
        assertEquals(inset, frame.getLeftInset());
        assertEquals(inset, frame.getBottomInset());

        // Spacing is zero here, so only the frame lies between the photos and the outer edges.
        view.setComposeInfo(new CollageItemProvider(activity, 2).findItem(0), 0, 0);
        view.setBorderResource(frame);
        Bitmap out = export(1024);
        // At width 1024, frame colour is expected 3 pixels in from each side, and the photos are
        // expected just beyond inset + 4.
        assertEquals(frameColor, out.getPixel(3, 512));
        assertEquals(frameColor, out.getPixel(1020, 512));
        assertEquals(Color.RED, out.getPixel(inset + 4, 512));
        assertEquals(Color.BLUE, out.getPixel(1023 - inset - 4, 512));
    }

    private Bitmap screen() {
        Bitmap screen = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        return screen;
    }

    /**
     * Returns the leftmost x among the cell's vertices, in 3060-grid units.
     */
    private static int minX(CollageLayout cell) {
        int x = Integer.MAX_VALUE;
        for (Vertex v : cell.getNodes()) {
            x = Math.min(x, v.getPoint().x);
        }
        return x;
    }

    @Test
    public void withAFrameATapSelectsThePhotoDrawnUnderTheFinger() {
        // g2_7: two photos side by side in the middle, the second slightly over the first
        CollageTemplate apart = new CollageItemProvider(activity, 2).findItem(2);
        view.setComposeInfo(apart, 0, 0);
        FrameResource frame = (FrameResource) new FrameBorderList(activity).getItem(1);
        view.setBorderResource(frame);
        // The first drawn bitmap is discarded; only the draw itself matters before the tap.
        screen();
        int inset = frame.getLeftInset();
        // k maps 3060-grid units into the area inside the frame's insets. For example, an inset of
        // 15 gives k = 270 / 3060, about 0.088.
        float k = (300 - 2 * inset) / 3060f;
        CollageLayout first = apart.getLayouts().get(0);
        // just left of the second photo, where only the first one is drawn
        float x = inset + (minX(apart.getLayouts().get(1)) - 40) * k;
        // GridPhotos.centre is called with size 3060, so the centre stays in grid units before
        // scaling by k.
        float y = inset + GridPhotos.centre(first, 3060).y * k;
        // A down and an up at the same point, 10 ms apart, form a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));

        // After the tap, the accent colour is expected at the first cell's left edge on the row of
        // the tap, which shows that the first photo is the selected one.
        int accent = activity.getResources().getColor(R.color.colorAccent);
        assertEquals(accent, screen().getPixel((int) (inset + minX(first) * k), (int) y));
    }
}
