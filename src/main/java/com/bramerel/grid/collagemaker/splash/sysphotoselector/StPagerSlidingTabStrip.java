/*
 * Builds one text tab per page of a ViewPager's adapter inside a horizontal LinearLayout hosted by
 * this scroll view, and paints an indicator bar under the current tab. setViewPager attaches a
 * pager that already has an adapter, registers the inner PageListener, takes the pager's current
 * item and rebuilds the tabs. The listener's callbacks write currentPosition and
 * currentPositionOffset. onDraw reads them to slide the bar between two tabs, updateTabStyles
 * reads them to highlight one tab, and scrollToChild keeps the moving tab in view.
 */
package com.bramerel.grid.collagemaker.splash.sysphotoselector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Sliding tab strip for a ViewPager: one tab per page titled by the adapter, tapping a tab shows
 * its page, and a line under the tabs follows the pager as it scrolls.
 */
public class StPagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Sole child of the scroll view; child i is the tab for page i, an ordering that
     * scrollToChild, onDraw and updateTabStyles all rely on.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PageListener pageListener = new PageListener();
    private ViewPager pager;
    private int currentPosition = 0;
    /**
     * Fraction from 0 to 1 of the way from currentPosition to the next page, as reported by
     * onPageScrolled; 0 means the pager rests on currentPosition.
     */
    private float currentPositionOffset = 0f;
    private int textColor = 0xFF666666;
    private final int indicatorHeight;
    private final int tabPadding;

    public StPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        // A ViewGroup skips onDraw while willNotDraw is set, so without this the indicator bar
        // would never be painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        indicatorHeight = dp(3);
        tabPadding = dp(16);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(textColor);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Converts dp to pixels, truncating: at density 2.625, dp(3) is 7.875 and becomes 7.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // The listener is added only for a new pager, so calling again with the same pager does
        // not register it twice but still rebuilds the tabs.
        if (this.pager != pager) {
            this.pager = pager;
            pager.addOnPageChangeListener(pageListener);
        }
        currentPosition = pager.getCurrentItem();
        currentPositionOffset = 0f;
        buildTabs();
    }

    /**
     * Colour of the tab titles and of the line under the current tab.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        indicatorPaint.setColor(textColor);
        updateTabStyles();
        invalidate();
    }

    private void buildTabs() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // A null title gives an empty tab rather than failing; an adapter count of 0 leaves
            // the strip empty, and onDraw then draws nothing.
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title != null ? title : "");
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(textColor);
            // Only the tab at currentPosition is selected and opaque, the others get 60% alpha;
            // this runs on rebuild, colour change and page selection, not during a drag, so the
            // highlight switches only when a page is selected.
            tab.setSelected(i == currentPosition);
            tab.setAlpha(i == currentPosition ? 1f : 0.6f);
        }
    }

    private void scrollToChild(int position, int offset) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        // Except at the very start of the strip, the target is pulled back by three tab paddings
        // so part of the previous tab stays visible: tab left 400 px, offset 0, padding 42 px
        // gives 400 - 126 = 274.
        if (position > 0 || offset > 0) {
            newScrollX -= tabPadding * 3;
        }
        scrollTo(newScrollX, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Also skips a position beyond the built tabs, so getChildAt below never returns null.
        if (isInEditMode() || tabsContainer.getChildCount() == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        final int height = getHeight();
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Linear interpolation toward the next tab: current tab spanning 0 to 200, next tab
        // spanning 200 to 320, offset 0.25 gives a bar from 50 to 230.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (position >= tabsContainer.getChildCount()) {
                return;
            }
            currentPosition = position;
            currentPositionOffset = positionOffset;
            // Offset in pixels is the fraction times the current tab's width, e.g. 0.5 × 200 =
            // 100, so the strip scrolls along with the drag.
            scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When the drag settles, snap to the pager's current item with no offset.
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            currentPositionOffset = 0f;
            updateTabStyles();
            scrollToChild(position, 0);
            invalidate();
        }
    }
}
