package com.bramerel.grid.collagemaker.splash.photocollage.material.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.activity.MWFragmentActivityTemplate;

/**
 * The magazine (template) library: hosts MaterialLibFragment, which lists the banner magazines and
 * the grouped magazines of getGroupMagazines. Started from home and, for a result (request 1, extra
 * "theme_activity"), from the theme editor; a magazine downloaded from here while started for a
 * result goes back to the editor as "magres".
 */
public class MagMaterialLibPlus extends MWFragmentActivityTemplate {

    public interface RefreshListener {
        void refresh();
    }

    private RefreshListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sl_pc_activity_mag_lib_plus);
        // Only on a fresh start. After recreation the fragment manager has already restored the
        // fragment, and adding another would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_mag_lib_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_mag_lib_container, new MaterialLibFragment()).commit();
        }
    }

    /**
     * False unless the starter put "for_result" into the intent.
     */
    public boolean isForResult() {
        return getIntent().getBooleanExtra("for_result", false);
    }

    /**
     * Holds a single listener, so a new one replaces the old. It is told to refresh on every
     * resume and every result.
     */
    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    public void hideProgress() {
        dismissProgress();
    }

    /**
     * Subclasses name their own download or theme screen; null keeps the fragment's defaults.
     */
    public Class getPageClass() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on each return to the screen, so downloads finished elsewhere show up.
        if (listener != null) {
            listener.refresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (listener != null) {
            listener.refresh();
        }
        // The download screen, started for the theme editor, hands the downloaded magazine back;
        // it goes on to the editor.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null
                && data.hasExtra("magres")) {
            // Hands back the whole intent, "magres" included, so the editor gets the same extras
            // the download screen sent.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
