/*
 * Feeds a ViewPager with one prebuilt sticker grid per sticker type, skipping STICKERALL, in the
 * enum's declaration order. The constructor creates every GridView and its StickerGridAdapter up
 * front. instantiateItem and destroyItem only add the stored grid to the container or remove it,
 * and destroyItem also has that grid's adapter recycle its icon bitmaps. releaseAdapters does the
 * same for all pages, and setOnItemClickListener gives every page one shared listener.
 */
package com.bramerel.grid.collagemaker.splash.libsticker.sticker2;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bramerel.grid.collagemaker.splash.libsticker.R;

import java.util.ArrayList;
import java.util.List;

public class StickerPagerAdapter extends PagerAdapter {
    private Context context;
    private List<GridView> gridViews;

    public StickerPagerAdapter(Context context) {
        this.context = context;
        gridViews = new ArrayList<GridView>();

        for (StickerFactory.StickerType stickerType : StickerFactory.StickerType.values()) {
            if (stickerType != StickerFactory.StickerType.STICKERALL) {
                // No parent is passed, so the grid gets its layout params only when
                // instantiateItem adds it to the container.
                GridView gridView = (GridView) LayoutInflater.from(this.context).inflate(R.layout.sl_mw_sticker_gridview, null, false);
                // The type tag lets code holding the grid, such as a click listener given it as
                // parent, tell which type a page shows.
                gridView.setTag(stickerType);
                StickerGridAdapter gridAdapter = new StickerGridAdapter(this.context);
                gridAdapter.setStickerType(stickerType);
                gridView.setAdapter(gridAdapter);

                gridViews.add(gridView);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        GridView grid = gridViews.get(position);

        if (grid != null) {
            StickerGridAdapter adapter = (StickerGridAdapter) grid.getAdapter();

            if (adapter != null) {
                adapter.clearViewHolders();
            }
        }

        // The grid stays in gridViews, so instantiateItem can add the same instance back later.
        container.removeView(grid);
    }

    public void releaseAdapters() {
        for (GridView grid : gridViews) {
            if (grid != null) {
                StickerGridAdapter adapter = (StickerGridAdapter) grid.getAdapter();

                if (adapter != null) {
                    adapter.clearViewHolders();
                }
            }
        }
    }

    @Override
    public int getCount() {
        return gridViews != null && gridViews.size() >= 0 ? gridViews.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(gridViews.get(position));
        // The page object is the view itself, which is why isViewFromObject compares by identity.
        return gridViews.get(position);
    }

    /**
     * Grids exist only from the constructor, so one call after construction covers every page.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        for (GridView grid : gridViews) {
            grid.setOnItemClickListener(listener);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
