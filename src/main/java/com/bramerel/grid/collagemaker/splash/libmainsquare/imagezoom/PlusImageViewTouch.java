package com.bramerel.grid.collagemaker.splash.libmainsquare.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.bramerel.grid.collagemaker.splash.libmainsquare.imagezoom.bitmap.ZoomBitmapDrawable;

/**
 * Touch image view: pinch to zoom and drag to pan (unless locked), quarter turns and mirrors, and
 * a render of the bitmap through its turn and mirror state.
 */
public class PlusImageViewTouch extends PlusImageViewTouchBase {

    private boolean lockTouch = false;
    /**
     * No initialisers on these two: init assigns them while the base constructor runs, and an
     * initialiser here would run afterwards and overwrite the value.
     */
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PlusImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new zoom is held within 0.5 to 8, so zooming 6 by a factor of 1.5 gives 8,
                // not 9.
                zoomTo(Math.max(0.5f, Math.min(8f, getScale() * detector.getScaleFactor())));
                return true;
            }
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // While a pinch is under way the drag is ignored, so two fingers never pan and
                // zoom at once.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // GestureDetector reports distance as previous minus current position, so it is
                // negated to make the image follow the finger.
                postTranslate(-distanceX, -distanceY);
                return true;
            }
        });
    }

    public void setLockTouch(boolean lock) {
        this.lockTouch = lock;
    }

    public boolean isLockTouch() {
        return lockTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When locked, events go to plain ImageView handling and neither zoom nor pan changes.
        if (lockTouch) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event; returning true keeps the rest of the gesture coming to
        // this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /** Turns the image about the view centre; ±90 from the rotate buttons. */
    public void rotateBy(float degrees) {
        // Java's % keeps the sign, so the angle stays within -360 to 360: 270 + 90 gives 0, and 0
        // - 90 gives -90.
        rotationDegrees = (rotationDegrees + degrees) % 360f;
        applyMatrix();
    }

    /**
     * Mirrors the image as shown: axis 0 turns it upside down (top and bottom swap), any other axis
     * (180 from the horizontal-flip button) swaps left and right.
     */
    public void flip(int axis) {
        if (axis == 0) {
            mirrorY = !mirrorY;
        } else {
            mirrorX = !mirrorX;
        }
        applyMatrix();
    }

    /** The bitmap shown, or null. */
    public Bitmap getBitmap() {
        Drawable d = getDrawable();
        if (d instanceof ZoomBitmapDrawable) {
            return ((ZoomBitmapDrawable) d).getBitmap();
        }
        if (d instanceof BitmapDrawable) {
            return ((BitmapDrawable) d).getBitmap();
        }
        return null;
    }

    /**
     * Draws the whole bitmap turned and mirrored as shown (zoom and pan left out) into a new w x h
     * bitmap; w and h are normally the turned bitmap's size.
     */
    public Bitmap cropToSize(int w, int h) {
        Bitmap src = getBitmap();
        if (src == null || src.isRecycled() || w <= 0 || h <= 0) {
            return null;
        }
        // An odd number of quarter turns swaps width and height; Math.round(-90 / 90f) is -1 and
        // -1 % 2 is -1, so negative turns count too.
        boolean quarter = Math.round(rotationDegrees / 90f) % 2 != 0;
        float turnedW = quarter ? src.getHeight() : src.getWidth();
        float turnedH = quarter ? src.getWidth() : src.getHeight();
        Matrix m = new Matrix();
        // Centres the bitmap on the origin so the turn and mirror act about its middle, in the
        // same order as getImageViewMatrix, then the last step moves that centre to the middle of
        // the output.
        m.postTranslate(-src.getWidth() / 2f, -src.getHeight() / 2f);
        m.postRotate(rotationDegrees);
        m.postScale(mirrorX ? -1f : 1f, mirrorY ? -1f : 1f);
        // Example: a 400 x 300 bitmap turned 90 degrees is 300 x 400, so with w = 300 and h = 400
        // both factors are 1. Any other aspect ratio stretches the image.
        m.postScale(w / turnedW, h / turnedH);
        m.postTranslate(w / 2f, h / 2f);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(src, m, paint);
        return out;
    }
}
