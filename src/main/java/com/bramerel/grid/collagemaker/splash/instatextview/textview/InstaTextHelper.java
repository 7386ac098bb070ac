package com.bramerel.grid.collagemaker.splash.instatextview.textview;

import android.app.Activity;
import android.graphics.Typeface;

import com.bramerel.grid.collagemaker.splash.instatextview.font.FontListLoader;

import java.util.LinkedList;
import java.util.List;

/**
 * Set-up to run before text is used: fills the shared typeface list when it is still empty, in
 * the order of FontListLoader (the same loop as the Application).
 */
public class InstaTextHelper {

    public static void init(Activity activity) {
        // Only the first call loads fonts. A list set earlier is kept, even if it is empty.
        if (MWInstaTextView.getTfList() != null) {
            return;
        }
        FontListLoader loader = new FontListLoader(activity.getApplicationContext());
        List<Typeface> tfList = new LinkedList<Typeface>();
        // List position equals the loader index, so a typeface index picks the same font in both.
        for (int i = 0; i < loader.getCount(); i++) {
            tfList.add(loader.getFontResource(i).createTypeface(activity.getApplicationContext()));
        }
        MWInstaTextView.setTfList(tfList);
    }
}
