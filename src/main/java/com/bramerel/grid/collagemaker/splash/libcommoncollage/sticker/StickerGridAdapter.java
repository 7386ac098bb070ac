/*
 * Feeds a grid of sticker thumbnails for one category, drawing each icon and, when the sticker is
 * in the shared SelectedStickers list, a check mark overlay. A StickerProvider built for the
 * current category supplies the count and the items, and getView binds them into reused cells.
 * Every ViewHolder that getView creates is kept, so releaseHolders can later recycle all bitmaps
 * the grid holds.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.photocollage.libcommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

public class StickerGridAdapter extends BaseAdapter {

    private Context context;
    private StickerProvider provider;
    private StickerCatalog.StickerCategory category = StickerCatalog.StickerCategory.STICKER1;
    /**
     * Every holder getView has created, including those of cells now off screen.
     */
    private List<ViewHolder> holders;

    public StickerGridAdapter(Context context) {
        this.context = context;
        holders = new ArrayList<>();
        provider = StickerCatalog.getProvider(this.context, this.category);
    }

    /**
     * Nothing here refreshes the grid; the pager calls this before setAdapter, so the first bind
     * already uses the new provider.
     */
    public void setCategory(StickerCatalog.StickerCategory category) {
        this.category = category;
        this.provider = StickerCatalog.getProvider(this.context, this.category);
    }

    /**
     * Views still tagged with these holders stay usable: on their next getView the holder recycles
     * again, skipping bitmaps already recycled, and then gets new ones.
     */
    public void releaseHolders() {
        if (this.holders == null || this.holders.size() <= 0) {
            return;
        }
        for (int i = 0; i < this.holders.size(); i++) {
            this.holders.get(i).recycle();
        }
        this.holders.clear();
    }

    @Override
    public int getCount() {
        return this.provider != null ? this.provider.getCount() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {

            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.sl_common_collage_sticker_item_plus, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.img_item);
            holder.check = (ImageView) convertView.findViewById(R.id.stickerCheck);
            holder.checkContainer = convertView.findViewById(R.id.ly_stickerCheck);
            convertView.setTag(holder);
            holders.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Frees the bitmaps of the cell's previous binding before new ones are set. The check
        // bitmap is reloaded below on every bind because this call recycles the old one.
        holder.recycle();

        ResourceItem2 item = this.provider.getSticker(position);
        if (provider != null) {
            holder.image.setImageBitmap(item.getIconBitmap());


            holder.check.setImageBitmap(BitmapLoader.loadResourceBitmap(this.context.getResources(),
                    R.drawable.sl_common_collage_sticker_selected));
        }


        List<ResourceItem2> selected = SelectedStickers.getInstance()
                .getSelected();
        // Membership uses List.contains on the shared selection, so it follows ResourceItem2's
        // equality. INVISIBLE rather than GONE keeps the cell's layout the same with or without
        // the mark.
        if (selected != null && selected.size() > 0 && selected.contains(item)) {
            holder.check.setVisibility(View.VISIBLE);
            holder.checkContainer.setVisibility(View.VISIBLE);
        } else {
            holder.check.setVisibility(View.INVISIBLE);
            holder.checkContainer.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    private static class ViewHolder {
        public ImageView image;
        public ImageView check;

        public View checkContainer;

        public ViewHolder() {
        }

        /**
         * The view is cleared first so it never draws a recycled bitmap, and the callback is
         * dropped so the drawable no longer refers to the view. The cast expects drawables set
         * through setImageBitmap, as getView does.
         */
        private void recycleImage(ImageView imageView) {
            if (imageView != null) {
                Drawable drawable = imageView.getDrawable();
                imageView.setImageBitmap(null);
                if (drawable != null) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    bitmapDrawable.setCallback(null);
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }

        public void recycle() {
            recycleImage(this.image);
            recycleImage(this.check);
        }
    }
}
