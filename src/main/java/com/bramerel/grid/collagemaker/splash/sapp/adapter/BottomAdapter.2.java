package com.bramerel.grid.collagemaker.splash.sapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.itcm.collageframe.stylesnappic.R;
import com.bramerel.grid.collagemaker.splash.sapp.bean.ResourceShapeItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.List;

/**
 * Bar of shape groups; each click advances the group's current item instead of marking a single
 * selection.
 */
public class BottomAdapter extends RecyclerView.Adapter {

    class BottomViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView nameView;

        public BottomViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.img_main);
            nameView = (TextView) v.findViewById(R.id.text_name);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    // Position is range-checked because getAdapterPosition can return NO_POSITION
                    // or a stale index.
                    if (pos >= 0 && pos < items.size()) {
                        ResourceItem2 t = items.get(pos);
                        // Only ResourceShapeItem entries react to clicks, and bind draws only
                        // those, so other entries keep whatever image and text the recycled view
                        // last held.
                        if (t instanceof ResourceShapeItem) {
                            ((ResourceShapeItem) t).next();
                            if (listener != null) {
                                listener.onItemSelected(pos, items.get(pos), false);
                            }

                            notifyDataSetChanged();
                        }
                    }
                }
            });

            int w = ScreenUtils.getScreenWidth(context);
            // Cells are sized so about 5.5 fit across the screen; on a 1080 px screen that is
            // (int)(1080/5.5) = 196 px.
            v.getLayoutParams().width = (int) (w / 5.5f);
        }

        public void bind(List<ResourceItem2> items, int pos) {

            ResourceItem2 t1 = items.get(pos);
            if (t1 instanceof ResourceShapeItem) {
                // The icon and text come from the group's current item, not from the group entry
                // itself.
                ResourceItem2 t = ((ResourceShapeItem) t1).getCurrentItem();
                Bitmap bm = BitmapLoader.loadBitmap(context, t.getIconFileName());
                imageView.setImageBitmap(bm);
                nameView.setText(t.getShowText());
            }
        }
    }

    public interface BottomListener {

        void onItemSelected(int pos, ResourceItem2 t, boolean isFromCategory);
    }

    private int selectedPosition = 0;
    private Context context;
    private List<ResourceItem2> items;
    private BottomListener listener;

    private static String prefName =  "";
    private String[] labels = new String[]{};

    public BottomAdapter(Context context, List<ResourceItem2> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BottomViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.sl_view_squarebar_recycler_adapter_item_plus, parent,
                false);
        return new BottomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BottomViewHolder) holder, position);
    }

    public void bindHolder(BottomViewHolder hold, int position) {
        hold.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(BottomListener listener) {
        this.listener = listener;
    }
}
