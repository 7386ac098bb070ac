/*
 * Home screen whose free collage button opens the multi-photo selector; the layout must contain
 * homebt_freecollage, or findViewById returns null and setupViews throws when it attaches the
 * listener.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bramerel.grid.collagemaker.splash.photocollage.libfreecollage.R;

public class PlusHomeActivity extends Activity {
    private String tag = "PlusHomeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sl_activity_main_plus);
        // setupViews must run after setContentView, because it looks the button up in the inflated
        // layout.
        setupViews();
    }

    private View freeCollageButton;

    public void setupViews() {
        freeCollageButton = findViewById(R.id.homebt_freecollage);
        freeCollageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(tag, "click free bt");
                Intent intent = new Intent(PlusHomeActivity.this, PlusFreeBMMultiPhotoSelectorActivity.class);
                startActivity(intent);
            }
        });
    }
}
