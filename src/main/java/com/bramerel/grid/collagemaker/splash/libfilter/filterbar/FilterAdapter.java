package com.bramerel.grid.collagemaker.splash.libfilter.filterbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.libfilter.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

/**
 * The filter thumbnail adapter of the collage bars, as used by the expandable filter bars: names
 * in the group's label colour, and rows built anew once a group's expand animation has ended.
 */
public class FilterAdapter extends com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.filter.FilterAdapter {

    /**
     * Callbacks of the adapter to its bar; the bars ask for none yet.
     */
    public interface FilterAdapterListener {
    }

    private final int labelColor;
    private boolean needRefresh;
    private FilterAdapterListener listener;

    /**
     * @param labelColor RGB of the item names, e.g. 0xFFFFFF for white
     */
    public FilterAdapter(Context context, ResourceItem2[] items, int labelColor) {
        super(context, items);
        // Alpha is forced to opaque so callers can pass plain RGB, e.g. 0xFFFFFF becomes
        // 0xFFFFFFFF; without it that colour would be fully transparent.
        this.labelColor = 0xFF000000 | labelColor;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public void setListener(FilterAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // While needRefresh is set, no row is recycled and every call builds a fresh one. The flag
        // stays set until setNeedRefresh(false) is called.
        View view = super.getView(position, needRefresh ? null : convertView, parent);
        if (view != null) {
            // Rows whose layout lacks txt_name are returned without a colour change.
            TextView name = (TextView) view.findViewById(R.id.txt_name);
            if (name != null) {
                name.setTextColor(labelColor);
            }
        }
        return view;
    }
}
