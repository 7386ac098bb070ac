/*
 * Lists the contents of one online group as full-width banner rows whose height keeps a 720:354
 * ratio to the screen width. Binding picks an icon source: a bundled asset decoded through
 * BitmapLoader, else a bitmap the content already holds if it is not recycled, else a Glide load
 * sized 720x354 and keyed by the icon's file name. The label shows the downloaded text when
 * content files exist or the icon is an asset, and the get text otherwise. The divider is hidden
 * under the last row. A tap hands the view, the position and the matching content, or null, to the
 * listener.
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

import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineContent;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineGroup;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineStoreParser;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.StoreListHolder> {

	private Context context;
	private OnlineGroup store;
	private StoreItemClickListener listener;
	/**
	 * Replaced on each bind; its callback sets the bitmap on that row's image and saves it through
	 * OnlineStoreParser under the item's icon file name.
	 */
	private com.bumptech.glide.request.target.SimpleTarget<Bitmap> imageTarget;

	public StoreListAdapter(Context context, OnlineGroup store) {
		this.context = context;
		this.store = store;
	}

	public void setListener(StoreItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public StoreListHolder onCreateViewHolder(ViewGroup parent, int position) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.sl_view_adapter_item_store_list_plus, parent, false);
		StoreListHolder holder = new StoreListHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(StoreListHolder holder, int position) {
		holder.bind(store, position);
	}

	@Override
	public int getItemCount() {
		// One row per content, so a group with an empty content list shows no rows.
		return store.getContents().size();
	}

	class StoreListHolder extends RecyclerView.ViewHolder {

		ImageView image;
		TextView downloadText;
		View bottomLine;

		public StoreListHolder(View itemView) {
			super(itemView);
			image = (ImageView) itemView.findViewById(R.id.img_main);
			bottomLine = itemView.findViewById(R.id.bottom_line);
			downloadText = (TextView) itemView.findViewById(R.id.txt_download);
			// Height follows the 720:354 ratio of the screen width, e.g. a 720px screen gives
			// 354px rows and a 1080px screen gives 531px rows.
			itemView.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth(context) * 354f / 720f);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					OnlineContent content = null;
					// getAdapterPosition returns -1 (NO_POSITION) while a row is being removed or
					// before layout updates, so the checks pass null content rather than indexing
					// out of range.
					if (null != store && null != store.getContents() && getAdapterPosition() >= 0 && store.getContents().size() > getAdapterPosition()) {
						content = store.getContents().get(getAdapterPosition());
					}
					if (listener != null) {
						listener.onItemClick(itemView, getAdapterPosition(), content);
					}
				}
			});
		}

		public void bind(OnlineGroup store, int position) {
			// When data is missing, bind returns without touching the views, so a recycled row
			// keeps whatever it showed before.
			if (store == null || store.getContents() == null || StoreListAdapter.this.store.getContents().size() <= 0) {
				return;
			}
			List<OnlineContent> list = store.getContents();
			if (list == null || list.size() <= position) {
				return;
			}
			OnlineContent item = list.get(position);
			if (item == null) {
				return;
			}
			imageTarget = new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
				@Override
				public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transitionFactory) {
					synchronized (image) {
						image.setImageBitmap(resource);
						OnlineStoreParser.saveBitmap(resource, item.getIconFileName());
					}
				}
			};

			if (item.getIconType() == ResourceItem2.IconType.ASSERT) {
				Bitmap bitmap = BitmapLoader.loadBitmap(context.getResources(),
						item.getIconFileName());
				image.setImageBitmap(bitmap);
			} else {
				String url = item.getIconUriPath();

				String fileName = url;
				// Takes the last path segment, e.g. .../icons/banner_a.png gives banner_a.png, as
				// the Glide signature, which ties the cached copy to the file name.
				String[] split = url.split("/");
				if (split != null && split.length > 0) {
					fileName = split[split.length - 1];
				}
				ImageView imageView = new WeakReference<>(image).get();
				Bitmap iconBitmap = item.getIconBitmap();
				// A bitmap the content already holds is reused directly unless it has been
				// recycled, because drawing a recycled bitmap fails.
				if (iconBitmap != null && (iconBitmap == null || !iconBitmap.isRecycled())) {
					image.setImageBitmap(iconBitmap);
				} else {
					com.bumptech.glide.Glide.with(context).load(item.getIconUriPath()).apply(new com.bumptech.glide.request.RequestOptions().
							signature(new com.bumptech.glide.signature.ObjectKey(fileName)).
							override(720, 354)).into(imageView);
				}
			}

			// Asset icons count as installed even when the content has no files.
			if (item.hasContentFiles() || item.getIconType() == ResourceItem2.IconType.ASSERT){
				downloadText.setText(context.getResources().getString(R.string.stickerbar_store_downloaded));
				downloadText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sl_xml_btn_stickerbar_added));
			} else {
				downloadText.setText(context.getResources().getString(R.string.stickerbar_store_downloadget));
				downloadText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sl_xml_btn_stickerbar_setting_delete));
			}

			// Only the last row hides its divider; the else branch restores it because holders are
			// recycled between positions.
			if (position == StoreListAdapter.this.store.getContents().size() - 1) {
				bottomLine.setVisibility(View.INVISIBLE);
			} else {
				bottomLine.setVisibility(View.VISIBLE);
			}

		}
	}

	public interface StoreItemClickListener {
		void onItemClick(View view, int position, OnlineContent item);
	}

}
