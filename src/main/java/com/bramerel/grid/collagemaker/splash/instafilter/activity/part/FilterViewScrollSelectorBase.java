package com.bramerel.grid.collagemaker.splash.instafilter.activity.part;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.view.OnResourceChangedListener;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

/**
 * Base of the horizontal strips of filter thumbnails: a subclass inflates its layout, fills
 * listView with an adapter built from a resource provider and reports taps to
 * itemClickListener.
 */
public abstract class FilterViewScrollSelectorBase extends FrameLayout implements AdapterView.OnItemClickListener {

    protected MWWBHorizontalListView listView;
    protected ResourceSelectAdapter adapter;
    /**
     * Stays null until setWBOnResourceChangedListener is called.
     */
    protected OnResourceChangedListener itemClickListener;

    /**
     * Only the XML-inflation constructor is offered.
     */
    public FilterViewScrollSelectorBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWBOnResourceChangedListener(OnResourceChangedListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Builds adapter from rp and attaches it to listView.
     */
    public abstract void setDataAdapter(ResourceProvider rp);
}
