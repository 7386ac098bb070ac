/*
 * Feeds the horizontal group list from a StickerListManager and answers the pager's lookups: which
 * group a page belongs to and where a page starts inside its group. getView fills one row per
 * group with icon, name, new badge and lock badge, and highlights selectedGroup. Each holder it
 * creates is kept in holders so clearHolders can recycle the icon bitmaps. setSelectedGroup
 * recycles them all and redraws the list.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.libstickercollage.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StickerGroupAdapter extends BaseAdapter {
  private int selectedGroup = 0;
  /**
   * Holders created by getView; rows that are reused are not added again.
   */
  private List<StickerGroupAdapter.ViewHolder> holders;
  private StickerListManager source;
  PlusVerStickerView stickerView;

  private Context context;

  public Object getItem(int position) {
    return getGroup(position);
  }

  public StickerGroupAdapter(Context context, PlusVerStickerView stickerView, StickerListManager source) {
    this.source = source;
    holders = new ArrayList();
    this.context = context;
    this.stickerView = stickerView;
  }

  /**
   * Recycles every holder's icon bitmap, then forgets the holders; the rows stay attached and get
   * new icons on the next getView.
   */
  public void clearHolders() {
    Iterator<StickerGroupAdapter.ViewHolder> localIterator = holders.iterator();
    for (; ; ) {
      if (!localIterator.hasNext()) {
        holders.clear();
        return;
      }
      StickerGroupAdapter.ViewHolder localViewHolder = localIterator.next();
      localViewHolder.recycle();
    }
  }

  @Override
  public int getCount() {
    // A null source gives an empty list here and a null group from getGroup.
    if (source != null) {
      return source.getCount();
    }
    return 0;
  }

  public StickerGroup getGroup(int position) {
    if (source != null) {
      return source.getStickerAt(position);
    }
    return null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View localView;
    StickerGroupAdapter.ViewHolder holder = null;
    // New rows are recorded in holders; a reused row recycles its old icon before getting the new
    // one, so each row keeps one bitmap live.
    if (convertView == null) {
      localView = LayoutInflater.from(context).inflate(R.layout.sl_view_sticker_group_item_plus, parent, false);
      holder = new StickerGroupAdapter.ViewHolder();
      holder.iconView = ((ImageView) localView.findViewById(R.id.sticker_item_image));
      holder.nameView = ((TextView) localView.findViewById(R.id.sticker_item_text));
      holder.newBadge = ((ImageView) localView.findViewById(R.id.img_sticker_new));
      holder.lockBadge = ((ImageView) localView.findViewById(R.id.img_sticker_lock));
      holder.layout = localView.findViewById(R.id.sticker_item_layout);
      localView.setTag(holder);
      holders.add(holder);
    } else {
      localView = convertView;
      holder = (StickerGroupAdapter.ViewHolder) localView.getTag();
      holder.recycle();
    }
    // The background color marks the group set by setSelectedGroup.
    if (selectedGroup == position) {
      holder.layout.setBackgroundColor(context.getResources().getColor(R.color.color_sticker_group_select_bg));
    } else {
      holder.layout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
    }

    if (source != null) {
      holder.iconView.setImageBitmap(source.getStickerAt(position).getIconBitmap(holder.iconView, holder.newBadge));
      holder.nameView.setText(source.getStickerAt(position).getName());
    }
    if (source.getStickerAt(position).isNew()) {
      holder.newBadge.setVisibility(View.VISIBLE);
    } else {
      holder.newBadge.setVisibility(View.GONE);
    }

    // Locked groups show the lock badge until they have been unlocked.
    if (source.getStickerAt(position).isLocked()
        && com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils.getString(context,
            StickerPrefKeys.CONFIG_NAME, source.getStickerAt(position).getName()) == null) {
      holder.lockBadge.setVisibility(View.VISIBLE);
    } else {
      holder.lockBadge.setVisibility(View.GONE);
    }

    return localView;
  }

  public void setSelectedGroup(int group) {
    // Recycling every icon before notifyDataSetChanged makes each visible row load its icon again
    // in getView.
    selectedGroup = group;

    clearHolders();

    notifyDataSetChanged();
  }

  public int getGroupIndex(int page) {
    return source.getStickerIndex(page);
  }

  public int computePagePosition(StickerGroup group, int page) {
    // Each page covers 2 * 4 = 8 stickers: page 12 in a group starting at page 10 gives (12 - 10)
    // * 8 = 16.
    return (page - group.getFirstPageIndex()) * 2 * 4;
  }

  public int findGroupPosition(String name) {
    // Null or empty names give -1 without asking the source; callers treat -1 as no match.
    if (TextUtils.isEmpty(name)) {
      return -1;
    }

    return source.indexOfName(name);
  }

  private static class ViewHolder {
    public View layout;
    public ImageView iconView;
    public TextView nameView;
    public ImageView newBadge;
    public ImageView lockBadge;

    /**
     * The drawable must be a BitmapDrawable because it is cast without a check; the view is
     * cleared and the callback dropped before the bitmap is recycled, so the view no longer draws
     * it.
     */
    private void recycleImage(ImageView imageView) {
      if (imageView != null) {
        Drawable drawable = imageView.getDrawable();
        imageView.setImageBitmap(null);
        if (drawable != null) {
          BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
          bitmapDrawable.setCallback(null);
          Bitmap localBitmap = bitmapDrawable.getBitmap();
          if ((localBitmap != null) && (!localBitmap.isRecycled())) {
            localBitmap.recycle();
          }
        }
      }
    }

    /**
     * Only the icon is recycled; the badge images are left alone.
     */
    public void recycle() {
      recycleImage(iconView);
    }
  }
}
