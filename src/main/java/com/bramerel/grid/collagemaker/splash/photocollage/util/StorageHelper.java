package com.bramerel.grid.collagemaker.splash.photocollage.util;

import android.content.Context;

import java.io.File;

/**
 * Private folders under the app's files directory, created on first use.
 */
public class StorageHelper {
  public static File getDir(Context context, String name) {
    File dir = new File(context.getFilesDir(), name);
    // A failed mkdirs is not reported; the caller gets the path either way.
    if (!dir.exists()) {
      dir.mkdirs();
    }
    return dir;
  }
}
