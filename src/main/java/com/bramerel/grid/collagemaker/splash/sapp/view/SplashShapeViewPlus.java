/*
 * Keeps the shape's position and size in source pixels. The same state draws both the on-screen
 * preview, where onDraw scales the canvas by displayScale, and the full-size picture through
 * drawSplash. drawSplash paints the whole outside bitmap first. It then draws the mask in an
 * offscreen layer and composites the inside bitmap with SRC_IN, so the inside shows only where the
 * mask is opaque. Grey and blurred copies are built on first use and dropped when a new source
 * arrives. Until setSourceBitmap supplies a source, nothing is drawn and touches are refused.
 */
package com.bramerel.grid.collagemaker.splash.sapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.bramerel.grid.collagemaker.splash.sapp.colorpicker.ShapeRepository;
import com.bramerel.grid.collagemaker.splash.sapp.model.ShapeItem;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

/**
 * Colour splash: the photo keeps its colour inside a shape and is grey (or blurred) outside, or
 * the other way round, as the style mode says. The shape's mask comes from the ShapeItem asset;
 * dragging moves the shape and pinching resizes it. The view shows the source scaled by the
 * display scale; drawSplash draws the same picture at the source size.
 */
public class SplashShapeViewPlus extends View {
    /** Colour inside the shape, grey outside. */
    public static final int MODE_COLOR_INSIDE = 0;
    /** Grey inside the shape, colour outside. */
    public static final int MODE_COLOR_OUTSIDE = 1;
    /** Colour inside the shape, blurred outside. */
    public static final int MODE_BLUR_OUTSIDE = 2;

    private Bitmap source;
    /**
     * These are cached copies of source; null means they have not been built yet.
     */
    private Bitmap greyBitmap;
    private Bitmap blurBitmap;
    private Bitmap mask;
    private float displayScale = 1f;
    private int styleMode = MODE_COLOR_INSIDE;
    /** Shape centre and size in source pixels. */
    private float shapeCenterX, shapeCenterY, shapeSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint layerPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final ScaleGestureDetector scaleDetector;
    /**
     * The last pointer position in view pixels, used for drag deltas.
     */
    private float lastX, lastY;

    public SplashShapeViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        // SRC_IN keeps the inside bitmap only where the layer already has alpha, that is, where
        // the mask was drawn.
        layerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (source != null) {
                    float max = Math.max(source.getWidth(), source.getHeight()) * 2f;
                    // Size is held between 16 source pixels and twice the source's longer side, so
                    // a 1000×800 source caps at 2000.
                    shapeSize = Math.max(16f, Math.min(max, shapeSize * detector.getScaleFactor()));
                    invalidate();
                }
                return true;
            }
        });
    }

    /** displayScale: view pixels per source pixel. */
    public void setSourceBitmap(Bitmap src, float displayScale) {
        this.source = src;
        this.displayScale = displayScale;
        greyBitmap = null;
        blurBitmap = null;
        // A mask that is already set survives a source change; only when none is set is the first
        // repository shape loaded.
        if (mask == null) {
            java.util.List<ShapeItem> shapes = ShapeRepository.getInstance(getContext()).getShapes();
            if (!shapes.isEmpty()) {
                mask = BitmapLoader.loadBitmap(getContext(), shapes.get(0).getAssetPath());
            }
        }
        // The shape is recentred and resized for the new source.
        reset();
    }

    public void setShape(ShapeItem shape) {
        // A null shape clears the mask, so drawSplash falls back to an oval.
        mask = shape != null ? BitmapLoader.loadBitmap(getContext(), shape.getAssetPath()) : null;
        invalidate();
    }

    public void setStyleMode(int mode) {
        this.styleMode = mode;
        invalidate();
    }

    /** Puts the shape back in the middle at its starting size. */
    public void reset() {
        if (source != null) {
            shapeCenterX = source.getWidth() / 2f;
            shapeCenterY = source.getHeight() / 2f;
            // A 1000×800 source starts with the shape at (500, 400) and size 480.
            shapeSize = Math.min(source.getWidth(), source.getHeight()) * 0.6f;
        }
        invalidate();
    }

    private Bitmap grey() {
        if (greyBitmap == null && source != null) {
            // The source is redrawn through a zero-saturation colour matrix into a same-size
            // ARGB_8888 bitmap, which gives a grey copy.
            greyBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0f);
            Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
            p.setColorFilter(new ColorMatrixColorFilter(cm));
            new Canvas(greyBitmap).drawBitmap(source, 0, 0, p);
        }
        return greyBitmap;
    }

    private Bitmap blur() {
        if (blurBitmap == null && source != null) {
            // Blurs by shrinking to a twelfth and scaling back up with filtering, so a 1200×900
            // source passes through 100×75. The Math.max keeps tiny sources from asking for a
            // zero-sized bitmap, which createScaledBitmap rejects.
            int w = Math.max(1, source.getWidth() / 12);
            int h = Math.max(1, source.getHeight() / 12);
            Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
            blurBitmap = Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
            // createScaledBitmap can return its input unchanged, so the small bitmap is recycled
            // only when it is a separate object.
            if (small != blurBitmap && small != source) {
                small.recycle();
            }
        }
        return blurBitmap;
    }

    private RectF shapeRect() {
        float half = shapeSize / 2f;
        float aspect = 1f;
        // With no mask the aspect stays 1, so the rect is square and the fallback oval is a
        // circle.
        if (mask != null && mask.getHeight() > 0) {
            aspect = (float) mask.getWidth() / mask.getHeight();
        }
        // shapeSize sets the longer side and the mask's aspect sets the other, so size 480 with a
        // 2:1 mask gives a 480×240 rect.
        float hw = aspect >= 1f ? half : half * aspect;
        float hh = aspect >= 1f ? half / aspect : half;
        return new RectF(shapeCenterX - hw, shapeCenterY - hh, shapeCenterX + hw, shapeCenterY + hh);
    }

    /** Draws the splash picture on a source-sized canvas. */
    public void drawSplash(Canvas canvas) {
        if (source == null || source.isRecycled()) {
            return;
        }
        Bitmap outside;
        Bitmap inside;
        // Colour-outside greys the inside, blur-outside blurs the outside, and any other mode
        // greys the outside.
        if (styleMode == MODE_COLOR_OUTSIDE) {
            outside = source;
            inside = grey();
        } else if (styleMode == MODE_BLUR_OUTSIDE) {
            outside = blur();
            inside = source;
        } else {
            outside = grey();
            inside = source;
        }
        canvas.drawBitmap(outside, 0, 0, paint);
        RectF rect = shapeRect();
        // The layer isolates the mask, so SRC_IN sees only the mask's alpha and not the outside
        // bitmap already on the canvas.
        int save = canvas.saveLayer(0, 0, source.getWidth(), source.getHeight(), null);
        if (mask != null && !mask.isRecycled()) {
            canvas.drawBitmap(mask, null, rect, maskPaint);
        } else {
            // Without a usable mask, an oval in the same rect serves as the shape.
            canvas.drawOval(rect, maskPaint);
        }
        canvas.drawBitmap(inside, 0, 0, layerPaint);
        canvas.restoreToCount(save);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Source-pixel drawing is scaled into view pixels, so at 0.5 a 1000 px source fills 500
        // px.
        canvas.scale(displayScale, displayScale);
        drawSplash(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (source == null) {
            return false;
        }
        // The scale detector sees every event first so it can track pinches.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags count only with one finger and no pinch in progress. The view-pixel delta
                // is divided by displayScale, so a 30 px drag at scale 0.5 moves the shape 60
                // source pixels.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && displayScale > 0) {
                    shapeCenterX += (event.getX() - lastX) / displayScale;
                    shapeCenterY += (event.getY() - lastY) / displayScale;
                    invalidate();
                }
                // The reference point is updated even when no drag happened, so the next move does
                // not jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // When a finger lifts, another finger's position becomes the reference; if finger
                // 0 lifts, index 1 is kept.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            }
            default:
                break;
        }
        // All events are consumed once a source exists, so the rest of the gesture keeps arriving.
        return true;
    }
}
