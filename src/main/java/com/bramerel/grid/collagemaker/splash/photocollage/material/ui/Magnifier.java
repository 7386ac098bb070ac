/*
 * Checks and fetches downloaded magazines. isDownloaded treats a non-empty folder named after the
 * item's uniqid in the magazine cache as a finished download and points the item at it. download
 * writes the zip next to that folder on a worker thread, unpacks it into the folder and reports
 * back on the main thread. When a download fails the folder is removed, so isDownloaded never sees
 * a half-filled folder as present.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.material.ui;

import android.content.Context;
import android.text.TextUtils;

import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.cache.FileDownloader;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.cache.MagazineCache;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.TaskExecutors;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.file.FileUtils;

import java.io.File;

/**
 * Download state of the library's magazines. A magazine from the assets is always there; an online
 * one is there once its data zip has been unpacked into its own folder,
 * {@code <filesDir>/collagestore/<package>/mag/<uniqid>/}. A magazine found there is switched to
 * that folder (CACHE type, folder as its path), which is where ThemeActivityPlus reads its
 * PuzzleInfo.xml.
 */
public class Magnifier {

    /**
     * Used only by isDownloaded; download takes its own context.
     */
    private Context context;

    public Magnifier(Context context) {
        this.context = context;
    }

    public static String getMagazineDir(Context context, MaterialItem item) {
        // No separator is added here, so the result is a folder under the cache directory only if
        // getCacheDir ends with one.
        return MagazineCache.getCacheDir(context) + item.getUniqid();
    }

    /**
     * Deletes depth first, because File.delete fails on a non-empty directory. listFiles returns
     * null for a plain file, which ends the recursion.
     */
    private static void deleteDir(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        file.delete();
    }

    public boolean isDownloaded(MaterialItem item) {
        if (item == null) {
            return false;
        }
        // Magazines in the assets ship with the app, so no folder check is needed.
        if (item.getAssertType() == ResourceItem2.IconType.ASSERT) {
            return true;
        }
        // Without a uniqid the path would be the cache directory itself, which may well be
        // non-empty and would then report the magazine as present.
        if (TextUtils.isEmpty(item.getUniqid())) {
            return false;
        }
        File dir = new File(getMagazineDir(context, item));
        String[] files = dir.list();
        // An empty folder counts as not downloaded. dir.list is null when the path is missing or
        // is not a directory.
        if (dir.isDirectory() && files != null && files.length > 0) {
            // This check also has an effect: a magazine found here is switched to its cache
            // folder, so just asking changes where the item is read from.
            item.setAssertType(ResourceItem2.IconType.CACHE);
            item.setAssertPath(dir.getAbsolutePath());
            return true;
        }
        return false;
    }

    /**
     * Fetches the magazine's data zip on a worker thread and unpacks it into the magazine's
     * folder; the listener hears the progress and the outcome on the main thread.
     */
    public void download(final Context context, final MaterialItem item,
                         final MagazineCache.DownloadListener listener) {
        // A null item returns without any callback, so the listener hears nothing.
        if (item == null) {
            return;
        }
        TaskExecutors.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                boolean done = false;
                try {
                    // For a uniqid of abc, the folder .../abc gets its zip at .../abc.zip, beside
                    // the folder rather than inside it, so deleting the zip later leaves the
                    // unpacked files alone.
                    String dir = getMagazineDir(context, item);
                    String zipPath = dir + ".zip";
                    // unzip runs right after this call on the same thread, so the file must be
                    // fully written when the call returns. The completion callback goes unused.
                    new FileDownloader().download(item.getDataZip(), zipPath,
                            new FileDownloader.DownloadCallback() {
                                @Override
                                public void onProgress(final int current, final int max) {
                                    // Each progress step is posted to the main thread so the
                                    // listener can update views.
                                    TaskExecutors.MainThreadExecutor.getInstance().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (listener != null) {
                                                listener.onProgress(current, max);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                    // done turns true only when unzip succeeds. An exception anywhere before this
                    // point leaves it false.
                    done = FileUtils.unzip(zipPath, dir);
                    if (done) {
                        new MagazineCache(context).processMaterialDir(dir);
                    }
                    // The zip is deleted whether unzip worked or not, but not when an exception is
                    // thrown before this line.
                    new File(zipPath).delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Removes a partly unpacked folder; left in place, isDownloaded would find files
                // there and report the magazine as present.
                if (!done) {
                    deleteDir(new File(getMagazineDir(context, item)));
                }
                // Copied into a final local, because the runnable cannot capture done, which is
                // assigned more than once.
                final boolean ok = done;
                // A non-null listener gets exactly one of onComplete or onError, and always on the
                // main thread.
                TaskExecutors.MainThreadExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (ok) {
                            listener.onComplete();
                        } else {
                            listener.onError();
                        }
                    }
                });
            }
        });
    }
}
