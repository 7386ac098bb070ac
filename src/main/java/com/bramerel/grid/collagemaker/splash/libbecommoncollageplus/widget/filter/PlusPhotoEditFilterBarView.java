/*
 * Standalone filter bar that places an expandable filter picker inside its layout and applies each
 * pick to the template view with setFilter. The caller adds it with attachTo and supplies the view
 * with setTemplateView. The back button in the layout calls release, which removes the picker and
 * empties the parent the bar was attached to.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.view.PlusTemplateView;
import com.bramerel.grid.collagemaker.splash.libfilter.filterbar.PlusExpandableFilterView;
import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

public class PlusPhotoEditFilterBarView extends LinearLayout implements PlusExpandableFilterView.OnFilterSelectedListener {
    private ViewGroup parentView;
    private PlusTemplateView templateView;
    private PlusExpandableFilterView filterView;
    private LinearLayout filterContainer;

    public PlusPhotoEditFilterBarView(Context context) {
        this(context, null);
    }

    public PlusPhotoEditFilterBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Runs from the constructor, so the picker exists before attachTo or setTemplateView is
     * called.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.sl_collage_view_single_filter_bar_plus, this, true);
        filterContainer = ((LinearLayout) findViewById(R.id.layout));
        filterView = new PlusExpandableFilterView(getContext());
        filterView.setOnExpandableFilterViewListener(this);
        // The picker fills the container both ways and is centred vertically.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        filterContainer.addView(filterView, lp);
        // The back button is the only place in this class that calls release.
        findViewById(R.id.ly_background_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                release();
            }
        });
    }

    public PlusPhotoEditFilterBarView setTemplateView(PlusTemplateView templateView) {
        this.templateView = templateView;
        return this;
    }

    /**
     * Emptying parentView removes this bar along with every other child of that parent. The picker
     * is not built again, so afterwards the bar has none.
     */
    public void release() {
        if (filterContainer != null) {
            filterContainer.removeAllViews();
        }
        if (filterView != null) {
            filterView.release();
            filterView = null;
        }
        if (parentView != null) {
            parentView.removeAllViews();
            parentView = null;
        }
    }

    /**
     * Keeps the parent so release can empty it later; parentView must not be null.
     */
    public PlusPhotoEditFilterBarView attachTo(ViewGroup parentView) {
        this.parentView = parentView;
        this.parentView.addView(this);
        return this;
    }

    @Override
    public void onFilterSelected(ResourceItem2 res, int indexGroup, int indexChild, String category) {
        if (templateView != null) {
            // Uses setFilter and keeps no earlier filter to restore, unlike PlusFilterToolbar.
            templateView.setFilter((FilterItem) res);
        }
    }
}
