/*
 * Builds the fixed, ordered catalogue of mosaic styles for the picker. The list holds BLUR and
 * NORMAL with an empty image name, three CUSTOM styles that each carry a paint image, and eight
 * BITMAP_SCALE styles that each carry a JPEG image. The constructor fills the list once through
 * createItem, and getItems returns a fresh copy typed as List<ResourceItem2>, which is the type
 * MosaicAdapter accepts.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.masicview;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.List;

public class MosaicItemProvider {
    private List<MosaicItem> items;
    private Context context;

    public List<ResourceItem2> getItems() {
        // The list is copied element by element because a List<MosaicItem> cannot be passed where
        // a List<ResourceItem2> is expected. Changing the returned list leaves this provider's
        // list unchanged.
        List<ResourceItem2> list = new ArrayList<>();
        for (MosaicItem item: items) {
            list.add(item);
        }
        return list;
    }

    public MosaicItemProvider(Context context){
        this.context = context;
        this.items = new ArrayList<>();

        // Order matters. Index 0 is blur, and the adapter highlights position 0 by default, so
        // blur starts selected. Only the first two entries have an empty image name.
        items.add(createItem("blur","sl_mosaic/sl_001blur.png","", Mosaic.MosaicType.BLUR));
        items.add(createItem("normal", "sl_mosaic/sl_002mosaic.png", "", Mosaic.MosaicType.NORMAL));
        items.add(createItem("style1_01", "sl_mosaic/sl_003style1.png", "sl_mosaic/sl_paint_001.png", Mosaic.MosaicType.CUSTOM));
        items.add(createItem("style1_02", "sl_mosaic/sl_004style2.png", "sl_mosaic/sl_paint_002.png", Mosaic.MosaicType.CUSTOM));
        items.add(createItem("style1_03", "sl_mosaic/sl_005style3.png", "sl_mosaic/sl_paint_003.png", Mosaic.MosaicType.CUSTOM));
        items.add(createItem("mosaic_img1", "sl_mosaic/sl_mosaic_icon1.png", "sl_mosaic/sl_mosaic_img1.jpg",  Mosaic.MosaicType.BITMAP_SCALE));
        items.add(createItem("mosaic_img2", "sl_mosaic/sl_mosaic_icon2.png", "sl_mosaic/sl_mosaic_img2.jpg",  Mosaic.MosaicType.BITMAP_SCALE));
        items.add(createItem("mosaic_img3", "sl_mosaic/sl_mosaic_icon3.png", "sl_mosaic/sl_mosaic_img3.jpg",  Mosaic.MosaicType.BITMAP_SCALE));
        items.add(createItem("mosaic_img4", "sl_mosaic/sl_mosaic_icon4.png", "sl_mosaic/sl_mosaic_img4.jpg",  Mosaic.MosaicType.BITMAP_SCALE));
        items.add(createItem("mosaic_img5", "sl_mosaic/sl_mosaic_icon5.png", "sl_mosaic/sl_mosaic_img5.jpg",  Mosaic.MosaicType.BITMAP_SCALE));
        items.add(createItem("mosaic_img6", "sl_mosaic/sl_mosaic_icon6.png", "sl_mosaic/sl_mosaic_img6.jpg",  Mosaic.MosaicType.BITMAP_SCALE));
        items.add(createItem("mosaic_img7", "sl_mosaic/sl_mosaic_icon7.png", "sl_mosaic/sl_mosaic_img7.jpg",  Mosaic.MosaicType.BITMAP_SCALE));
        items.add(createItem("mosaic_img8", "sl_mosaic/sl_mosaic_icon8.png", "sl_mosaic/sl_mosaic_img8.jpg",  Mosaic.MosaicType.BITMAP_SCALE));
    }

    /**
     * Both the icon and the image are marked as assets (IconType.ASSERT). The adapter row shows
     * the icon path, and the name, such as style1_01, identifies the entry.
     */
    private MosaicItem createItem(String name, String icon, String image, Mosaic.MosaicType type){
        MosaicItem item = new MosaicItem();
        item.setName(name);
        item.setIconFileName(icon);
        item.setIconType(ResourceItem2.IconType.ASSERT);
        item.setImageFileName(image);
        item.setImageType(ResourceItem2.IconType.ASSERT);
        item.setType(type);
        return item;
    }
}
