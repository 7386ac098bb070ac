/*
 * Drives the grid collage editor under Robolectric. GridPhotos writes one-colour PNGs into the
 * test media store, and their Uris go in through the "uris" extra. The first test waits for the
 * template view to pick a template and checks that it is the provider's first two-photo template.
 * It then presses OK and samples the exported bitmap at each cell's centre to see that each photo
 * landed in its own cell. The second test deletes a photo's file and expects a toast with no
 * progress fragment left behind. The third test checks that the template photo picker forwards its
 * chosen Uris to this editor.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.view.ViewGroup;

import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.activity.TemplateMultiPhotoSelectorActivityPlus;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.GridPhotos;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.view.PlusTemplateView;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template.CollageItemProvider;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template.CollageTemplateChooser;
import com.bramerel.grid.collagemaker.splash.photocollage.libcommoncollage.R;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.activity.MWFragmentActivityTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlusCommon_Collage_TemplateCollageActivityTest {

    /** The editor with its export hook kept, as a saving subclass would have it. */
    public static class ExportingEditor extends PlusCommon_Collage_TemplateCollageActivity {
        /**
         * Holds the bitmap handed to onExported. It stays null until an export reaches the hook,
         * so the assertions after the OK click depend on the export having run by then.
         */
        Bitmap exported;

        @Override
        public void onExported(Bitmap result) {
            exported = result;
        }
    }

    @Test
    public void opensWithTheUrisShowsTheFirstTemplateAndExportsThePhotos() throws Exception {
        int[] colors = {Color.RED, Color.BLUE};
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExportingEditor.class)
                .putStringArrayListExtra("uris", GridPhotos.add(RuntimeEnvironment.getApplication(), colors));
        ExportingEditor editor = Robolectric.buildActivity(ExportingEditor.class, intent).setup().get();
        PlusTemplateView view = (PlusTemplateView) editor.findViewById(R.id.templateView);
        // Waits until the view has a current template, so that nothing below reads a null
        // template.
        TestMediaStore.waitFor(() -> view.currentTemplate != null);

        // A fresh provider for two photos gives the template the editor is expected to show first,
        // matching the two Uris passed in.
        CollageTemplate first = new CollageItemProvider(editor, 2).findItem(0);
        assertEquals(first.getName(), view.currentTemplate.getName());
        ViewGroup panels = (ViewGroup) editor.findViewById(R.id.ly_sub_function);
        assertTrue(panels.getChildAt(0) instanceof CollageTemplateChooser);

        // The assertions right after the click read editor.exported, so they rely on the export
        // having reached onExported by the time performClick returns.
        editor.findViewById(R.id.vOk).performClick();
        assertEquals(960, editor.exported.getWidth());
        for (int i = 0; i < colors.length; i++) {
            // The cell centre is converted from the 3060 grid to the 960-pixel export. For
            // example, a cell averaging x = 765 maps to 765 * 960 / 3060 = 240.
            Point centre = GridPhotos.centre(first.getLayouts().get(i), 960);
            assertEquals(colors[i], editor.exported.getPixel(centre.x, centre.y));
        }
    }

    @Test
    public void aPhotoWhoseFileIsGoneEndsTheLoadWithoutLeavingTheSpinner() throws Exception {
        ArrayList<String> uris = GridPhotos.add(RuntimeEnvironment.getApplication(), Color.RED);
        // The file name matches GridPhotos' naming for index 0, so the media store row now points
        // at a file that no longer exists.
        new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo0.png").delete();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlusCommon_Collage_TemplateCollageActivity.class)
                .putStringArrayListExtra("uris", uris);
        PlusCommon_Collage_TemplateCollageActivity editor =
                Robolectric.buildActivity(PlusCommon_Collage_TemplateCollageActivity.class, intent).setup().get();
        TestMediaStore.waitFor(() -> "Image is not exist!".equals(ShadowToast.getTextOfLatestToast()));
        // progressFragment is private in MWFragmentActivityTemplate and is read by reflection. A
        // null value is taken as the spinner having been removed after the failed load.
        Field spinner = MWFragmentActivityTemplate.class.getDeclaredField("progressFragment");
        spinner.setAccessible(true);
        assertNull(spinner.get(editor));
    }

    @Test
    public void templatePhotoPickerHandsThePhotosToTheTemplateEditor() {
        // The picker is built without setup, so no lifecycle runs; onPhotosChosen is called
        // directly.
        TemplateMultiPhotoSelectorActivityPlus picker =
                Robolectric.buildActivity(TemplateMultiPhotoSelectorActivityPlus.class).get();
        List<Uri> chosen = new ArrayList<>();
        chosen.add(Uri.parse("content://media/external/images/media/1"));
        picker.onPhotosChosen(chosen);

        // This is the intent the picker started, checked for its target class and for the Uri list
        // it carries.
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(PlusCommon_Collage_TemplateCollageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("content://media/external/images/media/1", next.getStringArrayListExtra("uris").get(0));
    }
}
