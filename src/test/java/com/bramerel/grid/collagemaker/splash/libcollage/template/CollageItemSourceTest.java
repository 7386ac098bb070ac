/*
 * Builds the libcollage template source for each photo count from 1 to 10. For each count it
 * checks how many templates the source offers and that each template has exactly one cell per
 * photo.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The libcollage template catalogue (types 1 to 9). */
@RunWith(RobolectricTestRunner.class)
public class CollageItemSourceTest {

    @Test
    public void eachTypeHasItsTemplatesAndEveryCellTemplateOneCellPerPhoto() {
        // The array is indexed by photo count. Slot 0 is never read because the loop starts at 1.
        // The last slot asserts that 10 photos yield no templates at all.
        int[] expected = {0, 12, 44, 50, 49, 24, 13, 11, 10, 11, 0};
        for (int photos = 1; photos < expected.length; photos++) {
            CollageItemSource source = new CollageItemSource(RuntimeEnvironment.getApplication(), photos);
            assertEquals("photos " + photos, expected[photos], source.getCount());
            for (int i = 0; i < source.getCount(); i++) {
                CollageTemplate template = source.getItem(i);
                int cells = template.getLayouts().size();
                // code-built and asset-folder templates alike: one cell per photo
                assertEquals(template.getName(), photos, cells);
            }
        }
    }
}
