/*
 * A full-screen editor bar for a splash effect over a given bitmap. It fits a SplashShapeViewPlus
 * to the screen space above the bottom bar and passes shape, style and reset choices from a
 * SplashAdapter list to that view. On confirm, the shape view draws into a new bitmap of the
 * source's full size, which is passed to the OnSplashBarClickListener. Cancel and the Back key
 * call onCancel.
 */
package com.bramerel.grid.collagemaker.splash.sapp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.itcm.collageframe.stylesnappic.R;
import com.bramerel.grid.collagemaker.splash.sapp.adapter.SplashAdapter;
import com.bramerel.grid.collagemaker.splash.sapp.model.ShapeItem;
import com.bramerel.grid.collagemaker.splash.sapp.view.SplashSelectViewPlus;
import com.bramerel.grid.collagemaker.splash.sapp.view.SplashShapeViewPlus;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class SplashBarPlusNew extends FrameLayout {
    private Context context;
    private Bitmap sourceBitmap;
    private SplashShapeViewPlus shapeView;
    private FrameLayout containerLayout;

    private OnSplashBarClickListener listener;
    private int styleIndex=1;

    private String selectedKey=null;


    /**
     * sourceBitmap must be set before initView, because initView sizes the shape view from the
     * bitmap's width and height.
     */
    public SplashBarPlusNew(@NonNull Context context,Bitmap bitmap) {
        super(context);
        sourceBitmap=bitmap;
        initView(context);
    }

    public SplashBarPlusNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SplashBarPlusNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context)
    {
        this.context=context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sl_view_splashbar_plus_new,this,true);
        // The view takes focus so that the Back key reaches onKeyDown.
        setFocusableInTouchMode(true);
        requestFocusFromTouch();

        shapeView=(SplashShapeViewPlus) findViewById(R.id.splash_shapeview);

        // fit the bitmap into the screen area left above the 210dp bar
        int screenWidth= ScreenUtils.getScreenWidth(context);
        int screenHeight= ScreenUtils.getScreenHeight(context)- ScreenUtils.dip2px(context,210);
        int bitmapWidth=sourceBitmap.getWidth();
        int bitmapHeight=sourceBitmap.getHeight();
        float scale;
        // The scale is chosen along the side that fills first. For example, on a 1080x1920 screen
        // where the bar takes 630 px, the area is 1080x1290 (ratio 1.19). A 2000x3000 bitmap
        // (ratio 1.5) is relatively taller, so scale is 3000/1290≈2.33 and the view becomes about
        // 860x1290.
        if((float)screenHeight/(float) screenWidth>(float)bitmapHeight/(float)bitmapWidth)
        {
            scale=(float)bitmapWidth/(float)screenWidth;
        }
        else
        {
            scale=(float)bitmapHeight/(float)screenHeight;
        }
        shapeView.getLayoutParams().width=(int)((float)bitmapWidth/scale);
        shapeView.getLayoutParams().height=(int)((float)bitmapHeight/scale);
        // The shape view gets the display factor (1/scale), which lets it map between on-screen
        // and full-size bitmap coordinates.
        shapeView.setSourceBitmap(sourceBitmap,1.0f/scale);

        containerLayout=(FrameLayout)findViewById(R.id.ly_splashbar_container);

        findViewById(R.id.ly_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null)
                {
                    // The confirm button passes the full-size rendered result, which can be null
                    // if the shape view or source bitmap is unavailable.
                    listener.onConfirm(getSplashBitmap());
                }
            }
        });
        findViewById(R.id.ly_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null)
                {
                    listener.onCancel();
                }
            }
        });

        RecyclerView recyclerView=(RecyclerView) findViewById(R.id.recyclerview);
        SplashAdapter splashAdapter=new SplashAdapter(context);
        // Each list callback goes straight to the shape view: a shape item sets the shape, a style
        // sets the style mode and the change action resets the view.
        splashAdapter.setListener(new SplashAdapter.SplashAdapterListener() {
            @Override
            public void onItemClick(ShapeItem shapeItem) {
                if(shapeView!=null)
                {
                    shapeView.setShape(shapeItem);
                }
            }

            @Override
            public void onStyleClick(SplashSelectViewPlus.SplashStyle splashStyle) {
                if(shapeView!=null)
                {
                    shapeView.setStyleMode(splashStyle.styleMode);
                }
            }

            @Override
            public void onChangeClick() {
                if(shapeView!=null)
                {
                    shapeView.reset();
                }
            }
        });
        recyclerView.setAdapter(splashAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context,LinearLayoutManager.HORIZONTAL,false));
    }

    private Bitmap getSplashBitmap(){
        if(shapeView!=null&&sourceBitmap!=null&&!sourceBitmap.isRecycled())
        {
            // The output is made at the source bitmap's full pixel size rather than the on-screen
            // size, so the shape view must draw at full resolution into this canvas.
            Bitmap result=Bitmap.createBitmap(sourceBitmap.getWidth(),sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas=new Canvas(result);
            shapeView.drawSplash(canvas);
            if(result!=sourceBitmap&&result!=null&&!result.isRecycled())
            {
                return result;
            }

        }
        // Returned when the shape view or source bitmap is missing, or when the source has been
        // recycled.
        return null;
    }

    public void setonSplashBarClickListner(OnSplashBarClickListener listener) {
        this.listener = listener;
    }

    public interface OnSplashBarClickListener {
        void onConfirm(Bitmap newBitmap);
        void onCancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK)
        {
            if(listener!=null)
            {
                listener.onCancel();
            }
        }
        // Every key is reported as handled, and Back also notifies the listener.
        return true;
    }

}
