/*
 * Feeds a grid of sticker icons: addStickers appends every sticker of a group, and getView
 * inflates or reuses a cell and binds that sticker's icon bitmap at a fixed height. init must run
 * before getView, because inflation needs the context and the cell height comes from it. Every
 * ViewHolder ever created is tracked, so clear can recycle the bitmaps of all cells, not only
 * those on screen.
 */
package com.bramerel.grid.collagemaker.splash.libsticker.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.libsticker.R;
import com.bramerel.grid.collagemaker.splash.libsticker.sticker.Sticker;
import com.bramerel.grid.collagemaker.splash.libsticker.sticker.StickerGroup;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class StickerGridAdapter extends BaseAdapter {
    List<Sticker> stickers = new ArrayList<Sticker>();
    private Context context;
    /**
     * Every holder made by getView, kept so clear can reach cells that are not currently bound.
     */
    private java.util.List<ViewHolder> holders = new java.util.ArrayList<ViewHolder>();
    /**
     * Cell height in pixels, 0 until init runs; with 0 the cells collapse.
     */
    int itemSize;

    public StickerGridAdapter() {
    }

    /**
     * For a 1080 px wide screen, itemSize is (1080 - 3) / 4 = 269 with integer division.
     */
    public void init(Context context) {
        this.context = context;
        // four columns sharing the screen width
        itemSize = (ScreenUtils.getScreenWidth(context) - 3) / 4;
    }

    /**
     * Appends without replacing, so adding the same group twice lists its stickers twice; call
     * clear first to reload.
     */
    public void addStickers(StickerGroup sg) {
        int size = sg.getCount();
        for (int i = 0; i < size; i++) {
            Sticker s = sg.getSticker(i);
            stickers.add(s);
        }
    }

    @Override
    public int getCount() {
        if (stickers == null) {
            return 0;
        }
        return stickers.size();
    }

    @Override
    public Object getItem(int position) {
        return stickers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Empties the list, then detaches and recycles each tracked bitmap; the image is nulled before
     * recycling so no view draws a recycled bitmap.
     */
    public void clear() {
        if (stickers != null)
            stickers.clear();

        for (int i = 0; i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            holder.icon.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }

        holders.clear();
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sl_mw_sticker_lib_icon_grid_item, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
            holder.frame = (FrameLayout) convertView.findViewById(R.id.FrameLayout1);
            convertView.setTag(holder);

            holders.add(holder);
        } else {
            // A reused cell still holds the bitmap of its previous position; it is recycled here
            // because getIconBitmap supplies a new one below.
            holder = (ViewHolder) convertView.getTag();
            holder.icon.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }

        // Sticker is used through its ResourceItem type; an out-of-range position throws from the
        // list.
        ResourceItem res = stickers.get(position);

        holder.frame.getLayoutParams().height = itemSize;
        Bitmap bitmap = res.getIconBitmap();
        holder.bitmap = bitmap;
        holder.icon.setImageBitmap(bitmap);
        holder.icon.invalidate();
        return convertView;
    }

    /**
     * Per-cell views plus the bitmap currently shown, kept so it can be recycled on reuse or on
     * clear.
     */
    public final class ViewHolder {
        public ImageView icon;
        public FrameLayout frame;
        public Bitmap bitmap;
    }

}
