/*
 * Feeds a list of background image thumbnails, choosing its source by a type code. Type 1 uses
 * TitleBackgroundProvider, type 2 uses ScaleBackgroundProvider, and any other value uses
 * BackgroundResourceProvider. Each cell shows the provider item's icon bitmap, and the selected
 * position also shows a check mark. Holders are tracked in itemHolders so that setSelectedPosition
 * can free every cell's bitmaps before asking the list to redraw.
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
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {

    private ResourceProvider resourceProvider;
    /**
     * Read only in the constructor to pick the provider; changing it later has no effect.
     */
    private int type = 1;

    private Context context;

    private int selectedPosition = 0;

    private List<ImageItemHolder> itemHolders = new ArrayList<ImageItemHolder>();

    public ImageAdapter(Context context, int type) {
        this.context = context;

        this.type = type;

        // Example: type 3 and type 0 both fall through to BackgroundResourceProvider.
        if (this.type == 1) {
            resourceProvider = TitleBackgroundProvider.getInstance(context);
        } else if (this.type == 2) {
            resourceProvider = ScaleBackgroundProvider.getInstance(context);
        } else {
            resourceProvider = BackgroundResourceProvider.getInstance(context);
        }
    }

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
        if (resourceProvider != null)
            return resourceProvider.getCount();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        if (resourceProvider != null) {
            return resourceProvider.getItemAt(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageItemHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sl_common_collage_background_image_item_plus, parent, false);
            holder = new ImageItemHolder();

            holder.mainImage = (ImageView) convertView.findViewById(R.id.img_main);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.img_icon);
            convertView.setTag(holder);

            itemHolders.add(holder);
        } else {
            holder = (ImageItemHolder) convertView.getTag();
        }

        if (holder == null) {
            return null;
        } else {
            // A reused cell's bitmaps are recycled here, including the bitmap that getIconBitmap
            // returned for the position it showed before.
            holder.recycle();
        }

        if (resourceProvider != null) {
            // Shows whatever bitmap getIconBitmap returns; the bitmap is recycled when this cell
            // is next reset.
            Bitmap bmpMask = resourceProvider.getItemAt(position).getIconBitmap();
            holder.mainImage.setImageBitmap(bmpMask);
        }


        if (position == selectedPosition) {
            // A negative selectedPosition never equals a real position, so setSelectedPosition(-1)
            // hides the mark on every cell.
            if (selectedPosition >= 0) {
                holder.checkIcon.setVisibility(View.VISIBLE);
                holder.checkIcon.setImageBitmap(BitmapLoader.loadBitmap(context.getResources(), R.drawable.sl_common_collage_bottombar_checked));
            }
        } else {
            holder.checkIcon.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Any value works; -1 leaves no cell marked.
     */
    public void setSelectedPosition(int index) {
        selectedPosition = index;
        recycleHolders();
        notifyDataSetChanged();
    }

    private static class ImageItemHolder {
        public ImageView mainImage;
        public ImageView checkIcon;

        /**
         * Detaches the image before recycling its bitmap, so the view never draws a recycled
         * bitmap. A bitmap already recycled is skipped.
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
            recycleImage(checkIcon);
        }
    }

}
