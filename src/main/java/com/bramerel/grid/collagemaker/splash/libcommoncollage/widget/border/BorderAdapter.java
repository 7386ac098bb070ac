/*
 * Feeds the border list with one view per border from the BorderProvider, showing its icon bitmap
 * and, on the selected position only, a freshly loaded selection marker. Every holder created is
 * kept in a list so recycleHolders can release their bitmaps, and getView releases a reused
 * holder's old bitmaps before binding new ones. setSelectedIndex recycles all tracked bitmaps and
 * then asks the list to rebind, so visible views load fresh bitmaps.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.border;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter listing the collage borders.
 */
public class BorderAdapter extends BaseAdapter {

  private BorderProvider source;
  /**
   * Holders are added only when a view is inflated; once the list is cleared, reused views keep
   * their holder in the tag but are no longer tracked.
   */
  private List<ViewHolder> holders;
  private int              selectedIndex = 0;
  private Context           context;

  public BorderAdapter(Context context) {
    source = BorderProvider.getInstance(context);
    holders = new ArrayList<ViewHolder>();
    this.context = context;
  }

  public void recycleHolders() {
    if (holders != null && holders.size() > 0) {
      for (int i = 0; i < holders.size(); i++) {
        holders.get(i).recycle();
      }
      holders.clear();
    }
  }

  @Override
  public int getCount() {
    if (source != null) {
      return source.getCount();
    }
    return 0;
  }

  @Override
  public Object getItem(int position) {
    if (source != null) {
      return source.getResource(position);
    }
    return null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      convertView =
                      LayoutInflater.from(context).inflate(
                                                     R.layout.sl_common_collage_border_item_plus,
                                                     parent, false);
      holder = new ViewHolder();
      holder.mainImage = (ImageView) convertView.findViewById(R.id.img_main);
      holder.iconImage = (ImageView) convertView.findViewById(R.id.img_icon);
      convertView.setTag(holder);
      holders.add(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    if (holder == null) {
      return null;
    }
    // Releases the bitmaps this holder showed for its previous position before the new ones are
    // set.
    holder.recycle();
    if (source != null) {
      holder.mainImage.setImageBitmap(source.getResource(position).getIconBitmap());
    }
    // Only the matching position gets the marker; a negative selection matches no position, so
    // every marker stays hidden.
    if (position == selectedIndex) {
      if (selectedIndex >= 0) {
        holder.iconImage.setVisibility(View.VISIBLE);
        holder.iconImage.setImageBitmap(BitmapLoader.loadResourceBitmap(context.getResources(),
                        R.drawable.sl_common_collage_border_selected));
      }
    } else {
      holder.iconImage.setVisibility(View.INVISIBLE);
    }
    return convertView;
  }

  public void setSelectedIndex(int index) {
    selectedIndex = index;
    // Recycling comes before notifyDataSetChanged so the rebind replaces every released bitmap;
    // both steps run even when the index is unchanged.
    recycleHolders();
    notifyDataSetChanged();
  }

  private static class ViewHolder {

    public ImageView mainImage;
    public ImageView iconImage;

    private void recycleImage(ImageView iv) {
      if (iv != null) {
        Drawable drawable = iv.getDrawable();
        iv.setImageBitmap(null);
        if (drawable != null) {
          // Expects the drawable to be a BitmapDrawable. The view was cleared just before, so it
          // no longer references the bitmap being recycled.
          BitmapDrawable bd = (BitmapDrawable) drawable;
          bd.setCallback(null);
          Bitmap bmp = bd.getBitmap();
          if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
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
