/*
 * Feeds frame icon bitmaps from a FrameRepository into an AdapterView, reusing item views through
 * a ViewHolder kept in each view's tag. Each holder that is created is also stored in a list, so
 * releaseHolders can later free the bitmaps of all views. When a view is reused, the bitmap it
 * showed is recycled before the new icon is set. A null repository yields zero items and no
 * images.
 */
package com.bramerel.grid.collagemaker.splash.sapp.snap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.itcm.collageframe.stylesnappic.R;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap.FrameRepository;

import java.util.ArrayList;
import java.util.List;

public class FrameAdapter extends BaseAdapter {

	private FrameRepository frameSource = null;
	private Context context;
	/**
	 * Every holder created by getView, kept so that releaseHolders can still reach views the list
	 * no longer hands out.
	 */
	private List<ViewHolder> holders;

	public FrameAdapter(Context c, FrameRepository frameSource) {
		this.context = c;
		this.frameSource = frameSource;
		this.holders = new ArrayList<ViewHolder>();
	}

	@Override
	public int getCount() {
		if (frameSource != null)
			return frameSource.getCount();
		else
			return 0;
	}

	@Override
	public Object getItem(int position) {
		if (frameSource != null)
			return frameSource.getFrame(position);
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int pos, View listItem, ViewGroup parent) {
		ViewHolder vh = null;
		// A fresh view is inflated without a parent and tagged with its holder, while a reused
		// view gets its holder back from the tag.
		if (listItem == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			listItem = inflater.inflate(R.layout.sl_text_frame_item_plus, null);
			vh = new ViewHolder();
			vh.image = (ImageView) listItem.findViewById(R.id.text_frame_iamge);

			listItem.setTag(vh);
			holders.add(vh);
		} else {
			vh = (ViewHolder) listItem.getTag();
			// Clears the image and recycles the bitmap it showed before the icon for the new
			// position is set.
			vh.recycle();
		}
		if (frameSource != null)
			vh.image.setImageBitmap(frameSource.getFrame(pos).getIconBitmap());

		return listItem;
	}

	private static class ViewHolder {
		private void recycleImage(ImageView imageView) {
			if (imageView != null) {
				Drawable d = imageView.getDrawable();
				// The bitmap is detached from the view first, so the view stops drawing it before
				// it is recycled.
				imageView.setImageBitmap(null);
				if (d != null) {
					// The cast holds for images set through setImageBitmap, which wraps the bitmap
					// in a BitmapDrawable.
					BitmapDrawable bd = (BitmapDrawable) d;
					bd.setCallback(null);
					Bitmap bm = bd.getBitmap();
					if (bm != null && !bm.isRecycled())
						bm.recycle();
				}
			}
		}

		public void recycle() {
			recycleImage(image);
		}

		public ImageView image;
	}

	public void releaseHolders() {
		for (ViewHolder vh : holders) {
			vh.recycle();
		}
		// Clearing the list after recycling means a second call does nothing until new views are
		// inflated.
		holders.clear();
	}
}
