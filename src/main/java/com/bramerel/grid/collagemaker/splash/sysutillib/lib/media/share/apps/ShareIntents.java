package com.bramerel.grid.collagemaker.splash.sysutillib.lib.media.share.apps;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a picture to another app with ACTION_SEND. When the wanted app (package or component) is
 * not installed, the system chooser is shown with the same content instead.
 */
public class ShareIntents {

	/**
	 * A null Uri adds no stream; a null or empty subject or text is left out.
	 */
	static Intent imageIntent(Uri uri, String subject, String text, String mimeType) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType(mimeType);
		if (uri != null) {
			intent.putExtra(Intent.EXTRA_STREAM, uri);
		}
		if (subject != null && subject.length() > 0) {
			intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		}
		if (text != null && text.length() > 0) {
			intent.putExtra(Intent.EXTRA_TEXT, text);
		}
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		return intent;
	}

	public static void shareToPackage(Activity activity, String packageName, String subject, String text, Uri uri) {
		Intent intent = imageIntent(uri, subject, text, "image/*");
		intent.setPackage(packageName);
		start(activity, intent);
	}

	/**
	 * Changes the intent that was passed in.
	 */
	static void shareToComponent(Activity activity, String packageName, String className, Intent intent) {
		intent.setComponent(new ComponentName(packageName, className));
		start(activity, intent);
	}

	/**
	 * Starts the targeted intent, or the chooser without the target when nothing handles it.
	 */
	static void start(Activity activity, Intent intent) {
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// A copy keeps the caller's intent targeted. Both package and component are cleared,
			// since either one pins the target.
			Intent open = new Intent(intent);
			open.setPackage(null);
			open.setComponent(null);
			chooser(activity, open);
		}
	}

	static void chooser(Activity activity, Intent intent) {
		try {
			// A null title shows the system's default. ActivityNotFoundException is swallowed, so
			// the share then does nothing at all.
			activity.startActivity(Intent.createChooser(intent, null));
		} catch (ActivityNotFoundException ignored) {
		}
	}
}
