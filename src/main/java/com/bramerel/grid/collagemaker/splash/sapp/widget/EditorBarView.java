/*
 * Builds an image editor panel that inflates a layout, shows the given bitmap in a touch-locked
 * zoom view, and wires rotate, flip, confirm and cancel controls. The rotation counter is shared
 * state: rotate clicks change it, and both the view sizing and the confirm crop read it to decide
 * whether width and height are swapped. Confirm hands a cropped bitmap to the listener, while
 * cancel and the back key call onLoadFailed. The listener may be set after construction, since
 * every handler checks it for null.
 */
package com.bramerel.grid.collagemaker.splash.sapp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.itcm.collageframe.stylesnappic.R;
import com.bramerel.grid.collagemaker.splash.libcmsquare.res.BitmapResultListener;
import com.bramerel.grid.collagemaker.splash.libmainsquare.imagezoom.PlusImageViewTouch;
import com.bramerel.grid.collagemaker.splash.libmainsquare.imagezoom.PlusImageViewTouchBase;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class EditorBarView extends FrameLayout implements View.OnClickListener {
    private PlusImageViewTouch imageView;
    private FrameLayout editorRoot;
    private Bitmap bitmap;
    private Context context;
    private BitmapResultListener listener;
    public void setBarViewControlListener(
            BitmapResultListener listener) {
        this.listener = listener;
    }


    public EditorBarView(Context context, Bitmap bitmap) {
        super(context);
        this.context = context;
        this.bitmap = bitmap;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 加载合并后view。
        inflater.inflate(R.layout.sl_view_bar_editor_plus, this, true);

        // Taking focus lets this view receive key events, which onKeyDown needs in order to catch
        // the back key.
        setFocusableInTouchMode(true);
        requestFocusFromTouch();
        // 设置图片。
        imageView = (PlusImageViewTouch)findViewById(R.id.img_pic);
        imageView.setDisplayType(PlusImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        imageView.setImageBitmap(bitmap);
        imageView.setLockTouch(true);
        updateImageSize();

        editorRoot = (FrameLayout)findViewById(R.id.ly_editor_root);

        findViewById(R.id.ly_confirm).setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    // For a 400x300 bitmap after one right turn (rotation 90), the crop is
                    // requested as 300x400, matching the turned image.
                    if(rotation % 180 == 0){
                        listener.onBitmapLoaded(imageView.cropToSize(w,h));
                    }else{
                        listener.onBitmapLoaded(imageView.cropToSize(h, w));
                    }

                }
            }
        });
        findViewById(R.id.ly_cancel).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        });

        flLayer = findViewById(R.id.ly_crop);
        findViewById(R.id.ly_right).setOnClickListener(this);
        findViewById(R.id.ly_left).setOnClickListener(this);
        findViewById(R.id.ly_hflip).setOnClickListener(this);
        findViewById(R.id.ly_vflip).setOnClickListener(this);


    }



    /**
     * Fits the image view inside the screen width and the screen height minus 170dp, keeping the
     * bitmap's aspect ratio, inverted when turned by an odd multiple of 90.
     */
    protected void updateImageSize() {
        float ratio;
        if (rotation % 180 == 0) {
            ratio  = ((float)bitmap.getWidth()) / ((float)bitmap.getHeight());
        }else{
            ratio = ((float)bitmap.getHeight()) / ((float)bitmap.getWidth());
        }


        int height = ScreenUtils.getScreenHeight(context) - ScreenUtils.dp2px(context,170);
        int weight = ScreenUtils.getScreenWidth(context);

        ViewGroup.LayoutParams params = imageView.getLayoutParams();

        // With 1080 by 1500 available, the limit is 0.72: a 300x400 bitmap (0.75) gets width 1080
        // and height 1440, while a 300x600 bitmap (0.5) gets 750x1500.
        if (ratio < ((float)weight) / ((float)height)) {
            params.width = (int) (ratio * height);
            params.height = height;

        } else {
            params.width = weight;
            params.height = (int) (weight / ratio);

        }

        imageView.setLayoutParams(params);
    }

    /**
     * Signed degrees turned. Left turns make it negative, and Java's remainder gives -90 % 180 =
     * -90, so the checks still see it as sideways.
     */
    int rotation  = 0;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ly_right) {
            imageView.rotateBy(90);
            rotation+=90;
            updateImageSize();
            resetImageScale();

            // Only when a right turn brings the counter back to a multiple of 180 is flip(0) also
            // applied; the left button uses flip(180) in the same case.
            if (rotation%180 == 0) {
                imageView.flip(0);
            }
        }

        if (id == R.id.ly_left) {
            imageView.rotateBy(-90);
            rotation-=90;

            updateImageSize();
            resetImageScale();

            if (rotation%180 == 0) {
               imageView.flip(180);
            }
        }
        if (id == R.id.ly_hflip) {
            imageView.flip(180);
        }
        if (id == R.id.ly_vflip) {
            imageView.flip(0);
        }

    }

    /**
     * Returns early when any bitmap or view side is zero, for example before layout, so no ratio
     * is built from a zero size.
     */
    private void resetImageScale() {
        if (bitmap.getHeight() == 0||bitmap.getWidth() == 0||imageView.getWidth()==0||imageView.getHeight()==0) {
            return;
        }

        float imgRatio = ((float)bitmap.getWidth()) / ((float)bitmap.getHeight());
        float viewRatio ;
        // A 400x300 bitmap (1.33) in a 600x800 view fails this test, so viewRatio is 300/400 =
        // 0.75, and unrotated it zooms to 0.75.
        if (imgRatio < ((float)imageView.getWidth()) / ((float)imageView.getHeight())) {
            //图片高宽比大于当前控制的高宽比
            viewRatio   = ((float)imageView.getHeight()) / ((float)imageView.getWidth());
        }else{
            viewRatio   = ((float)bitmap.getHeight()) / ((float)bitmap.getWidth());
        }

        // A square bitmap is never zoomed.
        if (imgRatio != 1) {
            if (rotation%180 != 0) {
                if (imgRatio > 1) {
                    imageView.zoomTo(1/viewRatio);
                }else{
                    imageView.zoomTo(viewRatio);
                }
            }else{
                if (imgRatio < 1) {
                    imageView.zoomTo(1/viewRatio);
                } else {
                    imageView.zoomTo(viewRatio);
                }
            }

        }
    }

    private View flLayer;
    public View getLy_crop(){
        return flLayer;
    }


    /**
     * Every key-down is reported as handled, so only back does anything: it reports failure like
     * the cancel button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if(listener!=null){
                listener.onLoadFailed();
            }
        }
        return true;
    }
}
