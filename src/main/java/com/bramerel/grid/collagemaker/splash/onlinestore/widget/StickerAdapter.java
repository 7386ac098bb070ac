/*
 * Feeds downloadable sticker packs from a MaterialProvider into list rows that show a name, an
 * icon and a download-or-delete button. setData supplies the provider and the store mode. getView
 * inflates or reuses a row and binds it through a ViewHolder, and button taps go to the registered
 * OnItemClickListener with that row's material. Icons not held in memory are fetched
 * asynchronously. Every holder created is kept, so releaseViews can free its bitmaps.
 */
package com.bramerel.grid.collagemaker.splash.onlinestore.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.onlinestore.R;
import com.bramerel.grid.collagemaker.splash.onlinestore.activity.MWOnlineStickerStoreActivity;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.download.FileDownloader;
import com.bramerel.grid.collagemaker.splash.onlinestore.cache.MaterialProvider;
import com.bramerel.grid.collagemaker.splash.onlinestore.material.OnlineMaterial;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class StickerAdapter extends BaseAdapter {
    private Context context;
    /**
     * While this is null, getCount reports no rows and getView binds nothing into a row.
     */
    private MaterialProvider stickerList;
    private OnItemClickListener listener;
    private MWOnlineStickerStoreActivity.StoreMode mode;
    /**
     * Holds every holder getView has created, not only the visible rows, so releaseViews can
     * recycle all their bitmaps. It grows with each inflated row until cleared.
     */
    private List<ViewHolder> holders;

    public StickerAdapter(final Context context) {
        this.context = context;
        holders = new ArrayList<ViewHolder>();
    }

    @Override
    public int getCount() {
        if (stickerList != null) {
            return stickerList.getCount();
        }
        return 0;
    }

    @Override
    public Object getItem(final int position) {
        return null;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.sl_mw_view_list_downl_item, null);
            // Height is the screen width less 10 dp, divided by 1.6. With a 1080 px screen and 10
            // dp = 30 px, that is 1050 / 1.6 = 656 px, and the width is 1080 - 120 = 960 px.
            int height = (int) ((ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 10.0F)) / 1.6f);//View height
            int width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 40.0F);//View width
            view.setLayoutParams(new AbsListView.LayoutParams(width, height));
            holder = new ViewHolder();
            //Get the View of the ui inside
            holder.background = (ImageView) view.findViewById(R.id.down_bg_img);
            holder.text = (TextView) view.findViewById(R.id.down_text);
            holder.downloadButton = view.findViewById(R.id.down_download_btn);
            holder.downloadButtonImage = (ImageView) view.findViewById(R.id.down_download_btn_img);
            view.setTag(holder);
            this.holders.add(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
            // A reused row still holds the previous item's bitmaps, so they are recycled before
            // the new material is bound.
            holder.recycle();
        }
        if (stickerList != null) {
            final OnlineMaterial material = (OnlineMaterial) stickerList.getItem(position);

            holder.text.setText(material.getName());
            // A fresh listener is set on every bind, so a reused row reports its current material
            // and not the one it showed before.
            holder.downloadButton.setOnClickListener(new View.OnClickListener() {
                                                         @Override
                                                         public void onClick(View v) {
                                                             if (listener != null) {
                                                                 listener.onItemClick(material);
                                                             }
                                                         }
                                                     }
            );
            // In noDownload mode the button shows the download icon, and in any other mode the
            // delete icon. The listener receives the material either way.
            if (mode == MWOnlineStickerStoreActivity.StoreMode.noDownload) {
                holder.downloadButtonImage.setBackgroundResource(R.drawable.sl_mw_img_sticker_download);
            } else {
                holder.downloadButtonImage.setBackgroundResource(R.drawable.sl_mw_img_sticker_delete);
            }

            holder.bindSticker(material, context);
        }
        return view;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // No row is selectable as a list item; only the download button inside it responds to
        // taps.
        return false;
    }

    public static interface OnItemClickListener {
        void onItemClick(OnlineMaterial material);
    }

    /**
     * Recycles the bitmaps of all rows created so far and forgets them. Rows that getView inflates
     * afterwards are tracked anew.
     */
    public void releaseViews() {
        for (ViewHolder holder : holders) {
            holder.recycle();
        }
        holders.clear();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the values; nothing here notifies the list, so it shows them on its next getView
     * calls.
     */
    public void setData(MaterialProvider stickerList, MWOnlineStickerStoreActivity.StoreMode mode) {
        this.stickerList = stickerList;
        this.mode = mode;
    }

    private static class ViewHolder {
        public ImageView background;
        public TextView text;
        public View downloadButton;
        public ImageView downloadButtonImage;
        /**
         * The material this holder was last bound to. The download callback compares against it to
         * detect that the row was rebound in the meantime.
         */
        private OnlineMaterial boundMaterial;

        public void recycle() {
            recycleImage(background);
            recycleImage(downloadButtonImage);

        }

        /**
         * Clears the image first, then recycles its bitmap unless it is already recycled. The
         * drawable must be a BitmapDrawable, or the cast throws ClassCastException.
         */
        private void recycleImage(ImageView view) {
            if (view != null) {
                Drawable d = view.getDrawable();
                view.setImageBitmap(null);
                if (d != null) {
                    BitmapDrawable bd = (BitmapDrawable) d;
                    bd.setCallback(null);
                    Bitmap bitmap = bd.getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }

        public void bindSticker(final OnlineMaterial material, final Context context) {
            boundMaterial = material;
            Bitmap bitmap = material.getIconBitmap();
            // A null or recycled icon triggers a download, and the image appears only once that
            // download finishes.
            if (bitmap == null || (bitmap != null && bitmap.isRecycled())) {
                material.downloadIcon(context, new FileDownloader.DownloadCallback() {

                    @Override
                    public void onProgressUpdate(Integer... params) {
                    }

                    @Override
                    public void onPreExecute() {
                    }

                    // The row may have been rebound by now, so the icon is only set if the row
                    // still shows this material.
                    @Override
                    public void onPostExecute(Object result) {
                        if (background != null && boundMaterial == material) {
                            Bitmap bitmap = material.getIconBitmap();
                            if (bitmap != null && !bitmap.isRecycled()) {
                                background.setImageBitmap(bitmap);
                            }
                        }
                    }
                });
            } else if (background != null) {
                // Frees the row's current bitmaps before showing the icon already held in memory.
                recycle();
                background.setImageBitmap(bitmap);
            }

        }
    }


}
