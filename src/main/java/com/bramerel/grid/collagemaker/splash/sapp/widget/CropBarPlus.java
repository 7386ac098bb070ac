/*
 * A crop panel that loads the image at sourceUri into a gesture crop view and offers aspect-ratio
 * presets in a horizontal list. It also has a rotation rule driven by a horizontal scroll view and
 * a pair of cancel and confirm buttons. Loading is started from initCropViews only when sourceUri
 * is set, so only the Uri constructor leads to an image being shown. The TransformListener wires
 * up the buttons and the rule once the image has loaded, and shows a fading width-by-height label
 * whenever rotation or scale changes. On confirm the crop is saved as a JPEG in the cache
 * directory, decoded back into a Bitmap and handed to the OnCropBarClickListener. A cancel, a crop
 * error or the Back key all end in onCancel.
 */
package com.bramerel.grid.collagemaker.splash.sapp.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.itcm.collageframe.stylesnappic.R;
import com.bramerel.grid.collagemaker.splash.sapp.adapter.CropRatioAdapter;
import com.bramerel.grid.collagemaker.splash.sapp.colorpicker.RatioProvider;
import com.bramerel.grid.collagemaker.splash.sapp.view.MyHorizontalScrollViewPlus;
import com.bramerel.grid.collagemaker.splash.sapp.view.RuleViewPlus;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.ucrop.callback.CropResultCallback;
import com.bramerel.grid.collagemaker.splash.ucrop.view.PlusGestureCropImageView;
import com.bramerel.grid.collagemaker.splash.ucrop.view.PlusOverlayView;
import com.bramerel.grid.collagemaker.splash.ucrop.view.PlusTransformImageView;
import com.bramerel.grid.collagemaker.splash.ucrop.view.PlusUCropView;

import java.io.File;

public class CropBarPlus extends FrameLayout implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private OnCropBarClickListener listener;
    private Context context;
    /**
     * Set only by the Uri constructor; the AttributeSet constructors leave it null, so they skip
     * the whole image-loading block in initCropViews.
     */
    private Uri sourceUri;
    /**
     * Target file that cropAndSave writes to, chosen when loading starts.
     */
    private Uri outputUri;
    
    private PlusUCropView cropView;
    private PlusGestureCropImageView cropImageView;
    private PlusOverlayView overlayView;

    private View cancelView;
    private View confirmView;
    private RuleViewPlus ruleView;

    private MyHorizontalScrollViewPlus scrollView;

    private TextView cropSizeText;

    /**
     * Pixel size of the source read from its bitmap options, not from the decoded bitmap. It stays
     * 0 if reading the options fails, and then the size label shows 0x0.
     */
    private int imageWidth=0;
    private int imageHeight=0;

    /**
     * Callbacks from the crop image view. onLoadComplete does the setup that needs a loaded image,
     * and onScale keeps the size label current during pinch zoom.
     */
    private PlusTransformImageView.TransformListener transformListener=new PlusTransformImageView.TransformListener() {
        @Override
        public void onLoadComplete() {
            // The layout is expected to start the crop view transparent, so this fades it in over
            // 300 ms once the bitmap is ready.
            cropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
            Log.i("CutEditActivity","onLoadComplete");
            // The cancel and confirm click handlers are attached only here, so taps on them before
            // the image finishes loading do nothing.
            cancelView.setOnClickListener(CropBarPlus.this);

            confirmView.setOnClickListener(CropBarPlus.this);

            // This replaces the rule listener set at the end of initCropViews with the same
            // mapping, now wrapped in try/catch so that an exception thrown during rotation is
            // only logged.
            ruleView.setRuleAngleListener(new RuleViewPlus.RuleAngleListener() {
                @Override
                public void onAngleChanged(float angle) {
                    try {
                        cropImageView.cancelAnimations();
                        // rule value 9 is the centre; 0 and 18 map to -45 and +45 degrees
                        float toAngle;
                        if(angle-9f>=0)
                        {
                            toAngle= (angle-9f)/9f*45f;
                        }
                        else
                        {
                            toAngle=(9f-angle)/9f*-45f;
                        }
                        // The view rotates by the difference from its current angle, so the result
                        // is absolute. For example, a rule value of 13.5 gives a target of 22.5
                        // degrees, and at a current 10 degrees postRotate(12.5) is applied.
                        float curAngle=cropImageView.getCurrentAngle();
                        cropImageView.postRotate(toAngle-curAngle);
                        float curScale=cropImageView.getCurrentScale();
                        cropSizeText.setVisibility(VISIBLE);
                        // Shows the source size divided by the current zoom. A 4000x3000 image at
                        // scale 2.0 shows "2000x1500", and the label fades out over 2 seconds.
                        cropSizeText.setText((int)((float)imageWidth/curScale)+"x"+(int)((float)imageHeight/curScale));
                        ObjectAnimator.ofFloat(cropSizeText,"alpha",1,0).setDuration(2000).start();
                        // After rotating, the image may no longer cover the crop frame, so
                        // wrapCropBounds moves and scales it back to fill the frame.
                        cropImageView.wrapCropBounds();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            // Forwards every scroll of the horizontal scroll view to the rule, so dragging the
            // strip is what changes the rule value and thus the angle.
            scrollView.setOnScrollListener(new MyHorizontalScrollViewPlus.ScrollChangeListener() {
                @Override
                public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    ruleView.syncScroll(scrollX,scrollY,oldScrollX,oldScrollY);
                }
            });

            // Moves the rule to its centre value 9, which the angle mapping treats as 0 degrees.
            ruleView.setDefaultScaleValue(9.0f);
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
            Log.i("CutEditActivity","onLoadFailure : "+e.getMessage());
        }

        @Override
        public void onRotate(float currentAngle) {
            Log.i("CutEditActivity","onRotate: "+currentAngle);
        }

        @Override
        public void onScale(float currentScale) {
            Log.i("CutEditActivity","onScale: "+currentScale);
            cropSizeText.setVisibility(VISIBLE);
            cropSizeText.setText((int)((float)imageWidth/currentScale)+"x"+(int)((float)imageHeight/currentScale));
            ObjectAnimator.ofFloat(cropSizeText,"alpha",1,0).setDuration(2000).start();
        }
    };

    /**
     * sourceUri must be stored before inflateView, because initCropViews checks it to decide
     * whether to load the image.
     */
    public CropBarPlus(@NonNull Context context,Uri sourceUri) {
        super(context);
        this.sourceUri=sourceUri;
        inflateView(context);
    }

    public CropBarPlus(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public CropBarPlus(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }


    private void inflateView(Context context){
        this.context=context;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sl_view_crop_bar_plus,this,true);
        // The view takes focus so that key events such as Back reach onKeyDown.
        setFocusableInTouchMode(true);
        requestFocusFromTouch();

        initCropViews();

        
    }
    private void initCropViews(){
        cropView=(PlusUCropView)findViewById(R.id.ucv_content);
        cancelView=findViewById(R.id.ly_cancel);
        confirmView=findViewById(R.id.ly_confirm);
        ruleView=(RuleViewPlus)findViewById(R.id.rv_rotate_angle);

        scrollView=(MyHorizontalScrollViewPlus) findViewById(R.id.hor_scrollview);

        cropSizeText=(TextView)findViewById(R.id.tv_crop_wh);

        // The image and overlay views come from the PlusUCropView container in the layout, and the
        // listener is set before loadImage so that load callbacks are received.
        cropImageView=cropView.getCropImageView();
        overlayView=cropView.getOverlayView();
        cropImageView.setTransformImageListener(transformListener);

        RatioProvider model = new RatioProvider(this.context);
        CropRatioAdapter adapter=new CropRatioAdapter(this.context,model.getItems());
        RecyclerView recyclerView=(RecyclerView)findViewById(R.id.recyclerview_ratio);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context,LinearLayoutManager.HORIZONTAL,false));
        // Each preset tap resets the rule to centre and switches freestyle cropping off first, so
        // only crop_free leaves it on. crop_ori and crop_free both pass 0 as the ratio. The other
        // names give fixed width/height ratios, for example 1.3333334 for 4:3 and 0.5625 for 9:16.
        // A name matching no branch keeps the current ratio but is still reset.
        adapter.setListener(new CropRatioAdapter.CropRatioListener() {
            @Override
            public void onItemClick(int position, ResourceItem2 item, boolean forceSelected) {
                ruleView.setDefaultScaleValue(9.0f);

                overlayView.setFreestyleCropEnabled(false);
                if(item.getName().equals("crop_ori"))
                {
                    cropImageView.setTargetAspectRatio(0.0f);
                }
                else if(item.getName().equals("crop_free"))
                {
                    cropImageView.setTargetAspectRatio(0.0f);
                    overlayView.setFreestyleCropEnabled(true);
                }
                else if(item.getName().equals("crop_gold"))
                {
                    cropImageView.setTargetAspectRatio(0.618f);
                }
                else if(item.getName().equals("crop_1to1"))
                {
                    cropImageView.setTargetAspectRatio(1.0f);
                }
                else if(item.getName().equals("crop_4to3"))
                {
                    cropImageView.setTargetAspectRatio(1.3333334f);
                }
                else if(item.getName().equals("crop_3to4"))
                {
                    cropImageView.setTargetAspectRatio(0.75f);
                }
                else if(item.getName().equals("crop_16to9"))
                {
                    cropImageView.setTargetAspectRatio(1.7777778f);
                }
                else if(item.getName().equals("crop_9to16"))
                {
                    cropImageView.setTargetAspectRatio(0.5625f);
                }
                // The image is straightened and unzoomed before being re-fitted, so a new ratio
                // always starts from 0 degrees and scale 1 rather than from the previous rotation.
                resetCropState();
                cropImageView.wrapCropBounds();
            }
        });

        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ruleView.setHorizontalScrollView(scrollView);

        // Errors from configuration or from reading the image options are only printed. The panel
        // stays up with whatever part of the setup ran.
        if(sourceUri!=null){
        try {
            cropImageView.setMaxBitmapSize(0);
            cropImageView.setMaxScaleMultiplier(10.0f);
            cropImageView.setImageToWrapCropBoundsAnimDuration(500);
            overlayView.setFreestyleCropEnabled(false);
            overlayView.setDimmedColor(getResources().getColor(R.color.color_default_dimmed));
            overlayView.setCircleDimmedLayer(false);
            overlayView.setShowCropFrame(true);
            overlayView.setCropFrameColor(getResources().getColor(R.color.color_default_crop_frame));
            overlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.default_crop_frame_stoke_width));
            overlayView.setShowCropGrid(true);
            overlayView.setCropGridRowCount(2);
            overlayView.setCropGridColumnCount(2);
            overlayView.setCropGridColor(getResources().getColor(R.color.color_default_crop_grid));
            overlayView.setCropGridStrokeWidth(getResources().getDimensionPixelSize(R.dimen.default_crop_grid_stoke_width));
            cropImageView.setBackgroundColor(context.getResources().getColor(R.color.libui_barview_mainbg_grey));
            cropImageView.setTargetAspectRatio(0.0f);
            cropImageView.setScaleEnabled(true);
            // Rotation by two-finger gesture is off, so the angle changes only through the rule,
            // while pinch zoom is allowed.
            cropImageView.setRotateEnabled(false);
            // Caps the saved crop at 720 by 1280 pixels.
            cropImageView.setMaxResultImageSizeX(720);
            cropImageView.setMaxResultImageSizeY(1280);

            // The millisecond timestamp gives each load its own file name in the app cache
            // directory.
            outputUri=Uri.fromFile(new File(context.getCacheDir(),"Snappic_"+System.currentTimeMillis()+".jpg"));
            cropImageView.loadImage(sourceUri,outputUri);

            ruleView.setDefaultScaleValue(9.0f);

            // Only the options are read here, which gives outWidth and outHeight for the size
            // label.
            BitmapFactory.Options options= BitmapLoader.getBitmapOptions(context.getApplicationContext(),sourceUri);
            imageWidth=options.outWidth;
            imageHeight=options.outHeight;
        }catch (Exception e){
            e.printStackTrace();
        }

        }

        // Initial rule listener, which onLoadComplete replaces once the image has loaded. It has
        // the same angle mapping without the try/catch.
        ruleView.setRuleAngleListener(new RuleViewPlus.RuleAngleListener() {
            @Override
            public void onAngleChanged(float angle) {
                cropImageView.cancelAnimations();
                // rule value 9 is the centre; 0 and 18 map to -45 and +45 degrees
                float toAngle;
                if(angle-9f>=0)
                {
                    toAngle= (angle-9f)/9f*45f;
                }
                else
                {
                    toAngle=(9f-angle)/9f*-45f;
                }
                float curAngle=cropImageView.getCurrentAngle();
                cropImageView.postRotate(toAngle-curAngle);
                float curScale=cropImageView.getCurrentScale();
                cropSizeText.setVisibility(VISIBLE);
                cropSizeText.setText((int)((float)imageWidth/curScale)+"x"+(int)((float)imageHeight/curScale));
                ObjectAnimator.ofFloat(cropSizeText,"alpha",1,0).setDuration(2000).start();
                cropImageView.wrapCropBounds();
            }
        });


    }

    @Override
    public void onClick(View v) {
        int id=v.getId();

        // Buttons are told apart by view id, because this one listener is attached to both.
        if(id==R.id.ly_cancel)
        {
            if(listener!=null)
            {
                listener.onCancel();
            }
        }
        else if(id==R.id.ly_confirm)
        {
            // The crop runs through cropAndSave with JPEG quality 90, and the result comes back
            // through the callback.
            cropImageView.cropAndSave(Bitmap.CompressFormat.JPEG, 90, new CropResultCallback() {
                            @Override
                            public void onSuccess(@NonNull Uri resultUri, int imageWidth, int imageHeight, int offsetX, int offsetY) {
                                    if(listener!=null)
                            {
                                // Decodes the saved file into a full Bitmap for the listener. If
                                // no listener is set, nothing is decoded and the file is left as
                                // written.
                                Bitmap bitmap= BitmapFactory.decodeFile(resultUri.getPath());
                                listener.onCropped(bitmap);

                            }
                            }

                            @Override
                            public void onError(@NonNull Throwable t) {
                                t.printStackTrace();
                                // On failure the user sees a short toast, and the host is told to
                                // cancel, so it always gets either onCropped or onCancel.
                                Toast.makeText(context,"failed",Toast.LENGTH_SHORT).show();
                                if(listener!=null)
                            {
                                listener.onCancel();
                            }
                            }

             });
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {


    }

    /**
     * Undoes the current rotation by rotating by its negative, then zooms to scale 1.
     */
    private void resetCropState(){
        float curAngle=cropImageView.getCurrentAngle();
        cropImageView.postRotate(-curAngle);
        cropImageView.zoomTo(1);
    }

    public void setOnCropBarClickListner(OnCropBarClickListener listener) {
        this.listener = listener;
    }

    /**
     * Host callbacks: onCropped receives the decoded crop result, and onCancel is sent for the
     * cancel button, a crop error or Back.
     */
    public interface OnCropBarClickListener {
        void onCropped(Bitmap cutBitmap);
        void onCancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks the host to cancel, and it is consumed even if no listener is set.
        if(keyCode==KeyEvent.KEYCODE_BACK)
        {
            if(listener!=null)
            {
                listener.onCancel();
            }
            return true;
        }
        // Every other key is also reported as handled, so no key event passes on from this view.
        return true;
    }
}
