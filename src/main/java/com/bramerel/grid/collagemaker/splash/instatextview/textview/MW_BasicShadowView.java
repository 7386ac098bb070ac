/*
 * Edits one text view's alignment, six-direction shadow, stroke on/off with stroke colour, and
 * opacity from a panel hosted in a FrameLayout. Construction inflates the layout, gives each
 * button image its normal and pressed asset, and attaches click, colour and seek-bar listeners.
 * User actions are written straight to the view passed to setFixedView and mirrored in the
 * buttons' selected state. refreshState works the other way: it reads alignment, stroke, shadow
 * and colour index from the view passed to setTextFixedView and opacity from fixedView, then
 * updates the buttons, gallery and seek bar. So setFixedView must come before any tap or slide,
 * and both views must be set before refreshState.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.bramerel.grid.collagemaker.splash.instatextview.R;
import com.bramerel.grid.collagemaker.splash.instatextview.text.drawer.TextDrawer;
import com.bramerel.grid.collagemaker.splash.instatextview.edit.MW_TextFixedView;
import com.bramerel.grid.collagemaker.splash.instatextview.utils.MWSelectorImageView;
import com.bramerel.grid.collagemaker.splash.sysbackground.listener.ColorChangeListener;
import com.bramerel.grid.collagemaker.splash.sysbackground.color.ColorPalette;
import com.bramerel.grid.collagemaker.splash.sysbackground.widget.colorgallery.MWColorGalleryView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

/**
 * 文字编辑中的对齐、阴影、描边与透明度面板
 */
public class MW_BasicShadowView extends FrameLayout {

	/**
	 * Stored by initView and read in onSizeChanged to resolve the gallery height dimension.
	 */
	private Context context;
	/** 当前操作对象 */
	private MW_TextFixedView fixedView;
	/** 文字对齐layout */
	private LinearLayout alignLeftLayout, alignCentreLayout, alignRightLayout;
	/** 文字阴影layout */
	private LinearLayout leftTopShadowLayout, leftBottomShadowLayout,
			topShadowLayout;
	/**
	 * Three of the six shadow-direction buttons; the other three are declared just above. Exactly
	 * one of the six is selected at a time, or none when the shadow is NONE.
	 */
	private LinearLayout rightTopShadowLayout, rightBottomShadowLayout,
			bottomShadowLayout;
	/** 文字对齐img */
	private MWSelectorImageView alignLeftImage, alignCentreImage,
			alignRightImage;
	/** 文字阴影img */
	private MWSelectorImageView leftTopShadowImage, leftBottomShadowImage,
			topShadowImage;
	/**
	 * Image parts of the shadow buttons; they only get their asset paths and have no listeners.
	 */
	private MWSelectorImageView rightTopShadowImage,
			rightBottomShadowImage, bottomShadowImage;
	/** 文字描边layout */
	private LinearLayout strokeLayout;
	/** 文字描边颜色 */
	private MWColorGalleryView colorGallery;
	/** alpha */
	private SeekBar alphaSeekBar;
	/** 首次颜色回调后才应用描边颜色 */
	protected boolean hasPickedColor;
	/**
	 * A second target reference, set separately through setTextFixedView. Only refreshState reads
	 * it, while every click, colour and seek-bar handler acts on fixedView.
	 */
	private MW_TextFixedView textFixedView;

	/**
	 * Both constructors take an AttributeSet and run the same initView, so the whole panel is
	 * built during construction.
	 */
	public MW_BasicShadowView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MW_BasicShadowView(final Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	/**
	 * Looks up each control by id, sets each image's normal and pressed asset before loadImages,
	 * then registers the listeners. Left alignment starts selected and the colour gallery starts
	 * focusable.
	 */
	private void initView(final Context context) {
		this.context = context;
		LayoutInflater layInf = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so the XML root's layout params are ignored; addView then
		// applies default FrameLayout params.
		View view = layInf.inflate(R.layout.sl_mw_text_basic_view_shadow, null);
		addView(view);
		// 对齐
		alignLeftLayout = (LinearLayout) view
				.findViewById(R.id.shadow_align_left);
		alignLeftImage = (MWSelectorImageView) view
				.findViewById(R.id.shadow_align_left_img);
		alignLeftImage.setImgPath("sl_text/text_ui/sl_zuoduiqi.png");
		alignLeftImage.setImgPressedPath("sl_text/text_ui/sl_zuoduiqi1.png");
		alignLeftImage.loadImages();
		alignCentreLayout = (LinearLayout) view
				.findViewById(R.id.shadow_align_centre);
		alignCentreImage = (MWSelectorImageView) view
				.findViewById(R.id.shadow_align_centre_img);
		alignCentreImage.setImgPath("sl_text/text_ui/sl_juzhong.png");
		alignCentreImage.setImgPressedPath("sl_text/text_ui/sl_juzhong1.png");
		alignCentreImage.loadImages();
		alignRightLayout = (LinearLayout) view
				.findViewById(R.id.shadow_align_right);
		alignRightImage = (MWSelectorImageView) view
				.findViewById(R.id.shadow_align_right_img);
		alignRightImage.setImgPath("sl_text/text_ui/sl_youduiqi.png");
		alignRightImage.setImgPressedPath("sl_text/text_ui/sl_youduiqi1.png");
		alignRightImage.loadImages();
		// 阴影
		leftTopShadowLayout = (LinearLayout) view
				.findViewById(R.id.button_left_top_shadow);
		leftTopShadowImage = (MWSelectorImageView) view
				.findViewById(R.id.button_left_top_shadow_img);
		leftTopShadowImage.setImgPath("sl_text/text_ui/sl_left_top_shadow.png");
		leftTopShadowImage.setImgPressedPath("sl_text/text_ui/sl_left_top_shadow1.png");
		leftTopShadowImage.loadImages();
		leftBottomShadowLayout = (LinearLayout) view
				.findViewById(R.id.button_left_bottom_shadow);
		leftBottomShadowImage = (MWSelectorImageView) view
				.findViewById(R.id.button_left_bottom_shadow_img);
		leftBottomShadowImage.setImgPath("sl_text/text_ui/sl_left_bottom_shadow.png");
		leftBottomShadowImage.setImgPressedPath("sl_text/text_ui/sl_left_bottom_shadow1.png");
		leftBottomShadowImage.loadImages();
		topShadowLayout = (LinearLayout) view
				.findViewById(R.id.button_top_shadow);
		topShadowImage = (MWSelectorImageView) view
				.findViewById(R.id.button_top_shadow_img);
		topShadowImage.setImgPath("sl_text/text_ui/sl_top_shadow.png");
		topShadowImage.setImgPressedPath("sl_text/text_ui/sl_top_shadow1.png");
		topShadowImage.loadImages();
		rightTopShadowLayout = (LinearLayout) view
				.findViewById(R.id.button_right_top_shadow);
		rightTopShadowImage = (MWSelectorImageView) view
				.findViewById(R.id.button_right_top_shadow_img);
		rightTopShadowImage.setImgPath("sl_text/text_ui/sl_right_top_shadow.png");
		rightTopShadowImage.setImgPressedPath("sl_text/text_ui/sl_right_top_shadow1.png");
		rightTopShadowImage.loadImages();
		rightBottomShadowLayout = (LinearLayout) view
				.findViewById(R.id.button_right_bottom_shadow);
		rightBottomShadowImage = (MWSelectorImageView) view
				.findViewById(R.id.button_right_bottom_shadow_img);
		rightBottomShadowImage.setImgPath("sl_text/text_ui/sl_right_bottom_shadow.png");
		rightBottomShadowImage.setImgPressedPath("sl_text/text_ui/sl_right_bottom_shadow1.png");
		rightBottomShadowImage.loadImages();
		bottomShadowLayout = (LinearLayout) view
				.findViewById(R.id.button_bottom_shadow);
		bottomShadowImage = (MWSelectorImageView) view
				.findViewById(R.id.button_bottom_shadow_img);
		bottomShadowImage.setImgPath("sl_text/text_ui/sl_bottom_shadow.png");
		bottomShadowImage.setImgPressedPath("sl_text/text_ui/sl_bottom_shadow1.png");
		bottomShadowImage.loadImages();
		// 描边
		strokeLayout = (LinearLayout) view
				.findViewById(R.id.button_basic_Stroke);
		colorGallery = (MWColorGalleryView) view
				.findViewById(R.id.stoke_color_gallery_view);
		colorGallery.setFocusable(true);
		// 透明度
		alphaSeekBar = (SeekBar) view.findViewById(R.id.seekBar1);
		//监听
		alignLeftLayout.setSelected(true);
		// Each alignment handler writes the alignment to fixedView and selects exactly one of the
		// three layouts, so they behave as a radio group.
		alignLeftLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				fixedView.setTextAlign(TextDrawer.TextAlign.LEFT);
				alignLeftLayout.setSelected(true);
				alignCentreLayout.setSelected(false);
				alignRightLayout.setSelected(false);
			}
		});
		alignCentreLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				fixedView.setTextAlign(TextDrawer.TextAlign.CENTER);
				alignLeftLayout.setSelected(false);
				alignCentreLayout.setSelected(true);
				alignRightLayout.setSelected(false);
			}
		});
		alignRightLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				fixedView.setTextAlign(TextDrawer.TextAlign.RIGHT);
				alignLeftLayout.setSelected(false);
				alignCentreLayout.setSelected(false);
				alignRightLayout.setSelected(true);
			}
		});
		// 阴影
		topShadowLayout.setOnClickListener(new OnClickListener() {
			// All six shadow handlers follow one pattern. They clear all six highlights first.
			// Tapping the active direction then sets NONE and leaves all unselected, while tapping
			// another direction applies it and selects only that button. For example, with TOP
			// active, tapping top gives NONE; tapping bottom gives BOTTOM with only the bottom
			// button lit.
			@Override
			public void onClick(View v) {
				clearShadowSelection();
				if (fixedView.getPaintShadowLayer() == TextDrawer.ShadowAlign.TOP) {
					fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.NONE);
					topShadowLayout.setSelected(false);
				} else {
					fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.TOP);
					topShadowLayout.setSelected(true);
				}
			}
		});
		rightTopShadowLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearShadowSelection();
				if (fixedView.getPaintShadowLayer() == TextDrawer.ShadowAlign.RIGHT_TOP) {
					fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.NONE);
					rightTopShadowLayout.setSelected(false);
				} else {
					fixedView
							.setPaintShadowLayer(TextDrawer.ShadowAlign.RIGHT_TOP);
					rightTopShadowLayout.setSelected(true);
				}
			}
		});
		rightBottomShadowLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearShadowSelection();
				if (fixedView.getPaintShadowLayer() == TextDrawer.ShadowAlign.RIGHT_BOTTOM) {
					fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.NONE);
					rightBottomShadowLayout.setSelected(false);
				} else {
					fixedView
							.setPaintShadowLayer(TextDrawer.ShadowAlign.RIGHT_BOTTOM);
					rightBottomShadowLayout.setSelected(true);
				}
			}
		});
		leftTopShadowLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearShadowSelection();
				if (fixedView.getPaintShadowLayer() == TextDrawer.ShadowAlign.LEFT_TOP) {
					leftTopShadowLayout.setSelected(false);
					fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.NONE);
				} else {
					fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.LEFT_TOP);
					leftTopShadowLayout.setSelected(true);
				}
			}
		});
		leftBottomShadowLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearShadowSelection();
				if (fixedView.getPaintShadowLayer() == TextDrawer.ShadowAlign.LEFT_BOTTOM) {
					fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.NONE);
					leftBottomShadowLayout.setSelected(false);
				} else {
					fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.LEFT_BOTTOM);
					leftBottomShadowLayout.setSelected(true);
				}
			}
		});
		bottomShadowLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearShadowSelection();
				if (fixedView.getPaintShadowLayer() == TextDrawer.ShadowAlign.BOTTOM) {
					fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.NONE);
					bottomShadowLayout.setSelected(false);
				} else {
					fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.BOTTOM);
					bottomShadowLayout.setSelected(true);
				}
			}
		});
		// 描边
		strokeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips the stroke flag on fixedView. The button's selection and the gallery's
				// focusable flag both follow the new state.
				if (fixedView.isShowSideTraces()) {
					fixedView.setShowSideTraces(false);
					strokeLayout.setSelected(false);
					colorGallery.setFocusable(false);
				} else {
					fixedView.setShowSideTraces(true);
					strokeLayout.setSelected(true);
					colorGallery.setFocusable(true);
				}
				// Redraws so the stroke change shows at once.
				if (null != fixedView) {
					fixedView.invalidate();
				}
			}
		});
		// 设置透明度
		alphaSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// The bar is inverted: progress 0 gives alpha 255, fully opaque, and
						// progress 55 gives alpha 200. fromUser is not checked, so progress set
						// from code, as refreshState does, also writes the alpha back and redraws.
						fixedView.setTextAlpha(255
								- progress);

						fixedView.invalidate();
					}
				});
	}

	/**
	 * 清除阴影选中状态
	 */
	private void clearShadowSelection() {
		// Clears only the highlights; the shadow stored on the text view is left unchanged.
		leftTopShadowLayout.setSelected(false);
		leftBottomShadowLayout.setSelected(false);
		rightTopShadowLayout.setSelected(false);
		rightBottomShadowLayout.setSelected(false);
		topShadowLayout.setSelected(false);
		bottomShadowLayout.setSelected(false);
	}

	/**
	 * 获取文本View
	 */
	public MW_TextFixedView getFixedView() {
		return fixedView;
	}

	/**
	 * 设置当前操作的文本View
	 */
	public void setFixedView(MW_TextFixedView fixedView) {
		// The anonymous listener captures the fixedView parameter, so it keeps acting on the view
		// given in this call. Each call replaces the gallery listener with a new one.
		this.fixedView = fixedView;
		// 监听
		colorGallery.setListener(new ColorChangeListener() {

			@Override
			public void onColorChanged(int color) {
				// The scan runs only once a colour has been picked and the view has a text drawer.
				// It looks through palette indices 0 to colorCount-1 for the first entry equal to
				// the reported colour. It stores both the colour and its index, so refreshState
				// can restore the gallery position later. A colour not found in the palette
				// changes nothing.
				for (int position = 0; fixedView.getTextDrawer() != null
						&& hasPickedColor && position < ColorPalette.colorCount; position++) {
					if (color == ColorPalette.getColor(position)) {
						fixedView.setSideTracesColor(color);
						fixedView.getTextDrawer()
								.setSideTracesColorIndex(position);
						fixedView.invalidate();
						break;
					}
				}
				// The very first callback only sets this flag, so its colour is never applied. The
				// field is not reset by setFixedView, so later calls do not skip another callback.
				if (!hasPickedColor) {
					hasPickedColor = true;
				}
			}

		});
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The height is read in pixels, converted to dp and back, so colorGalleryPx is the
		// dimension after both ScreenUtils conversions round it.
		float colorGalleryH = context.getResources().getDimension(
				R.dimen.basic_color_gallery_h);
		int colorGalleryDp = ScreenUtils.px2dip(context, colorGalleryH);
		int colorGalleryPx = ScreenUtils.dip2px(context, colorGalleryDp);
		// 设置color Gallery大小
		LinearLayout.LayoutParams colorGalleryParams = new LinearLayout.LayoutParams(
				w, colorGalleryPx, 48);
		// The gallery takes the full new panel width w. The weight 48 only matters inside a
		// weighted LinearLayout parent.
		colorGallery.setLayoutParams(colorGalleryParams);
		// Integer division of the dp height: a 53 dp gallery gives itemSize 10, so initGallery
		// receives 10 and 40.
		int itemSize = colorGalleryDp / 5;
		colorGallery.initGallery(itemSize,
				itemSize * 4, 0, true);
		// 设置选中的位置
		if (oldw == 0 && oldh == 0) {
			// Runs only on the first size change, from 0x0, so later resizes keep the gallery's
			// current position.
			colorGallery
					.setPointTo(29);
		}
	}

	/**
	 * 恢复显示的效果
	 */
	public void refreshState() {
		// Every alignment and shadow highlight is cleared, then only the one matching the view's
		// state is selected. A NONE shadow matches no case, so all six stay unselected.
		clearShadowSelection();
		// 对齐
		alignLeftLayout.setSelected(false);
		alignCentreLayout.setSelected(false);
		alignRightLayout.setSelected(false);
		// Alignment, stroke and shadow come from textFixedView, while the opacity below comes from
		// fixedView.
		switch (textFixedView.getTextAlign()) {
		case LEFT:
			alignLeftLayout.setSelected(true);
			break;
		case CENTER:
			alignCentreLayout.setSelected(true);
			break;
		case RIGHT:
			alignRightLayout.setSelected(true);
			break;
		}
		// 描边
		strokeLayout.setSelected(textFixedView.getTextDrawer()
				.isShowSideTraces());
		// 阴影
		switch (textFixedView.getTextDrawer()
				.getPaintShadowLayer()) {// 将当前对象的阴影设置同步到界面
		// This switch lists only the six shadow directions, so any other value selects nothing.
		case LEFT_TOP:
			leftTopShadowLayout.setSelected(true);
			break;
		case LEFT_BOTTOM:
			leftBottomShadowLayout.setSelected(true);
			break;
		case BOTTOM:
			bottomShadowLayout.setSelected(true);
			break;
		case RIGHT_TOP:
			rightTopShadowLayout.setSelected(true);
			break;
		case RIGHT_BOTTOM:
			rightBottomShadowLayout.setSelected(true);
			break;
		case TOP:
			topShadowLayout.setSelected(true);
			break;
		}
		// 设置透明度
		alphaSeekBar.setProgress(255 - fixedView.getTextAlpha());
		// 设置颜色
		if (textFixedView != null && textFixedView.getTextDrawer() != null) {
			// This index was saved by the colour listener when a palette colour was matched.
			int position = textFixedView.getTextDrawer().getSideTracesColorIndex();
			// A negative stored index leaves the gallery where it is; otherwise the gallery is
			// pointed at the saved palette position.
			if (position >= 0) {
				colorGallery.setPointTo(position);
			}
		}
	}

	public MW_TextFixedView getTextFixedView() {
		return textFixedView;
	}

	/**
	 * Only stores the reference; the panel is not updated until refreshState runs.
	 */
	public void setTextFixedView(MW_TextFixedView textFixedView) {
		this.textFixedView = textFixedView;
	}

}
