/*
 * Robolectric tests of the photo picker's two modes. pickWith installs TestMediaStore, adds one
 * red photo, starts the picker with the mode in "function", waits for a pager grid holding just
 * that photo, and clicks it. Function 1 must start the square editor with the photo's Uri, and
 * function 2 must return it as a result with code 2; in both modes the picker must be finishing.
 */
package com.bramerel.grid.collagemaker.splash.sapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore;
import com.itcm.collageframe.stylesnappic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.addPhoto;
import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SquarePhotoSelectorActivityPlusTest {

    /** Opens the picker with the given function and taps the only photo; returns the picker. */
    private SquarePhotoSelectorActivityPlus pickWith(int function, Uri[] photo) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The test store is installed before the photo is added, so the picker's query sees that
        // photo.
        TestMediaStore.install();
        // The Uri goes back through photo[0] because the method already returns the picker.
        photo[0] = addPhoto(context, "Camera", "red", Color.RED, 1000);
        Intent intent = new Intent(context, SquarePhotoSelectorActivityPlus.class).putExtra("function", function);
        SquarePhotoSelectorActivityPlus picker = Robolectric.buildActivity(SquarePhotoSelectorActivityPlus.class, intent)
                .setup().get();
        ViewPager pager = picker.findViewById(R.id.pager);
        // A one-element array lets the lambda hand the matching grid back to this method.
        GridView[] grid = new GridView[1];
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                GridView g = (GridView) pager.getChildAt(i);
                // The adapter must count the photo and the grid must have laid out its one child,
                // or the click at position 0 would have no view to hit.
                if (g.getAdapter() != null && g.getAdapter().getCount() == 1 && g.getChildCount() == 1) {
                    grid[0] = g;
                    return true;
                }
            }
            return false;
        });
        shadowOf(grid[0]).performItemClick(0);
        return picker;
    }

    @Test
    public void functionOneOpensTheSquareEditorWithThePickedPhoto() throws Exception {
        Uri[] photo = new Uri[1];
        SquarePhotoSelectorActivityPlus picker = pickWith(1, photo);
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(SnapPicMain2ActivityPlus.class.getName(), next.getComponent().getClassName());
        // The editor receives the same Uri the store returned for the photo.
        assertEquals(photo[0], next.getParcelableExtra("uri"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void functionTwoReturnsThePickedPhotoWithResultCodeTwo() throws Exception {
        Uri[] photo = new Uri[1];
        SquarePhotoSelectorActivityPlus picker = pickWith(2, photo);
        ShadowActivity shadow = shadowOf((Activity) picker);
        // Function 2 returns 2 as its result code, with the Uri under "uri" in the result intent.
        assertEquals(2, shadow.getResultCode());
        assertEquals(photo[0], shadow.getResultIntent().getParcelableExtra("uri"));
        assertTrue(picker.isFinishing());
    }
}
