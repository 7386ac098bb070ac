/*
 * Hosts draggable horizontal label strips stacked inside a RelativeLayout and renders them onto an
 * external canvas. addLabeledFrame builds one PlusSnapMainLayout per strip, with an optional frame
 * image and a centred single-line label, and stores the frame data on it. A touch listener feeds
 * every event to a GestureDetector whose onDown picks the strip under the finger. Scrolling then
 * moves that strip vertically, a long press asks to remove it, and a double tap reports it through
 * OnSnapListener. drawLayouts repaints each strip from its layout margins onto a canvas of any
 * size, scaling positions and text and replacing sticker tokens in the label with rendered sticker
 * bitmaps.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.libsticker.sticker.Sticker;
import com.bramerel.grid.collagemaker.splash.libsticker.sticker.StickerGroup;
import com.bramerel.grid.collagemaker.splash.libsticker.sticker2.StickerFactory;
import com.bramerel.grid.collagemaker.splash.libsticker.sticker2.StickerPool;
import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class PlusDragSnapView extends RelativeLayout {

    private GestureDetector gestureDetector;
    private Context context;
    /**
     * Strip height in pixels; it starts at 30dp and is recomputed by each addLabeledFrame call
     * from the frame's proportions.
     */
    private int rowHeight;
    /**
     * Label size in sp, applied to the TextViews and converted with spToPx in drawLayouts.
     */
    private int textSize = 19;
    /**
     * Label background, and the fill of strips that have no frame image.
     */
    private int backgroundColor = Color.parseColor("#88000000");
    private int textColor = Color.WHITE;

    //==========================================================================================
    // Nested Classes
    //==========================================================================================
    private class TouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The hit test runs before the detector. Returning false outside all strips lets that
            // touch go on to views below.
            boolean isJustTouchInLayouts = findLayoutAt(event.getX(), event.getY()) != null;

            gestureDetector.onTouchEvent(event);

            return isJustTouchInLayouts;
        }
    }

    private class SnapGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Strip picked in onDown; null when the touch started outside every strip, which makes the
         * other callbacks do nothing.
         */
        private PlusSnapMainLayout snapLayout;

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (snapLayout != null) {
                LayoutParams params = (LayoutParams) snapLayout.getLayoutParams();

                // distanceY is positive when the finger moves up, so subtracting it makes the
                // strip follow the finger. The clamp keeps the strip inside this view: with a
                // height of 1000 and a strip of 300, the margin stays between 0 and 700.
                params.topMargin -= distanceY;
                if (params.topMargin < 0) {
                    params.topMargin = 0;
                }
                if (params.topMargin > getHeight() - snapLayout.getHeight()) {
                    params.topMargin = getHeight() - snapLayout.getHeight();
                }

                snapLayout.setLayoutParams(params);

                // force to redraw the scene
                invalidate();
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (snapLayout != null) {
                confirmRemove(snapLayout);
            }
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // label is set by addLabeledFrame, so only strips built there are reported.
            if (snapLayout != null && snapLayout.label != null) {
                if (onSnapListener != null) {
                    onSnapListener.onLayoutDoubleTapped(snapLayout);
                }
            }

            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // onDown starts every gesture, so scroll, long press and double tap act on the strip
            // under the first touch point.
            snapLayout = findLayoutAt(e.getX(), e.getY());

            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }

    public PlusDragSnapView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnTouchListener(new TouchListener());

        this.context = context;
        gestureDetector = new GestureDetector(getContext(), new SnapGestureListener());

        // Default strip height until a frame sets it.
        rowHeight = ScreenUtils.dpToPx(context, 30);
    }

    /**
     * Adds one strip at the top of this view. Its height keeps the frame's grid proportions at
     * full screen width: a 1080-pixel screen with a frame 6 wide and 2 high gives 1080*2/6 = 360
     * pixels. The label is a 30dp single-line TextView.
     */
    public void addLabeledFrame(final CharSequence text, SnapItem frame) {
        int row_num = frame.getHeight();
        int items = frame.getWidth();

        int screenWidth = ScreenUtils.getScreenWidth(context);
        rowHeight = (int) (1.0f*screenWidth*row_num/items);
        LayoutParams frameParam = new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight);
        frameParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        PlusSnapMainLayout snapLayout = new PlusSnapMainLayout(context);
        addView(snapLayout, frameParam);

        final TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(textSize);
        tv.setTextColor(textColor);
        tv.setBackgroundColor(backgroundColor);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);

        LayoutParams tvParam = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(context, 30));
        tvParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        // A frame named framenone gets no image; the strip is filled with the background color and
        // the label sits at its top.
        if(frame.getName().compareTo("framenone") == 0)
        {
            snapLayout.frameImage = null;
            snapLayout.hasImage = false;
            snapLayout.bgColor = backgroundColor;
            snapLayout.topMargin = 0;
            tvParam.topMargin = 0;
        }
        else {
            Bitmap frame_bmp = frame.getLocalImageBitmap();
            frame.getLocalImageBitmap();
            // If the bitmap is missing or recycled, nothing here is set, so hasImage stays false
            // and the label keeps its colored background at the top.
            if (null != frame_bmp && !frame_bmp.isRecycled()) {
                ImageView iv = new ImageView(context);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.setImageBitmap(frame_bmp);

                LayoutParams ivParam = new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight);
                ivParam.addRule(RelativeLayout.CENTER_IN_PARENT);

                snapLayout.addView(iv, ivParam);

                tv.setBackgroundColor(Color.TRANSPARENT);

                // Moves the label down to the frame's start row, scaled like the height; with
                // startY 1 and the numbers above it lands 180 pixels down.
                tvParam.topMargin = (int) (1.0f *screenWidth*frame.getStartY()/items);

                snapLayout.frameImage = iv;
                snapLayout.hasImage = true;
                snapLayout.bgColor = Color.TRANSPARENT;
                snapLayout.topMargin = tvParam.topMargin;
            }
        }

        snapLayout.frame = frame;
        snapLayout.rowHeight = rowHeight;
        snapLayout.label = tv;

        snapLayout.addView(tv, tvParam);
    }

    /**
     * Shown on a long press. On yes the strip is removed and the listener is told after the
     * removal; on no only the dialog closes.
     */
    protected void confirmRemove(final RelativeLayout layout) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.dialog_snap_message);
        builder.setTitle(R.string.tips);
        builder.setPositiveButton(R.string.yes,
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    removeView(layout);

                    if (onSnapListener != null) {
                        onSnapListener.onLayoutRemoved();
                    }

                    dialog.dismiss();

                    // force to redraw the scene
                    invalidate();
                }
            });
        builder.setNegativeButton(R.string.no,
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

        builder.create().show();
    }

    public interface OnSnapListener {
        void onLayoutDoubleTapped(PlusSnapMainLayout layout);

        void onLayoutRemoved();
    }

    private OnSnapListener onSnapListener;

    /**
     * Returns the first strip in child order whose hit box contains the point. The box starts at
     * the strip's margins, ends 10dp short of its right edge and reaches 10dp below its bottom.
     * Margins are used because onScroll moves strips by changing topMargin.
     */
    public PlusSnapMainLayout findLayoutAt(float x, float y) {
        for (int i = 0; i < this.getChildCount(); ++i) {
            View snapLayout = getChildAt(i);

            if (snapLayout instanceof PlusSnapMainLayout) {
                PlusSnapMainLayout layout = (PlusSnapMainLayout) snapLayout;
                LayoutParams params = (LayoutParams) layout.getLayoutParams();

                int delta = ScreenUtils.dpToPx(getContext(), 10);

                RectF rectF = new RectF(params.leftMargin, params.topMargin,
                    params.leftMargin + layout.getWidth() - delta, params.topMargin + layout.getHeight() + delta);

                if (rectF.contains(x, y)) {
                    return layout;
                }
            }
        }

        return null;
    }

    /**
     * Paints every strip onto c, which may be larger or smaller than this view. Positions come
     * from layout margins and view sizes, scaled by the canvas-to-view ratio on each axis; a
     * 2160-wide canvas over a 1080-wide view doubles every x coordinate.
     */
    public void drawLayouts(Canvas c) {
        // Base sticker edge length, before it is scaled to the canvas.
        float real_text_size = ScreenUtils.dpToPx(context, 25);

        Matrix m = new Matrix();
        m.setScale((float) c.getWidth() / getWidth(), (float) c.getHeight() / getHeight());

        Paint p = new Paint();
        p.setColor(textColor);
        p.setAntiAlias(true);
        // mapRadius folds both axis scales into one factor, so the text grows with the canvas.
        p.setTextSize(m.mapRadius(ScreenUtils.spToPx(getContext(), textSize)));
        p.setTextAlign(Paint.Align.CENTER);

        Paint pt = new Paint();
        pt.setStyle(Paint.Style.FILL);
        pt.setColor(backgroundColor);
        pt.setAntiAlias(true);
        // Sticker set used to look up the ids parsed from label tokens.
        StickerGroup mstickergroup = StickerPool.getStickerSet(context.getApplicationContext(), StickerFactory.StickerType.STICKERALL);

        for (int i = 0; i < this.getChildCount(); ++i) {
            View view = getChildAt(i);

            if (view instanceof PlusSnapMainLayout) {
                PlusSnapMainLayout layout = (PlusSnapMainLayout) view;
                LayoutParams params = (LayoutParams) layout.getLayoutParams();

                float[] linePoints = {params.leftMargin, params.topMargin,
                    params.leftMargin + view.getWidth(), params.topMargin + view.getHeight()};
                m.mapPoints(linePoints);

                Rect rect = new Rect((int) linePoints[0], (int) linePoints[1], (int) linePoints[2], (int) linePoints[3]);

                if(layout.hasImage) {
                    pt.setColor(Color.TRANSPARENT);

                    // The frame bitmap is fetched again and stretched to the strip's canvas
                    // rectangle.
                    Bitmap frame_bmp = layout.frame.getLocalImageBitmap();

                    c.drawBitmap(frame_bmp, null, rect, null);

                } else {
                    pt.setColor(backgroundColor);
                    c.drawRect(rect, pt);
                }

                float width = 0;
                // Label area inside the strip, mapped to the canvas the same way as the strip.
                float[] labelPoints = {params.leftMargin, params.topMargin + layout.label.getTop(),
                    params.leftMargin, params.topMargin + layout.label.getBottom()};
                m.mapPoints(labelPoints);
                int labelTop = (int) labelPoints[1];
                int labelHeight = (int) labelPoints[3] - labelTop;
                // Baseline that vertically centres the text in the label area from the font's top
                // and bottom metrics.
                int baseline = labelTop + (labelHeight + (int) (p.getFontMetricsInt().top) - (int) (p.getFontMetricsInt().bottom)) / 2 - (int) (p.getFontMetricsInt().top);

                // The label is split on one marker string; segments that contain the other marker
                // hold optional text plus a sticker token, and the rest are plain text.
                String lable = "" + layout.label.getText();
                String[] strings = lable.split("_aurona]");
                int length = 0;

                // measure the whole line, sticker tokens included, so it can be centered
                if(null != strings && strings.length > 0) {
                    for (int j=0; j<strings.length; j++) {
                        String string = strings[j];
                        if (string.contains("[aurona_")) {
                            if(string.length() > 11) {
                                length += p.measureText(string.substring(0, string.length() - 11)) +
                                        (int)ScreenUtils.dpToPx(getContext(), (int) (rect.width() * 25.0F / view.getWidth()));
                            } else {
                                length += (int)ScreenUtils.dpToPx(getContext(), (int) (rect.width() * 25.0F / view.getWidth()));
                            }
                        } else {
                            length += p.measureText(string);
                        }
                    }
                }

                // Left edge that centres the measured line in the strip. Text is drawn
                // centre-aligned, so each piece is placed at the pen position plus half its width.
                width = (rect.width() - length) / 2.0F;
                if(null != strings && strings.length > 0) {
                    for (int j=0; j<strings.length; j++) {
                        String string = strings[j];

                        if (string.contains("[aurona_")) {
                            int smallindex = 0;
                            try {
                                smallindex = string.indexOf("[aurona_");
                            } catch (Exception e) {
                                continue;
                            }

                            // Text before the marker, if any, is drawn first and advances the pen.
                            try {
                                if(smallindex>0) {
                                    String draw_string = string.substring(0, smallindex);
                                    float draw_length = p.measureText(draw_string);
                                    c.drawText(draw_string, width + draw_length / 2, baseline, p);
                                    width += draw_length;
                                }
                            } catch (Exception e) {
                                continue;
                            }

                            try {
                                // The sticker id is the segment's last three characters parsed as
                                // an integer; any failure here skips the sticker and the text
                                // after it.
                                String stickerId = string.substring(string.length() - 3);

                                // 25dp scaled by canvas width over view width, so it doubles on a
                                // canvas twice the view's width.
                                int size = (int)(real_text_size*rect.width()/view.getWidth());

                                Sticker stickerData = mstickergroup.getSticker(Integer.parseInt(stickerId));
                                Bitmap bmp = stickerData.render(size, size);
                                // Centres the sticker vertically in the label area.
                                int top  = labelTop + (int)((labelHeight - bmp.getHeight())/2.0f);

                                if (null != bmp && !bmp.isRecycled()) {
                                    c.drawBitmap(bmp, width, top, null);
                                    width += bmp.getWidth();

                                    if (null != bmp && !bmp.isRecycled()) {
                                        // The sticker is rendered anew on each call, so its bitmap
                                        // is recycled right after drawing.
                                        bmp.recycle();
                                    }
                                }
                            } catch (Exception e) {
                                continue;
                            }

                            try {
                                // Text after the token starts 11 characters past the marker and
                                // leaves out the segment's last character.
                                if(smallindex + 11 < string.length()) {
                                    String draw_string = string.substring(smallindex + 11, string.length() - 1);
                                    float draw_length = p.measureText(draw_string);
                                    c.drawText(draw_string, width + draw_length / 2, baseline, p);
                                    width += draw_length;
                                }
                            } catch (Exception e) {
                                continue;
                            }
                        } else {
                            // A plain segment is drawn at the pen and advances it by its measured
                            // width.
                            float draw_length = p.measureText(string);
                            c.getWidth();
                            ScreenUtils.getScreenWidth(context);
                            c.drawText(string, width + draw_length / 2, baseline, p);
                            width += draw_length;
                        }
                    }
                }
            }
        }
    }

    public OnSnapListener getOnSnapListener() {
        return onSnapListener;
    }

    public void setOnSnapListener(OnSnapListener onSnapListener) {
        this.onSnapListener = onSnapListener;
    }

    /**
     * Also recycles the frame image bitmap before removing the strip; returns false only for null.
     */
    public boolean removeLayout(PlusSnapMainLayout layout) {
        if (layout != null) {
            if (layout.frameImage != null) {
                recycleImage(layout.frameImage);
            }
            removeView(layout);
            return true;
        }
        return false;
    }

    /**
     * Compares by identity against direct children only.
     */
    public boolean containsLayout(PlusSnapMainLayout layout) {
        if (layout != null) {
            for (int i = 0; i < this.getChildCount(); ++i) {
                View snapLayout = getChildAt(i);

                if (snapLayout instanceof PlusSnapMainLayout) {
                    PlusSnapMainLayout snap = (PlusSnapMainLayout) snapLayout;

                    if (layout == snap) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Clears the view, detaches the callback, and recycles the bitmap once.
     */
    private void recycleImage(ImageView iv) {
        if (iv != null) {
            Drawable d = iv.getDrawable();
            iv.setImageBitmap(null);
            if (d != null) {
                BitmapDrawable bd = (BitmapDrawable) d;
                bd.setCallback(null);
                Bitmap bitmap = bd.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }
}
