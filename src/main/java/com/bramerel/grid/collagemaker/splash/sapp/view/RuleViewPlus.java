/*
 * Turns a scroll offset into a value along a straight line: one unit is ten ticks 6 dp apart, so
 * each unit is 60 dp of scroll. setHorizontalScrollView must be called before the ruler can move
 * its scroll view; it adopts or creates that view's first child and widens it. Values come in
 * through syncScroll, which clamps, redraws and notifies the listener. setDefaultScaleValue goes
 * the other way, from a value to a scroll offset. onDraw shifts the ticks left by the value's
 * offset, so the current value sits under the fixed centre line.
 */
package com.bramerel.grid.collagemaker.splash.sapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Ruler for the crop rotation. It lies over a MyHorizontalScrollViewPlus whose content is made
 * one value range wider than the view; the scroll offset picks a value from 0 to 18 (9 in the
 * middle), shown under the centre mark and reported to the RuleAngleListener.
 */
public class RuleViewPlus extends View {

    public interface RuleAngleListener {
        void onAngleChanged(float value);
    }

    private static final float MIN_VALUE = 0f;
    private static final float MAX_VALUE = 18f;
    /** Ticks per unit of value. */
    private static final int TICKS_PER_UNIT = 10;

    private final float tickSpacing;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MyHorizontalScrollViewPlus scrollView;
    private View scrollContent;
    private RuleAngleListener listener;
    /**
     * This is the value drawn before any scroll or default value arrives.
     */
    private float value = 9f;

    public RuleViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // At density 2, ticks are 12 px apart, so one unit is 120 px.
        tickSpacing = 6 * density;
        tickPaint.setColor(Color.LTGRAY);
        tickPaint.setStrokeWidth(density);
        centerPaint.setColor(Color.WHITE);
        centerPaint.setStrokeWidth(2 * density);
    }

    /** Pixels of scroll per unit of value. */
    private float unitWidth() {
        return tickSpacing * TICKS_PER_UNIT;
    }

    public void setHorizontalScrollView(MyHorizontalScrollViewPlus scrollView) {
        this.scrollView = scrollView;
        if (scrollView.getChildCount() == 0) {
            scrollContent = new View(getContext());
            // The zero width is replaced straight away by sizeScrollContent.
            scrollView.addView(scrollContent, new FrameLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            scrollContent = scrollView.getChildAt(0);
        }
        sizeScrollContent();
    }

    private void sizeScrollContent() {
        if (scrollContent == null || scrollView == null) {
            return;
        }
        // The extra view width lets the scroll reach exactly the last value. Maximum scroll is the
        // content width minus the view width. At density 2 with a 300 px view, 18 × 120 + 300 =
        // 2460 px, so the maximum scroll is 2160 px, which is value 18.
        int width = (int) ((MAX_VALUE - MIN_VALUE) * unitWidth()) + Math.max(scrollView.getWidth(), getWidth());
        ViewGroup.LayoutParams lp = scrollContent.getLayoutParams();
        // Setting layout params requests a new layout, so this is skipped when the width is
        // already right.
        if (lp.width != width) {
            lp.width = width;
            scrollContent.setLayoutParams(lp);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Widths are 0 before layout, so the content is sized again once the real size is known.
        sizeScrollContent();
    }

    /** Follows the scroll view: the scroll offset becomes the ruler value. */
    public void syncScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // At density 2, a scrollX of 1080 gives 1080 / 120 = 9, the middle.
        float v = MIN_VALUE + scrollX / unitWidth();
        value = Math.max(MIN_VALUE, Math.min(MAX_VALUE, v));
        invalidate();
        if (listener != null) {
            listener.onAngleChanged(value);
        }
    }

    /** Moves the ruler (and its scroll view) to the given value. */
    public void setDefaultScaleValue(final float defaultValue) {
        value = defaultValue;
        invalidate();
        if (scrollView != null) {
            sizeScrollContent();
            // At density 2, value 9 scrolls to 1080 px. The posted second scrollTo runs after the
            // pending layout applies the new content width, because a scroll made before that can
            // be clamped to the old, narrower content.
            final int x = Math.round((defaultValue - MIN_VALUE) * unitWidth());
            scrollView.scrollTo(x, 0);
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(x, 0);
                }
            });
        }
    }

    public void setRuleAngleListener(RuleAngleListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float h = getHeight();
        float offset = (value - MIN_VALUE) * unitWidth();
        // There are 180 ticks from 0 to 18, and the loop draws 181 positions because it counts
        // both ends.
        int ticks = (int) ((MAX_VALUE - MIN_VALUE) * TICKS_PER_UNIT);
        for (int i = 0; i <= ticks; i++) {
            float x = centerX + i * tickSpacing - offset;
            // Ticks that fall outside the view are skipped.
            if (x < 0 || x > getWidth()) {
                continue;
            }
            // Whole values get the longest tick, half values a medium one, and the rest a short
            // one.
            float len = i % TICKS_PER_UNIT == 0 ? h * 0.6f : (i % (TICKS_PER_UNIT / 2) == 0 ? h * 0.4f : h * 0.25f);
            canvas.drawLine(x, h - len, x, h, tickPaint);
        }
        // The centre line is drawn last so it lies on top of the ticks.
        canvas.drawLine(centerX, 0, centerX, h, centerPaint);
    }
}
