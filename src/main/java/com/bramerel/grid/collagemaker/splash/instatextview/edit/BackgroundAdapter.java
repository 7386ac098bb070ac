/*
 * Supplies background thumbnails from BackgroundRepository to an AdapterView and, on click,
 * applies or clears a background image on the fixed text view. getView inflates a row only when
 * none is offered for reuse, keeps its ImageView in a ViewHolder stored as the row's tag, and
 * recycles the previous bitmap before showing the next icon. onItemClick always clears the edit
 * view's selected background first; position 0 removes the background, while other positions load
 * the full image through BackgroundLoader and give a scaled drawable, scaled paddings and a text
 * color to the text drawer. Both paths end by invalidating the text view so it redraws.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bramerel.grid.collagemaker.splash.instatextview.R;
import com.bramerel.grid.collagemaker.splash.instatextview.resource.BackgroundItem;
import com.bramerel.grid.collagemaker.splash.instatextview.resource.BackgroundLoader;
import com.bramerel.grid.collagemaker.splash.instatextview.resource.BackgroundRepository;
import com.bramerel.grid.collagemaker.splash.sysbackground.color.ColorConverter;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class BackgroundAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private BackgroundRepository source = null;
    private Context context;
    private MW_TextFixedView3 textView;
    private MWEditTextView3 editView;

    /**
     * Kept as the row view's tag, so a reused row gets its ImageView back without another
     * findViewById.
     */
    private static class ViewHolder {
        public ImageView image;

        /**
         * Clears the ImageView before recycling so it never draws a recycled bitmap; the cast
         * requires the current drawable to be a BitmapDrawable.
         */
        private void recycleImage(ImageView iv) {
            if (iv != null) {
                Drawable bm = iv.getDrawable();

                iv.setImageBitmap(null);
                if (bm != null) {
                    ((BitmapDrawable) bm).setCallback(null);
                    Bitmap bitmap = ((BitmapDrawable) bm).getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }

        public void recycle() {
            recycleImage(image);
        }
    }

    /**
     * Item count and items come straight from the repository returned by getInstance, so the list
     * reflects whatever that repository holds.
     */
    public BackgroundAdapter(Context c, MW_TextFixedView3 textView, MWEditTextView3 editView) {
        context = c;
        this.textView = textView;
        this.editView = editView;
        source = BackgroundRepository.getInstance(c);
    }

    public int getCount() {
        return source.getCount() ;
    }

    public Object getItem(int position) {
        return source.getItem(position);
    }

    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater prototype = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = (LinearLayout) prototype.inflate(R.layout.sl_mw_text_image_background_item, null);

            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.img_text_image_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // The old icon bitmap is recycled here, so a bitmap returned by getIconBitmap must not
            // be shown anywhere else once its row is reused.
            holder.recycle();
        }

        if (source != null) {
            holder.image.setImageBitmap(source.getItem(pos).getIconBitmap());

        }

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Runs before either branch, so every click resets the edit view's selected background,
        // even when the item turns out to be null.
        editView.clearSelectedBg();
        // Position 0 is the entry that removes the background rather than an image.
        if (position == 0) {
            clearBackground();

        } else {
            BackgroundItem item = source.getItem(position);
            if (item == null) {
                return;
            }

            applyBackground(item);
        }

    }

    public void clearBackground() {
        // Null drawable, null item and zero sizes and paddings turn off the drawer's background;
        // setCustomSize(false) returns the edit view to its normal sizing.
        textView.getTextDrawer().setBackgroundImage(null,null,0,0,0,0,0,0);
        editView.setCustomSize(false, 0.0F, 0.0F);
        textView.setTextFixedViewBackgroundDrawable(null);
        textView.invalidate();
    }

    public void applyBackground(BackgroundItem item){
        // The loader may return null; in that case, or when the bitmap is missing or recycled, the
        // text view is left unchanged.
        item = BackgroundLoader.load(item,context);
        if (item == null) {
            return;
        }
        Bitmap bitmap = item.getLocalImageBitmap();

        if(bitmap==null||bitmap.isRecycled()){
            return;
        }

        //计算现实宽度
        int bitmapWidth = item.getImageWidth();
        int bitmapHeight = item.getImageHeight();

        int screenWidth = ScreenUtils.getScreenWidth(context);
        int view_width = 0;
        int view_height = 0;
        // Width over height decides the scale: an 800x400 image on a 1080-wide screen takes the
        // first branch, giving width 540 and height 540 / 2.0 = 270; a 400x800 image has ratio
        // 0.5, so height 540 and width 270; a square image falls to the else branch.
        float scaleRatio = bitmapWidth*1.0f/bitmapHeight*1.0f;
        if(bitmapWidth>bitmapHeight){
            view_width = (int) (screenWidth/2.0f);
            view_height = (int) (view_width*1.0f/scaleRatio*1.0f);
        }else{
            view_height = (int) (screenWidth/2.0f);
            view_width = (int) (view_height*1.0f*scaleRatio);
        }

        // Paddings are given in image pixels and scaled by the same factor as the view, for
        // example a left padding of 40 on the 800-wide image becomes 40 * 540 / 800 = 27.
        int paddingLeft = (int)(item.getPaddingLeft()*view_width*1.0F/bitmapWidth*1.0F);
        int paddingTop = (int)(item.getPaddingTop()*view_height*1.0F/bitmapHeight*1.0F);
        int paddingRight = (int)(item.getPaddingRight()*view_width*1.0F/bitmapWidth*1.0F);
        int paddingBottom = (int)(item.getPaddingBottom()*view_height*1.0F/bitmapHeight*1.0F);

        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        textView.getTextDrawer().setBackgroundImage( drawable,item, view_width, view_height, paddingLeft, paddingTop, paddingRight, paddingBottom);
        // The item's text color is converted and set on the drawer's paint, so text drawn over
        // this background uses it.
        int color = ColorConverter.toColor(item.getTextColor());
        textView.getTextDrawer().getPaint().setColor(color);
        // Bounds match the computed view size, so the drawable draws at the same size the edit
        // view is given next.
        drawable.setBounds(0,0, view_width,view_height);
        editView.setCustomSize(true, view_width, view_height);
        textView.setTextFixedViewBackgroundDrawable(drawable);

        textView.invalidate();
    }

}
