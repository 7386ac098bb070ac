/*
 * Frame picker: the constructor inflates sl_collage_view_template_frame_plus and fills frameList
 * from a BorderResourceList in BASIC mode. A tap marks that position on the adapter and passes the
 * matching ResourceItem2 to a FrameSelectorListener. reset releases the resource list, the list
 * view and the adapter.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.libcollage.frame.border.BorderResourceList;
import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

public class PlusViewTemplateFrame extends FrameLayout implements AdapterView.OnItemClickListener {
    // ============================================================================================
    // Public :
    // ============================================================================================

    public interface FrameSelectorListener {
        void onFrameSelected(ResourceItem2 frameItem);
    }

    public void setOnTemplateFrameSeletorListener(FrameSelectorListener listener) {
        this.selectorListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The adapter is used without a check, relying on the constructor's initList; the selected
        // position is updated before, and whether or not, a listener runs.
        this.adapter.setSelectedPosition(position);

        ResourceItem2 item = null;
        // The position indexes frameManager in the same order initList copied items into the
        // adapter; a null manager yields a null item.
        if (frameManager != null) {
            item = frameManager.getResource(position);
        }

        if (this.selectorListener != null) {
            this.selectorListener.onFrameSelected(item);
        }
    }

    // ============================================================================================
    // Private :
    // ============================================================================================
    private FrameSelectorListener selectorListener;
    private BorderResourceList frameManager;
    private MWWBHorizontalListView frameList;

    /**
     * Frame list adapter
     */
    ResourceSelectAdapter adapter;

    private void initList() {

        if (frameManager == null) {
            // Created only when none is held, always with BorderMode.BASIC.
            frameManager = new BorderResourceList(getContext(), BorderResourceList.BorderMode.BASIC);
        }

        int count = frameManager.getCount();
        ResourceItem2[] bgs = new ResourceItem2[count];
        for (int i = 0; i < count; i++) {
            bgs[i] = frameManager.getResource(i);
        }

        // The old adapter's bitmaps are recycled before replacement, and the new adapter gets
        // setItemSize(65, 55, 55) before it is attached to frameList.
        if (adapter != null) {
            adapter.recycleBitmaps();
        }
        adapter = null;

        adapter = new ResourceSelectAdapter(getContext(), bgs);
        adapter.setItemSize(65, 55, 55);
        frameList.setAdapter(adapter);
        frameList.setOnItemClickListener(this);
    }

    // ============================================================================================
    // Init
    // ============================================================================================
    public void reset() {
        // Detaches the adapter from frameList before recycling its bitmaps; afterward the manager,
        // list and adapter fields are all null.
        if (frameManager != null) {
            frameManager = null;
        }
        if (frameList != null) {
            frameList.setAdapter(null);
            frameList = null;
        }

        if (adapter != null) {
            adapter.recycleBitmaps();
        }
        adapter = null;
    }


    public PlusViewTemplateFrame(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sl_collage_view_template_frame_plus, this, true);

        this.frameList = (MWWBHorizontalListView) findViewById(R.id.frameList);
        // The list is filled during construction, while the listener is read at tap time and may
        // be set later.
        this.initList();
    }

}
