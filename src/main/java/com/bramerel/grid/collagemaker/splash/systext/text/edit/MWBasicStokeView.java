/*
 * Builds a spacing and underline panel for one MW_TextFixedView. Two seek bars set the spacing
 * between characters and the spacing between lines. Three buttons choose a single, double or
 * dashed underline as one exclusive toggle group. initView inflates the layout, attaches every
 * handler and loads the button and label images from assets. Each handler writes to textFixedView,
 * which only setFixedView assigns, so setFixedView must be called before the controls are touched.
 */
package com.bramerel.grid.collagemaker.splash.systext.text.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.bramerel.grid.collagemaker.splash.instatextview.edit.MW_TextFixedView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;
import com.bramerel.grid.collagemaker.splash.systext.text.R;
import com.bramerel.grid.collagemaker.splash.instatextview.text.drawer.TextDrawer;
import com.bramerel.grid.collagemaker.splash.instatextview.utils.MWSelectorImageView;

/**
 * 间距/下划线效果的主视图。
 */
public class MWBasicStokeView extends FrameLayout {
    private Context context;
    /**
     * Target of both seek bars and all three underline buttons, assigned through setFixedView and
     * returned by getFixedView.
     */
    private MW_TextFixedView textFixedView;

    private SeekBar horizontalOffsetBar, verticalOffsetBar;

    private LinearLayout singleUnderlineButton;
    private LinearLayout doubleUnderlineButton;
    private LinearLayout dashedUnderlineButton;

    private MWSelectorImageView singleUnderlineImg;//用于控制背景之间切换的显示。
    private MWSelectorImageView doubleUnderlineImg;
    private MWSelectorImageView dashedUnderlineImg;

    public MWBasicStokeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MWBasicStokeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout_ attributes are ignored, and addView
        // uses the FrameLayout's default params.
        View view = inflater.inflate(R.layout.sl_mw_st_basic_view_stoke, null);
        addView(view);
        this.horizontalOffsetBar = (SeekBar) view.findViewById(R.id.seekbar_text_horizontal_offset);
        this.verticalOffsetBar = (SeekBar) view.findViewById(R.id.seekbar_text_vertical_offset);
        horizontalOffsetBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is treated as a dp amount, and the converted value becomes the
                // horizontal spacing. fromUser is ignored, so progress set from code also writes
                // the spacing and redraws the text.
                textFixedView.setTextSpaceOffset(ScreenUtils.dpToPx(getContext(), progress));

                textFixedView.invalidate();
            }
        });

        verticalOffsetBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same conversion as the horizontal bar, applied to the line spacing. Each
                // progress change redraws the text view at once.
                textFixedView.setLineSpaceOffset(ScreenUtils.dpToPx(getContext(), progress));

                textFixedView.invalidate();
            }
        });

        singleUnderlineButton = (LinearLayout) view.findViewById(R.id.button_underline_single);
        doubleUnderlineButton = (LinearLayout) view.findViewById(R.id.button_underline_double);
        dashedUnderlineButton = (LinearLayout) view.findViewById(R.id.button_underline_dashed);

        singleUnderlineButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The underline buttons are toggles in one exclusive group. Tapping the active
                // style clears every button and sets NONE, and tapping another style clears the
                // group and selects only the tapped button. For example, with SINGLE active,
                // tapping double sets DOUBLE and selects double alone, and tapping double again
                // sets NONE.
                if (textFixedView.getTextUnderlinesStyle() == TextDrawer.UnderlineStyle.SINGLE) {
                    clearUnderlineSelection();
                    textFixedView.setTextUnderlinesStyle(TextDrawer.UnderlineStyle.NONE);
                    singleUnderlineButton.setSelected(false);

                } else {
                    clearUnderlineSelection();
                    textFixedView.setTextUnderlinesStyle(TextDrawer.UnderlineStyle.SINGLE);
                    singleUnderlineButton.setSelected(true);
                }

            }
        });

        doubleUnderlineButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same toggle for DOUBLE. The check reads the text view's style, not the buttons'
                // selected state, so the buttons follow whatever style the view reports.
                if (textFixedView.getTextUnderlinesStyle() == TextDrawer.UnderlineStyle.DOUBLE) {
                    clearUnderlineSelection();
                    textFixedView.setTextUnderlinesStyle(TextDrawer.UnderlineStyle.NONE);
                    doubleUnderlineButton.setSelected(false);
                } else {
                    clearUnderlineSelection();
                    textFixedView.setTextUnderlinesStyle(TextDrawer.UnderlineStyle.DOUBLE);
                    doubleUnderlineButton.setSelected(true);
                }
            }
        });

        dashedUnderlineButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same toggle for DASHED. Each branch clears the group before selecting, so at
                // most one underline button is selected afterwards.
                if (textFixedView.getTextUnderlinesStyle() == TextDrawer.UnderlineStyle.DASHED) {
                    clearUnderlineSelection();
                    textFixedView.setTextUnderlinesStyle(TextDrawer.UnderlineStyle.NONE);
                    dashedUnderlineButton.setSelected(false);
                } else {
                    clearUnderlineSelection();
                    textFixedView.setTextUnderlinesStyle(TextDrawer.UnderlineStyle.DASHED);
                    dashedUnderlineButton.setSelected(true);
                }
            }
        });

        // Each image gets its normal and pressed asset paths before loadImage, which reads them.
        singleUnderlineImg = (MWSelectorImageView) view.findViewById(R.id.imageView2);
        singleUnderlineImg.setImgPath("sl_text/text_ui/sl_basic_stoke_underline_1.png");
        singleUnderlineImg.setImgPressedPath("sl_text/text_ui/sl_basic_stoke_underline_1_1.png");
        singleUnderlineImg.loadImage();

        doubleUnderlineImg = (MWSelectorImageView) view.findViewById(R.id.imageView3);
        doubleUnderlineImg.setImgPath("sl_text/text_ui/sl_basic_stoke_underline_2.png");
        doubleUnderlineImg.setImgPressedPath("sl_text/text_ui/sl_basic_stoke_underline_2_1.png");
        doubleUnderlineImg.loadImage();

        dashedUnderlineImg = (MWSelectorImageView) view.findViewById(R.id.imageView4);
        dashedUnderlineImg.setImgPath("sl_text/text_ui/sl_basic_stoke_underline_3.png");
        dashedUnderlineImg.setImgPressedPath("sl_text/text_ui/sl_basic_stoke_underline_3_1.png");
        dashedUnderlineImg.loadImage();

        // findViewById is called on this view rather than on the inflated child. It finds the
        // image only because addView has already attached that child, so these lookups must stay
        // after addView.
        ImageView img_top_offset = (ImageView) findViewById(R.id.imageView6);
        img_top_offset.setImageBitmap(BitmapLoader.loadFromAssets(getResources(), "sl_text/text_ui/sl_underline_top_offset.png"));

        ImageView img_buttom_offset = (ImageView) findViewById(R.id.imageView7);
        img_buttom_offset.setImageBitmap(BitmapLoader.loadFromAssets(getResources(), "sl_text/text_ui/sl_underline_buttom_offset.png"));
    }

    /**
     * Resets only the three underline buttons. The seek bars are left as they are.
     */
    private void clearUnderlineSelection() {
        singleUnderlineButton.setSelected(false);
        doubleUnderlineButton.setSelected(false);
        dashedUnderlineButton.setSelected(false);
    }

    /**
     * Gets fixed view.
     * 获取文本视图。
     *
     * @return the fixed view
     */
    public MW_TextFixedView getFixedView() {
        return textFixedView;
    }

    /**
     * Sets fixed view.
     * 设置文本视图。
     *
     * @param fixedView the fixed view
     */
    public void setFixedView(MW_TextFixedView fixedView) {
        this.textFixedView = fixedView;
    }

}
