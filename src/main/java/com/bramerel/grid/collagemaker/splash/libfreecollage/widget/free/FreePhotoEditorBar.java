/*
 * Runs a bar of edit actions for one collage photo. Taps on the up-down and reversal items go to
 * PhotoEditorBarListener, and the filter item swaps the menu for a filter panel whose picks are
 * forwarded. The bitmap given to the constructor or to setmSrcBitmap belongs to the bar, which
 * recycles it when it is replaced or on release. The filter panel is looked up on the first filter
 * tap and reused after that.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.widget.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bramerel.grid.collagemaker.splash.libfilter.filterbar.PlusExpandableFilterView;
import com.bramerel.grid.collagemaker.splash.photocollage.libfreecollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

public class FreePhotoEditorBar extends RelativeLayout implements PlusExpandableFilterView.OnFilterSelectedListener
{
	private PlusExpandableFilterView filterView;
	private PhotoEditorBarListener listener;
	
	private View menuView;
	private View hideFilterButton;
	
	private View filterItem	;
	private View updownItem	;
	private View reversalItem;
	Uri imageUri;
	/**
	 * Owned by the bar and recycled in both setmSrcBitmap and release.
	 */
	protected Bitmap bitmap;
	
	public FreePhotoEditorBar(Context context,Bitmap bitmap)
	{
		super(context);
		this.bitmap = bitmap;
		this.initViews(context);
	}
	public void setOnViewFreePhotoEditorBarListener(PhotoEditorBarListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Recycles the held bitmap before storing the new one, so nothing else may still draw the old
	 * one; passing null just clears the field.
	 */
	public void setmSrcBitmap(Bitmap bitmap){
		if(this.bitmap != null && !this.bitmap.isRecycled()){
			this.bitmap.recycle();
			this.bitmap = null;
		}
		
		this.bitmap = bitmap;
	}
	
	public void setImageUri(Uri imageUri){
		this.imageUri = imageUri;
	}
	
	private void initViews(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.sl_view_free_photoeditor_plus, this, true);
		
		hideFilterButton = findViewById(R.id.hide_filter);
		hideFilterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// An invisible menu means the filter panel is showing. The first press brings the
				// menu back, and onHideFilter fires only when the menu is already visible.
				if(menuView.getVisibility() == View.INVISIBLE){
					menuView.setVisibility(View.VISIBLE);
				}else{
					if (listener != null)
					{
						listener.onHideFilter();
					}
				}
			}
		});
		
		// Assigned after the hide listener is created, which is fine because the listener reads
		// menuView only on click.
		menuView = findViewById(R.id.menu_view);
		
		filterItem = findViewById(R.id.item_filter);
		filterItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initFilterView();
			}
		});
		updownItem = findViewById(R.id.item_updown);
		updownItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				if (listener != null)
				{
					listener.onUpDown();
				}
			}
		});
		reversalItem = findViewById(R.id.item_reversal);
		reversalItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				if (listener != null)
				{
					listener.onReversal();
				}
			}
		});
	}
	/**
	 * Hides the menu on every call. The lookup and listener registration run only once, because
	 * filterView stays non-null until release.
	 */
	private void initFilterView()
	{
        menuView.setVisibility(View.INVISIBLE);
		if ( this.filterView == null)
		{
			this.filterView = (PlusExpandableFilterView) findViewById(R.id.viewSelectorFilter);
			this.filterView.setOnExpandableFilterViewListener(this);
		}
	}
	public void release()
	{
		if (this.filterView != null)
		{
			filterView.release();
		}
		this.filterView = null;
		
		if(bitmap!= null && !bitmap.isRecycled()){
			bitmap.recycle();
			bitmap = null;
		}
	}
	@Override
	public void onFilterSelected(ResourceItem2 item2, 
			int shaderIndex, int internalIndex, String filterKey)
	{
		if (listener != null) {
			// Only item2 and shaderIndex pass through; filterKey is sent as null, intensity as 0,
			// and internalIndex is dropped.
			listener.onFilterChosen(item2, null, 0, shaderIndex);
		}
	}
	public interface PhotoEditorBarListener
	{
		public void onUpDown();
		public void onReversal();
		public void onHideFilter();	
		public void onFilterChosen(ResourceItem2 item2, String filterKey, int intensity, int shaderIndex);
	}
}
