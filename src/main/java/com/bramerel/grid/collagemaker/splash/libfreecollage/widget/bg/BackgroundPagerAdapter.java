/*
 * Supplies the picker pages for one bgType as BackgroundFragment instances. Page count and titles
 * come from a BackgroundPageInfo that is created lazily by whichever of getItem, getCount or
 * getPageTitle runs first. Each new fragment receives its page index, the bgType and the current
 * listener.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.widget.bg;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bramerel.grid.collagemaker.splash.libcollage.resource.background.BackgroundFragment;
import com.bramerel.grid.collagemaker.splash.libcollage.resource.background.BackgroundPageInfo;

/**
 * The background gallery adapter.
 */
public class BackgroundPagerAdapter extends FragmentStatePagerAdapter {
    protected Context context;

    /**
     * Holds only the most recently created fragment.
     */
    BackgroundFragment fragment;

    BackgroundPageInfo pageInfo;

    protected int bgType = 0;

    BackgroundFragment.BackgroundFragmentListener listener;

    public BackgroundPagerAdapter(FragmentManager fm, Context context, int bgType) {
        super(fm);
        this.context = context;
        this.bgType = bgType;
    }

    /**
     * The listener is copied into each fragment when it is created, so it should be set before
     * pages are built; a later call does not reach fragments that already exist.
     */
    public void setListener(BackgroundFragment.BackgroundFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int i) {
        if (pageInfo == null) {
            this.pageInfo = new BackgroundPageInfo(context, bgType);
        }
        fragment = new BackgroundFragment();
        fragment.setPage(i, bgType);
        fragment.setListener(this.listener);
        return fragment;
    }

    @Override
    public int getCount() {
        if (pageInfo == null) {
            this.pageInfo = new BackgroundPageInfo(context, bgType);
        }
        return pageInfo.getPageCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (pageInfo == null) {
            this.pageInfo = new BackgroundPageInfo(context, bgType);
        }

        return pageInfo.getPageTitle(position);
    }

    /**
     * Releases only the last fragment returned by getItem, and does nothing if none has been
     * created yet.
     */
    public void refreshFragment() {
        if (fragment != null) {
            fragment.release();
        }
    }

}
