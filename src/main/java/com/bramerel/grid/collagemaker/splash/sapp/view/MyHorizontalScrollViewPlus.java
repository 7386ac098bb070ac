/*
 * Adds one settable listener to a horizontal scroll view by overriding its scroll hook. Setting a
 * listener replaces the previous one, and null stops the reports. RuleViewPlus.syncScroll has the
 * same parameters and can be fed directly from it.
 */
package com.bramerel.grid.collagemaker.splash.sapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports every scroll change to one listener.
 */
public class MyHorizontalScrollViewPlus extends HorizontalScrollView {

    public interface ScrollChangeListener {
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private ScrollChangeListener scrollListener;

    public MyHorizontalScrollViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(ScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The framework's own handling runs before the listener hears about the new offset.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
