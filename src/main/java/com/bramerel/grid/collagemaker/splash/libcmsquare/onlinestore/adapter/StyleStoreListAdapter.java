/*
 * Shows an online group's contents as square tiles half the screen wide, skipping the group's
 * first content: adapter position p shows content p + 1, and the count is the number of contents
 * minus one, floored at zero. Each tile loads its icon from an asset, from a bitmap the content
 * holds, or through Glide at 300x300 with a placeholder. Its download button is selected when the
 * content's files are already on disk. A tap on the download area reports to the listener, then
 * either downloads and unzips the content behind a circular progress view, or stores the content's
 * path and finishes the hosting activity with it.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineContent;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineGroup;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineStoreParser;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.download.FileDownloader;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.view.PlusCircleProgressView;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class StyleStoreListAdapter extends RecyclerView.Adapter<StyleStoreListAdapter.StyleStoreListHolder> {

	private Context context;
	private OnlineGroup store;
	private StyleItemClickListener listener;
	/**
	 * Replaced on each bind; its callback sets the bitmap on that tile's image and saves it
	 * through OnlineStoreParser under the item's icon file name.
	 */
	private com.bumptech.glide.request.target.SimpleTarget<Bitmap> imageTarget;

	public StyleStoreListAdapter(Context context, OnlineGroup store) {
		this.context = context;
		this.store = store;
	}

	public void setListener(StyleItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public StyleStoreListHolder onCreateViewHolder(ViewGroup parent, int position) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.sl_view_adapter_item_store_list_style2_plus, parent, false);
		StyleStoreListHolder holder = new StyleStoreListHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(StyleStoreListHolder holder, int position) {
		holder.bind(store, position);
	}

	@Override
	public int getItemCount() {
		// Subtracts the skipped first content, e.g. 5 contents give 4 tiles; 0 or 1 content gives
		// 0, never a negative count.
		int size = store.getContents().size() - 1;
		return size <= 0 ? 0 : size;
	}

	class StyleStoreListHolder extends RecyclerView.ViewHolder {

		ImageView image;
		View downloadButton;
		View downloadContainer;
		View downloadProgress;
		PlusCircleProgressView progressView;

		public StyleStoreListHolder(View itemView) {
			super(itemView);
			image = (ImageView) itemView.findViewById(R.id.img_main);
			downloadContainer = itemView.findViewById(R.id.ly_download_container);
			downloadButton = itemView.findViewById(R.id.ly_download);
			downloadProgress = itemView.findViewById(R.id.download_progress);
			progressView = (PlusCircleProgressView) itemView.findViewById(R.id.circleprogressview);
			// Tiles are square at half the screen width, e.g. 1080px gives 540x540.
			itemView.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth(context)/2f);
			itemView.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth(context)/2f);
			// Only the download container reacts to taps, not the whole tile.
			downloadContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int position = getAdapterPosition();
					OnlineContent content = null;
					if (null != store && null != store.getContents() && store.getContents().size() > getAdapterPosition()) {
						// position + 1 matches the one-content offset that bind and getItemCount
						// use.
						content = store.getContents().get(position + 1);
					}
					if (listener != null) {
						listener.onItemClick(itemView, getAdapterPosition(), content);
					}
					// Content without files is downloaded in place; content with files is applied
					// by leaving the activity.
					if (!content.hasContentFiles()) {
						start(content);
					} else {
						// The path is stored under contentfilepath in the effect_ol_store_apply
						// preferences and is also returned as the item_res extra with result code
						// 0x40; the context must be an Activity for these casts to succeed.
						PreferenceUtils.putString(context, "effect_ol_store_apply", "contentfilepath", content.getContentPath());
						Intent intent = new Intent();
						intent.putExtra("item_res", content.getContentPath());
						((Activity)context).setResult(0x40, intent);
						((Activity)context).finish();
					}
				}
			});
		}

		public void bind(OnlineGroup store, int position) {
			if (store == null || store.getContents() == null || StyleStoreListAdapter.this.store.getContents().size() <= 0) {
				return;
			}
			List<OnlineContent> list = store.getContents();
			if (list == null || list.size() <= position) {
				return;
			}
			// Reads position + 1, the same offset getItemCount subtracts, so the first content is
			// never shown as a tile.
			OnlineContent item = list.get(position+1);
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
				String[] split = url.split("/");
				if (split != null && split.length > 0) {
					fileName = split[split.length - 1];
				}
				ImageView imageView = new WeakReference<>(image).get();
				Bitmap iconBitmap = item.getIconBitmap();
				// A bitmap the content already holds is reused unless it has been recycled,
				// because drawing a recycled bitmap fails.
				if (iconBitmap != null && (iconBitmap == null || !iconBitmap.isRecycled())) {
					image.setImageBitmap(iconBitmap);
				} else {
					// Glide shows the default placeholder drawable while loading, decodes at
					// 300x300 and keys the cache on the icon's file name.
					com.bumptech.glide.Glide.with(context).load(item.getIconUriPath()).apply(new com.bumptech.glide.request.RequestOptions().
							placeholder(R.drawable.sl_material_glide_load_default_300).
							signature(new com.bumptech.glide.signature.ObjectKey(fileName)).
							override(300, 300)).into(imageView);
				}
			}

			// Both branches make the button visible again, undoing the hiding done by start on a
			// reused tile; only the selected state differs, true when files exist.
			if (item.hasContentFiles()) {
				downloadButton.setVisibility(View.VISIBLE);
				downloadButton.setSelected(true);
			} else {
				downloadButton.setVisibility(View.VISIBLE);
				downloadButton.setSelected(false);
			}
		}

		/**
		 * The progress area replaces the button at once, before any progress arrives; nothing is
		 * downloaded if the content already has files.
		 */
		private void start(OnlineContent item) {
			downloadProgress.setVisibility(View.VISIBLE);
			downloadButton.setVisibility(View.INVISIBLE);
			if (!item.hasContentFiles()) {
				item.download(context, new FileDownloader.DownloadListener() {
					@Override
					public void onProgress(Integer... values) {
						// values[0] is taken as the current progress, and each update sets the
						// progress-visible state again.
						progressView.setProgress(values[0]);
						downloadButton.setVisibility(View.INVISIBLE);
						downloadProgress.setVisibility(View.VISIBLE);
					}

					@Override
					public void onResult(Object o) {
						downloadProgress.setVisibility(View.INVISIBLE);
						downloadButton.setVisibility(View.VISIBLE);
						downloadButton.setSelected(true);
						Boolean result = (Boolean) o;
						if (result) {
							OnlineContent downloaded = item;
							if (downloaded != null) {
								try {
									downloaded.unzipMaterial();
									item.deleteLocalZip();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}

					@Override
					public void onError() {
						downloadProgress.setVisibility(View.INVISIBLE);
					}
				});
			}
		}
	}

	public interface StyleItemClickListener {
		void onItemClick(View view, int position, OnlineContent item);
	}

}
