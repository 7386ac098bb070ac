package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;
import android.view.ViewGroup;

import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.view.PlusCommonCollageView;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.collage.PlusTemplateViewBar;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.GridPhotos;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template.CollageItemProvider;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.CollageActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.widget.MainTopBarPlus;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The grid collage editor as the app hosts it: the fragment in the collage screen. */
@RunWith(RobolectricTestRunner.class)
public class TemplateCollageFragmentTest {
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    private CollageActivityPlus host;
    private TemplateCollageFragment fragment;
    private PlusCommonCollageView collageView;

    @Before
    public void openEditor() throws Exception {
        host = Robolectric.buildActivity(CollageActivityPlus.class, new Intent().putStringArrayListExtra("uris",
                GridPhotos.add(RuntimeEnvironment.getApplication(), COLORS))).setup().get();
        fragment = (TemplateCollageFragment) ((MainTopBarPlus) host.findViewById(R.id.main_top_bar)).getFragment();
        collageView = (PlusCommonCollageView) host.findViewById(R.id.templateView);
        TestMediaStore.waitFor(() -> collageView.currentTemplate != null);
    }

    @Test
    public void showsFirstTemplateForThePhotoCountAndExportsEachPhotoInItsCell() {
        CollageTemplate first = new CollageItemProvider(host, 3).findItem(0);
        assertEquals(first.getName(), collageView.currentTemplate.getName());
        assertEquals(3, collageView.currentTemplate.getLayouts().size());

        Bitmap screen = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
        collageView.draw(new Canvas(screen));
        final Bitmap[] saved = new Bitmap[1];
        fragment.requestBitmap(bitmap -> saved[0] = bitmap);

        assertEquals(960, saved[0].getWidth());
        for (int i = 0; i < COLORS.length; i++) {
            Point onScreen = GridPhotos.centre(first.getLayouts().get(i), screen.getWidth());
            assertEquals(COLORS[i], screen.getPixel(onScreen.x, onScreen.y));
            Point inFile = GridPhotos.centre(first.getLayouts().get(i), 960);
            assertEquals(COLORS[i], saved[0].getPixel(inFile.x, inFile.y));
        }
    }

    @Test
    public void templatePanelPreviewsAnotherTemplateAndCloseRestoresTheFirst() {
        CollageItemProvider templates = new CollageItemProvider(host, 3);
        ViewGroup panels = (ViewGroup) host.findViewById(R.id.ly_sub_function);

        host.findViewById(R.id.ly_template).performClick();
        idle();
        PlusTemplateViewBar bar = (PlusTemplateViewBar) panels.getChildAt(0);
        MWWBHorizontalListView list = (MWWBHorizontalListView) bar.findViewById(R.id.hrzTemplate);
        list.performItemClick(null, 1, 0);
        assertEquals(templates.findItem(1).getName(), collageView.currentTemplate.getName());
        assertNotEquals(templates.findItem(0).getName(), templates.findItem(1).getName());

        bar.findViewById(R.id.layout_close).performClick();
        idle();
        assertEquals(templates.findItem(0).getName(), collageView.currentTemplate.getName());
        assertEquals(0, panels.getChildCount());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
