/*
 * Draws a grid of text color swatches from asset PNGs and applies the chosen one to an
 * MW_TextFixedView. getView builds a new square bitmap on each call. It first draws a filled
 * circle if the cell is at selectedPosition, then draws the icon from imagePaths scaled into the
 * center. onItemClick sets plain white for position 0. For other positions it decodes the matching
 * selectedImagePaths entry as a shader bitmap. Either way it records selectedPosition and calls
 * notifyDataSetChanged so the grid redraws with the circle moved. clearSelection resets the
 * selection to -1, which matches no cell.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.fontlist;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.instatextview.R;
import com.bramerel.grid.collagemaker.splash.instatextview.edit.MW_TextFixedView;

import java.io.IOException;

public class TextColorAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private Paint paint;
    /**
     * -1 means nothing is selected, because positions start at 0.
     */
    private int selectedPosition = -1;
    private Context context;
    private Resources resources;
    private MW_TextFixedView textView;

    /**
     * The two path arrays run in parallel: position n shows imagePaths[n] and applies
     * selectedImagePaths[n]. Both need the same order and length, 20, since getCount reads only
     * this one. Position 0 is the "15" asset, and a click on it sets white and never reads
     * selectedImagePaths[0].
     */
    private String[] imagePaths = {
            "sl_text/text_color/text_color_15.png",
            "sl_text/text_color/text_color_1.png",
            "sl_text/text_color/text_color_2.png",
            "sl_text/text_color/text_color_3.png",
            "sl_text/text_color/text_color_4.png",
            "sl_text/text_color/text_color_5.png",
            "sl_text/text_color/text_color_6.png",
            "sl_text/text_color/text_color_7.png",
            "sl_text/text_color/text_color_8.png",
            "sl_text/text_color/text_color_9.png",
            "sl_text/text_color/text_color_10.png",
            "sl_text/text_color/text_color_11.png",
            "sl_text/text_color/text_color_12.png",
            "sl_text/text_color/text_color_13.png",
            "sl_text/text_color/text_color_14.png",
            "sl_text/text_color/text_color_16.png",
            "sl_text/text_color/text_color_17.png",
            "sl_text/text_color/text_color_18.png",
            "sl_text/text_color/text_color_19.png",
            "sl_text/text_color/text_color_20.png"
    };

    private String[] selectedImagePaths = {
            "sl_text/text_color/text_color_15_1.png",
            "sl_text/text_color/text_color_1_1.png",
            "sl_text/text_color/text_color_2_1.png",
            "sl_text/text_color/text_color_3_1.png",
            "sl_text/text_color/text_color_4_1.png",
            "sl_text/text_color/text_color_5_1.png",
            "sl_text/text_color/text_color_6_1.png",
            "sl_text/text_color/text_color_7_1.png",
            "sl_text/text_color/text_color_8_1.png",
            "sl_text/text_color/text_color_9_1.png",
            "sl_text/text_color/text_color_10_1.png",
            "sl_text/text_color/text_color_11_1.png",
            "sl_text/text_color/text_color_12_1.png",
            "sl_text/text_color/text_color_13_1.png",
            "sl_text/text_color/text_color_14_1.png",
            "sl_text/text_color/text_color_16_1.png",
            "sl_text/text_color/text_color_17_1.png",
            "sl_text/text_color/text_color_18_1.png",
            "sl_text/text_color/text_color_19_1.png",
            "sl_text/text_color/text_color_20_1.png"
    };

    public TextColorAdapter(Context context, MW_TextFixedView textView) {
        super();
        this.context = context;
        this.resources = context.getResources();
        this.textView = textView;

        // One Paint serves both the selection circle and the icon draws. It keeps whatever color
        // was last set on it.
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    @Override
    public int getCount() {
        return this.imagePaths.length;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = null;
        // Cell size in pixels. Cells are square, so h equals w.
        int w = (int) this.resources.getDimension(R.dimen.basic_color_item_size);
        int h = w;
        // Views are created only when none can be recycled. AbsListView.LayoutParams is the type a
        // list or grid child needs.
        if (convertView == null) {
            imageView = new ImageView(this.context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(w, h));
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            // Recycled views are assumed to be ImageViews made by this branch.
            imageView = (ImageView) convertView;
        }

        // Three nested squares, all centered in the cell: the cell itself (w), the selection
        // circle (selectedW) and the icon (imageW).
        int selectedW = (int) this.resources.getDimension(R.dimen.basic_color_item_selection_size);
        int selectedH = selectedW;
        int imageW = (int) this.resources.getDimension(R.dimen.basic_color_item_image_size);
        int imageH = imageW;

        int offsetX = 0;
        int offsetY = 0;

        // A fresh bitmap is made on every call, with pixels transparent wherever nothing is drawn.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Adds anti-aliasing and bitmap filtering to every draw on this canvas without clearing
        // any flags.
        PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(pfd);

        if (this.selectedPosition == position) {
            this.paint.setColor(this.context.getResources().getColor(R.color.text_color_selection_bg));
            // Centering example: with w 60 and selectedW 50 the offset is 5, so the circle spans 5
            // to 55.
            offsetX = (w - selectedW) / 2;
            offsetY = (h - selectedH) / 2;
            RectF oval = new RectF(offsetX, offsetY, offsetX + selectedW, offsetY + selectedH);

            float startAngle = 0.0F;
            float sweepAngle = 360.0F;
            boolean userCenter = true;
            // A 360-degree sweep with useCenter true gives a full filled disc.
            canvas.drawArc(oval, startAngle, sweepAngle, userCenter, this.paint);
        }
        // The icon is centered the same way. With w 60 and imageW 40 it spans 10 to 50.
        offsetX = (w - imageW) / 2;
        offsetY = (h - imageH) / 2;

        try {
            // The asset is decoded again on every call. A missing asset throws, the exception is
            // printed, and the cell shows only the circle or nothing.
            Bitmap imageBitmap = BitmapFactory.decodeStream(this.context.getAssets().open(this.imagePaths[position]));
            if (this.paint == null) {
                this.paint = new Paint();
                this.paint.setColor(Color.WHITE);
                this.paint.setAntiAlias(true);
            }

            if (imageBitmap != null) {
                // src covers the whole decoded image and dst is the imageW square, so the icon is
                // scaled to fit.
                Rect src = new Rect(0, 0, (int) imageBitmap.getWidth(), (int) imageBitmap.getHeight());
                Rect dst = new Rect(offsetX, offsetY, offsetX + imageW, offsetY + imageH);

                canvas.drawBitmap(imageBitmap, src, dst, this.paint);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        imageView.setImageBitmap(bitmap);
        return imageView;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (position == 0) {
            // The first cell applies solid white instead of an image shader.
            this.textView.setTextColor(Color.WHITE);
            this.selectedPosition = position;
            notifyDataSetChanged();
        } else {
            try {
                // If decodeStream cannot decode the file it returns null, and that null is passed
                // on as the shader bitmap.
                Bitmap bitmap = BitmapFactory.decodeStream(this.context.getAssets().open(selectedImagePaths[position]));
                textView.setShaderBitmap(bitmap);
            } catch (IOException exception) {
                exception.printStackTrace();
            }

            // The selection moves even when loading failed, and notifyDataSetChanged redraws every
            // visible cell.
            this.selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public void clearSelection() {
        // Skips the redraw when nothing is selected.
        if (this.selectedPosition != -1) {
            this.selectedPosition = -1;
            notifyDataSetChanged();
        }
    }
}
