/*
 * Square grid cell that shows a thumbnail from the shared BitmapLoader, with an overlay holding a
 * selection count and a remove button. selectCount is the cell's own copy of the count:
 * setSelectBgVisible overwrites it, increaseCount raises it up to 9, and the remove button lowers
 * it by one and then notifies the OnRemoveListener. bindItem loads asynchronously; when a grid is
 * set, the callback locates its target ImageView by tag instead of writing into this cell, since
 * the cell may have been rebound to another item by then.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity.theme.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.loader.BitmapLoadCallback;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.loader.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.BMImageMediaItem;

public class PhotoItemView extends FrameLayout {

    private BMImageMediaItem item;
    private ImageView imageView;
    private Bitmap bitmap;
    private FrameLayout overviewLayout;
    private ImageView removeButton;
    private TextView countText;
    private OnRemoveListener removeListener;
    /**
     * When set, the load callback finds the target ImageView in this grid by its path tag.
     */
    private GridView gridView = null;

    public PhotoItemView(Context context) {
        super(context);
        initViews();
    }

    public void setOnPhotoGradviewItemListener(OnRemoveListener l) {
        this.removeListener = l;
    }

    public void setGridView(GridView ga) {
        this.gridView = ga;
    }

    private void initViews() {
        // Inflates the layout with this FrameLayout as its parent; the lookups below depend on
        // those ids being present in that layout.
        ViewGroup view = (ViewGroup) View.inflate(getContext(),
                R.layout.sl_pc_collage_view_photo_item_plus, this);
        imageView = (ImageView) findViewById(R.id.imgView);
        overviewLayout = (FrameLayout) findViewById(R.id.fl_photo_overview);
        removeButton = (ImageView) findViewById(R.id.iv_photo_remove);
        countText = (TextView) findViewById(R.id.tv_photoitem_text);

        removeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ignored at zero, so the listener is never fired for an unselected cell. Example:
                // a count of 2 becomes 1, shows 1 and fires onRemove once.
                if (selectCount > 0) {
                    selectCount--;
                    if (selectCount == 0) {
                        setSelectBgVisible(0);
                    } else {
                        setSelectBgVisible(selectCount);
                    }
                    if (removeListener != null) {
                        removeListener.onRemove();
                    }
                }

            }
        });
    }

    /**
     * A count of zero or less hides the overlay with INVISIBLE, so it still takes up its space,
     * and leaves the old text in place.
     */
    public void setSelectBgVisible(int freq) {
        this.selectCount = freq;
        if (freq > 0) {
            overviewLayout.setVisibility(View.VISIBLE);
            countText.setText("" + freq);
        } else {
            overviewLayout.setVisibility(View.INVISIBLE);
        }

    }

    int selectCount = 0;

    /**
     * Capped at 9: a count of 8 becomes 9, and later calls leave it at 9 with no change.
     */
    public void increaseCount() {
        final int maxCount = 9;
        if (selectCount == maxCount) {
            return;
        }
        selectCount++;
        if (selectCount > 0) {
            overviewLayout.setVisibility(View.VISIBLE);
            countText.setText("" + selectCount);
        }
    }

    public void clearCount() {
        setSelectBgVisible(0);
    }

    /**
     * The image view is cleared first so it never draws a recycled bitmap.
     */
    public void recycleBitmap() {
        this.imageView.setImageBitmap(null);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }

    public void stopLoading() {
        // Cancels every pending load of the shared loader, not only this cell's.
        BitmapLoader.getInstance().cancelAll();
    }

    public void bindItem(final BMImageMediaItem item, int width, int height) {
        if (item != null) {
            // A null item leaves the cell unchanged; otherwise the old bitmap is released before
            // the new load.
            recycleBitmap();
            this.item = item;
            Bitmap b = BitmapLoader.getInstance().loadBitmap(getContext(), item, width, height, new BitmapLoadCallback() {
                @Override
                public void onBitmapLoaded(final Bitmap bmp, final String path) {
                    if (gridView != null) {
                        ImageView iv = null;
                        iv = (ImageView) gridView.findViewWithTag("GridViewImageView" + path);
                        if (bmp != null && !bmp.isRecycled() && iv != null) {
                            iv.setImageBitmap(bmp);
                        }
                    } else {
                        imageView.setImageBitmap(bmp);
                    }
                }
            });


            // A bitmap returned at once is shown here; otherwise the callback delivers it later.
            if (b != null && !b.isRecycled()) {
                imageView.setImageBitmap(b);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the width from the spec and reuses it as an exact height spec, so the cell is
        // always square: a width of 350 yields 350x350 whatever height the grid offers.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        // (标准高+init高)全部以标准宽为准
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = getMeasuredHeight();

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
                MeasureSpec.EXACTLY);
        heightMeasureSpec = widthMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Called after the count has already been lowered by one.
     */
    public interface OnRemoveListener {
        public void onRemove();
    }


    /**
     * When false, the button stops responding to taps, so the count cannot be lowered from this
     * cell.
     */
    public void setIsCanRemover(boolean isCanRemover) {
        removeButton.setClickable(isCanRemover);
    }
}
