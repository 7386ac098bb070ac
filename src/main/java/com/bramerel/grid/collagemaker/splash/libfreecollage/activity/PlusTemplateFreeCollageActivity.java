/*
 * Runs a free-form collage editor for a list of photo URIs passed in the launching intent. The
 * photos are decoded at a size that depends on the photo count, handed to the collage view and
 * laid out there. A strip of common buttons opens one panel at a time (filter, sticker, ratio,
 * background, frame, blur, layout) in a sliding sub-toolbar. Each panel snapshots the state it may
 * change, so its return callback can restore it, while its confirm callback keeps the change.
 * Closing any panel goes through closeAllPanels, which releases every panel view and resets the
 * shared open-panel flags. Exporting renders the collage to a bitmap and hands it to an
 * overridable hook.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.provider.StickerProvider;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.pack.BaseStickerProvider;
import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.InstaTextHelper;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWInstaTextView;
import com.bramerel.grid.collagemaker.splash.libcollage.CollageSettings;
import com.bramerel.grid.collagemaker.splash.libfreecollage.Application.IntHolder;
import com.bramerel.grid.collagemaker.splash.libfreecollage.Application.PlusCollageMakerPhotoArtApplication;
import com.bramerel.grid.collagemaker.splash.libfreecollage.loader.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.libfreecollage.border.provider.BorderProvider;
import com.bramerel.grid.collagemaker.splash.libfreecollage.border.item.BorderItem;
import com.bramerel.grid.collagemaker.splash.libfreecollage.item.CollageItem;
import com.bramerel.grid.collagemaker.splash.libfreecollage.res.bg.provider.FreeCollageItemLoader;
import com.bramerel.grid.collagemaker.splash.libfreecollage.filter.PlusViewSelectorFilterAll;
import com.bramerel.grid.collagemaker.splash.libfreecollage.view.PlusFreeView;
import com.bramerel.grid.collagemaker.splash.libfreecollage.view.PlusViewBgImageBg;
import com.bramerel.grid.collagemaker.splash.libfreecollage.widget.KeyListener;
import com.bramerel.grid.collagemaker.splash.libfreecollage.widget.bg.ViewbgBar;
import com.bramerel.grid.collagemaker.splash.libcollage.widget.collage.PlusTemplateTopBar;
import com.bramerel.grid.collagemaker.splash.libfreecollage.widget.collage.PlusViewTemplateBg;
import com.bramerel.grid.collagemaker.splash.libfreecollage.widget.collage.PlusViewTemplateFilter;
import com.bramerel.grid.collagemaker.splash.libfreecollage.widget.free.FreeBlurBar;
import com.bramerel.grid.collagemaker.splash.libfreecollage.widget.free.FreeBorderStyleView;
import com.bramerel.grid.collagemaker.splash.libfreecollage.widget.free.FreePhotoEditorBar;
import com.bramerel.grid.collagemaker.splash.libfreecollage.widget.free.FreePlateStyleView;
import com.bramerel.grid.collagemaker.splash.libfreecollage.widget.free.PlusViewFreeCommonBar;
import com.bramerel.grid.collagemaker.splash.libfreecollage.widget.label.PlusISShowTextStickerView;
import com.bramerel.grid.collagemaker.splash.libsticker.MWStickerLibChooseView;
import com.bramerel.grid.collagemaker.splash.libsticker.sticker.MWStickerNewBarView;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.PlusVerStickerView;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerItem;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui.PlusMaterialLibraryActivity;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui.PlusStickerMaterialDetailActivity;
import com.bramerel.grid.collagemaker.splash.photocollage.libfreecollage.R;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource.FrameResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.view.OnResourceChangedListener;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapScaler;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.activity.MWFragmentActivityTemplate;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.CameraResult;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;
import com.umeng.analytics.MobclickAgent;
import org.teldaria.lib.filter.core.blur.BlurFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Collage editing screen that also serves as the listener for bitmap loading, the collage view and
 * every bottom panel, so panel callbacks land directly on the shared fields below.
 */
public class PlusTemplateFreeCollageActivity extends MWFragmentActivityTemplate
        implements BitmapLoader.LoadCallback, PlusViewSelectorFilterAll.FreedomFilterAllStyleListener, PlusFreeView.FreeViewListener, PlusViewFreeCommonBar.OnCommonClickedListener,
        FreeBlurBar.OnBlurStyleListener, FreeBorderStyleView.BorderStyleListener, FreePlateStyleView.PlateStyleListener {

    /**
     * Number of URIs received in the last onCreate; static, so it is shared by every instance and
     * outlives the activity.
     */
    public static int photoCount;

    private PlusTemplateTopBar templateTopBar;
    private SeekBar seekBar;
    private FrameLayout seekBarLayout, bottomToolbar;
    private FrameLayout highBarLayout;
    private PlusVerStickerView verStickerView;
    private PlusViewBgImageBg bgImageView;
    private MWStickerLibChooseView stickerChooseView;
    private FreePhotoEditorBar photoEditor;
    private BorderProvider templateAdapter;
    private PlusFreeView freeView;
    private PlusViewTemplateFilter templateFilterView;
    private PlusViewTemplateBg templateBgView;
    private PlusViewSelectorFilterAll filterView;
    private MWInstaTextView instaTextView;
    private View backView;
    private FreeBorderStyleView borderView;
    private FreeBlurBar blurView;
    private MWStickerNewBarView stickerNewBar;
    private FreePlateStyleView freedomPlateView;
    private HorizontalScrollView barScroll;
    private PlusViewFreeCommonBar commonBar;
    private ViewbgBar bgBar;
    private ImageView randomButton;
    /**
     * URIs parsed from the "uris" extra in onCreate, in the same order as the strings; passed on
     * with the decoded bitmaps.
     */
    List<Uri> photoUris;
    /**
     * Pixel limit derived from screen height in showTopAd/hideAd; setRatio compares it against the
     * ratio-scaled availableHeight to pick the bounding side.
     */
    int availableWidth;
    /**
     * Pixel limit derived from screen width minus 8dp; it becomes the collage width when the
     * height-derived limit leaves room.
     */
    int availableHeight;
    int maxSize = 960;
    /**
     * True while a panel is shown; the back key then closes panels instead of moving the bottom
     * bar or asking to exit.
     */
    boolean panelOpen = false;
    protected ViewGroup rootLayout;
    LinearLayout adBanner;
    FrameLayout imageContainer;
    RelativeLayout.LayoutParams imageLayoutParams;
    /**
     * Extra back-key handler a panel may install; closeAllPanels clears it, so it only lives as
     * long as one panel.
     */
    KeyListener backKeyHandler;
    int frameIndex = 0;
    /**
     * Decoded photos from BitmapLoader; owned here and recycled in onDestroy, and its first entry
     * is the default source for the blur background.
     */
    private List<Bitmap> bitmapList;
    /**
     * Last exported bitmap; recycled before each new export and in onDestroy.
     */
    Bitmap resultBitmap = null;
    BorderItem currentBgData = null;
    /**
     * Border resource chosen in the frame panel; also reapplied when the loaded photos are first
     * set on the collage view.
     */
    FrameResource selectedBorderRes = null;
    /**
     * Current collage height in pixels, paired with freeWidth; both are set by hideAd/showTopAd
     * and again by setRatio, and every relayout uses them.
     */
    int currentHeight = 0;
    private int freeWidth;
    /**
     * Height-to-width factor of the collage: 1 for square, 1.25 for the alternate shape chosen
     * from the ratio button.
     */
    float ratio = 1f;
    int animDuration = 300;
    /**
     * Not written by any method here; animation re-entry is guarded by barAnimating instead.
     */
    boolean isAnimating = false;
    /**
     * Main-thread handler used by setRatio to defer background reapplication.
     */
    Handler handler = new Handler();
    /**
     * Source picture for the blur background: either a picked gallery image or a 300x300 copy of
     * the first photo.
     */
    private Bitmap bgBitmap;
    /**
     * Blur strength as a percentage; divided by 100 before reaching applyBlur, so 50 gives 0.5.
     */
    int blurRatio = 50;
    private String frameUse = "";
    private String templateUse = "";
    /**
     * Set by onActivityResult on result code 256 and consumed once in onResume, which reopens the
     * sticker panel.
     */
    private boolean pendingStickerPanel;
    /**
     * Set by onActivityResult on result code 257 and consumed once in onResume, which just closes
     * all panels.
     */
    private boolean pendingRefresh;
    /**
     * Request code matched in onActivityResult to add a sticker from the returned intent extras.
     */
    private int requestCode = 291;
    /**
     * True once a blur background is confirmed; while set, ratio changes keep bgType and
     * refreshBackground redraws the blur instead of the item background.
     */
    private Boolean blurMode = false;

    /**
     * Background mode: BG_11 when the ratio is 1, BG_54 for any other ratio; BG_NOFG is only
     * passed to drop the foreground overlay.
     */
    public BgMode bgType = BgMode.BG_11;
    /**
     * Last blur factor in the 0..1 range reported by the blur bar, reused when a ratio change
     * redraws the blur.
     */
    private Float blurStrength = 0.2F;
    /**
     * Background item currently applied; refreshBackground dereferences it, so it must be set
     * (onCreate does so) before any ratio change.
     */
    private CollageItem currentBg;
    /**
     * Background and foreground items captured when the background panel opens, restored if that
     * panel is closed with onClose.
     */
    private CollageItem bgItemA;
    private CollageItem bgItemB;
    /**
     * Background and foreground items captured when the blur panel opens outside blur mode,
     * restored by onReturn3.
     */
    private CollageItem savedBgItemA;
    private CollageItem savedBgItemB;
    /**
     * Copy of the blur bitmap taken when the blur panel reopens in blur mode, so onReturn3 can put
     * it back after a new blur replaced it.
     */
    private Bitmap blurBgCopy;
    private float savedBlurStrength;
    int slot = 0;
    /**
     * Layout index captured when the layout panel opens; onReturn restores it.
     */
    private int savedComposeIndex;
    /**
     * Border resource captured when the frame panel opens; onReturn2 restores it.
     */
    private FrameResource savedBorderRes;

    /**
     * Called with a single photo when the collage view wants it edited. If the editor is already
     * open only its source bitmap is swapped; otherwise every other panel is closed first so the
     * editor is the only child added to the sub-toolbar.
     */
    @Override
    public void onImageBitmapLoaded(Bitmap bitmap, Uri uri) {
        if (photoEditor != null) {
            photoEditor.setmSrcBitmap(bitmap);
            return;
        }
        closeAllPanels();
        photoEditor = new FreePhotoEditorBar(PlusTemplateFreeCollageActivity.this, bitmap);
        photoEditor.setImageUri(uri);
        photoEditor.setOnViewFreePhotoEditorBarListener(new FreePhotoEditorBar.PhotoEditorBarListener() {
            @Override
            public void onFilterChosen(ResourceItem2 item, String name, int index, int type) {
                freeView.setFilter((FilterItem) item);
            }

            @Override
            public void onUpDown() {
                // Flip angles passed to the collage view: 0 for the vertical flip, 180 for the
                // mirror.
                freeView.flipSelected(0f);
            }

            @Override
            public void onReversal() {
                freeView.flipSelected(180f);
            }

            @Override
            public void onHideFilter() {
                hideImageEditor();
            }
        });
        // The editor may not have layout params yet, so a full-width, 150dp-high default is used
        // before centring it.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) photoEditor.getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dip2px(this, 150));
        }
        lp.gravity = Gravity.CENTER;
        photoEditor.setLayoutParams(lp);
        bottomToolbar.addView(photoEditor);
        // Slides the sub-toolbar from its hidden offset to 0, revealing the editor.
        animateBottomBar(bottomBarHeight, 0);

        panelOpen = true;
    }

    /**
     * Setup order matters: initViews sizes the collage (freeWidth/currentHeight) before the photo
     * load and the initial background use those sizes, and freeView must exist before the text
     * view is bound to its sticker canvas.
     */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sl_activity_free_collage_plus);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        CollageSettings.init(this);

        // The "uris" extra is required; a missing list fails here on size().
        List<String> photostrings = getIntent().getStringArrayListExtra("uris");
        photoUris = new ArrayList<>();
        for (int i = 0; i < photostrings.size(); i++) {
            photoUris.add(Uri.parse(photostrings.get(i)));
        }
        photoCount = photostrings.size();
        initViews();
        // Decode size depends only on the photo count; the same value is used as the crop size so
        // the view and loader agree.
        int targetSize = getTemplateSize(maxSize, photoUris.size());
        freeView.setCropSize(targetSize);
        // Loading is asynchronous: onLoadStart shows progress, then onBitmapsLoaded or onLoadError
        // ends it.
        BitmapLoader.load(this, photoUris, targetSize, this);

        instaTextView = ((MWInstaTextView) findViewById(R.id.instaTextView));
        InstaTextHelper.init(this);
        this.instaTextView.getShowTextView().setStickerCanvasView(this.freeView.getSfcView_faces());
        this.freeView.bindTextView(this.instaTextView.getShowTextView());

        initTemplateAdapter();
        // Applies the default background without opening the panel.
        showBackgroundPanel(false);
        // Read after the first background call because only the user path (panel) animates with
        // this height.
        bottomBarHeight = getResources().getDimension(R.dimen.sub_tool_bar_height);

    }

    /**
     * Creates the border provider once, capped by getPhotoLimit; onBorderSelected looks borders up
     * in it by index.
     */
    private void initTemplateAdapter() {
        if (templateAdapter == null) {
            templateAdapter = new BorderProvider(this, getPhotoLimit());
        }
    }

    /**
     * With isFromUser false, applies the item at the stored default index directly; with true,
     * builds the background panel on first use and slides it in. Both paths first snapshot the
     * current background and foreground items so onClose can undo panel choices.
     */
    protected void showBackgroundPanel(boolean isFromUser) {
        bgItemA = freeView.getBackgroundItem(this);
        bgItemB = freeView.getForegroundItem(this);
        List<CollageItem> bgDatas = new FreeCollageItemLoader(this, getThumbLimit()).getItems();
        if (!isFromUser) {
            // The index comes from IntHolder and is not range-checked against the loaded list.
            currentBg = bgDatas.get(IntHolder.getValue());
            freeView.setBackgroundItem(currentBg, BgMode.BG_11);
            // A foreground overlay is set only when the item names a non-empty icon file.
            if (currentBg.getIconFile() != null && !"".equals(currentBg.getIconFile())) {
                freeView.setForegroundItem(currentBg, freeWidth, currentHeight, BgMode.BG_11);
            }
        } else {
            if (bgImageView == null) {
                bgImageView = new PlusViewBgImageBg(this);
                // Close button only slides the panel away; the animation end then runs
                // closeAllPanels.
                bgImageView.setCloseListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        animateBottomBar(0, bottomBarHeight);
                    }
                });
                bgImageView.setOnFreeImageBg_Listener(new PlusViewBgImageBg.FreeImageBgListener() {
                    @Override
                    public void onItemSelected(CollageItem imageBgData) {
                        setBackgroundItem(imageBgData);
                    }

                    @Override
                    public void onClose() {
                        // Cancel path: restores the snapshot taken when the panel opened, in the
                        // mode of the current ratio; a snapshot foreground without an icon file is
                        // set with BG_NOFG to clear the overlay.
                        animateBottomBar(0, bottomBarHeight);
                        closeAllPanels();
                        if (bgItemA != null) {
                            if (bgType == BgMode.BG_11) {
                                freeView.setBackgroundItem(bgItemA, BgMode.BG_11);
                            } else {
                                freeView.setBackgroundItem(bgItemA, BgMode.BG_54);
                            }
                        }
                        if (bgItemB != null) {
                            if (bgItemB.getIconFile() != null && !"".equals(bgItemB.getIconFile())) {
                                if (bgType == BgMode.BG_11) {
                                    freeView.setForegroundItem(bgItemB, freeWidth, currentHeight, BgMode.BG_11);
                                } else {
                                    freeView.setForegroundItem(bgItemB, freeWidth, currentHeight, BgMode.BG_54);
                                }
                            } else {
                                freeView.setForegroundItem(bgItemB, freeWidth, currentHeight, BgMode.BG_NOFG);
                            }
                        }
                    }

                    @Override
                    public void onConfirm() {
                        animateBottomBar(0, bottomBarHeight);
                        closeAllPanels();
                    }
                });


                bgImageView.setmImageBgList(bgDatas);
                bgImageView.getImageBackgroundManager();
                bgImageView.refreshList();
            }

            // A view can have only one parent, so any previous container is emptied before
            // re-adding the panel.
            if (bgImageView.getParent() != null) {
                ((ViewGroup) bgImageView.getParent()).removeAllViews();
            }
            bottomToolbar.addView(bgImageView);
            animateBottomBar(bottomBarHeight, 0);
        }
    }

    /**
     * Applies a background item chosen in the panel and leaves blur mode. The mode follows bgType;
     * an item without an icon file is passed with BG_NOFG so any earlier foreground overlay is
     * removed.
     */
    public void setBackgroundItem(CollageItem bg) {
        currentBg = bg;
        blurMode = false;
        if (bgType == BgMode.BG_11) {
            freeView.setBackgroundItem(bg, BgMode.BG_11);
        } else {
            freeView.setBackgroundItem(bg, BgMode.BG_54);
        }
        if (bg.getIconFile() != null && !"".equals(bg.getIconFile())) {
            if (bgType == BgMode.BG_11) {
                freeView.setForegroundItem(bg, freeWidth, currentHeight, BgMode.BG_11);
            } else {
                freeView.setForegroundItem(bg, freeWidth, currentHeight, BgMode.BG_54);
            }
        } else {
            freeView.setForegroundItem(bg, freeWidth, currentHeight, BgMode.BG_NOFG);
        }
    }


    /**
     * Reapplies background data and refreshes the collage when returning, then acts on flags left
     * by onActivityResult; each flag is cleared once handled so it fires only once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (currentBgData != null) {
            freeView.applyBgData(currentBgData);
        }
        freeView.refresh();
        if (pendingStickerPanel) {
            closeAllPanels();
            showStickerPanel();
            pendingStickerPanel = false;
        }
        if (pendingRefresh) {
            closeAllPanels();
            pendingRefresh = false;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Where an ad banner sits; the base getAdMode returns NoAD.
     */
    public enum AdPosition {
        TopAD,
        BottomAD,
        NoAD
    }

    /**
     * Background modes passed to the collage view.
     */
    public enum BgMode {
        BG_11,
        BG_54,
        BG_NOFG
    }

    /**
     * Maps photo count to a decode edge in pixels, with a smaller size under low memory. Example:
     * 3 photos give 700, or 500 in low memory; 9 give 400 or 260. Counts of 0 or above 9 fall to
     * 612 whatever the memory state.
     */
    public int getTemplateSize(int defaultSize, int photoSize) {
        int targetSize = 612;
        boolean highQuality = !PlusCollageMakerPhotoArtApplication.isLowMemory();
        switch (photoSize) {
            case 1:
                targetSize = highQuality ? 960 : 800;
                break;
            case 2:
                targetSize = highQuality ? 800 : 600;
                break;
            case 3:
                targetSize = highQuality ? 700 : 500;
                break;
            case 4:
                targetSize = highQuality ? 600 : 400;
                break;
            case 5:
                targetSize = highQuality ? 520 : 340;
                break;
            case 6:
                targetSize = highQuality ? 460 : 300;
                break;
            case 7:
                targetSize = highQuality ? 450 : 300;
                break;
            case 8:
                targetSize = highQuality ? 430 : 280;
                break;
            case 9:
                targetSize = highQuality ? 400 : 260;
                break;
            default:
                targetSize = 612;
                break;
        }
        return targetSize;
    }

    /**
     * Looks up the views, wires the top bar, back button and random-layout button, then sizes the
     * collage through hideAd or showTopAd depending on getAdMode.
     */
    private void initViews() {
        rootLayout = (ViewGroup) findViewById(R.id.ly_root);
        seekBarLayout = (FrameLayout) findViewById(R.id.seekbarlayout);
        highBarLayout = (FrameLayout) findViewById(R.id.highbarlayout);
        bottomToolbar = (FrameLayout) findViewById(R.id.bottom_toolbar_second);
        commonBar = (PlusViewFreeCommonBar) findViewById(R.id.viewfreecommonbar);
        commonBar.setOnCommonClickedListener(this);
        randomButton = (ImageView) findViewById(R.id.btnRandom);
        barScroll = (HorizontalScrollView) findViewById(R.id.freebarscroll);
        templateTopBar = (PlusTemplateTopBar) findViewById(R.id.templateTopBar);
        templateTopBar.setOnTemplateTopBarListener(new PlusTemplateTopBar.TopBarListener() {
            @Override
            public void onTopBarClick(PlusTemplateTopBar.TopBarButton action) {

                // Only the share button is handled; other top-bar actions are ignored.
                if (action == PlusTemplateTopBar.TopBarButton.TOP_SHARE) {
                    exportCollage();
                }
            }
        });
        backView = findViewById(R.id.vTopBack);
        backView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                confirmExit();
            }
        });
        freeView = (PlusFreeView) findViewById(R.id.freeView);
        freeView.setViewFreePhotoEditorBarOnClickListener(this);

        randomButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideImageEditor();
                Random rand = new Random();
                // The range of layouts depends on how many photo stickers the collage holds.
                int plateStickerCount = freeView.getStickerFreeCount();
                int currentStyleIndex = freeView.getComposeIndex();

                // pick a random layout that differs from the current one
                int nextStyleIdx;
                // More than one photo: roll 0..4, and a roll equal to the current index is moved
                // up one, e.g. current 4 and roll 4 give 5. One photo: roll 0..1, so current 1 and
                // roll 1 give 2.
                if (plateStickerCount > 1) {
                    nextStyleIdx = rand.nextInt(5);
                    if (nextStyleIdx == currentStyleIndex) {
                        nextStyleIdx++;
                        if (nextStyleIdx > 5) {
                            nextStyleIdx = nextStyleIdx - 2;
                        }
                    }
                } else {
                    nextStyleIdx = rand.nextInt(2);
                    if (nextStyleIdx == currentStyleIndex) {
                        nextStyleIdx++;
                        if (nextStyleIdx > 2) {
                            nextStyleIdx = nextStyleIdx - 2;
                        }
                    }
                }

                freeView.setComposeIndex(nextStyleIdx);
                // The old layout is cleared before relayout so items take their new positions from
                // scratch.
                freeView.clearLayout();
                freeView.relayout(freeWidth, currentHeight);
                freeView.invalidate();
            }
        });
        adBanner = (LinearLayout) findViewById(R.id.ad_banner);
        imageContainer = (FrameLayout) findViewById(R.id.image);
        if (getAdMode() == AdPosition.NoAD) {
            hideAd();
        } else if (getAdMode() == AdPosition.TopAD) {
            showTopAd();
            shouldShowAdBanner(adBanner);
        }
    }

    /**
     * Hook for subclasses; the base version does nothing with the banner.
     */
    public boolean shouldShowAdBanner(LinearLayout adBanner) {
        return false;
    }

    /**
     * Hook for subclasses; NoAD makes initViews call hideAd.
     */
    public AdPosition getAdMode() {
        return AdPosition.NoAD;
    }

    /**
     * Gives the banner 50dp, pushes the image 100dp down and sizes a square collage. The
     * height-derived limit subtracts 300dp here; whichever limit is smaller becomes both sides,
     * e.g. 1800 px against 1072 px gives a 1072x1072 collage.
     */
    protected void showTopAd() {
        adBanner.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) adBanner.getLayoutParams();
        imageLayoutParams = (RelativeLayout.LayoutParams) imageContainer.getLayoutParams();
        lp.height = ScreenUtils.dip2px(this, 50);
        imageLayoutParams.topMargin = ScreenUtils.dip2px(this, 100);
        availableWidth = ScreenUtils.dip2px(this, (ScreenUtils.getScreenHeightDp(this) - 300));
        availableHeight = ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2px(this, 8);
        if (availableWidth > (int) (availableHeight + 0.5f)) {
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) freeView.getLayoutParams();
            flp.height = (int) ((flp.width = availableHeight) + 0.5f);
            ratio = 1.0f;
            freeWidth = flp.width;
            currentHeight = flp.height;
        } else {
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) freeView.getLayoutParams();
            flp.width = (int) ((flp.height = availableWidth) + 0.5f);
            ratio = 1.0f;
            freeWidth = flp.width;
            currentHeight = flp.height;
        }
    }

    /**
     * Collapses the banner and sizes a square collage from screen height minus 100dp and screen
     * width minus 8dp; the smaller value is used for both sides, with ratio reset to 1. The banner
     * stays in the layout as INVISIBLE with height 0.
     */
    protected void hideAd() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) adBanner.getLayoutParams();
        imageLayoutParams = (RelativeLayout.LayoutParams) imageContainer.getLayoutParams();
        lp.height = 0;
        availableWidth = ScreenUtils.dip2px(this, (ScreenUtils.getScreenHeightDp(this) - 100));
        availableHeight = ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2px(this, 8);
        if (availableWidth > (int) (availableHeight + 0.5f)) {
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) freeView.getLayoutParams();
            flp.height = (int) ((flp.width = availableHeight) + 0.5f);
            ratio = 1.0f;
            freeWidth = flp.width;
            currentHeight = flp.height;
        } else {
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) freeView.getLayoutParams();
            flp.width = (int) ((flp.height = availableWidth) + 0.5f);
            ratio = 1.0f;
            freeWidth = flp.width;
            currentHeight = flp.height;
        }
        adBanner.setVisibility(View.INVISIBLE);
    }

    /**
     * 将图片应用到拼图中
     */
    private void applyPhotosToCollage() {
        // An empty list leaves the collage untouched; the load callback already filters empty or
        // null lists.
        if (bitmapList.size() > 0) {
            // Sets the count before the bitmaps, then the border, then relayout with the current
            // collage size.
            freeView.photoCount = bitmapList.size();
            freeView.setBitmaps(bitmapList, photoUris);
            freeView.setStickerBorderRes(selectedBorderRes);
            freeView.relayout(freeWidth, currentHeight);
        }
    }

    /**
     * Public entry for closing the single-photo editor.
     */
    public void dismissEditor() {
        hideImageEditor();
    }

    /**
     * Releases every panel view and nulls its field, so the next open builds a fresh instance. It
     * also clears the button selection, empties the seek-bar and high-bar containers, drops the
     * back-key handler and brings the top bar back. The blur bar is reset rather than released.
     */
    public void closeAllPanels() {
        commonBar.clearSelection();
        seekBarLayout.removeAllViews();
        highBarLayout.removeAllViews();
        seekBar = null;
        if (templateBgView != null) {
            templateBgView.release();
            templateBgView = null;
        }

        if (stickerChooseView != null) {
            stickerChooseView.release();
            stickerChooseView = null;
        }

        if (bgBar != null) {
            bgBar.release();
            bgBar = null;
        }
        if (templateFilterView != null) {
            templateFilterView.release();
            templateFilterView = null;
        }
        if (photoEditor != null) {
            photoEditor.release();
            photoEditor = null;
        }
        if (stickerNewBar != null) {
            stickerNewBar.release();
            stickerNewBar = null;
        }
        if (freedomPlateView != null) {
            freedomPlateView.release();
            freedomPlateView = null;
        }
        if (blurView != null) {
            blurView.reset();
            blurView = null;
        }
        if (stickerNewBar != null) {
            stickerNewBar.release();
            stickerNewBar = null;
        }
        if (borderView != null) {
            borderView.release();
            borderView = null;
        }
        if (filterView != null) {
            filterView.release();
            filterView = null;
        }
        panelOpen = false;
        backKeyHandler = null;
        animateTopBar(false);
        if (verStickerView != null) {
            verStickerView.release();
            verStickerView = null;
        }
        if (bgImageView != null) {
            bgImageView.release();
            bgImageView = null;
        }
    }

    /**
     * Shows the vertical sticker chooser in the high bar above the image. The chooser is built
     * once; later calls only move the image and top bar. The image is re-anchored above the high
     * bar and to the parent top while the top bar slides out.
     */
    public void showStickerPanel() {
        if (verStickerView == null) {
            panelOpen = true;
            verStickerView = new PlusVerStickerView(this, true);
            verStickerView.setOnStickerNewChooseListener(new PlusVerStickerView.StickerChooseListener() {
                @Override
                public void onStickersApplied(List<ResourceItem2> o) {
                    // An empty selection just closes the panel; chosen items are added as
                    // text-view stickers once each bitmap loads.
                    if (o.size() == 0) {
                        closeAllPanels();
                    }
                    for (ResourceItem2 data : o) {
                        ((ResourceItem) data).getImageBitmap(PlusTemplateFreeCollageActivity.this,
                                new ResourceItem.BitmapCallback() {
                                    @Override
                                    public void onBitmapLoaded(Bitmap bmp) {
                                        if (instaTextView != null) {
                                            PlusISShowTextStickerView txtSticker = (PlusISShowTextStickerView) instaTextView.getShowTextView();
                                            if (txtSticker != null) {
                                                txtSticker.addSticker(bmp);

                                            }
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed() {
                                        Toast.makeText(PlusTemplateFreeCollageActivity.this, "Resource Load faile !",
                                                Toast.LENGTH_LONG).show();

                                    }
                                });
                    }
                }

                @Override
                public void onOpenStore() {
                    // The store and detail screens are started for a result, so onActivityResult
                    // decides what happens on return.
                    Intent materialIntent = new Intent(PlusTemplateFreeCollageActivity.this, getMaterialActivityClass());
                    materialIntent.putExtra("for_result", true);
                    startActivityForResult(materialIntent, 1638);
                }

                @Override
                public void onStickerDownload(StickerItem item) {
                    Intent stickerDetailIntent = new Intent(PlusTemplateFreeCollageActivity.this,
                            PlusStickerMaterialDetailActivity.class);
                    stickerDetailIntent.putExtra("sticker", item);
                    stickerDetailIntent.putExtra("for_result", true);
                    startActivityForResult(stickerDetailIntent, 1911);
                }

                @Override
                public void onConfirm() {
                    closeAllPanels();
                }

                @Override
                public void onSure() {
                    animateTopBar(false);
                    RelativeLayout.LayoutParams imagelp = (RelativeLayout.LayoutParams) imageContainer.getLayoutParams();
                    imagelp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                    imagelp.addRule(RelativeLayout.ABOVE, R.id.freebarscroll);
                    imagelp.addRule(RelativeLayout.BELOW, R.id.templateTopBar);
                    imageContainer.setLayoutParams(imagelp);
                    closeAllPanels();
                }
            });
        }
        animateTopBar(true);
        RelativeLayout.LayoutParams imagelp = (RelativeLayout.LayoutParams) imageContainer.getLayoutParams();
        imagelp.addRule(RelativeLayout.ABOVE, R.id.highbarlayout);
        imagelp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imageContainer.setLayoutParams(imagelp);
        // addView throws if the chooser already has a parent; that exception is swallowed, so a
        // repeat call leaves the view where it is.
        try {
            highBarLayout.addView(verStickerView);
        } catch (Exception e) {
        }
    }

    /**
     * Store screen to open from the sticker panel; subclasses may return another class.
     */
    @NonNull
    protected Class getMaterialActivityClass() {
        return PlusMaterialLibraryActivity.class;
    }


    /**
     * Frees bitmaps in order: editor, collage view content, exported result, then each decoded
     * photo that is not already recycled. It also clears the application's cached bitmap before
     * closing panels.
     */
    @Override
    protected void onDestroy() {
        dismissImageEditor();

        if (freeView != null) {
            freeView.destroyStickers();
            freeView.destroyBackground();
            freeView.destroyBitmaps();
        }

        if (resultBitmap != null) {
            if (!resultBitmap.isRecycled()) {
                resultBitmap.recycle();
            }
            resultBitmap = null;
        }

        if (bitmapList != null) {
            for (int i = 0; i < bitmapList.size(); i++) {
                if (bitmapList.get(i) != null && !bitmapList.get(i).isRecycled()) {
                    bitmapList.get(i).recycle();
                }
            }
            bitmapList.clear();
            bitmapList = null;
        }
        PlusCollageMakerPhotoArtApplication.setCachedBitmap(null);

        closeAllPanels();
        super.onDestroy();
    }

    /**
     * Back is handled in order: busy check, text view, panel key handler, open panel, raised
     * sub-toolbar, then the exit dialog. Every path returns false, and other keys also return
     * false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBusy()) return false;
            if (instaTextView != null && instaTextView.onBackKey()) return false;
            if (backKeyHandler != null && backKeyHandler.onKey(keyCode, event)) return false;
            if (panelOpen) {
                closeAllPanels();
            } else if (bottomBarHidden) {
                animateBottomBar(0, bottomBarHeight);
            } else {
                confirmExit();
            }
            return false;
        }

        return false;
    }

    /**
     * Hook for subclasses to block the back key during work; the base never blocks.
     */
    protected boolean isBusy() {
        return false;
    }

    /**
     * First loader callback; progress stays up until onBitmapsLoaded or onLoadError.
     */
    @Override
    public void onLoadStart() {
        showProgress();
    }

    /**
     * An empty or null list shows a toast, dismisses the progress and returns.
     */
    @Override
    public void onBitmapsLoaded(List<Bitmap> bitmapList) {
        this.bitmapList = bitmapList;
        if (this.bitmapList == null || this.bitmapList.size() < 1) {
            Toast.makeText(this, "Image is not exist!", Toast.LENGTH_LONG).show();
            dismissProgress();
            return;
        }
        applyPhotosToCollage();
        dismissProgress();
    }

    @Override
    public void onLoadError() {
        dismissProgress();
    }

    /**
     * Closes panels, frees the previous export, then asks the collage view for a bitmap at the
     * saved size setting ("middle" when none is stored). The result is kept in resultBitmap and
     * handed to onCollageSaved 100 ms later on a new main-thread handler.
     */
    public void exportCollage() {
        closeAllPanels();
        if (frameUse != null && frameUse != "") {
            Map<String, String> photoMap = new HashMap<String, String>();
            photoMap.put("FrameUse", frameUse);
        }
        if (templateUse != null && templateUse != "") {
            Map<String, String> photoMap = new HashMap<String, String>();
            photoMap.put("TemplateUse", templateUse);
        }
        int saveMode = CollageSettings.getSaveSize("middle");
        if (resultBitmap != null) {
            if (!resultBitmap.isRecycled()) {
                resultBitmap.recycle();
            }
            resultBitmap = null;
        }
        freeView.saveToBitmap(saveMode, new PlusFreeView.ExportCallback() {

            @Override
            public void onBitmapReady(final Bitmap exportResultBitmap) {
                resultBitmap = exportResultBitmap;

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onCollageSaved(resultBitmap);
                    }
                }, 100);
            }
        });
    }

    /**
     * Hook for subclasses that receive the exported bitmap; the base does nothing.
     */
    public void onCollageSaved(Bitmap bitmap) {
    }

    /**
     * Handles returns from the sticker screens and from the gallery pick. Both pending flags are
     * cleared first, so only this result's code can set them for onResume: 256 queues reopening
     * the sticker panel, 257 queues closing panels.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            addStickerFromIntent(data);
        }
        pendingRefresh = false;
        pendingStickerPanel = false;
        if (resultCode == 256) {
            pendingRefresh = false;
            pendingStickerPanel = true;
        }
        if (resultCode == 257) {
            pendingRefresh = true;
        }
        // Request 3 is the image pick started by onBlurImageClick. Without a data URI, the
        // camera-result URI is tried, and failing that the "data" bitmap extra is used as is. A
        // URI is decoded with a 400 limit. The previous background bitmap is recycled before it is
        // replaced.
        if (requestCode == 3) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri == null && data.getExtras() != null) {
                    uri = CameraResult.getImageUri(data);
                    if (uri == null) {
                        Bundle mExtras = data.getExtras();
                        if (bgBitmap != null && !bgBitmap.isRecycled()) {
                            bgBitmap.recycle();
                            bgBitmap = null;
                        }
                        bgBitmap = (Bitmap) mExtras.get("data");
                        applyBlurImage();
                        return;
                    }
                }
                if (uri != null) {
                    if (bgBitmap != null && !bgBitmap.isRecycled()) {
                        bgBitmap.recycle();
                        bgBitmap = null;
                    }
                    bgBitmap = BitmapScaler.decodeUri(this, uri, 400);
                    applyBlurImage();
                } else {
                    Toast.makeText(this, "The image does not exist!", Toast.LENGTH_LONG).show();
                }
            }
        }
        // These result codes reset the sticker chooser if it is showing.
        if (resultCode == 1638 || resultCode == 1640) {
            if (verStickerView != null) {
                verStickerView.setNormalShow(false);
                verStickerView.reset();
            }
        }
    }

    /**
     * Pushes the current background bitmap into the blur bar when both exist, then redraws the
     * blur at blurRatio percent, e.g. 50 becomes 0.5.
     */
    private void applyBlurImage() {
        if (bgBitmap != null) {
            if (blurView != null) {
                blurView.setBlurImage(bgBitmap);
                blurView.setBlurSeekBarRatio(blurRatio);
            }
        }
        applyBlur(blurRatio / 100.0F);
    }

    /**
     * Reads a sticker name and numeric type from the returned intent and adds the matching bitmap
     * to the collage. Missing extras and type 0 return silently. Types 1, 2 and 3 map to EMOJI,
     * HEART and CUTE. A non-numeric or other type shows a failure toast.
     */
    private void addStickerFromIntent(Intent data) {
        String stickerResName = data.getStringExtra("stickerResName");
        String stickerType = data.getStringExtra("stickerType");
        if (stickerResName == null || stickerResName.length() <= 0) {
            return;
        }
        if (stickerType == null || stickerType.length() <= 0) {
            return;
        }
        int type;
        try {
            type = Integer.valueOf(stickerType);
        } catch (Exception e) {
            Toast.makeText(PlusTemplateFreeCollageActivity.this, "MWSticker Add faile !", Toast.LENGTH_LONG).show();
            return;
        }
        if (type == 0) {
            return;
        }

        StickerProvider.StickerType type2 = StickerProvider.StickerType.EMOJI;
        if (type == 1) {
            type2 = StickerProvider.StickerType.EMOJI;
        } else if (type == 2) {
            type2 = StickerProvider.StickerType.HEART;
        } else if (type == 3) {
            type2 = StickerProvider.StickerType.CUTE;
        } else {
            Toast.makeText(PlusTemplateFreeCollageActivity.this, "MWSticker Add faile !", Toast.LENGTH_LONG).show();
            return;
        }

        // The provider's items must be loaded before findByName can find the sticker.
        BaseStickerProvider provider = new StickerProvider(this).getProvider(type2);
        if (provider == null) {
            return;
        }
        provider.setContext(PlusTemplateFreeCollageActivity.this);
        provider.loadItems();
        ResourceItem resourceItem = provider.findByName(stickerResName);
        resourceItem.getImageBitmap(this, new ResourceItem.BitmapCallback() {

            @Override
            public void onBitmapLoaded(Bitmap bmp) {
                freeView.addSticker(bmp);
            }

            @Override
            public void onLoadFailed() {
                Toast.makeText(PlusTemplateFreeCollageActivity.this, "Resource Load faile !", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Resizes the collage to the given height-to-width ratio and redraws the background. The ratio
     * button shows as selected for any ratio other than 1, and bgType follows the ratio unless
     * blur mode is on.
     */
    public void setRatio(float r) {
        findViewById(R.id.bt_item_ratio).setSelected(r != 1f);
        ratio = r;

        if(!blurMode){
            if(ratio==1){
                bgType = BgMode.BG_11;
            }else{
                bgType = BgMode.BG_54;
            }
        }

        // Fits width first when the height limit allows it, else height first. Example with
        // availableHeight 1000 and ratio 1.25: availableWidth 1400 exceeds 1250, so the collage is
        // 1000x1250; availableWidth 1100 gives height 1100 and width 1100/1.25 = 880.
        if (availableWidth > (int) (availableHeight * ratio + 0.5f)) {
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) freeView.getLayoutParams();
            flp.height = (int) ((flp.width = availableHeight) * ratio + 0.5f);
            freeWidth = flp.width;
            currentHeight = flp.height;
            freeView.setLayoutParams(flp);
            refreshBackground();
        } else {
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) freeView.getLayoutParams();
            flp.width = (int) (((flp.height = availableWidth) / ratio) + 0.5f);
            freeWidth = flp.width;
            currentHeight = flp.height;
            freeView.setLayoutParams(flp);
            refreshBackground();
        }


        // Posted a few ms later so it runs on a later main-loop pass, after the new layout params
        // have been set.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                freeView.applyBgData(currentBgData);
            }
        }, 5);
        // The text overlay is told the new drawing area so text stickers use the resized bounds.
        instaTextView.setPhotoFreeSufaceSize(new RectF(0, 0, freeWidth, currentHeight));
    }

    /**
     * Redraws the background for the current size: the blur at the last strength in blur mode,
     * otherwise the current item in the mode of bgType. Unlike setBackgroundItem, an item without
     * an icon file leaves the foreground as it is.
     */
    private void refreshBackground() {
        if (blurMode) {
            applyBlur(blurStrength);
        } else {
            if (bgType == BgMode.BG_11) {
                freeView.setBackgroundItem(currentBg, BgMode.BG_11);
            } else {
                freeView.setBackgroundItem(currentBg, BgMode.BG_54);
            }
            if (currentBg.getIconFile() != null && !"".equals(currentBg.getIconFile())) {
                if (bgType == BgMode.BG_11) {
                    freeView.setForegroundItem(currentBg, freeWidth, (int) (currentHeight), BgMode.BG_11);
                } else {
                    freeView.setForegroundItem(currentBg, freeWidth, (int) (currentHeight), BgMode.BG_54);
                }
            }
        }
    }

    /**
     * Border count passed to the border provider and frame panel; overridable.
     */
    public int getPhotoLimit() {
        return 20;
    }

    /**
     * Item limit for the background loader; overridable.
     */
    public int getThumbLimit() {
        return 10;
    }

    /**
     * Routes a button id from the common bar to its panel. A live seek bar is removed first. Each
     * panel sends a named analytics event, is built new, added to the sub-toolbar and slid up,
     * then the matching tab hook runs.
     */
    @Override
    public void onCommonItemClicked(int commonId) {
        if (seekBar != null) {
            seekBar.destroyDrawingCache();
            seekBarLayout.removeView(seekBar);
            seekBar = null;
        }
        //滤镜
        if (commonId == 8) {
            trackBottomEvent(this, "filter");
            filterView = new PlusViewSelectorFilterAll(this, null);
            filterView.setWBOnResourceChangedListener(new OnResourceChangedListener() {
                @Override
                public void onResourceChanged(ResourceItem2 o, String categoryName, int categoryIndex,
                              int page) {
                    freeView.setFilterAll((FilterItem) o);
                }
            });
            filterView.setOnFreedomFilterAllStyleListener(this);
            bottomToolbar.addView(filterView);
            animateBottomBar(bottomBarHeight, 0);
        }
        //贴纸
        else if (commonId == 2) {
            trackBottomEvent(this, "sticker");
            showStickerPanel();
            onStickerTabSelected();
        }
        //比例
        else if (commonId == 3) {
            trackBottomEvent(this, "ratio");
            // Toggles between 1 and 1.25; any other ratio is left unchanged, though the tab hook
            // still runs.
            if (ratio == 1f) {
                setRatio(1.25f);
            } else if (ratio == 1.25f) {
                setRatio(1.0f);
            }
            onRatioTabSelected();
        }
        //背景
        else if (commonId == 9) {
            trackBottomEvent(this, "background");
            showBackgroundPanel(true);
            onBackgroundTabSelected();
        }
        //边框
        else if (commonId == 4) {
            trackBottomEvent(this, "frame");
            borderView = new FreeBorderStyleView(this, getPhotoLimit());
            if (freeView != null) {
                // Snapshot the border so cancelling the frame panel via onReturn2 can restore it.
                savedBorderRes = freeView.getBorderResCopy();
            }
            borderView.setOnFreedomBorderStyleListener(this);
            bottomToolbar.addView(borderView);
            animateBottomBar(bottomBarHeight, 0);
            onFrameTabSelected();
        }
        //模糊
        else if (commonId == 1) {
            // Snapshot whichever background is live: the item pair outside blur mode, or a mutable
            // ARGB_8888 copy of the blur bitmap and its strength inside it. onReturn3 restores
            // from this.
            if (!blurMode) {
                savedBgItemA = freeView.getBackgroundItem(this);
                savedBgItemB = freeView.getForegroundItem(this);
            } else {
                blurBgCopy = freeView.getBlurBgBitmap().copy(Bitmap.Config.ARGB_8888, true);
                savedBlurStrength = blurStrength;
            }
            trackBottomEvent(this, "blur");
            // The foreground overlay is removed while blurring.
            freeView.setForegroundItem(null, freeWidth, currentHeight, BgMode.BG_NOFG);
            blurView = new FreeBlurBar(this);
            blurView.setOnFreedomBlurStyleListener(this);
            // Defaults the blur source to a 300x300 copy of the first photo when no image has been
            // picked.
            if (bgBitmap == null && bitmapList != null && bitmapList.size() > 0) {
                bgBitmap = BitmapScaler.scale(bitmapList.get(0), 300, 300);
            }
            if (bgBitmap != null) {
                blurView.setBlurImage(bgBitmap);
            }
            applyBlurImage();
            blurView.setImgAddVisible(true);
            bottomToolbar.addView(blurView);
            animateBottomBar(bottomBarHeight, 0);
            onBlurTabSelected();
        }
        //布局
        else if (commonId == 0) {
            trackBottomEvent(this, "layout");
            // The panel is given the photo count and mode so it can offer matching layouts; the
            // current index is saved for onReturn.
            freedomPlateView = new FreePlateStyleView(this, freeView.getStickerFreeCount(), bgType);
            if (freeView != null) {
                savedComposeIndex = freeView.getComposeIndex();
            }
            freedomPlateView.setOnTemplateFreedomPlateStyleListener(this);
            bottomToolbar.addView(freedomPlateView);
            animateBottomBar(bottomBarHeight, 0);
            onLayoutTabSelected();
        }
        else if (commonId == 7) {
            Log.i("luca", "COMMON_TEXT");
        }
        else if (commonId == 6) {
            Log.i("luca", "COMMON_TAG");
        }
        else if (commonId == 5) {
            Log.i("luca", "COMMON_SNAP");
        }

    }

    /**
     * Empty hooks called after each tab opens, for subclasses to override.
     */
    protected void onLayoutTabSelected() {

    }

    protected void onBackgroundTabSelected() {

    }

    protected void onStickerTabSelected() {

    }

    protected void onBlurTabSelected() {
    }

    protected void onRatioTabSelected() {
    }

    protected void onFrameTabSelected() {
    }

    /**
     * Slides the sub-toolbar by translationY from y0 to y1 over animDuration. A start of 0 means
     * hiding (0 to bottomBarHeight), anything else means showing. Calls made while an animation
     * runs are dropped, so a panel opened mid-slide never gets its show animation.
     */
    private void animateBottomBar(final float y0, final float y1) {
        if (barAnimating) return;
        float imgLayoutFlY = getResources().getDimension(R.dimen.bottom_bar_height);
        barAnimating = true;
        bottomToolbar.setVisibility(View.VISIBLE);
        Object[] o = new Object[]{bottomToolbar};
        for (Object v : o) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(v, "translationY", y0, y1);
            anim.setDuration(animDuration).setInterpolator(new AccelerateDecelerateInterpolator());
            anim.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Hiding brings the button strip and top bar back at the start; showing slides
                    // the top bar out.
                    if (y0 == 0) {
                        barScroll.setVisibility(View.VISIBLE);
                        animateTopBar(false);
                    } else {
                        animateTopBar(true);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // After hiding, the panel views are removed and released and the button strip
                    // returns; after showing, the strip is made invisible under the panel.
                    if (y0 == 0) {
                        bottomToolbar.removeAllViews();
                        closeAllPanels();
                        barScroll.setVisibility(View.VISIBLE);
                    } else {
                        bottomToolbar.setVisibility(View.VISIBLE);
                        barScroll.setVisibility(View.INVISIBLE);
                    }
                    barAnimating = false;
                    // Becomes true after a show and false after a hide; onKeyDown uses it to slide
                    // the panel back down.
                    bottomBarHidden = (y0 != 0);
                }
            });
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    RelativeLayout.LayoutParams imagelp = (RelativeLayout.LayoutParams) imageContainer.getLayoutParams();
                    float translationY = (float) animator.getAnimatedValue();
                    // While the bar is above the threshold (bar height minus bottom bar height)
                    // the image sits above the sub-toolbar from the top of the screen; below it
                    // the image sits between the top bar and the button strip.
                    if (translationY < bottomBarHeight - imgLayoutFlY) {
                        imagelp.addRule(RelativeLayout.ABOVE, R.id.bottom_toolbar_second);
                        imagelp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    } else {
                        imagelp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                        imagelp.addRule(RelativeLayout.ABOVE, R.id.freebarscroll);
                        imagelp.addRule(RelativeLayout.BELOW, R.id.templateTopBar);
                    }
                    imageContainer.setLayoutParams(imagelp);
                }
            });
            anim.start();
        }
    }

    private boolean barAnimating = false;
    private boolean bottomBarHidden = false;
    private float bottomBarHeight;

    /**
     * Builds a 300x300 background from the picked image, or the first photo when none is usable,
     * and blurs it with radius blurRatio*55 truncated. Example: 0.5 gives 27, 0.2 gives 11. A
     * factor of 0 sets the scaled picture unblurred. Nothing happens while no photos are loaded.
     */
    private void applyBlur(float blurRatio) {
        if (bitmapList != null && bitmapList.size() > 0) {
            //get scaled bitmap
            if (bgBitmap != null && !bgBitmap.isRecycled()) {
                Log.i("luca", "bgBitmap != null && !bgBitmap.isRecycled()");
                scaledBgBitmap = BitmapScaler.scale(bgBitmap, 300, 300);
            } else {
                Log.i("luca", "bgBitmap == null || bgBitmap.isRecycled()");
                if (bitmapList.get(0) != null && !bitmapList.get(0).isRecycled()) {
                    scaledBgBitmap = BitmapScaler.scale(bitmapList.get(0), 300, 300);
                }
            }
            if (blurRatio != 0) {
                scaledBgBitmap = (BlurFilter.blur(scaledBgBitmap, (int) (blurRatio * 55), true));
            }

            if (scaledBgBitmap != null && !scaledBgBitmap.isRecycled()) {
                BitmapDrawable bd = new BitmapDrawable(getResources(), scaledBgBitmap);
                bd.setDither(true);

                freeView.setBlurBackground(bd, scaledBgBitmap);
            }
        }
    }

    /**
     * Last blur result set on the collage view; replaced on each applyBlur call.
     */
    Bitmap scaledBgBitmap = null;

    /**
     * Same behaviour as hideImageEditor; it serves as the collage view's dismiss callback.
     */
    @Override
    public void dismissImageEditor() {
        if (this.photoEditor != null) {
            animateBottomBar(0, bottomBarHeight);
            photoEditor.release();
            photoEditor = null;
        }
    }

    /**
     * Slides the editor away and releases it; with no editor open it does nothing, so the random
     * button may call it freely.
     */
    public void hideImageEditor() {
        if (this.photoEditor != null) {
            animateBottomBar(0, bottomBarHeight);
            photoEditor.release();
            photoEditor = null;
        }
    }

    /**
     * Asks before leaving: the positive button only dismisses the dialog, and the negative button
     * finishes the activity.
     */
    protected void confirmExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.com_back_title));
        builder.setMessage(getResources().getString(R.string.com_back_message));
        builder.setPositiveButton(getResources().getString(R.string.com_back_canel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.com_back_yes), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        builder.create().show();
    }

    /**
     * Applies a layout chosen in the layout panel; the old layout is cleared before the index
     * changes and the view relayouts at the current size.
     */
    @Override
    public void onPlateSelected(int which) {

        freeView.clearLayout();
        freeView.setComposeIndex(which);
        freeView.relayout(freeWidth, currentHeight);
        freeView.invalidate();
    }

    /**
     * Cancel from the layout panel: restores the index saved when the panel opened.
     */
    @Override
    public void onReturn() {
        animateBottomBar(0, bottomBarHeight);
        freeView.clearLayout();
        freeView.setComposeIndex(savedComposeIndex);
        freeView.relayout(freeWidth, currentHeight);
        freeView.invalidate();
    }

    /**
     * Applies a border by index from the provider; an unknown index does nothing. The border named
     * "ori" clears the border on the collage, yet it stays the selected resource here.
     */
    @Override
    public void onBorderSelected(int index) {
        ResourceItem2 border = null;
        if (templateAdapter != null) {
            border = templateAdapter.getBorder(index);
        }
        if (border == null) return;
        selectedBorderRes = (FrameResource) border;
        if ("ori".equals(selectedBorderRes.getName())) {
            freeView.setStickerBorderRes(null);
        } else {
            freeView.setStickerBorderRes(selectedBorderRes);
        }
    }

    /**
     * Live blur updates; the factor is kept so a ratio change can redraw at the same strength.
     */
    @Override
    public void onBlurRatioChanged(float ratio) {
        blurStrength = ratio;
        applyBlur(ratio);
    }

    /**
     * Cancel from the blur panel. Outside blur mode it restores the saved item pair as in the
     * background panel and stays out of blur mode. In blur mode it puts back the saved blur copy
     * and strength and stays in blur mode.
     */
    @Override
    public void onReturn3() {
        animateBottomBar(0, bottomBarHeight);

        if (!blurMode) {
            if (savedBgItemA != null) {
                if (bgType == BgMode.BG_11) {
                    freeView.setBackgroundItem(savedBgItemA, BgMode.BG_11);
                } else {
                    freeView.setBackgroundItem(savedBgItemA, BgMode.BG_54);
                }
            }

            if (savedBgItemB != null) {
                if (savedBgItemB.getIconFile() != null && !"".equals(savedBgItemB.getIconFile())) {
                    if (bgType == BgMode.BG_11) {
                        freeView.setForegroundItem(savedBgItemB, freeWidth, currentHeight, BgMode.BG_11);
                    } else {
                        freeView.setForegroundItem(savedBgItemB, freeWidth, currentHeight, BgMode.BG_54);
                    }
                } else {
                    freeView.setForegroundItem(savedBgItemB, freeWidth, currentHeight, BgMode.BG_NOFG);
                }
            }
            blurMode = false;
        } else {
            if (blurBgCopy != null && !blurBgCopy.isRecycled()) {
                BitmapDrawable bd = new BitmapDrawable(getResources(), blurBgCopy);
                bd.setDither(true);

                freeView.setBlurBackground(bd, blurBgCopy);

                blurStrength = savedBlurStrength;
            }
            blurMode = true;
        }
    }

    /**
     * Confirm from the blur panel turns blur mode on, so later item restores and ratio changes
     * keep the blur.
     */
    @Override
    public void onConfirm2() {
        blurMode = true;
        animateBottomBar(0, bottomBarHeight);
    }

    /**
     * Opens the gallery picker; the result returns to onActivityResult with request code 3.
     */
    @Override
    public void onBlurImageClick() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 3);
    }

    /**
     * Cancel from the frame panel: restores the border captured when it opened.
     */
    @Override
    public void onReturn2() {
        animateBottomBar(0, bottomBarHeight);
        if (freeView != null) {
            freeView.setStickerBorderRes(savedBorderRes);
        }

    }

    /**
     * Confirm and onReturn4 only slide the panel away; the change already applied is kept.
     */
    @Override
    public void onConfirm() {
        animateBottomBar(0, bottomBarHeight);
    }

    @Override
    public void onReturn4() {
        animateBottomBar(0, bottomBarHeight);
    }


    /**
     * Moves the top bar up by its own height when out is true, and back to 0 otherwise.
     */
    private void animateTopBar(boolean out) {
        float v = getResources().getDimension(R.dimen.top_bar_height);
        templateTopBar.animate().translationY(out ? -v : 0).setDuration(animDuration).start();
    }

    /**
     * Sends one analytics event per panel opened, with the panel name as the value of
     * "free_bottom_event".
     */
    private static void trackBottomEvent(Context context, String funcName) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("free_bottom_event", funcName);
        MobclickAgent.onEventValue(context, "bottom_func_click", map, 1);
    }//统计用打点

}
