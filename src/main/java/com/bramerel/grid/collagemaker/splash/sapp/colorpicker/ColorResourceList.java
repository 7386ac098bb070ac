/*
 * Builds a fixed list of color-picker entries when constructed and hands it out through
 * getResources. The constructor calls buildItem once per entry, in display order: first an entry
 * named "none", then one entry per id in colorBgIds. buildItem reads the Context, so the context
 * field must be set before the first call. Every item is a ColorResource, returned as a
 * ResourceItem2.
 */
package com.bramerel.grid.collagemaker.splash.sapp.colorpicker;

import android.content.Context;

import com.itcm.collageframe.stylesnappic.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ColorResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.List;

public class ColorResourceList {
    /**
     * Holds 33 items once the constructor finishes: "none" at index 0, then colorBgIds[i] at index
     * i + 1. For example, "colorbg5" sits at index 6.
     */
    private List<ResourceItem2> resources = new ArrayList<ResourceItem2>();
    private Context context;
    /**
     * Holds 32 color resource ids. The constructor reads indexes 0 through 31 directly, so the
     * array must keep at least that many entries, or construction throws
     * ArrayIndexOutOfBoundsException.
     */
    public Integer[] colorBgIds = {
            R.color.color_bg_0,
            R.color.color_bg_1,
            R.color.color_bg_2,
            R.color.color_bg_3,
            R.color.color_bg_4,
            R.color.color_bg_5,
            R.color.color_bg_6,
            R.color.color_bg_7,
            R.color.color_bg_8,
            R.color.color_bg_9,
            R.color.color_bg_10,
            R.color.color_bg_11,
            R.color.color_bg_12,
            R.color.color_bg_13,
            R.color.color_bg_14,
            R.color.color_bg_15,
            R.color.color_bg_16,
            R.color.color_bg_17,
            R.color.color_bg_18,
            R.color.color_bg_19,
            R.color.color_bg_20,
            R.color.color_bg_21,
            R.color.color_bg_22,
            R.color.color_bg_23,
            R.color.color_bg_24,
            R.color.color_bg_25,
            R.color.color_bg_26,
            R.color.color_bg_27,
            R.color.color_bg_28,
            R.color.color_bg_29,
            R.color.color_bg_30,
            R.color.color_bg_31
    };

    public ColorResourceList(Context context) {
        // Must be assigned before any buildItem call, because the non-"none" branch resolves
        // colors through this context.
        this.context = context;
        ResourceItem2 item;
        // The number passed here is never read, because buildItem's "none" branch ignores colorId.
        item = buildItem("none", 16777215);
        resources.add(item);
        // Each id from colorBgIds is passed once, in array order, so list order matches array
        // order shifted by one.
        item = buildItem("white", colorBgIds[0]);
        resources.add(item);
        item = buildItem("black", colorBgIds[1]);
        resources.add(item);
        item = buildItem("colorbg2", colorBgIds[2]);
        resources.add(item);
        item = buildItem("colorbg3", colorBgIds[3]);
        resources.add(item);
        item = buildItem("colorbg4", colorBgIds[4]);
        resources.add(item);
        item = buildItem("colorbg5", colorBgIds[5]);
        resources.add(item);
        item = buildItem("colorbg6", colorBgIds[6]);
        resources.add(item);
        item = buildItem("colorbg7", colorBgIds[7]);
        resources.add(item);
        item = buildItem("colorbg8", colorBgIds[8]);
        resources.add(item);
        item = buildItem("colorbg9", colorBgIds[9]);
        resources.add(item);
        item = buildItem("colorbg10", colorBgIds[10]);
        resources.add(item);
        item = buildItem("colorbg11", colorBgIds[11]);
        resources.add(item);
        item = buildItem("colorbg12", colorBgIds[12]);
        resources.add(item);
        item = buildItem("colorbg13", colorBgIds[13]);
        resources.add(item);
        item = buildItem("colorbg14", colorBgIds[14]);
        resources.add(item);
        item = buildItem("colorbg15", colorBgIds[15]);
        resources.add(item);
        item = buildItem("colorbg16", colorBgIds[16]);
        resources.add(item);
        item = buildItem("colorbg17", colorBgIds[17]);
        resources.add(item);
        item = buildItem("colorbg18", colorBgIds[18]);
        resources.add(item);
        item = buildItem("colorbg19", colorBgIds[19]);
        resources.add(item);
        item = buildItem("colorbg20", colorBgIds[20]);
        resources.add(item);
        item = buildItem("colorbg21", colorBgIds[21]);
        resources.add(item);
        item = buildItem("colorbg22", colorBgIds[22]);
        resources.add(item);
        item = buildItem("colorbg23", colorBgIds[23]);
        resources.add(item);
        item = buildItem("colorbg24", colorBgIds[24]);
        resources.add(item);
        item = buildItem("colorbg25", colorBgIds[25]);
        resources.add(item);
        item = buildItem("colorbg26", colorBgIds[26]);
        resources.add(item);
        item = buildItem("colorbg27", colorBgIds[27]);
        resources.add(item);
        item = buildItem("colorbg28", colorBgIds[28]);
        resources.add(item);
        item = buildItem("colorbg29", colorBgIds[29]);
        resources.add(item);
        item = buildItem("colorbg30", colorBgIds[30]);
        resources.add(item);
        item = buildItem("colorbg31", colorBgIds[31]);
        resources.add(item);
    }

    /**
     * Chooses the branch by the exact, case-sensitive name "none". Any other name makes colorId a
     * required color resource id; an id that does not exist makes getColor throw
     * Resources.NotFoundException.
     */
    private ResourceItem2 buildItem(String name, int colorId) {
        ColorResource item = new ColorResource();
        item.setName(name);
        if (name.equals("none")) {
            // the "none" entry shows an asset icon instead of a color resource
            item.setIconFileName("sl_square/sl_square_adjust_color_none.png");
            // Marks the icon as coming from the asset file path above, not from a resource id.
            item.setIconType(ResourceItem2.IconType.ASSERT);
        } else {
            // The same id serves as the icon id, and its resolved ARGB value is stored as the
            // color. The value is resolved once here, so later theme or configuration changes do
            // not update it.
            item.setIconID(colorId);
            item.setColor(context.getResources().getColor(colorId));
        }
        return item;
    }

    /**
     * Returns the internal list itself, not a copy, so changes a caller makes to it affect this
     * object.
     */
    public List<ResourceItem2> getResources() {
        return resources;
    }
}
