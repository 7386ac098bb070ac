/*
 * A fixed catalogue of nine sticker groups, built once in a lazily created singleton. It exposes
 * the groups both as StickerItem and through the ResourceProvider interface. List order is display
 * order: the group strip takes its positions from it, and the sticker pager matches each page to
 * the same index. Each group uses one asset image path as both its icon and its label.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.sticker;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class StickerGroupRepository implements ResourceProvider {

	private List<StickerItem> groups;
	private Context context;
	private static StickerGroupRepository instance;

	/**
	 * Provider access returns the same object as getGroup.
	 */
	@Override
	public ResourceItem2 getItem(int position) {
		return getGroup(position);
	}

	/**
	 * The context passed on first creation is kept for every item; later getInstance calls ignore
	 * theirs.
	 */
	private StickerGroupRepository(Context context) {

		this.context = context;
		groups = new ArrayList<StickerItem>();
		groups.add(createGroup("g1", "sl_sticker/emoji/1.png", "sl_sticker/emoji/1.png"));
		groups.add(createGroup("g2", "sl_sticker/heart/1.png", "sl_sticker/heart/1.png"));
		groups.add(createGroup("g3", "sl_sticker/tag/1.png", "sl_sticker/tag/1.png"));
		groups.add(createGroup("g4", "sl_sticker/text/1.png", "sl_sticker/text/1.png"));
		groups.add(createGroup("g5", "sl_sticker/gesture/1.png", "sl_sticker/gesture/1.png"));
		groups.add(createGroup("g6", "sl_sticker/symbol/1.png", "sl_sticker/symbol/1.png"));
		groups.add(createGroup("g8", "sl_sticker/customeanimal/1.png", "sl_sticker/customeanimal/1.png"));
		groups.add(createGroup("g9", "sl_sticker/animal/1.png", "sl_sticker/animal/1.png"));
		groups.add(createGroup("g10", "sl_sticker/face/1.png", "sl_sticker/face/1.png"));
	}

	public static StickerGroupRepository getInstance(Context context) {
		if (instance == null) {
			instance = new StickerGroupRepository(context);
		}
		return instance;
	}

	@Override
	public int getCount() {
		return groups != null ? groups.size() : 0;
	}

	/**
	 * Returns null only when no groups exist. An index outside 0 to count - 1 makes ArrayList
	 * throw IndexOutOfBoundsException.
	 */
	public StickerItem getGroup(int index) {
		if (groups != null && groups.size() > 0) {
			return groups.get(index);
		} else {
			return null;
		}

	}

	/**
	 * Each item gets the repository's context and the icon type ASSERT along with its path.
	 */
	protected StickerItem createGroup(String name, String iconFileName, String label) {
		StickerItem item = new StickerItem();
		item.setContext(this.context);
		item.setName(name);
		item.setIconFileName(iconFileName);
		item.setIconType(ResourceItem2.IconType.ASSERT);
		item.setLabel(label);
		return item;
	}
}
