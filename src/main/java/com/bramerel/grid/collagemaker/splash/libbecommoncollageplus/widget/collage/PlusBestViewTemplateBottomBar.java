/*
 * Runs the bottom toolbar of a collage editing screen: each button highlights its function, closes
 * whatever sub-toolbar is on screen and opens a new one in bottomContainer at containerIndex, with
 * the shared templateView as the target of every edit. The sticker button opens a sticker panel in
 * stickerContainer, the text button hands off to instaTextView, and the snap button starts a
 * caption editor built from views supplied through bindSnapViews. Setters such as setTemplateView,
 * setContainer and setInstaTextView are meant to run before init(), because initViews links the
 * text view to the template view only when both are set. closeEditors is the single teardown path;
 * it clears highlights and removes the sticker panel, the sub-toolbar and the snap tool view.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.collage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWInstaTextView3;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.CollageViewUtils;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.PlusSubToolbarBase;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.adjust.PlusViewTemplateAdjust;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.background.PlusBackgroundBarView;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.blur.PlusBlurBarView;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.filter.PlusFilterToolbar;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.frame.FrameBarView;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.scale.PlusScaleBarView;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap.FrameRepository;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap.PlusDragSnapView;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap.PlusKeyboardLayout;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap.PlusSnapMainLayout;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap.SnapItem;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap.SnapToolView;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap.TemplateLoader;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.text.PlusISInstaTextView;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.view.PlusTemplateView;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template.CollageItemProvider;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.PlusVerStickerView;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerItem;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui.PlusMaterialLibraryActivity;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui.PlusStickerMaterialDetailActivity;
import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the snap listener for dragSnapView, so double taps on placed captions come back to
 * onLayoutDoubleTapped.
 */
public class PlusBestViewTemplateBottomBar extends LinearLayout implements PlusDragSnapView.OnSnapListener {

    /**
     * One value per toolbar button; setFunctionSelected and hideButton switch over it, and
     * values().length is used as the full button count.
     */
    public static enum BottomFunction {
        TEMPLATE, ADJUST, BLUR, STICKER, SCALE, BG, FRAME, FILTER, SNAP, TEXT
    }

    private LinearLayout bottomButtonLayout;

    /**
     * Clickable container of each button; setBottomBarMinimumLength sets their widths, hideButton
     * makes them GONE and setClickable toggles them together.
     */
    private View adjustLayout;
    private View bgLayout;
    private View frameLayout;
    private View filterLayout;
    private View scaleLayout;
    private View blurLayout;
    private View stickerLayout;
    private View snapLayout;
    private View textLayout;
    private View templateLayout;

    /**
     * Icons whose selected state shows which function is active.
     */
    private ImageView adjustIcon;
    private ImageView bgIcon;
    private ImageView frameIcon;
    private ImageView filterIcon;
    private ImageView scaleIcon;
    private ImageView blurIcon;
    private ImageView stickerIcon;
    private ImageView snapIcon;
    private ImageView textIcon;
    private ImageView templateIcon;

    /**
     * Labels styled through CollageViewUtils.setLabelSelected together with the matching icon.
     */
    private TextView adjustLabel;
    private TextView bgLabel;
    private TextView frameLabel;
    private TextView filterLabel;
    private TextView scaleLabel;
    private TextView blurLabel;
    private TextView stickerLabel;
    private TextView snapLabel;
    private TextView textLabel;
    private TextView templateLabel;

    /**
     * Collage view that every sub-toolbar, the sticker panel and the text view act on; release()
     * clears it to null.
     */
    private PlusTemplateView templateView;
    /**
     * Parent that sub-toolbars attach to, at child position containerIndex.
     */
    private ViewGroup bottomContainer;

    private int containerIndex;
    /**
     * Holds the sticker panel while it is open; closeEditors empties it with removeAllViews.
     */
    private ViewGroup stickerContainer;
    private int stickerContainerIndex;
    /**
     * Parent of snapTagView while snap editing is active; closeEditors removes the view from it.
     */
    private ViewGroup snapGroup;

    /**
     * Canvas size, forwarded only to the scale bar.
     */
    private int canvasWidth;
    private int canvasHeight;
    /**
     * Passed to the background and blur bars, which take a fragment.
     */
    private Fragment fragment;

    /**
     * The last sub-toolbar built; each function click replaces it, and handleActivityResult
     * forwards results to it even after it has been dismissed, because the reference is never
     * cleared.
     */
    private PlusSubToolbarBase subToolbar;
    /**
     * Non-null only while the sticker panel is open; closeEditors releases it and sets it back to
     * null.
     */
    private PlusVerStickerView stickerView;

    /**
     * Snap caption views below are supplied by bindSnapViews and must be bound before any snap
     * editing starts.
     */
    private FrameLayout snapContainer;
    private PlusDragSnapView dragSnapView;
    private EditText editText;
    private ImageView editTagImageView;
    private ImageView snapCloseButton;
    /**
     * Tool view shown during snap editing; its presence decides whether startSnapEditing opens a
     * new editor or only closes the current one.
     */
    private SnapToolView snapTagView;
    /**
     * Frame style that commitAndHideEditor attaches to the next caption added to dragSnapView.
     */
    private SnapItem currentSnapTag;
    /**
     * Prompt image owned here; recycled and cleared when the prompt's close button is tapped.
     */
    private Bitmap snapPromptBitmap = null;

    /**
     * Obtained in bindSnapViews; showKeyboard dereferences it without a check, so it must be bound
     * first.
     */
    private InputMethodManager inputMethodManager;

    /**
     * Template source handed to the template bar when the template button is clicked.
     */
    private CollageItemProvider templateManager;
    private PlusISInstaTextView instaTextView;
    private BottomBarListener functionListener;

    public void setFuncClickListener(BottomBarListener functionListener) {
        this.functionListener = functionListener;
    }

    /**
     * Set true whenever a function is selected and false only by closeEditors; deselecting a
     * single function leaves it unchanged.
     */
    private boolean toolBarShown = false;

    /**
     * Host callbacks for button clicks; getStickerStoreActivity supplies the store activity class,
     * and a null result falls back to PlusMaterialLibraryActivity.
     */
    public interface BottomBarListener {
        void onTemplateClick();

        void onAdjustClick();

        void onBlurClick();

        void onBgClick();

        void onScaleClick();

        void onFilterClick();

        Class getStickerStoreActivity();

        void onTextClick();

        void onSnapClick();

        void onFrameClick();
    }

    /**
     * Builds nothing by itself; init() must be called to inflate the layout and attach the
     * handlers.
     */
    public PlusBestViewTemplateBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs after initViews, because the sizing call reads the button layouts that initViews looks
     * up.
     */
    private void initBottomBar() {
        bottomButtonLayout = (LinearLayout) findViewById(R.id.bottom_button_fl);
        setBottomBarMinimumLength(BottomFunction.values().length);
    }

    /**
     * Each button gets the same width, screen width divided by 5.5 and truncated; on a 1080 px
     * wide screen that is 196 px, so about five and a half buttons fit across and the rest are
     * reached by scrolling or clipping.
     */
    private void setBottomBarMinimumLength(int rowCount) {

        int length = (int) (ScreenUtils.getScreenWidth(getContext()) / 5.5f);

        adjustLayout.getLayoutParams().width = length;
        bgLayout.getLayoutParams().width = length;
        frameLayout.getLayoutParams().width = length;
        filterLayout.getLayoutParams().width = length;
        scaleLayout.getLayoutParams().width = length;
        blurLayout.getLayoutParams().width = length;
        stickerLayout.getLayoutParams().width = length;
        snapLayout.getLayoutParams().width = length;
        textLayout.getLayoutParams().width = length;
        templateLayout.getLayoutParams().width = length;
    }

    /**
     * Inflates the bar into this view and looks up every button part; the background label uses
     * the id tv_border.
     */
    protected void initViews() {
        LayoutInflater.from(getContext()).inflate(
                R.layout.sl_common_collage_view_template_bottom_bar_plus, this, true);

        adjustLayout = findViewById(R.id.ly_adjust);
        bgLayout = findViewById(R.id.ly_bg);
        frameLayout = findViewById(R.id.ly_frame);
        filterLayout = findViewById(R.id.ly_filter);
        scaleLayout = findViewById(R.id.ly_scale);
        blurLayout = findViewById(R.id.ly_blur);
        stickerLayout = findViewById(R.id.ly_sticker);
        snapLayout = findViewById(R.id.ly_snap);
        textLayout = findViewById(R.id.ly_text);
        templateLayout = findViewById(R.id.ly_template);

        adjustIcon = (ImageView) findViewById(R.id.img_adjust);
        bgIcon = (ImageView) findViewById(R.id.img_bg);
        frameIcon = (ImageView) findViewById(R.id.img_frame);
        filterIcon = (ImageView) findViewById(R.id.img_filter);
        scaleIcon = (ImageView) findViewById(R.id.img_scale);
        blurIcon = (ImageView) findViewById(R.id.img_blur);
        stickerIcon = (ImageView) findViewById(R.id.img_sticker);
        snapIcon = (ImageView) findViewById(R.id.img_snap);
        textIcon = (ImageView) findViewById(R.id.img_text);
        templateIcon = (ImageView) findViewById(R.id.img_template);

        adjustLabel = (TextView) findViewById(R.id.tv_adjust);
        bgLabel = (TextView) findViewById(R.id.tv_border);
        frameLabel = (TextView) findViewById(R.id.tv_frame);
        filterLabel = (TextView) findViewById(R.id.tv_filter);
        scaleLabel = (TextView) findViewById(R.id.tv_scale);
        blurLabel = (TextView) findViewById(R.id.tv_blur);
        stickerLabel = (TextView) findViewById(R.id.tv_sticker);
        snapLabel = (TextView) findViewById(R.id.tv_snap);
        textLabel = (TextView) findViewById(R.id.tv_text);
        templateLabel = (TextView) findViewById(R.id.tv_template);

        // The text view is linked to the template's face canvas and added to the template only
        // when both were set before init(); otherwise this link is not made here.
        if (instaTextView != null && templateView != null) {
            instaTextView.getShowTextView().setStickerCanvasView(
                    templateView.getSfcView_faces());
            templateView.addTextView(instaTextView.getShowTextView());
        }

        // Handlers are attached last because they capture the fields looked up above.
        setClickListeners();
    }

    private void setClickListeners() {

        adjustLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern for each sub-toolbar button: highlight, close the visible bar,
                // build and show the new one, notify the host.
                setFunctionSelected(BottomFunction.ADJUST, true);

                // Dismisses only a bar that is on screen; afterwards the field is overwritten, so
                // nothing here keeps a reference to the old bar.
                if (subToolbar != null && subToolbar.isShown()) {
                    subToolbar.dismissNow();
                }

                // Each builder call returns the bar so calls chain; show() runs last, after the
                // template view, container and back-reference are set.
                subToolbar = new PlusViewTemplateAdjust(getContext())
                        .setTemplateView(templateView)
                        .attachTo(bottomContainer, containerIndex)
                        .setBottomBar(PlusBestViewTemplateBottomBar.this)
                        .show();

                // Adjust and scale notify the host after the bar is shown; the other bar buttons
                // notify it first.
                if (functionListener != null)
                    functionListener.onAdjustClick();
            }
        });

        // Sticker clicks open a panel rather than a sub-toolbar, so they use a separate listener
        // class.
        stickerLayout.setOnClickListener(new StickerClickListener());

        scaleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setFunctionSelected(BottomFunction.SCALE, true);

                if (subToolbar != null && subToolbar.isShown()) {
                    subToolbar.dismissNow();
                }

                // Only the scale bar receives the canvas size, taken from setCanvasSize at click
                // time.
                subToolbar = new PlusScaleBarView(getContext())
                        .setContainerSize(canvasWidth, canvasHeight)
                        .setTemplateView(templateView)
                        .attachTo(bottomContainer, containerIndex)
                        .setBottomBar(PlusBestViewTemplateBottomBar.this)
                        .show();

                if (functionListener != null)
                    functionListener.onScaleClick();
            }
        });

        bgLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (functionListener != null)
                    functionListener.onBgClick();

                setFunctionSelected(BottomFunction.BG, true);

                if (subToolbar != null && subToolbar.isShown()) {
                    subToolbar.dismissNow();
                }

                // The background bar also gets the fragment passed through setFragment.
                subToolbar = new PlusBackgroundBarView(getContext())
                        .setFragment(fragment)
                        .setTemplateView(templateView)
                        .attachTo(bottomContainer, containerIndex)
                        .setBottomBar(PlusBestViewTemplateBottomBar.this)
                        .show();
            }
        });

        frameLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (functionListener != null)
                    functionListener.onFrameClick();

                setFunctionSelected(BottomFunction.FRAME, true);

                if (subToolbar != null && subToolbar.isShown()) {
                    subToolbar.dismissNow();
                }

                subToolbar = new FrameBarView(getContext())
                        .setTemplateView(templateView)
                        .attachTo(bottomContainer, containerIndex)
                        .setBottomBar(PlusBestViewTemplateBottomBar.this)
                        .show();
            }
        });

        filterLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (functionListener != null)
                    functionListener.onFilterClick();

                setFunctionSelected(BottomFunction.FILTER, true);

                if (subToolbar != null && subToolbar.isShown()) {
                    subToolbar.dismissNow();
                }

                subToolbar = new PlusFilterToolbar(getContext())
                        .setTemplateView(templateView)
                        .attachTo(bottomContainer, containerIndex)
                        .setBottomBar(PlusBestViewTemplateBottomBar.this)
                        .show();
            }
        });

        blurLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (functionListener != null)
                    functionListener.onBlurClick();

                setFunctionSelected(BottomFunction.BLUR, true);

                if (subToolbar != null && subToolbar.isShown()) {
                    subToolbar.dismissNow();
                }

                subToolbar = new PlusBlurBarView(getContext())
                        .setFragment(fragment)
                        .setTemplateView(templateView)
                        .attachTo(bottomContainer, containerIndex)
                        .setBottomBar(PlusBestViewTemplateBottomBar.this)
                        .show();
            }
        });

        snapLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Snap does not dismiss the sub-toolbar itself; startSnapEditing calls
                // closeEditors, which does.
                if (functionListener != null)
                    functionListener.onSnapClick();
                startSnapEditing(false);
            }
        });

        textLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (functionListener != null)
                    functionListener.onTextClick();
                // No highlight is set here; the TEXT highlight comes from the onEditStart callback
                // registered in setInstaTextView, which also has to have supplied instaTextView.
                instaTextView.addText();
            }
        });

        templateLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (functionListener != null)
                    functionListener.onTemplateClick();

                setFunctionSelected(BottomFunction.TEMPLATE, true);

                if (subToolbar != null && subToolbar.isShown()) {
                    subToolbar.dismissNow();
                }

                // The template bar is built with no attributes and reads its templates from
                // templateManager.
                subToolbar = new PlusTemplateViewBar(getContext(), null)
                        .setTemplateSource(templateManager)
                        .setTemplateView(templateView)
                        .attachTo(bottomContainer, containerIndex)
                        .setBottomBar(PlusBestViewTemplateBottomBar.this)
                        .show();
            }
        });
    }

    /**
     * Unhighlights all ten functions; since setFunctionSelected logs on every call, this also
     * sends one analytics event per function.
     */
    public void clearSelection() {
        setFunctionSelected(BottomFunction.ADJUST, false);
        setFunctionSelected(BottomFunction.BG, false);
        setFunctionSelected(BottomFunction.FRAME, false);
        setFunctionSelected(BottomFunction.STICKER, false);
        setFunctionSelected(BottomFunction.FILTER, false);
        setFunctionSelected(BottomFunction.SCALE, false);
        setFunctionSelected(BottomFunction.BLUR, false);
        setFunctionSelected(BottomFunction.SNAP, false);
        setFunctionSelected(BottomFunction.TEXT, false);
        setFunctionSelected(BottomFunction.TEMPLATE, false);
    }

    /**
     * Changes only the given function's icon and label; other functions keep their current
     * highlight until clearSelection runs.
     */
    private void setFunctionSelected(BottomFunction f, boolean selected) {

        if (selected) {
            // Selecting marks the toolbar as shown; deselecting does not mark it hidden.
            setShowToolBar(true);
        }

        switch (f) {
            case ADJUST:
                adjustIcon.setSelected(selected);
                CollageViewUtils.setLabelSelected(adjustLabel, selected);
                // Each case logs an analytics event with the function's name, whether it is being
                // selected or deselected.
                logFunctionClick(getContext(), "adjust");
                break;
            case BG:
                bgIcon.setSelected(selected);
                CollageViewUtils.setLabelSelected(bgLabel, selected);
                logFunctionClick(getContext(), "bg");
                break;
            case FRAME:
                frameIcon.setSelected(selected);
                CollageViewUtils.setLabelSelected(frameLabel, selected);
                logFunctionClick(getContext(), "frame");
                break;
            case STICKER:
                stickerIcon.setSelected(selected);
                CollageViewUtils.setLabelSelected(stickerLabel, selected);
                logFunctionClick(getContext(), "sticker");
                break;
            case FILTER:
                filterIcon.setSelected(selected);
                CollageViewUtils.setLabelSelected(filterLabel, selected);
                logFunctionClick(getContext(), "filter");
                break;
            case SCALE:
                scaleIcon.setSelected(selected);
                CollageViewUtils.setLabelSelected(scaleLabel, selected);
                logFunctionClick(getContext(), "scale");
                break;
            case BLUR:
                blurIcon.setSelected(selected);
                CollageViewUtils.setLabelSelected(blurLabel, selected);
                logFunctionClick(getContext(), "blur");
                break;
            case SNAP:
                snapIcon.setSelected(selected);
                CollageViewUtils.setLabelSelected(snapLabel, selected);
                logFunctionClick(getContext(), "snap");
                break;
            case TEXT:
                textIcon.setSelected(selected);
                CollageViewUtils.setLabelSelected(textLabel, selected);
                logFunctionClick(getContext(), "text");
                break;
            case TEMPLATE:
                templateIcon.setSelected(selected);
                CollageViewUtils.setLabelSelected(templateLabel, selected);
                logFunctionClick(getContext(), "template");
                break;
        }
    }

    /**
     * Returns this so setup can chain; initViews must come first because initBottomBar sizes the
     * views it finds.
     */
    public PlusBestViewTemplateBottomBar init() {
        initViews();
        initBottomBar();
        return this;
    }

    public PlusBestViewTemplateBottomBar setTemplateView(
            PlusTemplateView templateView) {
        this.templateView = templateView;
        return this;
    }

    /**
     * Sub-toolbars are attached to this container at the given child index.
     */
    public PlusBestViewTemplateBottomBar setContainer(ViewGroup container,
                                                      int index) {
        this.bottomContainer = container;
        this.containerIndex = index;
        return this;
    }

    /**
     * The sticker panel is added to this container, and the template container is laid out above
     * it while the panel is open.
     */
    public PlusBestViewTemplateBottomBar setStickerContainer(
            ViewGroup stickerContainer, int index) {
        this.stickerContainer = stickerContainer;
        this.stickerContainerIndex = index;
        return this;
    }

    public PlusBestViewTemplateBottomBar setSnapGroup(ViewGroup snapGroup) {
        this.snapGroup = snapGroup;
        return this;
    }

    /**
     * Clears only the template view and sub-toolbar container; other references stay until the
     * view itself is discarded.
     */
    public void release() {
        this.templateView = null;
        this.bottomContainer = null;
    }

    /**
     * Loads each chosen resource's bitmap and adds it to the template.
     */
    private void loadResourceBitmaps(List<ResourceItem2> items) {
        // isMulti has the same value for every item: with three items each sticker is added with
        // true, with one item it is false.
        for (final ResourceItem2 item : items) {
            final boolean isMulti = items.size() > 1;
            ((ResourceItem) item).getImageBitmap(getContext(),
                    new ResourceItem.BitmapCallback() {
                        @Override
                        public void onBitmapLoaded(Bitmap bm) {
                            // Runs whenever getImageBitmap delivers the bitmap and uses
                            // templateView as it is at that time.
                            templateView.addSticker(bm, isMulti);
                        }

                        @Override
                        public void onLoadFailed() {
                            // A long toast is shown once for each item that fails to load.
                            Toast.makeText(PlusBestViewTemplateBottomBar.this.getContext(),
                                    "Resource Load faile !", Toast.LENGTH_LONG)
                                    .show();
                        }
                    });
        }
    }

    public PlusBestViewTemplateBottomBar setCanvasSize(int width, int height) {
        this.canvasWidth = width;
        this.canvasHeight = height;
        return this;
    }

    public PlusBestViewTemplateBottomBar setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    /**
     * Teardown order: highlights and the shown flag first, then the sticker panel, then the
     * sub-toolbar, then the snap tool view.
     */
    public void closeEditors() {
        clearSelection();

        setShowToolBar(false);

        if (stickerView != null) {
            // Editing visibility is restored only when a sticker panel was open; other paths call
            // setEditing themselves.
            setEditing(false);
            // Removes every child of the sticker container, not only the sticker view.
            stickerContainer.removeAllViews();
            stickerView.release();
            stickerView = null;
        }

        if (subToolbar != null && subToolbar.isShown()) {
            // Uses dismiss() here, while the button handlers use dismissNow() when they switch
            // bars.
            subToolbar.dismiss();
        }

        // Needs snapGroup to be set whenever a snap tool view exists.
        if (snapTagView != null) {
            snapGroup.removeView(snapTagView);
            snapTagView.dispose();
            snapTagView = null;
        }
    }

    /**
     * A second call while the tool view exists only closes editing. closeEditors runs in both
     * branches after SNAP is highlighted, so it clears that highlight and toolBarShown again,
     * while the visibility set by setEditing(true) stays unless a sticker panel was open.
     */
    public void startSnapEditing(boolean isInit) {
        setFunctionSelected(BottomFunction.SNAP, true);
        setEditing(true);
        if (snapTagView != null) {
            closeEditors();
        }
        // snap tag does not exist, need to add one
        else {
            closeEditors();
            // The tool view shares the caption editor and keyboard manager bound in bindSnapViews.
            snapTagView = new SnapToolView(getContext(), editText,
                    inputMethodManager);
            // A fresh start (false) clears the text and resets the frame; editSnap passes true so
            // text loaded from a double-tapped caption is kept.
            if (isInit == false) {
                resetEditTag();
            }

            snapTagView.setOnTagNewListenerListener(new SnapToolView.ToolListener() {
                @Override
                public void onKeyboardClicked() {
                    // Shows the editor without clearing what has been typed.
                    showEditTag(false);
                }

                @Override
                public void onDoneClicked() {
                    // Done order: drop the tool view, add the typed caption, show the one-time
                    // prompt, restore visibility, then close.
                    snapTagView.dispose();
                    commitAndHideEditor();
                    setupSnapPrompt();
                    setEditing(false);
                    closeEditors();
                }

                @Override
                public void onFrameSelected(ResourceItem2 item) {
                    // Items that are not SnapItem are ignored and the current frame stays.
                    if (item instanceof SnapItem) {
                        currentSnapTag = (SnapItem) item;
                        // The frame named framenone selects the plain style: no image, the default
                        // background, no extra margin and a 30 dp strip.
                        if (item.getName().compareTo("framenone") == 0) {
                            recycleImage(editTagImageView);
                            editText.setBackgroundColor(Color
                                    .parseColor("#88000000"));
                            setEditTagTextMagin(0);
                            setEditTagImageViewHeight(ScreenUtils.dip2px(getContext(),
                                    30.0f));
                        } else {
                            // Any other frame has its config loaded; currentSnapTag is replaced
                            // even if its image then turns out to be missing, in which case the
                            // editor keeps its previous look.
                            currentSnapTag = TemplateLoader.loadConfig(
                                    currentSnapTag, getContext());
                            Bitmap pImage = currentSnapTag.getLocalImageBitmap();
                            if (pImage != null && pImage.isRecycled() == false) {
                                recycleImage(editTagImageView);
                                editText.setBackgroundColor(Color.TRANSPARENT);
                                editTagImageView.setImageBitmap(pImage);

                                // Margin and height scale the frame's own coordinates to screen
                                // width; with a 1080 px screen and a frame 720 wide, startY 40
                                // gives 1080*40/720 = 60 px and height 120 gives 180 px.
                                setEditTagTextMagin((int) (ScreenUtils.getScreenWidth(getContext()) * currentSnapTag.getStartY() * 1.0f / currentSnapTag.getWidth()));
                                setEditTagImageViewHeight((int) (ScreenUtils.getScreenWidth(getContext()) * currentSnapTag.getHeight() * 1.0f / currentSnapTag.getWidth()));
                            }
                        }
                    }
                }
            });

            // The tool view is added to snapGroup and then opens the keyboard.
            snapGroup.addView(snapTagView);
            snapTagView.showKeyboard();
        }
    }

    /**
     * Must be called before any snap editing; it stores the caption views and wires their
     * listeners and the keyboard manager.
     */
    public void bindSnapViews(FrameLayout container,
                              PlusKeyboardLayout keyBoardLayout, PlusDragSnapView snapView,
                              EditText editor, ImageView image, ImageView closeButton) {
        snapContainer = container;
        dragSnapView = snapView;
        editText = editor;
        editTagImageView = image;
        snapCloseButton = closeButton;
        // Keyboard-driven size changes reach the tool view only while one exists.
        keyBoardLayout.setOnSizeChangedListener(new PlusKeyboardLayout.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(boolean shown, int w, int h,
                                      int oldh) {
                if (snapTagView != null) {
                    snapTagView.setLayoutSizes(w, h, oldh);
                }
            }
        });

        // Double taps and removals of captions in the snap view are reported to this bar.
        snapView.setOnSnapListener(this);

        // Returns true for every editor action, so all are consumed; only DONE commits the caption
        // and closes editing.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (snapTagView != null) {
                        snapTagView.dispose();
                    }
                    commitAndHideEditor();
                    closeEditors();
                }
                return true;
            }
        });

        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back commits the typed text rather than discarding it, then closes editing;
                // other keys fall through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    snapTagView.dispose();
                    commitAndHideEditor();
                    closeEditors();
                    return true;
                }
                return false;
            }
        });

        // Taken from the editor's own context.
        inputMethodManager = (InputMethodManager) editText.getContext()
                .getSystemService(
                        android.app.Activity.INPUT_METHOD_SERVICE);
    }

    /**
     * Restores the editor to its default state and takes the first frame in FrameRepository,
     * loaded through TemplateLoader, as the current frame.
     */
    public void resetEditTag() {
        editText.setText("");
        editText.setBackgroundColor(Color.parseColor("#88000000"));
        FrameRepository repos = FrameRepository
                .getInstance(getContext().getApplicationContext());
        currentSnapTag = TemplateLoader.loadConfig(repos.getItem(0), getContext());
        recycleImage(editTagImageView);
        setEditTagTextMagin(0);
        setEditTagImageViewHeight(ScreenUtils.dip2px(getContext(), 30.0f));
    }

    /**
     * Clears the view before recycling so it never draws a recycled bitmap; the cast assumes any
     * drawable present is a BitmapDrawable.
     */
    private void recycleImage(ImageView iv) {
        if (iv != null) {
            Drawable d = iv.getDrawable();
            iv.setImageBitmap(null);
            if (d != null) {
                BitmapDrawable bd = (BitmapDrawable) d;
                bd.setCallback(null);
                Bitmap bm = bd.getBitmap();
                if (bm != null && bm.isRecycled() == false) {
                    bm.recycle();
                }
            }
        }
    }

    /**
     * Top margin is 100 dp plus winTop pixels; at a density of 3 with winTop 60 that is 300 + 60 =
     * 360 px.
     */
    public void setEditTagTextMagin(int winTop) {
        RelativeLayout.LayoutParams manager = (RelativeLayout.LayoutParams) editText
                .getLayoutParams();
        manager.topMargin = ScreenUtils.dip2px(getContext(), 100.0f) + winTop;
        editText.setLayoutParams(manager);
    }

    /**
     * Sets the frame image height in pixels, matching the strip the caption sits on.
     */
    public void setEditTagImageViewHeight(int h) {
        RelativeLayout.LayoutParams manager = (RelativeLayout.LayoutParams) editTagImageView
                .getLayoutParams();
        manager.height = h;
        editTagImageView.setLayoutParams(manager);
    }

    /**
     * Shows the editor and its frame image, then opens the keyboard, clearing the text when
     * resetContent is true.
     */
    public void showEditTag(boolean resetContent) {
        editText.setVisibility(View.VISIBLE);
        editTagImageView.setVisibility(View.VISIBLE);
        showKeyboard(resetContent);
    }

    /**
     * Number of captions currently placed, counted as the snap view's children.
     */
    public int getDragSnapViewCount() {
        return dragSnapView.getChildCount();
    }

    /**
     * Focus is enabled again because commitAndHideEditor turns it off.
     */
    public void showKeyboard(boolean resetContent) {
        if (resetContent) {
            editText.setText("");
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, 0);
    }

    public void commitAndHideEditor() {
        // Empty or missing text adds nothing; otherwise a caption styled by currentSnapTag is
        // added to the snap view.
        if (editText.getText() != null
                && !editText.getText().toString().equals("")) {
            dragSnapView.addLabeledFrame(editText.getText(), currentSnapTag);
        }

        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        // INVISIBLE keeps the editor's layout space, so showing it again needs no relayout.
        editText.setVisibility(View.INVISIBLE);
        editTagImageView.setVisibility(View.INVISIBLE);

        // The keyboard is hidden only when the input method is active for this window.
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(
                    editText.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public void onLayoutDoubleTapped(PlusSnapMainLayout viewLayout) {
        if (dragSnapView.containsLayout(viewLayout)) {
            editText.setText("");
            editText.setText(viewLayout.label.getText());
            // Places the cursor after the copied text.
            editText.setSelection(editText.length());

            setEditTagTextMagin(viewLayout.topMargin);
            setEditTagImageViewHeight(viewLayout.rowHeight);
            editText.setBackgroundColor(viewLayout.bgColor);
            // The frame image is copied only when the caption has one; otherwise the editor keeps
            // its current image.
            if (viewLayout.hasImage) {
                editTagImageView.setImageBitmap(viewLayout.frame
                        .getLocalImageBitmap());
            }
            currentSnapTag = viewLayout.frame;
        }

        // The editor is shown and editing restarts only if the caption was really removed.
        if (dragSnapView.removeLayout(viewLayout)) {
            editText.setVisibility(View.VISIBLE);
            editTagImageView.setVisibility(View.VISIBLE);

            editSnap();
        }
    }

    @Override
    public void onLayoutRemoved() {
    }

    public void editSnap() {
        startSnapEditing(true);
    }

    /**
     * Shows the snap prompt only the first time, using a preference flag to remember; tapping the
     * close button removes it and recycles its bitmap.
     */
    private void setupSnapPrompt() {
        if (isSnapPromptShown())
            return;
        snapCloseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is removed from the container, and its bitmap reference is cleared
                // before the bitmap is recycled.
                snapContainer.removeView(snapCloseButton);
                if (snapCloseButton != null) {
                    snapCloseButton.setImageBitmap(null);
                    snapCloseButton.setVisibility(View.INVISIBLE);
                }
                if (snapPromptBitmap != null
                        && snapPromptBitmap.isRecycled() == false) {
                    snapPromptBitmap.recycle();
                }
                snapPromptBitmap = null;
            }
        });
        snapCloseButton.setVisibility(View.VISIBLE);
        snapPromptBitmap = BitmapLoader.loadBitmap(getResources(),
                "snap_prompt.png");
        snapCloseButton.setImageBitmap(snapPromptBitmap);
        // Marked as shown right away, so later commits skip the prompt even if it is never closed.
        markSnapPromptShown();
    }

    /**
     * A stored value of exactly "1" means shown; null or any other value counts as not shown.
     */
    public boolean isSnapPromptShown() {
        String flag = PreferenceUtils.getString(getContext(),
                "bestsquare_popup_snap_flag", "snap_popup_flag");
        if (flag == null) {
            return false;
        }
        return (flag.compareTo("1") == 0);
    }

    public void markSnapPromptShown() {
        PreferenceUtils.putString(getContext(), "bestsquare_popup_snap_flag",
                "snap_popup_flag", "1");
    }

    /**
     * Hides each listed button, then passes the number still visible; hiding 2 of 10 passes 8.
     */
    public void setFunctionsNone(BottomFunction[] functions) {
        for (BottomFunction function : functions) {
            hideButton(function);
        }

        setBottomBarMinimumLength(BottomFunction.values().length
                - functions.length);
    }

    private void hideButton(BottomFunction func) {
        switch (func) {
            case ADJUST:
                adjustLayout.setVisibility(View.GONE);
                break;

            case BG:
                bgLayout.setVisibility(View.GONE);
                break;

            case FRAME:
                frameLayout.setVisibility(View.GONE);
                break;

            case STICKER:
                stickerLayout.setVisibility(View.GONE);
                break;

            case FILTER:
                filterLayout.setVisibility(View.GONE);
                break;

            case SCALE:
                scaleLayout.setVisibility(View.GONE);
                break;

            case BLUR:
                blurLayout.setVisibility(View.GONE);
                break;

            case SNAP:
                snapLayout.setVisibility(View.GONE);
                break;

            case TEXT:
                textLayout.setVisibility(View.GONE);
                break;

            case TEMPLATE:
                templateLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Also applies to every button layout, so init() must have run before this is called.
     */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);

        templateLayout.setClickable(clickable);
        adjustLayout.setClickable(clickable);
        bgLayout.setClickable(clickable);
        blurLayout.setClickable(clickable);
        filterLayout.setClickable(clickable);
        frameLayout.setClickable(clickable);
        scaleLayout.setClickable(clickable);
        snapLayout.setClickable(clickable);
        stickerLayout.setClickable(clickable);
        textLayout.setClickable(clickable);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 1638 or 1640 resets the open sticker panel; 1638 is also the request
        // code used when the sticker store is opened.
        if (resultCode == 1638
                || resultCode == 1640) {
            if (stickerView != null) {
                stickerView.setNormalShow(false);
                stickerView.reset();
            }
        }

        // Every result is also forwarded to the last sub-toolbar, whether or not it is still on
        // screen.
        if (subToolbar != null) {
            subToolbar.handleResult(requestCode, resultCode, data);
        }
    }

    /**
     * The text view must be non-null; its edit callbacks toggle editing visibility and the TEXT
     * highlight.
     */
    public PlusBestViewTemplateBottomBar setInstaTextView(PlusISInstaTextView instaTextView) {
        this.instaTextView = instaTextView;
        this.instaTextView.setFinishEditTextCall(new MWInstaTextView3.FinishEditCallback() {
            @Override
            public void onEditStart() {
                setEditing(true);
                // Selecting TEXT here also sets toolBarShown, which onEditEnd does not reset.
                setFunctionSelected(BottomFunction.TEXT, true);
            }

            @Override
            public void onEditEnd() {
                setEditing(false);
                setFunctionSelected(BottomFunction.TEXT, false);
            }
        });
        return this;
    }

    public void setTemplateManager(CollageItemProvider templateManager) {
        this.templateManager = templateManager;
    }

    /**
     * While editing, the views managed by CollageViewUtils are set to GONE; afterwards they are
     * set back to VISIBLE.
     */
    private void setEditing(boolean b) {
        CollageViewUtils
                .setEditingVisibility(getContext(), b ? View.GONE : View.VISIBLE);
    }

    /**
     * Each click builds a new sticker panel and moves the template container above the sticker
     * container with no top margin.
     */
    private class StickerClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Read at click time, so the store chosen is the one the current listener reports.
            final Class activityClass = functionListener != null
                    ? functionListener.getStickerStoreActivity() : null;

            setFunctionSelected(BottomFunction.STICKER, true);

            stickerView = new PlusVerStickerView(getContext(), true);
            stickerView.setOnStickerNewChooseListener(new PlusVerStickerView.StickerChooseListener() {
                @Override
                public void onStickersApplied(List<ResourceItem2> items) {
                    // Applied stickers are loaded one by one and added to the template.
                    loadResourceBitmaps(items);
                }

                @Override
                public void onOpenStore() {
                    Intent intent = new Intent();

                    // A null class from the host falls back to the built-in material library.
                    if (activityClass != null) {
                        intent.setClass(getContext(), activityClass);
                    } else {
                        intent.setClass(getContext(),
                                PlusMaterialLibraryActivity.class);
                    }

                    // The store is opened for a result with request code 1638, which
                    // handleActivityResult also checks as a result code.
                    intent.putExtra("for_result", true);
                    ((Activity) getContext()).startActivityForResult(intent,
                            1638);
                }

                @Override
                public void onStickerDownload(StickerItem resource) {
                    // Opens the detail screen for the one sticker with request code 1911, which is
                    // not among the result codes that reset the panel.
                    Intent store_I = new Intent(getContext(),
                            PlusStickerMaterialDetailActivity.class);
                    store_I.putExtra("sticker", resource);
                    store_I.putExtra("for_result", true);
                    ((Activity) getContext()).startActivityForResult(store_I,
                            1911);
                }

                @Override
                public void onConfirm() {
                    // Closes without changing the template container's layout.
                    closeEditors();
                }

                @Override
                public void onSure() {
                    // Puts the template container back above this bar and restores the top margin
                    // to the top bar's height before closing.
                    RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) templateView
                            .getContainer().getLayoutParams();
                    llp.addRule(RelativeLayout.ABOVE,
                            PlusBestViewTemplateBottomBar.this.getId());
                    int topbarHeight = (int) getResources().getDimension(
                            R.dimen.top_bar_height);
                    llp.topMargin = topbarHeight;
                    templateView.getContainer().setLayoutParams(llp);
                    closeEditors();
                }
            });

            // Hides the managed views while the sticker panel is open.
            setEditing(true);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) templateView
                    .getContainer().getLayoutParams();
            // Keeps the template visible above the panel while stickers are chosen.
            lp.addRule(RelativeLayout.ABOVE, stickerContainer.getId());
            lp.topMargin = 0;
            templateView.getContainer().setLayoutParams(lp);

            stickerContainer.addView(stickerView);
        }
    }

    /**
     * Reports the flag kept by setShowToolBar, not whether any view is actually showing.
     */
    public boolean isToolBarShown() {
        return toolBarShown;
    }

    public void setShowToolBar(boolean toolBarShown) {
        this.toolBarShown = toolBarShown;
    }

    /**
     * Sends one analytics event, always named bottom_func_click, with the function name stored
     * under the key collage_bottom_event and a value of 1.
     */
    private static void logFunctionClick(Context context, String func) {
        Map<String, String> params = new HashMap<String, String>();
        String key = "collage_bottom_event";
        params.put(key, func);
        String umengEvent = "bottom_func_click";
        MobclickAgent.onEventValue(context, umengEvent, params, 1);
    }
}
