/*
 * Builds one sticker GridView per category except STICKERALL, in enum order, and serves them as
 * ViewPager pages. The grids are created once in the constructor and reused: instantiateItem only
 * attaches the stored view, and destroyItem detaches it after freeing its cells' bitmaps through
 * the grid adapter. releaseViews frees every grid and empties the list, after which getCount
 * returns 0.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.sticker;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bramerel.grid.collagemaker.splash.photocollage.libcommoncollage.R;

import java.util.ArrayList;
import java.util.List;

public class StickerPagerAdapter extends PagerAdapter {
    private Context context;
    private List<GridView> views;

    public StickerPagerAdapter(Context context) {
        this.context = context;
        this.views = new ArrayList<GridView>();
        for (StickerCatalog.StickerCategory category : StickerCatalog.StickerCategory.values()) {
            if (category == StickerCatalog.StickerCategory.STICKERALL) continue;
            // Inflated without a parent because instantiateItem attaches it later; the tag records
            // which category the page shows.
            GridView v = (GridView) LayoutInflater.from(this.context).inflate(R.layout.sl_common_collage_sticker_pager_gridview_plus, null, false);
            v.setTag(category);
            StickerGridAdapter adapter = new StickerGridAdapter(this.context);
            // The category is set before setAdapter, so the grid's first bind already uses this
            // category's provider.
            adapter.setCategory(category);
            v.setAdapter(adapter);
            this.views.add(v);
        }


    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        GridView gv = this.views.get(position);
        if (gv != null) {
            StickerGridAdapter adapter = (StickerGridAdapter) gv.getAdapter();
            if (adapter != null) {
                adapter.releaseHolders();
            }
        }
        container.removeView(gv);
    }

    public void releaseViews() {
        if (this.views == null || this.views.size() <= 0) {
            return;
        }
        for (int i = 0; i < this.views.size(); i++) {
            GridView gv = this.views.get(i);
            if (gv != null) {
                StickerGridAdapter adapter = (StickerGridAdapter) gv.getAdapter();
                if (adapter != null) {
                    adapter.releaseHolders();
                }
            }
        }
        this.views.clear();
    }

    @Override
    public int getCount() {
        return this.views == null || this.views.size() < 0 ? 0 : this.views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view itself serves as the page key, which isViewFromObject compares by identity.
        container.addView(views.get(position));
        return views.get(position);
    }

    /**
     * One listener is shared by all grids in the list at the time of the call.
     */
    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        if (this.views == null || this.views.size() <= 0) {
            return;
        }
        for (int i = 0; i < this.views.size(); i++) {
            GridView gv = this.views.get(i);
            if (gv != null) {
                gv.setOnItemClickListener(listener);
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged treat every page as removed, so the pager
        // destroys and re-instantiates them all.
        return POSITION_NONE;
    }
}
