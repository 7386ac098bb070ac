/*
 * Binds a v3 text view to the inherited colour panel. The texture grid gets a TextColorListAdapter
 * as both its adapter and its click handler, and bindGallery receives a callback that clears that
 * adapter's selection.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.textview;

import android.content.Context;
import android.util.AttributeSet;

import com.bramerel.grid.collagemaker.splash.instatextview.edit.MW_TextFixedView3;
import com.bramerel.grid.collagemaker.splash.instatextview.fontlist.TextColorListAdapter;

/**
 * Colour panel of the v3 editor: the texture grid comes from TextColorListAdapter.
 */
public class MW_BasicColorView3 extends MW_BasicColorView {

    public MW_BasicColorView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorListener(final MW_TextFixedView3 view) {
        this.textView = view;
        // One adapter fills both roles, so the selection the callback clears is the same one the
        // grid shows.
        final TextColorListAdapter adapter = new TextColorListAdapter(getContext(), view);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(adapter);
        bindGallery(view, new Runnable() {
            @Override
            public void run() {
                adapter.clearSelection();
            }
        });
    }
}
