/*
 * Builds every pager page in advance, in the constructor. Each group gets as many pages as its
 * items need at itemsPerPage per page, and each page is a RecyclerView grid whose
 * StickerGridAdapter is given the group and the page's index within it. Pages are stored group by
 * group in two parallel lists, so pager position n means pageViews[n] and pageAdapters[n].
 * instantiateItem and destroyItem only add or remove these fixed views, so the same view is reused
 * every time a page comes back.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.xlbsticker.stickerbar;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerPagerAdapter extends PagerAdapter {
    private List<RecyclerView> pageViews = new ArrayList<>();
    private List<StickerGridAdapter> pageAdapters = new ArrayList<>();
    private Context context;
    public StickerPagerAdapter(Context context, List<StickerBarModel> groups) {
        this.context = context;
        for(int i=0 ; i<groups.size() ; i++) {
            // For example, 10 items gives ceil(10 / 8.0) = 2 pages, and a group with no items
            // gives no pages.
            int pageCounts = (int)Math.ceil(groups.get(i).getItems().size() / (float)StickerBarView.itemsPerPage);
            for(int j=0 ; j<pageCounts ; j++) {
                RecyclerView recyclerView = new RecyclerView(this.context);
                recyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.
                        LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                StickerGridAdapter adapter = new StickerGridAdapter(this.context, groups.get(i),j);
                recyclerView.setAdapter(adapter);
                // Column count is itemsPerPage / spanCount, 8 / 2 = 4 with the defaults.
                GridLayoutManager manager = new GridLayoutManager(this.context, StickerBarView.itemsPerPage
                        /StickerBarView.spanCount);
                recyclerView.setLayoutManager(manager);
                pageAdapters.add(adapter);
                pageViews.add(recyclerView);
            }
        }
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity check matches a view to its
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pageViews.get(position));
    }

    public List<StickerGridAdapter> getPageAdapters() {
        return pageAdapters;
    }
}
