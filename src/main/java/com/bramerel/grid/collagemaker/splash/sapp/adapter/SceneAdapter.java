/*
 * Lists scene choices as icon-and-label items, 5.5 per screen width, with one highlighted. Icons
 * are decoded from resources through BitmapDecoder on every bind. A tap reports
 * SceneListener.onItemClick with needCheck false, then stores the holder's layout position as the
 * selection and redraws all rows. bindItem shows the selected row in its own colours with a
 * colorAccent label, and every other row in grey.
 */
package com.bramerel.grid.collagemaker.splash.sapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.itcm.collageframe.stylesnappic.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapDecoder;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.List;

public class SceneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context = null;
	private List<ResourceItem2> items = null;
	private SceneListener listener = null;
	/**
	 * -1 means no scene is highlighted at first. There is no setter, so only taps change it.
	 */
	private int selectedPosition = -1;
	/**
	 * Read only in the SceneHolder constructor, so a change affects only holders created
	 * afterwards. When false, the label is hidden and the image container is centred.
	 */
	private boolean showLabel = true;

	public SceneAdapter(Context context, List<ResourceItem2> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((SceneHolder) holder, position);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public SceneHolder createHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.sl_view_scene_recycler_adapter_item_plus, parent, false);
		return new SceneHolder(view);
	}

	public void bindHolder(SceneHolder holder, int position) {
		holder.bindItem(this.items, position);
	}

	public void setListener(SceneListener l) {
		this.listener = l;
	}

	class SceneHolder extends RecyclerView.ViewHolder {

		ImageView icon = null;
		TextView label = null;
		FrameLayout container = null;

		public SceneHolder(View itemView) {
			super(itemView);
			icon = (ImageView) itemView.findViewById(R.id.img_main);
			label = (TextView) itemView.findViewById(R.id.text_name);
			container = (FrameLayout) itemView
					.findViewById(R.id.ly_img_container);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// getAdapterPosition returns -1 while the holder has no valid position, so the
					// guard drops those taps and positions past the end of the list.
					int position = getAdapterPosition();
					if (position < 0 || position >= items.size()) {
						return;
					}
					ResourceItem2 item = items.get(position);

					if (listener != null) {
						listener.onItemClick(position, items.get(position),
								false);
					}
					// Uses getLayoutPosition, not the adapter position checked above; the two can
					// differ while adapter changes are still waiting for layout.
					selectedPosition = getLayoutPosition();
					notifyDataSetChanged();
				}
			});

			// INVISIBLE keeps the label's space. The gravity change is made on the existing params
			// and applies at the next layout pass.
			if (!showLabel) {
				label.setVisibility(View.INVISIBLE);
				FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container
						.getLayoutParams();
				lp.gravity = Gravity.CENTER;
			}

			// item width is a fraction of the screen width
			int screenWidth = ScreenUtils.getScreenWidth(context);
			float widthScale = 5.5f;
			// Example: on a 1080-pixel screen each item is (int)(1080 / 5.5f) = 196 pixels wide.
			itemView.getLayoutParams().width = (int) (screenWidth / widthScale);

		}

		public void bindItem(List<ResourceItem2> items, int i) {
			final ResourceItem2 item = items.get(i);
			// The icon is decoded from resources on each bind, with no caching in this adapter.
			Bitmap iconBtp=BitmapDecoder.decode(context.getResources(), item.getIconFileName());
			icon.setImageBitmap(iconBtp);
			label.setText(item.getShowText());
			// A transparent filter leaves the selected icon in its own colours. Other rows are
			// tinted libui_barview_icon_grey on both icon and label.
			if (i == selectedPosition) {
				icon.setColorFilter(Color.TRANSPARENT);
				label.setTextColor(context.getResources().getColor(R.color.colorAccent));

			} else {
				icon.setColorFilter(context.getResources().getColor(R.color.libui_barview_icon_grey));
				label.setTextColor(context.getResources().getColor(R.color.libui_barview_icon_grey));
			}
		}
	}

	public interface SceneListener {
		public void onItemClick(int position, ResourceItem2 resItem,
								boolean needCheck);
	}
}
