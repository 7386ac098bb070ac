/*
 * Draws one circle per page of a bound ViewPager in a horizontal or vertical row, plus a filled
 * marker circle on the current page. Colours, stroke, radius, centring, orientation and snap come
 * from styled attributes, with resource defaults. The pager's callbacks update currentPage,
 * pageOffset and snapPage and invalidate the view, and onDraw turns them into positions spaced
 * three radii apart. Without snap the marker follows the scroll offset between pages; with snap it
 * moves only on onPageSelected. onMeasure sizes the view to the row unless the spec is exact.
 */
package com.bramerel.grid.collagemaker.splash.viewpagerindicator;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.itcm.collageframe.stylesnappic.R;

/**
 * Row of dots, one per page of the bound ViewPager, with a filled dot on the current page. In snap
 * mode the filled dot jumps when a page is selected; otherwise it slides with the scroll offset.
 */
public class StCirclePageIndicator extends View implements PageIndicator {

    /**
     * Circle radius in pixels; it also sets the spacing and the measured size.
     */
    private float radius;
    private final Paint pageFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;
    /**
     * Page the marker sits on in snap mode; onPageSelected is the only place that sets it.
     */
    private int snapPage;
    /**
     * Fraction, from 0 up to 1, of the way from currentPage to the next page, as reported by
     * onPageScrolled.
     */
    private float pageOffset;
    /**
     * Last scroll state of the pager; onPageSelected checks it when snap is off.
     */
    private int scrollState;
    private int orientation;
    private boolean centered;
    private boolean snap;

    public StCirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StCirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor nothing is read from resources or attributes, so the paints keep
        // their defaults and the radius stays 0.
        if (isInEditMode()) {
            return;
        }

        final Resources res = getResources();
        final int defaultPageColor = res.getColor(R.color.default_circle_indicator_page_color);
        final int defaultFillColor = res.getColor(R.color.default_circle_indicator_fill_color);
        final int defaultStrokeColor = res.getColor(R.color.default_circle_indicator_stroke_color);
        final float defaultStrokeWidth = res.getDimension(R.dimen.default_circle_indicator_stroke_width);
        final float defaultRadius = res.getDimension(R.dimen.default_circle_indicator_radius);

        // Each styled value falls back to the resource default read above when the layout leaves
        // it out; the TypedArray is recycled once everything is read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StCirclePageIndicator, defStyle, 0);
        centered = a.getBoolean(R.styleable.StCirclePageIndicator_vpiCentered, true);
        orientation = a.getInt(R.styleable.StCirclePageIndicator_android_orientation, LinearLayout.HORIZONTAL);
        pageFillPaint.setStyle(Paint.Style.FILL);
        pageFillPaint.setColor(a.getColor(R.styleable.StCirclePageIndicator_vpiPageColor, defaultPageColor));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(a.getColor(R.styleable.StCirclePageIndicator_vpiStrokeColor, defaultStrokeColor));
        strokePaint.setStrokeWidth(a.getDimension(R.styleable.StCirclePageIndicator_vpiStrokeWidth, defaultStrokeWidth));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(a.getColor(R.styleable.StCirclePageIndicator_vpiFillColor, defaultFillColor));
        radius = a.getDimension(R.styleable.StCirclePageIndicator_vpiRadius, defaultRadius);
        snap = a.getBoolean(R.styleable.StCirclePageIndicator_vpiSnap, false);
        Drawable background = a.getDrawable(R.styleable.StCirclePageIndicator_android_background);
        if (background != null) {
            setBackground(background);
        }
        a.recycle();
    }

    public boolean isCentered() {
        return centered;
    }

    public int getPageColor() {
        return pageFillPaint.getColor();
    }

    public void setFillColor(int fillColor) {
        fillPaint.setColor(fillColor);
        invalidate();
    }

    public int getOrientation() {
        return orientation;
    }

    public void setStrokeColor(int strokeColor) {
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public float getStrokeWidth() {
        return strokePaint.getStrokeWidth();
    }

    public float getRadius() {
        return radius;
    }

    public boolean isSnap() {
        return snap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        final int count = viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        // After the adapter shrinks, moves to the last page; setCurrentItem invalidates, so the
        // row is drawn on the next pass instead of this one.
        if (currentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }

        int longSize;
        int longPaddingBefore;
        int longPaddingAfter;
        int shortPaddingBefore;
        // The long axis runs along the row and the short axis across it, so one drawing path
        // serves both orientations.
        if (orientation == LinearLayout.HORIZONTAL) {
            longSize = getWidth();
            longPaddingBefore = getPaddingLeft();
            longPaddingAfter = getPaddingRight();
            shortPaddingBefore = getPaddingTop();
        } else {
            longSize = getHeight();
            longPaddingBefore = getPaddingTop();
            longPaddingAfter = getPaddingBottom();
            shortPaddingBefore = getPaddingLeft();
        }

        // each dot takes two radii plus one radius of gap
        final float threeRadius = radius * 3;
        // Circle centres sit one radius in from the leading padding.
        final float shortOffset = shortPaddingBefore + radius;
        float longOffset = longPaddingBefore + radius;
        // Shifts the row by half the free space minus half of count * 3 radii. Example: width 300,
        // no padding, radius 10 and 4 pages give 10 + 150 - 60 = 100, so the centres are at 100,
        // 130, 160 and 190.
        if (centered) {
            longOffset += ((longSize - longPaddingBefore - longPaddingAfter) / 2.0f) - ((count * threeRadius) / 2.0f);
        }

        // The page fill shrinks by half the stroke width so the stroke drawn at the full radius
        // lies outside it; radius 10 with stroke 2 gives a fill radius of 9.
        float pageFillRadius = radius;
        if (strokePaint.getStrokeWidth() > 0) {
            pageFillRadius -= strokePaint.getStrokeWidth() / 2.0f;
        }

        for (int i = 0; i < count; i++) {
            float drawLong = longOffset + (i * threeRadius);
            float dX;
            float dY;
            if (orientation == LinearLayout.HORIZONTAL) {
                dX = drawLong;
                dY = shortOffset;
            } else {
                dX = shortOffset;
                dY = drawLong;
            }
            // A fully transparent page colour skips the fill.
            if (Color.alpha(pageFillPaint.getColor()) > 0) {
                canvas.drawCircle(dX, dY, pageFillRadius, pageFillPaint);
            }
            // The outline is drawn only when the stroke width is positive, the only case that
            // changes pageFillRadius.
            if (pageFillRadius != radius) {
                canvas.drawCircle(dX, dY, radius, strokePaint);
            }
        }

        // Offset of the marker along the row. Without snap it includes the scroll fraction:
        // currentPage 1 with pageOffset 0.5 at radius 10 gives 30 + 15 = 45, halfway between the
        // second and third centres.
        float cx = (snap ? snapPage : currentPage) * threeRadius;
        if (!snap) {
            cx += pageOffset * threeRadius;
        }
        float dX;
        float dY;
        if (orientation == LinearLayout.HORIZONTAL) {
            dX = longOffset + cx;
            dY = shortOffset;
        } else {
            dX = shortOffset;
            dY = longOffset + cx;
        }
        // Drawn last, at full radius, over the page circle beneath it.
        canvas.drawCircle(dX, dY, radius, fillPaint);
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Rebinding the same pager only redraws, without adding a duplicate listener.
        if (viewPager == view) {
            invalidate();
            return;
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        // Set directly so the marker moves without waiting for the pager's callbacks.
        currentPage = item;
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page on the left of the scroll and positionOffset the fraction toward
        // the next one; the view redraws on every call during a swipe.
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // In snap mode every selection moves the marker; otherwise only a selection made while the
        // scroll state is idle is taken here, since onPageScrolled tracks moving pages.
        if (snap || scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            snapPage = position;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A horizontal row takes its length from the width spec; a vertical row swaps the two.
        if (orientation == LinearLayout.HORIZONTAL) {
            setMeasuredDimension(measureLong(widthMeasureSpec), measureShort(heightMeasureSpec));
        } else {
            setMeasuredDimension(measureShort(widthMeasureSpec), measureLong(heightMeasureSpec));
        }
    }

    /**
     * Length along the row: all dots and the gaps between them, unless the spec is exact.
     */
    private int measureLong(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // An exact spec, a missing pager or a missing adapter uses the spec size as given.
        if (specMode == MeasureSpec.EXACTLY || viewPager == null || viewPager.getAdapter() == null) {
            result = specSize;
        } else {
            final int count = viewPager.getAdapter().getCount();
            // count circles of two radii, count - 1 gaps of one radius, the padding and 1 px for
            // rounding; 4 pages at radius 10 without padding gives 80 + 30 + 1 = 111.
            result = (int) (getPaddingLeft() + getPaddingRight() + (count * 2 * radius) + (count - 1) * radius + 1);
            // AT_MOST caps the result at the parent's limit, while UNSPECIFIED keeps it.
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * Thickness across the row: one dot plus padding, unless the spec is exact.
     */
    private int measureShort(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // One diameter plus top and bottom padding and 1 px; radius 10 without padding gives
            // 21.
            result = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }
}
