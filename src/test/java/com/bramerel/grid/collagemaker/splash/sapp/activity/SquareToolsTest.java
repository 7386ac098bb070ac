/*
 * Opens the square editor through the photo picker helper, then drives one tool per test with
 * clicks, seek bar moves and hand-built touch events. Each test checks the outcome in up to three
 * places: the tool's private filter fields read by reflection, the bitmap the square holds after
 * confirm or cancel, and the decoded JPEG that saving hands to the share screen. The editor,
 * square and photo fields are filled only by open, so every test calls open or openFromHome before
 * any other helper. The tool tests follow one order: open, tapTool, work in the bar, confirm,
 * cancelLeavesThePhoto, then saveAndShare. The effect test adds a category to the group manager's
 * shared list and takes it out again in a finally block.
 */
package com.bramerel.grid.collagemaker.splash.sapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.bramerel.grid.collagemaker.splash.instasticker.sticker.drawonview.MWStickerCanvasView;
import com.bramerel.grid.collagemaker.splash.libcmsquare.curve.CurvePreset;
import com.bramerel.grid.collagemaker.splash.libcmsquare.curve.ResourceLoader;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectCategory;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectItem;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.MaterialGroupManager;
import com.bramerel.grid.collagemaker.splash.libcmsquare.setting.PlusSettingActivity;
import com.bramerel.grid.collagemaker.splash.libcmsquare.slimbody.PlusSlimFaceView;
import com.bramerel.grid.collagemaker.splash.libcmsquare.xlbsticker.stickerbar.StickerBarView;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerCache2;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerItem;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.OLSEffectActivitySubPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.SinglePhotoSelectorActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.SinglePhotoSelectorActivityPlusTest;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.HomeActivityPlus;
import com.bramerel.grid.collagemaker.splash.sapp.colorpicker.BottomItemProvider;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.itcm.collageframe.stylesnappic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.bramerel.grid.collagemaker.splash.photocollage.activity.CollageActivityPlusTest.sharedJpeg;
import static com.bramerel.grid.collagemaker.splash.photocollage.hometask.HomeDataWiringTest.layout;
import static com.bramerel.grid.collagemaker.splash.sapp.activity.SnapPicMain2ActivityPlusTest.assertColor;
import static com.bramerel.grid.collagemaker.splash.sapp.activity.SnapPicMain2ActivityPlusTest.fullBar;
import static com.bramerel.grid.collagemaker.splash.sapp.activity.SnapPicMain2ActivityPlusTest.idle;
import static com.bramerel.grid.collagemaker.splash.sapp.activity.SnapPicMain2ActivityPlusTest.tapTool;
import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The square editor's libcmsquare tools, each opened from the bottom strip of the editor as the
 * home screen opens it (picker, red photo in the media store), and the home screen's sticker pack
 * and effect hand-offs. The GPU renderer stand-in hands filters back unchanged, so the curve and
 * body shaper checks read the values the tool sets on its filter, and the slim body check is that
 * the tool's result replaces the photo.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareToolsTest {

    /**
     * Null until open runs; JUnit builds a fresh test instance per test, so no editor carries over
     * from one test to the next.
     */
    private SnapPicMain2ActivityPlus editor;
    private SnapPicViewPlus square;
    /** The photo as the editor opened it. */
    private Bitmap photo;

    /**
     * The request is passed through the picker test helper with a one-slot Uri array, and the
     * intent it returns is what starts the editor. visible() attaches the window so views can be
     * measured and clicked. The photo is read only after idle(), and later checks compare against
     * this exact object with assertSame and assertNotSame.
     */
    private void open(Intent request) throws Exception {
        Intent started = SinglePhotoSelectorActivityPlusTest.pick(request, new Uri[1]);
        editor = Robolectric.buildActivity(SnapPicMain2ActivityPlus.class, started).setup().visible().get();
        square = editor.findViewById(R.id.snap_square_view);
        idle();
        photo = square.getPhoto();
    }

    /** The editor as the home screen opens it with this result of a store. */
    private void openFromHome(int resultCode, Intent data) throws Exception {
        // The store's result is replayed into the home screen under request code 1; the home
        // screen must react by starting the picker, whose intent then goes through open, so
        // whatever the store returned reaches the editor only by way of that picker intent.
        HomeActivityPlus home = Robolectric.buildActivity(HomeActivityPlus.class).setup().get();
        shadowOf(home).callOnActivityResult(1, resultCode, data);
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(SinglePhotoSelectorActivityPlus.class.getName(), picker.getComponent().getClassName());
        open(picker);
    }

    /** Saves; the share screen opens on the written JPEG, returned decoded. */
    private Bitmap saveAndShare() throws Exception {
        // The return value is decoded from the written file, so it is a new bitmap; compare it by
        // colour, never by identity with square.getPhoto().
        editor.findViewById(R.id.snap_save).performClick();
        return sharedJpeg(editor);
    }

    /**
     * With integer division an even side picks the pixel just right of and below the true centre,
     * e.g. (4, 4) on an 8 by 8 bitmap.
     */
    private static int middle(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Confirms the full-screen bar and waits for its result on the square. */
    private Bitmap confirm() throws Exception {
        // The tool's result reaches the square asynchronously, so the photo is read only after the
        // full-screen bar has gone; reading it straight after the click could return the old
        // bitmap.
        fullBar(editor).findViewById(R.id.ly_confirm).performClick();
        waitFor(() -> editor.findViewById(R.id.snap_full_bar).getVisibility() == View.GONE);
        return square.getPhoto();
    }

    /** Opens the tool and cancels it: the photo stays as it was. */
    private void cancelLeavesThePhoto(String tool) {
        // assertSame checks identity rather than pixels, so cancelling must not even swap in an
        // equal copy. Called after a confirm, before is the confirmed result, not the original
        // photo.
        Bitmap before = square.getPhoto();
        tapTool(editor, tool);
        fullBar(editor).findViewById(R.id.ly_cancel).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.snap_full_bar).getVisibility());
        assertSame(before, square.getPhoto());
    }

    /** A value the tool keeps in a private field, with no getter. */
    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself; a field declared in a
        // superclass throws NoSuchFieldException here, so renaming or moving the field in the tool
        // breaks these tests.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, with meta state 0; each call sends a
        // single-pointer event.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void curvePresetAfterAChannelIsConfirmedOntoTheSquare() throws Exception {
        open(new Intent());
        tapTool(editor, BottomItemProvider.CURVE);
        View bar = fullBar(editor);
        // Layout runs before any touch because the curve view's width is read as side; with a zero
        // width every touch would land at the origin.
        layout(editor);
        // The red channel is picked first so the drag edits redCurve; the other curves are checked
        // only once the preset is applied.
        bar.findViewById(R.id.ly_cRed).performClick();
        // a point in the middle of the red diagonal, dragged up to 0.75
        View curve = ((ViewGroup) bar.findViewById(R.id.ly_img_container)).getChildAt(1);
        // View y grows downward, so dragging from side/2 to side/4 moves the point from 0.5 to 1 -
        // 0.25 = 0.75 in curve terms while x stays at 0.5; the end points (0, 0) and (1, 1) must
        // stay where they are.
        float side = curve.getWidth();
        touch(curve, MotionEvent.ACTION_DOWN, side / 2, side / 2);
        touch(curve, MotionEvent.ACTION_MOVE, side / 2, side / 4);
        touch(curve, MotionEvent.ACTION_UP, side / 2, side / 4);
        Object filter = field(bar, "filter");
        assertArrayEquals(new PointF[]{new PointF(0, 0), new PointF(0.5f, 0.75f), new PointF(1, 1)},
                (PointF[]) field(filter, "redCurve"));
        // the Bright preset replaces every curve
        ((RecyclerView) bar.findViewById(R.id.recyclerview)).getChildAt(1).performClick();
        // Child 1 of the preset list is matched with item 1 of a fresh ResourceLoader, which holds
        // only while the list shows its first item at child 0.
        CurvePreset bright = (CurvePreset) new ResourceLoader(editor).getItems().get(1);
        assertArrayEquals(bright.getCurves().get(0).toPointArray(), (PointF[]) field(filter, "rgbCurve"));
        assertArrayEquals(bright.getCurves().get(1).toPointArray(), (PointF[]) field(filter, "redCurve"));
        Bitmap curved = confirm();
        // assertNotSame only proves a new bitmap was produced; the colour check on the saved file
        // is what pins the pixels.
        assertNotSame(photo, curved);
        cancelLeavesThePhoto(BottomItemProvider.CURVE);
        assertColor(Color.RED, middle(saveAndShare()));
    }

    @Test
    public void bodyShaperPinchAndStrengthAreConfirmedOntoTheSquare() throws Exception {
        open(new Intent());
        tapTool(editor, BottomItemProvider.BODY);
        View bar = fullBar(editor);
        layout(editor);
        // Layout gives the canvas its size before the touch; child 2 of the image container is the
        // view that takes it.
        View canvas = ((ViewGroup) bar.findViewById(R.id.ly_img_container)).getChildAt(2);
        // The touch lands a quarter of the way across and down, which the tool must store as the
        // normalised centre (0.25, 0.25).
        touch(canvas, MotionEvent.ACTION_DOWN, canvas.getWidth() / 4f, canvas.getHeight() / 4f);
        ((SeekBar) bar.findViewById(R.id.seekbar_strength)).setProgress(90);
        Object pinch = field(bar, "pinchFilter");
        assertEquals(new PointF(0.25f, 0.25f), field(pinch, "center"));
        // The strength is a float the tool derives from progress 90, so it is compared with a 1e-6
        // tolerance.
        assertEquals(0.32f, (float) field(pinch, "strength"), 1e-6f);
        Bitmap shaped = confirm();
        assertNotSame(photo, shaped);
        // Only the width is compared: the shaped bitmap must be a new object of the photo's width.
        assertEquals(photo.getWidth(), shaped.getWidth());
        cancelLeavesThePhoto(BottomItemProvider.BODY);
        assertColor(Color.RED, middle(saveAndShare()));
    }

    @Test
    public void slimBodyKeepsTheFirstWarpWhenTheSecondIsUndone() throws Exception {
        open(new Intent());
        tapTool(editor, BottomItemProvider.SLIM);
        View bar = fullBar(editor);
        PlusSlimFaceView face = bar.findViewById(R.id.ivt_main);
        Bitmap[] warps = new Bitmap[2];
        // Each pass drags 30 px to the right from (100, 100) and waits until the view swaps its
        // bitmap, since the warp is applied asynchronously; identity works because each warp
        // yields a new bitmap object.
        for (int i = 0; i < 2; i++) {
            Bitmap before = face.getBitmap();
            touch(face, MotionEvent.ACTION_DOWN, 100, 100);
            touch(face, MotionEvent.ACTION_MOVE, 120, 100);
            touch(face, MotionEvent.ACTION_UP, 130, 100);
            waitFor(() -> face.getBitmap() != before);
            warps[i] = face.getBitmap();
        }
        // The left button undoes the second warp, and confirm must then hand the first warp's own
        // bitmap object to the square.
        bar.findViewById(R.id.iv_left).performClick();
        assertSame(warps[0], confirm());
        cancelLeavesThePhoto(BottomItemProvider.SLIM);
        assertColor(Color.RED, middle(saveAndShare()));
    }

    @Test
    public void mosaicBrushPaintsTheStrokeWithTheBrushPickedLast() throws Exception {
        open(new Intent());
        tapTool(editor, BottomItemProvider.BRUSH);
        View bar = fullBar(editor);
        RecyclerView brushes = bar.findViewById(R.id.recyclerview);
        brushes.getChildAt(1).performClick();   // square blocks: red on the red photo
        brushes.getChildAt(5).performClick();   // the first picture brush
        // The stroke runs 40 px through the centre of the mosaic image, so only pixels near the
        // centre change and the corners keep the photo.
        View image = bar.findViewById(R.id.img_mosaic);
        float cx = image.getWidth() / 2f;
        float cy = image.getHeight() / 2f;
        touch(image, MotionEvent.ACTION_DOWN, cx - 20, cy);
        touch(image, MotionEvent.ACTION_MOVE, cx, cy);
        touch(image, MotionEvent.ACTION_UP, cx + 20, cy);
        Bitmap brushed = confirm();
        // The brush picture is scaled to the photo's size so that its centre pixel lines up with
        // the photo's centre pixel.
        Bitmap picture = Bitmap.createScaledBitmap(BitmapLoader.loadBitmap(editor, "sl_mosaic/sl_mosaic_img1.jpg"),
                photo.getWidth(), photo.getHeight(), true);
        assertColor(middle(picture), middle(brushed));
        // (2, 2) lies far from the stroke, so it must still show the red photo.
        assertColor(Color.RED, brushed.getPixel(2, 2));

        cancelLeavesThePhoto(BottomItemProvider.BRUSH);
        Bitmap saved = saveAndShare();
        assertColor(middle(picture), middle(saved));
        // width/8 is well left of the stroke in the saved file too, so that pixel stays red.
        assertColor(Color.RED, saved.getPixel(saved.getWidth() / 8, saved.getHeight() / 2));
    }

    /** A downloaded effect: its folder holds one blue picture, as the store unzips it. */
    private static EffectItem blueEffect() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The folder sits under the app's files directory; the result of mkdirs is ignored, and a
        // second call simply rewrites the same file.
        File folder = new File(context.getFilesDir(), "effects/blue/desicons");
        folder.mkdirs();
        Bitmap blue = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        // The picture is written as PNG although the file is named 1.jdata; PNG is lossless, so
        // pure blue is read back, and the quality argument has no effect for PNG.
        try (FileOutputStream out = new FileOutputStream(new File(folder, "1.jdata"))) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EffectItem effect = new EffectItem();
        effect.setUniqid("blue");
        effect.setName("Blue");
        // Only id, name and icon folder are set; every other property of the item keeps its
        // default.
        effect.setDescIconDir(folder.getPath());
        return effect;
    }

    @Test
    public void effectStrengthPickedLastIsKeptAndBackDropsAnEffect() throws Exception {
        EffectCategory category = new EffectCategory();
        category.setName("Film");
        category.addItem(blueEffect());
        // The list belongs to the manager's single instance and is shared with the editor, so the
        // added category would stay visible to later tests unless the finally block removes it.
        List<EffectCategory> groups = MaterialGroupManager.getInstance().getGroups();
        groups.add(category);
        try {
            open(new Intent());
            tapTool(editor, BottomItemProvider.EFFECT);
            // The effect tool opens in the sub bar rather than the full-screen bar, so its bar is
            // that container's first child.
            View bar = ((ViewGroup) editor.findViewById(R.id.snap_sub_bar)).getChildAt(0);
            RecyclerView list = bar.findViewById(R.id.recyclerview);
            list.getChildAt(1).performClick();   // the group opens
            list.getChildAt(2).performClick();   // its effect, screened over the photo at full strength
            // Screen blending red (1, 0, 0) with blue (0, 0, 1) gives 1 - (1 - a)(1 - b) per
            // channel, that is (1, 0, 1), magenta.
            assertColor(Color.MAGENTA, middle(square.getPhoto()));
            ((SeekBar) bar.findViewById(R.id.seekbar_strength)).setProgress(50);
            // At progress 50 the red channel stays full while blue drops to about half, 0x80.
            assertColor(0xFFFF0080, middle(square.getPhoto()));
            bar.findViewById(R.id.ly_cancel).performClick();   // closing keeps it
            // Closing completes on the main looper over time, so the looper is advanced 500 ms
            // before the photo is read.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            Bitmap kept = square.getPhoto();
            assertNotSame(photo, kept);

            // The second round picks the same effect again and leaves with back; back must drop
            // that pick, so the square still holds the kept object and the saved file shows the
            // half-strength colour.
            tapTool(editor, BottomItemProvider.EFFECT);
            bar = ((ViewGroup) editor.findViewById(R.id.snap_sub_bar)).getChildAt(0);
            list = bar.findViewById(R.id.recyclerview);
            list.getChildAt(1).performClick();
            list.getChildAt(2).performClick();
            editor.onBackPressed();
            assertSame(kept, square.getPhoto());
            assertColor(0xFFFF0080, middle(saveAndShare()));

            // the last entry opens the effect store
            tapTool(editor, BottomItemProvider.EFFECT);
            list = ((ViewGroup) editor.findViewById(R.id.snap_sub_bar)).getChildAt(0).findViewById(R.id.recyclerview);
            // The last entry is found by child count, so it must be laid out on screen; it must
            // start the store for a result, not as a plain start.
            list.getChildAt(list.getChildCount() - 1).performClick();
            assertEquals(OLSEffectActivitySubPlus.class.getName(),
                    shadowOf(editor).getNextStartedActivityForResult().intent.getComponent().getClassName());
        } finally {
            groups.remove(category);
        }
    }

    /** The page of the sticker bar that shows. */
    private static RecyclerView stickerPage(StickerBarView bar) {
        // The pager is the first child of the bar's first child.
        ViewPager pager = (ViewPager) ((ViewGroup) bar.getChildAt(0)).getChildAt(0);
        // A ViewPager keeps neighbouring pages as children too, so the shown page is the one whose
        // left edge equals the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView page = (RecyclerView) pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        throw new AssertionError("no page shows");
    }

    @Test
    public void stickersGoOntoTheSquareTheLastOnTop() throws Exception {
        open(new Intent());
        tapTool(editor, BottomItemProvider.STICKER);
        StickerBarView bar = (StickerBarView) ((ViewGroup) editor.findViewById(R.id.snap_sub_bar)).getChildAt(0);
        idle();
        layout(editor);
        MWStickerCanvasView layer = editor.findViewById(R.id.snap_sticker_view);
        // open holds the layer width while the bar is open; the closing check expects the layer to
        // be wider once the bar is gone.
        int open = layer.getWidth();
        stickerPage(bar).getChildAt(0).performClick();
        // the first is dragged up a third of its size: the second, in the middle, covers its lower part
        touch(layer, MotionEvent.ACTION_DOWN, open / 2f, open / 2f);
        touch(layer, MotionEvent.ACTION_MOVE, open / 2f, open * 5 / 12f);
        touch(layer, MotionEvent.ACTION_UP, open / 2f, open * 5 / 12f);
        layout(editor);
        // Layout runs before each page lookup, since stickerPage compares laid-out positions.
        stickerPage(bar).getChildAt(3).performClick();
        layout(editor);
        // Adding the second sticker keeps the first, so two are on the layer.
        assertEquals(2, layer.getStickersCount());
        // the entry after the groups opens the sticker settings
        ViewGroup groups = (ViewGroup) ((ViewGroup) bar.getChildAt(0)).getChildAt(2);
        groups.getChildAt(groups.getChildCount() - 1).performClick();
        assertEquals(PlusSettingActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        // closing the bar with back adds nothing and leaves the photo; the square grows back
        editor.onBackPressed();
        layout(editor);
        assertEquals(0, ((ViewGroup) editor.findViewById(R.id.snap_sub_bar)).getChildCount());
        assertEquals(2, layer.getStickersCount());
        assertSame(photo, square.getPhoto());
        assertTrue(layer.getWidth() > open);

        Bitmap saved = saveAndShare();
        // The saved file is taken as square, since w is used for y as well: at (w/2, w/3) the
        // first sticker, moved up, shows above the second; the centre shows the second, drawn on
        // top; (w/8, w/2) lies outside both and stays red.
        int w = saved.getWidth();
        assertColor(middle(BitmapLoader.loadBitmap(editor, "sl_sticker/sticker1/1.png")), saved.getPixel(w / 2, w / 3));
        assertColor(middle(BitmapLoader.loadBitmap(editor, "sl_sticker/sticker1/4.png")), middle(saved));
        assertColor(Color.RED, saved.getPixel(w / 8, w / 2));
    }

    @Test
    public void aStickerPackAppliedInTheStoreOpensTheStickerBarOnThatPack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The folder is named Dots_material while the item is named Dots; the bar must find the
        // pack's single green picture in this folder under the sticker cache directory.
        File pack = new File(StickerCache2.getStickerDir(context), "Dots_material");
        pack.mkdirs();
        Bitmap green = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(new File(pack, "1.png"))) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StickerItem dots = new StickerItem();
        dots.setName("Dots");
        // The store result carries the item under for_result and passes through the home screen,
        // the picker and the editor in turn.
        openFromHome(1638, new Intent().putExtra("for_result", dots));

        StickerBarView bar = (StickerBarView) ((ViewGroup) editor.findViewById(R.id.snap_sub_bar)).getChildAt(0);
        idle();
        // The first cell of the shown page is the pack's only picture; placed in the middle, it
        // makes the saved centre green.
        stickerPage(bar).getChildAt(0).performClick();
        assertColor(Color.GREEN, middle(saveAndShare()));
    }

    @Test
    public void anEffectAppliedInTheStoreArrivesAppliedInTheEffectBar() throws Exception {
        // The effect is handed over through the home screen under effect_home_select and no tap is
        // made in the bar, so a magenta centre shows it was applied on arrival.
        openFromHome(113, new Intent().putExtra("effect_home_select", blueEffect()));
        assertTrue(((ViewGroup) editor.findViewById(R.id.snap_sub_bar)).getChildAt(0)
                .findViewById(R.id.seekbar_rotation) != null);
        assertColor(Color.MAGENTA, middle(square.getPhoto()));
    }
}
