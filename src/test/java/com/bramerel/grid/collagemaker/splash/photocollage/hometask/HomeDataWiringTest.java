/*
 * Tests how the home screen is filled from shared manager singletons. HomeTaskRepository and
 * HotMaterialsLoader each observe three managers, and the Application has to register them.
 * homeWithHotGroups caches a hot-materials answer in files/home, builds the home, calls the
 * loader's update once for each observed manager, and waits for the hot groups to appear. The
 * tests then check group order, what each tap starts, the results passed back to the home,
 * reloading on restart, and sticker banners in the pager. Every item a test adds to a
 * StickerManager list is removed again afterwards, either in @After or in a finally block.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.hometask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectItem;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.cache.MagazineManager;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerItem;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerManager;
import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.OLSEffectActivitySubPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.SinglePhotoSelectorActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.SplashStoreActivity;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.datasource.HomeTaskRepository;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.source.HotMaterialsLoader;
import com.bramerel.grid.collagemaker.splash.photocollage.material.ui.MaterialGroupManager;
import com.bramerel.grid.collagemaker.splash.photocollage.widget.HotMaterialPlus;
import com.bramerel.grid.collagemaker.splash.sapp.colorpicker.ShapeRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileWriter;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeDataWiringTest {

    /**
     * The groups arrive out of order (Filters 2, PIP 1, Stickers 3), so the test can check that
     * the home sorts them by order. Only Stickers has an item: "Hearts", whose id h1 matches the
     * sticker added before each test.
     */
    private static final String HOT_ANSWER = "{\"status\":1,\"groups\":["
            + "{\"title\":\"Filters\",\"order\":\"2\",\"tag\":\"filter\",\"items\":[]},"
            + "{\"title\":\"PIP\",\"order\":\"1\",\"tag\":\"pip\",\"items\":[]},"
            + "{\"title\":\"Stickers\",\"order\":\"3\",\"tag\":\"sticker\",\"items\":[{\"title\":\"Hearts\","
            + "\"order\":\"1\",\"type\":\"sticker\",\"id\":\"h1\",\"visible\":true,"
            + "\"imageUrl\":\"file:///android_asset/sl_home/sl_banner.jpg\"}]}]}";

    /** The online sticker the hot "Hearts" item names, as the sticker manager holds it once loaded. */
    private final StickerItem hearts = sticker("h1");

    @Before
    public void stickerListLoaded() {
        // The hot "Hearts" item is paired with this sticker from the manager's list, so the
        // sticker must be in the list before the home builds its groups.
        StickerManager.getInstance().getAllItems().add(hearts);
    }

    @After
    public void forgetSticker() {
        StickerManager.getInstance().getAllItems().remove(hearts);
    }

    /**
     * deleteObserver lowers the count by one only if the observer was registered. If it was
     * absent, the assertion fails before the observer is added. Re-adding puts the observer last,
     * which can change where it falls in the order in which observers are notified.
     */
    private static void assertRegistered(Observable manager, Observer observer) {
        int count = manager.countObservers();
        manager.deleteObserver(observer);
        assertEquals(count - 1, manager.countObservers());
        manager.addObserver(observer);
    }

    /** Home screen after the managers reported, with the hot-materials answer cached earlier. */
    public static HomeActivityPlus homeWithHotGroups() throws Exception {
        // Uses the standard answer and hands back only the activity, dropping the controller.
        return homeWithHotGroups(HOT_ANSWER).get();
    }

    /** The same with the given hot-materials answer cached. */
    static ActivityController<HomeActivityPlus> homeWithHotGroups(String answer) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The file is written before the activity is built, so it is already on disk when the
        // loader reads it. FileWriter replaces whatever an earlier test wrote there.
        File dir = new File(app.getFilesDir(), "home");
        dir.mkdirs();
        try (FileWriter out = new FileWriter(new File(dir, "hot_materials.json"))) {
            out.write(answer);
        }
        ActivityController<HomeActivityPlus> controller = Robolectric.buildActivity(HomeActivityPlus.class).setup();
        HomeActivityPlus home = controller.get();
        HotMaterialsLoader loader = HotMaterialsLoader.SingletonHolder.getInstance();
        // These calls play each observed manager's notification with a null argument. Only once
        // all three have been given does the loader produce the groups waited for below.
        loader.update(MagazineManager.getInstance(), null);
        loader.update(StickerManager.getInstance(), null);
        loader.update(com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.MaterialGroupManager.getInstance(), null);
        ViewGroup hot = home.findViewById(R.id.hot_container);
        // waitFor polls until the groups have been added. The five children are the four groups
        // plus the trailing spacer that the test below checks.
        waitFor(() -> hot.getChildCount() == 5);
        // Laying out lets the lists inside the groups create their rows, which the tests then read
        // as children.
        layout(home);
        return controller;
    }

    /**
     * Measures the decor view at the display size and lays it out without drawing. It is public so
     * other tests can lay out their screens the same way.
     */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, dm.widthPixels, dm.heightPixels);
    }

    /**
     * Only children 0 to 3 have a title view. The spacer at index 4 would make findViewById return
     * null and this would throw.
     */
    private static String title(ViewGroup hot, int index) {
        return ((TextView) hot.getChildAt(index).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void hotGroupsFillFromWhatTheLoadersGive() throws Exception {
        HomeTaskRepository repository = HomeTaskRepository.InstanceHolder.getInstance();
        HotMaterialsLoader loader = HotMaterialsLoader.SingletonHolder.getInstance();
        // Two classes share the name MaterialGroupManager, so the effect store's manager is
        // written out in full. The imported one is the template library's.
        com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.MaterialGroupManager effects =
                com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.MaterialGroupManager.getInstance();
        // the Application made both wait for the lists they are built from
        assertRegistered(MaterialGroupManager.getInstance(), repository);
        assertRegistered(StickerManager.getInstance(), repository);
        assertRegistered(effects, repository);
        // The repository observes the template groups, stickers and effects. The loader observes
        // magazines, stickers and effects.
        assertRegistered(MagazineManager.getInstance(), loader);
        assertRegistered(StickerManager.getInstance(), loader);
        assertRegistered(effects, loader);

        HomeActivityPlus home = homeWithHotGroups();
        ViewGroup hot = home.findViewById(R.id.hot_container);
        // online groups by their order, then the local "Blur" shapes group, then the kept spacer
        assertEquals("PIP", title(hot, 0));
        assertEquals("Filters", title(hot, 1));
        assertEquals("Stickers", title(hot, 2));
        assertEquals("Blur", title(hot, 3));
        assertEquals(false, hot.getChildAt(4) instanceof HotMaterialPlus);
        ViewGroup stickers = hot.getChildAt(2).findViewById(R.id.recycler_view);
        // The Stickers group shows exactly its one hot item, "Hearts", matched to the sticker
        // added before the test.
        assertEquals(1, stickers.getChildCount());
        assertEquals("Hearts", ((TextView) stickers.getChildAt(0).findViewById(R.id.text_name)).getText().toString());
        assertEquals("Free", ((TextView) stickers.getChildAt(0).findViewById(R.id.apply_text)).getText().toString());
        ViewGroup shapes = hot.getChildAt(3).findViewById(R.id.recycler_view);
        // The Blur group shows six shapes. Its first row must name the first of getRandomShapes,
        // so that call has to return the same order each time within the process.
        assertEquals(6, shapes.getChildCount());
        String firstShape = ShapeRepository.getInstance(home).getRandomShapes().get(0).getName();
        assertEquals(firstShape,
                ((TextView) shapes.getChildAt(0).findViewById(R.id.text_name)).getText().toString());
    }

    @Test
    public void hotGroupTapsOpenTheirTasksAndResultsComeBackToTheEditors() throws Exception {
        HomeActivityPlus home = homeWithHotGroups();
        ShadowActivity shadow = shadowOf(home);
        ViewGroup hot = home.findViewById(R.id.hot_container);

        // PIP's "more" opens the picker with function 5; the splash paths below use 6.
        hot.getChildAt(0).findViewById(R.id.more).performClick();
        Intent pip = shadow.getNextStartedActivity();
        assertEquals(SinglePhotoSelectorActivityPlus.class.getName(), pip.getComponent().getClassName());
        assertEquals(5, pip.getIntExtra("function", 0));

        // the effect store answers 113 with the chosen effect, which goes on to the photo picker
        hot.getChildAt(1).findViewById(R.id.more).performClick();
        Intent filter = shadow.getNextStartedActivity();
        assertEquals(OLSEffectActivitySubPlus.class.getName(), filter.getComponent().getClassName());
        assertEquals("true", filter.getStringExtra("effect_home_more"));
        EffectItem effect = new EffectItem();
        effect.setId("7");
        // receiveResult looks up the request code that the effect store was started with and
        // delivers 113 as the result code, carrying the chosen effect.
        shadow.receiveResult(filter, 113, new Intent().putExtra("effect_home_select", effect));
        Intent withEffect = shadow.getNextStartedActivity();
        assertEquals(SinglePhotoSelectorActivityPlus.class.getName(), withEffect.getComponent().getClassName());
        // The id "7" arriving on the picker's intent shows that the effect chosen in the store was
        // forwarded.
        assertEquals("7", ((EffectItem) withEffect.getSerializableExtra("effect_home_select")).getId());

        // a sticker not downloaded yet opens its download page
        ViewGroup stickers = hot.getChildAt(2).findViewById(R.id.recycler_view);
        stickers.getChildAt(0).findViewById(R.id.apply_text).performClick();
        Intent detail = shadow.getNextStartedActivity();
        assertEquals("com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui.PlusStickerMaterialDetailActivity",
                detail.getComponent().getClassName());
        // The detail screen gets the manager's sticker item, found by the hot item's id h1.
        assertEquals("h1", ((StickerItem) detail.getSerializableExtra("sticker")).getUniqid());
        // The cancel carries no data intent. It answers the detail request before the next tap.
        shadow.receiveResult(detail, Activity.RESULT_CANCELED, null);

        // the splash store answers 307 with a shape position, opened in the splash editor
        hot.getChildAt(3).findViewById(R.id.more).performClick();
        Intent store = shadow.getNextStartedActivity();
        assertEquals(SplashStoreActivity.class.getName(), store.getComponent().getClassName());
        // Result code 307 with position 4 must open the splash editor on shape 4. The -1 default
        // makes a missing select_index fail.
        shadow.receiveResult(store, 307, new Intent().putExtra("position", 4));
        Intent splash = shadow.getNextStartedActivity();
        assertEquals(6, splash.getIntExtra("function", 0));
        assertEquals(4, splash.getIntExtra("select_index", -1));

        // a shape of the "Blur" group opens the splash editor with that shape
        ViewGroup shapes = hot.getChildAt(3).findViewById(R.id.recycler_view);
        // Row 1 of the Blur group is the second random shape. The editor receives that shape's
        // index in the full shape list, not the row number.
        shapes.getChildAt(1).findViewById(R.id.icon).performClick();
        Intent shape = shadow.getNextStartedActivity();
        assertEquals(SinglePhotoSelectorActivityPlus.class.getName(), shape.getComponent().getClassName());
        assertEquals(6, shape.getIntExtra("function", 0));
        ShapeRepository repository = ShapeRepository.getInstance(home);
        assertEquals(repository.getShapes().indexOf(repository.getRandomShapes().get(1)),
                shape.getIntExtra("select_index", -1));

        // the editor finishing with RESULT_OK does not open the shape again
        shadow.receiveResult(shape, Activity.RESULT_OK, null);
        // Nothing may be started after the editor returns RESULT_OK.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void aFilterTheEffectListLacksKeepsTheHotGroupsWhenHomeShowsAgain() throws Exception {
        // The match includes the tag, so only the Filters group's empty item list is replaced, by
        // one item whose id no effect has.
        ActivityController<HomeActivityPlus> controller = homeWithHotGroups(HOT_ANSWER.replace(
                "\"tag\":\"filter\",\"items\":[]", "\"tag\":\"filter\",\"items\":[{\"title\":\"Gone\","
                        + "\"order\":\"1\",\"type\":\"filter\",\"id\":\"no_such_filter\",\"visible\":true,"
                        + "\"imageUrl\":\"file:///android_asset/sl_home/sl_banner.jpg\"}]"));
        HomeActivityPlus home = controller.get();
        ViewGroup hot = home.findViewById(R.id.hot_container);
        assertEquals("Filters", title(hot, 1));
        ViewGroup filters = hot.getChildAt(1).findViewById(R.id.recycler_view);
        // The unmatched filter is still listed under its title.
        assertEquals("Gone", ((TextView) filters.getChildAt(0).findViewById(R.id.text_name)).getText().toString());

        // back from another screen: the hot items are read again
        controller.pause().stop().restart().start().resume();
        layout(home);
        assertEquals(5, hot.getChildCount());
        assertEquals("Stickers", title(hot, 2));
    }

    /**
     * The name repeats the id. The banner is a bundled asset, so the image loads from the APK.
     */
    private static StickerItem sticker(String id) {
        StickerItem item = new StickerItem();
        item.setUniqid(id);
        item.setName(id);
        item.setBanner("file:///android_asset/sl_home/sl_banner.jpg");
        item.setIcon("http://materials.example/icon/" + id + ".png");
        item.setDataZip("http://materials.example/zip/" + id + ".zip");
        return item;
    }

    /** Goes to the page of the banner whose item holds data and taps it (page p shows banner p % count). */
    public static void tapBanner(HomeActivityPlus home, Object data) {
        List<HomeItem> items = HomeTaskRepository.InstanceHolder.getInstance().getMaterialItems();
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getData() == data) {
                index = i;
            }
        }
        ViewPager pager = home.findViewById(R.id.vp_banner);
        pager.setCurrentItem(index == 0 ? items.size() : index);
        // Laying out after the page change places the pages. The page being shown is the child
        // whose left edge equals the pager's scrollX.
        layout(home);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).findViewById(R.id.home_banner_item_view).performClick();
            }
        }
    }

    @Test
    public void stickerBannersReplaceTheTopImageAndOpenTheirSticker() throws Exception {
        // the sticker list's home banners, as the sticker manager holds them once loaded
        List<StickerItem> banners = StickerManager.getInstance().getHBannerList();
        StickerItem first = sticker("b1");
        StickerItem second = sticker("b2");
        banners.add(first);
        banners.add(second);
        try {
            HomeActivityPlus home = Robolectric.buildActivity(HomeActivityPlus.class).setup().get();
            HomeTaskRepository repository = HomeTaskRepository.InstanceHolder.getInstance();
            // As in homeWithHotGroups, the repository is given each observed manager as if that
            // manager had notified it.
            repository.update(MaterialGroupManager.getInstance(), null);
            repository.update(StickerManager.getInstance(), null);
            repository.update(com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.MaterialGroupManager.getInstance(), null);
            waitFor(() -> home.findViewById(R.id.vp_banner) != null);

            ViewPager pager = home.findViewById(R.id.vp_banner);
            // Once sticker banners exist, the fixed top image is hidden.
            assertEquals(View.GONE, home.findViewById(R.id.top).getVisibility());
            // (the material server stand-in may add banners of its own)
            List<HomeItem> items = repository.getMaterialItems();
            int index = -1;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getData() == first) {
                    index = i;
                }
            }
            // The first banner must be among the items, and at least two items are needed for the
            // wrap-around paging checked below.
            assertTrue(index >= 0 && items.size() >= 2);
            // one page per banner plus a wrap-around page at each end; the first page jumps to the
            // last real one
            assertEquals(items.size() + 2, pager.getAdapter().getCount());
            // With 2 items the adapter has 4 pages and the pager starts on page 2, which shows
            // banner 2 % 2 = 0.
            assertEquals(items.size(), pager.getCurrentItem());

            tapBanner(home, first);
            // The banner's tap opens the detail screen of the sticker it holds, here b1.
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals("com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui.PlusStickerMaterialDetailActivity",
                    opened.getComponent().getClassName());
            assertEquals("b1", ((StickerItem) opened.getSerializableExtra("sticker")).getUniqid());
        } finally {
            banners.remove(first);
            banners.remove(second);
        }
    }
}
