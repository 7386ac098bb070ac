/*
 * Background picker bar: a horizontal strip of group icons from BgResourceProvider above a
 * ViewPager of background pages for the chosen group. Tapping an icon marks it selected and
 * rebuilds the pager adapter for that position. Background choices, back taps and more taps are
 * forwarded to the single OnBgClickListener, if one is set. The host context must be an
 * MWFragmentActivityTemplate, because the pager adapter takes its support fragment manager.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.resource.background;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.libcollage.CollageSettings;
import com.bramerel.grid.collagemaker.splash.onlinestore.activity.MWOnlineBgStoreActivity;
import com.bramerel.grid.collagemaker.splash.onlinestore.cache.MaterialCache;
import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.activity.MWFragmentActivityTemplate;
import com.bramerel.grid.collagemaker.splash.viewpagerindicator.PageIndicator;
import com.bramerel.grid.collagemaker.splash.viewpagerindicator.StCirclePageIndicator;

public class PlusViewbgBar extends FrameLayout implements
		AdapterView.OnItemClickListener  {

	ViewPager viewPager;
	PageIndicator pageIndicator;
	ResourceSelectAdapter stickerAdapter;
	private MWWBHorizontalListView stickerListView;
	BgResourceProvider bgProvider;
	BackgroundPagerAdapter pagerAdapter;

    View backView;
    View moreView;
    boolean premium = false;
    private OnBgClickListener bgClickListener;

    public PlusViewbgBar(final Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.sl_collage_view_selector_bg_plus, this, true);
        premium = CollageSettings.isPremium(getContext());

		viewPager = (ViewPager) findViewById(R.id.pager);
		pageIndicator = (StCirclePageIndicator) findViewById(R.id.indicator);
		
		// load background groups
		MaterialCache.load(this.getContext(), MWOnlineBgStoreActivity.materialType);
		// MaterialCache is loaded on the line above so the provider sees the current downloaded
		// materials; building the provider also resets its static page-count table.
		bgProvider = new BgResourceProvider(context, 0, MaterialCache.getMaterials(MWOnlineBgStoreActivity.materialType));
		stickerListView = (MWWBHorizontalListView) findViewById(R.id.horizontalListView1);
		stickerListView.setOnItemClickListener(this);

        backView = findViewById(R.id.vBack);
		backView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if(bgClickListener!=null){
					bgClickListener.onBackClick();
				}
			}
		});
        // The inner image forwards taps just like the vBack container, so a tap on either reaches
        // onBackClick.
        findViewById(R.id.image_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bgClickListener!=null){
                    bgClickListener.onBackClick();
                }
            }
        });
        moreView = findViewById(R.id.vMore);
		moreView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(bgClickListener!=null){
					bgClickListener.onMoreClick();
				}
			}
		});
        findViewById(R.id.image_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bgClickListener!=null){
                    bgClickListener.onMoreClick();
                }
            }
        });
		// The new badge shows while the cached material list is stale; INVISIBLE keeps its layout
		// space when hidden.
		if(MaterialCache.isStale(MWOnlineBgStoreActivity.materialType)){
			findViewById(R.id.image_new).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.image_new).setVisibility(View.INVISIBLE);
		}


		// Icons are built first, then group 0 is opened so the pager has content at start.
		setStickerGroupAdapter(bgProvider);
		setStickerAdapter(0);
	}

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		((ResourceSelectAdapter) stickerListView.getAdapter()).setSelectedPosition(position);
		// The list position serves directly as the group id, so item order in BgResourceProvider
		// decides which page set each icon opens.
		setStickerAdapter(position);
	}

	/**
	 * This cast is unchecked; any other host context throws ClassCastException.
	 */
	private MWFragmentActivityTemplate getMyContext() {
		return (MWFragmentActivityTemplate) getContext();
	}

	private void setStickerGroupAdapter(ResourceProvider provider) {
		// The null guard means the icon list is built once per view; later changes to the provider
		// are not picked up.
		if (stickerAdapter == null) {
			int count = provider.getCount();
			ResourceItem2[] items = new ResourceItem2[count];
			for (int i = 0; i < count; i++) {
				items[i] = provider.getItem(i);
			}
			stickerAdapter = new ResourceSelectAdapter(getContext(), items);
			stickerAdapter.setItemSize(50, 50, 42);
			stickerListView.setAdapter(stickerAdapter);
			stickerListView.setOnItemClickListener(this);
		}
	}

	private void setStickerAdapter(int groupId) {
		// The old adapter's listener is cleared and its fragments released before it is replaced,
		// so only the newest adapter is wired to StickerClickListener.
		if (pagerAdapter != null) {
			pagerAdapter.setListener(null);
			pagerAdapter.releaseFragment();
			pagerAdapter = null;
		}
		pagerAdapter = new BackgroundPagerAdapter(getMyContext().getSupportFragmentManager(), getMyContext(),
                groupId);
		pagerAdapter.setListener(new StickerClickListener());
		viewPager.setAdapter(pagerAdapter);
		// The indicator is rebound and reset to page 0 each time, because the new adapter can have
		// a different page count.
		pageIndicator.setViewPager(viewPager);
		pageIndicator.setCurrentItem(0);
		pageIndicator.notifyDataSetChanged();
	}

    public class StickerClickListener implements BackgroundFragment.BackgroundFragmentListener {

		@Override
		public void onStickerSelected(ResourceItem2 item, int page) {
			if(bgClickListener!=null){
				// The page number is dropped, and an empty text is passed on.
				bgClickListener.onStickerSelected(item, "");
			}
		}

	}

	/**
	 * Only one listener is held; a later call replaces it, and null turns all callbacks off.
	 */
	public void setBgOnClickListener(OnBgClickListener listener) {
		bgClickListener = listener;
	}

	public interface OnBgClickListener {

		public void onStickerSelected(ResourceItem2 item, String text);

		public void onMoreClick();

		public void onBackClick();
	}

}
