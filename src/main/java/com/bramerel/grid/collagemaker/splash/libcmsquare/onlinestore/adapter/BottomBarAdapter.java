/*
 * Shows a row of resource items, each cell a quarter of the screen wide and 50dp high, with an
 * icon loaded from the item's icon file name and its display text underneath. One position is
 * selected at a time, starting at 0. A tap reports the tapped position to the optional listener,
 * then makes that position the selected one and rebinds every cell, so only that cell's label gets
 * the highlight background.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.List;

public class BottomBarAdapter extends RecyclerView.Adapter<BottomBarAdapter.BottomBarHolder> {

	private Context context;
	private List<ResourceItem2> items;
	/**
	 * Optional; when it is null, taps still move the selection but nobody is notified.
	 */
	private OnItemClickListener listener;
	/** 默认选中第一个元素 */
	private int selectedPosition = 0;

	public interface OnItemClickListener {
		void onItemClick(int clickedPosition);
	}

	public BottomBarAdapter(Context context, List<ResourceItem2> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public BottomBarHolder onCreateViewHolder(ViewGroup parent, int position) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.sl_view_onlinestore_bottombar_adapter_item_plus, parent,
				false);
		BottomBarHolder holder = new BottomBarHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(BottomBarHolder holder, int position) {
		holder.bind(items, position);
	}

	@Override
	public int getItemCount() {

		return items.size();
	}

	public void setListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Lets the owner move the highlight without a tap; rebinding all rows clears the old highlight
	 * as well as drawing the new one.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	class BottomBarHolder extends RecyclerView.ViewHolder {

		ImageView image;
		TextView nameText;

		public BottomBarHolder(View view) {
			super(view);
			image = (ImageView) view.findViewById(R.id.img_main);
			nameText = (TextView) view.findViewById(R.id.text_name);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onItemClick(getLayoutPosition());
					}
					// getLayoutPosition is the position as currently drawn; a full refresh is used
					// because the previously highlighted cell is not tracked separately.
					selectedPosition = getLayoutPosition();
					notifyDataSetChanged();
				}
			});
			int width = ScreenUtils.getScreenWidth(context);
			// Size is set once per holder, so recycled holders keep it; e.g. a 1080px wide screen
			// gives 270px wide cells.
			view.getLayoutParams().width = width / 4;
			view.getLayoutParams().height = ScreenUtils.dip2px(context, 50.0f);
		}

		public void bind(List<ResourceItem2> items, int position) {
			ResourceItem2 item = items.get(position);
			Bitmap bitmap = BitmapLoader.loadBitmap(context, item.getIconFileName());
			image.setImageBitmap(bitmap);
			nameText.setText(item.getShowText());
			// Every unselected cell gets a background with alpha 0x00, which is transparent, so a
			// recycled view loses any highlight it carried.
			if (position == selectedPosition) {
				nameText.setBackgroundColor(0xff00df84);
			} else {
				nameText.setBackgroundColor(0x00ffffff);
			}
		}
	}

}
