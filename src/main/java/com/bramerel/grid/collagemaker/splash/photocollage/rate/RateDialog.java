/*
 * Bottom-anchored rating dialog that slides up from below and lets the user pick one to five
 * stars. Tapping a star resets the stars above it and animates the chosen ones in through timed
 * Handler posts. It also switches between a feedback button (one to four stars) and a rate button
 * (five stars). The rate and feedback actions open the store listing or send feedback, then store
 * a fixed share counter in preferences and dismiss, whether or not the action worked. The content
 * view is inflated in the constructor so show() can attach its slide-in before the platform calls
 * onCreate, where the views are wired up.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.rate;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.market.MarketUtil;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.HashMap;

public class RateDialog extends Dialog implements View.OnClickListener {

    /**
     * Inflated once in the constructor. show() animates it, and initViews looks up every child
     * view in it.
     */
    View contentView;
    private Context context;
    /**
     * 320dp converted to pixels. show() uses it as the starting downward offset of the slide-in.
     */
    int dialogHeight;
    /**
     * Bound to the Looper of the thread that constructs the dialog, so the star runnables run
     * there. The dialog must be built on the UI thread.
     */
    private Handler handler = new Handler();

    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;

    private TextView closeView;
    private TextView messageView;
    private View feedbackView;
    private View rateView;

    /**
     * One runnable per star, so selectStars can post each at its own delay. Each one scales its
     * star over 248 ms and marks it checked.
     */
    private Runnable starAnim1 = new Runnable() {
        @Override
        public void run() {
            animateStar(star1, 248);
        }
    };

    private Runnable starAnim2 = new Runnable() {
        @Override
        public void run() {
            animateStar(star2, 248);
        }
    };

    private Runnable starAnim3 = new Runnable() {
        @Override
        public void run() {
            animateStar(star3, 248);
        }
    };

    private Runnable starAnim4 = new Runnable() {
        @Override
        public void run() {
            animateStar(star4, 248);
        }
    };

    private Runnable starAnim5 = new Runnable() {
        @Override
        public void run() {
            animateStar(star5, 248);
        }
    };

    /**
     * Protected, so only subclasses or classes in this package can create the dialog. Inflation
     * happens here rather than in onCreate because show() needs contentView before super.show()
     * triggers onCreate.
     */
    protected RateDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        dialogHeight = ScreenUtils.dip2px(this.context.getApplicationContext(), 320.0f);
        contentView = View.inflate(this.context, R.layout.sl_layout_rate_dialog_plus, null);
    }

    /**
     * Runs on the first show. The star and button fields are null until initViews finishes, so
     * onClick and selectStars depend on this having run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        closeView = (TextView) contentView.findViewById(R.id.iv_rate_close);
        closeView.setOnClickListener(this);

        messageView = (TextView) contentView.findViewById(R.id.tv_rate_message);

        star1 = (ImageView) contentView.findViewById(R.id.iv_star_1);
        star1.setOnClickListener(this);

        star2 = (ImageView) contentView.findViewById(R.id.iv_star_2);
        star2.setOnClickListener(this);

        star3 = (ImageView) contentView.findViewById(R.id.iv_star_3);
        star3.setOnClickListener(this);

        star4 = (ImageView) contentView.findViewById(R.id.iv_star_4);
        star4.setOnClickListener(this);

        star5 = (ImageView) contentView.findViewById(R.id.iv_star_5);
        star5.setOnClickListener(this);

        feedbackView = (View)contentView.findViewById(R.id.iv_feedback);
        feedbackView.setOnClickListener(this);

        rateView = contentView.findViewById(R.id.iv_rate);
        rateView.setOnClickListener(this);

        // Set only after all listeners are attached, using the view inflated in the constructor.
        setContentView(contentView);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // Anchors the window to the bottom of the screen, so the slide-in from show() appears to
        // rise from the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        layoutParams.width = ScreenUtils.getScreenWidth(context);
        layoutParams.height = dialogHeight;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The back key and taps outside both close the dialog without storing the share counter.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        switch (i) {
            case R.id.iv_rate_close:
                dismiss();
                break;
            // Each star case unchecks only the stars above the chosen one; the chosen ones are
            // re-checked by animateStar. For example, tapping star 3 after star 5 clears stars 4
            // and 5, and selectStars(3) animates stars 1 to 3.
            case R.id.iv_star_1:
                star2.setImageResource(R.drawable.sl_rate_dialog_star_unchecked);
                star3.setImageResource(R.drawable.sl_rate_dialog_star_unchecked);
                star4.setImageResource(R.drawable.sl_rate_dialog_star_unchecked);
                star5.setImageResource(R.drawable.sl_rate_dialog_star_unchecked);
                rateView.setVisibility(View.GONE);
                feedbackView.setVisibility(View.VISIBLE);
                selectStars(1);
                break;
            case R.id.iv_star_2:
                star3.setImageResource(R.drawable.sl_rate_dialog_star_unchecked);
                star4.setImageResource(R.drawable.sl_rate_dialog_star_unchecked);
                star5.setImageResource(R.drawable.sl_rate_dialog_star_unchecked);
                rateView.setVisibility(View.GONE);
                feedbackView.setVisibility(View.VISIBLE);
                selectStars(2);
                break;
            case R.id.iv_star_3:
                star4.setImageResource(R.drawable.sl_rate_dialog_star_unchecked);
                star5.setImageResource(R.drawable.sl_rate_dialog_star_unchecked);
                rateView.setVisibility(View.GONE);
                feedbackView.setVisibility(View.VISIBLE);
                selectStars(3);
                break;
            case R.id.iv_star_4:
                star5.setImageResource(R.drawable.sl_rate_dialog_star_unchecked);
                rateView.setVisibility(View.GONE);
                feedbackView.setVisibility(View.VISIBLE);
                selectStars(4);
                break;
            // Five stars is the only choice that shows the rate button instead of feedback. No
            // star is unchecked here because all five get re-checked.
            case R.id.iv_star_5:
                feedbackView.setVisibility(View.GONE);
                rateView.setVisibility(View.VISIBLE);
                feedbackView.setVisibility(View.GONE);
                selectStars(5);
                break;
            // The finally block stores the counter and dismisses even if opening the market
            // throws, so the dialog closes either way.
            case R.id.iv_rate:
                try {
                    MarketUtil.openMarket(context, context.getPackageName());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    HashMap<String, String> param = new HashMap<>();
                    // Stores the string "100" under this key in the collage_maker_plus_share
                    // preferences; the feedback path writes the same value.
                    param.put("collage_maker_plus_share_into_num", String.valueOf(100));
                    PreferenceUtils.putAll(context.getApplicationContext(), "collage_maker_plus_share", param);
                    dismiss();
                }
                break;
            case R.id.iv_feedback:
                try {
                    // The cast requires the dialog's context to be an Activity. Otherwise the
                    // ClassCastException is caught like any other failure, and the finally block
                    // still runs.
                    new FeedbackSender((Activity) context).send();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    HashMap<String, String> param = new HashMap<>();
                    param.put("collage_maker_plus_share_into_num", String.valueOf(100));
                    PreferenceUtils.putAll(context.getApplicationContext(), "collage_maker_plus_share", param);
                    dismiss();
                }
                break;
        }

    }

    /**
     * Fades the first N stars over 186 ms, then posts their scale-ins 62 ms apart, starting at 186
     * ms. For three stars they land at 186, 248 and 310 ms. Any value other than 1 to 4 takes the
     * five-star path.
     */
    private void selectStars(int star) {
        if (star == 1) {
            fadeStars(186, star1);
            handler.postDelayed(starAnim1, 186);
            return;
        }
        if (star == 2) {
            fadeStars(186, new ImageView[]{star1, star2});
            handler.postDelayed(starAnim1, 186);
            handler.postDelayed(starAnim2, 248);
            return;
        }
        if (star == 3) {
            fadeStars(186, new ImageView[]{star1, star2, star3});
            handler.postDelayed(starAnim1, 186);
            handler.postDelayed(starAnim2, 248);
            handler.postDelayed(starAnim3, 310);
            return;
        }
        if (star == 4) {
            fadeStars(186, new ImageView[]{star1, star2, star3, star4});
            handler.postDelayed(starAnim1, 186);
            handler.postDelayed(starAnim2, 248);
            handler.postDelayed(starAnim3, 310);
            handler.postDelayed(starAnim4, 372);
            return;
        }
        fadeStars(186, new ImageView[]{star1, star2, star3, star4, star5});
        handler.postDelayed(starAnim1, 186);
        handler.postDelayed(starAnim2, 248);
        handler.postDelayed(starAnim3, 310);
        handler.postDelayed(starAnim4, 372);
        handler.postDelayed(starAnim5, 434);
    }

    /**
     * Scales the star 0.9, then 1.2, then 1.0 on both axes together. The checked image and full
     * alpha are set at once, undoing the fade left by fadeStars.
     */
    private void animateStar(final ImageView star, long duration) {
        ObjectAnimator oa1, oa2;
        AnimatorSet oa;
        float[] values = {0.9f, 1.2f, 1.0f};
        oa1 = ObjectAnimator.ofFloat(star, "scaleX", values);
        oa2 = ObjectAnimator.ofFloat(star, "scaleY", values);
        oa = new AnimatorSet();
        AnimatorSet set = (AnimatorSet) oa;
        set.playTogether(oa1, oa2);
        set.setDuration(duration);
        oa.start();
        star.setImageResource(R.drawable.sl_rate_dialog_star_checked);
        star.setAlpha(1.0f);
    }

    // The first star blinks back in; the others fade out until their scale animation runs.
    private void fadeStars(long duration, ImageView... stars) {
        // Returns at once for a null or empty array. selectStars always passes 186 ms, so each
        // fade ends as star 1's scale-in is posted.
        if ((stars == null) || (stars.length == 0)) {
            return;
        } else {
            for (ImageView view : stars) {
                ObjectAnimator animator;
                if (view == star1)
                    animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0F, 0.0F, 1.0F});
                else
                    animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0F, 0.0F});
                animator.setDuration(duration).start();
            }
            return;
        }
    }

    /**
     * Attaches a 700 ms translate from dialogHeight pixels below up to the final position before
     * super.show(), so the content slides up as it is first drawn.
     */
    @Override
    public void show() {
        if (contentView != null) {
            TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, dialogHeight, 0.0f);
            ((TranslateAnimation) animation).setDuration(700L);
            contentView.setAnimation(animation);
            ((TranslateAnimation) animation).start();
        }
        super.show();
    }

}
