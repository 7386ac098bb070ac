/*
 * A photo picker screen that, once a photo is chosen, either opens the editor with it or returns
 * it to the calling activity. Which one depends on the "function" extra read in onCreate. A null
 * pick only shows a warning toast and leaves the screen open.
 */
package com.bramerel.grid.collagemaker.splash.sapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.itcm.collageframe.stylesnappic.R;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.BMCommonSinglePhotoSelectorActivity;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.StPagerSlidingTabStrip;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.loader.BitmapLoader;

public class SquarePhotoSelectorActivityPlus extends BMCommonSinglePhotoSelectorActivity {

    Uri resultUri = null;
    /**
     * 1 means open the editor and 2 means return the uri as a result; the value is 1 when the
     * extra is absent.
     */
    protected int pickMode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickMode = getIntent().getIntExtra("function", 1);
        StPagerSlidingTabStrip tabStrip = findViewById(R.id.tabs);
        tabStrip.setTextColor(Color.BLACK);
    }

    @Override
    public void onPhotoPicked(Uri uri) {
        if (uri == null) {
            Toast.makeText(this, R.string.warning_no_sdmemory, Toast.LENGTH_LONG).show();
        } else {
            finishWithUri(uri);
        }

    }

    /**
     * Any mode other than 1 or 2 does nothing, and the screen stays open.
     */
    protected void finishWithUri(Uri uri) {
        if (uri == null) {
            return;
        }

        // Mode 1 opens the editor, mode 2 returns the picked uri to the caller
        if (pickMode == 1) {
            Intent intent = new Intent(this, SnapPicMain2ActivityPlus.class);
            intent.putExtra("uri", uri);
            // a sticker pack or an effect picked on the home screen goes on with the photo
            intent.putExtra("sticker_home", getIntent().getSerializableExtra("sticker_home"));
            intent.putExtra("effect_home_select", getIntent().getSerializableExtra("effect_home_select"));
            startActivity(intent);
            finish();
        } else if (pickMode == 2) {
            Intent intent = new Intent();
            intent.putExtra("uri", uri);
            // The caller sees result code 2, not RESULT_OK, with the uri stored under "uri".
            setResult(2, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls clear on the shared BitmapLoader instance as this screen is destroyed.
        BitmapLoader.getInstance().clear();
    }
}
