package com.bramerel.grid.collagemaker.splash.photocollage.activity;

import android.content.Intent;
import android.net.Uri;

import com.bramerel.grid.collagemaker.splash.photocollage.activity.pip.PIPMainActivityPlus;
import com.bramerel.grid.collagemaker.splash.sapp.activity.SnapPicMain2ActivityPlus;
import com.bramerel.grid.collagemaker.splash.sapp.activity.SquarePhotoSelectorActivityPlus;

/**
 * The app's single-photo picker. Besides the square editor (function 1) and returning the photo
 * (function 2), function 5 opens the picture-in-picture editor and function 6 the colour-splash
 * editor; both get the picked photo as "uri" and the template or shape to start with as
 * "select_index".
 */
public class SinglePhotoSelectorActivityPlus extends SquarePhotoSelectorActivityPlus {

    @Override
    protected void finishWithUri(Uri uri) {
        if (uri == null) {
            // A null pick is ignored and the picker stays open.
            return;
        }
        // Modes 5 and 6 start their editor and close the picker; every other mode keeps the
        // parent's handling.
        if (pickMode == 5 || pickMode == 6) {
            Intent intent = new Intent(this, pickMode == 5 ? PIPMainActivityPlus.class : SnapPicMain2ActivityPlus.class);
            intent.putExtra("uri", uri);
            // Without "select_index" the editor starts from index 0.
            intent.putExtra("select_index", getIntent().getIntExtra("select_index", 0));
            startActivity(intent);
            finish();
        } else {
            super.finishWithUri(uri);
        }
    }
}
