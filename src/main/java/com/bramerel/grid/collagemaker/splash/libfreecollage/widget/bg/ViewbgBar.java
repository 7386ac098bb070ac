/*
 * Background picker bar that shows a horizontal list of background groups above a paged grid of
 * the chosen group's backgrounds. The constructor loads the material cache, builds the group list
 * from BgGroupAdapter and opens the first group. Tapping a group marks it selected and swaps in a
 * new BackgroundPagerAdapter for that position. Back, more and background picks all go to the one
 * BgClickListener set by setBgOnClickListener. The host context must be an
 * MWFragmentActivityTemplate, and release() nulls the views and adapters, so nothing else may be
 * called after it.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.widget.bg;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.libcollage.resource.background.BackgroundFragment;
import com.bramerel.grid.collagemaker.splash.libfreecollage.activity.TabletUtils;
import com.bramerel.grid.collagemaker.splash.onlinestore.activity.MWOnlineBgStoreActivity;
import com.bramerel.grid.collagemaker.splash.onlinestore.cache.MaterialCache;
import com.bramerel.grid.collagemaker.splash.photocollage.libfreecollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.activity.MWFragmentActivityTemplate;
import com.bramerel.grid.collagemaker.splash.viewpagerindicator.PageIndicator;
import com.bramerel.grid.collagemaker.splash.viewpagerindicator.StCirclePageIndicator;

public class ViewbgBar extends FrameLayout implements AdapterView.OnItemClickListener{

    private MWWBHorizontalListView horizontalList;

    View moreView;

    View backView;

    PageIndicator indicator;

    ViewPager pager;

    ResourceSelectAdapter stickerAdapter;

    BackgroundPagerAdapter pagerAdapter;

    BgGroupAdapter groupAdapter;

    private BgClickListener listener;

    /**
     * True on tablets, as decided once by TabletUtils in the constructor.
     */
    boolean storeEnabled = false;

    public ViewbgBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sl_view_selector_bg_plus, this, true);

        storeEnabled = TabletUtils.isTablet(getContext());

        pager = (ViewPager) findViewById(R.id.pager);
        indicator = (StCirclePageIndicator) findViewById(R.id.indicator);
        // Loading must happen before getMaterials below reads the cached materials.
        MaterialCache.load(getContext(), MWOnlineBgStoreActivity.MATERIAL_TYPE);

        groupAdapter = new BgGroupAdapter(context, 0, MaterialCache.getMaterials(MWOnlineBgStoreActivity.MATERIAL_TYPE));


        horizontalList = (MWWBHorizontalListView) findViewById(R.id.horizontalListView1);
        horizontalList.setOnItemClickListener(this);
        backView = findViewById(R.id.vBack);
        backView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onBackClick();
                }
            }
        });

        // The image and its container both trigger the same back callback, so a tap on either one
        // works.
        findViewById(R.id.image_back).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onBackClick();
                }
            }
        });

        moreView = findViewById(R.id.vMore);
        moreView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onMoreClick();
                }
            }
        });

        findViewById(R.id.image_more).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onMoreClick();
                }
            }
        });

        // The new badge shows only while the cached store materials are stale.
        if (MaterialCache.isStale(MWOnlineBgStoreActivity.MATERIAL_TYPE)) {
            findViewById(R.id.image_new).setVisibility(VISIBLE);
        }else{
            findViewById(R.id.image_new).setVisibility(INVISIBLE);
        }
        // Builds the group list first, then opens group 0 so the pager has content when first
        // shown.
        setStickerGroupAdapter(groupAdapter);
        setStickerAdapter(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((ResourceSelectAdapter) horizontalList.getAdapter()).setSelectedPosition(position);
        // Rebuilds the pager for the tapped group; setStickerAdapter drops the old adapter.
        setStickerAdapter(position);
    }

    private MWFragmentActivityTemplate getMyContext(){
        // Throws ClassCastException if the view is not hosted in that activity type, which the
        // fragment manager lookup relies on.
        return (MWFragmentActivityTemplate) getContext();
    }

    public void release(){
        // Clears the shared material cache as well, so a later bar must load it again.
        MaterialCache.clear();
        listener = null;
        indicator = null;
        backView = null;
        moreView = null;
        if(horizontalList != null){
            horizontalList.setAdapter(null);
            horizontalList = null;
        }
        if(pager != null) {
            pager.setAdapter(null);
            pager = null;
        }
        if(stickerAdapter != null){
            // Frees the group icon bitmaps before the adapter reference is dropped.
            stickerAdapter.recycleBitmaps();
        }
        stickerAdapter = null;
        groupAdapter = null;
        if(pagerAdapter != null){
            // The listener is removed before refreshFragment so the released adapter no longer
            // holds this bar's listener.
            pagerAdapter.setListener(null);
            pagerAdapter.refreshFragment();
            pagerAdapter = null;
        }
    }

    private void setStickerGroupAdapter(ResourceProvider adapter) {
        // Runs only once; later calls keep the existing group list even when given a different
        // provider.
        if (stickerAdapter == null) {
            int count = adapter.getCount();
            ResourceItem2[] resourceItems = new ResourceItem2[count];
            for (int i = 0; i < count; i++) {
                resourceItems[i] = adapter.getGroup(i);
            }
            stickerAdapter = new ResourceSelectAdapter(getContext(), resourceItems);
            stickerAdapter.setItemSize((int) 50, (int) 50, 42);
            horizontalList.setAdapter(stickerAdapter);
            horizontalList.setOnItemClickListener(this);
        }
    }

    private void setStickerAdapter(int index) {
        if (pagerAdapter != null) {
            // The previous adapter is detached and refreshed first so it stops pointing at the old
            // listener.
            pagerAdapter.setListener(null);
            pagerAdapter.refreshFragment();
            pagerAdapter = null;
        }

        pagerAdapter = new BackgroundPagerAdapter(getMyContext().getSupportFragmentManager(), getMyContext(), index);
        pagerAdapter.setListener(new StickerSelectListener());

        pager.setAdapter(pagerAdapter);
        // The indicator must be rebound after setAdapter so it reads the new page count, and then
        // it returns to the first page.
        indicator.setViewPager(pager);
        indicator.setCurrentItem(0);
        indicator.notifyDataSetChanged();
    }

    public void setBgOnClickListener(BgClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks the host implements for the bar's buttons and for a chosen background.
     */
    public interface BgClickListener {
        public void onMoreClick();

        public void onBackClick();

        public void onStickerSelected(ResourceItem2 item, String inerText);
    }

    /**
     * Bridges fragment picks to the host listener, dropping the position and passing an empty
     * text.
     */
    public class StickerSelectListener implements BackgroundFragment.BackgroundFragmentListener {

        @Override
        public void onStickerSelected(ResourceItem2 item, int position) {
            if (listener != null) {
                listener.onStickerSelected(item, "");
            }
        }

    }

}
