package com.bramerel.grid.collagemaker.splash.libcommoncollage.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;

import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.CollageLayout;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.Vertex;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the picker icon of a grid template: each cell of the template (3060-unit grid scaled to
 * the icon) filled with the matching photo, centre-cropped, or with a flat grey when there is no
 * photo for it. Templates without cells (asset-folder templates) show their icon file. Safe to
 * run off the main thread: it works on its own copy of the cells.
 */
public class IconRenderer {
    /**
     * Fill for cells with no photo, or with a recycled one.
     */
    private static final int EMPTY_CELL_COLOR = 0xFFBDBDBD;

    private final Context context;
    private final CollageTemplate template;
    private List<Bitmap> bitmaps;

    public IconRenderer(Context context, CollageTemplate template) {
        this.context = context;
        this.template = template;
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    /** A size x size icon, or null when it cannot be drawn. */
    public Bitmap renderIcon(int size) {
        // A null template or a size of 0 or less gives null without making a bitmap.
        if (template == null || size <= 0) {
            return null;
        }
        try {
            Bitmap icon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(icon);
            // White first, so the spacing around the cells is white.
            canvas.drawColor(Color.WHITE);
            List<CollageLayout> cells = copyLayouts(context, template.getLayouts());
            if (cells.isEmpty()) {
                Bitmap file = template.getIconBitmap();
                if (file != null) {
                    canvas.drawBitmap(file, null, new RectF(0, 0, size, size), new Paint(Paint.FILTER_BITMAP_FLAG));
                    // The icon file bitmap is recycled right after drawing, so getIconBitmap must
                    // hand out a bitmap no one else keeps.
                    file.recycle();
                }
                return icon;
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            // Photos match cells by index. Extra photos are ignored, and cells without one are
            // grey.
            for (int i = 0; i < cells.size(); i++) {
                Path path = cellPath(cells.get(i), size, size);
                if (path == null) {
                    // A cell with fewer than three vertices is not drawn and stays white.
                    continue;
                }
                Bitmap photo = null;
                if (bitmaps != null && i < bitmaps.size()) {
                    photo = bitmaps.get(i);
                }
                if (photo != null && !photo.isRecycled()) {
                    // Save and restore keep this cell's clip from cutting the next one.
                    canvas.save();
                    canvas.clipPath(path);
                    RectF bounds = new RectF();
                    path.computeBounds(bounds, true);
                    canvas.drawBitmap(photo, centreCrop(photo.getWidth(), photo.getHeight(), bounds), paint);
                    canvas.restore();
                } else {
                    paint.setColor(EMPTY_CELL_COLOR);
                    canvas.drawPath(path, paint);
                }
            }
            return icon;
        } catch (Exception e) {
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * A copy of the cells (vertices, offset, border width and mask name), so that drawing, which
     * recomputes a cell's corners, never touches the cells other threads or views use.
     */
    public static List<CollageLayout> copyLayouts(Context context, List<CollageLayout> layouts) {
        List<CollageLayout> copies = new ArrayList<CollageLayout>();
        if (layouts == null) {
            return copies;
        }
        for (CollageLayout layout : layouts) {
            List<Vertex> nodes = new ArrayList<Vertex>();
            for (Vertex v : layout.getNodes()) {
                Vertex copy = new Vertex();
                // A new Point, so changing a copied vertex never moves the template's own vertex.
                copy.setPoint(new Point(v.getPoint()));
                copy.setIndexA(v.getIndexA());
                copy.setIndexB(v.getIndexB());
                copy.setType(v.getType());
                nodes.add(copy);
            }
            copies.add(new CollageLayout(nodes, 0, layout.getOffset(), layout.getBorderWidth(),
                    layout.getTemplateName(), context));
        }
        return copies;
    }

    /** The cell's outline on a width x height canvas (the 3060 grid stretched to it), or null. */
    public static Path cellPath(CollageLayout layout, int width, int height) {
        // Fewer than three vertices enclose no area.
        if (layout.getNodes() == null || layout.getNodes().size() < 3) {
            return null;
        }
        // On a 300 px icon the scale is 300/3060, about 0.098, so a vertex at 1530 lands at 150
        // px.
        return layout.toPath(width / 3060f, height / 3060f, 0, 0, 1f);
    }

    /** Scales the photo to cover the bounds, centred. */
    public static Matrix centreCrop(int photoWidth, int photoHeight, RectF bounds) {
        Matrix matrix = new Matrix();
        // The larger ratio makes the photo cover both sides. A 400x200 photo in a 100x100 cell
        // scales by max(0.25, 0.5) = 0.5 to 200x100, losing 50 px on each side.
        float scale = Math.max(bounds.width() / photoWidth, bounds.height() / photoHeight);
        // Post operations apply in call order: centre the photo on the origin, scale it, then move
        // it to the centre of the bounds.
        matrix.postTranslate(-photoWidth / 2f, -photoHeight / 2f);
        matrix.postScale(scale, scale);
        matrix.postTranslate(bounds.centerX(), bounds.centerY());
        return matrix;
    }
}
