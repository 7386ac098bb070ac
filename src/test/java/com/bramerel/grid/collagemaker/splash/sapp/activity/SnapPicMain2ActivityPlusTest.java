/*
 * Robolectric tests of the square photo editor, driven through its own views. Before each test,
 * openEditor writes a 200x100 PNG split into four coloured quarters, starts the activity with that
 * file's Uri under "uri", and lets the main looper run. tapTool finds a tool's position in
 * BottomItemProvider's list and clicks the strip child at the same index. fullBar then reaches the
 * panel the activity places in snap_full_bar. Results are read as pixels from square.getPhoto() or
 * from square.applyFrame on a blank w×w bitmap, and compared with assertColor's tolerance. The
 * static helpers take the activity as an argument so callers outside this instance can use them.
 */
package com.bramerel.grid.collagemaker.splash.sapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.sapp.colorpicker.BottomItemProvider;
import com.bramerel.grid.collagemaker.splash.sapp.adapter.SplashAdapter;
import com.bramerel.grid.collagemaker.splash.sapp.colorpicker.ShapeRepository;
import com.bramerel.grid.collagemaker.splash.sapp.widget.CropBarPlus;
import com.bramerel.grid.collagemaker.splash.sapp.widget.SplashBarPlusNew;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.BackgroundAssets;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.background.Background1Provider;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.ShareActivityPlus;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.itcm.collageframe.stylesnappic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SnapPicMain2ActivityPlusTest {

    /**
     * Created anew for every test by openEditor, so edits never carry over between tests.
     */
    private SnapPicMain2ActivityPlus editor;
    private SnapPicViewPlus square;

    /** A 200x100 photo: top-left red, top-right green, bottom-left blue, bottom-right yellow. */
    private static Uri writePhoto(Context context) throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 200; x++) {
                // The y test picks the half and the x test picks the column, so (150, 20) is green
                // and (30, 80) is blue.
                photo.setPixel(x, y, y < 50 ? (x < 100 ? Color.RED : Color.GREEN) : (x < 100 ? Color.BLUE : Color.YELLOW));
            }
        }
        // The fixed name means each call overwrites the same cache file.
        File file = new File(context.getCacheDir(), "square_test.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quarter colours survive exactly; the quality argument only
            // matters for lossy formats.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Before
    public void openEditor() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, SnapPicMain2ActivityPlus.class).putExtra("uri", writePhoto(context));
        // visible() attaches the window so views get laid out, which tests need for a non-zero
        // square width and for strip children to exist.
        editor = Robolectric.buildActivity(SnapPicMain2ActivityPlus.class, intent).setup().visible().get();
        square = editor.findViewById(R.id.snap_square_view);
        idle();
    }

    /**
     * Runs only tasks that fall due within the 50 ms it advances the paused main looper; anything
     * posted later stays queued.
     */
    static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private void tapTool(String name) {
        tapTool(editor, name);
    }

    /** Taps the bottom tool with the given key. */
    static void tapTool(SnapPicMain2ActivityPlus editor, String name) {
        // getChildAt(i) assumes every strip item is laid out in provider order; an item scrolled
        // off-screen would have no child at its index.
        RecyclerView strip = editor.findViewById(R.id.snap_bottom_bar).findViewById(R.id.recycler_view);
        List<ResourceItem2> items = new BottomItemProvider(editor).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(items.get(i).getName())) {
                strip.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no tool " + name);
    }

    private View fullBar() {
        return fullBar(editor);
    }

    static View fullBar(SnapPicMain2ActivityPlus editor) {
        return ((ViewGroup) editor.findViewById(R.id.snap_full_bar)).getChildAt(0);
    }

    /**
     * Compares red, green and blue within 39 each and ignores alpha. For example, expected
     * 0xFFFF0000 against 0xFFE01010 differs by 31, 16 and 16 and passes.
     */
    static void assertColor(int expected, int actual) {
        assertTrue(String.format("expected %08x got %08x", expected, actual),
                Math.abs(Color.red(expected) - Color.red(actual)) < 40
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }

    @Test
    public void opensThePickedPhotoInTheSquareAndTheLayoutToolTogglesFill() {
        Bitmap shown = square.getPhoto();
        assertEquals(200, shown.getWidth());
        assertEquals(100, shown.getHeight());
        // The square view is laid out with equal sides, so one width w sizes every frame bitmap
        // below.
        int w = square.getWidth();
        assertEquals(w, square.getHeight());
        assertTrue(w > 0);
        // fitted: white above the photo band
        assertEquals(Color.WHITE, square.applyFrame(Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888)).getPixel(2, 2));

        tapTool(BottomItemProvider.LAYOUT_FIT);
        // After the layout tool the photo covers the corner, and its top-left quarter is red.
        assertColor(Color.RED, square.applyFrame(Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888)).getPixel(2, 2));
    }

    @Test
    public void aSplashShapeFromHomeOpensTheSplashBarOnThatShape() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, SnapPicMain2ActivityPlus.class)
                .putExtra("uri", writePhoto(context)).putExtra("select_index", 3);
        // No visible() call here: the check needs only the panel that setup() already placed.
        SnapPicMain2ActivityPlus fromHome = Robolectric.buildActivity(SnapPicMain2ActivityPlus.class, intent).setup().get();
        View bar = ((ViewGroup) fromHome.findViewById(R.id.snap_full_bar)).getChildAt(0);
        assertTrue(bar instanceof SplashBarPlusNew);
        SplashAdapter shapes = (SplashAdapter) ((RecyclerView) bar.findViewById(R.id.recyclerview)).getAdapter();
        // Index 3 from "select_index" must select the repository's fourth shape.
        assertEquals(ShapeRepository.getInstance(context).getShapes().get(3), shapes.getSelectedItem());
    }

    @Test
    public void cropWithEachRatioPresetGivesAPhotoOfThatRatio() {
        String[] presets = {"crop_1to1", "crop_4to3", "crop_9to16", "crop_gold"};
        // Ratios pair with presets by index and are width over height, so "crop_9to16" expects
        // 0.5625.
        float[] ratios = {1f, 4f / 3f, 9f / 16f, 0.618f};
        for (int p = 0; p < presets.length; p++) {
            // The crop bar is reopened on each pass because confirming hides snap_full_bar, and
            // each crop works on the previous result.
            tapTool(BottomItemProvider.CROP);
            CropBarPlus bar = (CropBarPlus) fullBar();
            RecyclerView ratioList = bar.findViewById(R.id.recyclerview_ratio);
            List<ResourceItem2> items = new com.bramerel.grid.collagemaker.splash.sapp.colorpicker.RatioProvider(editor).getItems();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getName().equals(presets[p])) {
                    // The loop has no break and no failure when a preset is missing; a missing
                    // preset shows up only as a wrong ratio below.
                    ratioList.getChildAt(i).performClick();
                }
            }
            idle();
            bar.findViewById(R.id.ly_confirm).performClick();
            idle();
            Bitmap cropped = square.getPhoto();
            // A 0.03 margin allows for whole-pixel sizes, such as 0.618 becoming 62/100 = 0.62.
            assertEquals(presets[p], ratios[p], (float) cropped.getWidth() / cropped.getHeight(), 0.03f);
            assertEquals(View.GONE, editor.findViewById(R.id.snap_full_bar).getVisibility());
        }
    }

    @Test
    public void rotateRightThenMirrorMovesTheQuarters() {
        tapTool(BottomItemProvider.EDITOR);
        fullBar().findViewById(R.id.ly_right).performClick();
        fullBar().findViewById(R.id.ly_confirm).performClick();
        idle();
        Bitmap turned = square.getPhoto();
        assertEquals(100, turned.getWidth());
        // Width and height swap, so the 200x100 photo is now 100x200.
        assertEquals(200, turned.getHeight());
        // a quarter turn clockwise: the bottom-left quarter comes to the top left
        assertColor(Color.BLUE, turned.getPixel(25, 50));
        // The old top-left red quarter moves to the top right after the clockwise turn.
        assertColor(Color.RED, turned.getPixel(75, 50));
        assertColor(Color.YELLOW, turned.getPixel(25, 150));
        assertColor(Color.GREEN, turned.getPixel(75, 150));

        // This second edit works on the rotated photo, not on the original.
        tapTool(BottomItemProvider.EDITOR);
        fullBar().findViewById(R.id.ly_hflip).performClick();
        fullBar().findViewById(R.id.ly_confirm).performClick();
        idle();
        Bitmap mirrored = square.getPhoto();
        // The horizontal flip swaps the columns, so red moves from x=75 to x=25 and blue from x=25
        // to x=75.
        assertColor(Color.RED, mirrored.getPixel(25, 50));
        assertColor(Color.BLUE, mirrored.getPixel(75, 50));
    }

    @Test
    public void anImageFromTheBackgroundBarFillsTheSquareAroundThePhoto() {
        tapTool(BottomItemProvider.BACKGROUND);
        FrameLayout sub = editor.findViewById(R.id.snap_sub_bar);
        sub.findViewById(R.id.img_background_image1).performClick();
        idle();
        AdapterView<?> images = sub.findViewById(R.id.hrzBackgroundImage);
        // Clicks position 0 with a null view, as the adapter's first background image.
        images.performItemClick(null, 0, 0);
        // Loads the same first item from the provider so the expected pixel comes from the image
        // actually shown.
        ResourceItem chosen = (ResourceItem) Background1Provider
                .getInstance(editor, BackgroundAssets.imagePaths[0]).getItem(0);
        Bitmap image = chosen.getLocalImageBitmap();
        int w = square.getWidth();
        Bitmap shown = square.applyFrame(Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888));
        assertTrue(shown.getPixel(w / 2, 1) != Color.WHITE);
        // The top-centre pixel sits outside the photo band and must match the image's own
        // top-centre pixel.
        assertColor(image.getPixel(image.getWidth() / 2, 1), shown.getPixel(w / 2, 1));
        // The 2:1 photo fitted into w×w fills y from w/4 to 3w/4, so (w/4, 3w/8) lands in its red
        // top-left quarter.
        assertColor(Color.RED, shown.getPixel(w / 4, w / 2 - w / 8));
    }

    @Test
    public void blurBackgroundTintedWithAColourFillsTheSquareAroundThePhoto() {
        tapTool(BottomItemProvider.BLUR);
        FrameLayout sub = editor.findViewById(R.id.snap_sub_bar);
        // The blur tool puts exactly one panel into the sub bar.
        assertEquals(1, sub.getChildCount());
        int w = square.getWidth();
        Bitmap plain = square.applyFrame(Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888));
        int plainCorner = plain.getPixel(2, 2);
        // the blurred photo, not the white square, shows above the photo band
        assertTrue(Integer.toHexString(plainCorner), plainCorner != Color.WHITE);
        assertColor(plain.getPixel(w / 4, w / 2 - w / 8), Color.RED);

        RecyclerView colours = sub.findViewById(R.id.recyclerview);
        colours.getChildAt(2).performClick(); // "black"
        idle();
        Bitmap tinted = square.applyFrame(Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888));
        int corner = tinted.getPixel(2, 2);
        // The black tint must lower the corner's summed channels by more than 60 from the untinted
        // blur.
        assertTrue(Color.red(corner) + Color.green(corner) + Color.blue(corner)
                < Color.red(plainCorner) + Color.green(plainCorner) + Color.blue(plainCorner) - 60);
    }

    @Test
    public void splashConfirmKeepsTheSourceSizeAndGreysOutsideTheShape() {
        tapTool(BottomItemProvider.SPLASH);
        fullBar().findViewById(R.id.ly_confirm).performClick();
        idle();
        Bitmap splash = square.getPhoto();
        assertEquals(200, splash.getWidth());
        // Splash keeps the 200x100 source size.
        assertEquals(100, splash.getHeight());
        // the shape sits in the middle: colour kept there, grey at the far corner
        assertColor(Color.BLUE, splash.getPixel(95, 55));
        int corner = splash.getPixel(2, 2);
        // The corner counts as grey when red, green and blue lie within 3 of each other.
        assertEquals(Color.red(corner), Color.green(corner), 3);
        assertEquals(Color.green(corner), Color.blue(corner), 3);
    }

    @Test
    public void aTextTagTypedAndDoneLandsOnTheSquare() {
        tapTool(BottomItemProvider.TEXT);
        View panel = editor.findViewById(R.id.snap_text_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((EditText) editor.findViewById(R.id.snap_text_edit)).setText("Hi");
        editor.findViewById(R.id.snap_text_tools).findViewById(R.id.btn_done).performClick();
        idle();
        assertEquals(View.GONE, panel.getVisibility());
        ViewGroup tags = editor.findViewById(R.id.drag_snap_view);
        // One confirmed tag adds one child to drag_snap_view.
        assertEquals(1, tags.getChildCount());
        int w = square.getWidth();
        // the tag strip sits at the top of the square, over the white band
        int top = square.applyFrame(Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888)).getPixel(2, 2);
        // White has red 255, so red under 200 shows the tag covers the corner.
        assertTrue(Integer.toHexString(top), Color.red(top) < 200);
    }

    @Test
    public void saveWritesAJpegOfTheEditedSquare() throws Exception {
        tapTool(BottomItemProvider.BLUR);
        editor.findViewById(R.id.snap_save).performClick();
        // The expected file sits in a folder named after the app under the public Pictures
        // directory; exactly one file must be there.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                editor.getString(R.string.app_name));
        // The lambda treats a latest toast reading "Saved" as the sign that the write has
        // finished.
        waitFor(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, dir.listFiles().length);
        File saved = dir.listFiles()[0];
        assertTrue(saved.getName().endsWith(".jpg"));
        try (FileInputStream in = new FileInputStream(saved)) {
            // FF D8 is the JPEG start-of-image marker, so these first two bytes show the file is a
            // JPEG.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        // the share screen opens on the written JPEG
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivityPlus.class.getName(), share.getComponent().getClassName());
        // "share_uri" carries the absolute path as a String, not a Uri.
        assertEquals(saved.getAbsolutePath(), share.getStringExtra("share_uri"));
        Bitmap out = BitmapFactory.decodeFile(saved.getAbsolutePath());
        assertNotNull(out);
        assertEquals(out.getWidth(), out.getHeight());
        int s = out.getWidth();
        // photo band in the middle (top-left quarter red), blurred background above it
        assertColor(Color.RED, out.getPixel(s / 8, s / 2 - s / 8));
        assertColor(Color.YELLOW, out.getPixel(s - s / 8, s / 2 + s / 8));
        assertTrue(out.getPixel(2, 2) != Color.WHITE);
    }
}
