/*
 * Builds an in-memory list of nine-piece border resources from asset folders and serves them by
 * position. The constructor fills the list once: position 0 is a plain "ori" entry with only an
 * icon, and positions 1 through res follow the folder pattern sl_border/sl_border{i}/. Both
 * getItem and getBorder read the same list, so a position outside 0 to getCount() - 1 throws
 * IndexOutOfBoundsException.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.border.provider;

import android.content.Context;
import android.util.Log;

import com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource.FrameResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class BorderProvider implements ResourceProvider{
    private List<FrameResource> borders = new ArrayList<>();
    private Context context;

    private FrameResource.LayoutType type = FrameResource.LayoutType.IMAGE;

    public BorderProvider(Context context, int res) {
        this.context = context;
        this.type = FrameResource.LayoutType.NINE;
        fillBorders(res);
    }

    @Override
    public int getCount() {
        return borders.size();
    }

    @Override
    public ResourceItem2 getItem(int position) {
        return borders.get(position);
    }

    public ResourceItem2 getBorder(int position) {
        Log.i("dana", "jokefun");
        return  borders.get(position);
    }

    private void fillBorders(int num) {
        if (borders.size() > 0)
            borders.clear();

        FrameResource defaultBorder = createBorder("ori", "sl_border/sl_border00/icon.png", null, null, null, null, null, null, null, null);
        borders.add(defaultBorder);
        // With num 3 the list holds four entries, ori, sl_border1, sl_border2 and sl_border3; a
        // num of zero or less leaves only ori.
        for (int i = 1; i <= num; i++) {
            String name = "sl_border" + String.valueOf(i);
            // Each numbered border expects eight images, l, r, t and b for edges and l-t, l-b, r-t
            // and r-b for corners; for example sl_border/sl_border2/l-t.png is border 2's top-left
            // corner.
            FrameResource newBorder = createBorder(name, "sl_border/" + name + "/icon.png",
                    "sl_border/" + name + "/l.png", "sl_border/" + name + "/r.png", "sl_border/" + name + "/t.png", "sl_border/" + name + "/b.png",
                    "sl_border/" + name + "/l-t.png", "sl_border/" + name + "/l-b.png",
                    "sl_border/" + name + "/r-t.png", "sl_border/" + name + "/r-b.png");
            // Only borders 1, 2, 4, 5 and 6 get a margin of 20; the rest keep whatever margin
            // FrameResource starts with.
            if (i == 1 || i == 2 || i == 4 || i == 5 || i == 6)
                newBorder.setMargin(20);
            borders.add(newBorder);
        }
    }

    private FrameResource createBorder(String name, String iconFileName, String Ldrawable,
                                            String Rdrawable, String Tdrawable, String Bdrawable,
                                            String LTdrawable, String LBdrawable,
                                            String RTdrawable, String RBdrawable) {
        FrameResource border = new FrameResource();
        border.setContext(context);
        border.setName(name);
        border.setIconType(ResourceItem2.IconType.ASSERT);
        border.setIconFileName(iconFileName);
        border.setLeftEdgePath(Ldrawable);
        border.setRightEdgePath(Rdrawable);
        border.setTopEdgePath(Tdrawable);
        border.setBottomEdgePath(Bdrawable);
        border.setTopLeftPath(LTdrawable);
        border.setBottomLeftPath(LBdrawable);
        border.setTopRightPath(RTdrawable);
        border.setBottomRightPath(RBdrawable);
        border.setLayoutType(FrameResource.LayoutType.NINE);
        return border;
    }


}
