/*
 * Drives the multi-photo picker for the collage and scrapbook tasks. chooseTwo installs the test
 * media store, adds a red and a blue photo, and opens the picker with the caller's extras. It
 * checks that the header shows the limit taken from those extras, then hands over to choose.
 * choose opens the only album, waits for the expected number of cells, taps each cell and then OK,
 * and returns the intent the picker started. The two tests show that the collage extras lead to
 * the grid editor and the scrapbook extras to the free-collage editor, each getting both URIs in
 * the same order.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.sysphotoselector.R;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.addPhoto;
import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPhotoSelectActivityPlusTest {

    /** Opens the picker with the caller's extras, picks both photos, taps OK; returns the editor intent. */
    private static Intent chooseTwo(Intent extras, String limit, Uri[] photos) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestMediaStore.install();
        photos[0] = addPhoto(context, "Camera", "red", Color.RED, 2000);
        photos[1] = addPhoto(context, "Camera", "blue", Color.BLUE, 1000);
        MyPhotoSelectActivityPlus picker = Robolectric.buildActivity(MyPhotoSelectActivityPlus.class, extras).setup().get();
        // Read before anything is tapped, hence the "0/" count; the limit comes from
        // "max_select_num" in the collage case and from "maxPhotoCount" in the scrapbook case.
        assertEquals(limit, ((TextView) picker.findViewById(R.id.tx_middle)).getText().toString());
        return choose(picker, 2);
    }

    /** Picks the first count photos of the only album and taps OK; returns the editor intent. */
    public static Intent choose(MyPhotoSelectActivityPlus picker, int count) throws Exception {
        ListView albums = picker.findViewById(R.id.listView1);
        // Albums load asynchronously; exactly one album is expected because both photos share the
        // "Camera" folder.
        waitFor(() -> albums.getChildCount() == 1);
        shadowOf(albums).performItemClick(0);
        GridView grid = picker.findViewById(R.id.gridView);
        // Waits for exactly count cells, so the album must hold that many photos; any other number
        // keeps the wait from succeeding.
        waitFor(() -> grid.getChildCount() == count);
        for (int i = 0; i < count; i++) {
            // Cells are tapped in grid order from 0, which sets the selection order seen in the
            // "uris" extra.
            shadowOf(grid).performItemClick(i);
        }
        picker.findViewById(R.id.btOK).performClick();
        // The intent started on OK carries the chosen URIs as strings, which the tests compare
        // with Uri.toString().
        return shadowOf(picker).getNextStartedActivity();
    }

    @Test
    public void collagePhotosGoToTheGridEditor() throws Exception {
        Uri[] photos = new Uri[2];
        Intent editor = chooseTwo(new Intent().putExtra("max_select_num", 15).putExtra("EXTRA_TASK", "collage"),
                "0/15 selected", photos);
        assertEquals("com.bramerel.grid.collagemaker.splash.photocollage.activity.CollageActivityPlus",
                editor.getComponent().getClassName());
        assertEquals(Arrays.asList(photos[0].toString(), photos[1].toString()), editor.getStringArrayListExtra("uris"));
    }

    @Test
    public void scrapbookPhotosGoToTheFreeCollageEditor() throws Exception {
        Uri[] photos = new Uri[2];
        // as the home screen's main area sends it: no max_select_num, a "Scrapbook" style
        Intent editor = chooseTwo(new Intent().putExtra("maxPhotoCount", 9).putExtra("collage_style", "Scrapbook"),
                "0/9 selected", photos);
        assertEquals("com.bramerel.grid.collagemaker.splash.photocollage.activity.ScrapbookActivityPlus",
                editor.getComponent().getClassName());
        assertEquals(Arrays.asList(photos[0].toString(), photos[1].toString()), editor.getStringArrayListExtra("uris"));
    }
}
