/*
 * Extends the sticker bar so that it releases itself when an animation it listens to ends. Release
 * first empties contentContainer, if one is set, and then runs the base class release.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.bramerel.grid.collagemaker.splash.libsticker.sticker.MWStickerNewBarView;
import com.nineoldandroids.animation.Animator;

public class PlusStickerBarView extends MWStickerNewBarView implements Animator.AnimatorListener {
    private ViewGroup contentContainer;

    public PlusStickerBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onAnimationStart(Animator sticker) {
    }

    @Override
    public void onAnimationEnd(Animator sticker) {
        // Release runs only when the animation ends; cancel, start and repeat are ignored.
        release();
    }

    @Override
    public void onAnimationCancel(Animator sticker) {
    }

    @Override
    public void onAnimationRepeat(Animator sticker) {
    }

    @Override
    public void release() {
        if (contentContainer != null) {
            contentContainer.removeAllViews();
        }
        super.release();
    }
}
