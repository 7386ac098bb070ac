/*
 * Draws an ImageView's content clipped to a rectangle with rounded corners, the corner radius
 * coming from a dimension resource read in the constructor. onLayout caches the current width and
 * height, and onDraw uses those cached values to build the clip path before letting ImageView draw
 * the image inside it.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;

public class PlusRoundImageView extends ImageView {

    float                width, height, cornerRadius;

    public PlusRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlusRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Canvas.clipPath is not supported on hardware-accelerated canvases before API 18, so
        // older devices draw this view through a software layer instead.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType( View.LAYER_TYPE_SOFTWARE, null );
        }

        cornerRadius = context.getResources().getDimension( R.dimen.libui_imgview_corner );
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached here for onDraw; until the first layout both are 0, so the size check in onDraw
        // fails and no clipping happens.
        width = this.getWidth();
        height = this.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 用clipPath裁切图片四个圆角
        if (width > cornerRadius && height > cornerRadius) {
            // Each corner is a quadratic curve whose control point is the true corner. For
            // example, with width 200 and radius 10, the top edge runs from (10,0) to (190,0) and
            // then curves through (200,0) to (200,10).
            Path clipPath = new Path();
            clipPath.moveTo( cornerRadius, 0 );
            clipPath.lineTo( width - cornerRadius, 0 );
            clipPath.quadTo( width, 0, width, cornerRadius );
            clipPath.lineTo( width, height - cornerRadius );
            clipPath.quadTo( width, height, width - cornerRadius, height );
            clipPath.lineTo( cornerRadius, height );
            clipPath.quadTo( 0, height, 0, height - cornerRadius );
            clipPath.lineTo( 0, cornerRadius );
            clipPath.quadTo( 0, 0, cornerRadius, 0 );
            canvas.clipPath( clipPath );
        }

        // Any exception from ImageView's own drawing is caught and dropped here, so it never
        // leaves onDraw.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {

        }
    }
}
