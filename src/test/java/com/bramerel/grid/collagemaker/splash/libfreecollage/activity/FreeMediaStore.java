package com.bramerel.grid.collagemaker.splash.libfreecollage.activity;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore;

import org.robolectric.Robolectric;

/**
 * The pickers' test media store, whose rows also answer the orientation column a real media
 * store has (the free collage loader asks for a photo's row with no projection and reads its
 * file path and orientation).
 */
public class FreeMediaStore extends TestMediaStore {

    /**
     * Registered under the "media" authority that MediaStore content URIs use.
     */
    public static void install() {
        Robolectric.setupContentProvider(FreeMediaStore.class, "media");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A null projection asks for every column. It is filled in with the four columns the
        // loader reads, ORIENTATION among them.
        if (projection == null) {
            projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.ORIENTATION, MediaStore.Images.Media.DATE_TAKEN};
        }
        return super.query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
