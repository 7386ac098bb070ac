/*
 * Shared horizontal filter picker that applies the tapped filter to a template view. getInstance
 * creates it once, builds a FilterProvider and previews every filter on one sample image loaded
 * from assets. It also removes the bar from any earlier parent so the caller can add it again. A
 * tap highlights the item and applies the filter through setFilter, or through setAllFilter when
 * singleFilterMode is false. release frees the adapter and the sample bitmap and clears the shared
 * instance.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.libmainsquare.items.FilterProvider;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.view.PlusTemplateView;
import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

public class PlusFilterTemplateBar extends FrameLayout implements AdapterView.OnItemClickListener {
    protected FilterAdapter filterAdapter;
    protected FilterProvider filterSource;
    protected Bitmap sampleBitmap;
    private PlusTemplateView templateView;
    private MWWBHorizontalListView filterList;
    /**
     * Starts true and nothing here changes it.
     */
    private boolean singleFilterMode = true;
    /**
     * Keeps the bar, and the Context of the first getInstance call, until release.
     */
    private static PlusFilterTemplateBar instance;

    private PlusFilterTemplateBar(Context context) {
        super(context);
    }

    // shared instance, detached from its previous parent before reuse
    public static PlusFilterTemplateBar getInstance(Context context) {
        // Later calls ignore their context argument and get the existing bar.
        if (instance == null) {
            instance = new PlusFilterTemplateBar(context);
            instance.initViews();
        }
        if (instance.getParent() != null) {
            ((ViewGroup) instance.getParent()).removeView(instance);
        }
        return instance;
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.sl_common_collage_template_plus, this, true);
        filterList = (MWWBHorizontalListView) findViewById(R.id.hrzTemplate);
        loadFilters();
    }

    private void loadFilters() {
        filterSource = new FilterProvider(getContext());
        int filterCount = filterSource.getCount();
        sampleBitmap = BitmapLoader.loadFromAssets(getResources(), "sl_filter/mm.jpg");
        FilterItem[] filters = new FilterItem[filterCount];
        for (int i = 0; i < filterCount; i++) {
            filters[i] = (FilterItem) filterSource.getRes(i);
            // All items share one sample bitmap, and release recycles it.
            filters[i].setSRC(sampleBitmap);
        }
        if (filterAdapter != null) {
            filterAdapter.recycle();
        }
        filterAdapter = new FilterAdapter(getContext(), filters);
        filterList.setAdapter(filterAdapter);
        filterList.setOnItemClickListener(this);
    }

    public void setTemplateView(PlusTemplateView templateView) {
        this.templateView = templateView;
    }

    /**
     * Acts on the static instance rather than on this. Clearing it makes the next getInstance
     * build a fresh bar with new filters and a new sample image.
     */
    public void release() {
        if (instance != null) {
            instance.templateView = null;
            instance.filterList.setAdapter(null);
            if (instance.filterAdapter != null) {
                instance.filterAdapter.recycle();
                instance.filterAdapter = null;
            }
            if (instance.sampleBitmap != null && !instance.sampleBitmap.isRecycled()) {
                instance.sampleBitmap.recycle();
            }
            instance.sampleBitmap = null;
        }
        instance = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // filterSource is set in loadFilters during construction.
        if (filterSource == null) {
            return;
        }
        filterAdapter.setSelectedPosition(position);
        // The array was built in provider order, so the list position is also the provider index.
        FilterItem item = (FilterItem) filterSource.getRes(position);
        if (templateView != null) {
            if (singleFilterMode) {
                templateView.setFilter(item);
            } else {
                templateView.setAllFilter(item);
            }
        }
    }
}
