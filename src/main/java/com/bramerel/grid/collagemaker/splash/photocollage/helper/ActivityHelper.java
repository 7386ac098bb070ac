package com.bramerel.grid.collagemaker.splash.photocollage.helper;

import android.app.Activity;

/**
 * Per-screen set-up hook of the home screen. The home data is wired once in
 * CollageFrameApplicationPlus, so there is nothing left to do per Activity.
 */
public class ActivityHelper {
    /**
     * Does nothing, so it can be called from any screen at no cost.
     */
    public static void init(Activity activity) {
    }
}
