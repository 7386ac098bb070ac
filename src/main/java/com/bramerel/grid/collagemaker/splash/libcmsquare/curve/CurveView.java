/*
 * Edits four tone curves on a square of side pixels and shows the picture's brightness histogram
 * behind them. The curves live in a list ordered RGB, Red, Green, Blue. current refers to the
 * curve being edited, and selected holds the index of the grabbed point, or -1. onTouchEvent
 * changes the list that current.getPoints() returns in place, keeping it ordered by x with at
 * least MIN_GAP between neighbours, which sampleSpline needs to avoid dividing by zero. onDraw
 * samples each curve with sampleSpline and draws the current one last at full opacity.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.curve;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Square tone-curve editor: a 4x4 grid, the brightness histogram of the picture, and the four
 * curves (RGB, red, green, blue) drawn through their control points, the current one on top.
 * Points are kept in 0..1 with y up and sorted by x. A touch near a point of the current curve
 * grabs it, elsewhere it adds one (up to 8); dragging moves it between its neighbours, and
 * dragging an inner point below the square removes it. Every touch reports the current curve.
 */
public class CurveView extends View {

    public enum CurveChannel {
        RGB, Red, Green, Blue
    }

    public interface CurveListener {
        void onCurveChanged(CurveData curve);
    }

    /**
     * Once the curve has 8 points, a touch-down adds no new one.
     */
    private static final int MAX_POINTS = 8;
    /** Grab distance around a point, in units of the side. */
    private static final float TOUCH_RADIUS = 0.06f;
    /** Minimum x gap kept between neighbouring points. */
    private static final float MIN_GAP = 0.01f;

    /**
     * Fixed size in pixels: onMeasure ignores the parent's specs, and touch coordinates are
     * divided by it.
     */
    private final int side;
    private final List<CurveData> curves = new ArrayList<>(4);
    private CurveData current;
    /**
     * Index in current's points of the point being dragged, or -1 for none; it is reset whenever
     * the current curve changes.
     */
    private int selected = -1;
    private CurveListener listener;
    private int[] histogram;
    /**
     * Largest bucket count, at least 1, so the bar-height division never divides by zero.
     */
    private int histogramMax;

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint histogramPaint = new Paint();

    public CurveView(Context context, int sidePx) {
        super(context);
        this.side = sidePx;
        for (CurveChannel channel : CurveChannel.values()) {
            curves.add(new CurveData(channel));
        }
        // Starts on the RGB curve, the first channel.
        current = curves.get(0);

        float density = context.getResources().getDisplayMetrics().density;
        gridPaint.setColor(0x66FFFFFF);
        gridPaint.setStrokeWidth(density);
        gridPaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(2 * density);
        pointPaint.setStyle(Paint.Style.FILL);
        histogramPaint.setColor(0x44FFFFFF);
    }

    /**
     * Picture whose brightness histogram is drawn behind the curves.
     */
    public void setBitmap(Bitmap bitmap) {
        histogram = null;
        if (bitmap == null || bitmap.isRecycled()) {
            invalidate();
            return;
        }
        // The picture is scaled to at most 128 per side, so counting covers at most 16384 pixels.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.min(128, bitmap.getWidth()),
                Math.min(128, bitmap.getHeight()), false);
        int[] pixels = new int[small.getWidth() * small.getHeight()];
        small.getPixels(pixels, 0, small.getWidth(), 0, 0, small.getWidth(), small.getHeight());
        // Only the scaled copy is recycled, never the caller's bitmap, which createScaledBitmap
        // may return unchanged when no scaling is needed.
        if (small != bitmap) {
            small.recycle();
        }
        histogram = new int[256];
        histogramMax = 1;
        for (int c : pixels) {
            // Luma with weights 0.299, 0.587 and 0.114 gives a value in 0..255; pure red maps to
            // 76 and white to 255.
            int l = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
            histogramMax = Math.max(histogramMax, ++histogram[l]);
        }
        invalidate();
    }

    public void setCurveTouchEventCallBack(CurveListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the four curves by copies of the preset's, with RGB current.
     */
    public void setCurvePreset(CurvePreset preset) {
        curves.clear();
        // Takes the preset's first four curves in order, so the preset needs at least four.
        for (int i = 0; i < 4; i++) {
            curves.add(new CurveData(preset.getCurves().get(i)));
        }
        current = curves.get(0);
        selected = -1;
        invalidate();
    }

    public void setCurveCurrent(CurveChannel channel) {
        for (CurveData curve : curves) {
            // An unknown channel leaves current as it was, though the selection is still dropped.
            if (curve.getChannel() == channel) {
                current = curve;
            }
        }
        selected = -1;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 1; i < 4; i++) {
            float p = side * i / 4f;
            canvas.drawLine(p, 0, p, side, gridPaint);
            canvas.drawLine(0, p, side, p, gridPaint);
        }
        canvas.drawRect(0, 0, side, side, gridPaint);

        if (histogram != null) {
            for (int i = 0; i < 256; i++) {
                float x = side * i / 256f;
                // Each of the 256 bars is scaled to the largest bucket, which reaches half the
                // side; the extra pixel of width closes the gaps between bars.
                canvas.drawRect(x, side - side * 0.5f * histogram[i] / histogramMax,
                        x + side / 256f + 1, side, histogramPaint);
            }
        }

        for (CurveData curve : curves) {
            if (curve != current) {
                drawCurve(canvas, curve, 0x66);
            }
        }
        drawCurve(canvas, current, 0xFF);

        pointPaint.setColor(current.getColor());
        // Dots have a radius of a third of the grab radius, which is 2% of the side.
        float r = side * TOUCH_RADIUS / 3;
        for (PointF p : current.getPoints()) {
            canvas.drawCircle(p.x * side, (1 - p.y) * side, r, pointPaint);
        }
    }

    private void drawCurve(Canvas canvas, CurveData curve, int alpha) {
        // Keeps the curve's RGB and replaces its alpha, for example 0x66 for the faded back
        // curves.
        curvePaint.setColor((curve.getColor() & 0x00FFFFFF) | (alpha << 24));
        // 64 steps give 65 samples, one polyline vertex each.
        float[] ys = sampleSpline(curve.getPoints(), 64);
        Path path = new Path();
        for (int i = 0; i < ys.length; i++) {
            float x = side * i / (float) (ys.length - 1);
            float y = (1 - ys[i]) * side;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, curvePaint);
    }

    /**
     * Natural cubic spline through the points, sampled at n+1 even x steps over 0..1 and clamped
     * to 0..1; flat before the first and after the last point.
     */
    static float[] sampleSpline(List<PointF> points, int n) {
        int count = points.size();
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            xs[i] = points.get(i).x;
            ys[i] = points.get(i).y;
        }
        // second derivatives (tridiagonal solve, natural ends)
        float[] d2 = new float[count];
        float[] u = new float[count];
        // Forward sweep of the tridiagonal system; d2[0] and u[0] stay 0, which is the natural end
        // condition.
        for (int i = 1; i < count - 1; i++) {
            float sig = (xs[i] - xs[i - 1]) / (xs[i + 1] - xs[i - 1]);
            float p = sig * d2[i - 1] + 2;
            d2[i] = (sig - 1) / p;
            u[i] = (ys[i + 1] - ys[i]) / (xs[i + 1] - xs[i]) - (ys[i] - ys[i - 1]) / (xs[i] - xs[i - 1]);
            u[i] = (6 * u[i] / (xs[i + 1] - xs[i - 1]) - sig * u[i - 1]) / p;
        }
        // Back substitution; d2[count-1] is still 0, so both ends have zero curvature.
        for (int k = count - 2; k >= 0; k--) {
            d2[k] = d2[k] * d2[k + 1] + u[k];
        }

        float[] out = new float[n + 1];
        // Samples go left to right, so the segment index only moves forward.
        int seg = 0;
        for (int i = 0; i <= n; i++) {
            float x = i / (float) n;
            float y;
            if (x <= xs[0]) {
                y = ys[0];
            } else if (x >= xs[count - 1]) {
                y = ys[count - 1];
            } else {
                while (x > xs[seg + 1]) {
                    seg++;
                }
                float h = xs[seg + 1] - xs[seg];
                float a = (xs[seg + 1] - x) / h;
                float b = (x - xs[seg]) / h;
                // For the line (0,0),(1,1) every d2 is 0 and y equals x, so x = 0.25 gives 0.25.
                y = a * ys[seg] + b * ys[seg + 1]
                        + ((a * a * a - a) * d2[seg] + (b * b * b - b) * d2[seg + 1]) * h * h / 6;
            }
            out[i] = Math.max(0f, Math.min(1f, y));
        }
        return out;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are normalized with y flipped: a touch at (side/2, side/4) gives x 0.5 and y
        // 0.75.
        float x = event.getX() / side;
        float y = 1 - event.getY() / side;
        List<PointF> points = current.getPoints();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected = findPoint(points, x, y);
                // When nothing is grabbed, a point is added at the clamped touch; addPoint may
                // refuse, leaving nothing selected.
                if (selected < 0 && points.size() < MAX_POINTS) {
                    selected = addPoint(points, clamp(x), clamp(y));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected >= 0) {
                    // The first and last points are never removed, and removal never takes the
                    // list below two points.
                    boolean inner = selected > 0 && selected < points.size() - 1;
                    // Removal needs the finger more than 0.18 of the side below the square's
                    // bottom.
                    if (inner && y < -TOUCH_RADIUS * 3 && points.size() > 2) {
                        points.remove(selected);
                        selected = -1;
                    } else {
                        // Keeps the point between its neighbours: with neighbours at x 0.3 and 0.6
                        // it stays within 0.31 to 0.59, so the order holds.
                        float min = selected > 0 ? points.get(selected - 1).x + MIN_GAP : 0f;
                        float max = selected < points.size() - 1 ? points.get(selected + 1).x - MIN_GAP : 1f;
                        points.get(selected).set(Math.max(min, Math.min(max, x)), clamp(y));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                break;
            default:
                // Other actions, such as a second finger, are consumed without a report or redraw.
                return true;
        }
        // Reported after down, move, up and cancel, whether or not a point changed.
        if (listener != null) {
            listener.onCurveChanged(current);
        }
        invalidate();
        return true;
    }

    private static int findPoint(List<PointF> points, float x, float y) {
        int best = -1;
        // Only points within TOUCH_RADIUS count; the <= comparison makes the later of equally near
        // points win.
        float bestDist = TOUCH_RADIUS;
        for (int i = 0; i < points.size(); i++) {
            float d = (float) Math.hypot(points.get(i).x - x, points.get(i).y - y);
            if (d <= bestDist) {
                bestDist = d;
                best = i;
            }
        }
        return best;
    }

    /**
     * Inserts the point in x order; returns its index, or -1 when it would sit on or too close to
     * an existing point's x.
     */
    private static int addPoint(List<PointF> points, float x, float y) {
        int index = 0;
        // Finds the index of the first point at or to the right of x.
        while (index < points.size() && points.get(index).x < x) {
            index++;
        }
        // For example, a point at 0.5 rejects any new x strictly between 0.49 and 0.51.
        if ((index > 0 && x - points.get(index - 1).x < MIN_GAP)
                || (index < points.size() && points.get(index).x - x < MIN_GAP)) {
            return -1;
        }
        points.add(index, new PointF(x, y));
        return index;
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }
}
