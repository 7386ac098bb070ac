/*
 * Downloads one URL to a local file on a new background thread and reports progress and the final
 * result to a DownloadListener and a DownloadCallback, either of which may be unset. execute
 * stores the URL and destination path and starts the thread, whose run calls download and then
 * posts notifyFinished with the result through a Handler. The Handler is created along with the
 * downloader, so it delivers to the looper of the constructing thread, which therefore needs one.
 * Byte counts and the content length live in fields shared by the download thread and the posted
 * progress callbacks.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.download;

import android.os.Handler;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader implements Runnable {
    private Handler handler = new Handler();
    private DownloadListener listener;
    private DownloadCallback callback;
    private String[] params;
    private int bytesRead = 0;
    private long totalBytes = 0;
    private int contentLength = 0;

    /**
     * Returns true only when the destination path is non-null, the server declared a nonzero
     * length and the byte total equals it; any other outcome, including an exception, returns
     * false.
     */
    protected boolean download() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(params[0]).openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // Any status other than 200 is raised as an exception carrying the code, which sends
            // control to the error callbacks below.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new RuntimeException(String.valueOf(conn.getResponseCode()));
            }

            contentLength = conn.getContentLength();

            InputStream is = conn.getInputStream();
            FileOutputStream os;
            os = new FileOutputStream(params[1]);

            byte[] buffer = new byte[4 * 1024];
            while ((bytesRead = is.read(buffer)) != -1) {
                totalBytes += bytesRead;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The percentage is computed when the posted runnable runs, from the total
                        // at that moment; for example, with a declared length of 8192 bytes, 4096
                        // bytes read gives 4096 * 100 / 8192 = 50.
                        notifyProgress((int) (totalBytes * 100 / contentLength));
                    }
                });

                os.write(buffer, 0, bytesRead);
            }
            is.close();
            os.close();

        } catch (Exception e) {
            // onError and onFailure are called here on the download thread, not through the
            // Handler, and notifyFinished(false) is still posted afterwards from run.
            e.printStackTrace();
            if (listener != null)
                listener.onError();
            if (callback != null)
                callback.onFailure();
        }
        if (params[1] != null) {
            if (contentLength == 0 || contentLength != totalBytes)
                return false;
            else return true;
        } else
            return false;
    }

    protected void notifyFinished(boolean result) {
        if (listener != null) {
            listener.onResult(result);
        }
        if (callback != null) {
            callback.onPostExecute(result);
        }
    }

    protected void notifyProgress(Integer... values) {
        if (listener != null)
            listener.onProgress(values);
        if (callback != null)
            callback.onProgressUpdate(values);
    }

    /**
     * params[0] is the URL and params[1] the destination file path, as read by download.
     */
    public void execute(String... params) {
        this.params = params;
        Thread th = new Thread(this);
        th.start();
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    /**
     * Same download as execute(url, path), reported through the DownloadCallback.
     */
    public void download(String url, String path) {
        // onPreExecute runs synchronously on the calling thread before the download thread starts.
        if (callback != null)
            callback.onPreExecute();
        execute(url, path);
    }

    public interface DownloadCallback {
        default void onPreExecute() {}
        default void onProgressUpdate(Integer... values) {}
        default void onPostExecute(Object result) {}
        default void onFailure() {}
    }

    public interface DownloadListener {
        public void onResult(Object obj);
        public void onProgress(Integer... values);
        public void onError();
    }

    @Override
    public void run() {
        // download blocks for the whole transfer on this thread; the result is then posted so
        // notifyFinished runs on the Handler's thread.
        final boolean success = download();
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyFinished(success);
            }
        });
    }
}
