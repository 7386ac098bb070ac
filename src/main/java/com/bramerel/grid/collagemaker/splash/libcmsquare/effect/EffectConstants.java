package com.bramerel.grid.collagemaker.splash.libcmsquare.effect;

/**
 * Holds only shared constants and no state.
 */
public class EffectConstants {

    /**
     * Name of the one style group that is picked like a single item instead of opening.
     */
    public static final String SPECIAL_NAME = "none";
}
