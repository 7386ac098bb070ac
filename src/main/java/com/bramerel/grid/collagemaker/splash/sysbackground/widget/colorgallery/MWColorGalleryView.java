/*
 * Builds one swatch view per palette index in a horizontal strip that scrolls, and each swatch
 * reads its colour from ColorPalette when it draws. The selected index lives in the gallery, and
 * every swatch compares itself with it in onDraw, so a selection change only needs the swatches
 * invalidated. A tap runs through setPointTo like a call from code, so both report to the
 * listener.
 */
package com.bramerel.grid.collagemaker.splash.sysbackground.widget.colorgallery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.bramerel.grid.collagemaker.splash.sysbackground.color.ColorPalette;
import com.bramerel.grid.collagemaker.splash.sysbackground.listener.ColorChangeListener;

/**
 * A scrolling strip of the ColorPalette swatches. The pointed-at swatch is framed; pointing at a
 * swatch (by tap or setPointTo) tells the listener its colour.
 */
public class MWColorGalleryView extends FrameLayout {

    private final HorizontalScrollView scrollView;
    private final LinearLayout strip;
    private ColorChangeListener listener;
    /**
     * -1 frames no swatch. setPointTo clamps, so after its first call this is always a valid
     * index.
     */
    private int pointTo = -1;
    private boolean showPointer = true;

    public MWColorGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        strip.setGravity(Gravity.CENTER_VERTICAL);
        scrollView.addView(strip, new HorizontalScrollView.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The default strip uses 10×40 dp swatches with no gap and the frame shown; initGallery
        // can rebuild it with other sizes.
        initGallery(10, 40, 0, true);
    }

    /** Rebuilds the strip with swatches of the given size (dp) and gap (dp). */
    public void initGallery(int itemWidthDp, int itemHeightDp, int spacingDp, boolean showPointer) {
        this.showPointer = showPointer;
        float density = getResources().getDisplayMetrics().density;
        // Dp are rounded to the nearest pixel, so 10 dp at density 1.5 is 15 px, and Math.max
        // keeps at least 1 px.
        int w = Math.max(1, (int) (itemWidthDp * density + 0.5f));
        int h = Math.max(1, (int) (itemHeightDp * density + 0.5f));
        int gap = (int) (spacingDp * density + 0.5f);
        // The old swatches are dropped, but pointTo is kept, so the same index is framed again in
        // the new strip.
        strip.removeAllViews();
        for (int i = 0; i < ColorPalette.colorCount; i++) {
            Swatch swatch = new Swatch(getContext(), i);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
            // The gap is added to the right of every swatch, the last one included.
            lp.rightMargin = gap;
            strip.addView(swatch, lp);
        }
    }

    public void setListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    /** Points at palette index (clamped), scrolls it into view and reports its colour. */
    public void setPointTo(int index) {
        if (ColorPalette.colorCount == 0) {
            return;
        }
        // With the 36-colour palette, 40 becomes 35 and -3 becomes 0.
        index = Math.max(0, Math.min(index, ColorPalette.colorCount - 1));
        pointTo = index;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).invalidate();
        }
        final int target = index;
        // The scroll is posted so that swatches added by a rebuild have been laid out and have
        // real positions.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                View child = strip.getChildAt(target);
                if (child != null) {
                    // This centres the swatch: a 15 px swatch at left 600 in a 300 px view scrolls
                    // to 600 − 142 = 458, and Math.max stops at the start.
                    int x = child.getLeft() - (scrollView.getWidth() - child.getWidth()) / 2;
                    scrollView.smoothScrollTo(Math.max(0, x), 0);
                }
            }
        });
        if (listener != null) {
            // The listener is told even when the index equals the previous one.
            listener.onColorChanged(ColorPalette.getColor(index));
        }
    }

    private class Swatch extends View {
        private final int index;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Swatch(Context context, int index) {
            super(context);
            this.index = index;
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPointTo(Swatch.this.index);
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int color = ColorPalette.getColor(index);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            if (showPointer && index == pointTo) {
                // The frame is a fifth of the swatch width and at least 2 px, so a 15 px swatch
                // gets a 3 px frame.
                float stroke = Math.max(2f, getWidth() / 5f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(stroke);
                // a frame that stands out from the swatch itself
                paint.setColor(Color.luminance(color) > 0.5f ? Color.BLACK : Color.WHITE);
                // Insetting by half the stroke keeps the whole frame inside the swatch's bounds.
                canvas.drawRect(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2, paint);
            }
        }
    }
}
