/*
 * Gives the sticker pager its page count and its item sources. getCount asks StickerGroupSource
 * for the group size of the stored type. getProvider builds a new StickerSource on each call,
 * choosing the sticker set by subidx and passing in the cached online materials kept under
 * "sticker".
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.sticker;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.onlinestore.cache.MaterialCache;

public class StickerCatalog {
	private Context context;
	private int type = 0;

	public StickerCatalog(Context context) {
		this.context = context;
	}

	public StickerCatalog(Context context, int type) {
		this.context = context;
		this.type = type;
	}

	public int getCount() {
		return StickerGroupSource.getGroupSize(type);
	}

	public StickerSource getProvider(int groupIdx, int subidx) {
		return new StickerSource(context, subidx, MaterialCache.getMaterials("sticker"));
	}

	public String getTitle(int index) {
		return "";
	}
}
