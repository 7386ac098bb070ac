/*
 * Fits the shared MWInstaTextView to this module by overriding its two hooks: the label list
 * becomes a PlusISListLabelView and the layout becomes sl_insta_text_view_plus. Everything else is
 * inherited.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.widget.label;

import android.content.Context;
import android.util.AttributeSet;

import com.bramerel.grid.collagemaker.splash.instatextview.labelview.MWListLabelView;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWInstaTextView;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.label.PlusISListLabelView;
import com.bramerel.grid.collagemaker.splash.photocollage.libfreecollage.R;

public class PlusISInstaTextView extends MWInstaTextView {

    public PlusISInstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public MWListLabelView createListLabelView() {
        // Builds a new label view on each call, using this view's context.
        return new PlusISListLabelView(getContext());
    }

    @Override
    public int getLayoutView() {
        return R.layout.sl_insta_text_view_plus;
    }
}
