/*
 * Builds the whole ordered list of sticker resources for one sticker set in the constructor, then
 * serves it by index through the ResourceProvider methods. Types 0, 1 and 2 fill the list from
 * fixed asset paths, each entry pairing a small icon with its full image. Higher types index into
 * the supplied online material list and read the numbered subfolders of a downloaded material from
 * disk. Every entry comes from createResource with ASSERT loading, and online entries are then
 * switched to CACHE so StickerResource decodes them from file paths. A type beyond the online
 * list, or a material not yet downloaded, leaves the list empty and the count at 0.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.sticker;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.onlinestore.material.OnlineMaterial;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StickerSource implements ResourceProvider{
	/**
	 * Set on every resource by createResource, which reads this field rather than its own context
	 * parameter.
	 */
	private Context context;
	private int type; // 0 emoji; 1 heart; 2 cute; 3+ plus online
	/**
	 * Filled only by the constructor; its order is insertion order, which for online stickers is
	 * ascending folder number.
	 */
	private List<ResourceItem2> items = new ArrayList<ResourceItem2>();

	/**
	 * Online types map to list positions by subtracting 3. With two online materials, type 3 reads
	 * index 0, type 4 reads index 1, and type 5 fails the bound check and leaves the list empty.
	 * The check bounds type only from above, so callers must pass a non-negative type; a negative
	 * one reaches get with a negative index and throws.
	 */
	public StickerSource(Context context, final int type, List<OnlineMaterial> onlineGroup) {
		this.context = context;
		items.clear();
		this.type = type;

		if (this.type == 0) {
			// Twenty emoji entries. The names count from 0000 while the file numbers count from 1,
			// so emoji_0000 uses icon_1.png and 1.png.
			items.add(createResource(context, "emoji_0000", "stickers/emoji/icons/icon_1.png", "stickers/emoji/1.png"));
			items.add(createResource(context, "emoji_0001", "stickers/emoji/icons/icon_2.png", "stickers/emoji/2.png"));
			items.add(createResource(context, "emoji_0002", "stickers/emoji/icons/icon_3.png", "stickers/emoji/3.png"));
			items.add(createResource(context, "emoji_0003", "stickers/emoji/icons/icon_4.png", "stickers/emoji/4.png"));
			items.add(createResource(context, "emoji_0004", "stickers/emoji/icons/icon_5.png", "stickers/emoji/5.png"));
			items.add(createResource(context, "emoji_0005", "stickers/emoji/icons/icon_6.png", "stickers/emoji/6.png"));
			items.add(createResource(context, "emoji_0006", "stickers/emoji/icons/icon_7.png", "stickers/emoji/7.png"));
			items.add(createResource(context, "emoji_0007", "stickers/emoji/icons/icon_8.png", "stickers/emoji/8.png"));
			items.add(createResource(context, "emoji_0008", "stickers/emoji/icons/icon_9.png", "stickers/emoji/9.png"));
			items.add(createResource(context, "emoji_0009", "stickers/emoji/icons/icon_10.png", "stickers/emoji/10.png"));
			items.add(createResource(context, "emoji_0010", "stickers/emoji/icons/icon_11.png", "stickers/emoji/11.png"));
			items.add(createResource(context, "emoji_0011", "stickers/emoji/icons/icon_12.png", "stickers/emoji/12.png"));
			items.add(createResource(context, "emoji_0012", "stickers/emoji/icons/icon_13.png", "stickers/emoji/13.png"));
			items.add(createResource(context, "emoji_0013", "stickers/emoji/icons/icon_14.png", "stickers/emoji/14.png"));
			items.add(createResource(context, "emoji_0014", "stickers/emoji/icons/icon_15.png", "stickers/emoji/15.png"));
			items.add(createResource(context, "emoji_0015", "stickers/emoji/icons/icon_16.png", "stickers/emoji/16.png"));
			items.add(createResource(context, "emoji_0016", "stickers/emoji/icons/icon_17.png", "stickers/emoji/17.png"));
			items.add(createResource(context, "emoji_0017", "stickers/emoji/icons/icon_18.png", "stickers/emoji/18.png"));
			items.add(createResource(context, "emoji_0018", "stickers/emoji/icons/icon_19.png", "stickers/emoji/19.png"));
			items.add(createResource(context, "emoji_0019", "stickers/emoji/icons/icon_20.png", "stickers/emoji/20.png"));
		} else if (this.type == 1) {
			// Twenty-four heart entries, numbered the same way as the emoji set.
			items.add(createResource(context, "heart_0000", "stickers/heart/icons/icon_1.png", "stickers/heart/1.png"));
			items.add(createResource(context, "heart_0001", "stickers/heart/icons/icon_2.png", "stickers/heart/2.png"));
			items.add(createResource(context, "heart_0002", "stickers/heart/icons/icon_3.png", "stickers/heart/3.png"));
			items.add(createResource(context, "heart_0003", "stickers/heart/icons/icon_4.png", "stickers/heart/4.png"));
			items.add(createResource(context, "heart_0004", "stickers/heart/icons/icon_5.png", "stickers/heart/5.png"));
			items.add(createResource(context, "heart_0005", "stickers/heart/icons/icon_6.png", "stickers/heart/6.png"));
			items.add(createResource(context, "heart_0006", "stickers/heart/icons/icon_7.png", "stickers/heart/7.png"));
			items.add(createResource(context, "heart_0007", "stickers/heart/icons/icon_8.png", "stickers/heart/8.png"));
			items.add(createResource(context, "heart_0008", "stickers/heart/icons/icon_9.png", "stickers/heart/9.png"));
			items.add(createResource(context, "heart_0009", "stickers/heart/icons/icon_10.png", "stickers/heart/10.png"));
			items.add(createResource(context, "heart_0010", "stickers/heart/icons/icon_11.png", "stickers/heart/11.png"));
			items.add(createResource(context, "heart_0011", "stickers/heart/icons/icon_12.png", "stickers/heart/12.png"));
			items.add(createResource(context, "heart_0012", "stickers/heart/icons/icon_13.png", "stickers/heart/13.png"));
			items.add(createResource(context, "heart_0013", "stickers/heart/icons/icon_14.png", "stickers/heart/14.png"));
			items.add(createResource(context, "heart_0014", "stickers/heart/icons/icon_15.png", "stickers/heart/15.png"));
			items.add(createResource(context, "heart_0015", "stickers/heart/icons/icon_16.png", "stickers/heart/16.png"));
			items.add(createResource(context, "heart_0016", "stickers/heart/icons/icon_17.png", "stickers/heart/17.png"));
			items.add(createResource(context, "heart_0017", "stickers/heart/icons/icon_18.png", "stickers/heart/18.png"));
			items.add(createResource(context, "heart_0018", "stickers/heart/icons/icon_19.png", "stickers/heart/19.png"));
			items.add(createResource(context, "heart_0019", "stickers/heart/icons/icon_20.png", "stickers/heart/20.png"));
			items.add(createResource(context, "heart_0020", "stickers/heart/icons/icon_21.png", "stickers/heart/21.png"));
			items.add(createResource(context, "heart_0021", "stickers/heart/icons/icon_22.png", "stickers/heart/22.png"));
			items.add(createResource(context, "heart_0022", "stickers/heart/icons/icon_23.png", "stickers/heart/23.png"));
			items.add(createResource(context, "heart_0023", "stickers/heart/icons/icon_24.png", "stickers/heart/24.png"));
		}else if (this.type ==2) {
			// Twenty cute entries, numbered the same way as the emoji set.
			items.add(createResource(context, "cute_0000", "stickers/cute/icons/icon_1.png", "stickers/cute/1.png"));
			items.add(createResource(context, "cute_0001", "stickers/cute/icons/icon_2.png", "stickers/cute/2.png"));
			items.add(createResource(context, "cute_0002", "stickers/cute/icons/icon_3.png", "stickers/cute/3.png"));
			items.add(createResource(context, "cute_0003", "stickers/cute/icons/icon_4.png", "stickers/cute/4.png"));
			items.add(createResource(context, "cute_0004", "stickers/cute/icons/icon_5.png", "stickers/cute/5.png"));
			items.add(createResource(context, "cute_0005", "stickers/cute/icons/icon_6.png", "stickers/cute/6.png"));
			items.add(createResource(context, "cute_0006", "stickers/cute/icons/icon_7.png", "stickers/cute/7.png"));
			items.add(createResource(context, "cute_0007", "stickers/cute/icons/icon_8.png", "stickers/cute/8.png"));
			items.add(createResource(context, "cute_0008", "stickers/cute/icons/icon_9.png", "stickers/cute/9.png"));
			items.add(createResource(context, "cute_0009", "stickers/cute/icons/icon_10.png", "stickers/cute/10.png"));
			items.add(createResource(context, "cute_0010", "stickers/cute/icons/icon_11.png", "stickers/cute/11.png"));
			items.add(createResource(context, "cute_0011", "stickers/cute/icons/icon_12.png", "stickers/cute/12.png"));
			items.add(createResource(context, "cute_0012", "stickers/cute/icons/icon_13.png", "stickers/cute/13.png"));
			items.add(createResource(context, "cute_0013", "stickers/cute/icons/icon_14.png", "stickers/cute/14.png"));
			items.add(createResource(context, "cute_0014", "stickers/cute/icons/icon_15.png", "stickers/cute/15.png"));
			items.add(createResource(context, "cute_0015", "stickers/cute/icons/icon_16.png", "stickers/cute/16.png"));
			items.add(createResource(context, "cute_0016", "stickers/cute/icons/icon_17.png", "stickers/cute/17.png"));
			items.add(createResource(context, "cute_0017", "stickers/cute/icons/icon_18.png", "stickers/cute/18.png"));
			items.add(createResource(context, "cute_0018", "stickers/cute/icons/icon_19.png", "stickers/cute/19.png"));
			items.add(createResource(context, "cute_0019", "stickers/cute/icons/icon_20.png", "stickers/cute/20.png"));
		}else if (onlineGroup != null && this.type < 3 + onlineGroup.size()) {
			addOnlineStickers(onlineGroup.get(this.type - 3));
		}
	}

	/**
	 * Does nothing if the material's content has not been downloaded. Otherwise each all-digit
	 * entry in the content folder becomes one sticker, whose icon and image are icon.pdata and
	 * main.pdata inside that numbered folder. Each sticker is named with the material's unique
	 * name, then "_name_", then the number.
	 */
	private void addOnlineStickers(OnlineMaterial material) {

		if (!material.isContentDownloaded()) return ;

		String path = material.getContentFilePath();
		File dir = new File(path);
		// list returns null when the path is not a readable directory, which leaves the set empty.
		String[] listFiles = dir.list();
		List<Integer> subs = new ArrayList<Integer>();
		if (listFiles != null) {
			for (String file : listFiles) {
				// Only digit-only names are kept, so other files beside the numbered folders are
				// skipped. A digit-only name above the int range makes Integer.valueOf throw
				// NumberFormatException.
				if (isNumeric(file)) {
					subs.add(Integer.valueOf(file));
				}
			}
			// Sorting as integers orders folders 1, 2, 10 rather than the string order 1, 10, 2,
			// and dir.list itself promises no order.
			Collections.sort(subs);
			for (int i : subs) {
				StickerResource r = createResource(context, material.getUniqueName()+"_name_"+i, material.getContentFilePath()+"/"+i+"/icon.pdata",
					material.getContentFilePath()+"/"+i+"/main.pdata");
				// These must come after createResource, which sets both types to ASSERT; CACHE
				// makes StickerResource read the paths as files.
				r.setImageType(ResourceItem2.IconType.CACHE);
				r.setIconType(ResourceItem2.IconType.CACHE);
				items.add(r);
			}
		}
	}

	/**
	 * Walks from the last character back and fails at the first non-digit: "12" passes, "1a2"
	 * fails, and an empty string passes because the loop never runs.
	 */
	private boolean isNumeric(String str) {
		int i = str.length();
		while (--i >= 0) {
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Protected so a subclass can change how entries are built; both icon and image start as
	 * ASSERT paths.
	 */
	protected StickerResource createResource(Context context, String name, String iconPath, String imagePath) {
		StickerResource r = new StickerResource();
		r.setContext(this.context);
		r.setName(name);
		r.setIconFileName(iconPath);
		r.setIconType(ResourceItem2.IconType.ASSERT);
		r.setImageFileName(imagePath);
		r.setImageType(ResourceItem2.IconType.ASSERT);
		return r;
	}

	@Override
	public int getCount() {
		return items.size();
	}


	@Override
	public ResourceItem2 getItem(int index) {
		return items.get(index);
	}
}
