/*
 * Reads ad settings stored as strings under the sp_ad_config preferences and turns them into
 * on/off decisions through one lazily created shared instance.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.adconfig;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;

import java.util.Random;

public class AdConfig {
    private static AdConfig instance;

    public static AdConfig getInstance() {
        if (instance == null)
            instance = new AdConfig();
        return instance;
    }

    public int getConfigInt(Context ctx, String key) {
        String strRet = PreferenceUtils.getString(ctx, "sp_ad_config", key);// 广告
        int intRet = 0;
        // Missing, empty or non-numeric values all count as 0.
        if (strRet != null && strRet.length() > 0) {
            try {
                intRet = Integer.valueOf(strRet);
            } catch (Exception e) {
                intRet = 0;
            }
        }
        return intRet;
    }

    public boolean isAdEnabled(Context ctx, String key) {
        int configVal = getConfigInt(ctx, key);
        if (configVal == 0)
            return false;
        if (configVal % 100 == 0)
            return true;
        // Otherwise the value works as a percentage: 30 enables about 30 of 100 calls, since
        // nextInt(100) yields 0 to 99.
        int rand = new Random().nextInt(100);
        return rand < configVal;
    }
}
