package com.bramerel.grid.collagemaker.splash.sapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.itcm.collageframe.stylesnappic.R;
import com.bramerel.grid.collagemaker.splash.libmainsquare.model.SquareItem;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.List;

/**
 * Horizontal bar of effect icons; one item at a time is highlighted, and labelled items show a
 * lock until a preference value exists for their name.
 */
public class BgEffectAdapter extends RecyclerView.Adapter {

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
                    // The adapter position can be NO_POSITION (-1) or stale after a data change,
                    // so it is range-checked before indexing items.
                    int pos = getAdapterPosition();
                    if(pos>=0&&pos<items.size()){
                        SquareItem t = items.get(pos);
                        if(listener != null){
                            listener.onItemSelected(pos, t,false);
                        }
                        // The listener runs before selectedPosition changes, so during the
                        // callback the adapter still reports the previous selection.
                        selectedPosition = pos;
                        // A full refresh is used so the old highlighted cell is cleared as well as
                        // the new one drawn.
                        notifyDataSetChanged();
                    }
                }
            });

            int w = ScreenUtils.getScreenWidth(context);
            // Each cell is sized so about 6.5 fit across the screen, leaving a partial cell as a
            // scroll cue; on a 1080 px screen that is (int)(1080/6.5) = 166 px.
            v.getLayoutParams().width = (int)(w/6.5f);
            v.getLayoutParams().height = ScreenUtils.dip2px(context,60.0f);
        }

        public void bind(List<SquareItem> items, int pos){
            SquareItem t = items.get(pos);
            // The icon is tinted white by the color filter, so the source bitmap's own colours are
            // not shown.
            imageView.setImageBitmap(BitmapLoader.loadBitmap(context,t.getIconFileName()));
            imageView.setColorFilter(Color.WHITE);
            if (hasLabel(t.getName())){
                // The lock shows only while no preference value is stored under the item's name in
                // prefName; any stored value, even an empty one, unlocks it.
                if (PreferenceUtils.getString(context,prefName,t.getName()+"")==null){
                    lockView.setVisibility(View.VISIBLE);
                }else {
                    lockView.setVisibility(View.INVISIBLE);
                }
            }else {
                lockView.setVisibility(View.INVISIBLE);
            }
            // Every bind sets both the lock and the highlight state, because recycled holders keep
            // whatever state their last item left.
            if(pos == selectedPosition){
                selectLayout.setBackgroundColor(context.getResources().getColor(R.color.snap_main_color_blue_1));
            }else {
                // fully transparent white
                selectLayout.setBackgroundColor(0x00FFFFFF);
            }
        }
    }

    public interface BgEffectListener {

        void onItemSelected(int pos, SquareItem t,boolean isFromCategory);
    }

    private int selectedPosition = 0;
    private Context context;
    private List<SquareItem> items;
    private BgEffectListener listener;

    private static String prefName =  "";
    private String[] showLabel = new String[]{""};

    public BgEffectAdapter(Context context, List<SquareItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BgEffectViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.sl_view_shape_adapter_item_plus, parent,false);
        return new BgEffectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BgEffectViewHolder) holder, position);
    }

    public void bindHolder(BgEffectViewHolder hold, int position) {
        hold.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(BgEffectListener listener){
        this.listener = listener;
    }

    public void setSelectedPosition(int pos){
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    // Whether the given name is one of the labels that can be locked.
    public boolean hasLabel(String label) {
        boolean has = false;
        for (String l : showLabel) {
            // Once a match is found the flag stays true for the rest of the loop; a null label
            // never matches because equals is called on the array entry.
            if (has || l.equals(label)) {
                has = true;
            }
        }
        return has;
    }
}
