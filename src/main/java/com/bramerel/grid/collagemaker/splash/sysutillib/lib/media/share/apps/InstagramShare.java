package com.bramerel.grid.collagemaker.splash.sysutillib.lib.media.share.apps;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Sends a picture (or, with isVideo, a video) to the Instagram app.
 */
public class InstagramShare {
	public static final String PACKAGE = "com.instagram.android";

	public static void share(Activity activity, Uri uri, boolean isVideo) {
		Intent intent = ShareIntents.imageIntent(uri, null, null, isVideo ? "video/*" : "image/*");
		intent.setPackage(PACKAGE);
		// When the app is missing, falls back to the chooser without the package.
		ShareIntents.start(activity, intent);
	}
}
