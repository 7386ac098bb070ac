/*
 * Shows filter thumbnails in a horizontal list, each rendered from one shared 130-pixel preview
 * square. The constructor already builds an adapter while no preview exists yet and the selection
 * fields still hold 0 and false. setSelection and setSrcBitmap only store values, so resetAdapter
 * must follow them to rebuild the list with the cropped preview and the chosen selection. Clicks
 * mark the tapped item and report it through itemClickListener.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.instafilter.activity.part.FilterViewScrollSelectorBase;
import com.bramerel.grid.collagemaker.splash.libmainsquare.items.FilterProvider;
import com.bramerel.grid.collagemaker.splash.photocollage.libcommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

public class PlusCommon_Collage_SelectorFilterView extends FilterViewScrollSelectorBase
{
  private Bitmap borderBitmap = null;
  private Context context;
  private Bitmap scaledSrcBitmap;
  private int selectedIndex;
  private boolean noInitialSelection;

  FilterProvider filterDataAdapter;

  public PlusCommon_Collage_SelectorFilterView(Context context, AttributeSet arrts)
  {
    super(context,arrts);
    this.context = context;
    filterDataAdapter = new FilterProvider(context);
    ((LayoutInflater)getContext().getSystemService("layout_inflater")).inflate(R.layout.sl_collage_lib_collage_sel_filter_plus, this, true);
    this.listView = ((MWWBHorizontalListView)findViewById(R.id.horizontalListView2));
    this.setDataAdapter(filterDataAdapter);
  }

  public void setSelection(int index, boolean noneSel)
  {
    this.selectedIndex = index;
    this.noInitialSelection = noneSel;
  }

  public void setSrcBitmap(Bitmap bitmap)
  {
    // The cropped result is kept, not the bitmap passed in; a null input leaves the items with a
    // null source.
    this.scaledSrcBitmap = centerCrop(bitmap, 130);
  }

  // Scales the shorter side down to destSide and cuts out the centred square.
  public static Bitmap centerCrop(Bitmap oribitmap, int destSide)
  {
    if (oribitmap == null || destSide <= 0)
    {
      return null;
    }
    Bitmap endbitmap = oribitmap;
    int oribmWidth = oribitmap.getWidth();
    int oribmHeight = oribitmap.getHeight();
    // If either side is no larger than destSide, the input is returned as is, neither scaled nor
    // squared, so the result is then the caller's own bitmap.
    if (oribmWidth > destSide && oribmHeight > destSide)
    {
      Bitmap bitmap;
      int bmwidth;
      int bmheight;
      bmwidth = destSide;
      bmheight = destSide;
      if (oribmWidth > oribmHeight)
      {
        // Example with destSide 130: a 400x300 input scales to 173x130, as 130*400/300 is 173
        // after integer division; the crop then starts at x 21, y 0.
        bmwidth = destSide * Math.max(oribmWidth, oribmHeight) / Math.min(oribmWidth, oribmHeight);
      } else
      {
        bmheight = destSide * Math.max(oribmWidth, oribmHeight) / Math.min(oribmWidth, oribmHeight);
      }
      try
      {
        bitmap = Bitmap.createScaledBitmap(oribitmap, bmwidth, bmheight, true);
      } catch (Exception e)
      {
        // On failure null is returned and the input bitmap is left untouched; this method never
        // recycles its input.
        return null;
      }

      int x = (bmwidth - destSide) / 2;
      int y = (bmheight - destSide) / 2;
      try
      {
        // When the scaled bitmap is already destSide square, createBitmap can hand back the same
        // object, which the recycle below then leaves alone.
        endbitmap = Bitmap.createBitmap(bitmap, x, y, destSide, destSide);
      } catch (Exception e)
      {
        return null;
      }
      // Only the intermediate scaled bitmap is recycled once the square has been cut from it.
      if (bitmap != endbitmap)
      {
        bitmap.recycle();
      }
    }
    return endbitmap;
  }

  public void resetAdapter()
  {
    if(filterDataAdapter == null)
      filterDataAdapter = new FilterProvider(getContext());
    setDataAdapter(filterDataAdapter);
  }

  @Override
  public void setDataAdapter(ResourceProvider adapter)
  {
    int size = adapter.getCount();

    FilterItem items[] = new FilterItem[size];
    for(int i = 0; i < size; ++i)
    {
      items[i] = (FilterItem)adapter.getRes(i);
      items[i].setSRC(scaledSrcBitmap);
    }
    // The previous adapter's recycleBitmaps runs before it is replaced, on each rebuild.
    if(this.adapter != null)
    {
      this.adapter.recycleBitmaps();
    }
    this.adapter = null;
    this.adapter = new ResourceSelectAdapter(getContext(), items);
    this.adapter.setItemSize(60, 55, 55);
    this.adapter.setScaleType(ImageView.ScaleType.CENTER_CROP);
    // The selection border is loaded from assets again on every rebuild.
    borderBitmap = BitmapLoader.loadAssetBitmap(context.getResources(),"p_common_collage_border_selecteded.png");
    this.adapter.setBorderBitmap(true,borderBitmap);
    // When noInitialSelection is true no item starts highlighted; otherwise selectedIndex is
    // marked.
    if(!noInitialSelection)
    {
      this.adapter.setSelectedPosition(selectedIndex);
    }
    this.listView.setAdapter(this.adapter);
    // This view itself handles item clicks, through onItemClick.
    this.listView.setOnItemClickListener(this);
  }

  @Override
  public void onItemClick(AdapterView<?> adpterview, View view, int i, long l)
  {
    // The tapped position is highlighted first, then reported with an empty text, the adapter's
    // item count as total and the position as index.
    this.adapter.setSelectedPosition(i);
    ResourceItem2 resourceitem = adapter.getItem(i);
    if(itemClickListener != null)
      itemClickListener.onResourceChanged(resourceitem, "", adapter.getCount(), i);
  }

  public void release()
  {
    if(filterDataAdapter != null)
    {
      filterDataAdapter = null;
    }

    if(listView != null)
    {
      listView.setAdapter(null);
      listView = null;
    }

    if(adapter != null)
    {
      adapter.recycleBitmaps();
    }
    adapter = null;

    if(borderBitmap != null)
    {
      if(!borderBitmap.isRecycled()) {
        borderBitmap.recycle();
      }
      borderBitmap = null;
    }

  }
}
