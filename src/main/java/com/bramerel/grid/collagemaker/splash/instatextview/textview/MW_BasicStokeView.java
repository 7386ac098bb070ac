/*
 * Lets the user set letter spacing, line spacing and underline style on a bound MW_TextFixedView.
 * The constructor inflates the layout, wires the two seek bars to OffsetListener and the three
 * underline buttons to UnderlineListener, and loads the icons from assets. Until setFixedView
 * supplies a view, every listener returns without effect. After a click, refresh reads the view's
 * style again and marks at most one button selected. setFixedView does not refresh, so callers
 * that bind a new view call refresh themselves.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.bramerel.grid.collagemaker.splash.instatextview.R;
import com.bramerel.grid.collagemaker.splash.instatextview.edit.MW_TextFixedView;
import com.bramerel.grid.collagemaker.splash.instatextview.text.drawer.TextDrawer;
import com.bramerel.grid.collagemaker.splash.instatextview.utils.MWSelectorImageView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

/**
 * Spacing and underline panel: letter and line spacing bars and the single, double and dashed
 * underline toggles (tapping the active one turns the underline off).
 */
public class MW_BasicStokeView extends FrameLayout {
    /**
     * Null until setFixedView; each listener and refresh checks it before use.
     */
    private MW_TextFixedView textFixedView;
    private LinearLayout singleButton, doubleButton, dashedButton;

    public MW_BasicStokeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, then added as this frame's child.
        View view = inflater.inflate(R.layout.sl_mw_text_basic_view_stoke, null);
        addView(view);
        ((SeekBar) view.findViewById(R.id.seekbar_text_horizontal_offset)).setOnSeekBarChangeListener(new OffsetListener(false));
        ((SeekBar) view.findViewById(R.id.seekbar_text_vertical_offset)).setOnSeekBarChangeListener(new OffsetListener(true));
        singleButton = (LinearLayout) view.findViewById(R.id.button_underline_single);
        doubleButton = (LinearLayout) view.findViewById(R.id.button_underline_double);
        dashedButton = (LinearLayout) view.findViewById(R.id.button_underline_dashed);
        singleButton.setOnClickListener(new UnderlineListener(TextDrawer.UnderlineStyle.SINGLE));
        doubleButton.setOnClickListener(new UnderlineListener(TextDrawer.UnderlineStyle.DOUBLE));
        dashedButton.setOnClickListener(new UnderlineListener(TextDrawer.UnderlineStyle.DASHED));
        loadIcon(view, R.id.imageView2, "sl_text/text_ui/sl_basic_stoke_underline_1");
        loadIcon(view, R.id.imageView3, "sl_text/text_ui/sl_basic_stoke_underline_2");
        loadIcon(view, R.id.imageView4, "sl_text/text_ui/sl_basic_stoke_underline_3");
        ((ImageView) view.findViewById(R.id.imageView6)).setImageBitmap(BitmapLoader.loadFromAssets(getResources(), "sl_text/text_ui/sl_underline_top_offset.png"));
        ((ImageView) view.findViewById(R.id.imageView7)).setImageBitmap(BitmapLoader.loadFromAssets(getResources(), "sl_text/text_ui/sl_underline_buttom_offset.png"));
    }

    /**
     * Gives a selector icon its normal image base + ".png" and its pressed image base + "_1.png",
     * so the base ending in underline_1 uses underline_1.png and underline_1_1.png; both are then
     * decoded.
     */
    private void loadIcon(View root, int id, String base) {
        MWSelectorImageView img = (MWSelectorImageView) root.findViewById(id);
        img.setImgPath(base + ".png");
        img.setImgPressedPath(base + "_1.png");
        img.loadImages();
    }

    private class OffsetListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * True drives line spacing and false drives letter spacing; the vertical bar passes true.
         */
        private final boolean line;

        OffsetListener(boolean line) {
            this.line = line;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (textFixedView == null) return;
            // Progress is taken as dp and converted to pixels before it reaches the view.
            int px = ScreenUtils.dpToPx(getContext(), progress);
            if (line) {
                textFixedView.setLineSpaceOffset(px);
            } else {
                textFixedView.setTextSpaceOffset(px);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    private class UnderlineListener implements OnClickListener {
        private final TextDrawer.UnderlineStyle style;

        UnderlineListener(TextDrawer.UnderlineStyle style) {
            this.style = style;
        }

        @Override
        public void onClick(View v) {
            if (textFixedView == null) return;
            // Compares with the view's current style, so repeated taps on one button switch
            // between its style and NONE.
            if (textFixedView.getTextUnderlinesStyle() == style) {
                textFixedView.setTextUnderlinesStyle(TextDrawer.UnderlineStyle.NONE);
            } else {
                textFixedView.setTextUnderlinesStyle(style);
            }
            // Setting the style does not touch the buttons, so without this they would keep
            // showing the old selection.
            refresh();
        }
    }

    public void setFixedView(MW_TextFixedView fixedView) {
        this.textFixedView = fixedView;
    }

    /** Selects the underline button of the bound view's style. */
    public void refresh() {
        // With no bound view the style counts as NONE and all three buttons are cleared. The
        // buttons exist from the constructor on, so this may run before binding.
        TextDrawer.UnderlineStyle style = textFixedView != null ? textFixedView.getTextUnderlinesStyle() : TextDrawer.UnderlineStyle.NONE;
        singleButton.setSelected(style == TextDrawer.UnderlineStyle.SINGLE);
        doubleButton.setSelected(style == TextDrawer.UnderlineStyle.DOUBLE);
        dashedButton.setSelected(style == TextDrawer.UnderlineStyle.DASHED);
    }
}
