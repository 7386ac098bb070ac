package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.fragment.StickerMaterialFragment;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerManager;
import com.bramerel.grid.collagemaker.splash.photocollage.libstickercollage.R;

/**
 * The sticker store. Started for a result (extra "for_result"), it answers 1640 once a pack was
 * downloaded and 1638 with the applied sticker, so the caller reloads its sticker panel.
 */
public class PlusMaterialLibraryActivity extends FragmentActivity {

    public interface Refreshable {
        void refresh();
    }

    private Refreshable listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sl_activity_material_library_plus);
        // The application context keeps the manager from holding on to this activity.
        StickerManager.getInstance().init(getApplicationContext());
        // After re-creation the fragment manager restores the fragment, so a new one is added only
        // when none is there.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_material_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_material_container, new StickerMaterialFragment()).commit();
        }
    }

    public boolean isForResult() {
        // Defaults to false when the extra is absent.
        return getIntent().getBooleanExtra("for_result", false);
    }

    public void setListener(Refreshable listener) {
        this.listener = listener;
    }

    /**
     * Subclasses name their own detail screen; null keeps PlusStickerMaterialDetailActivity.
     */
    public Class getStickerDetailClass() {
        return null;
    }

    /**
     * Subclasses name their own coin unlock screen; null keeps PlusStickerMaterialDetailActivity.
     */
    public Class getCoinDetailClass() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A request made by a fragment carries the fragment's index above the low 16 bits.
        if ((requestCode & 0xffff) != 1639) {
            return;
        }
        // The refresh runs for every result of this request, a cancel included.
        if (listener != null) {
            listener.refresh();
        }
        if (resultCode == 1638) {
            // Passes the applied sticker on to the caller and closes the store.
            setResult(1638, data);
            finish();
        } else if (resultCode == 1640) {
            // The store stays open; the caller gets 1640 once the store finishes, unless a later
            // result replaces it.
            setResult(1640);
        }
    }
}
