package com.bramerel.grid.collagemaker.splash.libcollage.template;

import android.content.Context;
import android.graphics.Point;

import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.CollageLayout;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.Vertex;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem.ScaleType;

import java.util.ArrayList;
import java.util.List;

// Builds collage templates from the outlines of their cells.
public class CollageTemplateBuilder {

    // Maps a point given on a 1024 grid onto the 3060 grid.
    protected Vertex scaledCell(int x, int y) {
        Vertex v = new Vertex();
        v.setPoint(new Point((int)(x*2.9882812F+0.5F), (int)(y*2.9882812F+0.5F)));
        return v;
    }

    /**
     * Takes coordinates already on the 3060 grid. The factor of 1 with the 0.5 offset leaves ints
     * unchanged, so the result matches scaledCell in form but moves no point.
     */
    protected Vertex cell(int x, int y) {
        Vertex v = new Vertex();
        v.setPoint(new Point((int)(x*1F+0.5F), (int)(y*1F+0.5F)));
        return v;
    }

    /**
     * Appends ten templates to list, each holding nine cells. The caller's index is the index of
     * the first template, and the method returns the index given to the last one, not the next
     * free index. Each cell lists its four corners clockwise from top-left, with y growing
     * downward. Cells are added left to right and top to bottom within each band, and that list
     * order is the order the cells take in the template.
     */
    public int addGridTemplates(List<CollageTemplate> list, Context context, int offset, final int templateSize, int groupIndex, int index) {
        List<CollageLayout> collageLayouts = new ArrayList<CollageLayout>();
        List<Vertex> vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 0));
        vertices.add(cell(1020, 0));
        vertices.add(cell(1020, 1020));
        vertices.add(cell(0, 1020));
        // Every layout gets the same 10, templateSize and offset, so all cells of all templates
        // share them.
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1020, 0));
        vertices.add(cell(2040, 0));
        vertices.add(cell(2040, 1020));
        vertices.add(cell(1020, 1020));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 1020));
        vertices.add(cell(2040, 1020));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 1020));
        vertices.add(cell(1020, 1020));
        vertices.add(cell(1020, 2040));
        vertices.add(cell(0, 2040));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1020, 1020));
        vertices.add(cell(2040, 1020));
        vertices.add(cell(2040, 2040));
        vertices.add(cell(1020, 2040));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 1020));
        vertices.add(cell(3060, 1020));
        vertices.add(cell(3060, 2040));
        vertices.add(cell(2040, 2040));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 2040));
        vertices.add(cell(1020, 2040));
        vertices.add(cell(1020, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1020, 2040));
        vertices.add(cell(2040, 2040));
        vertices.add(cell(2040, 3060));
        vertices.add(cell(1020, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 2040));
        vertices.add(cell(3060, 2040));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2040, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));
        // Nine equal 1020-unit squares in a 3 by 3 grid.
        list.add(createTemplate("g9_1", ScaleType.TITLE,
                "sl_template/g9_1.png", collageLayouts, groupIndex, index, templateSize));
        // Moves index on so the next template gets the following number.
        index++;

        // From here the points are on the 1024 grid and are scaled to 3060. Neighbouring cells
        // reuse the shared corner, such as (290,0) and (330,358), so their edges meet along the
        // same slanted line.
        collageLayouts = new ArrayList<CollageLayout>();
        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(0, 0));
        vertices.add(scaledCell(290, 0));
        vertices.add(scaledCell(330, 358));
        vertices.add(scaledCell(0, 390));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(290, 0));
        vertices.add(scaledCell(620, 0));
        vertices.add(scaledCell(660, 322));
        vertices.add(scaledCell(330, 358));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(616, 0));
        vertices.add(scaledCell(1024, 0));
        vertices.add(scaledCell(1024, 288));
        vertices.add(scaledCell(656, 324));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(0, 388));
        vertices.add(scaledCell(330, 356));
        vertices.add(scaledCell(370, 678));
        vertices.add(scaledCell(0, 714));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(330, 356));
        vertices.add(scaledCell(660, 322));
        vertices.add(scaledCell(696, 646));
        vertices.add(scaledCell(370, 682));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(658, 322));
        vertices.add(scaledCell(1024, 288));
        vertices.add(scaledCell(1024, 618));
        vertices.add(scaledCell(694, 648));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(0, 710));
        vertices.add(scaledCell(370, 676));
        vertices.add(scaledCell(412, 1024));
        vertices.add(scaledCell(0, 1024));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(370, 678));
        vertices.add(scaledCell(696, 646));
        vertices.add(scaledCell(742, 1024));
        vertices.add(scaledCell(412, 1024));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(696, 646));
        vertices.add(scaledCell(1027, 616));
        vertices.add(scaledCell(1027, 1024));
        vertices.add(scaledCell(742, 1024));
        // The x of 1027 here lies past the 1024 edge. After scaling it becomes 3069, not 3060.
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));
        list.add(createTemplate("g9_n_1", ScaleType.TITLE,
                "sl_template/g9_n_1.png", collageLayouts, groupIndex, index, templateSize));
        index++;

        // This is the mirror tilt of the previous template. The top row's bottom edge falls from
        // (408,0) to (372,320) and slopes the other way.
        collageLayouts = new ArrayList<CollageLayout>();
        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(0, 0));
        vertices.add(scaledCell(408, 0));
        vertices.add(scaledCell(372, 320));
        vertices.add(scaledCell(0, 286));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(408, 0));
        vertices.add(scaledCell(736, 0));
        vertices.add(scaledCell(696, 352));
        vertices.add(scaledCell(372, 320));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(736, 0));
        vertices.add(scaledCell(1024, 0));
        vertices.add(scaledCell(1024, 382));
        vertices.add(scaledCell(696, 352));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(0, 286));
        vertices.add(scaledCell(372, 320));
        vertices.add(scaledCell(330, 644));
        vertices.add(scaledCell(0, 616));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(372, 320));
        vertices.add(scaledCell(696, 352));
        vertices.add(scaledCell(656, 678));
        vertices.add(scaledCell(330, 644));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(696, 352));
        vertices.add(scaledCell(1024, 382));
        vertices.add(scaledCell(1024, 710));
        vertices.add(scaledCell(656, 678));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(0, 616));
        vertices.add(scaledCell(330, 644));
        vertices.add(scaledCell(290, 1024));
        vertices.add(scaledCell(0, 1024));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(330, 644));
        vertices.add(scaledCell(656, 678));
        vertices.add(scaledCell(622, 1024));
        vertices.add(scaledCell(290, 1024));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(656, 678));
        vertices.add(scaledCell(1024, 710));
        vertices.add(scaledCell(1024, 1024));
        vertices.add(scaledCell(622, 1024));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));
        list.add(createTemplate("g9_n_2", ScaleType.TITLE,
                "sl_template/g9_n_2.png", collageLayouts, groupIndex, index, templateSize));
        index++;

        // Four corner quads with slanted sides, four side trapezoids, and a centre square from 298
        // to 722 on the 1024 grid.
        collageLayouts = new ArrayList<CollageLayout>();
        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(0, 0));
        vertices.add(scaledCell(259, 0));
        vertices.add(scaledCell(298, 296));
        vertices.add(scaledCell(0, 259));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(259, 0));
        vertices.add(scaledCell(762, 0));
        vertices.add(scaledCell(720, 298));
        vertices.add(scaledCell(296, 298));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(758, 0));
        vertices.add(scaledCell(1024, 0));
        vertices.add(scaledCell(1024, 259));
        vertices.add(scaledCell(722, 296));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(722, 298));
        vertices.add(scaledCell(1024, 259));
        vertices.add(scaledCell(1024, 762));
        vertices.add(scaledCell(722, 722));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(298, 298));
        vertices.add(scaledCell(722, 298));
        vertices.add(scaledCell(722, 722));
        vertices.add(scaledCell(298, 722));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(0, 259));
        vertices.add(scaledCell(298, 298));
        vertices.add(scaledCell(298, 722));
        vertices.add(scaledCell(0, 762));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(0, 762));
        vertices.add(scaledCell(299, 722));
        vertices.add(scaledCell(259, 1024));
        vertices.add(scaledCell(0, 1024));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(298, 722));
        vertices.add(scaledCell(722, 722));
        vertices.add(scaledCell(762, 1024));
        vertices.add(scaledCell(259, 1024));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(722, 722));
        vertices.add(scaledCell(1024, 762));
        vertices.add(scaledCell(1024, 1024));
        vertices.add(scaledCell(762, 1024));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));
        list.add(createTemplate("g9_n_3", ScaleType.TITLE,
                "sl_template/g9_n_3.png", collageLayouts, groupIndex, index, templateSize));
        index++;

        // Rows split as 3, 2 and 4 equal cells. 1530 is half of 3060 and 765 is a quarter.
        collageLayouts = new ArrayList<CollageLayout>();
        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 0));
        vertices.add(cell(1020, 0));
        vertices.add(cell(1020, 1020));
        vertices.add(cell(0, 1020));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1020, 0));
        vertices.add(cell(2040, 0));
        vertices.add(cell(2040, 1020));
        vertices.add(cell(1020, 1020));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 1020));
        vertices.add(cell(2040, 1020));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 1020));
        vertices.add(cell(1530, 1020));
        vertices.add(cell(1530, 2040));
        vertices.add(cell(0, 2040));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1530, 1020));
        vertices.add(cell(3060, 1020));
        vertices.add(cell(3060, 2040));
        vertices.add(cell(1530, 2040));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 2040));
        vertices.add(cell(765, 2040));
        vertices.add(cell(765, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(765, 2040));
        vertices.add(cell(1530, 2040));
        vertices.add(cell(1530, 3060));
        vertices.add(cell(765, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1530, 2040));
        vertices.add(cell(2295, 2040));
        vertices.add(cell(2295, 3060));
        vertices.add(cell(1530, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2295, 2040));
        vertices.add(cell(3060, 2040));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2295, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));
        list.add(createTemplate("g9_2", ScaleType.TITLE,
                "sl_template/g9_2.png", collageLayouts, groupIndex, index, templateSize));
        index++;

        // A large left block spans 2040 by 1530. Three 510-high cells are stacked beside it, and
        // 765 + 3 * 510 = 2295, so the stack ends where the block does.
        collageLayouts = new ArrayList<CollageLayout>();
        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 0));
        vertices.add(cell(1530, 0));
        vertices.add(cell(1530, 765));
        vertices.add(cell(0, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1530, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 765));
        vertices.add(cell(1530, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 765));
        vertices.add(cell(2040, 765));
        vertices.add(cell(2040, 2295));
        vertices.add(cell(0, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 765));
        vertices.add(cell(3060, 765));
        vertices.add(cell(3060, 1275));
        vertices.add(cell(2040, 1275));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 1275));
        vertices.add(cell(3060, 1275));
        vertices.add(cell(3060, 1785));
        vertices.add(cell(2040, 1785));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 1785));
        vertices.add(cell(3060, 1785));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(2040, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 2295));
        vertices.add(cell(1020, 2295));
        vertices.add(cell(1020, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1020, 2295));
        vertices.add(cell(2040, 2295));
        vertices.add(cell(2040, 3060));
        vertices.add(cell(1020, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 2295));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2040, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));
        list.add(createTemplate("g9_3", ScaleType.TITLE,
                "sl_template/g9_3.png", collageLayouts, groupIndex, index, templateSize));
        index++;

        // The left column splits at 1730 and the right area at 1430. These are different heights,
        // so the middle band has no shared horizontal line.
        collageLayouts = new ArrayList<CollageLayout>();
        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 0));
        vertices.add(cell(1020, 0));
        vertices.add(cell(1020, 765));
        vertices.add(cell(0, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1020, 0));
        vertices.add(cell(2040, 0));
        vertices.add(cell(2040, 765));
        vertices.add(cell(1020, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 765));
        vertices.add(cell(2040, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 765));
        vertices.add(cell(1020, 765));
        vertices.add(cell(1020, 1730));
        vertices.add(cell(0, 1730));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 1730));
        vertices.add(cell(1020, 1730));
        vertices.add(cell(1020, 2295));
        vertices.add(cell(0, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1020, 765));
        vertices.add(cell(3060, 765));
        vertices.add(cell(3060, 1430));
        vertices.add(cell(1020, 1430));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1020, 1430));
        vertices.add(cell(3060, 1430));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(1020, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 2295));
        vertices.add(cell(1530, 2295));
        vertices.add(cell(1530, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1530, 2295));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(1530, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));
        list.add(createTemplate("g9_4", ScaleType.TITLE,
                "sl_template/g9_4.png", collageLayouts, groupIndex, index, templateSize));
        index++;

        // There are five 612-wide columns, since 5 * 612 = 3060. The first column is full height,
        // and the other four split at 1530.
        collageLayouts = new ArrayList<CollageLayout>();
        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 0));
        vertices.add(cell(612, 0));
        vertices.add(cell(612, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(612, 0));
        vertices.add(cell(1224, 0));
        vertices.add(cell(1224, 1530));
        vertices.add(cell(612, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(612, 1530));
        vertices.add(cell(1224, 1530));
        vertices.add(cell(1224, 3060));
        vertices.add(cell(612, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1224, 0));
        vertices.add(cell(1836, 0));
        vertices.add(cell(1836, 1530));
        vertices.add(cell(1224, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1224, 1530));
        vertices.add(cell(1836, 1530));
        vertices.add(cell(1836, 3060));
        vertices.add(cell(1224, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1836, 0));
        vertices.add(cell(2448, 0));
        vertices.add(cell(2448, 1530));
        vertices.add(cell(1836, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1836, 1530));
        vertices.add(cell(2448, 1530));
        vertices.add(cell(2448, 3060));
        vertices.add(cell(1836, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2448, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(2448, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2448, 1530));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2448, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));
        list.add(createTemplate("g9_5", ScaleType.TITLE,
                "sl_template/g9_5.png", collageLayouts, groupIndex, index, templateSize));
        index++;

        // The top-left block covers two thirds of the width and half of the height. The right
        // column is four 765-high cells.
        collageLayouts = new ArrayList<CollageLayout>();
        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 0));
        vertices.add(cell(2040, 0));
        vertices.add(cell(2040, 1530));
        vertices.add(cell(0, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 1530));
        vertices.add(cell(1020, 1530));
        vertices.add(cell(1020, 2295));
        vertices.add(cell(0, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1020, 1530));
        vertices.add(cell(2040, 1530));
        vertices.add(cell(2040, 2295));
        vertices.add(cell(1020, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 2295));
        vertices.add(cell(1020, 2295));
        vertices.add(cell(1020, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1020, 2295));
        vertices.add(cell(2040, 2295));
        vertices.add(cell(2040, 3060));
        vertices.add(cell(1020, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 765));
        vertices.add(cell(2040, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 765));
        vertices.add(cell(3060, 765));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(2040, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 1530));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(2040, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 2295));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2040, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));
        // No index++ follows this call, so the next template is created with the same index value.
        list.add(createTemplate("g9_7", ScaleType.TITLE,
                "sl_template/g9_7.png", collageLayouts, groupIndex, index, templateSize));

        // The outer cells are 765 wide or high around a 1530 by 1530 centre. 765 + 1530 + 765 =
        // 3060.
        collageLayouts = new ArrayList<CollageLayout>();
        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 0));
        vertices.add(cell(765, 0));
        vertices.add(cell(765, 765));
        vertices.add(cell(0, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(765, 0));
        vertices.add(cell(2295, 0));
        vertices.add(cell(2295, 765));
        vertices.add(cell(765, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2295, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 765));
        vertices.add(cell(2295, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 765));
        vertices.add(cell(765, 765));
        vertices.add(cell(765, 2295));
        vertices.add(cell(0, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(765, 765));
        vertices.add(cell(2295, 765));
        vertices.add(cell(2295, 2295));
        vertices.add(cell(765, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2295, 765));
        vertices.add(cell(3060, 765));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(2295, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 2295));
        vertices.add(cell(765, 2295));
        vertices.add(cell(765, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(765, 2295));
        vertices.add(cell(2295, 2295));
        vertices.add(cell(2295, 3060));
        vertices.add(cell(765, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2295, 2295));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2295, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));
        list.add(createTemplate("g9_10", ScaleType.TITLE,
                "sl_template/g9_10.png", collageLayouts, groupIndex, index, templateSize));
        index++;

        // Three rows of 765 at the top, then three rows of two 1530-wide halves. Each row is 765
        // high, and 4 * 765 = 3060.
        collageLayouts = new ArrayList<CollageLayout>();
        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 0));
        vertices.add(cell(1020, 0));
        vertices.add(cell(1020, 765));
        vertices.add(cell(0, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1020, 0));
        vertices.add(cell(2040, 0));
        vertices.add(cell(2040, 765));
        vertices.add(cell(1020, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 765));
        vertices.add(cell(2040, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 765));
        vertices.add(cell(1530, 765));
        vertices.add(cell(1530, 1530));
        vertices.add(cell(0, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1530, 765));
        vertices.add(cell(3060, 765));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(1530, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 1530));
        vertices.add(cell(1530, 1530));
        vertices.add(cell(1530, 2295));
        vertices.add(cell(0, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1530, 1530));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(1530, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 2295));
        vertices.add(cell(1530, 2295));
        vertices.add(cell(1530, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1530, 2295));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(1530, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));
        list.add(createTemplate("g9_11", ScaleType.TITLE,
                "sl_template/g9_11.png", collageLayouts, groupIndex, index, templateSize));
        // This is the index of the last template added. The caller adds 1 before using it for a
        // new template.
        return index;
    }

    /**
     * Unlike cell and scaledCell, this stores x and y as given, with no scaling or rounding, and
     * also records the two indexes on the vertex.
     */
    protected Vertex createCell(int x, int y, int secondIndex, int firstIndex) {
        Vertex v = new Vertex();
        v.setPoint(new Point(x, y));
        v.setIndexB(secondIndex);
        v.setIndexA(firstIndex);
        return v;
    }

    /**
     * Builds a square template, with width, height and size all set to templateSize. The same
     * asset path serves as both the icon file and the template asset, and both are loaded as
     * IconType.ASSERT. The layouts list is stored as passed, so the caller hands it over and
     * should not change it afterwards.
     */
    protected CollageTemplate createTemplate(String name, ScaleType scaleType, String assetLayoutPath, List<CollageLayout> list, int groupIndex, int index, int templateSize) {
        CollageTemplate template = new CollageTemplate();
        template.setName(name);
        template.setIconFileName(assetLayoutPath);
        template.setIconType(IconType.ASSERT);
        template.setWidth(templateSize);
        template.setHeight(templateSize);
        template.setLayouts(list);
        template.setGroupId(groupIndex);
        template.setSize(templateSize);
        template.setAssetPath(assetLayoutPath);
        template.setImageType(IconType.ASSERT);
        template.setScaleType(scaleType);
        return template;
    }
}
