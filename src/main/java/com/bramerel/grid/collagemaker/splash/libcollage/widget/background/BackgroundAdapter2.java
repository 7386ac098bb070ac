/*
 * Builds a fixed list of background choices for a collage editor when constructed, then serves
 * them by position through the ResourceProvider interface. The constructor's pType picks one of
 * two lists: solid colors taken from color resources, or white and black followed by asset images
 * that each have an icon path and a full image path. Two factory methods fill in each entry's
 * context, name, scale type or color, and label, and derive the visible label from their index
 * argument. The list is filled only in the constructor; getCount and getItem just read it. Any
 * pType other than 0 or 1 leaves the list empty, so getCount then returns 0.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.background;

import android.content.Context;
import android.graphics.Color;

import com.bramerel.grid.collagemaker.splash.libcollage.resource.background.BackgroundImageItem;
import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ColorResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class BackgroundAdapter2 implements ResourceProvider {
    /**
     * Insertion order is the display order: getItem looks entries up by position, and several
     * entries share a name, so position is the only way to tell them apart.
     */
    private List<ResourceItem2> items = new ArrayList<>();
    /**
     * Passed into every item and used to resolve the label background color, so it must be
     * non-null whenever pType is 0 or 1.
     */
    private Context context;

    // pType 0: plain color backgrounds; pType 1: white, black and asset image backgrounds
    public BackgroundAdapter2(Context context, int pType) {
        this.context = context;
        items.clear();
        // Adds 28 color entries with index arguments 2 through 29, which createColorResource turns
        // into labels C1 through C28. The names skip bg_fresh26 but the index does not, so the
        // labels have no gap; for example bg_fresh27 with index 27 is labelled C26.
        if (pType == 0) {
            items.add(createColorResource("bg_fresh1", R.color.collage_bg_fresh1, 2));
            items.add(createColorResource("bg_fresh2", R.color.collage_bg_fresh2, 3));
            items.add(createColorResource("bg_fresh3", R.color.collage_bg_fresh3, 4));
            items.add(createColorResource("bg_fresh4", R.color.collage_bg_fresh4, 5));
            items.add(createColorResource("bg_fresh5", R.color.collage_bg_fresh5, 6));
            items.add(createColorResource("bg_fresh6", R.color.collage_bg_fresh6, 7));
            items.add(createColorResource("bg_fresh7", R.color.collage_bg_fresh7, 8));
            items.add(createColorResource("bg_fresh8", R.color.collage_bg_fresh8, 9));
            items.add(createColorResource("bg_fresh9", R.color.collage_bg_fresh9, 10));
            items.add(createColorResource("bg_fresh10", R.color.collage_bg_fresh10, 11));
            items.add(createColorResource("bg_fresh11", R.color.collage_bg_fresh11, 12));
            items.add(createColorResource("bg_fresh12", R.color.collage_bg_fresh12, 13));
            items.add(createColorResource("bg_fresh13", R.color.collage_bg_fresh13, 14));
            items.add(createColorResource("bg_fresh14", R.color.collage_bg_fresh14, 15));
            items.add(createColorResource("bg_fresh15", R.color.collage_bg_fresh15, 16));
            items.add(createColorResource("bg_fresh16", R.color.collage_bg_fresh16, 17));
            items.add(createColorResource("bg_fresh17", R.color.collage_bg_fresh17, 18));
            items.add(createColorResource("bg_fresh18", R.color.collage_bg_fresh18, 19));
            items.add(createColorResource("bg_fresh19", R.color.collage_bg_fresh19, 20));
            items.add(createColorResource("bg_fresh20", R.color.collage_bg_fresh20, 21));
            items.add(createColorResource("bg_fresh21", R.color.collage_bg_fresh21, 22));
            items.add(createColorResource("bg_fresh22", R.color.collage_bg_fresh22, 23));
            items.add(createColorResource("bg_fresh23", R.color.collage_bg_fresh23, 24));
            items.add(createColorResource("bg_fresh24", R.color.collage_bg_fresh24, 25));
            items.add(createColorResource("bg_fresh25", R.color.collage_bg_fresh25, 26));
            items.add(createColorResource("bg_fresh27", R.color.collage_bg_fresh27, 27));
            items.add(createColorResource("bg_fresh28", R.color.collage_bg_fresh28, 28));
            items.add(createColorResource("bg_fresh29", R.color.collage_bg_fresh29, 29));
        } else if (pType == 1) {
            // White and black get index 2 and 3, so they are labelled C1 and C2, the same labels
            // the first two pType 0 colors get.
            items.add(createColorResource("bg_fresh0", R.color.white, 2));
            items.add(createColorResource("bg_fresh30", R.color.black, 3));
            // Index -1 makes this entry's label "Color" instead of a P number. Its icon and full
            // image use the same file.
            items.add(createBackgroundResource("basic_color", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/color_icon.png", "sl_square_bg" + "/color_icon.png", -1));
            // All 29 image entries share the name basic_01, and their index runs from 0 to 28 in
            // list order, giving labels P1 through P29. Together with the two colors and the Color
            // entry, pType 1 yields 32 entries.
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/basic/basic_61_i.png", "sl_square_bg" + "/basic/basic_61.jpg", 0));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/basic/basic_62_i.png", "sl_square_bg" + "/basic/basic_62.jpg", 1));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/basic/basic_7_i.png", "sl_square_bg" + "/basic/basic_7.jpg", 2));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/basic/basic_70_i.png", "sl_square_bg" + "/basic/basic_70.jpg", 3));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/basic/basic_71_i.png", "sl_square_bg" + "/basic/basic_71.jpg", 4));


            // The index keeps counting across the blank-line groups, so labels stay continuous:
            // this entry is P6. The scale type is set per entry, so groups may mix TITLE and
            // SCALE.
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/basic/basic_16_i.png", "sl_square_bg" + "/basic/basic_16.jpg", 5));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/basic/basic_33_i.png", "sl_square_bg" + "/basic/basic_33.jpg", 6));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/basic/basic_32_i.png", "sl_square_bg" + "/basic/basic_32.jpg", 7));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/basic/basic_50_i.png", "sl_square_bg" + "/basic/basic_50.jpg", 8));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/basic/basic_51_i.png", "sl_square_bg" + "/basic/basic_51.jpg", 9));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/basic/basic_52_i.png", "sl_square_bg" + "/basic/basic_52.jpg", 10));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/basic/basic_53_i.png", "sl_square_bg" + "/basic/basic_53.jpg", 11));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.TITLE, "sl_square_bg" + "/basic/basic_60_i.png", "sl_square_bg" + "/basic/basic_60.jpg", 12));


            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/basic/basic_20_i.png", "sl_square_bg" + "/basic/basic_20.jpg", 13));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/basic/basic_21_i.png", "sl_square_bg" + "/basic/basic_21.jpg", 14));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/basic/basic_22_i.png", "sl_square_bg" + "/basic/basic_22.jpg", 15));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/basic/basic_23_i.png", "sl_square_bg" + "/basic/basic_23.jpg", 16));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/basic/basic_24_i.png", "sl_square_bg" + "/basic/basic_24.jpg", 17));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/basic/basic_25_i.png", "sl_square_bg" + "/basic/basic_25.jpg", 18));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/basic/basic_26_i.png", "sl_square_bg" + "/basic/basic_26.jpg", 19));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/basic/basic_31_i.png", "sl_square_bg" + "/basic/basic_31.jpg", 20));


            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/basic/basic_40_i.png", "sl_square_bg" + "/basic/basic_40.jpg", 21));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/basic/basic_41_i.png", "sl_square_bg" + "/basic/basic_41.jpg", 22));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/basic/basic_42_i.png", "sl_square_bg" + "/basic/basic_42.jpg", 23));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/basic/basic_43_i.png", "sl_square_bg" + "/basic/basic_43.jpg", 24));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/basic/basic_44_i.png", "sl_square_bg" + "/basic/basic_44.jpg", 25));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/basic/basic_45_i.png", "sl_square_bg" + "/basic/basic_45.jpg", 26));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/basic/basic_46_i.png", "sl_square_bg" + "/basic/basic_46.jpg", 27));
            items.add(createBackgroundResource("basic_01", ResourceItem.ScaleType.SCALE, "sl_square_bg" + "/basic/basic_30_i.png", "sl_square_bg" + "/basic/basic_30.jpg", 28));
        }
     }

    // index -1 marks the color picker entry, labelled "Color" instead of "P<n>"
    protected BackgroundImageItem createBackgroundResource(String name, ResourceItem.ScaleType scaleType, String iconfilename, String imagePath, int index) {
        // Both the icon and the full image are marked with IconType.ASSERT, so the two path
        // strings are read as that kind of source, not as resource ids.
        BackgroundImageItem backgroundAssetItem = new BackgroundImageItem();
        backgroundAssetItem.setContext(context);
        backgroundAssetItem.setName(name);
        backgroundAssetItem.setIconFileName(iconfilename);
        backgroundAssetItem.setIconType(ResourceItem2.IconType.ASSERT);
        backgroundAssetItem.setImageFileName(imagePath);
        backgroundAssetItem.setImageType(ResourceItem2.IconType.ASSERT);
        backgroundAssetItem.setScaleType(scaleType);
        // Only -1 is special. Any other value, including negatives below -1, gets "P" plus index +
        // 1; for example index 0 gives P1 and index 28 gives P29.
        if (index == -1) {
            backgroundAssetItem.setShowText("Color");
        } else {
            backgroundAssetItem.setShowText("P" + (index + 1));
        }
        backgroundAssetItem.setIsShowText(true);
        backgroundAssetItem.setTextColor(Color.WHITE);
        // The label background color is looked up from the context's resources while the item is
        // created. That is why the context must already be set when the constructor calls this
        // method.
        backgroundAssetItem.setTextBgColor(context.getResources().getColor(R.color.collage_new_text_bg_color));
        return backgroundAssetItem;
    }

    /**
     * The color argument is a color resource id, stored with setColorId, not an ARGB value. The
     * label is "C" plus index - 1, so an index of 2 gives C1 and an index of 29 gives C28. The
     * white text on the shared label background matches createBackgroundResource.
     */
    protected ColorResource createColorResource(String name, int color, int index) {
        ColorResource colorResource = new ColorResource();
        colorResource.setContext(context);
        colorResource.setName(name);
        colorResource.setColorId(color);
        colorResource.setShowText("C" + (index - 1));
        colorResource.setIsShowText(true);
        colorResource.setTextColor(Color.WHITE);
        colorResource.setTextBgColor(context.getResources().getColor(R.color.collage_new_text_bg_color));
        return colorResource;
    }

    @Override
    public int getCount() {
        // Equals the number of entries the constructor added: 28 for pType 0, 32 for pType 1 and 0
        // for any other value.
        return items.size();
    }

    @Override
    public ResourceItem2 getItem( int index ) {
        // There is no bounds check. An index outside 0 to getCount() - 1 throws
        // IndexOutOfBoundsException from the list, so callers should stay within getCount.
        return items.get( index );
    }

}
