/*
 * Returns a bitmap for a URL or local path by checking three places in turn: the memory LruCache
 * keyed by the url plus the sample size, a file named by the MD5 hex of the URL, and then a
 * download on a pool of three daemon threads. A cache hit returns at once and the callback is not
 * called. A miss or a failure returns null, and the result is then posted to the main thread
 * through mainHandler. The memory cache, the executor and the cache folder are static, so every
 * instance shares them and an instance holds only its own handler.
 */
package com.bramerel.grid.collagemaker.splash.sysutillib.lib.onlineImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.file.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Loads images from http(s) URLs with a memory cache and a file cache in the app's cache folder
 * ("online_image/"). A value that is not an http(s) URL is read as a local file path.
 *
 * loadImage returns a cached bitmap at once (no callback then); otherwise it returns null, fetches
 * on a worker and calls back on the main thread.
 */
public class OnlineImageLoader {

	public interface OnlineImageCallback {
		void onImageLoaded(Bitmap bitmap);

		void onImageLoadFailed(Exception e);
	}

	private static final int CONNECT_TIMEOUT = 10000;
	private static final int READ_TIMEOUT = 15000;

	private static OnlineImageLoader instance;
	/** Counted per entry: callers may recycle what they get, which would change a byte size. */
	private static final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(32);
	/**
	 * Three workers cap parallel downloads. They are daemon threads, so pending work does not
	 * block the JVM from exiting.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "OnlineImageLoader");
			t.setDaemon(true);
			return t;
		}
	});
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public OnlineImageLoader() {
	}

	/**
	 * The instance is created on first use. synchronized makes concurrent first calls get the same
	 * object.
	 */
	public static synchronized OnlineImageLoader getInstance() {
		if (instance == null) {
			instance = new OnlineImageLoader();
		}
		return instance;
	}

	/**
	 * A sample size of 1 decodes at full resolution.
	 */
	public Bitmap loadImage(Context context, String url, OnlineImageCallback callback) {
		return loadImage(context, url, callback, 1);
	}

	public Bitmap loadImage(Context context, final String url, final OnlineImageCallback callback, final int inSampleSize) {
		if (url == null || url.length() == 0) {
			deliverFailure(callback, new IOException("no image url"));
			return null;
		}
		final String key = url + "#" + inSampleSize;
		Bitmap cached = memoryCache.get(key);
		// A recycled entry counts as a miss and is loaded again, because a recycled bitmap cannot
		// be drawn.
		if (cached != null && !cached.isRecycled()) {
			return cached;
		}
		// A non-http value is used directly as a file path. An http URL maps to a hashed file in
		// the cache folder.
		final File cacheFile = isHttp(url) ? cacheFile(context, url) : new File(url);
		if (cacheFile.isFile()) {
			// A disk hit is decoded on the caller's thread, not on a worker.
			Bitmap bitmap = decode(cacheFile, inSampleSize);
			if (bitmap != null) {
				memoryCache.put(key, bitmap);
				return bitmap;
			}
		}
		// A local path that is missing or cannot be decoded has nothing to download, so it fails
		// here.
		if (!isHttp(url)) {
			deliverFailure(callback, new IOException("cannot read " + url));
			return null;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					download(url, cacheFile);
					final Bitmap bitmap = decode(cacheFile, inSampleSize);
					if (bitmap == null) {
						// The file is deleted when it cannot be decoded, so the next call
						// downloads again instead of failing on the same file each time.
						cacheFile.delete();
						throw new IOException("not an image: " + url);
					}
					memoryCache.put(key, bitmap);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							if (callback != null) {
								callback.onImageLoaded(bitmap);
							}
						}
					});
				} catch (Exception e) {
					deliverFailure(callback, e);
				}
			}
		});
		// Returning null means the result will come through the callback.
		return null;
	}

	/**
	 * The failure is posted even when called from the caller's thread, so onImageLoadFailed always
	 * runs on the main thread, after loadImage has returned.
	 */
	private void deliverFailure(final OnlineImageCallback callback, final Exception e) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.onImageLoadFailed(e);
				}
			}
		});
	}

	private static boolean isHttp(String url) {
		return url.startsWith("http://") || url.startsWith("https://");
	}

	private static File cacheFile(Context context, String url) {
		File dir = new File(context.getCacheDir(), "online_image");
		dir.mkdirs();
		return new File(dir, md5(url));
	}

	private static Bitmap decode(File file, int inSampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Values below 1 are raised to 1. BitmapFactory shrinks each side by this factor, so 4
		// gives a quarter of the width and height.
		options.inSampleSize = Math.max(1, inSampleSize);
		try {
			return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * GETs the URL into a temporary file next to the target, then renames it, so a broken transfer
	 * never leaves a half-written cache file.
	 */
	private static void download(String url, File target) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(CONNECT_TIMEOUT);
		connection.setReadTimeout(READ_TIMEOUT);
		connection.setInstanceFollowRedirects(true);
		// The thread id in the name stops two workers fetching the same URL from writing into one
		// temp file.
		File tmp = new File(target.getPath() + "." + Thread.currentThread().getId() + ".tmp");
		try {
			// Only 200 is accepted. Any other status, including 204 or 304, is thrown as an
			// IOException.
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + code + " for " + url);
			}
			InputStream is = connection.getInputStream();
			try {
				OutputStream os = new FileOutputStream(tmp);
				try {
					FileUtils.copy(is, os);
				} finally {
					os.close();
				}
			} finally {
				is.close();
			}
			// The rename makes the finished file appear in one step under its cache name.
			if (!tmp.renameTo(target)) {
				throw new IOException("cannot write " + target);
			}
		} finally {
			// After a successful rename the temp file no longer exists, so this delete only clears
			// what a failed transfer left behind.
			tmp.delete();
			connection.disconnect();
		}
	}

	private static String md5(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff makes each byte non-negative, giving two lower-case hex digits
				// per byte and 32 characters in all.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			// If MD5 or UTF-8 is not available, the string's hashCode in hex names the file
			// instead.
			return Integer.toHexString(s.hashCode());
		}
	}
}
