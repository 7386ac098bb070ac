/*
 * Shows a horizontal list of colour swatches taken from ColorResourceSource and reports a tapped
 * swatch, or a tap on the back control, to its listener. The list is built once in the constructor
 * with 40×40 swatch images. release drops the source and recycles the adapter's bitmaps.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.background.ColorResourceSource;
import com.bramerel.grid.collagemaker.splash.photocollage.libfreecollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

public class PlusViewTemplateColorBg extends FrameLayout implements AdapterView.OnItemClickListener {
    private ColorResourceSource colorBgManager;

    private OnColorBgSelectedListener listener;
    private MWWBHorizontalListView colorList;

    private View backView;

    ResourceSelectAdapter adapter;

    public PlusViewTemplateColorBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sl_view_template_colorbg_plus, this, true);

        colorList = (MWWBHorizontalListView) findViewById(R.id.colorbgList);
        backView = findViewById(R.id.ly_back);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be set before the back control is tapped, since it is called
                // here without a null check.
                listener.onBackClicked();
            }
        });
        initList();
    }

    public void setOnSizeColorBgSeletorListener(OnColorBgSelectedListener listener) {
        this.listener = listener;
    }

    private void initList() {
        // Obtained once through getInstance; the null check keeps an existing source if initList
        // runs again.
        if (colorBgManager == null)
            colorBgManager = ColorResourceSource.getInstance(getContext());

        // Items are copied in source order, so a list position equals the source index that
        // onItemClick looks up again.
        int numColorBgs = colorBgManager.getCount();
        ResourceItem2[] items = new ResourceItem2[numColorBgs];
        for (int i = 0; i < numColorBgs; i++) {
            items[i] = colorBgManager.getRes(i);
        }
        if (adapter != null){
            adapter.recycleBitmaps();
        }
        adapter = null;
        colorList.setVisibility(VISIBLE);
        adapter = new ResourceSelectAdapter(getContext(), items);
        adapter.setImageSize(40,40);
        colorList.setAdapter(adapter);
        colorList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // After release has cleared colorBgManager, a tap still reaches the listener, but with
        // null.
        ResourceItem2 value = null;
        if (colorBgManager != null) {
            value = colorBgManager.getRes(position);
        }
        if (listener != null) {
            listener.onColorBgSelected(value);
        }
    }


    public interface OnColorBgSelectedListener {
        public void onColorBgSelected(ResourceItem2 newColor);

        public void onBackClicked();
    }

    /**
     * Clears the source reference, detaches the adapter from the list, and then recycles its
     * bitmaps.
     */
    public void release() {
        if (colorBgManager != null) {
            colorBgManager = null;
        }

        if (colorList != null) {
            colorList.setAdapter(null);
            colorList = null;
        }

        if (adapter != null) {
            adapter.recycleBitmaps();
        }
        adapter = null;
    }
}
