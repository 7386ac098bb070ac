package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.CollageLayout;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.Vertex;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem.ScaleType;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the nine-photo template list. Each template is nine CollageLayout cells, each given as
 * four vertices. The constant 10 and both padding values are passed unchanged to every cell.
 */
public class CollageTemplateBuilder {

    private Context context;

    // Adds the nine-photo templates to the list and returns the advanced index.
    public int addTemplates4(List<CollageTemplate> templateItemList, Context context1, int templatePaddingPix, int templatePadding, int mode, int i) {

        // The createCell templates use a 3060-unit square, which divides evenly into thirds
        // (1020), halves (1530) and quarters (765). That keeps every shared edge on a whole
        // number, for example 3 × 1020 = 3060 and 4 × 765 = 3060.
        List<CollageLayout> list0 = new ArrayList<>();
        List<Vertex> vertexList = new ArrayList<>();
        // Every cell lists its corners in the same order: top-left, top-right, bottom-right,
        // bottom-left. With y growing downward, that is clockwise on screen. Keep this order when
        // adding cells.
        vertexList.add(createCell(0, 0));
        vertexList.add(createCell(1020, 0));
        vertexList.add(createCell(1020, 1020));
        vertexList.add(createCell(0, 1020));
        // A cell takes its own vertex list, so vertexList is replaced with a new list before each
        // cell rather than cleared. Clearing it would empty the cells already added.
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
        // Creating and adding the template, then incrementing i, is the pattern each template
        // follows. The index passed to createItem is i before its increment.
        CollageTemplate collageTemplate9_1 = createItem("g9_1", ScaleType.TITLE, "sl_template/g9_1.png", list0, mode, i, templatePadding);
        templateItemList.add(collageTemplate9_1);
        i++;

        // The slanted templates use createScaledCell on a 0 to 1024 range, not the 3060 grid.
        // Neighbouring cells repeat a corner coordinate, such as (330, 358) here and in the next
        // cell, so the tilted borders meet.
        List<CollageLayout> list1 = new ArrayList<>();
        vertexList = new ArrayList<>();
        // The first slanted template is a 3 × 3 arrangement. Its column borders tilt outward going
        // down, for example x = 290 at the top to 330 at y = 358. Its row borders tilt upward to
        // the right.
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
        CollageTemplate item5 = createItem("g9_n_1", ScaleType.TITLE, "sl_template/g9_n_1.png", list1, mode, i, templatePadding);
        templateItemList.add(item5);
        i++;

        // This template mirrors the previous one. Column borders lean inward going down, for
        // example 408 at the top to 372, and row borders slope downward to the right, for example
        // y = 286 at the left edge to 382 at the right edge.
        List<CollageLayout> list2 = new ArrayList<>();
        vertexList = new ArrayList<>();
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

        // This template is a centre square with eight cells around it. The square runs from 298 to
        // 722 on both axes. The outer cells reach the frame edges at 259 and 762, so the corner
        // cells are four-sided shapes, not squares.
        List<CollageLayout> list3 = new ArrayList<>();
        vertexList = new ArrayList<>();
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

        // This centre cell is the only axis-aligned square in this template. Its corners at 298
        // and 722 are the points the surrounding eight cells attach to.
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
        CollageTemplate item7 = createItem("g9_n_3", ScaleType.TITLE, "sl_template/g9_n_3.png", list3, mode, i, templatePadding);
        templateItemList.add(item7);
        i++;

        // Top row: three 1020-wide cells. Middle row: two 1530-wide cells. Bottom row: four
        // 765-wide cells. Each row sums to 3060.
        List<CollageLayout> list4 = new ArrayList<>();
        vertexList = new ArrayList<>();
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

        // The middle row is split at 1530, half of 3060, so both cells are 1530 × 1020.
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

        // The bottom row is in quarters: 0, 765, 1530, 2295, 3060.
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

        // Layout: a top row of two halves (765 tall), then a 2040 × 1530 block on the left. On the
        // right is a column of three 510-tall cells (765 to 1275 to 1785 to 2295). A bottom row of
        // three thirds finishes it.
        List<CollageLayout> list5 = new ArrayList<>();
        vertexList = new ArrayList<>();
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

        vertexList = new ArrayList<>();
        vertexList.add(createCell(0, 765));
        vertexList.add(createCell(2040, 765));
        vertexList.add(createCell(2040, 2295));
        vertexList.add(createCell(0, 2295));
        list5.add(new CollageLayout(vertexList, 10, templatePadding, templatePaddingPix));

        // 1530 / 3 = 510, so the three right-hand cells are 510 tall, from y = 765 to y = 2295.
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

        // Top row: three thirds, 765 tall. Middle band: a left column of two cells split at y =
        // 1730 and a right block of two cells split at y = 1430. Bottom row: two halves.
        List<CollageLayout> list6 = new ArrayList<>();
        vertexList = new ArrayList<>();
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

        // The left column splits at 1730 and the right block at 1430, so the middle band's
        // horizontal borders do not line up across x = 1020.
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

        // Five columns of 612 units each (5 × 612 = 3060). The first is full height. The other
        // four are each split at y = 1530 into two cells, giving 1 + 4 × 2 = 9 cells.
        List<CollageLayout> list7 = new ArrayList<>();
        vertexList = new ArrayList<>();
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

        // A large 2040 × 1530 cell at top left, a 2 × 2 block of 1020 × 765 cells beneath it, and
        // a right column of four 765-tall cells (4 × 765 = 3060).
        List<CollageLayout> list8 = new ArrayList<>();
        vertexList = new ArrayList<>();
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

        // The right column runs the full 3060 height in four equal cells at 0, 765, 1530, 2295.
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

        // A 3 × 3 grid with unequal tracks of 765, 1530 and 765 on each axis. The centre cell is
        // 1530 square and the corner cells are 765 square.
        List<CollageLayout> list9 = new ArrayList<>();
        vertexList = new ArrayList<>();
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

        // Top row: three thirds, 765 tall. The three rows below are split into halves at x = 1530,
        // each 765 tall: 765 + 3 × 765 = 3060.
        List<CollageLayout> list10 = new ArrayList<>();
        vertexList = new ArrayList<>();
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

        // These entries receive templatePadding and mode but not i. Their position is counted only
        // through the + 11 in the return value.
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

        // The 11 matches the eleven createTemplateAlt calls above. If an entry is added or removed
        // there, this number must change with it, or the next builder's index will be off.
        return i + 11;
    }
}
