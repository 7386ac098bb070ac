/*
 * Backs a horizontal tab strip in which each tab shows a ResourceItem2's show text. A tab gets the
 * selected or the normal background and text colour by comparing its index with selectedPosition.
 * A tap calls the TabClickListener with the tab view and position, then selects that tab and
 * rebinds every tab. setSelectedPosition lets the caller change the selection the same way without
 * a tap.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {

    private Context context;
    private List<ResourceItem2> items;
    private TabClickListener listener;
    /**
     * 0 makes the first tab selected before any tap.
     */
    private int selectedPosition=0;

    public interface TabClickListener {
        void onTabClicked(View view, int position);
    }

    public TabAdapter(Context context, List<ResourceItem2> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(TabClickListener listener) {
        this.listener = listener;
    }

    public TabViewHolder createHolder(ViewGroup parent, int viewType) {
        return new TabViewHolder(LayoutInflater.from(context).inflate(R.layout.sl_view_adapter_item_setting_vptablist_plus, parent, false));
    }


    public void bindHolder(TabViewHolder holder, int position){
        holder.bind(items,position);
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        bindHolder(holder,position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Every tab is rebound, so the previously highlighted tab switches back to the normal style.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition=position;
        notifyDataSetChanged();
    }

    class TabViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        /**
         * The width is fixed when each holder is created, from the item count at that moment.
         */
        public TabViewHolder(final View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.textView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (listener != null ) {
                            listener.onTabClicked(itemView, position);
                    }
                    // The selection is stored after the listener runs, and the full rebind
                    // restyles the old and new tabs.
                    selectedPosition=position;
                    notifyDataSetChanged();
                }
            });

            // more than four tabs: 4.5 tabs per screen width, otherwise share the width evenly
            if(items.size()>4) {
                // For example, a 1080 px screen gives 1080 / 4.5 = 240 px per tab, so four and a
                // half tabs show at once. With three items each tab is 360 px wide.
                itemView.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth(context) / 4.5f);
            }else{
                itemView.getLayoutParams().width = ScreenUtils.getScreenWidth(context)/items.size();
            }
        }



        /**
         * The style depends on selectedPosition, so every rebind restyles each tab from current
         * state.
         */
        public void bind(List<ResourceItem2> item,int index){
            titleView.setText(item.get(index).getShowText());
            if(selectedPosition==index){
                titleView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sl_xml_vptab_item_bg_select));
                titleView.setTextColor(context.getResources().getColor(R.color.libui_main_color_text));
            }else{
                titleView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sl_xml_vptab_item_bg));
                titleView.setTextColor(context.getResources().getColor(R.color.libui_main_color_texthint));
            }

        }

    }
}
