/*
 * Runs one emoji from the picker activity through to the sticker canvas and checks the canvas by
 * its pixels. The test reads the picker's result intent, loads the named sticker through the emoji
 * provider and places it on a 400 x 400 canvas with addSticker. It then drives the sticker with
 * synthetic touches, reading getResultBitmap after each step to check the move, the scale and the
 * delete. The static helpers hostCanvas, addSticker, touch and drag are reachable from other
 * tests, and CollageEditorContentTest uses drag on its own sticker layer.
 */
package com.bramerel.grid.collagemaker.splash.instasticker.sticker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.bramerel.grid.collagemaker.splash.instasticker.sticker.draw.StickerImage;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.drawonview.MWStickerCanvasView;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.pack.BaseStickerProvider;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.provider.StickerProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MWMainStickerActivityTest {

    /** A 400 x 400 sticker layer in an activity, laid out as an editor shows it. */
    public static MWStickerCanvasView hostCanvas() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The canvas is built on a real activity so that it has a context and a window to attach
        // to.
        MWStickerCanvasView canvas = new MWStickerCanvasView(host);
        host.setContentView(canvas, new ViewGroup.LayoutParams(400, 400));
        // Measuring and laying out by hand gives the canvas its 400 x 400 size at once, without
        // waiting for a layout pass. addSticker reads that size through getWidth.
        canvas.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        canvas.layout(0, 0, 400, 400);
        return canvas;
    }

    /** Adds the bitmap as the editors do: zoomed twice and moved by (100, 100). */
    public static void addSticker(MWStickerCanvasView canvas, Bitmap bitmap) {
        // The image is built with the canvas width, so hostCanvas must have laid the canvas out
        // first, or the width read here is 0.
        StickerImage image = new StickerImage(canvas.getWidth());
        image.setBitmap(bitmap);
        Matrix zoom = new Matrix();
        zoom.postScale(2, 2);
        Matrix move = new Matrix();
        move.postTranslate(100, 100);
        // The first matrix is the identity; move and zoom set where the sticker starts. A 48 px
        // bitmap doubled to 96 px and moved by 100 ends up at 176..272, centred on 224.
        canvas.addSticker(image, new Matrix(), move, zoom);
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and metaState is 0. dispatchTouchEvent delivers
        // the event straight to the view's touch handling.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * This is a single down, one move and an up. With equal start and end points it serves as a
     * tap, which is how the test reselects the sticker.
     */
    public static void drag(View view, float x1, float y1, float x2, float y2) {
        touch(view, MotionEvent.ACTION_DOWN, x1, y1);
        touch(view, MotionEvent.ACTION_MOVE, x2, y2);
        touch(view, MotionEvent.ACTION_UP, x2, y2);
    }

    @Test
    public void pickedStickerIsMovedScaledAndDeletedOnTheCanvas() {
        MWMainStickerActivity picker = Robolectric.buildActivity(MWMainStickerActivity.class).setup().get();
        // Only the first page of the pager is used. Clicking position 0 of its grid picks the
        // first sticker.
        GridView grid = (GridView) ((ViewGroup) picker.findViewById(org.teldaria.instasticker.R.id.pager)).getChildAt(0);
        grid.performItemClick(null, 0, 0);

        // Picking a sticker closes the picker and returns a result, so these asserts check what a
        // caller of the picker receives.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("emoji_0000", result.getStringExtra("stickerResName"));
        assertEquals("1", result.getStringExtra("stickerType"));

        // What the free collage editor does with the result.
        BaseStickerProvider provider = new StickerProvider(picker).getProvider(StickerProvider.StickerType.EMOJI);
        // The provider gets a context, then loads its items, and only then is the name from the
        // intent looked up. The lookup is what ties the picker's output to a bitmap.
        provider.setContext(picker);
        provider.loadItems();
        Bitmap sticker = provider.findByName(result.getStringExtra("stickerResName")).getLocalImageBitmap();
        // Pixel (24, 24) is the middle of the 48 px sticker. Its colour is how the sticker is
        // recognised on the canvas.
        int color = sticker.getPixel(24, 24);
        MWStickerCanvasView canvas = hostCanvas();
        addSticker(canvas, sticker);
        // The 48 px sticker covers 176..272 on both axes.
        assertEquals(color, canvas.getResultBitmap().getPixel(224, 224));

        // This drags the sticker 50 px to the right, so it now covers 226..322 across and is
        // centred on (274, 224). That puts x 310 inside it and x 200 outside.
        drag(canvas, 224, 224, 274, 224);
        Bitmap moved = canvas.getResultBitmap();
        assertEquals(color, moved.getPixel(310, 224));
        assertEquals(Color.TRANSPARENT, moved.getPixel(200, 224));

        // Tap to select it again, then pull the edit handle (bottom-right corner, 322/272) out to
        // twice its distance from the centre: the sticker doubles to 192 px, 178..370.
        drag(canvas, 274, 224, 274, 224);
        // The centre is (274, 224). The handle moves from (48, 48) to (96, 96) away from the
        // centre, a factor of 2, so the 96 px sticker becomes 192 px wide at 274 ± 96.
        drag(canvas, 322, 272, 370, 320);
        Bitmap scaled = canvas.getResultBitmap();
        assertEquals(color, scaled.getPixel(190, 224));
        assertEquals(color, scaled.getPixel(360, 224));
        // 170 lies left of 178, so it must stay transparent after the scale.
        assertEquals(Color.TRANSPARENT, scaled.getPixel(170, 224));

        // Select it and press the delete handle on its top-left corner.
        drag(canvas, 274, 224, 274, 224);
        // The delete handle sits at 274 - 96 = 178 and 224 - 96 = 128. A down and up at the same
        // point presses it.
        touch(canvas, MotionEvent.ACTION_DOWN, 178, 128);
        touch(canvas, MotionEvent.ACTION_UP, 178, 128);
        assertEquals(0, canvas.getStickersCount());
        // The spot where the sticker's centre was must now be empty as well.
        assertEquals(Color.TRANSPARENT, canvas.getResultBitmap().getPixel(274, 224));
    }
}
