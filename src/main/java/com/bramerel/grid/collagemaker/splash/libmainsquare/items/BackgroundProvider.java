/*
 * Builds a fixed catalogue of background choices for a picker: seven solid colours, seven
 * two-colour gradients and ten asset images, each stored as a ResourceItem2 with a short visible
 * label. The constructor fills one list in that order through three factory methods, and each
 * factory needs the stored context. getCount and getItem then serve that list by position, so an
 * item's index is its place in the constructor. Nothing in this class adds or removes items after
 * construction.
 */
package com.bramerel.grid.collagemaker.splash.libmainsquare.items;

import android.content.Context;
import android.graphics.drawable.GradientDrawable.Orientation;

import com.bramerel.grid.collagemaker.splash.libcmsquare.background.GradientBg;
import com.bramerel.grid.collagemaker.splash.photocollage.libsquare.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ColorResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem.ScaleType;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class BackgroundProvider implements ResourceProvider {
    /**
     * Mixed list of colour, gradient and image entries, all held as ResourceItem2; positions 0 to
     * 6 are colours, 7 to 13 gradients and 14 to 23 images.
     */
    List<ResourceItem2> items = new ArrayList<ResourceItem2>();
    private Context context;

    public BackgroundProvider(Context ctx) {
        // The context has to be set before any factory call, because every item receives it and
        // createGradientItem reads resources from it at once; a null ctx therefore fails on the
        // first gradient.
        context = ctx;
        items.clear();
        // Solid colours keep only the colour resource id, and the third argument, P1 to P7, is the
        // label shown with the item.
        items.add(createColorItem("bg_fresh0", R.color.white, "P1"));
        items.add(createColorItem("bg_fresh30", R.color.black, "P2"));
        items.add(createColorItem("bg_fresh1", R.color.bg_fresh1, "P3"));
        items.add(createColorItem("bg_fresh2", R.color.bg_fresh2, "P4"));
        items.add(createColorItem("bg_fresh3", R.color.bg_fresh3, "P5"));
        items.add(createColorItem("bg_fresh7", R.color.bg_fresh7, "P6"));
        items.add(createColorItem("bg_fresh8", R.color.bg_fresh8, "P7"));

        // The first colour argument becomes colors[0] whatever its resource suffix, so gradient3
        // starts from bg_gradient_3_2 and ends at bg_gradient_3_1, while gradient4 runs from 4_1
        // to 4_2; all seven pass gradient type 0.
        items.add(createGradientItem("gradient3", R.color.bg_gradient_3_2, R.color.bg_gradient_3_1, Orientation.TR_BL, 0, "G1"));
        items.add(createGradientItem("gradient4", R.color.bg_gradient_4_1, R.color.bg_gradient_4_2, Orientation.TL_BR, 0, "G2"));
        items.add(createGradientItem("gradient5", R.color.bg_gradient_5_2, R.color.bg_gradient_5_1, Orientation.TOP_BOTTOM, 0, "G3"));
        items.add(createGradientItem("gradient6", R.color.bg_gradient_6_1, R.color.bg_gradient_6_2, Orientation.TOP_BOTTOM, 0, "G4"));
        items.add(createGradientItem("gradient9", R.color.bg_gradient_9_1, R.color.bg_gradient_9_2, Orientation.TL_BR, 0, "G5"));
        items.add(createGradientItem("gradient10", R.color.bg_gradient_10_2, R.color.bg_gradient_10_1, Orientation.TOP_BOTTOM, 0, "G6"));
        items.add(createGradientItem("gradient11", R.color.bg_gradient_11_1, R.color.bg_gradient_11_2, Orientation.TOP_BOTTOM, 0, "G7"));
        // Each image entry pairs a small icon with a full image, e.g. B1 uses bg/icon/icon_1.png
        // and bg/image/img_1.jpg.
        items.add(createImageItem("b1", ScaleType.SCALE, "bg/icon/icon_1.png", "bg/image/img_1.jpg", "B1"));
        items.add(createImageItem("b2", ScaleType.SCALE, "bg/icon/icon_2.png", "bg/image/img_2.jpg", "B2"));
        items.add(createImageItem("b3", ScaleType.SCALE, "bg/icon/icon_3.png", "bg/image/img_3.jpg", "B3"));
        items.add(createImageItem("b4", ScaleType.SCALE, "bg/icon/icon_4.png", "bg/image/img_4.jpg", "B4"));
        items.add(createImageItem("b5", ScaleType.SCALE, "bg/icon/icon_5.png", "bg/image/img_5.jpg", "B5"));
        items.add(createImageItem("b6", ScaleType.SCALE, "bg/icon/icon_6.png", "bg/image/img_6.jpg", "B6"));
        items.add(createImageItem("b7", ScaleType.SCALE, "bg/icon/icon_7.png", "bg/image/img_7.jpg", "B7"));
        items.add(createImageItem("b8", ScaleType.SCALE, "bg/icon/icon_8.png", "bg/image/img_8.jpg", "B8"));
        items.add(createImageItem("b9", ScaleType.SCALE, "bg/icon/icon_9.png", "bg/image/img_9.jpg", "B9"));
        items.add(createImageItem("b10", ScaleType.SCALE, "bg/icon/icon_10.png", "bg/image/img_10.jpg", "B10"));
    }

    /**
     * Marks both the icon and the image as IconType.ASSERT, stores id as the item name and turns
     * on display of showTextTag as the label.
     */
    protected ResourceItem createImageItem(String id, ScaleType mScaleType, String icon, String image, String showTextTag) {
        ResourceItem item = new ResourceItem();
        item.setContext(context);
        item.setName(id);
        item.setIconFileName(icon);
        item.setIconType(IconType.ASSERT);
        item.setImageFileName(image);
        item.setImageType(IconType.ASSERT);
        item.setScaleType(mScaleType);
        item.setShowText(showTextTag);
        item.setIsShowText(true);
        return item;
    }

    /**
     * Keeps the colour as a resource id rather than a resolved colour value, unlike
     * createGradientItem.
     */
    protected ColorResource createColorItem(String name, int color, String showTextTag) {
        ColorResource colorResource = new ColorResource();
        colorResource.setContext(context);
        colorResource.setName(name);
        colorResource.setColorId(color);
        colorResource.setShowText(showTextTag);
        colorResource.setIsShowText(true);
        return colorResource;
    }

    protected GradientBg createGradientItem(String name, int startColor, int endColor, Orientation orientation,
                                            int gradientType, String showTextTag) {
        // Both resource ids are resolved to colour ints here, during construction, so the gradient
        // holds fixed values; an unknown id makes getColor throw at this point.
        int colors[] = new int[]{context.getResources().getColor(startColor),
                context.getResources().getColor(endColor)};
        GradientBg gradientBg = new GradientBg();
        gradientBg.setContext(context);
        gradientBg.setName(name);
        gradientBg.setColors(colors);
        gradientBg.setOrientation(orientation);
        gradientBg.setGradientType(gradientType);
        gradientBg.setShowText(showTextTag);
        gradientBg.setIsShowText(true);
        return gradientBg;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ResourceItem2 getItem(int index) {
        // Valid indexes are 0 to 23; anything else makes ArrayList throw
        // IndexOutOfBoundsException.
        return items.get(index);
    }
}
