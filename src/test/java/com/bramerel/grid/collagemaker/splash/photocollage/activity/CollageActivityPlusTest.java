/*
 * Runs the grid collage flow end to end. Solid-colour photos are put in the media store, picked
 * from the home screen and opened in the collage editor. The test checks that each photo fills its
 * cell of the first three-photo template, switches to the second template from the template tool,
 * saves, and reads back the JPEG handed to the share screen. Closing the tool afterwards restores
 * the first template, so a choice that is not kept is undone.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Environment;
import android.view.ViewGroup;

import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.view.PlusCommonCollageView;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.GridPhotos;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template.CollageItemProvider;
import com.bramerel.grid.collagemaker.splash.libfreecollage.activity.FreeMediaStore;
import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.common.MyPhotoSelectActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.common.MyPhotoSelectActivityPlusTest;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.HomeActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.HomeActivityPlusTest;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.bramerel.grid.collagemaker.splash.photocollage.activity.pip.PIPMainActivityPlusTest.near;
import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.addPhoto;
import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollageActivityPlusTest {
    /**
     * Three colours, one per photo, so each cell can be told apart by its centre pixel.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    /** Adds a photo per colour to the media store, taps the home button, picks them all; returns the editor intent. */
    static Intent pickFromHome(int button, int... colors) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FreeMediaStore.install();
        for (int i = 0; i < colors.length; i++) {
            addPhoto(context, "Camera", "photo" + i, colors[i], 1000 - i);
        }
        HomeActivityPlus home = Robolectric.buildActivity(HomeActivityPlus.class).setup().get();
        MyPhotoSelectActivityPlus picker = Robolectric.buildActivity(MyPhotoSelectActivityPlus.class,
                HomeActivityPlusTest.tap(home, button, 1)).setup().get();
        // Choosing as many photos as there are colours returns the intent the picker starts, which
        // is the editor's.
        return MyPhotoSelectActivityPlusTest.choose(picker, colors.length);
    }

    /** Waits for the share screen the editor opens; returns the JPEG it is given, in Pictures/<app name>. */
    public static Bitmap sharedJpeg(Activity editor) throws Exception {
        Intent[] share = new Intent[1];
        // The assignment sits inside the condition so the first started activity found is kept.
        // The next activity the editor starts must be the share screen, or the class check below
        // fails.
        waitFor(() -> (share[0] = shadowOf(editor).getNextStartedActivity()) != null);
        assertEquals(ShareActivityPlus.class.getName(), share[0].getComponent().getClassName());
        // The share_uri extra is treated as a plain file path and opened as a File.
        File saved = new File(share[0].getStringExtra("share_uri"));
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                editor.getString(R.string.app_name)), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg"));
        return BitmapFactory.decodeFile(saved.getPath());
    }

    @Test
    public void homeCollageShowsThePhotosInTheFirstTemplateAndSharesTheSavedPicture() throws Exception {
        Intent editor = pickFromHome(R.id.collage, COLORS);
        assertEquals(CollageActivityPlus.class.getName(), editor.getComponent().getClassName());
        CollageActivityPlus collage = Robolectric.buildActivity(CollageActivityPlus.class, editor).setup().get();
        PlusCommonCollageView view = collage.findViewById(R.id.templateView);
        // The template is set up after the activity starts, so the test polls until it appears.
        waitFor(() -> view.currentTemplate != null);

        // These are the templates for three photos, and index 0 is the one the editor opens with.
        CollageItemProvider templates = new CollageItemProvider(collage, 3);
        assertEquals(templates.findItem(0).getName(), view.currentTemplate.getName());
        Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        // The view is drawn straight into a bitmap with no compression, so each centre pixel must
        // match its colour exactly.
        for (int i = 0; i < COLORS.length; i++) {
            // Each layout's centre is mapped to pixels through the bitmap's width alone.
            Point centre = GridPhotos.centre(templates.findItem(0).getLayouts().get(i), screen.getWidth());
            assertEquals(COLORS[i], screen.getPixel(centre.x, centre.y));
        }

        // template tool: the second template for three photos
        collage.findViewById(R.id.ly_template).performClick();
        // One second of looper time lets the tool panel open before it is looked up.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup panels = collage.findViewById(R.id.ly_sub_function);
        // The open tool is the first child of the sub-function container.
        ViewGroup panel = (ViewGroup) panels.getChildAt(0);
        ((MWWBHorizontalListView) panel.findViewById(R.id.hrzTemplate)).performItemClick(null, 1, 0);
        // Clicking the item at position 1 picked the second template.
        CollageTemplate second = templates.findItem(1);
        assertEquals(second.getName(), view.currentTemplate.getName());
        assertNotEquals(templates.findItem(0).getName(), second.getName());

        // Saving happens while the second template is still applied, so the JPEG shows that
        // layout.
        collage.findViewById(R.id.main_save).performClick();
        Bitmap jpeg = sharedJpeg(collage);
        // The saved picture is 960 pixels wide, and the cell centres are scaled to that width.
        assertEquals(960, jpeg.getWidth());
        for (int i = 0; i < COLORS.length; i++) {
            Point centre = GridPhotos.centre(second.getLayouts().get(i), jpeg.getWidth());
            // JPEG compression shifts colours slightly, so the centres are only checked to be near
            // their colours.
            near(COLORS[i], jpeg.getPixel(centre.x, centre.y));
        }

        // closing the template tool without keeping the choice goes back to the first template
        panel.findViewById(R.id.layout_close).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(templates.findItem(0).getName(), view.currentTemplate.getName());
        // Closing also removes the panel from the container, besides reverting the template.
        assertEquals(0, panels.getChildCount());
    }
}
