/*
 * A SwipeRefreshLayout that stops claiming a touch gesture once it turns out to be horizontal, so
 * horizontally scrolling children keep it. Vertical gestures still reach the normal
 * pull-to-refresh handling.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class PlusVpSwipeRefreshLayout extends SwipeRefreshLayout {
    private float downX;
    private float downY;
    private final int touchSlop;
    private boolean horizontalDragging;

    public PlusVpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        // A move must exceed the system touch slop before it can count as horizontal.
        touchSlop = config.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                horizontalDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                horizontalDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is marked horizontal it is not intercepted again until a down, up
                // or cancel clears the flag.
                if (horizontalDragging) {
                    return false;
                }

                final float yDiff = Math.abs(ev.getY() - downY);
                final float xDiff = Math.abs(ev.getX() - downX);
                // With a slop of 16, a move of 20 across and 5 down counts as horizontal; 10
                // across stays within slop and goes to the superclass.
                if (xDiff > touchSlop && xDiff > yDiff) {
                    horizontalDragging = true;
                    return false;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
