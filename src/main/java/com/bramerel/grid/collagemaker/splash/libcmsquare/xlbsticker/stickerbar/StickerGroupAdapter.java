/*
 * Shows one tab per sticker group plus a settings tab at the end. Each group's icon comes from the
 * group's icon file if it has one, or else from its first sticker's image, using the loader that
 * matches that sticker's image type. selectedPosition is shared by the tap handler and
 * setSelectedPosition. bind() reads it to highlight one tab, and both writers rebind every item
 * after changing it. A tap reports its position to the listener before the highlight moves.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.xlbsticker.stickerbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.List;

/**
 * Adapter for the horizontal strip of sticker groups; positions 0..size-1 are groups and position
 * size is the settings entry.
 */
public class StickerGroupAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<StickerBarModel> groups;
    private OnGroupClickListener itemClickListener;
    /**
     * Starts at 0, so the first group is highlighted before anything is tapped.
     */
    private int selectedPosition = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGroupViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever makes GroupViewHolder, so this cast holds.
        bindGroupViewHolder((GroupViewHolder) holder, position);
    }

    public interface OnGroupClickListener {
        void onGroupClick(int index);
    }

    public StickerGroupAdapter(Context context, List<StickerBarModel> groups) {
        this.context = context;
        this.groups = groups;
    }

    public GroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sl_view_sticker_groupview_item_plus, parent, false);
        GroupViewHolder vh = new GroupViewHolder(view);
        return vh;
    }

    public void bindGroupViewHolder(GroupViewHolder holder, int position) {
        holder.bind(groups, position);
    }

    @Override
    public int getItemCount() {
        // the groups, then the settings entry
        return groups.size() + 1;
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView nameText;
        FrameLayout rootContainer;
        int itemSize;

        public GroupViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_main_center);
            nameText = (TextView) itemView.findViewById(R.id.text_name);
            rootContainer = (FrameLayout) itemView.findViewById(R.id.ly_root_container);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs first; in StickerBarView it may turn the pager, whose page
                    // listener can set the selection itself. The next line then sets the selection
                    // to the tapped slot either way, including the settings slot.
                    if (itemClickListener != null)
                        itemClickListener.onGroupClick(getLayoutPosition());
                    selectedPosition = getLayoutPosition();
                    notifyDataSetChanged();
                }
            });
            // Sizes derive from screen width: on a 1080 px screen a tab is 180 × 120 px and the
            // icon margins are 45 px at the sides and 15 px at top and bottom.
            itemSize = ScreenUtils.getScreenWidth(context);
            itemView.getLayoutParams().width = itemSize / 6;
            itemView.getLayoutParams().height = itemSize / 9;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) image.getLayoutParams();
            lp.setMargins(itemSize / 24, itemSize / 72, itemSize / 24, itemSize / 72);
        }

        public void bind(List<StickerBarModel> groups, int position) {
            if (position < groups.size()) {
                StickerBarModel model = groups.get(position);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) image.getLayoutParams();
                // Margins are reset on every group bind because holders are reused. Without this,
                // a holder that last showed the settings slot would keep that slot's wider
                // margins.
                lp.setMargins(itemSize / 24, itemSize / 72, itemSize / 24, itemSize / 72);
                if (model != null && model.getItems() != null && model
                        .getItems().size() > 0) {
                    // The first item must be a StickerItem, and its image type chooses how the
                    // icon is read. A group with no items, or with a type other than these two,
                    // leaves the image as it was.
                    StickerItem item = (StickerItem) model.getItems().get(0);
                    if (item.getImageType() == ResourceItem2.IconType.ASSERT) {
                        Bitmap bitmap =  model.getIconFileName() != null ?
                        BitmapLoader.loadBitmap(context, model.getIconFileName()) :
                        BitmapLoader.loadBitmap(context, item.getImageFileName());
                        image.setImageBitmap(bitmap);
                    } else if (item.getImageType() == ResourceItem2.IconType.ONLINE) {
                       // ONLINE icons are decoded from a file path; the group's icon file is used
                       // in preference to the first sticker's image.
                       Bitmap bitmap = model.getIconFileName() != null ?
                                     BitmapFactory.decodeFile(model.getIconFileName()) :
                                     BitmapFactory.decodeFile(item.getImageFileName());
                       image.setImageBitmap(bitmap);
                    }
                }
            } else {
                // the slot right after the last group shows the settings entry
                if (position == groups.size()) {
                    Bitmap bitmap = BitmapLoader.loadBitmap(context, R.drawable.sl_img_stikcerbar_setting);
                    image.setImageBitmap(bitmap);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) image.getLayoutParams();
                    // Wider margins (60 and 20 px on a 1080 px screen) draw the settings icon
                    // smaller than the group icons.
                    lp.setMargins(itemSize / 18, itemSize / 54, itemSize / 18, itemSize / 54);
                }

            }
            // Only the selected slot gets the colored label background and the dark container, and
            // every other slot is cleared to transparent.
            if (position == selectedPosition) {
                nameText.setBackgroundColor(0xFF00DF84);
                rootContainer.setBackgroundColor(0xFF1A1B1B);
            } else {
                nameText.setBackgroundColor(0x00000000);
                rootContainer.setBackgroundColor(0x00000000);
            }
        }
    }

    public void setItemClickListener(OnGroupClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every item, which also reloads each visible icon bitmap.
        notifyDataSetChanged();
    }

}
