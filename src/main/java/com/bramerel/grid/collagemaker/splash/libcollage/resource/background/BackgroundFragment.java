/*
 * Shows a five-column grid of up to ten background icons. onCreateView builds a BackgroundProvider
 * from the type and the cached downloaded materials, then copies this page's slice into items.
 * PageAdapter draws each item's icon bitmap and remembers every ImageView it creates in icons.
 * release uses that list to recycle the bitmaps, and onDestroy calls it. page and type stay 0
 * unless setPage runs.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.resource.background;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.onlinestore.activity.MWOnlineBgStoreActivity;
import com.bramerel.grid.collagemaker.splash.onlinestore.cache.MaterialCache;
import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One grid page of the background pager: the backgrounds page*10 .. page*10+9 of group type
 * (BackgroundProvider, with the downloaded background packages). setPage must run before the
 * view is created. A tap reports the background and the page.
 */
public class BackgroundFragment extends Fragment {
    /**
     * Ten per page fills two rows of the five-column grid.
     */
    private static final int PAGE_SIZE = 10;

    public interface BackgroundFragmentListener {
        void onStickerSelected(ResourceItem2 item, int page);
    }

    private int page = 0;
    private int type = 0;
    private BackgroundFragmentListener listener;
    private final List<ResourceItem2> items = new ArrayList<ResourceItem2>();
    /**
     * Every ImageView the adapter creates, kept so release can reach their bitmaps.
     */
    private final List<ImageView> icons = new ArrayList<ImageView>();

    public void setPage(int index, int type) {
        this.page = index;
        this.type = type;
    }

    public void setListener(BackgroundFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sl_collage_sticker_grid_fragment_plus, container, false);
        GridView gridView = (GridView) view.findViewById(R.id.gridView);
        // Cleared first so that a recreated view does not append a second copy of the slice.
        items.clear();
        BackgroundProvider provider = new BackgroundProvider(getActivity(), type,
                MaterialCache.getMaterials(MWOnlineBgStoreActivity.materialType));
        // Example: page 2 with 23 backgrounds runs i from 20 to 22, giving a last page of three. A
        // page past the end gives an empty grid.
        for (int i = page * PAGE_SIZE; i < (page + 1) * PAGE_SIZE && i < provider.getCount(); i++) {
            items.add(provider.getItem(i));
        }
        gridView.setNumColumns(5);
        gridView.setAdapter(new PageAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                if (listener != null) {
                    // position indexes this page's slice, and the page number tells the listener
                    // which page the tap came from.
                    listener.onStickerSelected(items.get(position), page);
                }
            }
        });
        return view;
    }

    /** Frees the icons of this page. */
    public void release() {
        for (ImageView icon : icons) {
            if (icon.getDrawable() instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) icon.getDrawable()).getBitmap();
                // The view drops its bitmap before the bitmap is recycled, so the view is never
                // left holding a recycled bitmap.
                icon.setImageBitmap(null);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
        // Cleared so that a second release finds nothing left to recycle.
        icons.clear();
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    private class PageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView icon = (ImageView) convertView;
            // A reused convertView is already in icons. Only newly made views are added, so each
            // view is listed once.
            if (icon == null) {
                icon = new ImageView(parent.getContext());
                // Cells are 50dp squares, and CENTER_CROP fills each one without distortion.
                int size = ScreenUtils.dpToPx(parent.getContext(), 50);
                icon.setLayoutParams(new AbsListView.LayoutParams(size, size));
                icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                icons.add(icon);
            }
            ResourceItem2 item = items.get(position);
            // The item gets the grid's context just before its icon bitmap is requested and set on
            // the view.
            item.setContext(parent.getContext());
            icon.setImageBitmap(item.getIconBitmap());
            return icon;
        }
    }
}
