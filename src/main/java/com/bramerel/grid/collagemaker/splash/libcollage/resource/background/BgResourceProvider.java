/*
 * Builds the list of background group icons for the picker, plus a static table of how many pages
 * each group has. The constructor adds three built-in asset groups with page counts 3, 2 and 2. It
 * then adds one icon per downloaded online material and pages that material's numeric-named files
 * ten per page. Adapters read icons through getCount and getItem, while getGroupSize is read
 * statically by index, so the most recently constructed instance defines the table for every
 * reader.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.resource.background;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.onlinestore.material.OnlineMaterial;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BgResourceProvider implements ResourceProvider{
	
	private List<ResourceItem2> stickers = new ArrayList<ResourceItem2>();

    private Context context;

    /**
     * This table is static and cleared by each constructor; entry i matches icon i only when every
     * material is downloaded and its folder can be listed.
     */
    private static  List<Integer>  groupSizes = new ArrayList<Integer>();
	
	private int groupMode;
	
	public BgResourceProvider(Context context, int mode,List<OnlineMaterial> localMaterials){
	    this.context = context;

        stickers.clear();
		groupSizes.clear();

        groupSizes.add(3);
        groupSizes.add(2);
        groupSizes.add(2);
		
		
		// groupMode is never assigned and stays 0, so the three built-in groups always come first.
		if(groupMode==0){
            stickers.add(createSticker(this.context, "gradient", "bg/total/gradient.png",  "bg/total/grid.png"));
            stickers.add(createSticker(this.context, "color", "bg/total/color.png",  "bg/total/color.png"));
            stickers.add(createSticker(this.context, "dot", "bg/total/basic.png",  "bg/total/basic.png"));
		}

        if(localMaterials!=null){
            for(OnlineMaterial material : localMaterials){
                addOnlineGroup(material);

                // File.list returns null when the path is not a readable directory, and then no
                // size entry is added for this material.
                String[] list = new File(material.getContentFilePath()).list();
				int count = 0;
				if(list!=null){
					for (String s : list) {
						if (isDigitName(s)) {
							count++;
						}
					}
					// ten backgrounds per page, rounded up
					float n = count / 10.0f;
					// For example, 23 files gives n = 2.3, truncated to 2 and bumped to 3; exactly
					// 20 stays 2; no digit-named files gives 0.
					int size = (int) n;
					if (n > (float) size) {
						size++;
					}
					groupSizes.add(size);
				}
            }
        }
	}

	/**
	 * Returns true only if every character is a digit, so a name such as 1.png fails; an empty
	 * name passes because the loop never runs.
	 */
	private boolean isDigitName(String name){
		int i = name.length() - 1;
		while (i >= 0) {
			if(Character.isDigit(name.charAt(i))){
				i--;
			}else {
				return false;
			}
		}
		return true;
	}

    private void addOnlineGroup(OnlineMaterial om){
        // A material that is not yet downloaded gets no icon here, but it can still get a
        // page-count entry in the constructor.
        if(om.isContentDownloaded()){
            BackgroundImageItem group_item = createSticker(this.context, om.getUniqueName()+"_group_icon",
                                                                            om.getContentFilePath()+"/group_icon.pdata",
                                                                            om.getContentFilePath()+"/group_icon.pdata");
            // Both types are set to CACHE because these icon paths point into the material's
            // content directory, not into assets.
            group_item.setImageType(ResourceItem2.IconType.CACHE);
            group_item.setIconType(ResourceItem2.IconType.CACHE);
            stickers.add(group_item);
        }
    }
	
	protected BackgroundImageItem createSticker(Context context,String name, String icon, String image) {
		BackgroundImageItem sticker = new BackgroundImageItem();
		sticker.setContext(this.context);
		sticker.setName(name);
        sticker.setIconFileName(icon);
		sticker.setIconType(ResourceItem2.IconType.ASSERT);
		sticker.setImageFileName(image);
		sticker.setImageType(ResourceItem2.IconType.ASSERT);
		return sticker;
	}

	/**
	 * Indices past the table fall back to 2 pages.
	 */
	public static int getGroupSize(int groupIndex){
		if (groupSizes.size() > groupIndex){
			return groupSizes.get(groupIndex);
		}
		return 2;
	}
	
	@Override
	public int getCount() {
		return stickers.size();
	}

	@Override
	public ResourceItem2 getItem(int index) {
		return stickers.get(index);
	}

}
