package com.bramerel.grid.collagemaker.splash.photocollage.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands work from loader threads back to the main thread.
 */
public class MainThreadRunner {
  public static void post(Runnable runnable) {
    // Posted even when already on the main thread, so the runnable always runs later, never
    // inline.
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
