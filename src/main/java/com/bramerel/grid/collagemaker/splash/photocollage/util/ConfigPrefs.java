package com.bramerel.grid.collagemaker.splash.photocollage.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers when a config was last fetched, per key, so a fetch is repeated only once its period
 * ("24hour", "30minute", "2day") has gone by.
 */
public class ConfigPrefs {
  private static final String PREFS = "config_prefs";

  /**
   * True when nothing is stored for the key yet or the period has passed since markUpdated.
   */
  public static boolean isRecent(Context context, String key, String period) {
    // -1 marks "never fetched"; a stored time from currentTimeMillis is never negative.
    long last = prefs(context).getLong(key, -1L);
    return last < 0 || System.currentTimeMillis() - last >= periodMillis(period);
  }

  public static void markUpdated(Context context, String key, String period) {
    prefs(context).edit().putLong(key, System.currentTimeMillis()).apply();
  }

  /**
   * Leading digits give the count and the rest gives the unit. "30minute" is 1,800,000 ms,
   * "24hour" is 86,400,000 ms and "2day" is 172,800,000 ms. With no digits the count is 1, and any
   * unit other than day or min counts as hours.
   */
  static long periodMillis(String period) {
    int i = 0;
    while (i < period.length() && Character.isDigit(period.charAt(i))) {
      i++;
    }
    // Throws NumberFormatException when the digits exceed long's range; a null period throws
    // before this.
    long count = i == 0 ? 1 : Long.parseLong(period.substring(0, i));
    String unit = period.substring(i);
    if (unit.startsWith("day")) {
      return count * 24L * 60 * 60 * 1000;
    } else if (unit.startsWith("min")) {
      return count * 60L * 1000;
    }
    return count * 60L * 60 * 1000;
  }

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }
}
