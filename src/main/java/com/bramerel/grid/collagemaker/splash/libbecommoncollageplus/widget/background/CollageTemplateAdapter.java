/*
 * Feeds a list of collage template cells, rendering each template's preview icon off the main
 * thread and marking one selected cell with a background drawable. getView inflates or reuses a
 * cell, recycles its previous bitmaps and binds the ResourceItem2 at that position. For
 * CollageTemplate items it queues a render whose result is posted back to the main thread. Every
 * holder created is kept in holders so that release can recycle their bitmaps, and
 * holdersByPosition remembers the last holder bound at each position so that setSelectedPosition
 * can move the highlight without rebinding the list.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.libcommoncollage.render.IconRenderer;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.TaskExecutors;
import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.List;

public class CollageTemplateAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ResourceItem2[] templates;
    private Context context;
    private List<Bitmap> bitmaps;
    /**
     * Each holder is added once, when its view is first inflated; release walks this list to
     * recycle bitmaps.
     */
    private List<TemplateItemHolder> holders = new ArrayList<TemplateItemHolder>();
    /**
     * Holds the last holder bound at each position and is overwritten on every getView call for
     * that position.
     */
    private final SparseArray<TemplateItemHolder> holdersByPosition;
    /**
     * Starts at 0, so the first cell is highlighted until another position is chosen.
     */
    private int selectedPosition = 0;
    private int itemHeight = 0;

    public CollageTemplateAdapter(Context context, ResourceItem2[] templates) {
        this.context = context;
        this.templates = templates;
        holdersByPosition = new SparseArray<TemplateItemHolder>();
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Moves the highlight by swapping background drawables on the two affected holders directly,
     * with no notifyDataSetChanged. A position never bound gets its highlight when getView first
     * binds it. Choosing the current position again returns early.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (selectedPosition == this.selectedPosition) {
            return;
        }
        TemplateItemHolder oldHolder = holdersByPosition.get(this.selectedPosition);
        if (oldHolder != null) {
            oldHolder.mainImage.setBackgroundDrawable(null);
        }
        this.selectedPosition = selectedPosition;
        TemplateItemHolder newHolder = holdersByPosition.get(this.selectedPosition);
        if (newHolder != null) {
            newHolder.mainImage.setBackgroundResource(R.drawable.sl_template_item_bg);
        }
    }

    /**
     * Recycles the bitmaps shown by every inflated cell and forgets all holders, so it belongs
     * where the list is no longer shown.
     */
    public void release() {
        for (int i = 0; i < holders.size(); i++) {
            holders.get(i).recycle();
        }
        holders.clear();
        holdersByPosition.clear();
    }

    @Override
    public int getCount() {
        if (templates != null) {
            return templates.length;
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (templates != null) {
            return templates[position];
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TemplateItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sl_collage_template_item_plus, parent, false);

            ViewGroup layout = (ViewGroup) convertView.findViewById(R.id.ly_item);
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            // A positive itemHeight overrides the item layout's own height; at 0 the inflated
            // height stands.
            if (itemHeight > 0) {
                layoutParams.height = itemHeight;
            }
            layout.setLayoutParams(layoutParams);

            ImageView img_main, img_select;
            ImageView img_selected;
            TextView txt_name;
            img_main = (ImageView) convertView.findViewById(R.id.img_main);
            img_select = (ImageView) convertView.findViewById(R.id.img_select);
            img_selected = (ImageView) convertView.findViewById(R.id.img_selected);
            txt_name = (TextView) convertView.findViewById(R.id.txt_name);

            holder = new TemplateItemHolder();
            holder.mainImage = img_main;
            holder.selectImage = img_select;
            holder.nameText = txt_name;
            holder.selectedImage = img_selected;
            // The holder travels in the view's tag, so a reused convertView brings it back in the
            // else branch.
            convertView.setTag(holder);
            holders.add(holder);
        } else {
            holder = (TemplateItemHolder) convertView.getTag();
        }
        // A reused view with no holder in its tag makes getView return null instead of a cell.
        if (holder == null) {
            return null;
        }
        if (templates != null) {
            // Frees the bitmaps left from the previous binding, so a reused cell never shows the
            // old icon while the new one renders.
            holder.recycle();
            final ResourceItem2 item = templates[position];
            // Set before the render is queued, because the main-thread callback compares against
            // this field.
            holder.boundItem = item;
            item.setContext(context);

            // Every bind reapplies the rule that only the selected position carries
            // sl_template_item_bg.
            if (position == selectedPosition) {
                holder.mainImage.setBackgroundResource(R.drawable.sl_template_item_bg);
            } else {
                holder.mainImage.setBackgroundDrawable(null);
            }

            if (item instanceof CollageTemplate) {
                final CollageTemplate template = (CollageTemplate) item;
                final TemplateItemHolder itemHolder = holder;
                // Rendering runs in the background, so the icon appears after getView returns. If
                // the view has been reused meanwhile, the late result is dropped because the
                // holder's bound item no longer matches.
                TaskExecutors.execute2(new Runnable() {
                    @Override
                    public void run() {
                        IconRenderer renderer = new IconRenderer(context, template);
                        renderer.setBitmaps(bitmaps);
                        // The size is the adapter_item_icon_size dimension truncated to whole
                        // pixels. The bitmaps field is read here at run time, so a setBitmaps call
                        // made before the task starts is picked up.
                        final Bitmap bitmap = renderer.renderIcon((int) context.getResources().getDimension(R.dimen.adapter_item_icon_size));
                        if (bitmap == null) {
                            return;
                        }
                        // Views may only be touched on the main thread, so the bitmap is handed
                        // back through the main-thread executor.
                        TaskExecutors.MainThreadExecutor.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                if (itemHolder.boundItem != template) {
                                    return;
                                }
                                itemHolder.mainImage.setImageBitmap(bitmap);
                            }
                        });
                    }
                });
            }
        }
        // Runs for every bound position, including items that are not CollageTemplates, so
        // setSelectedPosition can reach the cell later.
        holdersByPosition.put(position, holder);
        return convertView;
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    private static class TemplateItemHolder {
        public ImageView mainImage;
        public ImageView selectImage;
        public ImageView selectedImage;
        public TextView nameText;
        public ResourceItem2 boundItem;

        /**
         * Frees what the two image views hold; selectImage and nameText are left untouched.
         */
        public void recycle() {
            recycleImage(mainImage);
            recycleImage(selectedImage);
        }

        /**
         * The image is cleared before its bitmap is recycled so the view no longer holds it. The
         * callback is detached so the drawable stops referring to the view, and a bitmap that is
         * already recycled is skipped.
         */
        private void recycleImage(ImageView img) {
            if (img != null) {
                Drawable drawable = img.getDrawable();
                img.setImageBitmap(null);
                if (drawable != null) {
                    BitmapDrawable bd = (BitmapDrawable) drawable;
                    bd.setCallback(null);
                    Bitmap bitmap = bd.getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }
    }
}
