/*
 * Supplies the cells of a sticker grid. The cell count and each icon come from a StickerList that
 * StickerFactory returns for the current sticker type, optionally with a StickerExtra. The check
 * mark on a cell comes from a separate list of StickerInfo entries that setStickers fills. Every
 * inflated cell's ViewHolder is kept, so clearViewHolders can recycle all icon bitmaps in one
 * pass. setStickers does that before notifyDataSetChanged, and getView recycles a reused cell's
 * old bitmap before loading the next one.
 */
package com.bramerel.grid.collagemaker.splash.libsticker.sticker2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.libsticker.R;
import com.bramerel.grid.collagemaker.splash.libsticker.sticker.StickerInfo;

import java.util.ArrayList;
import java.util.List;

public class StickerGridAdapter extends BaseAdapter {
    private Handler handler = new Handler();

    private Context context;
    private StickerFactory.StickerType stickerType = StickerFactory.StickerType.STICKER1;
    /**
     * Every holder created by getView, kept so clearViewHolders can reach cells that are still on
     * screen.
     */
    private List<ViewHolder> viewHolders;
    private StickerList stickerList;
    /**
     * Stickers shown as selected; filled only by setStickers and matched against cell positions
     * through each sticker's index.
     */
    private List<StickerInfo> stickers;
    /**
     * Group name that online stickers must match to be marked; set only by setStickerSource.
     */
    private String selectedGroupName;

    public StickerGridAdapter(Context context) {
        this.context = context;
        viewHolders = new ArrayList<>();
        stickers = new ArrayList<>();
        stickerList = StickerFactory.getStickerList(this.context, stickerType);
    }

    /**
     * The stickerType field keeps its STICKER1 default here and only the list comes from the type
     * derived from groupName, so isStickerSelected matches by index alone until setStickerSource
     * runs.
     */
    public StickerGridAdapter(Context context, String groupName, StickerExtra stickerExtra) {
        this.context = context;
        viewHolders = new ArrayList<>();
        stickers = new ArrayList<>();
        stickerList = StickerFactory.getStickerList(this.context, StickerFactory.getStickerType(groupName), stickerExtra);
    }

    public void setStickerType(StickerFactory.StickerType stickerType) {
        this.stickerType = stickerType;
        // Replacing the list does not call notifyDataSetChanged, so an attached grid keeps its old
        // cells until it is notified.
        stickerList = StickerFactory.getStickerList(context, this.stickerType);
    }

    public void setStickerSource(StickerFactory.StickerType stickerType, StickerExtra stickerExtra) {
        // stickerExtra must not be null, since its name is read first.
        String name = stickerExtra.getName();
        this.stickerType = stickerType;
        this.selectedGroupName = name;
        stickerList = StickerFactory.getStickerList(context, this.stickerType, stickerExtra);
    }

    /**
     * Recycles the icon bitmap of every cell built so far and forgets the holders; recycling a
     * holder twice does nothing the second time because recycleImage nulls the drawable first and
     * skips bitmaps already recycled.
     */
    public void clearViewHolders() {
        for (ViewHolder viewHolder : viewHolders) {
            viewHolder.recycle();
        }

        viewHolders.clear();
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid.
        if (stickerList != null) {
            return stickerList.getCount();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setStickers(List<StickerInfo> stickers, StickerFactory.StickerType stickerType, String name) {
        clearViewHolders();
        // The filtered list replaces the previous selection rather than adding to it.
        this.stickers.clear();

        for (StickerInfo sticker : stickers) {
            // Names are compared by value, so only a sticker whose name equals the argument
            // is kept.
            if (TextUtils.equals(sticker.name, name)) {
                this.stickers.add(sticker);
            }
        }

        notifyDataSetChanged();
    }

    public void setStickers(List<StickerInfo> stickers, String groupName) {
        clearViewHolders();
        this.stickers.clear();

        // Keeps only stickers whose name equals groupName, so an empty source list or no match
        // leaves no cell marked.
        for (StickerInfo sticker : stickers) {
            if (TextUtils.equals(sticker.name, groupName)) {
                this.stickers.add(sticker);
            }
        }

        notifyDataSetChanged();
    }

    // Online stickers must also belong to the selected group to count as selected.
    private boolean isStickerSelected(int index) {
        // Linear scan on every call, so each getView costs one pass over the selected stickers;
        // for a non-online type with stickers at indices 2 and 7, cells 2 and 7 show the mark.
        for (StickerInfo sticker : stickers) {
            if (stickerType == StickerFactory.StickerType.ONLINE) {
                // The group name is compared by value, as in setStickers.
                if (sticker.index == index && TextUtils.equals(sticker.name, selectedGroupName)) {
                    return true;
                }
            } else {
                if (sticker.index == index) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;

        // New cell: inflate it and register its holder so clearViewHolders can recycle it later.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sl_mw_sticker_list_item, viewGroup, false);

            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.list_item_image);
            viewHolder.selectImage = (ImageView) convertView.findViewById(R.id.list_item_select_img);
            convertView.setTag(viewHolder);
            viewHolders.add(viewHolder);
        } else {
            // Reused cell: its previous icon bitmap is recycled before the icon for this position
            // is loaded.
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.recycle();
        }

        if (stickerList != null) {
            // The bitmap set here is the one recycleImage later frees when this cell is reused or
            // cleared.
            viewHolder.icon.setImageBitmap(stickerList.getResource(position).getIconBitmap(viewHolder.icon));
        }

        if (isStickerSelected(position)) {
            viewHolder.selectImage.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space in the layout.
            viewHolder.selectImage.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Holds a cell's two image views; only the icon is recycled, while the select image is only
     * shown or hidden.
     */
    private static class ViewHolder {
        public ImageView icon;
        public ImageView selectImage;

        private void recycleImage(ImageView iv) {
            if (iv != null) {
                Drawable drawable = iv.getDrawable();
                // The view is cleared before the bitmap is recycled, so it never draws a recycled
                // bitmap.
                iv.setImageBitmap(null);

                if (drawable != null) {
                    // The cast expects a BitmapDrawable, which is what setImageBitmap in getView
                    // installs.
                    BitmapDrawable bd = (BitmapDrawable) drawable;
                    // Dropping the callback detaches the drawable from the view before its bitmap
                    // is freed.
                    bd.setCallback(null);
                    Bitmap bitmap = bd.getBitmap();

                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }

        public void recycle() {
            recycleImage(icon);
        }
    }
}
