/*
 * Lists background plate styles for a given plate index and background mode in a horizontal strip,
 * and reports taps and the back button through PlateStyleListener. The constructor inflates the
 * layout, wires back, initialises the PlateDataSource and then fills the strip, since loading
 * reads both the list and the source. Unlike the border picker, it keeps no remembered selection
 * and sets no highlight bitmap.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.widget.free;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bramerel.grid.collagemaker.splash.libfreecollage.activity.PlusTemplateFreeCollageActivity;
import com.bramerel.grid.collagemaker.splash.libfreecollage.layout.PlateDataSource;
import com.bramerel.grid.collagemaker.splash.photocollage.libfreecollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

public class FreePlateStyleView extends RelativeLayout implements AdapterView.OnItemClickListener
{	
	private PlateDataSource dataSource;
	private PlateStyleListener listener;
	private MWWBHorizontalListView styleList;
	private FrameLayout returnButton;
	ResourceSelectAdapter styleAdapter;
	
	public FreePlateStyleView(Context context , int plateIndex, PlusTemplateFreeCollageActivity.BgMode bgMode)
	{
		super(context);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.sl_view_free_platestyle_plus, this, true);
		
		styleList = (MWWBHorizontalListView) findViewById(R.id.plateStyleList);
		returnButton = (FrameLayout) findViewById(R.id.ly_return);
		
		returnButton.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v)
			{
				if (listener != null)
				{
					listener.onReturn();
				}
			}
		});
		
		dataSource = new PlateDataSource(context);
		// init must run before loadPlateStyles, which reads the count and resources from the
		// source.
		dataSource.init(plateIndex, bgMode);
		
		loadPlateStyles();
	}
	public void setOnTemplateFreedomPlateStyleListener(PlateStyleListener listener)
	{
		this.listener = listener;
	}
	/**
	 * Builds an array of getCount items, so an empty source gives an empty strip. It recycles any
	 * previous adapter's bitmaps, then installs a FreeCollageAdapter built with the extra true
	 * argument.
	 */
	private void loadPlateStyles()
	{
		int count = dataSource.getCount();
	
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
		
		styleAdapter = new FreeCollageAdapter(getContext(), items, true);
		styleAdapter.setItemSize(110, 70, 70);
		styleList.setAdapter(styleAdapter);
		styleList.setOnItemClickListener(this);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The highlight moves even when no listener is set; the listener receives only the
		// position.
		styleAdapter.setSelectedPosition(position);
		
		if (this.listener != null)
		{
			this.listener.onPlateSelected(position);
		}
	}
	public interface PlateStyleListener
	{
		public void onReturn();
		public void onPlateSelected(int position);
	}
	/**
	 * Nulls the source, detaches the adapter from the list before recycling its bitmaps, and
	 * leaves the view unusable afterwards.
	 */
	public void release()
	{
		if (this.dataSource != null)
		{
			dataSource = null;
		}
		if (this.styleList != null)
		{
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
