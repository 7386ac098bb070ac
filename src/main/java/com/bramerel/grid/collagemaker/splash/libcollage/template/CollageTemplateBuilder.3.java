package com.bramerel.grid.collagemaker.splash.libcollage.template;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.CollageLayout;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.Vertex;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

public class CollageTemplateBuilder {

    /**
     * Appends eleven templates (g7_n_1 to g7_n_3, then g7_1 to g7_8) to the caller's list, each
     * with seven cells, using consecutive ids that start at the given id.
     */
    public int addTemplates3(List<CollageTemplate> templates, Context context, int demoPic, int highResWidth,
                             int demoWidth, int id) {
        // This list is replaced with a new one after each template, so every template keeps its
        // own seven layouts.
        List<CollageLayout> l1 = new ArrayList<CollageLayout>();
        List<Vertex> v;

        v = new ArrayList<Vertex>();
        // The first three templates pass coordinates in a 0..1024 space to scaledCell3, while the
        // later ones pass 0..3060 coordinates to cell, so a vertex must not be moved between the
        // two helpers without changing its numbers.
        v.add(scaledCell3(0, 0));
        // Neighbouring cells repeat the exact same vertices, e.g. (302,0) and (340,225) here and
        // in the next cell, so their edges coincide. Moving one shared point means changing it in
        // every cell that uses it.
        v.add(scaledCell3(302, 0));
        v.add(scaledCell3(340, 225));
        v.add(scaledCell3(206, 512));
        v.add(scaledCell3(0, 512));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(302, 0));
        v.add(scaledCell3(722, 0));
        v.add(scaledCell3(684, 225));
        v.add(scaledCell3(340, 225));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(722, 0));
        v.add(scaledCell3(1024, 0));
        v.add(scaledCell3(1024, 512));
        v.add(scaledCell3(818, 512));
        v.add(scaledCell3(684, 225));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        // This central hexagon is bounded by the vertices of the six cells around it: 340/684
        // across, 225/799 down, and side points at 206 and 818.
        v = new ArrayList<Vertex>();
        v.add(scaledCell3(340,225));
        v.add(scaledCell3(684,225));
        v.add(scaledCell3(818,512));
        v.add(scaledCell3(684,799));
        v.add(scaledCell3(340,799));
        v.add(scaledCell3(206,512));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(0, 512));
        v.add(scaledCell3(206, 512));
        v.add(scaledCell3(340, 799));
        v.add(scaledCell3(302, 1024));
        v.add(scaledCell3(0, 1024));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(818, 512));
        v.add(scaledCell3(1024, 512));
        v.add(scaledCell3(1024, 1024));
        v.add(scaledCell3(722, 1024));
        v.add(scaledCell3(684, 799));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(340, 799));
        v.add(scaledCell3(684, 799));
        v.add(scaledCell3(722, 1024));
        v.add(scaledCell3(302, 1024));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        // The post-increment gives this template the current id and moves id on for the next one.
        templates.add(createTemplate("g7_n_1", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_n_1.png", l1, demoWidth, id++, highResWidth));

        l1 = new ArrayList<CollageLayout>();

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(0, 0));
        v.add(scaledCell3(582, 0));
        v.add(scaledCell3(684, 225));
        v.add(scaledCell3(0, 225));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(582, 0));
        v.add(scaledCell3(1024, 0));
        v.add(scaledCell3(818, 512));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(1024,0));
        v.add(scaledCell3(1024,799));
        v.add(scaledCell3(684,799));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(342,225));
        v.add(scaledCell3(684,225));
        v.add(scaledCell3(809,503));
        v.add(scaledCell3(684,801));
        v.add(scaledCell3(342,801));
        v.add(scaledCell3(212,518));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(340, 799));
        v.add(scaledCell3(1024, 799));
        v.add(scaledCell3(1024, 1024));
        v.add(scaledCell3(442, 1024));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(206,512));
        v.add(scaledCell3(442,1024));
        v.add(scaledCell3(0, 1024));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(0, 225));
        v.add(scaledCell3(340, 225));
        v.add(scaledCell3(0, 1024));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        templates.add(createTemplate("g7_n_2", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_n_2.png", l1, demoWidth, id++, highResWidth));

        l1 = new ArrayList<CollageLayout>();

        // This is the same layout as g7_n_1 with x and y swapped, so the central hexagon has its
        // points at the top and bottom instead of the sides.
        v = new ArrayList<Vertex>();
        v.add(scaledCell3(0, 0));
        v.add(scaledCell3(512, 0));
        v.add(scaledCell3(512, 206));
        v.add(scaledCell3(225, 340));
        v.add(scaledCell3(0, 302));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(512, 0));
        v.add(scaledCell3(1024, 0));
        v.add(scaledCell3(1024, 302));
        v.add(scaledCell3(799, 340));
        v.add(scaledCell3(512, 206));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(0, 302));
        v.add(scaledCell3(225, 340));
        v.add(scaledCell3(225, 684));
        v.add(scaledCell3(0, 722));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(225, 340));
        v.add(scaledCell3(512, 206));
        v.add(scaledCell3(799, 340));
        v.add(scaledCell3(799, 684));
        v.add(scaledCell3(512, 818));
        v.add(scaledCell3(225, 684));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(799, 340));
        v.add(scaledCell3(1024, 302));
        v.add(scaledCell3(1024, 722));
        v.add(scaledCell3(799, 684));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(0, 722));
        v.add(scaledCell3(225, 684));
        v.add(scaledCell3(512, 819));
        v.add(scaledCell3(512, 1024));
        v.add(scaledCell3(0, 1024));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(512, 818));
        v.add(scaledCell3(799, 684));
        v.add(scaledCell3(1024, 722));
        v.add(scaledCell3(1024, 1024));
        v.add(scaledCell3(512, 1024));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        templates.add(createTemplate("g7_n_3", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_n_3.png", l1, demoWidth, id++, highResWidth));



        l1 = new ArrayList<CollageLayout>();

        // total width, height: 3060
        // cell: 1020
        v = new ArrayList<Vertex>();
        // Square grid of 3060 split into thirds of 1020. The bottom row is one full-width cell,
        // which gives six small squares plus one strip.
        v.add(cell(0, 0));
        v.add(cell(1020, 0));
        v.add(cell(1020, 1020));
        v.add(cell(0, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(1020, 0));
        v.add(cell(2040, 0));
        v.add(cell(2040, 1020));
        v.add(cell(1020, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 0));
        v.add(cell(3060, 0));
        v.add(cell(3060, 1020));
        v.add(cell(2040, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 1020));
        v.add(cell(1020, 1020));
        v.add(cell(1020, 2040));
        v.add(cell(0, 2040));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(1020, 1020));
        v.add(cell(2040, 1020));
        v.add(cell(2040, 2040));
        v.add(cell(1020, 2040));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 1020));
        v.add(cell(3060, 1020));
        v.add(cell(3060, 2040));
        v.add(cell(2040, 2040));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 2040));
        v.add(cell(3060, 2040));
        v.add(cell(3060, 3060));
        v.add(cell(0, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        templates.add(createTemplate("g7_1", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_1.png", l1, demoWidth, id++, highResWidth));

        l1 = new ArrayList<CollageLayout>();

        // total width, height: 3060
        // cell: 1020
        v = new ArrayList<Vertex>();
        // The middle third is a single full-width strip between two rows of three squares.
        v.add(cell(0, 0));
        v.add(cell(1020, 0));
        v.add(cell(1020, 1020));
        v.add(cell(0, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(1020, 0));
        v.add(cell(2040, 0));
        v.add(cell(2040, 1020));
        v.add(cell(1020, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 0));
        v.add(cell(3060, 0));
        v.add(cell(3060, 1020));
        v.add(cell(2040, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 1020));
        v.add(cell(3060, 1020));
        v.add(cell(3060, 2040));
        v.add(cell(0, 2040));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 2040));
        v.add(cell(1020, 2040));
        v.add(cell(1020, 3060));
        v.add(cell(0, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(1020, 2040));
        v.add(cell(2040, 2040));
        v.add(cell(2040, 3060));
        v.add(cell(1020, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 2040));
        v.add(cell(3060, 2040));
        v.add(cell(3060, 3060));
        v.add(cell(2040, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        templates.add(createTemplate("g7_2", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_2.png", l1, demoWidth, id++, highResWidth));


        l1 = new ArrayList<CollageLayout>();

        // total width, height: 3060
        // cell: 1020
        v = new ArrayList<Vertex>();
        // The left two thirds of the top two rows are wide cells (0..2040), and each has a 1020
        // square to its right.
        v.add(cell(0, 0));
        v.add(cell(2040, 0));
        v.add(cell(2040, 1020));
        v.add(cell(0, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 0));
        v.add(cell(3060, 0));
        v.add(cell(3060, 1020));
        v.add(cell(2040, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 1020));
        v.add(cell(2040, 1020));
        v.add(cell(2040, 2040));
        v.add(cell(0, 2040));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 1020));
        v.add(cell(3060, 1020));
        v.add(cell(3060, 2040));
        v.add(cell(2040, 2040));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 2040));
        v.add(cell(1020, 2040));
        v.add(cell(1020, 3060));
        v.add(cell(0, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(1020, 2040));
        v.add(cell(2040, 2040));
        v.add(cell(2040, 3060));
        v.add(cell(1020, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 2040));
        v.add(cell(3060, 2040));
        v.add(cell(3060, 3060));
        v.add(cell(2040, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        templates.add(createTemplate("g7_3", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_3.png", l1, demoWidth, id++, highResWidth));


        l1 = new ArrayList<CollageLayout>();

        // total width, height: 3060
        // cell: 1020
        v = new ArrayList<Vertex>();
        // The top row splits at 1224 and the middle row at 1530, which is half of 3060. The bottom
        // row keeps the even thirds.
        v.add(cell(0, 0));
        v.add(cell(1224, 0));
        v.add(cell(1224, 1020));
        v.add(cell(0, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(1224, 0));
        v.add(cell(3060, 0));
        v.add(cell(3060, 1020));
        v.add(cell(1224, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 1020));
        v.add(cell(1530, 1020));
        v.add(cell(1530, 2040));
        v.add(cell(0, 2040));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(1530, 1020));
        v.add(cell(3060, 1020));
        v.add(cell(3060, 2040));
        v.add(cell(1530, 2040));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 2040));
        v.add(cell(1020, 2040));
        v.add(cell(1020, 3060));
        v.add(cell(0, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(1020, 2040));
        v.add(cell(2040, 2040));
        v.add(cell(2040, 3060));
        v.add(cell(1020, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 2040));
        v.add(cell(3060, 2040));
        v.add(cell(3060, 3060));
        v.add(cell(2040, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        templates.add(createTemplate("g7_4", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_4.png", l1, demoWidth, id++, highResWidth));


        l1 = new ArrayList<CollageLayout>();

        // total width, height: 3060
        // cell: 1020
        int h = 765;
        v = new ArrayList<Vertex>();
        v.add(cell(0, 0));
        v.add(cell(2040, 0));
        v.add(cell(2040, 1020));
        v.add(cell(0, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 1020));
        v.add(cell(2040, 1020));
        v.add(cell(2040, 2040));
        v.add(cell(0, 2040));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 2040));
        v.add(cell(2040, 2040));
        v.add(cell(2040, 3060));
        v.add(cell(0, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 0));
        v.add(cell(3060, 0));
        // The right-column cuts at 765, 1530 and 2295 do not line up with the left block's cuts at
        // 1020 and 2040.
        v.add(cell(3060, 0 + h));
        v.add(cell(2040, 0 + h));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 0 + h));
        v.add(cell(3060, 0 + h));
        v.add(cell(3060, 0 + h * 2));
        v.add(cell(2040, 0 + h * 2));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 0 + h * 2));
        v.add(cell(3060, 0 + h * 2));
        v.add(cell(3060, h * 3));
        v.add(cell(2040, h * 3));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 0 + h * 3));
        v.add(cell(3060, 0 + h * 3));
        v.add(cell(3060, 0 + h * 4));
        v.add(cell(2040, 0 + h * 4));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        templates.add(createTemplate("g7_5", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_5.png", l1, demoWidth, id++, highResWidth));


        l1 = new ArrayList<CollageLayout>();

        // total width, height: 3060
        // cell: 1020
        h = 1020;
        v = new ArrayList<Vertex>();
        v.add(cell(0, 0));
        v.add(cell(1020, 0));
        v.add(cell(1020, 1020));
        v.add(cell(0, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(1020, 0));
        v.add(cell(3060, 0));
        v.add(cell(3060, 1020));
        v.add(cell(1020, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 1020));
        v.add(cell(1020, 1020));
        v.add(cell(1020, 1020 + h));
        v.add(cell(0, 1020 + h));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(1020, 1020));
        v.add(cell(2040, 1020));
        v.add(cell(2040, 1020 + h));
        v.add(cell(1020, 1020 + h));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 1020));
        v.add(cell(3060, 1020));
        v.add(cell(3060, 1020 + h));
        v.add(cell(2040, 1020 + h));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 2040));
        v.add(cell(2040, 2040));
        v.add(cell(2040, 2040 + h));
        v.add(cell(0, 2040 + h));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 2040));
        v.add(cell(3060, 2040));
        v.add(cell(3060, 2040 + h));
        v.add(cell(2040, 2040 + h));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        templates.add(createTemplate("g7_6", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_6.png", l1, demoWidth, id++, highResWidth));


        l1 = new ArrayList<CollageLayout>();

        // total width, height: 3060
        h = 765;
        v = new ArrayList<Vertex>();
        v.add(cell(0, 0));
        v.add(cell(h, 0));
        v.add(cell(h, 3060));
        v.add(cell(0, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(h, 0));
        v.add(cell(h * 2, 0));
        v.add(cell(h * 2, h * 2));
        v.add(cell(h, h * 2));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(h, h * 2));
        v.add(cell(h * 2, h * 2));
        v.add(cell(h * 2, h * 4));
        v.add(cell(h, h * 4));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(h * 2, 0));
        v.add(cell(h * 3, 0));
        v.add(cell(h * 3, h * 2));
        v.add(cell(h * 2, h * 2));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(h * 2, h * 2));
        v.add(cell(h * 3, h * 2));
        v.add(cell(h * 3, h * 4));
        v.add(cell(h * 2, h * 4));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(h * 3, 0));
        v.add(cell(h * 4, 0));
        v.add(cell(h * 4, h * 2));
        v.add(cell(h * 3, h * 2));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(h * 3, h * 2));
        v.add(cell(h * 4, h * 2));
        v.add(cell(h * 4, h * 4));
        v.add(cell(h * 3, h * 4));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        templates.add(createTemplate("g7_7", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_7.png", l1, demoWidth, id++, highResWidth));

        l1 = new ArrayList<CollageLayout>();

        // total width, height: 3060
        // cell: 1020
        h = 1020;
        v = new ArrayList<Vertex>();
        v.add(cell(0, 0));
        v.add(cell(h, 0));
        v.add(cell(h, h));
        v.add(cell(0, h));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, h));
        v.add(cell(h, h));
        v.add(cell(h, h * 2));
        v.add(cell(0, h * 2));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, h * 2));
        v.add(cell(h, h * 2));
        v.add(cell(h, h * 3));
        v.add(cell(0, h * 3));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));


        v = new ArrayList<Vertex>();
        // The right area (x 1020..3060) is split at y = 1836. The top part is cut at x = 2240 and
        // the bottom part at x = 1840, so the vertical cuts in the two rows do not line up.
        v.add(cell(h, 0));
        v.add(cell(2240, 0));
        v.add(cell(2240, 1836));
        v.add(cell(h, 1836));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2240, 0));
        v.add(cell(3060, 0));
        v.add(cell(3060, 1836));
        v.add(cell(2240, 1836));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        // h * 3 = 3060, so these lower cells reach the bottom edge and meet the left column's last
        // square.
        v.add(cell(h, 1836));
        v.add(cell(1840, 1836));
        v.add(cell(1840, h * 3));
        v.add(cell(h, h * 3));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(1840, 1836));
        v.add(cell(3060, 1836));
        v.add(cell(3060, h * 3));
        v.add(cell(1840, h * 3));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        // Unlike the earlier calls, id is not incremented here, so the returned value is the id of
        // this last template.
        templates.add(createTemplate("g7_8", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_8.png", l1, demoWidth, id, highResWidth));

        // returns the id of the last template added
        return id;

    }

}
