/*
 * Decodes the image behind a content Uri in two passes. The first reads only its size; the second
 * decodes the pixels at the largest power-of-two sample that still leaves both sides at least the
 * requested size, or at 1 if none does.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * Decodes a picked gallery image, sampled down by powers of two until it fits the given size.
 */
public class UriBitmapLoader {

    /** Null when the Uri cannot be opened or decoded. */
    public static Bitmap loadFromUri(Context context, Uri uri, int maxWidth, int maxHeight) {
        if (context == null || uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // Bounds only: no pixel memory is allocated, just outWidth and outHeight are filled.
            bounds.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            try {
                BitmapFactory.decodeStream(in, null, bounds);
            } finally {
                in.close();
            }
            int sample = 1;
            // A zero or negative limit keeps the full size.
            if (maxWidth > 0 && maxHeight > 0) {
                // Example: 4000x3000 with limits 1000x1000 gives sample 2, because at 4 the height
                // 750 falls short; 2000x1500 is decoded.
                while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
                    sample *= 2;
                }
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = context.getContentResolver().openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Any exception while opening, decoding or closing gives null.
            return null;
        }
    }
}
