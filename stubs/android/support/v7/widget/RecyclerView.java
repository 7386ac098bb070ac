// Replacement for the support library's v7 RecyclerView: the support/androidx libraries are not
// served by Maven Central in a usable form. A scrolling ViewGroup that, at its next measure after
// setAdapter or any notify*, creates (per view type) and binds one ViewHolder for every adapter
// position, keeping holders whose type still matches. Items are laid out in a line (horizontal or
// vertical LinearLayoutManager) or in rows of span cells (GridLayoutManager), with the item
// decorations' offsets and the items' margins; drag scrolls along the line. No recycling.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    private final ArrayList<ItemDecoration> mDecorations = new ArrayList<>();
    private final State mState = new State();
    private boolean mDataChanged;
    private boolean mInSync;
    private int mPendingScrollPosition = -1;
    private int mContentSize;
    private final int mTouchSlop;
    private float mDownTouch;
    private float mLastTouch;
    private boolean mDragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerViews.remove(this);
        }
        removeAllViews();
        mHolders.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerViews.add(this);
        }
        markDataChanged();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        markDataChanged();
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        requestLayout();
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == child) {
                return holder.mPosition;
            }
        }
        return -1;
    }

    public void scrollToPosition(int position) {
        mPendingScrollPosition = position;
        if (!mDataChanged && !isLayoutRequested()) {
            applyScroll();
        } else {
            requestLayout();
        }
    }

    /**
     * This stub jumps straight to the item without animation, unlike RecyclerView, which scrolls
     * smoothly.
     */
    public void smoothScrollToPosition(int position) {
        scrollToPosition(position);
    }

    void markDataChanged() {
        // This stub silently drops notifications made while holders are being synced, such as from
        // inside onCreateViewHolder or onBindViewHolder. RecyclerView throws IllegalStateException
        // for them.
        if (mInSync) {
            return;
        }
        mDataChanged = true;
        requestLayout();
        invalidate();
    }

    private boolean vertical() {
        return !(mLayout instanceof LinearLayoutManager)
                || ((LinearLayoutManager) mLayout).mOrientation != LinearLayoutManager.HORIZONTAL;
    }

    /**
     * Unlike RecyclerView, this stub creates and binds a holder for every adapter position, not
     * only the visible ones, and rebinds all of them after any change, so each item costs a view
     * for as long as it is in the adapter.
     */
    private void syncHolders() {
        mDataChanged = false;
        mInSync = true;
        try {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            for (int pos = 0; pos < count; pos++) {
                int type = mAdapter.getItemViewType(pos);
                ViewHolder holder = pos < mHolders.size() ? mHolders.get(pos) : null;
                if (holder == null || holder.mItemViewType != type) {
                    if (holder != null) {
                        holder.mPosition = -1;
                        removeViewInLayout(holder.itemView);
                    }
                    holder = mAdapter.onCreateViewHolder(this, type);
                    holder.mItemViewType = type;
                    if (pos < mHolders.size()) {
                        mHolders.set(pos, holder);
                    } else {
                        mHolders.add(holder);
                    }
                    LayoutParams lp = holder.itemView.getLayoutParams();
                    addViewInLayout(holder.itemView, pos, lp != null ? lp : generateDefaultLayoutParams(), true);
                }
                holder.mPosition = pos;
                mAdapter.onBindViewHolder(holder, pos);
            }
            while (mHolders.size() > count) {
                ViewHolder holder = mHolders.remove(mHolders.size() - 1);
                holder.mPosition = -1;
                removeViewInLayout(holder.itemView);
            }
        } finally {
            mInSync = false;
        }
    }

    /** As LayoutManager.getChildMeasureSpec of the original. */
    private static int childSpec(int parentSize, int parentMode, int padding, int childDimension, boolean canScroll) {
        int size = Math.max(0, parentSize - padding);
        if (childDimension >= 0) {
            return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
        }
        if (childDimension == LayoutParams.MATCH_PARENT) {
            if (canScroll && parentMode == MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            return MeasureSpec.makeMeasureSpec(size, parentMode);
        }
        if (canScroll || parentMode == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
    }

    private static int resolve(int mode, int size, int content) {
        if (mode == MeasureSpec.EXACTLY) {
            return size;
        }
        return mode == MeasureSpec.AT_MOST ? Math.min(size, content) : content;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        if (mDataChanged) {
            syncHolders();
        }
        boolean vertical = vertical();
        int spans = mLayout instanceof GridLayoutManager ? ((GridLayoutManager) mLayout).mSpanCount : 1;
        GridLayoutManager.SpanSizeLookup lookup = mLayout instanceof GridLayoutManager
                ? ((GridLayoutManager) mLayout).mSpanSizeLookup : null;
        int crossMode = MeasureSpec.getMode(vertical ? widthSpec : heightSpec);
        int mainMode = MeasureSpec.getMode(vertical ? heightSpec : widthSpec);
        int crossAvail = Math.max(0, MeasureSpec.getSize(vertical ? widthSpec : heightSpec)
                - (vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom()));
        int mainAvail = Math.max(0, MeasureSpec.getSize(vertical ? heightSpec : widthSpec)
                - (vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight()));
        int cursor = 0, rowExtent = 0, spanIndex = 0, maxCross = 0;
        Rect insets = new Rect();
        Rect one = new Rect();
        for (ViewHolder holder : mHolders) {
            View child = holder.itemView;
            insets.setEmpty();
            for (ItemDecoration decor : mDecorations) {
                one.setEmpty();
                decor.getItemOffsets(one, child, this, mState);
                insets.left += one.left;
                insets.top += one.top;
                insets.right += one.right;
                insets.bottom += one.bottom;
            }
            LayoutParams lp = child.getLayoutParams();
            MarginLayoutParams mlp = lp instanceof MarginLayoutParams ? (MarginLayoutParams) lp : new MarginLayoutParams(lp);
            int left = insets.left + mlp.leftMargin, top = insets.top + mlp.topMargin;
            int horiz = left + insets.right + mlp.rightMargin, vert = top + insets.bottom + mlp.bottomMargin;
            int spanSize = spans == 1 ? 1 : Math.max(1, Math.min(spans, lookup == null ? 1 : lookup.getSpanSize(holder.mPosition)));
            if (spanIndex + spanSize > spans) {
                cursor += rowExtent;
                rowExtent = 0;
                spanIndex = 0;
            }
            int cellStart = crossAvail * spanIndex / spans;
            int cellSize = crossAvail * (spanIndex + spanSize) / spans - cellStart;
            int cellMode = spans == 1 ? crossMode : MeasureSpec.EXACTLY;
            if (vertical) {
                child.measure(childSpec(cellSize, cellMode, horiz, lp.width, false),
                        childSpec(mainAvail, mainMode, vert, lp.height, true));
                holder.mBounds.set(cellStart + left, cursor + top, cellStart + left + child.getMeasuredWidth(),
                        cursor + top + child.getMeasuredHeight());
                rowExtent = Math.max(rowExtent, child.getMeasuredHeight() + vert);
                maxCross = Math.max(maxCross, cellStart + child.getMeasuredWidth() + horiz);
            } else {
                child.measure(childSpec(mainAvail, mainMode, horiz, lp.width, true),
                        childSpec(cellSize, cellMode, vert, lp.height, false));
                holder.mBounds.set(cursor + left, cellStart + top, cursor + left + child.getMeasuredWidth(),
                        cellStart + top + child.getMeasuredHeight());
                rowExtent = Math.max(rowExtent, child.getMeasuredWidth() + horiz);
                maxCross = Math.max(maxCross, cellStart + child.getMeasuredHeight() + vert);
            }
            spanIndex += spanSize;
            if (spans == 1) {
                cursor += rowExtent;
                rowExtent = 0;
                spanIndex = 0;
            }
        }
        mContentSize = cursor + rowExtent;
        int padH = getPaddingLeft() + getPaddingRight(), padV = getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(
                resolve(MeasureSpec.getMode(widthSpec), MeasureSpec.getSize(widthSpec), (vertical ? maxCross : mContentSize) + padH),
                resolve(MeasureSpec.getMode(heightSpec), MeasureSpec.getSize(heightSpec), (vertical ? mContentSize : maxCross) + padV));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (ViewHolder holder : mHolders) {
            Rect bounds = holder.mBounds;
            holder.itemView.layout(getPaddingLeft() + bounds.left, getPaddingTop() + bounds.top,
                    getPaddingLeft() + bounds.right, getPaddingTop() + bounds.bottom);
        }
        applyScroll();
    }

    private int maxScroll() {
        int viewport = vertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, mContentSize - viewport);
    }

    private void scrollToOffset(int offset) {
        offset = Math.max(0, Math.min(maxScroll(), offset));
        if (vertical()) {
            scrollTo(0, offset);
        } else {
            scrollTo(offset, 0);
        }
    }

    private void applyScroll() {
        int offset = vertical() ? getScrollY() : getScrollX();
        if (mPendingScrollPosition >= 0 && mPendingScrollPosition < mHolders.size()) {
            Rect bounds = mHolders.get(mPendingScrollPosition).mBounds;
            offset = vertical() ? bounds.top : bounds.left;
        }
        mPendingScrollPosition = -1;
        scrollToOffset(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float pos = vertical() ? e.getY() : e.getX();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownTouch = mLastTouch = pos;
            mDragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging
                && Math.abs(pos - mDownTouch) > mTouchSlop && maxScroll() > 0) {
            mDragging = true;
            mLastTouch = pos;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float pos = vertical() ? e.getY() : e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownTouch = mLastTouch = pos;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(pos - mDownTouch) > mTouchSlop && maxScroll() > 0) {
                    mDragging = true;
                    mLastTouch = pos;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging) {
                    scrollToOffset((vertical() ? getScrollY() : getScrollX()) + (int) (mLastTouch - pos));
                    mLastTouch = pos;
                }
                break;
            default:
                // In this stub, release or cancel only ends the drag; RecyclerView would go on to
                // fling with the release velocity.
                mDragging = false;
                break;
        }
        return true;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> mRecyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        private void changed() {
            // Every notify* method, whatever range it names, marks the whole data set changed;
            // this stub runs no item animations, unlike RecyclerView.
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) {
                rv.markDataChanged();
            }
        }

        public final void notifyDataSetChanged() {
            changed();
        }

        public final void notifyItemChanged(int position) {
            changed();
        }

        public final void notifyItemRemoved(int position) {
            changed();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            changed();
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            changed();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = -1;
        int mItemViewType;
        final Rect mBounds = new Rect();

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /**
         * In this stub, both positions are the ones set at the last sync, so after a notify and
         * before the next measure they can be stale. RecyclerView's getAdapterPosition takes
         * pending updates into account.
         */
        public final int getAdapterPosition() {
            return mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public void scrollToPosition(int position) {
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(position);
            }
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
    }
}
