/*
 * Builds a decorative frame bitmap from a CollageTemplate's eight pieces for an image of the given
 * width and height. createCollage calls renderCollage, which fits the image inside a 2048-unit
 * square minus the template margins through computeScale and sizes the output so its longer side
 * equals a tile size. It draws the four corners, then tiles each edge with tileVertically or
 * tileHorizontally and stretches it into the gap between its corners. On OutOfMemoryError the
 * render is retried at half and then quarter size, and the result also carries the margins
 * converted to image pixels.
 */
package com.bramerel.grid.collagemaker.splash.libmainsquare.layout.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bramerel.grid.collagemaker.splash.libmainsquare.CollageSettings;

public class CollageRenderer {

    /**
     * Side of the square reference canvas that the template's margins and pieces are measured
     * against.
     */
    static int canvasSize = 2048;

    /**
     * Fits the image into the canvas minus the margins and keeps the smaller axis factor so both
     * sides fit; with margins of 100 all round, a 1000 by 500 image gives 1848/1000 = 1.848 and
     * 1848/500 = 3.696, so 1.848.
     */
    protected static float computeScale(int width, int height, CollageTemplate config) {
        float scaleX = (canvasSize - config.getLeft() - config.getRight()) / ((float) width);
        float scaleY = (canvasSize - config.getTop() - config.getBottom()) / ((float) height);
        float scale = scaleX < scaleY ? scaleX : scaleY;
        return scale;
    }

    protected static Bitmap renderCollage(Context context,
                                          int width,
                                          int height,
                                          CollageTemplate config,
                                          int samplingDivisor) {
        // Half the canvas divided by the sampling divisor: 1024, 512 or 256 for divisors 1, 2 and
        // 4.
        int tileSize = canvasSize / 2 / samplingDivisor;
        if (CollageSettings.lowMemory) {
            tileSize = canvasSize / 2 / samplingDivisor;
        }
        if (config.getTileSize() > 0) {
            tileSize = config.getTileSize();
        }
        // The output is built at half canvas scale, further reduced by the divisor, so the scaled
        // image plus its margins is divided by this to get the shorter side.
        int sizeDivisor = samplingDivisor * 2;

        float scale = computeScale(width, height, config);
        int bgw = 0;
        int bgh = 0;
        // The longer side takes the tile size; continuing the 1000 by 500 example at divisor 1,
        // bgw is 1024 and bgh is (500 * 1.848 + 100 + 100) / 2 = 562.
        if (width > height) {
            bgw = tileSize;
            bgh = (int) ((height * scale + config.getTop() + config.getBottom()) / sizeDivisor);
        } else {
            bgh = tileSize;
            bgw = (int) ((width * scale + config.getLeft() + config.getRight()) / sizeDivisor);
        }

        // Factor applied to every piece's pixel size: 1024 / 2048 = 0.5 at divisor 1.
        float scaleTemplate = ((float) tileSize) / canvasSize;
        if (config.getTileSize() > 0) {
            scaleTemplate = ((float) tileSize) / config.getTileSize();
        }
        Bitmap bitmap = Bitmap.createBitmap(bgw, bgh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        // Corners go first because each edge starts and ends at the scaled corner sizes recorded
        // in these locals.
        try {
            Bitmap bitmapInset = null;

            // scaled corner sizes, needed to place the edges between them
            int topLeftWidth;
            int topLeftHeight;
            int bottomLeftWidth;
            int bottomLeftHeight;
            int topRightWidth;
            int topRightHeight;
            int bottomRightWidth;
            int bottomRightHeight;

            // top-left corner
            {
                Bitmap topLeftBitmap = config.getTopLeftBitmap();
                topLeftWidth = scaleDimension(topLeftBitmap.getWidth(), scaleTemplate);
                topLeftHeight = scaleDimension(topLeftBitmap.getHeight(), scaleTemplate);
                canvas.drawBitmap(
                        topLeftBitmap,
                        null,
                        new Rect(0,
                                0,
                                topLeftWidth,
                                topLeftHeight), paint);
                // Each template getter decodes a fresh bitmap, so it is recycled as soon as it has
                // been drawn.
                topLeftBitmap.recycle();
            }

            // bottom-left corner
            {
                Bitmap bottomLeftBitmap = config.getBottomLeftBitmap();
                bottomLeftWidth = scaleDimension(bottomLeftBitmap.getWidth(), scaleTemplate);
                bottomLeftHeight = scaleDimension(bottomLeftBitmap.getHeight(), scaleTemplate);
                int x = 0;
                int y = bgh - bottomLeftHeight;

                canvas.drawBitmap(bottomLeftBitmap, null, new Rect(x, y, x + bottomLeftWidth, y + bottomLeftHeight), null);
                bottomLeftBitmap.recycle();
            }

            // top-right corner
            {
                Bitmap topRightBitmap = config.getTopRightBitmap();
                topRightWidth = scaleDimension(topRightBitmap.getWidth(), scaleTemplate);
                topRightHeight = scaleDimension(topRightBitmap.getHeight(), scaleTemplate);
                int x = bgw - topRightWidth;
                int y = 0;

                canvas.drawBitmap(topRightBitmap, null, new Rect(x, y, x + topRightWidth, y + topRightHeight), null);
                topRightBitmap.recycle();
            }

            // bottom-right corner
            {
                Bitmap bottomRightBitmap = config.getBottomRightBitmap();
                bottomRightWidth = scaleDimension(bottomRightBitmap.getWidth(), scaleTemplate);
                bottomRightHeight = scaleDimension(bottomRightBitmap.getHeight(), scaleTemplate);
                int x = bgw - bottomRightWidth;
                int y = bgh - bottomRightHeight;

                canvas.drawBitmap(bottomRightBitmap, null, new Rect(x, y, x + bottomRightWidth, y + bottomRightHeight), null);
                bottomRightBitmap.recycle();
            }

            // left-inset
            {
                Bitmap leftEdgeBitmap = config.getLeftEdgeBitmap();
                bitmapInset = leftEdgeBitmap;

                int bitmapw = scaleDimension(bitmapInset.getWidth(), scaleTemplate);
                int bitmaph = scaleDimension(bitmapInset.getHeight(), scaleTemplate);

                int y = topLeftHeight;
                int x = 0;

                // Height left between the two left corners; when the corners meet or overlap, this
                // edge is not drawn.
                int remaining = bgh - y - bottomLeftHeight;
                if (remaining > 0) {
                    // The tiled strip holds a whole number of repeats and is then stretched into
                    // exactly remaining pixels by the destination rectangle.
                    Bitmap scaled = (Bitmap) tileVertically(bitmapInset, remaining, bitmapw, bitmaph);
                    // The tiling methods draw into a new bitmap, so the decoded source is freed
                    // here and the strip is freed after drawing.
                    if (scaled != bitmapInset) {
                        bitmapInset.recycle();
                    }
                    canvas.drawBitmap(scaled, null, new Rect(x, y, x + bitmapw, y + remaining), null);

                    scaled.recycle();
                }
            }

            // top-inset
            {
                Bitmap topEdgeBitmap = config.getTopEdgeBitmap();
                bitmapInset = topEdgeBitmap;

                int bitmaph = scaleDimension(bitmapInset.getHeight(), scaleTemplate);
                int bitmapw = scaleDimension(bitmapInset.getWidth(), scaleTemplate);

                int x = topLeftWidth;
                int y = 0;

                int remaining = bgw - x - topRightWidth;
                if (remaining > 0) {
                    Bitmap scaled = (Bitmap) tileHorizontally(bitmapInset, remaining, bitmapw,
                            bitmaph);
                    if (scaled != bitmapInset) {
                        bitmapInset.recycle();
                    }
                    // The strip sits on the top border, spanning from the top-left corner's right
                    // side to the top-right corner's left side.
                    canvas.drawBitmap(scaled, null, new Rect(x, 0, x + remaining, y + bitmaph), null);

                    scaled.recycle();
                }
            }

            // right-inset
            {
                Bitmap rightEdgeBitmap = config.getRightEdgeBitmap();
                bitmapInset = rightEdgeBitmap;

                int bitmapw = scaleDimension(bitmapInset.getWidth(), scaleTemplate);
                int bitmaph = scaleDimension(bitmapInset.getHeight(), scaleTemplate);

                int y = topRightHeight;
                // Right-aligned using this edge's own scaled width rather than the corner width.
                int x = bgw - bitmapw;

                int remaining = bgh - y - bottomRightHeight;
                if (remaining > 0) {
                    Bitmap scaled = (Bitmap) tileVertically(bitmapInset, remaining, bitmapw, bitmaph);
                    if (scaled != bitmapInset) {
                        bitmapInset.recycle();
                    }
                    canvas.drawBitmap(scaled, null, new Rect(x, y, x + bitmapw, y + remaining), null);

                    scaled.recycle();
                }
            }
            // bottom-inset
            {
                bitmapInset = config.getBottomEdgeBitmap();

                int bitmapw = scaleDimension(bitmapInset.getWidth(), scaleTemplate);
                int bitmaph = scaleDimension(bitmapInset.getHeight(), scaleTemplate);

                int x = bottomLeftWidth;
                int y = bgh - bitmaph;

                int remaining = bgw - x - bottomRightWidth;
                if (remaining > 0) {
                    Bitmap scaled = (Bitmap) tileHorizontally(bitmapInset, remaining, bitmapw,
                            bitmaph);
                    if (scaled != bitmapInset) {
                        bitmapInset.recycle();
                    }
                    canvas.drawBitmap(scaled, null, new Rect(x, y, x + remaining, y + bitmaph), null);

                    scaled.recycle();
                }
            }
        } catch (OutOfMemoryError e) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            throw e;
        }
        return bitmap;
    }

    public static CollageResult createCollage(Context context, int width, int height,
                                              CollageTemplate config) {
        Bitmap bitmap = null;

        try {
            // If the divisor 4 attempt also runs out of memory, the result holds a null bitmap.
            bitmap = renderCollage(context, width, height, config, 1);
        } catch ( OutOfMemoryError e ) {
            try {
                bitmap = renderCollage(context, width, height, config, 2);
            } catch ( OutOfMemoryError e2 ) {
                try {
                    bitmap = renderCollage(context, width, height, config, 4);
                } catch ( OutOfMemoryError e3 ) {
                    bitmap = null;
                }
            }
        }

        // The scale depends only on the image and the margins, not on the divisor, so it is the
        // same whichever attempt succeeded.
        float scale = computeScale(width, height, config);

        // Margins converted from canvas units to image pixels; with left 100 and scale 1.848 the
        // inset is (int) 54.1 = 54.
        int x = (int) (config.getLeft() / scale);
        int y = (int) (config.getTop() / scale);
        int right = (int) (config.getRight() / scale);
        int bottom = (int) (config.getBottom() / scale);

        CollageResult collage = new CollageResult(bitmap, x, y, right, bottom);
        return collage;
    }

    /**
     * Repeats the tile down a strip whose height is the requested height rounded to the nearest
     * multiple of bitmaph, rounding down on a tie. For bitmaph 60, a request of 290 leaves 50
     * over, nearer 300, so n is 5 and the strip is 300 tall; 250 keeps n at 4 and 240. Below half
     * a tile n is 0, the requested height is kept and the tile is stretched over it.
     */
    private static Bitmap tileVertically(Bitmap bitmap, int height, int bitmapw, int bitmaph) {
        int n = height / bitmaph;
        if (height % bitmaph != 0) {
            if (n * bitmaph + bitmaph - height < height - n * bitmaph) {
                n += 1;
            }
        }
        int newHeight = n * bitmaph;
        if (newHeight > 0) {
            height = newHeight;
        }
        Bitmap extended = Bitmap.createBitmap(bitmapw, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(extended);

        Rect src = new Rect(0, 0, bitmapw, bitmaph);
        Rect dst = new Rect(0, 0, bitmapw, height);
        if (n == 0) {
            canvas.drawBitmap(bitmap, null, dst, null);
        } else {
            for ( int i = 0; i < n; i++ ) {
                // The rectangle named src is the destination here; it moves down one tile height
                // per pass while the whole source bitmap is drawn into it.
                canvas.drawBitmap(bitmap, null, src, null);
                src.top += bitmaph;
                src.bottom += bitmaph;
            }
        }
        return extended;
    }

    /**
     * Horizontal counterpart of tileVertically, rounding the requested width to the nearest
     * multiple of bitmapw.
     */
    private static Bitmap tileHorizontally(Bitmap bitmap, int width, int bitmapw, int bitmaph) {
        int n = width / bitmapw;
        if (width % bitmapw != 0) {
            if (n * bitmapw + bitmapw - width < width - n * bitmapw) {
                n += 1;
            }
        }
        int newWidth = n * bitmapw;
        if (newWidth > 0) {
            width = newWidth;
        }
        Bitmap extended = Bitmap.createBitmap(width, bitmaph, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(extended);
        Rect src = new Rect(0, 0, bitmapw, bitmaph);
        Rect dst = new Rect(0, 0, width, bitmaph);
        if (n == 0) {
            canvas.drawBitmap(bitmap, null, dst, null);
        } else {
            for ( int i = 0; i < n; i++ ) {
                canvas.drawBitmap(bitmap, null, src, null);
                src.left += bitmapw;
                src.right += bitmapw;
            }
        }
        return extended;
    }

    /**
     * Rounds the scaled size half up: 37 * 0.5 = 18.5 becomes 19, while 18.4 becomes 18.
     */
    private static int scaleDimension(int size, float scaleTemplate) {
        float s = size * scaleTemplate;

        int s1 = (int) s;
        float abs = StrictMath.abs(s - s1);
        if (abs >= 0.5f) {
            s1 += 1;
        }
        return s1;
    }
}
