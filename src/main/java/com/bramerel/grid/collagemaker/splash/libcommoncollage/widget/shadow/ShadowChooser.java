/*
 * Shows two seek bars, one for shadow and one for corner rounding, in a row at least 70 dp tall.
 * Each bar forwards every progress change to the listener's matching callback. The constructor's
 * progress values set the starting positions of the bars.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.bramerel.grid.collagemaker.splash.photocollage.libcommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class ShadowChooser extends RelativeLayout {

    public interface ShadowBarListener {
        /**
         * 阴影改变
         */
        void onShadowChanged(int progress);

        /**
         * 圆角改变
         */
        void onCornerChanged(int progress);

    }

    private Context context;
    private int shadowProgress = 0;
    private int cornerProgress = 0;

    public ShadowChooser(Context context, AttributeSet attrs, int height, int shadowProgress, int cornerProgress) {
        super(context, attrs);
        this.context = context;
        // All fields must be assigned before buildLayout, which reads minHeight for sizing and the
        // two progress values for the starting bar positions.
        minHeight = height;
        this.shadowProgress = shadowProgress;
        this.cornerProgress = cornerProgress;
        buildLayout();
    }

    public void setOnCommonCollageShadowBarClickListener(ShadowBarListener listener) {
        this.listener = listener;
    }

    private ShadowBarListener listener;
    int minHeight = 0;

    private void buildLayout() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.sl_common_collage_shadow_plus, this, true);

        RelativeLayout lyRoot = (RelativeLayout) findViewById(R.id.ly_root);
        LayoutParams layoutParams = (LayoutParams) lyRoot.getLayoutParams();
        // The row gets the larger of the requested height and 70 dp. If dip2px returns 140 and
        // height is 90, the row is 140.
        int h = ScreenUtils.dip2px(context, 70.0F);
        if (minHeight > h) {
            layoutParams.height = minHeight;
        } else {
            layoutParams.height = h;
        }

        SeekBar shadowSeekBar = (SeekBar) findViewById(R.id.shadowSeekBar);
        // The fromUser flag is ignored, so programmatic progress changes are forwarded just like
        // user drags.
        shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if (listener != null) {
                    listener.onShadowChanged(progress);
                }
            }
        });
        // This runs inside the constructor, before any listener can be set through the setter. Any
        // change event it fires therefore finds listener null and is not reported.
        shadowSeekBar.setProgress(shadowProgress);

        SeekBar cornerSeekBar = (SeekBar) findViewById(R.id.cornerSeekBar);
        cornerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if (listener != null) {
                    listener.onCornerChanged(progress);
                }
            }
        });
        // The corner bar works the same way as the shadow bar: it is wired first and then set to
        // its start value, and that initial value is not reported.
        cornerSeekBar.setProgress(cornerProgress);
    }

}
