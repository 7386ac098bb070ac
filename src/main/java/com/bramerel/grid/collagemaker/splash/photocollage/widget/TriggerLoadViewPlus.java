/*
 * A full-size overlay, hidden at start, that dims what lies under it with translucent black. It
 * centres a GIF view 150 dp wide and places an 18 dp close button in the top end corner, inset 15
 * dp. Clicking the close button hides the overlay, while clicks elsewhere on it are taken by the
 * overlay and do nothing. reset hides it, clears the GIF and stops the refresh task.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import pl.droidsonroids.gif.GifImageView;

public class TriggerLoadViewPlus extends FrameLayout implements View.OnClickListener {

    private void initViews(Context context) {
        setVisibility(GONE);
        setBackgroundColor(0xaa000000);
        loadingView = new GifImageView(context);
        LayoutParams params = new LayoutParams(ScreenUtils.dpToPx(context, 150), LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(loadingView, params);

        // Registering a click listener makes the overlay clickable, so touches do not pass to the
        // views beneath it.
        setOnClickListener(this);

        closeView = new ImageView(getContext());
        params = new LayoutParams(ScreenUtils.dpToPx(getContext(), 18), ScreenUtils.dpToPx(getContext(), 18));
        params.gravity = Gravity.END;
        params.setMargins(0, ScreenUtils.dpToPx(getContext(), 15), ScreenUtils.dpToPx(getContext(), 15), 0);
        closeView.setOnClickListener(this);
        addView(closeView, params);
    }

    public TriggerLoadViewPlus(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TriggerLoadViewPlus(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void reset() {
        setVisibility(GONE);
        loadingView.setImageDrawable(null);
        removeCallbacks(refreshTask);
    }

    @Override
    public void onClick(View view) {
        if (view == closeView) {
            setVisibility(GONE);
        }
    }

    ImageView closeView;
    GifImageView loadingView;

    /**
     * Reschedules itself every second until reset removes it from the view's queue.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            postDelayed(refreshTask, 1000);
        }
    };

}
