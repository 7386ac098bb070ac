/*
 * Shows background choices (bitmap icons, solid colors and gradients) as fixed-size tiles in an
 * adapter-backed list. The item list is filled from a BackgroundAdapter2 built with the same
 * orientation value, and each tile's look is chosen in getView by the runtime type of its item.
 * Every view holder ever created is kept so that release can recycle the bitmaps still on screen.
 * Call setItemSizes before the list first asks for views; otherwise tiles use a width and spacing
 * of zero.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.background;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.libcollage.resource.background.BackgroundGradient;
import com.bramerel.grid.collagemaker.splash.libcollage.resource.background.BackgroundImageItem;
import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ColorResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.view.image.StBorderImageView;

import java.util.ArrayList;
import java.util.List;

public class BackgroundAdapter extends BaseAdapter {
    private Context context;
    /**
     * Background entries in display order; getView and getItem index into this list directly, so
     * positions must be below its size.
     */
    private List<ResourceItem2> items = new ArrayList<ResourceItem2>();
    /**
     * Every holder created by getView, so release can reach views the list may still hold; a
     * holder is added only when a new row is inflated.
     */
    private List<IconViewHolder> holders = new ArrayList<IconViewHolder>();
    int itemHeight;
    int itemWidth;
    int itemSpacing;

    public BackgroundAdapter(Context conext, int orientation) {
        this.context = conext;
        // Only the height gets a default here; itemWidth and itemSpacing stay 0 until setItemSizes
        // is called.
        itemHeight = ScreenUtils.dip2px(context, 50.0F);
        loadItems(orientation);
    }

    /**
     * Arguments go through ScreenUtils.dip2px before storing, so callers pass height, width and
     * spacing in the same units as the 50.0F default above; this only affects rows bound after the
     * call.
     */
    public void setItemSizes(int height, int width, int spacing) {
        this.itemHeight = ScreenUtils.dip2px(context, height);
        this.itemWidth = ScreenUtils.dip2px(context, width);
        this.itemSpacing = ScreenUtils.dip2px(context, spacing);
    }

    public void loadItems(int orientation) {
        // Clearing first keeps a reload from appending a second copy of every entry and frees the
        // bitmaps of views built from the old list.
        release();
        BackgroundAdapter2 backgroundAdapter2 = new BackgroundAdapter2(context, orientation);
        int count = backgroundAdapter2.getCount();
        for (int i = 0; i < count; i++) {
            items.add(backgroundAdapter2.getItem(i));
        }
    }

    @Override
    public int getCount() {
        if (items == null)
            return 0;
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Empties the list and recycles the bitmaps held by every tracked holder, then forgets the
     * holders. After this, any view still bound must not be drawn with its old bitmap.
     */
    public void release() {
        if (items != null) {
            items.clear();
        }
        for (int i = 0; i < holders.size(); i++) {
            IconViewHolder holder = holders.get(i);
            // This cast requires that the icon's current image drawable be a BitmapDrawable or
            // null.
            BitmapDrawable d = (BitmapDrawable) holder.icon.getDrawable();
            if (d != null) {
                // Clears the tile's background, which holds the color or gradient set by getView.
                holder.icon.setBackgroundResource(0);
                d.setCallback(null);
                Bitmap bitmap = d.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }

            holder.icon.setImageBitmap(null);

            if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled())
                holder.iconBitmap.recycle();
            holder.iconBitmap = null;
        }
        holders.clear();
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int postion, View contentView, ViewGroup paren) {
        IconViewHolder holder;
        if (contentView == null) {
            // A new row is sized from the current item fields and its holder is stored as the tag,
            // so later reuse of the same view skips inflation.
            contentView = LayoutInflater.from(this.context).inflate(R.layout.sl_collage_view_image_bg_icon_item_plus,
                    paren, false);
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            params.height = itemHeight;
            params.width = itemWidth;
            holder = new IconViewHolder();
            holder.icon = (StBorderImageView) contentView.findViewById(R.id.img_icon);
            holder.frame = (View) contentView.findViewById(R.id.FrameLayout1);
            holder.text = (TextView) contentView.findViewById(R.id.img_text);
            contentView.setTag(holder);
            holders.add(holder);
        } else {
            // Reused view: the bitmap shown for the previous position is detached and recycled
            // before the new item is bound.
            holder = (IconViewHolder) contentView.getTag();
            holder.icon.setImageBitmap(null);
            if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled())
                holder.iconBitmap.recycle();
            holder.iconBitmap = null;
        }

        ResourceItem2 item = this.items.get(postion);

        if (item.getIsShowText()) {
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setText(item.getShowText());
            holder.text.setTextColor(item.getTextColor());
            // The caption strip is stretched to the tile width only when the item asks for a
            // background color.
            if (item.isSetTextBgColor()) {
                contentView.findViewById(R.id.img_text_container).getLayoutParams().width = this.itemWidth;
                contentView.findViewById(R.id.img_text_container).setBackgroundColor(item.getTextBgColor());
            }
        } else {
            holder.text.setVisibility(View.GONE);
            holder.text.setText(null);
            // With no caption, the strip is made transparent so a color left from a previous item
            // does not show.
            contentView.findViewById(R.id.img_text_container).setBackgroundColor(Color.TRANSPARENT);
        }

        // All three branches size the tiles the same way: the frame is itemWidth + itemSpacing
        // wide and the icon sits centered with half the spacing on each side. For example, with
        // itemWidth 96 and itemSpacing 16 the frame is 112 wide with margins of 8 and 8; an odd
        // spacing of 17 still gives 8 and 8, since integer division drops the extra pixel.
        if (item instanceof BackgroundImageItem) {
            BackgroundImageItem bitem = (BackgroundImageItem) item;
            if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
                holder.iconBitmap.recycle();
            }
            holder.frame.getLayoutParams().height = itemHeight;
            holder.frame.getLayoutParams().width = itemWidth + itemSpacing;
            // The cast requires the icon's parent to be a FrameLayout; a missing params object is
            // replaced with a fresh one at tile size.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.icon.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            } else {
                params.width = itemWidth;
                params.height = itemHeight;
            }
            params.leftMargin = itemSpacing / 2;
            params.rightMargin = itemSpacing / 2;
            holder.icon.setLayoutParams(params);
            // CENTER_CROP fills the whole tile and trims whichever side of the bitmap overflows.
            holder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.iconBitmap = null;
            // The holder keeps the bitmap it shows so later reuse or release can recycle it.
            holder.iconBitmap = bitem.getIconBitmap();
            holder.icon.setImageBitmap(holder.iconBitmap);
        } else if (item instanceof ColorResource) {
            ColorResource color = (ColorResource) item;
            // A color tile shows no image, so the color set as the background is what appears.
            holder.icon.setImageBitmap(null);
            holder.frame.getLayoutParams().height = itemHeight;
            holder.frame.getLayoutParams().width = itemWidth + itemSpacing;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.icon.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            } else {
                params.width = itemWidth;
                params.height = itemHeight;
            }
            params.leftMargin = itemSpacing / 2;
            params.rightMargin = itemSpacing / 2;
            holder.icon.setLayoutParams(params);
            holder.icon.setImageBitmap(null);
            ColorDrawable colorDrawable = new ColorDrawable(color.getColor());
            colorDrawable.setBounds(0, 0, holder.icon.getWidth(), holder.icon.getHeight());
            // setBackground is used on SDK levels above 16; older levels fall back to
            // setBackgroundDrawable.
            if (android.os.Build.VERSION.SDK_INT > 16) {
                holder.icon.setBackground(colorDrawable);
            } else {
                holder.icon.setBackgroundDrawable(colorDrawable);
            }

            holder.icon.invalidate();
            if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled())
                holder.iconBitmap.recycle();
            holder.iconBitmap = null;
        } else if (item instanceof BackgroundGradient) {
            BackgroundGradient grad = (BackgroundGradient) item;
            if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
                holder.iconBitmap.recycle();
            }
            holder.frame.getLayoutParams().height = itemHeight;
            holder.frame.getLayoutParams().width = itemWidth + itemSpacing;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.icon.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            } else {
                params.width = itemWidth;
                params.height = itemHeight;
            }
            params.leftMargin = itemSpacing / 2;
            params.rightMargin = itemSpacing / 2;
            holder.icon.setLayoutParams(params);
            holder.icon.setImageBitmap(null);
            Drawable bg = grad.toDrawable();
            bg.setBounds(0, 0, holder.icon.getWidth(), holder.icon.getHeight());
            // A new drawable is made from the gradient's constant state; the cast requires that
            // state to produce a GradientDrawable.
            GradientDrawable gradV = ((GradientDrawable) bg.getConstantState().newDrawable());

            if (android.os.Build.VERSION.SDK_INT > 16) {
                holder.icon.setBackground(gradV);
            } else {
                holder.icon.setBackgroundDrawable(gradV);
            }
        }

        holder.icon.invalidate();
        return contentView;
    }

    /**
     * Caches the row's views plus the bitmap currently shown, so the bitmap can be recycled when
     * the row is rebound or released.
     */
    public final class IconViewHolder {
        public StBorderImageView icon;
        public Bitmap iconBitmap;
        public View frame;
        public TextView text;
    }
}
