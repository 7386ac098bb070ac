/*
 * Serves a 30x20 PNG from a local HTTP server and loads it through OnlineImageLoader, with the
 * load helper waiting on callbacks by pumping the main looper. The /mask.png handler counts its
 * requests, which lets the test prove that later loads of the same picture, even through fresh
 * loader objects, come from cache after a single download. The /twice.png handler holds two
 * requests halfway through their bodies at a barrier, so two loads of one picture at different
 * sample sizes overlap; both callers must still get a bitmap. A path with no handler must end in
 * the failure callback.
 */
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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class OnlineImageLoaderTest {

	private HttpServer server;
	/**
	 * Counts requests to /mask.png only.
	 */
	private final AtomicInteger hits = new AtomicInteger();
	private Bitmap loaded;
	private Exception failed;

	@Before
	public void startServer() throws Exception {
		Bitmap png = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		png.compress(Bitmap.CompressFormat.PNG, 100, bytes);
		final byte[] body = bytes.toByteArray();
		// Port 0 lets the system choose a free port, which url reads back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Both requests get their headers and half the body before either body is finished, so the
		// two downloads of the same picture write their files at the same time.
		final CyclicBarrier bothStarted = new CyclicBarrier(2);
		server.createContext("/twice.png", exchange -> {
			// The full length is announced up front, so the client waits for the rest of the body.
			exchange.sendResponseHeaders(200, body.length);
			OutputStream os = exchange.getResponseBody();
			os.write(body, 0, body.length / 2);
			// The flush pushes the first half to the client before the handler blocks.
			os.flush();
			try {
				// The barrier needs both requests; a lone request waits five seconds and then its
				// handler throws.
				bothStarted.await(5, TimeUnit.SECONDS);
				// The pause keeps both downloads unfinished for a while after they meet.
				Thread.sleep(300);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			os.write(body, body.length / 2, body.length - body.length / 2);
			os.close();
		});
		// Two threads let both /twice.png handlers wait at the barrier together; the executor is
		// set before start.
		server.setExecutor(Executors.newFixedThreadPool(2));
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
		// The fields are cleared so a previous load's result cannot end this wait early.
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
		// No wait happens when loadImage returns a bitmap at once; otherwise it waits about five
		// seconds at most for either callback.
		for (int i = 0; now == null && i < 500 && loaded == null && failed == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return now;
	}

	@Test
	public void downloadsOnceThenServesFromCache() throws Exception {
		// The first load returns null at once and delivers the bitmap later through the callback.
		assertNull(load(new OnlineImageLoader(), url("/mask.png")));
		assertNotNull(loaded);
		assertEquals(30, loaded.getWidth());

		// A fresh loader still finds the picture (shared memory cache, then the file cache).
		Bitmap cached = load(new OnlineImageLoader(), url("/mask.png"));
		assertNotNull(cached);
		assertEquals(20, cached.getHeight());
		// Even after the returned bitmap is recycled, the next load still returns one at once
		// while the request count stays 1.
		cached.recycle();
		assertNotNull(load(OnlineImageLoader.getInstance(), url("/mask.png")));
		// Three loads, one request to the server.
		assertEquals(1, hits.get());
	}

	@Test
	public void samePictureLoadedTwiceAtOnceReachesBothCallers() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The callbacks fill these lists on the main looper, the same thread that reads them.
		final List<Bitmap> results = new ArrayList<>();
		final List<Exception> failures = new ArrayList<>();
		OnlineImageLoader.OnlineImageCallback callback = new OnlineImageLoader.OnlineImageCallback() {
			@Override
			public void onImageLoaded(Bitmap bitmap) {
				results.add(bitmap);
			}

			@Override
			public void onImageLoadFailed(Exception e) {
				failures.add(e);
			}
		};
		// the same picture twice in a grid, at two sample sizes
		assertNull(OnlineImageLoader.getInstance().loadImage(context, url("/twice.png"), callback, 1));
		// The second request for the same URL starts while the first is still held at the server's
		// barrier.
		assertNull(OnlineImageLoader.getInstance().loadImage(context, url("/twice.png"), callback, 2));
		// Waits until both callers have heard back, with either a result or a failure.
		for (int i = 0; i < 500 && results.size() + failures.size() < 2; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The failures are printed as the message, so any exception shows up if this check fails.
		assertEquals(failures.toString(), 0, failures.size());
		assertEquals(2, results.size());
	}

	@Test
	public void missingImageReportsFailure() throws Exception {
		// No handler serves /none.png, so the server answers with an error status and the load
		// must fail through the callback.
		assertNull(load(OnlineImageLoader.getInstance(), url("/none.png")));
		assertNull(loaded);
		assertNotNull(failed);
	}
}
