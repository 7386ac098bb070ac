package com.bramerel.grid.collagemaker.splash.photocollage.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bramerel.grid.collagemaker.splash.photocollage.activity.CollageActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.ScrapbookActivityPlus;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.BMMultiPhotoSelectorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's multi-photo picker. The limit comes from "max_select_num" (home: 15 for a collage, 9
 * for a scrapbook) or "maxPhotoCount", 9 when neither is given. The chosen photos go, as the
 * "uris" string list, to the free-collage editor for a scrapbook ("collage_style" Scrapbook or
 * Free, or the home task "scrapbook") and to the grid-collage editor otherwise.
 */
public class MyPhotoSelectActivityPlus extends BMMultiPhotoSelectorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "max_select_num" wins over "maxPhotoCount". For example, 15 and 4 give 15, only 4 gives
        // 4, and neither gives 9.
        setMaxCount(getIntent().getIntExtra("max_select_num", getIntent().getIntExtra("maxPhotoCount", 9)));
    }

    @Override
    public void onPhotosChosen(List<Uri> imgUris) {
        // An empty choice starts nothing.
        if (imgUris.size() <= 0) {
            return;
        }
        ArrayList<String> uris = new ArrayList<>();
        for (Uri uri : imgUris) {
            // The Uris are sent as strings so they fit a string-list extra.
            uris.add(uri.toString());
        }
        Intent intent = new Intent(this, isFreeCollage()
                ? ScrapbookActivityPlus.class : CollageActivityPlus.class);
        intent.putStringArrayListExtra("uris", uris);
        // The picker is not finished, so back from the editor returns to it.
        startActivity(intent);
    }

    private boolean isFreeCollage() {
        String style = getIntent().getStringExtra("collage_style");
        // TextUtils.equals accepts null, so missing extras simply mean the grid collage.
        return TextUtils.equals(style, "Scrapbook") || TextUtils.equals(style, "Free")
                || TextUtils.equals(getIntent().getStringExtra("EXTRA_TASK"), "scrapbook");
    }
}
