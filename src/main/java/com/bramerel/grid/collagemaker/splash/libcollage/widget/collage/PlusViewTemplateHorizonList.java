/*
 * Template picker whose list stays empty until setManager supplies a CollageItemSource. The
 * adapter is then built from all of its items, and a tap marks that position and passes the
 * template's icon bitmap and the template itself to a TemplateChangedListener. release drops the
 * source and list and recycles the adapter's bitmaps.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.libcollage.template.CollageItemSource;
import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

public class PlusViewTemplateHorizonList extends FrameLayout implements AdapterView.OnItemClickListener {

    public interface TemplateChangedListener{
        void onTemplateChanged(Bitmap iconBitmap, ResourceItem2 item);
    }

    public void setOnTemplateChangedListener(TemplateChangedListener l){
        this.listener = l;
    }

    public void setManager(CollageItemSource tm){
        // A null source is ignored, keeping any earlier source and adapter; a non-null one
        // rebuilds the adapter, recycling the old adapter's bitmaps first.
        if(tm == null){
            return;
        }

        this.templateManager = tm;
        this.initAdapter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The adapter is used without a check, so taps rely on setManager having built it; the
        // position matches the source because initAdapter filled its array from getItem(i) in
        // order.
        adapter.setSelectedPosition(position);


        CollageTemplate t = this.templateManager.getItem(position);
        if(listener != null){
            listener.onTemplateChanged(t.getIconBitmap(), t);
        }
    }

    public void release() {
        if (templateManager != null) {
            templateManager = null;
        }
        if (templateList != null) {
            templateList.setAdapter(null);
            templateList = null;
        }

        if (adapter != null) {
            adapter.recycleBitmaps();
        }
        adapter = null;
    }

    private CollageItemSource templateManager;
    String tag = "CollageTemplateBarView";
    private MWWBHorizontalListView templateList;
    /**
     * Public, so callers may assign it directly as well as through setOnTemplateChangedListener;
     * while null, taps only update the selected position.
     */
    public TemplateChangedListener listener;

    ResourceSelectAdapter adapter;

    private void initAdapter() {
        int count = templateManager.getCount();
        ResourceItem2[] items = new ResourceItem2[count];
        for (int i = 0; i < count; i++) {
            items[i] = templateManager.getItem(i);
        }

        if (adapter != null) {
            adapter.recycleBitmaps();
        }
        adapter = null;

        adapter = new ResourceSelectAdapter(getContext(), items);
        // Item size 60, 55, 55 is set before the adapter is attached to templateList.
        adapter.setItemSize(60, 55, 55);
        templateList.setAdapter(adapter);
        templateList.setOnItemClickListener(this);
    }

    public PlusViewTemplateHorizonList(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sl_collage_view_collage_template_plus, this, true);

        // Nothing is loaded here; the list stays empty until setManager is called.
        templateList = ((MWWBHorizontalListView) this.findViewById(R.id.templateList));
    }
}
