/*
 * Mounts BodyShaperView in a bare activity and checks what it reports to its BitmapResultListener.
 * The listener stores the delivered bitmap in result and counts onLoadFailed calls in cancels. The
 * confirmed result is not read straight after the click; the test polls, sleeping and idling the
 * main looper until result is set. Clicking cancel and pressing the back key each report one
 * onLoadFailed, which is why cancels ends at 2.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.bodyshaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.bramerel.grid.collagemaker.splash.libcmsquare.res.BitmapResultListener;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BodyShaperViewTest {
    /**
     * Stays null until a confirm delivers its bitmap; the polling loop below stops on the first
     * non-null value.
     */
    private Bitmap result;
    /**
     * Counts onLoadFailed calls.
     */
    private int cancels;

    @Test
    public void pinchApplyAndConfirmHandBackTheShapedPhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF884422);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BodyShaperView view = new BodyShaperView(activity, photo);
        activity.setContentView(view);
        view.setBarViewControlListener(new BitmapResultListener() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                result = bitmap;
            }

            @Override
            public void onLoadFailed() {
                cancels++;
            }
        });
        // Runs work posted during setup before any child view is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // touch a point of the photo, bake the pinch in, then confirm
        View canvas = ((android.view.ViewGroup) view.findViewById(R.id.ly_img_container)).getChildAt(2);
        long now = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Apply follows a lone DOWN with no MOVE, and the radius label is then expected to read
        // 0%.
        view.findViewById(R.id.ly_apply).performClick();
        assertEquals("0%", ((android.widget.TextView) view.findViewById(R.id.text_radius)).getText().toString());
        view.findViewById(R.id.ly_confirm).performClick();
        // At most 300 rounds of 10 ms, about 3 s; if result is still null afterwards,
        // assertNotNull fails.
        for (int i = 0; i < 300 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(result);
        // The result must be a new 60x40 bitmap, not the input object.
        assertNotSame(photo, result);
        assertEquals(60, result.getWidth());
        assertEquals(40, result.getHeight());
        // the GPU renderer stand-in hands back a copy of the photo
        assertEquals(0xFF884422, result.getPixel(30, 20));

        view.findViewById(R.id.ly_cancel).performClick();
        // The back key goes straight to onKeyDown and must report a cancel just as the cancel
        // button does.
        view.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, cancels);
    }
}
