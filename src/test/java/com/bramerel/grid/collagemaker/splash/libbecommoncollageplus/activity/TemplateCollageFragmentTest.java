package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.activity.MWFragmentActivityTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TemplateCollageFragmentTest {

    private static Uri addPhoto(Context context, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void smoke() throws Exception {
        MWFragmentActivityTemplate host = Robolectric.buildActivity(MWFragmentActivityTemplate.class).setup().get();
        Uri red = addPhoto(host, "red", Color.RED);
        System.out.println("URI " + red);
        android.database.Cursor c = host.getContentResolver().query(red, null, null, null, null);
        System.out.println("cursor " + c + " " + (c != null ? c.getCount() : -1));
        if (c != null && c.moveToFirst()) {
            System.out.println("DATA " + c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA)) + " ORI idx " + c.getColumnIndex(MediaStore.Images.Media.ORIENTATION));
        }
    }
}
