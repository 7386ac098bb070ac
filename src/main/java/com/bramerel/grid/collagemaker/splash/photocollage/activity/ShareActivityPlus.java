/*
 * Loads the share layout, then fills it from one intent extra: Glide draws the picture at that
 * path into the image view, and the share bar gets both this activity and the same path.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.widget.share.ShareToViewPlus;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.activity.MWFragmentActivityTemplate;
import com.bumptech.glide.Glide;

/**
 * Shows a saved picture ("share_uri": its file path) with the share bar that sends it to another
 * app; back closes the screen.
 */
public class ShareActivityPlus extends MWFragmentActivityTemplate {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sl_activity_share_plus);
        // getStringExtra gives null when the extra is missing, and that null then goes to both
        // Glide and the share bar.
        String path = getIntent().getStringExtra("share_uri");

        ImageView imageView = (ImageView) findViewById(R.id.share_image);
        // Glide loads the file off the main thread and ties the request to this activity's
        // lifecycle.
        Glide.with(this).load(path).into(imageView);

        ShareToViewPlus shareView = (ShareToViewPlus) findViewById(R.id.share_to_view);
        shareView.setActivity(this);
        shareView.setShareBitmap(path);

        findViewById(R.id.share_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
