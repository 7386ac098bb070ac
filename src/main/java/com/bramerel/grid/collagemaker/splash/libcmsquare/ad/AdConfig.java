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
   * Zero means off and any other value means on; e.g. 0 gives false, while 100 and 37 both give
   * true.
   */
  public boolean isAdEnabled(final Context ctx, String keyInServer) {
    int i = getConfigInt(ctx, keyInServer);
    if (i == 0) {
      return false;
    }

    if (i % 100 == 0) {
      return true;
    }

    // the random value is drawn but does not affect the result
    Random random = new Random();
    random.nextInt(100);
    return true;
  }
}
