package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Base of the download caches: a JSON config file in the download folder that lists what has
 * been downloaded there.
 */
public abstract class CacheConfig {
    protected File configFile;
    protected BufferedWriter writer;
    /**
     * Tasks given to this executor run one at a time, in the order they were given.
     */
    protected Executor executor = Executors.newSingleThreadExecutor();

    public CacheConfig(Context context, File dir, String configFileName) {
        // mkdirs returns false when the folder already exists, and that case needs no handling.
        dir.mkdirs();
        configFile = new File(dir, configFileName);
    }

    /**
     * Removes the files of the entry the cache was asked to drop.
     */
    protected abstract void cleanStale();

    /**
     * The config text, or "" when there is none.
     */
    public String readConfig() {
        String text = readText(configFile);
        return text == null ? "" : text;
    }

    public void saveConfig(String config) {
        try {
            // false overwrites the whole file instead of appending to it.
            writer = new BufferedWriter(new FileWriter(configFile, false));
            writer.write(config);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // writer is non-null only while a save is running.
            writer = null;
        }
    }

    public void clearConfig() {
        configFile.delete();
    }

    public void deleteFile(File file) {
        // listFiles is null for a plain file or an unreadable folder, which ends the recursion
        // there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * The last segment of a URL or path.
     */
    public static String getFileName(String url) {
        // A string with no '/' comes back whole; "dl/a/b.zip" gives "b.zip".
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * Called after a zip was unpacked into dir. A zip that wraps everything in one folder has that
     * folder's content moved up, so the files lie directly in dir.
     */
    public void processMaterialDir(String dir) {
        File[] children = new File(dir).listFiles();
        // Only a lone folder triggers the move; a lone file, or a folder next to other entries, is
        // left as it is.
        if (children != null && children.length == 1 && children[0].isDirectory()) {
            File inner = children[0];
            for (File file : inner.listFiles()) {
                // A failed rename leaves that file behind, and the folder, no longer empty, is
                // then not deleted.
                file.renameTo(new File(dir, file.getName()));
            }
            inner.delete();
        }
    }

    /**
     * The text of a file, or null when it cannot be read.
     */
    public static String readText(File file) {
        try {
            InputStream in = new FileInputStream(file);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                // Decoded as UTF-8 whatever the platform default is.
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // A missing file and a read error both give null; readConfig turns that into "".
            return null;
        }
    }
}
