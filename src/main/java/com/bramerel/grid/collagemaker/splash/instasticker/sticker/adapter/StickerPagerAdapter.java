/*
 * Pager adapter that makes one StickerFragment for each sticker category, taking the page count,
 * the titles and each position's type from a StickerProvider. It hands the listener stored by
 * setListener to every fragment it creates, so setListener must run before any page is built.
 */
package com.bramerel.grid.collagemaker.splash.instasticker.sticker.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bramerel.grid.collagemaker.splash.instasticker.sticker.provider.StickerProvider;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.fragment.StickerFragment;

public class StickerPagerAdapter extends FragmentStatePagerAdapter {

	private Context context;

	StickerProvider provider;

	StickerFragment currentFragment;

	StickerFragment.OnStickerSelectedListener listener;

	public StickerPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;		
	}

	public void setListener(
			StickerFragment.OnStickerSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public Fragment getItem(int position) {
		// Each override creates the provider on first use, since the pager may ask for the count
		// or a title before any item.
		if (provider == null) {
			provider = new StickerProvider(context);
		}
		StickerProvider.StickerType type = provider.getType(position);
		// Only the most recently created fragment is kept, so releaseFragment reaches that one
		// page alone.
		currentFragment=new StickerFragment(type);
		currentFragment.setListener(listener);
		return currentFragment;
	}	

	@Override
	public int getCount() {
		if (provider == null) {
			provider = new StickerProvider(context);
		}
		return provider.getCount();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		if (provider == null) {
			provider = new StickerProvider(context);
		}
		return provider.getPageTitle(position);
	}
	
	public void releaseFragment() {
		if (currentFragment != null) {
			currentFragment.release();
		}
	}

}
