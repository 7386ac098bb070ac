package com.bramerel.grid.collagemaker.splash.sysutillib.lib.onlineImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;


import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class OnlineImageLoaderTest {

	private HttpServer server;
	private final AtomicInteger hits = new AtomicInteger();
	private Bitmap loaded;
	private Exception failed;

	@Before
	public void startServer() throws Exception {
		Bitmap png = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		png.compress(Bitmap.CompressFormat.PNG, 100, bytes);
		final byte[] body = bytes.toByteArray();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/mask.png", exchange -> {
			hits.incrementAndGet();
			exchange.sendResponseHeaders(200, body.length);
			OutputStream os = exchange.getResponseBody();
			os.write(body);
			os.close();
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	private Bitmap load(OnlineImageLoader loader, String url) throws InterruptedException {
		loaded = null;
		failed = null;
		Context context = RuntimeEnvironment.getApplication();
		Bitmap now = loader.loadImage(context, url, new OnlineImageLoader.OnlineImageCallback() {
			@Override
			public void onImageLoaded(Bitmap bitmap) {
				loaded = bitmap;
			}

			@Override
			public void onImageLoadFailed(Exception e) {
				failed = e;
			}
		});
		for (int i = 0; now == null && i < 500 && loaded == null && failed == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return now;
	}

	@Test
	public void downloadsOnceThenServesFromCache() throws Exception {
		assertNull(load(new OnlineImageLoader(), url("/mask.png")));
		assertNotNull(loaded);
		assertEquals(30, loaded.getWidth());

		// A fresh loader still finds the picture (shared memory cache, then the file cache).
		Bitmap cached = load(new OnlineImageLoader(), url("/mask.png"));
		assertNotNull(cached);
		assertEquals(20, cached.getHeight());
		cached.recycle();
		assertNotNull(load(OnlineImageLoader.getInstance(), url("/mask.png")));
		assertEquals(1, hits.get());
	}

	@Test
	public void missingImageReportsFailure() throws Exception {
		assertNull(load(OnlineImageLoader.getInstance(), url("/none.png")));
		assertNull(loaded);
		assertNotNull(failed);
	}
}
