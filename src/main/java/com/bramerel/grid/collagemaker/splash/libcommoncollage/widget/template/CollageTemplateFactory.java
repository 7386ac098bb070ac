package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.CollageLayout;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.Vertex;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the seven-picture collage templates as polygon layouts and appends them to a
 * caller-supplied list. Each layout is a polygon given as a list of points, and each template
 * holds seven of them.
 */
public class CollageTemplateFactory {
    private Context mContext;

    // Adds the seven-picture templates and returns the advanced index counter.
    public int addCollageTemplates(List<CollageTemplate> templates,
                                   Context ct, int paddingValue, int finalWidth,
                                   int category, int startIndex) {
        int n;
        int position;
        // position is handed out one value per polygon template, in the order they are added.
        // Reordering the blocks below changes which template gets which index.
        position = startIndex;

        //g7_n_1
        List<CollageLayout> list1 = new ArrayList();
        // n is set to the same value before every template and passed unchanged into each
        // ImageLayout. Changing it in one block affects only the layouts built after that
        // assignment.
        n = 10;
        // The three g7_n templates use createScaledCell with coordinates spanning 0..1024 on both
        // axes. The g7_ grid templates further down use createCell on a 0..3060 range instead, so
        // the two ranges must not be mixed within one template.
        final List<Vertex> l_1 = new ArrayList<>();
        // The polygons in this template share vertices exactly, so neighbouring cells meet on
        // common edges. Moving one vertex means moving the same point in every polygon that lists
        // it. For example, (340,225) appears in l_1, l_2 and l_4.
        l_1.add(createScaledCell(0, 0));
        l_1.add(createScaledCell(302, 0));
        l_1.add(createScaledCell(340, 225));
        l_1.add(createScaledCell(206, 512));
        l_1.add(createScaledCell(0, 512));
        CollageLayout l1 = new CollageLayout(l_1, n, finalWidth, paddingValue);
        list1.add(l1);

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

        final List<Vertex> l_4 = new ArrayList<>();
        // This is the central hexagon. Its six corners are the inner vertices of the six
        // surrounding polygons, so all seven pieces tile the 1024 square with no gaps.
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

        final List<Vertex> l_7 = new ArrayList<>();
        l_7.add(createScaledCell(340, 799));
        l_7.add(createScaledCell(684, 799));
        l_7.add(createScaledCell(722, 1024));
        l_7.add(createScaledCell(302, 1024));
        CollageLayout l7 = new CollageLayout(l_7, n, finalWidth, paddingValue);
        list1.add(l7);
        // The name, the icon path and the layout list must describe the same template. position++
        // passes the current index and then advances it for the next template.
        templates.add(createTemplate("g7_n_1", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_n_1.png", list1, category, position++, finalWidth));


        //g7_n_2
        List<CollageLayout> list2 = new ArrayList();
        n = 10;
        // The second variant is built from triangles and quadrilaterals radiating around a central
        // hexagon. Unlike g7_n_1, it is not mirror-matched, so edits here do not carry over to the
        // other two.
        final List<Vertex> l2_1 = new ArrayList<>();
        l2_1.add(createScaledCell(0, 0));
        l2_1.add(createScaledCell(582, 0));
        l2_1.add(createScaledCell(684, 225));
        l2_1.add(createScaledCell(0, 225));
        CollageLayout l2_1a = new CollageLayout(l2_1, n, finalWidth, paddingValue);
        list2.add(l2_1a);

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

        final List<Vertex> l2_4 = new ArrayList<>();
        // These hexagon coordinates differ slightly from the neighbouring polygons' vertices, for
        // example 342 against 340 and 801 against 799. The pieces therefore do not share corners
        // exactly here.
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
        templates.add(createTemplate("g7_n_2", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_n_2.png", list2, category, position++, finalWidth));


        //g7_n_3
        List<CollageLayout> list3 = new ArrayList();
        n = 10;
        // g7_n_3 is g7_n_1 with x and y swapped: (302,0) becomes (0,302), (340,225) becomes
        // (225,340), and so on. A change to either template must be transposed into the other to
        // keep them matching.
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

        final List<Vertex> l3_4 = new ArrayList<>();
        // This is the transposed central hexagon. Its corners at (512,206) and (512,818)
        // correspond to (206,512) and (818,512) in g7_n_1.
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
        templates.add(createTemplate("g7_n_3", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_n_3.png", list3, category, position++, finalWidth));


        //g7_1
        List<CollageLayout> list4 = new ArrayList();
        n = 10;
        // The grid templates divide a 3060-unit square. Each unit cell is 1020, which is 3060 / 3,
        // so a full 3 x 3 grid has corners at 0, 1020, 2040 and 3060.
        final List<Vertex> l4_1 = new ArrayList<>();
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
        // The seventh cell spans the whole bottom row, 0..3060 wide, which absorbs the ninth grid
        // slot so that the template has exactly seven cells. That gives 6 unit cells plus 1 wide
        // cell.
        l4_7.add(createCell(0, 2040));
        l4_7.add(createCell(3060, 2040));
        l4_7.add(createCell(3060, 3060));
        l4_7.add(createCell(0, 3060));
        CollageLayout l4_7a = new CollageLayout(l4_7, n, finalWidth, paddingValue);
        list4.add(l4_7a);
        templates.add(createTemplate("g7_1", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_1.png", list4, category, position++, finalWidth));


        //g7_2
        List<CollageLayout> list5 = new ArrayList();
        n = 10;
        final List<Vertex> l5_1 = new ArrayList<>();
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
        // The fourth cell spans the full middle row, so the remaining slots are three on top and
        // three on the bottom, for seven in total.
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
        templates.add(createTemplate("g7_2", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_2.png", list5, category, position++, finalWidth));


        //g7_3
        List<CollageLayout> list6 = new ArrayList();
        n = 10;
        final List<Vertex> l6_1 = new ArrayList<>();
        // The first and third cells are two units wide (0..2040). Together with the five single
        // cells, this gives seven cells covering all nine grid slots.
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
        templates.add(createTemplate("g7_3", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_3.png", list6, category, position++, finalWidth));


        //g7_4
        List<CollageLayout> list7 = new ArrayList();
        n = 10;
        final List<Vertex> l7_1 = new ArrayList<>();
        // The top row is split at 1224, which is 0.4 * 3060, and the middle row at 1530, which is
        // half of 3060. The bottom row keeps the 1020 unit. Only the top and middle splits deviate
        // from thirds.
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
        templates.add(createTemplate("g7_4", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_4.png", list7, category, position++, finalWidth));


        //g7_5
        List<CollageLayout> list8 = new ArrayList();
        n = 10;
        final List<Vertex> l8_1 = new ArrayList<>();
        // Three stacked cells two units wide fill the left part. The right column, 1020 wide, is
        // cut into four equal heights of 765 each, since 3060 / 4 = 765, with edges at 765, 1530
        // and 2295.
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
        templates.add(createTemplate("g7_5", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_5.png", list8, category, position++, finalWidth));


        //g7_6
        List<CollageLayout> list9 = new ArrayList();
        n = 10;
        final List<Vertex> l9_1 = new ArrayList<>();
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
        templates.add(createTemplate("g7_6", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_6.png", list9, category, position++, finalWidth));


        //g7_7
        List<CollageLayout> list10 = new ArrayList();
        n = 10;
        final List<Vertex> l10_1 = new ArrayList<>();
        // The left column is 765 wide and spans the full height. The remaining three columns are
        // each 765 wide (765..1530, 1530..2295, 2295..3060) and are halved at 1530 vertically,
        // which gives 1 + 3 * 2 = 7 cells.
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
        templates.add(createTemplate("g7_7", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_7.png", list10, category, position++, finalWidth));


        //g7_8
        List<CollageLayout> list11 = new ArrayList();
        n = 10;
        final List<Vertex> l11_1 = new ArrayList<>();
        // A left column of three unit cells is followed by a right area split horizontally at
        // 1836, which is 0.6 * 3060. Its upper part is divided at 2240 (widths 1220 and 820), and
        // its lower part at 1840 (widths 820 and 1220).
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
        templates.add(createTemplate("g7_8", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_8.png", list11, category, position++, finalWidth));
        // These entries come from createTemplateAlt and take no position argument, so they do not
        // advance the index counter. Their names g7_1..g7_8 repeat the names of the polygon
        // templates above, and g7_9..g7_11 appear only here. Each one points at its own numbered
        // folder under sl_template/7/.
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
        // This fixed step does not depend on how many createTemplateAlt entries were added above.
        // Adding or removing one of those entries leaves the returned index unchanged unless this
        // value is edited as well.
        position += 10;
        return position;
    }
}
