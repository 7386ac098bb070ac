/*
 * Builds the list of background choices for one tab of the picker, chosen once in the constructor
 * by bgType: 0 gives two-color gradients, 1 solid colors, 2 bundled asset images, and higher
 * values one downloaded online material. The create helpers wrap each entry as a GradientBg,
 * ColorResource or BackgroundItem bound to the shared context. Online entries come from numbered
 * subdirectories on disk. The finished list is then only read through getCount and getItem.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.widget.bg;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.bramerel.grid.collagemaker.splash.libcmsquare.background.GradientBg;
import com.bramerel.grid.collagemaker.splash.onlinestore.material.OnlineMaterial;
import com.bramerel.grid.collagemaker.splash.photocollage.libfreecollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ColorResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem.ScaleType;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The provider of background pictures in the gallery.
 */
public class BackgroundItemProvider implements ResourceProvider {

    /**
     * Filled only by the constructor and addOnlineItems; its order is the order getItem returns.
     */
    private List<ResourceItem2> items = new ArrayList<>();
    /**
     * Handed to every created item and used to resolve gradient colors, so it is assigned before
     * any create helper runs.
     */
    private Context context;
    /**
     * Selects the item set; 3, values at or above onlineMaterials.size() + 3, and values above 2
     * with a null material list all leave the list empty.
     */
    private int bgType;

    public BackgroundItemProvider(Context context, int bgType, List<OnlineMaterial> onlineMaterials) {
        this.context = context;
        this.items.clear();

        this.bgType = bgType;
        // Each gradient entry pairs an icon under gradient/ with two color resources, an
        // orientation and a final int passed on as the gradient type; 22 entries are added.
        if (this.bgType == 0) {
            items.add(createGradientItem("gradient1", "gradient/1.png", R.color.bg_gradient_1_1, R.color
                    .bg_gradient_1_2, GradientDrawable.Orientation.TOP_BOTTOM, 0));
            items.add(createGradientItem("gradient2", "gradient/2.png", R.color.bg_gradient_2_1, R.color
                    .bg_gradient_2_2, GradientDrawable.Orientation.LEFT_RIGHT, 0));
            // Here the _2 color is passed first, so the gradient starts from it and ends at the _1
            // color along TR_BL.
            items.add(createGradientItem("gradient3", "gradient/3.png", R.color.bg_gradient_3_2, R.color
                    .bg_gradient_3_1, GradientDrawable.Orientation.TR_BL, 0));
            items.add(createGradientItem("gradient4", "gradient/4.png", R.color.bg_gradient_4_1, R.color
                    .bg_gradient_4_2, GradientDrawable.Orientation.TL_BR, 0));
            // The final 1 instead of 0 goes to setGradientType; gradient10 and gradient15 also
            // pass 1.
            items.add(createGradientItem("gradient5", "gradient/5.png", R.color.bg_gradient_5_2, R.color
                    .bg_gradient_5_1, GradientDrawable.Orientation.TOP_BOTTOM, 1));
            items.add(createGradientItem("gradient6", "gradient/6.png", R.color.bg_gradient_6_1, R.color
                    .bg_gradient_6_2, GradientDrawable.Orientation.TOP_BOTTOM, 0));
            items.add(createGradientItem("gradient7", "gradient/7.png", R.color.bg_gradient_7_1, R.color
                    .bg_gradient_7_2, GradientDrawable.Orientation.LEFT_RIGHT, 0));
            items.add(createGradientItem("gradient8", "gradient/8.png", R.color.bg_gradient_8_2, R.color
                    .bg_gradient_8_1, GradientDrawable.Orientation.TR_BL, 0));
            items.add(createGradientItem("gradient9", "gradient/9.png", R.color.bg_gradient_9_1, R.color
                    .bg_gradient_9_2, GradientDrawable.Orientation.TL_BR, 0));
            items.add(createGradientItem("gradient10", "gradient/10.png", R.color.bg_gradient_10_2, R.color
                    .bg_gradient_10_1, GradientDrawable.Orientation.TOP_BOTTOM, 1));
            items.add(createGradientItem("gradient11", "gradient/11.png", R.color.bg_gradient_11_1, R.color
                    .bg_gradient_11_2, GradientDrawable.Orientation.TOP_BOTTOM, 0));
            items.add(createGradientItem("gradient12", "gradient/12.png", R.color.bg_gradient_12_1, R.color
                    .bg_gradient_12_2, GradientDrawable.Orientation.LEFT_RIGHT, 0));
            items.add(createGradientItem("gradient13", "gradient/13.png", R.color.bg_gradient_13_2, R.color
                    .bg_gradient_13_1, GradientDrawable.Orientation.TR_BL, 0));
            items.add(createGradientItem("gradient14", "gradient/14.png", R.color.bg_gradient_14_1, R.color
                    .bg_gradient_14_2, GradientDrawable.Orientation.TL_BR, 0));
            items.add(createGradientItem("gradient15", "gradient/15.png", R.color.bg_gradient_15_2, R.color
                    .bg_gradient_15_1, GradientDrawable.Orientation.TOP_BOTTOM, 1));
            items.add(createGradientItem("gradient16", "gradient/16.png", R.color.bg_gradient_16_1, R.color
                    .bg_gradient_16_2, GradientDrawable.Orientation.LEFT_RIGHT, 0));
            items.add(createGradientItem("gradient17", "gradient/17.png", R.color.bg_gradient_17_1, R.color
                    .bg_gradient_17_2, GradientDrawable.Orientation.TOP_BOTTOM, 0));
            items.add(createGradientItem("gradient18", "gradient/18.png", R.color.bg_gradient_18_1, R.color
                    .bg_gradient_18_2, GradientDrawable.Orientation.BL_TR, 0));
            items.add(createGradientItem("gradient19", "gradient/19.png", R.color.bg_gradient_19_1, R.color
                    .bg_gradient_19_2, GradientDrawable.Orientation.TL_BR, 0));
            items.add(createGradientItem("gradient20", "gradient/20.png", R.color.bg_gradient_20_1, R.color
                    .bg_gradient_20_2, GradientDrawable.Orientation.LEFT_RIGHT, 0));
            items.add(createGradientItem("gradient21", "gradient/21.png", R.color.bg_gradient_21_1, R.color
                    .bg_gradient_21_2, GradientDrawable.Orientation.TOP_BOTTOM, 0));
            items.add(createGradientItem("gradient22", "gradient/22.png", R.color.bg_gradient_22_1, R.color
                    .bg_gradient_22_2, GradientDrawable.Orientation.BL_TR, 0));

        } else if (this.bgType == 1) {

            // The first two entries use the plain white and black resources under the names
            // bg_fresh0 and bg_fresh30, followed by the numbered bg_fresh colors, 30 entries in
            // all.
            items.add(createGroup("bg_fresh0", R.color.white));
            items.add(createGroup("bg_fresh30", R.color.black));
            items.add(createGroup("bg_fresh1", R.color.bg_fresh1));
            items.add(createGroup("bg_fresh2", R.color.bg_fresh2));
            items.add(createGroup("bg_fresh3", R.color.bg_fresh3));
            items.add(createGroup("bg_fresh4", R.color.bg_fresh4));
            items.add(createGroup("bg_fresh5", R.color.bg_fresh5));
            items.add(createGroup("bg_fresh6", R.color.bg_fresh6));
            items.add(createGroup("bg_fresh7", R.color.bg_fresh7));
            items.add(createGroup("bg_fresh8", R.color.bg_fresh8));
            items.add(createGroup("bg_fresh9", R.color.bg_fresh9));
            items.add(createGroup("bg_fresh10", R.color.bg_fresh10));
            items.add(createGroup("bg_fresh11", R.color.bg_fresh11));
            items.add(createGroup("bg_fresh12", R.color.bg_fresh12));
            items.add(createGroup("bg_fresh13", R.color.bg_fresh13));
            items.add(createGroup("bg_fresh14", R.color.bg_fresh14));
            items.add(createGroup("bg_fresh15", R.color.bg_fresh15));
            items.add(createGroup("bg_fresh16", R.color.bg_fresh16));
            items.add(createGroup("bg_fresh17", R.color.bg_fresh17));
            items.add(createGroup("bg_fresh18", R.color.bg_fresh18));
            items.add(createGroup("bg_fresh19", R.color.bg_fresh19));
            items.add(createGroup("bg_fresh20", R.color.bg_fresh20));
            items.add(createGroup("bg_fresh21", R.color.bg_fresh21));
            items.add(createGroup("bg_fresh22", R.color.bg_fresh22));
            items.add(createGroup("bg_fresh23", R.color.bg_fresh23));
            items.add(createGroup("bg_fresh24", R.color.bg_fresh24));
            items.add(createGroup("bg_fresh25", R.color.bg_fresh25));
            items.add(createGroup("bg_fresh27", R.color.bg_fresh27));
            items.add(createGroup("bg_fresh28", R.color.bg_fresh28));
            items.add(createGroup("bg_fresh29", R.color.bg_fresh29));

        } else if (this.bgType == 2) {
            // Each entry names an icon and a main image under bg/basic/, all with ScaleType.TITLE;
            // 20 entries are added.
            items.add(createAssetItem("basic_main_1", ScaleType.TITLE,
                    "bg/basic/basic_icon_1.png", "bg/basic/basic_main_1.png"));
            items.add(createAssetItem("basic_main_2", ScaleType.TITLE,
                    "bg/basic/basic_icon_2.png", "bg/basic/basic_main_2.png"));
            items.add(createAssetItem("basic_main_3", ScaleType.TITLE,
                    "bg/basic/basic_icon_3.png", "bg/basic/basic_main_3.png"));
            items.add(createAssetItem("basic_main_4", ScaleType.TITLE,
                    "bg/basic/basic_icon_4.png", "bg/basic/basic_main_4.png"));
            items.add(createAssetItem("basic_main_5", ScaleType.TITLE,
                    "bg/basic/basic_icon_5.png", "bg/basic/basic_main_5.png"));
            items.add(createAssetItem("basic_main_6", ScaleType.TITLE,
                    "bg/basic/basic_icon_6.png", "bg/basic/basic_main_6.png"));
            items.add(createAssetItem("basic_main_7", ScaleType.TITLE,
                    "bg/basic/basic_icon_7.png", "bg/basic/basic_main_7.png"));
            items.add(createAssetItem("basic_main_8", ScaleType.TITLE,
                    "bg/basic/basic_icon_8.png", "bg/basic/basic_main_8.png"));
            items.add(createAssetItem("basic_main_9", ScaleType.TITLE,
                    "bg/basic/basic_icon_9.png", "bg/basic/basic_main_9.png"));
            items.add(createAssetItem("basic_main_10", ScaleType.TITLE,
                    "bg/basic/basic_icon_10.png", "bg/basic/basic_main_10.png"));
            items.add(createAssetItem("basic_main_11", ScaleType.TITLE,
                    "bg/basic/basic_icon_11.png", "bg/basic/basic_main_11.png"));
            items.add(createAssetItem("basic_main_12", ScaleType.TITLE,
                    "bg/basic/basic_icon_12.png", "bg/basic/basic_main_12.png"));
            items.add(createAssetItem("basic_main_13", ScaleType.TITLE,
                    "bg/basic/basic_icon_13.png", "bg/basic/basic_main_13.png"));
            items.add(createAssetItem("basic_main_14", ScaleType.TITLE,
                    "bg/basic/basic_icon_14.png", "bg/basic/basic_main_14.png"));
            items.add(createAssetItem("basic_main_15", ScaleType.TITLE,
                    "bg/basic/basic_icon_15.png", "bg/basic/basic_main_15.png"));
            items.add(createAssetItem("basic_main_16", ScaleType.TITLE,
                    "bg/basic/basic_icon_16.png", "bg/basic/basic_main_16.png"));
            items.add(createAssetItem("basic_main_17", ScaleType.TITLE,
                    "bg/basic/basic_icon_17.png", "bg/basic/basic_main_17.png"));
            items.add(createAssetItem("basic_main_18", ScaleType.TITLE,
                    "bg/basic/basic_icon_18.png", "bg/basic/basic_main_18.png"));
            // These last two entries use one asset file as both icon and main image.
            items.add(createAssetItem("basic_main_19", ScaleType.TITLE,
                    "bg/test/fb11.png", "bg/test/fb11.png"));
            items.add(createAssetItem("basic_main_20", ScaleType.TITLE,
                    "bg/test/fb45.png", "bg/test/fb45.png"));
        } else if (this.bgType != 3 && onlineMaterials != null && this.bgType < onlineMaterials.size() + 3) {

            //Add items from the online material.
            OnlineMaterial onlineMaterial = onlineMaterials.get(this.bgType - 3);

            // The material index is bgType minus 3, taken only when bgType is not 3 and is below
            // size + 3. For example, bgType 5 with four materials passes 5 < 7 and reads index 2.
            addOnlineItems(onlineMaterial);
        }

    }

    /**
     * Adds nothing unless the content is downloaded. The content directory is expected to hold
     * numerically named subdirectories, each with icon.pdata and main.jdata, and each one becomes
     * a CACHE-typed BackgroundItem.
     */
    private void addOnlineItems(OnlineMaterial onlineMaterial) {
        if (onlineMaterial.isContentDownloaded()) {
            File file = new File(onlineMaterial.getContentFilePath());
            // File.list gives null when the path is not a readable directory, which the next check
            // treats as no items.
            String[] fileNames = file.list();
            List<Integer> fileLists = new ArrayList<>();
            if (fileNames != null) {
                for (String str : fileNames) {
                    // Non-numeric names are skipped so Integer.valueOf only sees digit strings.
                    if (isAllDigits(str)) {
                        fileLists.add(Integer.valueOf(str));
                    }
                }

                // Sorting the parsed integers gives numeric order, so subdirectory 10 follows 2
                // instead of preceding it as a string sort would.
                Collections.sort(fileLists);

                for (int subDirNum : fileLists) {
                    // The first extra parameter picks the scale: the string "0" gives SCALE, "1"
                    // gives TITLE, and anything else, including no parameters, keeps SCALE. It
                    // depends only on the material, though it is recomputed for each subdirectory.
                    ScaleType scaleType = ScaleType.SCALE;
                    Object[] extraParams = onlineMaterial.getExtraParams();
                    if (extraParams != null && extraParams.length > 0) {
                        if (extraParams[0] != null && extraParams[0] instanceof String
                                && !((String) extraParams[0]).isEmpty()) {
                            if (isAllDigits((String) extraParams[0]) && Integer.valueOf((String) extraParams[0]) ==
                                    0) {
                                scaleType = ScaleType.SCALE;
                            } else if (isAllDigits((String) extraParams[0]) && Integer.valueOf((String) extraParams
                                    [0])
                                    == 1) {
                                scaleType = ScaleType.TITLE;
                            }
                        }
                    }
                    // For subdirectory 3 this yields the name uniqueName_name_3, the icon
                    // contentPath/3/icon.pdata and the image contentPath/3/main.jdata.
                    BackgroundItem materialItem = createAssetItem(onlineMaterial.getUniqueName() + "_name_" + subDirNum,
                            scaleType,
                            onlineMaterial.getContentFilePath() + "/" + subDirNum + "/icon.pdata",
                            onlineMaterial.getContentFilePath() + "/" + subDirNum + "/main.jdata");
                    // createAssetItem types both files ASSERT; switching to CACHE makes
                    // BackgroundItem decode these paths from disk.
                    materialItem.setImageType(IconType.CACHE);
                    materialItem.setIconType(IconType.CACHE);
                    items.add(materialItem);
                }
            }
        }
    }

    /**
     * Returns true only when every character is a digit, scanning from the end; an empty string
     * also returns true.
     */
    private boolean isAllDigits(String str) {
        for (int i = str.length() - 1; i >= 0; i--) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both the icon and the image are typed ASSERT; callers whose files are on disk must change
     * the types afterward, as addOnlineItems does.
     */
    protected BackgroundItem createAssetItem(String name, ScaleType scaleType, String iconfileName,
                                             String imgFileName) {
        BackgroundItem item = new BackgroundItem();
        item.setContext(context);
        item.setName(name);
        item.setIconFileName(iconfileName);
        item.setIconType(IconType.ASSERT);
        item.setImageFileName(imgFileName);
        item.setImageType(IconType.ASSERT);
        item.setScaleType(scaleType);
        return item;
    }

    /**
     * The order argument is stored as the color resource id, so callers pass an R.color value.
     */
    protected ColorResource createGroup(String name, int order) {
        ColorResource item = new ColorResource();
        item.setContext(context);
        item.setName(name);
        item.setColorResId(order);
        return item;
    }

    /**
     * Both color ids are resolved to ARGB ints immediately against the context resources, so the
     * item holds concrete colors rather than ids; order is forwarded as the gradient type.
     */
    protected GradientBg createGradientItem(String name, String iconfileName, int startColorResId,
                                              int endColorResId, GradientDrawable.Orientation orientation, int order) {

        int startColor = context.getResources().getColor(startColorResId);
        int endColor = context.getResources().getColor(endColorResId);
        // Index 0 is the start color and index 1 the end color, following the caller's argument
        // order.
        int[] colors = {startColor, endColor};

        GradientBg item = new GradientBg();
        item.setContext(context);
        item.setName(name);
        item.setIconFileName(iconfileName);
        item.setIconType(IconType.ASSERT);
        item.setColors(colors);
        item.setOrientation(orientation);
        item.setGradientType(order);
        return item;
    }

    /**
     * Fixed at construction; it is 0 for the cases that add nothing.
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * i must lie between 0 and getCount() - 1, or the list throws IndexOutOfBoundsException.
     */
    @Override
    public ResourceItem2 getItem(int i) {
        return items.get(i);
    }
}
