package com.bramerel.grid.collagemaker.splash.photocollage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.widget.MainTopBarPlus;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.activity.MWFragmentActivityTemplate;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.io.save.BitmapSaver;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.io.save.ImageSaveCallback;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.io.save.ImageSaveDir;

/**
 * The grid collage screen: the top bar (back, save, mode) over the collage fragment it installs
 * for the "uris" photos. Save writes a JPEG to Pictures/<app name> and opens the share screen.
 */
public class CollageActivityPlus extends MWFragmentActivityTemplate implements MainTopBarPlus.Callback {

    private MainTopBarPlus topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sl_activity_collage_plus);
        // Set before the spinner's first selection, which installs the fragment.
        topBar = (MainTopBarPlus) findViewById(R.id.main_top_bar);
        topBar.setActivity(this).setContainerId(R.id.collage_container)
                .setImagePaths(getIntent().getStringArrayListExtra("uris")).setCallback(this);
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onSave(Bitmap bitmap, View view) {
        saveAndShare(this, bitmap);
    }

    /** Saves the picture as a JPEG in Pictures/<app name> and opens the share screen on it. */
    static void saveAndShare(final MWFragmentActivityTemplate activity, Bitmap bitmap) {
        activity.showProgress();
        BitmapSaver.save(activity, bitmap, ImageSaveDir.PICTURESAPPDIR, activity.getString(R.string.app_name),
                Bitmap.CompressFormat.JPEG, new ImageSaveCallback() {
                    @Override
                    public void onSaveSuccess(String filePath, Uri fileUri) {
                        activity.dismissProgress();
                        Intent intent = new Intent(activity, ShareActivityPlus.class);
                        // The extra carries the file path, not fileUri; ShareActivityPlus loads it
                        // as a path.
                        intent.putExtra("share_uri", filePath);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onSaveFailed(Exception e) {
                        activity.dismissProgress();
                        // The collage screen stays open, so the user can save again.
                        Toast.makeText(activity, "picture save failed", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sticker store and image pickers are started from the fragment's views and answer here.
        topBar.forwardActivityResult(requestCode, resultCode, data);
    }
}
