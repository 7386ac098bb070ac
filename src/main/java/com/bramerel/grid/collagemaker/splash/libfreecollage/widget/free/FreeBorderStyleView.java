/*
 * Shows a horizontal strip of border styles from a BorderProvider and reports taps, confirm and
 * back presses through BorderStyleListener. It keeps the chosen index in the static
 * ScreenSize.width, so a newly built view restores that index. The constructor inflates the
 * layout, wires the buttons and builds the provider before filling the strip, because
 * loadBorderStyles reads both styleList and dataSource. release drops the adapter, the list and
 * the provider, and recycles the item bitmaps.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.widget.free;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.libfreecollage.activity.ScreenSize;
import com.bramerel.grid.collagemaker.splash.libfreecollage.border.provider.BorderProvider;
import com.bramerel.grid.collagemaker.splash.photocollage.libfreecollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

public class FreeBorderStyleView extends RelativeLayout implements AdapterView.OnItemClickListener
{	
	private BorderProvider dataSource;
	private BorderStyleListener listener;
	private MWWBHorizontalListView styleList;
	private FrameLayout returnButton;
	ResourceSelectAdapter styleAdapter;
	/**
	 * Set only in loadBorderStyles and never changed by taps, so it holds the position that was
	 * selected when the view was built.
	 */
	private int selectedIndex;
	
	/**
	 * recType is passed only to BorderProvider, which decides which borders are listed.
	 */
	public FreeBorderStyleView(Context context , int recType)
	{
		super(context);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.sl_view_free_borderstyle_plus, this, true);
		
		styleList = (MWWBHorizontalListView) findViewById(R.id.plateStyleList);
		returnButton = (FrameLayout) findViewById(R.id.ly_return);
		
		returnButton.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v)
			{
				if (listener != null)
				{
					listener.onReturn2();
				}
			}
		});
		
		dataSource = new BorderProvider(context , recType);
		
		findViewById(R.id.ly_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				if (listener != null)
				{
					listener.onConfirm();
				}
			}
		});
		
		// Close acts like back but also rolls ScreenSize.width back to selectedIndex. For example,
		// if the view opens at 2, the user taps 5 and then closes, the stored index returns to 2.
		// This happens only when a listener is set.
		findViewById(R.id.layout_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(listener != null)
                {
                    listener.onReturn2();
                    ScreenSize.width = selectedIndex;
                }
            }
        });
		
		((TextView)findViewById(R.id.sub_toolbar_title)).setText(getContext().getString(R.string.common_frame));
		
		loadBorderStyles();
	}
	public void setOnFreedomBorderStyleListener(BorderStyleListener listener)
	{
		this.listener = listener;
	}
	/**
	 * Copies every provider resource into an array and recycles the bitmaps of any earlier
	 * adapter. It then attaches a new adapter with this view as the item click listener.
	 */
	private void loadBorderStyles()
	{
		int count = dataSource.getCount();
		Log.i("collage", "border   count:"+count);
		ResourceItem2[] items = new ResourceItem2[count];
		for (int i  = 0; i < count; i++)
		{
			items[i] = dataSource.getResource(i);
		}
		
		if(styleAdapter != null)
		{
			styleAdapter.recycleBitmaps();
		}
		styleAdapter = null;
		
		styleList.setVisibility(View.VISIBLE);
		
		styleAdapter = new FreeCollageAdapter(getContext(), items);
		styleAdapter.setItemSize(110, 70, 70);
		// Supplies the background bitmap the adapter uses to mark the selected item.
		styleAdapter.setBorderBitmap(true, BitmapLoader.loadBitmap(getContext(), R.drawable.sl_adapter_item_select_bg));
		styleList.setAdapter(styleAdapter);
		styleList.setOnItemClickListener(this);
		// restore the remembered selection, falling back to the first item when it is out of range
		if(ScreenSize.width < styleAdapter.getCount())
		{
			// With 8 items, a stored 3 is kept, while a stored 8 or -1 resets both the stored and
			// the local index to 0.
			if(ScreenSize.width >= 0)
			{
				selectedIndex = ScreenSize.width;
				styleAdapter.setSelectedPosition(ScreenSize.width);
			}else
			{
				ScreenSize.width = 0;
				selectedIndex = 0;
				styleAdapter.setSelectedPosition(0);
			}
		}else
		{
			ScreenSize.width = 0;
			selectedIndex = 0;
			styleAdapter.setSelectedPosition(0);
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		styleAdapter.setSelectedPosition(position);
		
		if (this.listener != null)
		{
			this.listener.onBorderSelected(position);
            // The position is remembered only when a listener exists, so a tap with no listener is
            // highlighted but not restored next time.
            ScreenSize.width = position;
		}
	}
	public interface BorderStyleListener
	{
		public void onConfirm();
		public void onReturn2();
		public void onBorderSelected(int position);
	}
	/**
	 * Leaves styleList, dataSource and styleAdapter null, so neither loadBorderStyles nor
	 * onItemClick may run after this.
	 */
	public void release()
	{
		if (this.dataSource != null)
		{
			dataSource = null;
		}
		if (this.styleList != null)
		{
			// The adapter is detached from the list before its bitmaps are recycled.
			styleList.setAdapter( null );
			styleList = null;
		}
		if (this.styleAdapter != null)
		{
			styleAdapter.recycleBitmaps();
		}
		styleAdapter = null;
	}
}
