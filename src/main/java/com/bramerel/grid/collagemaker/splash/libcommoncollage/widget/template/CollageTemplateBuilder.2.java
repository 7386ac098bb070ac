package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.CollageLayout;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.Vertex;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

public class CollageTemplateBuilder {
    private Context mContext;

    /**
     * Appends fourteen templates in a fixed order: g6_1, the two polygon layouts g6_n_1 and
     * g6_n_2, then g6_4 through g6_13. It returns sortOrderStart + 13. For example, a
     * sortOrderStart of 20 gives g6_n_1 order 22, g6_n_2 order 23, and a return of 33.
     */
    public int addSixImageTemplates(List<CollageTemplate> templates, Context context, int imageMargin, int imageRadius,
                                  int size, int sortOrderStart) {
        templates.add(createTemplateAlt("g6_1", "sl_template/6/1/", 6, 1, "2", imageRadius, size));

        // Starts two past sortOrderStart. g6_n_1 takes this value and g6_n_2 takes the next one.
        int orderStart = sortOrderStart + 1 + 1;
        // Six polygonal cells per layout
        List<CollageLayout> list3 = new ArrayList<CollageLayout>();

        // Vertices are in a 1024 by 1024 space. Each corner cell is a pentagon cut off by the
        // diamond with corners (150,512), (512,150), (874,512) and (512,874). Neighbouring cells
        // must reuse exactly these coordinates so that the edges meet.
        List<Vertex> list = new ArrayList<Vertex>();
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

        // This triangle and the next one split the central diamond along x = 512 into a left half
        // and a right half. Together the six cells cover the square once.
        list = new ArrayList<Vertex>();
        list.add(createScaledCell(512, 150));
        list.add(createScaledCell(512, 874));
        list.add(createScaledCell(150, 512));
        list3.add(new CollageLayout(list, 10, imageRadius, imageMargin));

        list = new ArrayList<Vertex>();
        list.add(createScaledCell(512, 150));
        list.add(createScaledCell(874, 512));
        list.add(createScaledCell(512, 874));
        list3.add(new CollageLayout(list, 10, imageRadius, imageMargin));
        // The post-increment matters: g6_n_2 must get the next order value, not this one.
        templates.add(createItem("g6_n_1", ResourceItem.ScaleType.TITLE, "sl_template/g6_n_1.png", list3, size, orderStart++, imageRadius));

        // A new list is required here. list3 now belongs to the g6_n_1 item, so adding to it would
        // change that template.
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

        // The corner cells are the same as in g6_n_1. Only the diamond is split differently, along
        // y = 512, into a top half and a bottom half.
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
        // orderStart is not incremented here, so the return statement adds 10 to this last used
        // value.
        templates.add(createItem("g6_n_2", ResourceItem.ScaleType.TITLE, "sl_template/g6_n_2.png", list3, size, orderStart, imageRadius));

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

        // Ten fixed templates follow g6_n_2, so this is one past g6_n_2's order (sortOrderStart +
        // 3 + 10). Change the 10 if templates are added or removed.
        return orderStart + 10;
    }
}
