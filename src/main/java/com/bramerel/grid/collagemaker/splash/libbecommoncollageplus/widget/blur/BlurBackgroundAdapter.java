/*
 * Feeds a horizontal strip of blur-background choices framed by two button cells: position 0 shows
 * a none icon, the last position shows an add icon, and each position in between shows one
 * BlurBackgroundItem. Two view types keep the layouts apart, so a button cell is never reused as
 * an image cell. The selected image cell shows its blurred bitmap and a selection mark, while the
 * others show their plain icon. setSelectedPosition invalidates the whole list so every cell
 * rebinds against the new selection.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.blur;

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
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BlurBackgroundAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ResourceItem2[] resources;
    private Context context;
    /**
     * Only image-cell holders are kept, since button cells show resource drawables that need no
     * recycling.
     */
    private List<BackgroundItemHolder> holders = new ArrayList<BackgroundItemHolder>();
    private int selectedPosition = 0;
    /**
     * Maps each bound image position to its view, overwritten on every bind.
     */
    HashMap<Integer, View> viewCache = new HashMap<>();
    private int itemHeight = 0;

    public BlurBackgroundAdapter(Context context, ResourceItem2[] backgrounds) {
        this.context = context;
        this.resources = backgrounds;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * There is no early return and no per-cell update: every call invalidates the adapter so that
     * all visible cells rebind.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetInvalidated();
    }

    public void release() {
        for (int i = 0; i < holders.size(); i++) {
            holders.get(i).recycle();
        }
        holders.clear();
    }

    @Override
    public int getCount() {
        if (resources != null) {
            // Adds the two button cells around the resources. With 3 resources the count is 5:
            // positions 1 to 3 map to resources 0 to 2, and position 4 is the add button. A null
            // array leaves just the two buttons.
            return resources.length + 2;
        }
        return 2;
    }

    @Override
    public Object getItem(int position) {
        // Button positions, and every position when resources is null, have no item and return
        // null.
        if (resources != null && position > 0 && position < getCount() - 1) {
            return resources[position - 1];
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position > 0 && position < getCount() - 1) {
            return 0; //放图片
        }
        return 1; //放按钮
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            BackgroundItemHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.sl_collage_blur_background_item_plus, parent, false);

                ViewGroup layout = (ViewGroup) convertView.findViewById(R.id.ly_item);
                ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                if (itemHeight > 0) {
                    layoutParams.height = itemHeight;
                }
                layout.setLayoutParams(layoutParams);

                ImageView img_main, img_select;
                TextView txt_name;
                img_main = (ImageView) convertView.findViewById(R.id.img_main);
                img_select = (ImageView) convertView.findViewById(R.id.img_select);
                txt_name = (TextView) convertView.findViewById(R.id.txt_name);

                holder = new BackgroundItemHolder();
                holder.mainImage = img_main;
                holder.selectImage = img_select;
                holder.nameText = txt_name;
                convertView.setTag(holder);
                holders.add(holder);
            } else {
                holder = (BackgroundItemHolder) convertView.getTag();
            }
            if (holder == null) {
                return null;
            }
            if (resources != null) {
                // Frees the bitmap from the previous bind, because each bind asks the item for a
                // new blurred or icon bitmap.
                holder.recycle();
                // Shifted by one for the leading none button; the cast expects each resource to be
                // a BlurBackgroundItem.
                BlurBackgroundItem item = (BlurBackgroundItem) resources[position - 1];
                item.setContext(context);
                if (item.getIsShowText()) {
                    holder.nameText.setText(item.getShowText());
                    holder.nameText.setVisibility(View.VISIBLE);
                } else {
                    holder.nameText.setVisibility(View.GONE);
                }
                // Only the selected cell runs the blur filter, and it runs again on every bind of
                // that cell.
                if (position == selectedPosition) {
                    holder.selectImage.setVisibility(View.VISIBLE);
                    Bitmap bitmap = item.getBlurredBitmap();
                    holder.mainImage.setImageBitmap(bitmap);
                } else {
                    holder.selectImage.setVisibility(View.INVISIBLE);
                    Bitmap bitmap = item.getIconBitmap();
                    holder.mainImage.setImageBitmap(bitmap);
                }
            }
            viewCache.put(position, convertView);
        } else {
            NormalItemHolder normalItemHolder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.sl_collage_blur_normal_item_plus, null);
                normalItemHolder = new NormalItemHolder(convertView);
                convertView.setTag(normalItemHolder);
            } else {
                normalItemHolder = (NormalItemHolder) convertView.getTag();
            }
            // Position 0 is the none button; the only other button position is the last one, the
            // add button.
            if (position == 0) {
                normalItemHolder.image.setImageResource(R.drawable.sl_common_collage_bottombar_none);
            } else {
                normalItemHolder.image.setImageResource(R.drawable.sl_common_collage_bottombar_add);
            }
        }
        return convertView;
    }

    private static class BackgroundItemHolder {
        public ImageView mainImage;
        public ImageView selectImage;
        public TextView nameText;

        public void recycle() {
            recycleImage(mainImage);
        }

        /**
         * Clears the view before recycling its bitmap and skips bitmaps that are already recycled.
         */
        private void recycleImage(ImageView img) {
            if (img != null) {
                Drawable drawable = img.getDrawable();
                img.setImageBitmap(null);
                if (drawable != null) {
                    BitmapDrawable bd = (BitmapDrawable) drawable;
                    bd.setCallback(null);
                    Bitmap bitmap = bd.getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }
    }

    private static class NormalItemHolder {
        public ImageView image;

        public NormalItemHolder(View view) {
            this.image = (ImageView) view.findViewById(R.id.image);
            // Fixes the button image's width at 52 dp, converted to pixels for the screen density.
            this.image.getLayoutParams().width = ScreenUtils.dip2px(image.getContext(), 52f);
        }
    }
}
