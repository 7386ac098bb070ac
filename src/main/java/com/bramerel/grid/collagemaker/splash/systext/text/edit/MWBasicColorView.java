/*
 * Builds a text-color picker from an inflated layout that holds a color gallery and a color grid,
 * both of which write to one MW_TextFixedView. The grid uses a TextColorAdapter as both its
 * adapter and its item-click listener. The gallery reports colors through a ColorChangeListener.
 * Both are attached only when setColorListener is called, so picks do nothing before that. A
 * gallery color that matches a ColorPalette entry sets the text color and stores that entry's
 * index in the text drawer.
 */
package com.bramerel.grid.collagemaker.splash.systext.text.edit;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.bramerel.grid.collagemaker.splash.instatextview.fontlist.TextColorAdapter;
import com.bramerel.grid.collagemaker.splash.instatextview.edit.MW_TextFixedView;
import com.bramerel.grid.collagemaker.splash.sysbackground.listener.ColorChangeListener;
import com.bramerel.grid.collagemaker.splash.sysbackground.color.ColorPalette;
import com.bramerel.grid.collagemaker.splash.sysbackground.widget.colorgallery.MWColorGalleryView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;
import com.bramerel.grid.collagemaker.splash.systext.text.R;

/**
 * 基本颜色选择器的主视图。
 */
public class MWBasicColorView extends FrameLayout {

    private Context context;
    private MWColorGalleryView galleryView;
    private GridView gridView;
    private TextColorAdapter adapter;
    private MW_TextFixedView textView;

    public MWBasicColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MWBasicColorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout_ attributes on the root are ignored, and
        // addView then gives it the FrameLayout's default params.
        View view = inflater.inflate(R.layout.sl_mw_st_basic_view_color, null);
        addView(view);
        galleryView = (MWColorGalleryView) view.findViewById(R.id.color_gallery_view);
        galleryView.setFocusable(true);

        gridView = (GridView) view.findViewById(R.id.color_grid);
        // The ARGB value has zero alpha, so the grid's selector draws nothing over a tapped cell.
        gridView.setSelector(new ColorDrawable(0x000000));
        int height = ScreenUtils.pxToDp(context,context.getResources().getDimension(R.dimen.basic_color_gallery_h));
        // The height is split by integer division. For a height of 62, height / 5 is 12 and legth
        // is 48, so the parts sum to 60 and the remainder is dropped.
        int legth = height / 5 * 4;
        galleryView.initGallery(height / 5, legth, 0, true);
        galleryView.setPointTo(33);
    }

    public void setColorListener(final MW_TextFixedView flview) {
        this.textView = flview;
        adapter = new TextColorAdapter(getContext(), flview);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(adapter);
        galleryView.setListener(new ColorChangeListener() {
            private boolean initialized = false;// 跳过第一次回调

            @Override
            public void onColorChanged(int color) {
                // On the first callback initialized is still false, so the loop body never runs.
                // After that, the color is compared with each palette entry in order, and a color
                // not in the palette leaves the text unchanged.
                for (int i = 0; initialized && i < ColorPalette.colorCount; i++) {
                    if (color == ColorPalette.getColor(i)) {
                        if (flview != null && flview.getTextDrawer() != null) {
                            flview.setTextColor(color);
                            flview.getTextDrawer().setTextColorIndex(i);
                            // The color now comes from the gallery, so the grid adapter's
                            // selection is cleared.
                            if (adapter != null) {
                                adapter.clearSelection();
                            }
                            // The break is reached only when the view and its text drawer exist.
                            // Otherwise the loop scans every entry and applies nothing.
                            break;
                        }
                    }
                }
                if (!initialized) {
                    initialized = true;
                }
            }
        });
    }

}
