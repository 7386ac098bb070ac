/*
 * Shows collage theme materials as tiles in a RecyclerView and highlights the tile the user
 * picked. Items bundled as assets get a thumbnail decoded from the assets folder. Other items load
 * their icon with Glide and show a download badge until downloadChecker reports them as
 * downloaded. Tapping a ready item passes it to the listener; tapping one that is not downloaded
 * opens the download screen for it instead.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity.theme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.theme.download.DownloadActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.material.ui.Magnifier;
import com.bramerel.grid.collagemaker.splash.photocollage.material.ui.MaterialItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.io.IOException;
import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MaterialItem> materials;
    private Context context;
    private ThemeAdapterListener listener;
    /**
     * Adapter position of the highlighted tile, or -1 when none is highlighted.
     */
    private int selectedPosition = -1;
    Magnifier downloadChecker;

    public ThemeAdapter(Context context, ThemeAdapterListener listener ) {
        this.context = context;
        this.listener = listener;
        downloadChecker = new Magnifier(context);
    }


    /**
     * Keeps the given list and redraws every tile.
     */
    public void setMaterials(List<MaterialItem> materials) {
        this.materials = materials;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.sl_pc_view_mag_lib_item_plus, parent, false);

        return new MaterialViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MaterialItem item = materials.get(position);
        // Asset items read thumbnail.post from under their asset path and never show the download
        // badge; the badge is hidden only when the decode succeeds.
        if(item.getIconType() == ResourceItem2.IconType.ASSERT) {
            try {
                ((MaterialViewHolder) holder).icon.setImageBitmap(BitmapFactory.decodeStream(context.getResources().getAssets()
                        .open(item.getAssertPath() + "thumbnail.post")));
                ((MaterialViewHolder) holder).typeHint.setVisibility(View.GONE);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (selectedPosition == position) {
                ((MaterialViewHolder) holder).background.setBackgroundResource(R.drawable.sl_bg_view_mag_lib_border_sel);
            } else {
                ((MaterialViewHolder) holder).background.setBackgroundResource(R.drawable.sl_bg_view_mag_lib_border);
            }

            // Returns early so the Glide load and the download check below are skipped for asset
            // items.
            return;
        }

        // The placeholder is shown until Glide finishes the icon request.
        Glide.with(context).load(item.getIconPath()).apply(new RequestOptions().placeholder(R.drawable.sl_material_glide_load_default_500)).into(((MaterialViewHolder) holder).icon);
        // A badge is shown while the item is not downloaded yet.
        boolean checkResult = downloadChecker.isDownloaded(item);
        if (checkResult) {
            ((MaterialViewHolder) holder).typeHint.setVisibility(View.GONE);
        } else {
            ((MaterialViewHolder) holder).typeHint.setVisibility(View.VISIBLE);
            ((MaterialViewHolder) holder).typeHint.setImageResource(R.drawable.sl_sticker_download_btn);
        }
        if (selectedPosition == position) {
            ((MaterialViewHolder) holder).background.setBackgroundResource(R.drawable.sl_bg_view_mag_lib_border_sel);
        } else {
            ((MaterialViewHolder) holder).background.setBackgroundResource(R.drawable.sl_bg_view_mag_lib_border);
        }
    }

    @Override
    public int getItemCount() {
        // Before setMaterials is called the list is empty.
        if (this.materials == null) return 0;
        return this.materials.size();
    }

    /**
     * indexOf gives -1 for an item not in the list, which removes every highlight.
     */
    public void setSelectedMaterial(MaterialItem item) {
        selectedPosition = materials.indexOf(item);
        notifyDataSetChanged();
    }

    public interface ThemeAdapterListener {
        void onMaterialClick(MaterialItem item);
    }

    class MaterialViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private ImageView typeHint;
        private View background;

        public MaterialViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_material_icon);
            background = itemView.findViewById(R.id.view_bg);
            // Tiles are resized to 90 dp squares only when a listener was given.
            if (listener != null) {
                itemView.getLayoutParams().width = ScreenUtils.dip2px(context, 90.0F);
                itemView.getLayoutParams().height = ScreenUtils.dip2px(context, 90.0F);
            }
            typeHint = (ImageView) itemView.findViewById(R.id.res_type_hint);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // -1 means the holder no longer has an adapter position, so the tap is
                    // ignored.
                    if(position == -1) return;
                    // The tapped tile is highlighted before the download check, so it stays
                    // highlighted even when the download screen opens.
                    selectedPosition = position;
                    notifyDataSetChanged();
                    final MaterialItem item = materials.get(position);
                    if(downloadChecker.isDownloaded(item) || item.getIconType() == ResourceItem2.IconType.ASSERT){
                        if (listener != null) {
                            listener.onMaterialClick(item);
                        }
                    } else {
                        // Not downloaded yet: open the download screen first
                        Intent intent = new Intent(context, DownloadActivityPlus.class);
                        // The download screen receives the item and the theme_activity flag with
                        // request code 1. Its result goes to the host activity, not to this
                        // adapter.
                        intent.putExtra("magres", item);
                        ((Activity) context).startActivityForResult(intent.putExtra("theme_activity",true),1);
                    }
                }
            });
        }
    }
}
