/*
 * Robolectric tests for the sticker store screen, its detail page, and the editor's sticker panel
 * that reads what the store has downloaded. prepareStore sets up a known state without a network.
 * It resets the StickerManager singleton, writes a saved store list, records a fetch time of now
 * with a one-day interval, and lays out one unpacked pack in the sticker directory. The first test
 * also checks a live fetch from MaterialServer before switching to that prepared state. The second
 * test overwrites the saved list to check groups that share a sort number.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui;

import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.PlusVerStickerView;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.PlusVerStickerViewTest;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.StickerGroup;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerCache2;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerItem;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerManager;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.OLSEffectActivitySubPlusTest;
import com.bramerel.grid.collagemaker.splash.photocollage.libstickercollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

import materialserver.MaterialServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class PlusMaterialLibraryActivityTest {
    /**
     * Key for the saved list: the file name is the hex of this string's hashCode, and the
     * preference keys add _time and _interval to it.
     */
    static final String URL = "https://materials.example/Material_library/public/V1/CollageFrameBlur/getGroupStickers?statue=2";

    /**
     * vip 1 marks a paid pack. vip_value 30 is the price the store and the detail page show, and
     * data_number 2 matches the two images prepareStore unpacks.
     */
    static String material(String name, int vip) {
        String m = "http://materials.example/m/" + name.toLowerCase();
        return "{\"is_m_banner\":1,\"is_h_banner\":0,\"is_h_cell\":0,\"is_rec\":0,\"is_vip\":" + vip + ",\"vip_value\":30,"
                + "\"sort_num\":1,\"is_lock\":0,\"uniqid\":\"" + name + "\",\"g_id\":1,\"material\":{\"icon\":\"" + m + "_icon.png\","
                + "\"banner\":\"" + m + "_banner.png\",\"image\":\"" + m + ".png\",\"desc\":\"" + name + " pack\",\"name\":\"" + name
                + "\",\"data_zip\":\"" + m + ".zip\",\"data_number\":2,\"thumbs\":\"\"}}";
    }

    static void write(File file, InputStream in) throws Exception {
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        byte[] buffer = new byte[4096];
        // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        out.close();
    }

    /**
     * The store list as the server last sent it (groups "Cute": Mochi, Bear and "Premium": the VIP
     * pack Gold), and Mochi downloaded and unpacked the way StickerCache2 leaves it.
     */
    static void prepareStore(Context context) throws Exception {
        // The store list is read once per process; start from a fresh one.
        java.lang.reflect.Field instance = StickerManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        String json = "{\"status\":1,\"data\":[{\"id\":1,\"name\":\"Cute\",\"icon\":\"\",\"sort_num\":1,\"conf\":["
                + material("Mochi", 0) + "," + material("Bear", 0) + "]},{\"id\":2,\"name\":\"Premium\",\"icon\":\"\","
                + "\"sort_num\":2,\"conf\":[" + material("Gold", 1) + "]}]}";
        write(new File(context.getFilesDir(), "material_config/" + Integer.toHexString(URL.hashCode()) + ".json"),
                new java.io.ByteArrayInputStream(json.getBytes("UTF-8")));
        // 86400000 ms is one day, counted from the time written here.
        context.getSharedPreferences("group_magazine_loader", Context.MODE_PRIVATE).edit()
                .putLong(URL + "_time", System.currentTimeMillis()).putLong(URL + "_interval", 86400000L).commit();

        String dir = StickerCache2.getStickerDir(context);
        // Only Mochi is listed in sticker.config, so Bear and Gold count as not downloaded. Its
        // material folder name matches the directory the images are written into.
        write(new File(dir, "sticker.config"), new java.io.ByteArrayInputStream(("{\"sticker\":[{\"icon\":\"mochi_icon.png\","
                + "\"name\":\"Mochi\",\"path\":\"" + dir + "\",\"zip\":\"mochi.zip\",\"material\":\"Mochi_material\"}]}").getBytes("UTF-8")));
        // The archive holds four fixed bytes. The icon and the two images are copied from the
        // bundled star group's assets.
        write(new File(dir, "mochi.zip"), new java.io.ByteArrayInputStream(new byte[]{80, 75, 5, 6}));
        write(new File(dir, "mochi_icon.png"), context.getAssets().open("sl_sticker/vertical/star/icon.png"));
        write(new File(dir, "Mochi_material/1.png"), context.getAssets().open("sl_sticker/vertical/star/1.png"));
        write(new File(dir, "Mochi_material/2.png"), context.getAssets().open("sl_sticker/vertical/star/2.png"));
    }

    /**
     * Returns the text of a store cell's hint label, such as Apply or Free.
     */
    static String hint(View cell) {
        return ((TextView) cell.findViewById(R.id.item_tv_hint)).getText().toString();
    }

    @Test
    public void storeListsTheGroupsAndThePanelShowsBundledAndDownloadedOnes() throws Exception {
        // With no list kept yet the store fetches it from its https address; the server's list,
        // fetched over https, links the pack's files over https too.
        MaterialServer.start();
        try {
            OLSEffectActivitySubPlusTest.swap(StickerManager.class, null);
            Robolectric.buildActivity(PlusMaterialLibraryActivity.class).setup();
            // waitFor polls until the fetched list contains sticker_dots, an entry MaterialServer
            // serves.
            waitFor(() -> StickerManager.getInstance().findItem("sticker_dots") != null);
            assertTrue(StickerManager.getInstance().findItem("sticker_dots").getDataZip().startsWith("https://"));
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running for later
            // tests.
            MaterialServer.stop();
        }

        prepareStore(RuntimeEnvironment.getApplication());
        PlusMaterialLibraryActivity store = Robolectric.buildActivity(PlusMaterialLibraryActivity.class,
                new Intent().putExtra("for_result", true)).setup().get();
        ViewGroup list = (ViewGroup) store.findViewById(R.id.fm_rv);
        // carousel, "Cute", Mochi, Bear, "Premium", Gold
        assertEquals(6, list.getChildCount());
        assertEquals("Cute", ((TextView) list.getChildAt(1).findViewById(R.id.group_name)).getText().toString());
        // Mochi is unpacked, so its hint is Apply; Bear is not, so its hint is Free.
        assertEquals("Apply", hint(list.getChildAt(2)));
        assertEquals("Free", hint(list.getChildAt(3)));
        View gold = list.getChildAt(5);
        // Gold also reads Free, but it shows the coin badge with the price 30 taken from
        // vip_value.
        assertEquals("Free", hint(gold));
        assertEquals(View.VISIBLE, gold.findViewById(R.id.view_coin).getVisibility());
        assertEquals("30", ((TextView) gold.findViewById(R.id.txt_bgres_coins)).getText().toString());

        // Mochi opens its detail page; applying it there closes the store with the sticker.
        list.getChildAt(2).performClick();
        // The click opens the detail page instead of applying the pack; the chosen StickerItem is
        // passed as the sticker extra.
        Intent detail = shadowOf(store).getNextStartedActivity();
        assertEquals(PlusStickerMaterialDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Mochi", ((StickerItem) detail.getSerializableExtra("sticker")).getName());
        Intent applied = new Intent().putExtra("for_result", detail.getSerializableExtra("sticker"));
        // 1638 is the code the detail page returns when a pack is applied; the store then finishes
        // with that same code.
        shadowOf(store).receiveResult(detail, 1638, applied);
        assertTrue(store.isFinishing());
        assertEquals(1638, shadowOf(store).getResultCode());

        // The editor's sticker panel then lists the bundled groups and the downloaded one.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PlusVerStickerView panel = PlusVerStickerViewTest.openPanel(host, null);
        ListAdapter groups = ((MWWBHorizontalListView) panel.findViewById(R.id.HorizontalListView)).getAdapter();
        // cat and star come from the bundled groups, and Mochi comes from the sticker.config that
        // prepareStore wrote, with its 2 images.
        assertEquals(3, groups.getCount());
        assertEquals("cat", ((StickerGroup) groups.getItem(0)).getName());
        assertEquals("star", ((StickerGroup) groups.getItem(1)).getName());
        assertEquals("Mochi", ((StickerGroup) groups.getItem(2)).getName());
        assertEquals(2, ((StickerGroup) groups.getItem(2)).getStickerNumber());
    }

    @Test
    public void groupsWithTheSameSortNumberAreBothListed() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // prepareStore runs first for its reset, preferences and unpacked pack; only the list file
        // is replaced afterwards.
        prepareStore(app);
        // the server gives "Premium" the same sort number as "Cute"
        String json = "{\"status\":1,\"data\":[{\"id\":1,\"name\":\"Cute\",\"icon\":\"\",\"sort_num\":1,\"conf\":["
                + material("Mochi", 0) + "," + material("Bear", 0) + "]},{\"id\":2,\"name\":\"Premium\",\"icon\":\"\","
                + "\"sort_num\":1,\"conf\":[" + material("Gold", 1) + "]}]}";
        write(new File(app.getFilesDir(), "material_config/" + Integer.toHexString(URL.hashCode()) + ".json"),
                new java.io.ByteArrayInputStream(json.getBytes("UTF-8")));
        PlusMaterialLibraryActivity store = Robolectric.buildActivity(PlusMaterialLibraryActivity.class).setup().get();
        ViewGroup list = (ViewGroup) store.findViewById(R.id.fm_rv);
        // carousel, then both groups with their title rows: 3 stickers and 2 titles
        assertEquals(6, list.getChildCount());
        java.util.Set<String> names = new java.util.HashSet<>();
        // Starts at 1 to skip the carousel; rows without a sticker_g_name view return null and are
        // skipped.
        for (int i = 1; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.sticker_g_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        // Compared as a set, so the two groups with the same sort number may come in either order.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("Mochi", "Bear", "Gold")), names);
    }
}
