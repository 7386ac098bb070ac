/*
 * A background chooser toolbar with a fixed list of seven entries: none, a solid color, a gradient
 * and four image groups. A click highlights the entry and then routes on its position. Entry 0
 * calls the listener directly. Entries 1 and 2 open color and gradient dialogs that are built on
 * first use and reused after that. Entries 3 to 6 lay a PlusViewTemplateImageBg panel, fed by a
 * GridImageProvider with a per-entry type code, over pagerLayout. Results go back through
 * BgSelectorListener. selectedColor carries the last picked color between dialog openings.
 */
package com.bramerel.grid.collagemaker.splash.libmainsquare.uiview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.libcollage.widget.collage.PlusViewTemplateImageBg;
import com.bramerel.grid.collagemaker.splash.libmainsquare.items.GridImageProvider;
import com.bramerel.grid.collagemaker.splash.photocollage.libsquare.R;
import com.bramerel.grid.collagemaker.splash.sysbackground.listener.ColorChangeListener;
import com.bramerel.grid.collagemaker.splash.sysbackground.widget.colorgradient.GradientPickerView;
import com.bramerel.grid.collagemaker.splash.sysbackground.widget.colorpicker.ColorPickerView;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

public class PlusSquareUiBgToolBarView extends FrameLayout implements AdapterView.OnItemClickListener {

	/**
	 * This is the container that the image sub-panel is added to and removed from.
	 */
	private FrameLayout pagerLayout;
	private MWWBHorizontalListView resourceList;
	ResourceSelectAdapter resourceAdapter;
	/**
	 * The field is non-null exactly while an image sub-panel is attached to pagerLayout.
	 */
	private PlusViewTemplateImageBg imageBgToolBar;
	private BgSelectorListener listener;

	ColorPickerView colorPicker;
	AlertDialog colorDialog;

	GradientPickerView gradientPicker;
	AlertDialog gradientDialog;

	/**
	 * This color seeds the picker; it is updated on every color change and through
	 * setBackgroundColor.
	 */
	private int selectedColor = Color.WHITE;

	public PlusSquareUiBgToolBarView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.sl_square_ui_bg_toolbar_view_plus, this, true);
		
		pagerLayout = (FrameLayout) findViewById(R.id.layout_pager);
		resourceList = (MWWBHorizontalListView) findViewById(R.id.bgList);
		// initResources needs resourceList, so it must run after the findViewById above.
		initResources();
	}

	public void setOnSquareBgSeletorListener(BgSelectorListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void setBackgroundColor(int color) {
		// This override only records the color and does not call super, so the view's own
		// background is left as it was.
		selectedColor = color;
	}
	/**
	 * 默认七张背景图.
	 * */
	private void initResources() {
		// All entries use asset icons, and their place in the array below fixes which branch of
		// onItemClick handles them.
		ResourceItem resNone = new ResourceItem();
		resNone.setName("resNone");
		resNone.setIconType(IconType.ASSERT);
		resNone.setIconFileName("bg/total/none.png");
		resNone.setImageType(IconType.ASSERT);
		
		ResourceItem resColorSet = new ResourceItem();
		resColorSet.setName("resColorPick");
		resColorSet.setIconType(IconType.ASSERT);
		resColorSet.setIconFileName("bg/total/color.png");
		resColorSet.setImageType(IconType.ASSERT);
		
		
		ResourceItem resGradientBg = new ResourceItem();
		resGradientBg.setName("resGradientBg");
		resGradientBg.setIconType(IconType.ASSERT);
		resGradientBg.setIconFileName("bg/total/gradient.png");
		resGradientBg.setImageType(IconType.ASSERT);
		
		ResourceItem resImageBg1 = new ResourceItem();
		resImageBg1.setName("resImgBg1");
		resImageBg1.setIconType(IconType.ASSERT);
		resImageBg1.setIconFileName("bg/total/total_bg1.png");
		resImageBg1.setImageType(IconType.ASSERT);
		
		ResourceItem resImageBg2 = new ResourceItem();
		resImageBg2.setName("resImgBg2");
		resImageBg2.setIconType(IconType.ASSERT);
		resImageBg2.setIconFileName("bg/total/total_bg2.png");
		resImageBg2.setImageType(IconType.ASSERT);
		
		ResourceItem resImageBg3 = new ResourceItem();
		resImageBg3.setName("resImgBg3");
		resImageBg3.setIconType(IconType.ASSERT);
		resImageBg3.setIconFileName("bg/total/total_bg3.png");
		resImageBg3.setImageType(IconType.ASSERT);
		
		ResourceItem resImageBg5 = new ResourceItem();
		resImageBg5.setName("resImgBg5");
		resImageBg5.setIconType(IconType.ASSERT);
		resImageBg5.setIconFileName("bg/total/total_bg5.png");
		resImageBg5.setImageType(IconType.ASSERT);

		// The order is significant: onItemClick reads positions 0 to 6 as none, color, gradient
		// and the four image groups.
		ResourceItem2 item[] = new ResourceItem2[7];
		item[0] = resNone;
		item[1] = resColorSet;
		item[2] = resGradientBg;

		item[3] = resImageBg1;
		item[4] = resImageBg2;
		item[5] = resImageBg3;
		item[6] = resImageBg5;
		
		// On the first call from the constructor the adapter is still null, so there is nothing to
		// recycle yet.
		if (resourceAdapter != null) {
			resourceAdapter.recycleBitmaps();
		}
		resourceAdapter = null;
		resourceAdapter = new ResourceSelectAdapter(getContext(), item);;
		resourceList.setAdapter(resourceAdapter);
		resourceList.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The highlight is set for any position before the action is dispatched.
		resourceAdapter.setSelectedPosition(position);
		if (position == 0) {
			onNoneSelected();
		}
		
		if (position == 1) {
			showColorDialog();
		}
		
		if (position == 2) {
			showGradientDialog();
		}
		
		if ( position == 3 ) {
			// Each image entry passes its own type code to GridImageProvider; entry 6 uses 65285.
			showImageBgToolBar(65281);
		}
		
		if ( position == 4 ) {
			showImageBgToolBar(65282);
		}
		
		if ( position == 5 ) {
			showImageBgToolBar(65283);
		}
		if ( position == 6 ) {
			showImageBgToolBar(65285);
		}
	}
	
	protected void onNoneSelected() {
		if (listener != null) {
			listener.onNoneSelected();
		}
	}
	
	protected void showGradientDialog() {
		// The first call builds the picker from the two gradient colors in resources, and later
		// calls reset that same picker before it is shown again.
		if (gradientDialog == null) {
			gradientPicker = new GradientPickerView(getContext(), new int[] { getResources().getColor(R.color.gradient_square_start_color), 
					 getResources().getColor(R.color.gradient_square_end_color)});

			gradientDialog = new AlertDialog.Builder(getContext())
					.setTitle(null)
					.setView(gradientPicker)
					.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (listener != null) {
								// The gradient is delivered only when OK is pressed; the cancel
								// handler does nothing.
								listener.onGradientSelected(gradientPicker.getGradientDrawable());
							}
						}
					}).setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					}).create();
		} else {
			gradientPicker.reset();
		}
		
		gradientDialog.show();
	}
	
	protected void showColorDialog() {
		// The dialog and picker are built once; later openings reuse them and restore
		// selectedColor through setColor.
		if (colorDialog == null) {

			// The picker is seeded with the last recorded color, which starts as white.
			colorPicker = new ColorPickerView(getContext(), selectedColor);
			colorPicker.setOnColorChangedListener(new ColorChangeListener() {
				@Override
				public void onColorChanged(int color) {
					// Every change the picker reports first updates selectedColor and then reaches
					// the listener.
					setBackgroundColor(color);
					if (listener != null) {
						listener.onColorSelected(color);
					}
				}
			});
			colorPicker.setAlphaSliderVisible(false);
			colorPicker.setHexValueEnabled(false);
			colorDialog = new AlertDialog.Builder(getContext())
					.setTitle(null)
					.setView(colorPicker)
					.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// OK calls the picker's applyColor; the cancel handler does nothing.
							colorPicker.applyColor();
						}
					}).setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					}).create();
		}else {
			colorPicker.setColor(selectedColor);
		}
		
		colorDialog.show();
	}

	protected void showImageBgToolBar(int type) {
		// Only one sub-panel can exist at a time, so clicking another image entry while one is
		// open leaves the open panel and its type code unchanged.
		if (imageBgToolBar == null) {
			imageBgToolBar = new PlusViewTemplateImageBg(getContext(),
					null);

			GridImageProvider imageProvider = new GridImageProvider(
					getContext(), type);
			imageBgToolBar.setBgImageManager(imageProvider);
			imageBgToolBar
					.setOnTemplateImageBgSeletorListener(new PlusViewTemplateImageBg.ImageBgSelectorListener() {

						@Override
						public void onImageBgSelected(ResourceItem2 item) {
							// A new item is built with the name, the scale type and only the
							// asset-typed image and icon file names, so non-asset file names are
							// not copied.
							ResourceItem newItem = new ResourceItem();
							newItem.setName(item.getName());
							// The cast requires the panel to hand back ResourceItem instances; any
							// other ResourceItem2 would throw ClassCastException.
							ResourceItem temItem = (ResourceItem) item;
							if (temItem.getImageType() == IconType.ASSERT) {
								newItem.setImageType(IconType.ASSERT);
								newItem.setImageFileName(temItem
										.getImageFileName());
							}
							if (temItem.getIconType() == IconType.ASSERT) {
								newItem.setIconType(IconType.ASSERT);
								newItem.setIconFileName(temItem
										.getIconFileName());
							}
							newItem.setScaleType(temItem.getScaleType());

							if (listener != null) {
								listener.onImageSelected(newItem);
							}
						}

						@Override
						public void onBackClick() {
							// Clearing the field after removing the panel lets the next image
							// click build a fresh panel with that entry's type code.
							pagerLayout.removeView(imageBgToolBar);
							imageBgToolBar = null;
						}
					});
			pagerLayout.addView(imageBgToolBar);
		}
	}
	
	/**************************接口描述******************************/
	public interface BgSelectorListener {
		/**
		 * Called when entry 0 is clicked.
		 */
		public void onNoneSelected();

		/**
		 * Called for each color the picker reports, after selectedColor has been updated.
		 */
		public void onColorSelected(int newColor);
		
		/**
		 * Receives the gradient picker's drawable when the gradient dialog's OK is pressed.
		 */
		public void onGradientSelected(Drawable gradientDrawable);

		/**
		 * Receives a new copy of the item chosen in the image sub-panel.
		 */
		public void onImageSelected(ResourceItem2 newItem);
	}
}
