package com.bramerel.grid.collagemaker.splash.libmainsquare;

/**
 * Process-wide flags read by the collage renderer.
 */
public class CollageSettings {
    // When set, the collage tile size is also divided by the sampling divisor
    public static boolean lowMemory = false;
}
