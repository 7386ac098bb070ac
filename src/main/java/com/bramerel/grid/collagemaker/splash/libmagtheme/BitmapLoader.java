/*
 * Decodes an image file into a Bitmap, shrunk by a sample factor the caller chooses. decodeSampled
 * takes its stream from openStream, which opens the path only while external storage reports the
 * mounted state. If storage is unavailable or the file cannot be opened or decoded, null is
 * returned; I/O errors are printed, not thrown.
 */
package com.bramerel.grid.collagemaker.splash.libmagtheme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {
    public BitmapLoader() {
    }

    public static Bitmap decodeSampled(Context context, String path, int sampleSize) {
        Bitmap bitmap = null;
        try {
            InputStream stream = openStream(context, path);
            if (stream != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The decoder rounds this down to a power of two, so 4 gives a quarter of each
                // side and 1 or less gives full size.
                options.inSampleSize = sampleSize;
                options.inPurgeable = true;
                options.inInputShareable = true;
                bitmap = BitmapFactory.decodeStream(stream, (Rect) null, options);
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static InputStream openStream(Context context, String path) {
        InputStream stream = null;
        String state = Environment.getExternalStorageState();
        if (state.equals("mounted")) {
            File file = new File(path);
            try {
                stream = new FileInputStream(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return stream;
    }
}
