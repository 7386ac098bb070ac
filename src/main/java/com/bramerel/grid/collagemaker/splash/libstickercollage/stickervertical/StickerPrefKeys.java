/*
 * Holds preference names for sticker settings; a locked group keeps its lock badge while nothing
 * is stored under its name in CONFIG_NAME.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical;

public class StickerPrefKeys {

  public static String STICKER_CONFIG_NAME = "stickerconfig";
  /**
   * 配置
   */
  public static String CONFIG_NAME = "config";
  /**
   * 锁定贴图名称
   */
  public static String LOCK_ITEM_NAME_KEY = "lockitemname";
  public static String LOCK_AD_PKG_NAME_KEY = "lock_ad_pkg_name";

}
