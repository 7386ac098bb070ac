package com.bramerel.grid.collagemaker.splash.photocollage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.photocollage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityPlusTest {

    @Test
    public void sendsTheSavedPictureToTheChosenApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        File saved = new File(context.getCacheDir(), "collage.jpg");
        // try-with-resources closes the stream before the screen is built, so the activity reads a
        // fully written file.
        try (FileOutputStream out = new FileOutputStream(saved)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        ShareActivityPlus share = Robolectric.buildActivity(ShareActivityPlus.class,
                new Intent().putExtra("share_uri", saved.getAbsolutePath())).setup().get();
        assertNotNull(((ImageView) share.findViewById(R.id.share_image)).getDrawable());

        // Tapping this button must produce an intent already aimed at one package, not a chooser.
        share.findViewById(R.id.ly_share_4).performClick();   // WhatsApp
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("image/*", sent.getType());
        // The stream must equal Uri.fromFile of the same file, so the screen turns the path into a
        // file Uri rather than a content Uri.
        assertEquals(Uri.fromFile(saved), sent.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.share_back).performClick();
        assertTrue(share.isFinishing());
    }
}
