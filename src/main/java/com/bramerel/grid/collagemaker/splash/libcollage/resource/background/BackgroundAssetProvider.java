/*
 * Builds a fixed, in-memory list of background entries whose icon and full image are both asset
 * paths, and serves them by index through the ResourceProvider methods. The constructor picks
 * which groups to load from an integer type code. Groups are appended in a fixed order, so an
 * entry's index depends on which groups were selected. Nothing in this class reloads the list
 * after construction, so getCount and getItem see the list that loadItems built.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.resource.background;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem.ScaleType;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class BackgroundAssetProvider implements ResourceProvider {

    /**
     * Held only so that createItem can hand it to every ResourceItem it builds.
     */
    private Context context;

    /**
     * Initialised at its declaration, so the list already exists when the constructor calls
     * loadItems. The order of entries here is the index order that getItem uses.
     */
    List<ResourceItem> items = new ArrayList<>();

    public BackgroundAssetProvider(Context context, int type) {
        // The context must be stored before loadItems runs, because createItem copies this field
        // into each item; swapping these two lines would leave every item with a null context.
        this.context = context;
        loadItems(type);
    }

    /**
     * Every item gets the same icon type and image type, IconType.ASSERT, so both file names are
     * handled as the same kind of path. Only the name, scale type and the two paths vary from call
     * to call.
     */
    protected ResourceItem createItem(String itemName, ScaleType scaleType, String iconFileName, String imageFileName) {
        ResourceItem item = new ResourceItem();
        item.setContext(context);
        item.setName(itemName);
        item.setIconFileName(iconFileName);
        item.setIconType(IconType.ASSERT);
        item.setImageFileName(imageFileName);
        item.setImageType(IconType.ASSERT);
        item.setScaleType(scaleType);
        return item;
    }

    @Override
    public int getCount() {
        // Depends on the type given to the constructor: 49 for -1 (7+5+5+7+12+7+6), 12 for 0xff04,
        // and 0 for any code that matches no group.
        return items.size();
    }

    @Override
    public ResourceItem2 getItem(int index) {
        // A ResourceItem is returned as a ResourceItem2. An index outside 0 to getCount()-1 makes
        // the list throw IndexOutOfBoundsException.
        return items.get(index);
    }

    ///////////////////////////////////////////////////////////////////////////
    // load items
    ///////////////////////////////////////////////////////////////////////////
    // Each group is loaded for its own type; a type of -1 loads every group.
    private void loadItems(int type) {
        // Clearing first keeps the list to exactly the selected groups, even if this method were
        // run again on the same instance.
        items.clear();
        // The checks are independent ifs, not else-ifs, so -1 passes every group and appends all
        // of them in this order. A code outside 0xff00 to 0xff06 that is not -1 adds nothing.
        if (type == 0xff00 || type == -1) {
            // Entries in this first group pass an empty image file name, so they carry an icon
            // path only. The later groups instead pair an _i.png icon with a .jpg image.
            items.add(createItem("color", ScaleType.TITLE, "bg/total/color.png", ""));
            items.add(createItem("grid", ScaleType.TITLE, "bg/total/grid.png", ""));
            items.add(createItem("dot", ScaleType.TITLE, "bg/total/dot.png", ""));
            items.add(createItem("simple", ScaleType.TITLE, "bg/total/simple.png", ""));
            items.add(createItem("graph", ScaleType.TITLE, "bg/total/graph.png", ""));
            items.add(createItem("line", ScaleType.TITLE, "bg/total/line.png", ""));
            items.add(createItem("texture", ScaleType.TITLE, "bg/total/texture.png", ""));
        }
        if (type == 0xff01 || type == -1) {
            // With type -1 this group follows the seven entries above, so grid_03 sits at index 7;
            // with type 0xff01 alone it sits at index 0.
            items.add(createItem("grid_03", ScaleType.TITLE, "bg/grid/03_i.png", "bg/grid/03.jpg"));
            items.add(createItem("grid_04", ScaleType.TITLE, "bg/grid/04_i.png", "bg/grid/04.jpg"));
            items.add(createItem("grid_21", ScaleType.TITLE, "bg/grid/21_i.png", "bg/grid/21.jpg"));
            items.add(createItem("grid_51", ScaleType.TITLE, "bg/grid/51_i.png", "bg/grid/51.jpg"));
            items.add(createItem("grid_54", ScaleType.TITLE, "bg/grid/54_i.png", "bg/grid/54.jpg"));
        }
        if (type == 0xff02 || type == -1) {
            items.add(createItem("dot_14", ScaleType.TITLE, "bg/dot/14_i.png", "bg/dot/14.jpg"));
            items.add(createItem("dot_15", ScaleType.TITLE, "bg/dot/15_i.png", "bg/dot/15.jpg"));
            items.add(createItem("dot_40", ScaleType.TITLE, "bg/dot/40_i.png", "bg/dot/40.jpg"));
            items.add(createItem("dot_53", ScaleType.TITLE, "bg/dot/53_i.png", "bg/dot/53.jpg"));
            items.add(createItem("dot_57", ScaleType.TITLE, "bg/dot/57_i.png", "bg/dot/57.jpg"));
        }
        if (type == 0xff03 || type == -1) {
            items.add(createItem("simple_04", ScaleType.TITLE, "bg/simple/04_i.png", "bg/simple/04.jpg"));
            items.add(createItem("simple_07", ScaleType.TITLE, "bg/simple/07_i.png", "bg/simple/07.jpg"));
            items.add(createItem("simple_08", ScaleType.TITLE, "bg/simple/08_i.png", "bg/simple/08.jpg"));
            items.add(createItem("simple_11", ScaleType.TITLE, "bg/simple/11_i.png", "bg/simple/11.jpg"));
            items.add(createItem("simple_12", ScaleType.TITLE, "bg/simple/12_i.png", "bg/simple/12.jpg"));
            items.add(createItem("simple_13", ScaleType.TITLE, "bg/simple/13_i.png", "bg/simple/13.jpg"));
            items.add(createItem("simple_14", ScaleType.TITLE, "bg/simple/14_i.png", "bg/simple/14.jpg"));
        }
        // This is the largest group, with twelve entries. With type -1, graph_01 lands at index
        // 24, after 7+5+5+7 earlier entries.
        if (type == 0xff04 || type == -1) {
            items.add(createItem("graph_01", ScaleType.TITLE, "bg/graph/01_i.png", "bg/graph/01.jpg"));
            items.add(createItem("graph_12", ScaleType.TITLE, "bg/graph/12_i.png", "bg/graph/12.jpg"));
            items.add(createItem("graph_19", ScaleType.TITLE, "bg/graph/19_i.png", "bg/graph/19.jpg"));
            items.add(createItem("graph_54", ScaleType.TITLE, "bg/graph/54_i.png", "bg/graph/54.jpg"));
            items.add(createItem("graph_55", ScaleType.TITLE, "bg/graph/55_i.png", "bg/graph/55.jpg"));
            items.add(createItem("graph_56", ScaleType.TITLE, "bg/graph/56_i.png", "bg/graph/56.jpg"));
            items.add(createItem("graph_57", ScaleType.TITLE, "bg/graph/57_i.png", "bg/graph/57.jpg"));
            items.add(createItem("graph_59", ScaleType.TITLE, "bg/graph/59_i.png", "bg/graph/59.jpg"));
            items.add(createItem("graph_60", ScaleType.TITLE, "bg/graph/60_i.png", "bg/graph/60.jpg"));
            items.add(createItem("graph_62", ScaleType.TITLE, "bg/graph/62_i.png", "bg/graph/62.jpg"));
            items.add(createItem("graph_66", ScaleType.TITLE, "bg/graph/66_i.png", "bg/graph/66.jpg"));
            items.add(createItem("graph_75", ScaleType.TITLE, "bg/graph/75_i.png", "bg/graph/75.jpg"));
        }
        if (type == 0xff05 || type == -1) {
            items.add(createItem("line_06", ScaleType.TITLE, "bg/line/06_i.png", "bg/line/06.jpg"));
            items.add(createItem("line_07", ScaleType.TITLE, "bg/line/07_i.png", "bg/line/07.jpg"));
            items.add(createItem("line_10", ScaleType.TITLE, "bg/line/10_i.png", "bg/line/10.jpg"));
            items.add(createItem("line_13", ScaleType.TITLE, "bg/line/13_i.png", "bg/line/13.jpg"));
            items.add(createItem("line_15", ScaleType.TITLE, "bg/line/15_i.png", "bg/line/15.jpg"));
            items.add(createItem("line_18", ScaleType.TITLE, "bg/line/18_i.png", "bg/line/18.jpg"));
            items.add(createItem("line_20", ScaleType.TITLE, "bg/line/20_i.png", "bg/line/20.jpg"));
        }
        // This is the last group appended. With type -1 its six entries occupy indices 43 to 48,
        // the end of the list.
        if (type == 0xff06 || type == -1) {
            items.add(createItem("texture_03", ScaleType.TITLE, "bg/texture/03_i.png", "bg/texture/03.jpg"));
            items.add(createItem("texture_09", ScaleType.TITLE, "bg/texture/09_i.png", "bg/texture/09.jpg"));
            items.add(createItem("texture_10", ScaleType.TITLE, "bg/texture/10_i.png", "bg/texture/10.jpg"));
            items.add(createItem("texture_11", ScaleType.TITLE, "bg/texture/11_i.png", "bg/texture/11.jpg"));
            items.add(createItem("texture_13", ScaleType.TITLE, "bg/texture/13_i.png", "bg/texture/13.jpg"));
            items.add(createItem("texture_14", ScaleType.TITLE, "bg/texture/14_i.png", "bg/texture/14.jpg"));
        }
    }
}
