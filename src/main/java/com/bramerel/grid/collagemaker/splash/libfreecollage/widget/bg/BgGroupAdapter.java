/*
 * Supplies the background groups shown in the picker and records how many pages each group needs.
 * The constructor adds three built-in asset groups, then one cached group per downloaded store
 * material. It also rebuilds the static page-count table that getPageCount reads. Because that
 * table is static, each new adapter replaces the counts for every caller.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.widget.bg;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.onlinestore.material.OnlineMaterial;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BgGroupAdapter implements ResourceProvider {
    private List<ResourceItem2> groups = new ArrayList<ResourceItem2>();
    private int mode;
    private Context context;

    /**
     * Pages per group position, seeded with 2, 3 and 2 for the built-in groups, then one entry per
     * material whose content folder could be listed.
     */
    private static List<Integer> pageCounts = new ArrayList<>();


    public static int getPageCount(int position){
        if(pageCounts.size() > position){
            return pageCounts.get(position);
        }
        // Positions beyond the table fall back to two pages.
        return 2;
    }

    public BgGroupAdapter(Context context, int index, List<OnlineMaterial> materials) {
        this.context = context;
        groups.clear();
        pageCounts.clear();
        pageCounts.add(2);
        pageCounts.add(3);
        pageCounts.add(2);
        if (mode == 0) {
            groups.add(createResource(this.context, "gradient", "bg/total/gradient.png", "bg/total/grid.png"));
            groups.add(createResource(this.context, "color", "bg/total/color.png", "bg/total/color.png"));
            groups.add(createResource(this.context, "dot", "bg/total/basic.png", "bg/total/basic.png"));
        }
        if (materials != null) {
            File file;
            float value;
            int pageNum;
            for (OnlineMaterial material : materials) {
                addStoreGroup(material);
                int i = 0;
                file = new File(material.getContentFilePath());
                // File.list returns null when the path is not a readable directory, and such a
                // material then adds no page count.
                String[] picList = file.list();
                if (picList != null) {
                    for (String s : picList) {
                        // Only names made entirely of digits count as pictures, so other files
                        // such as the group icon are skipped.
                        if (isNumeric(s)) {
                            i++;
                        }
                    }

                    // ten pictures per page, rounded up
                    value = (float) i / 10.0f;
                    // Truncating and then bumping when a fraction remained gives the ceiling: 23
                    // pictures gives 2.3, truncated to 2 and raised to 3; 20 gives exactly 2; none
                    // gives 0.
                    pageNum = (int) value;
                    if (value > pageNum) {
                        pageNum++;
                    }

                    pageCounts.add(pageNum);
                }
            }
        }
    }

    /**
     * Scans from the last character backwards; an empty name passes because the loop never runs.
     */
    private boolean isNumeric(String s) {
        for (int i = s.length(); --i >= 0; ) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private void addStoreGroup(OnlineMaterial material) {
        if (material.isContentDownloaded()) {
            BackgroundItem bgItem = createResource(this.context,
                    material.getUniqueName() + "_group_icon",
                    material.getContentFilePath() + "/group_icon.pdata",
                    material.getContentFilePath() + "/group_icon.pdata");
            // Store icons come from the downloaded files, so both types switch away from the asset
            // default that createResource sets.
            bgItem.setImageType(ResourceItem2.IconType.CACHE);
            bgItem.setIconType(ResourceItem2.IconType.CACHE);
            groups.add(bgItem);
        }
    }

    /**
     * Builds an item whose icon and image are both asset paths; the stored context is this
     * adapter's field, not the argument.
     */
    protected BackgroundItem createResource(Context context, String name, String src, String assertFile) {
        BackgroundItem bgItem = new BackgroundItem();
        bgItem.setContext(this.context);
        bgItem.setName(name);
        bgItem.setIconFileName(src);
        bgItem.setIconType(ResourceItem2.IconType.ASSERT);
        bgItem.setImageFileName(assertFile);
        bgItem.setImageType(ResourceItem2.IconType.ASSERT);
        return bgItem;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public ResourceItem2 getItem(int index) {
        return groups.get(index);
    }
}
