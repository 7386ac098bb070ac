package com.bramerel.grid.collagemaker.splash.sysoperation.ad;

/**
 * STAND-IN for an interstitial ad SDK (no ads in this build): there is never an ad to show, so
 * show() does nothing and the caller's flow simply goes on.
 */
public class InterstitialAdLoader {

    /**
     * Does nothing, so the caller's flow goes on at once.
     */
    public void show() {
    }
}
