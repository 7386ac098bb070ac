/*
 * Binds a list of maps into grid cells. Each cell shows the bitmap under "image" and a label made
 * from "text", trimmed to the part after its first underscore and tinted by "textColor" when that
 * key is present. Items without text hide the label and let the image fill a centered box of
 * itemWidth by itemHeight dp.
 */
package com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.sysresource.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.List;
import java.util.Map;

/**
 * Grid adapter over maps with keys "image" (Bitmap), "text" and "textColor" (Integer).
 */
public class ImageTextAdapter extends BaseAdapter {
    private List<Map<String, Object>> items;
    private int textColor = Color.BLACK;
    private Context context;
    /**
     * Sizes in dp, converted through dip2px, and applied only to items that have no text.
     */
    int itemWidth;
    int itemHeight;

    public ImageTextAdapter(Context context, List<Map<String, Object>> items) {
        this.context = context;
        this.items = items;
    }

    public Object getItem(int position) {
        return getItemMap(position);
    }

    public int getCount() {
        return items.size();
    }

    public Map<String, Object> getItemMap(int position) {
        return items.get(position);
    }

    /**
     * Inflates a fresh view on every call and ignores convertView, so nothing carries over from a
     * previously shown item.
     */
    public View getView(int position, View convertView, final ViewGroup parent) {

        View view = LayoutInflater.from(context).inflate(R.layout.sl_mw_res_view_image_item, null);

        final ImageView image = (ImageView) view.findViewById(R.id.item_image);
        Map<String, Object> itemMap = getItemMap(position);
        image.setImageBitmap((Bitmap) itemMap.get("image"));

        TextView text = (TextView) view
                .findViewById(R.id.item_text);
        if (itemMap.get("text") != null) {
            if (itemMap.get("textColor") != null) {
                text.setTextColor((Integer) itemMap.get("textColor"));
            }
            // show only the part after the first underscore
            String strTextId = String.valueOf(itemMap.get("text"));
            // For "bg_12", indexOf gives 2 and the label becomes "12". With no underscore, indexOf
            // gives -1 and substring(0) keeps the whole string.
            String strTextId1 = strTextId.substring(strTextId.indexOf("_") + 1);
            text.setText(strTextId1);
            text.setVisibility(View.VISIBLE);
        } else {
            text.setVisibility(View.INVISIBLE);
            // The view is freshly inflated and not yet laid out, so editing the image's params in
            // place is enough for them to take effect.
            FrameLayout.LayoutParams anImage = (FrameLayout.LayoutParams) image.getLayoutParams();
            anImage.topMargin = 0;
            anImage.height = ScreenUtils.dip2px(context, itemHeight);
            anImage.width = ScreenUtils.dip2px(context, itemWidth);
            anImage.gravity = Gravity.CENTER;
        }
        // Only a non-black adapter color overrides the per-item color set above. With BLACK, the
        // item's own color or the layout default stays.
        if (textColor != Color.BLACK) {
            text.setTextColor(textColor);
        }
        return view;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

}
