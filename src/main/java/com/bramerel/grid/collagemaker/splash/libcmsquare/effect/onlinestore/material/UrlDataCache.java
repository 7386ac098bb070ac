package com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.bramerel.grid.collagemaker.splash.libcmsquare.io.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the text answer of a URL in a file (files/url_data_cache/) with the time it goes stale.
 * request fetches it on a worker thread and tells the listener on the main thread; when the fetch
 * fails and the URL's load mode is 1 (a cached answer exists), the cached answer is delivered
 * instead of an error.
 */
public class UrlDataCache {

    public interface UrlDataCacheListener {
        void onLoaded(String data);

        void onError();
    }

    /**
     * Per URL, the time in milliseconds when its cached answer goes stale.
     */
    private static final String PREFS = "url_data_cache";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Held only in memory, per instance. A URL with no entry has no fallback.
     */
    private final Map<String, Integer> loadModes = new HashMap<>();
    private UrlDataCacheListener listener;

    public UrlDataCache(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setListener(UrlDataCacheListener listener) {
        this.listener = listener;
    }

    /** True when nothing is cached for the URL or its cached answer has gone stale. */
    public boolean needsUpdate(Context context, String url) {
        // A missing time reads as 0, so it is stale. A lost file also counts as stale, even before
        // expiry.
        return System.currentTimeMillis() >= prefs(context).getLong(url, 0L) || !hasCachedData(context, url);
    }

    public boolean hasCachedData(Context context, String url) {
        return file(context, url).isFile();
    }

    /** 1: a cached answer exists and stands in when the fetch fails; 0: no fallback. */
    public void setLoadMode(String url, int mode) {
        loadModes.put(url, mode);
    }

    public void request(final Context context, final String url, final long maxAgeMillis) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String data;
                try {
                    data = fetch(url);
                    // The file is written before the expiry moves. A failed write takes the
                    // fallback path and leaves the old expiry.
                    try (FileOutputStream out = new FileOutputStream(file(context, url))) {
                        out.write(data.getBytes(StandardCharsets.UTF_8));
                    }
                    // A max age of 3600000 makes the answer stale one hour after this success.
                    prefs(context).edit().putLong(url, System.currentTimeMillis() + maxAgeMillis).apply();
                } catch (IOException e) {
                    Integer mode = loadModes.get(url);
                    // Only mode 1 falls back. Mode 0, or no mode set, ends in onError, as does a
                    // missing cache file.
                    data = mode != null && mode == 1 ? getCachedData(url) : null;
                }
                final String result = data;
                // The listener is read on the main thread at delivery time. With none set, the
                // result is dropped.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (result != null) {
                            listener.onLoaded(result);
                        } else {
                            listener.onError();
                        }
                    }
                });
            }
        }).start();
    }

    /** The cached answer, or null when there is none. */
    public String getCachedData(String url) {
        File f = file(context, url);
        if (!f.isFile()) {
            return null;
        }
        try {
            return FileUtils.readFile(f.getPath());
        } catch (IOException e) {
            return null;
        }
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Ten seconds each to connect and to read.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            // Any status other than 200 counts as a failed fetch.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            try (InputStream in = conn.getInputStream()) {
                return FileUtils.readText(in);
            }
        } finally {
            conn.disconnect();
        }
    }

    private static File file(Context context, String url) {
        File dir = new File(context.getFilesDir(), "url_data_cache");
        // Created on every call so the folder exists before the first write.
        dir.mkdirs();
        // Named by the hex of the URL's hashCode. A hash of 255 gives "ff" and -1 gives
        // "ffffffff".
        return new File(dir, Integer.toHexString(url.hashCode()));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
