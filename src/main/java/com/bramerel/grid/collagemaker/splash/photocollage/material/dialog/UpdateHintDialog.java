/*
 * Builds and shows the alert in one chain. Only the positive button acts: it opens the market page
 * for this app's own package name, while cancel just dismisses the dialog.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.material.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.market.MarketUtil;

/**
 * Told when a home item needs a newer app version: offers to open the app's market page.
 */
public class UpdateHintDialog {

    /**
     * The context must be able to host a window, such as an Activity. The button's click also uses
     * it to open the market.
     */
    public static void showUpdateDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.update_hint_message)
                .setPositiveButton(R.string.update_hint_update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MarketUtil.openMarket(context, context.getPackageName());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
