package com.bramerel.grid.collagemaker.splash.photocollage.activity.theme;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.bramerel.grid.collagemaker.splash.libfilter.filterbar.PlusExpandableLayout;
import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.HomeActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.material.ui.MagMaterialLibPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.material.ui.MaterialGroupManager;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import materialserver.MaterialServer;

import static android.os.Looper.getMainLooper;
import static com.bramerel.grid.collagemaker.splash.photocollage.material.ui.MagMaterialLibPlusTest.addPhoto;
import static com.bramerel.grid.collagemaker.splash.photocollage.material.ui.MagMaterialLibPlusTest.layout;
import static com.bramerel.grid.collagemaker.splash.photocollage.material.ui.MagMaterialLibPlusTest.next;
import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityPlusTest {

    @BeforeClass
    public static void serve() {
        MaterialServer.start();
    }

    @AfterClass
    public static void stopServing() {
        MaterialServer.stop();
    }

    @Before
    public void emptyLibrary() throws Exception {
        Field instance = MaterialGroupManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Home, Template, the bundled two-photo magazine "Girls", then a red and a blue photo from the picker. */
    private static ThemeActivityPlus openEditorWithTwoPhotos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestMediaStore.install();
        addPhoto(app, "red", Color.RED);
        addPhoto(app, "blue", Color.BLUE);

        HomeActivityPlus home = Robolectric.buildActivity(HomeActivityPlus.class).setup().get();
        home.findViewById(R.id.template).performClick();
        Intent template = shadowOf(home).getNextStartedActivityForResult().intent;
        MagMaterialLibPlus library = Robolectric.buildActivity(MagMaterialLibPlus.class, template).setup().get();
        ViewGroup list = library.findViewById(R.id.fm_rv);
        waitFor(() -> {
            layout(library);
            return list.getChildCount() == 7;
        });
        list.getChildAt(2).performClick();
        ThemeActivityPlus editor = Robolectric.buildActivity(ThemeActivityPlus.class, next(library)).setup().get();

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        final GridView[] grid = new GridView[1];
        waitFor(() -> {
            layout(editor);
            grid[0] = editor.findViewById(R.id.gridView);
            return grid[0] != null && grid[0].getChildCount() > 1;
        });
        // the thumbnails are sized for two columns: both photos share the first row
        View first = grid[0].getChildAt(0);
        View second = grid[0].getChildAt(1);
        assertEquals(first.getTop(), second.getTop());
        assertEquals(grid[0].getWidth() / 2, second.getLeft(), 2);
        for (int i = 0; i < 2; i++) {
            grid[0].performItemClick(grid[0].getChildAt(i), i, i);
            for (int j = 0; j < 8; j++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
                layout(editor);
            }
        }
        editor.findViewById(R.id.vNext).performClick();
        layout(editor);
        return editor;
    }

    private static Bitmap save(ThemeActivityPlus editor) throws Exception {
        editor.findViewById(R.id.vShare).performClick();
        return BitmapFactory.decodeFile(next(editor).getStringExtra("share_uri"));
    }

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
        assertTrue(count(before, Color.RED) > 0 && count(before, Color.BLUE) > 0);

        editor.findViewById(R.id.btn_sticker).performClick();
        ViewPager pager = editor.findViewById(R.id.fl_tool).findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null);
        layout(editor);
        // the second sticker of the first bundled group (the served group shows a banner page)
        GridView stickers = null;
        for (int i = 0; stickers == null; i++) {
            if (pager.getChildAt(i) instanceof GridView) {
                stickers = (GridView) pager.getChildAt(i);
            }
        }
        stickers.performItemClick(null, 1, 1);
        shadowOf(getMainLooper()).idle();
        editor.findViewById(R.id.fl_sure).performClick();
        assertEquals(0, ((ViewGroup) editor.findViewById(R.id.fl_tool)).getChildCount());
        layout(editor);

        Bitmap sticker = BitmapFactory.decodeStream(editor.getAssets().open("sl_sticker/vertical/cat/2.png"));
        int color = sticker.getPixel(24, 24);
        assertEquals(0, count(before, color));
        assertTrue(count(save(editor), color) > 100);
    }
    /** Opens the filter group's header and taps one of its filters. */
    private static void chooseFilter(ThemeActivityPlus editor, int group, int list, int position) {
        ViewGroup tools = editor.findViewById(R.id.fl_tool);
        ((PlusExpandableLayout) tools.findViewById(group)).getHeaderLayout().performClick();
        layout(editor);
        android.widget.AdapterView<?> filters = tools.findViewById(list);
        filters.performItemClick(filters.getChildAt(position), position, 0);
    }

    @Test
    public void aConfirmedFilterStaysAndACancelledOneGoesBack() throws Exception {
        ThemeActivityPlus editor = openEditorWithTwoPhotos();
        ViewGroup tools = editor.findViewById(R.id.fl_tool);

        editor.findViewById(R.id.btn_filter).performClick();
        layout(editor);
        chooseFilter(editor, R.id.filtergroup1, R.id.hrzlvFilter1, 2);
        tools.findViewById(R.id.btn_filter_confirm).performClick();
        assertEquals(0, tools.getChildCount());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.vShare).getVisibility());
        layout(editor);
        Bitmap confirmed = save(editor);

        editor.findViewById(R.id.btn_filter).performClick();
        layout(editor);
        chooseFilter(editor, R.id.filtergroup3, R.id.hrzlvFilter3, 4);
        tools.findViewById(R.id.btn_filter_cancel).performClick();
        assertEquals(0, tools.getChildCount());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.vShare).getVisibility());
        layout(editor);
        assertTrue(confirmed.sameAs(save(editor)));
    }
}
