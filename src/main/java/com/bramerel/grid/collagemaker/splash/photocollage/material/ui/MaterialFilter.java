package com.bramerel.grid.collagemaker.splash.photocollage.material.ui;

import android.content.Context;

/**
 * Decides which magazines of the library go into the theme strip (MaterialGroupManager's filtered
 * items): every magazine that is not hidden.
 */
public class MaterialFilter {

    private Context context;

    public MaterialFilter(Context context) {
        this.context = context;
    }

    public boolean accept(MaterialItem item) {
        return item != null && !item.isHidden();
    }
}
