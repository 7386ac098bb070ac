package com.bramerel.grid.collagemaker.splash.photocollage.material.ui;

import android.content.Context;

/**
 * Decides which magazines of the library go into the theme strip (MaterialGroupManager's filtered
 * items): every magazine that is not hidden.
 */
public class MaterialFilter {

    public MaterialFilter(Context context) {
    }

    /**
     * Rejects null as well as hidden items. Every other item goes into the strip.
     */
    public boolean accept(MaterialItem item) {
        return item != null && !item.isHidden();
    }
}
