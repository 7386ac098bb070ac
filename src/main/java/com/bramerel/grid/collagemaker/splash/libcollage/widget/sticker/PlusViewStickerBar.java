/*
 * Sticker picker bar with a horizontal list of sticker groups above a paged grid of the chosen
 * group's stickers. The constructor loads the sticker material cache, builds the group source from
 * it, wires the back and more controls to the listener and opens group 0. Tapping a group marks it
 * selected and replaces the pager adapter with one for that position. Sticker picks inside the
 * pager reach the listener through StickerClickForwarder. The hosting context must be an
 * MWFragmentActivityTemplate, because its fragment manager backs the pager.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.sticker;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.libcollage.CollageSettings;
import com.bramerel.grid.collagemaker.splash.onlinestore.cache.MaterialCache;
import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.activity.MWFragmentActivityTemplate;
import com.bramerel.grid.collagemaker.splash.viewpagerindicator.PageIndicator;
import com.bramerel.grid.collagemaker.splash.viewpagerindicator.StCirclePageIndicator;

public class PlusViewStickerBar extends FrameLayout implements AdapterView.OnItemClickListener {
	/**
	 * Set through setStickerOnClickListener; every callback checks it for null, so clicks made
	 * before it is set are ignored.
	 */
	private StickerClickListener stickerClickListener;
	StickerGroupSource stickerSource;
	ResourceSelectAdapter stickerGroupAdapter;
	StickerPagerAdapter stickerPagerAdapter;
	boolean useNewLayout = false;
	Context context;
	View backButton;
	View moreButton;

	ViewPager viewPager;
	PageIndicator pageIndicator;
	private MWWBHorizontalListView groupListView;

	public PlusViewStickerBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.sl_collage_view_selector_sticker_plus, this, true);
		useNewLayout = CollageSettings.isNewLayoutEnabled(getContext());
		viewPager = (ViewPager) findViewById(R.id.pager);
		pageIndicator = (StCirclePageIndicator) findViewById(R.id.indicator);

		this.context = context;

		// Loaded before getMaterials feeds the group source and before isStale is checked below.
		MaterialCache.load(getContext(), "sticker");

		stickerSource = new StickerGroupSource(context, 0,
				MaterialCache.getMaterials("sticker"));

		groupListView = (MWWBHorizontalListView) findViewById(R.id.horizontalListView1);
		groupListView.setOnItemClickListener(this);

		backButton = findViewById(R.id.vBack);
		// Both vBack and image_back route to onBackClicked, and vMore and image_more likewise both
		// route to onMoreClicked.
		backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerClickListener != null) {
                    stickerClickListener.onBackClicked();
                }
            }
        });

		findViewById(R.id.image_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (stickerClickListener != null) {
					stickerClickListener.onBackClicked();
				}
			}
		});

		moreButton = findViewById(R.id.vMore);
		moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerClickListener != null) {
                    stickerClickListener.onMoreClicked();
                }
            }
        });

		findViewById(R.id.image_more).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (stickerClickListener != null) {
					stickerClickListener.onMoreClicked();
				}
			}
		});

		// The image_new badge is visible only while the sticker cache reports stale.
		if (MaterialCache.isStale("sticker")) {
			findViewById(R.id.image_new).setVisibility(VISIBLE);
		} else {
			findViewById(R.id.image_new).setVisibility(INVISIBLE);
		}

		setStickerGroupAdapter(stickerSource);

		// Opens the first group so the pager has content before any group is tapped.
		setStickerAdapter(0);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Marks the tapped group in the list, then rebuilds the pager using the list position as
		// the group type.
		ResourceSelectAdapter adapter = (ResourceSelectAdapter) groupListView.getAdapter();
		adapter.setSelectedPosition(position);

		setStickerAdapter(position);
	}

	/**
	 * Casts the view's context, so a context of any other type throws ClassCastException here.
	 */
	private MWFragmentActivityTemplate getMyContext() {
		return (MWFragmentActivityTemplate) getContext();
	}

	/**
	 * Runs only once, and later calls keep the existing adapter. Each item the provider reports is
	 * copied, in order, into an array for ResourceSelectAdapter.
	 */
	private void setStickerGroupAdapter(ResourceProvider stickerSource) {

		if (stickerGroupAdapter == null) {
			ResourceItem2[] resourceItems = new ResourceItem2[stickerSource.getResCount()];
			for (int index = 0; index < resourceItems.length; index++) {
				resourceItems[index] = stickerSource.getRes(index);
			}
			stickerGroupAdapter = new ResourceSelectAdapter(getContext(), resourceItems);

			stickerGroupAdapter.setItemSize(50, 60, 40);

			groupListView.setAdapter(stickerGroupAdapter);
			groupListView.setOnItemClickListener(this);
		}

	}

	private void setStickerAdapter(int groupType) {

		// Detaches the old adapter's listener and clears its current content before replacing it.
		if (stickerPagerAdapter != null) {
			stickerPagerAdapter.setListener(null);
			stickerPagerAdapter.clearCurrent();
			stickerPagerAdapter = null;
		}
		stickerPagerAdapter = new StickerPagerAdapter(getMyContext().getSupportFragmentManager(), getMyContext(),
				groupType);
		stickerPagerAdapter.setListener(new StickerClickForwarder());

		viewPager.setAdapter(stickerPagerAdapter);
		// For every group change the indicator is rebound to the new adapter and reset to page 0.
		pageIndicator.setViewPager(viewPager);
		pageIndicator.setCurrentItem(0);
		pageIndicator.notifyDataSetChanged();
	}

	public void setStickerOnClickListener(StickerClickListener clickListener) {

		stickerClickListener = clickListener;

	}

	/**
	 * Forwards pager picks to the bar's listener with an empty group name; the sticker index is
	 * not passed on.
	 */
	public class StickerClickForwarder implements StickerFragment.OnStickerSelectListener {
		@Override
		public void onStickerSelected(ResourceItem2 sticker, int index) {
			if (stickerClickListener != null) {
				stickerClickListener.onStickerSelected(sticker, "");
			}
		}
	}

	public interface StickerClickListener {
		void onStickerSelected(ResourceItem2 sticker, String groupName);

		void onBackClicked();

		void onMoreClicked();
	}
}
