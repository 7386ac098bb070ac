/*
 * Shows a horizontal row of tab labels, one per OnlineGroup, and highlights the one at
 * selectedIndex. The index changes either when a tab is tapped, after the OnTabClickListener is
 * told, or through setSelectedIndex, which lets the owner keep the tabs in step with another view.
 * Both paths rebind every row with notifyDataSetChanged so the old highlight is cleared. Tab width
 * is fixed when each holder is created, from the screen width and the item count.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineGroup;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {
    private Context context;
    private List<OnlineGroup> items;
    /**
     * Starts on the first tab; it is not checked against the list size, so an index outside the
     * list leaves every tab unhighlighted.
     */
    private int selectedIndex = 0;
    private OnTabClickListener listener;

    public TabAdapter(Context context, List<OnlineGroup> items) {
        this.context = context;
        this.items = items;
    }

    public interface OnTabClickListener {
        void onTabClick(View view, int position);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public TabViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new TabViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.sl_view_adapter_item_setting_vptablist_plus, parent, false));
    }

    public void bindItem(TabViewHolder holder, int position) {
        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setSelectedIndex(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
    }

    class TabViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        /**
         * Width example on a 1080 px screen: six tabs give 1080 / 4.5 = 240 px each, three tabs
         * give 1080 / 3 = 360 px each. RecyclerView only creates holders when getItemCount is
         * above zero, so the divisor is never zero here.
         */
        public TabViewHolder(final View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.textView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called before the highlight moves to the tapped tab.
                    int position = getAdapterPosition();
                    if (listener != null)
                        listener.onTabClick(itemView, position);

                    selectedIndex = position;
                    // A full rebind, rather than updating just the two changed rows, keeps bind as
                    // the only place where the selected and unselected looks are applied.
                    notifyDataSetChanged();
                }
            });

            // More than four tabs scroll, showing four and a half at a time; otherwise they share the width
            if (items.size() > 4)
                itemView.getLayoutParams().width = (int)(ScreenUtils.getScreenWidth(context) / 4.5f);
            else itemView.getLayoutParams().width = ScreenUtils.getScreenWidth(context) / items.size();
        }

        public void bind(List<OnlineGroup> items, int position) {
            label.setText(items.get(position).getGroupName());
            // Both branches set background and text color explicitly, so a recycled holder never
            // keeps the look of the tab it showed before.
            if (selectedIndex == position) {
                label.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sl_xml_vptab_item_bg_select));
                label.setTextColor(context.getResources().getColor(R.color.libui_main_color_text));

            } else {
                label.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sl_xml_vptab_item_bg));
                label.setTextColor(context.getResources().getColor(R.color.libui_main_color_texthint));
            }
        }
    }
}
