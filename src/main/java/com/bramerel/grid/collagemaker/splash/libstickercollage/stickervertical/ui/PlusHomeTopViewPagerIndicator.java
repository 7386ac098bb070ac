/*
 * Dot indicator that paints every dot with one chosen drawable, and paints them again whenever the
 * drawable or the dot count changes.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.bramerel.grid.collagemaker.splash.photocollage.libstickercollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.widget.HomeTopViewPagerIndicatorPlus;

/**
 * The home page dot indicator with a dot drawable of the caller's choice.
 */
public class PlusHomeTopViewPagerIndicator extends HomeTopViewPagerIndicatorPlus {
    private int indicatorResource;

    public PlusHomeTopViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorResource(int indicatorResource) {
        this.indicatorResource = indicatorResource;
        applyIndicatorResource();
    }

    @Override
    public void setViewCount(int viewCount) {
        // The dots under R.id.indicator_container are painted after the base class has handled the
        // new count, so the dots now present carry the chosen drawable.
        super.setViewCount(viewCount);
        applyIndicatorResource();
    }

    private void applyIndicatorResource() {
        ViewGroup dots = (ViewGroup) findViewById(R.id.indicator_container);
        // A resource of 0 means none was chosen: the loop stops at once and the base class's dot
        // backgrounds stay.
        for (int i = 0; indicatorResource != 0 && i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setBackgroundResource(indicatorResource);
        }
    }
}
