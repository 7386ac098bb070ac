/*
 * Robolectric tests for the online store's download view and for the parser that feeds it. setUp
 * builds a two-entry zip in memory and serves it from a local HTTP server that answers only
 * /c1.zip and sends 404 for every other path. item assembles one JSON store entry. show puts a
 * view in the test activity with a listener that appends "download " or "ad " to events, so each
 * test can check which callbacks ran and in what order. The download finishes after the click
 * returns, so the tests sleep and idle the main looper until the view's posted work has run.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineContent;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineGroup;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineStoreParser;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PlusOnlineStoreDownLoadViewTest {
    private HttpServer server;
    private String host;
    private Activity activity;
    private final StringBuilder events = new StringBuilder();

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("1.png"));
            out.write(new byte[]{1, 2, 3});
            out.putNextEntry(new ZipEntry("2.png"));
            out.write(new byte[]{4, 5});
        }
        final byte[] body = zip.toByteArray();
        // Port 0 lets the system choose a free port, which is read back into host to build the
        // entry addresses.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/c1.zip");
            // A length of -1 sends the headers with no body, as the 404 path needs; the stream is
            // still closed, which ends the exchange.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream os = exchange.getResponseBody()) {
                if (found) os.write(body);
            }
        });
        server.start();
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * content_size 2500000 is what the view shows as 2.5MB. backup3 is empty for a free entry and
     * set to 30 for the ad-locked entry in the second test.
     */
    private static String item(int group, int order, int id, String unique, String fun, String zip, String backup3) {
        return "{\"group_id\":" + group + ",\"group_unique_name\":\"g" + group + "\",\"group_name\":\"G" + group
                + "\",\"group_order\":" + order + ",\"content_id\":" + id + ",\"content_name\":\"C" + id
                + "\",\"unique_name_s\":\"" + unique + "\",\"fun_name\":\"" + fun + "\",\"content_zip\":\"" + zip
                + "\",\"content_icon\":\"" + zip + ".png\",\"content_size\":2500000,\"content_backup_1\":\"2\""
                + ",\"content_backup_2\":\"1\",\"content_backup_3\":\"" + backup3 + "\"}";
    }

    private PlusOnlineStoreDownLoadView show(OnlineContent content, final boolean wantsAd) {
        PlusOnlineStoreDownLoadView view = new PlusOnlineStoreDownLoadView(activity, content, false);
        activity.setContentView(view);
        view.setOnDownLoadViewItemClickListener(new PlusOnlineStoreDownLoadView.DownLoadViewListener() {
            @Override
            public void onItemDownload(String uniqueName, ResourceItem2 item) {
                events.append("download ");
            }

            @Override
            public void onItemUse(String uniqueName, ResourceItem2 data) {
                // An ad-locked item reaches this callback instead of onItemDownload; it is logged
                // as "ad " so the order of the two can be checked.
                events.append("ad ");
            }

            @Override
            public boolean shouldShowAd() {
                return wantsAd;
            }

            @Override
            public void onBackClick() {
            }
        });
        return view;
    }

    private static void waitForDownload(File zip, TextView button) throws InterruptedException {
        // Runs up to 300 rounds of 10 ms, about 3 s, and stops once the zip is gone and the button
        // is disabled, the state a finished unpack leaves. Idling the main looper lets results
        // posted back to the UI run.
        for (int i = 0; i < 300 && (zip.exists() || button.isEnabled()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void parsedItemDownloadsAndUnzipsIntoItsFolder() throws Exception {
        String json = "{\"status\":\"1\",\"data\":[" + item(1, 1, 7, "c1", "sticker", host + "/c1.zip", "") + "]}";
        List<OnlineGroup> groups = OnlineStoreParser.parseMaterialGroups(activity, json, "sticker", true);
        assertEquals(1, groups.size());
        assertEquals("G1", groups.get(0).getGroupName());
        OnlineContent content = groups.get(0).getContents().get(0);
        // The folder is the material directory for the type plus the unique name c1, and nothing
        // is unpacked yet.
        assertEquals(OnlineStoreParser.getMaterialDir(activity, "sticker") + "/c1", content.getFolderPath());
        assertFalse(content.hasContentFiles());

        PlusOnlineStoreDownLoadView view = show(content, false);
        // 2500000 bytes are shown in megabytes as 2.5.
        assertEquals("Size: 2.5MB", ((TextView) view.findViewById(R.id.zip_content)).getText().toString());
        TextView button = (TextView) view.findViewById(R.id.btn_download);
        button.performClick();
        waitForDownload(new File(content.getFolderPath(), "c1.zip"), button);

        assertEquals("download ", events.toString());
        assertTrue(new File(content.getContentPath(), "1.png").exists());
        assertTrue(new File(content.getContentPath(), "2.png").exists());
        // The archive is removed after unpacking, and the content name is stored under the unique
        // name in group_names.
        assertFalse(new File(content.getFolderPath(), "c1.zip").exists());
        assertTrue(content.hasContentFiles());
        assertEquals(activity.getString(R.string.alreadydownload), button.getText().toString());
        assertEquals("C7", PreferenceUtils.getString(activity, "group_names", "c1"));
    }

    @Test
    public void adLockedItemWaitsForTheAdAndAMissingZipIsNotDownloaded() throws Exception {
        // backup3 of 30 together with shouldShowAd true sends the first click to onItemUse rather
        // than a download. gone.zip makes the server answer 404.
        String json = "{\"status\":\"1\",\"data\":[" + item(1, 1, 8, "c2", "sticker", host + "/gone.zip", "30") + "]}";
        OnlineContent content = OnlineStoreParser.parseMaterialGroups(activity, json, "sticker", true).get(0).getContents().get(0);

        PlusOnlineStoreDownLoadView view = show(content, true);
        TextView button = (TextView) view.findViewById(R.id.btn_download);
        button.performClick();
        assertEquals("ad ", events.toString());

        // once unlocked, the click downloads; the server answers 404, so nothing is unpacked
        PreferenceUtils.put(activity, "ad_lock_manager", "C8", "unlocked");
        view.updateAdLock();
        button.performClick();
        // A fixed wait of about 0.5 s is used here: a failed download ends with the button
        // enabled, which waitForDownload would treat as unfinished until its 3 s limit.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("ad download ", events.toString());
        assertFalse(content.hasContentFiles());
        // The button is enabled again after the failed attempt.
        assertTrue(button.isEnabled());
    }

    @Test
    public void parserDropsUnsafeNamesAndOrdersGroups() {
        String zip = host + "/c1.zip";
        // Group 2 has order 5 and group 3 has order 2, so group 3 must come first. In group 3 the
        // test expects the entries with unique name "..", with fun name "../x" and with no
        // content_zip to be dropped, leaving only c. The type "store" keeps both sticker and
        // effect entries.
        String json = "{\"status\":\"1\",\"data\":[" + item(2, 5, 1, "a", "sticker", zip, "") + ","
                + item(3, 2, 2, "..", "sticker", zip, "") + "," + item(3, 2, 3, "b", "../x", zip, "") + ","
                + item(3, 2, 4, "c", "effect", zip, "") + ","
                + item(3, 2, 5, "d", "effect", zip, "").replace(",\"content_zip\":\"" + zip + "\"", "") + "]}";
        List<OnlineGroup> groups = OnlineStoreParser.parseMaterialGroups(activity, json, "store", true);
        assertEquals("g3", groups.get(0).getName());
        assertEquals(1, groups.get(0).getContents().size());
        assertEquals("c", groups.get(0).getContents().get(0).getUniqueName());
        assertEquals("g2", groups.get(1).getName());
        // Status 0 makes the parser return null rather than an empty list.
        assertNull(OnlineStoreParser.parseMaterialGroups(activity, "{\"status\":\"0\",\"data\":[]}", "store", true));
    }

    @Test
    public void viewInflatedFromXmlShowsItsLayout() {
        // The attribute-set constructor, the one used for XML inflation, must still inflate the
        // layout with its download button.
        PlusOnlineStoreDownLoadView view = new PlusOnlineStoreDownLoadView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(view);
        assertTrue(view.findViewById(R.id.btn_download).isShown());
    }
}
