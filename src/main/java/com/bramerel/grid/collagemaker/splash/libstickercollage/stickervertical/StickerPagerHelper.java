package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical;

import android.support.v4.view.ViewPager;

import java.lang.reflect.Field;

/**
 * Moves a ViewPager to a page; a jump that is not smooth lands at once through NoDurationScroller.
 */
public class StickerPagerHelper {
    private final ViewPager viewPager;
    private NoDurationScroller scroller;

    public StickerPagerHelper(ViewPager viewPager) {
        this.viewPager = viewPager;
        try {
            // Reaches a private field of the support ViewPager; when the lookup fails, the pager
            // keeps its own scroller and setSkipDuration is never called.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new NoDurationScroller(viewPager.getContext());
            field.set(viewPager, scroller);
        } catch (Exception e) {
            // A pager without its own scroller already jumps at once.
            scroller = null;
        }
    }

    public void setCurrentItem(int item, boolean smooth) {
        if (scroller != null) {
            // The flag is set on every call, so a smooth move after a jump animates again.
            scroller.setSkipDuration(!smooth);
        }
        viewPager.setCurrentItem(item, smooth);
    }
}
