/*
 * Inflates a bottom bar of five tappable areas and turns each tap into a BottomBarItem value for
 * one OnBottomBarItemClickListener. Taps are dropped while no listener is set. The button row also
 * gets a minimum width from the screen size, so it either fills the screen or grows wider than it.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.widget.free;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bramerel.grid.collagemaker.splash.photocollage.libfreecollage.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class PlusViewFreeBottomBar extends LinearLayout{
    public PlusViewFreeBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public void setOnFreeBottomBarItemClickListener(OnBottomBarItemClickListener li){
        itemClickListener = li;
    }

    /**
     * Read at each tap, so it may be set or replaced at any time.
     */
    OnBottomBarItemClickListener itemClickListener;

    /**
     * The number of values also feeds the width rule in initViews.
     */
    public static enum BottomBarItem{
    	Filter,
        Background,
        label,
        Frame,
        MWSticker,
        Common
    };

    public static interface OnBottomBarItemClickListener{
        void onBottomBarItemClick(BottomBarItem item);
    }

    private View bgLayout,labelLayout,commonLayout,frameLayout,stickerLayout;
    private ImageView bgImage,labelImage,commonImage,frameImage,stickerImage;
    private int itemCount = 5;
    /**
     * The five areas map to Background, label, Common, Frame and MWSticker; Filter has no area
     * here.
     */
    protected void initViews(){
        LayoutInflater mInflater =  (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.sl_view_free_bottom_bar_plus, this,true);
        bgLayout = findViewById(R.id.ly_bg);
        bgLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(null != itemClickListener){
                    itemClickListener.onBottomBarItemClick(BottomBarItem.Background);
               }
			}
		});
        labelLayout = findViewById(R.id.ly_label);
        labelLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(null != itemClickListener){
                    itemClickListener.onBottomBarItemClick(BottomBarItem.label);
               }
			}
		});
        commonLayout = findViewById(R.id.ly_common);
        commonLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(null != itemClickListener){
                    itemClickListener.onBottomBarItemClick(BottomBarItem.Common);
               }
			}
		});
        frameLayout = findViewById(R.id.ly_frame);
        frameLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(null != itemClickListener){
                    itemClickListener.onBottomBarItemClick(BottomBarItem.Frame);
               }
			}
		});
        stickerLayout = findViewById(R.id.ly_sticker);
        stickerLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(null != itemClickListener){
                    itemClickListener.onBottomBarItemClick(BottomBarItem.MWSticker);
               }
			}
		});
        bgImage = (ImageView) findViewById(R.id.img_bg);
        labelImage = (ImageView) findViewById(R.id.img_label);
        commonImage = (ImageView) findViewById(R.id.img_common);
        frameImage = (ImageView) findViewById(R.id.img_frame);
        stickerImage = (ImageView) findViewById(R.id.img_sticker);
        
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.bottom_button_fl);
    	// The enum has six values, so the threshold is 5 × 56 = 280 dp. A screen 360 dp wide
    	// exceeds it, and the row gets the full screen width in pixels. A 240 dp screen does not,
    	// so the row is held at 280 dp converted to pixels and becomes wider than the screen.
    	int ScrWidth = ScreenUtils.screenWidthDp(getContext());
        int tempHight = (BottomBarItem.values().length - 1) * 56;
        if (ScrWidth > tempHight){
        	linearLayout.setMinimumWidth(ScreenUtils.screenWidth(getContext()));
        }else{
        	linearLayout.setMinimumWidth(ScreenUtils.dip2px(getContext(),tempHight));
        }
    }
}
