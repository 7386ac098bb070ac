package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.bramerel.grid.collagemaker.splash.photocollage.activity.pip.PIPMainActivityPlusTest.near;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.bramerel.grid.collagemaker.splash.instasticker.sticker.drawonview.MWStickerCanvasView;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.view.PlusCommonCollageView;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.GridPhotos;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template.CollageItemProvider;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.CollageActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.widget.MainTopBarPlus;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.time.Duration;

/** What the grid collage screen shows, opened as the collage picker opens it. */
@RunWith(RobolectricTestRunner.class)
public class CollageEditorContentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private CollageActivityPlus editor;
    private PlusCommonCollageView collageView;

    /** The collage screen with one photo of each colour from the media store, once laid out. */
    private void open(int... colors) throws Exception {
        Intent intent = new Intent(context, CollageActivityPlus.class)
                .putStringArrayListExtra("uris", GridPhotos.add(context, colors));
        editor = Robolectric.buildActivity(CollageActivityPlus.class, intent).setup().get();
        collageView = (PlusCommonCollageView) editor.findViewById(R.id.templateView);
        TestMediaStore.waitFor(() -> collageView.currentTemplate != null);
    }

    private Bitmap screen() {
        Bitmap screen = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
        collageView.draw(new Canvas(screen));
        return screen;
    }

    private static int[] colors(int count) {
        int[] colors = new int[count];
        for (int i = 0; i < count; i++) {
            colors[i] = Color.HSVToColor(new float[]{i * 360f / count, 1f, 1f});
        }
        return colors;
    }

    private static void assertEachPhotoInItsCell(int[] colors, CollageTemplate template, Bitmap picture) {
        assertEquals(template.getName(), colors.length, template.getLayouts().size());
        for (int i = 0; i < colors.length; i++) {
            Point centre = GridPhotos.centre(template.getLayouts().get(i), picture.getWidth());
            assertEquals(template.getName() + " cell " + i, colors[i], picture.getPixel(centre.x, centre.y));
        }
    }

    @Test
    public void tenAndSixPhotosFillTheFirstTemplateAndTheSecondRelaysThem() throws Exception {
        for (int count : new int[]{10, 6}) {
            int[] colors = colors(count);
            open(colors);
            CollageItemProvider templates = new CollageItemProvider(editor, count);
            assertEquals(templates.findItem(0).getName(), collageView.currentTemplate.getName());
            assertEachPhotoInItsCell(colors, templates.findItem(0), screen());

            editor.findViewById(R.id.ly_template).performClick();
            idle();
            ViewGroup panel = (ViewGroup) ((ViewGroup) editor.findViewById(R.id.ly_sub_function)).getChildAt(0);
            ((MWWBHorizontalListView) panel.findViewById(R.id.hrzTemplate)).performItemClick(null, 1, 0);
            CollageTemplate second = templates.findItem(1);
            assertEquals(second.getName(), collageView.currentTemplate.getName());
            assertNotEquals(GridPhotos.centre(templates.findItem(0).getLayouts().get(1), 960),
                    GridPhotos.centre(second.getLayouts().get(1), 960));
            assertEachPhotoInItsCell(colors, second, screen());
        }
    }

    @Test
    public void savingWithAFrameLeavesTheScreenCollageAsItWas() throws Exception {
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        open(colors);
        editor.findViewById(R.id.ly_frame).performClick();
        idle();
        ViewGroup panel = (ViewGroup) ((ViewGroup) editor.findViewById(R.id.ly_sub_function)).getChildAt(0);
        ((MWWBHorizontalListView) panel.findViewById(R.id.hrzTemplate)).performItemClick(null, 3, 0);
        Bitmap before = screen();

        editor.findViewById(R.id.main_save).performClick();
        Bitmap after = screen();
        assertTrue(before.sameAs(after));
        CollageTemplate first = collageView.currentTemplate;
        Point inner = GridPhotos.centre(first.getLayouts().get(0), after.getWidth());
        near(colors[0], after.getPixel(after.getWidth() / 12, inner.y));
    }

    @Test
    public void anImageBackgroundAndTwoStickersFromTheStickerBarShowInTheSavedPicture() throws Exception {
        open(Color.RED, Color.BLUE);
        editor.findViewById(R.id.ly_bg).performClick();
        idle();
        editor.findViewById(R.id.img_background_image1).performClick();
        ((MWWBHorizontalListView) editor.findViewById(R.id.hrzBackgroundImage)).performItemClick(null, 0, 0);
        idle();

        editor.findViewById(R.id.ly_sticker).performClick();
        ViewGroup stickerBar = (ViewGroup) editor.findViewById(R.id.ly_sticker_function);
        ViewPager pager = (ViewPager) stickerBar.findViewById(
                com.bramerel.grid.collagemaker.splash.photocollage.libstickercollage.R.id.view_pager);
        TestMediaStore.waitFor(() -> pager.getAdapter() != null);
        GridView page = (GridView) pager.getChildAt(0);
        // the first sticker lands in the middle; it is dragged down-left before the second comes
        page.performItemClick(null, 0, 0);
        idle();
        MWStickerCanvasView stickers = collageView.getSfcView_faces();
        int w = stickers.getWidth();
        int h = stickers.getHeight();
        drag(stickers, w / 2f, h / 2f, w / 4f, h * 3 / 4f);
        page.performItemClick(null, 1, 1);
        idle();
        assertEquals(2, stickers.getStickersCount());

        final Bitmap[] saved = new Bitmap[1];
        ((MainTopBarPlus) editor.findViewById(R.id.main_top_bar)).getFragment().requestBitmap(b -> saved[0] = b);
        Bitmap out = saved[0];
        float k = out.getWidth() / (float) w;
        near(asset("sl_square_bg/bg1/bg_main_1.jpg").getPixel(0, 0), out.getPixel(2, 2));
        assertEquals(asset("sl_sticker/vertical/cat/1.png").getPixel(24, 24), out.getPixel((int) (w / 4 * k), (int) (h * 3 / 4 * k)));
        assertEquals(asset("sl_sticker/vertical/cat/2.png").getPixel(24, 24), out.getPixel((int) (w / 2 * k), (int) (h / 2 * k)));
    }

    private Bitmap asset(String path) throws Exception {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
