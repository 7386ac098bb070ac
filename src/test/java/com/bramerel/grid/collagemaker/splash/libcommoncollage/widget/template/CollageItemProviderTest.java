/*
 * Checks the grid editor's CollageItemProvider. For each photo count from 1 to 16 it checks the
 * template count and one cell per photo in every template. It also checks that the sized one-photo
 * constructor puts a frame shaped like the photo first.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.Vertex;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The grid editor's template catalogue, one group per photo count. */
@RunWith(RobolectricTestRunner.class)
public class CollageItemProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachPhotoCountHasItsTemplatesAndEveryCellTemplateOneCellPerPhoto() {
        // Slot 0 is never read. Counts 11 to 15 expect 10 templates each, and the final slot
        // asserts that 16 photos yield none.
        int[] expected = {0, 11, 44, 48, 49, 22, 13, 22, 20, 22, 19, 10, 10, 10, 10, 10, 0};
        for (int photos = 1; photos < expected.length; photos++) {
            CollageItemProvider provider = new CollageItemProvider(context, photos);
            assertEquals("photos " + photos, expected[photos], provider.getCount());
            for (int i = 0; i < provider.getCount(); i++) {
                CollageTemplate template = provider.findItem(i);
                int cells = template.getLayouts().size();
                // code-built and asset-folder templates alike: one cell per photo
                assertEquals(template.getName(), photos, cells);
            }
        }
    }

    @Test
    public void onePhotoStartsWithAFrameInThePhotosShape() {
        // A 1000x2000 photo adds one template to the 11 of the unsized case. The first template is
        // the full grid height, 3060, and 3060 * 1000 / 2000 = 1530 wide, centred from (3060 -
        // 1530) / 2 = 765 to 2295.
        CollageItemProvider sized = new CollageItemProvider(context, 1, 1000, 2000);
        assertEquals(12, sized.getCount());
        CollageTemplate tall = sized.findItem(0);
        assertEquals(765, tall.getLayouts().get(0).getNodes().get(0).getPoint().x);
        assertEquals(2295, tall.getLayouts().get(0).getNodes().get(2).getPoint().x);
        assertEquals(3060, tall.getLayouts().get(0).getNodes().get(2).getPoint().y);

        // The centring works out as (3060 - 2295) / 2 = 382.5, which is stored as 382.
        Vertex corner = new CollageItemProvider(context, 1, 0, 0).findItem(0).getLayouts().get(0).getNodes().get(0);
        assertEquals(382, corner.getPoint().x); // no size: 300x400 -> 2295 wide, centred
        assertEquals(0, corner.getPoint().y);
    }
}
