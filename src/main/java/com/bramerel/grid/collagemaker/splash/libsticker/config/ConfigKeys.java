/*
 * Shared mutable string constants naming a preference store and its keys, plus a package-visible
 * initialization flag.
 */
package com.bramerel.grid.collagemaker.splash.libsticker.config;

public class ConfigKeys {
    public static String configPrefName = "stickerconfig";

    public static String configKey = "config";

    public static String lockItemNameKey = "lockitemname";

    public static String lockAdPkgNameKey = "lock_ad_pkg_name";

    static boolean initialized;
}
