/*
 * Supplies background entries for one collage layout group, chosen by an integer id, or for all
 * groups when the id is -1. The constructor stores the context and then calls loadItems, which
 * appends each matching group of asset entries through createImageItem. getCount and getItem then
 * serve that list by position. An id that matches no group leaves the list empty, so getCount
 * returns 0.
 */
package com.bramerel.grid.collagemaker.splash.libmainsquare.items;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem.ScaleType;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class GridImageProvider implements ResourceProvider {

    /**
     * Filled once by loadItems; its order follows the group blocks below, not the numeric order of
     * the ids.
     */
    List<ResourceItem> items = new ArrayList<>();
    private Context context;

    public GridImageProvider(Context ctx, int gridId) {
        // Stored before loadItems runs, because createImageItem passes this field to every item.
        context = ctx;
        loadItems(gridId);
    }

    /**
     * Sets only the name, asset icon, asset image and scale type, with no label text; an empty
     * image string, as the first group uses, is passed through unchanged.
     */
    protected ResourceItem createImageItem(String id, ScaleType mScaleType, String icon, String image) {
        ResourceItem item = new ResourceItem();
        item.setContext(context);
        item.setName(id);
        item.setIconFileName(icon);
        item.setIconType(IconType.ASSERT);
        item.setImageFileName(image);
        item.setImageType(IconType.ASSERT);
        item.setScaleType(mScaleType);
        return item;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ResourceItem2 getItem(int index) {
        // With gridId -1 the list holds 43 entries, so valid indexes are 0 to 42; for a single
        // group the range is 0 to that group's size minus one, e.g. 0 to 13 for 65285.
        return items.get(index);
    }

    // gridId selects one group of backgrounds; -1 loads every group
    private void loadItems(int gridId) {

        // Each path is built as prefix + group folder + name + suffix, e.g. entry 4_15 gets icon
        // bg/icon/4/4_15_i.jpg and image bg/image/4/4_15.jpg.
        String iconPre = "bg/icon/";
        String imagePre = "bg/image/";
        String jpg = ".jpg";

        // Keeps the list limited to the groups chosen by this call.
        items.clear();

        // Seven summary entries, each with only a PNG icon under bg/total/ and an empty image
        // path; with -1 they take indexes 0 to 6.
        if (gridId == 65280 || gridId == -1) {
            String totalPre = "bg/total/";
            String totalPng = ".png";

            items.add(createImageItem("none", ScaleType.SCALE, totalPre + "none" + totalPng, "")); // the first is none
            items.add(createImageItem("color", ScaleType.SCALE, totalPre + "color" + totalPng, ""));
            // The item named grid points to the icon file gridient.png; the name and the file name
            // are set separately.
            items.add(createImageItem("grid", ScaleType.SCALE, totalPre + "gridient" + totalPng, ""));
            items.add(createImageItem("bg1", ScaleType.SCALE, totalPre + "total_bg1" + totalPng, ""));
            items.add(createImageItem("bg2", ScaleType.SCALE, totalPre + "total_bg2" + totalPng, ""));
            items.add(createImageItem("bg3", ScaleType.SCALE, totalPre + "total_bg3" + totalPng, ""));
            items.add(createImageItem("bg5", ScaleType.SCALE, totalPre + "total_bg5" + totalPng, ""));
        }

        // The checks are separate ifs rather than else-if, so -1 passes every one and appends all
        // groups in turn; this group of seven sits at indexes 7 to 13 with -1, or at 0 to 6 alone.
        if (gridId == 65283 || gridId == -1) {
            items.add(createImageItem("2_1", ScaleType.SCALE, iconPre + "2/2_1_i" + jpg, imagePre + "2/2_1" + jpg));
            items.add(createImageItem("2_2", ScaleType.SCALE, iconPre + "2/2_2_i" + jpg, imagePre + "2/2_2" + jpg));
            items.add(createImageItem("2_3", ScaleType.SCALE, iconPre + "2/2_3_i" + jpg, imagePre + "2/2_3" + jpg));
            items.add(createImageItem("2_4", ScaleType.SCALE, iconPre + "2/2_4_i" + jpg, imagePre + "2/2_4" + jpg));
            items.add(createImageItem("2_5", ScaleType.SCALE, iconPre + "2/2_5_i" + jpg, imagePre + "2/2_5" + jpg));
            items.add(createImageItem("2_6", ScaleType.SCALE, iconPre + "2/2_6_i" + jpg, imagePre + "2/2_6" + jpg));
            items.add(createImageItem("2_8", ScaleType.SCALE, iconPre + "2/2_8_i" + jpg, imagePre + "2/2_8" + jpg));
        }

        // Six entries; with -1 they take indexes 14 to 19, e.g. 3_1 at 14.
        if (gridId == 65281 || gridId == -1) {
            items.add(createImageItem("3_1", ScaleType.SCALE, iconPre + "3/3_1_i" + jpg, imagePre + "3/3_1" + jpg));
            items.add(createImageItem("3_2", ScaleType.SCALE, iconPre + "3/3_2_i" + jpg, imagePre + "3/3_2" + jpg));
            items.add(createImageItem("3_3", ScaleType.SCALE, iconPre + "3/3_3_i" + jpg, imagePre + "3/3_3" + jpg));
            items.add(createImageItem("3_6", ScaleType.SCALE, iconPre + "3/3_6_i" + jpg, imagePre + "3/3_6" + jpg));
            items.add(createImageItem("3_7", ScaleType.SCALE, iconPre + "3/3_7_i" + jpg, imagePre + "3/3_7" + jpg));
            items.add(createImageItem("3_8", ScaleType.SCALE, iconPre + "3/3_8_i" + jpg, imagePre + "3/3_8" + jpg));
        }

        // Fourteen entries, the largest group; with -1 they take indexes 20 to 33.
        if (gridId == 65285 || gridId == -1) {
            items.add(createImageItem("4_4", ScaleType.SCALE, iconPre + "4/4_4_i" + jpg, imagePre + "4/4_4" + jpg));
            items.add(createImageItem("4_5", ScaleType.SCALE, iconPre + "4/4_5_i" + jpg, imagePre + "4/4_5" + jpg));
            items.add(createImageItem("4_15", ScaleType.SCALE, iconPre + "4/4_15_i" + jpg, imagePre + "4/4_15" + jpg));
            items.add(createImageItem("4_16", ScaleType.SCALE, iconPre + "4/4_16_i" + jpg, imagePre + "4/4_16" + jpg));
            items.add(createImageItem("4_19", ScaleType.SCALE, iconPre + "4/4_19_i" + jpg, imagePre + "4/4_19" + jpg));
            items.add(createImageItem("4_24", ScaleType.SCALE, iconPre + "4/4_24_i" + jpg, imagePre + "4/4_24" + jpg));
            items.add(createImageItem("4_32", ScaleType.SCALE, iconPre + "4/4_32_i" + jpg, imagePre + "4/4_32" + jpg));
            items.add(createImageItem("4_35", ScaleType.SCALE, iconPre + "4/4_35_i" + jpg, imagePre + "4/4_35" + jpg));
            items.add(createImageItem("4_36", ScaleType.SCALE, iconPre + "4/4_36_i" + jpg, imagePre + "4/4_36" + jpg));
            items.add(createImageItem("4_41", ScaleType.SCALE, iconPre + "4/4_41_i" + jpg, imagePre + "4/4_41" + jpg));
            items.add(createImageItem("4_42", ScaleType.SCALE, iconPre + "4/4_42_i" + jpg, imagePre + "4/4_42" + jpg));
            items.add(createImageItem("4_43", ScaleType.SCALE, iconPre + "4/4_43_i" + jpg, imagePre + "4/4_43" + jpg));
            items.add(createImageItem("4_44", ScaleType.SCALE, iconPre + "4/4_44_i" + jpg, imagePre + "4/4_44" + jpg));
            items.add(createImageItem("4_46", ScaleType.SCALE, iconPre + "4/4_46_i" + jpg, imagePre + "4/4_46" + jpg));

        }

        // Last group, nine entries; with -1 they fill indexes 34 to 42, which brings the total to
        // 43.
        if (gridId == 65282 || gridId == -1) {
            items.add(createImageItem("5_6", ScaleType.SCALE, iconPre + "5/5_6_i" + jpg, imagePre + "5/5_6" + jpg));
            items.add(createImageItem("5_10", ScaleType.SCALE, iconPre + "5/5_10_i" + jpg, imagePre + "5/5_10" + jpg));
            items.add(createImageItem("5_11", ScaleType.SCALE, iconPre + "5/5_11_i" + jpg, imagePre + "5/5_11" + jpg));
            items.add(createImageItem("5_18", ScaleType.SCALE, iconPre + "5/5_18_i" + jpg, imagePre + "5/5_18" + jpg));
            items.add(createImageItem("5_20", ScaleType.SCALE, iconPre + "5/5_20_i" + jpg, imagePre + "5/5_20" + jpg));
            items.add(createImageItem("5_23", ScaleType.SCALE, iconPre + "5/5_23_i" + jpg, imagePre + "5/5_23" + jpg));
            items.add(createImageItem("5_24", ScaleType.SCALE, iconPre + "5/5_24_i" + jpg, imagePre + "5/5_24" + jpg));
            items.add(createImageItem("5_25", ScaleType.SCALE, iconPre + "5/5_25_i" + jpg, imagePre + "5/5_25" + jpg));
            items.add(createImageItem("5_27", ScaleType.SCALE, iconPre + "5/5_27_i" + jpg, imagePre + "5/5_27" + jpg));
        }

    }
}
