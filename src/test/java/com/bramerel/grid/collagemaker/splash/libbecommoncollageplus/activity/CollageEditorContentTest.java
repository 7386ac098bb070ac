/*
 * Opens the grid collage activity with photos of known colours and checks by pixel what the
 * collage view and the saved picture show. open builds the intent with photo uris from
 * GridPhotos.add and waits until a template is set. screen then draws the view into a bitmap, and
 * each test checks the pixels at cell centres worked out from the template layouts. The three
 * tests cover switching templates, saving with a frame, and saving with an image background and
 * two stickers. near comes from PIPMainActivityPlusTest and drag from MWMainStickerActivityTest.
 */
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
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;

import com.bramerel.grid.collagemaker.splash.instasticker.sticker.activity.MWMainStickerActivityTest;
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
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** What the grid collage screen shows, opened as the collage picker opens it. */
@RunWith(RobolectricTestRunner.class)
public class CollageEditorContentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private CollageActivityPlus editor;
    private PlusCommonCollageView collageView;

    /** The collage screen with one photo of each colour from the media store, once laid out. */
    private void open(int... colors) throws Exception {
        // The uris come from GridPhotos.add for the given colours, so each cell's expected colour
        // is known in advance.
        Intent intent = new Intent(context, CollageActivityPlus.class)
                .putStringArrayListExtra("uris", GridPhotos.add(context, colors));
        editor = Robolectric.buildActivity(CollageActivityPlus.class, intent).setup().get();
        collageView = (PlusCommonCollageView) editor.findViewById(R.id.templateView);
        // The wait ensures no test reads currentTemplate before it is set.
        TestMediaStore.waitFor(() -> collageView.currentTemplate != null);
    }

    private Bitmap screen() {
        // The bitmap takes the view's current size, so open must have laid the view out;
        // Bitmap.createBitmap throws on a width or height of 0.
        Bitmap screen = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
        collageView.draw(new Canvas(screen));
        return screen;
    }

    /** Opens a tool of the bottom bar and taps an entry of its list. */
    private void choose(int tool, int position) {
        editor.findViewById(tool).performClick();
        // Idling first lets the tool's panel get shown, because it is read from ly_sub_function
        // straight after.
        idle();
        // The panel is taken as child 0 of ly_sub_function, and its hrzTemplate list gets the item
        // click.
        ViewGroup panel = (ViewGroup) ((ViewGroup) editor.findViewById(R.id.ly_sub_function)).getChildAt(0);
        ((MWWBHorizontalListView) panel.findViewById(R.id.hrzTemplate)).performItemClick(null, position, 0);
    }

    /**
     * The hues are spread evenly at full saturation and value. For count 6 they are 0, 60, …, 300
     * degrees: red, yellow, green, cyan, blue and magenta, all distinct.
     */
    private static int[] colors(int count) {
        int[] colors = new int[count];
        for (int i = 0; i < count; i++) {
            colors[i] = Color.HSVToColor(new float[]{i * 360f / count, 1f, 1f});
        }
        return colors;
    }

    /**
     * The template must have exactly one layout per photo. Each cell's centre pixel must equal
     * photo i's colour exactly, with no tolerance.
     */
    private static void assertEachPhotoInItsCell(int[] colors, CollageTemplate template, Bitmap picture) {
        assertEquals(template.getName(), colors.length, template.getLayouts().size());
        for (int i = 0; i < colors.length; i++) {
            Point centre = GridPhotos.centre(template.getLayouts().get(i), picture.getWidth());
            assertEquals(template.getName() + " cell " + i, colors[i], picture.getPixel(centre.x, centre.y));
        }
    }

    /** Six photos: the first template's cells come from its info file (sl_template/6/1/TemplateInfo.xml). */
    @Test
    public void sixPhotosFillTheFirstTemplateAndTheSecondRelaysThem() throws Exception {
        int[] colors = colors(6);
        open(colors);
        // This provider lists the templates for 6 photos. Item 0 must be the one the screen opens
        // with.
        CollageItemProvider templates = new CollageItemProvider(editor, 6);
        assertEquals(templates.findItem(0).getName(), collageView.currentTemplate.getName());
        assertEachPhotoInItsCell(colors, templates.findItem(0), screen());

        // Position 1 of the template list is the second template, which the next assert matches by
        // name.
        choose(R.id.ly_template, 1);
        CollageTemplate second = templates.findItem(1);
        assertEquals(second.getName(), collageView.currentTemplate.getName());
        // Cell 1's centres are compared at a width of 960. Because they differ, the colour checks
        // that follow prove the photos were moved into the new cells.
        assertNotEquals(GridPhotos.centre(templates.findItem(0).getLayouts().get(1), 960),
                GridPhotos.centre(second.getLayouts().get(1), 960));
        assertEachPhotoInItsCell(colors, second, screen());
    }

    @Test
    public void savingWithAFrameLeavesTheScreenCollageAsItWas() throws Exception {
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        open(colors);
        // Entry 3 of the frame list is chosen so that a frame is on screen while saving.
        choose(R.id.ly_frame, 3);
        Bitmap before = screen();

        editor.findViewById(R.id.main_save).performClick();
        Bitmap after = screen();
        // sameAs compares size, config and every pixel, so saving must leave the view exactly as
        // it was.
        assertTrue(before.sameAs(after));
        // the first photo still reaches in to the frame
        Point middle = GridPhotos.centre(collageView.currentTemplate.getLayouts().get(0), after.getWidth());
        // The pixel is taken a twelfth of the way across, in the row of cell 0's centre; for a
        // width of 960 that is x 80. It is compared with near, not exact equality.
        near(colors[0], after.getPixel(after.getWidth() / 12, middle.y));
    }

    @Test
    public void anImageBackgroundAndTwoStickersFromTheStickerBarShowInTheSavedPicture() throws Exception {
        open(Color.RED, Color.BLUE);
        editor.findViewById(R.id.ly_bg).performClick();
        idle();
        // The image tab of the background panel is opened before its first image is picked.
        editor.findViewById(R.id.img_background_image1).performClick();
        ((MWWBHorizontalListView) editor.findViewById(R.id.hrzBackgroundImage)).performItemClick(null, 0, 0);
        idle();

        editor.findViewById(R.id.ly_sticker).performClick();
        ViewGroup stickerBar = (ViewGroup) editor.findViewById(R.id.ly_sticker_function);
        ViewPager pager = (ViewPager) stickerBar.findViewById(
                com.bramerel.grid.collagemaker.splash.photocollage.libstickercollage.R.id.view_pager);
        // The sticker bar fills its pager later, so the test waits for the adapter before reading
        // pages.
        TestMediaStore.waitFor(() -> pager.getAdapter() != null);
        GridView page = (GridView) pager.getChildAt(0);
        // the first sticker lands in the middle; it is dragged down-left before the second comes
        page.performItemClick(null, 0, 0);
        idle();
        // This is the sticker layer inside the collage view, the one the sticker bar adds to.
        MWStickerCanvasView stickers = collageView.getSfcView_faces();
        int w = stickers.getWidth();
        int h = stickers.getHeight();
        // The first sticker is dragged from the centre to (w/4, 3h/4), which leaves the centre
        // free for the second.
        MWMainStickerActivityTest.drag(stickers, w / 2f, h / 2f, w / 4f, h * 3 / 4f);
        page.performItemClick(null, 1, 1);
        idle();
        // Both picks must have landed on the same layer.
        assertEquals(2, stickers.getStickersCount());

        final Bitmap[] saved = new Bitmap[1];
        ((MainTopBarPlus) editor.findViewById(R.id.main_top_bar)).getFragment().requestBitmap(b -> saved[0] = b);
        Bitmap out = saved[0];
        // k maps layer coordinates to saved-picture coordinates. With w 480 and an output width of
        // 960, k is 2 and w / 4 maps to 240. Note that w / 4 is an integer division done before
        // scaling.
        float k = out.getWidth() / (float) w;
        // The corner pixel (2, 2) of the saved picture must be near pixel (0, 0) of the background
        // asset.
        near(BitmapLoader.loadAsset(editor.getResources(), "sl_square_bg/bg1/bg_main_1.jpg").getPixel(0, 0), out.getPixel(2, 2));
        // Each sticker's centre pixel (24, 24) must appear exactly at its scaled position: cat 1
        // where it was dragged, cat 2 in the middle.
        assertEquals(BitmapLoader.loadAsset(editor.getResources(), "sl_sticker/vertical/cat/1.png").getPixel(24, 24),
                out.getPixel((int) (w / 4 * k), (int) (h * 3 / 4 * k)));
        assertEquals(BitmapLoader.loadAsset(editor.getResources(), "sl_sticker/vertical/cat/2.png").getPixel(24, 24),
                out.getPixel((int) (w / 2 * k), (int) (h / 2 * k)));
    }

    private static void idle() {
        // idleFor advances the looper clock by a second, so delayed tasks run as well as those due
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
