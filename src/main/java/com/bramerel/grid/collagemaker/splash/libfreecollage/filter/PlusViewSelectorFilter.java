/*
 * Shows a horizontal, scrollable list of filter previews and reports which one the user taps. The
 * constructor inflates the layout, finds the list view and fills it from a FilterProvider.
 * setDataAdapter turns each provider entry into a FilterItem drawn over the shared preview bitmap.
 * setSrcBitmap only stores a square crop, so a new preview reaches the items only when
 * setDataAdapter runs again.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.instafilter.activity.part.FilterViewScrollSelectorBase;
import com.bramerel.grid.collagemaker.splash.libmainsquare.items.FilterProvider;
import com.bramerel.grid.collagemaker.splash.photocollage.libfreecollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

/**
 * 图片效果
 */
public class PlusViewSelectorFilter extends FilterViewScrollSelectorBase  {

    FilterProvider filterSource;
    private Bitmap srcBitmap;

    public PlusViewSelectorFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.filterSource = new FilterProvider(context);

        LayoutInflater layoutInflater
                = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.sl_sel_filter_plus, this, true);

        listView = (MWWBHorizontalListView) this.findViewById(R.id.horizontalListView2);

        // This runs before any setSrcBitmap call, so at this point every item gets a null source
        // bitmap.
        setDataAdapter(filterSource);

    }


    public void setSrcBitmap(Bitmap b)
    {
        srcBitmap = cropToSquare(b, 130);
    }

    /**
     * Scales the bitmap so its shorter side equals edgesize, then cuts out the centred edgesize
     * square. For a 400x200 image and 130, the scaled size is 260x130, offx is 65 and offy is 0,
     * so the result is the 130x130 block starting at x 65.
     */
    public static Bitmap cropToSquare(Bitmap b, int edgesize)
    {
        if (b == null || edgesize <= 0)
            return null;

        int w = b.getWidth();
        int h = b.getHeight();

        // An image whose shorter side is not larger than edgesize comes back as the same object,
        // uncropped and possibly not square.
        if (w <= edgesize || h <= edgesize)
            return b;

        int scalestHighBar = Math.max(w, h);
        int scaleLowBar = Math.min(w, h);

        int newWidth = edgesize;
        int newHeight = edgesize;

        newWidth = (newWidth * scalestHighBar) / scaleLowBar;
        newHeight = (newHeight * scalestHighBar) / scaleLowBar;
        // Only the longer side keeps the scaled length; the shorter side is pinned to edgesize, so
        // a square input ends up edgesize on both sides.
        if (w > h){
            newHeight = edgesize;
        } else {
            newWidth = edgesize;
        }

        try {
            Bitmap tar = Bitmap.createScaledBitmap(b, newWidth, newHeight, true);
            int offx = (newWidth - edgesize )/ 2;
            int offy = (newHeight - edgesize) / 2;
            Bitmap ret = Bitmap.createBitmap(tar, offx, offy, edgesize, edgesize);
            // createBitmap may return its input when the crop covers all of it, so the
            // intermediate bitmap is recycled only when it is a separate object.
            if (tar != ret) {
                tar.recycle();
            }

            return ret;
        }catch (Exception e){
            return null;
        }

    }

    @Override

    public void setDataAdapter(ResourceProvider rp)
    {
        int num = rp.getCount();

        FilterItem[] items = new FilterItem[num];

        for (int i = 0; i < num; i ++)
        {
            // Every provider entry must be a FilterItem, or this cast throws.
            items[i] = (FilterItem)rp.getRes(i);
            items[i].setSRC(srcBitmap);
        }

        if(adapter != null)
            adapter.recycleBitmaps();
        adapter = null;

        adapter = new ResourceSelectAdapter(this.getContext(), items);
        adapter.setItemSize(120, 62, 62);

        // The adapter is still built and kept when no list view was found.
        if (listView != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
            adapter.setTextColor(0xFFFFFFFF);
        }

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        // Forwards the tapped item, an empty string, the item count and the position to the
        // listener from the base class.
        ResourceItem2 item = adapter.getItem(i);
        if (itemClickListener != null)
        {
            itemClickListener.onResourceChanged(item, "", adapter.getCount(), i);
        }

    }
	
	

}
