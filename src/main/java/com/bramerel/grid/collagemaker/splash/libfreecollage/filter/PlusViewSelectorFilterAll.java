/*
 * Shows the full list of filter previews over a fixed sample image, with a return button, and
 * reports taps. The constructor decodes img_filter.png from the assets before calling
 * setDataAdapter, so the items are built with that preview from the start. A later setSrcBitmap
 * only replaces the stored bitmap for the next setDataAdapter call. Item taps go to the base class
 * listener, and return taps go to a FreedomFilterAllStyleListener. release recycles and drops the
 * adapter and nulls the list view, so setDataAdapter and onItemClick must not run after it.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.filter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.instafilter.activity.part.FilterViewScrollSelectorBase;
import com.bramerel.grid.collagemaker.splash.libmainsquare.items.FilterProvider;
import com.bramerel.grid.collagemaker.splash.photocollage.libfreecollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片效果(选择全部，没有recent)
 */
public class PlusViewSelectorFilterAll extends FilterViewScrollSelectorBase  {

    FilterProvider filterSource;
    private Bitmap srcBitmap;
    private FrameLayout returnLayout;
    /**
     * Receives return-button clicks; it stays null until setOnFreedomFilterAllStyleListener is
     * called.
     */
    private FreedomFilterAllStyleListener listener;

    public PlusViewSelectorFilterAll(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.filterSource = new FilterProvider(context);

        AssetManager asset = context.getAssets();
        InputStream ims = null;
        try {
            ims = asset.open("img_filter.png");
            srcBitmap = BitmapFactory.decodeStream(ims);
            ims.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        LayoutInflater layoutInflater
                = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.sl_sel_filter_all_plus, this, true);

        listView = (MWWBHorizontalListView) this.findViewById(R.id.horizontalListView2);

        setDataAdapter(filterSource);
        returnLayout = (FrameLayout) findViewById(R.id.ly_return);
        returnLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the return area is ignored while no listener is set.
                if (listener!=null)
                {
                    listener.onReturn4();
                }
            }
        });
    }

    public void setOnFreedomFilterAllStyleListener(FreedomFilterAllStyleListener mListener)
    {
        this.listener=mListener;
    }


    public void setSrcBitmap(Bitmap b)
    {
        srcBitmap = cropToSquare(b, 130);
    }

    /**
     * Scales the bitmap so its shorter side equals edgesize and crops the centred square. For a
     * 200x500 image and 130, the scaled size is 130x325, offy is 97, and the 130x130 block
     * starting at y 97 is returned.
     */
    public static Bitmap cropToSquare(Bitmap b, int edgesize)
    {
        if (b == null || edgesize <= 0)
            return null;

        int w = b.getWidth();
        int h = b.getHeight();

        // When either side is at most edgesize, the input itself is returned without scaling.
        if (w <= edgesize || h <= edgesize)
            return b;

        int scalestHighBar = Math.max(w, h);
        int scaleLowBar = Math.min(w, h);

        int newWidth = edgesize;
        int newHeight = edgesize;

        newWidth = (newWidth * scalestHighBar) / scaleLowBar;
        newHeight = (newHeight * scalestHighBar) / scaleLowBar;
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
            // The scaled intermediate is recycled only when the crop produced a different bitmap.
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
        // Each provider entry is cast to FilterItem and given the current srcBitmap.
        int num = rp.getCount();

        FilterItem[] items = new FilterItem[num];

        for (int i = 0; i < num; i ++)
        {
            items[i] = (FilterItem)rp.getRes(i);
            items[i].setSRC(srcBitmap);
        }

        // The bitmaps of the adapter being replaced are recycled before the new one is built.
        if(adapter != null)
            adapter.recycleBitmaps();
        adapter = null;

        adapter = new ResourceSelectAdapter(this.getContext(), items);
        adapter.setItemSize(150, 60, 45);

        // listView must be set here: it comes from the inflated layout and is nulled by release.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        adapter.setTextColor(0xFFFFFFFF);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        ResourceItem2 item = adapter.getItem(i);
        if (itemClickListener != null)
        {
            // Passes the tapped item, an empty string, the item count and the position.
            itemClickListener.onResourceChanged(item, "", adapter.getCount(), i);
        }

    }

    /**
     * Leaves filterSource, listView and adapter all null, so the view can't be refilled
     * afterwards.
     */
    public void release() {
        if(filterSource != null){
            filterSource = null;
        }
        if(listView != null){
            listView.setAdapter(null);
            listView = null;
        }
        if(adapter != null){
            adapter.recycleBitmaps();
        }
        adapter = null;

    }

    /**
     * Callback for the return area, fired from its click handler in the constructor.
     */
    public static interface FreedomFilterAllStyleListener
    {
        void onReturn4();
    }

}
