/*
 * Draws a row of dots for the pages of whichever sticker group holds the pager's current page.
 * showPage turns a global pager index into a dot count and a filled-dot index, using the group
 * page counts. onDraw only reads those two fields.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.xlbsticker.stickerbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dots for the pages of the sticker group the pager shows; the dot of the current page is
 * filled. Pages run group after group, as counted in the group page counts.
 */
public class PlusCircleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pagerItemCount;
    /**
     * Pages per group, in pager order. Set this before setViewPager, which computes the dots at
     * once and otherwise shows none until the next page change.
     */
    private int[] groupPageCounts = new int[0];
    private int dotCount;
    private int dotIndex;

    public PlusCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmPagerItemCount(int count) {
        pagerItemCount = count;
    }

    public void setGroup_pagerscount(int[] counts) {
        groupPageCounts = counts;
    }

    public void setViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        showPage(viewPager.getCurrentItem());
    }

    /**
     * Example: counts {3,2} and page 4. Page 4 is not below 3, so first becomes 3; it is below 5,
     * so there are 2 dots with index 1 filled. A page beyond every group leaves 0 dots, and
     * nothing is drawn.
     */
    private void showPage(int page) {
        int first = 0;
        dotCount = 0;
        for (int count : groupPageCounts) {
            if (page < first + count) {
                dotCount = count;
                break;
            }
            first += count;
        }
        dotIndex = page - first;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn for a group with a single page, or when no group matched.
        if (dotCount <= 1) {
            return;
        }
        // The gap between dot centres equals the view height, and the row is centred. Example:
        // height 20, width 100 and 3 dots give radius 5, step 20 and centres at 30, 50 and 70.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float x = (getWidth() - step * (dotCount - 1)) / 2f;
        for (int i = 0; i < dotCount; i++) {
            paint.setStyle(i == dotIndex ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(0xFF00DF84);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
