/*
 * Holds the layout picker's items for one photo count and background mode. init must run before
 * getCount or getResource return anything, and each call replaces the previous list. Each item
 * draws its picture on demand from its template, one rotated rectangle per cell, so no image files
 * are read.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bramerel.grid.collagemaker.splash.libfreecollage.activity.PlusTemplateFreeCollageActivity;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout picker's items: one per free layout for the photo count and canvas ratio, in catalog
 * order, so an item's position is the compose index. Each item's picture is drawn from its
 * layout: grey cells for the list, accent cells for the selected row.
 */
public class PlateDataSource {
    private static final int ICON_HEIGHT = 70;

    private final Context context;
    private final List<ResourceItem2> items = new ArrayList<ResourceItem2>();

    public PlateDataSource(Context context) {
        this.context = context;
    }

    public void init(int photoCount, PlusTemplateFreeCollageActivity.BgMode mode) {
        // Clearing first makes a second init, for example after the mode changes, replace the
        // items rather than append to them.
        items.clear();
        FreeLayoutCatalog.ComposeRatio ratio = mode == PlusTemplateFreeCollageActivity.BgMode.BG_11
                ? FreeLayoutCatalog.ComposeRatio.COMPOSE_11 : FreeLayoutCatalog.ComposeRatio.COMPOSE_43;
        // Only BG_11 picks the square layouts and a 70 x 70 icon. Every other mode uses the
        // COMPOSE_43 layouts and an icon 56 wide (70 * 4 / 5 in integer division).
        int width = mode == PlusTemplateFreeCollageActivity.BgMode.BG_11 ? ICON_HEIGHT : ICON_HEIGHT * 4 / 5;
        for (LayoutTemplate template : new FreeLayoutCatalog().getLayoutsByCellCount(ratio, photoCount)) {
            PlateItem item = new PlateItem(template, width, ICON_HEIGHT);
            item.setContext(context);
            item.setName(template.getName());
            items.add(item);
        }
    }

    public int getCount() {
        return items.size();
    }

    public ResourceItem2 getResource(int index) {
        return items.get(index);
    }

    private static class PlateItem extends ResourceItem {
        private final LayoutTemplate template;
        private final int width;
        private final int height;

        PlateItem(LayoutTemplate template, int width, int height) {
            this.template = template;
            this.width = width;
            this.height = height;
        }

        @Override
        public Bitmap getIconBitmap() {
            // Grey cells for the picture shown in the list.
            return draw(0xFF9E9E9E);
        }

        @Override
        public Bitmap getLocalImageBitmap() {
            // Accent cells for the picture of the selected row.
            return draw(0xFFFF365C);
        }

        private Bitmap draw(int cellColor) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
            fill.setColor(cellColor);
            Paint edge = new Paint(Paint.ANTI_ALIAS_FLAG);
            edge.setColor(Color.WHITE);
            edge.setStyle(Paint.Style.STROKE);
            // A cell of scale 1 is a third of the shorter icon side wide, the same rule
            // PlusFreeView uses for photos on the real canvas.
            float side = Math.min(width, height) / 3f;
            for (LayoutCell cell : template.cells) {
                // Centres are given on the 306 reference square and are stretched to the icon
                // separately on each axis. For example, x = 153 on a 56-wide icon gives 28.
                float cx = cell.size.x * width / (float) LayoutTemplate.REFERENCE_SIZE;
                float cy = cell.size.y * height / (float) LayoutTemplate.REFERENCE_SIZE;
                float half = side * cell.scale / 2;
                // save and restore keep each cell's rotation from carrying over to the next cell.
                canvas.save();
                canvas.rotate((float) Math.toDegrees(cell.rotation), cx, cy);
                // Each cell is side * scale wide and three quarters as tall, rotated about its
                // centre. The white outline drawn next keeps overlapping cells apart.
                canvas.drawRect(cx - half, cy - half * 3 / 4, cx + half, cy + half * 3 / 4, fill);
                canvas.drawRect(cx - half, cy - half * 3 / 4, cx + half, cy + half * 3 / 4, edge);
                canvas.restore();
            }
            return bitmap;
        }
    }
}
