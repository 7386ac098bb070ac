package com.bramerel.grid.collagemaker.splash.photocollage.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands work from loader threads back to the main thread.
 */
public class MainThreadRunner {
  private static Handler handler;

  public static void post(Runnable runnable) {
    handler().post(runnable);
  }

  private static synchronized Handler handler() {
    if (handler == null) {
      handler = new Handler(Looper.getMainLooper());
    }
    return handler;
  }
}
