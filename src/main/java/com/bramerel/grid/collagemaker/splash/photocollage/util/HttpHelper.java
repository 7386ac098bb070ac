package com.bramerel.grid.collagemaker.splash.photocollage.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network checks and plain synchronous GET requests for the home screen's config downloads.
 */
public class HttpHelper {
  private static OkHttpClient client;

  public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm == null) {
      return false;
    }
    NetworkInfo info = cm.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }

  /**
   * Runs a GET on the calling thread; null when the URL is not valid or the request fails.
   */
  public static Response request(String url) {
    // Blocks the calling thread. On the main thread Android refuses network access, the exception
    // is caught, and null comes back.
    try {
      // The caller receives the Response open and has to close it, or the connection is not
      // released.
      return client().newCall(new Request.Builder().url(url).build()).execute();
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * synchronized so that two threads cannot build two clients.
   */
  private static synchronized OkHttpClient client() {
    if (client == null) {
      // Allows 10 s to connect and 10 s of silence between reads before failing.
      client = new OkHttpClient.Builder()
          .connectTimeout(10, TimeUnit.SECONDS)
          .readTimeout(10, TimeUnit.SECONDS)
          .build();
    }
    return client;
  }
}
