package com.bramerel.grid.collagemaker.splash.sapp.view;

import com.itcm.collageframe.stylesnappic.R;

/**
 * Holder of the colour-splash styles; only the nested enum is used.
 */
public class SplashSelectViewPlus {

    /**
     * STYLE_1 keeps colour inside the shape, STYLE_2 keeps it outside, STYLE_3 blurs outside.
     */
    public enum SplashStyle {
        /**
         * styleMode, not the ordinal, is what reaches the shape view, so reordering keeps the
         * modes.
         */
        STYLE_1(R.drawable.sl_splash_style_1, 0),
        STYLE_2(R.drawable.sl_splash_style_2, 1),
        STYLE_3(R.drawable.sl_splash_style_3, 2);

        public final int iconResId;
        /**
         * Matches SplashShapeViewPlus MODE_COLOR_INSIDE, MODE_COLOR_OUTSIDE and MODE_BLUR_OUTSIDE
         * (0, 1, 2).
         */
        public final int styleMode;

        SplashStyle(int iconResId, int styleMode) {
            this.iconResId = iconResId;
            this.styleMode = styleMode;
        }
    }
}
