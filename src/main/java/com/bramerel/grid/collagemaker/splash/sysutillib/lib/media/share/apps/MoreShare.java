package com.bramerel.grid.collagemaker.splash.sysutillib.lib.media.share.apps;

import android.app.Activity;
import android.net.Uri;

/**
 * Offers the picture to every app that takes images, through the system chooser.
 */
public class MoreShare {
	public static void share(Activity activity, Uri uri) {
		// No target is set, so there is no fallback. When nothing takes images, nothing happens.
		ShareIntents.chooser(activity, ShareIntents.imageIntent(uri, null, null, "image/*"));
	}
}
