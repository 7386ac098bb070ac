/*
 * Shows a panel with strength and rotation seek bars that slides into place when the view is built
 * and slides out when its cancel area is tapped. Each bar change rewrites that bar's label and is
 * forwarded to the registered Listener. The slide-out reports onAdjustDismiss only after its
 * animation ends. The listener may be set after construction, since every callback checks it for
 * null first.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.effect.adjust;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import org.teldaria.lib.filter.gpu.GPUFilterType;

public class EffectAdjustView extends FrameLayout {

    private SeekBar strengthSeekBar, rotationSeekBar;
    private TextView strengthText, rotationText;
    private RecyclerView recyclerView;
    private EffectAdjustView.Listener listener;
    private View rootView, cancelView;
    private Context context;
    /**
     * Duration in milliseconds of both the slide-in and the slide-out animation.
     */
    private int animDuration = 300;
    /**
     * Vertical slide offset in pixels, 160 dp converted for the device, filled in by initViews
     * before either animation runs.
     */
    private int slideDistance;
    /**
     * Callbacks receive the SeekBar itself, so the receiver reads the current value with
     * getProgress.
     */
    public interface Listener {
        void onStrengthChanged(SeekBar seekBar);

        void onRotationChanged(SeekBar seekBar);

        void onAdjustDismiss();
    }

    public EffectAdjustView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true adds the layout as a child of this FrameLayout, which
        // is why the findViewById calls below can search this view directly.
        inflater.inflate(R.layout.sl_view_effect_adjust_view_plus, this, true);
        rootView = findViewById(R.id.ly_effect_adjust_root);
        slideDistance = ScreenUtils.dip2px(context, 160.0F);

        rotationSeekBar = (SeekBar) findViewById(R.id.seekbar_rotation);
        strengthSeekBar = (SeekBar) findViewById(R.id.seekbar_strength);

        rotationText = (TextView) findViewById(R.id.text_rotation);
        strengthText = (TextView) findViewById(R.id.text_strength);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        cancelView = findViewById(R.id.ly_cancel);

        rotationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label shows the raw progress as degrees, e.g. progress 45 gives "45°".
                rotationText.setText(progress + "°");

                if (listener != null) {
                    listener.onRotationChanged(seekBar);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        strengthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label shows the raw progress as a percentage, e.g. progress 80 gives "80%".
                strengthText.setText(progress + "%");
                if (listener != null) {
                    listener.onStrengthChanged(seekBar);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Animator.AnimatorListener lis = new Animator.AnimatorListener() {
                    public void onAnimationStart(Animator animation) {

                    }

                    public void onAnimationRepeat(Animator animation) {

                    }

                    // Dismiss is reported only when the slide-out finishes, so the receiver can
                    // remove the view without cutting the animation short.
                    public void onAnimationEnd(Animator animation) {
                        if (listener != null) {
                            listener.onAdjustDismiss();
                        }
                    }

                    public void onAnimationCancel(Animator animation) {

                    }
                };
                // Moves the panel from its resting position down by slideDistance.
                animateTranslation(rootView, 0, slideDistance, animDuration, lis);
            }
        });


        Animator.AnimatorListener lis2 = new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {

            }

            public void onAnimationRepeat(Animator animation) {

            }

            public void onAnimationEnd(Animator animation) {
            }

            public void onAnimationCancel(Animator animation) {

            }
        };
        // The entry animation starts from the constructor: the panel begins slideDistance above
        // its resting place and settles at translationY 0.
        animateTranslation(rootView, -slideDistance, 0, animDuration, lis2);
    }

    /**
     * Setting the progress fires the seek bar listeners above whenever the value changes. The
     * labels then update, and the Listener, if already set, gets onStrengthChanged and then
     * onRotationChanged.
     */
    public void setSeekProgress(int rate, int angle, GPUFilterType cur_type) {
        strengthSeekBar.setProgress(rate);
        rotationSeekBar.setProgress(angle);
    }

    public void setOnEffectAdjustViewListner(EffectAdjustView.Listener listener) {
        this.listener = listener;
    }


    /**
     * Animates the translationY of v from s to e pixels, and hands the animator's lifecycle
     * callbacks to l.
     */
    protected void animateTranslation(View v, float s, float e, int duration,
                                      final Animator.AnimatorListener l) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "translationY", s, e);
        anim.setDuration(duration);
        anim.addListener(l);
        anim.start();
    }
}
