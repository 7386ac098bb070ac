/*
 * Grid adapter that fills cells with the sticker icons of one category. attachContext stores the
 * context and the cell height. loadStickers then asks StickerProvider for that category's
 * BaseStickerProvider, loads its items and appends them to the list that getView binds. getView
 * also keeps every holder it creates in a list, so releaseIcons can clear each image, recycle the
 * bitmaps still held and drop the items.
 */
package com.bramerel.grid.collagemaker.splash.instasticker.sticker.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.instasticker.sticker.provider.StickerProvider;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.pack.BaseStickerProvider;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.teldaria.instasticker.R;

/**
 * 贴纸图标适配器
 */
public class StickerGridAdapter extends BaseAdapter {

	StickerProvider provider;
	int iconSize;
	private Context context;
    List<ResourceItem> items = new ArrayList<ResourceItem>();
	// 已加载的图标 holder
	private List<ViewHolder> holders;

	public StickerGridAdapter() {
		holders = new ArrayList<ViewHolder>();
	}

	public void attachContext(Context context) {
		this.context = context;
		// Cell height is a quarter of the screen width after taking off 3 pixels, using integer
		// division: a 1080 px wide screen gives (1080 - 3) / 4 = 269.
		iconSize = (ScreenUtils.getScreenWidth(context) - 3) / 4;
	}
	
	public void loadStickers(StickerProvider.StickerType type) {
		// The provider is created lazily and then reused; attachContext must have run first, since
		// both the provider and the per-type loader receive the stored context.
		if (provider == null) {
			provider = new StickerProvider(context);
		}
		BaseStickerProvider stickerProvider=provider.getProvider(type);
		// An unknown type leaves the item list unchanged.
		if (stickerProvider == null) {
			return;
		}
		stickerProvider.setContext(context);
		stickerProvider.loadItems();

		int count=stickerProvider.getCount();
		for (int i = 0; i < count; i++) {
			ResourceItem resItem=stickerProvider.getItem(i);
			// Items are appended, so a second call for another type adds to the same list rather
			// than replacing it.
			items.add(resItem);
		}
	}

	public int getCount() {
		// items is null after releaseIcons, and the grid then sees zero cells.
		if (items == null) {
			return 0;
		}
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public void releaseIcons() {
		if (items != null) {
			items.clear();
			items = null;
		}
		for (int i = 0; i < holders.size(); ++i) {
			ViewHolder holder = holders.get(i);
			holder.icon.setImageBitmap(null);
			if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
				holder.bitmap.recycle();
			}
			holder.bitmap = null;
		}
		holders.clear();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sl_view_mw_sticker_icon_item, parent, false);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
			holder.frame=(FrameLayout) convertView.findViewById(R.id.FrameLayout1);
			convertView.setTag(holder);
			holders.add(holder);
        } else {
			holder = (ViewHolder) convertView.getTag();
			// A reused cell first drops and recycles the bitmap of the sticker it showed before it
			// binds the new one.
			holder.icon.setImageBitmap(null);
			if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
				holder.bitmap.recycle();
			}
			holder.bitmap = null;
		}
		ResourceItem item = items.get(position);
		// The frame height is set on every bind, so each cell is iconSize tall whatever height the
		// layout declares.
		holder.frame.getLayoutParams().height=iconSize;
		holder.bitmap=item.getIconBitmap();
        holder.icon.setImageBitmap(holder.bitmap);
		holder.icon.invalidate();
		return convertView;
	}

	public final class ViewHolder {
		public Bitmap bitmap;
		public ImageView icon;
		public FrameLayout frame;
	}
}
