/*
 * Binds an array of ResourceItem2 into grid or list rows, each holding a main image, a name label
 * and a selection marker. getView inflates or reuses a row and frees the row's previous bitmaps
 * before binding the new item. It also records which holder currently shows which position.
 * setSelectedPosition uses that record to move the selection border between visible rows without a
 * full refresh. releaseHolders frees the bitmaps of every row ever created and forgets all
 * mappings.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.instafilter.FilterApplier;
import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.IconLoadCallback;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.List;

public class BackgroundAdapter extends BaseAdapter {
    private Context context;
    private ResourceItem2[] items;
    /**
     * Maps each position to the holder currently showing it. A holder appears under at most one
     * position, because getView removes its old entry before adding the new one.
     */
    private final SparseArray<ViewHolder> holderMap;
    /**
     * Keeps every holder ever created, including ones no longer mapped in holderMap, so
     * releaseHolders can recycle them all.
     */
    private List<ViewHolder> holders = new ArrayList<ViewHolder>();
    private LayoutInflater inflater;
    private int selectedPosition = 0;
    /**
     * Zero means the row keeps its layout height. Only a positive value overrides it in getView.
     */
    private int itemHeight = 0;

    public BackgroundAdapter(Context context, ResourceItem2[] items) {
        this.context = context;
        this.items = items;
        this.holderMap = new SparseArray<ViewHolder>();
        this.inflater = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }


    /**
     * Only rows that are currently bound are touched. If the old or new position is off screen,
     * its holder is absent, and getView applies the right border when that row is bound later.
     */
    public void setSelectedPosition(int position) {
        if (position == this.selectedPosition) {
            return;
        }
        ViewHolder preHolder = this.holderMap.get(this.selectedPosition);
        if (preHolder != null) {
            preHolder.selectedIcon.setBackgroundDrawable(null);
        }
        this.selectedPosition = position;

        ViewHolder holder = this.holderMap.get(this.selectedPosition);
        if (holder != null) {
            holder.selectedIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sl_bg_selector_border));
        }
    }


    /**
     * Recycles the image bitmaps of every created row and empties both the list and the map. The
     * next getView calls start with new holders.
     */
    public void releaseHolders() {
        for (int i = 0; i < this.holders.size(); i++) {
            this.holders.get(i).recycle();
        }
        this.holders.clear();
        this.holderMap.clear();
    }


    /**
     * A null array counts as zero rows.
     */
    public int getCount() {
        if (this.items != null) {
            return this.items.length;
        }
        return 0;
    }


    public Object getItem(int position) {
        if (this.items != null) {
            return this.items[position];
        }
        return null;
    }


    public long getItemId(int position) {
        return 0L;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is sized and its views are looked up once. The holder is then stored as the
        // view's tag, so reused rows skip the findViewById calls.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.sl_collage_template_collage_item_plus, parent, false);
            ViewGroup wrap = (ViewGroup) convertView.findViewById(R.id.ly_item);
            ViewGroup.LayoutParams params = wrap.getLayoutParams();
            if (this.itemHeight > 0) {
                params.height = this.itemHeight;
            }
            wrap.setLayoutParams(params);

            ImageView imageView = (ImageView) convertView.findViewById(R.id.img_main);
            ImageView selectIcon = (ImageView) convertView.findViewById(R.id.img_select);
            ImageView selectedIcon = (ImageView) convertView.findViewById(R.id.img_selected);
            TextView nameView = (TextView) convertView.findViewById(R.id.txt_name);
            ViewHolder holder1 = new ViewHolder();
            holder1.imageView = imageView;
            holder1.selectIcon = selectIcon;
            holder1.nameView = nameView;
            holder1.selectedIcon = selectedIcon;
            convertView.setTag(holder1);
            this.holders.add(holder1);
            holder = holder1;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (holder == null) {
            return null;
        }
        if (this.items != null) {
            // Recycles the bitmaps this reused row showed for its previous position before the new
            // item's images are set.
            holder.recycle();
            final ResourceItem2 item = this.items[position];
            item.setContext(this.context);

            // The border is set on every bind, not only when the selection changes, so a reused
            // row never keeps a border from its old position.
            if (position == this.selectedPosition) {
                holder.selectedIcon.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.sl_bg_selector_border));
            } else {
                holder.selectedIcon.setBackgroundDrawable(null);
            }

            // Filter items load their icon asynchronously. If the callback gets no bitmap, the
            // item's plain icon is run through FilterApplier with the item's filter type. The
            // result is shown only if it is non-null.
            if (item instanceof FilterItem) {
                final ViewHolder viewHolder = holder;
                item.getAsyncIconBitmap(new IconLoadCallback() {
                    public void onIconLoaded(Bitmap bitmap) {
                        Bitmap bm = bitmap;
                        if (bm == null) {
                            bm = FilterApplier.applyFilter(BackgroundAdapter.this.context, item.getIconBitmap(), ((FilterItem) item).getFilterType());
                        }
                        if (bm != null) {
                            viewHolder.imageView.setImageBitmap(bm);
                        }
                    }
                });
            } else {
               
                holder.imageView.setImageBitmap(item.getIconBitmap());
            }

            if (item.getIsShowText()) {
                holder.nameView.setText(item.getShowText());
                holder.nameView.setVisibility(View.VISIBLE);
            } else {
                holder.nameView.setVisibility(View.GONE);
            }
            

            holder.selectedIcon.setVisibility(View.VISIBLE);

        }
        // Drops any mapping this holder had for an earlier position. For example, if the holder
        // for position 2 is reused for position 9, entry 2 is removed and 9 is added, so
        // setSelectedPosition(2) no longer changes the row now showing 9.
        int oldIndex = this.holderMap.indexOfValue(holder);
        if (oldIndex >= 0) {
            this.holderMap.removeAt(oldIndex);
        }
        this.holderMap.put(position, holder);

        return convertView;

    }

    private static class ViewHolder {
        public ImageView imageView;
        public TextView nameView;
        public ImageView selectIcon;
        public ImageView selectedIcon;

        /**
         * Clears the view and then recycles the bitmap that was shown. Any drawable found here
         * must be a BitmapDrawable, or the cast throws.
         */
        private void recycleImage(ImageView imageView) {
            if (imageView != null) {
                android.graphics.drawable.Drawable drawable = imageView.getDrawable();
                imageView.setImageBitmap(null);
                if (drawable != null) {
                    BitmapDrawable bd = (BitmapDrawable) drawable;
                    bd.setCallback(null);
                    Bitmap bitmap = bd.getBitmap();
                    if ((bitmap != null) && (!bitmap.isRecycled())) {
                        bitmap.recycle();
                    }
                }
            }
        }

        /**
         * Frees both the main image and the selected-marker image.
         */
        public void recycle() {
            recycleImage(this.imageView);
            recycleImage(this.selectedIcon);
        }
    }
}
