/*
 * A horizontal strip of backgrounds taken from BackgroundProvider. The constructor inflates the
 * layout and then builds the list, copying every provider item into an adapter in provider order
 * and highlighting the index passed in. A click looks up the item by its position in the provider.
 * When a listener is set, the click notifies it, scrolls the strip to center the item and moves
 * the highlight.
 */
package com.bramerel.grid.collagemaker.splash.libmainsquare.uiview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.libmainsquare.items.BackgroundProvider;
import com.bramerel.grid.collagemaker.splash.photocollage.libsquare.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class PlusSquareUiBackgroundToolBarView extends FrameLayout {

	private Context context = null;
	/**
	 * This is the index highlighted when the view is created; clicks do not update it.
	 */
	private int selectedIndex = 0;
    protected ResourceSelectAdapter adapter = null;
	private BackgroundProvider resourceProvider = null;
	private MWWBHorizontalListView listView = null;
	private BackgroundSelectListener listener = null;
	
	public PlusSquareUiBackgroundToolBarView(Context context, AttributeSet attrs, int returnIndex) {
		super(context, attrs);
		this.context = context;
		selectedIndex = returnIndex;
		inflateLayout(context);
	}

	public void setOnSquareUiBackgroundToolBarViewListener(BackgroundSelectListener listener) {
		this.listener = listener;
	}
	
	private void inflateLayout(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.sl_square_ui_background_view_plus, this, true);
		initList();
	}
	
	private void initList() {
		listView = (MWWBHorizontalListView) findViewById(R.id.hrzBackground);
		resourceProvider = new BackgroundProvider(getContext());
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			   // The position maps straight to the provider, because the adapter array was filled
			   // from the same provider in the same order.
			   ResourceItem2 item = resourceProvider.getItem(position);
				if (listener != null) {
					listener.onItemSelected(item, position);

					if (listView != null) {
						// 将选中项滚动到屏幕中央
						int whiteSpaceLen = ScreenUtils.dip2px(context, 75f);
						// The strip is scrolled so the item's center meets the screen's center,
						// using 75dp cells. For example, with 75dp = 150px and a 1080px screen,
						// position 5 gives 750 + (150 - 1080) / 2 = 285, and 285 + 540 = 825 is
						// the item's center.
						int targetSize = whiteSpaceLen * position + ((ScreenUtils
								.dip2px(context, 75f) - ScreenUtils
								.getScreenWidth(context)) / 2);
						listView.scrollToOffset(targetSize);
					}

					// The highlight moves only when a listener is set, because this call sits
					// inside that check.
					adapter.setSelectedPosition(position);
					
					
				}
			}
			
		});
		
		// Every provider item is copied up front, so a provider that returns null for an index
		// leaves a null entry in the adapter.
		int count =  resourceProvider.getCount();
		ResourceItem2[] items = new ResourceItem2[count];
		for (int i = 0; i < count; ++i) {
			items[i] = resourceProvider.getItem(i);
		}
		
		adapter = null;
		adapter = new ResourceSelectAdapter(getContext(), items);
		adapter.setItemWidth(75);
		adapter.setItemSize(90, 67, 67);
		adapter.setTextWidth(75);
		adapter.setTextHeight(15);
		adapter.setTextColor(Color.WHITE);
		adapter.setTextBackground(Color.GRAY);
		adapter.setTextSelectMode(true);
		adapter.setTextMarginBottom(3);
		// The constructor's returnIndex becomes the first highlighted entry.
		adapter.setSelectedPosition(selectedIndex);
		listView.setAdapter(adapter);
	}
	
	
	/**************************接口描述******************************/
	public interface BackgroundSelectListener {
		public void onItemSelected(ResourceItem2 item, int position);
	}
}
