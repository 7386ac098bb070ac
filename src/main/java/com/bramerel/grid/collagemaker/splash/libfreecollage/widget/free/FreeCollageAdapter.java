/*
 * Binds filter and resource items into a selectable strip of rows, each with an icon, optional
 * name text and a selection border. getView fills each row and records its holder by position, and
 * setSelectedPosition uses that map to move the border between bound rows without a full redraw.
 * Icon bitmaps shown in rows are recycled by this adapter when a row is rebound and when
 * recycleBitmaps runs.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.widget.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.instafilter.FilterApplier;
import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.photocollage.libfreecollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.IconLoadCallback;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class FreeCollageAdapter extends ResourceSelectAdapter {

    private Context context;
    private ResourceItem2[] items;
    private LayoutInflater inflater2;
    /**
     * When true, the selected row shows the item's local image instead of its icon; filter items
     * ignore this flag.
     */
    private final boolean useLocalImages;
    /**
     * Maps each position to the holder now showing it; getView keeps at most one entry per holder.
     */
    private final SparseArray<ViewHolder> holdersByPosition;

    @Override
    public ResourceItem2 getItem(int position) {
        return getResourceAt(position);
    }
    /**
     * Starts at 0, so the first row carries the border until another position is selected.
     */
    private int selectedIndex = 0;
    
    
	private static class ViewHolder {
        public ImageView imageView;
        public TextView nameText;
        public ImageView selectedBorder;
        public ImageView selectIcon;

        /**
         * Clears the view before recycling the old bitmap so the view never draws a recycled one;
         * the drawable must be a BitmapDrawable or the cast fails.
         */
        private void recycleImage(ImageView iv) {
            if (iv == null) {
                return;
            }

            Drawable d = iv.getDrawable();
            iv.setImageBitmap(null);

            if (d != null) {
                BitmapDrawable bmd = (BitmapDrawable) d;
                bmd.setCallback(null);
                Bitmap bitmap = bmd.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }

        public void recycle() {
            recycleImage(imageView);
            recycleImage(selectedBorder);
        }
    }

    /**
     * Uses icon images for every row.
     */
    public FreeCollageAdapter(Context context, ResourceItem2[] items){
        this(context, items, false);
    }

    public FreeCollageAdapter(Context context, ResourceItem2[] items, boolean useLocalImages) {
        super(context, items);
        this.context = context;
        this.items = items;
        this.inflater2 = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.useLocalImages = useLocalImages;
        holdersByPosition = new SparseArray<ViewHolder>();
    }

    @Override
    public void setSelectedPosition(int position) {
        if(position == selectedIndex) return;
        ViewHolder vh2 = holdersByPosition.get(selectedIndex);
        if(vh2!=null){
            vh2.selectedBorder.setBackgroundDrawable(null);
        }
        selectedIndex = position;
        ViewHolder vh = holdersByPosition.get(selectedIndex);
        if(vh!=null){
            vh.selectedBorder.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sl_bg_selector_border));
        }
    }

    /**
     * Every holder ever created, so recycleBitmaps can reach rows that are no longer mapped to a
     * position.
     */
    private List<ViewHolder> viewHolders = new ArrayList<ViewHolder>();

    @Override
    public void recycleBitmaps() {
        for (int i = 0; i < viewHolders.size(); i++) {
            ViewHolder v = viewHolders.get(i);

            v.recycle();
        }
        viewHolders.clear();
        holdersByPosition.clear();
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.length;
        } else {
            return 0;
        }
    }
    
    /**
     * Returns null when there are no items; a position outside the array throws.
     */
    public ResourceItem2 getResourceAt(int position) {
        if (items != null) {
            return items[position];
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	  // A new row gets a holder stored in its tag and in viewHolders; a reused row takes its
    	  // holder back from the tag.
    	  ViewHolder vh = null;
          if (convertView == null) {
              convertView = inflater2.inflate(R.layout.sl_collage_template_collage_item_plus, parent,
                      false);

              ViewGroup outer = (ViewGroup)convertView.findViewById(R.id.ly_item);
              outer.setLayoutParams(outer.getLayoutParams());
              ImageView imgView = (ImageView) convertView.findViewById(R.id.img_main);
              ImageView selectIcon = (ImageView) convertView.findViewById(R.id.img_select);
              ImageView selectedImg = (ImageView) convertView.findViewById(R.id.img_selected);
              TextView name = (TextView) convertView.findViewById(R.id.txt_name);

              vh = new ViewHolder();
              vh.imageView = imgView;
              vh.selectIcon = selectIcon;
              vh.nameText = name;
              vh.selectedBorder = selectedImg;

              convertView.setTag(vh);

              viewHolders.add(vh);
          } else {
              vh = (ViewHolder) convertView.getTag();
          }

          if (vh == null) {
              return null;
          }

          // Recycles the bitmaps the row showed before, then binds items[position].
          if (items != null) {
              vh.recycle();
              final ResourceItem2 item = items[position];
              item.setContext(context);
              vh.imageView.setTag(item);
              // The callback may run after this view is reused, so it sets the icon only while
              // the image is still tagged with this item.
              final ViewHolder lastvh = vh;
              if(item instanceof FilterItem){
                  // Filter icons load asynchronously; apply the filter locally if no icon arrives
                  item.getAsyncIconBitmap(new IconLoadCallback() {
                      @Override
                      public void onIconLoaded(Bitmap btmp) {

                          if (btmp == null) {
                              btmp = FilterApplier.applyFilter(context, item.getIconBitmap(), ((FilterItem) item).getFilterType());
                          }

                          if (btmp!= null && lastvh.imageView.getTag() == item) {
                              lastvh.imageView.setImageBitmap(btmp);
                          }
                      }
                  });
              }else if(!useLocalImages) {
                  vh.imageView.setImageBitmap(item.getIconBitmap());
                  // The border is also set for every kind of row after this chain.
                  if(position == selectedIndex){
                      vh.selectedBorder.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sl_bg_selector_border));
                  } else{
                      vh.selectedBorder.setBackgroundDrawable(null);
                  }
              }else{
                  if(position == selectedIndex){
                      // Local images require items that are ResourceItem instances, since the item
                      // is cast here.
                      vh.imageView.setImageBitmap(((ResourceItem) item).getLocalImageBitmap());
                  }else{
                      vh.imageView.setImageBitmap(item.getIconBitmap());
                  }
              }

              if(item.getIsShowText()){
                  vh.nameText.setText(item.getShowText());
                  vh.nameText.setVisibility(View.VISIBLE);
              }else{
                  vh.nameText.setVisibility(View.GONE);
              }
              // Filter rows get their border only here, because their branch above sets just the
              // image.
              if(position == selectedIndex){
                  vh.selectedBorder.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sl_bg_selector_border));
              } else{
                  vh.selectedBorder.setBackgroundDrawable(null);
              }
              vh.selectedBorder.setVisibility(View.VISIBLE);
          }

        // Stores the holder under this position, first dropping any entry for its old position.
        int oldIndex = holdersByPosition.indexOfValue(vh);
        // For instance, a holder that showed row 2 and is reused for row 9 loses key 2 here, so
        // selecting 2 later no longer touches the row showing 9. The lookup compares holders by
        // identity.
        if (oldIndex >= 0) {
            holdersByPosition.removeAt(oldIndex);
        }
        holdersByPosition.put(position, vh);
        return convertView;
    }
    
}
