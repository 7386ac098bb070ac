/*
 * Adapter for the strip of sticker groups. It draws each group's icon from the
 * StickerGroupRepository and highlights one selected position. Every holder it creates is
 * remembered, so recycleHolders can recycle all their icon bitmaps at once. Changing the selection
 * recycles every held icon and requests a redraw, so each bound row fetches its icon again.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.sticker;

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

import java.util.ArrayList;
import java.util.List;

public class StickerGroupAdapter extends BaseAdapter {

	private StickerGroupRepository repository;
	/**
	 * Holds each holder created in getView, so their bitmaps can be recycled together; the list is
	 * emptied after recycling.
	 */
	private List<ViewHolder> holders;
	private Context context;
	/**
	 * Starts at the first group, which matches the pager's first page.
	 */
	private int selectedPosition = 0;

	public StickerGroupAdapter(Context context) {
		this.repository = StickerGroupRepository.getInstance(context);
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
		return repository != null ? repository.getCount() : 0;
	}

	@Override
	public Object getItem(int position) {
		return repository != null ? repository.getGroup(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.sl_common_collage_sticker_group_item_plus, parent, false);
			holder = new ViewHolder();
			holder.iconView = (ImageView) view.findViewById(R.id.img_sticker_item);
			holder.containerView = view.findViewById(R.id.ly_image);
            holder.selectedView = (ImageView) view.findViewById(R.id.img_selected_sticker);
			view.setTag(holder);
			holders.add(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		if (holder == null) {
			return null;
		}

		// Recycles the bitmap that the reused row showed before binding the new one. recycleImage
		// clears the view first, so the view never draws the recycled bitmap.
		holder.recycle();

		if(repository != null) {
			holder.iconView.setImageBitmap(repository.getGroup(position).getIconBitmap());
		}

		// The selected group is fully opaque and shows its indicator. The other groups are drawn
		// at half opacity, with the indicator hidden but still taking up space.
		if (position == selectedPosition) {
            holder.selectedView.setVisibility(View.VISIBLE);
			holder.iconView.setAlpha(1.0F);
		} else {
			float alpha = 0.5F;
            holder.selectedView.setVisibility(View.INVISIBLE);
			holder.iconView.setAlpha(alpha);
		}

		return view;
	}

	/**
	 * Recycles every held icon before the redraw, so each bound row loads its icon again.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		recycleHolders();
		this.notifyDataSetChanged();
	}

	private static class ViewHolder {

		public ImageView iconView;
		public View containerView;
        public ImageView selectedView;

        private void recycleImage(ImageView imageView) {
            if (imageView != null) {
                Drawable d = imageView.getDrawable();
                imageView.setImageBitmap(null);
                if (d != null) {
                    // Relies on the drawable being a BitmapDrawable, which setImageBitmap
                    // produces. Clearing its callback detaches it from the view.
                    BitmapDrawable bd = (BitmapDrawable) d;
                    bd.setCallback(null);
                    Bitmap b = bd.getBitmap();
                    if (b != null && !b.isRecycled()) {
                        b.recycle();
                    }
                }
            }
        }

		public void recycle() {
            recycleImage(iconView);
		}

	}
}
