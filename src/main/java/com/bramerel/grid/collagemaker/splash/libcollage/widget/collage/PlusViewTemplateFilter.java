/*
 * Filter picker: the constructor inflates sl_collage_view_template_filter_plus, builds a
 * FilterProvider and fills the horizontal list hrzList with all its items, and a tap passes the
 * item at that position to a FilterSelectorListener. reset releases the provider, the list and the
 * adapter, recycling the adapter's bitmaps.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.libmainsquare.items.FilterProvider;
import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

import org.teldaria.lib.filter.gpu.GPUFilterType;

public class PlusViewTemplateFilter extends FrameLayout implements AdapterView.OnItemClickListener{
    // ============================================================================================
    // Public :
    // ============================================================================================

    /**
     * This is the interface that listen to the filter change
     * @function onFilterSelected this method would be called after the filter
     * callback below would be called after the filter was selected by the user
     */
    public interface FilterSelectorListener{
        void onFilterSelected(ResourceItem2 filterItem);
    }

    /**
     * set the FilterSelectorListener
     */
    public void setOnTemplateFilterSeletorListener(FilterSelectorListener listener){
        this.selectorListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position maps to the provider index because the adapter array was filled as bgs[i] =
        // getResource(i); with no provider the listener gets null. The adapter's selected position
        // is not updated here, unlike in the frame and image pickers.
        ResourceItem2 item = null;

        if(filterManager != null){
            item = filterManager.getResource(position);
        }

        if(selectorListener != null){
            selectorListener.onFilterSelected(item);
        }
    }

    // ============================================================================================
    // Private :
    // ============================================================================================
    /**
     * filter resource manager
     */
    private FilterProvider filterManager;

    /**
     * listener callback
     */
    private FilterSelectorListener selectorListener;

    private GPUFilterType selectedFilterType = null;



    /**
     * filter list
     */
    private MWWBHorizontalListView filterList;

    /**
     * Filter list adapter
     */
    ResourceSelectAdapter adapter;

    private void initList() {

        // A FilterProvider is created for this view only when none is held; its count sets the
        // length of the array handed to the adapter.
        if(filterManager == null){
            filterManager = new FilterProvider(getContext());
        }

        int count = filterManager.getCount();
        ResourceItem2 [] bgs=new ResourceItem2[count];
        for(int i =0;i<count;i++){
            bgs[i]=filterManager.getResource(i);
        }

        // The previous adapter's bitmaps are recycled before it is dropped; no setImageSize call
        // follows, so the new adapter keeps whatever image size it starts with.
        if(adapter!=null){
            adapter.recycleBitmaps();
        }
        adapter=null;

        filterList.setVisibility(VISIBLE);
        adapter = new ResourceSelectAdapter(getContext(), bgs);
        filterList.setAdapter(adapter);
        this.filterList.setOnItemClickListener(this);
    }

    // ============================================================================================
    // Init
    // ============================================================================================
    /**
     * Releases the manager, the list and the adapter of this view
     */
    public void reset(){
        // The list is detached from the adapter before the bitmaps are recycled, so it no longer
        // draws from them; the provider is only set to null.
        if(filterManager != null){
            filterManager = null;
        }
        if(filterList != null){
            filterList.setAdapter(null);
            this.filterList = null;
        }

        if(adapter!=null){
            adapter.recycleBitmaps();
        }
        adapter=null;
    }

    /**
     * constructor
     */
    public PlusViewTemplateFilter(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sl_collage_view_template_filter_plus, this, true);

        filterList = (MWWBHorizontalListView) findViewById(R.id.hrzList);
        // The list is filled during construction; the listener is read at tap time, so it may be
        // set afterward.
        this.initList();
    }
}
