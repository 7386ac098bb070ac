/*
 * Builds the bottom control bar of the picture-in-picture editor and forwards every user choice to
 * its host through OperationListener. The template list starts with the built-in items from
 * PipTemplateManager and appends server-loaded items as they arrive. Two tabs switch between the
 * template list and an effects area, where selector icons choose a foreground filter panel, a
 * background filter panel, or the blur seek bar. The host must call setPipOpListener before
 * setPositionFromIndex and reapplySelectedMaterial. It must also call setBitmaps to supply the
 * images from which filter thumbnails are scaled.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity.pip;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapScaler;

import java.util.List;

public class PIPOperationBarPlus extends RelativeLayout {

	private Context context;
	private ImageView img_icon;
	private MWWBHorizontalListView materialList;
	private PipAdapter materialAdapter;
	private FrameLayout filterContainer;
	/**
	 * The template shown as selected at start, and the position that selectMaterial highlights.
	 */
	private int selectedIndex = 1;
	private OperationListener opListener;
	private PIPFilterViewPlus backgroundFilterView;
	/**
	 * Passed unchanged to every filter panel this bar creates.
	 */
	private int filterType = 0;
	private PIPFilterViewPlus foregroundFilterView;
	private Bitmap backgroundBitmap, foregroundBitmap;
	private SeekBar blurSeekBar;

	private ImageView moduleIcon;
	private ImageView backgroundIcon;
	private ImageView foregroundIcon;

	public PIPOperationBarPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout(context);
	}

	public PIPOperationBarPlus(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initLayout(context);
	}

	private void initLayout(Context context) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.sl_view_pip_op_bar_plus, this, true);
		// The adapter must exist before materialList.setAdapter below.
		initMaterialList();

		filterContainer = (FrameLayout) findViewById(R.id.filter_container);

		img_icon = (ImageView) findViewById(R.id.img_icon);
		materialList = (MWWBHorizontalListView) findViewById(R.id.pip_list);
		materialList.setAdapter(materialAdapter);
		materialList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String ue = "pip_material_" + position;
				setUmengDotEvent(ue);
				// Set before selectMaterial, because selectMaterial highlights selectedIndex, not
				// its argument.
				selectedIndex = position;
				selectMaterial(position);
			}
		});

		findViewById(R.id.img_icon).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (opListener != null) {
					opListener.onPreviewClicked();
				}
			}
		});
		initBlurSeekBar();

		initTabs();
		bindModuleViews();
	}

	private void bindModuleViews() {
		moduleIcon = (ImageView) findViewById(R.id.pip_module_iv);
		foregroundIcon = (ImageView) findViewById(R.id.pip_fore_g_iv);
		backgroundIcon = (ImageView) findViewById(R.id.pip_back_g_iv);

		moduleIcon.setOnClickListener(selectorClickListener);
		foregroundIcon.setOnClickListener(selectorClickListener);
		backgroundIcon.setOnClickListener(selectorClickListener);

		// The foreground icon starts out selected, matching setBitmaps, which opens the foreground
		// panel.
		clearSelection();
		foregroundIcon.setSelected(true);
	}

	private void clearSelection() {
		moduleIcon.setSelected(false);
		foregroundIcon.setSelected(false);
		backgroundIcon.setSelected(false);
	}

	private View.OnClickListener selectorClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			final int id = v.getId();
			// The foreground and background icons show the filter area and hide the blur bar. The
			// template-icon branch does the reverse.
			if(id == R.id.pip_fore_g_iv) {
				filterContainer.setVisibility(View.VISIBLE);
				blurSeekBar.setVisibility(View.GONE);
				showForegroundFilters();
			}
			else if(id == R.id.pip_back_g_iv) {
				filterContainer.setVisibility(View.VISIBLE);
				blurSeekBar.setVisibility(View.GONE);
				showBackgroundFilters();
			}
			else if(id == R.id.pip_module_iv) {
				filterContainer.setVisibility(View.GONE);
				blurSeekBar.setVisibility(View.VISIBLE);
				clearSelection();
				moduleIcon.setSelected(true);
			}
		}
	};

	private void initTabs() {
		final TextView normalTab = (TextView) findViewById(R.id.pip_tab);
		final ImageView normalTabIcon = (ImageView) findViewById(R.id.pip_tab_icon);
		final TextView effectTab = (TextView) findViewById(R.id.pip_filter_tab);
		final ImageView effectTabIcon = (ImageView) findViewById(R.id.pip_filter_tab_icon);

		final FrameLayout normalTabContainer = (FrameLayout) findViewById(R.id.pip_tab_container);

		normalTabContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				normalTabIcon.setVisibility(View.VISIBLE);
				effectTabIcon.setVisibility(View.INVISIBLE);
				normalTab.setTextColor(getResources().getColor(R.color.appColorPrimary));
				// The inactive tab's label is set to an opaque dark grey.
				effectTab.setTextColor(0xFF333333);
				findViewById(R.id.pip_filter_op).setVisibility(View.GONE);
				findViewById(R.id.ll_bar_container).setVisibility(View.VISIBLE);
				if (opListener != null) {
					opListener.onMaterialTabSelected();
				}
			}
		});

		final FrameLayout effectTabContainer = (FrameLayout) findViewById(R.id.pip_filter_tab_container);
		effectTabContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				effectTabIcon.setVisibility(View.VISIBLE);
				normalTabIcon.setVisibility(View.INVISIBLE);
				effectTab.setTextColor(getResources().getColor(R.color.appColorPrimary));
				normalTab.setTextColor(0xFF333333);
				findViewById(R.id.pip_filter_op).setVisibility(View.VISIBLE);
				findViewById(R.id.ll_bar_container).setVisibility(View.GONE);
				// Both callbacks fire in this order. The host answers onFilterPanelShown by
				// calling setBitmaps, which rebuilds the foreground filter panel.
				if (opListener != null) {
					opListener.onFilterTabSelected();
				}
				if (opListener != null) {
					opListener.onFilterPanelShown();
				}
			}
		});
	}

	private void selectMaterial(final int position) {
		PipItem item = (PipItem) materialAdapter.getItem(position);
		// When the adapter returns no item at this position, or no listener is set yet, nothing is
		// reported, but the highlight still moves.
		if (item != null && opListener != null) {
			opListener.onMaterialSelected(item);
		}
		materialAdapter.setSelectedPosition(selectedIndex);
	}

	private void initMaterialList() {
		materialAdapter = new PipAdapter(context);
		// The listener is registered before the server load starts, so items that arrive are
		// appended after the built-ins instead of being lost.
		PipTemplateManager.getInstance().setListener(new PipTemplateManager.OnPipLoadedListener() {
			@Override
			public void onLoaded(List<PipItem> items) {
				materialAdapter.addItems(items);
			}
		});
		materialAdapter.addItems(PipTemplateManager.getInstance().getBuiltinItems());
		PipTemplateManager.getInstance().loadFromServer(context);
	}

	private void initBlurSeekBar() {
		blurSeekBar = (SeekBar) findViewById(R.id.pip_blur_seek_bar);
		// Only onStopTrackingTouch reports a value, so the blur is applied once, when the user
		// lifts a finger, not at every step of the drag.
		blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (opListener != null) {
					opListener.onBlurChanged(seekBar.getProgress());
				}
			}
		});
	}

	public void setImg_icon(Bitmap bitmap) {
		img_icon.setImageBitmap(bitmap);
	}

	/**
	 * Both panels are removed and released first, so at most one filter panel exists at a time.
	 */
	private void showBackgroundFilters() {
		clearSelection();
		backgroundIcon.setSelected(true);
		clearFilterViews();
		backgroundFilterView = new PIPFilterViewPlus(context, filterType);

		if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
			// The thumbnail side is 58dp divided by 1.5: at density 3, 58 * 3 = 174px, and 174 /
			// 1.5 = 116px.
			float dim = 58f * (getResources().getDisplayMetrics().density);
			int iconDim = (int) (dim/1.5) ;
			Bitmap icon = BitmapScaler.scale(backgroundBitmap,
					iconDim, iconDim);

			backgroundFilterView.setFiterBitmap(icon);

			int index = filterContainer.indexOfChild(backgroundFilterView);
			backgroundFilterView.setOnSquareUiFilterToolBarViewListener(new PIPFilterViewPlus.OnFilterSelectListener() {
				@Override
				public void onFilterSelected(ResourceItem2 resItem, int resType,
								int filterType, String label) {
					if (opListener != null) {
						opListener.onBackgroundFilterSelected(resItem, resType, filterType, label);
					}
				}
			});
			// When the background bitmap is missing or recycled, the new panel is never added and
			// the filter area stays empty.
			if (index == -1) {
				filterContainer.addView(backgroundFilterView);
			}
		}
	}

	private void showForegroundFilters() {
		clearSelection();
		foregroundIcon.setSelected(true);
		clearFilterViews();
		foregroundFilterView = new PIPFilterViewPlus(context, filterType);

		if (foregroundBitmap != null && !foregroundBitmap.isRecycled()) {
			float dim = 58f * (getResources().getDisplayMetrics().density);
			int iconDim = (int) (dim/1.5) ;
			Bitmap icon = BitmapScaler.scale(foregroundBitmap,
					iconDim, iconDim);

			foregroundFilterView.setFiterBitmap(icon);

			int index = filterContainer.indexOfChild(foregroundFilterView);
			foregroundFilterView.setOnSquareUiFilterToolBarViewListener(new PIPFilterViewPlus.OnFilterSelectListener() {
				@Override
				public void onFilterSelected(ResourceItem2 resItem, int resType,
						int filterType, String label) {
					if (opListener != null) {
						opListener.onForegroundFilterSelected(resItem, resType, filterType, label);
					}
				}
			});
			if (index == -1) {
				filterContainer.addView(foregroundFilterView);
			}
		}
	}

	public interface OperationListener {
		void onMaterialSelected(final PipItem pipMaterial);
		void onMaterialTabSelected();
		void onFilterTabSelected();
		void onFilterPanelShown();

		void onForegroundFilterSelected(ResourceItem2 resItem, int resType, int filterType, String label);
		void onBackgroundFilterSelected(ResourceItem2 resItem, int resType, int filterType, String label);
		void onPreviewClicked();
		void onBlurChanged(int progress);
	}

	/**
	 * The first argument is the background and the second the foreground. The foreground panel
	 * then opens at once, with its icon selected.
	 */
	public void setBitmaps(Bitmap bitmap, Bitmap fore_bitmap) {
		foregroundBitmap = fore_bitmap;
		backgroundBitmap = bitmap;
		showForegroundFilters();
	}

	private void setUmengDotEvent(String ue) {
	}

	/**
	 * Views are removed from the container before the panels are released and their fields
	 * cleared.
	 */
	private void clearFilterViews() {
		filterContainer.removeAllViews();
		if (backgroundFilterView != null) {
			backgroundFilterView.release();
		}
		backgroundFilterView = null;
		if (foregroundFilterView != null) {
			foregroundFilterView.release();
		}
		foregroundFilterView = null;
	}

	public void setPipOpListener(OperationListener l) {
		opListener = l;
	}

	/**
	 * Accepts only indexes from 1 to count minus 1; anything else keeps the current value. Passing
	 * 0, the activity's default, leaves selectedIndex at 1.
	 */
	public void setPositionFromIndex(int index) {
		if (index >= 1 && materialAdapter != null
				&& index < materialAdapter.getCount()) {
			selectedIndex = index;
		}
	}

	public void reapplySelectedMaterial() {
		selectMaterial(selectedIndex);
	}
}
