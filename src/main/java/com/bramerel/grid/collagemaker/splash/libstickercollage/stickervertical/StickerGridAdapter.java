/*
 * Lists the stickers of one sticker group as image cells in a grid. setGroup builds a
 * StickerPageProvider that holds the group's stickers for one page, and getView asks it for each
 * cell's bitmap. Every holder the adapter creates is kept, so clearHolders can free the bitmaps of
 * all cells, including cells no longer on screen, before the next group is shown.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.photocollage.libstickercollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.List;

public class StickerGridAdapter extends BaseAdapter {


    /**
     * Not read by any method here.
     */
    private Handler handler = new Handler();
    private Context context;
    private StickerPageProvider dataProvider;
    /**
     * Holds every holder created by getView, so clearHolders can reach cells that are not
     * currently visible.
     */
    private List<ViewHolder> holders;

    public StickerGridAdapter(Context c) {
        context = c;
        holders = new ArrayList<ViewHolder>();
    }

    /**
     * Frees the old bitmaps first, then replaces the provider. Cache-type groups list their local
     * files; other groups, including a null group, go to the online branch. index is the first
     * sticker number shown on the page.
     */
    public void setGroup(StickerGroup group, int index) {
        clearHolders();
        dataProvider = new StickerPageProvider(context);
        if (null != group && group.getIconType() == ResourceItem2.IconType.CACHE) {
            dataProvider.addCacheStickers(group, index);
        } else {
            dataProvider.addOnlineStickers(group, index);
        }

        // Without this the grid keeps the old count and items.
        notifyDataSetChanged();
    }

    public void clearHolders() {
        for (ViewHolder holder : holders) {
            holder.recycle();
        }

        holders.clear();
    }

    @Override
    public int getCount() {
        // Before the first setGroup there is no provider, so the grid is empty.
        if (dataProvider != null) {
            return dataProvider.getCount();
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        return getStickerAt(position);
    }

    public StickerGroup getStickerAt(int index) {
        if (dataProvider != null) {
            return dataProvider.getStickerAt(index);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new cell gets its holder stored as the view tag and added to holders. A reused cell
        // has its old bitmap recycled before the new one is set.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.sl_ver_list_item_plus, parent, false);
            holder = new ViewHolder();
            holder.iconView = ((ImageView) convertView
                    .findViewById(R.id.list_item_image));
            holder.selectView = ((ImageView) convertView
                    .findViewById(R.id.list_item_select_img));
            convertView.setTag(holder);
            holders.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.recycle();
        }

        if (dataProvider != null) {
            // loadBitmap receives the target view as well as producing the bitmap that is set on
            // it.
            holder.iconView.setImageBitmap(dataProvider.getStickerAt(position)
                    .loadBitmap(holder.iconView));

        }
        // The selection marker is hidden on every bind, so a reused cell never keeps a marker from
        // an earlier position.
        holder.selectView.setVisibility(View.INVISIBLE);

        return convertView;
    }



    private static class ViewHolder {
        public ImageView iconView;
        public ImageView selectView;

        /**
         * Expects the view's drawable to be a BitmapDrawable. The image is detached first so the
         * view never draws the bitmap after it is recycled; the callback is cleared so the
         * drawable holds no link back to the view.
         */
        private void recycleImage(ImageView view) {
            if (view != null) {
                Drawable d = view.getDrawable();
                view.setImageBitmap(null);
                if (d != null) {
                    BitmapDrawable bd = (BitmapDrawable) d;
                    bd.setCallback(null);
                    Bitmap bmp = bd.getBitmap();
                    if (bmp != null && !bmp.isRecycled())
                        bmp.recycle();
                }
            }
        }

        /**
         * Only the icon bitmap is freed; the selection image is left alone.
         */
        public void recycle() {
            recycleImage(iconView);
        }
    }
}
