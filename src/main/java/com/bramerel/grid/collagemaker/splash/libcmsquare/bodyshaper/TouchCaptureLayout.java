/*
 * Overlay that turns each touch into fractions of its own width and height and passes them to its
 * single listener.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.bodyshaper;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchCaptureLayout extends FrameLayout {
    private Context context;
    private OnTouchPointListener touchListener;

    public TouchCaptureLayout(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // reports the touch point relative to this view's size
        if (touchListener != null) {
            // Example: a touch at (300, 150) in a 600x300 view reports (0.5, 0.5). Drags past the
            // edges give values outside 0..1.
            touchListener.onPointTouched(event.getX() / getWidth(),
                    event.getY() / getHeight());
        }
        return true;
    }

    public void setTouchEventCallBack(OnTouchPointListener listener) {
        this.touchListener = listener;
    }

    public interface OnTouchPointListener {
        public void onPointTouched(float x, float y);

    }
}
