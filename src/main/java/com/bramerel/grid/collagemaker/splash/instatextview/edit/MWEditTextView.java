/*
 * A full-screen text editor: a fixed text box sits above a bottom toolbar with keyboard, typeface,
 * bubble background, basic style and done buttons. Each tab click runs hideAllPanels, which hides
 * every panel, clears every tab selection and closes the keyboard, and then shows the tab's own
 * panel and marks its icon selected. The font list, the shadow, color and stroke views, the
 * background grid and the alpha seek bar all write to the same editText. setTextDrawer loads a
 * drawer and syncs every panel to it, and done passes the drawer to the MWInstaTextView through
 * applyTextDrawer. setVisibility loads or frees the toolbar bitmaps, and onSizeChanged resizes the
 * edit and panel areas around the keyboard.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.bramerel.grid.collagemaker.splash.instatextview.R;
import com.bramerel.grid.collagemaker.splash.instatextview.text.drawer.TextDrawer;
import com.bramerel.grid.collagemaker.splash.instatextview.fontlist.BgColorAdapter;
import com.bramerel.grid.collagemaker.splash.instatextview.fontlist.FontListAdapter;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWInstaTextView;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MW_BasicColorView;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MW_BasicShadowView;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MW_BasicStokeView;
import com.bramerel.grid.collagemaker.splash.instatextview.utils.MWSelectorImageView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class MWEditTextView extends FrameLayout {

	private MW_TextFixedView editText;
	private ListView fontList;
	private FontListAdapter fontAdapter;
	private InputMethodManager inputMethodManager;

	private MWSelectorImageView keyImg;
	private MWSelectorImageView typefaceImg;
	private MWSelectorImageView bubbleImg;
	private MWSelectorImageView basicImg;
	private MWSelectorImageView finishImg;

	private LinearLayout bottomKey;
	private LinearLayout bottomTypeface;
	private LinearLayout bottomBubble;
	private LinearLayout bottomBasic;
	private LinearLayout bottomFinish;

	private FrameLayout basicLayout;
	private SeekBar seekBarBgTransparency;
	private MW_BasicShadowView basicShadowView;
	private MW_BasicColorView basicColorView;
	private MW_BasicStokeView basicStrokeView;
	
	private MWSelectorImageView basicShadowImg;
	private MWSelectorImageView basicColorImg;
	private MWSelectorImageView basicStrokeImg;
	private FrameLayout listLayout;

	// 背景panel
	private RelativeLayout bgLayout;
	private Handler handler=new Handler();
	/**
	 * Set true only when this view asks for the keyboard (key tab, setTextDrawer) and false by
	 * hideAllPanels; onSizeChanged resizes only while it is true, and done uses it to choose
	 * between switching panels and committing.
	 */
	private boolean keyboardVisible=true;
	/**
	 * Receives the finished drawer and is asked to close this editor; assigned through
	 * setInstaTextView.
	 */
	private MWInstaTextView instaTextView;

	/**
	 * Only the first nonzero height is kept; later heights are measured against it to find how
	 * much the keyboard covers.
	 */
	private int originalHeight=0;//原始的view的高度
	/**
	 * Stays false until the first posted resize runs, so that first pass can never trigger
	 * refreshTextView.
	 */
	private boolean heightInitialized=false;
	private boolean addFlag=true;
	public MWEditTextView(Context context, AttributeSet attrs)
	{
		super(context,attrs);
		initViews();
	}

	public MWEditTextView(Context context,AttributeSet attrs,int defStyle)
	{
		super(context, attrs,defStyle);
		initViews();
	}
	
	/**
	 * Always reports the touch as consumed, so touches on the editor do not reach views underneath
	 * it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		super.onTouchEvent(ev);
		return true;
	}
	View rootView;
	private FrameLayout editLayout;
	/**
	 * Inflates the layout, wires the five tabs, sizes the edit area and builds the three panels
	 * before adding the root view. The tab listeners use basicLayout and bgLayout, which are only
	 * assigned later in initBasicPanel and initBgPanel; that works because no click can arrive
	 * before initViews returns.
	 */
	private void initViews()
	{
		//初始化
		 rootView = ((LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.sl_mw_text_edit_text_view, null);

		editLayout=(FrameLayout)rootView.findViewById(R.id.edit_layout);
		listLayout=(FrameLayout)rootView.findViewById(R.id.list_layout);
		bottomKey = (LinearLayout) rootView.findViewById(R.id.bottom_key);
		bottomTypeface = (LinearLayout) rootView.findViewById(R.id.bottom_typeface);
		bottomBubble = (LinearLayout) rootView.findViewById(R.id.bottom_bubble);
		bottomBasic = (LinearLayout) rootView.findViewById(R.id.bottom_basic);
		bottomFinish = (LinearLayout) rootView.findViewById(R.id.bottom_finish);

		fontList = (ListView)rootView. findViewById(R.id.font_list);
		editText = (MW_TextFixedView)rootView. findViewById(R.id.editText1);

		keyImg = (MWSelectorImageView)rootView. findViewById(R.id.image_key);
		keyImg.setImgPath("sl_text/text_ui/sl_insta_text_key.png");
		keyImg.setImgPressedPath("sl_text/text_ui/sl_insta_text_key1.png");
		keyImg.loadImages();

		typefaceImg = (MWSelectorImageView)rootView. findViewById(R.id.image_typeface);
		typefaceImg.setImgPath("sl_text/text_ui/sl_insta_text_typeface.png");
		typefaceImg.setImgPressedPath("sl_text/text_ui/sl_insta_text_typeface1.png");
		typefaceImg.loadImages();

		bubbleImg = (MWSelectorImageView)rootView. findViewById(R.id.image_bubble);
		bubbleImg.setImgPath("sl_text/text_ui/sl_insta_text_bubble.png");
		bubbleImg.setImgPressedPath("sl_text/text_ui/sl_insta_text_bubble1.png");
		bubbleImg.loadImages();

		basicImg =(MWSelectorImageView) rootView.findViewById(R.id.image_basic);
		basicImg.setImgPath("sl_text/text_ui/sl_insta_text_basic.png");
		basicImg.setImgPressedPath("sl_text/text_ui/sl_insta_text_basic1.png");
		basicImg.loadImages();

		finishImg = (MWSelectorImageView) rootView.findViewById(R.id.image_finish);
		finishImg.setImgPath("sl_text/text_ui/sl_insta_text_done.png");
	    finishImg.loadImages();
		finishImg.setTouchFlag(false);
		
		// Taken from editText's context, so editText must already be found above.
		inputMethodManager=(InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

		bottomKey.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0) {
				// A tap on the tab that is already selected does nothing, so the keyboard is not
				// hidden and reshown.
				if (!keyImg.isSelected()) {
					hideAllPanels();
					inputMethodManager.showSoftInput(editText, 0);
					keyboardVisible=true;
					keyImg.setSelected(true);
					if(!editText.isShowCaretFlag()){
						editText.setShowCaretFlag(true);//显示编辑态 光标
					}
				}
			}
		});

		bottomTypeface.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (!typefaceImg.isSelected()) {
					hideAllPanels();
					fontList.setVisibility(View.VISIBLE);
					typefaceImg.setSelected(true);
					if(editText.isShowCaretFlag()){
						editText.setShowCaretFlag(false);//不显示编辑态 光标
					}
				}
			}
		});

		bottomFinish.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Done works in two steps: the first press, while the keyboard tab is active, only
				// closes the keyboard and opens the basic panel; a later press commits the drawer.
				// hideAllPanels clears basicImg's selection first, so performClick always passes
				// the basic tab's own check.
				if (keyboardVisible&&keyImg.isSelected()) {
					hideAllPanels();
					bottomBasic.performClick();//点击基本
				} else {
					applyTextDrawer(editText.getTextDrawer());
				}
			}
		});

		bottomBasic.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (!basicImg.isSelected()) {
					hideAllPanels();
					// Unlike the other panels, the basic panel is made visible on a later turn of
					// the handler's queue rather than at once.
					showViewDelayed(basicLayout);
					basicImg.setSelected(true);
					if(editText.isShowCaretFlag()){
						editText.setShowCaretFlag(false);//不显示编辑态 光标
					}
				}
			}
		});

		bottomBubble.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (!bubbleImg.isSelected()) {
					hideAllPanels();
					bgLayout.setVisibility(View.VISIBLE);
					bubbleImg.setSelected(true);
					if(editText.isShowCaretFlag()){
						editText.setShowCaretFlag(false);//不显示编辑态 光标
					}
				}
			}
		});	

		//设置编辑区域宽高
		LinearLayout.LayoutParams ltp=new LinearLayout.LayoutParams(
				ScreenUtils.getScreenWidth(getContext()),
				ScreenUtils.getScreenHeight(getContext()));
		 // Starts at full screen size; onSizeChanged replaces these params with the view's
		 // measured size once the keyboard is up.
		 editLayout.setLayoutParams(ltp);

		initFontList();
		initBasicPanel();
		initBgPanel();
		this.addView(rootView);
	}
	 /**
	  * Posts the visibility change to the handler created with this view instead of applying it
	  * inside the click.
	  */
	 private void showViewDelayed(final View v){//延时显示
			handler.post(new Runnable() {
				@Override
				public void run() {
					v.setVisibility(View.VISIBLE);
				}
			});
		}
	  private void initFontList(){
			
			fontAdapter=new FontListAdapter(getContext());
			// The adapter holds editText, so picking a font applies straight to the edit box.
			fontAdapter.setTextView(editText);

			fontList.setAdapter(fontAdapter);
		}
	
	private void initBasicPanel(){
		//基本panel
		basicLayout=(FrameLayout)rootView.findViewById(R.id.text_basic_layout);
		final LinearLayout basicShadowItem=(LinearLayout)rootView.findViewById(R.id.basic_shadow);
		final LinearLayout basicColorItem=(LinearLayout)rootView.findViewById(R.id.basic_color);
		final LinearLayout basicStrokeItem=(LinearLayout)rootView.findViewById(R.id.basic_stoke);
		
		basicShadowView=(MW_BasicShadowView)rootView.findViewById(R.id.basic_shadow_layout);
		basicColorView=(MW_BasicColorView)rootView.findViewById(R.id.basic_color_layout);
		basicStrokeView=(MW_BasicStokeView)rootView.findViewById(R.id.basic_stoke_layout);
		basicShadowView.setTextFixedView(editText);
		
		basicShadowImg=(MWSelectorImageView)rootView.findViewById(R.id.img_text_basic_shadow);
		basicColorImg=(MWSelectorImageView)rootView.findViewById(R.id.img_text_basic_color);
		basicStrokeImg=(MWSelectorImageView)rootView.findViewById(R.id.img_text_basic_stoke);
		// The color tab starts selected and its view visible; the shadow and stroke views keep the
		// visibility set in the layout.
		basicColorItem.setSelected(true);
		basicColorView.setVisibility(View.VISIBLE);
		// Each of the three tab listeners selects its own item, shows its view and sets the other
		// two INVISIBLE rather than GONE, so the stacked views keep their size.
		basicShadowItem.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v) {
					basicColorItem.setSelected(false);
					basicStrokeItem.setSelected(false);
					basicShadowItem.setSelected(true);
					basicShadowView.setVisibility(View.VISIBLE);
					basicColorView.setVisibility(View.INVISIBLE);
					basicStrokeView.setVisibility(View.INVISIBLE);
				}
			});
		basicColorItem.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v) {
					basicColorItem.setSelected(true);
					basicStrokeItem.setSelected(false);
					basicShadowItem.setSelected(false);
					basicShadowView.setVisibility(View.INVISIBLE);
					basicColorView.setVisibility(View.VISIBLE);
					basicStrokeView.setVisibility(View.INVISIBLE);
				}
			});
		basicStrokeItem.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v) {
					basicColorItem.setSelected(false);
					basicStrokeItem.setSelected(true);
					basicShadowItem.setSelected(false);
					basicShadowView.setVisibility(View.INVISIBLE);
					basicColorView.setVisibility(View.INVISIBLE);
					basicStrokeView.setVisibility(View.VISIBLE);
				}
			});
		// All three style views are bound to the same editText, so their changes show at once in
		// the edit box.
		basicShadowView.setFixedView(editText);
		basicColorView.setColorListener(editText);
	    basicStrokeView.setFixedView(editText);
		
	}
	private void initBgPanel(){
		bgLayout=(RelativeLayout)rootView.findViewById(R.id.bg_layout);
		final GridView bgList=(GridView)rootView.findViewById(R.id.bg_list);
		seekBarBgTransparency=(SeekBar)rootView.findViewById(R.id.seekbar_bg_transparency);
		seekBarBgTransparency.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
			{
				@Override
				public void onStopTrackingTouch(SeekBar arg0) {
				}
				@Override
				public void onStartTrackingTouch(SeekBar arg0) {
				}
				@Override
				public void onProgressChanged(SeekBar arg0, int arg1,
						boolean arg2) {
					// Progress is transparency, the inverse of alpha: with progress 55 the alpha
					// is 200, and with 0 the background is fully opaque. setTextDrawer maps back
					// with 255 minus alpha so the bar matches the loaded drawer.
					editText.setBgAlpha(255-arg1);//更新背景透明度
					editText.invalidate();
				}
			});
		BgColorAdapter bgAdapter=new BgColorAdapter(getContext(), editText);
		bgList.setAdapter(bgAdapter);
		// The adapter serves as its own click listener, so a tapped color is applied inside the
		// adapter.
		bgList.setOnItemClickListener(bgAdapter);
		
	}
	//重置basic图片
	public void resetBasicImages()
	{
		// Skipped until initBasicPanel has found the three images. Normal and pressed paths are
		// the same file, so these icons look the same when pressed.
		if(basicShadowImg!=null&&basicColorImg!=null&&basicStrokeImg!=null){
			basicShadowImg.setImgPath("sl_text/text_ui/sl_text_basic_shadow.png");
			basicShadowImg.setImgPressedPath("sl_text/text_ui/sl_text_basic_shadow.png");
			basicShadowImg.loadImages();
			
			basicColorImg.setImgPath("sl_text/text_ui/sl_text_basic_color.png");
			basicColorImg.setImgPressedPath("sl_text/text_ui/sl_text_basic_color.png");
			basicColorImg.loadImages();
			
			basicStrokeImg.setImgPath("sl_text/text_ui/sl_text_basic_stoke.png");
			basicStrokeImg.setImgPressedPath("sl_text/text_ui/sl_text_basic_stoke.png");
			basicStrokeImg.loadImages();
		}
	}
	  /**
	   * Frees the bitmap shown by an ImageView. The drawable is cast to BitmapDrawable, so any
	   * other drawable type throws. The callback is cleared and the bitmap is recycled only if it
	   * is not recycled already; then the image is emptied and a garbage collection is requested.
	   * resetBasicImages reloads these icons when the editor is shown again.
	   */
	  public  void recycleImage(ImageView view) {

	        if (view != null) {
	            BitmapDrawable bd = (BitmapDrawable) view.getDrawable();
	            if (bd != null) {
	                view.setBackgroundResource(0);
	                bd.setCallback(null);
	                Bitmap bitmap = bd.getBitmap();
	                if (null != bitmap && !bitmap.isRecycled()) {
	                    bitmap.recycle();
	                }
	                view.setImageBitmap(null);
	            }

	            System.gc();
	        }
	    }
	/**
	 * Common reset before any panel is shown: panels GONE, all five icons deselected, keyboard
	 * hidden and keyboardVisible cleared.
	 */
	private void hideAllPanels()
	{
		fontList.setVisibility(View.GONE);
		basicLayout.setVisibility(View.GONE);
		bgLayout.setVisibility(View.GONE);
		keyImg.setSelected(false);
		typefaceImg.setSelected(false);
		bubbleImg. setSelected(false);
		basicImg.setSelected(false);
		finishImg.setSelected(false);
		inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		keyboardVisible = false;
	}
	@Override
	protected void onSizeChanged(final int w, final int h, int oldw, int oldh)
	{
		// If the first size reported is 0, the check stays open and the next nonzero height is
		// recorded.
		if(originalHeight==0){
				originalHeight=h;
		}
		
		// Posted so it runs after the current layout pass, using the captured w and h, and only
		// while this view expects the keyboard and the input method is active. Example: original
		// 1920 and new height 1100 give value 820, so the panel area becomes w by 820 and fills
		// the space the keyboard took. A value of 0 on a visible, already initialized view means
		// the full height is back, and the editor is closed through refreshTextView.
		handler.post(new Runnable()
			{
				@Override
				public void run()
				{
					if(inputMethodManager!=null&&keyboardVisible){
						if(inputMethodManager.isActive()){
							LinearLayout.LayoutParams ltp = new LinearLayout.LayoutParams(w, h);
							editLayout.setLayoutParams(ltp);
							int value=originalHeight-h;
							if(heightInitialized&&getVisibility()==VISIBLE){
								if(value==0){
									refreshTextView();
								}
							}
							if(heightInitialized==false){
								heightInitialized=true;
							}
							
							LinearLayout.LayoutParams ltp2 = new LinearLayout.LayoutParams(w, value);
							listLayout.setLayoutParams(ltp2);
						}
					}
				}
			});
	}
	/**
	 * VISIBLE reloads all toolbar and basic icons and notifies editText; INVISIBLE frees them.
	 * GONE does neither, so images stay loaded.
	 */
	@Override
	public void setVisibility(int visibility){
		super.setVisibility(visibility);
		if(visibility==View.VISIBLE){

			editText.onShow();
			resetBasicImages();
			keyImg.loadImages();
			typefaceImg.loadImages();
			bubbleImg.loadImages();
			basicImg.loadImages();
			finishImg.loadImages();
		}
		else if(visibility==View.INVISIBLE){

			editText.onHide();
			recycleImage(basicShadowImg);
			recycleImage(basicColorImg);
			recycleImage(basicStrokeImg);
			keyImg. recycleImages();
			typefaceImg.recycleImages();
			bubbleImg.recycleImages();
			basicImg.recycleImages();
			finishImg.recycleImages();
		}
	}

	/**
	 * The drawer is detached from the edit box first, so the edit box no longer holds it once it
	 * is added to instaTextView and the editor closes.
	 */
	public void applyTextDrawer(TextDrawer textDrawer){
		editText.setTextDrawer(null);//把原来的置空

		instaTextView.addTextDrawer(textDrawer);
		if(instaTextView!=null){
			instaTextView.closeEditView();
		}

	}
	public MWInstaTextView getInstaTextView() {
		return instaTextView;
	}
	public void setInstaTextView(MWInstaTextView instaTextView) {
		this.instaTextView = instaTextView;
	}
	/**
	 * Binds the drawer to the edit box, focuses it, shows the keyboard and syncs every panel to
	 * the drawer; a null drawer leaves the editor as it is.
	 */
	public void setTextDrawer(TextDrawer textDrawer){
		if(textDrawer==null){
			return;
		}
		editText.setTextDrawer(textDrawer);
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		// hideAllPanels closes the keyboard, so the keyboard is requested again right after it.
		hideAllPanels();
		inputMethodManager.showSoftInput(editText, 0);
		keyboardVisible=true;
		keyImg.setSelected(true);
		// The typeface comes from the drawer, but the alpha below is read back from editText after
		// the drawer is bound.
		fontAdapter.setSelectedTypeface(textDrawer.getTypeface());
		seekBarBgTransparency.setProgress(255-editText.getBgAlpha());
		basicShadowView.refreshState();
		basicColorView.refresh();
		basicStrokeView.refresh();
		if(!editText.isShowCaretFlag()){
			editText.setShowCaretFlag(true);
		}
		invalidate();
	}
	/** True when the drawer being edited is a new text, false when it is already shown. */
	public void setAddFlag(boolean addFlag){
		this.addFlag=addFlag;
	}
	//刷新文字视图
	public void refreshTextView(){
		// Closes the editor and redraws the host view; without an instaTextView this does nothing.
		if(instaTextView!=null){
			instaTextView.closeEditView();
			instaTextView.refreshView();
		}
		  
	}
	  
}
