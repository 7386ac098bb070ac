/*
 * Downloads a font over HTTP on a shared pool of worker threads, saves it to a file, and then
 * copies that file to a second location. downloadFontAsync submits the work to the pool.
 * downloadFile streams the response body to disk, and FileUtils.copyFile makes the copy. Success
 * is reported through a Handler created with the downloader.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.online;

import android.content.Context;
import android.os.Handler;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.file.FileUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FontDownloader {
    static String logTag = "AsyncFontLoader";
    static String cachePrefix = "cache_";
    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that constructs
     * the FontDownloader. Construction must therefore happen on a thread with a Looper, and
     * success callbacks run on that thread.
     */
    private final Handler handler = new Handler();
    private ExecutorService executor;

    public FontDownloader() {
        // 创建固定大小为 5 的线程池
        int NUMBER_OF_THREADS = 5;
        // At most five downloads run at once; further submissions wait in the pool's queue.
        executor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);
    }

    public void downloadFontAsync(final Context context, final String fontUrl, final String filePath, final String destination, final FontDownloadCallbacks.DownloadCallback callback) {
        executor.submit(new Runnable() {
            public void run() {
                try {
                    // The copy starts only after the whole body is written. An exception from
                    // either step goes to onFailure with its toString text, and onSuccess is then
                    // not posted.
                    downloadFile(fontUrl, filePath);
                    FileUtils.copyFile(filePath, destination);
                    handler.post(new Runnable() {
                        public void run() {
                            if (callback != null)
                                callback.onSuccess(fontUrl);
                        }
                    });
                } catch (Exception e) {
                    if (callback != null)
                        callback.onFailure(e.toString());
                }
            }
        });
    }

    public void downloadFile(String fontUrl, String path) throws IOException {
        URL url = new URL(fontUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setRequestMethod("GET");
        connection.setDoInput(true);
        try {
            // Only status 200 is accepted. Any other code throws with the code as the message, for
            // example "404".
            if (connection.getResponseCode() == 200) {
                int fileLength = connection.getContentLength();
                InputStream is = connection.getInputStream();
                FileOutputStream fos = new FileOutputStream(path);
                byte[] buffer = new byte[4096];//缓冲区，降低读写次数
                int len;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                is.close();
                fos.close();
            } else {
                throw new RuntimeException(String.valueOf(connection.getResponseCode()));
            }
        } catch (Exception e) {
            // Logs and then rethrows the same exception, so the catch in downloadFontAsync still
            // receives it.
            e.printStackTrace();
            throw e;
        }
    }

}
