package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.CacheConfig;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.TaskExecutors;

import java.io.File;

/**
 * Fetches a material list (JSON) from the server and keeps the last copy per URL, with the time
 * of that fetch and how long it stays fresh.
 */
public class GroupMagazineLoader {

    public interface ConfigListener {
        void onLoaded(String json);

        void onError();
    }

    private final SharedPreferences prefs;
    private final File dir;
    private ConfigListener listener;

    public GroupMagazineLoader(Context context) {
        prefs = context.getSharedPreferences("group_magazine_loader", Context.MODE_PRIVATE);
        dir = new File(context.getFilesDir(), "material_config");
    }

    public void setListener(ConfigListener listener) {
        this.listener = listener;
    }

    private File cacheFile(String url) {
        // The name comes from the URL's hash code, so URLs with equal hashes share one file; a
        // hash of -1 gives "ffffffff.json".
        return new File(dir, Integer.toHexString(url.hashCode()) + ".json");
    }

    /**
     * True until a fetch of the URL succeeds, and again once its update interval has passed.
     */
    public boolean isExpired(Context context, String url) {
        // -1 marks a URL never fetched successfully. With a fetch at 1000 and an interval of 500,
        // the copy is fresh until 1499 and stale from 1500.
        long time = prefs.getLong(url + "_time", -1);
        return time < 0 || System.currentTimeMillis() - time >= prefs.getLong(url + "_interval", 0);
    }

    public boolean isCached(Context context, String url) {
        return cacheFile(url).isFile();
    }

    /**
     * Sets how long a fetch of the URL stays fresh; 0 makes the cached copy stale at once.
     */
    public void setUpdateInterval(Context context, String url, long interval) {
        prefs.edit().putLong(url + "_interval", interval).apply();
    }

    /**
     * The last fetched copy, or null when there is none.
     */
    public String getCached(String url) {
        return CacheConfig.readText(cacheFile(url));
    }

    /**
     * Fetches the URL on a worker thread and hands the JSON to the listener on the main thread.
     * With mode 1 a failed fetch falls back to the cached copy; with mode 0 it reports onError.
     */
    public void request(final String url, final int mode) {
        TaskExecutors.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String json = null;
                try {
                    // The download replaces the cache file only once the whole body is in, so a
                    // failed fetch keeps the old copy.
                    new FileDownloader().download(url, cacheFile(url).getPath(), null);
                    // The time is stamped before the file is read back, so a copy that then fails
                    // to read counts as fresh yet reports onError.
                    prefs.edit().putLong(url + "_time", System.currentTimeMillis()).apply();
                    json = getCached(url);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mode == 1) {
                        // This can still be null when nothing was ever cached, and then onError
                        // follows; any mode other than 1 acts like 0.
                        json = getCached(url);
                    }
                }
                final String result = json;
                TaskExecutors.MainThreadExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read when the result arrives, so setting or clearing it
                        // after the request still takes effect.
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
        });
    }
}
