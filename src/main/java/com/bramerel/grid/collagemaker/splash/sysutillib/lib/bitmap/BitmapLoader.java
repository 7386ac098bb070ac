package com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes bitmaps from assets, drawables, files and Uris, and scales or rounds them. A path that
 * starts with "/" is a file; any other path is an asset. Nothing here throws: a missing or
 * undecodable source gives null.
 */
public class BitmapLoader {

	/**
	 * One worker thread, so async loads run one at a time in the order they were submitted, and
	 * their callbacks are posted in that order.
	 */
	private static final ExecutorService executor = Executors.newSingleThreadExecutor();
	/**
	 * Created on first use, inside a synchronized method.
	 */
	private static Handler mainHandler;

	public static Bitmap loadBitmap(Resources res, String path) {
		return loadBitmap(res, path, 1);
	}

	/**
	 * A sample size below 1 counts as 1. With 4, a 4000x3000 image decodes to 1000x750.
	 */
	public static Bitmap loadBitmap(Resources res, String path, int inSampleSize) {
		if (res == null || path == null || path.length() == 0) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = Math.max(1, inSampleSize);
		try {
			if (path.startsWith("/")) {
				return BitmapFactory.decodeFile(path, options);
			}
			// Asset paths are relative to the assets root and carry no leading "/".
			InputStream is = res.getAssets().open(path);
			try {
				return BitmapFactory.decodeStream(is, null, options);
			} finally {
				is.close();
			}
		} catch (Throwable e) {
			return null;
		}
	}

	public static Bitmap loadBitmap(Context context, String path) {
		return loadBitmap(context.getResources(), path);
	}

	/**
	 * An unknown or zero id throws inside decodeResource and gives null.
	 */
	public static Bitmap loadResourceBitmap(Resources res, int resId) {
		try {
			return BitmapFactory.decodeResource(res, resId);
		} catch (Throwable e) {
			return null;
		}
	}

	public static Bitmap loadBitmap(Resources res, int resId) {
		return loadResourceBitmap(res, resId);
	}

	public static Bitmap loadBitmap(Context context, int resId) {
		return loadResourceBitmap(context.getResources(), resId);
	}

	/**
	 * Looks the name up as a drawable (folders and extension dropped: "sl_filter/mm.jpg" is drawable
	 * "mm"); when there is no such drawable the name is read as an asset path.
	 */
	public static Bitmap loadFromResources(Resources res, String name) {
		if (res == null || name == null) {
			return null;
		}
		// "a/b.c.png" gives base "b.c". Requiring dot > 0 keeps a name that starts with "." whole.
		String base = name.substring(name.lastIndexOf('/') + 1);
		int dot = base.lastIndexOf('.');
		if (dot > 0) {
			base = base.substring(0, dot);
		}
		int id = 0;
		try {
			// The drawable id is read by field name through reflection. A name that is not a field
			// leaves id at 0.
			id = org.teldaria.sysutillib.R.drawable.class.getField(base).getInt(null);
		} catch (Throwable e) {
			// no drawable of that name
		}
		if (id != 0) {
			Bitmap bitmap = loadResourceBitmap(res, id);
			if (bitmap != null) {
				return bitmap;
			}
		}
		// The fallback uses the full name, folders included, as an asset path.
		return loadBitmap(res, name);
	}

	/**
	 * Reads only the size of the image behind the Uri (outWidth/outHeight stay -1 if it cannot be
	 * read).
	 */
	public static BitmapFactory.Options getBitmapOptions(Context context, Uri uri) {
		// Only the bounds are decoded, so no pixel memory is allocated and decodeStream returns
		// null.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			InputStream is = context.getContentResolver().openInputStream(uri);
			try {
				BitmapFactory.decodeStream(is, null, options);
			} finally {
				is.close();
			}
		} catch (Throwable e) {
			// sizes stay unknown
		}
		return options;
	}

	/**
	 * Scales to the given width keeping the aspect ratio; returns the same object when it already
	 * has that width.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, float width) {
		// A width of 0 or less returns the input unchanged, unlike BitmapScaler.scale, which
		// returns null.
		if (bitmap == null || bitmap.isRecycled() || width <= 0) {
			return bitmap;
		}
		int w = Math.round(width);
		if (w == bitmap.getWidth()) {
			return bitmap;
		}
		// With 800x600 and width 400, h = round(600*400/800) = 300. The minimum of 1 stops a very
		// wide image from getting height 0.
		int h = Math.max(1, Math.round((float) bitmap.getHeight() * w / bitmap.getWidth()));
		// The source is not recycled; the caller owns both bitmaps.
		return Bitmap.createScaledBitmap(bitmap, w, h, true);
	}

	/**
	 * Returns a new bitmap of the same size with its corners rounded to the radius (in pixels).
	 */
	public static Bitmap roundCorners(Bitmap bitmap, float radius) {
		if (bitmap == null || bitmap.isRecycled()) {
			return bitmap;
		}
		// Always ARGB_8888, so the corners outside the round rect can stay transparent.
		Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The round rect must be drawn first: SRC_IN then keeps bitmap pixels only where it was
		// drawn. Swapping the two draws loses the rounding.
		canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return out;
	}

	/**
	 * Decodes the Uri on a worker thread, no larger than maxSide on its longer side (see
	 * BitmapScaler.decodeUri), and hands the result (or null) to the callback on the main thread.
	 */
	public static void loadBitmapAsync(final Context context, final Uri uri, final int maxSide,
	                                   final BitmapLoadCallback callback) {
		// The application context keeps the worker from holding on to an Activity.
		final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = BitmapScaler.decodeUri(appContext, uri, maxSide);
				mainHandler().post(new Runnable() {
					@Override
					public void run() {
						// A null callback still costs a full decode; the result is then dropped.
						if (callback != null) {
							callback.onBitmapLoaded(bitmap);
						}
					}
				});
			}
		});
	}

	private static synchronized Handler mainHandler() {
		if (mainHandler == null) {
			mainHandler = new Handler(Looper.getMainLooper());
		}
		return mainHandler;
	}

	/**
	 * The methods below are other names for loadBitmap and loadResourceBitmap, with the same
	 * rules.
	 */
	public static Bitmap loadAssetBitmap(Resources res, String path) {
		return loadBitmap(res, path);
	}

	public static Bitmap loadAssetBitmap(Context context, String path) {
		return loadBitmap(context, path);
	}

	public static Bitmap load(Resources res, String path) {
		return loadBitmap(res, path);
	}

	public static Bitmap load(Context context, String path) {
		return loadBitmap(context, path);
	}

	public static Bitmap loadFromAssets(Resources res, String path) {
		return loadBitmap(res, path);
	}

	public static Bitmap loadFromAssets(Resources res, String path, int inSampleSize) {
		return loadBitmap(res, path, inSampleSize);
	}

	public static Bitmap loadAsset(Resources res, String path) {
		return loadBitmap(res, path);
	}

	public static Bitmap loadAsset(Resources res, String path, int inSampleSize) {
		return loadBitmap(res, path, inSampleSize);
	}

	public static Bitmap decodePath(Resources res, String path) {
		return loadBitmap(res, path);
	}

	public static Bitmap decodeBitmap(Resources res, String path) {
		return loadBitmap(res, path);
	}

	public static Bitmap loadResource(Resources res, int resId) {
		return loadResourceBitmap(res, resId);
	}

	public static Bitmap decodeResource(Resources res, int resId) {
		return loadResourceBitmap(res, resId);
	}
}
