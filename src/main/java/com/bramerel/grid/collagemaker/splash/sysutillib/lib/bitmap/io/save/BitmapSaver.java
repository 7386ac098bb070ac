/*
 * Saves a bitmap as a file under the public Pictures folder on a new background thread and reports
 * the result on the main thread. save starts the thread; write chooses the folder, compresses the
 * picture and removes a partial file on failure. save then asks the media scanner to index the
 * file and posts either the path and file Uri or the exception to the callback.
 */
package com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.io.save;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a finished picture into the public Pictures folder and reports its path and Uri.
 */
public class BitmapSaver {

	/**
	 * Compresses the bitmap on a worker thread into &lt;Pictures&gt;/&lt;folderName&gt;/&lt;time&gt;.jpg (or
	 * .png), asks the media scanner to index it, then calls back on the main thread.
	 */
	public static void save(Context context, final Bitmap bitmap, final ImageSaveDir dir, final String folderName,
	                        final Bitmap.CompressFormat format, final ImageSaveCallback callback) {
		// The worker holds the application context, when there is one, instead of the caller's
		// context.
		final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		// Both callback paths are posted through this handler, so the callback methods always run
		// on the main thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Any exception from write or from the scan request goes to onSaveFailed
					// instead of a success callback.
					final File file = write(bitmap, dir, folderName, format);
					MediaScannerConnection.scanFile(appContext, new String[]{file.getAbsolutePath()},
							new String[]{format == Bitmap.CompressFormat.PNG ? "image/png" : "image/jpeg"}, null);
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (callback != null) {
								callback.onSaveSuccess(file.getAbsolutePath(), Uri.fromFile(file));
							}
						}
					});
				} catch (final Exception e) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (callback != null) {
								callback.onSaveFailed(e);
							}
						}
					});
				}
			}
		}, "BitmapSaver").start();
	}

	private static File write(Bitmap bitmap, ImageSaveDir dir, String folderName, Bitmap.CompressFormat format)
			throws IOException {
		if (bitmap == null || bitmap.isRecycled()) {
			throw new IOException("no bitmap to save");
		}
		File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// When the app folder is not chosen, or the folder name is empty, the file goes straight
		// into Pictures.
		if (dir == ImageSaveDir.PICTURESAPPDIR && folderName != null && folderName.length() > 0) {
			folder = new File(folder, folderName);
		}
		if (!folder.isDirectory() && !folder.mkdirs()) {
			throw new IOException("cannot create " + folder);
		}
		String ext = format == Bitmap.CompressFormat.PNG ? ".png" : (format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp");
		// The file is named by the current time in milliseconds plus the extension.
		File file = new File(folder, System.currentTimeMillis() + ext);
		OutputStream os = new FileOutputStream(file);
		boolean written = false;
		try {
			written = bitmap.compress(format, 100, os);
		} finally {
			os.close();
			// If compress returned false or threw, the partial file is deleted before the error is
			// passed on.
			if (!written) {
				file.delete();
			}
		}
		if (!written) {
			throw new IOException("compress failed");
		}
		return file;
	}
}
