package com.bramerel.grid.collagemaker.splash.photocollage.activity;

import android.graphics.Bitmap;

import com.bramerel.grid.collagemaker.splash.libfreecollage.activity.PlusTemplateFreeCollageActivity;

/**
 * The scrapbook screen: the free collage editor whose saved collage is written as a JPEG to
 * Pictures/<app name> and opened in the share screen.
 */
public class ScrapbookActivityPlus extends PlusTemplateFreeCollageActivity {

    @Override
    public void onCollageSaved(Bitmap bitmap) {
        // This uses the grid collage's save and share, with this screen's own progress.
        CollageActivityPlus.saveAndShare(this, bitmap);
    }
}
