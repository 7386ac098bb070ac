package com.bramerel.grid.collagemaker.splash.instafilter;

/**
 * Maps a 0..100 slider position to a saturation factor: 0 is grey, 50 unchanged, 100 doubled.
 */
public class InstaFilterValues {

    public static float get(int progress) {
        // The integer multiply comes first, so 75 gives 150 / 100f = 1.5.
        return progress * 2 / 100.0f;
    }
}
