/*
 * Feeds a RecyclerView with one banner row per OnlineGroup, each showing the icon of the group's
 * first content loaded through Glide. onCreateViewHolder and onBindViewHolder only forward to
 * createItemHolder and bindItem, which inflate the row layout and hand the adapter's list to the
 * holder. Each row's height is fixed when its holder is created, based on the screen width. Taps
 * go to the optional OnItemClickListener together with the group at the tapped position.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineContent;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineGroup;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.List;

public class StoreListAdapter2 extends RecyclerView.Adapter<StoreListAdapter2.StoreViewHolder> {
    private Context context;
    private List<OnlineGroup> items;
    private OnItemClickListener listener;

    public StoreListAdapter2(Context context, List<OnlineGroup> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the row view, its adapter position and the group there, which is null when the
     * position no longer maps into the list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, OnlineGroup onlineGroup);
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public StoreViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new StoreViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.sl_view_adapter_item_store_list_style3_plus, parent, false));
    }

    public void bindItem(StoreViewHolder holder, int position) {
        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class StoreViewHolder extends RecyclerView.ViewHolder {

        View bottomLine;
        ImageView image;

        public StoreViewHolder(final View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_main);
            bottomLine = itemView.findViewById(R.id.bottom_line);
            // Keep the 700x350 banner ratio across the screen width, plus a small margin
            int height = (int) ((ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 10.0f)) * 350.0f / 700.0f + ScreenUtils.dip2px(context, 5.0f));
            // Example: on a 1080 px wide screen where dip2px gives 30 px for 10 dp and 15 px for 5
            // dp, the row height is (1080 - 30) * 350 / 700 + 15 = 540 px.
            itemView.getLayoutParams().height = height;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be -1 while the row is being removed or laid out, so
                    // the lookup is guarded and a null group is passed instead of indexing out of
                    // range.
                    OnlineGroup item = items != null && getAdapterPosition() >= 0 && items.size() > getAdapterPosition() ? items.get(getAdapterPosition()) : null;
                    if (listener != null)
                        listener.onItemClick(itemView, getAdapterPosition(), item);
                }
            });
        }

        public void bind(List<OnlineGroup> items, int position) {
            // The emptiness check reads the adapter's own list; bindItem always passes that same
            // list, so both names refer to one list here.
            if (items == null || StoreListAdapter2.this.items.size() <= 0)
                return;

            OnlineGroup item = items.get(position);
            // A group with no contents returns early, leaving the row's image and divider as they
            // were.
            if (item == null || item.getContents().size() <= 0)
                return;

            // Only the first content item's icon represents the whole group.
            OnlineContent content = item.getContents().get(0);
            if (content == null)
                return;

            String thumbnailPath = content.getIconUriPath();
            // The placeholder shows until the image arrives, and override asks Glide for a 700x350
            // image, the same ratio used for the row height.
            Glide.with(context)
                    .load(thumbnailPath)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.sl_material_glide_load_default_500)
                            .override(700, 350)
                    )
                    .into(image);

            // The divider under the last row is hidden but keeps its space (INVISIBLE rather than
            // GONE), and every other row shows it again since holders are reused.
            if (position == StoreListAdapter2.this.items.size() - 1)
                bottomLine.setVisibility(View.INVISIBLE);
            else
                bottomLine.setVisibility(View.VISIBLE);
        }
    }
}
