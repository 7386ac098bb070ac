/*
 * Lists background choices in a RecyclerView with two view types: ColorResource items appear as
 * square colour swatches, and all other items appear as white-tinted icons that can show a lock.
 * getItemViewType returns 0 or 1, and onCreateViewHolder picks the matching holder.
 * onBindViewHolder dispatches on the holder class to the overloaded bindHolder. Both holders share
 * selectedPosition: a tap stores the position, calls that holder's listener (OnItemClickListener
 * for swatches, BgEffectListener for icons) and redraws every row so only the selected one is
 * highlighted.
 */
package com.bramerel.grid.collagemaker.splash.sapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PaintDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.itcm.collageframe.stylesnappic.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ColorResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.List;

/**
 * Grid of background colours for ColorResource items; the "none" entry shows an image instead of a
 * colour swatch. Other items are shown as labelled icons that can carry a lock, reported through
 * BgEffectListener.
 */
public class BgEffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context = null;
    private List<ResourceItem2> items = null;
    private OnItemClickListener listener = null;
    private BgEffectListener effectListener = null;
    /**
     * Index of the highlighted row, shared by both view types. It starts at 0, so the first item
     * is highlighted before any tap. It is written by setSelectedPosition and by both click
     * handlers.
     */
    private int selectedPosition = 0;

    /**
     * Preference file name passed to PreferenceUtils.getString when deciding lock state. Because
     * it is static, every adapter instance shares it.
     */
    private static String prefName =  "";
    /**
     * Names whose icons can carry a lock; hasLabel compares item names against these entries with
     * equals.
     */
    private String[] showLabel = new String[]{""};

    public BgEffectAdapter(Context context, List<ResourceItem2> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // colour swatches for ColorResource items, labelled icons for the rest
        return items.get(position) instanceof ColorResource ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1, for non-colour items, gets the icon layout; any other type gets the swatch
        // layout.
        if (viewType == 1) {
            return createIconHolder(parent, viewType);
        }
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than by view type. The cast in the else branch
        // relies on onCreateViewHolder creating only these two holder classes.
        if (holder instanceof BgEffectViewHolder) {
            bindHolder((BgEffectViewHolder) holder, position);
        } else {
            bindHolder((BgEffectHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public BgEffectHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sl_view_square_bgeffect_recycler_adapter_item_plus, parent, false);
        return new BgEffectHolder(view);
    }

    /**
     * Overloads of bindHolder are chosen by the holder's static type after the casts in
     * onBindViewHolder.
     */
    public void bindHolder(BgEffectHolder holder, int position) {
        holder.bindItem(this.items, position);
    }

    public BgEffectViewHolder createIconHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.sl_view_shape_adapter_item_plus, parent,false);
        return new BgEffectViewHolder(v);
    }

    public void bindHolder(BgEffectViewHolder hold, int position) {
        hold.bind(items, position);
    }


    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setListener(BgEffectListener listener){
        this.effectListener = listener;
    }

    /**
     * Redraws every row so the old highlight clears. There is no range check, so an index outside
     * the list simply highlights nothing.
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
                    // getAdapterPosition returns -1 while the holder has no valid position, so the
                    // guard drops such taps and positions past the end of the list.
                    int position = getAdapterPosition();
                    if (position < 0 || position >= items.size()) {
                        return;
                    }
                    // Selection is recorded before the listener runs and the list is redrawn after
                    // it, so a listener that calls setSelectedPosition overrides the tapped row.
                    selectedPosition = position;
                    if (listener != null) {
                        listener.onItemClick(position, items.get(position), false);
                    }
                    notifyDataSetChanged();
                }
            });

            // square item, one eighth of the screen width
            int screenWidth = ScreenUtils.getScreenWidth(context);
            // Example: on a 1080-pixel-wide screen each swatch is (int)(1080 / 8f) = 135 pixels
            // wide and 135 pixels high. The existing layout params are edited in place.
            itemView.getLayoutParams().width = (int) (screenWidth / 8f);
            itemView.getLayoutParams().height = itemView.getLayoutParams().width;

        }

        public void bindItem(List<ResourceItem2> items, int i) {
            ColorResource item = (ColorResource) items.get(i);
            // The item named "none" shows its icon file in noneIcon instead of a colour. With a
            // null or empty file name, noneIcon is left untouched.
            if (item.getName().equals("none")) {
                String fileName = item.getIconFileName();
                if (fileName != null && !fileName.equals("")) {
                    Bitmap noneBitmap = BitmapLoader.load(context, item.getIconFileName());
                    noneIcon.setVisibility(View.VISIBLE);
                    noneIcon.setImageBitmap(noneBitmap);
                }
            } else {
                // Hidden for every real colour, because this holder may have been recycled from
                // the "none" row.
                noneIcon.setVisibility(View.GONE);

                // 60 dp converted to pixels for the screen density, used as the corner radius of
                // either drawable.
                int radius = ScreenUtils.dipToPx(context, 60);
                int bgcolor = item.getColor();
                Drawable drawable = null;
                // As a colour int, -1 is 0xFFFFFFFF, opaque white. That colour gets a
                // GradientDrawable with a 1-pixel 0xFFDDDDDD stroke; every other colour gets a
                // plain rounded PaintDrawable.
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
            // INVISIBLE rather than GONE keeps the mark's space, so selected and unselected
            // swatches keep the same layout.
            if (i == selectedPosition) {
                selectedMark.setVisibility(View.VISIBLE);
            } else {
                selectedMark.setVisibility(View.INVISIBLE);
            }
        }
    }

    public interface OnItemClickListener {
        /**
         * This adapter always passes needCheck as false.
         */
        public void onItemClick(int position, ResourceItem2 resItem, boolean needCheck);
    }

    class BgEffectViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView lockView;
        TextView nameView;
        FrameLayout containerLayout;
        FrameLayout selectLayout;

        public BgEffectViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.img_main);
            nameView  = (TextView) v.findViewById(R.id.text_name);
            lockView = (ImageView) v.findViewById(R.id.img_lock);
            containerLayout = (FrameLayout) v.findViewById(R.id.ly_container);
            selectLayout = (FrameLayout) v.findViewById(R.id.ly_select);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same range guard as the swatch holder. Here the listener runs before
                    // selectedPosition is set, so the tapped row overrides any setSelectedPosition
                    // call made inside the listener.
                    int pos = getAdapterPosition();
                    if(pos>=0&&pos<items.size()){
                        ResourceItem2 t = items.get(pos);
                        if(effectListener != null){
                            effectListener.onItemSelected(pos, t,false);
                        }
                        selectedPosition = pos;
                        notifyDataSetChanged();
                    }
                }
            });

            int w = ScreenUtils.getScreenWidth(context);
            // Example: on a 1080-pixel screen the width is (int)(1080 / 6.5f) = 166 pixels; the
            // height is fixed at 60 dp whatever the screen width.
            v.getLayoutParams().width = (int)(w/6.5f);
            v.getLayoutParams().height = ScreenUtils.dip2px(context,60.0f);
        }

        public void bind(List<ResourceItem2> items, int pos){
            ResourceItem2 t = items.get(pos);
            imageView.setImageBitmap(BitmapLoader.loadBitmap(context,t.getIconFileName()));
            // With the default SRC_ATOP mode, setColorFilter paints every visible pixel white and
            // keeps the icon's alpha shape.
            imageView.setColorFilter(Color.WHITE);
            // The lock shows only when the name is in showLabel and no preference value is stored
            // under that name in prefName. Once any value is stored, the lock hides; names outside
            // showLabel never show it.
            if (hasLabel(t.getName())){
                if (PreferenceUtils.getString(context,prefName,t.getName()+"")==null){
                    lockView.setVisibility(View.VISIBLE);
                }else {
                    lockView.setVisibility(View.INVISIBLE);
                }
            }else {
                lockView.setVisibility(View.INVISIBLE);
            }
            // The selected row gets the snap_main_color_blue_1 background. Other rows are cleared,
            // which also resets recycled views.
            if(pos == selectedPosition){
                selectLayout.setBackgroundColor(context.getResources().getColor(R.color.snap_main_color_blue_1));
            }else {
                // fully transparent white
                selectLayout.setBackgroundColor(0x00FFFFFF);
            }
        }
    }

    public interface BgEffectListener {

        /**
         * This adapter always passes isFromCategory as false.
         */
        void onItemSelected(int pos, ResourceItem2 t,boolean isFromCategory);
    }

    // Whether the given name is one of the labels that can be locked.
    public boolean hasLabel(String label) {
        // Returns true once any entry equals label. The loop keeps iterating after a match, but
        // has never goes back to false. A null label returns false, because l.equals(null) is
        // false.
        boolean has = false;
        for (String l : showLabel) {
            if (has || l.equals(label)) {
                has = true;
            }
        }
        return has;
    }
}

