/*
 * Shows a horizontal strip of nine background choices and routes each tap to one of four outcomes
 * for a single listener: no background, a solid color from a dialog, a gradient from a dialog, or
 * an image chosen on a pattern page pushed into pagerLayout. The color and gradient dialogs are
 * built on first use and reused afterwards. The pattern page is created on demand and removed by
 * its back action or by handleKey. release frees the strip and the page.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.collage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.libcollage.resource.background.BackgroundAssetProvider;
import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.sysbackground.listener.ColorChangeListener;
import com.bramerel.grid.collagemaker.splash.sysbackground.widget.colorgradient.GradientPickerView;
import com.bramerel.grid.collagemaker.splash.sysbackground.widget.colorpicker.ColorPickerView;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

public class PlusViewTemplateBg extends FrameLayout implements AdapterView.OnItemClickListener, KeyHandler {
	private MWWBHorizontalListView bgList;
	private PlusViewTemplateImageBg imageBgView;
	private PlusViewTemplateColorBg colorBgView;
	private TemplateBgListener listener;
	/**
	 * Starting color for the color picker. It is updated when the picker reports a color and
	 * reapplied each time the color dialog reopens.
	 */
	private int bgColor = Color.WHITE;
	GradientPickerView gradientPicker;
	ResourceSelectAdapter adapter;
	ColorPickerView colorPicker;
	private FrameLayout pagerLayout;

	public interface TemplateBgListener {
		/**
		 * color selected
		 * 
		 * @param color
		 */
		public void onColorSelected(int color);

		/**
		 * bg image selected
		 * 
		 * @param item
		 */
		public void onImageBgSelected(ResourceItem2 item);

		/**
		 * gradient selected
		 * 
		 * @param drawable
		 */
		public void onGradientSelected(Drawable drawable);

		/**
		 * no bg select
		 */
		public void onNoneSelected();

	}

	public PlusViewTemplateBg(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.sl_collage_view_template_bg_plus, this, true);
		pagerLayout = (FrameLayout) findViewById(R.id.layout_pager);
		bgList = (MWWBHorizontalListView) findViewById(R.id.bgList);
		initBgList();
	}

	public void setOnTemplateBgSeletorListener(TemplateBgListener listener) {
		this.listener = listener;
	}

	/**
	 * Only records the color and does not call super, so the view's own background is left
	 * unchanged; the value seeds the color picker.
	 */
	@Override
	public void setBackgroundColor(int color) {
		this.bgColor = color;
	}

	/**
	 * Builds the fixed item list for the strip. Each ResourceItem goes into a ResourceItem2 array,
	 * so ResourceItem is a ResourceItem2 subtype. Names repeat (gradient and dot both use
	 * resImgBg), so positions, not names, identify the choice.
	 */
	private void initBgList() {
		ResourceItem colorPick = new ResourceItem();
		colorPick.setName("resColorPick");
		colorPick.setIconType(IconType.RES);
		colorPick.setIconID(R.drawable.sl_bj_2);
		colorPick.setIconFileName("");
		colorPick.setImageType(IconType.ASSERT);

		ResourceItem colorNone = new ResourceItem();
		colorNone.setName("resNone");
		colorNone.setIconType(IconType.RES);
		colorNone.setIconID(R.drawable.sl_bj_1);
		colorNone.setIconFileName("");
		colorNone.setImageType(IconType.ASSERT);

		ResourceItem gradient = new ResourceItem();
		gradient.setName("resImgBg");
		gradient.setIconType(IconType.ASSERT);
		gradient.setIconFileName("bg/total/gradient.png");
		gradient.setImageType(IconType.ASSERT);

		ResourceItem pattern_dot = new ResourceItem();
		pattern_dot.setName("resImgBg");
		pattern_dot.setIconType(IconType.ASSERT);
		pattern_dot.setIconFileName("bg/total/dot.png");
		pattern_dot.setImageType(IconType.ASSERT);

		ResourceItem pattern_line = new ResourceItem();
		pattern_line.setName("resImgLine");
		pattern_line.setIconType(IconType.ASSERT);
		pattern_line.setIconFileName("bg/total/line.png");
		pattern_line.setImageType(IconType.ASSERT);

		ResourceItem pattern_simple = new ResourceItem();
		pattern_simple.setName("resImgSimple");
		pattern_simple.setIconType(IconType.ASSERT);
		pattern_simple.setIconFileName("bg/total/simple.png");
		pattern_simple.setImageType(IconType.ASSERT);

		ResourceItem pattern_grid = new ResourceItem();
		pattern_grid.setName("resImgGrid");
		pattern_grid.setIconType(IconType.ASSERT);
		pattern_grid.setIconFileName("bg/total/grid.png");
		pattern_grid.setImageType(IconType.ASSERT);

		ResourceItem pattern_graph = new ResourceItem();
		pattern_graph.setName("resImgGraph");
		pattern_graph.setIconType(IconType.ASSERT);
		pattern_graph.setIconFileName("bg/total/graph.png");
		pattern_graph.setImageType(IconType.ASSERT);

		ResourceItem pattern_texture = new ResourceItem();
		pattern_texture.setName("resImgTexture");
		pattern_texture.setIconType(IconType.ASSERT);
		pattern_texture.setIconFileName("bg/total/texture.png");
		pattern_texture.setImageType(IconType.ASSERT);

		// Array order is the contract with onItemClick: 0 none, 1 color pick, 2 gradient, and 3 to
		// 8 the patterns dot, line, simple, grid, graph and texture. Reordering here without
		// changing onItemClick sends taps to the wrong action.
		ResourceItem2[] _bg_list = new ResourceItem2[] { colorNone, colorPick,
				gradient, pattern_dot, pattern_line, pattern_simple, pattern_grid, pattern_graph,
				pattern_texture };
		// Recycles the bitmaps of any previous adapter before it is dropped; on the first call
		// adapter is still null and this is skipped.
		if (adapter != null) {
			adapter.recycleBitmaps();
		}
		adapter = null;
		adapter = new ResourceSelectAdapter(getContext(), _bg_list);
		bgList.setAdapter(adapter);
		bgList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Selection is marked for every position, including any beyond 8, which then trigger no
		// action.
		adapter.setSelectedPosition(position);
		if (position == 0) {
			onNoneSelected();
		}
		if (position == 1) {
			showColorPicker();
		}
		if (position == 2) {
			showGradientPicker();
		}
		// positions 3..8 open the image background page for a pattern group
		if (position == 3) {
			showImageBg(65282);
		}
		if (position == 4) {
			showImageBg(65285);
		}
		if (position == 5) {
			showImageBg(65283);
		}
		if (position == 6) {
			showImageBg(65281);
		}
		if (position == 7) {
			showImageBg(65284);
		}
		if (position == 8) {
			showImageBg(65286);
		}
	}

	protected void onNoneSelected() {
		if (listener != null) {
			listener.onNoneSelected();
		}
	}

	AlertDialog gradientDialog;

	protected void showGradientPicker() {
		// The dialog and picker are built once; later calls only reset the picker, so earlier
		// choices are discarded before it shows again. OK sends the picker's current gradient
		// drawable; cancel sends nothing.
		if (gradientDialog == null) {
			gradientPicker = new GradientPickerView(getContext(),
					new int[] {
							getResources().getColor(R.color.collage_gradient_start_color),
							getResources().getColor(R.color.collage_gradient_end_color) });
			gradientDialog = new AlertDialog.Builder(getContext())
					.setTitle(null)
					.setView(gradientPicker)
					.setPositiveButton(R.string.alert_dialog_ok,
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									if (listener != null) {
										listener.onGradientSelected(gradientPicker
												.getGradientDrawable());
									}
								}
							})
					.setNegativeButton(R.string.alert_dialog_cancel,
							new android.content.DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {

								}
							}).create();
		} else {
			gradientPicker.reset();
		}
		gradientDialog.show();
	}

	AlertDialog colorDialog;

	protected void showColorPicker() {
		if (colorDialog == null) {
			// The first show seeds the picker with bgColor. On later shows, setColor(bgColor)
			// brings the reused picker back in line with the last stored color.
			colorPicker = new ColorPickerView(getContext(), bgColor);
			colorPicker.setOnColorChangedListener(new ColorChangeListener() {
				@Override
				public void onColorChanged(int newColor) {
					// Storing the color here is what makes the next dialog open on the color last
					// reported.
					PlusViewTemplateBg.this.setBackgroundColor(newColor);
					if (listener != null) {
						listener.onColorSelected(newColor);
					}
				}
			});
			colorPicker.setAlphaSliderVisible(false);
			colorPicker.setHexValueEnabled(false);
			colorDialog = new AlertDialog.Builder(getContext())
					.setTitle(null)
					.setView(colorPicker)
					.setPositiveButton(R.string.alert_dialog_ok,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									// OK asks the picker to apply its color; cancel does nothing
									// here.
									colorPicker.applyColor();
								}
							})
					.setNegativeButton(R.string.alert_dialog_cancel,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {

								}
							}).create();
		} else {
			colorPicker.setColor(bgColor);
		}
		colorDialog.show();
	}

	protected void showImageBg(int _type) {
		// A page is created only when none is open. While one is showing, later calls do nothing
		// and their _type is ignored; for example, taps on positions 3 then 4 keep the provider
		// built for position 3.
		if (imageBgView == null) {
			imageBgView = new PlusViewTemplateImageBg(getContext(), null);
			BackgroundAssetProvider manager = new BackgroundAssetProvider(getContext(),
					_type);
			imageBgView.setBgImageManager(manager);
			imageBgView
					.setOnTemplateImageBgSeletorListener(new PlusViewTemplateImageBg.ImageBgSelectorListener() {

						@Override
						public void onImageBgSelected(ResourceItem2 item) {
							// Builds a fresh item carrying the name plus only those image and icon
							// file names whose type is ASSERT; other types leave those fields at
							// the new item's defaults. The cast assumes every selected item is a
							// ResourceItem.
							ResourceItem new_item = new ResourceItem();
							new_item.setName(item.getName());
							ResourceItem old_item = (ResourceItem) item;
							if (old_item.getImageType() == IconType.ASSERT) {
								new_item.setImageType(IconType.ASSERT);
								new_item.setImageFileName(old_item.getImageFileName());
							}
							if (old_item.getIconType() == IconType.ASSERT) {
								new_item.setIconType(IconType.ASSERT);
								new_item.setIconFileName(old_item.getIconFileName());
							}

							if (listener != null) {
								listener.onImageBgSelected(new_item);
							}
						}

						@Override
						public void onBackClick() {
							// Removing and nulling the page lets the next showImageBg build a new
							// one for whichever pattern was tapped.
							pagerLayout.removeView(imageBgView);
							imageBgView = null;
						}
					});
			pagerLayout.addView(imageBgView);
		}
	}

	/**
	 * Ignores keyCode and event. It closes the image page if one is open, otherwise the color
	 * page, and returns true; false tells the caller nothing was closed and the key should be
	 * handled elsewhere.
	 */
	@Override
	public boolean handleKey(int keyCode, KeyEvent event) {
		if (imageBgView != null) {
			pagerLayout.removeView(imageBgView);
			imageBgView = null;
			return true;
		}
		if (colorBgView != null) {
			pagerLayout.removeView(colorBgView);
			colorBgView = null;
			return true;
		}
		return false;
	}

	/**
	 * Leaves bgList and adapter null and the strip empty. initBgList runs only from the
	 * constructor, so the strip is not rebuilt afterwards.
	 */
	public void release() {
		if (imageBgView != null) {
			imageBgView.release();
		}
		if (colorBgView != null) {
			colorBgView.reset();
		}
		if (bgList != null) {
			bgList.setAdapter(null);
			bgList = null;
		}
		if (adapter != null) {
			adapter.recycleBitmaps();
		}
		adapter = null;
	}

}
