/*
 * Queries the external images table for id, path and bucket columns sorted by date taken, then
 * walks the cursor, making one BMImageMediaItem per row and collecting the items in a
 * LinkedHashMap keyed by bucket id. Since the map keeps first-insertion order, each bucket takes
 * the place of its newest row, and the map's values become the AlbumData lists.
 */
package com.bramerel.grid.collagemaker.splash.sysphotoselector.service;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the images of the media store, newest first, and groups them by bucket (album).
 */
public class MediaSource {

    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };

    private final Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /**
     * Queries the media store on the calling thread. Returns null when the query gives no cursor;
     * albums keep the order of their newest image, and images within an album stay newest first.
     */
    public AlbumData loadAlbums(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor;
        try {
            cursor = resolver.query(contentUri, PROJECTION, null, null,
                    MediaStore.Images.Media.DATE_TAKEN + " DESC");
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
        if (cursor == null) {
            return null;
        }
        Map<String, List<BMImageMediaItem>> buckets = new LinkedHashMap<String, List<BMImageMediaItem>>();
        try {
            // getColumnIndex gives -1 for an absent column; the path and bucket columns are
            // checked before they are read.
            int idCol = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int dataCol = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int bucketIdCol = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            int bucketNameCol = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idCol);
                String path = dataCol >= 0 ? cursor.getString(dataCol) : null;
                String bucketName = bucketNameCol >= 0 ? cursor.getString(bucketNameCol) : null;
                String bucketId = bucketIdCol >= 0 ? cursor.getString(bucketIdCol) : null;
                if (bucketName == null) {
                    bucketName = "";
                }
                // Rows without a bucket id group under their bucket name, and rows without either
                // share the album with the empty name.
                if (bucketId == null) {
                    bucketId = bucketName;
                }
                // This content Uri is what BitmapLoader opens when the file path cannot be read.
                Uri uri = ContentUris.withAppendedId(contentUri, id);
                List<BMImageMediaItem> album = buckets.get(bucketId);
                if (album == null) {
                    album = new ArrayList<BMImageMediaItem>();
                    buckets.put(bucketId, album);
                }
                album.add(new BMImageMediaItem(uri, path, bucketName));
            }
        } finally {
            cursor.close();
        }
        return new AlbumData(new ArrayList<List<BMImageMediaItem>>(buckets.values()));
    }
}
