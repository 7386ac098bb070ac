/*
 * Builds a single shared instance holding a fixed list of forty background colours, which the
 * colour picker serves by position. getInstance creates that instance from the application context
 * on its first call and returns it afterwards, so context arguments on later calls are ignored.
 * The constructor pairs each entry of colorResIds with a name and wraps the pair in a
 * ColorResource. getCount and getItem then read that list.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.background;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.photocollage.libcommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ColorResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class ColorResourceSource implements ResourceProvider {

    private static ColorResourceSource instance = null;

    /**
     * Keeps the application context rather than the caller's, so the cached instance holds no
     * reference to the calling Activity.
     */
    public static ColorResourceSource getInstance(Context context) {
        if (instance == null) {
            instance = new ColorResourceSource(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Index n here becomes list position n. The constructor reads indices 0 to 39, so the array
     * must keep at least forty entries.
     */
    public Integer[] colorResIds = new Integer[]{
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
            R.color.color_bg_31,
            R.color.color_bg_32,
            R.color.color_bg_33,
            R.color.color_bg_34,
            R.color.color_bg_35,
            R.color.color_bg_36,
            R.color.color_bg_37,
            R.color.color_bg_38,
            R.color.color_bg_39};

    private List<ColorResource> colors;
    private Context context;

    /**
     * Position 0 is named white, position 1 black, and the rest carry their index in the name.
     * Adding a colour needs both a new resource id in colorResIds and a matching add call here.
     */
    public ColorResourceSource(Context context) {
        this.context = context;
        this.colors = new ArrayList<ColorResource>();
        colors.add(createColor("white", colorResIds[0]));
        colors.add(createColor("black", colorResIds[1]));
        colors.add(createColor("colorbg2", colorResIds[2]));
        colors.add(createColor("colorbg3", colorResIds[3]));
        colors.add(createColor("colorbg4", colorResIds[4]));
        colors.add(createColor("colorbg5", colorResIds[5]));
        colors.add(createColor("colorbg6", colorResIds[6]));
        colors.add(createColor("colorbg7", colorResIds[7]));
        colors.add(createColor("colorbg8", colorResIds[8]));
        colors.add(createColor("colorbg9", colorResIds[9]));
        colors.add(createColor("colorbg10", colorResIds[10]));
        colors.add(createColor("colorbg11", colorResIds[11]));
        colors.add(createColor("colorbg12", colorResIds[12]));
        colors.add(createColor("colorbg13", colorResIds[13]));
        colors.add(createColor("colorbg14", colorResIds[14]));
        colors.add(createColor("colorbg15", colorResIds[15]));

        colors.add(createColor("colorbg16", colorResIds[16]));
        colors.add(createColor("colorbg17", colorResIds[17]));
        colors.add(createColor("colorbg18", colorResIds[18]));
        colors.add(createColor("colorbg19", colorResIds[19]));
        colors.add(createColor("colorbg20", colorResIds[20]));
        colors.add(createColor("colorbg21", colorResIds[21]));
        colors.add(createColor("colorbg22", colorResIds[22]));
        colors.add(createColor("colorbg23", colorResIds[23]));
        colors.add(createColor("colorbg24", colorResIds[24]));
        colors.add(createColor("colorbg25", colorResIds[25]));
        colors.add(createColor("colorbg26", colorResIds[26]));
        colors.add(createColor("colorbg27", colorResIds[27]));
        colors.add(createColor("colorbg28", colorResIds[28]));
        colors.add(createColor("colorbg29", colorResIds[29]));
        colors.add(createColor("colorbg30", colorResIds[30]));
        colors.add(createColor("colorbg31", colorResIds[31]));
        colors.add(createColor("colorbg32", colorResIds[32]));
        colors.add(createColor("colorbg33", colorResIds[33]));
        colors.add(createColor("colorbg34", colorResIds[34]));
        colors.add(createColor("colorbg35", colorResIds[35]));
        colors.add(createColor("colorbg36", colorResIds[36]));
        colors.add(createColor("colorbg37", colorResIds[37]));
        colors.add(createColor("colorbg38", colorResIds[38]));
        colors.add(createColor("colorbg39", colorResIds[39]));
    }

    /**
     * The int passed in is a colour resource id, not a colour value.
     */
    protected ColorResource createColor(String name, int color) {
        ColorResource coloritem = new ColorResource();
        coloritem.setContext(context);
        coloritem.setName(name);
        // Stores the color resource id; the ColorResource is given the context to turn it into a color.
        coloritem.setColorId(color);
        return coloritem;
    }

    @Override
    public int getCount() {
        return colors.size();
    }

    /**
     * Returns null instead of throwing for any position outside 0 to count minus 1, such as -1 or
     * 40.
     */
    @Override
    public ResourceItem2 getItem(int position) {
        int count = getCount();
        if (position >= 0 && position < count) {
            return colors.get(position);
        }
        return null;
    }
}
