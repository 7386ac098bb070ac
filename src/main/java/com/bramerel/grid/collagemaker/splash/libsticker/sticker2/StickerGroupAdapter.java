/*
 * Builds its type list once from the enum, skipping STICKERALL. getView reuses any ImageView
 * passed back, freeing its old icon bitmap before binding a new one, and keeps every view it
 * creates so release can free them all. setSelectedPosition only records the index and redraws,
 * and the selected tab gets a light grey background.
 */
package com.bramerel.grid.collagemaker.splash.libsticker.sticker2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip of the sticker bars: one tab per sticker page (every type but STICKERALL, in the
 * order StickerPagerAdapter builds its pages), showing the first sticker of the type.
 */
public class StickerGroupAdapter extends BaseAdapter {
    private final Context context;
    /**
     * STICKER1 to STICKER5 then ONLINE: six tabs at positions 0 to 5.
     */
    private final List<StickerFactory.StickerType> types = new ArrayList<>();
    /**
     * Every view ever created here, even ones the list later drops; release walks this list.
     */
    private final List<ImageView> views = new ArrayList<>();
    private int selectedPosition;

    public StickerGroupAdapter(Context context) {
        this.context = context;
        for (StickerFactory.StickerType type : StickerFactory.StickerType.values()) {
            if (type != StickerFactory.StickerType.STICKERALL) {
                types.add(type);
            }
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.dip2px(context, 100), ViewGroup.LayoutParams.MATCH_PARENT));
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            views.add(view);
        } else {
            // Recycles the icon the reused view showed before binding the new one, so that bitmap
            // must not be drawn anywhere else afterwards.
            recycle(view);
        }
        // The whole list is rebuilt on each bind just to take the first sticker's icon. ONLINE is
        // asked without a StickerExtra, so its list is empty and its tab shows no image.
        StickerList list = StickerFactory.getStickerList(context, types.get(position));
        view.setImageBitmap(list.getCount() > 0 ? list.getResource(0).getIconBitmap() : null);
        view.setBackgroundColor(position == selectedPosition ? Color.LTGRAY : Color.TRANSPARENT);
        return view;
    }

    private static void recycle(ImageView view) {
        Drawable drawable = view.getDrawable();
        // The view drops its drawable before the bitmap is recycled, so it never draws a recycled
        // bitmap.
        view.setImageBitmap(null);
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Frees the tab icons; the tabs must not be drawn again before they are rebound.
     */
    public void release() {
        for (ImageView view : views) {
            recycle(view);
        }
        // Views that getView creates after this are tracked afresh.
        views.clear();
    }
}
