package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.CollageLayout;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.Vertex;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

public class CollageTemplateBuilder {

    private Context context;

    public CollageTemplateBuilder(Context context) {
        this.context = context;
    }

    /**
     * Appends five-cell templates to collageTemplage in a fixed order and returns the next free
     * id. Each template takes the current maxId and then bumps it, so with 22 templates a start
     * value of 7 assigns ids 7 to 28 and returns 29. Callers that chain several builders should
     * feed this return value in as the next start id, or ids will collide. Reordering the blocks
     * below changes which id each template name gets.
     */
    public int addTemplates(List<CollageTemplate> collageTemplage, final Context context, int startEditHeitht, int startEditWidth, int startEditMargin, int i) {
        CollageTemplate item;
        List<CollageLayout> group;
        List<Vertex> vertex;
        // The shown code never checks i, so no range is enforced here. Ids only increase, one per
        // template.
        int maxId = i;
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        // Corners are given in a square design space where 3060 is the full side. 1530 is half,
        // 1020 a third and 765 a quarter. Each cell lists its corners clockwise, starting
        // top-left, with y growing downward.
        vertex.add(createCell(0, 0));
        vertex.add(createCell(3060, 0));
        // Wherever two cells meet at a point, both use the same coordinates and the same last two
        // createCellAt arguments. Changing one cell's corner without changing its neighbour's
        // opens a gap or an overlap between them.
        vertex.add(createCellAt(3060, 1020, 0, 1));
        vertex.add(createCellAt(0, 1020, 0, 1));
        // The 10 is passed to every cell of this template. Templates that pass 0 instead, such as
        // g5_n_3, hand 0 to CollageLayout there.
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 1020, 0, 1));
        vertex.add(createCellAt(1530, 1020, 1, 1));
        vertex.add(createCellAt(1530, 2040, 1, 2));
        vertex.add(createCellAt(0, 2040, 0, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        vertex = new ArrayList<>();
        vertex.add(createCellAt(1530, 1020, 1, 1));
        vertex.add(createCellAt(3060, 1020, 0, 1));
        vertex.add(createCellAt(3060, 2040, 0, 2));
        vertex.add(createCellAt(1530, 2040, 1, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 2040, 0, 2));
        vertex.add(createCellAt(1530, 2040, 2, 2));
        vertex.add(createCellAt(1530, 3060, 2, 0));
        vertex.add(createCell(0, 3060));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(1530, 2040, 2, 2));
        vertex.add(createCellAt(3060, 2040, 0, 2));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCellAt(1530, 3060, 2, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        // g5_1 is one full-width band of a third of the height, then a 2x2 grid under it. Each
        // half-cell is 1530 wide and 1020 tall.
        item = (createItem("g5_1", ResourceItem.ScaleType.TITLE, "sl_template/g5_1.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_2 has a left column 1224 wide, which is 40% of 3060, split at half height. The right
        // column, 1836 wide, is split into three rows of 1020.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCellAt(1224, 0, 1, 0));
        vertex.add(createCellAt(1224, 1530, 1, 1));
        vertex.add(createCellAt(0, 1530, 0, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 1530, 0, 1));
        vertex.add(createCellAt(1224, 1530, 1, 1));
        vertex.add(createCellAt(1224, 3060, 1, 0));
        vertex.add(createCell(0, 3060));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        vertex = new ArrayList<>();
        vertex.add(createCellAt(1224, 0, 1, 0));
        vertex.add(createCell(3060, 0));
        vertex.add(createCellAt(3060, 1020, 0, 2));
        vertex.add(createCellAt(1224, 1020, 1, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(1224, 1020, 1, 2));
        vertex.add(createCellAt(3060, 1020, 0, 2));
        vertex.add(createCellAt(3060, 2040, 0, 3));
        vertex.add(createCellAt(1224, 2040, 1, 3));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(1224, 2040, 1, 3));
        vertex.add(createCellAt(3060, 2040, 0, 3));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCellAt(1224, 3060, 1, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        item = (createItem("g5_2", ResourceItem.ScaleType.TITLE, "sl_template/g5_2.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // From here, cells carry a mask image path and the context. The context used is the method
        // parameter, not the field set in the constructor.
        String path;
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCell(1530, 0));
        vertex.add(createCell(1530, 1530));
        vertex.add(createCell(0, 1530));
        path = "sl_template/mask/5/g_5_h/img1.png";
        group.add(new CollageLayout(vertex, 10, startEditWidth,
                startEditHeitht, path, context));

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

        // This fifth cell sits in the middle, from (622,764) to (2437,2295). It overlaps all four
        // quadrant cells above, so it is added last in the group and any list order that places it
        // first changes what the later cells overlap.
        vertex = new ArrayList<>();
        vertex.add(createCell(622, 764));
        vertex.add(createCell(2437, 764));
        vertex.add(createCell(2437, 2295));
        vertex.add(createCell(622, 2295));
        path = "sl_template/mask/5/g_5_h/img5.png";
        CollageLayout focusLayout = (new CollageLayout(vertex,
                10, startEditWidth,
                startEditHeitht, path, context));
        // The overlay is set unselected before it goes into the group, so it does not start out as
        // the active cell.
        focusLayout.setSelected(false);

        group.add(focusLayout);

        // Unlike the other templates, g5_n_0 passes 0 as the last createItem argument instead of
        // startEditWidth.
        item = (createItem("g5_n_0", ResourceItem.ScaleType.TITLE, "sl_template/g5_n_0.png", group, startEditMargin, maxId, 0));
        collageTemplage.add(item);
        maxId++;

        // g5_n_3 is a frame of four trapezoids around a centre square. The inner edge sits near
        // 935 and 2123, about 30% and 70% of 3060.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCell(3060, 0));
        vertex.add(createCell(2123, 935));
        vertex.add(createCell(934, 935));
        // This template passes 0 where the others pass 10, and startEditWidth for both width and
        // height. startEditHeitht therefore never reaches these cells.
        group.add(new CollageLayout(vertex,
                0, startEditWidth,
                startEditWidth,
                "sl_template/mask/5/g5_n_3/1.png",
                context));

        vertex = new ArrayList<>();
        vertex.add(createCell(3060, 0));
        vertex.add(createCell(3060, 3060));
        // The inner corners differ by a pixel or two between neighbours, for example 2123 against
        // 2122 and 2125. Adjacent trapezoids do not share exact coordinates here.
        vertex.add(createCell(2123, 2124));
        vertex.add(createCell(2122, 934));
        group.add(new CollageLayout(vertex,
                0, startEditWidth,
                startEditWidth,
                "sl_template/mask/5/g5_n_3/2.png",
                context));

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


        // The centre square from 689 to 2372 overlaps the inner edges of the frame, near 935 and
        // 2123. Like the overlay in g5_n_0, it is added last and unselected.
        vertex = new ArrayList<>();
        vertex.add(createCell(689, 689));
        vertex.add(createCell(2372, 689));
        vertex.add(createCell(2372, 2372));
        vertex.add(createCell(689, 2372));
        focusLayout = (new CollageLayout(vertex,
                0, startEditWidth,
                startEditWidth,
                "sl_template/mask/5/g5_n_3/3.png",
                context));
        focusLayout.setSelected(false);
        group.add(focusLayout);

        item = (createItem("g5_n_3", ResourceItem.ScaleType.TITLE, "sl_template/g5_n_3.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_n_1 uses the same 2x2 quadrant layout as g5_n_0, but with masks from g_5x. Their
        // order differs: img2 to img5 go to the quadrants, and the centre uses the shared circle
        // mask.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCell(1530, 0));
        vertex.add(createCell(1530, 1530));
        vertex.add(createCell(0, 1530));
        path = "sl_template/mask/5/g_5x/img2.png";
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


        // The centre square runs from 838 to 2222, a 1384 side centred on 1530. It is masked with
        // mask_circle.png, so it displays as a circle over the four quadrants.
        vertex = new ArrayList<>();
        vertex.add(createCell(838, 838));
        vertex.add(createCell(2222, 838));
        vertex.add(createCell(2222, 2222));
        vertex.add(createCell(838, 2222));
        path = "sl_template/mask/mask_circle.png";
        focusLayout = (new CollageLayout(vertex, 10, startEditWidth,
                startEditHeitht, path, context));
        focusLayout.setSelected(false);

        group.add(focusLayout);

        item = (createItem("g5_n_1", ResourceItem.ScaleType.TITLE, "sl_template/g5_n_1.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_n_2 uses createScaledCell with a 1024 side instead of 3060, so 256 and 768 are the
        // quarter and three-quarter lines. It is four trapezoids around a centre square spanning
        // 256 to 768.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createScaledCell(0, 0));
        vertex.add(createScaledCell(1024, 0));
        vertex.add(createScaledCell(768, 256));
        vertex.add(createScaledCell(256, 256));
        group.add(new CollageLayout(vertex,
                10, startEditWidth,
                startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createScaledCell(0, 0));
        vertex.add(createScaledCell(256, 256));
        vertex.add(createScaledCell(256, 768));
        vertex.add(createScaledCell(0, 1024));
        group.add(new CollageLayout(vertex,
                10, startEditWidth,
                startEditHeitht));


        vertex = new ArrayList<>();
        vertex.add(createScaledCell(1024, 0));
        vertex.add(createScaledCell(1024, 1024));
        vertex.add(createScaledCell(768, 768));
        vertex.add(createScaledCell(768, 256));
        group.add(new CollageLayout(vertex,
                10, startEditWidth,
                startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createScaledCell(256, 768));
        vertex.add(createScaledCell(768, 768));
        vertex.add(createScaledCell(1024, 1024));
        vertex.add(createScaledCell(0, 1024));
        group.add(new CollageLayout(vertex,
                10, startEditWidth,
                startEditHeitht));


        // The centre square is added last, after the four trapezoids that border it.
        vertex = new ArrayList<>();
        vertex.add(createScaledCell(256, 256));
        vertex.add(createScaledCell(768, 256));
        vertex.add(createScaledCell(768, 768));
        vertex.add(createScaledCell(256, 768));
        group.add(new CollageLayout(vertex,
                10, startEditWidth,
                startEditHeitht));

        item = (createItem("g5_n_2", ResourceItem.ScaleType.TITLE, "sl_template/g5_n_2.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_10 has a full-height left column a third wide. The middle and right thirds are each
        // split at half height. The second createCellAt index climbs 1 then 2 across the vertical
        // edges at 1020 and 2040.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCellAt(1020, 0, 1, 0));
        vertex.add(createCellAt(1020, 3060, 1, 0));
        vertex.add(createCell(0, 3060));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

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

        item = (createItem("g5_10", ResourceItem.ScaleType.TITLE, "sl_template/g5_10.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;


        // g5_16 stacks two rows of two half-width cells, each a third tall, above one full-width
        // bottom band from 2040 to 3060.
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

        // The bottom band's top corners reuse the left and right edge indices of the row above, at
        // 0 and 2. No centre index is involved, because this band has no split at 1530.
        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 2040, 0, 2));
        vertex.add(createCellAt(3060, 2040, 0, 2));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCell(0, 3060));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        item = (createItem("g5_16", ResourceItem.ScaleType.TITLE, "sl_template/g5_16.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_5 has one large cell spanning two thirds by two thirds, one tall cell to its right,
        // and three equal cells a third wide along the bottom.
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

        item = (createItem("g5_5", ResourceItem.ScaleType.TITLE, "sl_template/g5_5.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_6 has a left block two thirds wide and full height. The right third is cut into four
        // rows of 765, a quarter of 3060, with edges at 765, 1530 and 2295.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCellAt(2040, 0, 1, 0));
        vertex.add(createCellAt(2040, 3060, 1, 0));
        vertex.add(createCell(0, 3060));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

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

        item = (createItem("g5_6", ResourceItem.ScaleType.TITLE, "sl_template/g5_6.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;


        // g5_3 has a top row split at one third, a full-width middle band, and a bottom row split
        // at two thirds.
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

        item = (createItem("g5_3", ResourceItem.ScaleType.TITLE, "sl_template/g5_3.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_7 has a large top-left square of 2040, with two stacked cells to its right. The
        // bottom row is split at one third.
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

        // The lower right cell goes back to index 1 at y 2040, matching the big square's bottom
        // edge rather than counting up from 2.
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

        item = (createItem("g5_7", ResourceItem.ScaleType.TITLE, "sl_template/g5_7.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_15 has a left column a third wide, split at two thirds of the height. On the right,
        // two small top cells sit above one large cell from (1020,1020) to the corner.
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


        vertex = new ArrayList<>();
        vertex.add(createCellAt(1020, 1020, 1, 2));
        vertex.add(createCellAt(3060, 1020, 0, 2));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCellAt(1020, 3060, 1, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        item = (createItem("g5_15", ResourceItem.ScaleType.TITLE, "sl_template/g5_15.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_25 uses off-grid edges: x 1105 at the top, x 1891 below, and y 1167 and 2113. The
        // layout is not a regular split of 3060.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCellAt(1105, 0, 1, 0));
        vertex.add(createCellAt(1105, 1167, 1, 1));
        vertex.add(createCellAt(0, 1167, 0, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(1105, 0, 1, 0));
        // (3060,0,0,0) is used here while other templates use createCell for the same corner.
        // Either form appears for outer corners.
        vertex.add(createCellAt(3060, 0, 0, 0));
        vertex.add(createCellAt(3060, 1167, 0, 1));
        vertex.add(createCellAt(1105, 1167, 1, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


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


        item = (createItem("g5_25", ResourceItem.ScaleType.TITLE, "sl_template/g5_25.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_17 has a top band 936 tall, three cells in a middle band from 936 to 2081 split at
        // 1022 and 2055, and a bottom band.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCellAt(3060, 0, 0, 0));
        vertex.add(createCellAt(3060, 936, 0, 1));
        vertex.add(createCellAt(0, 936, 0, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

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

        item = (createItem("g5_17", ResourceItem.ScaleType.TITLE, "sl_template/g5_17.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_18 uses slanted vertical dividers. The top split runs from x 1970 at y 0 to 1689 at y
        // 1020, and the bottom split from 1346 at 2040 to 1053 at 3060. The middle band spans the
        // full width.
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


        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 1020, 0, 1));
        vertex.add(createCellAt(3060, 1020, 0, 1));
        vertex.add(createCellAt(3060, 2040, 0, 2));
        vertex.add(createCellAt(0, 2040, 0, 2));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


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


        item = (createItem("g5_18", ResourceItem.ScaleType.TITLE, "sl_template/g5_18.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_19 has slanted horizontal edges. The top band's lower edge falls from y 1169 on the
        // left to 870 on the right, and the bottom band's upper edge rises from 1932 to 2230. The
        // middle cells' corners follow these lines: at x 986 the edges sit at 1073 and 2028, and
        // at x 1998 at 975 and 2126.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCellAt(3060, 0, 0, 0));
        vertex.add(createCellAt(3060, 870, 0, 1));
        vertex.add(createCellAt(0, 1169, 0, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 1169, 0, 1));
        // All createCellAt calls in this template use 0 as the first index, even on the internal
        // dividers at x 986 and 1998. No horizontal neighbour here shares a nonzero first index.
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


        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 1932, 0, 2));
        vertex.add(createCellAt(3060, 2230, 0, 2));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCellAt(0, 3060, 0, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        item = (createItem("g5_19", ResourceItem.ScaleType.TITLE, "sl_template/g5_19.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_20 mirrors g5_19, sloping the other way. The top edge runs from 829 on the left to
        // 1126 on the right, and the bottom from 2188 to 1889, with matching interpolated corners
        // at x 1058 and 2070.
        group = new ArrayList<>();
        vertex = new ArrayList<>();
        vertex.add(createCell(0, 0));
        vertex.add(createCellAt(3060, 0, 0, 0));
        vertex.add(createCellAt(3060, 1126, 0, 1));
        vertex.add(createCellAt(0, 829, 0, 1));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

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


        vertex = new ArrayList<>();
        vertex.add(createCellAt(0, 2188, 0, 2));
        vertex.add(createCellAt(3060, 1889, 0, 2));
        vertex.add(createCell(3060, 3060));
        vertex.add(createCellAt(0, 3060, 0, 0));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));


        item = (createItem("g5_20", ResourceItem.ScaleType.TITLE, "sl_template/g5_20.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_21 has two rows split at y 1551, with slanted dividers. The top row splits along 869
        // to 1060 and 2184 to 1992. The bottom row splits along 1593 to 1324, which gets index 3
        // because it is a separate edge from the top row's dividers.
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

        item = (createItem("g5_21", ResourceItem.ScaleType.TITLE, "sl_template/g5_21.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_22 is a centre diamond with points at 694 and 2365 on each axis, about 1530 plus or
        // minus 835, surrounded by four pinwheel cells. The points 835 and 834 and the values 2224
        // and 2365 are not exactly symmetric, so matching corners between neighbours must be
        // checked by value.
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
        // This cell runs from the top edge down the right edge to y 2224, then back in to the
        // diamond's top point (1530,694). The edge from (3060,2224) to the diamond is therefore
        // not straight through (2365,1530).
        vertex.add(createCell(3060, 2224));
        vertex.add(createCell(1530, 694));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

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

        vertex = new ArrayList<>();
        vertex.add(createCell(0, 835));
        vertex.add(createCell(1530, 2365));
        vertex.add(createCell(834, 3060));
        vertex.add(createCell(0, 3060));
        group.add(new CollageLayout(vertex, 10, startEditWidth, startEditHeitht));

        item = (createItem("g5_22", ResourceItem.ScaleType.TITLE, "sl_template/g5_22.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_23 is a pinwheel around a centre square from 965 to 2094. Four cells wrap it:
        // left-top, top-right, right-bottom and bottom-left, each sharing the square's corners
        // through matching indices.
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

        item = (createItem("g5_23", ResourceItem.ScaleType.TITLE, "sl_template/g5_23.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;

        // g5_24 is a diamond whose points are the edge midpoints at 1530, with four corner
        // triangles. The triangles pass three vertices, so CollageLayout is given lists of length
        // 3 as well as 4.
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

        // The diamond is added third, between the top triangles and the bottom ones. The list
        // order, not the geometry, decides each cell's index within the template.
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

        item = (createItem("g5_24", ResourceItem.ScaleType.TITLE, "sl_template/g5_24.png", group, startEditMargin, maxId, startEditWidth));
        collageTemplage.add(item);
        maxId++;
        // The returned value is one past the last id used, not the number of templates added.
        return maxId;
    }

}
