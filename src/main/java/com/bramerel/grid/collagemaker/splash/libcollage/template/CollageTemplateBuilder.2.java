package com.bramerel.grid.collagemaker.splash.libcollage.template;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.CollageLayout;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.Vertex;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the fixed six-cell collage templates. Each cell is a closed polygon whose vertices are
 * listed in drawing order, and each template's cells are added in the order they are declared
 * here.
 */
public class CollageTemplateBuilder {

    // Adds the six-cell templates and returns the id given to the last one.
    public int addTemplates2(List<CollageTemplate> templateList, Context context, int borderColor, int borderwidth, int catID, int colId) {

        // g6_1 has three columns and two rows on the 3060-unit square: 3060 / 3 = 1020 wide and
        // 3060 / 2 = 1530 tall. Cells are added column by column, top before bottom.
        List<CollageLayout> layouts6cell_g6_1 = new ArrayList<>();
        List<Vertex> layout0Points2_g6_1 = new ArrayList<>();
        layout0Points2_g6_1.add(cell(0, 0));
        layout0Points2_g6_1.add(cell(1020, 0));
        layout0Points2_g6_1.add(cell(1020, 1530));
        layout0Points2_g6_1.add(cell(0, 1530));

        // Every cell in this method passes 10 as the second argument, together with the caller's
        // border width and colour.
        layouts6cell_g6_1.add(new CollageLayout(layout0Points2_g6_1, 10, borderwidth, borderColor));

        List<Vertex> layout1Points2_g6_1 = new ArrayList<>();
        layout1Points2_g6_1.add(cell(0, 1530));
        layout1Points2_g6_1.add(cell(1020, 1530));
        layout1Points2_g6_1.add(cell(1020, 3060));
        layout1Points2_g6_1.add(cell(0, 3060));
        layouts6cell_g6_1.add(new CollageLayout(layout1Points2_g6_1, 10, borderwidth, borderColor));

        List<Vertex> layout2Points_g6_1_new = new ArrayList<>();
        layout2Points_g6_1_new.add(cell(1020, 0));
        layout2Points_g6_1_new.add(cell(2040, 0));
        layout2Points_g6_1_new.add(cell(2040, 1530));
        layout2Points_g6_1_new.add(cell(1020, 1530));
        layouts6cell_g6_1.add(new CollageLayout(layout2Points_g6_1_new, 10, borderwidth, borderColor));

        List<Vertex> layout3Points_g6_1 = new ArrayList<>();
        layout3Points_g6_1.add(cell(1020, 1530));
        layout3Points_g6_1.add(cell(2040, 1530));
        layout3Points_g6_1.add(cell(2040, 3060));
        layout3Points_g6_1.add(cell(1020, 3060));
        layouts6cell_g6_1.add(new CollageLayout(layout3Points_g6_1, 10, borderwidth, borderColor));

        List<Vertex> layout4Points_g6_1_new = new ArrayList<>();
        layout4Points_g6_1_new.add(cell(2040, 0));
        layout4Points_g6_1_new.add(cell(3060, 0));
        layout4Points_g6_1_new.add(cell(3060, 1530));
        layout4Points_g6_1_new.add(cell(2040, 1530));
        layouts6cell_g6_1.add(new CollageLayout(layout4Points_g6_1_new, 10, borderwidth, borderColor));


        List<Vertex> layout5Points_g6_1 = new ArrayList<>();
        layout5Points_g6_1.add(cell(2040, 1530));
        layout5Points_g6_1.add(cell(3060, 1530));
        layout5Points_g6_1.add(cell(3060, 3060));
        layout5Points_g6_1.add(cell(2040, 3060));
        layouts6cell_g6_1.add(new CollageLayout(layout5Points_g6_1, 10, borderwidth, borderColor));

        // This first template uses colId unchanged; every later template calls ++colId.
        CollageTemplate template_g6_1 = createTemplate("g6_1", ResourceItem.ScaleType.TITLE, "sl_template/g6_1.png", layouts6cell_g6_1, catID, colId, borderwidth);
        templateList.add(template_g6_1);

        // The diamond layouts use the 1024-unit point helper.
        List<CollageLayout> layouts6cell_g6_1_n = new ArrayList<>();
        // The corner pieces are pentagons. They cut 150 units in from each mid-edge point, and 874
        // = 1024 - 150 keeps the cut symmetric around the centre at 512. This corner runs from
        // (0,0) to the midpoints and is cut by the edge (512,150)-(150,512).
        List<Vertex> layout0Points2_g6_2 = new ArrayList<>();
        layout0Points2_g6_2.add(smallGridCell(0, 0));
        layout0Points2_g6_2.add(smallGridCell(512, 0));
        layout0Points2_g6_2.add(smallGridCell(512, 150));
        layout0Points2_g6_2.add(smallGridCell(150, 512));
        layout0Points2_g6_2.add(smallGridCell(0, 512));

        layouts6cell_g6_1_n.add(new CollageLayout(layout0Points2_g6_2, 10, borderwidth, borderColor));

        // Top-right corner, mirrored from the top-left piece across x = 512.
        List<Vertex> layout1Points2_g6_2 = new ArrayList<>();
        layout1Points2_g6_2.add(smallGridCell(512, 0));
        layout1Points2_g6_2.add(smallGridCell(1024, 0));
        layout1Points2_g6_2.add(smallGridCell(1024, 512));
        layout1Points2_g6_2.add(smallGridCell(874, 512));
        layout1Points2_g6_2.add(smallGridCell(512, 150));
        layouts6cell_g6_1_n.add(new CollageLayout(layout1Points2_g6_2, 10, borderwidth, borderColor));

        // Bottom-left corner, mirrored from the top-left piece across y = 512.
        List<Vertex> layout2Points_g6_2 = new ArrayList<>();
        layout2Points_g6_2.add(smallGridCell(0, 512));
        layout2Points_g6_2.add(smallGridCell(150, 512));
        layout2Points_g6_2.add(smallGridCell(512, 874));
        layout2Points_g6_2.add(smallGridCell(512, 1024));
        layout2Points_g6_2.add(smallGridCell(0, 1024));
        layouts6cell_g6_1_n.add(new CollageLayout(layout2Points_g6_2, 10, borderwidth, borderColor));

        // Bottom-right corner. Its cut edge runs from (874,512) to (512,874).
        List<Vertex> layout3Points_g6_2_new = new ArrayList<>();
        layout3Points_g6_2_new.add(smallGridCell(874, 512));
        layout3Points_g6_2_new.add(smallGridCell(1024, 512));
        layout3Points_g6_2_new.add(smallGridCell(1024, 1024));
        layout3Points_g6_2_new.add(smallGridCell(512, 1024));
        layout3Points_g6_2_new.add(smallGridCell(512, 874));
        layouts6cell_g6_1_n.add(new CollageLayout(layout3Points_g6_2_new, 10, borderwidth, borderColor));

        // The centre diamond's vertices are (512,150), (874,512), (512,874) and (150,512). In
        // g6_n_1 it is split by the vertical line x = 512, and this triangle is its left half.
        List<Vertex> layout4Points_g6_2_new = new ArrayList<>();
        layout4Points_g6_2_new.add(smallGridCell(512, 150));
        layout4Points_g6_2_new.add(smallGridCell(512, 874));
        layout4Points_g6_2_new.add(smallGridCell(150, 512));
        layouts6cell_g6_1_n.add(new CollageLayout(layout4Points_g6_2_new, 10, borderwidth, borderColor));

        // Right half of the centre diamond. It shares the edge (512,150)-(512,874) with the
        // previous triangle.
        List<Vertex> layout5Points_g6_2_new = new ArrayList<>();
        layout5Points_g6_2_new.add(smallGridCell(512, 150));
        layout5Points_g6_2_new.add(smallGridCell(874, 512));
        layout5Points_g6_2_new.add(smallGridCell(512, 874));
        layouts6cell_g6_1_n.add(new CollageLayout(layout5Points_g6_2_new, 10, borderwidth, borderColor));

        CollageTemplate template_g6_1_n = createTemplate("g6_n_1", ResourceItem.ScaleType.TITLE, "sl_template/g6_n_1.png", layouts6cell_g6_1_n, catID, ++colId, borderwidth);
        templateList.add(template_g6_1_n);

        List<CollageLayout> layouts6cell_g6_1_n_2 = new ArrayList<>();
        // g6_n_2 repeats the four corner pentagons of g6_n_1 exactly. Only the split of the centre
        // diamond differs.
        List<Vertex> layout0Points2_g6_3 = new ArrayList<>();
        layout0Points2_g6_3.add(smallGridCell(0, 0));
        layout0Points2_g6_3.add(smallGridCell(512, 0));
        layout0Points2_g6_3.add(smallGridCell(512, 150));
        layout0Points2_g6_3.add(smallGridCell(150, 512));
        layout0Points2_g6_3.add(smallGridCell(0, 512));

        layouts6cell_g6_1_n_2.add(new CollageLayout(layout0Points2_g6_3, 10, borderwidth, borderColor));

        List<Vertex> layout1Points2_g6_3 = new ArrayList<>();
        layout1Points2_g6_3.add(smallGridCell(512, 0));
        layout1Points2_g6_3.add(smallGridCell(1024, 0));
        layout1Points2_g6_3.add(smallGridCell(1024, 512));
        layout1Points2_g6_3.add(smallGridCell(874, 512));
        layout1Points2_g6_3.add(smallGridCell(512, 150));
        layouts6cell_g6_1_n_2.add(new CollageLayout(layout1Points2_g6_3, 10, borderwidth, borderColor));

        List<Vertex> layout2Points_g6_3 = new ArrayList<>();
        layout2Points_g6_3.add(smallGridCell(0, 512));
        layout2Points_g6_3.add(smallGridCell(150, 512));
        layout2Points_g6_3.add(smallGridCell(512, 874));
        layout2Points_g6_3.add(smallGridCell(512, 1024));
        layout2Points_g6_3.add(smallGridCell(0, 1024));
        layouts6cell_g6_1_n_2.add(new CollageLayout(layout2Points_g6_3, 10, borderwidth, borderColor));

        List<Vertex> layout3Points_g6_3_new = new ArrayList<>();
        layout3Points_g6_3_new.add(smallGridCell(874, 512));
        layout3Points_g6_3_new.add(smallGridCell(1024, 512));
        layout3Points_g6_3_new.add(smallGridCell(1024, 1024));
        layout3Points_g6_3_new.add(smallGridCell(512, 1024));
        layout3Points_g6_3_new.add(smallGridCell(512, 874));
        layouts6cell_g6_1_n_2.add(new CollageLayout(layout3Points_g6_3_new, 10, borderwidth, borderColor));

        // Here the diamond is split by the horizontal line y = 512 instead. This triangle is its
        // top half.
        List<Vertex> layout4Points_g6_3_new = new ArrayList<>();
        layout4Points_g6_3_new.add(smallGridCell(512, 150));
        layout4Points_g6_3_new.add(smallGridCell(874, 512));
        layout4Points_g6_3_new.add(smallGridCell(150, 512));
        layouts6cell_g6_1_n_2.add(new CollageLayout(layout4Points_g6_3_new, 10, borderwidth, borderColor));

        // Bottom half of the diamond. It shares the edge (150,512)-(874,512) with the top half.
        List<Vertex> layout5Points_g6_3_new = new ArrayList<>();
        layout5Points_g6_3_new.add(smallGridCell(150, 512));
        layout5Points_g6_3_new.add(smallGridCell(874, 512));
        layout5Points_g6_3_new.add(smallGridCell(512, 874));
        layouts6cell_g6_1_n_2.add(new CollageLayout(layout5Points_g6_3_new, 10, borderwidth, borderColor));

        CollageTemplate template_g6_1_n_2 = createTemplate("g6_n_2", ResourceItem.ScaleType.TITLE, "sl_template/g6_n_2.png", layouts6cell_g6_1_n_2, catID, ++colId, borderwidth);
        templateList.add(template_g6_1_n_2);


        //2cols 3 rows 6 imgs
        List<CollageLayout> layouts6cell_g6_2 = new ArrayList<>();
        // Two columns of 1530 and three rows of 1020. Cells are added row by row, left before
        // right.
        List<Vertex> layout0Points2_g6_4 = new ArrayList<>();
        layout0Points2_g6_4.add(cell(0, 0));
        layout0Points2_g6_4.add(cell(1530, 0));
        layout0Points2_g6_4.add(cell(1530, 1020));
        layout0Points2_g6_4.add(cell(0, 1020));

        layouts6cell_g6_2.add(new CollageLayout(layout0Points2_g6_4, 10, borderwidth, borderColor));

        List<Vertex> layout1Points2_g6_4 = new ArrayList<>();
        layout1Points2_g6_4.add(cell(1530, 0));
        layout1Points2_g6_4.add(cell(3060, 0));
        layout1Points2_g6_4.add(cell(3060, 1020));
        layout1Points2_g6_4.add(cell(1530, 1020));
        layouts6cell_g6_2.add(new CollageLayout(layout1Points2_g6_4, 10, borderwidth, borderColor));


        List<Vertex> layout2Points_g6_4_new = new ArrayList<>();
        layout2Points_g6_4_new.add(cell(0, 1020));
        layout2Points_g6_4_new.add(cell(1530, 1020));
        layout2Points_g6_4_new.add(cell(1530, 2040));
        layout2Points_g6_4_new.add(cell(0, 2040));
        layouts6cell_g6_2.add(new CollageLayout(layout2Points_g6_4_new, 10, borderwidth, borderColor));


        List<Vertex> layout3Points_g6_4 = new ArrayList<>();
        layout3Points_g6_4.add(cell(1530, 1020));
        layout3Points_g6_4.add(cell(3060, 1020));
        layout3Points_g6_4.add(cell(3060, 2040));
        layout3Points_g6_4.add(cell(1530, 2040));
        layouts6cell_g6_2.add(new CollageLayout(layout3Points_g6_4, 10, borderwidth, borderColor));

        List<Vertex> layout4Points_g6_4_new = new ArrayList<>();
        layout4Points_g6_4_new.add(cell(0, 2040));
        layout4Points_g6_4_new.add(cell(1530, 2040));
        layout4Points_g6_4_new.add(cell(1530, 3060));
        layout4Points_g6_4_new.add(cell(0, 3060));
        layouts6cell_g6_2.add(new CollageLayout(layout4Points_g6_4_new, 10, borderwidth, borderColor));


        List<Vertex> layout5Points_g6_4 = new ArrayList<>();
        layout5Points_g6_4.add(cell(1530, 2040));
        layout5Points_g6_4.add(cell(3060, 2040));
        layout5Points_g6_4.add(cell(3060, 3060));
        layout5Points_g6_4.add(cell(1530, 3060));
        layouts6cell_g6_2.add(new CollageLayout(layout5Points_g6_4, 10, borderwidth, borderColor));

        CollageTemplate template_g6_2 = createTemplate("g6_2", ResourceItem.ScaleType.TITLE, "sl_template/g6_2.png", layouts6cell_g6_2, catID, ++colId, borderwidth);
        templateList.add(template_g6_2);

        List<CollageLayout> layouts6cell_g6_3 = new ArrayList<>();
        // g6_6 has a top row of two 1530-wide cells, a middle row of three 1020-wide cells, and a
        // bottom cell spanning the full 3060 width.
        List<Vertex> layout0Points2_g6_6 = new ArrayList<>();
        layout0Points2_g6_6.add(cell(0, 0));
        layout0Points2_g6_6.add(cell(1530, 0));
        layout0Points2_g6_6.add(cell(1530, 1020));
        layout0Points2_g6_6.add(cell(0, 1020));

        layouts6cell_g6_3.add(new CollageLayout(layout0Points2_g6_6, 10, borderwidth, borderColor));

        List<Vertex> layout1Points2_g6_6 = new ArrayList<>();
        layout1Points2_g6_6.add(cell(1530, 0));
        layout1Points2_g6_6.add(cell(3060, 0));
        layout1Points2_g6_6.add(cell(3060, 1020));
        layout1Points2_g6_6.add(cell(1530, 1020));
        layouts6cell_g6_3.add(new CollageLayout(layout1Points2_g6_6, 10, borderwidth, borderColor));


        List<Vertex> layout2Points_g6_6_new = new ArrayList<>();
        layout2Points_g6_6_new.add(cell(0, 1020));
        layout2Points_g6_6_new.add(cell(1020, 1020));
        layout2Points_g6_6_new.add(cell(1020, 2040));
        layout2Points_g6_6_new.add(cell(0, 2040));
        layouts6cell_g6_3.add(new CollageLayout(layout2Points_g6_6_new, 10, borderwidth, borderColor));


        List<Vertex> layout3Points_g6_6 = new ArrayList<>();
        layout3Points_g6_6.add(cell(1020, 1020));
        layout3Points_g6_6.add(cell(2040, 1020));
        layout3Points_g6_6.add(cell(2040, 2040));
        layout3Points_g6_6.add(cell(1020, 2040));
        layouts6cell_g6_3.add(new CollageLayout(layout3Points_g6_6, 10, borderwidth, borderColor));

        List<Vertex> layout4Points_g6_6_new = new ArrayList<>();
        layout4Points_g6_6_new.add(cell(2040, 1020));
        layout4Points_g6_6_new.add(cell(3060, 1020));
        layout4Points_g6_6_new.add(cell(3060, 2040));
        layout4Points_g6_6_new.add(cell(2040, 2040));
        layouts6cell_g6_3.add(new CollageLayout(layout4Points_g6_6_new, 10, borderwidth, borderColor));


        // Full-width bottom strip, 1020 tall.
        List<Vertex> layout5Points_g6_6 = new ArrayList<>();
        layout5Points_g6_6.add(cell(0, 2040));
        layout5Points_g6_6.add(cell(3060, 2040));
        layout5Points_g6_6.add(cell(3060, 3060));
        layout5Points_g6_6.add(cell(0, 3060));
        layouts6cell_g6_3.add(new CollageLayout(layout5Points_g6_6, 10, borderwidth, borderColor));

        CollageTemplate template_g6_6 = createTemplate("g6_6", ResourceItem.ScaleType.TITLE, "sl_template/g6_6.png", layouts6cell_g6_3, catID, ++colId, borderwidth);
        templateList.add(template_g6_6);

        List<CollageLayout> layouts6cell_g6_4 = new ArrayList<>();
        // A 2040 x 2040 cell fills the top-left two-thirds. The other five are 1020-unit squares:
        // two stacked on the right, then three along the bottom.
        List<Vertex> layout0Points2_g6_7 = new ArrayList<>();
        layout0Points2_g6_7.add(cell(0, 0));
        layout0Points2_g6_7.add(cell(2040, 0));
        layout0Points2_g6_7.add(cell(2040, 2040));
        layout0Points2_g6_7.add(cell(0, 2040));

        layouts6cell_g6_4.add(new CollageLayout(layout0Points2_g6_7, 10, borderwidth, borderColor));

        List<Vertex> layout1Points2_g6_7_new = new ArrayList<>();
        layout1Points2_g6_7_new.add(cell(2040, 0));
        layout1Points2_g6_7_new.add(cell(3060, 0));
        layout1Points2_g6_7_new.add(cell(3060, 1020));
        layout1Points2_g6_7_new.add(cell(2040, 1020));
        layouts6cell_g6_4.add(new CollageLayout(layout1Points2_g6_7_new, 10, borderwidth, borderColor));


        List<Vertex> layout2Points_g6_7_new = new ArrayList<>();
        layout2Points_g6_7_new.add(cell(2040, 1020));
        layout2Points_g6_7_new.add(cell(3060, 1020));
        layout2Points_g6_7_new.add(cell(3060, 2040));
        layout2Points_g6_7_new.add(cell(2040, 2040));
        layouts6cell_g6_4.add(new CollageLayout(layout2Points_g6_7_new, 10, borderwidth, borderColor));


        List<Vertex> layout3Points_g6_7 = new ArrayList<>();
        layout3Points_g6_7.add(cell(0, 2040));
        layout3Points_g6_7.add(cell(1020, 2040));
        layout3Points_g6_7.add(cell(1020, 3060));
        layout3Points_g6_7.add(cell(0, 3060));
        layouts6cell_g6_4.add(new CollageLayout(layout3Points_g6_7, 10, borderwidth, borderColor));

        List<Vertex> layout4Points_g6_7 = new ArrayList<>();
        layout4Points_g6_7.add(cell(1020, 2040));
        layout4Points_g6_7.add(cell(2040, 2040));
        layout4Points_g6_7.add(cell(2040, 3060));
        layout4Points_g6_7.add(cell(1020, 3060));
        layouts6cell_g6_4.add(new CollageLayout(layout4Points_g6_7, 10, borderwidth, borderColor));


        List<Vertex> layout5Points_g6_7_new = new ArrayList<>();
        layout5Points_g6_7_new.add(cell(2040, 2040));
        layout5Points_g6_7_new.add(cell(3060, 2040));
        layout5Points_g6_7_new.add(cell(3060, 3060));
        layout5Points_g6_7_new.add(cell(2040, 3060));
        layouts6cell_g6_4.add(new CollageLayout(layout5Points_g6_7_new, 10, borderwidth, borderColor));

        CollageTemplate template_g6_3 = createTemplate("g6_3", ResourceItem.ScaleType.TITLE, "sl_template/g6_3.png", layouts6cell_g6_4, catID, ++colId, borderwidth);
        templateList.add(template_g6_3);

        List<CollageLayout> layouts6cell_g6_4_tpl = new ArrayList<>();
        // The left column is 2040 wide and split into four rows of 765, since 3060 / 4 = 765. The
        // right column is 1020 wide and split at y = 2295 (3 x 765), so its lower cell lines up
        // with the last left row.
        List<Vertex> layout0Points_g6_4_tpl = new ArrayList<>();
        layout0Points_g6_4_tpl.add(cell(0, 0));
        layout0Points_g6_4_tpl.add(cell(2040, 0));
        layout0Points_g6_4_tpl.add(cell(2040, 765));
        layout0Points_g6_4_tpl.add(cell(0, 765));
        layouts6cell_g6_4_tpl.add(new CollageLayout(layout0Points_g6_4_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout1Points_g6_4_tpl = new ArrayList<>();
        layout1Points_g6_4_tpl.add(cell(0, 765));
        layout1Points_g6_4_tpl.add(cell(2040, 765));
        layout1Points_g6_4_tpl.add(cell(2040, 1530));
        layout1Points_g6_4_tpl.add(cell(0, 1530));
        layouts6cell_g6_4_tpl.add(new CollageLayout(layout1Points_g6_4_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout2Points_g6_4_tpl = new ArrayList<>();
        layout2Points_g6_4_tpl.add(cell(0, 1530));
        layout2Points_g6_4_tpl.add(cell(2040, 1530));
        layout2Points_g6_4_tpl.add(cell(2040, 2295));
        layout2Points_g6_4_tpl.add(cell(0, 2295));
        layouts6cell_g6_4_tpl.add(new CollageLayout(layout2Points_g6_4_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout3Points_g6_4_tpl = new ArrayList<>();
        layout3Points_g6_4_tpl.add(cell(0, 2295));
        layout3Points_g6_4_tpl.add(cell(2040, 2295));
        layout3Points_g6_4_tpl.add(cell(2040, 3060));
        layout3Points_g6_4_tpl.add(cell(0, 3060));
        layouts6cell_g6_4_tpl.add(new CollageLayout(layout3Points_g6_4_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout4Points_g6_4_tpl = new ArrayList<>();
        // Right column upper cell, spanning three left rows: 0 to 2295.
        layout4Points_g6_4_tpl.add(cell(2040, 0));
        layout4Points_g6_4_tpl.add(cell(3060, 0));
        layout4Points_g6_4_tpl.add(cell(3060, 2295));
        layout4Points_g6_4_tpl.add(cell(2040, 2295));
        layouts6cell_g6_4_tpl.add(new CollageLayout(layout4Points_g6_4_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout5Points_g6_4_tpl = new ArrayList<>();
        layout5Points_g6_4_tpl.add(cell(2040, 2295));
        layout5Points_g6_4_tpl.add(cell(3060, 2295));
        layout5Points_g6_4_tpl.add(cell(3060, 3060));
        layout5Points_g6_4_tpl.add(cell(2040, 3060));
        layouts6cell_g6_4_tpl.add(new CollageLayout(layout5Points_g6_4_tpl, 10, borderwidth, borderColor));

        CollageTemplate template_g6_4 = createTemplate("g6_4", ResourceItem.ScaleType.TITLE, "sl_template/g6_4.png", layouts6cell_g6_4_tpl, catID, ++colId, borderwidth);
        templateList.add(template_g6_4);

        List<CollageLayout> layouts6cell_g6_5_tpl = new ArrayList<>();
        // g6_5 stacks four bands of 765. The first and last bands span the full width; the middle
        // two are each split in half at x = 1530.
        List<Vertex> layout0Points_g6_5_tpl = new ArrayList<>();
        layout0Points_g6_5_tpl.add(cell(0, 0));
        layout0Points_g6_5_tpl.add(cell(3060, 0));
        layout0Points_g6_5_tpl.add(cell(3060, 765));
        layout0Points_g6_5_tpl.add(cell(0, 765));
        layouts6cell_g6_5_tpl.add(new CollageLayout(layout0Points_g6_5_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout1Points_g6_5_tpl = new ArrayList<>();
        layout1Points_g6_5_tpl.add(cell(0, 765));
        layout1Points_g6_5_tpl.add(cell(1530, 765));
        layout1Points_g6_5_tpl.add(cell(1530, 1530));
        layout1Points_g6_5_tpl.add(cell(0, 1530));
        layouts6cell_g6_5_tpl.add(new CollageLayout(layout1Points_g6_5_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout2Points_g6_5_tpl = new ArrayList<>();
        layout2Points_g6_5_tpl.add(cell(1530, 765));
        layout2Points_g6_5_tpl.add(cell(3060, 765));
        layout2Points_g6_5_tpl.add(cell(3060, 1530));
        layout2Points_g6_5_tpl.add(cell(1530, 1530));
        layouts6cell_g6_5_tpl.add(new CollageLayout(layout2Points_g6_5_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout3Points_g6_5_tpl = new ArrayList<>();
        layout3Points_g6_5_tpl.add(cell(0, 1530));
        layout3Points_g6_5_tpl.add(cell(1530, 1530));
        layout3Points_g6_5_tpl.add(cell(1530, 2295));
        layout3Points_g6_5_tpl.add(cell(0, 2295));
        layouts6cell_g6_5_tpl.add(new CollageLayout(layout3Points_g6_5_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout4Points_g6_5_tpl = new ArrayList<>();
        layout4Points_g6_5_tpl.add(cell(1530, 1530));
        layout4Points_g6_5_tpl.add(cell(3060, 1530));
        layout4Points_g6_5_tpl.add(cell(3060, 2295));
        layout4Points_g6_5_tpl.add(cell(1530, 2295));
        layouts6cell_g6_5_tpl.add(new CollageLayout(layout4Points_g6_5_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout5Points_g6_5_tpl = new ArrayList<>();
        layout5Points_g6_5_tpl.add(cell(0, 2295));
        layout5Points_g6_5_tpl.add(cell(3060, 2295));
        layout5Points_g6_5_tpl.add(cell(3060, 3060));
        layout5Points_g6_5_tpl.add(cell(0, 3060));
        layouts6cell_g6_5_tpl.add(new CollageLayout(layout5Points_g6_5_tpl, 10, borderwidth, borderColor));

        CollageTemplate template_g6_5 = createTemplate("g6_5", ResourceItem.ScaleType.TITLE, "sl_template/g6_5.png", layouts6cell_g6_5_tpl, catID, ++colId, borderwidth);
        templateList.add(template_g6_5);

        List<CollageLayout> layouts6cell_g6_7_tpl = new ArrayList<>();
        // Three rows of 1020. Rows 1 and 3 are split 2040 | 1020 and row 2 is split 1020 | 2040,
        // so the vertical seams alternate.
        List<Vertex> layout0Points_g6_7_tpl = new ArrayList<>();
        layout0Points_g6_7_tpl.add(cell(0, 0));
        layout0Points_g6_7_tpl.add(cell(2040, 0));
        layout0Points_g6_7_tpl.add(cell(2040, 1020));
        layout0Points_g6_7_tpl.add(cell(0, 1020));
        layouts6cell_g6_7_tpl.add(new CollageLayout(layout0Points_g6_7_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout1Points_g6_7_tpl = new ArrayList<>();
        layout1Points_g6_7_tpl.add(cell(2040, 0));
        layout1Points_g6_7_tpl.add(cell(3060, 0));
        layout1Points_g6_7_tpl.add(cell(3060, 1020));
        layout1Points_g6_7_tpl.add(cell(2040, 1020));
        layouts6cell_g6_7_tpl.add(new CollageLayout(layout1Points_g6_7_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout2Points_g6_7_tpl = new ArrayList<>();
        layout2Points_g6_7_tpl.add(cell(0, 1020));
        layout2Points_g6_7_tpl.add(cell(1020, 1020));
        layout2Points_g6_7_tpl.add(cell(1020, 2040));
        layout2Points_g6_7_tpl.add(cell(0, 2040));
        layouts6cell_g6_7_tpl.add(new CollageLayout(layout2Points_g6_7_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout3Points_g6_7_tpl = new ArrayList<>();
        layout3Points_g6_7_tpl.add(cell(1020, 1020));
        layout3Points_g6_7_tpl.add(cell(3060, 1020));
        layout3Points_g6_7_tpl.add(cell(3060, 2040));
        layout3Points_g6_7_tpl.add(cell(1020, 2040));
        layouts6cell_g6_7_tpl.add(new CollageLayout(layout3Points_g6_7_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout4Points_g6_7_tpl = new ArrayList<>();
        layout4Points_g6_7_tpl.add(cell(0, 2040));
        layout4Points_g6_7_tpl.add(cell(2040, 2040));
        layout4Points_g6_7_tpl.add(cell(2040, 3060));
        layout4Points_g6_7_tpl.add(cell(0, 3060));
        layouts6cell_g6_7_tpl.add(new CollageLayout(layout4Points_g6_7_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout5Points_g6_7_tpl = new ArrayList<>();
        layout5Points_g6_7_tpl.add(cell(2040, 2040));
        layout5Points_g6_7_tpl.add(cell(3060, 2040));
        layout5Points_g6_7_tpl.add(cell(3060, 3060));
        layout5Points_g6_7_tpl.add(cell(2040, 3060));
        layouts6cell_g6_7_tpl.add(new CollageLayout(layout5Points_g6_7_tpl, 10, borderwidth, borderColor));

        CollageTemplate template_g6_7 = createTemplate("g6_7", ResourceItem.ScaleType.TITLE, "sl_template/g6_7.png", layouts6cell_g6_7_tpl, catID, ++colId, borderwidth);
        templateList.add(template_g6_7);

        List<CollageLayout> layouts6cell_g6_5 = new ArrayList<>();
        // Three rows of 1020. Each row is a 1020 square on the left and a 2040-wide cell on the
        // right. Cells go left then right within each row.
        List<Vertex> layout0Points2_g6_8 = new ArrayList<>();
        layout0Points2_g6_8.add(cell(0, 0));
        layout0Points2_g6_8.add(cell(1020, 0));
        layout0Points2_g6_8.add(cell(1020, 1020));
        layout0Points2_g6_8.add(cell(0, 1020));

        layouts6cell_g6_5.add(new CollageLayout(layout0Points2_g6_8, 10, borderwidth, borderColor));

        List<Vertex> layout1Points2_g6_8 = new ArrayList<>();
        layout1Points2_g6_8.add(cell(1020, 0));
        layout1Points2_g6_8.add(cell(3060, 0));
        layout1Points2_g6_8.add(cell(3060, 1020));
        layout1Points2_g6_8.add(cell(1020, 1020));
        layouts6cell_g6_5.add(new CollageLayout(layout1Points2_g6_8, 10, borderwidth, borderColor));


        List<Vertex> layout2Points_g6_8_new = new ArrayList<>();
        layout2Points_g6_8_new.add(cell(0, 1020));
        layout2Points_g6_8_new.add(cell(1020, 1020));
        layout2Points_g6_8_new.add(cell(1020, 2040));
        layout2Points_g6_8_new.add(cell(0, 2040));
        layouts6cell_g6_5.add(new CollageLayout(layout2Points_g6_8_new, 10, borderwidth, borderColor));


        List<Vertex> layout3Points_g6_8 = new ArrayList<>();
        layout3Points_g6_8.add(cell(1020, 1020));
        layout3Points_g6_8.add(cell(3060, 1020));
        layout3Points_g6_8.add(cell(3060, 2040));
        layout3Points_g6_8.add(cell(1020, 2040));
        layouts6cell_g6_5.add(new CollageLayout(layout3Points_g6_8, 10, borderwidth, borderColor));

        List<Vertex> layout4Points_g6_8 = new ArrayList<>();
        layout4Points_g6_8.add(cell(0, 2040));
        layout4Points_g6_8.add(cell(1020, 2040));
        layout4Points_g6_8.add(cell(1020, 3060));
        layout4Points_g6_8.add(cell(0, 3060));
        layouts6cell_g6_5.add(new CollageLayout(layout4Points_g6_8, 10, borderwidth, borderColor));


        List<Vertex> layout5Points_g6_8_new = new ArrayList<>();
        layout5Points_g6_8_new.add(cell(1020, 2040));
        layout5Points_g6_8_new.add(cell(3060, 2040));
        layout5Points_g6_8_new.add(cell(3060, 3060));
        layout5Points_g6_8_new.add(cell(1020, 3060));
        layouts6cell_g6_5.add(new CollageLayout(layout5Points_g6_8_new, 10, borderwidth, borderColor));

        CollageTemplate template_g6_8 = createTemplate("g6_8", ResourceItem.ScaleType.TITLE, "sl_template/g6_8.png", layouts6cell_g6_5, catID, ++colId, borderwidth);
        templateList.add(template_g6_8);

        List<CollageLayout> layouts6cell_g6_6 = new ArrayList<>();
        // The left half (1530 wide) has a tall 2040 cell over two 765-wide cells. The right half
        // has two 765-wide cells on top (1020 tall) over a 2040-tall cell. The declaration order
        // is left tall, left bottom pair, right top pair, right tall.
        List<Vertex> layout0Points2_g6_9 = new ArrayList<>();
        layout0Points2_g6_9.add(cell(0, 0));
        layout0Points2_g6_9.add(cell(1530, 0));
        layout0Points2_g6_9.add(cell(1530, 2040));
        layout0Points2_g6_9.add(cell(0, 2040));

        layouts6cell_g6_6.add(new CollageLayout(layout0Points2_g6_9, 10, borderwidth, borderColor));

        List<Vertex> layout1Points2_g6_9_new = new ArrayList<>();
        layout1Points2_g6_9_new.add(cell(0, 2040));
        layout1Points2_g6_9_new.add(cell(765, 2040));
        layout1Points2_g6_9_new.add(cell(765, 3060));
        layout1Points2_g6_9_new.add(cell(0, 3060));
        layouts6cell_g6_6.add(new CollageLayout(layout1Points2_g6_9_new, 10, borderwidth, borderColor));


        List<Vertex> layout2Points_g6_9_new = new ArrayList<>();
        layout2Points_g6_9_new.add(cell(765, 2040));
        layout2Points_g6_9_new.add(cell(1530, 2040));
        layout2Points_g6_9_new.add(cell(1530, 3060));
        layout2Points_g6_9_new.add(cell(765, 3060));
        layouts6cell_g6_6.add(new CollageLayout(layout2Points_g6_9_new, 10, borderwidth, borderColor));


        List<Vertex> layout3Points_g6_9 = new ArrayList<>();
        layout3Points_g6_9.add(cell(1530, 0));
        layout3Points_g6_9.add(cell(2295, 0));
        layout3Points_g6_9.add(cell(2295, 1020));
        layout3Points_g6_9.add(cell(1530, 1020));
        layouts6cell_g6_6.add(new CollageLayout(layout3Points_g6_9, 10, borderwidth, borderColor));

        List<Vertex> layout4Points_g6_9_new = new ArrayList<>();
        layout4Points_g6_9_new.add(cell(2295, 0));
        layout4Points_g6_9_new.add(cell(3060, 0));
        layout4Points_g6_9_new.add(cell(3060, 1020));
        layout4Points_g6_9_new.add(cell(2295, 1020));
        layouts6cell_g6_6.add(new CollageLayout(layout4Points_g6_9_new, 10, borderwidth, borderColor));


        List<Vertex> layout5Points_g6_9 = new ArrayList<>();
        layout5Points_g6_9.add(cell(1530, 1020));
        layout5Points_g6_9.add(cell(3060, 1020));
        layout5Points_g6_9.add(cell(3060, 3060));
        layout5Points_g6_9.add(cell(1530, 3060));
        layouts6cell_g6_6.add(new CollageLayout(layout5Points_g6_9, 10, borderwidth, borderColor));

        CollageTemplate template_g6_9 = createTemplate("g6_9", ResourceItem.ScaleType.TITLE, "sl_template/g6_9.png", layouts6cell_g6_6, catID, ++colId, borderwidth);
        templateList.add(template_g6_9);

        List<CollageLayout> layouts6cell_g6_7 = new ArrayList<>();
        // A left column of three 1020 squares is added first. The right 2040-wide area is then
        // split at y = 1836, which is 0.6 x 3060. Its top cell is 1836 tall, and two 1020-wide
        // cells fill the remaining 1224 below.
        List<Vertex> layout0Points2_g6_10 = new ArrayList<>();
        layout0Points2_g6_10.add(cell(0, 0));
        layout0Points2_g6_10.add(cell(1020, 0));
        layout0Points2_g6_10.add(cell(1020, 1020));
        layout0Points2_g6_10.add(cell(0, 1020));

        layouts6cell_g6_7.add(new CollageLayout(layout0Points2_g6_10, 10, borderwidth, borderColor));

        List<Vertex> layout1Points2_g6_10 = new ArrayList<>();
        layout1Points2_g6_10.add(cell(0, 1020));
        layout1Points2_g6_10.add(cell(1020, 1020));
        layout1Points2_g6_10.add(cell(1020, 2040));
        layout1Points2_g6_10.add(cell(0, 2040));
        layouts6cell_g6_7.add(new CollageLayout(layout1Points2_g6_10, 10, borderwidth, borderColor));


        List<Vertex> layout2Points_g6_10 = new ArrayList<>();
        layout2Points_g6_10.add(cell(0, 2040));
        layout2Points_g6_10.add(cell(1020, 2040));
        layout2Points_g6_10.add(cell(1020, 3060));
        layout2Points_g6_10.add(cell(0, 3060));
        layouts6cell_g6_7.add(new CollageLayout(layout2Points_g6_10, 10, borderwidth, borderColor));


        // The seam at 1836 does not line up with the left column's seams at 1020 and 2040.
        List<Vertex> layout3Points_g6_10_new = new ArrayList<>();
        layout3Points_g6_10_new.add(cell(1020, 0));
        layout3Points_g6_10_new.add(cell(3060, 0));
        layout3Points_g6_10_new.add(cell(3060, 1836));
        layout3Points_g6_10_new.add(cell(1020, 1836));
        layouts6cell_g6_7.add(new CollageLayout(layout3Points_g6_10_new, 10, borderwidth, borderColor));


        List<Vertex> layout4Points_g6_10_new = new ArrayList<>();
        layout4Points_g6_10_new.add(cell(1020, 1836));
        layout4Points_g6_10_new.add(cell(2040, 1836));
        layout4Points_g6_10_new.add(cell(2040, 3060));
        layout4Points_g6_10_new.add(cell(1020, 3060));
        layouts6cell_g6_7.add(new CollageLayout(layout4Points_g6_10_new, 10, borderwidth, borderColor));


        List<Vertex> layout5Points_g6_10_new = new ArrayList<>();
        layout5Points_g6_10_new.add(cell(2040, 1836));
        layout5Points_g6_10_new.add(cell(3060, 1836));
        layout5Points_g6_10_new.add(cell(3060, 3060));
        layout5Points_g6_10_new.add(cell(2040, 3060));
        layouts6cell_g6_7.add(new CollageLayout(layout5Points_g6_10_new, 10, borderwidth, borderColor));

        CollageTemplate template_g6_10 = createTemplate("g6_10", ResourceItem.ScaleType.TITLE, "sl_template/g6_10.png", layouts6cell_g6_7, catID, ++colId, borderwidth);
        templateList.add(template_g6_10);

        List<CollageLayout> layouts6cell_g6_8 = new ArrayList<>();
        // Three rows of 1020 with a different split in each: 1020 | 2040, then 1530 | 1530, then
        // 2040 | 1020.
        List<Vertex> layout0Points2_g6_11 = new ArrayList<>();
        layout0Points2_g6_11.add(cell(0, 0));
        layout0Points2_g6_11.add(cell(1020, 0));
        layout0Points2_g6_11.add(cell(1020, 1020));
        layout0Points2_g6_11.add(cell(0, 1020));

        layouts6cell_g6_8.add(new CollageLayout(layout0Points2_g6_11, 10, borderwidth, borderColor));

        List<Vertex> layout1Points2_g6_11 = new ArrayList<>();
        layout1Points2_g6_11.add(cell(1020, 0));
        layout1Points2_g6_11.add(cell(3060, 0));
        layout1Points2_g6_11.add(cell(3060, 1020));
        layout1Points2_g6_11.add(cell(1020, 1020));
        layouts6cell_g6_8.add(new CollageLayout(layout1Points2_g6_11, 10, borderwidth, borderColor));


        List<Vertex> layout2Points_g6_11_new = new ArrayList<>();
        layout2Points_g6_11_new.add(cell(0, 1020));
        layout2Points_g6_11_new.add(cell(1530, 1020));
        layout2Points_g6_11_new.add(cell(1530, 2040));
        layout2Points_g6_11_new.add(cell(0, 2040));
        layouts6cell_g6_8.add(new CollageLayout(layout2Points_g6_11_new, 10, borderwidth, borderColor));


        List<Vertex> layout3Points_g6_11 = new ArrayList<>();
        layout3Points_g6_11.add(cell(1530, 1020));
        layout3Points_g6_11.add(cell(3060, 1020));
        layout3Points_g6_11.add(cell(3060, 2040));
        layout3Points_g6_11.add(cell(1530, 2040));
        layouts6cell_g6_8.add(new CollageLayout(layout3Points_g6_11, 10, borderwidth, borderColor));

        List<Vertex> layout4Points_g6_11_new = new ArrayList<>();
        layout4Points_g6_11_new.add(cell(0, 2040));
        layout4Points_g6_11_new.add(cell(2040, 2040));
        layout4Points_g6_11_new.add(cell(2040, 3060));
        layout4Points_g6_11_new.add(cell(0, 3060));
        layouts6cell_g6_8.add(new CollageLayout(layout4Points_g6_11_new, 10, borderwidth, borderColor));


        List<Vertex> layout5Points_g6_11 = new ArrayList<>();
        layout5Points_g6_11.add(cell(2040, 2040));
        layout5Points_g6_11.add(cell(3060, 2040));
        layout5Points_g6_11.add(cell(3060, 3060));
        layout5Points_g6_11.add(cell(2040, 3060));
        layouts6cell_g6_8.add(new CollageLayout(layout5Points_g6_11, 10, borderwidth, borderColor));

        CollageTemplate template_g6_11 = createTemplate("g6_12", ResourceItem.ScaleType.TITLE, "sl_template/g6_12.png", layouts6cell_g6_8, catID, ++colId, borderwidth);
        templateList.add(template_g6_11);

        // colId now holds the id of the last template added, not the next free one.
        return colId;
    }
}
