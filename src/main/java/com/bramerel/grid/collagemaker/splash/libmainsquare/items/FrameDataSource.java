/*
 * Builds four border templates once, in the constructor, and serves them by index through the
 * ResourceProvider methods. Each template names its icon and pieces as asset paths and uses one
 * margin value for all four sides.
 */
package com.bramerel.grid.collagemaker.splash.libmainsquare.items;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.libmainsquare.layout.collage.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed list of photo border frames. Item 0, "b00", means no border; every other item names the
 * eight frame pieces under sl_square_border/<name>/ and its margins on the 2048 px canvas.
 */
public class FrameDataSource implements ResourceProvider {
    /**
     * Filled only by the constructor, so getCount returns 4 and valid indexes run 0 to 3; getItem
     * throws for any other index.
     */
    private final List<CollageTemplate> items = new ArrayList<>();
    private final Context context;

    public FrameDataSource(Context context) {
        this.context = context;
        // List order is the display order; the margins grow 0, 48, 80, 120.
        items.add(createFrame("b00", 0));
        items.add(createFrame("b01", 48));
        items.add(createFrame("b02", 80));
        items.add(createFrame("b03", 120));
    }

    /**
     * Example: createFrame("b01", 48) gives icon sl_square_border/b01/icon.png, the top-left
     * corner piece sl_square_border/b01/l-t.png, and 48 on each side.
     */
    protected CollageTemplate createFrame(String name, int margin) {
        CollageTemplate template = new CollageTemplate(context);
        template.setContext(context);
        template.setName(name);
        String dir = "sl_square_border/" + name + "/";
        template.setIconFileName(dir + "icon.png");
        template.setIconType(IconType.ASSERT);
        // With a zero margin the eight piece paths are left unset and only the icon is named.
        if (margin > 0) {
            template.setLeftEdgePath(dir + "l.png");
            template.setRightEdgePath(dir + "r.png");
            template.setTopEdgePath(dir + "t.png");
            template.setBottomEdgePath(dir + "b.png");
            template.setTopLeftPath(dir + "l-t.png");
            template.setBottomLeftPath(dir + "l-b.png");
            template.setTopRightPath(dir + "r-t.png");
            template.setBottomRightPath(dir + "r-b.png");
        }
        template.setLeft(margin);
        template.setTop(margin);
        template.setRight(margin);
        template.setBottom(margin);
        return template;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ResourceItem2 getItem(int index) {
        return items.get(index);
    }
}
