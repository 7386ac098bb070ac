package com.bramerel.grid.collagemaker.splash.libcollage.template;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.CollageLayout;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.Vertex;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class CollageItemSource implements ResourceProvider {

    /**
     * Every add... method appends to this one list, so a template's position depends on the order
     * in which those methods run.
     */
    private List<CollageTemplate> templates = new ArrayList<>();

    private int width = 0;

    private Context context;

    // Adds the two-image templates starting at the given id and returns the next free id.
    private int addTemplates(int screenWidth, int screenHeight, int fillType, int id) {
        // The counter starts at the given id, and each createItem call below receives the current
        // value before it is incremented. Reordering the blocks changes the id each template ends
        // up with.
        int num = id;
        List<CollageLayout> layouts;
        List<Vertex> cells;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // Corner points on this 0..3060 grid: 3060 is the full side and 1530 is half of it. This
        // layout and the next one share the 1530 points, which splits the square into a left half
        // and a right half.
        cells.add(createUnitCell(0, 0));
        cells.add(createCellWithParams(1530, 0, 1, 0));
        cells.add(createCellWithParams(1530, 3060, 1, 0));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();

        // The first two points here repeat the shared edge of the previous layout, so the two
        // cells meet with no gap. Moving one of them means moving the matching point in the other
        // layout too.
        cells.add(createCellWithParams(1530, 0, 1, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createCellWithParams(1530, 3060, 1, 0));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        // createItem is given the current counter value as this template's id, and the counter is
        // incremented right after.
        templates.add(createItem("g2_2", ResourceItem.ScaleType.TITLE, "sl_template/g2_2.png", layouts, fillType, num, screenHeight));
        num++;

        // 两张图
        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        // This block is the horizontal counterpart of the previous one, with the split at y =
        // 1530. The trailing 0, 1 arguments take the place of the 1, 0 used for vertical splits.
        cells.add(createCellWithParams(3060, 1530, 0, 1));
        cells.add(createCellWithParams(0, 1530, 0, 1));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();
        cells.add(createCellWithParams(0, 1530, 0, 1));
        cells.add(createCellWithParams(3060, 1530, 0, 1));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_1", ResourceItem.ScaleType.TITLE, "sl_template/g2_1.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // These four corners frame a rectangle inside the grid, from x 243..1486 and y 793..2223.
        // The mask image given below supplies the visible shape.
        cells.add(createUnitCell(243, 793));
        cells.add(createUnitCell(1486, 793));
        cells.add(createUnitCell(1486, 2223));
        cells.add(createUnitCell(243, 2223));

        // Masked layouts pass 0 instead of fillType, and pass screenHeight for both size
        // arguments, while the plain layouts pass screenHeight and screenWidth. Those arguments
        // must stay in the same order as in the other masked blocks.
        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_7/img2_7_1.png", context));

        // createCornerCells is called with an x range followed by a y range, here x 1386..2820 and
        // y 794..2228.
        cells = createCornerCells(1386, 2820, 794, 2228);

        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/mask_circle.png", context));

        templates.add(createItem("g2_7", ResourceItem.ScaleType.TITLE, "sl_template/new/2/g2_7.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = createCornerCells(178, 1589, 985, 2221);
        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_8/img2_8_1.png", context));

        cells = createCornerCells(1380, 2876, 817, 2253);
        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_8/img2_8_2.png", context));

        templates.add(createItem("g2_8", ResourceItem.ScaleType.TITLE, "sl_template/new/2/g2_8.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        cells.add(createUnitCell(0, 0));
        // The top edge is split at 2040 and the bottom edge at 1020, which gives a slanted
        // divider. Both layouts must use the same pair of points.
        cells.add(createCellWithParams(2040, 0, 1, 0));
        cells.add(createCellWithParams(1020, 3060, 1, 0));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();
        cells.add(createCellWithParams(2040, 0, 1, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createCellWithParams(1020, 3060, 1, 0));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_n_15", ResourceItem.ScaleType.TITLE, "sl_template/g2_5.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        cells.add(createUnitCell(0, 0));
        // This is the mirror of the previous template, with the top split at 1020 and the bottom
        // split at 2040.
        cells.add(createCellWithParams(1020, 0, 1, 0));
        cells.add(createCellWithParams(2040, 3060, 1, 0));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();
        cells.add(createCellWithParams(1020, 0, 1, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createCellWithParams(2040, 3060, 1, 0));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_n_16", ResourceItem.ScaleType.TITLE, "sl_template/g2_6.png", layouts, fillType, num, screenHeight));
        num++;

        templates.add(createTemplate("g2_24", "sl_template/2/3/", 2, 1, "2", screenHeight, fillType));
        templates.add(createTemplate("g2_28", "sl_template/2/7/", 2, 1, "2", screenHeight, fillType));
        templates.add(createTemplate("g2_29", "sl_template/2/8/", 2, 1, "2", screenHeight, fillType));
        templates.add(createTemplate("g2_30", "sl_template/2/9/", 2, 1, "2", screenHeight, fillType));
        templates.add(createTemplate("g2_31", "sl_template/2/10/", 2, 1, "2", screenHeight, fillType));
        // Five templates were added just above through createTemplate, which takes no id argument,
        // so the counter is moved forward by five here to keep the ids handed to the following
        // createItem calls in step with the list.
        num += 5;

        layouts = new ArrayList<>();
        cells = createCornerCells(479, 1472, 896, 2791);
        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_13/img2_13_1.png", context));

        cells = createCornerCells(1593, 2584, 271, 2165);
        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_13/img2_13_2.png", context));

        templates.add(createItem("g2_13", ResourceItem.ScaleType.TITLE, "sl_template/new/2/g2_13.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = createCornerCells(934, 2828, 474, 1567);
        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_14/img2_14_1.png", context));

        cells = createCornerCells(232, 2126, 1594, 2587);
        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_14/img2_14_2.png", context));

        templates.add(createItem("g2_14", ResourceItem.ScaleType.TITLE, "sl_template/new/2/g2_14.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        // The right edge is split at 2040 and the left edge at 1020, giving a tilted horizontal
        // divider. The second layout repeats these two points.
        cells.add(createCellWithParams(3060, 2040, 0, 1));
        cells.add(createCellWithParams(0, 1020, 0, 1));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();
        cells.add(createCellWithParams(0, 1020, 0, 1));
        cells.add(createCellWithParams(3060, 2040, 0, 1));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_n_13", ResourceItem.ScaleType.TITLE, "sl_template/g2_4.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createCellWithParams(3060, 1020, 0, 1));
        cells.add(createCellWithParams(0, 2040, 0, 1));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();
        cells.add(createCellWithParams(0, 2040, 0, 1));
        cells.add(createCellWithParams(3060, 1020, 0, 1));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_n_14", ResourceItem.ScaleType.TITLE, "sl_template/g2_3.png", layouts, fillType, num, screenHeight));
        num++;


        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // These are two rectangles that do not touch: 240..2210 by 200..1430, and 830..2800 by
        // 1630..2860. They leave margins and a gap rather than sharing an edge.
        cells.add(createUnitCell(240, 200));
        cells.add(createUnitCell(2210, 200));
        cells.add(createUnitCell(2210, 1430));
        cells.add(createUnitCell(240, 1430));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();
        cells.add(createUnitCell(830, 1630));
        cells.add(createUnitCell(2800, 1630));
        cells.add(createUnitCell(2800, 2860));
        cells.add(createUnitCell(830, 2860));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_n_x", ResourceItem.ScaleType.TITLE, "sl_template/Artboard2_1.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        cells.add(createUnitCell(108, 208));
        cells.add(createUnitCell(2316, 208));
        cells.add(createUnitCell(2316, 2127));
        cells.add(createUnitCell(108, 2127));

        // Both hearts use the same mask file, and only their frames differ: a larger one at the
        // top left and a smaller one at the bottom right.
        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/mask_heart1.png", context));

        cells = new ArrayList<>();
        cells.add(createUnitCell(1682, 1723));
        cells.add(createUnitCell(2950, 1723));
        cells.add(createUnitCell(2950, 2869));
        cells.add(createUnitCell(1682, 2869));

        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/mask_heart1.png", context));

        templates.add(createItem("g2_n_7", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_7.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));

        // The first layout covers the whole grid. The second lies on top of it and is locked and
        // not selected.
        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        cells = new ArrayList<>();
        cells.add(createUnitCell(1744, 1744));
        cells.add(createUnitCell(2591, 1744));
        cells.add(createUnitCell(2591, 2591));
        cells.add(createUnitCell(1744, 2591));
        CollageLayout layoutE = new CollageLayout(cells, fillType, screenHeight, screenWidth);
        // This inset layout is locked and its selection is cleared, unlike the full-grid layout
        // underneath it.
        layoutE.setLocked(true);
        layoutE.setSelected(false);
        layouts.add(layoutE);

        templates.add(createItem("g2_n_8", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_8.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        cells = new ArrayList<>();
        // The four points here are the midpoints offset 340 from each edge, which forms a diamond
        // centred at 1530.
        cells.add(createUnitCell(1530, 340));
        cells.add(createUnitCell(2720, 1530));
        cells.add(createUnitCell(1530, 2720));
        cells.add(createUnitCell(340, 1530));
        CollageLayout layoutF = new CollageLayout(cells, fillType, screenHeight, screenWidth);
        layoutF.setLocked(true);
        layoutF.setSelected(false);
        layouts.add(layoutF);

        templates.add(createItem("g2_n_9", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_9.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        cells = new ArrayList<>();
        // A layout with three points makes a triangle. Cells are not limited to four corners.
        cells.add(createUnitCell(398, 760));
        cells.add(createUnitCell(2662, 760));
        cells.add(createUnitCell(1530, 2720));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_n_10", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_10.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        cells = new ArrayList<>();
        // Six points form a hexagon centred on x = 1530. It is locked the same way as the other
        // inset layouts.
        cells.add(createUnitCell(450, 906));
        cells.add(createUnitCell(1530, 284));
        cells.add(createUnitCell(2610, 906));
        cells.add(createUnitCell(2610, 2154));
        cells.add(createUnitCell(1530, 2777));
        cells.add(createUnitCell(450, 2154));
        CollageLayout collageLayout2 = new CollageLayout(cells, fillType, screenHeight, screenWidth);
        collageLayout2.setLocked(true);
        collageLayout2.setSelected(false);
        layouts.add(collageLayout2);

        templates.add(createItem("g2_n_11", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_11.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        cells = new ArrayList<>();
        // Eight points in order trace one outline. The order of the points matters, because
        // neighbouring entries are joined.
        cells.add(createUnitCell(386, 932));
        cells.add(createUnitCell(926, 475));
        cells.add(createUnitCell(1530, 776));
        cells.add(createUnitCell(2133, 475));
        cells.add(createUnitCell(2674, 932));
        cells.add(createUnitCell(2674, 1740));
        cells.add(createUnitCell(1530, 2756));
        cells.add(createUnitCell(386, 1740));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_n_12", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_12.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // The shared edge runs from (1530, 0) to (1530, 2478). The outer corners drop to 682, so
        // the two halves form a folded shape.
        cells.add(createUnitCell(0, 682));
        cells.add(createUnitCell(1530, 0));
        cells.add(createUnitCell(1530, 2478));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        cells = new ArrayList<>();
        cells.add(createUnitCell(1530, 0));
        cells.add(createUnitCell(3060, 682));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(1530, 2478));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_n_6", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_6.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        // The two bands overlap between y 1188 and 1872. The masks img1 and img2 decide what shows
        // in that overlap.
        cells.add(createUnitCell(3060, 1872));
        cells.add(createUnitCell(0, 1872));

        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_n_4/img1.png", context));

        cells = new ArrayList<>();
        cells.add(createUnitCell(0, 1188));
        cells.add(createUnitCell(3060, 1188));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_n_4/img2.png", context));

        templates.add(createItem("g2_n_4", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_4.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        cells.add(createUnitCell(0, 0));
        // This is the same overlap idea rotated, with the columns overlapping between x 1188 and
        // 1872.
        cells.add(createUnitCell(1872, 0));
        cells.add(createUnitCell(1872, 3060));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_n_5/1.png", context));

        cells = new ArrayList<>();
        cells.add(createUnitCell(1188, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(1188, 3060));

        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_n_5/2.png", context));

        templates.add(createItem("g2_n_5", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_5.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        cells.add(createUnitCell(830, 200));
        cells.add(createUnitCell(2800, 200));
        cells.add(createUnitCell(2800, 1430));
        cells.add(createUnitCell(830, 1430));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();
        cells.add(createUnitCell(240, 1630));
        cells.add(createUnitCell(2210, 1630));
        cells.add(createUnitCell(2210, 2860));
        cells.add(createUnitCell(240, 2860));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_x_2", ResourceItem.ScaleType.TITLE, "sl_template/Artboard2_2.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        cells.add(createUnitCell(170, 880));
        cells.add(createUnitCell(1420, 880));
        cells.add(createUnitCell(1420, 2860));
        cells.add(createUnitCell(170, 2860));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();
        cells.add(createUnitCell(1610, 210));
        cells.add(createUnitCell(2860, 210));
        cells.add(createUnitCell(2860, 2190));
        cells.add(createUnitCell(1610, 2190));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_x_3", ResourceItem.ScaleType.TITLE, "sl_template/Artboard2_3.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        cells.add(createUnitCell(180, 210));
        cells.add(createUnitCell(1430, 210));
        cells.add(createUnitCell(1430, 2190));
        cells.add(createUnitCell(180, 2190));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();
        cells.add(createUnitCell(1640, 940));
        cells.add(createUnitCell(2890, 940));
        cells.add(createUnitCell(2890, 2920));
        cells.add(createUnitCell(1640, 2920));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_x_4", ResourceItem.ScaleType.TITLE, "sl_template/Artboard2_4.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        cells.add(createUnitCell(220, 290));
        cells.add(createUnitCell(1440, 290));
        cells.add(createUnitCell(1440, 2810));
        cells.add(createUnitCell(220, 2810));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();
        cells.add(createUnitCell(1640, 290));
        cells.add(createUnitCell(2840, 290));
        cells.add(createUnitCell(2840, 2810));
        cells.add(createUnitCell(1640, 2810));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_x_6", ResourceItem.ScaleType.TITLE, "sl_template/Artboard2_6.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        cells.add(createUnitCell(260, 180));
        cells.add(createUnitCell(2800, 180));
        cells.add(createUnitCell(2800, 1430));
        cells.add(createUnitCell(260, 1430));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();
        cells.add(createUnitCell(260, 1620));
        cells.add(createUnitCell(2800, 1620));
        cells.add(createUnitCell(2800, 2870));
        cells.add(createUnitCell(260, 2870));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_x_10", ResourceItem.ScaleType.TITLE, "sl_template/Artboard2_10.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(0, 1310));
        // The flagged points take an extra true argument, and the same coordinates are flagged in
        // a different pattern in the partner layout. These layouts pass 10 in the fillType
        // position instead of the method's fillType.
        cells.add(createFlaggedUnitCell(437, 1747, true));
        cells.add(createFlaggedUnitCell(874, 1310, true));
        cells.add(createUnitCell(1310, 1747));
        cells.add(createUnitCell(1747, 1310));
        cells.add(createUnitCell(2184, 1747));
        cells.add(createFlaggedUnitCell(2620, 1310, true));
        cells.add(createFlaggedUnitCell(3060, 1747, true));
        cells.add(createUnitCell(3060, 0));
        layouts.add(new CollageLayout(cells, 10, screenHeight, screenWidth));


        cells = new ArrayList<>();
        cells.add(createUnitCell(0, 3060));
        cells.add(createFlaggedUnitCell(0, 1310, true));
        cells.add(createFlaggedUnitCell(437, 1747, true));
        cells.add(createUnitCell(874, 1310));
        cells.add(createUnitCell(1310, 1747));
        cells.add(createUnitCell(1747, 1310));
        cells.add(createFlaggedUnitCell(2184, 1747, true));
        cells.add(createFlaggedUnitCell(2620, 1310, true));
        cells.add(createUnitCell(3060, 1747));
        cells.add(createUnitCell(3060, 3060));
        layouts.add(new CollageLayout(cells, 10, screenHeight, screenWidth));

        templates.add(createItem("g2_n_1", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_1.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // Staircase edges are stepped by 765, which is a quarter of 3060. The flagged points in
        // the two layouts follow the shared stair.
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(0, 3060));
        cells.add(createFlaggedUnitCell(765, 3060, true));
        cells.add(createFlaggedUnitCell(765, 2295, true));
        cells.add(createUnitCell(1530, 2295));
        cells.add(createUnitCell(1530, 1530));
        cells.add(createUnitCell(2295, 1530));
        cells.add(createFlaggedUnitCell(2295, 765, true));
        cells.add(createFlaggedUnitCell(3060, 765, true));
        cells.add(createUnitCell(3060, 0));
        layouts.add(new CollageLayout(cells, 10, screenHeight, screenWidth));

        cells = new ArrayList<>();
        cells.add(createUnitCell(765, 3060));
        cells.add(createFlaggedUnitCell(765, 2295, true));
        cells.add(createFlaggedUnitCell(1530, 2295, true));
        cells.add(createUnitCell(1530, 1530));
        cells.add(createFlaggedUnitCell(2295, 1530, true));
        cells.add(createFlaggedUnitCell(2295, 765, true));
        cells.add(createUnitCell(3060, 765));
        cells.add(createUnitCell(3060, 3060));
        layouts.add(new CollageLayout(cells, 10, screenHeight, screenWidth));

        templates.add(createItem("g2_n_2", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_2.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();


        // This template uses the scaled helpers, whose coordinates run from 0 to 1024 instead of 0
        // to 3060. The steps are 256, a quarter of 1024, so these values must not be mixed with
        // those on the 3060 grid.
        cells.add(createScaledCell(0, 0));
        cells.add(createScaledCell(1024, 0));
        cells.add(createScaledCell(1024, 1024));
        cells.add(createFlaggedScaledCell(768, 1024, true));
        cells.add(createFlaggedScaledCell(768, 768, true));
        cells.add(createScaledCell(512, 768));
        cells.add(createScaledCell(512, 512));
        cells.add(createScaledCell(256, 512));
        cells.add(createFlaggedScaledCell(256, 256, true));
        cells.add(createFlaggedScaledCell(0, 256, true));

        layouts.add(new CollageLayout(cells, 10, screenHeight, screenWidth));


        cells = new ArrayList<>();
        // This layout traces the shared stair from (0, 256) to (768, 1024) again, with its own set
        // of flagged points.
        cells.add(createScaledCell(0, 256));
        cells.add(createFlaggedScaledCell(256, 256, true));
        cells.add(createFlaggedScaledCell(256, 512, true));
        cells.add(createScaledCell(512, 512));
        cells.add(createFlaggedScaledCell(512, 768, true));
        cells.add(createFlaggedScaledCell(768, 768, true));
        cells.add(createScaledCell(768, 1024));
        cells.add(createScaledCell(0, 1024));

        layouts.add(new CollageLayout(cells, 10, screenHeight, screenWidth));

        templates.add(createItem("g2_n_3", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_3.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        // The two masked frames overlap in y between 1365 and 1725, and each PNG mask trims its
        // own frame.
        cells = createCornerCells(60, 3001, 61, 1725);
        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_9/img2_9_1.png", context));

        cells = createCornerCells(60, 2998, 1365, 3007);
        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_9/img2_9_2.png", context));

        templates.add(createItem("g2_9", ResourceItem.ScaleType.TITLE, "sl_template/new/2/g2_9.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        // The columns overlap between x 1346 and 1691, and the masks split the overlap.
        cells = createCornerCells(59, 1691, 59, 2998);
        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_10/img2_10_1.png", context));

        cells = createCornerCells(1346, 3007, 60, 2999);
        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_10/img2_10_2.png", context));

        templates.add(createItem("g2_10", ResourceItem.ScaleType.TITLE, "sl_template/new/2/g2_10.png", layouts, fillType, num, screenHeight));
        num++;

        //18
        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        // This is a square inset from 582 to 1499 on both axes, locked on top of the full
        // background.
        cells = createCornerCells(582, 1499, 582, 1499);
        CollageLayout collageLayout = new CollageLayout(cells, fillType, screenHeight, screenWidth);
        collageLayout.setLocked(true);
        collageLayout.setSelected(false);
        layouts.add(collageLayout);

        templates.add(createItem("g2_18", ResourceItem.ScaleType.TITLE, "sl_template/new/2/g2_18.png", layouts, fillType, num, screenHeight));
        num++;

        //g2_19
        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        // This square inset runs from 957 to 2102 and is centred at about 1530. It is locked the
        // same way as the one before.
        cells = createCornerCells(957, 2102, 957, 2102);
        CollageLayout collageLayout1 = new CollageLayout(cells, fillType, screenHeight, screenWidth);
        collageLayout1.setLocked(true);
        collageLayout1.setSelected(false);
        layouts.add(collageLayout1);

        templates.add(createItem("g2_19", ResourceItem.ScaleType.TITLE, "sl_template/new/2/g2_19.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        // The top-left quarter is one layout. The next one is an L shape of six points that must
        // go around the quarter's corner at (1530, 1530).
        cells = createCornerCells(0, 1530, 0, 1530);
        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        cells = new ArrayList<>();
        cells.add(createUnitCell(1530, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));
        cells.add(createUnitCell(0, 1530));
        cells.add(createUnitCell(1530, 1530));
        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        templates.add(createItem("g2_20", ResourceItem.ScaleType.TITLE, "sl_template/new/2/g2_20.png", layouts, fillType, num, screenHeight));
        num++;


        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // This is an L shape that leaves out the bottom-right quarter, which is filled by the
        // following layout.
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 1530));
        cells.add(createUnitCell(1530, 1530));
        cells.add(createUnitCell(1530, 3060));
        cells.add(createUnitCell(0, 3060));
        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        cells = createCornerCells(1530, 3060, 1530, 3060);
        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        templates.add(createItem("g2_21", ResourceItem.ScaleType.TITLE, "sl_template/new/2/g2_21.png", layouts, fillType, num, screenHeight));
        num++;

        // These entries are built by createTemplate from a folder path, not from hand-written
        // cells, and each one is described by the arguments 2, 1 and "2".
        templates.add(createTemplate("g2_22", "sl_template/2/1/", 2, 1, "2", screenHeight, fillType));
        templates.add(createTemplate("g2_23", "sl_template/2/2/", 2, 1, "2", screenHeight, fillType));
        templates.add(createTemplate("g2_25", "sl_template/2/4/", 2, 1, "2", screenHeight, fillType));
        templates.add(createTemplate("g2_26", "sl_template/2/5/", 2, 1, "2", screenHeight, fillType));
        templates.add(createTemplate("g2_27", "sl_template/2/6/", 2, 1, "2", screenHeight, fillType));
        // The counter is moved forward by four after this block, and the value returned is the
        // next id for whatever calls this method next.
        num += 4;

        return num;
    }
}
