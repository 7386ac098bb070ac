/*
 * Checks that the group list loader fetches JSON over HTTP, caches it with an update interval,
 * and, once the server is gone, answers from the cache in mode 1 but reports an error in mode 0. A
 * local HttpServer on a free port serves the list.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupMagazineLoaderTest {

    /** Requests the URL and waits for the answer: the JSON, or "error". */
    static String request(GroupMagazineLoader loader, String url, int mode) throws Exception {
        // The first answer delivered to the listener, JSON or "error", is what request returns.
        final List<String> answer = new ArrayList<>();
        loader.setListener(new GroupMagazineLoader.ConfigListener() {
            public void onLoaded(String json) {
                answer.add(json);
            }

            public void onError() {
                answer.add("error");
            }
        });
        loader.request(url, mode);
        // Polls up to 500 times, 10 ms apart, idling the main looper so the loader's posted
        // callback can run. If nothing comes, answer.get(0) throws IndexOutOfBoundsException.
        for (int i = 0; i < 500 && answer.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.get(0);
    }

    @Test
    public void fetchedListIsCachedAndServesWhenTheServerIsGone() throws Exception {
        final String list = "{\"status\":1,\"data\":[]}";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context matches every path that starts with /list, so /list/none also reaches this
        // handler and gets a 404 with the same body.
        server.createContext("/list", exchange -> {
            byte[] body = list.getBytes("UTF-8");
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/list") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/list";
        Context context = RuntimeEnvironment.getApplication();
        GroupMagazineLoader loader = new GroupMagazineLoader(context);
        // Before any fetch the entry is expired and not cached.
        assertTrue(loader.isExpired(context, url));
        assertFalse(loader.isCached(context, url));

        assertEquals(list, request(loader, url, 0));
        // A 60-second interval makes the fresh entry current, and its stored body can then be read
        // directly.
        loader.setUpdateInterval(context, url, 60000);
        assertFalse(loader.isExpired(context, url));
        assertEquals(list, loader.getCached(url));

        // A missing file is an error and leaves nothing behind.
        File none = new File(context.getCacheDir(), "none");
        try {
            // The 404 must surface as an IOException, and no file is created at the target path.
            new FileDownloader().download(url + "/none", none.getPath(), null);
            fail();
        } catch (IOException expected) {
            assertFalse(none.exists());
        }

        server.stop(0);
        loader.setUpdateInterval(context, url, 0);
        assertTrue(loader.isExpired(context, url));
        // With the server down and the entry expired, mode 1 still answers from the cache, while
        // mode 0 reports an error.
        assertEquals(list, request(loader, url, 1));
        assertEquals("error", request(loader, url, 0));
    }
}
