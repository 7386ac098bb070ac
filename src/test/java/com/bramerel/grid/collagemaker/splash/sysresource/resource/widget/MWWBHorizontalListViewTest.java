/*
 * Fills the horizontal list with a ResourceSelectAdapter over three items: a red colour resource,
 * an online image whose file does not exist, and an online image whose file does. The test lays
 * the list out inside a real activity and checks the colour and download mark each row draws. It
 * then sends a touch down and up at the middle row and expects the click listener to report
 * position 1 exactly once.
 */
package com.bramerel.grid.collagemaker.splash.sysresource.resource.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.sysresource.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ColorResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** A picker bar: ResourceSelectAdapter items in the horizontal list, tapped like a person would. */
@RunWith(RobolectricTestRunner.class)
public class MWWBHorizontalListViewTest {

    /**
     * The item's name and image file name are both set to the path, so the two online items differ
     * only in whether that file exists.
     */
    private static ResourceItem online(String path) {
        ResourceItem item = new ResourceItem();
        item.setName(path);
        item.setImageType(ResourceItem2.IconType.ONLINE);
        item.setImageFileName(path);
        return item;
    }

    @Test
    public void pickerShowsColourAndDownloadStateAndReportsTappedItem() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File downloaded = new File(activity.getCacheDir(), "bg.png");
        // A real 4x4 PNG is written here, which makes the third item count as downloaded.
        FileOutputStream out = new FileOutputStream(downloaded);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        ColorResource red = new ColorResource();
        red.setColor(Color.RED);
        // missing.png is never created, so the second item stays not downloaded.
        ResourceItem2[] items = {red, online(new File(activity.getCacheDir(), "missing.png").getPath()),
                online(downloaded.getPath())};

        MWWBHorizontalListView list = new MWWBHorizontalListView(activity, null);
        // A fixed height of 200 px with full width gives the list a real size to lay out its
        // children in.
        activity.setContentView(list, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 200));
        list.setAdapter(new ResourceSelectAdapter(activity, items));
        final List<Integer> clicked = new ArrayList<>();
        list.setOnItemClickListener((parent, view, position, id) -> clicked.add(position));
        // Idling the main looper runs the pending layout, so the children exist before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();

        // All three items fit across the screen, so every one of them has a child view.
        assertEquals(3, list.getChildCount());
        View first = list.getChildAt(0);
        // The colour item shows its colour as a ColorDrawable background on its icon view.
        assertEquals(Color.RED, ((ColorDrawable) first.findViewById(R.id.item_icon).getBackground()).getColor());
        // an online image not downloaded yet shows the download mark, a downloaded one does not
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.imageDownload).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(2).findViewById(R.id.imageDownload).getVisibility());

        View second = list.getChildAt(1);
        // The tap lands at the horizontal centre of the second child; y = 20 lies well inside the
        // 200 px row.
        float x = (second.getLeft() + second.getRight()) / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart form a tap rather than a scroll, so exactly
        // one click is reported.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 20, 0));
        assertEquals(1, clicked.size());
        assertEquals(1, (int) clicked.get(0));
    }
}
