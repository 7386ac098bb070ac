package com.bramerel.grid.collagemaker.splash.instatextview.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

/**
 * Two-state icon decoded from assets: the normal image, and the pressed image shown while the view
 * is selected or pressed (unless the touch flag is off).
 */
public class MWSelectorImageView extends ImageView {
    private String imgPath;
    private String imgPressedPath;
    private Bitmap img;
    private Bitmap imgPressed;
    private boolean touchFlag = true;

    public MWSelectorImageView(Context context) {
        super(context);
    }

    public MWSelectorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setImgPressedPath(String imgPressedPath) {
        this.imgPressedPath = imgPressedPath;
    }

    public void setTouchFlag(boolean touchFlag) {
        // Re-applies the image right away, so turning the flag off drops a pressed image already
        // shown.
        this.touchFlag = touchFlag;
        updateState();
    }

    /** Decodes both images again, freeing the ones held before. */
    public void loadImages() {
        // The earlier bitmaps are recycled before new ones are decoded, so repeated loads do not
        // keep old bitmaps alive.
        releaseImages();
        img = BitmapLoader.loadBitmap(getContext(), imgPath);
        imgPressed = BitmapLoader.loadBitmap(getContext(), imgPressedPath);
        updateState();
    }

    public void loadImage() {
        // An alias of loadImages, like recycleImages and releaseImage for releaseImages.
        loadImages();
    }

    /** Clears the view before recycling, so a recycled bitmap is never drawn. */
    public void releaseImages() {
        setImageBitmap(null);
        if (img != null && !img.isRecycled()) {
            img.recycle();
        }
        if (imgPressed != null && !imgPressed.isRecycled()) {
            imgPressed.recycle();
        }
        img = null;
        imgPressed = null;
    }

    public void recycleImages() {
        releaseImages();
    }

    public void releaseImage() {
        releaseImages();
    }

    public void updateState() {
        Bitmap show = img;
        // The pressed image is used only when the touch flag is on and that image loaded.
        // Otherwise the normal one is shown.
        if (touchFlag && (isSelected() || isPressed()) && imgPressed != null) {
            show = imgPressed;
        }
        // With neither bitmap loaded, the current drawable stays. After releaseImages that
        // drawable is null.
        if (show != null) {
            setImageBitmap(show);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateState();
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        updateState();
    }
}
