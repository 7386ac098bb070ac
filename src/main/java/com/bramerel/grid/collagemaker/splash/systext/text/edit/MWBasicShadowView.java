/*
 * Builds a panel of text-style controls for one MW_TextFixedView: three alignment buttons, six
 * shadow-direction toggles, an outline toggle with its own color gallery, and a seek bar for text
 * transparency. initView inflates the layout, loads each button's normal and pressed images from
 * asset paths, and attaches every click and seek handler. Those handlers write to fixedView, which
 * only setFixedView assigns, so setFixedView must be called before the controls are used.
 * setFixedView also attaches the outline gallery's color listener. Each button's selected state is
 * updated to match the style that its handler has just written to the text view.
 */
package com.bramerel.grid.collagemaker.splash.systext.text.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.bramerel.grid.collagemaker.splash.instatextview.edit.MW_TextFixedView;
import com.bramerel.grid.collagemaker.splash.sysbackground.listener.ColorChangeListener;
import com.bramerel.grid.collagemaker.splash.sysbackground.color.ColorPalette;
import com.bramerel.grid.collagemaker.splash.sysbackground.widget.colorgallery.MWColorGalleryView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;
import com.bramerel.grid.collagemaker.splash.systext.text.R;
import com.bramerel.grid.collagemaker.splash.instatextview.text.drawer.TextDrawer;
import com.bramerel.grid.collagemaker.splash.instatextview.utils.MWSelectorImageView;

/**
 * 基本字体阴影效果。
 */
public class MWBasicShadowView extends FrameLayout {
    private Context context;

    /**
     * Held only for getTextFixedView and setTextFixedView; the click, seek and color handlers all
     * work on fixedView instead.
     */
    private MW_TextFixedView textFixedView;
    /**
     * This is the target of every click, seek and outline-color handler, and only setFixedView
     * assigns it.
     */
    private MW_TextFixedView fixedView;

    private LinearLayout alignLeftButton;
    private LinearLayout alignCentreButton;
    private LinearLayout alignRightButton;
    private LinearLayout topLeftShadowButton;
    private LinearLayout bottomLeftShadowButton;
    private LinearLayout topShadowButton;
    private LinearLayout topRightShadowButton;
    private LinearLayout bottomRightShadowButton;
    private LinearLayout bottomShadowButton;
    private LinearLayout strokeButton;
    /**
     * Palette gallery for the outline color. Its listener is attached in setFixedView, not in
     * initView, so picks made before that call are not applied.
     */
    private MWColorGalleryView strokeColorGalleryView;
    private SeekBar seekBar;

    private MWSelectorImageView alignLeftImg;//用于控制背景之间切换的显示。
    private MWSelectorImageView alignCentreImg;
    private MWSelectorImageView alignRightImg;
    private MWSelectorImageView topLeftShadowImg;
    private MWSelectorImageView bottomLeftShadowImg;
    private MWSelectorImageView topShadowImg;
    private MWSelectorImageView topRightShadowImg;
    private MWSelectorImageView bottomRightShadowImg;
    private MWSelectorImageView bottomShadowImg;

    /**
     * This flag belongs to the view rather than to the listener. Once it is true it stays true
     * across later setFixedView calls, so a listener attached afterwards does not skip its first
     * callback.
     */
    protected boolean colorInitialized;//用于跳过第一次颜色回调。

    public MWBasicShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MWBasicShadowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout_ attributes are ignored, and addView
        // applies the FrameLayout's default params.
        View view = inflater.inflate(R.layout.sl_mw_st_basic_view_shadow, null);
        addView(view);

        alignLeftButton = (LinearLayout) view.findViewById(R.id.shadow_align_left);

        // Both image paths are set before loadImage, which reads them. The same find, set paths,
        // load sequence repeats for every button image below.
        alignLeftImg = (MWSelectorImageView) view.findViewById(R.id.shadow_align_left_img);
        alignLeftImg.setImgPath("sl_text/text_ui/sl_zuoduiqi.png");
        alignLeftImg.setImgPressedPath("sl_text/text_ui/sl_zuoduiqi1.png");
        alignLeftImg.loadImage();

        alignCentreButton = (LinearLayout) view.findViewById(R.id.shadow_align_centre);

        alignCentreImg = (MWSelectorImageView) view.findViewById(R.id.shadow_align_centre_img);
        alignCentreImg.setImgPath("sl_text/text_ui/sl_juzhong.png");
        alignCentreImg.setImgPressedPath("sl_text/text_ui/sl_juzhong1.png");
        alignCentreImg.loadImage();

        alignRightButton = (LinearLayout) view.findViewById(R.id.shadow_align_right);

        alignRightImg = (MWSelectorImageView) view.findViewById(R.id.shadow_align_right_img);
        alignRightImg.setImgPath("sl_text/text_ui/sl_youduiqi.png");
        alignRightImg.setImgPressedPath("sl_text/text_ui/sl_youduiqi1.png");
        alignRightImg.loadImage();

        topLeftShadowButton = (LinearLayout) view.findViewById(R.id.button_left_top_shadow);

        topLeftShadowImg = (MWSelectorImageView) view.findViewById(R.id.button_left_top_shadow_img);
        topLeftShadowImg.setImgPath("sl_text/text_ui/sl_left_top_shadow.png");
        topLeftShadowImg.setImgPressedPath("sl_text/text_ui/sl_left_top_shadow1.png");
        topLeftShadowImg.loadImage();

        bottomLeftShadowButton = (LinearLayout) view.findViewById(R.id.button_left_bottom_shadow);

        bottomLeftShadowImg = (MWSelectorImageView) view.findViewById(R.id.button_left_bottom_shadow_img);
        bottomLeftShadowImg.setImgPath("sl_text/text_ui/sl_left_bottom_shadow.png");
        bottomLeftShadowImg.setImgPressedPath("sl_text/text_ui/sl_left_bottom_shadow1.png");
        bottomLeftShadowImg.loadImage();

        topShadowButton = (LinearLayout) view.findViewById(R.id.button_top_shadow);

        topShadowImg = (MWSelectorImageView) view.findViewById(R.id.button_top_shadow_img);
        topShadowImg.setImgPath("sl_text/text_ui/sl_top_shadow.png");
        topShadowImg.setImgPressedPath("sl_text/text_ui/sl_top_shadow1.png");
        topShadowImg.loadImage();

        topRightShadowButton = (LinearLayout) view.findViewById(R.id.button_right_top_shadow);

        topRightShadowImg = (MWSelectorImageView) view.findViewById(R.id.button_right_top_shadow_img);
        topRightShadowImg.setImgPath("sl_text/text_ui/sl_right_top_shadow.png");
        topRightShadowImg.setImgPressedPath("sl_text/text_ui/sl_right_top_shadow1.png");
        topRightShadowImg.loadImage();

        bottomRightShadowButton = (LinearLayout) view.findViewById(R.id.button_right_bottom_shadow);

        bottomRightShadowImg = (MWSelectorImageView) view.findViewById(R.id.button_right_bottom_shadow_img);
        bottomRightShadowImg.setImgPath("sl_text/text_ui/sl_right_bottom_shadow.png");
        bottomRightShadowImg.setImgPressedPath("sl_text/text_ui/sl_right_bottom_shadow1.png");
        bottomRightShadowImg.loadImage();

        bottomShadowButton = (LinearLayout) view.findViewById(R.id.button_bottom_shadow);

        bottomShadowImg = (MWSelectorImageView) view.findViewById(R.id.button_bottom_shadow_img);
        bottomShadowImg.setImgPath("sl_text/text_ui/sl_bottom_shadow.png");
        bottomShadowImg.setImgPressedPath("sl_text/text_ui/sl_bottom_shadow1.png");
        bottomShadowImg.loadImage();

        strokeButton = (LinearLayout) view.findViewById(R.id.button_basic_Stroke);
        strokeColorGalleryView = (MWColorGalleryView) view.findViewById(R.id.stoke_color_gallery_view);
        strokeColorGalleryView.setFocusable(true);
        // The height is split by integer division. For 62, the first argument is 12 and stokeLegth
        // is 48, so the remainder of 2 is dropped.
        int stokeHeight = ScreenUtils.pxToDp(context,context.getResources().getDimension(R.dimen.basic_color_gallery_h));
        int stokeLegth = stokeHeight / 5 * 4;
        strokeColorGalleryView.initGallery(stokeHeight / 5, stokeLegth, 0, true);
        strokeColorGalleryView.setPointTo(29);

        seekBar = (SeekBar) view.findViewById(R.id.seekBar1);

        // Only the button state is set here. fixedView has not been assigned yet at this point, so
        // the text view's alignment is left as it is.
        alignLeftButton.setSelected(true);//默认选中的是水平左对齐。
        alignLeftButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The three alignment buttons behave as a radio group. Each click writes its own
                // alignment and leaves only its own button selected, so exactly one alignment
                // button is selected after any click.
                fixedView.setTextAlign(TextDrawer.TextAlign.LEFT);
                alignLeftButton.setSelected(true);
                alignCentreButton.setSelected(false);
                alignRightButton.setSelected(false);
            }
        });

        alignCentreButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                fixedView.setTextAlign(TextDrawer.TextAlign.CENTER);
                alignLeftButton.setSelected(false);
                alignCentreButton.setSelected(true);
                alignRightButton.setSelected(false);
            }
        });

        alignRightButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                fixedView.setTextAlign(TextDrawer.TextAlign.RIGHT);
                alignLeftButton.setSelected(false);
                alignCentreButton.setSelected(false);
                alignRightButton.setSelected(true);
            }
        });

        topShadowButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The six shadow buttons are toggles in one exclusive group. All six are
                // deselected first. A tap on the direction that is already active sets NONE and
                // leaves no button selected, and a tap on any other button switches to that
                // direction. For example, with TOP active, tapping top-right sets RIGHT_TOP and
                // selects only that button, and tapping it again sets NONE.
                clearShadowSelection();
                if (fixedView.getPaintShadowLayer() == TextDrawer.ShadowAlign.TOP) {
                    fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.NONE);
                    topShadowButton.setSelected(false);
                } else {
                    fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.TOP);
                    topShadowButton.setSelected(true);
                }
            }
        });

        topRightShadowButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same toggle as the top button, for RIGHT_TOP. Whichever direction was active
                // before has already been deselected by clearShadowSelection.
                clearShadowSelection();
                if (fixedView.getPaintShadowLayer() == TextDrawer.ShadowAlign.RIGHT_TOP) {
                    fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.NONE);
                    topRightShadowButton.setSelected(false);
                } else {
                    fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.RIGHT_TOP);
                    topRightShadowButton.setSelected(true);
                }
            }
        });

        bottomRightShadowButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same toggle for RIGHT_BOTTOM. The current layer is read after the group is
                // cleared, so the comparison sees the text view's state, not the buttons'.
                clearShadowSelection();
                if (fixedView.getPaintShadowLayer() == TextDrawer.ShadowAlign.RIGHT_BOTTOM) {
                    fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.NONE);
                    bottomRightShadowButton.setSelected(false);
                } else {
                    fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.RIGHT_BOTTOM);
                    bottomRightShadowButton.setSelected(true);
                }
            }
        });

        topLeftShadowButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                clearShadowSelection();
                // This branch deselects the button before writing NONE, unlike its siblings, but
                // the end state is the same: no direction active and no shadow button selected.
                if (fixedView.getPaintShadowLayer() == TextDrawer.ShadowAlign.LEFT_TOP) {
                    topLeftShadowButton.setSelected(false);
                    fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.NONE);
                } else {
                    fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.LEFT_TOP);
                    topLeftShadowButton.setSelected(true);
                }
            }
        });

        bottomLeftShadowButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                clearShadowSelection();
                // Same toggle for LEFT_BOTTOM. A second tap on it is the only way from this panel
                // to return the shadow to NONE from this direction.
                if (fixedView.getPaintShadowLayer() == TextDrawer.ShadowAlign.LEFT_BOTTOM) {
                    fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.NONE);
                    bottomLeftShadowButton.setSelected(false);
                } else {
                    fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.LEFT_BOTTOM);
                    bottomLeftShadowButton.setSelected(true);
                }
            }
        });

        bottomShadowButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                clearShadowSelection();
                // Same toggle for BOTTOM, the last of the six directions that clearShadowSelection
                // resets.
                if (fixedView.getPaintShadowLayer() == TextDrawer.ShadowAlign.BOTTOM) {
                    fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.NONE);
                    bottomShadowButton.setSelected(false);
                } else {
                    fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.BOTTOM);
                    bottomShadowButton.setSelected(true);
                }
            }
        });

        strokeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Outline display flips on each tap, based on the text view's current flag rather
                // than the button's state. The button's selection and the gallery's focusable flag
                // follow the new value, so they stay in step with the view.
                if (fixedView.isShowSideTraces()) {
                    fixedView.setShowSideTraces(false);
                    strokeButton.setSelected(false);
                    strokeColorGalleryView.setFocusable(false);
                } else {
                    fixedView.setShowSideTraces(true);
                    strokeButton.setSelected(true);
                    strokeColorGalleryView.setFocusable(true);
                }
                if (fixedView != null) {
                    // This redraws the text so that the outline change shows at once.
                    fixedView.invalidate();
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress maps inversely to alpha: 0 gives 255 and 100 gives 155, so dragging
                // right lowers the alpha. fromUser is ignored, so progress set in code also
                // rewrites the alpha and redraws.
                int alpha = 255 - progress;
                fixedView.setTextAlpha(alpha);
                fixedView.invalidate();
            }
        });

    }

    private void clearShadowSelection() {
        // Resets only the six shadow buttons. The alignment and outline buttons keep their
        // selection.
        topLeftShadowButton.setSelected(false);
        bottomLeftShadowButton.setSelected(false);
        topRightShadowButton.setSelected(false);
        bottomRightShadowButton.setSelected(false);
        topShadowButton.setSelected(false);
        bottomShadowButton.setSelected(false);
    }

    /**
     * Gets fixed view.
     * 获取文本视图。
     *
     * @return the fixed view
     */
    public MW_TextFixedView getFixedView() {
        return fixedView;
    }

    /**
     * Sets fixed view.
     * 设置文本视图。
     *
     * @param fixedView the fixed view
     */
    public void setFixedView(final MW_TextFixedView fixedView) {
        this.fixedView = fixedView;

        // The listener is attached here because it captures the fixedView parameter, which does
        // not exist until this call.
        strokeColorGalleryView.setListener(new ColorChangeListener() {

            @Override
            public void onColorChanged(int color) {
                // Nothing happens while the text drawer is null or on the first callback, when
                // colorInitialized is still false. Otherwise the color is compared with each
                // palette entry. The first match sets the outline color, records its index on the
                // text drawer, redraws the view and ends the loop. A color outside the palette
                // changes nothing.
                for (int i = 0; fixedView.getTextDrawer() != null && colorInitialized && i < ColorPalette.colorCount; i++) {
                    if (color == ColorPalette.getColor(i)) {
                        fixedView.setSideTracesColor(color);
                        fixedView.getTextDrawer().setSideTracesColorIndex(i);
                        fixedView.invalidate();
                        break;
                    }
                }
                if (!colorInitialized) {
                    colorInitialized = true;
                }
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    /**
     * Gets text fixed view.
     * 提供MW的文本功能视图。
     *
     * @return the text fixed view
     */
    public MW_TextFixedView getTextFixedView() {
        return textFixedView;
    }

    /**
     * Sets text fixed view.
     * 设置MW的文本功能视图。
     *
     * @param textFixedView the text fixed view
     */
    public void setTextFixedView(MW_TextFixedView textFixedView) {
        this.textFixedView = textFixedView;
    }
}
