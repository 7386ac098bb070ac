/*
 * Backs a swatch list for an MW_TextFixedView3 and also acts as its click listener. getView
 * inflates or reuses a row, finds the image through the ViewHolder3 in its tag, and shows
 * backgroundIds[position]. A click reuses the same position. Position 0 clears the text
 * background. Every other position fills an RGB_565 bitmap with that color, wraps it in a
 * TextBackgroundDrawer and sets it on the view, then redraws.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.fontlist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bramerel.grid.collagemaker.splash.instatextview.R;
import com.bramerel.grid.collagemaker.splash.instatextview.textdraw.background.TextBackgroundDrawerHost;
import com.bramerel.grid.collagemaker.splash.instatextview.edit.MW_TextFixedView3;

public class BgListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private Context context;
    private MW_TextFixedView3 textView;

    /**
     * Holds 17 entries, so getCount returns 17. Entry 0 is the "none" drawable and is never passed
     * to getColor. Entries 1 to 16 are read as colors on click, so only color resources may follow
     * the first slot.
     */
    private int[] backgroundIds = {
            R.drawable.sl_mw_none,
            R.color.text_bg_color_16,
            R.color.text_bg_color_15,
            R.color.text_bg_color_14,
            R.color.text_bg_color_13,
            R.color.text_bg_color_12,
            R.color.text_bg_color_11,
            R.color.text_bg_color_10,
            R.color.text_bg_color_9,
            R.color.text_bg_color_8,
            R.color.text_bg_color_7,
            R.color.text_bg_color_6,
            R.color.text_bg_color_5,
            R.color.text_bg_color_4,
            R.color.text_bg_color_3,
            R.color.text_bg_color_2,
            R.color.text_bg_color_1
    };

    public BgListAdapter(Context context, MW_TextFixedView3 textFixedView) {
        this.context = context;
        this.textView = textFixedView;
    }

    @Override
    public int getCount() {
        return this.backgroundIds.length;
    }

    @Override
    public Object getItem(int position) {
        // The boxed position is returned as the item. It is not the resource id.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        ImageView imageView;
        // Inflation happens only for a fresh row. The cast requires a LinearLayout root in the
        // item layout.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemView = (LinearLayout) inflater.inflate(R.layout.sl_mw_text_background_item, null);

            imageView = (ImageView) itemView.findViewById(R.id.text_bg_iamge);
            ViewHolder3 holder = new ViewHolder3();
            holder.imageView = imageView;
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            // Relies on every recycled row carrying the ViewHolder3 that was set when it was
            // inflated.
            ViewHolder3 viewHolder3 = (ViewHolder3) convertView.getTag();
            imageView = viewHolder3.imageView;
        }
        // Works for both entry kinds because a color resource resolves to a drawable too.
        imageView.setImageResource(this.backgroundIds[position]);
        return itemView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The first cell removes the background and installs nothing.
        if (position == 0) {
            this.textView.clearTextBackground();
            this.textView.invalidate();
        } else {
            // The old background is always removed first.
            this.textView.clearTextBackground();

            // Pixel sizes from dimension resources, truncated by the int cast, so 24.9 becomes 24.
            int w = (int) this.context.getResources().getDimension(R.dimen.text_bg_image_w);
            int h = (int) this.context.getResources().getDimension(R.dimen.text_bg_image_h);


            // RGB_565 has no alpha channel, so the swatch bitmap ends up fully opaque.
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bmp);
            int color = this.context.getResources().getColor(backgroundIds[position]);
            canvas.drawColor(color);
            // The bitmap becomes a BitmapDrawable and is paired with the view's text drawer and a
            // fixed rectangle inside the new drawer.
            TextBackgroundDrawerHost.TextBackgroundDrawer bgDrawer = new TextBackgroundDrawerHost.TextBackgroundDrawer(this.textView.getTextDrawer(), new BitmapDrawable(this.context.getResources(), bmp), new Rect(-15, -10, 15, 10));
            this.textView.setTextBackground(bgDrawer, null, null, null, null);
            // Redraws the view so the change shows at once.
            this.textView.invalidate();
        }
    }

    /**
     * Keeps the row's ImageView so that reuse skips findViewById.
     */
    private static class ViewHolder3 {
        public ImageView imageView;

        private ViewHolder3() {
        }
    }
}
