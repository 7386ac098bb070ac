/*
 * Recommendation screen that colours its header from the topcolor extra and fills its list from
 * InstaSquareRecommendLoader through the local RecommendAdapter. Tapping a row's install button
 * opens the app by package and activity name, and onDestroy frees the adapter's bitmaps.
 */
package com.bramerel.grid.collagemaker.splash.sysoperation.recommend.local;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bramerel.grid.collagemaker.splash.sysoperation.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.activity.MWFragmentActivityTemplate;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.market.MarketUtil;

import java.util.List;
import java.util.Map;

public class MWLocalRecommendActivity extends MWFragmentActivityTemplate implements RecommendAdapter.OnItemClickListener {

	RecommendAdapter adapter;
	
	ListView listView;
	boolean showSquare = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sl_activity_mw_recommend);
		
		// topColor
		Intent intent = getIntent();
		String topColor = intent.getStringExtra("topcolor");
		// Defaults to true when the extra is absent; the value becomes the loader's square flag.
		showSquare = intent.getBooleanExtra("isRecInstaSquare", true);
		
		// topcolor is required here: there is no try, so a missing or non-numeric value makes
		// parseInt throw and onCreate fails.
		int color = Integer.parseInt(topColor);
		FrameLayout top = (FrameLayout)findViewById(R.id.top_rec);
		top.setBackgroundColor(color);
		
		FrameLayout back = (FrameLayout)findViewById(R.id.top_home);
		back.setOnClickListener(new FinishClickListener());

		listView = (ListView)findViewById(R.id.recommendListView);

        setupList();
	}	
	
	public void setupList() {
        InstaSquareRecommendLoader loader = new InstaSquareRecommendLoader(this);
        loader.setSquare(showSquare);
        List<Map<String, Object>> items = loader.getItems();

        adapter = new RecommendAdapter(this, items);
        adapter.setListener(this);
        listView.setAdapter(adapter);
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// recycleAll also clears the items list the adapter was given, and the field is set to
		// null so the adapter is not used again.
		if(adapter != null){
		    adapter.recycleAll();
		    adapter = null;
		}
	}

	@Override
	public void onItemClick(String packageName, String startActivityName) {
		MarketUtil.openApp(this, packageName, startActivityName);
	}
}
