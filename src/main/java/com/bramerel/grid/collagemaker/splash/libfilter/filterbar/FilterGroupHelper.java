package com.bramerel.grid.collagemaker.splash.libfilter.filterbar;

/**
 * Label colour (RGB) of the filter names in each group of the filter bar.
 */
public class FilterGroupHelper {

    /**
     * Every group gets white, whatever the index.
     */
    public static int getGroup(int group) {
        return 0xFFFFFF;
    }
}
