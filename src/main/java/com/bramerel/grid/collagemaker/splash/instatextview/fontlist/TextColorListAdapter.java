/*
 * Shows text color swatches supplied by the ColorItemSource singleton and applies the chosen one
 * to an MW_TextFixedView3. getView draws a new square bitmap per cell: a filled circle behind the
 * selected cell, then the item's icon bitmap scaled into the center. Before a recycled view is
 * reused, RecyclingHolder recycles the bitmap it showed. onItemClick sets white for position 0 or
 * the item's local image bitmap as a shader, then stores selectedPosition and triggers a redraw.
 * clearSelection returns to -1, which no cell matches.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.fontlist;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.instatextview.R;
import com.bramerel.grid.collagemaker.splash.instatextview.resource.ColorItemSource;
import com.bramerel.grid.collagemaker.splash.instatextview.edit.MW_TextFixedView3;

public class TextColorListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private Paint paint;
    private int selectedPosition = -1;
    private Context context;
    private Resources resources;
    private MW_TextFixedView3 textView;
    /**
     * Count, items, icons and shader images all come from this shared source.
     */
    private ColorItemSource colorSource;

    public TextColorListAdapter(Context context, MW_TextFixedView3 textFixedView) {
        super();
        this.context = context;
        this.resources = context.getResources();
        this.textView = textFixedView;

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);

        colorSource = ColorItemSource.getInstance(context);
    }

    @Override
    public int getCount() {
        return colorSource.getCount();
    }

    @Override
    public Object getItem(int position) {
        // The item is the source's entry, but getItemId still returns the plain position.
        return colorSource.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Stored in each cell's tag. It frees the bitmap that getView made for the cell the last time
     * it was drawn.
     */
    private static class RecyclingHolder {
        public ImageView imageView;

        public RecyclingHolder() {
        }

        /**
         * Detaching the bitmap first means the view never draws a recycled bitmap. The cast holds
         * because getView only ever sets bitmaps. A null view, a missing drawable or an already
         * recycled bitmap is skipped.
         */
        private void recycleImage(ImageView imageView) {
            if (imageView == null) return;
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

        public void recycle() {
            recycleImage(imageView);
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = null;
        int w = (int) resources.getDimension(R.dimen.basic_color_item_size);
        int h = w;

        RecyclingHolder holder;
        // The new view and its holder point at each other, so a recycled view can reach its holder
        // through the tag.
        if (convertView == null) {
            imageView = new ImageView(this.context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(w, h));
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder = new RecyclingHolder();
            imageView.setTag(holder);
            holder.imageView = imageView;
        } else {
            // In this branch the local imageView stays null, so the rest of the method works
            // through holder.imageView. A new bitmap replaces the old one, which is why the old
            // one is recycled here.
            holder = (RecyclingHolder) convertView.getTag();
            holder.recycle();
        }

        int selectedW = (int) resources.getDimension(R.dimen.basic_color_item_selection_size);
        int selectedH = selectedW;
        int imageW = (int) resources.getDimension(R.dimen.basic_color_item_image_size);
        int imageH = imageW;

        int offsetX = 0;
        int offsetY = 0;

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(pfd);

        // The same centering is used: with w 60 and selectedW 50 the circle spans 5 to 55.
        if (this.selectedPosition == position) {
            this.paint.setColor(context.getResources().getColor(R.color.text_color_selection_bg));
            offsetX = (w - selectedW) / 2;
            offsetY = (h - selectedH) / 2;
            RectF oval = new RectF(offsetX, offsetY, offsetX + selectedW, offsetY + selectedH);

            float startAngle = 0.0F;
            float sweepAngle = 360.0F;
            boolean userCenter = true;
            canvas.drawArc(oval, startAngle, sweepAngle, userCenter, paint);
        }
        offsetX = (w - imageW) / 2;
        offsetY = (h - imageH) / 2;

        try {
            // The icon is copied into the cell's own bitmap, so recycling that bitmap later leaves
            // the source's icon untouched. Any exception here is swallowed, and the cell keeps
            // only what was already drawn.
            Bitmap imageBitmap = this.colorSource.getItem(position).getIconBitmap();
            if (this.paint == null) {
                this.paint = new Paint();
                this.paint.setColor(Color.WHITE);
                this.paint.setAntiAlias(true);
            }

            if (imageBitmap != null) {
                Rect src = new Rect(0, 0, imageBitmap.getWidth(), imageBitmap.getHeight());
                Rect dst = new Rect(offsetX, offsetY, offsetX + imageW, offsetY + imageH);

                canvas.drawBitmap(imageBitmap, src, dst, this.paint);
            }
        } catch (Exception exception) {}

        holder.imageView.setImageBitmap(bitmap);
        return holder.imageView;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (position == 0) {
            // Position 0 applies plain white instead of a shader.
            this.textView.setTextColor(Color.WHITE);
            this.selectedPosition = position;
            this.notifyDataSetChanged();
        } else {
            try {
                // Failures are swallowed silently, but the selection still moves to this position.
                Bitmap bitmap = colorSource.getItem(position).getLocalImageBitmap();
                this.textView.setShaderBitmap(bitmap);
            } catch (Exception exception) {
            }

            this.selectedPosition = position;
            this.notifyDataSetChanged();
        }
    }

    public void clearSelection() {
        // Notifies only when there was a selection to clear.
        if (selectedPosition != -1) {
            selectedPosition = -1;
            this.notifyDataSetChanged();
        }
    }
}
