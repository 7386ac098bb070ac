/*
 * Feeds background-picker pages to a ViewPager. Page count and titles come from a
 * BackgroundPageInfo, built lazily for the adapter's type by whichever getter the pager calls
 * first. Each page is a new BackgroundFragment set up with its index, the type and the listener.
 * The listener is passed only when a fragment is created, so setListener must be called before
 * pages are built. getItem overwrites currentFragment each time, so releaseFragment releases only
 * the most recently created page.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.resource.background;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class BackgroundPagerAdapter extends FragmentStatePagerAdapter {

	protected Context context;
	protected int type = 0;
	BackgroundPageInfo pageInfo;
	BackgroundFragment currentFragment;
	BackgroundFragment.BackgroundFragmentListener listener;

	public BackgroundPagerAdapter( FragmentManager fm, Context context, int type ) {
		super( fm );
		this.context = context;
		this.type = type;
	}

	public void setListener( BackgroundFragment.BackgroundFragmentListener listener ) {
		this.listener = listener;
	}

	@Override
	public Fragment getItem( int index ) {
		if( pageInfo == null ) {
			pageInfo = new BackgroundPageInfo( context, type );
		}
		currentFragment = new BackgroundFragment();
		currentFragment.setPage( index, type );
		currentFragment.setListener( listener );
		return currentFragment;
	}

	@Override
	public int getCount() {
		if( pageInfo == null ) {
			pageInfo = new BackgroundPageInfo( context, type );
		}
		return pageInfo.getPageCount();
	}

	@Override
	public CharSequence getPageTitle( int position ) {
		if( pageInfo == null ) {
			pageInfo = new BackgroundPageInfo( context, type );
		}
		return pageInfo.getPageTitle( position );
	}

	public void releaseFragment() {
		if( currentFragment != null ) {
			currentFragment.release();
		}
	}
}
