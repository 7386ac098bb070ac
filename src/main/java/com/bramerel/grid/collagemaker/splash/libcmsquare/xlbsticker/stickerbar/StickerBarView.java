/*
 * Builds a vertical column holding a pager of sticker grid pages, a dot indicator and a horizontal
 * strip of group tabs, and links them once load() runs. load() reads the groups and per-group page
 * counts from StickerDataSource and gives them to the pager, the group strip and the indicator.
 * Turning a page selects the group that owns it. Tapping a group jumps the pager to that group's
 * first page, while the slot after the last group opens the settings activity. A tap on a sticker
 * goes through the grid adapter to the listener set with setItemClickListener. showGroup() reads
 * groups and pageCounts, so it needs load() to have run first.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.xlbsticker.stickerbar;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bramerel.grid.collagemaker.splash.libcmsquare.setting.PlusSettingActivity;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.List;

public class StickerBarView extends FrameLayout {

    private Context context;
    private ViewPager viewPager;
    private StickerPagerAdapter pagerAdapter;
    private PlusCircleIndicator indicator;
    private RecyclerView groupRecycler;
    private StickerGroupAdapter groupAdapter;
    private StickerDataSource dataSource;
    private List<StickerBarModel> groups;
    /**
     * Shared by every instance and read by StickerPagerAdapter: 8 stickers per page in a grid of 8
     * / 2 = 4 columns.
     */
    public static int itemsPerPage = 8;
    public static int spanCount = 2;
    private OnStickerSelectedListener itemClickListener;
    /**
     * Pages per group, with the same index as groups, read from the data source; page lookups on
     * both sides add these up.
     */
    private int[] pageCounts;
    private String appName;
    private Class onlineStoreActivity;

    /**
     * Sets none of the child views or fields, so load() and showGroup() cannot be used on an
     * instance built this way.
     */
    protected StickerBarView() {
        super(null);
    }

    /** The page strip of stickers, its dots, and the group strip below them; load() fills them. */
    public StickerBarView(Context context) {
        super(context);
        this.context = context;
        viewPager = new ViewPager(context, null);
        indicator = new PlusCircleIndicator(context, null);
        groupRecycler = new RecyclerView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(0xFF1A1B1B);
        // The pager is half the screen width tall, for example 540 px on a 1080 px wide screen.
        column.addView(viewPager, LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(context) / 2);
        column.addView(indicator, LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(context, 10));
        column.addView(groupRecycler, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(column);
    }

    public interface OnStickerSelectedListener {
        void onStickerSelected(ResourceItem2 item, int position);
    }

    public void setRequestAppName(String withAppName) {
        this.appName = withAppName;
    }

    public void load() {
        initViews();
    }

    private void initViews() {
        dataSource = new StickerDataSource(context);
        groups = dataSource.getGroups();
        pageCounts = dataSource.getPageCounts();

        pagerAdapter = new StickerPagerAdapter(context, groups);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pager position n is used directly as an index into the page adapters, so pages
                // and adapters must stay in the same order. A page's sticker taps are only
                // forwarded once that page has been selected.
                StickerGridAdapter adapter = pagerAdapter.getPageAdapters().get(position);
                adapter.setListener(new StickerGridAdapter.OnStickerClickListener() {
                    @Override
                    public void onStickerClick(int position, ResourceItem2 item, boolean isClear) {
                        if (itemClickListener != null) {
                            itemClickListener.onStickerSelected(item, position);
                        }
                    }
                });
                // find the group that owns the selected page
                int count = 0;
                int groupindex = 0;
                // Adds up page counts until the running total passes the position. For example,
                // with counts {2, 3} and position 3, the total after group 0 is 2 (3 - 2 is not
                // negative), and after group 1 it is 5 (3 - 5 < 0), so group 1 is picked. A
                // position past every page leaves groupindex equal to pageCounts.length.
                for(; groupindex<pageCounts.length ; groupindex++) {
                    count += pageCounts[groupindex];
                    if(position - count < 0) {
                        break;
                    }
                }
                groupAdapter.setSelectedPosition(groupindex);
                groupRecycler.scrollToPosition(groupindex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Showing page 0 at the start does not fire onPageSelected, so its taps are wired here.
        // This requires at least one page to exist.
        StickerGridAdapter adapter1 = pagerAdapter.getPageAdapters().get(0);
        adapter1.setListener(new StickerGridAdapter.OnStickerClickListener() {
            @Override
            public void onStickerClick(int position, ResourceItem2 item, boolean isClear) {
                if (itemClickListener != null) {
                    itemClickListener.onStickerSelected(item, position);
                }
            }
        });
        groupAdapter = new StickerGroupAdapter(context, groups);
        groupRecycler.setAdapter(groupAdapter);
        groupRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager
                .HORIZONTAL, false));
        groupAdapter.setItemClickListener(new StickerGroupAdapter.OnGroupClickListener() {
            @Override
            public void onGroupClick(int index) {
                // Indexes below groups.size() are groups, and index groups.size() is the settings
                // slot that StickerGroupAdapter adds after them.
                if (index < groups.size()) {
                    // first page of the chosen group
                    int count = 0;
                    for (int i = 0; i < index; i++)
                        count += dataSource.getPageCounts()[i];
                    viewPager.setCurrentItem(count, false);
                } else if (index == groups.size()) {
                    Intent intent = new Intent(context, PlusSettingActivity.class);
                    context.startActivity(intent);
                }

            }
        });
        // The indicator gets the page size and the per-group page counts before it is bound to the
        // pager.
        indicator.setmPagerItemCount(itemsPerPage);
        indicator.setGroup_pagerscount(pageCounts);
        indicator.setViewPager(viewPager);
    }

    /** Turns to the first page of the group with this name, if there is one. */
    public void showGroup(String name) {
        int page = 0;
        for (int i = 0; i < groups.size(); i++) {
            if (TextUtils.equals(name, groups.get(i).getName())) {
                viewPager.setCurrentItem(page, false);
                groupAdapter.setSelectedPosition(i);
                return;
            }
            // Moves the running page offset past this group. If no name matches, neither the pager
            // nor the selection changes.
            page += pageCounts[i];
        }
    }

    public void setItemClickListener(OnStickerSelectedListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnlineStoreActivity(Class onlineStoreActivity) {
        this.onlineStoreActivity = onlineStoreActivity;
    }
}
