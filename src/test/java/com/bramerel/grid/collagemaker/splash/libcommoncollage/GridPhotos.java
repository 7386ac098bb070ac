package com.bramerel.grid.collagemaker.splash.libcommoncollage;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;

import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.CollageLayout;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.Vertex;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.TestMediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Test photos for the grid collage editors: one plain colour each, as media store rows. */
public class GridPhotos {

    /** Installs the test media store and adds one 60x40 photo per colour; returns their Uris. */
    public static ArrayList<String> add(Context context, int... colors) throws Exception {
        // The store is installed first so that the inserted rows land in it.
        TestMediaStore.install();
        ArrayList<String> uris = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            File file = new File(context.getCacheDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.ORIENTATION, 0);
            // Each photo gets a distinct DATE_TAKEN equal to its index.
            values.put(MediaStore.Images.Media.DATE_TAKEN, (long) i);
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            uris.add(uri.toString());
        }
        return uris;
    }

    /** Centre of a (convex) cell of the 3060 grid, scaled to a size x size picture. */
    public static Point centre(CollageLayout cell, int size) {
        // Sums are kept in long so that adding grid-scale coordinates cannot overflow int.
        long x = 0, y = 0;
        for (Vertex v : cell.getNodes()) {
            x += v.getPoint().x;
            y += v.getPoint().y;
        }
        int n = cell.getNodes().size();
        // Averages the vertices, then maps 3060 grid units onto size pixels. For example, an
        // average x of 765 at size 960 gives 765*960/3060 = 240. The average of the vertices lies
        // inside the cell only for convex cells.
        return new Point((int) (x / n * size / 3060), (int) (y / n * size / 3060));
    }
}
