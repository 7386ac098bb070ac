/*
 * Shows a strip of toolbar items, each with an icon and a label, at 5.5 items per screen width. A
 * ResourceShapeItem is a cycling entry: binding shows its current item, and a tap calls next on
 * it, reports onItemSelected and redraws without touching selectedPosition. Any other tap sets
 * selectedPosition, redraws and reports onItemClick. FilterItem icons arrive through a callback,
 * so the holder tags the icon view with the bound item and ignores results meant for a different
 * item.
 */
package com.bramerel.grid.collagemaker.splash.sapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.itcm.collageframe.stylesnappic.R;
import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.sapp.bean.ResourceShapeItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.IconLoadCallback;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.List;

/**
 * Bottom toolbar strip; filter items load their icons asynchronously, and all other items load
 * from a file. A ResourceShapeItem shows its current item and a tap moves it to the next one
 * instead of marking a single selection.
 */
public class BottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context = null;
	private List<ResourceItem2> items = null;
	private BottomListener listener = null;
	/**
	 * -1 means nothing is highlighted until a tap or a setSelectedPosition call.
	 */
	private int selectedPosition = -1;

	public BottomAdapter(Context context, List<ResourceItem2> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((BottomHolder) holder, position);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public BottomHolder createHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.sl_view_bottom_recycler_adapter_item_plus, parent, false);
		return new BottomHolder(view);
	}

	public void bindHolder(BottomHolder holder, int position) {
		holder.bindItem(this.items, position);
	}

	public void setListener(BottomListener listener) {
		this.listener = listener;
	}

	class BottomHolder extends RecyclerView.ViewHolder {

		ImageView icon = null;
		TextView label = null;

		public BottomHolder(View itemView) {
			super(itemView);
			icon = (ImageView) itemView.findViewById(R.id.img_main);
			label = (TextView) itemView.findViewById(R.id.text_name);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// getAdapterPosition returns -1 while the holder has no valid position, so the
					// guard drops those taps and positions past the end of the list.
					int position = getAdapterPosition();
					if (position < 0 || position >= items.size()) {
						return;
					}
					ResourceItem2 t = items.get(position);
					if (t instanceof ResourceShapeItem) {
						((ResourceShapeItem) t).next();
						if (listener != null) {
							listener.onItemSelected(position, items.get(position), false);
						}

						notifyDataSetChanged();
						return;
					}
					selectedPosition = position;
					notifyDataSetChanged();
					if (listener != null) {
						// The listener runs after notifyDataSetChanged, and isSelect is computed
						// after selectedPosition has been assigned the tapped position.
						listener.onItemClick(position, items.get(position), false, selectedPosition == position);
					}
				}
			});
			// item width is a fraction of the screen width
			int screenWidth = ScreenUtils.getScreenWidth(context);
			float widthScale = 5.5f;
		   // Example: on a 1080-pixel screen each item is (int)(1080 / 5.5f) = 196 pixels wide;
		   // the height is left as the layout defines it.
		   itemView.getLayoutParams().width = (int) (screenWidth / widthScale);
		}

		public void bindItem(List<ResourceItem2> items, int i) {
			ResourceItem2 t1 = items.get(i);
			if (t1 instanceof ResourceShapeItem) {
				// Binds the wrapped current item instead of the wrapper, so the label and icon
				// follow each next() call.
				t1 = ((ResourceShapeItem) t1).getCurrentItem();
			}
			final ResourceItem2 item = t1;
			// The tag is set before the async load starts. A recycled holder gets a new tag, so a
			// late callback for the old item fails the identity check and is dropped.
			icon.setTag(item);
			if(item instanceof FilterItem) {
				((FilterItem) item).getAsyncIconBitmap(new IconLoadCallback() {
					@Override
					public void onIconLoaded(Bitmap bitmap) {
						if (icon.getTag() == item) {
							icon.setImageBitmap(bitmap);
						}
					}
				});
			}else{
				icon.setImageBitmap(BitmapLoader.load(context, item.getIconFileName()));
			}


			label.setText(item.getShowText());
			// A transparent filter leaves the selected icon in its own colours, with the label in
			// colorAccent. Other rows get the 0xFF4A4A4A grey on both icon and label.
			if (i == selectedPosition) {
				label.setTextColor(context.getResources().getColor(R.color.colorAccent));

				icon.setColorFilter(Color.TRANSPARENT);
			} else {
				icon.setColorFilter(0xFF4A4A4A);
				label.setTextColor(0xFF4A4A4A);
			}
		}

	}

	public interface BottomListener {
		public void onItemClick(int position, ResourceItem2 resItem,
				boolean needCheck, boolean isSelect);

		void onItemSelected(int pos, ResourceItem2 t, boolean isFromCategory);
	}

	/**
	 * Redraws every row so the previous highlight clears. No range check is made, so -1 or an
	 * out-of-range index highlights nothing.
	 */
	public void setSelectedPosition(int index) {
		selectedPosition = index;
		notifyDataSetChanged();
	}
}
