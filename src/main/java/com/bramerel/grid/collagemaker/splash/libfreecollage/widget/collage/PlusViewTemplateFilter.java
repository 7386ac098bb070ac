/*
 * Lists the filters from a FilterProvider in a horizontal strip and passes the tapped filter's
 * resource item to a listener. The list is filled once, from the constructor. release drops the
 * provider and the list and recycles the adapter's bitmaps.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.libfreecollage.res.FilterProvider;
import com.bramerel.grid.collagemaker.splash.photocollage.libfreecollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

import org.teldaria.lib.filter.gpu.GPUFilterType;

public class PlusViewTemplateFilter extends FrameLayout implements AdapterView.OnItemClickListener {


    /**
     * Created by this view in initList rather than supplied from outside. It is the lookup source
     * for both the list and onItemClick.
     */
    private FilterProvider filterManager;

    private OnFilterSelectedListener listener;
    private MWWBHorizontalListView filterList;
    private GPUFilterType selectedFilter = null;
    ResourceSelectAdapter adapter;

    public PlusViewTemplateFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sl_view_template_filter_plus, this, true);
        filterList = (MWWBHorizontalListView) findViewById(R.id.hrzList);
        initList();
    }

    public void setOnTemplateFilterSeletorListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    private void initList() {
        if (filterManager == null)
            filterManager = new FilterProvider(getContext());
        // Copies every provider entry in index order, so list positions and provider indexes line
        // up.
        int numFilters = filterManager.getCount();
        ResourceItem2[] items = new ResourceItem2[numFilters];
        for (int i = 0; i < numFilters; i++) {
            items[i] = filterManager.getRes(i);
        }
        // Skipped on the constructor's call, where no adapter exists yet.
        if (adapter != null){
            adapter.recycleBitmaps();
        }
        adapter = null;
        filterList.setVisibility(VISIBLE);
        adapter = new ResourceSelectAdapter(getContext(), items);
        filterList.setAdapter(adapter);
        filterList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks the item up again by position rather than reading it from the adapter. After
        // release has cleared filterManager, the listener receives null.
        ResourceItem2 value = null;
        if (filterManager != null) {
            value = filterManager.getRes(position);
        }
        if (listener != null) {
            listener.onFilterSelected(value);
        }
    }


    public interface OnFilterSelectedListener {
        public void onFilterSelected(ResourceItem2 newFilter);
    }

    /**
     * Detaches the adapter before recycling its bitmaps, so the list is not left holding an
     * adapter whose bitmaps are recycled.
     */
    public void release() {
        if (filterManager != null) {
            filterManager = null;
        }

        if (filterList != null) {
            filterList.setAdapter(null);
            filterList = null;
        }

        if (adapter != null) {
            adapter.recycleBitmaps();
        }
        adapter = null;

    }
}
