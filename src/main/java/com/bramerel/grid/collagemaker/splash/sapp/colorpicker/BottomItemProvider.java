/*
 * Builds the fixed list of bottom-bar items when it is constructed. Every plain entry comes from
 * the static createItem factory, which RatioProvider also uses with its own asset folder. The fit
 * and fill entries are wrapped in one ResourceShapeItem, so they take a single slot in the list
 * and show whichever name is current. getItems hands out the internal list itself, so every caller
 * shares the same item objects.
 */
package com.bramerel.grid.collagemaker.splash.sapp.colorpicker;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sapp.bean.ResourceShapeItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * The square editor's bottom tools in display order; each item's name is the tool key the editor
 * switches on. The layout entry cycles between fitting and filling the square on each tap.
 */
public class BottomItemProvider {
    /**
     * Each key is also the icon's file name, so CROP gets the asset sl_square/bottom/crop.png.
     */
    public static final String CROP = "crop";
    public static final String EDITOR = "editor";
    public static final String LAYOUT_FIT = "fit";
    public static final String LAYOUT_FILL = "fill";
    public static final String BACKGROUND = "bg";
    public static final String BLUR = "blur";
    public static final String MOSAIC = "mosaic";
    public static final String TILE = "tile";
    public static final String SPLASH = "splash";
    public static final String FILTER = "filter";
    public static final String FRAME = "frame";
    public static final String TEXT = "text";
    public static final String CURVE = "curve";
    public static final String BODY = "body";
    public static final String SLIM = "slim";
    public static final String EFFECT = "effect";
    public static final String STICKER = "sticker";
    public static final String BRUSH = "brush";

    private final List<ResourceItem2> items = new ArrayList<>();

    public BottomItemProvider(Context context) {
        items.add(createItem(context, CROP, "Crop"));
        items.add(createItem(context, EDITOR, "Rotate"));
        // Fit is added first, so the grouped entry starts out named "fit", and each next() call
        // flips it to "fill" and back.
        List<ResourceItem2> layouts = new ArrayList<>();
        layouts.add(createItem(context, LAYOUT_FIT, "Fit"));
        layouts.add(createItem(context, LAYOUT_FILL, "Fill"));
        items.add(new ResourceShapeItem(layouts));
        items.add(createItem(context, BACKGROUND, "Background"));
        items.add(createItem(context, BLUR, "Blur"));
        items.add(createItem(context, MOSAIC, "Mosaic"));
        items.add(createItem(context, TILE, "Tile"));
        items.add(createItem(context, SPLASH, "Splash"));
        items.add(createItem(context, FILTER, "Filter"));
        items.add(createItem(context, FRAME, "Frame"));
        items.add(createItem(context, TEXT, "Text"));
        items.add(createItem(context, CURVE, "Curve"));
        // The BODY key is labelled "Shape", but its icon is still looked up as body.png.
        items.add(createItem(context, BODY, "Shape"));
        items.add(createItem(context, SLIM, "Slim"));
        items.add(createItem(context, EFFECT, "Effect"));
        items.add(createItem(context, STICKER, "Sticker"));
        items.add(createItem(context, BRUSH, "Brush"));
    }

    private ResourceItem2 createItem(Context context, String name, String showText) {
        // The folder ends in a slash because createItem joins folder, name and extension with no
        // separator.
        return createItem(context, "sl_square/bottom/", name, showText);
    }

    /** A labelled item whose icon is the asset iconFolder + name + ".png". */
    static ResourceItem2 createItem(Context context, String iconFolder, String name, String showText) {
        ResourceItem2 item = new ResourceItem2();
        item.setContext(context);
        item.setName(name);
        item.setIconFileName(iconFolder + name + ".png");
        // The icon type is set to the asset kind to match the asset path given just above.
        item.setIconType(ResourceItem2.IconType.ASSERT);
        item.setShowText(showText);
        item.setIsShowText(true);
        return item;
    }

    /**
     * This is the live list, not a copy.
     */
    public List<ResourceItem2> getItems() {
        return items;
    }
}
