/*
 * Backs a GridView of media items with PhotoItemView cells and keeps a list of selected paths in
 * which one path may appear several times; the number of times a path appears is the badge count
 * shown on its cell. getView binds each new or recycled cell, records it in itemViews so
 * recycleViews and deselectPath can reach every cell handed out, and wires a remove listener that
 * takes one occurrence out of the list and forwards to the OnPhotoClickListener. setItems,
 * setItemSize and setGridView should be called before the grid asks for views, since getView reads
 * items with no null check.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity.theme.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.BMImageMediaItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Used as a set of every cell getView has returned; key and value are the same object, and
     * entries are never removed.
     */
    HashMap<PhotoItemView, PhotoItemView> itemViews = new HashMap<>();
    List<BMImageMediaItem> items;
    private GridView gridView = null;
    private LayoutInflater inflater;
    private AbsListView.LayoutParams layoutParams;
    private OnPhotoClickListener listener;
    /**
     * May hold duplicates: each entry is one selection of that photo, so its count is its
     * frequency in this list.
     */
    private List<String> selectedPaths = new ArrayList<>();

    /**
     * When false, getView makes the remove button unclickable on every bind.
     */
    boolean canRemove = true;
    /**
     * Target bitmap size passed to bindItem; both stay 0 until setItemSize is called.
     */
    private int itemWidth = 0;
    private int itemHeight = 0;

    public PhotoGridAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);

    }

    public PhotoGridAdapter(Context context, boolean canRemove) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
        this.canRemove = canRemove;
    }

    /**
     * Removes only the first matching entry, so a path listed three times drops to two; a path not
     * present leaves the list unchanged.
     */
    private void removePath(String path) {
        for (int i = 0; i < selectedPaths.size(); i++) {
            if (path.equals(selectedPaths.get(i))) {
                selectedPaths.remove(i);
                break;
            }
        }
        refreshItems();
    }

    /**
     * Appends even when the path is already present, which raises that path's count by one.
     */
    public void selectPath(String path) {
        this.selectedPaths.add(path);
        refreshItems();
    }

    /**
     * Acts only when exactly one entry is selected: it removes that path if it matches and clears
     * the badge on every tracked cell. With zero or two or more entries nothing changes.
     */
    public void deselectPath(String path) {
        if (selectedPaths.size() == 1) {
            if (selectedPaths.indexOf(path) != -1)
                selectedPaths.remove(path);
            for (PhotoItemView pv : itemViews.keySet()) {
                pv.clearCount();
            }
        }
    }

    /**
     * Copies the entries rather than keeping the caller's list, so later changes to paths are not
     * seen; badges change only when getView next binds a cell.
     */
    public void setSelectedPaths(List<String> paths) {
        selectedPaths.clear();
        for (String p : paths) {
            selectedPaths.add(p);
        }
    }

    public void setItemSize(int width, int height) {
        this.itemWidth = width;
        this.itemHeight = height;
    }

    public void setGridView(GridView mGridView) {
        this.gridView = mGridView;
    }

    public void setItems(List<BMImageMediaItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as an empty grid.
        return items == null ? 0 : items.size();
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
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Recycles the bitmap of every tracked cell; stopLoading cancels all pending loads on the
     * shared BitmapLoader, so one call on the first cell covers them all. With no tracked cells
     * nothing happens.
     */
    public void recycleViews() {
        boolean loadingStopped = false;
        for (PhotoItemView pv : itemViews.keySet()) {
            pv.recycleBitmap();
            if (!loadingStopped) {
                pv.stopLoading();
                loadingStopped = true;
            }
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        final BMImageMediaItem item = items.get(position);

        if (convertView == null) {
            convertView = new PhotoItemView(context);
        }
        final PhotoItemView itemView = (PhotoItemView) convertView;

        // Built on every bind so a recycled cell reports the item it now shows, not the one it was
        // first created for.
        final PhotoItemView.OnRemoveListener removeListener = new PhotoItemView.OnRemoveListener() {
            @Override
            public void onRemove() {
                removePath(item.getPath());
                if (listener != null) {
                    listener.onPhotoClick(item, itemView);
                }
            }
        };
        itemView.setOnPhotoGradviewItemListener(removeListener);
        // Registers each cell once, since recycled cells come back through convertView.
        if (itemViews.get(itemView) == null) {
            itemViews.put(itemView, itemView);
        }
        if (gridView != null) {
            // The tag lets the cell's async load callback find this ImageView by path; a recycled
            // cell is retagged with the new path, so a late bitmap for the old path finds no view
            // carrying that tag.
            itemView.findViewById(R.id.imgView).setTag("GridViewImageView" + item.getPath());
            itemView.setGridView(gridView);
        }
        itemView.bindItem(item, itemWidth, itemHeight);

        if (selectedPaths.contains(item.getPath())) {

            // Example: selectedPaths [a, b, a] gives the cell for a a badge of 2 and the cell for
            // b a badge of 1.
            int freq = Collections.frequency(selectedPaths, item.getPath());
            itemView.setSelectBgVisible(freq);
            // When the whole selection is a single entry, that cell's remove button is made
            // clickable.
            if (selectedPaths.size() == 1) {
                itemView.setIsCanRemover(true);
            }

        } else {
            itemView.setSelectBgVisible(0);
        }
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imgView);
        // A camera item at the first position shows a fixed camera drawable instead of its
        // thumbnail.
        if (position == 0 && imageView != null && item.isCameraItem()) {
            imageView.setImageResource(R.drawable.sl_mw_img_camera);
        }

        // Runs after the selection branch, so it overrides the setIsCanRemover(true) set above.
        if (!canRemove) {
            itemView.setIsCanRemover(canRemove);
        }
        return convertView;
    }


    private void refreshItems() {
        Iterator<PhotoItemView> it = itemViews.keySet().iterator();
        if (selectedPaths.size() == 1) {
            while (it.hasNext()) {
                PhotoItemView v = it.next();
            }
        } else {
            while (it.hasNext()) {
                PhotoItemView v = it.next();
            }
        }

    }

    public void setOnPhotoClickListener(OnPhotoClickListener l) {
        this.listener = l;
    }

    /**
     * Fired by a cell's remove listener after one occurrence of its path has been removed.
     */
    public interface OnPhotoClickListener {
        public void onPhotoClick(BMImageMediaItem item, PhotoItemView view);
    }

}
