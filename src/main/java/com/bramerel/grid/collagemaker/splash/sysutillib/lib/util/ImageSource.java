package com.bramerel.grid.collagemaker.splash.sysutillib.lib.util;

/**
 * enum for define diffrent image source . supported for SDcard,Resource,AssertManager
 *
 */
public enum ImageSource {
    /**
     * Places an image can be loaded from.
     */
    RESOURCE, ASSERT, SDCARD, ;
}
