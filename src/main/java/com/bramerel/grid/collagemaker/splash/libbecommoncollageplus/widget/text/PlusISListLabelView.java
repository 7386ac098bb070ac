/*
 * Supplies the list label view used by PlusISInstaTextView. Both constructors call the parent
 * constructor and then the shared initLabel hook.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import com.bramerel.grid.collagemaker.splash.instatextview.labelview.MWListLabelView3;

public class PlusISListLabelView extends MWListLabelView3 {

    public PlusISListLabelView(Context context) {
        super(context);
        initLabel();
    }

    public PlusISListLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLabel();
    }

    private void initLabel() {
    }

}
