// Stand-in for the umeng analytics SDK (com.umeng.analytics.MobclickAgent): outside analytics code
// that is not available here. Every call is a no-op; nothing is recorded or sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int du) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
