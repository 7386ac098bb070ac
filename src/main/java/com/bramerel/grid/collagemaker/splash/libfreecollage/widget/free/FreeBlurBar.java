/*
 * Builds a blur control bar from a layout: a seek bar for blur strength, a blur preview image, an
 * add marker, and close, return and confirm buttons. Each user action is forwarded to one
 * OnBlurStyleListener. The slider value reaches the listener as a ratio, the progress divided by
 * 100.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.widget.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.libfreecollage.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.view.image.StIgnoreRecycleImageView;

public class FreeBlurBar extends RelativeLayout {

    private Context context;
    private SeekBar blurSeekBar;
    private StIgnoreRecycleImageView blurImage;
    private View addImage;
    private FrameLayout returnLayout;
    private OnBlurStyleListener listener;
    /**
     * Slider position saved each time a drag ends; starts at 20.
     */
    int lastProgress = 20;

    public FreeBlurBar(Context context) {
        super(context);
        this.context = context;

        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.sl_view_free_blur_plus, this, true);

        // The return area and the close area both call onReturn3, and both skip the call when no
        // listener is set.
        returnLayout = (FrameLayout) findViewById(R.id.ly_return);
        returnLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    listener.onReturn3();
                }
            }
        });
        blurSeekBar = (SeekBar) findViewById(R.id.blur_seekbar);
        blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The ratio is reported once, when the drag ends; for example, a release at
                // progress 35 sends 0.35.
                lastProgress = blurSeekBar.getProgress();
                float ratio = blurSeekBar.getProgress() / 100.0f;
                listener.onBlurRatioChanged(ratio);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // During a drag only the zero position is reported right away, so reaching
                // progress 0 sends 0.0 before the finger lifts, while other values wait for
                // onStopTrackingTouch.
                float ratio = blurSeekBar.getProgress() / 100.0f;
                if (ratio == 0) {
                    listener.onBlurRatioChanged(ratio);
                }
            }
        });
        // Tapping the preview only notifies the listener; the preview itself changes only through
        // setBlurImage.
        blurImage = (StIgnoreRecycleImageView) findViewById(R.id.img_blur);
        blurImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                listener.onBlurImageClick();
            }
        });
        addImage = findViewById(R.id.img_add);
        findViewById(R.id.layout_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    listener.onReturn3();
                }
            }
        });
        findViewById(R.id.ly_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    listener.onConfirm2();
                }
            }
        });

        TextView titleText = (TextView) findViewById(R.id.sub_toolbar_title);
        titleText.setText(getContext().getString(R.string.common_blur));
    }

    public void setBlurImage(Bitmap bitamp) {
        blurImage.setImageBitmap(bitamp);
    }

    /**
     * Moves the slider without notifying the listener unless the new value is 0, because
     * onProgressChanged forwards only zero; lastProgress is not updated here.
     */
    public void setBlurSeekBarRatio(int progress) {
        blurSeekBar.setProgress(progress);
    }

    /**
     * Hiding uses INVISIBLE, so the add marker keeps its space in the layout.
     */
    public void setImgAddVisible(boolean visible) {
        if (visible) {
            addImage.setVisibility(View.VISIBLE);
        } else {
            addImage.setVisibility(View.INVISIBLE);
        }
    }

    public void reset() {
    }

    public void setOnFreedomBlurStyleListener(OnBlurStyleListener li) {
        listener = li;
    }

    public static interface OnBlurStyleListener {
        void onReturn3();

        void onConfirm2();

        void onBlurImageClick();

        void onBlurRatioChanged(float ratio);
    }

}
