/*
 * Holds one sticker's bitmap and draws it onto a canvas through displayMatrix, which the owner
 * must set before each draw (StickerItem does this). Plain stickers are scaled down to maxSize
 * when set, then drawn as they are or masked with a repeating texture or a solid fill colour.
 * Frame-mode stickers are drawn in one of three ways: as a blurred shadow image, with a frame
 * tiled from a FrameResource, or with a stroked border. The shadow bitmap is shared state: draw
 * creates it on first use and keeps it, while setCachedBlur(false), clearBlurCache and setBitmap
 * release it.
 */
package com.bramerel.grid.collagemaker.splash.instasticker.sticker.draw;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource.FrameResource;

public class StickerImage {
    // total size a frame is laid out for
    static int resolution = 1250;

    /**
     * Size limits used by setBitmap for plain stickers only. Only the int constructor sets them;
     * the frame constructor leaves them at 0.
     */
    protected int maxWidth;
    protected int maxHeight;
    // Display and movement states
    public int mode = 0;

    // Position
    public float x;
    public float y;

    // Image dimensions
    public float width;
    public float height;
    protected int alpha = 255;

    // Images
    private Bitmap bitmap;
    private Bitmap texture;
    /**
     * The shadow image from createShadow. It can be the very same object as bitmap when
     * createShadow returns its input, so every release first checks identity before recycling it.
     */
    Bitmap blurredBitmap;// *第一次生成的模糊图片
    /**
     * Maps bitmap pixels onto the canvas. It is used for the image, the shadow, each frame piece
     * and the border corners.
     */
    public Matrix displayMatrix = new Matrix();

    protected Paint bitmapPaint = new Paint();

    // Flags
    protected boolean useFixedSize = false;
    /**
     * A value of 0 means no fill. Any other ARGB value makes plain-sticker draw paint the
     * sticker's silhouette in that colour.
     */
    private int fillColor = 0;
    private boolean isFrameMode = false;
    private boolean showBorder = true;
    private boolean cachedBlur = false;

    public int fixedWidth;
    public int fixedHeight;
    public int borderColor;
    public float borderWidth;
    public float scale;

    /**
     * Opaque black, used as the paint colour when the blurred alpha mask is drawn in createShadow.
     */
    private int shadowColor = 0xFF000000;

    Paint borderPaint = new Paint();

    /**
     * An OUTER blur of radius 10 keeps only the glow outside the shape. createShadow pads its
     * result by 10 on each side to leave room for it.
     */
    BlurMaskFilter blurFilter = new BlurMaskFilter(10, BlurMaskFilter.Blur.OUTER);
    Paint shadowPaint = new Paint();
    private int index;

    /**
     * Constructor for plain stickers. It sets both size limits to maxSize and turns on dithering,
     * filtering and anti-aliasing for the paint used in every bitmap draw.
     */
    public StickerImage(int maxSize) {
        super();

        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setAntiAlias(true);
        this.maxWidth = maxSize;
        this.maxHeight = maxSize;
    }

    /**
     * Constructor for frame mode. The size limits stay 0 and bitmapPaint keeps its default flags;
     * setBitmap in frame mode never reads the limits.
     */
    public StickerImage(boolean isFrame, int idx) {
        this.isFrameMode = isFrame;
        this.showBorder = true;
        this.index = idx;
    }

    public boolean isFrameMode() {
        return isFrameMode;
    }

    // 是否生成阴影模式
    public void setCachedBlur(boolean state) {
        // Turning the shadow on only sets the flag; draw builds the shadow on its next call.
        // Turning it off frees the shadow at once, unless that shadow is the sticker bitmap
        // itself.
        Bitmap gray = getBitmap();
        this.cachedBlur = state;
        if (!state) {
            if (blurredBitmap != null && blurredBitmap != gray && !blurredBitmap.isRecycled()) {
                blurredBitmap.recycle();
            }
            blurredBitmap = null;
        }
        
    }

    public int getIndex() {
        return index;
    }

    public void setBitmap(Bitmap bitmap) {
    	// Null or recycled input is ignored and the current bitmap is kept.
    	if(bitmap == null  || bitmap.isRecycled()){
    		return;
    	}
        // In frame mode the bitmap is stored at full size. The old shadow is dropped because it
        // was built from the previous bitmap.
        if (isFrameMode) {
            if (blurredBitmap != null && blurredBitmap != this.bitmap && !blurredBitmap.isRecycled()) {
                blurredBitmap.recycle();
                blurredBitmap = null;
            }
            this.bitmap = bitmap;
        } else {
            // The bitmap is kept unchanged only when it is strictly smaller on both sides. An edge
            // equal to the limit still goes through scaling, at a factor of 1.
            if (bitmap.getWidth() < maxWidth && bitmap.getHeight() < maxHeight) {
                this.bitmap = bitmap;
                return;
            }
            // The larger of the two ratios is used so that both sides fit. Example: 2000x1000 with
            // a limit of 1000 gives ratios 2 and 1, so the thumbnail is 1000x500.
            float scale = (float) bitmap.getWidth() / maxWidth;
            float scaleY = (float) bitmap.getHeight() / maxHeight;
            scale = scale > scaleY ? scale : scaleY;
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / scale),
                    (int) (bitmap.getHeight() / scale), false);
            // Once replaced, the caller's bitmap is recycled, so the caller must not use it
            // afterwards. The identity check avoids recycling the result when createScaledBitmap
            // hands back its input.
            if (bitmap != thumbBmp) {
                bitmap.recycle();
            }
            this.bitmap = thumbBmp;
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * When fixed size is on, fixedWidth overrides the bitmap width. With no bitmap and fixed size
     * off, the result is 0; createShadow treats that as nothing to shadow. getDisplayHeight
     * follows the same rules.
     */
    public int getDisplayWidth() {
        int w = 0;
        Bitmap bitmap = getBitmap();
        if (bitmap != null) {
            w = bitmap.getWidth();
        }
        if (useFixedSize) {
            w = fixedWidth;
        }
        return w;
    }

    public int getDisplayHeight() {
        Bitmap bitmap = getBitmap();
        int h = 0;
        if (bitmap != null) {
            h = bitmap.getHeight();
        }
        if (useFixedSize) {
            h = fixedHeight;
        }
        return h;
    }

    public void draw(Canvas canvas) {
        Bitmap currentBitmap = getBitmap();
        // Plain stickers take this branch and return from it. The frame path below, which uses
        // width, height and the shadow, is never reached for them.
        if (!isFrameMode()) {
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            if (texture != null && !texture.isRecycled()) {
                // A new off-screen bitmap the size of the sticker is allocated on every draw here.
                // The default paint first fills it opaque. SRC_IN then draws the sticker so its
                // alpha is kept. The tiled texture, drawn with the same SRC_IN paint, shows only
                // where the sticker is opaque, and the result goes to the canvas through
                // displayMatrix.
                Bitmap cache = Bitmap.createBitmap(currentBitmap.getWidth(), currentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Rect rect = new Rect(0, 0, currentBitmap.getWidth(), currentBitmap.getHeight());
                Canvas cvsCache = new Canvas(cache);
                cvsCache.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                        | Paint.FILTER_BITMAP_FLAG));
                Paint drawPaint = new Paint();
                drawPaint.setAntiAlias(true);
                cvsCache.drawPaint(drawPaint);
                drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                cvsCache.drawBitmap(currentBitmap, rect, rect, drawPaint);
                if (texture != null) {
                    try {
                        BitmapShader bs = new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                        drawPaint.setShader(bs);
                        cvsCache.translate(0, 0);
                        RectF srcRect = new RectF(0, 0, currentBitmap.getWidth(), currentBitmap.getHeight());
                        cvsCache.drawRect(srcRect, drawPaint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                currentBitmap = cache;
                canvas.drawBitmap(currentBitmap, displayMatrix, bitmapPaint);
            } else {
                // Uses the same masking as the texture branch, with the solid fillColor in place
                // of the texture, so the sticker's silhouette is painted in that colour.
                if (fillColor != 0) {
                    Bitmap cache = Bitmap.createBitmap(currentBitmap.getWidth(), currentBitmap.getHeight(),
                        Bitmap.Config.ARGB_8888);
                    try {
                        Rect rect = new Rect(0, 0, currentBitmap.getWidth(), currentBitmap.getHeight());
                        Canvas cvsCache = new Canvas(cache);
                        cvsCache.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                                | Paint.FILTER_BITMAP_FLAG));
                        Paint drawPaint = new Paint();
                        drawPaint.setAntiAlias(true);
                        cvsCache.drawPaint(drawPaint);
                        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                        cvsCache.drawBitmap(currentBitmap, rect, rect, drawPaint);
                        drawPaint.setColor(fillColor);
                        cvsCache.translate(0, 0);
                        RectF srcRect = new RectF(0, 0, currentBitmap.getWidth(), currentBitmap.getHeight());
                        cvsCache.drawRect(srcRect, drawPaint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    currentBitmap = cache;
                    canvas.drawBitmap(currentBitmap, displayMatrix, bitmapPaint);
                } else {
                    // Plain case: the bitmap is drawn unchanged, and a missing or recycled one is
                    // skipped.
                    if (null != currentBitmap && !currentBitmap.isRecycled()) {
                        canvas.drawBitmap(currentBitmap, displayMatrix, bitmapPaint);
                    }
                }
            }
            return;
        }
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        // Frame path: the rectangle (0,0)-(width,height) in sticker space is mapped through
        // displayMatrix twice, once as a closed path and once as four corner points for the border
        // lines.
        float[] dst = new float[8];
        // points
        Path path = new Path();
        path.moveTo(0, 0); // used for first point
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        Matrix disMatrix = displayMatrix;
        path.transform(disMatrix);

        borderPaint.setAntiAlias(true);
        borderPaint.setFilterBitmap(true);

        // draw border
        float currentBorder = borderWidth;

        dst[0] = 0;
        dst[1] = 0;
        dst[2] = width;
        dst[3] = 0;
        dst[4] = width;
        dst[5] = height + 0;
        dst[6] = 0;
        dst[7] = height + 0;

        // mapPoints writes the moved corners back into dst as x,y pairs, in the order top-left,
        // top-right, bottom-right, bottom-left.
        disMatrix.mapPoints(dst);
        if (currentBitmap == null) {
            return;
        }
        // Drawing holds the bitmap's monitor. The recycled check inside the lock skips a bitmap
        // that was freed elsewhere.
        synchronized (currentBitmap) {
        	if(currentBitmap == null ||  currentBitmap.isRecycled()){
        		return;
        	}
            if (cachedBlur) {// *如果需要生成阴影
                if (blurredBitmap == null) {// *第一次生成的模糊图片
                    blurredBitmap = createShadow(currentBitmap, currentBitmap.getWidth(), currentBitmap.getHeight(), blurFilter);
                }
                // With the shadow on, only the shadow image is drawn. It already contains the
                // sticker as well as its glow, placed about 10 pixels in from the corner because
                // of createShadow's padding.
                canvas.drawBitmap(blurredBitmap, displayMatrix, bitmapPaint);
            } else {
                // no shadow wanted, so drop the cached blurred bitmap
                if (blurredBitmap != null && blurredBitmap != currentBitmap && !blurredBitmap.isRecycled()) {
                    blurredBitmap.recycle();
                    blurredBitmap = null;
                }
                // draw the noshadow bitmap.
                if (resource != null) {// *画图片
                    canvas.drawBitmap(currentBitmap, displayMatrix, bitmapPaint);
                    // Frame pieces are laid out in bitmap pixel space, so the bitmap size is
                    // passed here, not width and height.
                    drawFrame(currentBitmap.getWidth(), currentBitmap.getHeight(), resource, canvas, displayMatrix);
                } else {// *画边框
                    borderPaint.setStyle(Paint.Style.STROKE);
                    // The stroke is half of borderWidth plus one; for example, a borderWidth of 6
                    // gives a 4-pixel stroke.
                    borderPaint.setStrokeWidth(currentBorder / 2 + 1);
                    borderPaint.setColor(borderColor);

                    // The border is stroked both before and after the bitmap. The four lines
                    // between the mapped corners are drawn last, so they stay on top of the image.
                    if (showBorder) {
                        canvas.drawPath(path, borderPaint);
                    }

                    canvas.drawBitmap(currentBitmap, disMatrix, bitmapPaint);

                    if (showBorder) {
                        borderPaint.setStyle(Paint.Style.STROKE);
                        borderPaint.setStrokeWidth(currentBorder / 2 + 1);
                        canvas.drawLine(dst[0], dst[1], dst[2], dst[3], borderPaint);
                        canvas.drawLine(dst[2], dst[3], dst[4], dst[5], borderPaint);
                        canvas.drawLine(dst[0], dst[1], dst[6], dst[7], borderPaint);
                        canvas.drawLine(dst[6], dst[7], dst[4], dst[5], borderPaint);
                    }
                }
            }
        }
    }

    /**
     * Returns the factor that fits the source into resolution minus the frame paddings, using the
     * tighter axis. Example: a 500x1000 source with all paddings 25 gives (1250-50)/500 = 2.4 and
     * 1200/1000 = 1.2, so 1.2. A source side of 0 gives an infinite factor.
     */
    protected static float computeScale(int sourceWidth, int sourceHeight, FrameResource resource) {
        float widthScale = (float) (resolution - resource.getPaddingLeft() - resource.getPaddingRight()) / sourceWidth;
        float heightScale = (float) (resolution - resource.getPaddingTop() - resource.getPaddingBottom()) / sourceHeight;

        return widthScale < heightScale ? widthScale : heightScale;
    }

    /**
     * Draws a nine-part frame around a sourceWidth x sourceHeight area: four corner bitmaps first,
     * then four edge strips tiled to fill the gaps between them. Each piece is placed by its own
     * copy of sourceMatrix, pre-translated to the right spot.
     */
    protected static void drawFrame(int sourceWidth, int sourceHeight, FrameResource resource, Canvas canvas,
            Matrix sourceMatrix) {
        float baseScale = computeScale(sourceWidth, sourceHeight, resource);
        // This is the inverse of computeScale, so pieces made for the resolution are resized to
        // the source's pixel space. In the 1.2 example, each piece is drawn at 1/1.2 of its size.
        float scale = 1 / baseScale;

        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG));
        Paint frameMat = new Paint();
        frameMat.setAntiAlias(true);
        frameMat.setFlags(Paint.ANTI_ALIAS_FLAG);

        // The margin insets every piece from both source edges, which is why each gap below
        // subtracts 2 * padding.
        int padding = resource.getMargin();
        try {

        // draw topleft
        Bitmap temp = resource.getTopLeftBitmap();
        float topLeftWidth = scale(temp.getWidth(), scale);
        float topLeftHeight = scale(temp.getHeight(), scale);
        // Pre-translating and then pre-scaling means each point of the piece is scaled first, then
        // moved, then mapped by sourceMatrix onto the canvas.
        Matrix matrix = new Matrix(sourceMatrix);
        matrix.preTranslate(0 + padding, 0 + padding);
        matrix.preScale(scale, scale);
        canvas.drawBitmap(temp, matrix, frameMat);
        // Each piece is recycled right after it is drawn, and the resource getters are called
        // again on every drawFrame call.
        temp.recycle();

        // draw bottom_left
        temp = resource.getBottomLeftBitmap();
        float bottomLeftWidth = scale(temp.getWidth(), scale);
        float bottomLeftHeight = scale(temp.getHeight(), scale);

        matrix = new Matrix(sourceMatrix);
        // Bottom pieces are raised by their scaled height so that their lower edge sits at
        // sourceHeight minus the margin. Right pieces are moved left by their scaled width in the
        // same way.
        matrix.preTranslate(0 + padding, sourceHeight - bottomLeftHeight - padding);
        matrix.preScale(scale, scale);
        canvas.drawBitmap(temp, matrix, null);
        temp.recycle();

        // draw top_right
        temp = resource.getTopRightBitmap();
        float topRightWidth = scale(temp.getWidth(), scale);
        float topRightHeight = scale(temp.getHeight(), scale);

        matrix = new Matrix(sourceMatrix);
        matrix.preTranslate(sourceWidth - topRightWidth - padding, 0 + padding);
        matrix.preScale(scale, scale);
        canvas.drawBitmap(temp, matrix, null);
        temp.recycle();

        // draw bottom_right
        temp = resource.getBottomRightBitmap();
        float bottomRightWidth = scale(temp.getWidth(), scale);
        float bottomRightHeight = scale(temp.getHeight(), scale);

        matrix = new Matrix(sourceMatrix);
        matrix.preTranslate(sourceWidth - bottomRightWidth - padding, sourceHeight - bottomRightHeight - padding);
        matrix.preScale(scale, scale);
        canvas.drawBitmap(temp, matrix, null);
        temp.recycle();

        // draw left
        temp = resource.getLeftEdgeBitmap();
        float scaleWidth = scale(temp.getWidth(), scale);
        float scaleHeight = scale(temp.getHeight(), scale);

        // The left strip fills the gap between the top-left and bottom-left corners. A gap of zero
        // or less skips the strip, and its bitmap is then not recycled here.
        int height = (int) (sourceHeight - topLeftHeight - bottomLeftHeight - 2 * padding);
        if (height > 0) {
            // Tiles are made at the scaled size, so the strip is already in source space and its
            // matrix needs only a translation.
            Bitmap tiled = tileVertically(temp, height, (int) scaleWidth, (int) scaleHeight);
            if (tiled != temp) {
                temp.recycle();
            }

            matrix = new Matrix(sourceMatrix);
            matrix.preTranslate(0 + padding, topLeftHeight + padding);
            canvas.drawBitmap(tiled, matrix, null);
            tiled.recycle();
        }

        // top
        temp = resource.getTopEdgeBitmap();
        scaleHeight = scale(temp.getHeight(), scale);
        scaleWidth = scale(temp.getWidth(), scale);

        int width = (int) (sourceWidth - topLeftWidth - topRightWidth - 2 * padding);
        if (width > 0) {
            Bitmap tiled = tileHorizontally(temp, width, (int) scaleWidth, (int) scaleHeight);
            if (tiled != temp) {
                temp.recycle();
            }

            matrix = new Matrix(sourceMatrix);
            matrix.preTranslate(topLeftWidth + 0 + padding, padding + 0);
            canvas.drawBitmap(tiled, matrix, null);
            tiled.recycle();
        }

        // right
        temp = resource.getRightEdgeBitmap();
        scaleWidth = scale(temp.getWidth(), scale);
        scaleHeight = scale(temp.getHeight(), scale);

        height = (int) (sourceHeight - topRightHeight - bottomRightHeight - 2 * padding);
        if (height > 0) {
            Bitmap tiled = tileVertically(temp, height, (int) scaleWidth, (int) scaleHeight);
            if (tiled != temp) {
                temp.recycle();
            }

            matrix = new Matrix(sourceMatrix);
            // The right strip is placed at the source width minus the scaled tile width, plus half
            // a pixel, inside the margin.
            matrix.preTranslate(sourceWidth - scaleWidth + 0.5f - padding, topRightHeight + 0 + padding);
            canvas.drawBitmap(tiled, matrix, null);
            tiled.recycle();
        }

        // bottom
        temp = resource.getBottomEdgeBitmap();
        scaleWidth = scale(temp.getWidth(), scale);
        scaleHeight = scale(temp.getHeight(), scale);

        width = (int) (sourceWidth - bottomLeftWidth - bottomRightWidth - 2 * padding);
        if (width > 0) {
            Bitmap tiled = tileHorizontally(temp, width, (int) scaleWidth, (int) scaleHeight);
            if (tiled != temp) {
                temp.recycle();
            }

            matrix = new Matrix(sourceMatrix);
            // The bottom strip is placed at the source height minus the scaled tile height, plus
            // half a pixel, inside the margin.
            matrix.preTranslate(bottomLeftWidth + 0 + padding, sourceHeight - scaleHeight + 0.5f - padding);
            canvas.drawBitmap(tiled, matrix, null);
            tiled.recycle();
        }
        } catch (OutOfMemoryError e) {
        }
    }

    private static float scale(int original, float scale) {
        return original * scale;
    }

    /**
     * Builds a strip tileWidth wide from stacked copies of the tile, each stretched by an equal
     * share of the leftover length. Example: height 250 with tileHeight 100 gives num 2, a
     * remainder of 50, extra 25, a strip 252 tall and a step of 125. Three copies are drawn, at 0,
     * 125 and 250, and the last is cut off by the bitmap edge. A tileHeight of 0 makes the integer
     * division throw ArithmeticException.
     */
    private static Bitmap tileVertically(Bitmap bitmap, int height, int tileWidth, int tileHeight) {
        int num = height / tileHeight;
        float extra;
        int tiledHeight;
        if (height % tileHeight != 0) {
            float remainder = tileHeight * (height * 1.0f / tileHeight - num);
            // spread the remainder over the tiles
            extra = remainder / num;
            tiledHeight = num * tileHeight + (int) remainder + 2;
        } else {
            tiledHeight = num * tileHeight;
            extra = 0;
        }

        // Whenever tiledHeight is positive it replaces the requested height, so a strip with a
        // remainder ends up 2 pixels taller than asked.
        if (tiledHeight > 0) {
            height = tiledHeight;
        }

        Bitmap template = Bitmap.createBitmap(tileWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(template);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG));

        new Rect(0, 0, tileWidth, tileHeight);
        Rect rect2 = new Rect(0, 0, tileWidth, height);
        // The length is shorter than one tile, so the tile is stretched once over the whole
        // bitmap. In this case extra is infinite, because it was divided by zero as a float, but
        // it is not used.
        if (num == 0) {
            canvas.drawBitmap(bitmap, null, rect2, null);
            return template;
        }
        float step = tileHeight + extra;
        RectF dstRect = new RectF(0, 0, tileWidth, step);

        // Draws num + 1 copies, which is one more than fits exactly; the bitmap clips the last
        // one.
        for (int i = 0; i <= num; i++) {
            canvas.drawBitmap(bitmap, null, dstRect, null);
            dstRect.top += step;
            dstRect.bottom += step;
        }

        return template;
    }

    /**
     * Mirrors tileVertically along x, with the same count, stretch and size rules and widths in
     * place of heights. Example: width 250 with tileWidth 100 gives a strip 252 wide and copies at
     * 0, 125 and 250.
     */
    private static Bitmap tileHorizontally(Bitmap bitmap, int width, int tileWidth, int tileHeight) {
        int num = width / tileWidth;
        float extra;
        int tiledWidth;
        if (width % tileWidth != 0) {
            float remainder = tileWidth * (width * 1.0f / tileWidth - num);
            // spread the remainder over the tiles
            extra = remainder / num;
            tiledWidth = num * tileWidth + (int) remainder + 2;
        } else {
            tiledWidth = num * tileWidth;
            extra = 0;
        }

        if (tiledWidth > 0) {
            width = tiledWidth;
        }

        Bitmap template = Bitmap.createBitmap(width, tileHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(template);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG));

        new Rect(0, 0, tileWidth, tileHeight);
        Rect rect2 = new Rect(0, 0, width, tileHeight);
        if (num == 0) {
            canvas.drawBitmap(bitmap, null, rect2, null);
            return template;
        }
        float step = tileWidth + extra;
        RectF dstRect = new RectF(0, 0, step, tileHeight);

        for (int i = 0; i <= num; i++) {
            canvas.drawBitmap(bitmap, null, dstRect, null);
            dstRect.left += step;
            dstRect.right += step;
        }

        return template;
    }

    /**
     * Returns bm itself when the display size is below 1 on either side. Otherwise it returns a
     * new bitmap, padded by 10 on every side, that holds the sticker plus its outer blurred glow.
     */
    public Bitmap createShadow(Bitmap bm, int w, int h, BlurMaskFilter blurFilter) {
        if (getDisplayWidth() < 1 || getDisplayHeight() < 1) {
            return bm;
        }
        int offset = (int) 10.5f;
        Bitmap shadowImage = Bitmap.createBitmap(w + offset * 2, h + offset * 2, Bitmap.Config.ARGB_8888);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setFilterBitmap(true);
        shadowPaint.setMaskFilter(blurFilter);
        shadowPaint.setColor(shadowColor);
        Canvas caches = new Canvas(shadowImage);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
        // With the blur mask on the paint, extractAlpha returns an alpha-only bitmap that the blur
        // has grown, and writes its offset from bm into offSetXY.
        int[] offSetXY = new int[]{bm.getWidth() / 2, bm.getHeight() / 2};
        Bitmap bmAlpha = bm.extractAlpha(shadowPaint, offSetXY);
        if (bm != bmAlpha &&
                bm != bm &&  null != bm && !bm.isRecycled()) {
            bm.recycle();
            bm = null;
        }
        // The mask is cleared because the alpha bitmap already holds the blurred shape. Drawing an
        // alpha-only bitmap fills it with the paint colour, shadowColor.
        shadowPaint.setMaskFilter(null);
        // The sticker is drawn at the padding offset first, and the glow is then drawn at the
        // corner, over it.
        caches.drawBitmap(bm, null, new RectF(offset - 1, offset - 1, offset + w, offset + h), bitmapPaint);
        caches.drawBitmap(bmAlpha, 0, 0, shadowPaint);
        if (bmAlpha != bm) {
            bmAlpha.recycle();
        }
        if (bm != bm && null != bm && !bm.isRecycled()) {
            bm.recycle();
            bm = null;
        }
        return shadowImage;
    }

    public boolean isFixedSize() {
        return useFixedSize;// 是不是固定大小的贴纸
    }

    /**
     * Frees the shadow just as setCachedBlur(false) does but leaves the flag alone, so if the
     * shadow is on, draw rebuilds it on the next call.
     */
    public void clearBlurCache() {
        if (blurredBitmap != null && blurredBitmap != bitmap && !blurredBitmap.isRecycled()) {
            blurredBitmap.recycle();
            blurredBitmap = null;
        }
    }

    private FrameResource resource;

    /**
     * In frame mode, a non-null resource makes draw use the tiled frame instead of the border;
     * null brings the border back.
     */
    public void setResource(FrameResource resource) {
        this.resource = resource;
    }
}
