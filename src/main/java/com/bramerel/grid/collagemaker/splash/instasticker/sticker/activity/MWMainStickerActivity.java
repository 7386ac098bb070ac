/*
 * Full-screen picker that shows sticker categories as pages under a tab indicator and returns the
 * chosen sticker to the caller. StickerPagerAdapter builds each page fragment and passes this
 * activity to it as the selection listener. A selection puts the sticker's name and a type code
 * into the result intent and closes the screen. The back key and the top back frame close it
 * without a result, and onDestroy asks the adapter to release its current fragment.
 */
package com.bramerel.grid.collagemaker.splash.instasticker.sticker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.instasticker.sticker.adapter.StickerPagerAdapter;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.provider.StickerProvider;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.fragment.StickerFragment;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.viewpagerindicator.MWTabPageIndicator;

import org.teldaria.instasticker.R;

/**
 * 贴纸主界面
 */
public class MWMainStickerActivity extends FragmentActivity implements
		StickerFragment.OnStickerSelectedListener {

	ViewPager pager;
	StickerPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature has to be requested before setContentView, or the window throws once
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sl_activity_main_mw_sticker);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		pagerAdapter = new StickerPagerAdapter(getSupportFragmentManager(),this);
		// The listener is stored before the pager gets the adapter, so the first fragments it
		// creates already report selections here.
		pagerAdapter.setListener(this);
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);

		MWTabPageIndicator indicator = (MWTabPageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(pager);
		
		((FrameLayout) findViewById(R.id.vTopBack)).setOnClickListener(new BackClickListener());
	}

	@Override
	public void onStickerSelected(ResourceItem item,
			StickerProvider.StickerType type) {

		//返回选中的贴纸
		Intent intent = new Intent();
		// Type codes: EMOJI gives "1", HEART gives "2", and any other type falls back to "3".
		String typeValue = "3";
		if (type == StickerProvider.StickerType.EMOJI) {
			typeValue = "1";
		} else if (type == StickerProvider.StickerType.HEART) {
			typeValue = "2";
		}

		intent.putExtra("stickerResName", item.getName());
		intent.putExtra("stickerType", typeValue);
		// Finishing right after setting RESULT_OK hands both extras back to the activity that
		// started this one for a result.
		setResult(RESULT_OK, intent);
		finish();
	}
	
	protected class BackClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			finish();
		}
	}

	public void releaseAdapter() {
		if (pagerAdapter != null) {
			pagerAdapter.releaseFragment();
		}
	}

	@Override
	protected void onDestroy() {
		releaseAdapter();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		// Returns false for every key, the back key included after finish has run, so the event is
		// reported as not consumed.
		return false;
	}
}
