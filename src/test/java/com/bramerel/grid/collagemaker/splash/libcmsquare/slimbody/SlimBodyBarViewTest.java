/*
 * Tests SlimBodyBarView's warp history. Each drag on the PlusSlimFaceView produces a new bitmap,
 * and confirm reports the current one. iv_left steps back through the history and iv_right steps
 * forward, and the iv_preview image shows the same bitmap. setUp builds a fresh bar for each test
 * over an 80x60 photo. drag sends one stroke and polls until the face view's bitmap object
 * changes. The checks compare bitmaps by identity with assertSame, so they test which history
 * entry is current, not pixel content.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.slimbody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.libcmsquare.res.BitmapResultListener;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlimBodyBarViewTest {
    private Bitmap photo;
    private SlimBodyBarView bar;
    private PlusSlimFaceView face;
    /**
     * Overwritten on every onBitmapLoaded; confirm() reads it right after the click.
     */
    private Bitmap result;

    @Before
    public void setUp() {
        photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF2266AA);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        bar = new SlimBodyBarView(activity, photo);
        activity.setContentView(bar);
        bar.setBarViewControlListener(new BitmapResultListener() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                result = bitmap;
            }

            @Override
            public void onLoadFailed() {
            }
        });
        // Lets setup work posted to the main looper run before the face view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        face = (PlusSlimFaceView) bar.findViewById(R.id.ivt_main);
    }

    /** One drag on the photo; returns once the warped photo is shown. */
    private Bitmap drag() throws InterruptedException {
        // Identity of the bitmap shown before the stroke; the loop below waits for a different
        // object.
        Bitmap before = face.getBitmap();
        long t = SystemClock.uptimeMillis();
        // Coordinates are in the face view's frame, and the stroke runs 30 px to the right along y
        // 100.
        face.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        face.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 100, 0));
        face.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 130, 100, 0));
        // Gives up after 300 rounds of 10 ms and returns whatever is shown, so a warp that never
        // arrives fails the caller's identity checks instead of hanging.
        for (int i = 0; i < 300 && face.getBitmap() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return face.getBitmap();
    }

    /**
     * Relies on the listener firing during performClick; otherwise this would return the result
     * from an earlier confirm.
     */
    private Bitmap confirm() {
        bar.findViewById(R.id.ly_confirm).performClick();
        return result;
    }

    @Test
    public void dragWarpsThePhotoAndUndoRedoStepThroughTheWarps() throws Exception {
        Bitmap warped = drag();
        assertNotSame(photo, warped);
        // the GPU shader stand-in hands back a copy of the photo
        assertEquals(0xFF2266AA, warped.getPixel(40, 30));
        // Confirm hands back the exact warped object shown, not a copy.
        assertSame(warped, confirm());

        // One undo makes the original photo current; one redo makes the warp current again.
        bar.findViewById(R.id.iv_left).performClick();
        assertSame(photo, confirm());
        bar.findViewById(R.id.iv_right).performClick();
        assertSame(warped, confirm());
    }

    @Test
    public void theMagnifiedPreviewShowsTheWarpedPhotoAndFollowsUndo() throws Exception {
        Bitmap warped = drag();
        ImageView preview = (ImageView) bar.findViewById(R.id.iv_preview);
        // The preview's drawable wraps the same bitmap objects that undo and redo switch between.
        assertSame(warped, ((BitmapDrawable) preview.getDrawable()).getBitmap());
        bar.findViewById(R.id.iv_left).performClick();
        assertSame(photo, ((BitmapDrawable) preview.getDrawable()).getBitmap());
        bar.findViewById(R.id.iv_right).performClick();
        assertSame(warped, ((BitmapDrawable) preview.getDrawable()).getBitmap());
    }

    @Test
    public void onlyTheLastFiveWarpsCanBeUndone() throws Exception {
        // Six warps w1 to w6: w1 is recycled, and five undos go w6, w5, w4, w3, w2, then the
        // original photo, so the photo stays reachable while w1 does not.
        Bitmap first = drag();
        for (int i = 0; i < 5; i++) {
            drag();
        }
        assertTrue(first.isRecycled());
        for (int i = 0; i < 5; i++) {
            bar.findViewById(R.id.iv_left).performClick();
        }
        assertSame(photo, confirm());
        // a new warp after undoing clears the redo steps
        Bitmap again = drag();
        // With the redo steps cleared, iv_right keeps again current instead of moving forward to
        // w2.
        bar.findViewById(R.id.iv_right).performClick();
        assertSame(again, confirm());
    }
}
