/*
 * A photo picker capped at nine photos. When photos are chosen, their URIs are turned into strings
 * and passed in the "uris" extra to PlusCommon_Collage_TemplateCollageActivity, which is then
 * started.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.bramerel.grid.collagemaker.splash.libcommoncollage.activity.PlusCommon_Collage_TemplateCollageActivity;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.BMMultiPhotoSelectorActivity;

import java.util.ArrayList;
import java.util.List;

public class TemplateMultiPhotoSelectorActivityPlus extends BMMultiPhotoSelectorActivity {
    static String TAG = "CollageMultiPhotoSelectorActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cap is set after super.onCreate.
        setMaxCount(9);
    }

    @Override
    public void onPhotosChosen(List<Uri> imagePaths) {
        // The URIs are converted to strings in the order they were chosen, since the extra is a
        // string list.
        ArrayList<String> imageUris = new ArrayList<>();
        Intent intent = new Intent(this, PlusCommon_Collage_TemplateCollageActivity.class);
        for (int i = 0; i < imagePaths.size(); i++) {
            imageUris.add(imagePaths.get(i).toString());
        }
        intent.putStringArrayListExtra("uris", imageUris);
        startActivity(intent);
        Log.v(TAG, "choosedClick");
    }
}
