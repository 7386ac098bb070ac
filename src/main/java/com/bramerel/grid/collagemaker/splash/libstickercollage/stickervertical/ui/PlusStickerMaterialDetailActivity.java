/*
 * Detail screen for one sticker pack, where the button at R.id.detail_action is the single control
 * and its label shows the pack's state. A tap applies a downloaded pack, downloads a free one, and
 * does nothing for a locked VIP pack. Download progress, completion and failure are posted to the
 * UI thread, where they relabel the button; applying sets the result and closes the screen.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerCache2;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerItem;
import com.bramerel.grid.collagemaker.splash.photocollage.libstickercollage.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.onlineImage.StImageViewOnline;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;

/**
 * One sticker pack of the store (extra "sticker"). A free pack is downloaded here; a VIP pack that
 * is not downloaded stays locked and only shows its coin price. A downloaded pack is applied:
 * the result 1638 carries it under "for_result", and the sticker panel opens on its group. Opened
 * without "for_result" (the home screen's pending item), a download or apply answers RESULT_OK.
 */
public class PlusStickerMaterialDetailActivity extends FragmentActivity {
    private StickerItem item;
    private StickerCache2 cache;
    private TextView actionView;
    /** Sent by the editors and the store, which read 1638/1640; the home screen reads RESULT_OK. */
    private boolean forResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sl_activity_sticker_detail_plus);
        item = (StickerItem) getIntent().getSerializableExtra("sticker");
        forResult = getIntent().getBooleanExtra("for_result", false);
        cache = new StickerCache2(this);
        ((StImageViewOnline) findViewById(R.id.detail_banner)).setImageBitmapFromUrl(item.getBanner());
        ((TextView) findViewById(R.id.detail_name)).setText(item.getName());
        ((TextView) findViewById(R.id.detail_desc)).setText(item.getDesc());
        actionView = (TextView) findViewById(R.id.detail_action);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The downloaded state is checked again on every tap, so a pack that finished
                // downloading is applied on the next tap.
                if (cache.isDownloaded(item)) {
                    apply();
                } else if (!item.isVip()) {
                    download();
                }
            }
        });
        showState(cache.isDownloaded(item));
    }

    /**
     * Enables the button again, since download() disables it, and labels it Apply, the VIP price
     * or Free.
     */
    private void showState(boolean downloaded) {
        actionView.setEnabled(true);
        if (downloaded) {
            actionView.setText(R.string.material_apply);
        } else if (item.isVip()) {
            actionView.setText(String.valueOf(item.getVipValue()));
        } else {
            actionView.setText(R.string.material_free);
        }
    }

    private void download() {
        // Disabled so that a second tap cannot start another download while one runs.
        actionView.setEnabled(false);
        cache.downloadSticker(this, item, new StickerCache2.DownloadCallback() {
            @Override
            public void onProgress(final int current, final int max) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Percent of bytes received: 512 of 2048 gives "25%"; with no known length
                        // (max 0 or -1) the label is blank.
                        actionView.setText(max > 0 ? current * 100 / max + "%" : "");
                    }
                });
            }

            @Override
            public void onComplete() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The result is set without finishing, so the user can still apply;
                        // apply() then overrides it with 1638 or RESULT_OK.
                        setResult(forResult ? 1640 : RESULT_OK);
                        showState(true);
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PlusStickerMaterialDetailActivity.this, R.string.material_download_failed, Toast.LENGTH_SHORT).show();
                        // Restores the Free label and enables the button so the download can be
                        // tried again.
                        showState(false);
                    }
                });
            }
        });
    }

    private void apply() {
        // Records the applied pack's name under the "sp_smd" preference key "key_smd_apply".
        PreferenceUtils.putString(this, "sp_smd", "key_smd_apply", item.getName());
        Intent data = new Intent();
        // The pack travels under the same "for_result" key that the request used as a flag.
        data.putExtra("for_result", item);
        setResult(forResult ? 1638 : RESULT_OK, data);
        finish();
    }
}
