package com.bramerel.grid.collagemaker.splash.libcollage.template;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.CollageLayout;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.Vertex;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the fixed set of eight-cell templates and appends them to the caller's list in a fixed
 * order. Each cell is a four-vertex polygon listed top-left, top-right, bottom-right, bottom-left,
 * with y growing downward. Neighbouring cells repeat the same corner coordinates, so their shared
 * edges line up. Moving one corner means moving the matching corner in every neighbour.
 */
public class CollageTemplateBuilder {

    // Adds the eight-cell templates; cell() works on a 3060 grid, scaledCell() on a 1024 grid.
    public int addTemplates4(List<CollageTemplate> templates, Context context,
                             int padding, int borderWidth, int bid, int id) {
        // Each template gets its own layout list, and each cell gets its own vertex list. No two
        // layouts are ever handed the same list object.
        List<CollageLayout> collageLayouts = new ArrayList<>();

        List<Vertex> vertices = new ArrayList<>();
        // Left column of g8_13: three 1020-high squares, since 3060 / 3 = 1020.
        vertices.add(cell(0, 0));
        vertices.add(cell(1020, 0));
        vertices.add(cell(1020, 1020));
        vertices.add(cell(0, 1020));

        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 1020));
        vertices.add(cell(1020, 1020));
        vertices.add(cell(1020, 2040));
        vertices.add(cell(0, 2040));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 2040));
        vertices.add(cell(1020, 2040));
        vertices.add(cell(1020, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        // Middle column of g8_13 is split into two halves at 1530 (3060 / 2), so it does not line
        // up with the thirds on either side.
        vertices = new ArrayList<>();
        vertices.add(cell(1020, 0));
        vertices.add(cell(2040, 0));
        vertices.add(cell(2040, 1530));
        vertices.add(cell(1020, 1530));

        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 1530));
        vertices.add(cell(2040, 1530));
        vertices.add(cell(2040, 3060));
        vertices.add(cell(1020, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        // Right column of g8_13 goes back to thirds, mirroring the left column.
        vertices = new ArrayList<>();
        vertices.add(cell(2040, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 1020));
        vertices.add(cell(2040, 1020));

        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 1020));
        vertices.add(cell(3060, 1020));
        vertices.add(cell(3060, 2040));
        vertices.add(cell(2040, 2040));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 2040));
        vertices.add(cell(3060, 2040));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2040, 3060));

        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));
        // The template name and its icon file name share the same stem. Keep them in step when
        // renaming.
        String assetIconPath = "sl_template/g8_13.png";
        CollageTemplate collageTemplate = createTemplate("g8_13", ResourceItem.ScaleType.TITLE, assetIconPath, collageLayouts,
                bid, id, borderWidth);
        templates.add(collageTemplate);
        // Post-increment here, then plain id for g8_n_1 below, so g8_n_1 gets id + 1. Every later
        // template pre-increments instead. Changing either form shifts every id that follows.
        id++;

        collageLayouts = new ArrayList<>();
        vertices = new ArrayList<>();
        // g8_n_1 is a two-column layout on the 1024 grid with slanted dividers. The left column's
        // right edge runs through x = 370, 430, 484, 540 and 582 from top to bottom. Each
        // right-hand cell starts from the same points.
        vertices.add(scaledCell(0, 0));
        vertices.add(scaledCell(370, 0));
        vertices.add(scaledCell(430, 290));
        vertices.add(scaledCell(0, 323));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(scaledCell(370, 0));
        vertices.add(scaledCell(1024, 0));
        vertices.add(scaledCell(1024, 257));
        vertices.add(scaledCell(430, 290));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(0, 322));
        vertices.add(scaledCell(430, 289));
        vertices.add(scaledCell(484, 556));
        vertices.add(scaledCell(0, 522));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(430, 289));
        vertices.add(scaledCell(1024, 256));
        vertices.add(scaledCell(1024, 602));
        vertices.add(scaledCell(484, 556));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(0, 522));
        vertices.add(scaledCell(484, 556));
        vertices.add(scaledCell(540, 823));
        vertices.add(scaledCell(0, 854));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(484, 556));
        vertices.add(scaledCell(1024, 602));
        vertices.add(scaledCell(1024, 786));
        vertices.add(scaledCell(540, 823));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(0, 850));
        vertices.add(scaledCell(540, 822));
        vertices.add(scaledCell(582, 1024));
        vertices.add(scaledCell(0, 1024));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(540, 823));
        vertices.add(scaledCell(1024, 786));
        vertices.add(scaledCell(1024, 1024));
        vertices.add(scaledCell(582, 1024));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        assetIconPath = "sl_template/g8_n_1.png";
        // This is the only later template that passes id without ++. It relies on the id++ above
        // to get a fresh value.
        collageTemplate = createTemplate("g8_n_1", ResourceItem.ScaleType.TITLE, assetIconPath, collageLayouts,
                bid, id, borderWidth);
        templates.add(collageTemplate);

        collageLayouts = new ArrayList<>();
        vertices = new ArrayList<>();
        // g8_n_2 mirrors the slant of g8_n_1. The column divider runs through x = 656, 598, 540,
        // 488 and 448 from top to bottom.
        vertices.add(scaledCell(0, 0));
        vertices.add(scaledCell(656, 0));
        vertices.add(scaledCell(598, 288));
        vertices.add(scaledCell(0, 256));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(scaledCell(656, 0));
        vertices.add(scaledCell(1024, 0));
        vertices.add(scaledCell(1024, 316));
        vertices.add(scaledCell(598, 288));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(0, 252));
        vertices.add(scaledCell(598, 284));
        vertices.add(scaledCell(540, 554));
        vertices.add(scaledCell(0, 600));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(598, 288));
        vertices.add(scaledCell(1024, 316));
        vertices.add(scaledCell(1024, 516));
        vertices.add(scaledCell(540, 558));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(0, 604));
        vertices.add(scaledCell(540, 558));
        vertices.add(scaledCell(488, 816));
        vertices.add(scaledCell(0, 786));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(540, 558));
        vertices.add(scaledCell(1024, 516));
        vertices.add(scaledCell(1024, 848));
        vertices.add(scaledCell(488, 816));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(0, 786));
        vertices.add(scaledCell(488, 816));
        vertices.add(scaledCell(448, 1024));
        vertices.add(scaledCell(0, 1024));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(488, 818));
        vertices.add(scaledCell(1024, 850));
        vertices.add(scaledCell(1024, 1026));
        vertices.add(scaledCell(448, 1026));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));
        assetIconPath = "sl_template/g8_n_2.png";
        collageTemplate = createTemplate("g8_n_2", ResourceItem.ScaleType.TITLE, assetIconPath, collageLayouts,
                bid, ++id, borderWidth);
        templates.add(collageTemplate);

        collageLayouts = new ArrayList<>();
        vertices = new ArrayList<>();
        // g8_1 has two wide cells spanning two thirds of the width (0–2040) on the left, split at
        // y = 1142 and 2295. Two half-width cells sit beneath them, and four quarter-height cells
        // (765 = 3060 / 4) fill the right third.
        vertices.add(cell(0, 0));
        vertices.add(cell(2040, 0));
        vertices.add(cell(2040, 1142));
        vertices.add(cell(0, 1142));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 1142));
        vertices.add(cell(2040, 1142));
        vertices.add(cell(2040, 2295));
        vertices.add(cell(0, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 2295));
        vertices.add(cell(1020, 2295));
        vertices.add(cell(1020, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 2295));
        vertices.add(cell(2040, 2295));
        vertices.add(cell(2040, 3060));
        vertices.add(cell(1020, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 765));
        vertices.add(cell(2040, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 765));
        vertices.add(cell(3060, 765));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(2040, 1530));

        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 1530));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(2040, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 2295));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2040, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));
        assetIconPath = "sl_template/g8_1.png";
        collageTemplate = createTemplate("g8_1", ResourceItem.ScaleType.TITLE, assetIconPath, collageLayouts,
                bid, ++id, borderWidth);
        templates.add(collageTemplate);

        collageLayouts = new ArrayList<>();
        vertices = new ArrayList<>();
        // g8_2 is two equal columns split at 1530, each cut into four rows of 765.
        vertices.add(cell(0, 0));
        vertices.add(cell(1530, 0));
        vertices.add(cell(1530, 765));
        vertices.add(cell(0, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 765));
        vertices.add(cell(1530, 765));
        vertices.add(cell(1530, 1530));
        vertices.add(cell(0, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 1530));
        vertices.add(cell(1530, 1530));
        vertices.add(cell(1530, 2295));
        vertices.add(cell(0, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 2295));
        vertices.add(cell(1530, 2295));
        vertices.add(cell(1530, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1530, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 765));
        vertices.add(cell(1530, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1530, 765));
        vertices.add(cell(3060, 765));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(1530, 1530));

        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1530, 1530));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(1530, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1530, 2295));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(1530, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));
        assetIconPath = "sl_template/g8_2.png";
        collageTemplate = createTemplate("g8_2", ResourceItem.ScaleType.TITLE, assetIconPath, collageLayouts,
                bid, ++id, borderWidth);
        templates.add(collageTemplate);

        collageLayouts = new ArrayList<>();
        vertices = new ArrayList<>();
        // g8_3 has one large cell covering the top-left 2040 × 1530. Below it sit four 1020 × 765
        // cells, and the right third is split into 1530 + 765 + 765.
        vertices.add(cell(0, 0));
        vertices.add(cell(2040, 0));
        vertices.add(cell(2040, 1530));
        vertices.add(cell(0, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 1530));
        vertices.add(cell(1020, 1530));
        vertices.add(cell(1020, 2295));
        vertices.add(cell(0, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 1530));
        vertices.add(cell(2040, 1530));
        vertices.add(cell(2040, 2295));
        vertices.add(cell(1020, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 2295));
        vertices.add(cell(1020, 2295));
        vertices.add(cell(1020, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 2295));
        vertices.add(cell(2040, 2295));
        vertices.add(cell(2040, 3060));
        vertices.add(cell(1020, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(2040, 1530));

        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 1530));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(2040, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 2295));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2040, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));
        assetIconPath = "sl_template/g8_3.png";
        collageTemplate = createTemplate("g8_3", ResourceItem.ScaleType.TITLE, assetIconPath, collageLayouts,
                bid, ++id, borderWidth);
        templates.add(collageTemplate);

        collageLayouts = new ArrayList<>();
        vertices = new ArrayList<>();
        // g8_6 uses a 3 × 3 grid of 1020 squares. The middle row's first two squares are merged
        // into one 2040-wide cell, giving eight cells instead of nine.
        vertices.add(cell(0, 0));
        vertices.add(cell(1020, 0));
        vertices.add(cell(1020, 1020));
        vertices.add(cell(0, 1020));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 0));
        vertices.add(cell(2040, 0));
        vertices.add(cell(2040, 1020));
        vertices.add(cell(1020, 1020));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 1020));
        vertices.add(cell(2040, 1020));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 1020));
        vertices.add(cell(2040, 1020));
        vertices.add(cell(2040, 2040));
        vertices.add(cell(0, 2040));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 1020));
        vertices.add(cell(3060, 1020));
        vertices.add(cell(3060, 2040));
        vertices.add(cell(2040, 2040));

        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 2040));
        vertices.add(cell(1020, 2040));
        vertices.add(cell(1020, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 2040));
        vertices.add(cell(2040, 2040));
        vertices.add(cell(2040, 3060));
        vertices.add(cell(1020, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 2040));
        vertices.add(cell(3060, 2040));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2040, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));
        assetIconPath = "sl_template/g8_6.png";
        collageTemplate = createTemplate("g8_6", ResourceItem.ScaleType.TITLE, assetIconPath, collageLayouts,
                bid, ++id, borderWidth);
        templates.add(collageTemplate);

        collageLayouts = new ArrayList<>();
        vertices = new ArrayList<>();
        // g8_12 uses the same top and bottom thirds as g8_6. Its middle row is split into two
        // halves at 1530 instead.
        vertices.add(cell(0, 0));
        vertices.add(cell(1020, 0));
        vertices.add(cell(1020, 1020));
        vertices.add(cell(0, 1020));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 0));
        vertices.add(cell(2040, 0));
        vertices.add(cell(2040, 1020));
        vertices.add(cell(1020, 1020));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 1020));
        vertices.add(cell(2040, 1020));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 1020));
        vertices.add(cell(1530, 1020));
        vertices.add(cell(1530, 2040));
        vertices.add(cell(0, 2040));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1530, 1020));
        vertices.add(cell(3060, 1020));
        vertices.add(cell(3060, 2040));
        vertices.add(cell(1530, 2040));

        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 2040));
        vertices.add(cell(1020, 2040));
        vertices.add(cell(1020, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 2040));
        vertices.add(cell(2040, 2040));
        vertices.add(cell(2040, 3060));
        vertices.add(cell(1020, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 2040));
        vertices.add(cell(3060, 2040));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2040, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));
        assetIconPath = "sl_template/g8_12.png";
        collageTemplate = createTemplate("g8_12", ResourceItem.ScaleType.TITLE, assetIconPath, collageLayouts,
                bid, ++id, borderWidth);
        templates.add(collageTemplate);

        collageLayouts = new ArrayList<>();
        vertices = new ArrayList<>();
        // g8_4 has four rows of 765. The wide cell alternates sides from row to row: 1020 + 2040,
        // then 2040 + 1020, then 1020 + 2040, then 2040 + 1020.
        vertices.add(cell(0, 0));
        vertices.add(cell(1020, 0));
        vertices.add(cell(1020, 765));
        vertices.add(cell(0, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 765));
        vertices.add(cell(1020, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 765));
        vertices.add(cell(2040, 765));
        vertices.add(cell(2040, 1530));
        vertices.add(cell(0, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 765));
        vertices.add(cell(3060, 765));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(2040, 1530));

        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 1530));
        vertices.add(cell(1020, 1530));
        vertices.add(cell(1020, 2295));
        vertices.add(cell(0, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 1530));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(1020, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 2295));
        vertices.add(cell(2040, 2295));
        vertices.add(cell(2040, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 2295));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2040, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));
        assetIconPath = "sl_template/g8_4.png";
        collageTemplate = createTemplate("g8_4", ResourceItem.ScaleType.TITLE, assetIconPath, collageLayouts,
                bid, ++id, borderWidth);
        templates.add(collageTemplate);

        collageLayouts = new ArrayList<>();
        vertices = new ArrayList<>();
        // g8_5 puts three thirds on the top and bottom rows. The two middle rows are single
        // full-width cells, 3060 × 765 each.
        vertices.add(cell(0, 0));
        vertices.add(cell(1020, 0));
        vertices.add(cell(1020, 765));
        vertices.add(cell(0, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 0));
        vertices.add(cell(2040, 0));
        vertices.add(cell(2040, 765));
        vertices.add(cell(1020, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 765));
        vertices.add(cell(2040, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 765));
        vertices.add(cell(3060, 765));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(0, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 1530));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(0, 2295));

        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 2295));
        vertices.add(cell(1020, 2295));
        vertices.add(cell(1020, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 2295));
        vertices.add(cell(2040, 2295));
        vertices.add(cell(2040, 3060));
        vertices.add(cell(1020, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 2295));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2040, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));
        assetIconPath = "sl_template/g8_5.png";
        collageTemplate = createTemplate("g8_5", ResourceItem.ScaleType.TITLE, assetIconPath, collageLayouts,
                bid, ++id, borderWidth);

        templates.add(collageTemplate);
        // id now equals the starting value + 9, the id given to g8_5.
        return id;
    }
}
