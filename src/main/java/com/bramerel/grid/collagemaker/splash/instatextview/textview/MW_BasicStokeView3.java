package com.bramerel.grid.collagemaker.splash.instatextview.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Spacing and underline panel of the v3 editor.
 */
public class MW_BasicStokeView3 extends MW_BasicStokeView {

    /**
     * Inflates and wires the same layout as the parent and adds nothing.
     */
    public MW_BasicStokeView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
