/*
 * Strip container whose public fields carry the state PlusDragSnapView needs later.
 * addLabeledFrame fills them in, drawLayouts reads frame, label and hasImage to repaint the strip,
 * and removeLayout recycles the bitmap of frameImage.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PlusSnapMainLayout extends RelativeLayout {

    public SnapItem frame;

    public int bgColor;

    public TextView label;

    public int topMargin;

    /**
     * Strip height in pixels, set by addLabeledFrame; it stays 0 until then.
     */
    public int rowHeight = 0;
    
    public ImageView frameImage;

    public boolean hasImage;

    public PlusSnapMainLayout(Context context) {
        super(context);
    }

    public PlusSnapMainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlusSnapMainLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
