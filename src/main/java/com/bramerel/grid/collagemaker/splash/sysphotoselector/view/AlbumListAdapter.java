/*
 * Backs a ListView of albums built in code: each row is a horizontal LinearLayout with a square
 * cover, an album name and a photo count, kept in a RowHolder tag for reuse. setData swaps in the
 * album lists, setListView supplies the view that cover callbacks search by tag, and getView asks
 * the shared BitmapLoader for the cover of each album's first photo. release cancels every pending
 * load of the shared loader and drops the lists and the list view.
 */
package com.bramerel.grid.collagemaker.splash.sysphotoselector.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.sysphotoselector.loader.BitmapLoadCallback;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.loader.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.AlbumData;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.BMImageMediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Album list: one row per bucket with the cover (its first photo), the album name and the number
 * of photos. getItem returns the album's photo list.
 */
public class AlbumListAdapter extends BaseAdapter {

    /**
     * Prefixed to the cover's path to mark which cover a row's ImageView is currently waiting for.
     */
    private static final String COVER_TAG = "AlbumCover";

    private Context context;
    private AlbumData data;
    private List<List<BMImageMediaItem>> albums = new ArrayList<List<BMImageMediaItem>>();
    private ListView listView;
    private final int coverSize;

    public AlbumListAdapter(Context context) {
        this.context = context;
        // 72 dp cover edge in pixels; row height and padding are derived from it.
        this.coverSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72,
                context.getResources().getDisplayMetrics());
    }

    public void setData(AlbumData data, List<List<BMImageMediaItem>> albums) {
        this.data = data;
        // Rows are built from this list; null becomes an empty list.
        this.albums = albums != null ? albums : new ArrayList<List<BMImageMediaItem>>();
        notifyDataSetChanged();
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public String getAlbumName(int position) {
        List<BMImageMediaItem> album = albums.get(position);
        return album.isEmpty() ? "" : album.get(0).getBucketName();
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder holder;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // At density 2.625 the cover is 189 px, so the row is 189 + 47 = 236 px high, with 23
            // px padding at the sides and 11 px at top and bottom.
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, coverSize + coverSize / 4));
            int pad = coverSize / 8;
            row.setPadding(pad, pad / 2, pad, pad / 2);
            holder = new RowHolder();
            holder.cover = new ImageView(context);
            holder.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(holder.cover, new LinearLayout.LayoutParams(coverSize, coverSize));
            holder.name = new TextView(context);
            holder.name.setTextColor(Color.BLACK);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Zero width with weight 1 lets the name take the leftover space and pushes the count
            // to the right edge.
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            nameParams.leftMargin = pad * 2;
            row.addView(holder.name, nameParams);
            holder.count = new TextView(context);
            holder.count.setTextColor(Color.GRAY);
            row.addView(holder.count, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (RowHolder) convertView.getTag();
        }

        List<BMImageMediaItem> album = albums.get(position);
        holder.name.setText(getAlbumName(position));
        holder.count.setText(String.valueOf(album.size()));
        // Cleared first so a reused row does not show the previous album's cover while this one
        // loads.
        holder.cover.setImageBitmap(null);
        if (!album.isEmpty()) {
            BMImageMediaItem cover = album.get(0);
            final String tag = COVER_TAG + cover.getPath();
            holder.cover.setTag(tag);
            final ImageView coverView = holder.cover;
            Bitmap bitmap = BitmapLoader.getInstance().loadBitmap(context, cover, coverSize, coverSize, new BitmapLoadCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bmp, String path) {
                    if (bmp == null || bmp.isRecycled()) {
                        return;
                    }
                    // The row may have been reused for another album by now.
                    ImageView target = listView != null ? (ImageView) listView.findViewWithTag(tag) : null;
                    // Falls back to the captured view only while its tag still names this cover;
                    // if neither is found the bitmap is not shown, though BitmapLoader has cached
                    // it for the next getView.
                    if (target == null && tag.equals(coverView.getTag())) {
                        target = coverView;
                    }
                    if (target != null) {
                        target.setImageBitmap(bmp);
                    }
                }
            });
            // A cache hit is shown at once; otherwise the callback above fills it in later.
            if (bitmap != null) {
                holder.cover.setImageBitmap(bitmap);
            }
        }
        return convertView;
    }

    /**
     * Stops pending cover loads and forgets the albums and views.
     */
    public void release() {
        // cancelAll acts on the shared loader, so loads requested by other views are cancelled
        // too.
        BitmapLoader.getInstance().cancelAll();
        albums = new ArrayList<List<BMImageMediaItem>>();
        data = null;
        listView = null;
    }

    /**
     * Kept as the row's tag so a recycled row skips rebuilding its views.
     */
    private static class RowHolder {
        ImageView cover;
        TextView name;
        TextView count;
    }
}
