/*
 * An ImageView that catches any failure thrown while drawing and logs it, so a bad drawable does
 * not crash the draw pass. setName and setLocation attach labels that appear in that log line.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class MyImageViewPlus extends ImageView {
    private String name;
    private String location;

    public MyImageViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageViewPlus(Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setName(String name){
        this.name = name;

    }

    public void setLocation(String location){
        this.location = location;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // On an Exception, the log is written only when a name is set, with the location appended
        // when one is set. Any other Throwable, such as an Error, logs the same and also logs the
        // view id.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            if(name!=null&&name!=""){
                if(location!=null&&location!=""){
                    Log.i("SquareMaker", "ImageView_Recycle_Error:" + name+",location:"+location);
                }else {
                    Log.i("SquareMaker", "ImageView_Recycle_Error:" + name);
                }
            }
        } catch(Throwable e){
            if(name!=null&&name!=""){
                if(location!=null&&location!=""){
                    Log.i("SquareMaker", "ImageView_Recycle_Error:" + name+",location:"+location);
                }else {
                    Log.i("SquareMaker", "ImageView_Recycle_Error:" + name);
                }
            }
            Log.i("SquareMaker", "ImageView_Recycle_Error:" +this.getId());
        }
    }

}
