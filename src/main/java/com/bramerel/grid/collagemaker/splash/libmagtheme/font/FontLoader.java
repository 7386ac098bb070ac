/*
 * Resolves typefaces either from fonts bundled in the app's assets or from a cache folder, and
 * fills that folder by downloading fonts. downloadFont asks a material server for a font's file
 * URL, then hands that URL to FontDownloadTask, which streams the bytes into the cache and reports
 * through a FontCallback. loadTypeface and isFontCached read the same cache through fontCacheFile,
 * so a downloaded font is found later only when the name passed in equals the last segment of the
 * downloaded URL. FontDownloadTask is an inner class, so downloads need a FontLoader instance,
 * while the lookups are static.
 */
package com.bramerel.grid.collagemaker.splash.libmagtheme.font;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.http.HttpTask;

public class FontLoader {

    public FontLoader() {
    }

    /**
     * The folder "Assets" builds an asset path from a fixed prefix, e.g. fontName "abc.ttf" reads
     * "sl_nfonts/sl_abc.ttf". Any other folder value reads the cache file instead and falls back
     * to Typeface.DEFAULT when the file is missing or cannot be read.
     */
    public static Typeface loadTypeface(Context context, String fontName, String folder) {
        if (folder.equals("Assets")) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "sl_nfonts/sl_" + fontName);
            if (typeface == null) {
                typeface = Typeface.DEFAULT;
            }

            return typeface;
        } else {
            File file = fontCacheFile(context, fontName);
            if (file == null || !file.exists()) {
                return Typeface.DEFAULT;
            } else {
                Typeface typeface = null;
                try {
                    typeface = Typeface.createFromFile(file);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                // A cache file that fails to load is deleted, so isFontCached reports false
                // afterwards and a fresh download can replace it.
                if (typeface == null)
                    file.delete();
                else
                    return typeface;
            }

        }
        return Typeface.DEFAULT;
    }

    /**
     * Asset fonts count as cached with no check that the asset exists; cache fonts count only when
     * the resolved file exists.
     */
    public static boolean isFontCached(Context context, String fontName, String folder) {
        if (folder.equals("Assets")) {
            return true;
        } else {
            File file = fontCacheFile(context, fontName);
            return file != null && file.exists();
        }
    }

    /**
     * Maps a font name to a file in the cache's font_cache subfolder. It returns null when the
     * canonical path escapes that folder, e.g. "../x.ttf" resolves outside it and yields null, and
     * callers treat null like a missing file.
     */
    private static File fontCacheFile(Context context, String fontName) {
        File dir = new File(context.getCacheDir(), "font_cache");
        File file = new File(dir, fontName);
        try {
            if (file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The callback hears of failure when starting the request throws, when the transport fails,
     * when the body is empty, when the status is absent or not 1, when the URL is empty, or when
     * the JSON is malformed.
     */
    public void downloadFont(final Context context, final String fontName, final FontCallback callback) {
        try {
            Log.d("font_get", "http://s1.material-server.example/single_material_src/public/material/getOne?name=" + fontName);
            HttpTask.fetch("http://s1.material-server.example/single_material_src/public/material/getOne?name="
                    + fontName, new HttpTask.ResponseListener() {
                @Override
                public void onSuccess(String response) {
                    if (response != null && !response.isEmpty()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (!jsonObject.isNull("status") && jsonObject.getInt("status") == 1) {
                                // Any backslashes left in the decoded string are removed before
                                // the value is used as the download URL. getString throws
                                // JSONException when font_info is absent, and that lands in the
                                // catch below.
                                String url = jsonObject.getString("font_info").replace("\\", "");
                                Log.d("font_url", url);
                                if (url != null && !url.isEmpty()) {
                                    FontDownloadTask downloadTask = new FontDownloadTask(context);
                                    // The wrapper forwards each result to the caller's callback
                                    // behind a null check, so a null callback is allowed.
                                    downloadTask.setCallback(new FontCallback() {
                                        @Override
                                        public void onFontLoaded() {
                                            if (callback != null)
                                                callback.onFontLoaded();
                                        }

                                        @Override
                                        public void onFontFailed() {
                                            if (callback != null)
                                                callback.onFontFailed();
                                        }
                                    });
                                    downloadTask.execute(url);
                                    // Returning here skips the failure report below, which covers
                                    // a missing status, a status other than 1 and an empty URL.
                                    return;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (callback != null)
                                callback.onFontFailed();
                            return;
                        }
                    }
                    if (callback != null)
                        callback.onFontFailed();
                }

                @Override
                public void onFailure(Exception exception) {
                    if (callback != null)
                        callback.onFontFailed();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null)
                callback.onFontFailed();
        }
    }

    /**
     * Each instance runs one download: execute passes the URL to doInBackground, and the file
     * path, or an empty string on failure, comes back to onPostExecute.
     */
    public class FontDownloadTask extends AsyncTask<String, Integer, String> {
        WeakReference<Context> contextRef;
        File cacheFile;
        /**
         * Set through setCallback before execute. Failures are reported from download itself, and
         * success only from handleResult.
         */
        FontCallback callback;

        public void setCallback(FontCallback callback) {
            this.callback = callback;
        }

        FontDownloadTask(Context context) {
            // Holds the context weakly so the task does not keep it alive. download reads it back
            // through contextRef.get() for fontCacheFile.
            contextRef = new WeakReference<Context>(context);
        }

        @Override
        protected String doInBackground(String... strings) {
            return download(strings);
        }

        // Downloads the file into the cache folder, named after the last URL segment
        protected String download(String... strings) {
            FileOutputStream output = null;
            BufferedInputStream in = null;
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(5000);

                int fileLength = connection.getContentLength();
                in = new BufferedInputStream(connection.getInputStream());

                // The cache file name is the last path segment, e.g. a URL ending in
                // "/fonts/abc.ttf" gives "abc.ttf". fontCacheFile rejects names that resolve
                // outside the cache folder, which raises the IOException below.
                String fileName = strings[0].split("/")[strings[0].split("/").length - 1];
                cacheFile = fontCacheFile(contextRef.get(), fileName);
                if (cacheFile == null) {
                    throw new IOException("Invalid font file name: " + fileName);
                }
                // Creates font_cache on the first download. An existing file with the same name is
                // overwritten by the FileOutputStream below.
                if (!cacheFile.exists()) {
                    if (!cacheFile.getParentFile().exists()) {
                        cacheFile.getParentFile().mkdirs();
                    }
                    cacheFile.createNewFile();
                }
                output = new FileOutputStream(cacheFile);

                byte[] buffer = new byte[4096];
                long total = 0;
                int count;
                while ((count = in.read(buffer)) != -1) {
                    total += count;
                    // Progress is the percentage of bytes received, e.g. 2048 of 8192 bytes
                    // publishes 25.
                    publishProgress((int) (total * 100 / fileLength));
                    output.write(buffer, 0, count);
                    output.flush();
                }
                output.flush();
                return cacheFile.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                // A partial file is deleted so that a truncated font is not later seen as cached
                // by isFontCached.
                if (cacheFile != null && cacheFile.exists())
                    cacheFile.delete();
                if (callback != null)
                    callback.onFontFailed();
            } finally {
                if (output != null)
                    try {
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (cacheFile != null && cacheFile.exists())
                            cacheFile.delete();
                        if (callback != null)
                            callback.onFontFailed();
                    }
                if (in != null)
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (cacheFile != null && cacheFile.exists())
                            cacheFile.delete();
                        if (callback != null)
                            callback.onFontFailed();
                    }
            }
            // An empty result marks failure, and handleResult sends no success callback for it.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            handleResult(result);
        }

        /**
         * Only a non-empty path triggers onFontLoaded; failures were already reported during
         * download.
         */
        protected void handleResult(String result) {
            super.onPostExecute(result);
            if (result != null && !result.isEmpty()) {
                if (callback != null)
                    callback.onFontLoaded();
            }
        }
    }

    public interface FontCallback {
        void onFontLoaded();

        void onFontFailed();
    }
}
