/*
 * Saves a bitmap through BitmapSaver as a JPEG into the "Collage Frame" folder under the public
 * Pictures directory. It waits, while pumping the main looper, until one of the two callbacks
 * fires. The success test decodes the saved file to check its folder, extension, reported Uri,
 * format, size and colour; the failure test expects a recycled bitmap to end in onSaveFailed.
 */
package com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.io.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BitmapSaverTest {

	/**
	 * result holds the saved path at index 0 and its Uri at index 1; JUnit builds a new instance
	 * for each test, so these fields start empty.
	 */
	private final Object[] result = new Object[2];
	private Exception failure;
	private boolean done;

	private void save(Bitmap bitmap) throws InterruptedException {
		Context context = RuntimeEnvironment.getApplication();
		BitmapSaver.save(context, bitmap, ImageSaveDir.PICTURESAPPDIR, "Collage Frame",
				Bitmap.CompressFormat.JPEG, new ImageSaveCallback() {
					@Override
					public void onSaveSuccess(String path, Uri uri) {
						result[0] = path;
						result[1] = uri;
						done = true;
					}

					@Override
					public void onSaveFailed(Exception e) {
						failure = e;
						done = true;
					}
				});
		// Waits about five seconds at most, idling the main looper so the callback can be
		// delivered.
		for (int i = 0; i < 500 && !done; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The test fails here if neither callback arrived in time.
		assertTrue(done);
	}

	@Test
	public void writesJpegUnderPicturesAppFolderAndReportsItsUri() throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		save(bitmap);

		File file = new File((String) result[0]);
		File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Collage Frame");
		assertEquals(folder.getAbsolutePath(), file.getParentFile().getAbsolutePath());
		assertTrue(file.getName().endsWith(".jpg"));
		// The reported Uri must be the file Uri of the saved path.
		assertEquals(Uri.fromFile(file), result[1]);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode reads the format without loading any pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		assertEquals("image/jpeg", options.outMimeType);
		Bitmap back = BitmapFactory.decodeFile(file.getAbsolutePath());
		assertEquals(64, back.getWidth());
		assertEquals(48, back.getHeight());
		// JPEG is lossy, so blue is checked against a threshold instead of an exact value.
		assertTrue(Color.blue(back.getPixel(32, 24)) > 200);
	}

	@Test
	public void recycledBitmapReportsFailure() throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		// The bitmap is recycled before the save, so the save must end in onSaveFailed.
		bitmap.recycle();
		save(bitmap);
		assertNotNull(failure);
	}
}
