/*
 * Tool bar that inflates its button layout into itself and forwards taps on five buttons (change
 * photo, filter, rotate, mirror and download) to one listener. Each click handler reads the
 * listener field at tap time, so the listener can be set or replaced after construction. Taps are
 * ignored while the listener is null.
 */
package com.bramerel.grid.collagemaker.splash.libmagtheme.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bramerel.grid.collagemaker.splash.photocollage.squaremaker.R;

public class MagToolView extends LinearLayout {

    /**
     * Single receiver for all five buttons; null means clicks do nothing.
     */
    private OnMagToolItemClickListener listener;

    public void setOnMagToolItemClickListener(OnMagToolItemClickListener onMagToolItemClickListener) {
        this.listener = onMagToolItemClickListener;
    }

    public MagToolView(Context context) {
        super(context);
        initViews();

    }

    /**
     * Inflating with attachToRoot true adds the layout's children straight into this LinearLayout,
     * which lets the findViewById calls below find them on this view. It already runs from the
     * constructor, so a second call would add another copy of the layout.
     */
    public void initViews() {
        LayoutInflater inflater = (LayoutInflater)getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.sl_mag_tool_plus, this, true);
        findViewById(R.id.mag_change_photo).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChangePhotoClick();
                }
            }
        });
        findViewById(R.id.mag_filter).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFilterClick();
                }
            }
        });

        findViewById(R.id.mag_rotate).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRotateClick();
                }
            }
        });

        findViewById(R.id.mag_mirror).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMirrorClick();
                }
            }
        });

        // The view with id tv_down drives the download callback.
        findViewById(R.id.tv_down).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDownloadClick();
                }
            }
        });

    }

    /**
     * Implemented by the host; each method matches one button wired in initViews.
     */
    public interface OnMagToolItemClickListener {
        public void onChangePhotoClick();

        public void onFilterClick();

        public void onRotateClick();

        public void onMirrorClick();
        public void onDownloadClick();
    }

}
