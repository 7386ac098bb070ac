package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of the snap-tag editor; reports its size changes, which follow the soft keyboard: a
 * smaller height means the keyboard came up.
 */
public class PlusKeyboardLayout extends FrameLayout {

    public interface OnSizeChangedListener {
        void onSizeChanged(boolean shown, int w, int h, int oldh);
    }

    private OnSizeChangedListener listener;

    public PlusKeyboardLayout(Context context) {
        super(context);
    }

    public PlusKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A height of 0 before means the first layout, not a keyboard change, so it is not
        // reported.
        if (listener != null && oldh != 0) {
            // Only a shrinking height reports true. A taller view, or a change in width only,
            // reports false.
            listener.onSizeChanged(h < oldh, w, h, oldh);
        }
    }
}
