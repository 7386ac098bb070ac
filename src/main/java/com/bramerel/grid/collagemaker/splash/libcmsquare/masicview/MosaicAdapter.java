/*
 * Shows the mosaic styles as a RecyclerView list of asset icons and tracks which one is selected.
 * onCreateViewHolder inflates each row, onBindViewHolder passes the shared item list to the
 * holder, and bind shows the highlight only on the row whose index equals selectedPosition. A tap
 * or setSelectedPosition changes that index and rebinds every row, so the highlight moves. Only
 * taps notify the listener.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.masicview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

import java.util.List;

public class MosaicAdapter extends RecyclerView.Adapter<MosaicAdapter.MosaicViewHolder> {
    private Context context;
    private List<ResourceItem2> items;
    /**
     * Starts at 0, so the first item is highlighted before any tap. setSelectedPosition does not
     * check the range, and an out-of-range value leaves no row highlighted.
     */
    private int selectedPosition = 0;
    private boolean enabled = true;

    public interface OnItemSelectedListener {
        /**
         * The row click handler always passes false for progmatically.
         */
        void onItemSelected(int position, ResourceItem2 item, boolean progmatically);
    }

    private OnItemSelectedListener listener;

    public MosaicAdapter(Context context, List<ResourceItem2> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public MosaicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.sl_view_mosaic_recycler_adapter_item_plus, parent, false);
        MosaicViewHolder viewHolder = new MosaicViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MosaicViewHolder holder, int position) {
        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MosaicViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView nameView;
        View selectView;

        public MosaicViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.img_main);
            nameView = (TextView) itemView.findViewById(R.id.text_name);
            selectView = itemView.findViewById(R.id.ly_select);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns -1 (NO_POSITION) while the row is not bound to a
                    // position, and the range check rejects that value.
                    int position = getAdapterPosition();
                    if (position >= 0 && position < items.size()) {
                        // The listener runs before the highlight moves. With no listener set, a
                        // tap still moves the highlight.
                        if (listener != null) {
                            listener.onItemSelected(position, items.get(position), false);
                        }
                        selectedPosition = position;
                        // Rebinding every row, not just the old and new ones, clears the previous
                        // highlight without keeping its index.
                        notifyDataSetChanged();
                    }
                }
            });
        }

        public void bind(List<ResourceItem2> items, int position) {
            ResourceItem2 item = items.get(position);
            // The icon is requested from BitmapLoader by its asset path on every bind, including
            // when a recycled row is rebound.
            imageView.setImageBitmap(BitmapLoader.loadAssetBitmap(context, item.getIconFileName()));

            if (position == selectedPosition) {
                selectView.setVisibility(View.VISIBLE);
            } else {
                selectView.setVisibility(View.GONE);
            }
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the highlight from code without calling the listener.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
