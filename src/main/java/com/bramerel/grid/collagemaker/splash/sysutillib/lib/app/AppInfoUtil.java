package com.bramerel.grid.collagemaker.splash.sysutillib.lib.app;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Facts about the running app.
 */
public class AppInfoUtil {

	/**
	 * The manifest's versionName, or "1.0" when none is set or it cannot be read.
	 */
	public static String getVersionName(Context context) {
		try {
			// Flags 0 ask for no extra package data; only versionName is read.
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			if (info.versionName != null) {
				return info.versionName;
			}
		} catch (Exception e) {
			// fall through
		}
		// Also reached when the lookup throws, for example when the package name is not found.
		return "1.0";
	}
}
