/*
 * Feeds a ViewPager with one StickerFragment per page of one sticker type, taking the page count
 * and titles from a StickerCatalog. The catalog is created lazily by whichever of getItem,
 * getCount or getPageTitle runs first, so each of them checks for it. Each new fragment receives
 * its page position, the adapter's type and the listener held at that moment. The adapter also
 * remembers the last fragment it created so clearCurrent can release its bitmaps.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.sticker;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class StickerPagerAdapter extends FragmentStatePagerAdapter{
	StickerCatalog catalog;
	/**
	 * Last fragment built by getItem; because ViewPager also creates neighbouring pages ahead of
	 * time, this may not be the page on screen.
	 */
	StickerFragment fragment;
	StickerFragment.OnStickerSelectListener listener;
	protected int type = 0;

	protected Context context;

	public StickerPagerAdapter(FragmentManager manager, Context context, int type) {
		super(manager);
		this.context = context;
		this.type = type;
	}

	/**
	 * Only fragments created after this call receive the new listener; fragments already built
	 * keep the one they were given.
	 */
	public void setListener(StickerFragment.OnStickerSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public Fragment getItem(int position) {
		if (catalog == null) {
			catalog = new StickerCatalog(context, type);
		}
		// A new fragment is built on each call, with position as its page index.
		fragment = new StickerFragment();
		fragment.configure(position, type);
		fragment.setListener(listener);
		return fragment;
	}

	@Override
	public int getCount() {
		if (catalog == null) {
			catalog = new StickerCatalog(context, type);
		}
		return catalog.getCount();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		if (catalog == null) {
			catalog = new StickerCatalog(context, type);
		}
		return catalog.getTitle(position);
	}

	// releases the data of the most recently created page
	public void clearCurrent() {
		if(fragment != null) {
			fragment.clearAdapter();
		}
	}
}
