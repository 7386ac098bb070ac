/*
 * Application subclass that, at process start, sorts the device into a memory tier, seeds the
 * AutoSave preference, builds a typeface for every font the loader knows and loads one home
 * typeface from assets. Its state sits in static fields, so other code reads it through the static
 * getters once onCreate has run; before then appContext is null.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.Application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.bramerel.grid.collagemaker.splash.instatextview.font.FontListLoader;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWInstaTextView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;

import java.util.LinkedList;
import java.util.List;

public class PlusCollageMakerPhotoArtApplication extends Application {
    int memoryClass;
    static boolean lowMemory;
    static boolean mediumMemory;
    static boolean highMemory;
    static Context appContext;
    private static Bitmap cachedBitmap;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Passing null recycles and drops the held bitmap, while passing a new bitmap replaces the
     * reference without recycling the old one.
     */
    public static void setCachedBitmap(Bitmap bitmap) {
        if (bitmap == null && cachedBitmap != null) {
            if (!cachedBitmap.isRecycled()) {
                cachedBitmap.recycle();
            }
            cachedBitmap = null;
        }
        cachedBitmap = bitmap;
    }

    public static void setLowMemory(boolean lowMemory) {
        PlusCollageMakerPhotoArtApplication.lowMemory = lowMemory;
    }

    public static boolean isLowMemory() {
        return lowMemory;
    }

    public static Typeface typeface;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        memoryClass = am.getMemoryClass();
        // Tiers come from the per-app heap limit in megabytes: 32 or less is low, 64 or more is
        // high, and anything between, such as 48, is medium.
        lowMemory = am.getMemoryClass() <= 32;
        highMemory = am.getMemoryClass() >= 64;
        if (am.getMemoryClass() > 32 && am.getMemoryClass() < 64) {
            mediumMemory = true;
        }

        // Writes "ON" only when AutoSave is missing or empty, so a saved choice is kept.
        String value = PreferenceUtils.get(getAppContext(), "Setting", "AutoSave");
        if (value == null || value.length() <= 0) {
            PreferenceUtils.put(getAppContext(), "Setting", "AutoSave", "ON");
        }
        List<Typeface> tfList = new LinkedList<Typeface>();
        FontListLoader mFontListLoader = new FontListLoader(getApplicationContext());
        int totalFont = mFontListLoader.getCount();
        // One typeface per font index, added in loader order, so a list position matches its font
        // index.
        for (int i = 0; i < totalFont; i++) {
            tfList.add(mFontListLoader.getFontResource(i).createTypeface(getApplicationContext()));
        }
        MWInstaTextView.setTfList(tfList);
        typeface = Typeface.createFromAsset(getAssets(), "ui/home/MavenProLight-200.otf");
    }
}
