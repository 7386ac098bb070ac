/*
 * Exercises PlusSettingActivity's lists of downloaded stickers and effects, and a sticker pack's
 * round trip through the store, settings and the free collage editor. download lays out a sticker
 * group folder and stores its title in the group_names preference. effect builds an EffectItem
 * whose icon folder holds a PNG only when the item is marked downloaded. film is added to
 * MaterialGroupManager's shared group list inside each test and removed after every test. The
 * class-level methods start MaterialServer and swap StickerManager out for null, then put back
 * what swap returned and stop the server. page() opens a settings tab and returns the list the
 * pager shows.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.addPhoto;
import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectCategory;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectItem;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.MaterialGroupManager;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineStoreParser;
import com.bramerel.grid.collagemaker.splash.libfreecollage.activity.FreeMediaStore;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.StickerGroup;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerCache2;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerManager;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui.PlusMaterialLibraryActivity;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui.PlusStickerMaterialDetailActivity;
import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.OLSEffectActivitySubPlusTest;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.ScrapbookActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.common.MyPhotoSelectActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.common.MyPhotoSelectActivityPlusTest;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.HomeActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.HomeActivityPlusTest;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.HomeDataWiringTest;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import materialserver.MaterialServer;

@RunWith(RobolectricTestRunner.class)
public class PlusSettingActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final EffectCategory film = new EffectCategory();

    /** A downloaded store item as the store leaves it: <material dir>/<name>/<name>/<file>. */
    private File download(String fun, String name, String title) throws Exception {
        // The outer folder is returned so a test can check that deleting the group leaves it
        // empty.
        File folder = new File(OnlineStoreParser.getMaterialDir(context, fun), name);
        new File(folder, name).mkdirs();
        // createNewFile returns false when the file already exists, so this assertion also catches
        // a leftover file.
        assertTrue(new File(folder, name + "/1.png").createNewFile());
        // The settings row shows the title stored under the folder name in group_names, here
        // "Stars" for s1.
        PreferenceUtils.put(context, "group_names", name, title);
        return folder;
    }

    /** An effect of the store; downloaded, its files are where IconListLoader unzips them. */
    private EffectItem effect(String uniqid, String name, boolean downloaded) throws Exception {
        // The icon folder is effects/<uniqid>/desicons under the app's files directory.
        File dir = new File(context.getFilesDir(), "effects/" + uniqid + "/desicons");
        dir.mkdirs();
        if (downloaded) {
            // An 8x8 magenta PNG saved as 1.jdata; the first test later expects this colour in the
            // effect row's icon.
            Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.MAGENTA);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "1.jdata"))) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        EffectItem item = new EffectItem();
        item.setUniqid(uniqid);
        item.setName(name);
        item.setDescIconDir(dir.getPath() + "/");
        return item;
    }

    private static Object stickersBefore;

    /** A new sticker list, which the app loads from the server as it starts. */
    @BeforeClass
    public static void serve() throws Exception {
        MaterialServer.start();
        stickersBefore = OLSEffectActivitySubPlusTest.swap(StickerManager.class, null);
    }

    /** Later test classes find the former list and no server unless they start it. */
    @AfterClass
    public static void stopServing() throws Exception {
        OLSEffectActivitySubPlusTest.swap(StickerManager.class, stickersBefore);
        MaterialServer.stop();
    }

    @After
    public void forgetEffects() {
        // MaterialGroupManager.getInstance() is shared between tests, so film must leave its group
        // list or it would still be there in the next test.
        MaterialGroupManager.getInstance().getGroups().remove(film);
    }

    /**
     * Clicks the tab, idles so the page change runs, and returns the pager child whose left edge
     * equals the scroll offset; it returns null if no child lines up.
     */
    private static RecyclerView page(PlusSettingActivity activity, int tab) {
        ((ViewGroup) activity.findViewById(R.id.recyclerview_tab)).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return (RecyclerView) pager.getChildAt(i);
        }
        return null;
    }

    /**
     * row indexes the RecyclerView's attached child views, so that row must be laid out.
     */
    private static String title(RecyclerView page, int row) {
        return ((TextView) page.getChildAt(row).findViewById(R.id.text_name)).getText().toString();
    }

    @Test
    public void listsDownloadedStickersAndEffectsAndDeleteRemovesThem() throws Exception {
        File sticker = download("sticker", "s1", "Stars");
        EffectItem warm = effect("e1", "Warm", true);
        // Warm has its icon file on disk; Cold has only an empty folder.
        film.addItem(warm);
        film.addItem(effect("e2", "Cold", false));   // in the store, not downloaded
        MaterialGroupManager.getInstance().getGroups().add(film);

        PlusSettingActivity activity = Robolectric.setupActivity(PlusSettingActivity.class);
        RecyclerView stickers = page(activity, 0);
        assertEquals(6, stickers.getAdapter().getItemCount()); // s1 and the five built-in groups
        assertEquals("Stars", title(stickers, 0));
        // A built-in group's delete button is invisible, while s1's button in row 0 is clicked
        // next.
        assertEquals(View.INVISIBLE, stickers.getChildAt(1).findViewById(R.id.btn_delete).getVisibility());
        stickers.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        assertEquals(5, stickers.getAdapter().getItemCount());
        // Deleting s1 drops its row and also empties its outer folder on disk.
        assertEquals(0, sticker.list().length);

        RecyclerView effects = page(activity, 2);
        // Only the downloaded Warm is listed, so Cold is absent.
        assertEquals(1, effects.getAdapter().getItemCount());
        assertEquals("Warm", title(effects, 0));
        Bitmap icon = ((BitmapDrawable) ((ImageView) effects.getChildAt(0).findViewById(R.id.img_main)).getDrawable()).getBitmap();
        // Pixel (50, 50) exists only if the shown bitmap is wider and taller than the 8x8 file, so
        // the icon was scaled up and kept its colour.
        assertEquals(Color.MAGENTA, icon.getPixel(50, 50));
        effects.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        // Deleting clears the item's downloaded flag (getData is false) and removes its row.
        assertFalse(warm.getData());
        assertEquals(0, effects.getAdapter().getItemCount());

        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapsReachingARowAfterItWasRemovedChangeNothing() throws Exception {
        // s2 plus the five built-in groups makes six rows, so index 5 is the last one.
        download("sticker", "s2", "Hearts");
        film.addItem(effect("e3", "Warm", true));
        MaterialGroupManager.getInstance().getGroups().add(film);
        PlusSettingActivity activity = Robolectric.setupActivity(PlusSettingActivity.class);

        // deleting a sticker group drops the last row from the list; a tap reaching that row is ignored
        RecyclerView stickers = page(activity, 0);
        // The last row's view is kept from before the deletion; after relayout its row no longer
        // exists.
        View last = stickers.getChildAt(5);
        stickers.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        // Relaying out the activity lets the adapter change reach the views before the old view is
        // clicked.
        HomeDataWiringTest.layout(activity);
        last.performClick();
        assertEquals(5, stickers.getAdapter().getItemCount());

        // delete tapped twice on an effect
        RecyclerView effects = page(activity, 2);
        // The same delete button is clicked twice with a layout in between; the count must stay at
        // 0 without failing.
        View delete = effects.getChildAt(0).findViewById(R.id.btn_delete);
        delete.performClick();
        HomeDataWiringTest.layout(activity);
        delete.performClick();
        assertEquals(0, effects.getAdapter().getItemCount());
    }

    /** The sticker store's list from home: the carousel, the group "Cute" and its pack Dots. */
    private static ViewGroup store(HomeActivityPlus home) throws Exception {
        // HomeActivityPlusTest.tap returns the intent that tapping home's market control starts;
        // the store is built from it.
        Activity store = Robolectric.buildActivity(PlusMaterialLibraryActivity.class,
                HomeActivityPlusTest.tap(home, R.id.market, 1)).setup().get();
        ViewGroup list = store.findViewById(R.id.fm_rv);
        HomeDataWiringTest.layout(store);
        // Exactly three rows are expected, so index 2 is the Dots pack row.
        assertEquals(3, list.getChildCount());
        return list;
    }

    /**
     * Reads the Dots row's hint text, which the test expects to be "Free" when the pack is not
     * downloaded.
     */
    private static String hint(ViewGroup storeList) {
        return ((TextView) storeList.getChildAt(2).findViewById(R.id.item_tv_hint)).getText().toString();
    }

    @Test
    public void aStickerStorePackIsListedByItsNameAndDeletingItRemovesItFromTheStoreAndTheEditors() throws Exception {
        // Waits until StickerManager can find sticker_dots before home and the store are opened.
        waitFor(() -> StickerManager.getInstance().findItem("sticker_dots") != null);
        HomeActivityPlus home = Robolectric.buildActivity(HomeActivityPlus.class).setup().get();

        // Sticker, Dots, download
        ViewGroup list = store(home);
        // Clicking the pack row starts the detail screen; its intent is taken from the store
        // activity's shadow.
        list.getChildAt(2).performClick();
        PlusStickerMaterialDetailActivity detail = Robolectric.buildActivity(PlusStickerMaterialDetailActivity.class,
                shadowOf((Activity) list.getContext()).getNextStartedActivity()).setup().get();
        HomeDataWiringTest.layout(detail);
        TextView action = detail.findViewById(R.id.detail_action);
        // The action starts the download, and the label changing to "Apply" is the signal that it
        // finished.
        action.performClick();
        waitFor(() -> "Apply".contentEquals(action.getText()));
        detail.finish();

        // Setting, Sticker tab: Dots by its name, deleted
        PlusSettingActivity setting = Robolectric.buildActivity(PlusSettingActivity.class,
                HomeActivityPlusTest.tap(home, R.id.home_setting, 1)).setup().get();
        HomeDataWiringTest.layout(setting);
        RecyclerView stickers = page(setting, 0);
        // The downloaded pack is listed by its name in row 0.
        assertEquals("Dots", title(stickers, 0));
        stickers.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        HomeDataWiringTest.layout(setting);
        StickerCache2 cache = new StickerCache2(context);
        // The test waits until the sticker cache's saved config no longer mentions Dots before
        // going on.
        waitFor(() -> !cache.readConfig().contains("Dots"));

        // the store shows it not downloaded, and so does the free collage editor's sticker panel: with
        // no pack downloaded it offers Dots, recommended, for download before the bundled groups
        assertEquals("Free", hint(store(home)));
        // Installs the test media store and adds one red photo to a Camera album, so choosing one
        // picture can open the editor.
        FreeMediaStore.install();
        addPhoto(context, "Camera", "photo", Color.RED, 1000);
        MyPhotoSelectActivityPlus picker = Robolectric.buildActivity(MyPhotoSelectActivityPlus.class,
                HomeActivityPlusTest.tap(home, R.id.scrapbook, 1)).setup().get();
        ScrapbookActivityPlus editor = Robolectric.buildActivity(ScrapbookActivityPlus.class,
                MyPhotoSelectActivityPlusTest.choose(picker, 1)).setup().get();
        HomeDataWiringTest.layout(editor);
        editor.findViewById(R.id.item_sticker).performClick();
        ViewPager pages = editor.findViewById(R.id.view_pager);
        // The sticker panel's pager is waited for until it has an adapter, then laid out again
        // before the group list is read.
        waitFor(() -> pages.getAdapter() != null);
        HomeDataWiringTest.layout(editor);
        ListAdapter groups = ((MWWBHorizontalListView) editor.findViewById(R.id.HorizontalListView)).getAdapter();
        // The editor's group list is expected to hold three groups, with Dots first and marked
        // recommended.
        assertEquals(3, groups.getCount());
        assertEquals("Dots", ((StickerGroup) groups.getItem(0)).getName());
        assertTrue(((StickerGroup) groups.getItem(0)).isRecommended());
    }
}
