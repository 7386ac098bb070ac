/*
 * Treats a device as a tablet when its reported screen width is at least 800, 800 included.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.activity;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class TabletUtils {
    public static boolean isTablet(Context context) {
        return ScreenUtils.getScreenWidth(context) >= 800;
    }
}
