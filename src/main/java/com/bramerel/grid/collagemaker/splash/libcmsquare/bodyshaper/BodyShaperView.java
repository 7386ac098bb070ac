/*
 * Lets the user pinch-warp a bitmap on a GPU preview and returns the result. The seek bars set the
 * filter's strength and radius, and taps on an overlay sized to the image move the filter's
 * center; each change asks gpuImageView to render again. Apply bakes the current render into
 * curBmp and sets the radius to zero, and reset goes back to srcBmp. Confirm filters curBmp once
 * more and passes the result to the listener, while cancel and back report onLoadFailed. Nothing
 * is built when the bitmap is null or recycled.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.bodyshaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.instafilter.FilterApplier;
import com.bramerel.grid.collagemaker.splash.libcmsquare.res.BitmapResultListener;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import org.teldaria.lib.callback.BitmapCallback;
import org.teldaria.lib.filter.gpu.GPUImageView;

public class BodyShaperView extends FrameLayout implements SeekBar.OnSeekBarChangeListener {


    /**
     * Receives either the finished bitmap from confirm or onLoadFailed from cancel and back; while
     * it is null, those actions do nothing.
     */
    private BitmapResultListener controlListener;

    private FrameLayout bodyBarRoot;
    private TextView radiusText, strengthText;
    private SeekBar radiusSeekBar, strengthSeekBar;
    private FrameLayout imageContainer;
    private GPUImageView gpuImageView;
    private ImageView sourceImageView;
    private View resetView, applyView, compareView;

    private Context mContext;
    /**
     * srcBmp stays the unedited input, used by reset and by the compare overlay.
     */
    private Bitmap srcBmp;
    /**
     * Base image the preview currently shows; each apply replaces it and reset restores srcBmp.
     */
    private Bitmap curBmp;

    private PinchFilter pinchFilter;
    /**
     * True right after an apply, while the radius is zero and apply is unclickable; the next touch
     * or a nonzero radius clears it and makes apply clickable again.
     */
    private boolean isFirstApply = false;

    public BodyShaperView(Context context, Bitmap bitmap) {
        super(context);
        this.mContext = context;
        this.srcBmp = bitmap;
        this.curBmp = bitmap;
        // Returning here leaves an empty layout whose child views and filter stay null.
        if (srcBmp == null || srcBmp.isRecycled()) return;
        initViews();
    }

    public void setBarViewControlListener(BitmapResultListener controlListener) {
        this.controlListener = controlListener;
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sl_view_bar_bodyshaper_plus, this,
                true);
        // Taking focus lets onKeyDown receive the back key.
        this.setFocusableInTouchMode(true);
        this.requestFocusFromTouch();

        findViewById(R.id.ly_cancel).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (controlListener != null)
                    controlListener.onLoadFailed();
            }
        });
        findViewById(R.id.ly_confirm).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (controlListener != null) {
                    // Confirm renders the filter over curBmp, the bitmap with any pinches
                    // already baked in with apply.
                    FilterApplier.applyFilter(curBmp, pinchFilter, new BitmapCallback() {

                        @Override
                        public void onResult(Bitmap bitmap) {
                            controlListener.onBitmapLoaded(bitmap);
                        }
                    });
                }
            }
        });

        bodyBarRoot = (FrameLayout) findViewById(R.id.ly_bodybar_root);
        imageContainer = (FrameLayout) findViewById(R.id.ly_img_container);
        gpuImageView = (GPUImageView) findViewById(R.id.gpu_imageview);

        gpuImageView.setImage(srcBmp);
        gpuImageView.setBackgroundColor(mContext.getResources().getColor(R.color.libui_gpubg_grey));
        pinchFilter = new PinchFilter(0.3f, 0.4f, new PointF(0.5f, 0.5f));
        gpuImageView.setFilter(pinchFilter);

        strengthText = (TextView) findViewById(R.id.text_strength);
        radiusText = (TextView) findViewById(R.id.text_radius);
        strengthSeekBar = (SeekBar) findViewById(R.id.seekbar_strength);
        radiusSeekBar = (SeekBar) findViewById(R.id.seekbar_radius);

        radiusSeekBar.setOnSeekBarChangeListener(this);
        strengthSeekBar.setOnSeekBarChangeListener(this);
        // When these change the bars, onProgressChanged maps radius 20 to 20/200 = 0.1 and
        // strength 70 to 0.16.
        radiusSeekBar.setProgress(20);
        strengthSeekBar.setProgress(70);

        int canvasWidth, canvasHeight;
        // Example: if the screen is 1080 px wide and dip2px returns 60, a 2000x1000 bitmap gets a
        // 1020x510 canvas. Multiplying before dividing keeps the integer result exact to within
        // one pixel.
        if (srcBmp.getWidth() >= srcBmp.getHeight()) { // horizontal bitmap
            canvasWidth = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 20.0f);
            canvasHeight = canvasWidth * srcBmp.getHeight() / srcBmp.getWidth();
        } else {
            canvasHeight = ScreenUtils.getScreenHeight(mContext) - ScreenUtils.dip2px(mContext, 170.0f);
            canvasWidth = canvasHeight * srcBmp.getWidth() / srcBmp.getHeight();
        }
        // The overlay keeps the image's aspect ratio, so the 0..1 fractions it reports can serve
        // directly as the filter center.
        final TouchCaptureLayout captureLayout = new TouchCaptureLayout(mContext);
        imageContainer.addView(captureLayout, new FrameLayout.LayoutParams(canvasWidth,
                canvasHeight, Gravity.CENTER));
        captureLayout.setTouchEventCallBack(new TouchCaptureLayout.OnTouchPointListener() {

            @Override
            public void onPointTouched(float xPostion, float yPosition) {
                // After an apply the radius is zero, so the first touch restores radius 0.3 (bar
                // 60, since radius is progress/200) to make the pinch visible again.
                if (isFirstApply) {
                    isFirstApply = !isFirstApply;
                    applyView.setClickable(true);
                    pinchFilter.setRadius(0.3f);
                    radiusSeekBar.setProgress(60);
                }

                pinchFilter.setCenter(new PointF(xPostion, yPosition));
                gpuImageView.requestRender();
            }
        });

        applyView = findViewById(R.id.ly_apply);
        applyView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!isFirstApply) {
                    // The rendered frame, with the pinch in it, becomes the new base, so later
                    // pinches stack on top of it.
                    Bitmap tempBitmap = gpuImageView.getBitmap();
                    gpuImageView.setImage(tempBitmap);
                    curBmp = tempBitmap;
                    isFirstApply = true;
                    applyView.setClickable(false);
                    resetView.setClickable(true);
                    resetView.setSelected(true);

                    // A zero radius keeps the baked pinch from being drawn a second time. Setting
                    // the bar to 0 leaves isFirstApply true, because onProgressChanged only clears
                    // it for nonzero progress.
                    pinchFilter.setRadius(0f);
                    radiusSeekBar.setProgress(0);
                }
            }
        });

        sourceImageView = (ImageView) findViewById(R.id.img_src);
        sourceImageView.setImageBitmap(srcBmp);
        compareView = findViewById(R.id.ly_compare);
        compareView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The source overlay is visible only while the finger is down; any other action
                // returns false.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sourceImageView.setVisibility(View.VISIBLE);
                    compareView.setPressed(true);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    sourceImageView.setVisibility(View.GONE);
                    compareView.setPressed(false);
                    return true;
                } else {
                    return false;
                }
            }
        });

        resetView = findViewById(R.id.ly_reset);
        resetView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Drops every baked pinch and restores center (0.5, 0.5), radius 0.3 (bar 60) and
                // strength 0.4 (bar 100).
                gpuImageView.setImage(srcBmp);
                curBmp = srcBmp;
                resetView.setClickable(false);
                resetView.setSelected(false);

                pinchFilter.setCenter(new PointF(0.5f, 0.5f));
                radiusSeekBar.setProgress(60);
                strengthSeekBar.setProgress(100);
            }
        });

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        if (pinchFilter != null) {
            if (seekBar.getId() == R.id.seekbar_strength) {
                strengthText.setText(progress + "%");
                // maps 0..100 to -0.4..0.4
                float strength = (float) (progress - 50.0f) / (float) 50.0f * (float) 0.4f;
                pinchFilter.setStrength(strength);
            } else if (seekBar.getId() == R.id.seekbar_radius) {
                radiusText.setText(progress + "%");
                // Example: 60 gives 0.3 and 100 gives 0.5.
                float radius = (float) progress / (float) 200.0f;
                pinchFilter.setRadius(radius);
                // Moving the radius off zero after an apply counts as new editing, so apply
                // becomes clickable again.
                if (isFirstApply && progress != 0) {
                    isFirstApply = !isFirstApply;
                    applyView.setClickable(true);
                }
            }
        }
        // Redraws the preview so each bar change shows at once.
        gpuImageView.requestRender();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back acts like cancel. Returning true consumes every key, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (controlListener != null)
                controlListener.onLoadFailed();
        }
        return true;
    }
}
