package com.bramerel.grid.collagemaker.splash.photocollage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import com.bramerel.grid.collagemaker.splash.libfreecollage.activity.FreeMediaStore;
import com.bramerel.grid.collagemaker.splash.libfreecollage.view.PlusFreeView;
import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.common.MyPhotoSelectActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.common.MyPhotoSelectActivityPlusTest;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.HomeActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.HomeActivityPlusTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.addPhoto;
import static com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScrapbookActivityPlusTest {
    private static final int[] COLORS = {Color.RED, Color.BLUE};

    @Test
    public void homeScrapbookSavesAJpegOfThePhotosAndSharesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FreeMediaStore.install();
        for (int i = 0; i < COLORS.length; i++) {
            addPhoto(context, "Camera", "photo" + i, COLORS[i], 1000 - i);
        }
        HomeActivityPlus home = Robolectric.buildActivity(HomeActivityPlus.class).setup().get();
        MyPhotoSelectActivityPlus picker = Robolectric.buildActivity(MyPhotoSelectActivityPlus.class,
                HomeActivityPlusTest.tap(home, R.id.scrapbook, 1)).setup().get();
        Intent editor = MyPhotoSelectActivityPlusTest.choose(picker, 2);
        assertEquals(ScrapbookActivityPlus.class.getName(), editor.getComponent().getClassName());
        ScrapbookActivityPlus scrapbook = Robolectric.buildActivity(ScrapbookActivityPlus.class, editor).setup().get();
        PlusFreeView freeView = scrapbook.findViewById(R.id.freeView);
        waitFor(() -> freeView.getStickerFreeCount() == 2);

        scrapbook.findViewById(R.id.ly_share_container).performClick();
        Intent[] share = new Intent[1];
        waitFor(() -> (share[0] = shadowOf(scrapbook).getNextStartedActivity()) != null);
        assertEquals(ShareActivityPlus.class.getName(), share[0].getComponent().getClassName());
        File saved = new File(share[0].getStringExtra("share_uri"));
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                scrapbook.getString(R.string.app_name)), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg"));

        // each photo's colour covers a patch of the saved picture
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        for (int color : COLORS) {
            int n = 0;
            for (int y = 0; y < jpeg.getHeight(); y += 2) {
                for (int x = 0; x < jpeg.getWidth(); x += 2) {
                    int p = jpeg.getPixel(x, y);
                    if (Math.abs(Color.red(p) - Color.red(color)) < 40 && Math.abs(Color.green(p) - Color.green(color)) < 40
                            && Math.abs(Color.blue(p) - Color.blue(color)) < 40) {
                        n++;
                    }
                }
            }
            assertTrue("photo pixels " + n, n > 200);
        }
    }
}
