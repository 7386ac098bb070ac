/*
 * Feeds a list of picture-in-picture templates to an AdapterView, drawing each template's icon and
 * marking one chosen position with a mask layer. Both addItems and setSelectedPosition ask for a
 * full redraw, so getView always reads the current selection.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity.pip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.onlineImage.StImageViewOnline;

import java.util.ArrayList;
import java.util.List;

public class PipAdapter extends BaseAdapter {
    private Context context;
    private List<PipItem> items = new ArrayList<>();
    /**
     * Starts at 0, so the first item shows as selected before any call to setSelectedPosition.
     */
    private int selectedPosition = 0;

    public PipAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0;
    }

    /**
     * Appends rather than replaces; adding the same list twice shows each item twice.
     */
    public void addItems(List<PipItem> resourceItemList) {
        items.addAll(resourceItemList);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A reused row keeps its holder in the view tag, so findViewById runs only when a row is
        // first inflated.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.sl_item_splash_src_plus, null);
            viewHolder = new ViewHolder();
            viewHolder.image = (StImageViewOnline) convertView.findViewById(R.id.iv_splash);
            viewHolder.maskLayer = convertView.findViewById(R.id.layer_item_mask);
            convertView.setTag(viewHolder);
        }
        final PipItem item = (PipItem) getItem(position);
        // ONLINE and CACHE icons are treated as URLs; any other type is read as a path inside the
        // app's assets.
        if (item.getIconType() == ResourceItem2.IconType.ONLINE || item.getIconType() == ResourceItem2.IconType.CACHE) {
            viewHolder.image.setImageBitmapFromUrl(item.getIcon());
        } else {
            viewHolder.image.setImageBitmap(BitmapLoader.loadFromAssets(context.getResources(), item.getIcon()));
        }
        // A recycled row may still show the mask from the position it held before, so the mask is
        // hidden first and shown again only for the selected position.
        if (viewHolder.maskLayer.getVisibility() == View.VISIBLE) {
            viewHolder.maskLayer.setVisibility(View.INVISIBLE);
        }
        if (position == selectedPosition) {
            viewHolder.maskLayer.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        StImageViewOnline image;
        View maskLayer;
    }
}
