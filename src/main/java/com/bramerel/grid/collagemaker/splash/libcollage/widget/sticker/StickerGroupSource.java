/*
 * Builds the list of sticker groups: three built-in asset groups, followed by a cache-backed icon
 * for each downloaded online material. It also fills the static per-group page counts that
 * getGroupSize serves. Because that list is static and cleared in each constructor, building a new
 * source resets the counts for every reader.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.sticker;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.onlinestore.material.OnlineMaterial;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 贴纸组列表
 */
public class StickerGroupSource implements ResourceProvider {
	private static List<Integer> groupCounts = new ArrayList<Integer>();
	private int groupType;
	private List<ResourceItem2> stickers = new ArrayList<ResourceItem2>();
	private Context context;

	/**
	 * Falls back to 2 pages when index is beyond the recorded counts.
	 */
	public static int getGroupSize(int index) {
		if (groupCounts.size() > index) {
			return groupCounts.get(index);
		}
		return 2;
	}

	public StickerGroupSource(Context context, int type, List<OnlineMaterial> onlineMaterials) {
		this.context = context;
		stickers.clear();
		groupCounts.clear();
		// Page counts for the three built-in groups, in the same order as the items added below.
		groupCounts.add(2);
		groupCounts.add(3);
		groupCounts.add(2);
			// groupType is not assigned in the constructor, so it holds 0 here and the built-in
			// groups are added.
			if (groupType==0){
				ResourceItem2 emojiGroup = createSticker(this.context,
						"emoji_0000",
						"stickers/emoji/icons/icon_1.png",
						"stickers/emoji/1.png");
				stickers.add(emojiGroup);
				ResourceItem2 heartGroup = createSticker(this.context,
						"heart_0000",
						"stickers/heart/icons/icon_1.png",
						"stickers/heart/1.png");
				stickers.add(heartGroup);
				ResourceItem2 cuteGroup = createSticker(this.context,
						"cute_0000",
						"stickers/cute/icons/icon_1.png",
						"stickers/cute/1.png");
				stickers.add(cuteGroup);
			}
		
		if (onlineMaterials != null) {
			for (OnlineMaterial om : onlineMaterials) {
				addGroupIcon(om);
				File contentFile = new File(om.getContentFilePath());
				String[] fileLists = contentFile.list();
				int length=0;
				if (fileLists!=null){
					for( String file: fileLists){
						if (isNumeric(file)){
							length+=1;
						}
					}
					// one page per ten stickers, rounded up
					float numCount=(length)/10f;
					// For example, 23 numeric names give 2.3, which truncates to 2 and is raised
					// to 3; 20 names give exactly 2, and 0 names give 0.
					int count=(int)numCount;
					if (numCount>count){
						count=count+1;
					}
				// A count is recorded only when the content directory could be listed.
				groupCounts.add(count);
				}

			}
		}
	}

	private void addGroupIcon(OnlineMaterial om) {
		// Only downloaded materials get a group icon; both its icon and image point at
		// group_icon.pdata and are switched to CACHE types.
		if (om.isContentDownloaded()) {
			StickerResource groupIcon = createSticker(this.context, om.getUniqueName() + "_group_icon",
					om.getContentFilePath() + "/group_icon.pdata", om.getContentFilePath() + "/group_icon.pdata");
			groupIcon.setImageType(IconType.CACHE);
			groupIcon.setIconType(IconType.CACHE);
			stickers.add(groupIcon);
		}
	}
	/**
	 * True when every character is a digit; an empty name also counts as numeric, because the loop
	 * body never runs.
	 */
	private boolean isNumeric(String str){
		int i = str.length();
		while(--i>=0){
			if(!Character.isDigit(str.charAt(i))){
				return false;
			}
		}
		return true;
	}

	/**
	 * Marks both icon and image as asset-backed; callers that use cache files change the types
	 * afterwards, as addGroupIcon does.
	 */
	protected StickerResource createSticker(Context context, String name, String iconFileName,
			String imageName) {
		StickerResource stickerItem = new StickerResource();
		stickerItem.setContext(this.context);
		stickerItem.setName(name);
		stickerItem.setIconFileName(iconFileName);
		stickerItem.setIconType(IconType.ASSERT);
		stickerItem.setImageFileName(imageName);
		stickerItem.setImageType(IconType.ASSERT);
		return stickerItem;
	}

	@Override
	public int getCount() {
		return stickers.size();
	}

	@Override
	public ResourceItem2 getItem(int position) {
		return stickers.get(position);
	}
}
