/*
 * Builds a fixed, in-memory catalogue of border styles and serves it through the ResourceProvider
 * count-and-index interface. The constructor fills the list once by calling initBorders, which
 * makes one FrameResource per style through the createBorder overloads; after that, getCount and
 * getItem only read the list. Each style is described by an icon path plus eight image paths for
 * its four edges and four corners, all under an sl_border folder, and every entry gets the NINE
 * layout type. A shared instance is kept in a static field and handed out by getInstance.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.border;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource.FrameResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class BorderProvider implements ResourceProvider{

    /**
     * Held for the life of the provider and passed to every FrameResource that createBorder
     * builds, both through the FrameResource constructor and through setContext.
     */
    private Context context;
    /**
     * Entries in display order: index 0 is the ori entry and indices 1 to 20 are sl_border1 to
     * sl_border20, so the list holds 21 items once the constructor returns.
     */
    private List<FrameResource> borders;

    /**
     * Set by the first getInstance call and never reset in this class, so it lives as long as the
     * class stays loaded.
     */
    private static BorderProvider instance;

    public static BorderProvider getInstance(Context context){
        // Only the first call builds the provider; later calls return the cached one and ignore
        // their context argument, so the catalogue stays bound to the first context supplied.
        if(instance == null){
            instance = new BorderProvider(context);
        }

        return instance;
    }

    /**
     * Being public, this can also create providers apart from the shared instance; each one builds
     * its own full list of 21 entries.
     */
    public BorderProvider(Context context){
        this.context = context;
        this.context = context;

        // The list must exist before initBorders runs, because initBorders appends to it.
        borders = new ArrayList<FrameResource>();
        initBorders();
    }

    @Override
    public int getCount() {
        // 21 after construction.
        return borders.size();
    }

    @Override
    public ResourceItem2 getItem(int position) {
        // Returns the stored FrameResource itself, so changes a caller makes to it are seen by
        // later callers of the same position. A position outside 0 to getCount() - 1 makes
        // ArrayList.get throw IndexOutOfBoundsException.
        return borders.get(position);
    }

    /**
     * The order of the add calls fixes each style's index, so inserting or reordering entries
     * shifts the positions that getItem returns.
     */
    private void initBorders(){
        //第一项 ori 只有图标，没有边框图片
        FrameResource bean = createBorder("ori", "sl_border/sl_border00/icon.png", null, null, null, null, null, null, null, null);
        // ori passes null for all eight piece paths and goes through the shorter overload, so its
        // enabled flag is false.
        borders.add(bean);

        // Worked example for n = 1: the name is sl_border1, the icon path is
        // sl_border/sl_border1/icon.png and the left edge path is sl_border/sl_border1/l.png;
        // every later entry follows the same pattern with its own number.
        String sl_border1 = "sl_border" + String.valueOf(1);
        bean = createBorder(sl_border1, "sl_border/" + sl_border1 + "/icon.png", "sl_border/" + sl_border1 + "/l.png",
                "sl_border/" + sl_border1 + "/r.png", "sl_border/" + sl_border1 + "/t.png","sl_border/" + sl_border1 + "/b.png",
                "sl_border/" + sl_border1 + "/l-t.png", "sl_border/" + sl_border1 + "/l-b.png","sl_border/" + sl_border1 + "/r-t.png", "sl_border/" + sl_border1 + "/r-b.png");
        // Each add appends, so this entry lands at index 1, right after ori.
        borders.add(bean);


        String sl_border2 = "sl_border" + String.valueOf(2);
        bean = createBorder(sl_border2, "sl_border/" + sl_border2 + "/icon.png", "sl_border/" + sl_border2 + "/l.png",
                "sl_border/" + sl_border2 + "/r.png", "sl_border/" + sl_border2 + "/t.png","sl_border/" + sl_border2 + "/b.png",
                "sl_border/" + sl_border2 + "/l-t.png", "sl_border/" + sl_border2 + "/l-b.png","sl_border/" + sl_border2 + "/r-t.png", "sl_border/" + sl_border2 + "/r-b.png");
        borders.add(bean);

        String sl_border3 = "sl_border" + String.valueOf(3);
        bean = createBorder(sl_border3, "sl_border/" + sl_border3 + "/icon.png", "sl_border/" + sl_border3 + "/l.png",
                "sl_border/" + sl_border3 + "/r.png", "sl_border/" + sl_border3 + "/t.png","sl_border/" + sl_border3 + "/b.png",
                "sl_border/" + sl_border3 + "/l-t.png", "sl_border/" + sl_border3 + "/l-b.png","sl_border/" + sl_border3 + "/r-t.png", "sl_border/" + sl_border3 + "/r-b.png");
        borders.add(bean);

        String sl_border4 = "sl_border" + String.valueOf(4);
        bean = createBorder(sl_border4, "sl_border/" + sl_border4 + "/icon.png", "sl_border/" + sl_border4 + "/l.png",
                "sl_border/" + sl_border4 + "/r.png", "sl_border/" + sl_border4 + "/t.png","sl_border/" + sl_border4 + "/b.png",
                "sl_border/" + sl_border4 + "/l-t.png", "sl_border/" + sl_border4 + "/l-b.png","sl_border/" + sl_border4 + "/r-t.png", "sl_border/" + sl_border4 + "/r-b.png");
        borders.add(bean);

        String sl_border5 = "sl_border" + String.valueOf(5);
        // Entries 5 through 8 add a trailing true, which reaches setEnabled as the upgrade
        // argument; every other entry omits it and gets false.
        bean = createBorder(sl_border5, "sl_border/" + sl_border5 + "/icon.png", "sl_border/" + sl_border5 + "/l.png",
                "sl_border/" + sl_border5 + "/r.png", "sl_border/" + sl_border5 + "/t.png","sl_border/" + sl_border5 + "/b.png",
                "sl_border/" + sl_border5 + "/l-t.png", "sl_border/" + sl_border5 + "/l-b.png","sl_border/" + sl_border5 + "/r-t.png", "sl_border/" + sl_border5 + "/r-b.png", true);
        borders.add(bean);

        String sl_border6 = "sl_border" + String.valueOf(6);
        bean = createBorder(sl_border6, "sl_border/" + sl_border6 + "/icon.png", "sl_border/" + sl_border6 + "/l.png",
                "sl_border/" + sl_border6 + "/r.png", "sl_border/" + sl_border6 + "/t.png","sl_border/" + sl_border6 + "/b.png",
                "sl_border/" + sl_border6 + "/l-t.png", "sl_border/" + sl_border6 + "/l-b.png","sl_border/" + sl_border6 + "/r-t.png", "sl_border/" + sl_border6 + "/r-b.png", true);
        borders.add(bean);

        String sl_border7 = "sl_border" + String.valueOf(7);
        bean = createBorder(sl_border7, "sl_border/" + sl_border7 + "/icon.png", "sl_border/" + sl_border7 + "/l.png",
                "sl_border/" + sl_border7 + "/r.png", "sl_border/" + sl_border7 + "/t.png","sl_border/" + sl_border7 + "/b.png",
                "sl_border/" + sl_border7 + "/l-t.png", "sl_border/" + sl_border7 + "/l-b.png","sl_border/" + sl_border7 + "/r-t.png", "sl_border/" + sl_border7 + "/r-b.png", true);
        borders.add(bean);

        String sl_border8 = "sl_border" + String.valueOf(8);
        bean = createBorder(sl_border8, "sl_border/" + sl_border8 + "/icon.png", "sl_border/" + sl_border8 + "/l.png",
                "sl_border/" + sl_border8 + "/r.png", "sl_border/" + sl_border8 + "/t.png","sl_border/" + sl_border8 + "/b.png",
                "sl_border/" + sl_border8 + "/l-t.png", "sl_border/" + sl_border8 + "/l-b.png","sl_border/" + sl_border8 + "/r-t.png", "sl_border/" + sl_border8 + "/r-b.png", true);
        borders.add(bean);

        String sl_border9 = "sl_border" + String.valueOf(9);
        // From 9 on the trailing argument is dropped again, so these entries go back to false.
        bean = createBorder(sl_border9, "sl_border/" + sl_border9 + "/icon.png", "sl_border/" + sl_border9 + "/l.png",
                "sl_border/" + sl_border9 + "/r.png", "sl_border/" + sl_border9 + "/t.png","sl_border/" + sl_border9 + "/b.png",
                "sl_border/" + sl_border9 + "/l-t.png", "sl_border/" + sl_border9 + "/l-b.png","sl_border/" + sl_border9 + "/r-t.png", "sl_border/" + sl_border9 + "/r-b.png");
        borders.add(bean);

        String sl_border10 = "sl_border" + String.valueOf(10);
        bean = createBorder(sl_border10, "sl_border/" + sl_border10 + "/icon.png", "sl_border/" + sl_border10 + "/l.png",
                "sl_border/" + sl_border10 + "/r.png", "sl_border/" + sl_border10 + "/t.png","sl_border/" + sl_border10 + "/b.png",
                "sl_border/" + sl_border10 + "/l-t.png", "sl_border/" + sl_border10 + "/l-b.png","sl_border/" + sl_border10 + "/r-t.png", "sl_border/" + sl_border10 + "/r-b.png");
        borders.add(bean);

        String sl_border11 = "sl_border" + String.valueOf(11);
        bean = createBorder(sl_border11, "sl_border/" + sl_border11 + "/icon.png", "sl_border/" + sl_border11 + "/l.png",
                "sl_border/" + sl_border11 + "/r.png", "sl_border/" + sl_border11 + "/t.png","sl_border/" + sl_border11 + "/b.png",
                "sl_border/" + sl_border11 + "/l-t.png", "sl_border/" + sl_border11 + "/l-b.png","sl_border/" + sl_border11 + "/r-t.png", "sl_border/" + sl_border11 + "/r-b.png");
        borders.add(bean);

        String sl_border12 = "sl_border" + String.valueOf(12);
        bean = createBorder(sl_border12, "sl_border/" + sl_border12 + "/icon.png", "sl_border/" + sl_border12 + "/l.png",
                "sl_border/" + sl_border12 + "/r.png", "sl_border/" + sl_border12 + "/t.png","sl_border/" + sl_border12 + "/b.png",
                "sl_border/" + sl_border12 + "/l-t.png", "sl_border/" + sl_border12 + "/l-b.png","sl_border/" + sl_border12 + "/r-t.png", "sl_border/" + sl_border12 + "/r-b.png");
        borders.add(bean);

        String sl_border13 = "sl_border" + String.valueOf(13);
        bean = createBorder(sl_border13, "sl_border/" + sl_border13 + "/icon.png", "sl_border/" + sl_border13 + "/l.png",
                "sl_border/" + sl_border13 + "/r.png", "sl_border/" + sl_border13 + "/t.png","sl_border/" + sl_border13 + "/b.png",
                "sl_border/" + sl_border13 + "/l-t.png", "sl_border/" + sl_border13 + "/l-b.png","sl_border/" + sl_border13 + "/r-t.png", "sl_border/" + sl_border13 + "/r-b.png");
        borders.add(bean);

        String sl_border14 = "sl_border" + String.valueOf(14);
        bean = createBorder(sl_border14, "sl_border/" + sl_border14 + "/icon.png", "sl_border/" + sl_border14 + "/l.png",
                "sl_border/" + sl_border14 + "/r.png", "sl_border/" + sl_border14 + "/t.png","sl_border/" + sl_border14 + "/b.png",
                "sl_border/" + sl_border14 + "/l-t.png", "sl_border/" + sl_border14 + "/l-b.png","sl_border/" + sl_border14 + "/r-t.png", "sl_border/" + sl_border14 + "/r-b.png");
        borders.add(bean);

        String sl_border15 = "sl_border" + String.valueOf(15);
        bean = createBorder(sl_border15, "sl_border/" + sl_border15 + "/icon.png", "sl_border/" + sl_border15 + "/l.png",
                "sl_border/" + sl_border15 + "/r.png", "sl_border/" + sl_border15 + "/t.png","sl_border/" + sl_border15 + "/b.png",
                "sl_border/" + sl_border15 + "/l-t.png", "sl_border/" + sl_border15 + "/l-b.png","sl_border/" + sl_border15 + "/r-t.png", "sl_border/" + sl_border15 + "/r-b.png");
        borders.add(bean);

        String sl_border16 = "sl_border" + String.valueOf(16);
        bean = createBorder(sl_border16, "sl_border/" + sl_border16 + "/icon.png", "sl_border/" + sl_border16 + "/l.png",
                "sl_border/" + sl_border16 + "/r.png", "sl_border/" + sl_border16 + "/t.png","sl_border/" + sl_border16 + "/b.png",
                "sl_border/" + sl_border16 + "/l-t.png", "sl_border/" + sl_border16 + "/l-b.png","sl_border/" + sl_border16 + "/r-t.png", "sl_border/" + sl_border16 + "/r-b.png");
        borders.add(bean);

        String sl_border17 = "sl_border" + String.valueOf(17);
        bean = createBorder(sl_border17, "sl_border/" + sl_border17 + "/icon.png", "sl_border/" + sl_border17 + "/l.png",
                "sl_border/" + sl_border17 + "/r.png", "sl_border/" + sl_border17 + "/t.png","sl_border/" + sl_border17 + "/b.png",
                "sl_border/" + sl_border17 + "/l-t.png", "sl_border/" + sl_border17 + "/l-b.png","sl_border/" + sl_border17 + "/r-t.png", "sl_border/" + sl_border17 + "/r-b.png");
        borders.add(bean);

        String sl_border18 = "sl_border" + String.valueOf(18);
        bean = createBorder(sl_border18, "sl_border/" + sl_border18 + "/icon.png", "sl_border/" + sl_border18 + "/l.png",
                "sl_border/" + sl_border18 + "/r.png", "sl_border/" + sl_border18 + "/t.png","sl_border/" + sl_border18 + "/b.png",
                "sl_border/" + sl_border18 + "/l-t.png", "sl_border/" + sl_border18 + "/l-b.png","sl_border/" + sl_border18 + "/r-t.png", "sl_border/" + sl_border18 + "/r-b.png");
        borders.add(bean);

        String sl_border19 = "sl_border" + String.valueOf(19);
        bean = createBorder(sl_border19, "sl_border/" + sl_border19 + "/icon.png", "sl_border/" + sl_border19 + "/l.png",
                "sl_border/" + sl_border19 + "/r.png", "sl_border/" + sl_border19 + "/t.png","sl_border/" + sl_border19 + "/b.png",
                "sl_border/" + sl_border19 + "/l-t.png", "sl_border/" + sl_border19 + "/l-b.png","sl_border/" + sl_border19 + "/r-t.png", "sl_border/" + sl_border19 + "/r-b.png");
        borders.add(bean);

        String sl_border20 = "sl_border" + String.valueOf(20);
        bean = createBorder(sl_border20, "sl_border/" + sl_border20 + "/icon.png", "sl_border/" + sl_border20 + "/l.png",
                "sl_border/" + sl_border20 + "/r.png", "sl_border/" + sl_border20 + "/t.png","sl_border/" + sl_border20 + "/b.png",
                "sl_border/" + sl_border20 + "/l-t.png", "sl_border/" + sl_border20 + "/l-b.png","sl_border/" + sl_border20 + "/r-t.png", "sl_border/" + sl_border20 + "/r-b.png");
        // The last entry, sl_border20, ends up at index 20.
        borders.add(bean);

    }

    /**
     * Short form used by every entry except 5 to 8; it forwards all ten strings unchanged and
     * fixes the last argument at false.
     */
    private FrameResource createBorder(String name, String icon,
                                       String left, String right, String top, String bottom,
                                       String leftTop, String leftBottom, String rightTop, String rightBottom){
        return createBorder(name, icon, left, right, top, bottom, leftTop, leftBottom, rightTop, rightBottom, false);
    }

    /**
     * Builds one entry; null piece paths are handed straight to the setters with no checks here,
     * as the ori entry relies on.
     */
    private FrameResource createBorder(String name, String icon,
                                       String left, String right, String top, String bottom,
                                       String leftTop, String leftBottom, String rightTop, String rightBottom, boolean upgrade){
        // A fresh FrameResource is made on each call, so no two list entries share an object.
        FrameResource bean = new FrameResource(context);
        bean.setContext(context);
        bean.setName(name);
        // Icon type ASSERT is set for every entry and paired with the sl_border icon path built in
        // initBorders.
        bean.setIconType(ResourceItem2.IconType.ASSERT);
        bean.setIconFileName(icon);

        bean.setLeftEdgePath(left);
        bean.setRightEdgePath(right);
        bean.setTopEdgePath(top);
        bean.setBottomEdgePath(bottom);
        // Corner arguments are named side-first but the setters are vertical-first: leftTop goes
        // to TopLeft, leftBottom to BottomLeft, rightTop to TopRight and rightBottom to
        // BottomRight. The l-t, l-b, r-t and r-b files follow the argument names, so keep this
        // pairing when adding entries.
        bean.setTopLeftPath(leftTop);
        bean.setBottomLeftPath(leftBottom);
        bean.setTopRightPath(rightTop);
        bean.setBottomRightPath(rightBottom);

        // Every entry, the ori one included, gets the NINE layout type.
        bean.setLayoutType(FrameResource.LayoutType.NINE);
        // The value passed as upgrade is what setEnabled stores, so entries 5 to 8 get
        // setEnabled(true) and the other 17 get false.
        bean.setEnabled(upgrade);

        return bean;
    }
}
