package com.bramerel.grid.collagemaker.splash.libcmsquare.io;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads whole text files from the assets or the file system, and filters files by suffix.
 */
public class FileUtils {

    /**
     * The whole asset as UTF-8 text, newlines kept; null when it cannot be read.
     */
    public static String readAssetFile(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return readText(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Unlike readAssetFile, a failure is thrown as IOException instead of giving null; the stream
     * is closed either way.
     */
    public static String readFile(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return readText(in);
        }
    }

    /**
     * The rest of the stream as UTF-8 text; the stream is not closed.
     */
    public static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole remainder is held in memory before it is decoded, so a large file costs its
        // full size.
        com.bramerel.grid.collagemaker.splash.sysutillib.lib.file.FileUtils.copy(in, out);
        return out.toString("UTF-8");
    }

    /**
     * Accepts the files whose name ends with the suffix.
     */
    public static class SuffixFilter implements FileFilter {
        private final String suffix;

        public SuffixFilter(String suffix) {
            this.suffix = suffix;
        }

        @Override
        public boolean accept(File file) {
            // Compares only the name, case-sensitively, and does not check that it is a file, so a
            // directory with a matching name passes too.
            return file.getName().endsWith(suffix);
        }
    }
}
