/*
 * Builds the full-screen editor for one text item: an inflated layout holds a fixed text view
 * above a bottom bar that switches between the soft keyboard, a font list, a basic-style area
 * (shadow, color and stroke tabs) and a background-color grid with a transparency seek bar.
 * startEditing loads a TextDrawer into the text view, opens the keyboard and copies the drawer's
 * state into every panel; the finish button or a closed keyboard hands control back to
 * MWInstaTextView. Every bottom-bar click first runs hideAllPanels, which resets all selections,
 * hides the keyboard and clears softInputActive. onSizeChanged reads that flag to size the panel
 * area to the keyboard's height. setInstaTextView has to be called before finishing or closing the
 * keyboard, because those paths call it without a null check.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.online;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWInstaTextView;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MW_BasicColorView;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MW_BasicStokeView;
import com.bramerel.grid.collagemaker.splash.instatextview.R;
import com.bramerel.grid.collagemaker.splash.instatextview.edit.MW_TextFixedView;
import com.bramerel.grid.collagemaker.splash.instatextview.utils.MWSelectorImageView;
import com.bramerel.grid.collagemaker.splash.instatextview.fontlist.BgColorAdapter;
import com.bramerel.grid.collagemaker.splash.instatextview.text.drawer.TextDrawer;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

/**
 * 线上字体编辑界面
 *
 */
public class MW_OnlineEditTextView extends FrameLayout {
    /**
     * Bottom-bar buttons; each click listener below guards on its own icon's selected state, so a
     * second tap on the active tab does nothing.
     */
    private LinearLayout bottomKeyLayout;
    private LinearLayout bottomTypefaceLayout;
    private LinearLayout bottomBubbleLayout;
    private LinearLayout bottomBasicLayout;
    private LinearLayout bottomFinishLayout;
    private RelativeLayout bgLayout;
    View rootView;
    /**
     * Bottom-bar icons loaded from asset paths; their selected state records which tab is active.
     */
    private MWSelectorImageView keyImage, typefaceImage, bubbleImage,
            basicImage, finishImage;
    private ListView fontList;

    /**
     * Icons of the three basic-style tabs; setVisibility frees their bitmaps and resetBasicImages
     * reloads them.
     */
    private MWSelectorImageView shadowImage;
    private MWSelectorImageView colorImage;
    private MWSelectorImageView strokeImage;

    private MW_TextFixedView textView;
    private MW_OnlineBasicShadowView shadowView;
    private MW_BasicColorView colorView;
    private MW_BasicStokeView strokeView;

    private MWInstaTextView instaTextView;
    private InputMethodManager inputMethodManager;

    private FrameLayout editLayout;
    private FrameLayout listLayout;
    private FrameLayout textBasicLayout;

    /**
     * Created on the constructing thread, so posted runnables run later on that thread's message
     * loop, after the current layout or click pass ends.
     */
    private Handler handler = new Handler();
    private SeekBar bgTransparencySeekBar;

    /**
     * True while the keyboard was last asked to show; hideAllPanels clears it and onSizeChanged
     * ignores size changes while it is false.
     */
    private boolean softInputActive = true;
    /**
     * Also read by syncPanels, which fails once release has set it to null.
     */
    private OnlineFontAdapter fontAdapter;
    /**
     * 键盘收起后屏幕的高度
     */
    private int fullHeight = 0;

    /*
     * 是否初始化过视图
     */
    private boolean layoutReady = false;

    /**
     * All three constructors build the same hierarchy through initViews.
     */
    public MW_OnlineEditTextView(Context context) {
        super(context);
        initViews();
    }

    public MW_OnlineEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MW_OnlineEditTextView(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Returning true consumes every touch that reaches this view, so taps on empty areas never
     * reach views beneath the editor.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and attached by addView only at the end of initViews, after
        // all children are looked up and wired.
        rootView = inflater.inflate(
                R.layout.sl_mw_text_online_edit_text_view, null);

        editLayout = (FrameLayout) rootView.findViewById(R.id.edit_layout);
        listLayout = (FrameLayout) rootView.findViewById(R.id.list_layout);

        bottomKeyLayout = (LinearLayout) rootView.findViewById(R.id.bottom_key);
        bottomTypefaceLayout = (LinearLayout) rootView
                .findViewById(R.id.bottom_typeface);
        bottomBubbleLayout = (LinearLayout) rootView
                .findViewById(R.id.bottom_bubble);
        bottomBasicLayout = (LinearLayout) rootView
                .findViewById(R.id.bottom_basic);
        bottomFinishLayout = (LinearLayout) rootView
                .findViewById(R.id.bottom_finish);

        fontList = (ListView) rootView.findViewById(R.id.font_list);

        textView = (MW_TextFixedView) rootView.findViewById(R.id.editText1);

        keyImage = (MWSelectorImageView) rootView.findViewById(R.id.image_key);
        keyImage.setImgPath("sl_text/text_ui/sl_insta_text_key.png");
        keyImage.setImgPressedPath("sl_text/text_ui/sl_insta_text_key1.png");
        keyImage.loadImages();
        typefaceImage = (MWSelectorImageView) rootView
                .findViewById(R.id.image_typeface);
        typefaceImage
                .setImgPath("sl_text/text_ui/sl_insta_text_typeface.png");
        typefaceImage
                .setImgPressedPath("sl_text/text_ui/sl_insta_text_typeface1.png");
        typefaceImage.loadImages();
        bubbleImage = (MWSelectorImageView) rootView
                .findViewById(R.id.image_bubble);
        bubbleImage.setImgPath("sl_text/text_ui/sl_insta_text_bubble.png");
        bubbleImage
                .setImgPressedPath("sl_text/text_ui/sl_insta_text_bubble1.png");
        bubbleImage.loadImages();
        basicImage = (MWSelectorImageView) rootView
                .findViewById(R.id.image_basic);
        basicImage.setImgPath("sl_text/text_ui/sl_insta_text_basic.png");
        basicImage
                .setImgPressedPath("sl_text/text_ui/sl_insta_text_basic1.png");
        basicImage.loadImages();
        finishImage = (MWSelectorImageView) rootView
                .findViewById(R.id.image_finish);
        // The finish icon gets no pressed image, and setTouchFlag(false) is called on it unlike
        // the other icons.
        finishImage.setImgPath("sl_text/text_ui/sl_insta_text_done.png");
        finishImage.loadImages();
        finishImage.setTouchFlag(false);
        inputMethodManager = (InputMethodManager) textView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideAllPanels closes the keyboard and clears softInputActive, so this listener reopens
        // the keyboard afterwards and sets the flag back to true; the caret appears only in this
        // keyboard mode.
        bottomKeyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!keyImage.isSelected()) {
                    hideAllPanels();
                    inputMethodManager.showSoftInput(textView, 0);
                    softInputActive = true;
                    keyImage.setSelected(true);
                    if (!textView.isShowCaret())
                        textView.setShowCaretFlag(true);
                }
            }
        });
        // Shows the font list in the panel area and hides the caret, because the keyboard has just
        // been closed.
        bottomTypefaceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!typefaceImage.isSelected()) {
                    hideAllPanels();
                    fontList.setVisibility(View.VISIBLE);
                    typefaceImage.setSelected(true);
                    if (textView.isShowCaret())
                        textView.setShowCaretFlag(false);
                }
            }
        });

        // With the keyboard open on the keyboard tab, the first press switches to the basic tab
        // instead of finishing; hideAllPanels has cleared basicImage's selection, so performClick
        // passes that listener's guard. Any later press hands the drawer back to instaTextView.
        bottomFinishLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (softInputActive && keyImage.isSelected()) {
                    hideAllPanels();
                    bottomBasicLayout.performClick();
                } else {
                    detachTextDrawer(textView.getTextDrawer());
                }
            }
        });

        bottomBasicLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!basicImage.isSelected()) {
                    hideAllPanels();
                    // Posting makes the panel visible on a later message-loop pass, after the
                    // keyboard hide request from hideAllPanels has been sent.
                    showViewDelayed(textBasicLayout);
                    basicImage.setSelected(true);
                    if (textView.isShowCaret())
                        textView.setShowCaretFlag(false);
                }
            }
        });

        bottomBubbleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!bubbleImage.isSelected()) {
                    hideAllPanels();
                    bgLayout.setVisibility(View.VISIBLE);
                    bubbleImage.setSelected(true);
                    if (textView.isShowCaret())
                        textView.setShowCaretFlag(false);
                }
            }
        });

        // The edit area starts at full screen width and height; onSizeChanged replaces these
        // params once the keyboard changes the view's size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ScreenUtils.screenWidth(getContext()), ScreenUtils
                .getScreenHeight(getContext()));
        editLayout.setLayoutParams(params);

        initFontList();
        initBasicLayout();
        initBgLayout();
        addView(rootView);
    }

    private void showViewDelayed(final View view) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                view.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initFontList() {
        fontAdapter = new OnlineFontAdapter(getContext());
        fontAdapter.setTextView(textView);
        fontList.setAdapter(fontAdapter);
    }

    /**
     * The three tab listeners share one rule: the chosen tab is selected, gets the darker
     * rgb(233,233,233) background and shows its view, while the other two are deselected, get
     * rgb(250,250,250) and become INVISIBLE. The color tab starts selected.
     */
    private void initBasicLayout() {
        textBasicLayout = (FrameLayout) rootView
                .findViewById(R.id.text_basic_layout);
        final LinearLayout shadowButton = (LinearLayout) rootView
                .findViewById(R.id.basic_shadow);
        final LinearLayout colorButton = (LinearLayout) rootView
                .findViewById(R.id.basic_color);
        final LinearLayout strokeButton = (LinearLayout) rootView
                .findViewById(R.id.basic_stoke);
        shadowView = (MW_OnlineBasicShadowView) rootView
                .findViewById(R.id.basic_shadow_layout);
        colorView = (MW_BasicColorView) rootView
                .findViewById(R.id.basic_color_layout);
        strokeView = (MW_BasicStokeView) rootView
                .findViewById(R.id.basic_stoke_layout);
        shadowView.setTextFixedView(textView);
        shadowImage = (MWSelectorImageView) rootView
                .findViewById(R.id.img_text_basic_shadow);
        colorImage = (MWSelectorImageView) rootView
                .findViewById(R.id.img_text_basic_color);
        strokeImage = (MWSelectorImageView) rootView
                .findViewById(R.id.img_text_basic_stoke);
        colorButton.setSelected(true);
        colorButton.setBackgroundColor(Color.rgb(233, 233, 233));
        colorView.setVisibility(View.VISIBLE);
        shadowButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                colorButton.setSelected(false);
                strokeButton.setSelected(false);
                shadowButton.setSelected(true);
                shadowView.setVisibility(View.VISIBLE);
                colorView.setVisibility(View.INVISIBLE);
                strokeView.setVisibility(View.INVISIBLE);
                shadowButton.setBackgroundColor(Color.rgb(233, 233, 233));
                strokeButton.setBackgroundColor(Color.rgb(250, 250, 250));
                colorButton.setBackgroundColor(Color.rgb(250, 250, 250));
            }
        });
        colorButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                colorButton.setSelected(true);
                strokeButton.setSelected(false);
                shadowButton.setSelected(false);
                shadowView.setVisibility(View.INVISIBLE);
                colorView.setVisibility(View.VISIBLE);
                strokeView.setVisibility(View.INVISIBLE);
                colorButton.setBackgroundColor(Color.rgb(233, 233, 233));
                strokeButton.setBackgroundColor(Color.rgb(250, 250, 250));
                shadowButton.setBackgroundColor(Color.rgb(250, 250, 250));
            }
        });
        strokeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                colorButton.setSelected(false);
                strokeButton.setSelected(true);
                shadowButton.setSelected(false);
                shadowView.setVisibility(View.INVISIBLE);
                colorView.setVisibility(View.INVISIBLE);
                strokeView.setVisibility(View.VISIBLE);
                strokeButton.setBackgroundColor(Color.rgb(233, 233, 233));
                colorButton.setBackgroundColor(Color.rgb(250, 250, 250));
                shadowButton.setBackgroundColor(Color.rgb(250, 250, 250));
            }
        });
        // All three style views get the same text view, so their edits change the item being
        // edited.
        shadowView.setFixedView(textView);
        colorView.setColorListener(textView);
        strokeView.setFixedView(textView);
    }

    private void initBgLayout() {
        bgLayout = (RelativeLayout) rootView.findViewById(R.id.bg_layout);
        GridView bgList = (GridView) rootView.findViewById(R.id.bg_list);

        bgTransparencySeekBar = (SeekBar) rootView
                .findViewById(R.id.seekbar_bg_transparency);
        // The progress is inverted into alpha: progress 0 gives alpha 255, and progress 55 gives
        // alpha 200; invalidate redraws the text view with the new value.
        bgTransparencySeekBar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar arg0) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar arg0) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {
                        textView.setBgAlpha(255 - progress);
                        textView.invalidate();
                    }
                });

        // One adapter serves as both the grid's data source and its item-click listener, and it
        // receives the text view so that a picked color is applied to it.
        BgColorAdapter bgColorAdapter = new BgColorAdapter(getContext(),
                textView);
        bgList.setAdapter(bgColorAdapter);
        bgList.setOnItemClickListener(bgColorAdapter);
    }

    /**
     * 隐藏所有面板
     */
    private void hideAllPanels() {
        // Also closes the keyboard, so every tab switch leaves the keyboard hidden until the
        // keyboard button is pressed again.
        fontList.setVisibility(View.GONE);
        textBasicLayout.setVisibility(View.GONE);
        bgLayout.setVisibility(View.GONE);
        keyImage.setSelected(false);
        typefaceImage.setSelected(false);
        bubbleImage.setSelected(false);
        basicImage.setSelected(false);
        finishImage.setSelected(false);

        inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(),
                0);
        softInputActive = false;
    }

    /**
     * Copies the current drawer's typeface, background alpha and style settings into the controls.
     * The seek-bar value uses the same inversion as its listener, so alpha 200 becomes progress
     * 55, and any listener call it triggers writes alpha 200 again.
     */
    private void syncPanels() {
        fontAdapter.setSelectedTypeface(textView.getTextDrawer().getTypeface());
        bgTransparencySeekBar.setProgress(255 - textView.getBgAlpha());
        shadowView.updateSelection();
        colorView.refresh();
        strokeView.refresh();
    }

    /**
     * 控件大小变化
     */
    @Override
    protected void onSizeChanged(final int w, final int h, int oldw, int oldh) {
        // The first size seen is kept as the keyboard-closed height, and every later keyboard
        // height is measured against it.
        if (fullHeight == 0) {
            fullHeight = h;
        }
        // The resize runs in a posted runnable, after the current layout pass, and is skipped
        // unless the keyboard was requested and the input method manager reports it active.
        handler.post(new Runnable() {

            @Override
            public void run() {
                if (inputMethodManager == null
                        || !softInputActive
                        || !inputMethodManager.isActive()) {
                    return;
                }
                final int width = w;
                int height = h;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        width, height);
                editLayout.setLayoutParams(params);

                //实际上当前屏幕高度和全屏状态下的高度之差就是软键盘的高度，只是当处于滑动的布局中而且已经弹出键盘的状态下，这样获取的高度不正确
                int keyBoardHeight = fullHeight - h;
                // A difference of 0 means the keyboard closed while the editor is visible, so
                // editing ends; the very first run is exempt because layoutReady is still false.
                if (layoutReady && getVisibility() == VISIBLE && keyBoardHeight == 0) {
                    updateInstaTextView();
                }
                if (!layoutReady) {
                    layoutReady = true;
                }
                // The list area takes the keyboard's height, so panels shown in place of the
                // keyboard occupy the same space.
                params = new LinearLayout.LayoutParams(width, keyBoardHeight);
                listLayout.setLayoutParams(params);
            }
        });
    }

    /**
     * A null holder is ignored. The drawer is set before syncPanels because syncPanels reads the
     * typeface and alpha back from the text view; the session then starts on the keyboard tab with
     * the caret shown.
     */
    public void startEditing(TextDrawer holder) {
        if (holder != null) {
            textView.setTextDrawer(holder);
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);
            textView.requestFocus();
            hideAllPanels();
            inputMethodManager.showSoftInput(textView, 0);
            softInputActive = true;
            keyImage.setSelected(true);
            syncPanels();
            if (!textView.isShowCaret()) {
                textView.setShowCaretFlag(true);
            }
            invalidate();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only INVISIBLE releases the bitmaps, and GONE releases nothing. On VISIBLE, the three
        // basic-tab images and the bottom-bar icons are loaded again.
        if (visibility == View.INVISIBLE) {
            textView.onHide();
            recycleImage(shadowImage);
            recycleImage(colorImage);
            recycleImage(strokeImage);
            keyImage.recycleImages();
            typefaceImage.recycleImages();
            bubbleImage.recycleImages();
            basicImage.recycleImages();
            finishImage.recycleImages();
            // The host text view is refreshed after the editor is hidden.
            if (instaTextView != null) {
                instaTextView.refreshView();
            }
        } else if (visibility == View.VISIBLE) {
            textView.onShow();
            resetBasicImages();
            keyImage.loadImages();
            typefaceImage.loadImages();
            bubbleImage.loadImages();
            basicImage.loadImages();
            finishImage.loadImages();
        }
    }

    /**
     * 重置底部Basic图片
     */
    public void resetBasicImages() {
        // Skipped when the basic-tab icons have not been looked up yet.
        if (shadowImage == null || colorImage == null || strokeImage == null) {
            return;
        }
        // Normal and pressed paths are the same file for all three tabs, so these icons do not
        // change when pressed.
        shadowImage.setImgPath("sl_text/text_ui/sl_text_basic_shadow.png");
        shadowImage
                .setImgPressedPath("sl_text/text_ui/sl_text_basic_shadow.png");
        shadowImage.loadImages();
        colorImage.setImgPath("sl_text/text_ui/sl_text_basic_color.png");
        colorImage
                .setImgPressedPath("sl_text/text_ui/sl_text_basic_color.png");
        colorImage.loadImages();
        strokeImage.setImgPath("sl_text/text_ui/sl_text_basic_stoke.png");
        strokeImage
                .setImgPressedPath("sl_text/text_ui/sl_text_basic_stoke.png");
        strokeImage.loadImages();
    }

    /**
     * 回收图片
     *
     * @param imageView 控件
     */
    public void recycleImage(ImageView imageView) {
        // Expects the image to be a BitmapDrawable or null; the bitmap is recycled and then
        // detached with setImageBitmap(null) so the view never draws a recycled bitmap. System.gc
        // runs for any non-null view, even one with no drawable.
        if (imageView != null) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView
                    .getDrawable();
            if (bitmapDrawable != null) {
                imageView.setBackgroundResource(0);
                bitmapDrawable.setCallback(null);
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                imageView.setImageBitmap(null);
            }
            System.gc();
        }
    }

    /**
     * The text view is cleared first, then the holder is passed to instaTextView, which must
     * already be set.
     */
    public void detachTextDrawer(TextDrawer holder) {
        textView.setTextDrawer(null);
        instaTextView.addTextDrawer(holder);
    }

    public MWInstaTextView getInstaTextView() {
        return instaTextView;
    }

    public void setInstaTextView(MWInstaTextView instaTextView) {
        this.instaTextView = instaTextView;
    }

    /**
     * Ends editing: instaTextView closes its edit view and then redraws.
     */
    public void updateInstaTextView() {
        instaTextView.closeEditView(); instaTextView.refreshView();
    }

    /**
     * Frees the font adapter's images and drops the adapter; the null check turns repeated calls
     * into no-ops, but startEditing needs the adapter through syncPanels, so this call belongs at
     * the end of the editor's use.
     */
    public void release() {
        if (fontAdapter != null) {
            fontAdapter.releaseImages();
            fontAdapter = null;
        }

    }
}
