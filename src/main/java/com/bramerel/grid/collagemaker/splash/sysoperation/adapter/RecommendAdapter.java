/*
 * Fills a list with recommendation cards, each taken from a string map whose keys name the icon,
 * main image, description, app name, install label, type, package and start activity. getView
 * inflates or reuses a card and sizes its main image to a 668:334 ratio at nearly the full screen
 * width. It loads both bitmaps through BitmapLoader and wires the install label to pass the item's
 * type, package and activity to the OnActionClickListener. Every holder ever created is kept so
 * that release can recycle all their bitmaps, and after release getCount returns zero.
 */
package com.bramerel.grid.collagemaker.splash.sysoperation.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.sysoperation.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecommendAdapter extends BaseAdapter {

    /**
     * Only the ratio of these two values is used, giving a height of half the item width.
     */
    private int baseWidth = 668;
    private int baseHeight = 334;
    private OnActionClickListener actionListener;
    private Context context;
    private int itemWidth;
    private int scaledHeight;
    private int currentHeight;
    private List<Map<String, String>> data;

    /**
     * Grows by one with each inflated card and is emptied only by release.
     */
    private List<ViewHolder> holders = new ArrayList<>();

    public RecommendAdapter(Context context, List<Map<String, String>> data) {
        this.context = context;
        // Screen width minus 50dp, for example 1080 - 150 = 930 pixels at density 3.
        this.itemWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 50.0F);
        // For itemWidth 930 this gives 334 / (668 / 930) = 465, and for an odd width such as 931
        // the cast truncates 465.5 to 465.
        this.scaledHeight = (int) (baseHeight / ((float) baseWidth / (float) (itemWidth)));
        this.currentHeight = scaledHeight;
        this.data = data;
    }

    /**
     * Empties each item map and the list, then detaches and recycles both bitmaps of every holder;
     * getView uses context, so it must not run after this.
     */
    public void release() {
        if (this.data != null) {
            for (int i = 0; i < this.data.size(); i++) {
                Map<String, String> map = this.data.get(i);
                map.clear();
            }
            this.data.clear();
            this.data = null;
        }
        this.context = null;

        for (int i = 0; i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            holder.iconView.setImageBitmap(null);
            if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
                holder.iconBitmap.recycle();
            }
            holder.iconBitmap = null;
            holder.mainImageView.setImageBitmap(null);
            if (holder.mainBitmap != null && !holder.mainBitmap.isRecycled()) {
                holder.mainBitmap.recycle();
            }
            holder.mainBitmap = null;
        }
        this.holders.clear();
    }

    public void setActionListener(OnActionClickListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * A value of -1 means no position is expanded.
     */
    private int expandedPosition = -1;
    private boolean hasHeader = false;
    private View placeholderView;
    private boolean showPlaceholder = false;

    @Override
    public int getCount() {
        return this.data != null ? this.data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // When showPlaceholder is set, the expanded position shows placeholderView instead of a
        // card.
        if (position == expandedPosition && showPlaceholder) {
            return placeholderView;
        }

        // A recycled view without a holder tag, such as the placeholder, is dropped so it is never
        // cast to ViewHolder.
        if (convertView != null && convertView.getTag() == null) {
            convertView = null;
        }
        final ViewHolder holder;
        if (convertView == null) {

            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.sl_mw_view_card_recommend_item, parent, false);
            holder = new ViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.img_icon);
            holder.mainImageView = (ImageView) convertView.findViewById(R.id.image_main);
            holder.descView = (TextView) convertView.findViewById(R.id.txt_Desc);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.ly_main);
            holder.appNameView = (TextView) convertView.findViewById(R.id.appName);
            holder.installView = (TextView) convertView.findViewById(R.id.txt_install);
            convertView.setTag(holder);
            holders.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

            // Each bitmap is detached from its ImageView before it is recycled, so the view never
            // draws a recycled bitmap.
            holder.iconView.setImageBitmap(null);
            if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
                holder.iconBitmap.recycle();
            }
            holder.iconBitmap = null;

            holder.mainImageView.setImageBitmap(null);
            if (holder.mainBitmap != null && !holder.mainBitmap.isRecycled()) {
                holder.mainBitmap.recycle();
            }
            holder.mainBitmap = null;
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.mainImageView.getLayoutParams();
        params.width = itemWidth;
        params.height = currentHeight;
        holder.mainImageView.setLayoutParams(params);

        // Row height is the image height plus 120dp, for example 465 + 360 = 825 pixels at density
        // 3.
        int addHeight = ScreenUtils.dip2px(context, 120.0F);
        int sumHeight = currentHeight + addHeight;

        convertView.setLayoutParams(
                new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sumHeight));
        // positions after the expanded one are shifted by one
        int realPosition = position;
        // With expandedPosition 2, position 5 reads data index 4, while positions 0 to 2 read
        // their own index.
        if (position > expandedPosition && expandedPosition >= 0) {
            realPosition = position - 1;
        }
        final Map<String, String> item = data.get(realPosition);

        Bitmap bitmap_icon = null;
        // On OutOfMemoryError the icon stays null and the ImageView is left empty.
        try {
            bitmap_icon = BitmapLoader.loadBitmap(context.getResources(), String.valueOf(item.get("image_icon")));
        } catch (OutOfMemoryError e) {
        }
        holder.iconBitmap = bitmap_icon;
        holder.iconView.setImageBitmap(bitmap_icon);

        // A missing key becomes the text "null" through String.valueOf.
        holder.descView.setText(String.valueOf(item.get("txt_desc")));
        holder.appNameView.setText(String.valueOf(item.get("appName")));
        holder.installView.setText(String.valueOf(item.get("txt_install")));

        Bitmap bitmap_main = null;
        try {
            bitmap_main = BitmapLoader.loadBitmap(context.getResources(), String.valueOf(item.get("image_main")));
        } catch (OutOfMemoryError e) {
        }
        holder.mainBitmap = bitmap_main;
        holder.mainImageView.setImageBitmap(bitmap_main);

        // The listener is replaced on every bind, so a reused view reports its current item rather
        // than the item it showed before.
        holder.installView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parsed at click time, so a missing or non-numeric "type" throws
                // NumberFormatException here.
                int type = Integer.valueOf(String.valueOf(item.get("type")));
                String packageName = String.valueOf(item.get("packageName"));
                String startActivityName = String.valueOf(item.get("startActivityName"));
                if (actionListener != null) {
                    actionListener.onActionClick(type, packageName, startActivityName);
                }
            }
        });
        return convertView;
    }

    /**
     * Stores each card's bitmaps next to its views so they can be recycled when the card is
     * rebound or when release runs.
     */
    public final class ViewHolder {
        public RelativeLayout rootLayout;
        public ImageView iconView;
        public Bitmap iconBitmap;

        public TextView appNameView;
        public ImageView mainImageView;
        public Bitmap mainBitmap;
        public TextView descView;
        public TextView installView;
    }

    public interface OnActionClickListener {
        public void onActionClick(int type, String packageName, String startActivityName);
    }
}
