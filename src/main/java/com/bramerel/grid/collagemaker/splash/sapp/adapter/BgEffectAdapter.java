package com.bramerel.grid.collagemaker.splash.sapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PaintDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.itcm.collageframe.stylesnappic.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ColorResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.List;

/**
 * Grid of background colours for ColorResource items; the "none" entry shows an image instead of a
 * colour swatch.
 */
public class BgEffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context = null;
    private List<ResourceItem2> items = null;
    private BgEffectListener listener = null;
    /**
     * Starts at 0, so the first item shows as selected until a click or setSelectedPosition
     * changes it.
     */
    private int selectedPosition = 0;
    private boolean showLabel = true;

    public BgEffectAdapter(Context context, List<ResourceItem2> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BgEffectHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public BgEffectHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sl_view_square_bgeffect_recycler_adapter_item_plus, parent, false);
        return new BgEffectHolder(view);
    }

    public void bindHolder(BgEffectHolder holder, int position) {
        holder.bindItem(this.items, position);
    }

    public void setListener(BgEffectListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws every item, since the old selection mark also has to be hidden.
     */
    public void setSelectedPosition(int index) {
        selectedPosition = index;
        notifyDataSetChanged();
    }

    class BgEffectHolder extends RecyclerView.ViewHolder {

        ImageView icon = null;
        ImageView selectedMark = null;
        ImageView noneIcon = null;

        public BgEffectHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.img_main);
            selectedMark = (ImageView) itemView.findViewById(R.id.img_select);
            noneIcon = (ImageView) itemView.findViewById(R.id.img_main_color_none);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // getAdapterPosition is negative while the holder is not bound to a position;
                    // this check also guards against the list having shrunk.
                    if (position < 0 || position >= items.size()) {
                        return;
                    }
                    selectedPosition = position;
                    if (listener != null) {
                        listener.onItemClick(position, items.get(position), false);
                    }
                    // The listener is called before the redraw, so it sees selectedPosition
                    // already updated.
                    notifyDataSetChanged();
                }
            });

            // square item, one eighth of the screen width
            int screenWidth = ScreenUtils.getScreenWidth(context);
            // For example, a 1080 px wide screen gives 135 px by 135 px items.
            itemView.getLayoutParams().width = (int) (screenWidth / 8f);
            itemView.getLayoutParams().height = itemView.getLayoutParams().width;

        }

        public void bindItem(List<ResourceItem2> items, int i) {
            // Every item must be a ColorResource, or this cast throws.
            ColorResource item = (ColorResource) items.get(i);
            // When the "none" item has no icon file, noneIcon keeps the visibility it had from
            // whatever item this holder showed before.
            if (item.getName().equals("none")) {
                String fileName = item.getIconFileName();
                if (fileName != null && !fileName.equals("")) {
                    Bitmap noneBitmap = BitmapLoader.load(context, item.getIconFileName());
                    noneIcon.setVisibility(View.VISIBLE);
                    noneIcon.setImageBitmap(noneBitmap);
                }
            } else {
                noneIcon.setVisibility(View.GONE);

                int radius = ScreenUtils.dipToPx(context, 60);
                int bgcolor = item.getColor();
                Drawable drawable = null;
                // A colour of -1 is 0xFFFFFFFF, opaque white, so it gets a 1 px grey border to
                // stay visible on a light background.
                if (bgcolor != -1) {
                    drawable = new PaintDrawable(bgcolor);
                    ((PaintDrawable) drawable).setCornerRadius(radius);
                } else {
                    drawable = new GradientDrawable();
                    ((GradientDrawable) drawable).setCornerRadius(radius);
                    ((GradientDrawable) drawable).setStroke(1, 0xFFDDDDDD);
                    ((GradientDrawable) drawable).setColor(bgcolor);
                }
                icon.setBackground(drawable);
            }
            if (i == selectedPosition) {
                selectedMark.setVisibility(View.VISIBLE);
            } else {
                selectedMark.setVisibility(View.INVISIBLE);
            }
        }
    }

    public interface BgEffectListener {
        public void onItemClick(int position, ResourceItem2 resItem, boolean needCheck);
    }
}
