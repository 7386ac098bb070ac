/*
 * Image background picker: the constructor inflates sl_collage_view_template_imgbg_plus and wires
 * a back view, but the list is filled only when setBgImageManager hands in a ResourceProvider. A
 * tap marks the position on the adapter and passes that provider's item to an
 * ImageBgSelectorListener, and the back view calls the same listener's onBackClick. release drops
 * the provider and list and recycles the adapter's bitmaps.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

public class PlusViewTemplateImageBg extends FrameLayout implements AdapterView.OnItemClickListener {

    // ============================================================================================
    // Public :
    // ============================================================================================

    /**
     * This is the interface that listen to the image background change
     *
     * @function onImageBgSelected this method would be called after the
     * image bg was selected by the user
     */
    public interface ImageBgSelectorListener {
        void onImageBgSelected(ResourceItem2 bgItem);
        void onBackClick();
    }

    /**
     * set the ImageBgSelectorListener
     */
    public void setOnTemplateImageBgSeletorListener(ImageBgSelectorListener listener) {
        selectorListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The adapter is dereferenced without a check, so taps rely on setBgImageManager having
        // run initList; the selection is marked before the listener, whether or not one is set.
        adapter.setSelectedPosition(position);

        ResourceItem2 item = null;

        // The position indexes the provider in the same order the adapter array was filled.
        if (bgImageManager != null) {
            item = bgImageManager.getResource(position);
        }

        if (selectorListener != null) {
            selectorListener.onImageBgSelected(item);
        }
    }


    // ============================================================================================
    // Private :
    // ============================================================================================
    private ResourceProvider bgImageManager;
    private ImageBgSelectorListener selectorListener;

    /**
     * image background list
     */
    private MWWBHorizontalListView imageBgList;
    private View backView;

    /**
     * Image background list adapter
     */
    ResourceSelectAdapter adapter;

    private void initList() {

        // The provider is used without a null check, so setBgImageManager needs a non-null
        // provider; items from index 0 to getCount() - 1 are copied into the adapter array.
        int count = bgImageManager.getCount();
        ResourceItem2[] bgs = new ResourceItem2[count];
        for (int i = 0; i < count; i++) {
            bgs[i] = bgImageManager.getResource(i);
        }

        // Each call to setBgImageManager rebuilds the adapter, recycling the previous one's
        // bitmaps first.
        if (adapter != null) {
            adapter.recycleBitmaps();
        }
        adapter = null;

        imageBgList.setVisibility(VISIBLE);
        adapter = new ResourceSelectAdapter(getContext(), bgs);
        imageBgList.setAdapter(adapter);
        this.imageBgList.setOnItemClickListener(this);
    }

    // ============================================================================================
    // Init
    // ============================================================================================

    /**
     * Releases the manager, the list and the adapter of this view
     */
    public void release() {

        // Detaches the adapter from the list before recycling its bitmaps; afterward imageBgList
        // is null.
        if (bgImageManager != null) {
            bgImageManager = null;
        }
        if (imageBgList != null) {

            imageBgList.setAdapter(null);

            imageBgList = null;
        }

        if (adapter != null) {
            adapter.recycleBitmaps();
        }
        adapter = null;
    }

    /**
     * set the internal data manager and fill the list from it
     */
    public void setBgImageManager(ResourceProvider manager) {
        bgImageManager = manager;
        this.initList();
    }

    /**
     * constructor
     */
    public PlusViewTemplateImageBg(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sl_collage_view_template_imgbg_plus, this, true);

        imageBgList = (MWWBHorizontalListView) findViewById(R.id.imgbgList);
        backView = findViewById(R.id.ly_back);
        // The listener is called without a null check, so setOnTemplateImageBgSeletorListener must
        // be called before the back view can be tapped.
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectorListener.onBackClick();
            }
        });
    }
}
