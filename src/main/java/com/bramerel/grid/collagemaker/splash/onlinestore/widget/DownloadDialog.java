/*
 * Shows download progress in a dialog as a percentage label plus a pie drawn by MWDownloadView.
 * show() puts both back to zero, and updateProgress then pushes values that never move backwards.
 * onCreate must have run first so that the views exist.
 */
package com.bramerel.grid.collagemaker.splash.onlinestore.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.onlinestore.R;

public class DownloadDialog extends Dialog {

    private TextView progressText;
    private int progress;
    private MWDownloadView downloadView;
    private View rootView;

    public DownloadDialog(Context context, int theme) {
        super(context, theme);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sl_mw_dialog_download);


        rootView = findViewById(R.id.root_view);

        progressText = (TextView) findViewById(R.id.download_cursor);
        downloadView = (MWDownloadView) findViewById(R.id.download_view);

        setCanceledOnTouchOutside(false);
    }

    public void updateProgress(final int progress) {
        // Progress only rises. Reports of 40 then 35 leave 40 shown, and show() is the only place
        // it drops back to 0.
        if (this.progress < progress) {
            this.progress = progress;
        }
        // Before onCreate the view fields are still null, so the exception is printed rather than
        // thrown to the caller.
        try {
            downloadView.setProgress(this.progress);
            progressText.setText(this.progress + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void show() {
        super.show();
        RelativeLayout.LayoutParams proP = (RelativeLayout.LayoutParams) progressText.getLayoutParams();
        proP.leftMargin = 0;
        proP.topMargin = proP.topMargin;
        // Clears both the dialog's value and the view's value, so a dialog shown again starts from
        // 0% instead of keeping the last download's level.
        progress = 0;
        progressText.setLayoutParams(proP);
        progressText.setText("0%");
        downloadView.reset();
        rootView.invalidate();
    }


}
