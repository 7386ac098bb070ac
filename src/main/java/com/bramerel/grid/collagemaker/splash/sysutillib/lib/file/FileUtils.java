package com.bramerel.grid.collagemaker.splash.sysutillib.lib.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Zip extraction and file and stream copy.
 */
public class FileUtils {

	/**
	 * Extracts every entry of zipPath into destDir, creating folders as needed. Returns false on
	 * any error (entries written before the error stay) and when the file holds no entry.
	 */
	public static boolean unzip(String zipPath, String destDir) {
		File dest = new File(destDir);
		ZipInputStream zis = null;
		try {
			dest.mkdirs();
			// The trailing separator stops a sibling such as "dest2" from passing the prefix check
			// for "dest".
			String destRoot = dest.getCanonicalPath() + File.separator;
			zis = new ZipInputStream(new FileInputStream(zipPath));
			ZipEntry entry;
			boolean unpacked = false;
			while ((entry = zis.getNextEntry()) != null) {
				// Set before the path check, so a zip whose entries are all skipped still returns
				// true.
				unpacked = true;
				File out = new File(dest, entry.getName());
				// Entries that resolve outside destDir, such as "../x", are skipped.
				if (!out.getCanonicalPath().startsWith(destRoot)) {
					continue;
				}
				if (entry.isDirectory()) {
					out.mkdirs();
					continue;
				}
				// Entries can arrive without a folder entry of their own, so the parent is created
				// here.
				out.getParentFile().mkdirs();
				OutputStream os = new FileOutputStream(out);
				try {
					// Reads only the current entry; zis stays open for the next one.
					copy(zis, os);
				} finally {
					os.close();
				}
			}
			return unpacked;
		} catch (Exception e) {
			return false;
		} finally {
			if (zis != null) {
				try {
					zis.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	public static void copyFile(String src, String dst) throws IOException {
		File out = new File(dst);
		// A bare file name has no parent, and then nothing is created.
		if (out.getParentFile() != null) {
			out.getParentFile().mkdirs();
		}
		InputStream is = new FileInputStream(src);
		try {
			OutputStream os = new FileOutputStream(out);
			try {
				copy(is, os);
			} finally {
				os.close();
			}
		} finally {
			is.close();
		}
	}

	/**
	 * Copies the rest of in to out; neither stream is closed.
	 */
	public static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
	}
}
