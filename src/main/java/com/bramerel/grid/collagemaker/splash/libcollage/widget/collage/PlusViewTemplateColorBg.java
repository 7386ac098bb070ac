/*
 * Color background picker: the constructor inflates sl_collage_view_template_colorbg_plus and
 * fills a horizontal list with every item of the ColorResourceSource instance, and a tap is passed
 * to a ColorBgSelectorListener as the matching ResourceItem2. A back view forwards to the same
 * listener's onBackClick. reset drops the manager, detaches and forgets the list and recycles the
 * adapter's bitmaps, after which the view holds no data.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.background.ColorResourceSource;
import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

public class PlusViewTemplateColorBg extends FrameLayout implements AdapterView.OnItemClickListener {

    // ============================================================================================
    // Public :
    // ============================================================================================

    /**
     * This is the interface that listen to the color background change
     *
     * @function onColorBgSelected this method would be called after the
     * callback below would be called after the color bg was selected by
     * the user
     */
    public interface ColorBgSelectorListener {
        void onColorBgSelected(ResourceItem2 bgItem);
        void onBackClick();
    }

    /**
     * set the ColorBgSelectorListener
     */
    public void setOnSizeColorBgSeletorListener(ColorBgSelectorListener listener) {
        selectorListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the manager directly because initList filled the adapter array in
        // manager order, bgs[i] from getResource(i); with no manager the listener receives null.
        ResourceItem2 item = null;

        if (colorBgManager != null) {
            item = colorBgManager.getResource(position);
        }

        if (selectorListener != null) {
            selectorListener.onColorBgSelected(item);
        }
    }

    // ============================================================================================
    // Private :
    // ============================================================================================
    private ColorBgSelectorListener selectorListener;

    private ColorResourceSource colorBgManager;
    private View backView;

    private MWWBHorizontalListView colorBgList;

    /**
     * Color background list adapter
     */
    ResourceSelectAdapter adapter;

    private void initList() {
        // The instance from ColorResourceSource.getInstance is fetched only when no manager is
        // held yet.
        if (colorBgManager == null) {
            colorBgManager = ColorResourceSource.getInstance(getContext());
        }

        int count = colorBgManager.getCount();
        ResourceItem2[] bgs = new ResourceItem2[count];
        // Each color swatch is sized 40 by 40 through setImageSize.
        int itemWidth = 40;
        for (int i = 0; i < count; i++) {
            bgs[i] = colorBgManager.getResource(i);
        }

        // Any earlier adapter has its bitmaps recycled before it is replaced, so only the new
        // adapter's images stay in use.
        if (adapter != null) {
            adapter.recycleBitmaps();
        }
        adapter = null;
        colorBgList.setVisibility(VISIBLE);
        adapter = new ResourceSelectAdapter(getContext(), bgs);
        adapter.setImageSize(itemWidth, itemWidth);
        colorBgList.setAdapter(adapter);
        colorBgList.setOnItemClickListener(this);
    }

    // ============================================================================================
    // Init
    // ============================================================================================

    /**
     * Releases the manager, the list and the adapter of this view
     */
    public void reset() {

        // The list is detached from the adapter before the bitmaps are recycled, so it stops
        // drawing from them first.
        if (colorBgManager != null) {
            colorBgManager = null;
        }
        if (colorBgList != null) {
            colorBgList.setAdapter(null);
            colorBgList = null;
        }

        if (adapter != null) {
            adapter.recycleBitmaps();
        }
        adapter = null;

    }


    /**
     * constructor
     */
    public PlusViewTemplateColorBg(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sl_collage_view_template_colorbg_plus, this, true);

        colorBgList = (MWWBHorizontalListView) findViewById(R.id.colorbgList);
        backView = findViewById(R.id.ly_back);
        // The listener is called without a null check, so setOnSizeColorBgSeletorListener must be
        // called before the back view can be tapped.
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectorListener.onBackClick();
            }
        });
        // The list is filled during construction; the selection listener is read only at tap time,
        // so it can be set afterward.
        this.initList();
    }
}
