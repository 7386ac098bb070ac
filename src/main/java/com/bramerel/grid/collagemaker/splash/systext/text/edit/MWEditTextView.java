/*
 * Full-screen text editor: it inflates a layout with the edited text view, a bottom bar of five
 * buttons and three style panels (font list, background colours with a transparency seek bar, and
 * a tabbed shadow/colour/stroke panel), and wires every control to the one shared edit text view.
 * Each bar button first calls hideAllPanels, which hides every panel, clears every icon's
 * selection and hides the soft keyboard, and then opens its own panel or the keyboard.
 * onSizeChanged compares the view's height with its first height to size the list area and to
 * finish editing when the keyboard goes away. Finishing and the done button report to one optional
 * EditingChangedListener, and setVisibility loads icon bitmaps on show and frees them on hide.
 */
package com.bramerel.grid.collagemaker.splash.systext.text.edit;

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

import com.bramerel.grid.collagemaker.splash.instatextview.fontlist.BgColorAdapter;
import com.bramerel.grid.collagemaker.splash.instatextview.fontlist.FontListAdapter;
import com.bramerel.grid.collagemaker.splash.instatextview.edit.MW_TextFixedView;
import com.bramerel.grid.collagemaker.splash.systext.text.R;
import com.bramerel.grid.collagemaker.splash.instatextview.text.drawer.TextDrawer;
import com.bramerel.grid.collagemaker.splash.instatextview.utils.MWSelectorImageView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class MWEditTextView extends FrameLayout {
    /**
     * Used to post work to a later turn of the thread's message loop, both for deferred layout
     * changes in onSizeChanged and for showing the basic panel.
     */
    private Handler handler = new Handler();
    private InputMethodManager inputMethodManager;
    private FrameLayout editLayout;
    private FrameLayout listLayout;
    private MW_TextFixedView editText;
    private MWSelectorImageView keyImage;
    private MWSelectorImageView typefaceImage;
    private MWSelectorImageView bubbleImage;
    private MWSelectorImageView basicImage;
    private MWSelectorImageView finishImage;
    private LinearLayout keyButton, typefaceButton, finishButton, bubbleButton, basicButton;
    private ListView fontList;
    private RelativeLayout bubbleLayout;
    private FrameLayout basicLayout;
    private SeekBar bgTransparencySeekBar;

    private FontListAdapter fontAdapter;

    private MWBasicShadowView basicShadowView;
    private MWBasicColorView basicColorView;
    private MWBasicStokeView basicStokeView;
    private MWSelectorImageView imgBasicShadow;
    private MWSelectorImageView imgBasicColor;
    private MWSelectorImageView imgBasicStoke;
    private EditingChangedListener editingListener;

    /**
     * Starts true and is set true only by the key button, false by hideAllPanels; onSizeChanged
     * resizes layouts only while it is true.
     */
    private boolean softInputShown = true;

    // height of this view before the soft keyboard changed it
    private int lastHeight = 0;
    /**
     * Stays false until the first posted resize pass, so the first size report can never trigger
     * finishEditing.
     */
    private boolean hasResized = false;

    public MWEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public MWEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    /**
     * Always returns true, so every touch that reaches this view is consumed here and never passes
     * on to views behind it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated layout to this view, so every findViewById below looks inside it;
        // init must inflate before any lookup.
        inflater.inflate(R.layout.sl_mw_st_edit_text_view, this, true);

        this.editLayout = (FrameLayout) findViewById(R.id.edit_layout);
        this.listLayout = (FrameLayout) findViewById(R.id.list_layout);

        this.keyButton = (LinearLayout) findViewById(R.id.bottom_key);
        this.typefaceButton = (LinearLayout) findViewById(R.id.bottom_typeface);
        this.bubbleButton = (LinearLayout) findViewById(R.id.bottom_bubble);
        this.basicButton = (LinearLayout) findViewById(R.id.bottom_basic);
        this.finishButton = (LinearLayout) findViewById(R.id.bottom_finish);

        this.fontList = (ListView) findViewById(R.id.font_list);
        this.editText = (MW_TextFixedView) findViewById(R.id.editText1);

        this.keyImage = (MWSelectorImageView) findViewById(R.id.image_key);
        this.keyImage.setImgPath("sl_text/text_ui/sl_insta_text_key.png");
        this.keyImage.setImgPressedPath("sl_text/text_ui/sl_insta_text_key1.png");
        this.keyImage.loadImages();

        this.typefaceImage = (MWSelectorImageView) findViewById(R.id.image_typeface);
        this.typefaceImage.setImgPath("sl_text/text_ui/sl_insta_text_typeface.png");
        this.typefaceImage.setImgPressedPath("sl_text/text_ui/sl_insta_text_typeface1.png");
        this.typefaceImage.loadImages();

        this.bubbleImage = (MWSelectorImageView) findViewById(R.id.image_bubble);
        this.bubbleImage.setImgPath("sl_text/text_ui/sl_insta_text_bubble.png");
        this.bubbleImage.setImgPressedPath("sl_text/text_ui/sl_insta_text_bubble1.png");
        this.bubbleImage.loadImages();

        this.basicImage = (MWSelectorImageView) findViewById(R.id.image_basic);
        this.basicImage.setImgPath("sl_text/text_ui/sl_insta_text_basic.png");
        this.basicImage.setImgPressedPath("sl_text/text_ui/sl_insta_text_basic1.png");
        this.basicImage.loadImages();

        this.finishImage = (MWSelectorImageView) findViewById(R.id.image_finish);
        this.finishImage.setImgPath("sl_text/text_ui/sl_insta_text_done.png");
        this.finishImage.loadImages();

        // The done icon gets only a normal image, with no pressed path.
        this.finishImage.setTouchFlag(false);

        // The manager comes from the edit text's context; it drives both showing the keyboard here
        // and hiding it in hideAllPanels.
        this.inputMethodManager =
                (InputMethodManager) this.editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

        this.keyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on an already selected button does nothing. The keyboard flag is
                // set true only after hideAllPanels, which just set it false; reversing these
                // steps would leave it false while the keyboard is up.
                if (!keyImage.isSelected()) {
                    hideAllPanels();
                    inputMethodManager.showSoftInput(editText, 0);
                    softInputShown = true;
                    keyImage.setSelected(true);

                    if (!editText.isShowCaret())
                        editText.setShowCaretFlag(true);
                }
            }
        });

        this.typefaceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!typefaceImage.isSelected()) {
                    hideAllPanels();
                    fontList.setVisibility(View.VISIBLE);
                    typefaceImage.setSelected(true);

                    if (editText.isShowCaret())
                        editText.setShowCaretFlag(false);
                }
            }
        });

        // Has no selected guard, so every tap hides the panels and reports.
        // editText.getTextDrawer() is evaluated before changeTextDrawer clears the drawer, so the
        // listener receives the current drawer.
        this.finishButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAllPanels();
                changeTextDrawer(editText.getTextDrawer());
            }
        });

        this.basicButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!basicImage.isSelected()) {
                    hideAllPanels();
                    // Unlike the font list and bubble panels, which appear at once, the basic
                    // panel is made visible on a later loop turn through the handler.
                    showViewDelayed(basicLayout);
                    basicImage.setSelected(true);

                    if (editText.isShowCaret())
                        editText.setShowCaretFlag(false);
                }
            }
        });

        this.bubbleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!bubbleImage.isSelected()) {
                    hideAllPanels();
                    bubbleLayout.setVisibility(View.VISIBLE);
                    bubbleImage.setSelected(true);

                    if (editText.isShowCaret())
                        editText.setShowCaretFlag(false);
                }
            }
        });

        // Gives the edit area the full screen width and height at start; onSizeChanged later
        // replaces these params with the view's own size while the keyboard is shown.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getContext()),
                        ScreenUtils.getScreenHeight(getContext()));
        this.editLayout.setLayoutParams(params);

        initFontList();
        initBasicPanel();
        initBgPanel();
    }

    private void showViewDelayed(final View view) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The adapter holds the edit text, so font choices in the list are applied to that view.
     */
    private void initFontList() {
        this.fontAdapter = new FontListAdapter(getContext());
        this.fontAdapter.setTextView(this.editText);
        this.fontList.setAdapter(this.fontAdapter);
    }

    /**
     * Three tabs switch among the shadow, colour and stroke views; each tab listener selects only
     * its own tab and makes only its own view visible, so exactly one is shown. The colour tab
     * starts selected.
     */
    private void initBasicPanel() {
        this.basicLayout = (FrameLayout) findViewById(R.id.text_basic_layout);
        final LinearLayout basicShadowTab = (LinearLayout) findViewById(R.id.basic_shadow);
        final LinearLayout basicColorTab = (LinearLayout) findViewById(R.id.basic_color);
        final LinearLayout basicStokeTab = (LinearLayout) findViewById(R.id.basic_stoke);
        this.basicShadowView = (MWBasicShadowView) findViewById(R.id.basic_shadow_layout);
        this.basicColorView = (MWBasicColorView) findViewById(R.id.basic_color_layout);
        this.basicStokeView = (MWBasicStokeView) findViewById(R.id.basic_stoke_layout);
        basicShadowView.setTextFixedView(editText);

        this.imgBasicShadow = (MWSelectorImageView) findViewById(R.id.img_text_basic_shadow);
        this.imgBasicColor = (MWSelectorImageView) findViewById(R.id.img_text_basic_color);
        this.imgBasicStoke = (MWSelectorImageView) findViewById(R.id.img_text_basic_stoke);

        basicColorTab.setSelected(true);
        basicColorView.setVisibility(View.VISIBLE);

        basicShadowTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                basicColorTab.setSelected(false);
                basicStokeTab.setSelected(false);
                basicShadowTab.setSelected(true);

                basicShadowView.setVisibility(View.VISIBLE);
                basicColorView.setVisibility(View.INVISIBLE);
                basicStokeView.setVisibility(View.INVISIBLE);
            }
        });

        basicColorTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                basicColorTab.setSelected(true);
                basicStokeTab.setSelected(false);
                basicShadowTab.setSelected(false);

                basicShadowView.setVisibility(View.INVISIBLE);
                basicColorView.setVisibility(View.VISIBLE);
                basicStokeView.setVisibility(View.INVISIBLE);
            }
        });

        basicStokeTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                basicColorTab.setSelected(false);
                basicStokeTab.setSelected(true);
                basicShadowTab.setSelected(false);

                basicShadowView.setVisibility(View.INVISIBLE);
                basicColorView.setVisibility(View.INVISIBLE);
                basicStokeView.setVisibility(View.VISIBLE);
            }
        });

        // All three sub-panels are bound to the same edit text, so their changes go straight to
        // it.
        this.basicShadowView.setFixedView(this.editText);
        this.basicColorView.setColorListener(this.editText);
        this.basicStokeView.setFixedView(this.editText);
    }

    private void initBgPanel() {
        this.bubbleLayout = (RelativeLayout) findViewById(R.id.bg_layout);
        GridView bgList = (GridView) findViewById(R.id.bg_list);
        this.bgTransparencySeekBar = (SeekBar) findViewById(R.id.seekbar_bg_transparency);

        this.bgTransparencySeekBar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        // Higher progress means a more transparent background: progress 0 gives
                        // alpha 255, progress 55 gives 200. The invalidate redraws the text view
                        // with the new alpha.
                        editText.setBgAlpha(255 - progress);
                        editText.invalidate();
                    }
                });

        // The same adapter both supplies the colour cells and handles their clicks, and it is
        // bound to the edit text.
        BgColorAdapter bgAdapter = new BgColorAdapter(getContext(), this.editText);
        bgList.setAdapter(bgAdapter);

        bgList.setOnItemClickListener(bgAdapter);
    }

    /**
     * Shared reset before any panel opens: hides all three panels with GONE, deselects all five
     * icons and hides the keyboard, recording that it is no longer shown.
     */
    private void hideAllPanels() {
        fontList.setVisibility(View.GONE);
        basicLayout.setVisibility(View.GONE);
        bubbleLayout.setVisibility(View.GONE);

        keyImage.setSelected(false);
        typefaceImage.setSelected(false);
        bubbleImage.setSelected(false);
        basicImage.setSelected(false);
        finishImage.setSelected(false);

        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        softInputShown = false;
    }

    /**
     * Runs its work in a posted Runnable, so the layout params change after the current layout
     * pass rather than inside it. Worked case: first height 1920 sets lastHeight 1920 and a 0-high
     * list area. The keyboard raises it to 1200, giving dHeight 720 and a 720-high list area. Back
     * at 1920, dHeight is 0, so finishEditing runs, then the list area is set to 0.
     */
    @Override
    protected void onSizeChanged(final int width, final int height,
                                 final int oldw, int oldh) {
        // lastHeight is set only once, from the first size report, and is never updated, so every
        // later height is compared with that first height.
        if (lastHeight == 0) lastHeight = height;

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Nothing is resized unless the keyboard flag is set and the input manager is
                // active, so size changes while a style panel is open leave the layouts as they
                // are.
                if (inputMethodManager != null && softInputShown && inputMethodManager.isActive()) {
                    // the keyboard is up
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                    editLayout.setLayoutParams(params);

                    int dHeight = lastHeight - height;
                    if (hasResized && getVisibility() == View.VISIBLE && dHeight == 0) {
                        // finish this view if keyboard has been dropped down
                        finishEditing();
                    }

                    // prevent first resize from finishing this view
                    if (!hasResized) hasResized = true;

                    // The list area takes the height the keyboard removed, so a panel opened after
                    // the keyboard has that height.
                    LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(width, dHeight);
                    listLayout.setLayoutParams(listParams);
                }
            }
        });
    }

    /**
     * Only VISIBLE and INVISIBLE are handled here; GONE and any other value only reach the
     * superclass.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        if (visibility == View.VISIBLE) {
            // Showing reloads the three tab icons and the five bar icons that the INVISIBLE branch
            // released.
            this.editText.onShow();

            refreshBasicImages();

            keyImage.loadImages();
            typefaceImage.loadImages();
            bubbleImage.loadImages();
            basicImage.loadImages();
            finishImage.loadImages();
        } else if (visibility == View.INVISIBLE) {
            this.editText.onHide();
            // The tab icon bitmaps are recycled outright; refreshBasicImages reloads them on the
            // next show.
            recycleImage(this.imgBasicShadow);
            recycleImage(this.imgBasicColor);
            recycleImage(this.imgBasicStoke);

            // After release, these icons stay empty until loadImages is called again when the view
            // becomes visible.
            keyImage.releaseImages();
            typefaceImage.releaseImages();
            bubbleImage.releaseImages();
            basicImage.releaseImages();
            finishImage.releaseImages();
        }
    }

    /**
     * Returns early if any of the three tab icons is still null. Normal and pressed paths are the
     * same file, so each tab icon looks the same when pressed.
     */
    public void refreshBasicImages() {
        if (imgBasicShadow == null || imgBasicColor == null
                || imgBasicStoke == null) return;

        imgBasicShadow.setImgPath("sl_text/text_ui/sl_text_basic_shadow.png");
        imgBasicShadow.setImgPressedPath("sl_text/text_ui/sl_text_basic_shadow.png");
        imgBasicShadow.loadImages();

        imgBasicColor.setImgPath("sl_text/text_ui/sl_text_basic_color.png");
        imgBasicColor.setImgPressedPath("sl_text/text_ui/sl_text_basic_color.png");
        imgBasicColor.loadImages();

        imgBasicStoke.setImgPath("sl_text/text_ui/sl_text_basic_stoke.png");
        imgBasicStoke.setImgPressedPath("sl_text/text_ui/sl_text_basic_stoke.png");
        imgBasicStoke.loadImages();

    }

    /**
     * Expects the image's drawable to be a BitmapDrawable. It clears the background, detaches the
     * drawable's callback, recycles the bitmap only if it is not already recycled, and drops it
     * from the view. Null views are skipped, but a garbage-collection request is made even when
     * the view had no drawable.
     */
    public void recycleImage(ImageView imageView) {
        if (imageView != null) {
            BitmapDrawable drawable = ((BitmapDrawable) imageView.getDrawable());
            if (drawable != null) {
                imageView.setBackgroundResource(0);
                drawable.setCallback(null);

                Bitmap bitmap = drawable.getBitmap();
                if (bitmap != null && !bitmap.isRecycled())
                    bitmap.recycle();
                imageView.setImageBitmap(null);
            }

            System.gc();
        }
    }

    /**
     * Clears the edit text's drawer and hands the given drawer to the listener, if one is set.
     */
    public void changeTextDrawer(TextDrawer drawer) {
        this.editText.setTextDrawer(null);

        if (this.editingListener != null) {
            this.editingListener.onTextDrawerChanged(drawer);
        }
    }

    /**
     * Hides every panel and the keyboard before notifying, so the listener sees the editor already
     * reset; with no listener set, only the reset happens.
     */
    public void finishEditing() {
        hideAllPanels();

        if (this.editingListener != null) {
            this.editingListener.onEditingFinished();
        }
    }

    /**
     * Holds one listener; a new call replaces the old one, and null turns notifications off.
     */
    public void setEditingChangedListener(EditingChangedListener listener) {
        this.editingListener = listener;
    }

    /**
     * onEditingFinished comes from finishEditing, which onSizeChanged calls when the keyboard
     * drops; onTextDrawerChanged comes from changeTextDrawer, which the done button calls.
     */
    public interface EditingChangedListener {
        void onEditingFinished();

        void onTextDrawerChanged(TextDrawer drawer);
    }

}
