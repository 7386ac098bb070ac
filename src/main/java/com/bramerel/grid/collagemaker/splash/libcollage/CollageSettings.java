package com.bramerel.grid.collagemaker.splash.libcollage;

import android.content.Context;

/**
 * App-wide settings of the collage editors: the size the finished collage is saved at.
 */
public class CollageSettings {
    /**
     * Holds the application context, so this static field never keeps an activity alive.
     */
    private static Context appContext;

    public static void init(Context context) {
        // A null context is ignored and the earlier one is kept.
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /** Longest side of the saved collage for the quality level "lower", "middle" or "high". */
    public static int getSaveSize(String level) {
        if ("lower".equals(level)) {
            return 612;
        }
        if ("high".equals(level)) {
            return 1280;
        }
        // Any other level, null and "middle" included, gives 960.
        return 960;
    }

    /**
     * Stand-in for the purchase check of the store's premium backgrounds (no billing on this
     * host): never premium.
     */
    public static boolean isPremium(Context context) {
        return false;
    }

    /** Stand-in for a remote feature flag: the new layout is never enabled. */
    public static boolean isNewLayoutEnabled(Context context) {
        return false;
    }
}
