/*
 * Inflates a top bar with a back area and a share area, and reports taps on them to one listener
 * as TopBarButton values, TOP_BACK or TOP_SHARE. adjustLayout is a separate, optional step that
 * enlarges those areas, their icons and their labels after inflation.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class PlusTemplateTopBar extends LinearLayout {
	/**
	 * Null until set; taps made before a listener is registered are dropped.
	 */
	private TopBarListener listener;
	public static enum TopBarButton {
		TOP_BACK, TOP_SAVE, TOP_INSTAGRAM, TOP_SHARE
	}
	private View backContainer;

	private LinearLayout shareContainer;

	public interface TopBarListener {
		public void onTopBarClick(TopBarButton button);
	}

	/**
	 * Only the attribute-set constructor is declared, so new PlusTemplateTopBar(context) does not
	 * compile.
	 */
	public PlusTemplateTopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	private void initView(Context context){
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.sl_collage_view_template_top_bar_plus, this, true);
		backContainer = findViewById(R.id.ly_back_container);
		backContainer.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(listener != null){
					listener.onTopBarClick(TopBarButton.TOP_BACK);
				}
			}
		});
		shareContainer = (LinearLayout)findViewById(R.id.ly_share_container);
		shareContainer.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(listener != null){
					listener.onTopBarClick(TopBarButton.TOP_SHARE);
				}
			}
		});
	}
	public void setOnTemplateTopBarListener(TopBarListener listener) {
		this.listener = listener;
	}
	/**
	 * Changes the existing layout params in place: both containers become 80dp tall, both icons 30
	 * by 30dp, and both labels size 18, which setTextSize(int) treats as scaled pixels. The casts
	 * require the containers to sit in a FrameLayout and the icons in a LinearLayout; any other
	 * parent type throws ClassCastException.
	 */
	public void adjustLayout(){
		FrameLayout.LayoutParams params	= (FrameLayout.LayoutParams)findViewById(R.id.ly_back_container).getLayoutParams();
		params.height = ScreenUtils.dpToPx(getContext(), 80.0F);
		params	= (FrameLayout.LayoutParams)findViewById(R.id.ly_share_container).getLayoutParams();
		params.height = ScreenUtils.dpToPx(getContext(), 80.0F);
		LinearLayout.LayoutParams llParam	= (LinearLayout.LayoutParams)((ImageView)findViewById(R.id.btBack)).getLayoutParams();
		llParam.height = ScreenUtils.dpToPx(getContext(), 30.0F);
		llParam.width = ScreenUtils.dpToPx(getContext(), 30.0F);
		((TextView)findViewById(R.id.txBack)).setTextSize(18);
		llParam	= (LinearLayout.LayoutParams)((ImageView)findViewById(R.id.img_share_next)).getLayoutParams();
		llParam.height = ScreenUtils.dpToPx(getContext(), 30.0F);
		llParam.width = ScreenUtils.dpToPx(getContext(), 30.0F);
		((TextView)findViewById(R.id.share_text)).setTextSize(18);
	}
}
