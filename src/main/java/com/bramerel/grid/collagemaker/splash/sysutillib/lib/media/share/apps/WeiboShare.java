package com.bramerel.grid.collagemaker.splash.sysutillib.lib.media.share.apps;

import android.app.Activity;
import android.net.Uri;

/**
 * Sends the picture to the Sina Weibo app.
 */
public class WeiboShare {
	public static final String PACKAGE = "com.sina.weibo";

	public static void share(Activity activity, Uri uri) {
		// Falls back to the chooser when Weibo is missing.
		ShareIntents.shareToPackage(activity, PACKAGE, null, null, uri);
	}
}
