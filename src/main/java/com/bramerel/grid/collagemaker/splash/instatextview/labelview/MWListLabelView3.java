/*
 * Adds nothing to MWListLabelView; both constructors only pass through, so it behaves exactly like
 * its parent.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.labelview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Label list of the v3 text host.
 */
public class MWListLabelView3 extends MWListLabelView {

    public MWListLabelView3(Context context) {
        super(context);
    }

    public MWListLabelView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
