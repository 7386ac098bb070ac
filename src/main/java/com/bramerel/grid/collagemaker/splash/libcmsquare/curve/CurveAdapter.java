/*
 * Feeds curve presets to a RecyclerView, showing each item's name and a thumbnail made by running
 * the preset over a scaled copy of the source bitmap. The adapter keeps one selectedPosition,
 * starting at 0. A tap reports the position and item to the OnItemClickListener, moves the
 * selection and refreshes every row, so only that row shows its selection view. Thumbnails come
 * through CurvePreset.loadIcon, which may answer later, so each row's image stays hidden until its
 * callback arrives.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.curve;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.IconLoadCallback;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

import java.util.List;

public class CurveAdapter extends RecyclerView.Adapter {

    private List<ResourceItem2> items;
    private Context context;
    /**
     * Index of the highlighted row; 0 means the first preset is marked before any tap.
     */
    private int selectedPosition = 0;
    /**
     * One scaled bitmap shared by all rows; every preset renders its thumbnail from this object,
     * and loadIcon locks on it.
     */
    private Bitmap thumbnail;

    class ItemHolder extends RecyclerView.ViewHolder {

        ImageView thumbView;
        TextView nameView;
        View selectView;

        public ItemHolder(View itemView) {
            super(itemView);
            thumbView = (ImageView) itemView.findViewById(R.id.img_main);
            nameView = (TextView) itemView.findViewById(R.id.text_name);
            selectView = itemView.findViewById(R.id.ly_select);
            nameView.setBackgroundResource(R.drawable.sl_shape_rect_curve_img_titlebg);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    // getAdapterPosition returns -1 (NO_POSITION) while the holder is being
                    // removed or rebound, so the range check skips such taps.
                    if (pos >= 0 && pos < items.size()) {
                        if (listener != null) {
                            listener.onItemClick(pos, items.get(pos));
                        }

                        selectedPosition = pos;
                        // A full refresh lets the previous row hide its selection view and the new
                        // row show it.
                        CurveAdapter.this.notifyDataSetChanged();
                    }
                }
            });

        }

        public void bind(List<ResourceItem2> items, int position) {
            ResourceItem2 item = items.get(position);
            nameView.setText(item.getShowText());
            // Hidden first so a recycled row does not show the previous item's thumbnail; items
            // that are not CurvePreset stay hidden.
            thumbView.setVisibility(View.INVISIBLE);

            if (item instanceof CurvePreset) {
                ((CurvePreset) item).loadIcon(thumbnail, new IconLoadCallback() {
                    @Override
                    public void onIconLoaded(Bitmap b) {
                        thumbView.setImageBitmap(b);
                        thumbView.setVisibility(View.VISIBLE);
                    }
                });
            }

            // Unselected rows use GONE rather than INVISIBLE, so their selection view takes no
            // space.
            if (position == selectedPosition) {
                selectView.setVisibility(View.VISIBLE);
            } else {
                selectView.setVisibility(View.GONE);
            }
        }
    }

    public CurveAdapter(Context context, List<ResourceItem2> items, Bitmap tBitmap) {
        this.context = context;
        this.items = items;
        // The source is scaled once here and reused by all rows, rather than per bind.
        this.thumbnail = BitmapLoader.scaleBitmap(tBitmap, 160);
    }

    /**
     * Every row uses the same layout, whatever the view type.
     */
    public ItemHolder createItemHolder(ViewGroup parent, int viewTyle) {
        View view = LayoutInflater.from(this.context)
                .inflate(R.layout.sl_view_adapter_item_curveadjust_plus, parent, false);
        return new ItemHolder(view);
    }

    public void bindItem(ItemHolder holder, int position) {
        holder.bind(items, position);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int position) {
        bindItem((ItemHolder) itemHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    /**
     * Listeners
     */
    public interface OnItemClickListener {

        void onItemClick(int position, ResourceItem2 item);

    }

    /**
     * Optional; when it is null, taps still move the selection.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
