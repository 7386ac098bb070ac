/*
 * Shows a row of small dot views that tracks which ViewPager page is selected. setViewCount
 * rebuilds the dots inside the inflated container. setViewPager registers this view as a
 * page-change listener, and onPageSelected maps each pager position onto a dot by taking it modulo
 * the dot count, so positions past the count wrap around.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class HomeTopViewPagerIndicatorPlus extends FrameLayout implements ViewPager.OnPageChangeListener {
	private ViewGroup indicatorContainer;
	/**
	 * Starts at 1 so that the modulo in onPageSelected has a nonzero divisor before setViewCount
	 * is called.
	 */
	private int viewCount=1;
	
	public HomeTopViewPagerIndicatorPlus(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.sl_indicator_home_top_viewpager_plus, this, true);
		indicatorContainer = (ViewGroup) findViewById(R.id.indicator_container);
	}
	
	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
		// Old dots are removed first, so calling this again replaces the row instead of adding to
		// it.
		indicatorContainer.removeAllViews();
		for (int i = 0; i < viewCount; i++) {
			View view=new View(getContext());
             // Each dot is a 6dp square with 4dp on both sides, so dot centres sit 14dp apart.
             LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ScreenUtils.dp2px(getContext(),6f),
					 ScreenUtils.dp2px(getContext(),6f));
			 params.leftMargin=ScreenUtils.dp2px(getContext(),4f);
			 params.rightMargin=ScreenUtils.dp2px(getContext(),4f);
			 params.gravity= Gravity.CENTER_HORIZONTAL;
			 view.setBackgroundResource(R.drawable.sl_bg_indicator);
			 indicatorContainer.addView(view,params);
			 // Because this runs after each add, the first dot is the selected one once the loop
			 // ends; with a count of zero nothing is selected.
			 setSelected(0);
		}
	}
	
	public void setSelected(int index){
		// Out-of-range indices are ignored. Otherwise every dot is cleared and then one is set, so
		// exactly one dot carries the selected state that the background drawable reacts to.
		if(index<0||index>=indicatorContainer.getChildCount())return;
		for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
			indicatorContainer.getChildAt(i).setSelected(false);
		}
		indicatorContainer.getChildAt(index).setSelected(true);
		
	}
	public void setViewPager(ViewPager viewPager){
		// A null pager is ignored; the listener is only added, never removed here.
		if(viewPager!=null){
			viewPager.addOnPageChangeListener(this);
		}
	}
	
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	
	}
	
	@Override
	public void onPageSelected(int position) {
      // For example, with 3 dots, pager position 7 gives 7 % 3 = 1, which selects the second dot.
      setSelected(position%viewCount);
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	
	}
}
