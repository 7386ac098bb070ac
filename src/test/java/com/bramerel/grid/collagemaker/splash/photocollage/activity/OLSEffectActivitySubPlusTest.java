/*
 * Exercises the effect store screen against a local material server, reached either from a hot
 * group's "more" button or from a home banner. The tests check the listed rows, the group page,
 * failed downloads, and the result handed back to the home screen, which then opens the
 * single-photo picker with the chosen item. Class setup starts the server and clears the effect
 * and sticker manager singletons by reflection. Class teardown puts the former singletons back and
 * stops the server. Before each test the code waits until both lists hold their known items. After
 * each test the Warm effect's folder is cleared, so every test begins with it not downloaded.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectItem;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.MaterialGroupManager;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.view.OnlineStoreEffectD2View;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerItem;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerManager;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui.PlusStickerMaterialDetailActivity;
import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.HomeActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.HomeDataWiringTest;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.datasource.HomeTaskRepository;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;

import materialserver.MaterialServer;

import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OLSEffectActivitySubPlusTest {

    /**
     * Used only to reach the cache directory, where the tests build the server's data folders.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private static Object effectsBefore;
    private static Object stickersBefore;
    /**
     * Looked up again before each test rather than kept across tests, because the manager holding
     * it is replaced during the class.
     */
    private EffectItem warm;

    /** Swaps the singleton of a manager (its static "instance") and returns the one it held. */
    public static Object swap(Class<?> manager, Object next) throws Exception {
        // Reads a static field named exactly "instance"; if a manager lacks it, getDeclaredField
        // throws and the whole class fails in setup.
        Field instance = manager.getDeclaredField("instance");
        // Needed when the field is not public; get and set take null as their target because the
        // field is static.
        instance.setAccessible(true);
        Object held = instance.get(null);
        instance.set(null, next);
        return held;
    }

    /** New effect and sticker lists, which the app loads from the server as it starts. */
    @BeforeClass
    public static void serve() throws Exception {
        // Started before the singletons are cleared, so the server is already answering by the
        // time the app fetches the new lists.
        MaterialServer.start();
        effectsBefore = swap(MaterialGroupManager.class, null);
        stickersBefore = swap(StickerManager.class, null);
    }

    /** Later test classes find the former lists and no server unless they start it. */
    @AfterClass
    public static void stopServing() throws Exception {
        // The singletons are restored before the server stops, so nothing left behind still points
        // at the fresh lists.
        swap(MaterialGroupManager.class, effectsBefore);
        swap(StickerManager.class, stickersBefore);
        MaterialServer.stop();
    }

    @Before
    public void listsLoaded() throws Exception {
        // Polls because the lists arrive asynchronously; both items are required because the
        // banner test uses the sticker list as well as the effect list.
        waitFor(() -> MaterialGroupManager.getInstance().findItem("filter_warm") != null
                && StickerManager.getInstance().findItem("sticker_dots") != null);
        warm = MaterialGroupManager.getInstance().findItem("filter_warm");
    }

    /** Leaves the effect not downloaded: its folder outlives the test, and later lists of the server hold it. */
    @After
    public void removeDownload() {
        warm.clearDirectory(warm.getDirectory());
    }

    /**
     * True only when the row's main image is a BitmapDrawable whose top-left pixel equals the ARGB
     * colour; a null drawable or any other drawable type fails the instanceof check and counts as
     * not shown.
     */
    private static boolean shows(View row, int color) {
        Drawable drawable = ((ImageView) row.findViewById(R.id.img_main)).getDrawable();
        return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0) == color;
    }

    /** The group page shown over the list, if any. */
    private static OnlineStoreEffectD2View groupPage(View list) {
        // The group page is added beside the list in the same parent, so the parent's children are
        // scanned; the first OnlineStoreEffectD2View found is returned, and null means the page is
        // closed.
        ViewGroup frame = (ViewGroup) list.getParent();
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof OnlineStoreEffectD2View) {
                return (OnlineStoreEffectD2View) frame.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aFilterGroupsMoreDownloadsTheTappedEffectAndTheHomeOpensThePickerWithIt() throws Exception {
        HomeActivityPlus home = HomeDataWiringTest.homeWithHotGroups();
        ViewGroup hot = home.findViewById(R.id.hot_container);
        // The second row of the hot area is used; its "more" button makes the home start the
        // store, and that very intent is reused below so the store sees the home's extras.
        hot.getChildAt(1).findViewById(R.id.more).performClick();
        Intent more = shadowOf(home).getNextStartedActivity();
        OLSEffectActivitySubPlus store = Robolectric.buildActivity(OLSEffectActivitySubPlus.class, more).setup().get();

        // the banner, the group "Film" and its effect Warm, with the served pictures
        ViewGroup list = store.findViewById(R.id.ols_effect_list);
        // Layout is rerun on every poll because rows and their pictures arrive asynchronously; the
        // wait needs three rows and the served picture both on the banner (row 0) and on the
        // effect (row 2).
        waitFor(() -> {
            HomeDataWiringTest.layout(store);
            return list.getChildCount() == 3 && shows(list.getChildAt(0), 0xFFFFAA55)
                    && shows(list.getChildAt(2), 0xFFFFAA55);
        });
        assertEquals("Film", ((TextView) list.getChildAt(1).findViewById(R.id.txt_title)).getText().toString());

        // the group's title opens its page, whose cells are downloaded by the store as well
        list.getChildAt(1).performClick();
        // Looked up right after the click: the page must already be attached, and the layout that
        // follows gives its RecyclerView its one cell.
        OnlineStoreEffectD2View page = groupPage(list);
        HomeDataWiringTest.layout(store);
        assertEquals("Film", ((TextView) page.findViewById(R.id.txt_title)).getText().toString());
        ViewGroup cells = page.findViewById(R.id.recyclerview);
        assertEquals(1, cells.getChildCount());

        // the server answers 404 for its zip (its data folder is empty), then a file that is not a
        // zip: an error each time, nothing handed back
        File none = new File(app.getCacheDir(), "no-materials");
        none.mkdirs();
        URL zip = new URL(warm.getUrl());
        File notZip = new File(app.getCacheDir(), "not-zip/" + zip.getHost() + zip.getPath());
        notZip.getParentFile().mkdirs();
        Files.write(notZip.toPath(), "<html>Not found</html>".getBytes());
        for (File data : new File[] {none, new File(app.getCacheDir(), "not-zip")}) {
            // Taken fresh each round, so the wait notices this attempt's toast and not the
            // previous one's.
            int shown = ShadowToast.shownToastCount();
            // The system property points the server at this round's folder; it is cleared in
            // finally so later downloads get the normal data even if the wait fails.
            System.setProperty("materialserver.data", data.getPath());
            try {
                cells.getChildAt(0).findViewById(R.id.ly_download_container).performClick();
                // Either outcome ends the wait, so a wrong success fails on the assertFalse below
                // instead of hanging the loop.
                waitFor(() -> store.isFinishing() || ShadowToast.shownToastCount() > shown);
            } finally {
                System.clearProperty("materialserver.data");
            }
            HomeDataWiringTest.layout(store);
            assertFalse(store.isFinishing());
            assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
            // Progress hidden and getData false together show that a failed download leaves no
            // half state and the effect is not marked as downloaded.
            assertEquals(View.GONE, store.findViewById(R.id.ols_effect_progress).getVisibility());
            assertFalse(warm.getData());
        }
        page.findViewById(R.id.btn_back).performClick();
        assertEquals(null, groupPage(list));

        // served: the effect tapped in the list is downloaded and unzipped, then handed back for
        // the photo picker
        list.getChildAt(2).performClick();
        waitFor(store::isFinishing);
        assertTrue(new File(warm.getDirectory(), "1.jdata").isFile());
        ShadowActivity answer = shadowOf(store);
        // The store answers 113 on this path. receiveResult delivers it to the home with the
        // original request intent, so the home can match its request before starting the picker.
        assertEquals(113, answer.getResultCode());
        shadowOf(home).receiveResult(more, 113, answer.getResultIntent());
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(SinglePhotoSelectorActivityPlus.class.getName(), picker.getComponent().getClassName());
        assertEquals("filter_warm", ((EffectItem) picker.getSerializableExtra("effect_home_select")).getFileName());
    }

    @Test
    public void bannersNotDownloadedAreDownloadedThenReopenedOnTheDownloadedPath() throws Exception {
        HomeActivityPlus home = Robolectric.buildActivity(HomeActivityPlus.class).setup().get();
        HomeTaskRepository repository = HomeTaskRepository.InstanceHolder.getInstance();
        // The repository is fed the effect list, then the sticker list, then the effect list
        // again; the banner pager is waited for because it may not exist until these updates reach
        // the home.
        repository.update(MaterialGroupManager.getInstance(), null);
        repository.update(StickerManager.getInstance(), null);
        repository.update(MaterialGroupManager.getInstance(), null);
        waitFor(() -> home.findViewById(R.id.vp_banner) != null);
        ShadowActivity shadow = shadowOf(home);

        // the effect's banner: the store downloads it at once and answers RESULT_OK
        HomeDataWiringTest.tapBanner(home, warm);
        Intent store = shadow.getNextStartedActivity();
        assertEquals(OLSEffectActivitySubPlus.class.getName(), store.getComponent().getClassName());
        // No tap is made: building the store with the banner's intent is enough to start the
        // download, and the store finishes once it is done.
        OLSEffectActivitySubPlus downloading = Robolectric.buildActivity(OLSEffectActivitySubPlus.class, store).setup().get();
        waitFor(downloading::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(downloading).getResultCode());
        shadow.receiveResult(store, Activity.RESULT_OK, shadowOf(downloading).getResultIntent());
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(SinglePhotoSelectorActivityPlus.class.getName(), picker.getComponent().getClassName());
        assertEquals("filter_warm", ((EffectItem) picker.getSerializableExtra("effect_home_select")).getFileName());

        // the sticker's banner: its page downloads it and answers RESULT_OK; back on the home screen
        StickerItem dots = StickerManager.getInstance().findItem("sticker_dots");
        HomeDataWiringTest.tapBanner(home, dots);
        Intent detail = shadow.getNextStartedActivity();
        PlusStickerMaterialDetailActivity page = Robolectric.buildActivity(PlusStickerMaterialDetailActivity.class, detail).setup().get();
        TextView action = page.findViewById(R.id.detail_action);
        action.performClick();
        // The button's text turning to "Apply" is taken as the end of the sticker download.
        waitFor(() -> "Apply".contentEquals(action.getText()));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The result is passed on with no data, yet the picker still gets the sticker, so the home
        // must take the sticker from the banner tap rather than from the result.
        shadow.receiveResult(detail, Activity.RESULT_OK, null);
        Intent withSticker = shadow.getNextStartedActivity();
        assertEquals(SinglePhotoSelectorActivityPlus.class.getName(), withSticker.getComponent().getClassName());
        assertEquals("sticker_dots", ((StickerItem) withSticker.getSerializableExtra("sticker_home")).getUniqid());
    }
}
