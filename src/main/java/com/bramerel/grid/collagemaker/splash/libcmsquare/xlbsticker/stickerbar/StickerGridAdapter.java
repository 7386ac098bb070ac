/*
 * Fills one page of a sticker group into a RecyclerView. The adapter always reports itemsPerPage
 * cells. Each cell maps its position to the child at position + page * itemsPerPage in the model's
 * children, so cells past the end of the list get no new icon and ignore clicks. Holders size
 * themselves from the screen width, take the model's first color as background, and report clicks
 * to the listener with the within-page position and the resolved item. bindHolder and createHolder
 * only forward to the holder.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.xlbsticker.stickerbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapScaler;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.List;

public class StickerGridAdapter extends RecyclerView.Adapter {

    private Context context;
    private StickerBarModel bar;
    private int page = 0;
    private OnStickerClickListener listener;

    /**
     * One square grid cell holding an inset icon. Its click handler and background color are fixed
     * when the holder is created.
     */
    class StickerViewHolder extends RecyclerView.ViewHolder {
        ImageView                                                                       icon;
        TextView                                                                            name;

        public StickerViewHolder(View view) {
            super( view );
            icon = (ImageView) view.findViewById( R.id.img_main );
            name = (TextView) view.findViewById( R.id.text_name );
            // On a 1080px-wide screen a cell is 270px square and the margin is 1080/16 = 67px by
            // integer division, leaving a 136px area for the icon. The cast below requires the
            // icon's parent in the item layout to be a FrameLayout.
            int size = ScreenUtils.getScreenWidth(context) / 4;
            view.getLayoutParams().height = size;
            view.getLayoutParams().width = size;
            int margin = ScreenUtils.getScreenWidth(context) / 16;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) icon.getLayoutParams();
            params.setMargins(margin, margin, margin, margin);

            view.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Converts the within-page position to a list index, e.g. position 3 on
                        // page 2 becomes 3 + 2 * itemsPerPage. Cells beyond the list's end do
                        // nothing. The listener gets the within-page position and always false for
                        // toEdit.
                        if (getAdapterPosition() + page * StickerBarView.itemsPerPage < bar.getChildren()
                                .size()) {
                            listener.onStickerClick( getAdapterPosition(),
                                    (ResourceItem2) bar.getChildren()
                                            .get( getAdapterPosition() + page * StickerBarView.itemsPerPage ),
                                    false );
                        }
                    }
                }
            } );
            // Read once per holder, so a later setStyle on the model does not recolor holders that
            // already exist.
            view.setBackgroundColor(bar.getColor1());
        }

        public void bind(StickerBarModel bar, int index) {
            List<ResourceItem2> list = bar.getChildren();
            // Cells whose index falls past the list are left untouched.
            if (page * StickerBarView.itemsPerPage + index < list.size()) {
                ResourceItem2 item = list.get(index + page * StickerBarView.itemsPerPage);
                // ASSERT and ONLINE icons are loaded the same way, by file name through
                // BitmapLoader, then scaled to 150x150. Any other icon type sets no image.
                if (item.getIconType() == ResourceItem2.IconType.ASSERT) {
                    Bitmap bitmap = BitmapScaler.scaleBitmap(BitmapLoader
                            .loadBitmap(context, item.getIconFileName()), 150, 150);
                    icon.setImageBitmap(bitmap);
                }
                else if (item.getIconType() == ResourceItem2.IconType.ONLINE) {
                    Bitmap bitmap = BitmapScaler.scaleBitmap(BitmapLoader
                            .loadBitmap(context, item.getIconFileName()),
                            150, 150);
                    icon.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * The page is fixed for the adapter's lifetime, so each page needs its own adapter.
     */
    public StickerGridAdapter(Context context, StickerBarModel bar, int page) {
        this.context = context;
        this.bar = bar;
        this.page = page;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        bindHolder( (StickerViewHolder) holder, pos );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder( parent, viewType );
    }

    /**
     * The second parameter receives the view type from onCreateViewHolder and is not used.
     */
    public StickerGridAdapter.StickerViewHolder createHolder(ViewGroup parent, int pos) {
        LayoutInflater layoutInflater = LayoutInflater.from( context );
        return new StickerViewHolder( layoutInflater
                .inflate( R.layout.sl_view_sticker_grid_item_plus, parent, false ) );
    }

    public void bindHolder(StickerViewHolder holder, int pos) {
        holder.bind( bar, pos );
    }

    @Override
    public int getItemCount() {
        // Always a full page, whatever the number of children left, so a last partial page shows
        // empty cells.
        return StickerBarView.itemsPerPage;
    }


    /**
     * Receives sticker taps, with the position inside the page rather than in the whole list.
     */
    public interface OnStickerClickListener {
        void onStickerClick(int position, ResourceItem2 item, boolean toEdit);
    }

    /**
     * Clicks that arrive while no listener is set are ignored.
     */
    public void setListener(OnStickerClickListener listener) {
        this.listener = listener;
    }
}
