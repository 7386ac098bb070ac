/*
 * Keeps image rows in memory behind the "media" content authority so that code reading the system
 * photo store sees rows that tests add. addPhoto writes a one-colour PNG into the cache folder
 * named after the album and inserts its row through the content resolver, which reaches insert
 * here once install has registered this provider. The rows list is the only state, and a row's id
 * is its 1-based position in it. query returns rows newest first by date taken, openFile opens the
 * file named in a row's DATA column, and waitFor pumps the main looper until a condition holds or
 * ten seconds pass.
 */
package com.bramerel.grid.collagemaker.splash.sysphotoselector;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Test media store: a provider for the "media" authority keeping inserted image rows in memory,
 * plus helpers that write a small photo file and insert its row.
 */
public class TestMediaStore extends ContentProvider {

    /**
     * Rows are only ever appended, so a row's _ID always equals its index plus one; delete and
     * update leave the list unchanged.
     */
    private final List<ContentValues> rows = new ArrayList<>();

    /**
     * addPhoto's insert reaches this provider only after install registers it under "media", the
     * authority of the MediaStore image Uris.
     */
    public static void install() {
        Robolectric.setupContentProvider(TestMediaStore.class, "media");
    }

    /** Writes a 60x40 photo of one colour and adds it to the media store under the given album. */
    public static Uri addPhoto(Context context, String album, String name, int color, long dateTaken) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File dir = new File(context.getCacheDir(), album);
        // The result of mkdirs is ignored, so an album folder that already exists is reused.
        dir.mkdirs();
        // A repeated album and name overwrites the same file, yet insert still appends a second
        // row for it.
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        // Photos with the same album name share a bucket id, because the id is the album name's
        // hashCode.
        values.put(MediaStore.Images.Media.BUCKET_ID, album.hashCode());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album);
        values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
        // The Uri comes from insert here: the collection Uri with the new row number appended, so
        // the third photo added ends in /media/3.
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Runs the main looper until the condition holds (workers post their results to it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is ten seconds, counted in nanoseconds.
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            // The looper is idled before the condition is checked, so a result a worker has posted
            // is delivered first; a condition that holds on the last pass still returns rather
            // than timing out.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            // The sleep gives background threads time to finish and post their work.
            Thread.sleep(10);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The row is copied, so later changes to the caller's values do not alter the stored row.
        ContentValues row = new ContentValues(values);
        // The id is taken before the row is added, so the first row gets 1.
        row.put(MediaStore.Images.Media._ID, (long) rows.size() + 1);
        rows.add(row);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<ContentValues> sorted = new ArrayList<>(rows);
        // A row Uri (…/media/N) answers that row; no projection answers every column.
        if (!uri.getLastPathSegment().equals("media")) {
            // For a row Uri with id n, subList(n - 1, n) keeps only that row; for example,
            // /media/2 keeps the second row. An id of 0, or one past the number of rows, throws
            // IndexOutOfBoundsException.
            sorted = new ArrayList<>(rows.subList((int) ContentUris.parseId(uri) - 1, (int) ContentUris.parseId(uri)));
        }
        if (projection == null) {
            // The columns come from the first row's keys, so an empty store gives a cursor with no
            // columns.
            projection = sorted.isEmpty() ? new String[0] : sorted.get(0).keySet().toArray(new String[0]);
        }
        // Selection, arguments and sortOrder are ignored, and rows always come newest first by
        // DATE_TAKEN. A row without DATE_TAKEN would fail when its null value is unboxed, but
        // addPhoto always sets it.
        Collections.sort(sorted, Comparator.comparingLong(
                (ContentValues v) -> v.getAsLong(MediaStore.Images.Media.DATE_TAKEN)).reversed());
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues v : sorted) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // A projected column that a row lacks yields null in that cell.
                row[i] = v.get(projection[i]);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode is ignored and the file is always opened read-only; id n reads the row at index
        // n - 1.
        ContentValues row = rows.get((int) ContentUris.parseId(uri) - 1);
        return ParcelFileDescriptor.open(new File(row.getAsString(MediaStore.Images.Media.DATA)),
                ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Every Uri reports image/png, the format addPhoto writes.
        return "image/png";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is removed, so zero rows are reported.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Nothing is changed, so zero rows are reported.
        return 0;
    }
}
