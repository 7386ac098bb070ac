/*
 * Before each test, writes a 400x200 red PNG into the cache and checks BitmapLoader and
 * BitmapScaler against it. The checks cover full and sampled decoding from a path, scaling and
 * rounded corners, and reading bounds and pixels through a content Uri that Robolectric's content
 * resolver serves from that file. They also cover an asynchronous load whose callback arrives on
 * the main looper, and null results for sources that do not exist.
 */
package com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class BitmapLoaderTest {

	private Context context;
	private File photo;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		// The 2:1 shape keeps the expected sizes exact after halving or scaling.
		Bitmap src = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
		src.eraseColor(Color.RED);
		photo = new File(context.getCacheDir(), "photo.png");
		FileOutputStream os = new FileOutputStream(photo);
		src.compress(Bitmap.CompressFormat.PNG, 100, os);
		os.close();
	}

	@Test
	public void decodesFilePathsWithSampleAndMissingSourcesGiveNull() {
		Bitmap full = BitmapLoader.loadBitmap(context, photo.getAbsolutePath());
		assertEquals(400, full.getWidth());
		assertEquals(Color.RED, full.getPixel(10, 10));
		// A sample size of 2 halves each side: 400x200 becomes 200x100.
		Bitmap half = BitmapLoader.loadBitmap(context.getResources(), photo.getAbsolutePath(), 2);
		assertEquals(200, half.getWidth());
		assertEquals(100, half.getHeight());
		// A path to a folder that does not exist gives null instead of throwing.
		assertNull(BitmapLoader.loadBitmap(context, "no_such_folder/none.png"));
		assertNull(BitmapLoader.loadFromResources(context.getResources(), "sl_filter/none.jpg"));
	}

	@Test
	public void scalesKeepingAspectAndReturnsSameObjectWhenNoChange() {
		Bitmap src = BitmapLoader.loadBitmap(context, photo.getAbsolutePath());
		// A target of 100 becomes the width, and the height follows the 2:1 shape to 50.
		Bitmap scaled = BitmapLoader.scaleBitmap(src, 100f);
		assertEquals(100, scaled.getWidth());
		assertEquals(50, scaled.getHeight());
		// A target equal to the current width returns the very same object, with no copy made.
		assertSame(src, BitmapLoader.scaleBitmap(src, 400f));
		Bitmap round = BitmapLoader.roundCorners(src, 40f);
		// With a radius of 40 the corner pixel is fully transparent, while the centre keeps its
		// red.
		assertEquals(0, Color.alpha(round.getPixel(0, 0)));
		assertEquals(Color.RED, round.getPixel(200, 100));
	}

	@Test
	public void decodesContentUriDownToTheRequestedSide() throws Exception {
		Uri uri = Uri.parse("content://media/external/images/media/7");
		// The supplier opens a new stream on each request, so reading the bounds and decoding the
		// pixels each get a stream from the start of the file.
		shadowOf(context.getContentResolver()).registerInputStreamSupplier(uri, () -> open(photo));
		assertEquals(200, BitmapLoader.getBitmapOptions(context, uri).outHeight);

		// A requested side of 150 gives 150x75, keeping the 2:1 shape.
		Bitmap sampled = BitmapScaler.decodeUri(context, uri, 150);
		assertEquals(150, sampled.getWidth());
		assertEquals(75, sampled.getHeight());

		// The one-element arrays let the lambda record its result.
		final Bitmap[] result = new Bitmap[1];
		final boolean[] done = new boolean[1];
		BitmapLoader.loadBitmapAsync(context, uri, 50, bitmap -> {
			result[0] = bitmap;
			done[0] = true;
		});
		// Waits at most 500 rounds of 10 ms, about five seconds, idling the main looper so the
		// posted callback can run.
		for (int i = 0; i < 500 && !done[0]; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(result[0]);
		assertEquals(50, result[0].getWidth());
		// A file Uri that points to no file decodes to null.
		assertNull(BitmapScaler.decodeUri(context, Uri.fromFile(new File(photo.getParent(), "gone.png")), 50));
	}

	/**
	 * The checked exception is wrapped, because the stream supplier cannot throw it.
	 */
	private static InputStream open(File f) {
		try {
			return new FileInputStream(f);
		} catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
}
