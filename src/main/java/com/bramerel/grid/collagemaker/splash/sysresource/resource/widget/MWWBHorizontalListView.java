/*
 * Shows an adapter's items as a single horizontal row that the user drags and flings, and turns a
 * tap that did not become a drag into an item click. setAdapter and data-set changes rebuild all
 * children through fillViews, which requests a layout. onLayout places the children end to end and
 * sets maxScrollX, the bound that clamp, touch scrolling, flings and scrollToOffset all respect.
 * onInterceptTouchEvent and onTouchEvent share downX, lastX, dragging and the velocity tracker,
 * and an OverScroller drives animated scrolls through computeScroll.
 */
package com.bramerel.grid.collagemaker.splash.sysresource.resource.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * A one-row list: the adapter's views are laid out left to right at their measured widths, the
 * row scrolls sideways by drag and fling, and a tap on an item is reported through the item click
 * listener.
 */
public class MWWBHorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private float downX;
    private float lastX;
    private boolean dragging;
    /**
     * Content width plus padding minus the view width, never below 0; set by onLayout, so it is 0
     * until the first layout.
     */
    private int maxScrollX;
    /**
     * Only stored by setSelection and read as a child index by getSelectedView; nothing here draws
     * it or scrolls to it.
     */
    private int selectedPosition = INVALID_POSITION;
    // offset asked for before the row was laid out; applied by the next layout
    private int pendingOffset = -1;
    /**
     * Becomes true at the first onLayout and is never reset; until then scrollToOffset defers its
     * offset.
     */
    private boolean laidOut;

    /**
     * Any change or invalidation of the adapter's data rebuilds every child.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public MWWBHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Stops any fling and drops the old children before jumping to offset 0, so the new data
        // starts at the beginning of the row.
        scroller.forceFinished(true);
        removeAllViewsInLayout();
        // View's two-argument scrollTo moves at once; the one-argument scrollTo of this class
        // would animate or defer.
        super.scrollTo(0, 0);
        fillViews();
    }

    /** Rebuilds the children from the adapter, handing each old view back for reuse. */
    private void fillViews() {
        // Old children are keyed by child index, so getView receives the view that was at the same
        // index as its convertView.
        SparseArray<View> old = new SparseArray<View>();
        for (int i = 0; i < getChildCount(); i++) {
            old.put(i, getChildAt(i));
        }
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View child = adapter.getView(i, old.get(i), this);
            // A null view is skipped, so later children then sit one index lower than their
            // adapter position, and clickAt and getSelectedView use that child index as the
            // position.
            if (child == null) {
                continue;
            }
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // addViewInLayout avoids a layout request per child; the single requestLayout below
            // covers them all.
            addViewInLayout(child, -1, lp, true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        if (selectedPosition >= 0 && selectedPosition < getChildCount()) {
            return getChildAt(selectedPosition);
        }
        return null;
    }

    @Override
    public void setSelection(int position) {
        selectedPosition = position;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // A negative width (WRAP_CONTENT or MATCH_PARENT) is measured unbounded, so each child
            // takes its natural width and the row can be wider than the view.
            int childWidthSpec = lp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childHeightSpec;
            // A fixed height is exact; under an unspecified parent the child is free; MATCH_PARENT
            // under an exact parent gets that full height; otherwise the child may use up to the
            // parent's height.
            if (lp.height >= 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT && heightMode == MeasureSpec.EXACTLY) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
            }
            child.measure(childWidthSpec, childHeightSpec);
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }
        // The width comes from the spec alone, never from the children.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height;
        // Unless the height is exact, the row wraps its tallest child plus vertical padding,
        // capped by an AT_MOST limit.
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = maxChildHeight + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are placed end to end from the left padding at their measured sizes; scrolling
        // changes the view's scroll offset, not the children's positions.
        int x = getPaddingLeft();
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w;
        }
        x += getPaddingRight();
        // For example, 10 px padding on each side and three 100 px children give x = 320; in a 200
        // px wide view maxScrollX is 120.
        maxScrollX = Math.max(0, x - (right - left));
        laidOut = true;
        // A deferred scrollToOffset is applied here, without animation, now that maxScrollX is
        // known.
        if (pendingOffset >= 0) {
            super.scrollTo(clamp(pendingOffset), 0);
            pendingOffset = -1;
        } else if (getScrollX() > maxScrollX) {
            super.scrollTo(maxScrollX, 0);
        }
    }

    /**
     * Limits an offset to 0..maxScrollX; with maxScrollX 120, -5 gives 0 and 300 gives 120.
     */
    private int clamp(int x) {
        return Math.max(0, Math.min(x, maxScrollX));
    }

    /** Scrolls so that content offset x (clamped to the row) sits at the left edge. */
    public void scrollToOffset(int x) {
        // Before the first layout, or while a layout is pending, maxScrollX may be stale, so the
        // offset is kept for onLayout; a later call overwrites an earlier one.
        if (!laidOut || isLayoutRequested()) {
            pendingOffset = Math.max(0, x);
            return;
        }
        scroller.forceFinished(true);
        int target = clamp(x);
        // Animates from the current offset by the difference over OverScroller's default duration;
        // computeScroll moves the view on each frame.
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0);
        postInvalidateOnAnimation();
    }

    public void scrollTo(int x) {
        scrollToOffset(x);
    }

    public void scrollToX(int x) {
        scrollToOffset(x);
    }

    @Override
    public void computeScroll() {
        // Runs during drawing; while the scroller is active, each frame applies its clamped
        // position and asks for another frame.
        if (scroller.computeScrollOffset()) {
            super.scrollTo(clamp(scroller.getCurrX()), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // A touch that lands during a fling or an animated scroll stops it and counts as a
                // drag at once, so it is never taken as a click.
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                trackVelocity(ev, true);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                // Moving more than the touch slop from the down point turns the gesture into a
                // drag; lastX restarts there so the slop distance itself is not scrolled.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                    if (getParent() != null) {
                        // Keeps ancestor views from taking the gesture once this row is dragging.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture away from the child that was touched.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                trackVelocity(ev, true);
                // Claims the gesture even when no child handled the down event, so the moves and
                // the up reach this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    // Moving the finger left scrolls the content further along: lastX 300 to 260
                    // gives dx 40, and the offset grows by 40, clamped to the row.
                    int dx = (int) (lastX - ev.getX());
                    lastX = ev.getX();
                    super.scrollTo(clamp(getScrollX() + dx), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                trackVelocity(ev, false);
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int vx = (int) velocityTracker.getXVelocity();
                    if (Math.abs(vx) > minFlingVelocity) {
                        // The velocity is negated because the offset grows as the finger moves
                        // left; the fling stays within 0..maxScrollX.
                        scroller.fling(getScrollX(), 0, -vx, 0, 0, maxScrollX, 0, 0);
                        postInvalidateOnAnimation();
                    }
                } else {
                    clickAt(ev.getX());
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                endTouch();
                return true;
            default:
                return true;
        }
    }

    private void clickAt(float x) {
        // Converts the touch to content coordinates: a tap at x 50 with offset 120 is content x
        // 170, inside the 110..210 span of child 1 in the padding example above.
        int contentX = (int) x + getScrollX();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (contentX >= child.getLeft() && contentX < child.getRight()) {
                // Without an adapter, the child index is used as the id.
                long id = adapter != null ? adapter.getItemId(i) : i;
                performItemClick(child, i, id);
                return;
            }
        }
    }

    /**
     * Creates the tracker on first use and clears it at each down, so movement from an earlier
     * gesture does not affect the fling speed.
     */
    private void trackVelocity(MotionEvent ev, boolean reset) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else if (reset) {
            velocityTracker.clear();
        }
        velocityTracker.addMovement(ev);
    }

    /**
     * Releases the tracker after each gesture; trackVelocity obtains a new one on the next touch.
     */
    private void endTouch() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
