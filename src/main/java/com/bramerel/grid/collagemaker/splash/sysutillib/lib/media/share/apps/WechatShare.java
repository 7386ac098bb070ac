package com.bramerel.grid.collagemaker.splash.sysutillib.lib.media.share.apps;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Sends the picture to WeChat: to a chat (share) or to Moments (shareMoment), with an optional
 * caption.
 */
public class WechatShare {
	public static final String PACKAGE = "com.tencent.mm";
	private static final String CHAT_UI = "com.tencent.mm.ui.tools.ShareImgUI";
	private static final String MOMENTS_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

	public static void share(Activity activity, Uri uri, String text) {
		// Targets the chat screen by component; if it cannot start, the chooser opens.
		ShareIntents.shareToComponent(activity, PACKAGE, CHAT_UI, ShareIntents.imageIntent(uri, null, text, "image/*"));
	}

	public static void shareMoment(Activity activity, Uri uri, String text) {
		Intent intent = ShareIntents.imageIntent(uri, null, text, "image/*");
		// Empty text is still sent as Kdescription, while imageIntent leaves it out of EXTRA_TEXT.
		if (text != null) {
			// Moments reads its caption from this extra.
			intent.putExtra("Kdescription", text);
		}
		ShareIntents.shareToComponent(activity, PACKAGE, MOMENTS_UI, intent);
	}
}
