package com.bramerel.grid.collagemaker.splash.libmagtheme.superimage;

import android.content.Context;
import android.view.View;

/**
 * A theme picture that can be put in edit mode (see SuperImageModeListener).
 */
public class PlusSuperImageView extends View {
    /**
     * Only this constructor exists, so a layout file cannot inflate this view.
     */
    public PlusSuperImageView(Context context) {
        super(context);
    }
}
