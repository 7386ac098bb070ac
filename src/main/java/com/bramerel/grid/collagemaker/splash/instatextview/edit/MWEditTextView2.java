/*
 * Full-screen text editor overlay: it inflates one layout holding an editable text view, a font
 * list, shadow/color/stroke style panels, a background color grid with a transparency seek bar,
 * and a color gallery. showEditor loads a TextDrawer into the text view, opens the soft keyboard
 * and syncs every panel from the drawer; the panels then write their changes straight back to that
 * same text view. onSizeChanged measures how much height the keyboard takes against the first
 * measured height and gives that height to the list layout, so the panels sit where the keyboard
 * was. The finish button first switches to the font list, and on a later press hands the drawer to
 * the host MWInstaTextView given through setInstaTextView. setVisibility loads the tab and finish
 * icon bitmaps on show and releases them on hide.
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
import com.bramerel.grid.collagemaker.splash.instatextview.fontlist.BgColorAdapter;
import com.bramerel.grid.collagemaker.splash.instatextview.fontlist.FontListAdapter;
import com.bramerel.grid.collagemaker.splash.instatextview.text.drawer.TextDrawer;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWInstaTextView;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MW_BasicColorView;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MW_BasicShadowView;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MW_BasicStokeView;
import com.bramerel.grid.collagemaker.splash.instatextview.utils.MWSelectorImageView;
import com.bramerel.grid.collagemaker.splash.sysbackground.color.ColorPalette;
import com.bramerel.grid.collagemaker.splash.sysbackground.listener.ColorChangeListener;
import com.bramerel.grid.collagemaker.splash.sysbackground.widget.colorgallery.MWColorGalleryView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class MWEditTextView2 extends FrameLayout {
    /**
     * Inflated with no parent and then added as this frame's child at the end of initView; every
     * other view is looked up inside it.
     */
    View rootView;
    /**
     * Used to defer layout changes out of onSizeChanged, so new layout params are applied on a
     * later pass of the message loop, not while sizes are still being set.
     */
    private Handler handler = new Handler();
    private InputMethodManager inputMethodManager;
    /**
     * True while the soft keyboard is taken to be open: showEditor sets it and hideKeyboard clears
     * it; onSizeChanged resizes the layouts only while it is true.
     */
    private boolean inputActive = true;
    private FrameLayout editLayout;
    private FrameLayout listLayout;
    private ListView fontList;
    private MW_TextFixedView editText;
    private RelativeLayout typefaceButton;
    private RelativeLayout finishButton;

    private MWSelectorImageView typefaceImage;
    private MWSelectorImageView finishImage;
    private FontListAdapter fontAdapter;
    private MWColorGalleryView
            colorGalleryView;
    /**
     * Height from the first onSizeChanged call that reports a nonzero height; each later height is
     * compared with it to work out the keyboard's height.
     */
    private int lastHeight = 0;

    private FrameLayout basicLayout;
    private MW_BasicShadowView
            basicShadowView;
    private MW_BasicColorView
            basicColorView;
    private MW_BasicStokeView
            basicStrokeView;

    private MWSelectorImageView shadowImage;
    private MWSelectorImageView colorImage;
    private MWSelectorImageView strokeImage;

    private SeekBar transparencySeekBar;
    private RelativeLayout bgLayout;
    /**
     * Set on the first finish press and never cleared here, so each later finish press detaches
     * the drawer instead of opening the font list.
     */
    private boolean finishClicked = false;
    /**
     * Stays false through the first deferred size pass, so that pass never refreshes the host view
     * even though its height difference is zero.
     */
    private boolean layoutReady = false;

    private MWInstaTextView instaTextView;

    public MWEditTextView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public MWEditTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MWEditTextView2(Context context) {
        super(context);
        initView();
    }

    /**
     * Consumes every touch, so taps on empty parts of the overlay do not fall through to views
     * beneath it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }

    /**
     * editText must be found before initFontList, initBasicViews and initBackgroundViews run,
     * since each binds its adapter or panel to it; basicLayout and bgLayout are assigned in those
     * methods, before any click can reach the typeface listener that uses them.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(
                R.layout.sl_mw_text_edit_text_view2, null);
        editLayout = (FrameLayout) rootView.findViewById(R.id.edit_layout);
        listLayout = (FrameLayout) rootView.findViewById(R.id.list_layout);
        typefaceButton = (RelativeLayout) rootView
                .findViewById(R.id.bottom_typeface);
        finishButton = (RelativeLayout) rootView
                .findViewById(R.id.bottom_finish);
        fontList = (ListView) rootView.findViewById(R.id.font_list);
        editText = (MW_TextFixedView) rootView.findViewById(R.id.editText1);
        //插入底部按钮
        typefaceImage = (MWSelectorImageView) rootView
                .findViewById(R.id.image_typeface);
        finishImage = (MWSelectorImageView) rootView
                .findViewById(R.id.image_finish);
        finishImage.setImgPath("sl_text/text_ui/sl_insta_text_done.png");
        finishImage.loadImage();
        finishImage.setTouchFlag(false);
        colorGalleryView = (MWColorGalleryView) rootView
                .findViewById(R.id.color_gallery_view);
        colorGalleryView.setFocusable(true);
        colorGalleryView.initGallery(10, 30, 0, true);
        colorGalleryView.setPointTo(33);
        // Colors are matched against ColorPalette; a matching color is applied and its palette
        // index is stored in the drawer, so showEditor can later point the gallery back to it. A
        // color not in the palette changes nothing.
        colorGalleryView.setListener(new ColorChangeListener() {
            // the first callback comes from the gallery's own setup and is skipped
            private boolean init = false;

            @Override
            public void onColorChanged(int color) {
                // For example, a color equal to palette entry 5 sets the text color and stores
                // index 5; the loop stops at the first match.
                if (init) {
                    for (int i = 0; i < ColorPalette.colorCount; i++) {
                        if (color == ColorPalette.getColor(i)) {
                            editText.setTextColor(color);
                            editText.getTextDrawer().setTextColorIndex(i);
                            break;
                        }
                    }
                }
                if (!init) {
                    init = true;
                }
            }
        });
        inputMethodManager = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Switches the lower area to the font list: hides the keyboard and the style and
        // background panels, marks the typeface icon selected and turns off the caret.
        typefaceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                hideKeyboard();
                basicLayout.setVisibility(View.INVISIBLE);
                bgLayout.setVisibility(View.INVISIBLE);
                fontList.setVisibility(View.VISIBLE);
                typefaceImage.setSelected(true);
                if (editText.isShowCaretFlag()) {
                    editText.setShowCaretFlag(false);
                }
            }
        });
        finishButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The first press reuses the typeface button's click, so the user lands on the
                // font list with the keyboard hidden; only later presses detach the drawer.
                if (!finishClicked) {
                    hideKeyboard();
                    finishClicked = true;
                    typefaceButton.performClick();
                } else {
                    hideKeyboard();
                    detachTextDrawer(editText.getTextDrawer());
                }
            }
        });
        // At start the edit area is sized to the full screen; onSizeChanged later replaces this
        // with the view's own measured size while the keyboard is up.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getContext()),
                ScreenUtils.getScreenHeight(getContext()));
        editLayout.setLayoutParams(lp);
        initFontList();
        initBasicViews();
        initBackgroundViews();
        addView(rootView);
    }

    /**
     * The adapter gets the text view so it can work on the same text the other panels edit;
     * refreshFromText marks its selected typeface.
     */
    private void initFontList() {
        fontAdapter = new FontListAdapter(getContext());
        fontAdapter.setTextView(editText);
        fontList.setAdapter(fontAdapter);
    }

    /**
     * The three tabs work as one exclusive group, each showing only its own panel; the color tab
     * and panel start selected and visible.
     */
    private void initBasicViews() {
        basicLayout = (FrameLayout) rootView.findViewById(R.id.text_basic_layout);
        final LinearLayout shadowTab = (LinearLayout) rootView
                .findViewById(R.id.basic_shadow);
        final LinearLayout colorTab = (LinearLayout) rootView
                .findViewById(R.id.basic_color);
        final LinearLayout strokeTab = (LinearLayout) rootView
                .findViewById(R.id.basic_stoke);
        basicShadowView = (MW_BasicShadowView) rootView
                .findViewById(R.id.basic_shadow_layout);
        basicColorView = (MW_BasicColorView) rootView
                .findViewById(R.id.basic_color_layout);
        basicStrokeView = (MW_BasicStokeView) rootView
                .findViewById(R.id.basic_stoke_layout);
        basicShadowView.setTextFixedView(editText);
        shadowImage = (MWSelectorImageView) rootView
                .findViewById(R.id.img_text_basic_shadow);
        colorImage = (MWSelectorImageView) rootView
                .findViewById(R.id.img_text_basic_color);
        strokeImage = (MWSelectorImageView) rootView
                .findViewById(R.id.img_text_basic_stoke);
        colorTab.setSelected(true);
        basicColorView.setVisibility(View.VISIBLE);
        // Each tab listener selects only its own tab and makes only its own panel visible, keeping
        // exactly one panel shown.
        shadowTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                colorTab.setSelected(false);
                strokeTab.setSelected(false);
                shadowTab.setSelected(true);
                basicShadowView.setVisibility(View.VISIBLE);
                basicColorView.setVisibility(View.INVISIBLE);
                basicStrokeView.setVisibility(View.INVISIBLE);
            }
        });
        colorTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                colorTab.setSelected(true);
                strokeTab.setSelected(false);
                shadowTab.setSelected(false);
                basicShadowView.setVisibility(View.INVISIBLE);
                basicColorView.setVisibility(View.VISIBLE);
                basicStrokeView.setVisibility(View.INVISIBLE);
            }
        });
        strokeTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                colorTab.setSelected(false);
                strokeTab.setSelected(true);
                shadowTab.setSelected(false);
                basicShadowView.setVisibility(View.INVISIBLE);
                basicColorView.setVisibility(View.INVISIBLE);
                basicStrokeView.setVisibility(View.VISIBLE);
            }
        });
        // All three panels are bound to the same editText, so any change shows at once in the
        // edited text.
        basicShadowView.setFixedView(editText);
        basicColorView.setColorListener(editText);
        basicStrokeView.setFixedView(editText);
    }

    /**
     * Builds the background panel: a grid of background colors and a seek bar for background
     * transparency, both acting on editText.
     */
    private void initBackgroundViews() {
        bgLayout = (RelativeLayout) rootView.findViewById(R.id.bg_layout);
        GridView bgList = (GridView) rootView.findViewById(R.id.bg_list);
        transparencySeekBar = (SeekBar) rootView
                .findViewById(R.id.seekbar_bg_transparency);
        transparencySeekBar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {
                        // The seek bar reads as transparency, so progress is inverted into alpha:
                        // progress 0 gives alpha 255, progress 55 gives alpha 200.
                        editText.setBgAlpha(255 - progress);
                        editText.invalidate();
                    }
                });
        // The adapter is also the grid's item click listener, so taps on a color are handled by
        // the same object that holds the text view.
        BgColorAdapter bgColorAdapter = new BgColorAdapter(getContext(),
                editText);
        bgList.setAdapter(bgColorAdapter);
        bgList.setOnItemClickListener(bgColorAdapter);
    }

    /**
     * Besides closing the keyboard it unselects the finish icon and clears inputActive, which
     * stops onSizeChanged from resizing the layouts.
     */
    private void hideKeyboard() {
        finishImage.setSelected(false);
        inputMethodManager.hideSoftInputFromWindow(
                editText.getWindowToken(), 0);
        inputActive = false;
    }

    /**
     * Copies the current drawer's state into each panel so they show the text's present typeface,
     * background alpha, shadow, color and stroke.
     */
    private void refreshFromText() {
        fontAdapter.setSelectedTypeface(editText.getTextDrawer()
                .getTypeface());
        // Inverse of the seek listener: alpha 200 becomes progress 55; setting the progress fires
        // that listener, which writes the same alpha back.
        transparencySeekBar.setProgress(255 - editText.getBgAlpha());
        basicShadowView.refreshState();
        basicColorView.refresh();
        basicStrokeView.refresh();
    }

    /**
     * The sizes are captured as finals and handled in a posted Runnable, so the layout params
     * change after this size callback has returned.
     */
    @Override
    protected void onSizeChanged(final int width, final int height, int oldw,
                                 int oldh) {
        if (lastHeight == 0) {
            lastHeight = height;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (inputMethodManager != null && inputActive
                        && inputMethodManager.isActive()) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            width, height);
                    editLayout.setLayoutParams(lp);
                    // height taken from the initial size, i.e. the space covered by the keyboard
                    int dHeight = lastHeight - height;
                    // Example: first height 1800, the keyboard shrinks the view to 1000, so
                    // dHeight is 800 and the list layout becomes 800 tall; when the view is back
                    // at 1800, dHeight is 0 and a visible editor refreshes the host and asks it to
                    // close the editor.
                    if (layoutReady) {
                        if (getVisibility() == View.VISIBLE && dHeight == 0) {
                            refreshInstaTextView();
                        }
                    }
                    if (!layoutReady) {
                        layoutReady = true;
                    }
                    // The list layout takes exactly the height the keyboard covers, so the font
                    // list and panels fill that space when the keyboard is hidden.
                    LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                            width, dHeight);
                    listLayout.setLayoutParams(lp2);
                }
            }
        });
    }

    /**
     * A null drawer is ignored. hideKeyboard runs before showSoftInput, so the finish icon is
     * unselected, and inputActive is then set back to true for the new edit.
     */
    public void showEditor(TextDrawer textDrawer) {
        if (textDrawer == null) {
            return;
        }
        editText.setTextDrawer(textDrawer);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        hideKeyboard();
        inputMethodManager.showSoftInput(editText, 0);
        inputActive = true;
        refreshFromText();
        if (!editText.isShowCaretFlag()) {
            editText.setShowCaretFlag(true);
        }
        // A negative stored index means no palette color was picked, and the gallery stays where
        // it was.
        if (null != editText && editText.getTextDrawer() != null) {
            int pointTo = editText.getTextDrawer().getTextColorIndex();
            if (pointTo >= 0) {
                colorGalleryView.setPointTo(pointTo);
            }
        }
        invalidate();
    }

    /**
     * Only VISIBLE and INVISIBLE are handled; GONE changes the visibility but neither loads nor
     * releases images nor notifies the text view.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            editText.onShow();
            loadBasicImages();
            finishImage.loadImages();
        } else if (visibility == View.INVISIBLE) {
            editText.onHide();
            recycleImage(shadowImage);
            recycleImage(colorImage);
            recycleImage(strokeImage);
            finishImage.releaseImages();
        }
    }

    /**
     * Does nothing until all three tab icons have been found; each icon uses the same asset for
     * its normal and pressed states.
     */
    public void loadBasicImages() {
        if (shadowImage == null || colorImage == null || strokeImage == null) {
            return;
        }
        shadowImage.setImgPath("sl_text/text_ui/sl_text_basic_shadow.png");
        shadowImage.setImgPressedPath("sl_text/text_ui/sl_text_basic_shadow.png");
        shadowImage.loadImage();
        colorImage.setImgPath("sl_text/text_ui/sl_text_basic_color.png");
        colorImage.setImgPressedPath("sl_text/text_ui/sl_text_basic_color.png");
        colorImage.loadImage();
        strokeImage.setImgPath("sl_text/text_ui/sl_text_basic_stoke.png");
        strokeImage.setImgPressedPath("sl_text/text_ui/sl_text_basic_stoke.png");
        strokeImage.loadImage();
    }

    /**
     * Expects a BitmapDrawable or no drawable; the bitmap is recycled and cleared from the view,
     * so it must be reloaded, as loadBasicImages does on the next show, before it is drawn again.
     */
    public void recycleImage(ImageView image) {
        if (image != null) {
            BitmapDrawable bd = (BitmapDrawable) image.getDrawable();
            if (bd != null) {
                image.setBackgroundResource(0);
                bd.setCallback(null);
                Bitmap bitmap = bd.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                image.setImageBitmap(null);
            }
            System.gc();
        }
    }

    /**
     * Clears the editor's drawer before passing it on, so the editor no longer draws or edits the
     * handed-back text. With no host text view set, the editor keeps its drawer.
     */
    public void detachTextDrawer(TextDrawer textDrawer) {
        if (instaTextView != null) {
            editText.setTextDrawer(null);
            instaTextView.addTextDrawer(textDrawer);
            instaTextView.refresh();
        }
    }

    /**
     * Returns the host set through setInstaTextView, or null if none was set.
     */
    public MWInstaTextView getInstaTextView() {
        return instaTextView;
    }

    /**
     * Without a host, detachTextDrawer and refreshInstaTextView do nothing.
     */
    public void setInstaTextView(MWInstaTextView instaTextView) {
        this.instaTextView = instaTextView;
    }

    /**
     * Called from the deferred size pass when the keyboard area has shrunk to zero while the
     * editor is visible; it redraws the host and asks it to close the editor.
     */
    public void refreshInstaTextView() {
        if (instaTextView != null) {
            instaTextView.refresh();
            instaTextView.closeEditView();
        }
    }
}
