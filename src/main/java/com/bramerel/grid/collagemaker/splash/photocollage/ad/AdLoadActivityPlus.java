package com.bramerel.grid.collagemaker.splash.photocollage.ad;

import android.app.Activity;
import android.os.Bundle;

/**
 * Ad stand-in: the screen that loaded and showed a full-screen ad. There is no ad network here, so
 * it answers "no ad" (RESULT_CANCELED) and closes at once.
 */
public class AdLoadActivityPlus extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is set before finish() so the caller reads RESULT_CANCELED and goes on with
        // no ad.
        setResult(RESULT_CANCELED);
        finish();
    }
}
