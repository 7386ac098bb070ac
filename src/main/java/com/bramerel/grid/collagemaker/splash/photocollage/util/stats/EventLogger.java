/*
 * Each method sends one fixed event name to MobclickAgent.onEvent with the caller's Context, so
 * each home-screen action is counted under its own key. The methods keep no state and may be
 * called in any order.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.util.stats;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Named analytics events of the home screen, sent through the analytics stand-in (which records
 * nothing).
 */
public class EventLogger {
  public static void logTemplate(Context context) {
    MobclickAgent.onEvent(context, "home_template");
  }

  public static void logPhotoSelect(Context context) {
    MobclickAgent.onEvent(context, "home_photo_select");
  }

  public static void logCollage(Context context) {
    MobclickAgent.onEvent(context, "home_collage");
  }

  public static void logScrapbook(Context context) {
    MobclickAgent.onEvent(context, "home_scrapbook");
  }

  public static void logSingle(Context context) {
    MobclickAgent.onEvent(context, "home_single");
  }
}
