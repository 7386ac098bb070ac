/*
 * Inflates a bar of tool items, gives five of them a fifth of the screen width each, and reports
 * taps as fixed indexes 0 to 9 to one OnCommonClickedListener. Items that have icon and text views
 * are highlighted on tap, and clearSelection is the only path that removes the highlight.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.widget.free;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.libfreecollage.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class PlusViewFreeCommonBar extends RelativeLayout{
	
	  private View scrapbookItem, blurItem, stickerItem, ratioItem, frameItem, filterItem, snapItem, tagItem, textItem, bgItem;
	  private View scrapbookIcon, blurIcon, stickerIcon, ratioIcon, frameIcon, borderIcon;
	  private TextView scrapbookText, blurText, stickerText, ratioText, frameText, borderText;


    public PlusViewFreeCommonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
    
    public void setOnCommonClickedListener(OnCommonClickedListener li){
    	listener = li;
    }

    public  interface OnCommonClickedListener {
      void onCommonItemClicked(int itemIndex);
    }

    private void initViews(Context context) {
    	  // Width per item in pixels, e.g. 1080 / 5 = 216 on a 1080 px screen; integer division
    	  // drops any remainder.
    	  int ItemW = ScreenUtils.screenWidth(context) / 5;
    	  
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.sl_view_free_common_plus, this, true);
        
        // The width is changed inside the existing LayoutParams object with no setLayoutParams
        // call, so it applies when the view is next laid out.
        View itemll = findViewById(R.id.item_layout);
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams)itemll.getLayoutParams();
        ll.width = ItemW;
        scrapbookItem = findViewById(R.id.item_layout);
        scrapbookIcon = findViewById(R.id.iv_scrapbook);
        scrapbookText = (TextView) findViewById(R.id.tv_scrapbook);
        // Indexes are fixed here: scrapbook 0, blur 1, sticker 2, ratio 3, frame 4, snap 5, tag 6,
        // text 7, filter 8 and the border item 9. A listener must decode them in this order.
        setupItem(scrapbookItem, scrapbookIcon, scrapbookText, 0);
        
        View good = findViewById(R.id.item_blur);
        LinearLayout.LayoutParams ll9 = (LinearLayout.LayoutParams)good.getLayoutParams();
        ll9.width = ItemW;
        blurItem = findViewById(R.id.item_blur);
        blurIcon = findViewById(R.id.iv_blur);
        blurText = (TextView) findViewById(R.id.tv_blur);
        setupItem(blurItem, blurIcon, blurText, 1);

        View gll = findViewById(R.id.item_sticker);
        LinearLayout.LayoutParams gll1 = (LinearLayout.LayoutParams)gll.getLayoutParams();
        gll1.width = ItemW;
        stickerItem = findViewById(R.id.item_sticker);
        stickerIcon = findViewById(R.id.iv_sticker);
        stickerText = (TextView) findViewById(R.id.tv_sticker);
        setupItem(stickerItem, stickerIcon, stickerText, 2);
        
        View gtll = findViewById(R.id.item_ratio);
        LinearLayout.LayoutParams gtll2 = (LinearLayout.LayoutParams)gtll.getLayoutParams();
        gtll2.width = ItemW;
        ratioItem = findViewById(R.id.item_ratio);
        ratioIcon = findViewById(R.id.bt_item_ratio);
        ratioText = (TextView) findViewById(R.id.tv_ratio);
        // Ratio passes no text view, so a tap highlights only its icon, while clearSelection still
        // resets ratioText's color.
        setupItem(ratioItem, ratioIcon, null, 3);
        
        View gtrll = findViewById(R.id.item_frame);
        LinearLayout.LayoutParams gtrll2 = (LinearLayout.LayoutParams)gtrll.getLayoutParams();
        gtrll2.width = ItemW;
        frameItem = findViewById(R.id.item_frame);
        frameIcon = findViewById(R.id.iv_frame);
        frameText = (TextView) findViewById(R.id.tv_frame);
        setupItem(frameItem, frameIcon, frameText, 4);
        
        // Snap, tag, text and filter keep their layout width and have nothing to highlight.
        snapItem = findViewById(R.id.item_snap);
        setupItem(snapItem, null, null, 5);
        
        tagItem = findViewById(R.id.item_tag);
        setupItem(tagItem, null, null, 6);
        
        textItem = findViewById(R.id.item_text);
        setupItem(textItem, null, null, 7);
        
        filterItem = findViewById(R.id.item_filter);
        setupItem(filterItem, null, null, 8);
        
        View gtbll = findViewById(R.id.item_bg);
        LinearLayout.LayoutParams gtbll2 = (LinearLayout.LayoutParams)gtbll.getLayoutParams();
        gtbll2.width = ItemW;
        bgItem = findViewById(R.id.item_bg);
        borderIcon = findViewById(R.id.iv_border);
        borderText = (TextView) findViewById(R.id.tv_border);
        setupItem(bgItem, borderIcon, borderText, 9);
    }

    public OnCommonClickedListener listener;
    /**
     * Index and views are captured per item. With no listener set, a tap neither highlights nor
     * reports.
     */
    private void setupItem(View v, View icon, TextView text, final int idx) {
    	v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					setItemSelected(icon, text, true);
					listener.onCommonItemClicked(idx);
				}
			}
		});
    }
    
    /**
     * A null icon or text is skipped; selected text uses colorAccent, unselected text uses
     * app_main_color.
     */
    private void setItemSelected(View icon, TextView text, boolean selected) {
    	if (icon != null) icon.setSelected(selected);
    	if (text != null) text.setTextColor(getResources().getColor(selected ? 
	    		R.color.colorAccent : R.color.app_main_color));
    }
    
    /**
     * Covers the six items that have highlightable views. A tap on one item does not unhighlight
     * another, so several may stay highlighted until this runs.
     */
    public void clearSelection() {
    	setItemSelected(scrapbookIcon, scrapbookText, false);
    	setItemSelected(borderIcon, borderText, false);
    	setItemSelected(blurIcon, blurText, false);
    	setItemSelected(stickerIcon, stickerText, false);
    	setItemSelected(ratioIcon, ratioText, false);
    	setItemSelected(frameIcon, frameText, false);
    }
}
