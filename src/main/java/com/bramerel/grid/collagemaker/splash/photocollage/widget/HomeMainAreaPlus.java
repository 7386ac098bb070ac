/*
 * Hosts the home screen's main buttons and routes each tap to its feature. initViews inflates the
 * layout, looks up the five buttons and two hint labels, and makes this view the click listener of
 * all five buttons. onClick dispatches on the tapped view's id. Most branches start an activity
 * with extras, and some also log a MobclickAgent event.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.SinglePhotoSelectorActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.common.MyPhotoSelectActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.material.ui.MagMaterialLibPlus;
import com.bramerel.grid.collagemaker.splash.sysoperation.ad.InterstitialAdLoader;
import com.bramerel.grid.collagemaker.splash.sysoperation.rate.RateManager;
import com.umeng.analytics.MobclickAgent;

public class HomeMainAreaPlus extends LinearLayout implements View.OnClickListener {
    private View collageButton;
    private View freeButton;
    private View rateButton;
    private View themeButton;
    private View snapButton;
    private TextView collageNewHint;
    private TextView freeNewHint;
    
    private InterstitialAdLoader rateHelper;
    
    public HomeMainAreaPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.sl_view_home_main_area_plus, this, true);
        collageButton = findViewById(R.id.ly_collage);
        freeButton = findViewById(R.id.ly_free);
        rateButton = findViewById(R.id.ly_rate);
        themeButton = findViewById(R.id.btn_theme);
        snapButton = findViewById(R.id.ly_snap);
        collageNewHint = (TextView) findViewById(R.id.collage_new_hint);
        freeNewHint = (TextView) findViewById(R.id.free_new_hint);
        
        setClickListeners();
    }
    
    private void setClickListeners() {
        collageButton.setOnClickListener(this);
        freeButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        themeButton.setOnClickListener(this);
        snapButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One Intent is built up front and filled per branch; the theme branch builds its own, and
        // the rate branch starts nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ly_collage:
                // Collage and Scrapbook open the same selector with the same limit of 9 photos and
                // mode XTemplate; they differ only in collage_style and the event name logged
                // afterwards.
                intent.setClass(getContext(), MyPhotoSelectActivityPlus.class);
                intent.putExtra("maxPhotoCount", 9);
                intent.putExtra("mode", "XTemplate");
                intent.putExtra("collage_style", "Collage");
                getContext().startActivity(intent);
                MobclickAgent.onEvent(getContext(), "Collage");
                break;

            case R.id.ly_free:
                intent.setClass(getContext(), MyPhotoSelectActivityPlus.class);
                intent.putExtra("maxPhotoCount", 9);
                intent.putExtra("mode", "XTemplate");
                intent.putExtra("collage_style", "Scrapbook");
                getContext().startActivity(intent);
                MobclickAgent.onEvent(getContext(), "Scrapbook");
                break;

            case R.id.ly_rate:
            	// The rated mark is recorded only when rateHelper is set, while the Rate event is
            	// logged on every tap.
            	if(rateHelper != null){
            		RateManager.markRated(getContext());
            	}
                MobclickAgent.onEvent(getContext(), "Rate");
                break;

            case R.id.btn_theme:
            	// Opens the material library directly, with no extras.
            	getContext().startActivity(new Intent(getContext(), MagMaterialLibPlus.class));
                break;

            case R.id.ly_snap:
                intent.setClass(getContext(), SinglePhotoSelectorActivityPlus.class);
                // The function extra set to 1 is the only data passed to the single-photo
                // selector.
                intent.putExtra("function", 1);
                getContext().startActivity(intent);
                break;

            // Ids other than these five fall through and do nothing.
            default:
                break;
        }
    }
    
    public void setCollageNewHint(String hint) {
        // The text is set before the label is made visible, so it appears already holding the new
        // hint; an empty string still shows the label.
        collageNewHint.setText(hint);
        collageNewHint.setVisibility(View.VISIBLE);
    }
    
    public void setFreeNewHint(String hint) {
        freeNewHint.setText(hint);
        freeNewHint.setVisibility(View.VISIBLE);
    }
}
