/*
 * Keeps the colour as an HSV triple plus a separate alpha; touches edit those values and getColor
 * turns them back into an ARGB int. onMeasure derives the height from the width so the square
 * fits, and onSizeChanged places the square, the hue bar to its right and the alpha bar beneath
 * both. onTouchEvent picks a target on ACTION_DOWN and moves that value on each event of the
 * gesture, then redraws. The listener hears nothing until applyColor is called.
 */
package com.bramerel.grid.collagemaker.splash.sysbackground.widget.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.bramerel.grid.collagemaker.splash.sysbackground.listener.ColorChangeListener;

/**
 * HSV colour picker for a dialog: a saturation/value square, a hue bar at its right and, when
 * enabled, an alpha bar below. Touching changes the shown colour; applyColor reports it.
 */
public class ColorPickerView extends View {

    private final float density;
    /**
     * hsv[0] is the hue in degrees below 360; hsv[1] and hsv[2] are saturation and value from 0 to
     * 1.
     */
    private final float[] hsv = new float[3];
    /**
     * Alpha from 0 to 255, kept apart because the HSV triple has no alpha.
     */
    private int alpha = 0xFF;
    private boolean alphaSliderVisible = true;
    private boolean hexValueEnabled = true;
    private ColorChangeListener listener;

    private final RectF svRect = new RectF();
    private final RectF hueRect = new RectF();
    private final RectF alphaRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // which part the current touch started in: 0 none, 1 square, 2 hue, 3 alpha
    private int touchTarget;

    public ColorPickerView(Context context, int color) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2 * density);
        setColor(color);
    }

    public void setOnColorChangedListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    public void setAlphaSliderVisible(boolean visible) {
        if (alphaSliderVisible != visible) {
            alphaSliderVisible = visible;
            if (!visible) {
                // Hiding the slider makes the colour opaque, so getColor carries no transparency
                // the user can no longer see or change.
                alpha = 0xFF;
            }
            // The alpha bar's row counts toward the measured height, so a new layout is needed.
            requestLayout();
            invalidate();
        }
    }

    public void setHexValueEnabled(boolean enabled) {
        hexValueEnabled = enabled;
        // The hex text row counts toward the measured height, so a new layout is needed even
        // though only drawing changes.
        requestLayout();
        invalidate();
    }

    public void setColor(int color) {
        // When the slider is hidden, the incoming alpha is dropped and the colour is made opaque.
        alpha = alphaSliderVisible ? Color.alpha(color) : 0xFF;
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    public int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    /** Reports the colour now shown to the listener (the dialog's OK). */
    public void applyColor() {
        if (listener != null) {
            // The only place the listener is called; touches change the view but report nothing.
            listener.onColorChanged(getColor());
        }
    }

    private float gap() {
        return 12 * density;
    }

    private float barSize() {
        return 28 * density;
    }

    private float textHeight() {
        return hexValueEnabled ? 24 * density : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (300 * density);
        int width = resolveSize(wanted, widthMeasureSpec);
        // The square's side is the width minus padding, three gaps and the hue bar: 300 dp with no
        // padding gives 300 - 36 - 28 = 236 dp.
        float square = width - getPaddingLeft() - getPaddingRight() - gap() * 3 - barSize();
        float extra = (alphaSliderVisible ? gap() + barSize() : 0) + textHeight();
        // Height is the square plus top and bottom gaps, the alpha row and the text row: 236 + 24
        // + 40 + 24 = 324 dp when both are shown.
        int height = resolveSize((int) (square + gap() * 2 + extra) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float left = getPaddingLeft() + gap();
        float top = getPaddingTop() + gap();
        float right = w - getPaddingRight() - gap();
        float bottom = h - getPaddingBottom() - gap() - textHeight();
        float alphaHeight = alphaSliderVisible ? barSize() + gap() : 0;
        // The square takes the smaller of the room across and down, and is never less than one
        // pixel.
        float square = Math.max(1, Math.min(right - left - barSize() - gap(), bottom - top - alphaHeight));
        svRect.set(left, top, left + square, top + square);
        hueRect.set(svRect.right + gap(), top, svRect.right + gap() + barSize(), top + square);
        // The alpha bar runs from the square's left edge to the hue bar's right edge.
        alphaRect.set(left, svRect.bottom + gap(), hueRect.right, svRect.bottom + gap() + barSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A width of one pixel or less means the layout was not computed yet, or fell to the
        // one-pixel floor, so it is recomputed.
        if (svRect.width() <= 1) {
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
        int hueColor = Color.HSVToColor(new float[]{hsv[0], 1f, 1f});
        Shader value = new LinearGradient(svRect.left, svRect.top, svRect.left, svRect.bottom,
                Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        Shader saturation = new LinearGradient(svRect.left, svRect.top, svRect.right, svRect.top,
                Color.WHITE, hueColor, Shader.TileMode.CLAMP);
        // Multiplying a white-to-hue ramp across by a white-to-black ramp down gives white
        // top-left, the full hue top-right and black along the bottom.
        paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(svRect, paint);

        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            // Stops run from 360 degrees at the top down to 0 at the bottom, matching the marker
            // at 322 and the touch formula at 362.
            hues[i] = Color.HSVToColor(new float[]{360f - i * 60f, 1f, 1f});
        }
        paint.setShader(new LinearGradient(hueRect.left, hueRect.top, hueRect.left, hueRect.bottom,
                hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(hueRect, paint);

        if (alphaSliderVisible) {
            int opaque = Color.HSVToColor(hsv);
            // Same RGB at both ends, opaque on the left and fully transparent on the right, so a
            // mark at the left means an alpha of 255.
            paint.setShader(new LinearGradient(alphaRect.left, alphaRect.top, alphaRect.right, alphaRect.top,
                    opaque, opaque & 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(alphaRect, paint);
        }
        paint.setShader(null);

        // A dark ring over bright colours and a light one over dark colours keeps the marker
        // visible.
        markPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        float sx = svRect.left + hsv[1] * svRect.width();
        // Saturation grows to the right and value falls downward, so the top-right corner is full
        // saturation and value.
        float sy = svRect.top + (1f - hsv[2]) * svRect.height();
        canvas.drawCircle(sx, sy, 6 * density, markPaint);
        markPaint.setColor(Color.WHITE);
        float hy = hueRect.top + (1f - hsv[0] / 360f) * hueRect.height();
        canvas.drawRect(hueRect.left - 2 * density, hy - 2 * density, hueRect.right + 2 * density,
                hy + 2 * density, markPaint);
        if (alphaSliderVisible) {
            // Alpha 255 sits at the left end and 0 at the right, so 128 lands close to the middle.
            float ax = alphaRect.left + (1f - alpha / 255f) * alphaRect.width();
            canvas.drawRect(ax - 2 * density, alphaRect.top - 2 * density, ax + 2 * density,
                    alphaRect.bottom + 2 * density, markPaint);
        }
        if (hexValueEnabled) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(16 * density);
            // Eight hex digits include alpha and six leave it out, for example opaque red shows as
            // #FFFF0000 or as #FF0000.
            String hex = alphaSliderVisible ? String.format("#%08X", getColor())
                    : String.format("#%06X", getColor() & 0xFFFFFF);
            // The baseline sits in the text row reserved under the other parts.
            canvas.drawText(hex, svRect.left, getHeight() - getPaddingBottom() - gap(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchTarget = 0;
            // Hit areas are widened by the slop and can overlap, so the order of these tests
            // decides the target: the square wins over the hue bar.
            if (inside(svRect, x, y)) {
                touchTarget = 1;
            } else if (inside(hueRect, x, y)) {
                touchTarget = 2;
            } else if (alphaSliderVisible && inside(alphaRect, x, y)) {
                touchTarget = 3;
            }
            if (getParent() != null && touchTarget != 0) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        switch (touchTarget) {
            case 1:
                hsv[1] = fraction(x, svRect.left, svRect.right);
                hsv[2] = 1f - fraction(y, svRect.top, svRect.bottom);
                break;
            case 2:
                // The top of the bar would give 360, so the hue is capped just below it.
                hsv[0] = Math.min(359.99f, (1f - fraction(y, hueRect.top, hueRect.bottom)) * 360f);
                break;
            case 3:
                // Rounding maps the bar onto 0 to 255, left being opaque.
                alpha = Math.round((1f - fraction(x, alphaRect.left, alphaRect.right)) * 255f);
                break;
            default:
                // Touches that began outside every part are declined, so the rest of that gesture
                // goes elsewhere.
                return false;
        }
        invalidate();
        return true;
    }

    private static boolean inside(RectF r, float x, float y) {
        // Eight raw pixels, not scaled by density.
        float slop = 8;
        return x >= r.left - slop && x <= r.right + slop && y >= r.top - slop && y <= r.bottom + slop;
    }

    private static float fraction(float v, float from, float to) {
        // An empty or inverted range returns 0 instead of dividing by zero.
        if (to <= from) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, (v - from) / (to - from)));
    }
}
