/*
 * Sends a picture uri to the app whose package is PACKAGE; if that app is missing, the system
 * chooser opens instead.
 */
package com.bramerel.grid.collagemaker.splash.sysutillib.lib.media.share.apps;

import android.app.Activity;
import android.net.Uri;

/**
 * Sends the picture to the Facebook app.
 */
public class FacebookShare {
	public static final String PACKAGE = "com.facebook.katana";

	public static void share(Activity activity, Uri uri) {
		// No subject or text is added, so the target app receives only the image stream.
		ShareIntents.shareToPackage(activity, PACKAGE, null, null, uri);
	}
}
