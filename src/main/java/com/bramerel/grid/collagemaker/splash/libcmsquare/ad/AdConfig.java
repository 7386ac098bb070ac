package com.bramerel.grid.collagemaker.splash.libcmsquare.ad;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;

import java.util.Random;

public class AdConfig {

  private static AdConfig instance;

  public static AdConfig getInstance() {
    if (instance == null) {
      instance = new AdConfig();
    }
    return instance;
  }


  /**
   * Reads an integer setting from the "sp_ad_config" store; a missing, empty or unparsable value
   * gives 0.
   */
  public int getConfigInt(final Context ctx, String keyInServer) {
    String s = PreferenceUtils.getString(ctx, "sp_ad_config", keyInServer);
    if (s != null && s.length() > 0) {
      try {
        return Integer.valueOf(s);
      } catch (Exception e) {
        return 0;
      }
    }
    return 0;
  }

  /**
   * Zero means off, a multiple of 100 always on, otherwise on with i percent probability; e.g. 0
   * gives false, 100 true and 37 true in about 37 calls of 100.
   */
  public boolean isAdEnabled(final Context ctx, String keyInServer) {
    int i = getConfigInt(ctx, keyInServer);
    if (i == 0) {
      return false;
    }

    if (i % 100 == 0) {
      return true;
    }

    Random random = new Random();
    return random.nextInt(100) < i;
  }
}
