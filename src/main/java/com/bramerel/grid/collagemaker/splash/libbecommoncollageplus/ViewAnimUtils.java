/*
 * Moves views vertically by animating translationY with a nineoldandroids ObjectAnimator. Each
 * public method only picks the start and end offsets and hands them to start. Positive offsets lie
 * below the view's laid-out position and negative ones above it, and every animation begins or
 * ends at 0.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Slide animations of the editors' panels and bars (translationY, 300 ms). Listeners may be null.
 */
public class ViewAnimUtils {
    private static final long DURATION = 300;

    /** Slides a tool panel container up into place from height px below. */
    public static void animateShow(ViewGroup container, int height, Animator.AnimatorListener listener,
                                   ValueAnimator.AnimatorUpdateListener updateListener) {
        start(container, height, 0, listener, updateListener);
    }

    /** Slides a tool panel container down by height px, out of sight. */
    public static void animateHide(ViewGroup container, int height, Animator.AnimatorListener listener,
                                   ValueAnimator.AnimatorUpdateListener updateListener) {
        // Starts from 0, so a container that was already moved is first snapped back.
        start(container, 0, height, listener, updateListener);
    }

    public static void slideInFromTop(View view, int distance, Animator.AnimatorListener listener,
                                      ValueAnimator.AnimatorUpdateListener updateListener) {
        // The negative start places the view distance px above its place, for example -120 for a
        // distance of 120.
        start(view, -distance, 0, listener, updateListener);
    }

    public static void slideOutToTop(View view, int distance, Animator.AnimatorListener listener,
                                     ValueAnimator.AnimatorUpdateListener updateListener) {
        start(view, 0, -distance, listener, updateListener);
    }

    public static void slideInFromBottom(View view, int distance, Animator.AnimatorListener listener) {
        // This slide offers no update listener.
        start(view, distance, 0, listener, null);
    }

    private static void start(View view, float from, float to, Animator.AnimatorListener listener,
                              ValueAnimator.AnimatorUpdateListener updateListener) {
        // A null view starts nothing, so the listener's callbacks never come.
        if (view == null) {
            return;
        }
        // The property is looked up by name on the view.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", from, to);
        animator.setDuration(DURATION);
        if (listener != null) {
            animator.addListener(listener);
        }
        if (updateListener != null) {
            animator.addUpdateListener(updateListener);
        }
        animator.start();
    }
}
