/*
 * Runs a full-screen overlay for editing one text drawer. It inflates a layout holding the
 * editable text view, a bottom toolbar, and panels for fonts, emoji, background images, bubble
 * backgrounds with a transparency slider, and basic shadow, color and stroke styling. Each toolbar
 * button calls hideAllPanels, which hides every panel and the keyboard, and then shows its own
 * panel. showTextDrawer loads a drawer and sizes the editor. Each size change posts a pass that
 * fits the edit area above the keyboard, gives the keyboard's height to the panel area, and, once
 * the keyboard has closed, hands control back to the linked MWInstaTextView3.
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
import com.bramerel.grid.collagemaker.splash.instatextview.resource.BackgroundItem;
import com.bramerel.grid.collagemaker.splash.instatextview.resource.BackgroundRepository;
import com.bramerel.grid.collagemaker.splash.instatextview.resource.EmojiManager;
import com.bramerel.grid.collagemaker.splash.instatextview.data.TextLayoutConfig;
import com.bramerel.grid.collagemaker.splash.instatextview.fontlist.BgListAdapter;
import com.bramerel.grid.collagemaker.splash.instatextview.fontlist.FontAdapter;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWInstaTextView3;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MW_BasicColorView3;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MW_BasicShadowView3;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MW_BasicStokeView3;
import com.bramerel.grid.collagemaker.splash.instatextview.utils.MWSelectorImageView;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class MWEditTextView3 extends FrameLayout
{

    
    private Context context;
    /**
     * editLayout starts at screen size and is shrunk to the area above the keyboard on each layout
     * pass; listLayout is given the keyboard's height so a panel can take the keyboard's place.
     */
    private FrameLayout editLayout,listLayout,basicLayout,emojiLayout,bgImageLayout;
    View	rootView;
    private LinearLayout bottomBar;
    private LinearLayout keyButton,emojiButton,bgImageButton,typefaceButton,bubbleButton,basicButton,finishButton;
    private RelativeLayout bgLayout;
    private MWSelectorImageView keyIcon,emojiIcon,typefaceIcon,bubbleIcon,basicIcon,bgImageIcon,finishIcon;
    private GridView emojiGridView,bgGridView;
    private MW_TextFixedView3 textView;
    private ListView fontList;
    private InputMethodManager inputMethodManager;
    private Handler handler=new Handler();
    
    /**
     * Starts true so the first posted layout pass runs. hideAllPanels clears it, and the key
     * button and showTextDrawer set it again; the onSizeChanged body does nothing while it is
     * false.
     */
    private boolean keyboardVisible=true;
    /**
     * initialHeight holds the first height this view reports and is never updated; each keyboard
     * height is computed as initialHeight minus the current height.
     */
    private int initialHeight=0,bottomBarHeight=0;
    private MW_BasicShadowView3 basicShadowView;
    private MW_BasicColorView3 basicColorView;
    private MW_BasicStokeView3 basicStrokeView;
    private MWSelectorImageView shadowIcon,colorIcon,strokeIcon;
    private SeekBar bgTransparencySeekBar;
    /**
     * Written by setCustomSize and read again on each layout pass, so a fixed-size drawer keeps
     * its own box when the keyboard resizes the view.
     */
    private boolean customSize=false;
    private int customWidth=0,customHeight=0,customTopMargin=0;
    /**
     * Set by setBgRes and cleared by clearSelectedBg; while non-null it is re-applied through
     * bgImageAdapter at the end of every layout pass.
     */
    private BackgroundItem selectedBgItem=null;

    private FontAdapter fontAdapter;
	private EmojiAdapter emojiAdapter;
    private BackgroundAdapter	bgImageAdapter; 
    private EmojiManager emojiManager;
    
    /**
     * Receives finished drawers in removeTextDrawer and is told to close the editor in
     * refreshInstaTextView; both calls are skipped while it is null.
     */
    private MWInstaTextView3 instaTextView;
    /**
     * Stays false through the first layout pass, so that pass cannot end editing, even when it
     * sees no keyboard height.
     */
    private boolean initialized=false;
    
    public MWEditTextView3(Context context) {
        super(context);
        this.context=context;
        initViews();        
    }
    public MWEditTextView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initViews();                
    }
    public MWEditTextView3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        initViews();
    }
    
    /**
     * Always returns true, so this overlay consumes every touch, and none reaches the views
     * beneath it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }
    private void initViews()
    {
    	// Inflated without a parent and attached with addView at the end of initViews, after all
    	// panels are wired.
    	rootView=((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sl_mw_text_edit_text_view3, null);
    	editLayout=(FrameLayout) rootView.findViewById(R.id.edit_layout);
    	listLayout=(FrameLayout) rootView.findViewById(R.id.list_layout);
    	emojiLayout=(FrameLayout) rootView.findViewById(R.id.emoji_list_layout);   
    	bgImageLayout=(FrameLayout) rootView.findViewById(R.id.imagebg_list_layout);  
    	
    	bottomBar=(LinearLayout) rootView.findViewById(R.id.linear_layout);
    	keyButton=(LinearLayout)rootView.findViewById(R.id.bottom_key);
    	emojiButton=(LinearLayout)rootView.findViewById(R.id.bottom_emoji);
    	bgImageButton=(LinearLayout)rootView.findViewById(R.id.bottom_bg_image);
    	typefaceButton=(LinearLayout)rootView.findViewById(R.id.bottom_typeface);
    	bubbleButton=(LinearLayout)rootView.findViewById(R.id.bottom_bubble);
    	basicButton=(LinearLayout)rootView.findViewById(R.id.bottom_basic);
    	finishButton=(LinearLayout)rootView.findViewById(R.id.bottom_finish);

    	fontList=(ListView) rootView.findViewById(R.id.font_list);
    	textView=(MW_TextFixedView3) rootView.findViewById(R.id.editText1);

    	emojiGridView=(GridView)rootView.findViewById(R.id.emojiGridView);
    	bgGridView=(GridView)rootView.findViewById(R.id.imagebgGridView);
        // Each toolbar icon gets a normal and a pressed asset path, and loadImages must run after
        // both are set; setVisibility later releases and reloads several of these.
        keyIcon = (MWSelectorImageView) rootView.findViewById(R.id.image_key);
        keyIcon.setImgPath("sl_text/text_ui/sl_insta_text_key.png");
        keyIcon.setImgPressedPath("sl_text/text_ui/sl_insta_text_key1.png");
        keyIcon.loadImages();
        
        emojiIcon = (MWSelectorImageView) rootView.findViewById(R.id.image_emoji);
        emojiIcon.setImgPath("sl_text/text_ui/sl_insta_text_emoji.png");
        emojiIcon.setImgPressedPath("sl_text/text_ui/sl_insta_text_emoji1.png");
        emojiIcon.loadImages();
        
        typefaceIcon = (MWSelectorImageView) rootView.findViewById(R.id.image_typeface);
        typefaceIcon.setImgPath("sl_text/text_ui/sl_insta_text_typeface.png");
        typefaceIcon.setImgPressedPath("sl_text/text_ui/sl_insta_text_typeface1.png");
        typefaceIcon.loadImages();
        
        bubbleIcon = (MWSelectorImageView) rootView.findViewById(R.id.image_bubble);
        bubbleIcon.setImgPath("sl_text/text_ui/sl_insta_text_bubble.png");
        bubbleIcon.setImgPressedPath("sl_text/text_ui/sl_insta_text_bubble1.png");
        bubbleIcon.loadImages();
        
        basicIcon = (MWSelectorImageView) rootView.findViewById(R.id.image_basic);
        basicIcon.setImgPath("sl_text/text_ui/sl_insta_text_basic.png");
        basicIcon.setImgPressedPath("sl_text/text_ui/sl_insta_text_basic1.png");
        basicIcon.loadImages();
        
        bgImageIcon = (MWSelectorImageView) rootView.findViewById(R.id.image_bg_image);
        bgImageIcon.setImgPath("sl_text/text_ui/sl_insta_text_bubble.png");
        bgImageIcon.setImgPressedPath("sl_text/text_ui/sl_insta_text_bubble1.png");
        bgImageIcon.loadImages();
        
        finishIcon = (MWSelectorImageView) rootView.findViewById(R.id.image_finish);
        finishIcon.setImgPath("sl_text/text_ui/sl_insta_text_done.png");
        finishIcon.setImgPressedPath("sl_text/text_ui/sl_insta_text_done1.png");
        finishIcon.loadImages();
        finishIcon.setTouchFlag(false);
      //获得输入法服务，后面用来弹出和隐藏软键盘
        inputMethodManager = (InputMethodManager) textView
                .getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        //弹出键盘
        keyButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clicking a button whose icon is already selected does nothing. Otherwise
                // hideAllPanels hides the keyboard, and showSoftInput brings it back at once,
                // together with the caret.
                if (!keyIcon.isSelected())
                {
                    hideAllPanels();
                    
                    inputMethodManager.showSoftInput(textView,0);
                    keyboardVisible = true;
                    keyIcon.setSelected(true);
                    if(!textView.getShowCaretFlag()){
                    	textView.setShowCaretFlag(true);
                    }
                }
            }
        });
        // Same pattern as every panel button: clear everything, show one panel, select its icon,
        // and hide the caret while a panel stands in for the keyboard.
        emojiButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!emojiIcon.isSelected())
                {
                    hideAllPanels();
                    emojiLayout.setVisibility(View.VISIBLE);
                    emojiIcon.setSelected(true);
                    if(textView.getShowCaretFlag()){
                    	textView.setShowCaretFlag(false);
                    }
                }
            }
        });
        bgImageButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!bgImageIcon.isSelected())
                {
                    hideAllPanels();
                    bgImageLayout.setVisibility(View.VISIBLE);
                    bgImageIcon.setSelected(true);                                      
                    if(textView.getShowCaretFlag()){
                    	textView.setShowCaretFlag(false);
                    }
                }
            }
        });
        typefaceButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!typefaceIcon.isSelected())
                {
                    hideAllPanels();
                    fontList.setVisibility(View.VISIBLE);
                    typefaceIcon.setSelected(true);                    
                    if(textView.getShowCaretFlag()){
                    	textView.setShowCaretFlag(false);
                    }
                }
            }
        });
        // Has no selected-state check. It hides everything, then passes the current drawer to
        // removeTextDrawer, which empties the editor and hands the drawer to instaTextView.
        finishButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideAllPanels(); 
                removeTextDrawer(textView.getTextDrawer());              
            }
        });
        basicButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!basicIcon.isSelected())
                {
                    hideAllPanels();
                    // Unlike the other panels, the basic panel becomes visible in a later handler
                    // message rather than within this click.
                    showViewDelayed(basicLayout);
                    basicIcon.setSelected(true);
                    if(textView.getShowCaretFlag()){
                    	textView.setShowCaretFlag(false);
                    }
                }
            }
        });
        bubbleButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!bubbleIcon.isSelected())
                {
                    hideAllPanels();
                    bgLayout.setVisibility(View.VISIBLE);
                    bubbleIcon.setSelected(true);
                    if(textView.getShowCaretFlag()){
                    	textView.setShowCaretFlag(false);
                    }
                }
            }
        });
        // The edit area fills the screen until the first posted layout pass replaces these params
        // with the real view size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        		ScreenUtils.getScreenWidth(context),ScreenUtils.getScreenHeight(context));
        editLayout.setLayoutParams(params);
        customSize=false;
   
        // initBasicPanel and initBgTransparency assign basicLayout and bgLayout, which
        // hideAllPanels dereferences. So these calls must finish before any button can be clicked.
        initFontPanel();
        initBgPanel();
        initBasicPanel();
        initBgTransparency();
        initEmojiPanel();
        addView(rootView);
        
    }
    /**
     * Posts the visibility change to the main-thread handler, so the view appears after the
     * current message and any pending layout work already queued ahead of it.
     */
    private void showViewDelayed(final View view)
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                view.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * The emoji adapter is both the grid's data source and its click listener, and the text view
     * is set on it as its target.
     */
    private void initEmojiPanel()
    {
    	emojiManager=EmojiManager.getInstance(context);
    	emojiAdapter = new EmojiAdapter(context,emojiManager);
    	emojiAdapter.setTextView(textView);
    	emojiGridView.setAdapter(emojiAdapter);
    	emojiGridView.setOnItemClickListener(emojiAdapter);
    }
    /**
     * The background adapter receives both the text view and this editor, so its item clicks can
     * act on either one.
     */
    private void initBgPanel()
    {
    	bgImageAdapter = new BackgroundAdapter(context,
    			textView,this);
    	bgGridView.setAdapter(bgImageAdapter);
    	bgGridView.setOnItemClickListener(bgImageAdapter);
    }
    private void initFontPanel()
    {
    	fontAdapter = new FontAdapter(context);
    	fontAdapter.setTextView(textView);
    	fontList.setAdapter(fontAdapter);
    }
    /**
     * Keeps a three-way tab: exactly one of the shadow, color and stroke buttons is selected, and
     * its view is VISIBLE while the other two are INVISIBLE. Color is the starting tab.
     */
    private void initBasicPanel()
    {
        basicLayout = (FrameLayout) rootView.findViewById(R.id.text_basic_layout);        
        final LinearLayout basicShadowButton = (LinearLayout) rootView.findViewById(R.id.basic_shadow);
        final LinearLayout basicColorButton  = (LinearLayout) rootView.findViewById(R.id.basic_color);
        final LinearLayout basicStrokeButton  = (LinearLayout) rootView.findViewById(R.id.basic_stoke);
        basicShadowView = (MW_BasicShadowView3) rootView.findViewById(R.id.basic_shadow_layout);
        basicColorView  = (MW_BasicColorView3) rootView.findViewById(R.id.basic_color_layout); 
        basicStrokeView  = (MW_BasicStokeView3) rootView.findViewById(R.id.basic_stoke_layout);   
       
        basicShadowView.setTextFixedView(textView);
        
        shadowIcon = (MWSelectorImageView) rootView.findViewById(R.id.img_text_basic_shadow);
        colorIcon = (MWSelectorImageView) rootView.findViewById(R.id.img_text_basic_color);
        strokeIcon = (MWSelectorImageView) rootView.findViewById(R.id.img_text_basic_stoke);
        
        //开始是颜色
        basicColorButton.setSelected(true);
        basicColorView.setVisibility(View.VISIBLE);       
        basicShadowButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                basicColorButton.setSelected(false);
                basicStrokeButton.setSelected(false);
                basicShadowButton.setSelected(true);
                basicShadowView.setVisibility(View.VISIBLE);
                basicColorView .setVisibility(View.INVISIBLE);
                basicStrokeView .setVisibility(View.INVISIBLE);
            }
        });
        basicColorButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                basicColorButton.setSelected(true);
                basicStrokeButton.setSelected(false);
                basicShadowButton.setSelected(false);
                basicShadowView.setVisibility(View.INVISIBLE);
                basicColorView .setVisibility(View.VISIBLE);
                basicStrokeView .setVisibility(View.INVISIBLE);
            }
        });
        basicStrokeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                basicColorButton.setSelected(false);
                basicStrokeButton.setSelected(true);
                basicShadowButton.setSelected(false);
                basicShadowView.setVisibility(View.INVISIBLE);
                basicColorView .setVisibility(View.INVISIBLE);
                basicStrokeView .setVisibility(View.VISIBLE);
            }
        });
        // Each style view is bound to the same text view, so its controls change the drawer
        // currently being edited.
        basicShadowView.setFixedView(textView);
        basicColorView.setColorListener(textView);
        basicStrokeView.setFixedView(textView);
    }
    /**
     * The slider is inverted against the text view's background alpha: progress 0 gives alpha 255,
     * and progress 255 gives alpha 0. refreshPanels applies the reverse mapping.
     */
    private void initBgTransparency()
    {
        bgLayout = (RelativeLayout) rootView.findViewById(R.id.bg_layout);
        GridView bgList = (GridView) rootView.findViewById(R.id.bg_list);
        bgTransparencySeekBar = (SeekBar) rootView.findViewById(R.id.seekbar_bg_transparency);
        
        bgTransparencySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
            }  
            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
            }
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
            	// invalidate is needed so the new alpha is drawn right away rather than at the
            	// next unrelated redraw.
            	textView .setBgAlpha(255-progress);            	
            	textView.invalidate();
            }
        });
        // BgListAdapter serves as both the bubble grid's adapter and its item click listener.
        BgListAdapter adapter=new BgListAdapter(context, textView);
        bgList.setAdapter(adapter);
        bgList.setOnItemClickListener(adapter);        
    }
    /**
     * Hides all five panels, deselects all seven toolbar icons and closes the keyboard. Clearing
     * keyboardVisible also stops later onSizeChanged passes until something sets it again.
     */
    private void hideAllPanels()
    {
        //隐藏样式列表
        fontList.setVisibility(View.GONE);
        bgImageLayout.setVisibility(View.GONE);
        emojiLayout.setVisibility(View.GONE);
        basicLayout.setVisibility(View.GONE);
        bgLayout.setVisibility(View.GONE);
        //设置工具条图标状态
        keyIcon.setSelected(false);
        emojiIcon.setSelected(false);
        typefaceIcon.setSelected(false);
        bubbleIcon.setSelected(false);
        bgImageIcon.setSelected(false);
        basicIcon.setSelected(false);
        finishIcon.setSelected(false);
        
        // Closing the keyboard changes this view's height, which triggers onSizeChanged. That pass
        // exits early because keyboardVisible is false by the time the posted runnable runs.
        inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
        keyboardVisible = false;
    }
    /**
     * Syncs the panel controls to the drawer now in the text view. It must run after
     * setTextDrawer, because it reads that drawer's typeface; an alpha of 200, for example, puts
     * the slider at 55.
     */
    private void refreshPanels()
    {
    	fontAdapter.selectTypeface(textView.getTextDrawer().getTypeface());    	
        bgTransparencySeekBar.setProgress(255 - textView.getBgAlpha());  
        basicShadowView.refreshState();
        basicColorView.refresh();
        basicStrokeView.refresh();
    }
    /**
     * Records the first height only, then defers the layout work to the handler. The runnable
     * captures w and h, so it works with this change's size even if another change follows.
     */
    @Override
    protected void onSizeChanged(final int w, final int h, int oldw, int oldh)
    {
        if (initialHeight == 0)
        {
            initialHeight = h;
        }
        handler.post(new Runnable() {
            @Override
            public void run()
            {
                // Runs only while the keyboard is expected to be open and the input method reports
                // itself active.
                if (inputMethodManager != null && keyboardVisible
                        && inputMethodManager.isActive())
                {

                    // 把文本输入框的大小调整为软键盘上方区域的大小
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
                    editLayout.setLayoutParams(params);
                    // The text area is the view height minus the bottom bar, for example 1200
                    // minus 120 gives 1080. This static value is shared with setCustomSize and
                    // other classes.
                    bottomBarHeight=bottomBar.getLayoutParams().height;
                    TextLayoutConfig.textAreaHeight=h-bottomBarHeight;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView
                            .getLayoutParams();
                    // These params are edited in place: a custom size restores the stored box and
                    // margin, while the default fills the screen width and the text area height
                    // with no margin.
                    if (customSize)
                    {
                    	layoutParams.width = customWidth;
                        layoutParams.height = customHeight;
                        layoutParams.topMargin = customTopMargin;
                    }
                    else
                    {
                        layoutParams.width = ScreenUtils.getScreenWidth(context);
                        layoutParams.height = TextLayoutConfig.textAreaHeight;
                        layoutParams.topMargin =0;
                    }

                    // 计算软键盘所占高度，进行处理
                    int keyboardHeight = initialHeight - h;
                    // 键盘已收起且界面可见时，结束编辑
                   if (initialized && getVisibility() == View.VISIBLE && keyboardHeight == 0)
                    {
                       refreshInstaTextView();
                    }
                    if(!initialized){
                    	initialized=true;
                    }
                    // 根据软键盘所占高度，修改列表的布局
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(w, keyboardHeight);
                    listLayout.setLayoutParams(params2);
                    // Re-applies a chosen background after every resize, because the text view's
                    // box may have changed.
                    if(bgImageAdapter!=null&&selectedBgItem!=null){
                    	bgImageAdapter.applyBackground(selectedBgItem);                       
                    }
                }
            }
        });

    }
	public void clearSelectedBg() {
		selectedBgItem=null;
	}
	/**
	 * A null drawer is ignored. A drawer that is fixed-size and has a background keeps its own
	 * width and height, while any other drawer fills the text area. hideAllPanels clears
	 * keyboardVisible, so it is set back to true right after the keyboard is requested; that lets
	 * the coming resize lay things out.
	 */
	public void showTextDrawer(final TextDrawer textDrawer)
	{
	    	if(textDrawer!=null) {
	    	    if(textDrawer.isFixedSize()&&textDrawer.background!=null){
	    	    	setCustomSize(true,textDrawer.width,textDrawer.height);
	    	    }else{
	    	    	setCustomSize(false,0,0);
	    	    }
	    	    textView.setTextDrawer(textDrawer);
                textView.setFocusable(true);
                textView.setFocusableInTouchMode(true);
                textView.requestFocus();
                
                // 隐藏所有的选择面板，弹出键盘
                hideAllPanels();
                inputMethodManager.showSoftInput(textView, 0);
                keyboardVisible = true;
                keyIcon.setSelected(true);
                refreshPanels();//更新样式等面板
                if(!textView.getShowCaretFlag()){
                	textView.setShowCaretFlag(true);
                }
                // 绘制所有文字实例
                invalidate();
	    	} 
	    }
	
	/**
	 * Float sizes are truncated to int. The top margin centers the box vertically, for example
	 * (1080 − 400) / 2 = 340. If the box is at least as tall as the text area, the margin and
	 * customTopMargin keep their previous values. Turning custom size off leaves the stored custom
	 * values in place and resets the box to full width and text-area height.
	 */
	public void setCustomSize(boolean customSizeFlag,float customWidth,float customHeight){
		this.customSize=customSizeFlag;		
		if(customSize){
			  RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView
	                    .getLayoutParams();
			  layoutParams.width=(int) customWidth;
			  layoutParams.height=(int) customHeight;
			  this.customWidth=layoutParams.width;
	          this.customHeight=layoutParams.height;
	          if(TextLayoutConfig.textAreaHeight>customHeight){
	        	  layoutParams.topMargin=(int)((TextLayoutConfig.textAreaHeight-customHeight)/2.0f);
	        	  this.customTopMargin=layoutParams.topMargin;
	          }
	          textView.setLayoutParams(layoutParams);
		}else{
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView
                   .getLayoutParams();
			layoutParams.topMargin=0;
			layoutParams.width=ScreenUtils.getScreenWidth(context);
			layoutParams.height=TextLayoutConfig.textAreaHeight;
			textView.setLayoutParams(layoutParams);
		}
	}
	/**
	 * Icon bitmaps are released only for INVISIBLE, not for GONE. VISIBLE reloads the three basic
	 * icons and the released bottom-bar icons.
	 */
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if(visibility==View.VISIBLE){
			// onShow and onHide are called on the text view in step with this overlay being shown
			// or made INVISIBLE.
			textView.onShow();	
			resetBasicIcons();
			keyIcon.loadImages();
			typefaceIcon.loadImages();
			bubbleIcon.loadImages();
			basicIcon.loadImages();
			finishIcon.loadImages();
		}else if(visibility==View.INVISIBLE){
			if(textView!=null){
				textView.onHide();
			}
			recycleImage(shadowIcon);
	        recycleImage(colorIcon);
	        recycleImage(strokeIcon);   
	        if(keyIcon!=null) {
	        	keyIcon.releaseImages();
	        }
	        if(typefaceIcon!=null) {
	        	typefaceIcon.releaseImages();
	        }
	        if(bubbleIcon!=null) {
	        	bubbleIcon.releaseImages();
	        }
	        if(basicIcon!=null) {
	        	basicIcon.releaseImages();
	        }
	        if(finishIcon!=null) {
	        	finishIcon.releaseImages();
	        }
		}
	}
	/**
	 * Runs only when all three basic-panel icons exist. Each uses one asset for both its normal
	 * and pressed states. It reloads images that recycleImage dropped when the overlay was made
	 * INVISIBLE.
	 */
	public void resetBasicIcons() {
		if(shadowIcon!=null&&colorIcon!=null&&strokeIcon!=null){
			shadowIcon.setImgPath("sl_text/text_ui/sl_text_basic_shadow.png");
			shadowIcon.setImgPressedPath("sl_text/text_ui/sl_text_basic_shadow.png");
			shadowIcon.loadImages();
			
			colorIcon.setImgPath("sl_text/text_ui/sl_text_basic_color.png");
			colorIcon.setImgPressedPath("sl_text/text_ui/sl_text_basic_color.png");
			colorIcon.loadImages();
			
			strokeIcon.setImgPath("sl_text/text_ui/sl_text_basic_stoke.png");
			strokeIcon.setImgPressedPath("sl_text/text_ui/sl_text_basic_stoke.png");
			strokeIcon.loadImages();
		}
	}	
	/**
	 * The view's drawable must be a BitmapDrawable or null, because the cast throws for any other
	 * type. A bitmap is recycled only if it has not been recycled already, and the image is then
	 * cleared. A garbage collection is requested whenever the view is non-null, even when it had
	 * no drawable.
	 */
	public void recycleImage(ImageView imageView){
		if(imageView!=null){
			Bitmap bitmap=null;
			final BitmapDrawable drawable=(BitmapDrawable)imageView.getDrawable();
			if(drawable!=null){
				imageView.setBackgroundResource(0);
				drawable.setCallback(null);
				bitmap=drawable.getBitmap();
				if(bitmap!=null&&!bitmap.isRecycled()){
					bitmap.recycle();
				}
				imageView.setImageBitmap(null);
			}
			System.gc();
		}
	}
	/**
	 * Empties the editor first and then gives the drawer to instaTextView, which redraws its
	 * texts. With no instaTextView set, the drawer is simply let go.
	 */
	public void removeTextDrawer(TextDrawer currentTextLayer){
		textView.setTextDrawer(null);//将文本样式设置为null,使其成为废料
		if(instaTextView!=null){
			instaTextView.addTextDrawer(currentTextLayer);
			instaTextView.refreshTexts();
		}		
	}
	public MWInstaTextView3 getInstaTextView() {
		return instaTextView;
	}
	public void setInstaTextView(MWInstaTextView3 instaTextView) {
		this.instaTextView = instaTextView;
	}
	/**
	 * Called from the layout pass when the keyboard closes. It refreshes the drawn texts before
	 * asking instaTextView to close this editor.
	 */
	public void refreshInstaTextView(){
		if(instaTextView!=null){
			instaTextView.refreshTexts();
			instaTextView.closeEditView();
		}
	}
	/**
	 * resourceItem must be non-null. The chosen item is stored only when the repository has items,
	 * the name and bgImageAdapter are non-null, and a background with that name exists; otherwise
	 * the previous selection stays. The stored item takes effect on the next layout pass.
	 */
	public  void setBgRes(ResourceItem resourceItem ) {
		final String resourceName=resourceItem.getName();
		BackgroundRepository contentRepository = BackgroundRepository
				.getInstance(context);
		if (contentRepository != null && contentRepository.getCount() > 0) {
			if (resourceName != null && bgImageAdapter!=null) {	
						final BackgroundItem backgroundItem = (BackgroundItem) contentRepository
								.getByName(resourceName);
						if (backgroundItem != null) {
							selectedBgItem = backgroundItem;
						}
			}
		}
	}	
}
