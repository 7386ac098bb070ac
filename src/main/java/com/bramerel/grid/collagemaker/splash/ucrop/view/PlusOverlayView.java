/*
 * Draws a crop overlay over an image: it fills the area outside a rectangle, or outside the circle
 * inscribed in it, with a dim colour, then strokes optional grid lines and a frame over the
 * rectangle. setupCropBounds recomputes the rectangle whenever the target ratio is set or the
 * layout changes. In freestyle mode, ACTION_DOWN picks a corner within touch slop and each
 * ACTION_MOVE drags it, clamped to the padding and a minimum size. Every change goes through
 * notifyChanged, which hands the listener a copy and schedules a redraw.
 */
package com.bramerel.grid.collagemaker.splash.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Crop overlay: dims everything outside the crop rectangle and draws its frame and grid. The
 * rectangle is the largest one of the target ratio inside the view's padding; in freestyle mode
 * its corners and edges can be dragged.
 */
public class PlusOverlayView extends View {

    /** Told whenever the crop rectangle changes. */
    public interface OverlayViewChangeListener {
        /**
         * Called after each change from a ratio change, a layout change or a corner drag.
         */
        void onCropRectUpdated(RectF cropRect);
    }

    /**
     * Crop rectangle in view coordinates. It stays empty until setupCropBounds succeeds, and while
     * it is empty onDraw draws nothing and touches are ignored.
     */
    private final RectF cropViewRect = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circlePath = new Path();
    /**
     * 0 means no ratio has been set, and setupCropBounds then returns without computing a
     * rectangle.
     */
    private float targetAspectRatio = 0f;
    private boolean freestyleCropEnabled = false;
    private boolean circleDimmedLayer = false;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    /**
     * Counts interior lines, not cells: 2 rows puts lines at 1/3 and 2/3 of the height.
     */
    private int gridRowCount = 2;
    private int gridColumnCount = 2;
    /**
     * ARGB colour painted outside the crop shape; the default is black with alpha 0x8c, about 55%
     * opaque.
     */
    private int dimmedColor = 0x8c000000;
    private OverlayViewChangeListener listener;
    /** 0-3 corner being dragged (tl, tr, br, bl), -1 none. */
    private int touchCorner = -1;
    /**
     * Radius around a corner within which ACTION_DOWN grabs it.
     */
    private final float touchSlop;
    /**
     * Smallest width and height a corner drag can leave.
     */
    private final float minSize;

    public PlusOverlayView(Context context) {
        this(context, null);
    }

    public PlusOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // A 16 dp margin on every side; setupCropBounds fits the rectangle inside it and
        // moveCorner clamps drags to it.
        int pad = (int) (16 * density);
        setPadding(pad, pad, pad, pad);
        // 24 dp and 48 dp converted to pixels with the screen density.
        touchSlop = 24 * density;
        minSize = 48 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * density);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(0x80ffffff);
        gridPaint.setStrokeWidth(density);
    }

    public void setOverlayViewChangeListener(OverlayViewChangeListener listener) {
        this.listener = listener;
    }

    public void setTargetAspectRatio(float ratio) {
        // Recomputes at once; before layout the sizes are zero, so the rectangle waits for
        // onLayout.
        targetAspectRatio = ratio;
        setupCropBounds();
    }

    public void setFreestyleCropEnabled(boolean enabled) {
        // Only gates touch handling; the current rectangle is left as it is.
        this.freestyleCropEnabled = enabled;
    }

    public void setDimmedColor(int color) {
        this.dimmedColor = color;
        invalidate();
    }

    public void setCircleDimmedLayer(boolean circle) {
        this.circleDimmedLayer = circle;
        invalidate();
    }

    public void setShowCropFrame(boolean show) {
        this.showCropFrame = show;
        invalidate();
    }

    public void setCropFrameColor(int color) {
        framePaint.setColor(color);
        invalidate();
    }

    public void setCropFrameStrokeWidth(int width) {
        framePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        this.showCropGrid = show;
        invalidate();
    }

    public void setCropGridRowCount(int count) {
        // Read in onDraw; 0 draws no horizontal grid lines.
        this.gridRowCount = count;
        invalidate();
    }

    public void setCropGridColumnCount(int count) {
        this.gridColumnCount = count;
        invalidate();
    }

    public void setCropGridColor(int color) {
        gridPaint.setColor(color);
        invalidate();
    }

    public void setCropGridStrokeWidth(int width) {
        gridPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a real size or position change refits, so a relayout without change keeps a
        // rectangle that was dragged in freestyle mode.
        if (changed) {
            setupCropBounds();
        }
    }

    /** Largest rectangle of the target ratio centred inside the padding. */
    private void setupCropBounds() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing can be fitted before layout or before a positive ratio is set; cropViewRect then
        // keeps its previous value.
        if (w <= 0 || h <= 0 || targetAspectRatio <= 0) {
            return;
        }
        // Starts at full width and switches to fitting the height when the matching height
        // overflows. Example: an area of 1000x800 with ratio 1.0 gives ch 1000 > 800, so the
        // rectangle is 800x800.
        float cw = w;
        float ch = w / targetAspectRatio;
        if (ch > h) {
            ch = h;
            cw = h * targetAspectRatio;
        }
        // Splits the leftover space evenly, so the 800x800 example sits 100 px in from each side
        // horizontally.
        float left = getPaddingLeft() + (w - cw) / 2f;
        float top = getPaddingTop() + (h - ch) / 2f;
        cropViewRect.set(left, top, left + cw, top + ch);
        notifyChanged();
    }

    private void notifyChanged() {
        if (listener != null) {
            // The listener gets a copy, so it can keep or change it without touching the overlay's
            // rectangle.
            listener.onCropRectUpdated(new RectF(cropViewRect));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropViewRect.isEmpty()) {
            return;
        }
        // Save and restore limit the difference clip to the dim fill; the grid and frame drawn
        // afterwards are not clipped.
        canvas.save();
        if (circleDimmedLayer) {
            circlePath.reset();
            // The radius is half the shorter side, so in a non-square rectangle the parts outside
            // the circle are dimmed as well.
            circlePath.addCircle(cropViewRect.centerX(), cropViewRect.centerY(),
                    Math.min(cropViewRect.width(), cropViewRect.height()) / 2f, Path.Direction.CW);
            canvas.clipPath(circlePath, Region.Op.DIFFERENCE);
        } else {
            canvas.clipRect(cropViewRect, Region.Op.DIFFERENCE);
        }
        canvas.drawColor(dimmedColor);
        canvas.restore();
        if (showCropGrid) {
            for (int i = 1; i <= gridRowCount; i++) {
                // The lines split the height into gridRowCount + 1 equal bands; for example,
                // height 900 with 2 rows puts lines at top+300 and top+600.
                float y = cropViewRect.top + cropViewRect.height() * i / (gridRowCount + 1);
                canvas.drawLine(cropViewRect.left, y, cropViewRect.right, y, gridPaint);
            }
            for (int i = 1; i <= gridColumnCount; i++) {
                float x = cropViewRect.left + cropViewRect.width() * i / (gridColumnCount + 1);
                canvas.drawLine(x, cropViewRect.top, x, cropViewRect.bottom, gridPaint);
            }
        }
        if (showCropFrame) {
            canvas.drawRect(cropViewRect, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event is not consumed, so views beneath this one can handle it.
        if (!freestyleCropEnabled || cropViewRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchCorner = findCorner(x, y);
                // The rest of the gesture comes here only when a corner was hit; a touch anywhere
                // else is left for other views.
                return touchCorner != -1;
            case MotionEvent.ACTION_MOVE:
                if (touchCorner != -1) {
                    moveCorner(x, y);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the corner so isDragging reports false again.
                touchCorner = -1;
                return false;
            default:
                return false;
        }
    }

    private int findCorner(float x, float y) {
        // Corner order matches touchCorner (top-left, top-right, bottom-right, bottom-left), and
        // the first corner within touchSlop wins.
        float[][] corners = {{cropViewRect.left, cropViewRect.top}, {cropViewRect.right, cropViewRect.top},
                {cropViewRect.right, cropViewRect.bottom}, {cropViewRect.left, cropViewRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.hypot(x - corners[i][0], y - corners[i][1]) < touchSlop) {
                return i;
            }
        }
        return -1;
    }

    /** True while a corner is being dragged in freestyle mode. */
    public boolean isDragging() {
        return touchCorner != -1;
    }

    private void moveCorner(float x, float y) {
        // Edits a copy and writes it back in one set, so the listener only sees the finished
        // rectangle.
        RectF r = new RectF(cropViewRect);
        float minLeft = getPaddingLeft();
        float minTop = getPaddingTop();
        float maxRight = getWidth() - getPaddingRight();
        float maxBottom = getHeight() - getPaddingBottom();
        switch (touchCorner) {
            case 0:
                // Keeps the edge at least minSize from the opposite edge and no further out than
                // the padding. Example: with right 500 and minSize 96, dragging x to 450 stops
                // left at 404.
                r.left = Math.max(minLeft, Math.min(x, r.right - minSize));
                r.top = Math.max(minTop, Math.min(y, r.bottom - minSize));
                break;
            case 1:
                // The right and bottom edges use the mirror image: at most the far padding limit
                // and at least minSize past the opposite edge.
                r.right = Math.min(maxRight, Math.max(x, r.left + minSize));
                r.top = Math.max(minTop, Math.min(y, r.bottom - minSize));
                break;
            case 2:
                r.right = Math.min(maxRight, Math.max(x, r.left + minSize));
                r.bottom = Math.min(maxBottom, Math.max(y, r.top + minSize));
                break;
            case 3:
                r.left = Math.max(minLeft, Math.min(x, r.right - minSize));
                r.bottom = Math.min(maxBottom, Math.max(y, r.top + minSize));
                break;
            default:
                break;
        }
        // The aspect ratio is not kept here; the two edges of the dragged corner move
        // independently.
        cropViewRect.set(r);
        notifyChanged();
    }
}
