/*
 * Shows a horizontally scrolling strip of text tabs, one per page of a bound ViewPager, using the
 * adapter's page titles. setViewPager must run first: it registers the strip as a page-change
 * listener and builds the tabs, and notifyDataSetChanged rebuilds them from scratch. A tap goes
 * through setCurrentItem, which moves the pager, while selections made in the pager arrive through
 * onPageSelected. Both paths end in markSelected, which shows the chosen tab bold and black and
 * scrolls it toward the centre.
 */
package com.bramerel.grid.collagemaker.splash.viewpagerindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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
 * Scrollable row of tabs, one per page titled by the adapter's page title; tapping a tab shows its
 * page and the tab of the current page is marked selected.
 */
public class MWTabPageIndicator extends HorizontalScrollView implements PageIndicator {

    private final LinearLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Kept across rebuilds so notifyDataSetChanged can reselect the same page.
     */
    private int selectedTabIndex;

    public MWTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Binding the same pager again only rebuilds the tabs, without adding a second listener.
        if (viewPager == view) {
            notifyDataSetChanged();
            return;
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        view.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Every tab is recreated, so the old views and their click listeners are discarded.
        tabLayout.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        final int count = adapter.getCount();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            // A null title gives an empty tab.
            tab.setText(title != null ? title : "");
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
            tabLayout.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // With fewer pages than before, the selection drops to the last page, or to 0 when there
        // are none; for example, index 5 with 3 pages becomes 2.
        if (selectedTabIndex >= count) {
            selectedTabIndex = count > 0 ? count - 1 : 0;
        }
        setCurrentItem(selectedTabIndex);
        requestLayout();
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        selectedTabIndex = item;
        viewPager.setCurrentItem(item);
        markSelected(item);
    }

    private void markSelected(int item) {
        final int tabCount = tabLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            TextView tab = (TextView) tabLayout.getChildAt(i);
            boolean selected = (i == item);
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.BLACK : Color.GRAY);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            if (selected) {
                final View target = tab;
                // Posted so the scroll uses the tab's position after layout; left - (stripWidth -
                // tabWidth) / 2 places the tab in the middle of the strip.
                post(new Runnable() {
                    @Override
                    public void run() {
                        smoothScrollTo(target.getLeft() - (getWidth() - target.getWidth()) / 2, 0);
                    }
                });
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only updates the index and the marks; calling setCurrentItem here would set the pager
        // again from inside its own callback.
        selectedTabIndex = position;
        markSelected(position);
    }
}
