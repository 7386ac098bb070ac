package com.bramerel.grid.collagemaker.splash.libcmsquare.slimbody;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bramerel.grid.collagemaker.splash.libmainsquare.imagezoom.PlusImageViewTouch;

/**
 * The slim-face canvas. While touch is locked, a one-finger drag draws a circle of the current
 * radius at the finger and reports its start point and end event; otherwise it pans and zooms.
 */
public class PlusSlimFaceView extends PlusImageViewTouch {

    public interface SingleDragListener {
        void onPointSelected(Point start, MotionEvent end);

        void onDragStart(MotionEvent event);

        void onDragMove(MotionEvent event);

        void onDragEnd(MotionEvent event);
    }

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SingleDragListener dragListener;
    private int radius;
    private Point dragStart;
    private float touchX, touchY;

    public PlusSlimFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(3);
        circlePaint.setColor(Color.WHITE);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setOnSingleDragListener(SingleDragListener listener) {
        this.dragListener = listener;
    }

    /**
     * Shows a bitmap of the same size in place of the current one, keeping zoom and pan.
     */
    public void setImageBitmapWithStatKeep(Bitmap bitmap) {
        // Saved before setImageBitmap and restored after it, so whatever it does to zoom and pan
        // is undone. A bitmap of another size would keep a pan meant for the old one.
        float keptZoom = zoom, keptPanX = panX, keptPanY = panY;
        setImageBitmap(bitmap);
        zoom = keptZoom;
        panX = keptPanX;
        panY = keptPanY;
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unlocked, the base view pans and zooms. Locked, every event is taken for the drag and
        // true is returned.
        if (!isLockTouch()) {
            return super.onTouchEvent(event);
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // In view pixels, not bitmap pixels; the fractions are dropped.
                dragStart = new Point((int) touchX, (int) touchY);
                if (dragListener != null) dragListener.onDragStart(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves after an interrupted drag are ignored until the next DOWN.
                if (dragStart != null && dragListener != null) dragListener.onDragMove(event);
                break;
            case MotionEvent.ACTION_UP:
                if (dragStart != null && dragListener != null) {
                    dragListener.onDragEnd(event);
                    // onDragEnd always comes before onPointSelected; the start point is where the
                    // DOWN landed.
                    dragListener.onPointSelected(dragStart, event);
                }
                dragStart = null;
                break;
            default:
                // a second finger or a cancel ends the drag without a result
                dragStart = null;
                break;
        }
        // Redrawn on every event, so the circle follows the finger and disappears once dragStart
        // is cleared.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dragStart != null) {
            // Drawn only while a drag runs, centred on the latest touch point.
            canvas.drawCircle(touchX, touchY, radius, circlePaint);
        }
    }
}
