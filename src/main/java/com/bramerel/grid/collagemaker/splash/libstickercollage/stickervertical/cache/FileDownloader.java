/*
 * Downloads a URL into a file on the calling thread, blocking until the body is in. The body is
 * streamed into a sibling "<path>.part" file, and that file is renamed onto the target only after
 * the stream ends. The part file is deleted on the way out whether the download worked or failed.
 * Progress goes to an optional callback after each chunk, and onComplete runs only when the rename
 * succeeded; HTTP errors, I/O errors and a failed rename reach the caller as exceptions.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into a file on the calling thread. The file appears complete or not at all:
 * it is written beside its name and renamed once the whole body is in.
 */
public class FileDownloader {

    public static abstract class DownloadCallback {
        /**
         * Optional hook, empty by default; max is the server's Content-Length, which is -1 when
         * the length is unknown.
         */
        public void onProgress(int current, int max) {
        }

        public abstract void onComplete();
    }

    private String saveDir;

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public void download(String url, String path, DownloadCallback callback) throws Exception {
        File target = new File(path);
        target.getParentFile().mkdirs();
        if (saveDir != null) {
            new File(saveDir).mkdirs();
        }
        File part = new File(path + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        try {
            // getResponseCode sends the request; any status other than 200 is thrown as an
            // IOException before any part file is opened.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            int max = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int current = 0;
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    current += count;
                    if (callback != null) {
                        callback.onProgress(current, max);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (!part.renameTo(target)) {
                throw new IOException("cannot write " + path);
            }
        } finally {
            connection.disconnect();
            // After a successful rename the part file no longer exists, so this only removes a
            // partial body left by a failure.
            part.delete();
        }
        if (callback != null) {
            callback.onComplete();
        }
    }
}
