/*
 * Adapts parallel arrays of mode names and icon resource ids for a spinner. The closed spinner
 * shows only the name, using the caller's layout and text view, while each drop-down row uses its
 * own layout with both the name and the icon.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.R;

public class ModeItemAdapterPlus extends ArrayAdapter<String> {
    /**
     * icons must have at least as many entries as objects, because getDropDownView indexes both
     * with the same position.
     */
    public ModeItemAdapterPlus(Context context, int resource, int textViewResourceId, String[] objects, int[] iconResIds) {
        super(context, resource, textViewResourceId, objects);
        this.layoutRes = resource;
        this.textViewId = textViewResourceId;
        this.names = objects;
        this.icons = iconResIds;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A supplied convertView is reused with only its text changed; a new row is inflated,
            // without a parent, only when none is given.
            convertView = LayoutInflater.from(getContext()).inflate(layoutRes, null);
        }
        TextView tv = (TextView) convertView.findViewById(textViewId);
        tv.setText(names[position]);

        return convertView;
    }

    @Override public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.sl_collage_mode_item_plus, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.mode_text);
        tv.setText(names[position]);
        ImageView mi = (ImageView) convertView.findViewById(R.id.mode_icon);
        mi.setBackgroundResource(icons[position]);

        return convertView;
    }

    /**
     * The count comes from names alone, so any icons beyond that length are never shown.
     */
    @Override public int getCount() {
        return names.length;
    }

    private String[] names;
    private int[] icons;
    private int layoutRes;
    private int textViewId;
}
