/*
 * Feeds a list view of blurred background thumbnails. Each cell's bitmap is loaded from the file
 * path mapped to its position, and the selected cell gets an icon overlay. Every holder created in
 * getView is kept in itemHolders, so recycleHolders can release all cell bitmaps at once.
 * setSelectedIndex calls recycleHolders before notifyDataSetChanged, so each redraw starts from
 * empty image views. The icon on the selected cell follows the click count held by
 * BackgroundSelection, mapped to a drawable through getBackgroundResId.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.background;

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
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.ImageFileUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BlurBackgroundAdapter extends BaseAdapter {

    /**
     * Keys are looked up by list position in getItem and loadBitmap. A map with keys 0, 2 and 3
     * reports three items but gives a null path for position 1.
     */
    private Map<Integer, String> imageMap;
    private Context context;
    private int selectedIndex = 0;
    /**
     * Holds every holder this adapter has inflated until recycleHolders clears it. A reused
     * convertView adds no duplicate, because holders are added only when a new cell is inflated.
     */
    private List<BlurItemHolder> itemHolders = new ArrayList<BlurItemHolder>();

    public BlurBackgroundAdapter(Context context, Map<Integer, String> imageMap) {
        this.context = context;
        this.imageMap = imageMap;
    }

    /**
     * Releases the bitmaps of every tracked cell and then forgets the holders. A cell inflated
     * after this is tracked again from getView.
     */
    public void recycleHolders() {
        if (itemHolders != null && itemHolders.size() > 0) {
            for (int i = 0; i < itemHolders.size(); i++) {
                itemHolders.get(i).recycle();
            }
            itemHolders.clear();
        }
    }

    @Override
    public int getCount() {
        if (imageMap != null)
            return imageMap.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        if (imageMap != null) {
            return imageMap.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BlurItemHolder holder = null;
        // A new row view gets a holder stored as its tag; a reused view already carries one.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sl_common_collage_background_blur_item_plus, parent, false);
            holder = new BlurItemHolder();

            holder.mainImage = (ImageView) convertView.findViewById(R.id.img_main);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.img_icon);
            convertView.setTag(holder);

            itemHolders.add(holder);
        } else {
            holder = (BlurItemHolder) convertView.getTag();
        }

        if (holder == null) {
            return null;
        } else {
            // A reused view still shows the bitmaps of the position it last displayed, so they are
            // freed here before new ones are set.
            holder.recycle();
        }

        if (imageMap != null) {
            // Decodes a new bitmap from the file on each call. The next reuse of this cell, or
            // recycleHolders, frees it.
            Bitmap bmpMask = loadBitmap(position);
            holder.mainImage.setImageBitmap(bmpMask);
        }

        // Example: with selectedIndex 2 and a click count of 3, cell 2 shows the third blur icon.
        // With a count of 0 the icon keeps its visibility and has no bitmap, since recycle cleared
        // it.
        if (position == selectedIndex) {
            int clickCount = BackgroundSelection.getInstance().getClickCount();
            if (clickCount >= 1) {
                holder.iconImage.setVisibility(View.VISIBLE);
                holder.iconImage.setImageBitmap(BitmapLoader.loadBitmap(context.getResources(),
                        getBackgroundResId(clickCount)));
            }
        } else {
            holder.iconImage.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    private Bitmap loadBitmap(int position) {
        if (imageMap != null && imageMap.size() > 0) {
            String path = imageMap.get(position);
            return ImageFileUtil.loadBitmap(path);
        } else {
            return null;
        }
    }

    /**
     * Frees every cell's bitmaps first, then asks the list to redraw so each visible cell reloads
     * its image and icon.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        recycleHolders();
        notifyDataSetChanged();
    }

    /**
     * Click counts 1 to 4 each get their own icon. Any other value, such as 0 or 5, falls back to
     * the first icon.
     */
    private int getBackgroundResId(int clickCount) {
        switch (clickCount) {
            case 1:
                return R.drawable.sl_common_collage_bottombar_blur1;
            case 2:
                return R.drawable.sl_common_collage_bottombar_blur2;
            case 3:
                return R.drawable.sl_common_collage_bottombar_blur3;
            case 4:
                return R.drawable.sl_common_collage_bottombar_blur4;
            default:
                return R.drawable.sl_common_collage_bottombar_blur1;
        }
    }

    private static class BlurItemHolder {
        public ImageView mainImage;
        public ImageView iconImage;

        /**
         * The view is detached from the drawable before its bitmap is recycled, so the view never
         * draws a recycled bitmap. The isRecycled check means a bitmap reached twice is recycled
         * only once.
         */
        private void recycleImage(ImageView imageView) {
            if (imageView != null) {
                Drawable drawable = imageView.getDrawable();
                imageView.setImageBitmap(null);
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

        public void recycle() {
            recycleImage(mainImage);
            recycleImage(iconImage);
        }
    }


}
