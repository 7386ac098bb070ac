/*
 * Keeps an ordered list of chosen media items in step with a row of thumbnail ImageViews inside a
 * horizontal scroll view, so child i of itemsLayout shows items.get(i). addItem appends to both
 * and requests the thumbnail from the shared BitmapLoader, removeItem deletes the same index from
 * both and notifies the listener, and clear empties both without notifying. confirmSelection
 * collects each item's Uri in order and calls onPhotosChosen, then onPhotosChosenWithItems.
 */
package com.bramerel.grid.collagemaker.splash.sysphotoselector.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bramerel.grid.collagemaker.splash.sysphotoselector.loader.BitmapLoadCallback;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.loader.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.BMImageMediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of the photos chosen so far. Adding past the maximum is refused, tapping a thumbnail removes
 * it, and confirmSelection hands the chosen Uris to the listener.
 */
public class BMPhotoChooseBarView extends LinearLayout {

    public interface ChooseBarListener {
        void onPhotosChosenWithItems(List<Uri> imgUris, List<BMImageMediaItem> items);

        void onPhotosChosen(List<Uri> imgUris);

        void onPhotoRemoved(BMImageMediaItem item);
    }

    private final List<BMImageMediaItem> items = new ArrayList<BMImageMediaItem>();
    private final LinearLayout itemsLayout;
    private ChooseBarListener listener;
    /**
     * setMax does not trim photos already added; lowering it only blocks further adds.
     */
    private int max = 9;
    private final int thumbSize;

    public BMPhotoChooseBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64,
                context.getResources().getDisplayMetrics());
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(itemsLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnChooseClickListener(ChooseBarListener listener) {
        this.listener = listener;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * Adds the photo at the end of the row; nothing happens once the row holds max photos.
     */
    public void addItem(final BMImageMediaItem item) {
        // Null is ignored; the same item may be added more than once, each time with its own
        // thumbnail.
        if (item == null || items.size() >= max) {
            return;
        }
        items.add(item);
        final ImageView thumb = new ImageView(getContext());
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Margin is a sixteenth of the thumbnail: 64 dp at density 2 is 128 px, so 8 px on each
        // side.
        int margin = thumbSize / 16;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbSize, thumbSize);
        params.setMargins(margin, margin, margin, margin);
        itemsLayout.addView(thumb, params);
        thumb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler holds the view, not an index, because indexes shift as earlier
                // thumbnails are removed.
                removeItem(thumb, item);
            }
        });
        Bitmap bitmap = BitmapLoader.getInstance().loadBitmap(getContext(), item, thumbSize, thumbSize, new BitmapLoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bmp, String path) {
                // Skips the bitmap when the thumbnail was removed before its load finished.
                if (bmp != null && !bmp.isRecycled() && thumb.getParent() != null) {
                    thumb.setImageBitmap(bmp);
                }
            }
        });
        if (bitmap != null) {
            thumb.setImageBitmap(bitmap);
        }
    }

    private void removeItem(ImageView thumb, BMImageMediaItem item) {
        int index = itemsLayout.indexOfChild(thumb);
        if (index < 0) {
            // An index of -1 means the view is already gone, e.g. after clear, so the tap is
            // ignored.
            return;
        }
        itemsLayout.removeViewAt(index);
        // Removing the same index from items keeps the list aligned with the views.
        items.remove(index);
        thumb.setImageBitmap(null);
        if (listener != null) {
            listener.onPhotoRemoved(item);
        }
    }

    public void confirmSelection() {
        List<Uri> uris = new ArrayList<Uri>();
        for (BMImageMediaItem item : items) {
            uris.add(item.getUri());
        }
        if (listener != null) {
            listener.onPhotosChosen(uris);
            // The listener gets a copy of items, so later changes to the bar do not alter it; both
            // calls share the same Uri list.
            listener.onPhotosChosenWithItems(uris, new ArrayList<BMImageMediaItem>(items));
        }
    }

    public void clear() {
        // Clears without calling onPhotoRemoved.
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            ((ImageView) itemsLayout.getChildAt(i)).setImageBitmap(null);
        }
        itemsLayout.removeAllViews();
        items.clear();
    }
}
