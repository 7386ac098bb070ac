/*
 * Hosts the photo grid: inflates a single- or multi-image layout, creates a PhotoGridAdapter,
 * computes the thumbnail size from the screen dimensions and forwards grid taps and remove events
 * to an OnPhotoSelectedListener. layoutMode is static, so the latest factory call decides for
 * every instance whether new adapters allow removal. loadImages builds a fresh adapter around a
 * list, and onCreateView builds one only if none exists yet. setSelectedPaths, deselectPath and
 * onPhotoSelected delegate to the adapter, so they need loadImages or onCreateView to have run
 * first.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity.theme.grid;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.BMImageMediaItem;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.List;

public class PhotoGridFragment extends Fragment implements  AdapterView.OnItemClickListener {
    /**
     * Shared by all instances: 0 builds removable adapters, 1 builds adapters with canRemove
     * false.
     */
    private static int layoutMode = 0;
    private List<BMImageMediaItem> items;
    private PhotoGridAdapter adapter;
    private GridView gridView;
    private Context context;
    private OnPhotoSelectedListener listener;
    /**
     * Chooses the layout in onCreateView and the size formula in both sizing blocks.
     */
    private boolean singleImage = false;
    /**
     * Read from the arguments in onCreate; in multi-image mode any value below 90 is raised to 90.
     */
    private int thumbWidth = 0;

    public static PhotoGridFragment newInstance(int thumbPicWidth) {
        PhotoGridFragment fragment = new PhotoGridFragment();
        Bundle args = new Bundle();
        args.putInt("thumbPicWidth", thumbPicWidth);
        fragment.setArguments(args);
        layoutMode = 0;
        return fragment;
    }


    public static PhotoGridFragment newInstanceWithMode(int thumbPicWidth, boolean isPX) {
        PhotoGridFragment fragment = new PhotoGridFragment();
        Bundle args = new Bundle();
        args.putInt("thumbPicWidth", thumbPicWidth);
        fragment.setArguments(args);
        // Unlike newInstance, this sets mode 1, so adapters built afterwards make remove buttons
        // unclickable.
        layoutMode = 1;
        return fragment;
    }

    private void selectPath(String path) {
        adapter.selectPath(path);
    }

    public void setSelectedPaths(List<String> paths) {
        adapter.setSelectedPaths(paths);
    }


    public void setListener(OnPhotoSelectedListener l) {
        this.listener = l;
    }

    public void setContext(Context context) {
        this.context = context;

    }

    /**
     * Recycles the previous adapter's cells first, releasing their bitmaps and cancelling pending
     * loads. If the view does not exist yet, the new adapter is not attached here; onCreateView
     * later finds it non-null and attaches it.
     */
    public void loadImages(List<BMImageMediaItem> items, boolean singleImage) {
        recycleAdapter();
        this.items = items;

        if (layoutMode == 1) {
            adapter = new PhotoGridAdapter(context, false);
        } else {
            adapter = new PhotoGridAdapter(context);
        }
        adapter.setGridView(gridView);
        adapter.registerDataSetObserver(new AdapterObserver());
        adapter.setItems(items);
        // Multi-image height example: on a 1080x1920 screen, (1080/80 + 1) * (1920/80 + 1) = 14 *
        // 25 = 350.
        final int spanCount = 80;
        if (gridView != null) {
            gridView.setAdapter(adapter);
            int w;
            int h;
            if (this.singleImage) {
                final int paddingLeft = 10;
                final int numColumns = 3;
                // Single-image example: a screen width of 1080 gives w = (1080 - 30) / 3 = 350,
                // and a height of 1920 gives h = (1920/350 + 2) * 3 + 3 = (5 + 2) * 3 + 3 = 24.
                w = (ScreenUtils.getScreenWidth(context) - paddingLeft * 3) / numColumns;
                h = (ScreenUtils.getScreenHeight(context) / w + 2) * numColumns + numColumns;

                adapter.setItemSize(w, h);
            }else{
                w = thumbWidth;
                // A thumbWidth of 0, as when no arguments were set, becomes 90 here.
                if(w < 90){
                    w = 90;
                }
                h = (ScreenUtils.getScreenWidth(context) / spanCount + 1) * (ScreenUtils.getScreenHeight(context) / spanCount + 1);
            }
            adapter.setItemSize(w, h);
        }
        // Set even when there is no grid, so an adapter attached later in onCreateView already has
        // it.
        adapter.setOnPhotoClickListener(new ItemListener());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        try {
            // getArguments is null when the fragment was not made by a factory; the exception is
            // caught and thumbWidth stays 0.
            thumbWidth = getArguments().getInt("thumbPicWidth");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Releases cell bitmaps and cancels loads before the fragment is destroyed.
        recycleAdapter();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A context given through setContext takes precedence; otherwise the hosting activity is
        // used.
        if (context == null) {
            context = getActivity();
        }
        View root;
        if (singleImage) {
            root = inflater.inflate(R.layout.sl_mw_single_image_grid_fragment, container, false);
        } else {
            root = inflater.inflate(R.layout.sl_mw_mult_image_grid_fragment, container, false);
        }
        gridView = (GridView) root.findViewById(R.id.gridView);
        // Reads the item from the adapter by position and passes the tapped cell, which
        // onPhotoSelected later casts to PhotoItemView.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    BMImageMediaItem item = (BMImageMediaItem) adapter.getItem(position);
                    listener.onPhotoSelected(item, view);
                }
            }
        });

        // Reuses an adapter made by loadImages so its items survive; otherwise a new adapter
        // starts empty, since getCount is 0 until setItems.
        if (adapter == null) {
            if (layoutMode == 1) {
                adapter = new PhotoGridAdapter(getActivity(), false);
            } else {
                adapter = new PhotoGridAdapter(getActivity());
            }
            adapter.registerDataSetObserver(new AdapterObserver());
        }
        adapter.setGridView(gridView);
        final int spanCount = 80;
        int w;
        int h;
        if (singleImage) {
            final int paddingLeft = 10;
            final int numColumns = 3;
            w = (ScreenUtils.getScreenWidth(context) - paddingLeft * 3) / numColumns;
            h = (ScreenUtils.getScreenHeight(context) / w + 2) * numColumns + numColumns;
        } else {
            w = thumbWidth;
            if(w < 90){
                w = 90;
            }
            h = (ScreenUtils.getScreenWidth(context) / spanCount + 1) * (ScreenUtils.getScreenHeight(context) / spanCount + 1);
        }
        adapter.setItemSize(w, h);
        adapter.setOnPhotoClickListener(new ItemListener());

        // Attached last, after size and listener are set, so the first getView calls already use
        // them.
        gridView.setAdapter(adapter);
        return root;
    }

    public void recycleAdapter() {
        if (adapter != null) {
            adapter.recycleViews();
        }
    }

    /**
     * Appends the path to the adapter's selection and raises the tapped cell's badge directly,
     * without rebinding; view must be a PhotoItemView.
     */
    public void onPhotoSelected(BMImageMediaItem item, View view) {
        selectPath(item.getPath());
        ((PhotoItemView) view).increaseCount();
    }

    /**
     * Follows the adapter's rule: nothing changes unless exactly one entry is selected.
     */
    public void deselectPath(String path) {
        adapter.deselectPath(path);
    }

    /**
     * Receives the adapter's remove callback and forwards it to the listener as
     * onPhotoSelectedView.
     */
    class ItemListener implements PhotoGridAdapter.OnPhotoClickListener {

        @Override
        public void onPhotoClick(BMImageMediaItem item, PhotoItemView view) {
            if (listener != null) {
                listener.onPhotoSelectedView(item, view);
            }
        }
    }

    class AdapterObserver extends DataSetObserver {

        @Override
        public void onChanged() {

        }

        @Override
        public void onInvalidated() {

        }
    }


    /**
     * onPhotoSelected is fired on a grid tap, onPhotoSelectedView after a cell's remove button
     * removes one selection.
     */
    public interface OnPhotoSelectedListener {
        public void onPhotoSelected(BMImageMediaItem item, View view);

        public void onPhotoSelectedView(BMImageMediaItem item, PhotoItemView view);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

}
