/*
 * Builds a text-styling panel for alignment, directional shadow, stroke on or off, stroke color
 * and text transparency. Each control edits the view passed to setFixedView and then updates its
 * own highlight. refreshState works the other way, redrawing every highlight, the transparency bar
 * and the gallery position from the view passed to setTextFixedView. setFixedView must run before
 * any control is touched, because every listener dereferences fixedView and the color listener is
 * only attached there.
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
import com.bramerel.grid.collagemaker.splash.instatextview.edit.MW_TextFixedView3;
import com.bramerel.grid.collagemaker.splash.instatextview.utils.MWSelectorImageView;
import com.bramerel.grid.collagemaker.splash.sysbackground.listener.ColorChangeListener;
import com.bramerel.grid.collagemaker.splash.sysbackground.color.ColorPalette;
import com.bramerel.grid.collagemaker.splash.sysbackground.widget.colorgallery.MWColorGalleryView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

/**
 * 自定义view功能 ：文字阴影 描边
 *
 */
public class MW_BasicShadowView3 extends FrameLayout {

    /**
     * Kept so onSizeChanged can convert gallery sizes between dp and pixels.
     */
    private Context context;
    /**
     * 布局view
     */
    private LinearLayout alignLeftLayout, alignCentreLayout, alignRightLayout, leftTopShadowLayout, leftBottomShadowLayout, topShadowLayout, rightTopShadowLayout,
            rightBottomShadowLayout, bottomShadowLayout, strokeLayout;
    /**
     * 自定义image
     */
    private MWSelectorImageView alignLeftImage, alignCentreImage, alignRightImage, leftTopShadowImage, leftBottomShadowImage, topShadowImage, rightTopShadowImage,
            rightBottomShadowImage, bottomShadowImage;
    /**
     * 色卡颜色view
     */
    private MWColorGalleryView colorGalleryView;
    /**
     * Starts false so the gallery's first color callback is ignored; it becomes true after that
     * first callback and stays true.
     */
    protected boolean colorSelected;
    /**
     * 透明度调节
     */
    private SeekBar alphaSeekBar;
    /**
     * view可操作
     */
    private MW_TextFixedView3 textFixedView;

    /**
     * Receives every edit made by the controls; this can be a different object from textFixedView,
     * which refreshState reads.
     */
    private MW_TextFixedView3 fixedView;

    /**
     * Both constructors take an AttributeSet, so the panel is meant to be inflated from XML; each
     * one hands off to initViews.
     */
    public MW_BasicShadowView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MW_BasicShadowView3(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Inflates the panel, binds each row to its icon, and attaches the click, seek and toggle
     * listeners in one pass.
     */
    private void initViews(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with a null root, so the layout's root attributes are not applied and addView
        // gives it default FrameLayout parameters.
        View view = inflater.inflate(R.layout.sl_mw_text_basic_view_shadow, null);
        addView(view);

        alignLeftLayout = (LinearLayout) view.findViewById(R.id.shadow_align_left);
        alignLeftImage = (MWSelectorImageView) view.findViewById(R.id.shadow_align_left_img);
        // Each icon gets a normal asset and a pressed asset, and both paths are set before
        // loadImages is called.
        alignLeftImage.setImgPath("sl_text/text_ui/sl_zuoduiqi.png");
        alignLeftImage.setImgPressedPath("sl_text/text_ui/sl_zuoduiqi1.png");
        alignLeftImage.loadImages();

        alignCentreLayout = (LinearLayout) view.findViewById(R.id.shadow_align_centre);
        alignCentreImage = (MWSelectorImageView) view.findViewById(R.id.shadow_align_centre_img);
        alignCentreImage.setImgPath("sl_text/text_ui/sl_juzhong.png");
        alignCentreImage.setImgPressedPath("sl_text/text_ui/sl_juzhong1.png");
        alignCentreImage.loadImages();

        alignRightLayout = (LinearLayout) view.findViewById(R.id.shadow_align_right);
        alignRightImage = (MWSelectorImageView) view.findViewById(R.id.shadow_align_right_img);
        alignRightImage.setImgPath("sl_text/text_ui/sl_youduiqi.png");
        alignRightImage.setImgPressedPath("sl_text/text_ui/sl_youduiqi1.png");
        alignRightImage.loadImages();

        leftTopShadowLayout = (LinearLayout) view.findViewById(R.id.button_left_top_shadow);
        leftTopShadowImage = (MWSelectorImageView) view.findViewById(R.id.button_left_top_shadow_img);
        leftTopShadowImage.setImgPath("sl_text/text_ui/sl_left_top_shadow.png");
        leftTopShadowImage.setImgPressedPath("sl_text/text_ui/sl_left_top_shadow1.png");
        leftTopShadowImage.loadImages();

        leftBottomShadowLayout = (LinearLayout) view.findViewById(R.id.button_left_bottom_shadow);
        leftBottomShadowImage = (MWSelectorImageView) view.findViewById(R.id.button_left_bottom_shadow_img);
        leftBottomShadowImage.setImgPath("sl_text/text_ui/sl_left_bottom_shadow.png");
        leftBottomShadowImage.setImgPressedPath("sl_text/text_ui/sl_left_bottom_shadow1.png");
        leftBottomShadowImage.loadImages();

        topShadowLayout = (LinearLayout) view.findViewById(R.id.button_top_shadow);
        topShadowImage = (MWSelectorImageView) view.findViewById(R.id.button_top_shadow_img);
        topShadowImage.setImgPath("sl_text/text_ui/sl_top_shadow.png");
        topShadowImage.setImgPressedPath("sl_text/text_ui/sl_top_shadow1.png");
        topShadowImage.loadImages();

        rightTopShadowLayout = (LinearLayout) view.findViewById(R.id.button_right_top_shadow);
        rightTopShadowImage = (MWSelectorImageView) view.findViewById(R.id.button_right_top_shadow_img);
        rightTopShadowImage.setImgPath("sl_text/text_ui/sl_right_top_shadow.png");
        rightTopShadowImage.setImgPressedPath("sl_text/text_ui/sl_right_top_shadow1.png");
        rightTopShadowImage.loadImages();

        rightBottomShadowLayout = (LinearLayout) view.findViewById(R.id.button_right_bottom_shadow);
        rightBottomShadowImage = (MWSelectorImageView) view.findViewById(R.id.button_right_bottom_shadow_img);
        rightBottomShadowImage.setImgPath("sl_text/text_ui/sl_right_bottom_shadow.png");
        rightBottomShadowImage.setImgPressedPath("sl_text/text_ui/sl_right_bottom_shadow1.png");
        rightBottomShadowImage.loadImages();

        bottomShadowLayout = (LinearLayout) view.findViewById(R.id.button_bottom_shadow);
        bottomShadowImage = (MWSelectorImageView) view.findViewById(R.id.button_bottom_shadow_img);
        bottomShadowImage.setImgPath("sl_text/text_ui/sl_bottom_shadow.png");
        bottomShadowImage.setImgPressedPath("sl_text/text_ui/sl_bottom_shadow1.png");
        bottomShadowImage.loadImages();

        strokeLayout = (LinearLayout) view.findViewById(R.id.button_basic_Stroke);

        colorGalleryView = (MWColorGalleryView) view.findViewById(R.id.stoke_color_gallery_view);
        // Starts focusable, matching the stroke state that the stroke toggle later mirrors into
        // this flag.
        colorGalleryView.setFocusable(true);

        alphaSeekBar = (SeekBar) view.findViewById(R.id.seekBar1);

        // Highlights left alignment before any refreshState call, so the panel never shows all
        // three alignment buttons unselected.
        alignLeftLayout.setSelected(true);

        /******************按钮点击事件***************************************************/
        alignLeftLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The three alignment handlers work as radio buttons: the tapped one is applied to
                // fixedView and becomes the only highlighted choice.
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

        topShadowLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Every shadow handler first clears all six highlights, so at most one direction
                // shows as selected.
                clearShadowSelection();

                // Tapping the active direction turns it off. For example, with TOP active, tapping
                // TOP sets NONE and leaves nothing highlighted; tapping RIGHT_TOP instead switches
                // straight to that direction.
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
                    fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.RIGHT_TOP);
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
                    fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.RIGHT_BOTTOM);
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

        strokeLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Flips the stroke flag, and the row highlight and the gallery's focusability
                // follow the new value, so the color gallery is focusable only while stroke is on.
                if (fixedView.isShowSideTraces()) {
                    fixedView.setShowSideTraces(false);
                    strokeLayout.setSelected(false);
                    colorGalleryView.setFocusable(false);
                } else {
                    fixedView.setShowSideTraces(true);
                    strokeLayout.setSelected(true);
                    colorGalleryView.setFocusable(true);
                }
                // The stroke state changes through a setter, and the view is invalidated so it
                // redraws with or without the stroke.
                if (fixedView != null) {
                    fixedView.invalidate();
                }
            }
        });

        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // The bar measures transparency rather than opacity: alpha is 255 minus progress,
                // so progress 0 gives full opacity 255, and progress 55 gives alpha 200.
                fixedView.setTextAlpha((255 - progress));
                fixedView.invalidate();
            }
        });

    }

    /**
     * Removes the highlight from all six shadow rows but leaves the shadow value stored in the
     * text view unchanged.
     */
    private void clearShadowSelection() {
        leftTopShadowLayout.setSelected(false);
        leftBottomShadowLayout.setSelected(false);
        rightTopShadowLayout.setSelected(false);
        rightBottomShadowLayout.setSelected(false);
        topShadowLayout.setSelected(false);
        bottomShadowLayout.setSelected(false);
    }

    public MW_TextFixedView3 getFixedView() {
        return fixedView;
    }

    /**
     * Stores the edit target and attaches the color listener here, since that listener needs the
     * view to exist.
     */
    public void setFixedView(MW_TextFixedView3 fixedView) {
        this.fixedView = fixedView;

        colorGalleryView.setListener(new ColorChangeListener() {

            @Override /* 设置颜色 */
            public void onColorChanged(int color) {
                // The loop runs only when a drawer exists and the first callback has already
                // passed. It scans palette indices for an exact color match, and on the first
                // match it applies the color, saves that index in the drawer and redraws. For
                // example, a color equal to ColorPalette.getColor(3) stores index 3, and
                // refreshState later restores the gallery to 3. A color that is not in the palette
                // changes nothing.
                for (int i = 0; MW_BasicShadowView3.this.fixedView.getTextDrawer() != null && colorSelected && i < ColorPalette.colorCount; i++) {
                    if (color == ColorPalette.getColor(i)) {
                        MW_BasicShadowView3.this.fixedView.setSideTracesColor(color);
                        MW_BasicShadowView3.this.fixedView.getTextDrawer().setSideTracesColorIndex(i);
                        MW_BasicShadowView3.this.fixedView.invalidate();
                        break;
                    }
                }
                // the first callback only marks the gallery as initialised
                if (!colorSelected) {
                    colorSelected = true;
                }
            }
        });

    }

    /**
     * Sizes the color gallery from the panel's new width on each size change and lays out its
     * items from a dp height.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The dimension resource is in pixels, so it is converted to whole dp here and converted
        // back to pixels for the layout height.
        int colorGalleryH = ScreenUtils.px2dip(context, context.getResources()
                .getDimension(R.dimen.basic_color_gallery_h));

        // The third argument is the LinearLayout weight, so the gallery's parent is expected to be
        // a LinearLayout.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(w, ScreenUtils.dip2px(
                this.context, colorGalleryH), 48);
        colorGalleryView.setLayoutParams(param);

        // Splits the dp height into a fifth and four fifths using integer division. For example,
        // 52 dp gives 10 and 40, and the leftover 2 dp is dropped.
        colorGalleryView.initGallery(colorGalleryH / 5, (colorGalleryH / 5) * 4, 0, true);

        // Old size 0x0 means this is the first layout, so the gallery is set to a fixed starting
        // index only then. Later size changes keep the current position.
        if (oldw == 0 && oldh == 0) {
            colorGalleryView.setPointTo(29);
        }
    }

    /**
     * 根据数据展示界面
     */
    public void refreshState() {
        // 重置
        clearShadowSelection();
        // All highlights are cleared first, so a value with no matching case, such as a NONE
        // shadow, leaves every button in that group unselected.
        alignLeftLayout.setSelected(false);
        alignCentreLayout.setSelected(false);
        alignRightLayout.setSelected(false);

        // Alignment, stroke and shadow are read from textFixedView, so setTextFixedView must be
        // called before refreshState.
        switch (textFixedView.getTextAlign()) {
            // 对齐
            case LEFT:
                alignLeftLayout.setSelected(true);
                break;
            case CENTER:
                alignCentreLayout.setSelected(true);
                break;
            case RIGHT:
                alignRightLayout.setSelected(true);
                break;
            default:
                break;
        }

        // 描边
        strokeLayout.setSelected(textFixedView.getTextDrawer().isShowSideTraces());

        // 阴影
        switch (textFixedView.getTextDrawer().getPaintShadowLayer()) {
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
            default:
                break;
        }

        // 透明度
        alphaSeekBar.setProgress(255 - fixedView.getTextAlpha());

        // 描边颜色
        if (textFixedView != null && textFixedView.getTextDrawer() != null) {
            int pos = textFixedView.getTextDrawer().getSideTracesColorIndex();
            // A negative stored index means no palette color has been recorded, so the gallery
            // stays where it is.
            if (pos >= 0) {
                colorGalleryView.setPointTo(pos);
            }
        }
    }

    public MW_TextFixedView3 getTextFixedView() {
        return textFixedView;
    }

    /**
     * Only stores the view that refreshState reads; it attaches no listeners and changes nothing
     * on screen until refreshState runs.
     */
    public void setTextFixedView(MW_TextFixedView3 textFixedView) {
        this.textFixedView = textFixedView;
    }

}
