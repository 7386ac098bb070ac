/*
 * Shows a grid of numbered preview icons for one online content item; the number of cells is the
 * content's backup1 string parsed as an integer. Each cell is a square a quarter of the screen
 * wide, with its image inset by a sixteenth of the screen width. The cell's icon is fetched with
 * Glide from a URL built from the content's icon path, its name and the cell number. A tap reports
 * the position to the listener when one is set, then moves the single highlighted label and
 * rebinds all cells.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineContent;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadHolder> {

	private Context context;
	private OnlineContent store;
	private DownloadItemClickListener listener;

	/** 默认选中第一个元素 */
	private int selectedPosition = 0;
	private int itemCount = 0;

	public interface DownloadItemClickListener {
		void onItemClick(int clickedPosition);
	}

	public DownloadAdapter(Context context, OnlineContent store) {
		this.context = context;
		this.store = store;
		// Integer.valueOf throws NumberFormatException unless backup1 is a decimal integer, and
		// the count is fixed here, so later changes to the content do not change the number of
		// cells.
		itemCount = Integer.valueOf(store.getBackup1()) ;
	}

	@Override
	public DownloadHolder onCreateViewHolder(ViewGroup parent, int position) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.sl_view_onlinestore_download_adapter_item_plus, parent, false);
		DownloadHolder holder = new DownloadHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(DownloadHolder holder, int position) {
		holder.bind(store, position);
	}

	@Override
	public int getItemCount() {
		return itemCount;
	}

	class DownloadHolder extends RecyclerView.ViewHolder {

		ImageView image;
		TextView nameText;

		public DownloadHolder(View view) {
			super(view);
			image = (ImageView) view.findViewById(R.id.img_main);
			nameText = (TextView) view.findViewById(R.id.text_name);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onItemClick(getLayoutPosition());
					}
					selectedPosition = getLayoutPosition();
					notifyDataSetChanged();
				}
			});
			int width = ScreenUtils.getScreenWidth(context);
			// Width and height are both a quarter of the screen width, e.g. 1080px gives 270px
			// squares; the margin of 1080/16 = 67px on each side leaves a 136px image area. The
			// cast needs the image's parent to be a FrameLayout.
			view.getLayoutParams().width = view.getLayoutParams().height = width / 4;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) image.getLayoutParams();
			int margin = width / 16;
			params.setMargins(margin, margin, margin, margin);
		}

		public void bind(OnlineContent item, int position) {
			String url = item.getIconUriPath();
			String temp = "";
			// Keeps every path segment except the last, each followed by a slash, e.g. a/b/c.png
			// gives a/b/; iconUrl then becomes a/b/icon/NAME/1.data for position 0, because cells
			// are numbered from 1.
			String[] split = url.split("/");
			if (split.length > 0) {
				for (int i = 0; i < split.length - 1; i++) {
					temp += split[i] + "/";
				}
			}
			DecimalFormat df3 = new DecimalFormat("000");
			String iconUrl = temp + "icon/" + item.getName() + "/" + (position+1) + ".data";
			// the cache signature is taken from the original icon path, not from iconUrl
			String fileName = url;
			// Only the last segment of the icon path is kept, so every cell of one content shares
			// this signature while their URLs differ by the cell number.
			String[] split1 = url.split("/");
			if (split1 != null && split1.length > 0) {
				fileName = split1[split1.length - 1];
			}
			ImageView imageView = new WeakReference<>(image).get();
			// override makes Glide decode at 100x100 pixels whatever the cell size is.
			com.bumptech.glide.Glide.with(context).load(iconUrl).apply(new com.bumptech.glide.request.RequestOptions().
					signature(new com.bumptech.glide.signature.ObjectKey(fileName)).
					override(100, 100)).into(imageView);
			// The label of the selected cell gets the highlight; the others are made transparent,
			// which clears highlights left on recycled views.
			if (position == selectedPosition) {
				nameText.setBackgroundColor(0xff00df84);
			} else {
				nameText.setBackgroundColor(0x00ffffff);
			}
		}
	}

}
