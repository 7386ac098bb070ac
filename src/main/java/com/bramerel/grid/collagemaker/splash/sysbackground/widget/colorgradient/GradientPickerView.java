/*
 * Draws a two-colour linear gradient above two horizontal hue bars and lets touches edit it.
 * onSizeChanged lays the three rectangles out from the bottom up. onDraw builds the preview
 * drawable from colors and orientation only when the cached one has been cleared. onTouchEvent
 * decides on ACTION_DOWN which part owns the gesture, then updates a colour or the direction for
 * each of its events and clears the cache. Bar colours always have full saturation and value, and
 * getGradientDrawable hands out a new drawable of the current state.
 */
package com.bramerel.grid.collagemaker.splash.sysbackground.widget.colorgradient;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-colour gradient picker for a dialog: a preview of the gradient (a tap turns its direction by
 * 45 degrees) above two hue bars, the first choosing the start colour and the second the end
 * colour.
 */
public class GradientPickerView extends View {

    /**
     * Index 0 is top to bottom and each next entry turns 45 degrees, so repeated taps step through
     * all eight directions and wrap back to the first; the orientation field indexes this array.
     */
    private static final GradientDrawable.Orientation[] ORIENTATIONS = {
            GradientDrawable.Orientation.TOP_BOTTOM,
            GradientDrawable.Orientation.TR_BL,
            GradientDrawable.Orientation.RIGHT_LEFT,
            GradientDrawable.Orientation.BR_TL,
            GradientDrawable.Orientation.BOTTOM_TOP,
            GradientDrawable.Orientation.BL_TR,
            GradientDrawable.Orientation.LEFT_RIGHT,
            GradientDrawable.Orientation.TL_BR
    };

    /**
     * Holds the constructor's first and last colour so reset can restore them, while colors holds
     * the live start and end values.
     */
    private final int[] initialColors;
    private final int[] colors = new int[2];
    private int orientation = 0;
    private final float density;
    private final RectF previewRect = new RectF();
    private final RectF startBar = new RectF();
    private final RectF endBar = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Cached preview; null means onDraw must rebuild it from the current colours and direction.
     */
    private GradientDrawable preview;
    // which part the current touch started in: 0 none, 1 preview, 2 start bar, 3 end bar
    private int touchTarget;

    public GradientPickerView(Context context, int[] colors) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        // With null or empty input both ends become white, and a single colour is used for both
        // ends, which gives a flat preview; middle entries of a longer array are dropped.
        int first = colors != null && colors.length > 0 ? colors[0] : Color.WHITE;
        int last = colors != null && colors.length > 1 ? colors[colors.length - 1] : first;
        initialColors = new int[]{first, last};
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2 * density);
        markPaint.setColor(Color.WHITE);
        // Also fills colors and orientation for the first time, since they are not set anywhere
        // else in the constructor.
        reset();
    }

    /** A new drawable of the two chosen colours in the chosen direction. */
    public GradientDrawable getGradientDrawable() {
        // Builds a new colour array on each call, so the returned drawable does not share the live
        // colors array.
        return new GradientDrawable(ORIENTATIONS[orientation], new int[]{colors[0], colors[1]});
    }

    /** Back to the colours given at construction, top to bottom. */
    public void reset() {
        colors[0] = initialColors[0];
        colors[1] = initialColors[1];
        orientation = 0;
        // Clears the cache so the next draw shows the restored values.
        preview = null;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 300 by 260 dp scaled by density; resolveSize lets the parent's measure spec
        // limit or override it.
        int width = resolveSize((int) (300 * density), widthMeasureSpec);
        int height = resolveSize((int) (260 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float gap = 12 * density;
        float bar = 28 * density;
        float left = getPaddingLeft() + gap;
        float right = w - getPaddingRight() - gap;
        float bottom = h - getPaddingBottom() - gap;
        // Rectangles stack upward from the bottom: with a 260 dp height and no padding the end bar
        // spans 220 to 248 dp, the start bar 180 to 208 dp, and the preview 12 to 168 dp.
        endBar.set(left, bottom - bar, right, bottom);
        startBar.set(left, endBar.top - gap - bar, right, endBar.top - gap);
        // Math.max keeps the preview at least one pixel tall when the view is too short for both
        // bars.
        previewRect.set(left, getPaddingTop() + gap, right, Math.max(getPaddingTop() + gap + 1, startBar.top - gap));
        // The bounds have changed, so the cached drawable is rebuilt on the next draw.
        preview = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An empty preview width means the layout was never computed, so it is worked out from the
        // current size.
        if (previewRect.width() <= 0) {
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
        if (preview == null) {
            preview = getGradientDrawable();
        }
        preview.setBounds((int) previewRect.left, (int) previewRect.top, (int) previewRect.right,
                (int) previewRect.bottom);
        preview.draw(canvas);

        // Seven stops at 0, 60 to 360 degrees; 360 is red again, so each bar runs through the
        // whole hue circle from red back to red.
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        for (RectF r : new RectF[]{startBar, endBar}) {
            paint.setShader(new LinearGradient(r.left, r.top, r.right, r.top, hues, null, Shader.TileMode.CLAMP));
            canvas.drawRect(r, paint);
        }
        // Removes the shader from the shared paint once the bars are drawn.
        paint.setShader(null);
        drawMark(canvas, startBar, colors[0]);
        drawMark(canvas, endBar, colors[1]);
    }

    private void drawMark(Canvas canvas, RectF bar, int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Maps hue 0 to 360 across the bar width, so a hue of 180 puts the mark at the middle.
        float x = bar.left + hsv[0] / 360f * bar.width();
        canvas.drawRect(x - 2 * density, bar.top - 2 * density, x + 2 * density, bar.bottom + 2 * density, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchTarget = 0;
            if (previewRect.contains(x, y)) {
                touchTarget = 1;
            } else if (y >= startBar.top && y <= startBar.bottom) {
                touchTarget = 2;
            } else if (y >= endBar.top && y <= endBar.bottom) {
                touchTarget = 3;
            }
            // Keeps a scrolling parent from taking over the drag once a part has been hit.
            if (getParent() != null && touchTarget != 0) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        // touchTarget keeps its value from ACTION_DOWN through the move and up events of the same
        // gesture.
        switch (touchTarget) {
            case 1:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // The direction turns only when the finger lifts, so each tap turns it once
                    // even if the finger moved.
                    orientation = (orientation + 1) % ORIENTATIONS.length;
                }
                break;
            case 2:
                colors[0] = hueAt(startBar, x);
                break;
            case 3:
                colors[1] = hueAt(endBar, x);
                break;
            default:
                // Returning false on ACTION_DOWN outside every part means this view gets no more
                // events of that gesture.
                return false;
        }
        preview = null;
        invalidate();
        return true;
    }

    private static int hueAt(RectF bar, float x) {
        // The position becomes a 0 to 1 fraction of the bar, for example a quarter of the way
        // across gives 0.25 and a hue of 90; a zero-width bar gives 0.
        float f = bar.width() <= 0 ? 0f : Math.max(0f, Math.min(1f, (x - bar.left) / bar.width()));
        // Caps the hue just under 360, so the right end stays at the top of the range.
        return Color.HSVToColor(new float[]{Math.min(359.99f, f * 360f), 1f, 1f});
    }
}
