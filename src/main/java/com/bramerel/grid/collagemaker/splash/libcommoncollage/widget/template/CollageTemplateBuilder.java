/*
 * Builds the catalogue of collage templates, grouped by photo count, and appends them to lists
 * that callers pass in. Hand-coded templates describe each cell as a polygon of Vertex points in a
 * square whose far corner is 3060. The points are either given directly through createCell or
 * createCellAt, or given on a 1024 grid and stretched by createScaledCell. The cells of one
 * template form a list of CollageLayout objects that createItem wraps in a CollageTemplate.
 * Folder-backed templates come from createTemplate or createTemplateAlt, which point at an icon
 * and an info file and attach the context stored at construction. Each add or load method returns
 * an int derived from the starting counter it was given.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template;

import android.content.Context;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.CollageLayout;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.Vertex;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import java.util.ArrayList;
import java.util.List;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem.ScaleType;
import android.graphics.Point;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.ImageSource;



/**
 * Apart from the context, the builder keeps no state between calls. Every add and load method
 * creates new vertex lists, layouts and templates each time it runs and appends them to the list
 * it is given. Calling a method twice therefore appends a second set of separate objects with the
 * same names, rather than returning or replacing the first set.
 */
public class CollageTemplateBuilder {

    /**
     * Assigned only by the constructor and read only by createTemplate and createTemplateAlt,
     * which hand it to each folder-backed template. The add and load methods also receive Context
     * arguments of their own. Only addTemplates passes its argument on, to the CollageLayout
     * constructors that take a mask path, so this field and those arguments reach different
     * objects.
     */
    private Context context;

    /**
     * Only stores the context; no template is created until one of the add or load methods runs.
     */
    public CollageTemplateBuilder(Context context) {
        this.context = context;
    }

    /**
     * Appends twenty-two five-cell templates and returns the starting counter plus 22. Each
     * template is handed the counter value current at its turn, and the counter then steps by one,
     * so with i = 5 the templates receive 5 through 26 and the method returns 27. The plain cells
     * receive startEditWidth then startEditHeitht, in that order, after the constant 10. Through
     * createItem, startEditMargin becomes each template's border width and startEditWidth fills
     * margin, offset and type, except where a call below passes something else.
     */
    public int addTemplates(List<CollageTemplate> collageTemplage, final Context context, int startEditHeitht, int startEditWidth, int startEditMargin, int i) {
        CollageTemplate item;
        List<CollageLayout> group;
        List<Vertex> vertex;
        // maxId is the running counter. It starts at the caller's value, so the first template
        // built here receives exactly i.
        int maxId = i;
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        // g5_1 is a full-width band across the top third (y 0 to 1020) above four equal cells
        // split at x = 1530 and y = 2040. The outer corners (0,0) and (3060,0) come from
        // createCell and get no index pair. Corners that other cells also use come from
        // createCellAt with a pair, but one coordinate can carry different pairs in different
        // cells: (1530,2040) is 1,2 in the middle-left cell and 2,2 in the bottom-left cell.
        vertex.add(createCell(0, 0));
        vertex.add(createCell(3060, 0));
        vertex.add(createCellAt(3060, 1020, 0, 1));
        vertex.add(createCellAt(0, 1020, 0, 1));
        // Corners go in the order top-left, top-right, bottom-right, bottom-left, with y growing
        // downward. Every plain cell in this group passes the constant 10 and the same width and
        // height pair. The vertex variable is pointed at a new ArrayList before the next cell, not
        // cleared, so the list already handed to this layout is left as it is.
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // Second row, left half: x 0 to 1530, y 1020 to 2040. Its top-left point repeats the
        // band's bottom-left corner (0,1020) with the same pair 0,1, and (1530,1020) introduces
        // the pair 1,1 that the right-hand cell of this row reuses.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 1020, 0, 1));
        vertex.add(createCellAt(1530, 1020, 1, 1));
        vertex.add(createCellAt(1530, 2040, 1, 2));
        vertex.add(createCellAt(0, 2040, 0, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        // Second row, right half. Along the divider x = 1530 the first index is 1 in both
        // middle-row cells. The second index follows the row edge: 1 at y = 1020 and 2 at y =
        // 2040, while the outer points on x = 3060 keep 0 as their first index.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(1530, 1020, 1, 1));
        vertex.add(createCellAt(3060, 1020, 0, 1));
        vertex.add(createCellAt(3060, 2040, 0, 2));
        vertex.add(createCellAt(1530, 2040, 1, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // Bottom row, left half. The points on y = 2040 repeat the coordinates of the row above,
        // but (1530,2040) now carries 2,2. The bottom edge's divider point (1530,3060) carries
        // 2,0, and the corner (0,3060) is again a plain createCell without indices.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 2040, 0, 2));
        vertex.add(createCellAt(1530, 2040, 2, 2));
        vertex.add(createCellAt(1530, 3060, 2, 0));
        vertex.add(createCell(0, 3060));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // Bottom row, right half. It closes the grid at (3060,3060) through createCell, so all
        // three outer corners of this template other than (3060,1020) and (3060,2040), which carry
        // pairs, have no index pair.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(1530, 2040, 2, 2));
        vertex.add(createCellAt(3060, 2040, 0, 2));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCellAt(1530, 3060, 2, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // createItem receives startEditMargin in its type slot, which becomes the border width,
        // and startEditWidth in its border slot, which becomes margin, offset and type. The icon
        // path "sl_template/g5_1.png" is stored both as the icon file name and as the template
        // name.
        item = (createItem("g5_1", ResourceItem.ScaleType.TITLE, "sl_template/g5_1.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        // The step follows each add, so the counter always holds the next value not yet handed
        // out; each of the twenty-two templates in this method is followed by exactly one such
        // step.
        maxId++;

        // g5_2 splits the square at x = 1224 into a narrow left column of two cells, split at y =
        // 1530, and a wider right column of three 1020-high cells. Points on x = 1224 carry 1 as
        // their first index. The left column's split carries 1 as its second index, and the right
        // column's cuts at y = 1020 and 2040 carry 2 and 3.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCellAt(1224, 0, 1, 0));
        vertex.add(createCellAt(1224, 1530, 1, 1));
        vertex.add(createCellAt(0, 1530, 0, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // Lower-left cell of g5_2, from y = 1530 to the bottom edge. Its bottom-right corner
        // (1224,3060) carries 1,0, matching the top-right corner (1224,0) of the upper cell in its
        // first index.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 1530, 0, 1));
        vertex.add(createCellAt(1224, 1530, 1, 1));
        vertex.add(createCellAt(1224, 3060, 1, 0));
        vertex.add(createCell(0, 3060));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        // Top cell of the right column, x 1224 to 3060, y 0 to 1020. Its top-left point repeats
        // (1224,0) with 1,0, the same pair the first cell gave it.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(1224, 0, 1, 0));
        vertex.add(createCell(3060, 0));
        vertex.add(createCellAt(3060, 1020, 0, 2));
        vertex.add(createCellAt(1224, 1020, 1, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // Middle cell of the right column, y 1020 to 2040. Both edges reuse their neighbours'
        // coordinates and pairs exactly: 1,2 and 0,2 above, 1,3 and 0,3 below.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(1224, 1020, 1, 2));
        vertex.add(createCellAt(3060, 1020, 0, 2));
        vertex.add(createCellAt(3060, 2040, 0, 3));
        vertex.add(createCellAt(1224, 2040, 1, 3));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // Bottom cell of the right column, closing at (3060,3060) through createCell and at
        // (1224,3060) with the pair 1,0 used by the left column.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(1224, 2040, 1, 3));
        vertex.add(createCellAt(3060, 2040, 0, 3));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCellAt(1224, 3060, 1, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // Same argument routing as g5_1: startEditMargin is the border width, and startEditWidth
        // is the margin, offset and type.
        item = (createItem("g5_2", ResourceItem.ScaleType.TITLE, "sl_template/g5_2.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_n_0 is the first template built with mask images: four 1530 quarter cells plus a
        // smaller centre cell laid over them. path holds the mask asset for each cell in turn and
        // is reassigned before every layout that uses it.
        String path;
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        // Quarter cells here use createCell for every corner, so none of the points in this
        // template carry an index pair.
        vertex.add(createCell(0, 0));
        vertex.add(createCell(1530, 0));
        vertex.add(createCell(1530, 1530));
        vertex.add(createCell(0, 1530));
        path = "sl_template/mask/5/g_5_h/img1.png";
        // The six-argument CollageLayout constructor adds a mask asset path and a Context. The
        // context used here is the method's parameter, which shadows the field of the same name,
        // not the context given to the constructor.
        group.add(new CollageLayout(vertex, 10, startEditWidth,
                startEditHeitht, path, context));

        // The quarters are built top-left, bottom-left, top-right, bottom-right, and their masks
        // are img1, img4, img2, img3 in that order. List position and mask number therefore differ
        // for every quarter except the first, and the centre cell with img5 is last.
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 1530));
        vertex.add(createCell(1530, 1530));
        vertex.add(createCell(1530, 3060));
        vertex.add(createCell(0, 3060));
        path = "sl_template/mask/5/g_5_h/img4.png";
        group.add(new CollageLayout(vertex, 10, startEditWidth,
                startEditHeitht, path, context));


        vertex = new ArrayList<>();
        vertex.add(createCell(1530, 0));
        vertex.add(createCell(3060, 0));
        vertex.add(createCell(3060, 1530));
        vertex.add(createCell(1530, 1530));
        path = "sl_template/mask/5/g_5_h/img2.png";
        group.add(new CollageLayout(vertex, 10, startEditWidth,
                startEditHeitht, path, context));

        vertex = new ArrayList<>();
        vertex.add(createCell(1530, 1530));
        vertex.add(createCell(3060, 1530));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCell(1530, 3060));
        path = "sl_template/mask/5/g_5_h/img3.png";
        group.add(new CollageLayout(vertex, 10, startEditWidth,
                startEditHeitht, path, context));

        // The centre cell spans x 622 to 2437 and y 764 to 2295, a 1815 by 1531 rectangle whose
        // midpoint is (1529.5, 1529.5). It therefore sits over the shared corner of the four
        // quarters and overlaps part of each.
        vertex = new ArrayList<>();
        vertex.add(createCell(622, 764));
        vertex.add(createCell(2437, 764));
        vertex.add(createCell(2437, 2295));
        vertex.add(createCell(622, 2295));
        path = "sl_template/mask/5/g_5_h/img5.png";
        // The centre layout is held in a named variable only so it can be flagged before it joins
        // the list. The same variable is reassigned for the centre cells of g5_n_3 and g5_n_1
        // below.
        CollageLayout focusLayout = (new CollageLayout(vertex,
                10, startEditWidth,
                startEditHeitht, path, context));
        // setSelected(false) is applied to the overlay cell alone, before it is added. The four
        // quarter layouts are added exactly as constructed.
        focusLayout.setSelected(false);

        group.add(focusLayout);

        // g5_n_0 passes 0 in createItem's border slot, so its margin, offset and type are 0 rather
        // than startEditWidth. Its border width still comes from startEditMargin, and its counter
        // value is maxId as for every other template here.
        item = (createItem("g5_n_0", ResourceItem.ScaleType.TITLE, "sl_template/g5_n_0.png", group, startEditMargin, maxId, 0));
        collageTemplage.add(item);
        maxId++;

        // g5_n_3 frames a central square with four trapezoids that fill the outer ring: top,
        // right, bottom and left, each with its outer edge on one side of the 3060 square. The
        // inner corners of the trapezoids sit near 934 and 2123 on each axis.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCell(3060, 0));
        vertex.add(createCell(2123, 935));
        vertex.add(createCell(934, 935));
        // These layouts pass 0 where the other cells pass 10, and give startEditWidth in both size
        // positions, so startEditHeitht does not reach any cell of g5_n_3.
        group.add(new CollageLayout(vertex,
                0, startEditWidth,
                startEditWidth,
                "sl_template/mask/5/g5_n_3/1.png",
                context));

        // Right trapezoid: its outer edge is the whole right side, from (3060,0) to (3060,3060),
        // and its inner edge runs down at x about 2122 to 2123.
        vertex = new ArrayList<>();
        vertex.add(createCell(3060, 0));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCell(2123, 2124));
        vertex.add(createCell(2122, 934));
        group.add(new CollageLayout(vertex,
                0, startEditWidth,
                startEditWidth,
                "sl_template/mask/5/g5_n_3/2.png",
                context));

        // Masks are numbered by position: 1 top, 2 right, 4 bottom and 5 left, with 3 used for the
        // centre square that is added last. The bottom trapezoid is third in the list but uses
        // 4.png.
        vertex = new ArrayList<>();
        vertex.add(createCell(934, 2123));
        vertex.add(createCell(2125, 2123));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCell(0, 3060));
        group.add(new CollageLayout(vertex,
                0, startEditWidth,
                startEditWidth,
                "sl_template/mask/5/g5_n_3/4.png",
                context));


        // Left trapezoid: its outer edge is the whole left side, from (0,0) to (0,3060), and it
        // narrows to an inner edge at x = 937.
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCell(937, 935));
        vertex.add(createCell(937, 2123));
        vertex.add(createCell(0, 3060));
        group.add(new CollageLayout(vertex,
                0, startEditWidth,
                startEditWidth,
                "sl_template/mask/5/g5_n_3/5.png",
                context));


        // The centre square runs from 689 to 2372 on both axes, 1683 units across with its middle
        // at 1530.5. It therefore reaches past the trapezoids' inner corners near 934 and 2123,
        // covering their inner edges.
        vertex = new ArrayList<>();
        vertex.add(createCell(689, 689));
        vertex.add(createCell(2372, 689));
        vertex.add(createCell(2372, 2372));
        vertex.add(createCell(689, 2372));
        // Same 0 and doubled startEditWidth arguments as the trapezoids, with mask 3.png for the
        // centre.
        focusLayout = (new CollageLayout(vertex,
                0, startEditWidth,
                startEditWidth,
                "sl_template/mask/5/g5_n_3/3.png",
                context));
        // As in g5_n_0, only the centre layout is flagged with setSelected(false) before it is
        // added.
        focusLayout.setSelected(false);
        group.add(focusLayout);

        // g5_n_3 returns to startEditWidth in the border slot, so its margin, offset and type
        // follow the width, as in the plain-grid templates.
        item = (createItem("g5_n_3", ResourceItem.ScaleType.TITLE, "sl_template/g5_n_3.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_n_1 repeats g5_n_0's quarter layout with masks from the g_5x folder. Here the
        // top-left, bottom-left, top-right and bottom-right quarters use img2 to img5 in list
        // order, and the centre cell uses the shared mask_circle image.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCell(1530, 0));
        vertex.add(createCell(1530, 1530));
        vertex.add(createCell(0, 1530));
        path = "sl_template/mask/5/g_5x/img2.png";
        // The g_5x cells pass 10 and width then height, like the plain grid cells, rather than
        // g5_n_3's 0 and doubled width.
        group.add(new CollageLayout(vertex, 10, startEditWidth,
                startEditHeitht, path, context));

        vertex = new ArrayList<>();
        vertex.add(createCell(0, 1530));
        vertex.add(createCell(1530, 1530));
        vertex.add(createCell(1530, 3060));
        vertex.add(createCell(0, 3060));
        path = "sl_template/mask/5/g_5x/img3.png";
        group.add(new CollageLayout(vertex, 10, startEditWidth,
                startEditHeitht, path, context));


        vertex = new ArrayList<>();
        vertex.add(createCell(1530, 0));
        vertex.add(createCell(3060, 0));
        vertex.add(createCell(3060, 1530));
        vertex.add(createCell(1530, 1530));
        path = "sl_template/mask/5/g_5x/img4.png";
        group.add(new CollageLayout(vertex, 10, startEditWidth,
                startEditHeitht, path, context));

        vertex = new ArrayList<>();
        vertex.add(createCell(1530, 1530));
        vertex.add(createCell(3060, 1530));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCell(1530, 3060));
        path = "sl_template/mask/5/g_5x/img5.png";
        group.add(new CollageLayout(vertex, 10, startEditWidth,
                startEditHeitht, path, context));


        // The centre square runs 838 to 2222 on both axes, 1384 units across and centred on 1530,
        // so it is smaller than g5_n_0's centre cell and square rather than slightly taller than
        // wide.
        vertex = new ArrayList<>();
        vertex.add(createCell(838, 838));
        vertex.add(createCell(2222, 838));
        vertex.add(createCell(2222, 2222));
        vertex.add(createCell(838, 2222));
        path = "sl_template/mask/mask_circle.png";
        // The path here lies directly under sl_template/mask rather than in a per-template folder.
        // That lets other templates name the same circle mask.
        focusLayout = (new CollageLayout(vertex, 10, startEditWidth,
                startEditHeitht, path, context));
        // Flagged before adding, like the other centre cells.
        focusLayout.setSelected(false);

        group.add(focusLayout);

        // g5_n_1 passes startEditWidth in the border slot like g5_n_3, so of the three mask-based
        // templates only g5_n_0 gets 0 there.
        item = (createItem("g5_n_1", ResourceItem.ScaleType.TITLE, "sl_template/g5_n_1.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_n_2 is given on the 1024 grid: four trapezoids around a centre square.
        // createScaledCell maps 256 to 765 and 768 to 2295 (768 x 3060 / 1024 = 2295), so after
        // scaling the centre square covers 765 to 2295, half of the 3060 side.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        // The top trapezoid scales to (0,0), (3060,0), (2295,765) and (765,765). 1024 lands
        // exactly on 3060, so the scaled cells fill the same square as the createCell templates.
        vertex.add(createScaledCell(0, 0));
        vertex.add(createScaledCell(1024, 0));
        vertex.add(createScaledCell(768, 256));
        vertex.add(createScaledCell(256, 256));
        group.add(new CollageLayout(vertex,
                10, startEditWidth,
                startEditHeitht));

        // Shared corners are created again for each cell. createScaledCell depends only on its
        // arguments, so (256,256) becomes (765,765) in both the top and the left trapezoid, and
        // their shared edge has identical end points.
        vertex = new ArrayList<>();
        vertex.add(createScaledCell(0, 0));
        vertex.add(createScaledCell(256, 256));
        vertex.add(createScaledCell(256, 768));
        vertex.add(createScaledCell(0, 1024));
        group.add(new CollageLayout(vertex,
                10, startEditWidth,
                startEditHeitht));


        // Right trapezoid, from the corner (1024,0) down to (1024,1024) and in to the centre
        // square's right edge at x = 768.
        vertex = new ArrayList<>();
        vertex.add(createScaledCell(1024, 0));
        vertex.add(createScaledCell(1024, 1024));
        vertex.add(createScaledCell(768, 768));
        vertex.add(createScaledCell(768, 256));
        group.add(new CollageLayout(vertex,
                10, startEditWidth,
                startEditHeitht));

        // Bottom trapezoid. It is listed starting from an inner corner, (256,768), rather than
        // from an outer corner.
        vertex = new ArrayList<>();
        vertex.add(createScaledCell(256, 768));
        vertex.add(createScaledCell(768, 768));
        vertex.add(createScaledCell(1024, 1024));
        vertex.add(createScaledCell(0, 1024));
        group.add(new CollageLayout(vertex,
                10, startEditWidth,
                startEditHeitht));


        // The centre square is added last, after the four trapezoids. It is built with the same
        // four-argument constructor and no mask or selection flag.
        vertex = new ArrayList<>();
        vertex.add(createScaledCell(256, 256));
        vertex.add(createScaledCell(768, 256));
        vertex.add(createScaledCell(768, 768));
        vertex.add(createScaledCell(256, 768));
        group.add(new CollageLayout(vertex,
                10, startEditWidth,
                startEditHeitht));

        // Same argument routing as the grid templates: startEditMargin as border width and
        // startEditWidth in the border slot.
        item = (createItem("g5_n_2", ResourceItem.ScaleType.TITLE, "sl_template/g5_n_2.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_10 cuts the width into thirds at 1020 and 2040: a full-height left column, then a
        // middle and a right column each split at y = 1530. Points on x = 1020 carry 1 and points
        // on x = 2040 carry 2 as their first index. The same point (2040,1530) is 2,1 in the
        // middle column and 2,2 in the right column.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCellAt(1020, 0, 1, 0));
        vertex.add(createCellAt(1020, 3060, 1, 0));
        vertex.add(createCell(0, 3060));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // Upper middle cell, x 1020 to 2040 and y 0 to 1530. Its left points repeat the left
        // column's right edge with first index 1.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(1020, 0, 1, 0));
        vertex.add(createCellAt(2040, 0, 2, 0));
        vertex.add(createCellAt(2040, 1530, 2, 1));
        vertex.add(createCellAt(1020, 1530, 1, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(1020, 1530, 1, 1));
        vertex.add(createCellAt(2040, 1530, 2, 1));
        vertex.add(createCellAt(2040, 3060, 2, 0));
        vertex.add(createCellAt(1020, 3060, 1, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // Upper right cell. The split at y = 1530 carries 2 as its second index here, against 1 in
        // the middle column.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(2040, 0, 2, 0));
        vertex.add(createCell(3060, 0));
        vertex.add(createCellAt(3060, 1530, 0, 2));
        vertex.add(createCellAt(2040, 1530, 2, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(2040, 1530, 2, 2));
        vertex.add(createCellAt(3060, 1530, 0, 2));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCellAt(2040, 3060, 2, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // g5_10 receives the counter after the six templates before it, so with i = 5 it gets 11.
        item = (createItem("g5_10", ResourceItem.ScaleType.TITLE, "sl_template/g5_10.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;


        // g5_16 stacks three 1020-high rows: two cells split at x = 1530 in the top and middle
        // rows, and a single full-width cell at the bottom. The divider point (1530,1020) is 1,1
        // in the top cells but 2,1 in the middle ones.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCellAt(1530, 0, 1, 0));
        vertex.add(createCellAt(1530, 1020, 1, 1));
        vertex.add(createCellAt(0, 1020, 0, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(1530, 0, 1, 0));
        vertex.add(createCell(3060, 0));
        vertex.add(createCellAt(3060, 1020, 0, 1));
        vertex.add(createCellAt(1530, 1020, 1, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // Middle row, left half. Its split points use first index 2 on x = 1530, which tells them
        // apart from the top row's first index 1 at the same x.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 1020, 0, 1));
        vertex.add(createCellAt(1530, 1020, 2, 1));
        vertex.add(createCellAt(1530, 2040, 2, 2));
        vertex.add(createCellAt(0, 2040, 0, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(1530, 1020, 2, 1));
        vertex.add(createCellAt(3060, 1020, 0, 1));
        vertex.add(createCellAt(3060, 2040, 0, 2));
        vertex.add(createCellAt(1530, 2040, 2, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // The bottom band spans the whole width from y = 2040. Its lower corners come from
        // createCell, so only the upper corners carry pairs, both 0,2.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 2040, 0, 2));
        vertex.add(createCellAt(3060, 2040, 0, 2));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCell(0, 3060));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // g5_16 uses the same argument routing as the other grid templates in this method.
        item = (createItem("g5_16", ResourceItem.ScaleType.TITLE, "sl_template/g5_16.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_5 puts a 2040 square and a 1020-wide strip across the top two-thirds, and three
        // 1020-wide cells along the bottom third. The bottom dividers at x = 1020 and 2040 carry
        // first indices 2 and 3.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCellAt(2040, 0, 1, 0));
        vertex.add(createCellAt(2040, 2040, 1, 1));
        vertex.add(createCellAt(0, 2040, 0, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(2040, 0, 1, 0));
        vertex.add(createCell(3060, 0));
        vertex.add(createCellAt(3060, 2040, 0, 1));
        vertex.add(createCellAt(2040, 2040, 1, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        // Bottom row, first cell. (1020,2040) carries 2,1 and (1020,3060) carries 2,0, the same
        // first index on both ends of the divider.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 2040, 0, 1));
        vertex.add(createCellAt(1020, 2040, 2, 1));
        vertex.add(createCellAt(1020, 3060, 2, 0));
        vertex.add(createCell(0, 3060));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(1020, 2040, 2, 1));
        vertex.add(createCellAt(2040, 2040, 3, 1));
        vertex.add(createCellAt(2040, 3060, 3, 0));
        vertex.add(createCellAt(1020, 3060, 2, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        vertex = new ArrayList<>();
        vertex.add(createCellAt(2040, 2040, 3, 1));
        vertex.add(createCellAt(3060, 2040, 0, 1));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCellAt(2040, 3060, 3, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // g5_5 is the ninth template, so it receives i + 8.
        item = (createItem("g5_5", ResourceItem.ScaleType.TITLE, "sl_template/g5_5.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_6 gives the left two-thirds to one full-height cell and divides the right strip into
        // four 765-high cells. 765 is a quarter of 3060, and the second index climbs 1, 2, 3 at y
        // = 765, 1530 and 2295.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCellAt(2040, 0, 1, 0));
        vertex.add(createCellAt(2040, 3060, 1, 0));
        vertex.add(createCell(0, 3060));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // Top cell of the right strip. (2040,0) repeats the large cell's top-right corner with the
        // same pair, 1,0.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(2040, 0, 1, 0));
        vertex.add(createCell(3060, 0));
        vertex.add(createCellAt(3060, 765, 0, 1));
        vertex.add(createCellAt(2040, 765, 1, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(2040, 765, 1, 1));
        vertex.add(createCellAt(3060, 765, 0, 1));
        vertex.add(createCellAt(3060, 1530, 0, 2));
        vertex.add(createCellAt(2040, 1530, 1, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        vertex = new ArrayList<>();
        vertex.add(createCellAt(2040, 1530, 1, 2));
        vertex.add(createCellAt(3060, 1530, 0, 2));
        vertex.add(createCellAt(3060, 2295, 0, 3));
        vertex.add(createCellAt(2040, 2295, 1, 3));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(2040, 2295, 1, 3));
        vertex.add(createCellAt(3060, 2295, 0, 3));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCellAt(2040, 3060, 1, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // g5_6 follows the same argument routing as the other grid templates.
        item = (createItem("g5_6", ResourceItem.ScaleType.TITLE, "sl_template/g5_6.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;


        // g5_3 has three 1020-high rows: the top split at x = 1020, the middle whole, and the
        // bottom split at x = 2040. The short cells therefore sit in opposite corners, top-left
        // and bottom-right.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCellAt(1020, 0, 1, 0));
        vertex.add(createCellAt(1020, 1020, 1, 1));
        vertex.add(createCellAt(0, 1020, 0, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(1020, 0, 1, 0));
        vertex.add(createCell(3060, 0));
        vertex.add(createCellAt(3060, 1020, 0, 1));
        vertex.add(createCellAt(1020, 1020, 1, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // The middle band runs the full width from y 1020 to 2040. Its four corners carry 0,1
        // above and 0,2 below, the same pairs as the band edges in the neighbouring rows.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 1020, 0, 1));
        vertex.add(createCellAt(3060, 1020, 0, 1));
        vertex.add(createCellAt(3060, 2040, 0, 2));
        vertex.add(createCellAt(0, 2040, 0, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 2040, 0, 2));
        vertex.add(createCellAt(2040, 2040, 2, 2));
        vertex.add(createCellAt(2040, 3060, 2, 0));
        vertex.add(createCell(0, 3060));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(2040, 2040, 2, 2));
        vertex.add(createCellAt(3060, 2040, 0, 2));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCellAt(2040, 3060, 2, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // g5_3 is the eleventh template in this method, so it receives i + 10.
        item = (createItem("g5_3", ResourceItem.ScaleType.TITLE, "sl_template/g5_3.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_7 has a 2040 square top-left, two stacked cells to its right split at y = 1020, and a
        // bottom row split at x = 1020. The right column's split carries second index 2, and its
        // lower edge goes back to 1.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCellAt(2040, 0, 1, 0));
        vertex.add(createCellAt(2040, 2040, 1, 1));
        vertex.add(createCellAt(0, 2040, 0, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(2040, 0, 1, 0));
        vertex.add(createCell(3060, 0));
        vertex.add(createCellAt(3060, 1020, 0, 2));
        vertex.add(createCellAt(2040, 1020, 1, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // Lower right cell: (3060,2040) carries 0,1, matching the square's bottom edge rather than
        // the 0,2 used at y = 1020.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(2040, 1020, 1, 2));
        vertex.add(createCellAt(3060, 1020, 0, 2));
        vertex.add(createCellAt(3060, 2040, 0, 1));
        vertex.add(createCellAt(2040, 2040, 1, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 2040, 0, 1));
        vertex.add(createCellAt(1020, 2040, 2, 1));
        vertex.add(createCellAt(1020, 3060, 2, 0));
        vertex.add(createCell(0, 3060));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(1020, 2040, 2, 1));
        vertex.add(createCellAt(3060, 2040, 0, 1));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCellAt(1020, 3060, 2, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // g5_7 follows the same argument routing as the other grid templates.
        item = (createItem("g5_7", ResourceItem.ScaleType.TITLE, "sl_template/g5_7.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_15 has a left column split at y = 2040, two top cells split at x = 2040 across the
        // first 1020 rows, and a large cell covering x 1020 to 3060 and y 1020 to 3060.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCellAt(1020, 0, 1, 0));
        vertex.add(createCellAt(1020, 2040, 1, 1));
        vertex.add(createCellAt(0, 2040, 0, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 2040, 0, 1));
        vertex.add(createCellAt(1020, 2040, 1, 1));
        vertex.add(createCellAt(1020, 3060, 1, 0));
        vertex.add(createCell(0, 3060));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        // Top-middle cell. Its left edge repeats the left column's points at x = 1020 with first
        // index 1, and its right edge introduces first index 2.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(1020, 0, 1, 0));
        vertex.add(createCellAt(2040, 0, 2, 0));
        vertex.add(createCellAt(2040, 1020, 2, 2));
        vertex.add(createCellAt(1020, 1020, 1, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(2040, 0, 2, 0));
        vertex.add(createCell(3060, 0));
        vertex.add(createCellAt(3060, 1020, 0, 2));
        vertex.add(createCellAt(2040, 1020, 2, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        // The large cell is listed last. It reuses (1020,1020) as 1,2 and (3060,1020) as 0,2 from
        // the cells above.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(1020, 1020, 1, 2));
        vertex.add(createCellAt(3060, 1020, 0, 2));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCellAt(1020, 3060, 1, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        // g5_15 follows the same argument routing as the other grid templates.
        item = (createItem("g5_15", ResourceItem.ScaleType.TITLE, "sl_template/g5_15.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_25 uses uneven cuts: a top row split at x = 1105 down to y = 1167, then a tall left
        // cell 1891 wide and a right column split at y = 2113.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCellAt(1105, 0, 1, 0));
        vertex.add(createCellAt(1105, 1167, 1, 1));
        vertex.add(createCellAt(0, 1167, 0, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // Outer corners such as (3060,0) come from createCellAt with 0,0 here, not from
        // createCell. Unlike in g5_1, these points do carry an explicit pair.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(1105, 0, 1, 0));
        vertex.add(createCellAt(3060, 0, 0, 0));
        vertex.add(createCellAt(3060, 1167, 0, 1));
        vertex.add(createCellAt(1105, 1167, 1, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        // The tall lower-left cell, x 0 to 1891 and y 1167 to 3060. Its corner (0,3060) is also
        // given 0,0 explicitly.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 1167, 0, 1));
        vertex.add(createCellAt(1891, 1167, 2, 1));
        vertex.add(createCellAt(1891, 3060, 2, 0));
        vertex.add(createCellAt(0, 3060, 0, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(1891, 1167, 2, 1));
        vertex.add(createCellAt(3060, 1167, 0, 1));
        vertex.add(createCellAt(3060, 2113, 0, 2));
        vertex.add(createCellAt(1891, 2113, 2, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(1891, 2113, 2, 2));
        vertex.add(createCellAt(3060, 2113, 0, 2));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCellAt(1891, 3060, 2, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        // g5_25 follows the same argument routing as the other grid templates.
        item = (createItem("g5_25", ResourceItem.ScaleType.TITLE, "sl_template/g5_25.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_17 has full-width bands above y = 936 and below y = 2081, with the middle band cut
        // into three at x = 1022 and 2055. That gives cell widths of 1022, 1033 and 1005.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCellAt(3060, 0, 0, 0));
        vertex.add(createCellAt(3060, 936, 0, 1));
        vertex.add(createCellAt(0, 936, 0, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // First middle cell. Its points on x = 1022 carry first index 1, and those on x = 2055 in
        // the next cell carry 2.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 936, 0, 1));
        vertex.add(createCellAt(1022, 936, 1, 1));
        vertex.add(createCellAt(1022, 2081, 1, 2));
        vertex.add(createCellAt(0, 2081, 0, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        vertex = new ArrayList<>();
        vertex.add(createCellAt(1022, 936, 1, 1));
        vertex.add(createCellAt(2055, 936, 2, 1));
        vertex.add(createCellAt(2055, 2081, 2, 2));
        vertex.add(createCellAt(1022, 2081, 1, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(2055, 936, 2, 1));
        vertex.add(createCellAt(3060, 936, 0, 1));
        vertex.add(createCellAt(3060, 2081, 0, 2));
        vertex.add(createCellAt(2055, 2081, 2, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 2081, 0, 2));
        vertex.add(createCellAt(3060, 2081, 0, 2));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCellAt(0, 3060, 0, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // g5_17 follows the same argument routing as the other grid templates.
        item = (createItem("g5_17", ResourceItem.ScaleType.TITLE, "sl_template/g5_17.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_18 keeps a straight middle band from y 1020 to 2040 but slants both other dividers.
        // The top divider runs from (1970,0) to (1689,1020) and the bottom one from (1346,2040) to
        // (1053,3060), so four cells are general quadrilaterals rather than rectangles.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCellAt(1970, 0, 1, 0));
        vertex.add(createCellAt(1689, 1020, 1, 1));
        vertex.add(createCellAt(0, 1020, 0, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        vertex = new ArrayList<>();
        vertex.add(createCellAt(1970, 0, 1, 0));
        vertex.add(createCell(3060, 0));
        vertex.add(createCellAt(3060, 1020, 0, 1));
        vertex.add(createCellAt(1689, 1020, 1, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        // Straight full-width middle band. Its corners carry 0,1 above and 0,2 below.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 1020, 0, 1));
        vertex.add(createCellAt(3060, 1020, 0, 1));
        vertex.add(createCellAt(3060, 2040, 0, 2));
        vertex.add(createCellAt(0, 2040, 0, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        // Lower-left cell. The slanted divider's points carry first index 2 at both ends, just as
        // the top divider's points carried 1.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 2040, 0, 2));
        vertex.add(createCellAt(1346, 2040, 2, 2));
        vertex.add(createCellAt(1053, 3060, 2, 0));
        vertex.add(createCell(0, 3060));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        vertex = new ArrayList<>();
        vertex.add(createCellAt(1346, 2040, 2, 2));
        vertex.add(createCellAt(3060, 2040, 0, 2));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCellAt(1053, 3060, 2, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        // g5_18 follows the same argument routing as the other grid templates.
        item = (createItem("g5_18", ResourceItem.ScaleType.TITLE, "sl_template/g5_18.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_19 tilts the horizontal cuts: the top cell's lower edge falls from (0,1169) to
        // (3060,870), and the bottom cell's upper edge rises from (0,1932) to (3060,2230). The
        // middle cells' corners lie on those lines. For x = 986 the top line gives 1169 - 299 x
        // 986 / 3060, about 1072.7, stored as 1073, and the bottom line gives about 2028.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCellAt(3060, 0, 0, 0));
        vertex.add(createCellAt(3060, 870, 0, 1));
        vertex.add(createCellAt(0, 1169, 0, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // Every createCellAt in g5_19 uses 0 as the first index, even at the vertical cuts x = 986
        // and 1998. Only the second index separates the upper edge (1) from the lower one (2).
        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 1169, 0, 1));
        vertex.add(createCellAt(986, 1073, 0, 1));
        vertex.add(createCellAt(986, 2028, 0, 2));
        vertex.add(createCellAt(0, 1932, 0, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        vertex = new ArrayList<>();
        vertex.add(createCellAt(986, 1073, 0, 1));
        vertex.add(createCellAt(1998, 975, 0, 1));
        vertex.add(createCellAt(1998, 2126, 0, 2));
        vertex.add(createCellAt(986, 2028, 0, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        vertex = new ArrayList<>();
        vertex.add(createCellAt(1998, 975, 0, 1));
        vertex.add(createCellAt(3060, 870, 0, 1));
        vertex.add(createCellAt(3060, 2230, 0, 2));
        vertex.add(createCellAt(1998, 2126, 0, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        // The bottom band starts from the tilted edge (0,1932) to (3060,2230) and closes on the
        // bottom side, where (0,3060) carries 0,0 explicitly.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 1932, 0, 2));
        vertex.add(createCellAt(3060, 2230, 0, 2));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCellAt(0, 3060, 0, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        // g5_19 follows the same argument routing as the other grid templates.
        item = (createItem("g5_19", ResourceItem.ScaleType.TITLE, "sl_template/g5_19.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_20 reverses g5_19's slopes: the top edge rises from (0,829) to (3060,1126) and the
        // bottom edge falls from (0,2188) to (3060,1889). The three middle cells are cut at x =
        // 1058 and 2070.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCellAt(3060, 0, 0, 0));
        vertex.add(createCellAt(3060, 1126, 0, 1));
        vertex.add(createCellAt(0, 829, 0, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // As in g5_19, the first index is 0 throughout, and the second index is 1 on the upper
        // tilted edge and 2 on the lower.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 829, 0, 1));
        vertex.add(createCellAt(1058, 933, 0, 1));
        vertex.add(createCellAt(1058, 2084, 0, 2));
        vertex.add(createCellAt(0, 2188, 0, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        vertex = new ArrayList<>();
        vertex.add(createCellAt(1058, 933, 0, 1));
        vertex.add(createCellAt(2070, 1031, 0, 1));
        vertex.add(createCellAt(2070, 1986, 0, 2));
        vertex.add(createCellAt(1058, 2084, 0, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        vertex = new ArrayList<>();
        vertex.add(createCellAt(2070, 1031, 0, 1));
        vertex.add(createCellAt(3060, 1126, 0, 1));
        vertex.add(createCellAt(3060, 1889, 0, 2));
        vertex.add(createCellAt(2070, 1986, 0, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        // The bottom band is bounded above by (0,2188) and (3060,1889), the same two points that
        // end the middle cells' lower edges.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 2188, 0, 2));
        vertex.add(createCellAt(3060, 1889, 0, 2));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCellAt(0, 3060, 0, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        // g5_20 follows the same argument routing as the other grid templates.
        item = (createItem("g5_20", ResourceItem.ScaleType.TITLE, "sl_template/g5_20.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_21 slants the vertical dividers. In the top row they run from x = 869 and 2184 at the
        // top to 1060 and 1992 at y = 1551, and the bottom row has one divider from (1593,1551) to
        // (1324,3060). Points on these dividers carry first index 1, 2 and 3 respectively.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCellAt(869, 0, 1, 0));
        vertex.add(createCellAt(1060, 1551, 1, 1));
        vertex.add(createCellAt(0, 1551, 0, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(869, 0, 1, 0));
        vertex.add(createCellAt(2184, 0, 2, 0));
        vertex.add(createCellAt(1992, 1551, 2, 1));
        vertex.add(createCellAt(1060, 1551, 1, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(2184, 0, 2, 0));
        vertex.add(createCellAt(3060, 0, 0, 0));
        vertex.add(createCellAt(3060, 1551, 0, 1));
        vertex.add(createCellAt(1992, 1551, 2, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // Lower-left cell. Its divider points (1593,1551) and (1324,3060) carry 3,1 and 3,0.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 1551, 0, 1));
        vertex.add(createCellAt(1593, 1551, 3, 1));
        vertex.add(createCellAt(1324, 3060, 3, 0));
        vertex.add(createCellAt(0, 3060, 0, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(1593, 1551, 3, 1));
        vertex.add(createCellAt(3060, 1551, 0, 1));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCellAt(1324, 3060, 3, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // g5_21 follows the same argument routing as the other grid templates.
        item = (createItem("g5_21", ResourceItem.ScaleType.TITLE, "sl_template/g5_21.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_22 is built only with createCell, so none of its points carry an index pair. A centre
        // diamond with corners (1530,694), (2365,1530), (1530,2365) and (694,1530) is surrounded
        // by four cells cut along diagonals.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCell(2224, 0));
        vertex.add(createCell(694, 1530));
        vertex.add(createCell(0, 835));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCell(2224, 0));
        vertex.add(createCell(3060, 0));
        vertex.add(createCell(3060, 2224));
        vertex.add(createCell(1530, 694));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // The diamond is third in the list, between the top-right and bottom-right outer cells.
        // Each of its corners is also a corner of one neighbouring cell.
        vertex = new ArrayList<>();
        vertex.add(createCell(1530, 694));
        vertex.add(createCell(2365, 1530));
        vertex.add(createCell(1530, 2365));
        vertex.add(createCell(694, 1530));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCell(2365, 1530));
        vertex.add(createCell(3060, 2224));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCell(834, 3060));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // The last outer cell runs from (0,835) to (1530,2365), then along the bottom to
        // (834,3060) and back to the corner (0,3060).
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 835));
        vertex.add(createCell(1530, 2365));
        vertex.add(createCell(834, 3060));
        vertex.add(createCell(0, 3060));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // g5_22 follows the same argument routing as the other grid templates.
        item = (createItem("g5_22", ResourceItem.ScaleType.TITLE, "sl_template/g5_22.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_23 is a pinwheel: four cells wind around a centre square from 965 to 2094 on both
        // axes, each taking one corner of the big square. The centre is added third, between the
        // top and the right cells.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCellAt(965, 0, 1, 0));
        vertex.add(createCellAt(965, 2094, 1, 1));
        vertex.add(createCellAt(0, 2094, 0, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(965, 0, 1, 0));
        vertex.add(createCell(3060, 0));
        vertex.add(createCellAt(3060, 965, 0, 2));
        vertex.add(createCellAt(965, 965, 1, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // The centre square's corners carry first index 1 on x = 965 and 2 on x = 2094. Its second
        // index is 2 on the upper edge and 1 on the lower.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(965, 965, 1, 2));
        vertex.add(createCellAt(2094, 965, 2, 2));
        vertex.add(createCellAt(2094, 2094, 2, 1));
        vertex.add(createCellAt(965, 2094, 1, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(2094, 965, 2, 2));
        vertex.add(createCellAt(3060, 965, 0, 2));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCellAt(2094, 3060, 2, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 2094, 0, 1));
        vertex.add(createCellAt(2094, 2094, 2, 1));
        vertex.add(createCellAt(2094, 3060, 2, 0));
        vertex.add(createCell(0, 3060));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // g5_23 follows the same argument routing as the other grid templates.
        item = (createItem("g5_23", ResourceItem.ScaleType.TITLE, "sl_template/g5_23.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_24 uses triangles: three-point lists make the four corner cells around a four-point
        // centre diamond. The diamond's corners are the side midpoints (1530,0), (3060,1530),
        // (1530,3060) and (0,1530).
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCell(1530, 0));
        vertex.add(createCell(0, 1530));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCell(1530, 0));
        vertex.add(createCell(3060, 0));
        vertex.add(createCell(3060, 1530));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // The diamond is third in the list, after the top two triangles and before the bottom two.
        vertex = new ArrayList<>();
        vertex.add(createCell(1530, 0));
        vertex.add(createCell(3060, 1530));
        vertex.add(createCell(1530, 3060));
        vertex.add(createCell(0, 1530));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCell(3060, 1530));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCell(1530, 3060));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCell(0, 1530));
        vertex.add(createCell(1530, 3060));
        vertex.add(createCell(0, 3060));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // g5_24 is the last template in this method and receives i + 21.
        item = (createItem("g5_24", ResourceItem.ScaleType.TITLE, "sl_template/g5_24.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;
        // Returns one past the last counter value handed out, i + 22.
        return maxId;
    }



    /**
     * Appends thirteen six-cell templates: g6_1, the coded templates g6_n_1 and g6_n_2, then the
     * folder templates g6_4 to g6_13. The coded cells pass imageRadius then imageMargin to
     * CollageLayout. createItem gets size as the border width and imageRadius for margin, offset
     * and type. The folder templates get the same two values through createTemplateAlt's offset
     * and border arguments.
     */
    public int addTemplates2(List<CollageTemplate> templates, Context context, int imageMargin, int imageRadius,
                                  int size, int sortOrderStart) {
        // g6_1 is added before the counter is set up and takes no counter value. createTemplateAlt
        // points it at sl_template/6/1/, with its icon at sl_template/6/1/icon.png and its info at
        // sl_template/6/1/TemplateInfo.xml.
        templates.add(createTemplateAlt("g6_1", "sl_template/6/1/", 6, 1, "2", imageRadius, size));

        // orderStart starts two past sortOrderStart. g6_n_1 takes orderStart with a
        // post-increment, and g6_n_2 takes the new value without a further step, so with
        // sortOrderStart = 40 they receive 42 and 43.
        int orderStart = sortOrderStart + 1 + 1;
        // Six polygonal cells per layout
        List<CollageLayout> list3 = new ArrayList<CollageLayout>();

        // g6_n_1 is on the 1024 grid: four corner pentagons leave a centre diamond with tips at
        // (512,150), (874,512), (512,874) and (150,512). After scaling, 150 becomes 448 (448.24
        // plus 0.5, truncated), 874 becomes 2612 (2611.76 plus 0.5), and 512 lands on 1530.
        List<Vertex> list = new ArrayList<Vertex>();
        list.add(createScaledCell(0, 0));
        list.add(createScaledCell(512, 0));
        list.add(createScaledCell(512, 150));
        list.add(createScaledCell(150, 512));
        list.add(createScaledCell(0, 512));
        // Every cell of the two coded six-cell templates is built with the constant 10,
        // imageRadius and imageMargin, in that order.
        list3.add(new CollageLayout(list, 10, imageRadius, imageMargin));

        list = new ArrayList<Vertex>();
        list.add(createScaledCell(512, 0));
        list.add(createScaledCell(1024, 0));
        list.add(createScaledCell(1024, 512));
        list.add(createScaledCell(874, 512));
        list.add(createScaledCell(512, 150));
        list3.add(new CollageLayout(list, 10, imageRadius, imageMargin));

        list = new ArrayList<Vertex>();
        list.add(createScaledCell(0, 512));
        list.add(createScaledCell(150, 512));
        list.add(createScaledCell(512, 874));
        list.add(createScaledCell(512, 1024));
        list.add(createScaledCell(0, 1024));
        list3.add(new CollageLayout(list, 10, imageRadius, imageMargin));

        list = new ArrayList<Vertex>();
        list.add(createScaledCell(874, 512));
        list.add(createScaledCell(1024, 512));
        list.add(createScaledCell(1024, 1024));
        list.add(createScaledCell(512, 1024));
        list.add(createScaledCell(512, 874));
        list3.add(new CollageLayout(list, 10, imageRadius, imageMargin));

        // The diamond is split along x = 512 into a left and a right triangle, which are added
        // after the four pentagons.
        list = new ArrayList<Vertex>();
        list.add(createScaledCell(512, 150));
        list.add(createScaledCell(512, 874));
        list.add(createScaledCell(150, 512));
        list3.add(new CollageLayout(list, 10, imageRadius, imageMargin));

        // Right triangle: (512,150), (874,512), (512,874), sharing its long edge with the left
        // triangle.
        list = new ArrayList<Vertex>();
        list.add(createScaledCell(512, 150));
        list.add(createScaledCell(874, 512));
        list.add(createScaledCell(512, 874));
        list3.add(new CollageLayout(list, 10, imageRadius, imageMargin));
        // The post-increment inside the call gives g6_n_1 orderStart's current value and then
        // raises orderStart by one.
        templates.add(createItem("g6_n_1", ResourceItem.ScaleType.TITLE, "sl_template/g6_n_1.png", list3, size, orderStart++, imageRadius));

        // g6_n_2 repeats g6_n_1's four pentagons point for point but splits the centre diamond
        // along y = 512.
        list3 = new ArrayList<CollageLayout>();

        list = new ArrayList<Vertex>();
        list.add(createScaledCell(0, 0));
        list.add(createScaledCell(512, 0));
        list.add(createScaledCell(512, 150));
        list.add(createScaledCell(150, 512));
        list.add(createScaledCell(0, 512));
        list3.add(new CollageLayout(list, 10, imageRadius, imageMargin));

        list = new ArrayList<Vertex>();
        list.add(createScaledCell(512, 0));
        list.add(createScaledCell(1024, 0));
        list.add(createScaledCell(1024, 512));
        list.add(createScaledCell(874, 512));
        list.add(createScaledCell(512, 150));
        list3.add(new CollageLayout(list, 10, imageRadius, imageMargin));

        list = new ArrayList<Vertex>();
        list.add(createScaledCell(0, 512));
        list.add(createScaledCell(150, 512));
        list.add(createScaledCell(512, 874));
        list.add(createScaledCell(512, 1024));
        list.add(createScaledCell(0, 1024));
        list3.add(new CollageLayout(list, 10, imageRadius, imageMargin));

        list = new ArrayList<Vertex>();
        list.add(createScaledCell(874, 512));
        list.add(createScaledCell(1024, 512));
        list.add(createScaledCell(1024, 1024));
        list.add(createScaledCell(512, 1024));
        list.add(createScaledCell(512, 874));
        list3.add(new CollageLayout(list, 10, imageRadius, imageMargin));

        // Upper triangle: (512,150), (874,512), (150,512). The lower one shares its edge from
        // (150,512) to (874,512).
        list = new ArrayList<Vertex>();
        list.add(createScaledCell(512, 150));
        list.add(createScaledCell(874, 512));
        list.add(createScaledCell(150, 512));
        list3.add(new CollageLayout(list, 10, imageRadius, imageMargin));

        list = new ArrayList<Vertex>();
        list.add(createScaledCell(150, 512));
        list.add(createScaledCell(874, 512));
        list.add(createScaledCell(512, 874));
        list3.add(new CollageLayout(list, 10, imageRadius, imageMargin));
        // orderStart is passed here without a step, and the return below adds 10 to this same
        // value.
        templates.add(createItem("g6_n_2", ResourceItem.ScaleType.TITLE, "sl_template/g6_n_2.png", list3, size, orderStart, imageRadius));

        // The ten folder templates g6_4 to g6_13 are built like g6_1, one folder each under
        // sl_template/6/, and take no counter value.
        templates.add(createTemplateAlt("g6_4", "sl_template/6/4/", 6, 1, "2", imageRadius, size));
        templates.add(createTemplateAlt("g6_5", "sl_template/6/5/", 6, 1, "2", imageRadius, size));
        templates.add(createTemplateAlt("g6_6", "sl_template/6/6/", 6, 1, "2", imageRadius, size));
        templates.add(createTemplateAlt("g6_7", "sl_template/6/7/", 6, 1, "2", imageRadius, size));
        templates.add(createTemplateAlt("g6_8", "sl_template/6/8/", 6, 1, "2", imageRadius, size));
        templates.add(createTemplateAlt("g6_9", "sl_template/6/9/", 6, 1, "2", imageRadius, size));
        templates.add(createTemplateAlt("g6_10", "sl_template/6/10/", 6, 1, "2", imageRadius, size));
        templates.add(createTemplateAlt("g6_11", "sl_template/6/11/", 6, 1, "2", imageRadius, size));
        templates.add(createTemplateAlt("g6_12", "sl_template/6/12/", 6, 1, "2", imageRadius, size));
        templates.add(createTemplateAlt("g6_13", "sl_template/6/13/", 6, 1, "2", imageRadius, size));

        // Returns orderStart + 10, which after the single increment equals sortOrderStart + 13.
        // For 40 the result is 53, one per template appended.
        return orderStart + 10;
    }



    // Adds the 8-cell collage templates to the list and returns the index counter advanced past them.
    public int addTemplates3(List<CollageTemplate> list, Context context, int templatePaddingPix, int templatePadding, int mode, int startIndex) {
        // Every coded template below shares one pattern. Each cell is a four-point polygon wrapped
        // in a CollageLayout with the same 10, templatePadding and templatePaddingPix arguments.
        // Each template's cell list is added through createItem with mode and templatePadding and
        // the current counter value. Each cell's points list must be a new list, because the
        // previous list is already held by the layout built from it.
        List<CollageLayout> layouts = new ArrayList<>();
        List<Vertex> points = new ArrayList<>();
        // g8_13 lays out three columns of 1020: the left and right columns hold three 1020 squares
        // each, and the middle column holds two cells split at y = 1530. The cells are listed
        // column by column, left first.
        points.add(createCell(0, 0));
        points.add(createCell(1020, 0));
        points.add(createCell(1020, 1020));
        points.add(createCell(0, 1020));
        // As in the rest of this method, the layouts get templatePadding before
        // templatePaddingPix.
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(0, 1020));
        points.add(createCell(1020, 1020));
        points.add(createCell(1020, 2040));
        points.add(createCell(0, 2040));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(0, 2040));
        points.add(createCell(1020, 2040));
        points.add(createCell(1020, 3060));
        points.add(createCell(0, 3060));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(1020, 0));
        points.add(createCell(2040, 0));
        points.add(createCell(2040, 1530));
        points.add(createCell(1020, 1530));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(1020, 1530));
        points.add(createCell(2040, 1530));
        points.add(createCell(2040, 3060));
        points.add(createCell(1020, 3060));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(2040, 0));
        points.add(createCell(3060, 0));
        points.add(createCell(3060, 1020));
        points.add(createCell(2040, 1020));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(2040, 1020));
        points.add(createCell(3060, 1020));
        points.add(createCell(3060, 2040));
        points.add(createCell(2040, 2040));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(2040, 2040));
        points.add(createCell(3060, 2040));
        points.add(createCell(3060, 3060));
        points.add(createCell(2040, 3060));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        // g8_13 is handed startIndex itself. mode becomes its border width and templatePadding its
        // margin, offset and type.
        list.add(createItem("g8_13", ScaleType.TITLE, "sl_template/g8_13.png", layouts, mode, startIndex, templatePadding));
        // The first template uses startIndex directly, so the counter starts one past it for the
        // next template.
        int index = startIndex + 1;
        layouts = new ArrayList<>();
        points = new ArrayList<>();
        // g8_n_1 is on the 1024 grid: two columns split by a bent line through (370,0), (430,290),
        // (484,556), (540,823) and (582,1024). The rows are split by slanted lines on each side,
        // giving eight quadrilaterals listed left then right, row by row.
        points.add(createScaledCell(0, 0));
        points.add(createScaledCell(370, 0));
        points.add(createScaledCell(430, 290));
        points.add(createScaledCell(0, 323));
        // Scaled, the first cell's corners become (0,0), (1106,0), (1285,867) and (0,965). For
        // instance 430 x 3060 / 1024 is 1284.96, plus 0.5 truncates to 1285.
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createScaledCell(370, 0));
        points.add(createScaledCell(1024, 0));
        points.add(createScaledCell(1024, 257));
        points.add(createScaledCell(430, 290));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createScaledCell(0, 322));
        points.add(createScaledCell(430, 289));
        points.add(createScaledCell(484, 556));
        points.add(createScaledCell(0, 522));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createScaledCell(430, 289));
        points.add(createScaledCell(1024, 256));
        points.add(createScaledCell(1024, 602));
        points.add(createScaledCell(484, 556));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createScaledCell(0, 522));
        points.add(createScaledCell(484, 556));
        points.add(createScaledCell(540, 823));
        points.add(createScaledCell(0, 854));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createScaledCell(484, 556));
        points.add(createScaledCell(1024, 602));
        points.add(createScaledCell(1024, 786));
        points.add(createScaledCell(540, 823));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createScaledCell(0, 850));
        points.add(createScaledCell(540, 822));
        points.add(createScaledCell(582, 1024));
        points.add(createScaledCell(0, 1024));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createScaledCell(540, 823));
        points.add(createScaledCell(1024, 786));
        points.add(createScaledCell(1024, 1024));
        points.add(createScaledCell(582, 1024));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        // createItem receives index here, not startIndex. Each template must get its own counter
        // value, taken before the increment that follows.
        list.add(createItem("g8_n_1", ScaleType.TITLE, "sl_template/g8_n_1.png", layouts, mode, index, templatePadding));
        index++;
        layouts = new ArrayList<>();
        points = new ArrayList<>();
        // g8_n_2 bends the column divider the other way, from (656,0) through (598,288), (540,558)
        // and (488,816) to (448,1024). It lists the cells in the same left-then-right row order.
        points.add(createScaledCell(0, 0));
        points.add(createScaledCell(656, 0));
        points.add(createScaledCell(598, 288));
        points.add(createScaledCell(0, 256));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createScaledCell(656, 0));
        points.add(createScaledCell(1024, 0));
        points.add(createScaledCell(1024, 316));
        points.add(createScaledCell(598, 288));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createScaledCell(0, 252));
        points.add(createScaledCell(598, 284));
        points.add(createScaledCell(540, 554));
        points.add(createScaledCell(0, 600));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createScaledCell(598, 288));
        points.add(createScaledCell(1024, 316));
        points.add(createScaledCell(1024, 516));
        points.add(createScaledCell(540, 558));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createScaledCell(0, 604));
        points.add(createScaledCell(540, 558));
        points.add(createScaledCell(488, 816));
        points.add(createScaledCell(0, 786));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createScaledCell(540, 558));
        points.add(createScaledCell(1024, 516));
        points.add(createScaledCell(1024, 848));
        points.add(createScaledCell(488, 816));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createScaledCell(0, 786));
        points.add(createScaledCell(488, 816));
        points.add(createScaledCell(448, 1024));
        points.add(createScaledCell(0, 1024));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createScaledCell(488, 818));
        points.add(createScaledCell(1024, 850));
        points.add(createScaledCell(1024, 1026));
        points.add(createScaledCell(448, 1026));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        list.add(createItem("g8_n_2", ScaleType.TITLE, "sl_template/g8_n_2.png", layouts, mode, index, templatePadding));
        index++;
        layouts = new ArrayList<>();
        points = new ArrayList<>();
        // g8_1: a left block 2040 wide with two rows split at y = 1142, a bottom strip of two
        // 1020-wide cells from y = 2295, and a right column of four 765-high cells.
        points.add(createCell(0, 0));
        points.add(createCell(2040, 0));
        points.add(createCell(2040, 1142));
        points.add(createCell(0, 1142));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(0, 1142));
        points.add(createCell(2040, 1142));
        points.add(createCell(2040, 2295));
        points.add(createCell(0, 2295));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(0, 2295));
        points.add(createCell(1020, 2295));
        points.add(createCell(1020, 3060));
        points.add(createCell(0, 3060));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(1020, 2295));
        points.add(createCell(2040, 2295));
        points.add(createCell(2040, 3060));
        points.add(createCell(1020, 3060));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(2040, 0));
        points.add(createCell(3060, 0));
        points.add(createCell(3060, 765));
        points.add(createCell(2040, 765));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(2040, 765));
        points.add(createCell(3060, 765));
        points.add(createCell(3060, 1530));
        points.add(createCell(2040, 1530));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(2040, 1530));
        points.add(createCell(3060, 1530));
        points.add(createCell(3060, 2295));
        points.add(createCell(2040, 2295));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(2040, 2295));
        points.add(createCell(3060, 2295));
        points.add(createCell(3060, 3060));
        points.add(createCell(2040, 3060));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        list.add(createItem("g8_1", ScaleType.TITLE, "sl_template/g8_1.png", layouts, mode, index, templatePadding));
        index++;
        layouts = new ArrayList<>();
        points = new ArrayList<>();
        // g8_2 is two columns split at x = 1530, each cut into four rows of 765. The left column
        // is listed first, top to bottom.
        points.add(createCell(0, 0));
        points.add(createCell(1530, 0));
        points.add(createCell(1530, 765));
        points.add(createCell(0, 765));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(0, 765));
        points.add(createCell(1530, 765));
        points.add(createCell(1530, 1530));
        points.add(createCell(0, 1530));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(0, 1530));
        points.add(createCell(1530, 1530));
        points.add(createCell(1530, 2295));
        points.add(createCell(0, 2295));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(0, 2295));
        points.add(createCell(1530, 2295));
        points.add(createCell(1530, 3060));
        points.add(createCell(0, 3060));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(1530, 0));
        points.add(createCell(3060, 0));
        points.add(createCell(3060, 765));
        points.add(createCell(1530, 765));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(1530, 765));
        points.add(createCell(3060, 765));
        points.add(createCell(3060, 1530));
        points.add(createCell(1530, 1530));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(1530, 1530));
        points.add(createCell(3060, 1530));
        points.add(createCell(3060, 2295));
        points.add(createCell(1530, 2295));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(1530, 2295));
        points.add(createCell(3060, 2295));
        points.add(createCell(3060, 3060));
        points.add(createCell(1530, 3060));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        list.add(createItem("g8_2", ScaleType.TITLE, "sl_template/g8_2.png", layouts, mode, index, templatePadding));
        index++;
        layouts = new ArrayList<>();
        points = new ArrayList<>();
        // g8_3: a 2040 by 1530 cell top-left, a 2 by 2 block of 1020 by 765 cells beneath it, and
        // a right column of one 1530-high cell over two 765-high cells.
        points.add(createCell(0, 0));
        points.add(createCell(2040, 0));
        points.add(createCell(2040, 1530));
        points.add(createCell(0, 1530));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(0, 1530));
        points.add(createCell(1020, 1530));
        points.add(createCell(1020, 2295));
        points.add(createCell(0, 2295));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(1020, 1530));
        points.add(createCell(2040, 1530));
        points.add(createCell(2040, 2295));
        points.add(createCell(1020, 2295));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(0, 2295));
        points.add(createCell(1020, 2295));
        points.add(createCell(1020, 3060));
        points.add(createCell(0, 3060));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(1020, 2295));
        points.add(createCell(2040, 2295));
        points.add(createCell(2040, 3060));
        points.add(createCell(1020, 3060));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(2040, 0));
        points.add(createCell(3060, 0));
        points.add(createCell(3060, 1530));
        points.add(createCell(2040, 1530));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(2040, 1530));
        points.add(createCell(3060, 1530));
        points.add(createCell(3060, 2295));
        points.add(createCell(2040, 2295));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(2040, 2295));
        points.add(createCell(3060, 2295));
        points.add(createCell(3060, 3060));
        points.add(createCell(2040, 3060));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        list.add(createItem("g8_3", ScaleType.TITLE, "sl_template/g8_3.png", layouts, mode, index, templatePadding));
        index++;
        layouts = new ArrayList<>();
        points = new ArrayList<>();
        // g8_6: a top row of three 1020 squares, a middle row of a 2040-wide cell and a square,
        // and a bottom row of three squares.
        points.add(createCell(0, 0));
        points.add(createCell(1020, 0));
        points.add(createCell(1020, 1020));
        points.add(createCell(0, 1020));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(1020, 0));
        points.add(createCell(2040, 0));
        points.add(createCell(2040, 1020));
        points.add(createCell(1020, 1020));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(2040, 0));
        points.add(createCell(3060, 0));
        points.add(createCell(3060, 1020));
        points.add(createCell(2040, 1020));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(0, 1020));
        points.add(createCell(2040, 1020));
        points.add(createCell(2040, 2040));
        points.add(createCell(0, 2040));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(2040, 1020));
        points.add(createCell(3060, 1020));
        points.add(createCell(3060, 2040));
        points.add(createCell(2040, 2040));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(0, 2040));
        points.add(createCell(1020, 2040));
        points.add(createCell(1020, 3060));
        points.add(createCell(0, 3060));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(1020, 2040));
        points.add(createCell(2040, 2040));
        points.add(createCell(2040, 3060));
        points.add(createCell(1020, 3060));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(2040, 2040));
        points.add(createCell(3060, 2040));
        points.add(createCell(3060, 3060));
        points.add(createCell(2040, 3060));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        list.add(createItem("g8_6", ScaleType.TITLE, "sl_template/g8_6.png", layouts, mode, index, templatePadding));
        index++;
        layouts = new ArrayList<>();
        points = new ArrayList<>();
        // g8_12 differs from g8_6 only in the middle row, which is split evenly at x = 1530.
        points.add(createCell(0, 0));
        points.add(createCell(1020, 0));
        points.add(createCell(1020, 1020));
        points.add(createCell(0, 1020));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(1020, 0));
        points.add(createCell(2040, 0));
        points.add(createCell(2040, 1020));
        points.add(createCell(1020, 1020));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(2040, 0));
        points.add(createCell(3060, 0));
        points.add(createCell(3060, 1020));
        points.add(createCell(2040, 1020));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(0, 1020));
        points.add(createCell(1530, 1020));
        points.add(createCell(1530, 2040));
        points.add(createCell(0, 2040));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(1530, 1020));
        points.add(createCell(3060, 1020));
        points.add(createCell(3060, 2040));
        points.add(createCell(1530, 2040));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(0, 2040));
        points.add(createCell(1020, 2040));
        points.add(createCell(1020, 3060));
        points.add(createCell(0, 3060));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(1020, 2040));
        points.add(createCell(2040, 2040));
        points.add(createCell(2040, 3060));
        points.add(createCell(1020, 3060));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(2040, 2040));
        points.add(createCell(3060, 2040));
        points.add(createCell(3060, 3060));
        points.add(createCell(2040, 3060));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        list.add(createItem("g8_12", ScaleType.TITLE, "sl_template/g8_12.png", layouts, mode, index, templatePadding));
        index++;
        layouts = new ArrayList<>();
        points = new ArrayList<>();
        // g8_4 alternates narrow and wide cells in four 765-high rows: 1020 then 2040, 2040 then
        // 1020, 1020 then 2040, and 2040 then 1020.
        points.add(createCell(0, 0));
        points.add(createCell(1020, 0));
        points.add(createCell(1020, 765));
        points.add(createCell(0, 765));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(1020, 0));
        points.add(createCell(3060, 0));
        points.add(createCell(3060, 765));
        points.add(createCell(1020, 765));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(0, 765));
        points.add(createCell(2040, 765));
        points.add(createCell(2040, 1530));
        points.add(createCell(0, 1530));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(2040, 765));
        points.add(createCell(3060, 765));
        points.add(createCell(3060, 1530));
        points.add(createCell(2040, 1530));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(0, 1530));
        points.add(createCell(1020, 1530));
        points.add(createCell(1020, 2295));
        points.add(createCell(0, 2295));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(1020, 1530));
        points.add(createCell(3060, 1530));
        points.add(createCell(3060, 2295));
        points.add(createCell(1020, 2295));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(0, 2295));
        points.add(createCell(2040, 2295));
        points.add(createCell(2040, 3060));
        points.add(createCell(0, 3060));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(2040, 2295));
        points.add(createCell(3060, 2295));
        points.add(createCell(3060, 3060));
        points.add(createCell(2040, 3060));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        list.add(createItem("g8_4", ScaleType.TITLE, "sl_template/g8_4.png", layouts, mode, index, templatePadding));
        index++;
        layouts = new ArrayList<>();
        points = new ArrayList<>();
        // g8_5: three 1020-wide cells in the top and bottom 765 rows, with two full-width bands
        // between them.
        points.add(createCell(0, 0));
        points.add(createCell(1020, 0));
        points.add(createCell(1020, 765));
        points.add(createCell(0, 765));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(1020, 0));
        points.add(createCell(2040, 0));
        points.add(createCell(2040, 765));
        points.add(createCell(1020, 765));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(2040, 0));
        points.add(createCell(3060, 0));
        points.add(createCell(3060, 765));
        points.add(createCell(2040, 765));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(0, 765));
        points.add(createCell(3060, 765));
        points.add(createCell(3060, 1530));
        points.add(createCell(0, 1530));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(0, 1530));
        points.add(createCell(3060, 1530));
        points.add(createCell(3060, 2295));
        points.add(createCell(0, 2295));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(0, 2295));
        points.add(createCell(1020, 2295));
        points.add(createCell(1020, 3060));
        points.add(createCell(0, 3060));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(1020, 2295));
        points.add(createCell(2040, 2295));
        points.add(createCell(2040, 3060));
        points.add(createCell(1020, 3060));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        points = new ArrayList<>();
        points.add(createCell(2040, 2295));
        points.add(createCell(3060, 2295));
        points.add(createCell(3060, 3060));
        points.add(createCell(2040, 3060));
        layouts.add(new CollageLayout(points, 10, templatePadding, templatePaddingPix));
        // After g8_5's counter value is taken, index holds startIndex + 9. The return below adds
        // ten to that value, giving startIndex + 19.
        list.add(createItem("g8_5", ScaleType.TITLE, "sl_template/g8_5.png", layouts, mode, index, templatePadding));
        // The names g8_1 to g8_6 also appear among the coded templates above, so a name alone does
        // not tell the two kinds apart. These entries point at sl_template/8/N/ with
        // TemplateInfo.xml, and take templatePadding as offset and mode as border width.
        list.add(createTemplateAlt("g8_1", "sl_template/8/1/", 8, 1, "2", templatePadding, mode));
        list.add(createTemplateAlt("g8_2", "sl_template/8/2/", 8, 1, "2", templatePadding, mode));
        list.add(createTemplateAlt("g8_3", "sl_template/8/3/", 8, 1, "2", templatePadding, mode));
        list.add(createTemplateAlt("g8_4", "sl_template/8/4/", 8, 1, "2", templatePadding, mode));
        list.add(createTemplateAlt("g8_5", "sl_template/8/5/", 8, 1, "2", templatePadding, mode));
        list.add(createTemplateAlt("g8_6", "sl_template/8/6/", 8, 1, "2", templatePadding, mode));
        list.add(createTemplateAlt("g8_7", "sl_template/8/7/", 8, 1, "2", templatePadding, mode));
        list.add(createTemplateAlt("g8_8", "sl_template/8/8/", 8, 1, "2", templatePadding, mode));
        list.add(createTemplateAlt("g8_9", "sl_template/8/9/", 8, 1, "2", templatePadding, mode));
        list.add(createTemplateAlt("g8_10", "sl_template/8/10/", 8, 1, "2", templatePadding, mode));
        // The ten folder templates above still advance the counter by one each.
        return index + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    }




    // Adds the nine-photo templates to the list and returns the advanced index.
    public int addTemplates4(List<CollageTemplate> templateItemList, Context context1, int templatePaddingPix, int templatePadding, int mode, int i) {

        // All cells here are built with the constant 10, templatePadding and templatePaddingPix,
        // and every coded template passes mode as border width and templatePadding as margin,
        // offset and type, the same routing as addTemplates3. g9_1 is a plain 3 by 3 grid of 1020
        // squares listed row by row.
        List<CollageLayout> list0 = new ArrayList<>();
        List<Vertex> vertexList = new ArrayList<>();
        vertexList.add(createCell(0, 0));
        vertexList.add(createCell(1020, 0));
        vertexList.add(createCell(1020, 1020));
        vertexList.add(createCell(0, 1020));
        // Each list of this group has its own variable, list0 to list10, while vertexList is
        // reassigned per cell.
        list0.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(1020, 0));
        vertexList.add(createCell(2040, 0));
        vertexList.add(createCell(2040, 1020));
        vertexList.add(createCell(1020, 1020));
        list0.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(2040, 0));
        vertexList.add(createCell(3060, 0));
        vertexList.add(createCell(3060, 1020));
        vertexList.add(createCell(2040, 1020));
        list0.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(0, 1020));
        vertexList.add(createCell(1020, 1020));
        vertexList.add(createCell(1020, 2040));
        vertexList.add(createCell(0, 2040));
        list0.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(1020, 1020));
        vertexList.add(createCell(2040, 1020));
        vertexList.add(createCell(2040, 2040));
        vertexList.add(createCell(1020, 2040));
        list0.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(2040, 1020));
        vertexList.add(createCell(3060, 1020));
        vertexList.add(createCell(3060, 2040));
        vertexList.add(createCell(2040, 2040));
        list0.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(0, 2040));
        vertexList.add(createCell(1020, 2040));
        vertexList.add(createCell(1020, 3060));
        vertexList.add(createCell(0, 3060));
        list0.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(1020, 2040));
        vertexList.add(createCell(2040, 2040));
        vertexList.add(createCell(2040, 3060));
        vertexList.add(createCell(1020, 3060));
        list0.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(2040, 2040));
        vertexList.add(createCell(3060, 2040));
        vertexList.add(createCell(3060, 3060));
        vertexList.add(createCell(2040, 3060));
        list0.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));
        // g9_1 receives i unchanged, and i then advances by one.
        CollageTemplate collageTemplate9_1 = createItem("g9_1", ScaleType.TITLE, "sl_template/g9_1.png", list0, mode, i, templatePadding);
        templateItemList.add(collageTemplate9_1);
        i++;

        List<CollageLayout> list1 = new ArrayList<>();
        vertexList = new ArrayList<>();
        // g9_n_1 is on the 1024 grid: a 3 by 3 arrangement whose vertical dividers lean right
        // going down, from x = 290 and 620 at the top to 412 and 742 at the bottom. Its horizontal
        // dividers rise toward the right, from y = 390 to 288 and from 714 to 616.
        vertexList.add(createScaledCell(0, 0));
        vertexList.add(createScaledCell(290, 0));
        vertexList.add(createScaledCell(330, 358));
        vertexList.add(createScaledCell(0, 390));
        list1.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(290, 0));
        vertexList.add(createScaledCell(620, 0));
        vertexList.add(createScaledCell(660, 322));
        vertexList.add(createScaledCell(330, 358));
        list1.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(616, 0));
        vertexList.add(createScaledCell(1024, 0));
        vertexList.add(createScaledCell(1024, 288));
        vertexList.add(createScaledCell(656, 324));
        list1.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(0, 388));
        vertexList.add(createScaledCell(330, 356));
        vertexList.add(createScaledCell(370, 678));
        vertexList.add(createScaledCell(0, 714));
        list1.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(330, 356));
        vertexList.add(createScaledCell(660, 322));
        vertexList.add(createScaledCell(696, 646));
        vertexList.add(createScaledCell(370, 682));
        list1.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(658, 322));
        vertexList.add(createScaledCell(1024, 288));
        vertexList.add(createScaledCell(1024, 618));
        vertexList.add(createScaledCell(694, 648));
        list1.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(0, 710));
        vertexList.add(createScaledCell(370, 676));
        vertexList.add(createScaledCell(412, 1024));
        vertexList.add(createScaledCell(0, 1024));
        list1.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(370, 678));
        vertexList.add(createScaledCell(696, 646));
        vertexList.add(createScaledCell(742, 1024));
        vertexList.add(createScaledCell(412, 1024));
        list1.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(696, 646));
        vertexList.add(createScaledCell(1027, 616));
        vertexList.add(createScaledCell(1027, 1024));
        vertexList.add(createScaledCell(742, 1024));
        list1.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));
        // g9_n_1 takes the counter after one step, i.e. one past g9_1's value.
        CollageTemplate item5 = createItem("g9_n_1", ScaleType.TITLE, "sl_template/g9_n_1.png", list1, mode, i, templatePadding);
        templateItemList.add(item5);
        i++;

        List<CollageLayout> list2 = new ArrayList<>();
        vertexList = new ArrayList<>();
        // g9_n_2 leans the other way: its vertical dividers move left going down, from 408 and 736
        // at the top to 290 and 622 at the bottom. Its horizontal dividers drop toward the right,
        // from y = 286 to 382 and from 616 to 710.
        vertexList.add(createScaledCell(0, 0));
        vertexList.add(createScaledCell(408, 0));
        vertexList.add(createScaledCell(372, 320));
        vertexList.add(createScaledCell(0, 286));
        list2.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(408, 0));
        vertexList.add(createScaledCell(736, 0));
        vertexList.add(createScaledCell(696, 352));
        vertexList.add(createScaledCell(372, 320));
        list2.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(736, 0));
        vertexList.add(createScaledCell(1024, 0));
        vertexList.add(createScaledCell(1024, 382));
        vertexList.add(createScaledCell(696, 352));
        list2.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(0, 286));
        vertexList.add(createScaledCell(372, 320));
        vertexList.add(createScaledCell(330, 644));
        vertexList.add(createScaledCell(0, 616));
        list2.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(372, 320));
        vertexList.add(createScaledCell(696, 352));
        vertexList.add(createScaledCell(656, 678));
        vertexList.add(createScaledCell(330, 644));
        list2.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(696, 352));
        vertexList.add(createScaledCell(1024, 382));
        vertexList.add(createScaledCell(1024, 710));
        vertexList.add(createScaledCell(656, 678));
        list2.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(0, 616));
        vertexList.add(createScaledCell(330, 644));
        vertexList.add(createScaledCell(290, 1024));
        vertexList.add(createScaledCell(0, 1024));
        list2.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(330, 644));
        vertexList.add(createScaledCell(656, 678));
        vertexList.add(createScaledCell(622, 1024));
        vertexList.add(createScaledCell(290, 1024));
        list2.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(656, 678));
        vertexList.add(createScaledCell(1024, 710));
        vertexList.add(createScaledCell(1024, 1024));
        vertexList.add(createScaledCell(622, 1024));
        list2.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));
        CollageTemplate item6 = createItem("g9_n_2", ScaleType.TITLE, "sl_template/g9_n_2.png", list2, mode, i, templatePadding);
        templateItemList.add(item6);
        i++;

        List<CollageLayout> list3 = new ArrayList<>();
        vertexList = new ArrayList<>();
        // g9_n_3 puts a centre square from 298 to 722 between four edge trapezoids and four corner
        // cells. After scaling the square spans 891 to 2158 (298 x 3060 / 1024 = 890.5, 722 gives
        // 2157.5). The list order is top-left, top, top-right, right, centre, left, bottom-left,
        // bottom, bottom-right.
        vertexList.add(createScaledCell(0, 0));
        vertexList.add(createScaledCell(259, 0));
        vertexList.add(createScaledCell(298, 296));
        vertexList.add(createScaledCell(0, 259));
        list3.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(259, 0));
        vertexList.add(createScaledCell(762, 0));
        vertexList.add(createScaledCell(720, 298));
        vertexList.add(createScaledCell(296, 298));
        list3.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(758, 0));
        vertexList.add(createScaledCell(1024, 0));
        vertexList.add(createScaledCell(1024, 259));
        vertexList.add(createScaledCell(722, 296));
        list3.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(722, 298));
        vertexList.add(createScaledCell(1024, 259));
        vertexList.add(createScaledCell(1024, 762));
        vertexList.add(createScaledCell(722, 722));
        list3.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        // The centre square is fifth in the list, not last as in the five-cell templates, and
        // carries no mask or selection flag.
        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(298, 298));
        vertexList.add(createScaledCell(722, 298));
        vertexList.add(createScaledCell(722, 722));
        vertexList.add(createScaledCell(298, 722));
        list3.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(0, 259));
        vertexList.add(createScaledCell(298, 298));
        vertexList.add(createScaledCell(298, 722));
        vertexList.add(createScaledCell(0, 762));
        list3.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(0, 762));
        vertexList.add(createScaledCell(299, 722));
        vertexList.add(createScaledCell(259, 1024));
        vertexList.add(createScaledCell(0, 1024));
        list3.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(298, 722));
        vertexList.add(createScaledCell(722, 722));
        vertexList.add(createScaledCell(762, 1024));
        vertexList.add(createScaledCell(259, 1024));
        list3.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createScaledCell(722, 722));
        vertexList.add(createScaledCell(1024, 762));
        vertexList.add(createScaledCell(1024, 1024));
        vertexList.add(createScaledCell(762, 1024));
        list3.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));
        // g9_n_3 takes the fourth counter value, i + 3 relative to entry.
        CollageTemplate item7 = createItem("g9_n_3", ScaleType.TITLE, "sl_template/g9_n_3.png", list3, mode, i, templatePadding);
        templateItemList.add(item7);
        i++;

        List<CollageLayout> list4 = new ArrayList<>();
        vertexList = new ArrayList<>();
        // g9_2: three 1020 squares on top, two halves split at x = 1530 in the middle, and four
        // 765-wide cells in the bottom third.
        vertexList.add(createCell(0, 0));
        vertexList.add(createCell(1020, 0));
        vertexList.add(createCell(1020, 1020));
        vertexList.add(createCell(0, 1020));
        list4.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(1020, 0));
        vertexList.add(createCell(2040, 0));
        vertexList.add(createCell(2040, 1020));
        vertexList.add(createCell(1020, 1020));
        list4.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(2040, 0));
        vertexList.add(createCell(3060, 0));
        vertexList.add(createCell(3060, 1020));
        vertexList.add(createCell(2040, 1020));
        list4.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(0, 1020));
        vertexList.add(createCell(1530, 1020));
        vertexList.add(createCell(1530, 2040));
        vertexList.add(createCell(0, 2040));
        list4.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(1530, 1020));
        vertexList.add(createCell(3060, 1020));
        vertexList.add(createCell(3060, 2040));
        vertexList.add(createCell(1530, 2040));
        list4.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(0, 2040));
        vertexList.add(createCell(765, 2040));
        vertexList.add(createCell(765, 3060));
        vertexList.add(createCell(0, 3060));
        list4.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(765, 2040));
        vertexList.add(createCell(1530, 2040));
        vertexList.add(createCell(1530, 3060));
        vertexList.add(createCell(765, 3060));
        list4.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(1530, 2040));
        vertexList.add(createCell(2295, 2040));
        vertexList.add(createCell(2295, 3060));
        vertexList.add(createCell(1530, 3060));
        list4.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(2295, 2040));
        vertexList.add(createCell(3060, 2040));
        vertexList.add(createCell(3060, 3060));
        vertexList.add(createCell(2295, 3060));
        list4.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));
        CollageTemplate item8 = createItem("g9_2", ScaleType.TITLE, "sl_template/g9_2.png", list4, mode, i, templatePadding);
        templateItemList.add(item8);
        i++;

        List<CollageLayout> list5 = new ArrayList<>();
        vertexList = new ArrayList<>();
        // g9_3: two 765-high halves on top, a 2040 by 1530 block at left with three 510-high cells
        // to its right (cuts at 1275 and 1785), and three 1020-wide cells along the bottom 765.
        vertexList.add(createCell(0, 0));
        vertexList.add(createCell(1530, 0));
        vertexList.add(createCell(1530, 765));
        vertexList.add(createCell(0, 765));
        list5.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(1530, 0));
        vertexList.add(createCell(3060, 0));
        vertexList.add(createCell(3060, 765));
        vertexList.add(createCell(1530, 765));
        list5.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        // The large block runs from y = 765 to 2295, and its right edge x = 2040 is shared with
        // the three small cells stacked beside it.
        vertexList = new ArrayList<>();
        vertexList.add(createCell(0, 765));
        vertexList.add(createCell(2040, 765));
        vertexList.add(createCell(2040, 2295));
        vertexList.add(createCell(0, 2295));
        list5.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(2040, 765));
        vertexList.add(createCell(3060, 765));
        vertexList.add(createCell(3060, 1275));
        vertexList.add(createCell(2040, 1275));
        list5.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(2040, 1275));
        vertexList.add(createCell(3060, 1275));
        vertexList.add(createCell(3060, 1785));
        vertexList.add(createCell(2040, 1785));
        list5.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(2040, 1785));
        vertexList.add(createCell(3060, 1785));
        vertexList.add(createCell(3060, 2295));
        vertexList.add(createCell(2040, 2295));
        list5.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(0, 2295));
        vertexList.add(createCell(1020, 2295));
        vertexList.add(createCell(1020, 3060));
        vertexList.add(createCell(0, 3060));
        list5.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(1020, 2295));
        vertexList.add(createCell(2040, 2295));
        vertexList.add(createCell(2040, 3060));
        vertexList.add(createCell(1020, 3060));
        list5.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(2040, 2295));
        vertexList.add(createCell(3060, 2295));
        vertexList.add(createCell(3060, 3060));
        vertexList.add(createCell(2040, 3060));
        list5.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));
        CollageTemplate item9 = createItem("g9_3", ScaleType.TITLE, "sl_template/g9_3.png", list5, mode, i, templatePadding);
        templateItemList.add(item9);
        i++;

        List<CollageLayout> list6 = new ArrayList<>();
        vertexList = new ArrayList<>();
        // g9_4: three cells in the top 765 band, a left column split at y = 1730, a right block
        // split at y = 1430, and two halves in the bottom band. The middle splits sit at different
        // heights, 1730 on the left and 1430 on the right.
        vertexList.add(createCell(0, 0));
        vertexList.add(createCell(1020, 0));
        vertexList.add(createCell(1020, 765));
        vertexList.add(createCell(0, 765));
        list6.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(1020, 0));
        vertexList.add(createCell(2040, 0));
        vertexList.add(createCell(2040, 765));
        vertexList.add(createCell(1020, 765));
        list6.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(2040, 0));
        vertexList.add(createCell(3060, 0));
        vertexList.add(createCell(3060, 765));
        vertexList.add(createCell(2040, 765));
        list6.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        // The left column cell runs from y 765 to 1730, 965 high, and the cell below it runs to
        // 2295.
        vertexList = new ArrayList<>();
        vertexList.add(createCell(0, 765));
        vertexList.add(createCell(1020, 765));
        vertexList.add(createCell(1020, 1730));
        vertexList.add(createCell(0, 1730));
        list6.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(0, 1730));
        vertexList.add(createCell(1020, 1730));
        vertexList.add(createCell(1020, 2295));
        vertexList.add(createCell(0, 2295));
        list6.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(1020, 765));
        vertexList.add(createCell(3060, 765));
        vertexList.add(createCell(3060, 1430));
        vertexList.add(createCell(1020, 1430));
        list6.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(1020, 1430));
        vertexList.add(createCell(3060, 1430));
        vertexList.add(createCell(3060, 2295));
        vertexList.add(createCell(1020, 2295));
        list6.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(0, 2295));
        vertexList.add(createCell(1530, 2295));
        vertexList.add(createCell(1530, 3060));
        vertexList.add(createCell(0, 3060));
        list6.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(1530, 2295));
        vertexList.add(createCell(3060, 2295));
        vertexList.add(createCell(3060, 3060));
        vertexList.add(createCell(1530, 3060));
        list6.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));
        CollageTemplate item10 = createItem("g9_4", ScaleType.TITLE, "sl_template/g9_4.png", list6, mode, i, templatePadding);
        templateItemList.add(item10);
        i++;

        List<CollageLayout> list7 = new ArrayList<>();
        vertexList = new ArrayList<>();
        // g9_5 divides the width into fifths of 612: a full-height first strip and four strips
        // each split at y = 1530.
        vertexList.add(createCell(0, 0));
        vertexList.add(createCell(612, 0));
        vertexList.add(createCell(612, 3060));
        vertexList.add(createCell(0, 3060));
        list7.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(612, 0));
        vertexList.add(createCell(1224, 0));
        vertexList.add(createCell(1224, 1530));
        vertexList.add(createCell(612, 1530));
        list7.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(612, 1530));
        vertexList.add(createCell(1224, 1530));
        vertexList.add(createCell(1224, 3060));
        vertexList.add(createCell(612, 3060));
        list7.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(1224, 0));
        vertexList.add(createCell(1836, 0));
        vertexList.add(createCell(1836, 1530));
        vertexList.add(createCell(1224, 1530));
        list7.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(1224, 1530));
        vertexList.add(createCell(1836, 1530));
        vertexList.add(createCell(1836, 3060));
        vertexList.add(createCell(1224, 3060));
        list7.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(1836, 0));
        vertexList.add(createCell(2448, 0));
        vertexList.add(createCell(2448, 1530));
        vertexList.add(createCell(1836, 1530));
        list7.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(1836, 1530));
        vertexList.add(createCell(2448, 1530));
        vertexList.add(createCell(2448, 3060));
        vertexList.add(createCell(1836, 3060));
        list7.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(2448, 0));
        vertexList.add(createCell(3060, 0));
        vertexList.add(createCell(3060, 1530));
        vertexList.add(createCell(2448, 1530));
        list7.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(2448, 1530));
        vertexList.add(createCell(3060, 1530));
        vertexList.add(createCell(3060, 3060));
        vertexList.add(createCell(2448, 3060));
        list7.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));
        CollageTemplate item11 = createItem("g9_5", ScaleType.TITLE, "sl_template/g9_5.png", list7, mode, i, templatePadding);
        templateItemList.add(item11);
        i++;

        List<CollageLayout> list8 = new ArrayList<>();
        vertexList = new ArrayList<>();
        // g9_7 puts a 2040 by 1530 cell top-left, a 2 by 2 block of 1020 by 765 cells below it,
        // and four 765-high cells down the right side.
        vertexList.add(createCell(0, 0));
        vertexList.add(createCell(2040, 0));
        vertexList.add(createCell(2040, 1530));
        vertexList.add(createCell(0, 1530));
        list8.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(0, 1530));
        vertexList.add(createCell(1020, 1530));
        vertexList.add(createCell(1020, 2295));
        vertexList.add(createCell(0, 2295));
        list8.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(1020, 1530));
        vertexList.add(createCell(2040, 1530));
        vertexList.add(createCell(2040, 2295));
        vertexList.add(createCell(1020, 2295));
        list8.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(0, 2295));
        vertexList.add(createCell(1020, 2295));
        vertexList.add(createCell(1020, 3060));
        vertexList.add(createCell(0, 3060));
        list8.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(1020, 2295));
        vertexList.add(createCell(2040, 2295));
        vertexList.add(createCell(2040, 3060));
        vertexList.add(createCell(1020, 3060));
        list8.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(2040, 0));
        vertexList.add(createCell(3060, 0));
        vertexList.add(createCell(3060, 765));
        vertexList.add(createCell(2040, 765));
        list8.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(2040, 765));
        vertexList.add(createCell(3060, 765));
        vertexList.add(createCell(3060, 1530));
        vertexList.add(createCell(2040, 1530));
        list8.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(2040, 1530));
        vertexList.add(createCell(3060, 1530));
        vertexList.add(createCell(3060, 2295));
        vertexList.add(createCell(2040, 2295));
        list8.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(2040, 2295));
        vertexList.add(createCell(3060, 2295));
        vertexList.add(createCell(3060, 3060));
        vertexList.add(createCell(2040, 3060));
        list8.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));
        CollageTemplate item12 = createItem("g9_7", ScaleType.TITLE, "sl_template/g9_7.png", list8, mode, i, templatePadding);
        templateItemList.add(item12);

        List<CollageLayout> list9 = new ArrayList<>();
        vertexList = new ArrayList<>();
        // g9_10 frames a centre square from 765 to 2295 with a 765-wide border: four 765 corner
        // squares and four 1530-long edge cells, listed row by row.
        vertexList.add(createCell(0, 0));
        vertexList.add(createCell(765, 0));
        vertexList.add(createCell(765, 765));
        vertexList.add(createCell(0, 765));
        list9.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(765, 0));
        vertexList.add(createCell(2295, 0));
        vertexList.add(createCell(2295, 765));
        vertexList.add(createCell(765, 765));
        list9.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(2295, 0));
        vertexList.add(createCell(3060, 0));
        vertexList.add(createCell(3060, 765));
        vertexList.add(createCell(2295, 765));
        list9.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(0, 765));
        vertexList.add(createCell(765, 765));
        vertexList.add(createCell(765, 2295));
        vertexList.add(createCell(0, 2295));
        list9.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        // The centre cell is 1530 square, half the side of the whole template, and is fifth in the
        // list.
        vertexList = new ArrayList<>();
        vertexList.add(createCell(765, 765));
        vertexList.add(createCell(2295, 765));
        vertexList.add(createCell(2295, 2295));
        vertexList.add(createCell(765, 2295));
        list9.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(2295, 765));
        vertexList.add(createCell(3060, 765));
        vertexList.add(createCell(3060, 2295));
        vertexList.add(createCell(2295, 2295));
        list9.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(0, 2295));
        vertexList.add(createCell(765, 2295));
        vertexList.add(createCell(765, 3060));
        vertexList.add(createCell(0, 3060));
        list9.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(765, 2295));
        vertexList.add(createCell(2295, 2295));
        vertexList.add(createCell(2295, 3060));
        vertexList.add(createCell(765, 3060));
        list9.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(2295, 2295));
        vertexList.add(createCell(3060, 2295));
        vertexList.add(createCell(3060, 3060));
        vertexList.add(createCell(2295, 3060));
        list9.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));
        CollageTemplate item13 = createItem("g9_10", ScaleType.TITLE, "sl_template/g9_10.png", list9, mode, i, templatePadding);
        templateItemList.add(item13);
        i++;

        List<CollageLayout> list10 = new ArrayList<>();
        vertexList = new ArrayList<>();
        // g9_11: three 1020-wide cells in the top 765 band and three further bands, each split
        // into halves at x = 1530.
        vertexList.add(createCell(0, 0));
        vertexList.add(createCell(1020, 0));
        vertexList.add(createCell(1020, 765));
        vertexList.add(createCell(0, 765));
        list10.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(1020, 0));
        vertexList.add(createCell(2040, 0));
        vertexList.add(createCell(2040, 765));
        vertexList.add(createCell(1020, 765));
        list10.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(2040, 0));
        vertexList.add(createCell(3060, 0));
        vertexList.add(createCell(3060, 765));
        vertexList.add(createCell(2040, 765));
        list10.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(0, 765));
        vertexList.add(createCell(1530, 765));
        vertexList.add(createCell(1530, 1530));
        vertexList.add(createCell(0, 1530));
        list10.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(1530, 765));
        vertexList.add(createCell(3060, 765));
        vertexList.add(createCell(3060, 1530));
        vertexList.add(createCell(1530, 1530));
        list10.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(0, 1530));
        vertexList.add(createCell(1530, 1530));
        vertexList.add(createCell(1530, 2295));
        vertexList.add(createCell(0, 2295));
        list10.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(1530, 1530));
        vertexList.add(createCell(3060, 1530));
        vertexList.add(createCell(3060, 2295));
        vertexList.add(createCell(1530, 2295));
        list10.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(0, 2295));
        vertexList.add(createCell(1530, 2295));
        vertexList.add(createCell(1530, 3060));
        vertexList.add(createCell(0, 3060));
        list10.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        vertexList = new ArrayList<>();
        vertexList.add(createCell(1530, 2295));
        vertexList.add(createCell(3060, 2295));
        vertexList.add(createCell(3060, 3060));
        vertexList.add(createCell(1530, 3060));
        list10.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));
        CollageTemplate item14 = createItem("g9_11", ScaleType.TITLE, "sl_template/g9_11.png", list10, mode, i, templatePadding);
        templateItemList.add(item14);

        // The folder templates g9_1 to g9_11 point at sl_template/9/N/ and share names with coded
        // templates above. They take templatePadding and mode in the same roles and receive no
        // counter value.
        templateItemList.add(createTemplateAlt("g9_1", "sl_template/9/1/", 9, 1, "2", templatePadding, mode));
        templateItemList.add(createTemplateAlt("g9_2", "sl_template/9/2/", 9, 1, "2", templatePadding, mode));
        templateItemList.add(createTemplateAlt("g9_3", "sl_template/9/3/", 9, 1, "2", templatePadding, mode));
        templateItemList.add(createTemplateAlt("g9_4", "sl_template/9/4/", 9, 1, "2", templatePadding, mode));
        templateItemList.add(createTemplateAlt("g9_5", "sl_template/9/5/", 9, 1, "2", templatePadding, mode));
        templateItemList.add(createTemplateAlt("g9_6", "sl_template/9/6/", 9, 1, "2", templatePadding, mode));
        templateItemList.add(createTemplateAlt("g9_7", "sl_template/9/7/", 9, 1, "2", templatePadding, mode));
        templateItemList.add(createTemplateAlt("g9_8", "sl_template/9/8/", 9, 1, "2", templatePadding, mode));
        templateItemList.add(createTemplateAlt("g9_9", "sl_template/9/9/", 9, 1, "2", templatePadding, mode));
        templateItemList.add(createTemplateAlt("g9_10", "sl_template/9/10/", 9, 1, "2", templatePadding, mode));
        templateItemList.add(createTemplateAlt("g9_11", "sl_template/9/11/", 9, 1, "2", templatePadding, mode));

        // Returns i + 11. With i = 0 on entry, i has reached 9 by this point and the result is 20.
        return i + 11;
    }

// Template group loaders (groups 10 to 15) and the helpers that build cells, items and templates.
    public int loadGroup10(List<CollageTemplate> itemList, Context context, int type, int margin,
                           int borderWidth, int scaletype) {
        // Each entry of this group lives in a numbered folder under sl_tplstyle/image10/.
        // createTemplate appends icon.png and teminfo.xml to the folder path, so g10_1 reads
        // sl_tplstyle/image10/1/icon.png and sl_tplstyle/image10/1/teminfo.xml.
        String dstPath = "sl_tplstyle/image10/";

        // Group id 10. The method's margin goes to each template's margin, offset and type, and
        // borderWidth to its border width. None of these entries carries cell polygons, only
        // paths.
        itemList.add(createTemplate("g10_1", dstPath + "1/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_2", dstPath + "2/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_3", dstPath + "3/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_4", dstPath + "4/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_5", dstPath + "5/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_6", dstPath + "6/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_7", dstPath + "7/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_8", dstPath + "8/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_9", dstPath + "9/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_10", dstPath + "10/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_11", dstPath + "11/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_12", dstPath + "12/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_13", dstPath + "13/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_14", dstPath + "14/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_15", dstPath + "15/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_16", dstPath + "16/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_17", dstPath + "17/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_18", dstPath + "18/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_19", dstPath + "19/", 10, 1, "2", margin, borderWidth));

        // The returned value is scaletype + 11 and does not depend on the nineteen entries
        // appended; with scaletype = 4 it is 15.
        int index = scaletype + 11;

        return index;

    }

    /**
     * Appends ten folder templates, g11_1 to g11_10, under sl_tplstyle/image11/ with group id 11.
     * margin and borderWidth play the same roles as in loadGroup10.
     */
    public int loadGroup11(List<CollageTemplate> itemList, Context context, int type, int margin,
                           int borderWidth, int scaletype) {

        String dstPath = "sl_tplstyle/image11/";
        // Paths follow the pattern sl_tplstyle/image11/N/, so each template reads icon.png and
        // teminfo.xml from its own folder.
        itemList.add(createTemplate("g11_1", dstPath + "1/", 11, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g11_2", dstPath + "2/", 11, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g11_3", dstPath + "3/", 11, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g11_4", dstPath + "4/", 11, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g11_5", dstPath + "5/", 11, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g11_6", dstPath + "6/", 11, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g11_7", dstPath + "7/", 11, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g11_8", dstPath + "8/", 11, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g11_9", dstPath + "9/", 11, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g11_10", dstPath + "10/", 11, 1, "2", margin, borderWidth));

        // Always returns 0, whatever was passed in.
        int index = 0;

        return index;
    }

    /**
     * Appends g12_1 to g12_10 from sl_tplstyle/image12/ with group id 12. It is otherwise built
     * like loadGroup11.
     */
    public int loadGroup12(List<CollageTemplate> itemList, Context context, int type, int margin,
                           int borderWidth, int scaletype) {

        String dstPath = "sl_tplstyle/image12/";
        itemList.add(createTemplate("g12_1", dstPath + "1/", 12, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g12_2", dstPath + "2/", 12, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g12_3", dstPath + "3/", 12, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g12_4", dstPath + "4/", 12, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g12_5", dstPath + "5/", 12, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g12_6", dstPath + "6/", 12, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g12_7", dstPath + "7/", 12, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g12_8", dstPath + "8/", 12, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g12_9", dstPath + "9/", 12, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g12_10", dstPath + "10/", 12, 1, "2", margin, borderWidth));

        // Always returns 0, whatever was passed in.
        int index = 0;

        return index;
    }

    /**
     * Appends g13_1 to g13_10 from sl_tplstyle/image13/ with group id 13, using the same argument
     * roles as the other loaders.
     */
    public int loadGroup13(List<CollageTemplate> itemList, Context context, int type, int margin,
                           int borderWidth, int scaletype) {

        String dstPath = "sl_tplstyle/image13/";
        itemList.add(createTemplate("g13_1", dstPath + "1/", 13, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g13_2", dstPath + "2/", 13, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g13_3", dstPath + "3/", 13, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g13_4", dstPath + "4/", 13, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g13_5", dstPath + "5/", 13, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g13_6", dstPath + "6/", 13, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g13_7", dstPath + "7/", 13, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g13_8", dstPath + "8/", 13, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g13_9", dstPath + "9/", 13, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g13_10", dstPath + "10/", 13, 1, "2", margin, borderWidth));

        // Always returns 0, whatever was passed in.
        int index = 0;

        return index;
    }

    /**
     * Appends g14_1 to g14_10 from sl_tplstyle/image14/ with group id 14.
     */
    public int loadGroup14(List<CollageTemplate> itemList, Context context, int type, int margin,
                           int borderWidth, int scaletype) {

        String dstPath = "sl_tplstyle/image14/";
        itemList.add(createTemplate("g14_1", dstPath + "1/", 14, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g14_2", dstPath + "2/", 14, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g14_3", dstPath + "3/", 14, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g14_4", dstPath + "4/", 14, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g14_5", dstPath + "5/", 14, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g14_6", dstPath + "6/", 14, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g14_7", dstPath + "7/", 14, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g14_8", dstPath + "8/", 14, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g14_9", dstPath + "9/", 14, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g14_10", dstPath + "10/", 14, 1, "2", margin, borderWidth));

        // Always returns 0, whatever was passed in.
        int index = 0;

        return index;
    }

    /**
     * Appends g15_1 to g15_10 from sl_tplstyle/image15/ with group id 15.
     */
    public int loadGroup15(List<CollageTemplate> itemList, Context context, int type, int margin,
                           int borderWidth, int scaletype) {

        String dstPath = "sl_tplstyle/image15/";
        itemList.add(createTemplate("g15_1", dstPath + "1/", 15, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g15_2", dstPath + "2/", 15, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g15_3", dstPath + "3/", 15, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g15_4", dstPath + "4/", 15, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g15_5", dstPath + "5/", 15, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g15_6", dstPath + "6/", 15, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g15_7", dstPath + "7/", 15, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g15_8", dstPath + "8/", 15, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g15_9", dstPath + "9/", 15, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g15_10", dstPath + "10/", 15, 1, "2", margin, borderWidth));

        // Always returns 0, whatever was passed in.
        int index = 0;

        return index;
    }

    /**
     * Maps a point given on a 1024-unit grid into the 3060-unit space used by createCell; the
     * factor is 3060 / 1024, so 1024 lands on 3060. Adding 0.5 before the int cast rounds to
     * nearest for non-negative inputs: 512 gives 1530.5, truncated to 1530, and 874 gives 2611.76
     * + 0.5, truncated to 2612. A negative input would truncate toward zero instead, so -1 gives
     * -2.49 and becomes -2. No index pair is set.
     */
    protected Vertex createScaledCell(int x, int y) {
        Vertex cell = new Vertex();
        float ratio = 2.9882812f;
        // The multiplication and the 0.5 offset are done in float before the cast, and the Point
        // stores the resulting ints.
        cell.setPoint(new Point((int) (x * ratio + 0.5f), (int) (y * ratio + 0.5f)));
        return cell;
    }

    /**
     * Keeps the coordinates as given: with a ratio of 1.0, x + 0.5 cast to int returns x for the
     * non-negative sizes used here, so createCell(3060, 0) yields (3060,0). Unlike createCellAt it
     * sets no index pair.
     */
    protected Vertex createCell(int x, int y) {
        Vertex cell = new Vertex();
        float ratio = 1.0f;
        // The same rounding path as createScaledCell is kept even though the factor is 1.0, so
        // both helpers produce Points the same way.
        cell.setPoint(new Point((int) (x * ratio + 0.5f), (int) (y * ratio + 0.5f)));
        return cell;
    }

    /**
     * Wraps a finished cell list in a CollageTemplate whose icon is an asset file. The values land
     * in fields other than their parameter names suggest: type is stored as the border width,
     * border as margin, offset and type, and iconFileName as both icon and template name. Callers
     * in this class pass their group setting in the type slot and a width or padding value in the
     * border slot.
     */
    protected CollageTemplate createItem(String name, ResourceItem.ScaleType scaleType, String iconFileName, List<CollageLayout> nodes, int type, int margin, int border) {

        // No context is set on these coded templates, unlike the ones from createTemplate and
        // createTemplateAlt.
        CollageTemplate item = new CollageTemplate();
        item.setName(name);

        item.setIconFileName(iconFileName);
        item.setIconType(IconType.ASSERT);
        // border fills three fields (margin, offset and type), so all three always hold the same
        // number for templates built here.
        item.setMargin(border);
        item.setOffset(border);
        item.setLayouts(nodes);
        // The border width comes from the type argument, e.g. startEditMargin in addTemplates or
        // mode in addTemplates3.
        item.setBorderWidth(type);
        item.setType(border);
        // The icon path doubles as the template name, so g5_1's template name is
        // "sl_template/g5_1.png", while its name field is "g5_1".
        item.setTemplateName(iconFileName);
        item.setImageType(IconType.ASSERT);
        item.setScaleType(scaleType);

        return item;
    }

    /**
     * Builds a Vertex at the exact coordinates, with no scaling or rounding, and records two index
     * values. The third argument goes to setIndexB and the fourth to setIndexA, so the call order
     * is B then A.
     */
    protected Vertex createCellAt(int x, int y, int indexB, int indexA) {
        Vertex cell = new Vertex();
        // No 0.5 rounding step is needed, since the int arguments go straight into the Point.
        cell.setPoint(new Point(x, y));
        cell.setIndexB(indexB);
        cell.setIndexA(indexA);
        return cell;
    }

    /**
     * Creates a template backed by an asset folder. absolutePath is stored as the path and
     * prefixes icon.png and teminfo.xml, type becomes the group id, offset fills margin, offset
     * and type, and border becomes the border width. The path must end with a slash, since the
     * file names are appended directly: "sl_tplstyle/image10/1" would give
     * "sl_tplstyle/image10/1icon.png".
     */
    CollageTemplate createTemplate(String id, String absolutePath, int type, int margin, String name, int offset, int border) {
        CollageTemplate item = new CollageTemplate();
        // The template gets the builder's context, which the constructor sets.
        item.setContext(this.context);
        item.setName(id);
        // The path is stored unchanged, so the caller's trailing slash is kept.
        item.setPath(absolutePath);
        item.setIconType(IconType.ASSERT);
        item.setGroupId(type);
        // Icon file name is absolutePath + "icon.png".
        item.setIconFileName(absolutePath + "icon" + ".png");
        // The info file here is teminfo.xml, which is what separates this helper from
        // createTemplateAlt.
        item.setInfoFileName(absolutePath + "teminfo" + ".xml");
        item.setImageSource(ImageSource.ASSERT);
        // offset fills margin, offset and type, the same three-way copy createItem makes from its
        // border argument.
        item.setMargin(offset);
        item.setOffset(offset);
        // border becomes the border width, e.g. loadGroup10's borderWidth or addTemplates3's mode.
        item.setBorderWidth(border);
        item.setType(offset);
        return item;
    }

    /**
     * Same as createTemplate except that the info file is TemplateInfo.xml instead of teminfo.xml.
     * The sl_template folders are built through this helper, and the sl_tplstyle groups through
     * createTemplate.
     */
    CollageTemplate createTemplateAlt(String id, String absolutePath, int type, int margin, String name, int offset, int border) {
        CollageTemplate item = new CollageTemplate();
        // setContext receives the field set by the constructor, not the Context argument of the
        // add method that called this helper.
        item.setContext(this.context);
        item.setName(id);
        item.setPath(absolutePath);
        item.setIconType(IconType.ASSERT);
        item.setGroupId(type);
        item.setIconFileName(absolutePath + "icon" + ".png");
        // The info file name is absolutePath + "TemplateInfo.xml", e.g.
        // sl_template/7/3/TemplateInfo.xml.
        item.setInfoFileName(absolutePath + "TemplateInfo" + ".xml");
        item.setImageSource(ImageSource.ASSERT);
        item.setMargin(offset);
        item.setOffset(offset);
        item.setBorderWidth(border);
        item.setType(offset);
        return item;
    }



    // Adds the seven-picture templates and returns the advanced index counter.
    public int addCollageTemplates(List<CollageTemplate> templates,
                                   Context ct, int paddingValue, int finalWidth,
                                   int category, int startIndex) {
        // n carries the constant 10 passed as the second CollageLayout argument. It is set to 10
        // again before each template.
        int n;
        int position;
        // position starts at startIndex. Every coded template below takes it with a
        // post-increment, so g7_n_1 gets startIndex and g7_8 gets startIndex + 10.
        position = startIndex;

        //g7_n_1
        List<CollageLayout> list1 = new ArrayList();
        n = 10;
        final List<Vertex> l_1 = new ArrayList<>();
        // g7_n_1, on the 1024 grid, surrounds a centre hexagon with six cells. The hexagon's
        // corners scale to (1016,672), (2044,672), (2444,1530), (2044,2388), (1016,2388) and
        // (616,1530). For example 818 x 3060 / 1024 is 2444.41, plus 0.5 is 2444.91, which the
        // cast truncates to 2444.
        l_1.add(createScaledCell(0, 0));
        l_1.add(createScaledCell(302, 0));
        l_1.add(createScaledCell(340, 225));
        l_1.add(createScaledCell(206, 512));
        l_1.add(createScaledCell(0, 512));
        // Cells in this method pass finalWidth then paddingValue to CollageLayout. createItem gets
        // category as border width and finalWidth for margin, offset and type.
        CollageLayout l1 = new CollageLayout(l_1, n, finalWidth, paddingValue);
        list1.add(l1);

        // The top cell is a trapezoid between the two upper pentagons, running along the hexagon's
        // top edge at y = 225.
        final List<Vertex> l_2 = new ArrayList<>();
        l_2.add(createScaledCell(302, 0));
        l_2.add(createScaledCell(722, 0));
        l_2.add(createScaledCell(684, 225));
        l_2.add(createScaledCell(340, 225));
        CollageLayout l2 = new CollageLayout(l_2, n, finalWidth, paddingValue);
        list1.add(l2);

        final List<Vertex> l_3 = new ArrayList<>();
        l_3.add(createScaledCell(722, 0));
        l_3.add(createScaledCell(1024, 0));
        l_3.add(createScaledCell(1024, 512));
        l_3.add(createScaledCell(818, 512));
        l_3.add(createScaledCell(684, 225));
        CollageLayout l3 = new CollageLayout(l_3, n, finalWidth, paddingValue);
        list1.add(l3);

        // The hexagon itself is fourth of the seven cells in the list, and its six points are each
        // shared with a neighbouring cell.
        final List<Vertex> l_4 = new ArrayList<>();
        l_4.add(createScaledCell(340, 225));
        l_4.add(createScaledCell(684, 225));
        l_4.add(createScaledCell(818, 512));
        l_4.add(createScaledCell(684, 799));
        l_4.add(createScaledCell(340, 799));
        l_4.add(createScaledCell(206, 512));
        CollageLayout l4 = new CollageLayout(l_4, n, finalWidth, paddingValue);
        list1.add(l4);

        final List<Vertex> l_5 = new ArrayList<>();
        l_5.add(createScaledCell(0, 512));
        l_5.add(createScaledCell(206, 512));
        l_5.add(createScaledCell(340, 799));
        l_5.add(createScaledCell(302, 1024));
        l_5.add(createScaledCell(0, 1024));
        CollageLayout l5 = new CollageLayout(l_5, n, finalWidth, paddingValue);
        list1.add(l5);

        final List<Vertex> l_6 = new ArrayList<>();
        l_6.add(createScaledCell(818, 512));
        l_6.add(createScaledCell(1024, 512));
        l_6.add(createScaledCell(1024, 1024));
        l_6.add(createScaledCell(722, 1024));
        l_6.add(createScaledCell(684, 799));
        CollageLayout l6 = new CollageLayout(l_6, n, finalWidth, paddingValue);
        list1.add(l6);

        // The bottom trapezoid mirrors the top one, along the hexagon's lower edge at y = 799.
        final List<Vertex> l_7 = new ArrayList<>();
        l_7.add(createScaledCell(340, 799));
        l_7.add(createScaledCell(684, 799));
        l_7.add(createScaledCell(722, 1024));
        l_7.add(createScaledCell(302, 1024));
        CollageLayout l7 = new CollageLayout(l_7, n, finalWidth, paddingValue);
        list1.add(l7);
        // g7_n_1 takes position with a post-increment, so it receives startIndex.
        templates.add(createItem("g7_n_1", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_n_1.png", list1, category, position++, finalWidth));


        //g7_n_2
        List<CollageLayout> list2 = new ArrayList();
        n = 10;
        // g7_n_2 keeps a hexagon in the middle but fills the rest with a top band, a bottom band
        // and triangles. Its hexagon points are close to but not the same as g7_n_1's, for example
        // (809,503) and (212,518) instead of (818,512) and (206,512).
        final List<Vertex> l2_1 = new ArrayList<>();
        l2_1.add(createScaledCell(0, 0));
        l2_1.add(createScaledCell(582, 0));
        l2_1.add(createScaledCell(684, 225));
        l2_1.add(createScaledCell(0, 225));
        CollageLayout l2_1a = new CollageLayout(l2_1, n, finalWidth, paddingValue);
        list2.add(l2_1a);

        // Three-point cells such as this one are triangles; the cells of one template may mix
        // three, four and six points.
        final List<Vertex> l2_2 = new ArrayList<>();
        l2_2.add(createScaledCell(582, 0));
        l2_2.add(createScaledCell(1024, 0));
        l2_2.add(createScaledCell(818, 512));
        CollageLayout l2_2a = new CollageLayout(l2_2, n, finalWidth, paddingValue);
        list2.add(l2_2a);

        final List<Vertex> l2_3 = new ArrayList<>();
        l2_3.add(createScaledCell(1024, 0));
        l2_3.add(createScaledCell(1024, 799));
        l2_3.add(createScaledCell(684, 799));
        CollageLayout l2_3a = new CollageLayout(l2_3, n, finalWidth, paddingValue);
        list2.add(l2_3a);

        // The hexagon is fourth in the list here too.
        final List<Vertex> l2_4 = new ArrayList<>();
        l2_4.add(createScaledCell(342, 225));
        l2_4.add(createScaledCell(684, 225));
        l2_4.add(createScaledCell(809, 503));
        l2_4.add(createScaledCell(684, 801));
        l2_4.add(createScaledCell(342, 801));
        l2_4.add(createScaledCell(212, 518));
        CollageLayout l2_4a = new CollageLayout(l2_4, n, finalWidth, paddingValue);
        list2.add(l2_4a);

        final List<Vertex> l2_5 = new ArrayList<>();
        l2_5.add(createScaledCell(340, 799));
        l2_5.add(createScaledCell(1024, 799));
        l2_5.add(createScaledCell(1024, 1024));
        l2_5.add(createScaledCell(442, 1024));
        CollageLayout l2_5a = new CollageLayout(l2_5, n, finalWidth, paddingValue);
        list2.add(l2_5a);

        final List<Vertex> l2_6 = new ArrayList<>();
        l2_6.add(createScaledCell(206, 512));
        l2_6.add(createScaledCell(442, 1024));
        l2_6.add(createScaledCell(0, 1024));
        CollageLayout l2_6a = new CollageLayout(l2_6, n, finalWidth, paddingValue);
        list2.add(l2_6a);

        final List<Vertex> l2_7 = new ArrayList<>();
        l2_7.add(createScaledCell(0, 225));
        l2_7.add(createScaledCell(340, 225));
        l2_7.add(createScaledCell(0, 1024));
        CollageLayout l2_7a = new CollageLayout(l2_7, n, finalWidth, paddingValue);
        list2.add(l2_7a);
        // g7_n_2 receives startIndex + 1.
        templates.add(createItem("g7_n_2", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_n_2.png", list2, category, position++, finalWidth));


        //g7_n_3
        List<CollageLayout> list3 = new ArrayList();
        n = 10;
        // g7_n_3 turns g7_n_1's layout a quarter turn: the hexagon has pointed top and bottom at
        // (512,206) and (512,818), and its flat sides run vertically at x = 225 and 799.
        final List<Vertex> l3_1 = new ArrayList<>();
        l3_1.add(createScaledCell(0, 0));
        l3_1.add(createScaledCell(512, 0));
        l3_1.add(createScaledCell(512, 206));
        l3_1.add(createScaledCell(225, 340));
        l3_1.add(createScaledCell(0, 302));
        CollageLayout l3_1a = new CollageLayout(l3_1, n, finalWidth, paddingValue);
        list3.add(l3_1a);

        final List<Vertex> l3_2 = new ArrayList<>();
        l3_2.add(createScaledCell(512, 0));
        l3_2.add(createScaledCell(1024, 0));
        l3_2.add(createScaledCell(1024, 302));
        l3_2.add(createScaledCell(799, 340));
        l3_2.add(createScaledCell(512, 206));
        CollageLayout l3_2a = new CollageLayout(l3_2, n, finalWidth, paddingValue);
        list3.add(l3_2a);

        final List<Vertex> l3_3 = new ArrayList<>();
        l3_3.add(createScaledCell(0, 302));
        l3_3.add(createScaledCell(225, 340));
        l3_3.add(createScaledCell(225, 684));
        l3_3.add(createScaledCell(0, 722));
        CollageLayout l3_3a = new CollageLayout(l3_3, n, finalWidth, paddingValue);
        list3.add(l3_3a);

        // The hexagon is again fourth in the list, between the left cell and the right cell.
        final List<Vertex> l3_4 = new ArrayList<>();
        l3_4.add(createScaledCell(225, 340));
        l3_4.add(createScaledCell(512, 206));
        l3_4.add(createScaledCell(799, 340));
        l3_4.add(createScaledCell(799, 684));
        l3_4.add(createScaledCell(512, 818));
        l3_4.add(createScaledCell(225, 684));
        CollageLayout l3_4a = new CollageLayout(l3_4, n, finalWidth, paddingValue);
        list3.add(l3_4a);

        final List<Vertex> l3_5 = new ArrayList<>();
        l3_5.add(createScaledCell(799, 340));
        l3_5.add(createScaledCell(1024, 302));
        l3_5.add(createScaledCell(1024, 722));
        l3_5.add(createScaledCell(799, 684));
        CollageLayout l3_5a = new CollageLayout(l3_5, n, finalWidth, paddingValue);
        list3.add(l3_5a);

        final List<Vertex> l3_6 = new ArrayList<>();
        l3_6.add(createScaledCell(0, 722));
        l3_6.add(createScaledCell(225, 684));
        l3_6.add(createScaledCell(512, 819));
        l3_6.add(createScaledCell(512, 1024));
        l3_6.add(createScaledCell(0, 1024));
        CollageLayout l3_6a = new CollageLayout(l3_6, n, finalWidth, paddingValue);
        list3.add(l3_6a);

        final List<Vertex> l3_7 = new ArrayList<>();
        l3_7.add(createScaledCell(512, 818));
        l3_7.add(createScaledCell(799, 684));
        l3_7.add(createScaledCell(1024, 722));
        l3_7.add(createScaledCell(1024, 1024));
        l3_7.add(createScaledCell(512, 1024));
        CollageLayout l3_7a = new CollageLayout(l3_7, n, finalWidth, paddingValue);
        list3.add(l3_7a);
        // g7_n_3 receives startIndex + 2.
        templates.add(createItem("g7_n_3", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_n_3.png", list3, category, position++, finalWidth));


        //g7_1
        List<CollageLayout> list4 = new ArrayList();
        n = 10;
        final List<Vertex> l4_1 = new ArrayList<>();
        // g7_1: two rows of three 1020 squares above a full-width bottom band.
        l4_1.add(createCell(0, 0));
        l4_1.add(createCell(1020, 0));
        l4_1.add(createCell(1020, 1020));
        l4_1.add(createCell(0, 1020));
        CollageLayout l4_1a = new CollageLayout(l4_1, n, finalWidth, paddingValue);
        list4.add(l4_1a);

        final List<Vertex> l4_2 = new ArrayList<>();
        l4_2.add(createCell(1020, 0));
        l4_2.add(createCell(2040, 0));
        l4_2.add(createCell(2040, 1020));
        l4_2.add(createCell(1020, 1020));
        CollageLayout l4_2a = new CollageLayout(l4_2, n, finalWidth, paddingValue);
        list4.add(l4_2a);

        final List<Vertex> l4_3 = new ArrayList<>();
        l4_3.add(createCell(2040, 0));
        l4_3.add(createCell(3060, 0));
        l4_3.add(createCell(3060, 1020));
        l4_3.add(createCell(2040, 1020));
        CollageLayout l4_3a = new CollageLayout(l4_3, n, finalWidth, paddingValue);
        list4.add(l4_3a);

        final List<Vertex> l4_4 = new ArrayList<>();
        l4_4.add(createCell(0, 1020));
        l4_4.add(createCell(1020, 1020));
        l4_4.add(createCell(1020, 2040));
        l4_4.add(createCell(0, 2040));
        CollageLayout l4_4a = new CollageLayout(l4_4, n, finalWidth, paddingValue);
        list4.add(l4_4a);

        final List<Vertex> l4_5 = new ArrayList<>();
        l4_5.add(createCell(1020, 1020));
        l4_5.add(createCell(2040, 1020));
        l4_5.add(createCell(2040, 2040));
        l4_5.add(createCell(1020, 2040));
        CollageLayout l4_5a = new CollageLayout(l4_5, n, finalWidth, paddingValue);
        list4.add(l4_5a);

        final List<Vertex> l4_6 = new ArrayList<>();
        l4_6.add(createCell(2040, 1020));
        l4_6.add(createCell(3060, 1020));
        l4_6.add(createCell(3060, 2040));
        l4_6.add(createCell(2040, 2040));
        CollageLayout l4_6a = new CollageLayout(l4_6, n, finalWidth, paddingValue);
        list4.add(l4_6a);

        final List<Vertex> l4_7 = new ArrayList<>();
        l4_7.add(createCell(0, 2040));
        l4_7.add(createCell(3060, 2040));
        l4_7.add(createCell(3060, 3060));
        l4_7.add(createCell(0, 3060));
        CollageLayout l4_7a = new CollageLayout(l4_7, n, finalWidth, paddingValue);
        list4.add(l4_7a);
        // g7_1 receives startIndex + 3; the plain grid templates that follow take one more each.
        templates.add(createItem("g7_1", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_1.png", list4, category, position++, finalWidth));


        //g7_2
        List<CollageLayout> list5 = new ArrayList();
        n = 10;
        final List<Vertex> l5_1 = new ArrayList<>();
        // g7_2: three squares, a full-width middle band, then three squares.
        l5_1.add(createCell(0, 0));
        l5_1.add(createCell(1020, 0));
        l5_1.add(createCell(1020, 1020));
        l5_1.add(createCell(0, 1020));
        CollageLayout l5_1a = new CollageLayout(l5_1, n, finalWidth, paddingValue);
        list5.add(l5_1a);

        final List<Vertex> l5_2 = new ArrayList<>();
        l5_2.add(createCell(1020, 0));
        l5_2.add(createCell(2040, 0));
        l5_2.add(createCell(2040, 1020));
        l5_2.add(createCell(1020, 1020));
        CollageLayout l5_2a = new CollageLayout(l5_2, n, finalWidth, paddingValue);
        list5.add(l5_2a);

        final List<Vertex> l5_3 = new ArrayList<>();
        l5_3.add(createCell(2040, 0));
        l5_3.add(createCell(3060, 0));
        l5_3.add(createCell(3060, 1020));
        l5_3.add(createCell(2040, 1020));
        CollageLayout l5_3a = new CollageLayout(l5_3, n, finalWidth, paddingValue);
        list5.add(l5_3a);

        final List<Vertex> l5_4 = new ArrayList<>();
        l5_4.add(createCell(0, 1020));
        l5_4.add(createCell(3060, 1020));
        l5_4.add(createCell(3060, 2040));
        l5_4.add(createCell(0, 2040));
        CollageLayout l5_4a = new CollageLayout(l5_4, n, finalWidth, paddingValue);
        list5.add(l5_4a);

        final List<Vertex> l5_5 = new ArrayList<>();
        l5_5.add(createCell(0, 2040));
        l5_5.add(createCell(1020, 2040));
        l5_5.add(createCell(1020, 3060));
        l5_5.add(createCell(0, 3060));
        CollageLayout l5_5a = new CollageLayout(l5_5, n, finalWidth, paddingValue);
        list5.add(l5_5a);

        final List<Vertex> l5_6 = new ArrayList<>();
        l5_6.add(createCell(1020, 2040));
        l5_6.add(createCell(2040, 2040));
        l5_6.add(createCell(2040, 3060));
        l5_6.add(createCell(1020, 3060));
        CollageLayout l5_6a = new CollageLayout(l5_6, n, finalWidth, paddingValue);
        list5.add(l5_6a);

        final List<Vertex> l5_7 = new ArrayList<>();
        l5_7.add(createCell(2040, 2040));
        l5_7.add(createCell(3060, 2040));
        l5_7.add(createCell(3060, 3060));
        l5_7.add(createCell(2040, 3060));
        CollageLayout l5_7a = new CollageLayout(l5_7, n, finalWidth, paddingValue);
        list5.add(l5_7a);
        templates.add(createItem("g7_2", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_2.png", list5, category, position++, finalWidth));


        //g7_3
        List<CollageLayout> list6 = new ArrayList();
        n = 10;
        final List<Vertex> l6_1 = new ArrayList<>();
        // g7_3: two rows of a 2040-wide cell plus a square, then three squares.
        l6_1.add(createCell(0, 0));
        l6_1.add(createCell(2040, 0));
        l6_1.add(createCell(2040, 1020));
        l6_1.add(createCell(0, 1020));
        CollageLayout l6_1a = new CollageLayout(l6_1, n, finalWidth, paddingValue);
        list6.add(l6_1a);

        final List<Vertex> l6_2 = new ArrayList<>();
        l6_2.add(createCell(2040, 0));
        l6_2.add(createCell(3060, 0));
        l6_2.add(createCell(3060, 1020));
        l6_2.add(createCell(2040, 1020));
        CollageLayout l6_2a = new CollageLayout(l6_2, n, finalWidth, paddingValue);
        list6.add(l6_2a);

        final List<Vertex> l6_3 = new ArrayList<>();
        l6_3.add(createCell(0, 1020));
        l6_3.add(createCell(2040, 1020));
        l6_3.add(createCell(2040, 2040));
        l6_3.add(createCell(0, 2040));
        CollageLayout l6_3a = new CollageLayout(l6_3, n, finalWidth, paddingValue);
        list6.add(l6_3a);

        final List<Vertex> l6_4 = new ArrayList<>();
        l6_4.add(createCell(2040, 1020));
        l6_4.add(createCell(3060, 1020));
        l6_4.add(createCell(3060, 2040));
        l6_4.add(createCell(2040, 2040));
        CollageLayout l6_4a = new CollageLayout(l6_4, n, finalWidth, paddingValue);
        list6.add(l6_4a);

        final List<Vertex> l6_5 = new ArrayList<>();
        l6_5.add(createCell(0, 2040));
        l6_5.add(createCell(1020, 2040));
        l6_5.add(createCell(1020, 3060));
        l6_5.add(createCell(0, 3060));
        CollageLayout l6_5a = new CollageLayout(l6_5, n, finalWidth, paddingValue);
        list6.add(l6_5a);

        final List<Vertex> l6_6 = new ArrayList<>();
        l6_6.add(createCell(1020, 2040));
        l6_6.add(createCell(2040, 2040));
        l6_6.add(createCell(2040, 3060));
        l6_6.add(createCell(1020, 3060));
        CollageLayout l6_6a = new CollageLayout(l6_6, n, finalWidth, paddingValue);
        list6.add(l6_6a);

        final List<Vertex> l6_7 = new ArrayList<>();
        l6_7.add(createCell(2040, 2040));
        l6_7.add(createCell(3060, 2040));
        l6_7.add(createCell(3060, 3060));
        l6_7.add(createCell(2040, 3060));
        CollageLayout l6_7a = new CollageLayout(l6_7, n, finalWidth, paddingValue);
        list6.add(l6_7a);
        templates.add(createItem("g7_3", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_3.png", list6, category, position++, finalWidth));


        //g7_4
        List<CollageLayout> list7 = new ArrayList();
        n = 10;
        final List<Vertex> l7_1 = new ArrayList<>();
        // g7_4: the top row is split at x = 1224, the middle row at x = 1530, and the bottom row
        // into thirds.
        l7_1.add(createCell(0, 0));
        l7_1.add(createCell(1224, 0));
        l7_1.add(createCell(1224, 1020));
        l7_1.add(createCell(0, 1020));
        CollageLayout l7_1a = new CollageLayout(l7_1, n, finalWidth, paddingValue);
        list7.add(l7_1a);

        final List<Vertex> l7_2 = new ArrayList<>();
        l7_2.add(createCell(1224, 0));
        l7_2.add(createCell(3060, 0));
        l7_2.add(createCell(3060, 1020));
        l7_2.add(createCell(1224, 1020));
        CollageLayout l7_2a = new CollageLayout(l7_2, n, finalWidth, paddingValue);
        list7.add(l7_2a);

        final List<Vertex> l7_3 = new ArrayList<>();
        l7_3.add(createCell(0, 1020));
        l7_3.add(createCell(1530, 1020));
        l7_3.add(createCell(1530, 2040));
        l7_3.add(createCell(0, 2040));
        CollageLayout l7_3a = new CollageLayout(l7_3, n, finalWidth, paddingValue);
        list7.add(l7_3a);

        final List<Vertex> l7_4 = new ArrayList<>();
        l7_4.add(createCell(1530, 1020));
        l7_4.add(createCell(3060, 1020));
        l7_4.add(createCell(3060, 2040));
        l7_4.add(createCell(1530, 2040));
        CollageLayout l7_4a = new CollageLayout(l7_4, n, finalWidth, paddingValue);
        list7.add(l7_4a);

        final List<Vertex> l7_5 = new ArrayList<>();
        l7_5.add(createCell(0, 2040));
        l7_5.add(createCell(1020, 2040));
        l7_5.add(createCell(1020, 3060));
        l7_5.add(createCell(0, 3060));
        CollageLayout l7_5a = new CollageLayout(l7_5, n, finalWidth, paddingValue);
        list7.add(l7_5a);

        final List<Vertex> l7_6 = new ArrayList<>();
        l7_6.add(createCell(1020, 2040));
        l7_6.add(createCell(2040, 2040));
        l7_6.add(createCell(2040, 3060));
        l7_6.add(createCell(1020, 3060));
        CollageLayout l7_6a = new CollageLayout(l7_6, n, finalWidth, paddingValue);
        list7.add(l7_6a);

        final List<Vertex> l7_7 = new ArrayList<>();
        l7_7.add(createCell(2040, 2040));
        l7_7.add(createCell(3060, 2040));
        l7_7.add(createCell(3060, 3060));
        l7_7.add(createCell(2040, 3060));
        CollageLayout l7_7a = new CollageLayout(l7_7, n, finalWidth, paddingValue);
        list7.add(l7_7a);
        templates.add(createItem("g7_4", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_4.png", list7, category, position++, finalWidth));


        //g7_5
        List<CollageLayout> list8 = new ArrayList();
        n = 10;
        final List<Vertex> l8_1 = new ArrayList<>();
        // g7_5: three stacked 2040 by 1020 cells on the left and four 765-high cells on the right.
        // The left stack is listed before the right column.
        l8_1.add(createCell(0, 0));
        l8_1.add(createCell(2040, 0));
        l8_1.add(createCell(2040, 1020));
        l8_1.add(createCell(0, 1020));
        CollageLayout l8_1a = new CollageLayout(l8_1, n, finalWidth, paddingValue);
        list8.add(l8_1a);

        final List<Vertex> l8_2 = new ArrayList<>();
        l8_2.add(createCell(0, 1020));
        l8_2.add(createCell(2040, 1020));
        l8_2.add(createCell(2040, 2040));
        l8_2.add(createCell(0, 2040));
        CollageLayout l8_2a = new CollageLayout(l8_2, n, finalWidth, paddingValue);
        list8.add(l8_2a);

        final List<Vertex> l8_3 = new ArrayList<>();
        l8_3.add(createCell(0, 2040));
        l8_3.add(createCell(2040, 2040));
        l8_3.add(createCell(2040, 3060));
        l8_3.add(createCell(0, 3060));
        CollageLayout l8_3a = new CollageLayout(l8_3, n, finalWidth, paddingValue);
        list8.add(l8_3a);

        final List<Vertex> l8_4 = new ArrayList<>();
        l8_4.add(createCell(2040, 0));
        l8_4.add(createCell(3060, 0));
        l8_4.add(createCell(3060, 765));
        l8_4.add(createCell(2040, 765));
        CollageLayout l8_4a = new CollageLayout(l8_4, n, finalWidth, paddingValue);
        list8.add(l8_4a);

        final List<Vertex> l8_5 = new ArrayList<>();
        l8_5.add(createCell(2040, 765));
        l8_5.add(createCell(3060, 765));
        l8_5.add(createCell(3060, 1530));
        l8_5.add(createCell(2040, 1530));
        CollageLayout l8_5a = new CollageLayout(l8_5, n, finalWidth, paddingValue);
        list8.add(l8_5a);

        final List<Vertex> l8_6 = new ArrayList<>();
        l8_6.add(createCell(2040, 1530));
        l8_6.add(createCell(3060, 1530));
        l8_6.add(createCell(3060, 2295));
        l8_6.add(createCell(2040, 2295));
        CollageLayout l8_6a = new CollageLayout(l8_6, n, finalWidth, paddingValue);
        list8.add(l8_6a);

        final List<Vertex> l8_7 = new ArrayList<>();
        l8_7.add(createCell(2040, 2295));
        l8_7.add(createCell(3060, 2295));
        l8_7.add(createCell(3060, 3060));
        l8_7.add(createCell(2040, 3060));
        CollageLayout l8_7a = new CollageLayout(l8_7, n, finalWidth, paddingValue);
        list8.add(l8_7a);
        templates.add(createItem("g7_5", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_5.png", list8, category, position++, finalWidth));


        //g7_6
        List<CollageLayout> list9 = new ArrayList();
        n = 10;
        final List<Vertex> l9_1 = new ArrayList<>();
        // g7_6: a square and a wide cell in the top row, three squares in the middle row, and a
        // wide cell and a square in the bottom row.
        l9_1.add(createCell(0, 0));
        l9_1.add(createCell(1020, 0));
        l9_1.add(createCell(1020, 1020));
        l9_1.add(createCell(0, 1020));
        CollageLayout l9_1a = new CollageLayout(l9_1, n, finalWidth, paddingValue);
        list9.add(l9_1a);

        final List<Vertex> l9_2 = new ArrayList<>();
        l9_2.add(createCell(1020, 0));
        l9_2.add(createCell(3060, 0));
        l9_2.add(createCell(3060, 1020));
        l9_2.add(createCell(1020, 1020));
        CollageLayout l9_2a = new CollageLayout(l9_2, n, finalWidth, paddingValue);
        list9.add(l9_2a);

        final List<Vertex> l9_3 = new ArrayList<>();
        l9_3.add(createCell(0, 1020));
        l9_3.add(createCell(1020, 1020));
        l9_3.add(createCell(1020, 2040));
        l9_3.add(createCell(0, 2040));
        CollageLayout l9_3a = new CollageLayout(l9_3, n, finalWidth, paddingValue);
        list9.add(l9_3a);

        final List<Vertex> l9_4 = new ArrayList<>();
        l9_4.add(createCell(1020, 1020));
        l9_4.add(createCell(2040, 1020));
        l9_4.add(createCell(2040, 2040));
        l9_4.add(createCell(1020, 2040));
        CollageLayout l9_4a = new CollageLayout(l9_4, n, finalWidth, paddingValue);
        list9.add(l9_4a);

        final List<Vertex> l9_5 = new ArrayList<>();
        l9_5.add(createCell(2040, 1020));
        l9_5.add(createCell(3060, 1020));
        l9_5.add(createCell(3060, 2040));
        l9_5.add(createCell(2040, 2040));
        CollageLayout l9_5a = new CollageLayout(l9_5, n, finalWidth, paddingValue);
        list9.add(l9_5a);

        final List<Vertex> l9_6 = new ArrayList<>();
        l9_6.add(createCell(0, 2040));
        l9_6.add(createCell(2040, 2040));
        l9_6.add(createCell(2040, 3060));
        l9_6.add(createCell(0, 3060));
        CollageLayout l9_6a = new CollageLayout(l9_6, n, finalWidth, paddingValue);
        list9.add(l9_6a);

        final List<Vertex> l9_7 = new ArrayList<>();
        l9_7.add(createCell(2040, 2040));
        l9_7.add(createCell(3060, 2040));
        l9_7.add(createCell(3060, 3060));
        l9_7.add(createCell(2040, 3060));
        CollageLayout l9_7a = new CollageLayout(l9_7, n, finalWidth, paddingValue);
        list9.add(l9_7a);
        templates.add(createItem("g7_6", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_6.png", list9, category, position++, finalWidth));


        //g7_7
        List<CollageLayout> list10 = new ArrayList();
        n = 10;
        final List<Vertex> l10_1 = new ArrayList<>();
        // g7_7: a full-height strip 765 wide, then three 765-wide columns each split at y = 1530.
        l10_1.add(createCell(0, 0));
        l10_1.add(createCell(765, 0));
        l10_1.add(createCell(765, 3060));
        l10_1.add(createCell(0, 3060));
        CollageLayout l10_1a = new CollageLayout(l10_1, n, finalWidth, paddingValue);
        list10.add(l10_1a);

        final List<Vertex> l10_2 = new ArrayList<>();
        l10_2.add(createCell(765, 0));
        l10_2.add(createCell(1530, 0));
        l10_2.add(createCell(1530, 1530));
        l10_2.add(createCell(765, 1530));
        CollageLayout l10_2a = new CollageLayout(l10_2, n, finalWidth, paddingValue);
        list10.add(l10_2a);

        final List<Vertex> l10_3 = new ArrayList<>();
        l10_3.add(createCell(765, 1530));
        l10_3.add(createCell(1530, 1530));
        l10_3.add(createCell(1530, 3060));
        l10_3.add(createCell(765, 3060));
        CollageLayout l10_3a = new CollageLayout(l10_3, n, finalWidth, paddingValue);
        list10.add(l10_3a);

        final List<Vertex> l10_4 = new ArrayList<>();
        l10_4.add(createCell(1530, 0));
        l10_4.add(createCell(2295, 0));
        l10_4.add(createCell(2295, 1530));
        l10_4.add(createCell(1530, 1530));
        CollageLayout l10_4a = new CollageLayout(l10_4, n, finalWidth, paddingValue);
        list10.add(l10_4a);

        final List<Vertex> l10_5 = new ArrayList<>();
        l10_5.add(createCell(1530, 1530));
        l10_5.add(createCell(2295, 1530));
        l10_5.add(createCell(2295, 3060));
        l10_5.add(createCell(1530, 3060));
        CollageLayout l10_5a = new CollageLayout(l10_5, n, finalWidth, paddingValue);
        list10.add(l10_5a);

        final List<Vertex> l10_6 = new ArrayList<>();
        l10_6.add(createCell(2295, 0));
        l10_6.add(createCell(3060, 0));
        l10_6.add(createCell(3060, 1530));
        l10_6.add(createCell(2295, 1530));
        CollageLayout l10_6a = new CollageLayout(l10_6, n, finalWidth, paddingValue);
        list10.add(l10_6a);

        final List<Vertex> l10_7 = new ArrayList<>();
        l10_7.add(createCell(2295, 1530));
        l10_7.add(createCell(3060, 1530));
        l10_7.add(createCell(3060, 3060));
        l10_7.add(createCell(2295, 3060));
        CollageLayout l10_7a = new CollageLayout(l10_7, n, finalWidth, paddingValue);
        list10.add(l10_7a);
        templates.add(createItem("g7_7", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_7.png", list10, category, position++, finalWidth));


        //g7_8
        List<CollageLayout> list11 = new ArrayList();
        n = 10;
        final List<Vertex> l11_1 = new ArrayList<>();
        // g7_8: a left column of three squares and a right block split at y = 1836 into two rows,
        // cut at x = 2240 above and at x = 1840 below.
        l11_1.add(createCell(0, 0));
        l11_1.add(createCell(1020, 0));
        l11_1.add(createCell(1020, 1020));
        l11_1.add(createCell(0, 1020));
        CollageLayout l11_1a = new CollageLayout(l11_1, n, finalWidth, paddingValue);
        list11.add(l11_1a);

        final List<Vertex> l11_2 = new ArrayList<>();
        l11_2.add(createCell(0, 1020));
        l11_2.add(createCell(1020, 1020));
        l11_2.add(createCell(1020, 2040));
        l11_2.add(createCell(0, 2040));
        CollageLayout l11_2a = new CollageLayout(l11_2, n, finalWidth, paddingValue);
        list11.add(l11_2a);

        final List<Vertex> l11_3 = new ArrayList<>();
        l11_3.add(createCell(0, 2040));
        l11_3.add(createCell(1020, 2040));
        l11_3.add(createCell(1020, 3060));
        l11_3.add(createCell(0, 3060));
        CollageLayout l11_3a = new CollageLayout(l11_3, n, finalWidth, paddingValue);
        list11.add(l11_3a);

        final List<Vertex> l11_4 = new ArrayList<>();
        l11_4.add(createCell(1020, 0));
        l11_4.add(createCell(2240, 0));
        l11_4.add(createCell(2240, 1836));
        l11_4.add(createCell(1020, 1836));
        CollageLayout l11_4a = new CollageLayout(l11_4, n, finalWidth, paddingValue);
        list11.add(l11_4a);

        final List<Vertex> l11_5 = new ArrayList<>();
        l11_5.add(createCell(2240, 0));
        l11_5.add(createCell(3060, 0));
        l11_5.add(createCell(3060, 1836));
        l11_5.add(createCell(2240, 1836));
        CollageLayout l11_5a = new CollageLayout(l11_5, n, finalWidth, paddingValue);
        list11.add(l11_5a);

        final List<Vertex> l11_6 = new ArrayList<>();
        l11_6.add(createCell(1020, 1836));
        l11_6.add(createCell(1840, 1836));
        l11_6.add(createCell(1840, 3060));
        l11_6.add(createCell(1020, 3060));
        CollageLayout l11_6a = new CollageLayout(l11_6, n, finalWidth, paddingValue);
        list11.add(l11_6a);

        final List<Vertex> l11_7 = new ArrayList<>();
        l11_7.add(createCell(1840, 1836));
        l11_7.add(createCell(3060, 1836));
        l11_7.add(createCell(3060, 3060));
        l11_7.add(createCell(1840, 3060));
        CollageLayout l11_7a = new CollageLayout(l11_7, n, finalWidth, paddingValue);
        list11.add(l11_7a);
        templates.add(createItem("g7_8", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_8.png", list11, category, position++, finalWidth));
        // The eleven folder templates g7_1 to g7_11 point at sl_template/7/N/, and the first eight
        // share names with the coded templates above. They take finalWidth for margin, offset and
        // type and category as border width, and use no counter value.
        templates.add(createTemplateAlt("g7_1", "sl_template/7/1/",
                7, 1, "2", finalWidth, category));
        templates.add(createTemplateAlt("g7_2", "sl_template/7/2/",
                7, 1, "2", finalWidth, category));
        templates.add(createTemplateAlt("g7_3", "sl_template/7/3/",
                7, 1, "2", finalWidth, category));
        templates.add(createTemplateAlt("g7_4", "sl_template/7/4/",
                7, 1, "2", finalWidth, category));
        templates.add(createTemplateAlt("g7_5", "sl_template/7/5/",
                7, 1, "2", finalWidth, category));
        templates.add(createTemplateAlt("g7_6", "sl_template/7/6/",
                7, 1, "2", finalWidth, category));
        templates.add(createTemplateAlt("g7_7", "sl_template/7/7/",
                7, 1, "2", finalWidth, category));
        templates.add(createTemplateAlt("g7_8", "sl_template/7/8/",
                7, 1, "2", finalWidth, category));
        templates.add(createTemplateAlt("g7_9", "sl_template/7/9/",
                7, 1, "2", finalWidth, category));
        templates.add(createTemplateAlt("g7_10", "sl_template/7/10/",
                7, 1, "2", finalWidth, category));
        templates.add(createTemplateAlt("g7_11", "sl_template/7/11/",
                7, 1, "2", finalWidth, category));
        // After the eleven post-increments position is startIndex + 11. Adding 10 returns
        // startIndex + 21, so with startIndex = 60 the coded templates receive 60 to 70 and the
        // method returns 81.
        position += 10;
        return position;
    }
}
