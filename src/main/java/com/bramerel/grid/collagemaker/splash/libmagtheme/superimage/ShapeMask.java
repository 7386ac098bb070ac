package com.bramerel.grid.collagemaker.splash.libmagtheme.superimage;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * A cell mask given as a shape instead of a mask image: "rect:", "oval:", "roundrect:r" (corner
 * radius) or "polygon:x1,y1,x2,y2,..." (points), all in template units on a width x height cell.
 * With an inner shape the inner one, centred, is cut out of the outer one, which leaves a ring.
 */
public class ShapeMask {
    private final String shape;
    private final String innerShape;
    private final int width;
    private final int height;
    private final int innerWidth;
    private final int innerHeight;
    /**
     * Until setScale is called, one template unit is one pixel.
     */
    private float scaleX = 1f;
    private float scaleY = 1f;

    public ShapeMask(String shape, int width, int height) {
        this(shape, null, width, height, 0, 0);
    }

    public ShapeMask(String shape, String innerShape, int width, int height, int innerWidth, int innerHeight) {
        this.shape = shape;
        this.innerShape = innerShape;
        this.width = width;
        this.height = height;
        this.innerWidth = innerWidth;
        this.innerHeight = innerHeight;
    }

    public void setScale(float sx, float sy) {
        this.scaleX = sx;
        this.scaleY = sy;
    }

    /** The mask in view pixels, placed at the bounds' top-left corner. */
    public Path getPath(Rect bounds) {
        Path path = new Path();
        addShape(path, shape, new RectF(0, 0, width, height));
        // The inner shape is used only with a non-empty description and a positive size; otherwise
        // the mask is the outer shape alone.
        if (innerShape != null && innerShape.length() > 0 && innerWidth > 0 && innerHeight > 0) {
            float left = (width - innerWidth) / 2f;
            float top = (height - innerHeight) / 2f;
            addShape(path, innerShape, new RectF(left, top, left + innerWidth, top + innerHeight));
            // Even-odd filling turns the area the two shapes share into a hole.
            path.setFillType(Path.FillType.EVEN_ODD);
        }
        // Scaling comes before the move, so the bounds offset stays in pixels: at scale 2 with
        // left 10, point (5, 0) lands at (20, 0).
        android.graphics.Matrix m = new android.graphics.Matrix();
        m.setScale(scaleX, scaleY);
        m.postTranslate(bounds.left, bounds.top);
        path.transform(m);
        return path;
    }

    private static void addShape(Path path, String description, RectF box) {
        // description must not be null.
        int colon = description.indexOf(':');
        // Without a colon the whole string is the kind. Case does not matter, and an unknown kind
        // falls through to a rectangle.
        String kind = (colon < 0 ? description : description.substring(0, colon)).trim().toLowerCase();
        String params = colon < 0 ? "" : description.substring(colon + 1).trim();
        if (kind.equals("oval") || kind.equals("circle")) {
            path.addOval(box, Path.Direction.CW);
        } else if (kind.equals("roundrect")) {
            // A malformed number makes Float.parseFloat throw NumberFormatException.
            float r = params.length() > 0 ? Float.parseFloat(params) : 0f;
            path.addRoundRect(box, r, r, Path.Direction.CW);
        } else if (kind.equals("polygon")) {
            String[] parts = params.split(",");
            // Points are offset by the box corner, so an inner polygon sits inside the centred
            // box. A trailing odd value is ignored.
            for (int i = 0; i + 1 < parts.length; i += 2) {
                float x = box.left + Float.parseFloat(parts[i].trim());
                float y = box.top + Float.parseFloat(parts[i + 1].trim());
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
        } else {
            path.addRect(box, Path.Direction.CW);
        }
    }
}
