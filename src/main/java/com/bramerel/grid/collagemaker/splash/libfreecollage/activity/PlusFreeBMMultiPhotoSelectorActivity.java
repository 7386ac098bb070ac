/*
 * Photo picker screen capped at nine photos that forwards the chosen images to the template
 * collage screen.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.bramerel.grid.collagemaker.splash.sysphotoselector.BMMultiPhotoSelectorActivity;

import java.util.ArrayList;
import java.util.List;

public class PlusFreeBMMultiPhotoSelectorActivity extends BMMultiPhotoSelectorActivity {
    static String TAG = "PlusFreeBMMultiPhotoSelectorActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMaxCount(9);
    }

    @Override
    public void onPhotosChosen(List<Uri> paths) {
        List<String> uriStrList = new ArrayList<>();
        if (paths.size() > 0){
            Intent intent2 = new Intent(this, PlusTemplateFreeCollageActivity.class);
            for (int i = 0; i < paths.size(); i++) {
                uriStrList.add(paths.get(i).toString());
            }
            // The cast holds because uriStrList was created as an ArrayList, which
            // putStringArrayListExtra requires.
            intent2.putStringArrayListExtra("uris", (ArrayList<String>) uriStrList);
            startActivity(intent2);

            Log.v(TAG, "choosedClick");
        }
    }

}
