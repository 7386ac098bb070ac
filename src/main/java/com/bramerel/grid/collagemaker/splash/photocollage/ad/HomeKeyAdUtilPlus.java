package com.bramerel.grid.collagemaker.splash.photocollage.ad;

import android.app.Activity;

/**
 * Ad stand-in: the original showed an ad when the home key was pressed; there is no ad network
 * here, so no home-key watcher is ever registered and unregistering does nothing.
 */
public class HomeKeyAdUtilPlus {
    /**
     * The instance is created when the class loads, so getInstance() never returns null.
     */
    private static final HomeKeyAdUtilPlus INSTANCE = new HomeKeyAdUtilPlus();

    public static HomeKeyAdUtilPlus getInstance() {
        return INSTANCE;
    }

    /**
     * This does nothing, so any activity may call it any number of times.
     */
    public void unregisterHomeWatcher(Activity activity) {
    }
}
