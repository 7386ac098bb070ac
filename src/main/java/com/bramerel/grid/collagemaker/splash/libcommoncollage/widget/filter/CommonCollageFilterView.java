/*
 * Hosts a horizontal filter picker inside a frame whose root layout is at least 70 dip tall,
 * converted to pixels by ScreenUtils.dip2px. Construction inflates the layout and gives the inner
 * selector its starting selection, a preview bitmap from assets and a fresh adapter. Each resource
 * change from the selector is then passed on to the OnFilterChooseListener. release() frees the
 * selector and the preview bitmap.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bramerel.grid.collagemaker.splash.photocollage.libcommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.view.OnResourceChangedListener;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class CommonCollageFilterView extends FrameLayout {
	int minHeight = 0;
	private PlusCommon_Collage_SelectorFilterView filterView;
	public interface OnFilterChooseListener{
		void onFilterChosen(ResourceItem2 ri, String text, int totalCount, int itemIndex);
	}
	private OnFilterChooseListener chooseListener;

	public void setOnCommonCollageFilterChooseListener(OnFilterChooseListener listener)
	{
		chooseListener = listener;
	}

	/**
	 * height, sel and noSel are stored before initViews because the adapter is built during
	 * construction and reads them then; nothing changes them afterwards.
	 */
	public CommonCollageFilterView(Context context, AttributeSet attrs,int height,int sel, boolean noSel) {
		super(context, attrs);
		this.context = context;
		minHeight = height;
		selectedIndex = sel;
		noInitialSelection = noSel;
		initViews(context);
	}

	private Context context;

	private void initViews(Context context)
	{
		((LayoutInflater)getContext().getSystemService("layout_inflater")).inflate(R.layout.sl_common_collage_filter_plus, this, true);
		RelativeLayout roothly = (RelativeLayout)findViewById(R.id.ly_root);

		LayoutParams layoutParams = (LayoutParams) roothly.getLayoutParams(); // 取控件当前的布局参数

		int dftHeight = ScreenUtils.dip2px(this.context,70);
		// The larger of the two wins: with a density of 2, dftHeight is 140 px, so a requested 100
		// gives 140 and a requested 200 keeps 200.
		if(minHeight > dftHeight)
		{
			layoutParams.height = minHeight;
		}
		else
		{
			layoutParams.height = dftHeight;
		}

		filterView = (PlusCommon_Collage_SelectorFilterView)findViewById(R.id.hrzFilter);
		// Selection and source bitmap must reach the selector before resetAdapter, since building
		// the adapter reads both.
		filterView.setSelection(selectedIndex,noInitialSelection);
		srcBitmap = BitmapLoader.loadAssetBitmap
						(this.context.getResources(),"sl_filter/mm.jpg");
		filterView.setSrcBitmap(srcBitmap);
		filterView.resetAdapter();
		filterView.setWBOnResourceChangedListener
				(new OnResourceChangedListener() {
					@Override
					public void onResourceChanged(ResourceItem2 ri,String imgst,int total,int index)
					{
						// The listener is looked up on every change, so it may be set after
						// construction; with none set, changes are dropped.
						if(chooseListener != null)
							chooseListener.onFilterChosen(ri,imgst,total,index);
					}
				});
	}

	public void release()
	{
		if(filterView != null)
		{
			filterView.release();
		}
		filterView =  null;
		if(srcBitmap != null && !srcBitmap.isRecycled())
		{
			srcBitmap.recycle();
			srcBitmap = null;
		}
	}

	private int selectedIndex;
	private boolean noInitialSelection;
	private Bitmap srcBitmap;
}
