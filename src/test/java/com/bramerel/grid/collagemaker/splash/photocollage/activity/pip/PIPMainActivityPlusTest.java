/*
 * Tests the picture-in-picture editor, with a local material server running for the whole class to
 * supply the server's frame list. photo() writes a green image with a red centre, save taps share
 * and decodes the JPEG handed to the share screen, and near compares colours with a per-channel
 * tolerance. The tests cover framing with an asset frame and a server frame, dropping a broken
 * cached template list and fetching it again, opening each filter group's list, and saving after a
 * background filter while a frame is drawn mid-render. Each test destroys its activity controller
 * when it ends.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity.pip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bramerel.grid.collagemaker.splash.libfilter.filterbar.PlusExpandableLayout;
import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.ShareActivityPlus;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import materialserver.MaterialServer;

import static android.os.Looper.getMainLooper;
import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PIPMainActivityPlusTest {

    /**
     * Green and red differ by 224 in the red channel and 192 in the green channel, so near can
     * never confuse them.
     */
    private static final int GREEN = Color.rgb(0x00, 0xC0, 0x00);
    private static final int RED = Color.rgb(0xE0, 0x00, 0x00);

    @BeforeClass
    public static void serve() {
        MaterialServer.start();
    }

    /** Later test classes find no server unless they start it. */
    @AfterClass
    public static void stopServing() {
        MaterialServer.stop();
    }

    /** A 200x200 green photo with a red square in its middle half. */
    private static Uri photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(GREEN);
        // The square spans 50 to 149 on both axes, that is 100 of 200 pixels, the middle half of
        // each side.
        for (int x = 50; x < 150; x++) {
            for (int y = 50; y < 150; y++) {
                bitmap.setPixel(x, y, RED);
            }
        }
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "pip_photo.png");
        // PNG is lossless, so the editor reads exactly these colours.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    public static void near(int expected, int actual) {
        // The alpha byte is masked off for the message only. The check passes when every channel
        // differs by less than 40: expected E00000 against C81010 differs by 24, 16 and 16, so it
        // passes.
        assertTrue(String.format("expected #%06X, got #%06X", expected & 0xFFFFFF, actual & 0xFFFFFF),
                Math.abs(Color.red(expected) - Color.red(actual)) < 40
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }

    /** Taps Save and reads the JPEG handed to the share screen. */
    private static Bitmap save(PIPMainActivityPlus activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.square_share).performClick();
        final Intent[] share = new Intent[1];
        // An array is used because the lambda may only capture effectively final variables; each
        // poll consumes the next started activity, so the first one started after the tap is kept.
        waitFor(() -> (share[0] = shadow.getNextStartedActivity()) != null);
        assertEquals(ShareActivityPlus.class.getName(), share[0].getComponent().getClassName());
        String path = share[0].getStringExtra("share_uri");
        assertTrue(path, path.endsWith(".jpg"));
        // The file is decoded from the path in "share_uri", so the test reads the saved picture
        // itself, not a preview.
        return BitmapFactory.decodeFile(path);
    }

    @Test
    public void framesFromAssetsAndFromTheServerFramePhotoInTheSavedPicture() throws Exception {
        // as the single-photo picker starts it for the "pip" task
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PIPMainActivityPlus.class);
        intent.putExtra("uri", photo());
        intent.putExtra("select_index", 1);
        ActivityController<PIPMainActivityPlus> controller =
                Robolectric.buildActivity(PIPMainActivityPlus.class, intent).setup();
        PIPMainActivityPlus activity = controller.get();
        EffectPIPViewPlus effect = activity.findViewById(R.id.effect_pip);
        waitFor(() -> effect.getFrontOri_bitmap() != null);
        int size = effect.getWidth();
        // The view is as wide as the display, and points are placed as fractions of it, written
        // over 320.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, size);

        // asset frame 1 ("On the road"): photo window 77..535 of 612, a blue ring around it
        Bitmap saved = save(activity);
        assertEquals(size, saved.getWidth());
        int mid = size / 2;
        near(RED, saved.getPixel(mid, mid));
        // the sharp photo is fitted into the window: its green edge shows inside the ring,
        // where the blurred full-size copy behind it is still red
        near(GREEN, saved.getPixel(size * 90 / 320, mid));
        // 40/320 maps to about 76.5 of 612, just outside the window's left edge at 77, so the
        // point falls on the ring.
        near(Color.rgb(0x33, 0x66, 0xFF), saved.getPixel(size * 40 / 320, mid));
        // 8/320 is outside the window entirely, where only the blurred full-size photo shows its
        // green border.
        near(GREEN, saved.getPixel(size * 8 / 320, mid));

        // the list holds the four asset frames and then the one the server lists
        AdapterView<?> list = activity.findViewById(R.id.pip_list);
        // The count of 5 is the four asset frames plus one frame listed by the server; position 4
        // is the server's.
        waitFor(() -> list.getAdapter().getCount() == 5);
        list.performItemClick(null, 4, 0);
        View hint = activity.findViewById(R.id.splash_hint);
        // The hint turning GONE is the sign the test relies on that the server frame is in place
        // before saving.
        waitFor(() -> hint.getVisibility() == View.GONE);

        // server frame 4: window 156..456 of 612 with a magenta ring
        saved = save(activity);
        near(RED, saved.getPixel(mid, mid));
        // In the window 156..456 (300 wide), the red half spans about 231 to 381; 100/320 maps to
        // about 191, inside the window and still green. 81/320 maps to about 155, just outside, on
        // the magenta ring.
        near(GREEN, saved.getPixel(size * 100 / 320, mid));
        near(Color.rgb(0xCC, 0x33, 0xCC), saved.getPixel(size * 81 / 320, mid));
        controller.pause().stop().destroy();
    }

    @Test
    public void aBrokenStoredTemplateListIsDroppedAndFetchedAgainNextTime() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String key = "http://s1.collage.example/api/public/PhotoCollageFrame/getPip";
        // a stored answer naming more templates than it gives rectangles for
        PreferenceUtils.putString(context, "AsyncImageLoader", key, "{\"status\":1,\"pip\":[{\"icon\":\"a\","
                + "\"frame\":\"b\",\"mask\":\"c\",\"total\":6,\"ext\":\"png\"}],\"coordinate\":[]}");
        Intent intent = new Intent(context, PIPMainActivityPlus.class).putExtra("uri", photo());
        ActivityController<PIPMainActivityPlus> first = Robolectric.buildActivity(PIPMainActivityPlus.class, intent).setup();
        AdapterView<?> list = first.get().findViewById(R.id.pip_list);
        // Running the posted main-looper tasks lets the stored answer be parsed and rejected; only
        // the four asset frames remain.
        shadowOf(getMainLooper()).idle();
        assertEquals(4, list.getAdapter().getCount());
        // The stored value is expected to read back as an empty string, not just as some other
        // text, so the broken answer must be gone.
        assertEquals("", PreferenceUtils.getString(context, "AsyncImageLoader", key));
        first.pause().stop().destroy();

        // the next visit asks the server again and keeps its answer
        ActivityController<PIPMainActivityPlus> second = Robolectric.buildActivity(PIPMainActivityPlus.class, intent).setup();
        AdapterView<?> list2 = second.get().findViewById(R.id.pip_list);
        waitFor(() -> list2.getAdapter().getCount() == 5);
        assertTrue(PreferenceUtils.getString(context, "AsyncImageLoader", key).contains("\"total\":4"));
        second.pause().stop().destroy();
    }

    /** Opens the filter tab, then the foreground or background filter bar. */
    private static PIPFilterViewPlus openFilterBar(PIPMainActivityPlus activity, int side) {
        // The filter tab must be open before the fore or back button has a bar to show; idling the
        // looper lets the bar be added as child 0 of the container.
        activity.findViewById(R.id.pip_filter_tab_container).performClick();
        activity.findViewById(side).performClick();
        shadowOf(getMainLooper()).idle();
        return (PIPFilterViewPlus) ((ViewGroup) activity.findViewById(R.id.filter_container)).getChildAt(0);
    }

    /** Taps a group header, lets its opening run out and gives the filter list inside the group. */
    private static AdapterView<?> openGroup(PIPFilterViewPlus bar, int group) {
        PlusExpandableLayout layout = bar.findViewById(group);
        layout.getHeaderLayout().performClick();
        // One second of looper time lets the expand animation finish before the content's
        // visibility is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, layout.getContentLayout().getVisibility());
        View v = layout.getContentLayout();
        // Walks down the first child at each level until an AdapterView is reached; a
        // non-ViewGroup on that path throws ClassCastException.
        while (!(v instanceof AdapterView)) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        return (AdapterView<?>) v;
    }

    /** Starts the screen as the single-photo picker does for the "pip" task and waits for the photo. */
    private static ActivityController<PIPMainActivityPlus> openWithPhoto() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PIPMainActivityPlus.class);
        intent.putExtra("uri", photo());
        intent.putExtra("select_index", 1);
        ActivityController<PIPMainActivityPlus> controller =
                Robolectric.buildActivity(PIPMainActivityPlus.class, intent).setup();
        EffectPIPViewPlus effect = controller.get().findViewById(R.id.effect_pip);
        // The front photo bitmap must be decoded before any filter or save step can act on it.
        waitFor(() -> effect.getFrontOri_bitmap() != null);
        return controller;
    }

    @Test
    public void eachFilterGroupOpenedListsItsFiltersInItsOwnList() throws Exception {
        ActivityController<PIPMainActivityPlus> controller = openWithPhoto();
        PIPFilterViewPlus bar = openFilterBar(controller.get(), R.id.pip_fore_g_iv);
        for (int group : new int[]{R.id.filter_group_classic, R.id.filter_group_vintage,
                R.id.filter_group_movie, R.id.filter_group_winter}) {
            AdapterView<?> list = openGroup(bar, group);
            // The resource entry name is used as the failure message, so a failure names the group
            // whose list has no adapter.
            assertNotNull(bar.getResources().getResourceEntryName(group), list.getAdapter());
            assertTrue(list.getAdapter().getCount() > 0);
        }
        controller.pause().stop().destroy();
    }

    @Test
    public void aFrameDrawnWhileANewBackgroundFilterRendersIsSkippedAndTheFilteredBlurIsSaved() throws Exception {
        ActivityController<PIPMainActivityPlus> controller = openWithPhoto();
        PIPMainActivityPlus activity = controller.get();
        EffectPIPViewPlus effect = activity.findViewById(R.id.effect_pip);
        int size = effect.getWidth();
        AdapterView<?> list = openGroup(openFilterBar(activity, R.id.pip_back_g_iv), R.id.filter_group_vintage);
        // Position 1 of the vintage group on the background bar starts a filter render that
        // finishes asynchronously.
        list.performItemClick(null, 1, 0);
        // the next frame comes before the filtered blur is back
        effect.draw(new Canvas(Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)));

        int mid = size / 2;
        // A centre pixel of 0 is fully transparent, meaning the composite is not ready; polling
        // stops once it holds a colour.
        waitFor(() -> effect.createCompositeBitmap().getPixel(mid, mid) != 0);
        Bitmap saved = save(activity);
        near(RED, saved.getPixel(mid, mid));
        // Same start as the first test, so the same window layout applies and the fitted photo's
        // green edge is expected at 90/320.
        near(GREEN, saved.getPixel(size * 90 / 320, mid));
        controller.pause().stop().destroy();
    }
}
