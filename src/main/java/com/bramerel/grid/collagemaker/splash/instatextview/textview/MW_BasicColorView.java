/*
 * initView inflates the layout and sets up the palette strip and the texture grid, and
 * setColorListener then ties both to one MW_TextFixedView. Palette picks go through the listener
 * from bindGallery, which colours the text, stores the palette index on the drawer and clears the
 * grid's selection through the adapter; grid clicks are handled by TextColorAdapter itself.
 * refresh moves the palette back to the index kept on the drawer.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.textview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.bramerel.grid.collagemaker.splash.instatextview.R;
import com.bramerel.grid.collagemaker.splash.instatextview.edit.MW_TextFixedView;
import com.bramerel.grid.collagemaker.splash.instatextview.fontlist.TextColorAdapter;
import com.bramerel.grid.collagemaker.splash.sysbackground.color.ColorPalette;
import com.bramerel.grid.collagemaker.splash.sysbackground.listener.ColorChangeListener;
import com.bramerel.grid.collagemaker.splash.sysbackground.widget.colorgallery.MWColorGalleryView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

/**
 * Text colour panel: a palette strip (the first callback, the strip reporting its start
 * position, is skipped) and a grid of texture swatches.
 */
public class MW_BasicColorView extends FrameLayout {

    protected MWColorGalleryView galleryView;
    protected GridView gridView;
    protected MW_TextFixedView textView;
    private TextColorAdapter adapter;

    public MW_BasicColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.sl_mw_text_basic_view_color, null);
        addView(view);
        galleryView = (MWColorGalleryView) view.findViewById(R.id.color_gallery_view);
        galleryView.setFocusable(true);
        gridView = (GridView) view.findViewById(R.id.color_grid);
        // The colour's alpha byte is zero, so the selector is fully transparent and tapped grid
        // cells get no highlight.
        gridView.setSelector(new ColorDrawable(0x000000));
        int height = ScreenUtils.pxToDp(context, context.getResources().getDimension(R.dimen.basic_color_gallery_h));
        // Integer division: a height of 62 gives 12 and 48, so the two values add up to 60 rather
        // than 62.
        galleryView.initGallery(height / 5, height / 5 * 4, 0, true);
        galleryView.setPointTo(33);
    }

    public void setColorListener(final MW_TextFixedView view) {
        this.textView = view;
        adapter = new TextColorAdapter(getContext(), view);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(adapter);
        // Runs after each accepted palette pick, so choosing a palette colour clears any texture
        // swatch selected in the grid.
        bindGallery(view, new Runnable() {
            @Override
            public void run() {
                adapter.clearSelection();
            }
        });
    }

    /** Palette picks colour the text and store the palette index on its drawer. */
    protected void bindGallery(final MW_TextFixedView view, final Runnable onPicked) {
        galleryView.setListener(new ColorChangeListener() {
            private boolean initialized = false;

            @Override
            public void onColorChanged(int color) {
                // The initialized test in the loop condition makes the first callback skip the
                // loop entirely; a colour that matches no palette entry changes nothing.
                for (int i = 0; initialized && i < ColorPalette.colorCount; i++) {
                    if (color == ColorPalette.getColor(i)) {
                        // Without a target view or drawer the match is ignored and the loop goes
                        // on through the rest of the palette without effect.
                        if (view != null && view.getTextDrawer() != null) {
                            view.setTextColor(color);
                            view.getTextDrawer().setTextColorIndex(i);
                            onPicked.run();
                            break;
                        }
                    }
                }
                if (!initialized) {
                    initialized = true;
                }
            }
        });
        // the strip reports its start position once; that first callback is the one skipped
        galleryView.setPointTo(33);
    }

    /** Points the palette at the colour index kept by the drawer. */
    public void refresh() {
        if (textView != null && textView.getTextDrawer() != null) {
            int index = textView.getTextDrawer().getTextColorIndex();
            // A negative index means the drawer holds no palette colour, so the strip is left
            // where it is.
            if (index >= 0) {
                galleryView.setPointTo(index);
            }
        }
    }
}
