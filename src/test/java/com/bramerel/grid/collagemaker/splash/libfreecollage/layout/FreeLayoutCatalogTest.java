/*
 * Checks FreeLayoutCatalog for every ratio. It checks the total of 51 layouts and that a repeated
 * call returns the same list object. It checks the group sizes per cell count, including where
 * each group starts in the full list, and it bounds each cell's size, rotation and scale. It also
 * checks the name of the first four-cell square layout.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.layout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FreeLayoutCatalogTest {

    @Test
    public void eachRatioHas51LayoutsThreeForOnePhotoAndSixForEachOtherCount() {
        FreeLayoutCatalog catalog = new FreeLayoutCatalog();
        for (FreeLayoutCatalog.ComposeRatio ratio : FreeLayoutCatalog.ComposeRatio.values()) {
            List<LayoutTemplate> all = catalog.getLayouts(ratio);
            assertEquals(51, all.size());
            // asking again hands out the same list, not a second copy of the 51
            assertSame(all, catalog.getLayouts(ratio));
            // A repeated call also leaves the list at 51, so no layouts are appended on reuse.
            assertEquals(51, catalog.getLayouts(ratio).size());

            assertEquals(3, catalog.getLayoutsByCellCount(ratio, 1).size());
            // The total is 3 one-cell layouts plus 6 for each count from 2 to 9, that is 3 + 48 =
            // 51. Count 4 therefore starts at 3 + 6 * 2 = 15.
            for (int count = 2; count <= 9; count++) {
                List<LayoutTemplate> layouts = catalog.getLayoutsByCellCount(ratio, count);
                assertEquals(ratio + " x" + count, 6, layouts.size());
                // catalog order: the group of a count starts at 3 + 6 * (count - 2)
                assertSame(all.get(3 + 6 * (count - 2)), layouts.get(0));
            }
            // Asking for 10 cells yields an empty list rather than an error.
            assertEquals(0, catalog.getLayoutsByCellCount(ratio, 10).size());

            for (LayoutTemplate template : all) {
                for (LayoutCell cell : template.cells) {
                    assertTrue(cell.enabled);
                    // Both components of each cell's size lie within 35 to 264, and every cell is
                    // enabled.
                    assertTrue(cell.size.x >= 35 && cell.size.x <= 264 && cell.size.y >= 35 && cell.size.y <= 264);
                    assertTrue(Math.abs(cell.rotation) <= 0.3f && cell.scale >= 0.4f && cell.scale <= 1.5f);
                }
            }
        }
        assertEquals("freefour1", catalog.getLayoutsByCellCount(FreeLayoutCatalog.ComposeRatio.COMPOSE_11, 4).get(0).getName());
    }
}
