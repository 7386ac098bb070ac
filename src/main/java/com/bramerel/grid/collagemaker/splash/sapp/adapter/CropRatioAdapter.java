/*
 * Lists the crop ratio choices as icon-and-label items, seven per screen width, and highlights one
 * at a time. A tap records the position in selectedPosition, calls CropRatioListener.onItemClick
 * with needCheck false, then redraws every row. bindItem tints the selected row's icon and label
 * with colorAccent and every other row with libui_barview_icon_grey.
 */
package com.bramerel.grid.collagemaker.splash.sapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.itcm.collageframe.stylesnappic.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.List;

/**
 * 裁剪比例 适配器
 */
public class CropRatioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context = null;
    private List<ResourceItem2> items = null;
    private CropRatioListener listener = null;
    /**
     * Starts at 0, so the first ratio is highlighted before any tap. This class has no setter, so
     * only the click handler changes it.
     */
    private int selectedPosition = 0;

    public CropRatioAdapter(Context context, List<ResourceItem2> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CropRatioHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public CropRatioHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sl_view_crop_ratio_recycler_adapter_item_plus, parent, false);
        return new CropRatioHolder(view);
    }

    public void bindHolder(CropRatioHolder holder, int position) {
        holder.bindItem(this.items, position);
    }

    public void setListener(CropRatioListener listener) {
        this.listener = listener;
    }

    class CropRatioHolder extends RecyclerView.ViewHolder {

        ImageView icon = null;
        TextView label = null;

        public CropRatioHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.img_main);
            label = (TextView) itemView.findViewById(R.id.text_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns -1 while the holder has no valid position, so the
                    // guard drops such taps and positions past the end of the list.
                    int position = getAdapterPosition();
                    if (position < 0 || position >= items.size()) {
                        return;
                    }
                    // Selection is recorded before the listener runs, and the redraw comes after
                    // it.
                    selectedPosition = position;
                    if (listener != null) {
                        listener.onItemClick(position, items.get(position), false);
                    }
                    notifyDataSetChanged();
                }
            });

            int screenWidth = ScreenUtils.getScreenWidth(context);
            float widthScale = 7.0f;
            // Example: on a 1080-pixel screen each item is (int)(1080 / 7.0f) = 154 pixels wide.
            itemView.getLayoutParams().width = (int) (screenWidth / widthScale);
        }

        public void bindItem(List<ResourceItem2> items, int i) {
            ResourceItem2 item = items.get(i);
            // The icon is reloaded from its file on every bind.
            icon.setImageBitmap(BitmapLoader.load(context, item.getIconFileName()));

            label.setText(item.getShowText());
            // Both the icon and the label are recoloured on every bind, so recycled rows never
            // keep an old highlight.
            if (i == selectedPosition) {
                label.setTextColor(context.getResources().getColor(R.color.colorAccent));
                icon.setColorFilter(context.getResources().getColor(R.color.colorAccent));
            }else {
                icon.setColorFilter(context.getResources().getColor(R.color.libui_barview_icon_grey));
                label.setTextColor(context.getResources().getColor(R.color.libui_barview_icon_grey));

            }
        }

    }

    public interface CropRatioListener {
        public void onItemClick(int position, ResourceItem2 resItem, boolean needCheck);
    }
}
