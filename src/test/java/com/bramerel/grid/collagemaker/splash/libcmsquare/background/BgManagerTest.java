/*
 * Tests how BgManager lists background groups from files on disk and from saved preferences.
 * downloadGroup writes a downloaded group into the manager's background directory. Each test then
 * reads the resulting group list through names(). Whenever the saved order changes, the test
 * builds a new BgManager to read the order back. The first test also drags a row in
 * PlusSettingActivity's background tab and checks the order a later manager reports. The second
 * test checks which downloaded groups are kept and how a saved position that is not a number
 * sorts.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.background;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.grid.collagemaker.splash.libcmsquare.res.GroupResource;
import com.bramerel.grid.collagemaker.splash.libcmsquare.setting.PlusSettingActivity;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BgManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A downloaded background group as the store unzips it: <bg dir>/<name>/<name>/... */
    private void downloadGroup(String name, int images, int icons, boolean withInfo) throws Exception {
        // A throwaway BgManager is built only to learn the background directory; the group folder
        // nests its own name once more inside it.
        File dir = new File(new BgManager(context).getBgDirectory(), name + "/" + name);
        new File(dir, "images").mkdirs();
        new File(dir, "icons").mkdirs();
        if (withInfo) {
            // info.json carries the name, showText and scaleType fields; the first test expects
            // scaleType 2 to come back as ScaleType.SCALE.
            write(new File(dir, "info.json"), ("{\"name\":\"" + name + "\",\"showText\":\"Dl\",\"scaleType\":2}").getBytes("UTF-8"));
        }
        // One opaque green 8x8 bitmap is encoded to PNG once, and the same bytes become the group
        // icon and every image and icon file, so each .data file decodes as an image.
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xFF00FF00);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, png);
        write(new File(dir, "icon.data"), png.toByteArray());
        // Images and icons are both numbered from 0, so image i pairs with icon i; the caller's
        // two counts decide whether every image has a matching icon.
        for (int i = 0; i < images; i++) write(new File(dir, "images/" + i + ".data"), png.toByteArray());
        for (int i = 0; i < icons; i++) write(new File(dir, "icons/" + i + ".data"), png.toByteArray());
    }

    /**
     * try-with-resources closes the stream even when write throws.
     */
    private static void write(File f, byte[] data) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(data);
        }
    }

    /**
     * Keeps the order of getResources, which is what the order assertions compare.
     */
    private List<String> names(BgManager manager) {
        List<String> names = new ArrayList<>();
        for (GroupResource g : manager.getResources()) names.add(g.getName());
        return names;
    }

    @Test
    public void groupsComeInTheSavedOrderAndADragInTheSettingsKeepsTheNewOrder() throws Exception {
        // With no order saved yet, the single downloaded group is expected ahead of the two
        // built-in groups.
        downloadGroup("dl1", 1, 1, true);
        BgManager manager = new BgManager(context);
        assertEquals(Arrays.asList("dl1", "color_group", "gradient_group"), names(manager));
        List<GroupResource> groups = manager.getResources();
        assertEquals(1, groups.get(0).getChildren().size());
        // Both sizes are pinned as the built-in color and gradient group sizes this test expects.
        assertEquals(60, groups.get(1).getChildren().size());
        assertEquals(22, groups.get(2).getChildren().size());
        // The downloaded item is a ResourceItem marked ONLINE, and its scale type comes from the
        // info.json written above.
        ResourceItem online = (ResourceItem) groups.get(0).getChildren().get(0);
        assertEquals(ResourceItem2.IconType.ONLINE, online.getImageType());
        assertEquals(ResourceItem.ScaleType.SCALE, online.getScaleType());

        // in the settings' background tab, drag the first row by its handle onto the third row
        PlusSettingActivity activity = Robolectric.setupActivity(PlusSettingActivity.class);
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.recyclerview_tab);
        // Child 1 of the tab strip opens the background tab; idling the main looper lets the pager
        // finish switching before any row is read.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        ViewGroup page = null;
        // The pager can hold neighbouring pages as children, so the page on screen is the one
        // whose left edge equals the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = (ViewGroup) pager.getChildAt(i);
        }
        ViewGroup first = (ViewGroup) page.getChildAt(0);
        View handle = first.findViewById(R.id.btn_drag);
        float x = handle.getLeft() + handle.getWidth() / 2f;
        // y is in the page's frame: row top plus handle top plus half the handle height, which is
        // the centre of the drag handle in row 0.
        float y = first.getTop() + handle.getTop() + handle.getHeight() / 2f;
        // The drop point is the vertical centre of row 2, the third row.
        float target = page.getChildAt(2).getTop() + page.getChildAt(2).getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Every event shares downTime t, and each later event is 10 ms after the last: DOWN on the
        // handle, a 5 px MOVE, a MOVE to the target, then UP there.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + 5, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, target, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, target, 0));

        // Dropping row 0 on row 2 moves dl1 to the end, and a fresh BgManager reads that order
        // back from what the drag saved.
        assertEquals(Arrays.asList("color_group", "gradient_group", "dl1"), names(new BgManager(context)));
    }

    @Test
    public void downloadedGroupsNeedInfoAndMatchingImagesAndIcons() throws Exception {
        // uneven has 2 images but only 1 icon; noinfo has matching counts but no info.json.
        downloadGroup("uneven", 2, 1, true);
        downloadGroup("noinfo", 1, 1, false);
        BgManager manager = new BgManager(context);
        // a group without info.json is dropped; images and icons are paired by index, so a count
        // mismatch keeps the group, empty
        assertEquals(Arrays.asList("uneven", "color_group", "gradient_group"), names(manager));
        assertEquals(0, manager.getResources().get(0).getChildren().size());
        // a saved position that is not a number counts as 0
        PreferenceUtils.putString(context, "BgManagerOrder", "uneven", "x");
        PreferenceUtils.putString(context, "BgManagerOrder", "color_group", "5");
        assertEquals(Arrays.asList("uneven", "gradient_group", "color_group"), names(new BgManager(context)));
    }
}
