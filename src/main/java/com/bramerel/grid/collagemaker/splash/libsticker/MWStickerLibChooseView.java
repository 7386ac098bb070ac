package com.bramerel.grid.collagemaker.splash.libsticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of a sticker chooser; it holds no bitmaps of its own, so release only drops its
 * children.
 */
public class MWStickerLibChooseView extends FrameLayout {

    public MWStickerLibChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void release() {
        // Drops the children only. Calling it again on an empty layout has no further effect.
        removeAllViews();
    }
}
