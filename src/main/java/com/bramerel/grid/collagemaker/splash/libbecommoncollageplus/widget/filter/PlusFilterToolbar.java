/*
 * Sub-toolbar that hosts an expandable filter picker and applies each chosen filter to every image
 * of the template view, then undoes the change when the bar closes. setTemplateView saves a copy
 * of the view's current filter. onFilterSelected applies each pick with setAllFilter, and canClose
 * applies the saved copy again.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.filter;

import android.content.Context;
import android.view.ViewGroup;

import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.PlusSubToolbarBase;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.view.PlusTemplateView;
import com.bramerel.grid.collagemaker.splash.libfilter.filterbar.PlusExpandableFilterView;
import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

public class PlusFilterToolbar extends PlusSubToolbarBase implements PlusExpandableFilterView.OnFilterSelectedListener {
    /**
     * Filter copied when the view is attached. canClose restores it whenever it exists, so picks
     * do not outlast the bar.
     */
    private FilterItem selectedFilter;
    private PlusExpandableFilterView filterView;

    public PlusFilterToolbar(Context context) {
        super(context);
    }

    @Override
    protected void fillContent(ViewGroup contentView) {
        filterView = new PlusExpandableFilterView(getContext());
        filterView.setOnExpandableFilterViewListener(this);
        contentView.addView(filterView);
    }

    @Override
    public void dismiss() {
        // Releases the picker before the base dismiss runs; only fillContent creates a new one.
        if (filterView != null) {
            filterView.release();
            filterView = null;
        }
        super.dismiss();
    }

    @Override
    public PlusSubToolbarBase setTemplateView(PlusTemplateView templateView) {
        super.setTemplateView(templateView);
        if (this.templateView != null) {
            this.selectedFilter = this.templateView.getCurrentFilterResCopy();
        }
        return this;
    }

    @Override
    public void onFilterSelected(ResourceItem2 res, int indexGroup, int indexChild, String category) {
        if (templateView != null) {
            // res must be a FilterItem, or the cast fails.
            templateView.setAllFilter((FilterItem) res);
        }
    }

    @Override
    protected String getTitle() {
        // Falls back to the superclass title when there is no Context.
        return getContext() == null ? super.getTitle() : getContext().getResources().getString(R.string.common_filter);
    }

    @Override
    protected boolean canClose() {
        if (templateView != null && selectedFilter != null) {
            templateView.setAllFilter(selectedFilter);
        }
        return super.canClose();
    }
}
