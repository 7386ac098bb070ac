/*
 * Shows each frame's icon from a FrameRepository in a list or grid, and reports no items when the
 * repository is null. getView inflates a row once, keeps its ImageView in a ViewHolder stored as
 * the view tag, and records each new holder in a list. When a row is reused, its previous bitmap
 * is recycled before the next icon is set. recycleHolders recycles the bitmaps of all recorded
 * holders, so any icon handed to this adapter ends up recycled by it.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;

import java.util.ArrayList;
import java.util.List;

public class FrameSelectorAdapter extends BaseAdapter {

    private Context context;

    private FrameRepository source = null;

    /**
     * Every holder created by getView, kept so recycleHolders can release their bitmaps.
     */
    private List<ViewHolder> holders;

    public FrameSelectorAdapter(Context context, FrameRepository frameRes) {
        this.context = context;
        this.source = frameRes;
        this.holders = new ArrayList<ViewHolder>();
    }

    @Override
    public int getCount() {
        if (source != null) {
            return source.getCount();
        }

        return 0;
    }

    @Override
    public Object getItem(int which) {
        if (source != null) {
            return source.getFrame(which);
        }

        return null;
    }

    @Override
    public long getItemId(int which) {
        // The position doubles as the id, so an id names the same frame only while the repository
        // order stays the same.
        return which;
    }

    private static class ViewHolder {

        public ImageView icon;

        /**
         * Clears the view first, detaches the drawable callback, then recycles the bitmap unless
         * it is already recycled; the drawable is cast to BitmapDrawable.
         */
        private void recycleIcon(ImageView iv) {
            if (iv != null) {
                Drawable d = iv.getDrawable();
                iv.setImageBitmap(null);
                if (d != null) {
                    BitmapDrawable bd = (BitmapDrawable) d;
                    bd.setCallback(null);
                    Bitmap bitmap = bd.getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }

        public void recycle() {
            recycleIcon(icon);
        }
    }

    @Override
    public View getView(int which, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.sl_text_frame_item_plus, null);

            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.text_frame_iamge);

            convertView.setTag(holder);

            this.holders.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // Releases the bitmap shown for the row's previous position before it is replaced
            // below.
            holder.recycle();
        }

        if (source != null) {
            // Without a repository a reused row keeps an empty icon, since its old bitmap was just
            // cleared.
            holder.icon.setImageBitmap(source.getFrame(which).getIconBitmap());
        }

        return convertView;
    }

    /**
     * The list is emptied afterwards, so a second call does nothing until new rows are inflated.
     */
    public void recycleHolders() {
        for (ViewHolder holder : this.holders) {
            holder.recycle();
        }

        holders.clear();
    }
}
