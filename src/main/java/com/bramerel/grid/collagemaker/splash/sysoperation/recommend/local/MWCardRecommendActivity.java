/*
 * Recommendation screen whose header colours come from string intent extras. It fills a ListView
 * from RecommendLoader through the RecommendAdapter in the adapter package, and opening an entry
 * launches it through MarketUtil by package and activity name. The back key and the header home
 * button both finish the activity, and onDestroy releases the adapter.
 */
package com.bramerel.grid.collagemaker.splash.sysoperation.recommend.local;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.sysoperation.R;
import com.bramerel.grid.collagemaker.splash.sysoperation.adapter.RecommendAdapter;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.activity.MWFragmentActivityTemplate;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.market.MarketUtil;

import java.util.List;
import java.util.Map;

public class MWCardRecommendActivity extends MWFragmentActivityTemplate implements RecommendAdapter.OnActionClickListener{

	RecommendAdapter adapter;

	private List<Map<String, String>> items;

	private int spanCount = 2;
	private int topColor = Color.BLACK;
	private int textColor = Color.WHITE;
	private boolean hasTextColor = false;
	
	ListView listView;
	RecommendLoader loader;
	
	private String nativeAdId = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sl_activity_mw_card_recommend);
		
		// topColor
		try {
			Intent intent = getIntent();
			String topColorStr = intent.getStringExtra("topcolor");
			// A missing or non-numeric topcolor makes parseInt throw into the outer catch, which
			// leaves topColor black and also skips reading textcolor and nativeAdId.
			topColor = Integer.parseInt(topColorStr);
			String textColorStr = intent.getStringExtra("textcolor");
			// textcolor is optional and is used only if it parses; for example "-1" gives white
			// and sets hasTextColor, while text that does not parse keeps the layout's own
			// colours.
			if (textColorStr != null && textColorStr.length() > 0) {
				try {
					textColor = Integer.parseInt(textColorStr);
					hasTextColor = true;
				} catch (Exception e) {}
			}

			nativeAdId = intent.getStringExtra("nativeAdId");
		} catch (Exception e) {}


		setupViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (adapter != null) {
		    adapter.release();
            adapter = null;
        }
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key finishes the activity, but false is returned for every key and super
		// is not called, so other keys skip the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) finish();
		return false;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	class BackClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			finish();
		}
	}

	/**
	 * 初始化view
	 */
	public void setupViews() {
		FrameLayout home = (FrameLayout)findViewById(R.id.top_home);
		home.setOnClickListener(new BackClickListener());
		
		FrameLayout top = (FrameLayout) findViewById(R.id.top_relative_temp);
		top.setBackgroundColor(topColor);
		TextView title = (TextView)findViewById(R.id.top_title_id);
		TextView back = (TextView)findViewById(R.id.txtBack_id);
		// The text colours are changed only when a textcolor extra parsed successfully.
		if (hasTextColor) {
			title.setTextColor(textColor);
			back.setTextColor(textColor);
		}
		
		listView = (ListView)findViewById(R.id.recommendListView);
		loader = new RecommendLoader(this);
		items = loader.getItems();

		adapter = new RecommendAdapter(this, items);
		adapter.setActionListener(this);
		listView.setAdapter(adapter);
	}

	@Override
	public void onActionClick(int type, String packageName, String startActivityName) {
		MarketUtil.openApp(this, packageName, startActivityName);
	}
}
