/*
 * Shows one page of up to ten stickers from a StickerSource as grid cells, each cell owning the
 * icon bitmap it displays. init must run first to store the context and cell height; loadPage then
 * appends that page's items from a source obtained through a StickerCatalog. getView asks each
 * StickerResource for its icon while binding and recycles a reused cell's previous bitmap. Every
 * holder ever created is kept so that recycle can free all cell bitmaps and drop the item list
 * when the owning screen is destroyed.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.view.image.StBorderImageView;

import java.util.ArrayList;
import java.util.List;

public class StickerGridAdapter extends BaseAdapter {
    /**
     * Pixel height forced onto each sticker cell's frame, converted from 65dp in init.
     */
    int itemHeight;
    private Context context;

    private List<ResourceItem2> items = new ArrayList<ResourceItem2>();

    /**
     * Every holder getView has created, including cells now off screen, so recycle can reach all
     * of their bitmaps.
     */
    private List<ViewHolder> holders = new ArrayList<ViewHolder>();

    private int pageSize = 10;

    /**
     * Must be called before loadPage and getView, which both use the stored context.
     */
    public void init(Context context) {
        this.context = context;
        itemHeight = ScreenUtils.dpToPx(context, 65.0F);
    }

    StickerCatalog catalog;

    /**
     * Appends items from index pageSize * page up to, but not including, the next multiple of
     * pageSize, stopping early at the end of the source. With 20 emoji stickers, page 1 adds items
     * 10 to 19, and page 2 starts at 20 and adds nothing. Items are appended rather than replaced,
     * so a second call adds another slice.
     */
    public void loadPage(int page, int type) {
        if (catalog == null) {
            catalog = new StickerCatalog(context);
        }

        // type is passed as the sub index, which is what selects the sticker set inside the
        // catalog.
        StickerSource provider = catalog.getProvider(-1, type);
        if (provider == null) {
            return;
        }
        pageSize = 10;
        int from = pageSize * page;
        int to = from + pageSize;

        for (int i = from; i < to; i++) {
            if (i < provider.getCount()) {
                ResourceItem2 f = provider.getItem(i);
                items.add(f);
            } else {
                break;
            }
        }
    }

    @Override
    public int getCount() {
        if (items == null)
            return 0;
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

    //for memory recycle
    public void recycle() {
        // After this, items is null, so getCount reports 0.
        if (items != null) {
            items.clear();
            items = null;
        }
        for (int i = 0; i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            holder.imageView.setImageBitmap(null); // 图层回收bitmap，需要先置空，免得空闲视图中图层再利用此bitmap
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }
        holders.clear();
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell gets its holder registered in holders so recycle can later free its bitmap.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.sl_collage_view_template_icon_item_plus, parent, false);
            holder = new ViewHolder();
            holder.imageView = (StBorderImageView) convertView.findViewById(R.id.img_icon);
            holder.frame = convertView.findViewById(R.id.FrameLayout1);
            convertView.setTag(holder);
            holders.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // The view must stop drawing the old bitmap before that bitmap is recycled below.
            holder.imageView.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }

        ResourceItem2 f = items.get(pos);
        if (f instanceof StickerResource) {
            // Only sticker resources set the cell height and an image; any other item leaves the
            // cell with no bitmap.
            holder.frame.getLayoutParams().height = itemHeight;
            StickerResource r = (StickerResource) f;
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
            // For cached stickers this decodes a new bitmap from file on every bind, and the
            // holder owns it until the cell is reused or recycle runs.
            holder.bitmap = r.getIconBitmap();
            holder.imageView.setImageBitmap(holder.bitmap);
        }
        holder.imageView.invalidate();
        return convertView;
    }

    /**
     * bitmap is the single bitmap this cell currently owns and must recycle before taking another.
     */
    public final class ViewHolder {
        public StBorderImageView imageView;
        public View frame;

        public Bitmap bitmap;
    }
}
