package com.bramerel.grid.collagemaker.splash.viewpagerindicator;

import android.support.v4.view.ViewPager;

/**
 * A view that shows which page of a ViewPager is current; it listens to the pager's page changes.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /**
     * Binds the indicator to a pager that already has its adapter.
     */
    void setViewPager(ViewPager view);

    /**
     * Moves the pager, and the indicator with it, to the given page.
     */
    void setCurrentItem(int item);

    /**
     * Redraws after the pager's adapter changed its pages.
     */
    void notifyDataSetChanged();
}
