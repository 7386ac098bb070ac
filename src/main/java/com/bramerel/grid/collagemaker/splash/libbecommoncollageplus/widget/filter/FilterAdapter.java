/*
 * Adapter for a horizontal list of filter thumbnails that marks one position at a time as
 * selected. getView inflates or reuses an item view and starts an async icon load for that
 * position. It also shows the name when the item asks for it and shows or hides the three
 * selection markers. A position-to-view map lets setSelectedPosition move the markers without a
 * data refresh. The marker views of the current selection are kept in three fields that both
 * methods update. recycle frees the bitmaps of every holder the adapter has created.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.IconLoadCallback;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterAdapter extends BaseAdapter {
    /**
     * Latest view returned by getView for each position, which lets setSelectedPosition reach an
     * item's views directly.
     */
    HashMap<Integer, View> viewCache = new HashMap<Integer, View>();
    private LayoutInflater inflater;
    /**
     * Every holder ever created, so recycle can also free bitmaps of views that are off screen.
     */
    private List<ViewHolder> holders = new ArrayList<ViewHolder>();
    private ResourceItem2[] items;
    private Context context;
    /**
     * Position 0 counts as selected until setSelectedPosition is called.
     */
    private int selectedPosition = 0;
    /**
     * Nothing here changes it from 0, so getView keeps the layout's own item height.
     */
    private int itemHeight = 0;
    /**
     * The names cross over: selectedImage holds a holder's selectImage, selectedCheck holds its
     * selectedImage, and selectedText holds its selectedText.
     */
    private TextView selectedText;
    private ImageView selectedCheck;
    ImageView selectedImage;

    public FilterAdapter(final Context context, ResourceItem2[] items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The position is stored even when no view is cached for it, so the next getView applies it.
     * When a view is cached, the old markers are hidden only if they belong to a different view,
     * and then this view's markers are shown. Comparing selectImage catches a reused view that
     * already carries the selection.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        View v = viewCache.get(position);
        if (v != null) {
            ViewHolder holder = (ViewHolder) v.getTag();
            ImageView si = holder.selectImage;
            ImageView sc = holder.selectedImage;
            TextView st = holder.selectedText;
            if (si != selectedImage) {
                if (selectedImage != null) {
                    selectedImage.setVisibility(View.INVISIBLE);
                    selectedImage.invalidate();
                    selectedCheck.setVisibility(View.INVISIBLE);
                    selectedCheck.invalidate();
                    selectedText.setVisibility(View.INVISIBLE);
                    selectedText.invalidate();
                }
                selectedImage = si;
                selectedCheck = sc;
                selectedText = st;
            }
            if (selectedImage != null) {
                selectedImage.setVisibility(View.VISIBLE);
                selectedImage.invalidate();
                selectedCheck.setVisibility(View.VISIBLE);
                selectedCheck.invalidate();
                selectedText.setVisibility(View.VISIBLE);
                selectedText.invalidate();
            }
        }
    }

    /**
     * Frees the bitmaps of all holders and forgets them. viewCache and the marker fields keep
     * their views.
     */
    public void recycle() {
        for (int i = 0; i < holders.size(); i++) {
            holders.get(i).recycle();
        }
        holders.clear();
    }

    @Override
    public int getCount() {
        return items != null ? items.length : 0;
    }

    @Override
    public Object getItem(int position) {
        // No bounds check, so position must be within 0 to getCount()-1.
        return items != null ? items[position] : null;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sl_common_adapter_filter_item_plus, parent, false);
            ViewGroup item = (ViewGroup) convertView.findViewById(R.id.ly_item);
            ViewGroup.LayoutParams params = item.getLayoutParams();
            // The XML height is overridden only by a positive itemHeight.
            if (itemHeight > 0) {
                params.height = itemHeight;
            }
            item.setLayoutParams(params);

            ImageView mainImage = (ImageView) convertView.findViewById(R.id.img_main);
            ImageView selectImage = (ImageView) convertView.findViewById(R.id.img_select);
            TextView nameText = (TextView) convertView.findViewById(R.id.txt_name);
            ImageView selectedImage = (ImageView) convertView.findViewById(R.id.img_selected);
            TextView selectedText = (TextView) convertView.findViewById(R.id.txt_selected);
            holder = new ViewHolder();
            holder.mainImage = mainImage;
            holder.selectImage = selectImage;
            holder.nameText = nameText;
            holder.selectedImage = selectedImage;
            holder.selectedText = selectedText;
            convertView.setTag(holder);
            // A holder is added once per inflated view, not once per bind.
            holders.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A reused view that carries no holder tag yields null.
        if (holder == null) {
            return null;
        }
        if (items != null) {
            // Frees the bitmaps the holder showed for its earlier position before binding this
            // one.
            holder.recycle();
            final ResourceItem2 item = items[position];
            item.setContext(context);
            // The callback writes to the holder that existed when the load began, and only while
            // that holder still shows this position.
            final ViewHolder current = holder;
            current.position = position;
            item.getAsyncIconBitmap(new IconLoadCallback() {
                @Override
                public void onIconLoaded(Bitmap iconBitmap) {
                    // Drops a result that comes back after the holder was rebound. For example, a
                    // holder bound to 3 is rebound to 9, then the icon for 3 arrives;
                    // current.position is 9, so the icon is ignored.
                    if (current.position != position) {
                        return;
                    }
                    // When the async load gives null, the icon is read from the item directly
                    // instead.
                    if (iconBitmap == null) {
                        iconBitmap = item.getIconBitmap();
                    }
                    if (iconBitmap != null) {
                        current.mainImage.setImageBitmap(iconBitmap);
                        current.selectedImage.setImageBitmap(iconBitmap);
                    }
                }
            });
            if (item.getIsShowText()) {
                holder.nameText.setVisibility(View.VISIBLE);
                holder.nameText.setText(item.getShowText());
                holder.selectedText.setText(item.getShowText());
            } else {
                holder.nameText.setVisibility(View.GONE);
            }

            // Binding the selected position also points the marker fields at this holder, so a
            // later setSelectedPosition hides the right views.
            if (position == selectedPosition) {
                holder.selectImage.setVisibility(View.VISIBLE);
                holder.selectedImage.setVisibility(View.VISIBLE);
                holder.selectedText.setVisibility(View.VISIBLE);
                selectedImage = holder.selectImage;
                selectedCheck = holder.selectedImage;
                selectedText = holder.selectedText;
            } else {
                holder.selectImage.setVisibility(View.INVISIBLE);
                holder.selectedImage.setVisibility(View.INVISIBLE);
                holder.selectedText.setVisibility(View.INVISIBLE);
            }
        }
        // Stored even when items is null.
        viewCache.put(position, convertView);
        return convertView;
    }

    /**
     * Views of one list item plus the position it is bound to, which is -1 before the first bind.
     */
    private static class ViewHolder {
        public ImageView mainImage;
        public ImageView selectImage;
        public TextView nameText;
        public ImageView selectedImage;
        public TextView selectedText;
        public int position = -1;

        /**
         * The image is cleared before its bitmap is recycled. The drawable must be a
         * BitmapDrawable, as setImageBitmap in getView produces, or the cast fails.
         */
        private void recycleImage(ImageView iv) {
            if (iv != null) {
                Drawable d = iv.getDrawable();
                iv.setImageBitmap(null);
                if (d != null) {
                    BitmapDrawable bd = (BitmapDrawable) d;
                    bd.setCallback(null);
                    Bitmap bm = bd.getBitmap();
                    if (bm != null && !bm.isRecycled()) {
                        bm.recycle();
                    }
                }
            }
        }

        public void recycle() {
            recycleImage(mainImage);
            recycleImage(selectedImage);
        }
    }
}
