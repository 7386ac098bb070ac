/*
 * Covers two things: CurveAdjustView's confirm and cancel flow, and how CurveView edits a curve's
 * control points by touch. start() mounts the adjust view in a bare activity with a listener that
 * records the delivered bitmap and counts onLoadFailed calls. The second test calls
 * CurveView.onTouchEvent directly and reads the points back through the CurveData passed to the
 * touch callback. Points are kept in 0..1 with y measured upward. A new point sits between the
 * fixed end points (0, 0) and (1, 1). Dragging a point below the box removes it, but an end point
 * is never removed.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.curve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.bramerel.grid.collagemaker.splash.libcmsquare.res.BitmapResultListener;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CurveAdjustViewTest {

    private Bitmap result;
    private int cancels;

    /**
     * Each call builds its own activity; result and cancels are fields, so the listener's effects
     * stay visible to the test after the call returns.
     */
    private CurveAdjustView start(Bitmap photo) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CurveAdjustView view = new CurveAdjustView(activity, photo);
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
        return view;
    }

    @Test
    public void okHandsBackTheCurvedPictureAndCancelOrBackReportCancel() throws Exception {
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF336699);
        CurveAdjustView view = start(photo);

        // Only the red channel is selected and no curve is edited before confirming; the result
        // must still match the 40x30 input size.
        view.findViewById(R.id.ly_cRed).performClick();
        view.findViewById(R.id.ly_confirm).performClick();
        // Polls up to 200 times at 10 ms, idling the main looper each time, until the listener
        // sets result.
        for (int i = 0; i < 200 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(result);
        assertNotSame(photo, result);
        assertEquals(40, result.getWidth());
        assertEquals(30, result.getHeight());
        // the GPU renderer stand-in hands back a copy of the picture
        assertEquals(0xFF336699, result.getPixel(20, 15));
        // A confirm must not also report a cancel.
        assertEquals(0, cancels);

        view.findViewById(R.id.ly_cancel).performClick();
        view.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, cancels);
    }

    @Test
    public void touchesAddMoveAndRemovePointsOfTheCurrentCurveInXOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With 100 passed here, the assertions below show a touch at (x, y) mapping to the point
        // (x/100, 1 - y/100).
        CurveView curveView = new CurveView(activity, 100);
        final List<CurveData> reported = new ArrayList<>();
        // reported.get(0) is checked again after later touches, so it must be the live curve
        // object, not a snapshot.
        curveView.setCurveTouchEventCallBack(reported::add);
        curveView.setCurveCurrent(CurveView.CurveChannel.Green);

        // (50, 30) maps to (0.5, 0.7), which is inserted between the two end points.
        touch(curveView, MotionEvent.ACTION_DOWN, 50, 30);
        CurveData green = reported.get(0);
        assertEquals(CurveView.CurveChannel.Green, green.getChannel());
        assertPoints(green, 0, 0, 0.5f, 0.7f, 1, 1);

        // x 150 would be 1.5, but the point stops at 0.99, just short of the end at 1, so it stays
        // in x order; y 10 gives 0.9.
        touch(curveView, MotionEvent.ACTION_MOVE, 150, 10);
        assertPoints(green, 0, 0, 0.99f, 0.9f, 1, 1);
        touch(curveView, MotionEvent.ACTION_UP, 150, 10);

        // (99, 10) maps to (0.99, 0.9), which grabs the moved point; dragging it to y 140 (-0.4,
        // below the box) removes it.
        touch(curveView, MotionEvent.ACTION_DOWN, 99, 10);
        touch(curveView, MotionEvent.ACTION_MOVE, 99, 140);
        assertPoints(green, 0, 0, 1, 1);
        touch(curveView, MotionEvent.ACTION_UP, 99, 140);

        // an end point is never removed
        touch(curveView, MotionEvent.ACTION_DOWN, 0, 100);
        // The same downward drag below the box that removed the middle point leaves the end point
        // at (0, 0) in place.
        touch(curveView, MotionEvent.ACTION_MOVE, 0, 140);
        assertPoints(green, 0, 0, 1, 1);
        // Only a lower bound is checked on how many times the callback fired over these touches.
        assertTrue(reported.size() >= 6);
    }

    /**
     * Builds one single-pointer event stamped now, hands it straight to onTouchEvent without
     * dispatch, then recycles it.
     */
    private static void touch(CurveView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    /**
     * xy holds flattened pairs x0, y0, x1, y1 and so on; the point count must be half its length,
     * and each coordinate must match within 0.001.
     */
    private static void assertPoints(CurveData curve, float... xy) {
        List<PointF> points = curve.getPoints();
        assertEquals(xy.length / 2, points.size());
        for (int i = 0; i < points.size(); i++) {
            assertEquals(xy[2 * i], points.get(i).x, 0.001f);
            assertEquals(xy[2 * i + 1], points.get(i).y, 0.001f);
        }
    }
}
