/*
 * Drives the template flow end to end, with MaterialServer serving groups for the whole class. The
 * library lists the served and bundled magazines, the download screen unpacks a served one, and
 * ThemeActivityPlus takes photos from the TestMediaStore picker and saves a picture whose pixels
 * are then checked by colour. Before each test the template library's static instance is cleared,
 * so groups do not carry over between tests. layout also draws, so views update as they would on a
 * frame. next polls for each started screen, and openLibrary, pickPhotos, openEditorWithTwoPhotos
 * and save chain the steps that the tests share.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.material.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.libfilter.filterbar.PlusExpandableLayout;
import com.bramerel.grid.collagemaker.splash.libmagtheme.view.PlusMagView;
import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.ShareActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.theme.ThemeActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.theme.download.DownloadActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.HomeActivityPlus;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import materialserver.MaterialServer;

import static android.os.Looper.getMainLooper;
import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MagMaterialLibPlusTest {

    @BeforeClass
    public static void serve() {
        // Starts the server once, before the first test of the class, so every library load in
        // this class is served.
        MaterialServer.start();
    }

    /** Later test classes find no server unless they start it. */
    @AfterClass
    public static void stopServing() {
        MaterialServer.stop();
    }

    @Before
    public void emptyLibrary() throws Exception {
        // the library keeps its groups for the whole process: start from an empty one
        Field instance = MaterialGroupManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Lays the window out and draws it, as the screen does on each frame. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        // The tree is drawn into a bitmap that is never read, then recycled at once to free its
        // pixels.
        Bitmap screen = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        screen.recycle();
    }

    /**
     * Collects one entry per child that contains the given id and skips the rest. For example,
     * group_name yields only the group header rows.
     */
    private static List<String> texts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** A photo of one colour in the media store's Camera album, as the camera leaves it. */
    private static void addPhoto(Context context, String name, int color) throws Exception {
        // A 60x60 PNG of a single colour is written to the cache dir. DATA points at that file,
        // and the bucket id and name put it in the Camera album. Orientation 0 means it is not
        // rotated.
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.BUCKET_ID, "Camera".hashCode());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        values.put(MediaStore.Images.Media.DATE_TAKEN, 1000L);
        values.put(MediaStore.Images.Media.ORIENTATION, 0);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * getNextStartedActivity removes what it returns, so repeated calls step through later starts.
     * The one-element array holds the result because a lambda can only capture effectively final
     * locals.
     */
    private static Intent next(Activity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps the home screen's Template button and opens the library it starts, once its rows show. */
    private static MagMaterialLibPlus openLibrary(HomeActivityPlus home) throws Exception {
        home.findViewById(R.id.template).performClick();
        Intent template = shadowOf(home).getNextStartedActivityForResult().intent;
        // The library is built from the exact intent the home started, extras included.
        MagMaterialLibPlus library = Robolectric.buildActivity(MagMaterialLibPlus.class, template).setup().get();
        ViewGroup list = library.findViewById(R.id.fm_rv);
        // Layout runs inside the poll, so rows are created as the loaded groups arrive. The wait
        // ends at seven rows.
        waitFor(() -> {
            layout(library);
            return list.getChildCount() == 7;
        });
        return library;
    }

    /** Picks the picker's first photos in the editor, then closes the picker. */
    private static GridView pickPhotos(ThemeActivityPlus editor, int count) throws Exception {
        // 400 ms of looper time lets delayed startup work run before the grid is polled.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        final GridView[] grid = new GridView[1];
        waitFor(() -> {
            layout(editor);
            grid[0] = editor.findViewById(R.id.gridView);
            return grid[0] != null && grid[0].getChildCount() >= count;
        });
        for (int i = 0; i < count; i++) {
            // The item id passed equals the position.
            grid[0].performItemClick(grid[0].getChildAt(i), i, i);
            // the photo flies into its cell, which blinks for a moment before it shows
            for (int j = 0; j < 8; j++) {
                // Eight steps of 600 ms each give 4.8 s of looper time per photo, with a layout
                // after each step.
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
                layout(editor);
            }
        }
        // vNext closes the picker, and the editor is laid out without it.
        editor.findViewById(R.id.vNext).performClick();
        layout(editor);
        return grid[0];
    }

    @Test
    public void servedMagazineIsListedDownloadedAndEditedIntoASavedPicture() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestMediaStore.install();
        addPhoto(app, "red", Color.RED);

        // the template task opens the library; it lists the groups the server gives
        MagMaterialLibPlus library = Robolectric.buildActivity(MagMaterialLibPlus.class).setup().get();
        ViewGroup list = library.findViewById(R.id.fm_rv);
        waitFor(() -> {
            layout(library);
            // The library has loaded once both group headers appear.
            return texts(list, R.id.group_name).size() == 2;
        });
        assertEquals(2, texts(list, R.id.group_name).size());
        assertEquals("Sunshine", texts(list, R.id.group_name).get(0));
        assertEquals("Classic", texts(list, R.id.group_name).get(1));
        // Sunshine: the two bundled magazines, then the served one
        List<String> names = texts(list, R.id.sticker_g_name);
        assertEquals("Sunny", names.get(2));
        assertEquals("Frame", names.get(3));

        // the served magazine is not there yet: a tap opens the download screen
        View sunny = list.getChildAt(4);
        assertEquals("Sunny", ((TextView) sunny.findViewById(R.id.sticker_g_name)).getText().toString());
        // The hint image marks a magazine that has not been downloaded yet.
        assertEquals(View.VISIBLE, sunny.findViewById(R.id.item_tv_hint_img).getVisibility());
        sunny.performClick();
        Intent download = next(library);
        assertEquals(DownloadActivityPlus.class.getName(), download.getComponent().getClassName());

        DownloadActivityPlus downloader = Robolectric.buildActivity(DownloadActivityPlus.class, download).setup().get();
        assertEquals("Sunny", ((TextView) downloader.findViewById(R.id.tv_mag_name)).getText().toString());
        downloader.findViewById(R.id.iv_down_mag).performClick();
        View finished = downloader.findViewById(R.id.iv_down_mag_finish);
        waitFor(() -> finished.getVisibility() == View.VISIBLE);
        // The magazine must be unpacked under files/collagestore/<package>/mag/mag_sunny, with
        // PuzzleInfo.xml as a regular file.
        File unpacked = new File(app.getFilesDir(), "collagestore/" + app.getPackageName() + "/mag/mag_sunny");
        assertTrue(new File(unpacked, "PuzzleInfo.xml").isFile());
        finished.performClick();
        Intent theme = next(downloader);
        assertEquals(ThemeActivityPlus.class.getName(), theme.getComponent().getClassName());
        // The download screen finishes as it starts the editor.
        assertTrue(downloader.isFinishing());

        // the editor opens the downloaded magazine with the photo picker
        ThemeActivityPlus editor = Robolectric.buildActivity(ThemeActivityPlus.class, theme).setup().get();
        pickPhotos(editor, 1);

        // save
        editor.findViewById(R.id.vShare).performClick();
        Intent share = next(editor);
        assertEquals(ShareActivityPlus.class.getName(), share.getComponent().getClassName());
        String path = share.getStringExtra("share_uri");
        assertTrue(path, path.endsWith(".jpg"));
        // decodeFile returns null if the saved file is not an image, and the size checks below
        // would then throw.
        Bitmap page = BitmapFactory.decodeFile(path);

        // the 600x800 page: blue, with the photo in its square cell 100..400
        float s = page.getWidth() / 600f;
        assertEquals(800 * s, page.getHeight(), 2);
        near(Color.RED, page.getPixel((int) (250 * s), (int) (250 * s)));
        near(Color.rgb(0x33, 0x66, 0xCC), page.getPixel((int) (50 * s), (int) (50 * s)));
        near(Color.rgb(0x33, 0x66, 0xCC), page.getPixel((int) (500 * s), (int) (700 * s)));
    }

    @Test
    public void startedFromTheEditorAChosenMagazineGoesBackToIt() throws Exception {
        // the editor's library button: for result 1, with "theme_activity"
        Intent fromEditor = new Intent(RuntimeEnvironment.getApplication(), MagMaterialLibPlus.class)
                .putExtra("theme_activity", true);
        MagMaterialLibPlus library = Robolectric.buildActivity(MagMaterialLibPlus.class, fromEditor).setup().get();
        ViewGroup list = library.findViewById(R.id.fm_rv);
        waitFor(() -> {
            layout(library);
            return list.getChildCount() == 7;
        });
        // a bundled magazine is there already: it is handed back at once
        list.getChildAt(2).performClick();
        assertTrue(library.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(library).getResultCode());
        MaterialItem girls = (MaterialItem) shadowOf(library).getResultIntent().getSerializableExtra("magres");
        assertEquals("sl_mag/Girls/", girls.getAssertPath());

        // a served one goes through the download screen, whose answer is passed on
        MagMaterialLibPlus again = Robolectric.buildActivity(MagMaterialLibPlus.class, fromEditor).setup().get();
        ViewGroup list2 = again.findViewById(R.id.fm_rv);
        waitFor(() -> {
            layout(again);
            return list2.getChildCount() == 7;
        });
        list2.getChildAt(4).performClick();
        ShadowActivity.IntentForResult download = shadowOf(again).getNextStartedActivityForResult();
        assertEquals(DownloadActivityPlus.class.getName(), download.intent.getComponent().getClassName());
        // The served magazine goes to the download screen for request code 1, and theme_activity
        // is passed on.
        assertEquals(1, download.requestCode);
        assertTrue(download.intent.getBooleanExtra("theme_activity", false));
        assertTrue(!again.isFinishing());
        MaterialItem sunny = (MaterialItem) download.intent.getSerializableExtra("magres");
        // The download screen's RESULT_OK answer is handed straight back to the editor, so the
        // library finishes with the same item.
        shadowOf(again).receiveResult(download.intent, Activity.RESULT_OK, new Intent().putExtra("magres", sunny));
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals("mag_sunny", ((MaterialItem) shadowOf(again).getResultIntent()
                .getSerializableExtra("magres")).getUniqid());
    }

    @Test
    public void theLibraryOpensAgainAfterItsListIsLoadedOnceMore() throws Exception {
        HomeActivityPlus home = Robolectric.buildActivity(HomeActivityPlus.class).setup().get();
        MagMaterialLibPlus library = openLibrary(home);
        library.onBackPressed();
        assertTrue(library.isFinishing());

        // the list is read once more, as each start of the app reads it
        boolean[] loaded = new boolean[1];
        // The flag is set when the manager notifies its observers, which the poll below waits for.
        MaterialGroupManager.getInstance().addObserver((o, arg) -> loaded[0] = true);
        MaterialGroupManager.getInstance().loadGroups(RuntimeEnvironment.getApplication());
        waitFor(() -> loaded[0]);

        // it opens with each group, magazine and banner once
        MagMaterialLibPlus again = openLibrary(home);
        ViewGroup list2 = again.findViewById(R.id.fm_rv);
        // After a second load, each group and each magazine appears once, and the banner pager
        // holds one page.
        assertEquals(Arrays.asList("Sunshine", "Classic"), texts(list2, R.id.group_name));
        assertEquals(Arrays.asList("", "", "Sunny", "Frame"), texts(list2, R.id.sticker_g_name));
        assertEquals(1, ((ViewPager) list2.getChildAt(0).findViewById(R.id.sticker_view_pager)).getAdapter().getCount());

        // read once more while it is open, its rows still lead to their magazines
        MaterialGroupManager.getInstance().loadGroups(RuntimeEnvironment.getApplication());
        list2.getChildAt(4).performClick();
        assertEquals("mag_sunny", ((MaterialItem) next(again).getSerializableExtra("magres")).getUniqid());
    }

    /** Home, Template, the bundled two-photo magazine "Girls", and a red and a blue photo picked. */
    private static ThemeActivityPlus openEditorWithTwoPhotos() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestMediaStore.install();
        addPhoto(app, "red", Color.RED);
        addPhoto(app, "blue", Color.BLUE);
        MagMaterialLibPlus library = openLibrary(Robolectric.buildActivity(HomeActivityPlus.class).setup().get());
        ((ViewGroup) library.findViewById(R.id.fm_rv)).getChildAt(2).performClick();
        ThemeActivityPlus editor = Robolectric.buildActivity(ThemeActivityPlus.class, next(library)).setup().get();
        GridView grid = pickPhotos(editor, 2);
        // the thumbnails are sized for two columns: both photos share the first row
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        // Within 2 px, the second thumbnail starts at half the grid's width.
        assertEquals(grid.getWidth() / 2, grid.getChildAt(1).getLeft(), 2);
        return editor;
    }

    private static Bitmap save(ThemeActivityPlus editor) throws Exception {
        editor.findViewById(R.id.vShare).performClick();
        // The share screen's intent carries the saved picture's path under share_uri.
        return BitmapFactory.decodeFile(next(editor).getStringExtra("share_uri"));
    }

    /**
     * Counts pixels whose red, green and blue channels are each strictly within 24 of the colour;
     * alpha is ignored. For RED, a pixel of (230,10,10) counts and one of (224,10,10) does not.
     */
    private static int count(Bitmap picture, int color) {
        int n = 0;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int c = picture.getPixel(x, y);
                if (Math.abs(Color.red(c) - Color.red(color)) < 24 && Math.abs(Color.green(c) - Color.green(color)) < 24
                        && Math.abs(Color.blue(c) - Color.blue(color)) < 24) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void aStickerAddedInTheEditorShowsInTheSavedPicture() throws Exception {
        ThemeActivityPlus editor = openEditorWithTwoPhotos();
        Bitmap before = save(editor);
        // The picture saved before the sticker already holds both photos.
        assertTrue(count(before, Color.RED) > 0 && count(before, Color.BLUE) > 0);

        editor.findViewById(R.id.btn_sticker).performClick();
        ViewGroup tools = editor.findViewById(R.id.fl_tool);
        ViewPager pager = tools.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null);
        layout(editor);
        // the second sticker of the first bundled group (the served group has a banner page)
        GridView stickers = null;
        // Pages that are not GridViews, such as a banner page, are skipped; the first GridView is
        // used.
        for (int i = 0; stickers == null; i++) {
            if (pager.getChildAt(i) instanceof GridView) {
                stickers = (GridView) pager.getChildAt(i);
            }
        }
        // With no view passed, position 1 selects the group's second sticker.
        stickers.performItemClick(null, 1, 1);
        // idle runs work that the pick posted before the choice is confirmed.
        shadowOf(getMainLooper()).idle();
        editor.findViewById(R.id.fl_sure).performClick();
        // Confirming closes the tool panel, leaving its container empty.
        assertEquals(0, tools.getChildCount());
        layout(editor);

        Bitmap sticker = BitmapFactory.decodeStream(editor.getAssets().open("sl_sticker/vertical/cat/2.png"));
        // A pixel sampled from the sticker image serves as its colour. It must be absent from the
        // earlier picture and cover more than 100 pixels of the new one.
        int color = sticker.getPixel(24, 24);
        assertEquals(0, count(before, color));
        assertTrue(count(save(editor), color) > 100);
    }

    @Test
    public void aSlowPanEndingOnTheOtherCellSwapsNoPhotos() throws Exception {
        ThemeActivityPlus editor = openEditorWithTwoPhotos();
        // one finger pans the red photo at once, goes on slowly and lifts over the blue cell
        View cells = ((PlusMagView) editor.findViewById(R.id.mag_view)).getDrawView();
        float w = cells.getWidth();
        float y = cells.getHeight() * 0.25f;
        // The touch goes down at 20% of the width, a quarter of the way down, which is inside the
        // red photo's top-left cell.
        cells.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w * 0.2f, y, 0));
        cells.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, w * 0.3f, y, 0));
        // 600 ms pass both in event time and in real time, so the pan is slow on either clock. It
        // then lifts at 75%, over the blue cell.
        Thread.sleep(600);
        cells.dispatchTouchEvent(MotionEvent.obtain(0, 600, MotionEvent.ACTION_MOVE, w * 0.75f, y, 0));
        cells.dispatchTouchEvent(MotionEvent.obtain(0, 610, MotionEvent.ACTION_UP, w * 0.75f, y, 0));
        layout(editor);

        // the red photo stays in the top-left cell
        Bitmap page = save(editor);
        // A quarter of the way across and down the page lies inside the top-left cell.
        near(Color.RED, page.getPixel(page.getWidth() / 4, page.getHeight() / 4));
    }

    @Test
    public void withNoPicturesOnTheDeviceCleanInThePickerKeepsTheEditorOpen() throws Exception {
        TestMediaStore.install();
        MagMaterialLibPlus library = openLibrary(Robolectric.buildActivity(HomeActivityPlus.class).setup().get());
        ((ViewGroup) library.findViewById(R.id.fm_rv)).getChildAt(2).performClick();
        ThemeActivityPlus editor = Robolectric.buildActivity(ThemeActivityPlus.class, next(library)).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        // With the media store installed but holding no photos, the picker shows its no-pictures
        // text.
        View noPictures = editor.findViewById(R.id.tv_no_pictures);
        waitFor(() -> {
            layout(editor);
            return noPictures.getVisibility() == View.VISIBLE;
        });
        // Clean with nothing picked must leave the editor open and the text still showing.
        editor.findViewById(R.id.iv_clean).performClick();
        layout(editor);
        assertEquals(View.VISIBLE, noPictures.getVisibility());
        assertTrue(!editor.isFinishing());
    }

    /** The filter the editor last handed to its page view. */
    private static FilterItem shownFilter(ThemeActivityPlus editor) throws Exception {
        // Reads the private field named "shownFilter", so it depends on that name.
        Field shown = ThemeActivityPlus.class.getDeclaredField("shownFilter");
        shown.setAccessible(true);
        return (FilterItem) shown.get(editor);
    }

    /** Opens the filter bar, taps a filter of one group (the page shows it), then one of the bar's buttons: the bar closes. */
    private static FilterItem chooseFilter(ThemeActivityPlus editor, int group, int list, int position, int button)
            throws Exception {
        editor.findViewById(R.id.btn_filter).performClick();
        layout(editor);
        ViewGroup tools = editor.findViewById(R.id.fl_tool);
        ((PlusExpandableLayout) tools.findViewById(group)).getHeaderLayout().performClick();
        layout(editor);
        AdapterView<?> filters = tools.findViewById(list);
        filters.performItemClick(filters.getChildAt(position), position, 0);
        // The adapter's item at the tapped position must be the same object the editor handed to
        // the page.
        FilterItem chosen = (FilterItem) filters.getAdapter().getItem(position);
        assertSame(chosen, shownFilter(editor));
        tools.findViewById(button).performClick();
        assertEquals(0, tools.getChildCount());
        // Either button closes the bar, which empties the tool container and shows the share
        // button again.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.vShare).getVisibility());
        layout(editor);
        return chosen;
    }

    @Test
    public void aConfirmedFilterStaysAndACancelledOneGoesBack() throws Exception {
        ThemeActivityPlus editor = openEditorWithTwoPhotos();
        // Confirms filter 2 of group 1, then picks filter 4 of group 3 and cancels. The page must
        // return to the confirmed one.
        FilterItem confirmed = chooseFilter(editor, R.id.filtergroup1, R.id.hrzlvFilter1, 2, R.id.btn_filter_confirm);
        chooseFilter(editor, R.id.filtergroup3, R.id.hrzlvFilter3, 4, R.id.btn_filter_cancel);
        assertSame(confirmed, shownFilter(editor));
    }

    /**
     * Each channel must be within 40, and the message shows both colours in hex without alpha. For
     * RED, #E01010 passes, with differences of 31, 16 and 16.
     */
    private static void near(int expected, int actual) {
        assertTrue(String.format("expected #%06X, got #%06X", expected & 0xFFFFFF, actual & 0xFFFFFF),
                Math.abs(Color.red(expected) - Color.red(actual)) < 40
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }
}
