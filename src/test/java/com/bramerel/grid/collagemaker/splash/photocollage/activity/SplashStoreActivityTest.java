/*
 * Opens the splash shape store and checks that its grid has one cell per shape in ShapeRepository.
 * Tapping cell 3 must finish the store with result code 307 and the tapped position under
 * "position".
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity;

import android.widget.GridView;

import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.sapp.colorpicker.ShapeRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashStoreActivityTest {

    @Test
    public void aTappedShapeIsAnsweredByItsPosition() {
        SplashStoreActivity store = Robolectric.buildActivity(SplashStoreActivity.class).setup().get();
        GridView grid = store.findViewById(R.id.splash_store_grid);
        assertEquals(ShapeRepository.getInstance(store).getShapes().size(), grid.getAdapter().getCount());

        shadowOf(grid).performItemClick(3);
        ShadowActivity shadow = shadowOf(store);
        assertTrue(store.isFinishing());
        assertEquals(307, shadow.getResultCode());
        // The default of -1 cannot be a position, so a missing extra fails here.
        assertEquals(3, shadow.getResultIntent().getIntExtra("position", -1));
    }
}
