/*
 * Shows a horizontal list of collage layouts in a sub-toolbar, applies the tapped layout to the
 * attached template view, and puts the earlier layout back when the bar closes. fillContent
 * inflates the bar and finds the list, then setTemplateSource builds the adapter from the
 * provider. setTemplateView takes a snapshot of the current layout index and a copy of the layout.
 * Each tap stores its index in the shared CollageSettings and re-applies frame widths, shadow and
 * corner radius from there, and canClose applies the snapshot in the same way. setTemplateSource
 * needs templateList, which fillContent sets.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.CollageSettings;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.PlusSubToolbarBase;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.background.CollageTemplateAdapter;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.view.PlusTemplateView;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template.CollageItemProvider;
import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;

public class PlusTemplateViewBar extends PlusSubToolbarBase implements AdapterView.OnItemClickListener {

    /**
     * Layout index read from CollageSettings when the template view is attached; canClose writes
     * it back.
     */
    private int selectedIndex;
    /**
     * Copy of the template view's layout taken when the view is attached, so that canClose can
     * undo any taps.
     */
    private CollageTemplate composeInfo;
    private CollageItemProvider templateSource;
    public CollageTemplateAdapter templateAdapter;
    private MWWBHorizontalListView templateList;

    public PlusTemplateViewBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void fillContent(final ViewGroup contentView) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's XML layout attributes are not applied; addView
        // gives the view the container's default params.
        View view = inflater.inflate(R.layout.sl_common_collage_template_plus, null, false);
        contentView.addView(view);

        RelativeLayout rlMain = (RelativeLayout) view.findViewById(R.id.function_area);
        rlMain.setBackgroundColor(getResources().getColor(R.color.white));
        RelativeLayout.LayoutParams RParams = (RelativeLayout.LayoutParams) rlMain.getLayoutParams();
        // Changes the existing params object in place instead of calling setLayoutParams.
        RParams.height = (int) getContext().getResources().getDimension(R.dimen.collage_common_bar_height);

        templateList = (MWWBHorizontalListView) findViewById(R.id.hrzTemplate);
    }

    /**
     * A null provider is ignored and the current list stays. Any other provider rebuilds the
     * adapter on every call. Returns this for chaining.
     */
    public PlusTemplateViewBar setTemplateSource(CollageItemProvider provider) {
        if (provider != null) {
            this.templateSource = provider;
            initViews();
        }
        return this;
    }

    @Override
    public PlusSubToolbarBase setTemplateView(PlusTemplateView templateView) {
        super.setTemplateView(templateView);
        // Reads the field after the superclass call, not the argument.
        if (this.templateView != null) {
            // remember the current state so it can be restored when the bar is closed
            this.selectedIndex = CollageSettings.getTemplateIndex();
            this.composeInfo = this.templateView.getmComposeInfoCopy();
            // The adapter exists only after setTemplateSource. If that call comes later, the new
            // adapter is not given these bitmaps.
            if (templateAdapter != null) {
                templateAdapter.setBitmaps(this.templateView.getBitmaps());
            }
        }
        return this;
    }

    private void initViews() {
        // Copies the resources in provider order, so list position i is provider index i, which
        // onItemClick relies on.
        final int count = templateSource.getCount();
        ResourceItem2[] items = new ResourceItem2[count];
        for (int i = 0; i < count; i++) {
            items[i] = templateSource.getRes(i);
        }

        // Releases the previous adapter before a new one replaces it when setTemplateSource is
        // called again.
        if (templateAdapter != null) {
            templateAdapter.release();
        }
        templateAdapter = null;
        templateAdapter = new CollageTemplateAdapter(getContext(), items);
        // Highlights the layout that is already stored in CollageSettings.
        templateAdapter.setSelectedPosition(CollageSettings.getTemplateIndex());
        templateList.setAdapter(templateAdapter);
        templateList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is used directly as the template index. Each tap resets rotation to 0
        // and takes frame widths, shadow and radius from CollageSettings, so the new layout keeps
        // the current frame style.
        templateAdapter.setSelectedPosition(position);
        CollageTemplate ci = templateSource.findItem(position);
        CollageSettings.setTemplateIndex(position);
        templateView.setComposeInfo(ci, CollageSettings.getOuterFrameWidth(), CollageSettings.getInnerFrameWidth());
        templateView.setRotationDegree(0);
        templateView.setShadow(CollageSettings.isShadowEnabled());
        templateView.setRadius(CollageSettings.getCornerRadius());
    }

    @Override
    public void reset() {
        // Detaches the adapter from the list before releasing it. After reset templateList is
        // null, so initViews can only run again once fillContent has set it.
        if (templateSource != null) {
            templateSource = null;
        }
        if (templateList != null) {
            templateList.setAdapter(null);
            templateList = null;
        }
        if (templateAdapter != null) {
            templateAdapter.release();
        }
        templateAdapter = null;
        super.reset();
    }

    @Override
    protected String getTitle() {
        // Falls back to the superclass title when there is no Context.
        return getContext() == null ? super.getTitle() : getContext().getResources().getString(R.string.common_template1);
    }

    @Override
    protected boolean canClose() {
        // Whenever both the view and the snapshot exist, closing undoes every tap: it restores the
        // saved index and layout, with rotation reset and the current frame settings.
        if (templateView != null && composeInfo != null) {
            CollageSettings.setTemplateIndex(selectedIndex);
            templateView.setComposeInfo(composeInfo, CollageSettings.getOuterFrameWidth(), CollageSettings.getInnerFrameWidth());
            templateView.setRotationDegree(0);
            templateView.setShadow(CollageSettings.isShadowEnabled());
            templateView.setRadius(CollageSettings.getCornerRadius());
        }
        return super.canClose();
    }
}
