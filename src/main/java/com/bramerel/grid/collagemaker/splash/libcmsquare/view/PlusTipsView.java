/*
 * Shows a tip overlay once: it inflates a tips layout into itself and reads a message and an
 * optional drawable from XML attributes. It then hides itself if a stored preference for that
 * message already holds a non-empty value. Otherwise it displays the message and image, takes
 * focus, and on the done button hides itself and stores "tips_clicked" under the same strings, so
 * later inflations stay hidden. The back key hides it without storing anything, so the tip appears
 * again next time.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class PlusTipsView extends FrameLayout {
	
	private String message;
	private Context context;
	
	public PlusTipsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public PlusTipsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs){
		this.context = context;
		LayoutInflater inflator = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflator.inflate(R.layout.sl_view_tips_window_plus, this, true);
		// With no attributes the method returns before any visibility, text or done-button setup,
		// leaving the inflated layout as it is.
		if(attrs == null)
			return;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PlusTipsView);
		this.message = a.getString(R.styleable.PlusTipsView_tips_message);

		// The lookup passes the message text along with a fixed name, and the done handler writes
		// with the same two strings, so each distinct message is remembered separately.
		String lastUpdateVersionCodeStr = PreferenceUtils.getString(this.context, "libui_tips_window_show_manager", this.message);
		if(null != lastUpdateVersionCodeStr && !lastUpdateVersionCodeStr.equals(""))
		{
			setVisibility(View.GONE);
		}
		else
		{
			setVisibility(View.VISIBLE);

			if(message != null)
				((TextView)findViewById(R.id.text_message)).setText(message);
			
			Drawable drawable = a.getDrawable(R.styleable.PlusTipsView_tips_drawable);
			if (drawable != null){
				ImageView imageView = (ImageView)findViewById(R.id.img_main);
				// The image is a square of screen width minus 60dp. For example, a 1080px-wide
				// screen at density 3 gives 1080 - 180 = 900px per side.
				int size = ScreenUtils.getScreenWidth(this.context);
				size = size - ScreenUtils.dip2px(this.context, 60.0F);
				imageView.getLayoutParams().height = size;
				imageView.getLayoutParams().width = size;
				((ImageView)imageView).setImageDrawable(drawable);
			}
			
			findViewById(R.id.txt_done).setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view) {
					PlusTipsView.this.setVisibility(View.GONE);

					PreferenceUtils.putString(PlusTipsView.this.context, "libui_tips_window_show_manager", PlusTipsView.this.message, "tips_clicked");
				}
			});
			
			// Focus is taken so that key events such as back reach onKeyDown.
			view.setFocusableInTouchMode(true);
			view.requestFocusFromTouch();
		}
		// Only reached when attrs is non-null, since the early return skips creating the
		// TypedArray.
		a.recycle(); 
	}
	
	/**
	 * Returns true for every key, so all keys delivered here are consumed, not only back.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			this.setVisibility(View.GONE);
		}
		return true;
	}

}
