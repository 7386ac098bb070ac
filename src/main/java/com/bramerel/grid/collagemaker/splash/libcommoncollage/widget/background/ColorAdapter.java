/*
 * Feeds a horizontal list of solid colour swatches taken from the shared ColorResourceSource. Each
 * swatch is drawn as a rounded background on the cell's block view, and the chosen position gets a
 * select mark. getView creates or reuses a holder, resets it, paints the swatch and then sets or
 * hides the mark. setSelectedPosition resets every tracked holder and triggers a redraw. Holders
 * enter itemHolders only when a new cell is inflated, and recycleHolders empties that list.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.photocollage.libcommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ColorResource;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends BaseAdapter {

    private ColorResourceSource colorProvider;
    private Context context;
    private int selectedPosition = 0;
    private List<ColorItemHolder> itemHolders;

    public ColorAdapter(Context context) {
        // Uses the single shared ColorResourceSource instance, so every ColorAdapter draws from
        // the same colour list.
        colorProvider = ColorResourceSource.getInstance(context);
        this.itemHolders = new ArrayList<ColorItemHolder>();
        this.context = context;
    }

    public void recycleHolders() {
        if (itemHolders != null && itemHolders.size() > 0) {
            for (int i = 0; i < itemHolders.size(); i++) {
                itemHolders.get(i).reset();
            }
            itemHolders.clear();
        }
    }

    @Override
    public int getCount() {
        if (colorProvider != null) {
            return colorProvider.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (colorProvider != null) {
            return colorProvider.getItemAt(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ColorItemHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sl_common_collage_background_color_item_plus, parent, false);
            holder = new ColorItemHolder();

            holder.colorImage = (ImageView) convertView.findViewById(R.id.img_color);
            holder.colorBlock = convertView.findViewById(R.id.ly_color);
            convertView.setTag(holder);

            itemHolders.add(holder);
        } else {
            holder = (ColorItemHolder) convertView.getTag();
        }

        if (holder == null) {
            return null;
        } else {
            holder.reset();
        }

        if (colorProvider != null) {
            // A corner radius of 3 dp, converted to pixels for the screen density.
            int radius = ScreenUtils.dpToPx(context, 3.0F);
            Drawable drawable = null;
            // Only an exact match with Color.WHITE takes the first branch; every other colour,
            // even one close to white, gets a plain rounded fill.
            int color = ((ColorResource) colorProvider.getItemAt(position)).getColor();
            if (color == Color.WHITE) {
                // White gets a one-pixel outline around its fill, which the other colours do not
                // get.
                drawable = new GradientDrawable();
                ((GradientDrawable) drawable).setCornerRadius(radius);
                ((GradientDrawable) drawable).setStroke(1, 0xffdddddd);
                ((GradientDrawable) drawable).setColor(color);
            } else {
                drawable = new PaintDrawable(color);
                ((PaintDrawable) drawable).setCornerRadius(radius);
            }
            // A new drawable per call replaces the transparent background that reset left.
            holder.colorBlock.setBackground(drawable);
        }

        // Only the selected position shows the mark. Its bitmap is loaded fresh each time and
        // freed on the cell's next reset.
        if (position == selectedPosition) {
            holder.colorImage.setVisibility(View.VISIBLE);
            holder.colorImage.setImageBitmap(BitmapLoader.loadBitmap(context.getResources(), R.drawable.sl_common_collage_bottombar_color_select));
        } else {
            holder.colorImage.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Resets all tracked cells before the redraw so that no cell keeps the old mark bitmap.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        recycleHolders();
        notifyDataSetChanged();
    }

    private static class ColorItemHolder {
        public ImageView colorImage;
        public View colorBlock;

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

        /**
         * Clears the mark bitmap and makes the swatch transparent. colorBlock is used without a
         * null check, so it must already be set when this runs.
         */
        public void reset() {
            recycleImage(colorImage);
            colorBlock.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
