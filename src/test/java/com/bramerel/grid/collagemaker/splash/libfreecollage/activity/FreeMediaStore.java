package com.bramerel.grid.collagemaker.splash.libfreecollage.activity;

import android.content.ContentUris;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore;

import org.robolectric.Robolectric;

/**
 * The pickers' test media store, answering a query on one photo's Uri with that photo's row (the
 * free collage loader asks with no projection for its file path and orientation).
 */
public class FreeMediaStore extends TestMediaStore {

    public static void install() {
        Robolectric.setupContentProvider(FreeMediaStore.class, "media");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.ORIENTATION, MediaStore.Images.Media.DATE_TAKEN};
        Cursor all = super.query(uri, columns, selection, selectionArgs, sortOrder);
        MatrixCursor one = new MatrixCursor(columns);
        long id = ContentUris.parseId(uri);
        while (all.moveToNext()) {
            if (all.getLong(0) == id) {
                one.addRow(new Object[]{all.getLong(0), all.getString(1), all.getString(2), all.getLong(3)});
            }
        }
        all.close();
        return one;
    }
}
