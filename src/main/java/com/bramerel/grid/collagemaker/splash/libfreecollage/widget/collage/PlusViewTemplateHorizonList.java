/*
 * Shows collage templates from a CollageItemSource in a horizontal strip and reports the tapped
 * template, with its icon bitmap, to a listener. The strip stays empty until setManager supplies a
 * source. Each new source rebuilds the adapter and recycles the old one's bitmaps.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.widget.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.libcollage.template.CollageItemSource;
import com.bramerel.grid.collagemaker.splash.photocollage.libfreecollage.R;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

public class PlusViewTemplateHorizonList extends FrameLayout implements AdapterView.OnItemClickListener {
    String tag = "CollageTemplateBarView";

    private MWWBHorizontalListView templateList;

    public OnTemplateChangedListener listener;

    ResourceSelectAdapter adapter;
    private CollageItemSource templateManager;

    public PlusViewTemplateHorizonList(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.sl_view_collage_template_plus, this, true);
        templateList = (MWWBHorizontalListView) findViewById(R.id.templateList);
    }

    /**
     * A null manager is ignored, keeping any earlier source and list. A non-null one replaces the
     * source and reloads the strip.
     */
    public void setManager(CollageItemSource manager) {
        if (manager == null) {
            return;
        }

        this.templateManager = manager;
        loadTemplates();
    }

    private void loadTemplates() {
        int templateCount = templateManager.getCount();
        ResourceItem2[] items = new ResourceItem2[templateCount];
        for (int i = 0; i < templateCount; i++) {
            items[i] = templateManager.getRes(i);
        }
        if (adapter != null) {
            adapter.recycleBitmaps();
        }
        adapter = null;
        adapter = new ResourceSelectAdapter(getContext(), items);
        adapter.setItemSize(70, 62, 62);
        templateList.setAdapter(adapter);
        // The click listener is registered only here, so onItemClick cannot run before setManager
        // has provided both templateManager and adapter.
        templateList.setOnItemClickListener(this);
    }


    public void setOnTemplateChangedListener(OnTemplateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        adapter.setSelectedPosition(position);
        // Relies on getItem and getRes using the same indexes, so the template handed out matches
        // the tapped icon.
        CollageTemplate curTemplate = templateManager.getItem(position);
        if (listener != null) {
            // The template itself is passed as the ResourceItem2 argument, with its icon bitmap
            // alongside.
            listener.onTemplateSelected(curTemplate.getIconBitmap(), curTemplate);
        }
    }

    public interface OnTemplateChangedListener {
        void onTemplateSelected(Bitmap bitmap, ResourceItem2 item);
    }

}
