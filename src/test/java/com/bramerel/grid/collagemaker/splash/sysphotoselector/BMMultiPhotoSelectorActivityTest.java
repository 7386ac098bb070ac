/*
 * Runs the multi-photo picker against the test media store: the album list opens an album's grid,
 * where taps add photos up to the maximum; a bar shows the chosen thumbnails, a tap on one removes
 * it, and OK hands the chosen Uris, in the order they were chosen, to onPhotosChosen. Back first
 * closes an open album and shows the list again, and a further back finishes the picker. Loading
 * is asynchronous, so views are awaited before they are used.
 */
package com.bramerel.grid.collagemaker.splash.sysphotoselector;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.sysphotoselector.view.BMPhotoChooseBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.addPhoto;
import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.waitFor;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BMMultiPhotoSelectorActivityTest {

    /** Takes its maximum from the intent, as the app's pickers do, and keeps what OK hands over. */
    public static class RecordingPicker extends BMMultiPhotoSelectorActivity {
        List<Uri> chosen;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The maximum comes from the intent after super.onCreate, defaulting to 9, which the
            // second test relies on since it sends none.
            setMaxCount(getIntent().getIntExtra("max_select_num", 9));
        }

        @Override
        public void onPhotosChosen(List<Uri> imgUris) {
            chosen = imgUris;
        }
    }

    private static ViewGroup thumbs(BMPhotoChooseBarView bar) {
        // Thumbnails sit under the bar's first child's first child, in the order chosen.
        return (ViewGroup) ((ViewGroup) bar.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void choosesPhotosOfAnAlbumUpToTheMaximum() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestMediaStore.install();
        addPhoto(context, "Camera", "red", Color.RED, 3000);
        Uri green = addPhoto(context, "Camera", "green", Color.GREEN, 2000);
        Uri blue = addPhoto(context, "Camera", "blue", Color.BLUE, 1000);
        addPhoto(context, "Trips", "sea", Color.CYAN, 500);

        RecordingPicker picker = Robolectric.buildActivity(RecordingPicker.class,
                new Intent().putExtra("max_select_num", 2)).setup().get();
        TextView count = picker.findViewById(R.id.tx_middle);
        // The counter starts at 0 out of the maximum taken from the intent.
        assertEquals("0/2 selected", count.getText().toString());

        // one row per album, newest album first
        ListView albums = picker.findViewById(R.id.listView1);
        waitFor(() -> albums.getAdapter() != null && albums.getChildCount() == 2);
        assertEquals("Camera", ((TextView) ((ViewGroup) albums.getChildAt(0)).getChildAt(1)).getText().toString());
        assertEquals("Trips", ((TextView) ((ViewGroup) albums.getChildAt(1)).getChildAt(1)).getText().toString());

        shadowOf(albums).performItemClick(0);
        GridView grid = picker.findViewById(R.id.gridView);
        // Camera holds three photos, so the grid lays out three cells.
        waitFor(() -> grid != null && grid.getChildCount() == 3);
        assertEquals("Camera", ((TextView) picker.findViewById(R.id.tx_title)).getText().toString());

        shadowOf(grid).performItemClick(0);   // red
        shadowOf(grid).performItemClick(2);   // blue
        shadowOf(grid).performItemClick(1);   // green: one past the maximum, refused
        assertEquals("2/2 selected", count.getText().toString());
        BMPhotoChooseBarView bar = picker.findViewById(R.id.photoChooseBarView1);
        // The bar holds the same two photos the counter reports.
        assertEquals(2, bar.getItemCount());

        // the chosen thumbnails show the photos
        ImageView blueThumb = (ImageView) thumbs(bar).getChildAt(1);
        waitFor(() -> blueThumb.getDrawable() != null);
        // Any pixel of a single-colour photo would do; (5, 5) is read from the thumbnail's bitmap.
        assertEquals(Color.BLUE, ((BitmapDrawable) blueThumb.getDrawable()).getBitmap().getPixel(5, 5));

        // a tap on a chosen thumbnail removes it, which makes room again
        thumbs(bar).getChildAt(0).performClick();
        assertEquals("1/2 selected", count.getText().toString());
        shadowOf(grid).performItemClick(1);   // green
        assertEquals("2/2 selected", count.getText().toString());

        picker.findViewById(R.id.btOK).performClick();
        // Red was removed, so the list is blue then green, in the order they were chosen rather
        // than their grid order.
        assertEquals(Arrays.asList(blue, green), picker.chosen);
    }

    @Test
    public void backClosesTheAlbumFirstAndAnotherAlbumReusesTheGrid() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestMediaStore.install();
        addPhoto(context, "Camera", "red", Color.RED, 3000);
        addPhoto(context, "Camera", "green", Color.GREEN, 2000);
        Uri sea = addPhoto(context, "Trips", "sea", Color.CYAN, 1000);
        // No maximum is sent here, so it is 9.
        RecordingPicker picker = Robolectric.buildActivity(RecordingPicker.class).setup().get();
        ListView albums = picker.findViewById(R.id.listView1);
        TextView title = picker.findViewById(R.id.tx_title);
        waitFor(() -> albums.getChildCount() == 2);
        shadowOf(albums).performItemClick(0);
        shadowOf(getMainLooper()).idle();
        // Opening an album hides the list as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, albums.getVisibility());

        picker.findViewById(R.id.btBack).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, albums.getVisibility());
        // Back restores the generic album title.
        assertEquals(picker.getString(R.string.lib_album), title.getText().toString());

        shadowOf(albums).performItemClick(1);
        GridView grid = picker.findViewById(R.id.gridView);
        // The grid is looked up again after the second album opens; it must be shown and hold
        // Trips' single photo.
        waitFor(() -> grid.isShown() && grid.getChildCount() == 1);
        assertEquals("Trips", title.getText().toString());
        shadowOf(grid).performItemClick(0);
        picker.findViewById(R.id.btOK).performClick();
        assertEquals(Arrays.asList(sea), picker.chosen);

        // The first back closes the album; with the list showing again, the second finishes the
        // picker.
        picker.findViewById(R.id.btBack).performClick();
        picker.findViewById(R.id.btBack).performClick();
        assertTrue(picker.isFinishing());
    }
}
