/*
 * Runs a grid collage editor. It reads image URI strings from the launching intent and loads them
 * through a bitmap loader at a per-photo size chosen by sizeForCount. When onBitmapsLoaded fires,
 * it applies the first template from a CollageItemProvider, saves a small blurred icon for each
 * photo and opens the template chooser. Toolbar buttons and taps on the collage open one panel at
 * a time; every panel toggle except the overlay filter calls closePanels first, and fields such as
 * templateIndex, borderIndex, spacing and filterIndex carry the last choices into the next panel.
 * The back key closes an open panel before finishing, and the OK button exports the collage and
 * hands it to the onExported hook.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.InstaTextHelper;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWInstaTextView;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource.FrameResource;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.part.PlusTemplateBar;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.sticker.PlusCommon_Collage_StickerBarView;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.sticker.SelectedStickers;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.sticker.StickerItem;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.view.PlusTemplateView;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.adjust.CollageAdjustBar;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.background.CollageBackgroundView;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.background.PathResource;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.border.BorderChooser;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.filter.CommonCollageFilterView;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.shadow.ShadowChooser;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.single.PlusCommon_Collage_SinglePhotoView;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template.CollageItemProvider;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template.CollageTemplateChooser;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template.KeyHandler;
import com.bramerel.grid.collagemaker.splash.photocollage.libcommoncollage.R;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.MediaScanController;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ColorResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapScaler;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.activity.MWFragmentActivityTemplate;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.CameraResult;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.ImageFileUtil;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;
import org.teldaria.lib.filter.core.blur.BlurFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the loader callback, so loading reports back through onLoadStart, onBitmapsLoaded and
 * onLoadError. initViews registers the activity as the collage view's filter click listener.
 */
public class PlusCommon_Collage_TemplateCollageActivity extends MWFragmentActivityTemplate implements com.bramerel.grid.collagemaker.splash.libfreecollage.loader.BitmapLoader.LoadCallback, PlusTemplateView.FilterClickListener {
    /**
     * Collage canvas. Each panel's listener applies its choice here: template, border, background,
     * filters, spacing, shadow, stickers, rotation and flips.
     */
    private PlusTemplateView templateView;
    /**
     * Holds the single-photo tool view added by togglePhotoBar; closePanels empties it.
     */
    private FrameLayout editorLayer;
    private MWInstaTextView instaTextView;
    /**
     * Parsed from the "uris" extra in order. Its size picks the per-photo load size and decides
     * whether initViews builds the collage provider early.
     */
    List<Uri> imageUris;

    /**
     * Set in initViews. The template side becomes the smaller of this and canvasHeight, which
     * holds the screen width in pixels.
     */
    int canvasWidth;
    int canvasHeight;

    /**
     * The top and bottom bar bitmaps are loaded in onStart and recycled in onStop, so they exist
     * only while the activity is started.
     */
    Bitmap topBitmap;
    Bitmap bottomBitmap;
    private FrameLayout seekBarLayout;
    /**
     * Holds the sticker bar; closePanels empties it along with the other containers.
     */
    private FrameLayout highBarLayout;
    private PlusCommon_Collage_StickerBarView stickerBar;
    private ImageView topBarImage;
    private ImageView bottomBarImage;
    private PlusTemplateBar toolBar;
    private CollageBackgroundView backgroundBar;
    /**
     * Container for the bottom chooser panels (template, border, filter, background, adjust,
     * shadow, overlay filter).
     */
    private RelativeLayout subFunctionLayout;
    private BorderChooser borderBar;
    private CollageTemplateChooser templateChooser;
    /**
     * Computed at the end of initViews and passed to the constructor of each chooser panel.
     */
    private int freeHeight;
    private CollageAdjustBar adjustBar;
    private ShadowChooser shadowBar;
    private CommonCollageFilterView filterBar;
    private PlusCommon_Collage_SinglePhotoView singlePhotoView;
    private CommonCollageFilterView overlayFilterBar;
    /**
     * Passed to setShadow each time a template is chosen, so switching templates reapplies this
     * shadow state.
     */
    private boolean shadowEnabled = false;
    /**
     * Side of the square template area, set in initViews. templateWidth and templateHeight always
     * hold the same value, so passing them in either order gives the same size.
     */
    private int templateWidth;
    private int templateHeight = 0;
    /**
     * For more than one URI this is built in initViews. For a single photo it is built in
     * onBitmapsLoaded with that photo's size. applyTemplate builds a count-only fallback if it is
     * still null.
     */
    private CollageItemProvider collageManager;
    /**
     * Bitmaps delivered by the loader. The activity recycles them in onDestroy.
     */
    private List<Bitmap> bitmaps;

    int outputSize = 960;//output size

    boolean toolOpen = false;//when a tool is open, back closes it; otherwise the activity finishes
    private int containerSize;//size of container
    FrameResource selectedBorder = null;//select border
    float scale = 1;//scale of the template view

    private View backButton;
    /**
     * Duration in milliseconds given to the sticker bar's slide-in animation.
     */
    int animDuration = 300;

    /**
     * Checked by onKeyDown before a back press closes panels; closePanels resets it to null.
     */
    KeyHandler keyHandler;
    /**
     * Maps a photo index to the file name its blurred icon was saved under, e.g. 0 to
     * "iconBlurBitmap0". Filled in onBitmapsLoaded and passed to the background panel.
     */
    private Map<Integer, String> blurBitmapKeys = new HashMap<>();

    /**
     * The fields below hold the last choice of each panel. They are handed back to the panel's
     * constructor when it is reopened.
     */
    private int templateIndex = 0;
    private int borderIndex = 0;
    /**
     * Outer border value. Choosing a border resets it to 10 (no frame) or 0 (a frame) unless the
     * view reports that the outer value was already set.
     */
    private int borderWidth = 10;
    private int spacing = 10;
    /**
     * Raw slider values from the shadow bar. The radius is halved and the offset converted from dp
     * to pixels before reaching the view.
     */
    private int shadowRadius = 0;
    private int shadowOffset = 0;
    private int filterIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content, so
        // this call must stay ahead of the next one.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.sl_activity_common_collage_template_plus);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //get parameter
        List<String> uriList = (List<String>) getIntent().getStringArrayListExtra("uris");
        // Each string is parsed into a Uri, keeping the order from the intent.
        imageUris = new ArrayList<>();
        for (int i = 0; i < uriList.size(); i++) {
            imageUris.add(Uri.parse(uriList.get(i)));
        }
        // initViews must run before loading because it reads imageUris and sets up templateView,
        // which the loader callbacks use.
        initViews();
        // Empty hook that runs once the views exist and before loading starts.
        onReady();
        // The configured size replaces the 960 default. sizeForCount ignores it for 1 to 9 photos.
        this.outputSize = CollageActivityConfig.SIZE;
        int size = sizeForCount(this.outputSize, this.imageUris.size());
        // Passes the URIs and per-photo size to the loader with this activity as callback; results
        // arrive through onLoadStart, onBitmapsLoaded or onLoadError.
        com.bramerel.grid.collagemaker.splash.libfreecollage.loader.BitmapLoader.load(PlusCommon_Collage_TemplateCollageActivity.this,
                PlusCommon_Collage_TemplateCollageActivity.this.imageUris,
                size,
                PlusCommon_Collage_TemplateCollageActivity.this);

        instaTextView = (MWInstaTextView) findViewById(R.id.instaTextView);
        InstaTextHelper.init(this);

        // Links the text view to the collage's sticker canvas and registers it with the collage
        // view, so text added from the toolbar goes onto the collage.
        instaTextView.getShowTextView().setStickerCanvasView(templateView.getSfcView_faces());
        templateView.addTextView(instaTextView.getShowTextView());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return to the activity (for example from the image picker), the current template is
        // set again at the stored square size. Before the first template is applied,
        // currentTemplate is null and nothing happens.
        if(this.templateView.currentTemplate != null){
            this.templateView.setCollageTemplate(this.templateView.currentTemplate,this.templateWidth,this.templateHeight);
        }
    }

    /**
     * Chooses the pixel size each photo is loaded at, shrinking it as the count grows so total
     * memory stays bounded; size800 is ignored for counts 1 to 9. For example 4 photos load at 600
     * when memory is not low and 400 otherwise, and 10 or more all use 612.
     */
    public int sizeForCount(int size800, int count) {
        int ret = size800;
        // lowMemory is inverted here, so the first value of each pair is the larger, normal-memory
        // size.
        boolean enoughMemory = !CollageActivityConfig.lowMemory;
        switch (count) {
            case 1:
                ret = enoughMemory ? 960 : 800;
                break;
            case 2:
                ret = enoughMemory ? 800 : 600;
                break;
            case 3:
                ret = enoughMemory ? 700 : 500;
                break;
            case 4:
                ret = enoughMemory ? 600 : 400;
                break;
            case 5:
                ret = enoughMemory ? 520 : 340;
                break;
            case 6:
                ret = enoughMemory ? 460 : 300;
                break;
            case 7:
                ret = enoughMemory ? 450 : 300;
                break;
            case 8:
                ret = enoughMemory ? 430 : 280;
                break;
            case 9:
                ret = enoughMemory ? 400 : 260;
                break;
            // Also covers a count of 0 as well as counts above 9, e.g. 12 photos each load at 612.
            default:
                ret = 612;
                break;
        }

        return ret;
    }

    @Override
    protected void onStart() {
        // Paired with the stop call in onStop.
        MediaScanController.start();

        // The view's image is cleared before the old bitmap is recycled, so the view never holds a
        // recycled bitmap.
        topBarImage.setImageBitmap(null);
        if (topBitmap != null && !topBitmap.isRecycled()) {
            topBitmap.recycle();
        }
        topBitmap = null;
        // Reloaded on every start because onStop recycled and nulled the previous copy.
        topBitmap = BitmapLoader.loadFromAssets(getResources(),
                "photoselector/img_photoselector_common_top_bg.png", 4);
        topBarImage.setImageBitmap(topBitmap);

        bottomBarImage.setImageBitmap(null);
        if (bottomBitmap != null && !bottomBitmap.isRecycled()) {
            bottomBitmap.recycle();
        }
        bottomBitmap = null;
        bottomBitmap = BitmapLoader.loadFromAssets(getResources(),
                "photoselector/img_photoselector_common_bottom_bg.png", 4);
        bottomBarImage.setImageBitmap(bottomBitmap);

        // The superclass call comes last, after both bar images are set.
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Paired with the start call in onStart.
        MediaScanController.stop();

        // Same order as in onStart: detach from the view, recycle, then drop the reference.
        topBarImage.setImageBitmap(null);
        if (topBitmap != null && !topBitmap.isRecycled()) {
            topBitmap.recycle();
        }
        topBitmap = null;
        bottomBarImage.setImageBitmap(null);
        if (bottomBitmap != null && !bottomBitmap.isRecycled()) {
            bottomBitmap.recycle();
        }
        bottomBitmap = null;

        super.onStop();
    }

    private void initViews() {
        toolBar = (PlusTemplateBar) findViewById(R.id.bartemplate);
        // Maps each toolbar button to its toggle method. onShadow ignores its isAll flag. The text
        // button adds a text item directly without opening a panel, so toolOpen is left unchanged.
        toolBar.setListener(new PlusTemplateBar.BarListener() {
            @Override
            public void onTemplate() {
                PlusCommon_Collage_TemplateCollageActivity.this.toggleTemplateBar();
            }

            @Override
            public void onSticker() {
                PlusCommon_Collage_TemplateCollageActivity.this.toggleStickerBar();
            }

            @Override
            public void onBg() {
                PlusCommon_Collage_TemplateCollageActivity.this.toggleBackgroundBar();
            }

            @Override
            public void onFrame() {
                PlusCommon_Collage_TemplateCollageActivity.this.toggleBorderBar();
            }

            @Override
            public void onAdjust() {
                PlusCommon_Collage_TemplateCollageActivity.this.toggleAdjustBar();
            }

            @Override
            public void onShadow(boolean isAll) {
                PlusCommon_Collage_TemplateCollageActivity.this.toggleShadowBar();
            }

            @Override
            public void onFilter() {
                PlusCommon_Collage_TemplateCollageActivity.this.toggleFilterBar();
            }

            @Override
            public void onText() {
                PlusCommon_Collage_TemplateCollageActivity.this.instaTextView.addText();
            }
        });

        topBarImage = (ImageView) findViewById(R.id.img_topbar);
        bottomBarImage = (ImageView) findViewById(R.id.img_bottombar);
        editorLayer = (FrameLayout) findViewById(R.id.ly_photoeditor);
        subFunctionLayout = (RelativeLayout) findViewById(R.id.ly_sub_function);
        seekBarLayout = (FrameLayout) findViewById(R.id.seekbarlayout);
        highBarLayout = (FrameLayout) findViewById(R.id.highbarlayout);

        // With several photos the provider is built from the count alone. A single photo waits for
        // onBitmapsLoaded, which passes that photo's width and height.
        if (imageUris.size() > 1) {
            collageManager = new CollageItemProvider(this, imageUris.size());
        }

        findViewById(R.id.vOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Export closes panels, shows progress and renders the collage.
                exportResult();
            }
        });

        backButton = findViewById(R.id.vBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes immediately even with a panel open, unlike the back key, which closes
                // the panel first.
                finish();
            }
        });

        templateView = (PlusTemplateView) findViewById(R.id.templateView);
        templateView.setFilterOnClickListener(this);
        // Tapping a photo opens the single-photo tools; tapping an empty area closes all panels.
        templateView.templateActionListener = new PlusTemplateView.TemplateActionListener() {
            @Override
            public void onPhotoClick() {
                PlusCommon_Collage_TemplateCollageActivity.this.togglePhotoBar();
            }

            @Override
            public void onEmptyClick() {
                PlusCommon_Collage_TemplateCollageActivity.this.closePanels();
            }
        };

        templateView.stickerActionListener = new PlusTemplateView.StickerActionListener() {
            @Override
            public void onStickerRemoved() {
                // After a sticker is removed, the shared selection index drops by one and is
                // clamped at zero, e.g. 3 becomes 2 and 0 stays 0.
                int index = SelectedStickers.getInstance().getSelectedIndex() - 1;
                if (index < 0)
                    index = 0;
                SelectedStickers.getInstance().setSelectedIndex(index);
            }
        };

        // The added dp terms sum to 120 dp. canvasHeight holds the screen width in pixels, and the
        // smaller of the two becomes the square template side.
        canvasWidth = ScreenUtils.dip2px(this, ScreenUtils.getScreenWidthDp(this) - 50 + 50 + 50 + 70);
        canvasHeight = ScreenUtils.getScreenWidth(this);

        // The cast of canvasHeight + 0.5f truncates back to canvasHeight, so this compares the two
        // values directly. For example, canvasWidth 960 and canvasHeight 720 takes this branch and
        // gives a 720 by 720 template.
        if (canvasWidth > (int) (canvasHeight + 0.5f)) {
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) templateView.getLayoutParams();
            // Centering is set only in this branch; the other branch keeps the layout's existing
            // gravity.
            p.gravity = Gravity.CENTER;
            p.width = canvasHeight;
            // Adding 0.5f and casting truncates back to the same int, so the height equals the
            // width and the template is square.
            p.height = (int) ((p.width + 0.5f));
            scale = 1;

            templateWidth = p.width;
            templateHeight = p.height;

            containerSize = canvasHeight;
        } else {
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) templateView.getLayoutParams();
            // The cast returns canvasWidth unchanged, so this branch is also square, with side
            // canvasWidth.
            p.width = (int) (canvasWidth + 0.5f);
            p.height = canvasWidth;
            scale = 1;

            templateWidth = p.width;
            templateHeight = p.height;

            containerSize = canvasWidth;
        }

        // The screen width in dp minus 150 dp, converted to pixels, minus the square side. Every
        // chooser panel receives this value.
        freeHeight = ScreenUtils.dip2px(this, ScreenUtils.getScreenWidthDp(this) - 50 - 50 - 50) - containerSize;

    }

    /**
     * Called once the bitmaps are loaded. It applies the provider's first template at the square
     * size and then gives the view the photos.
     */
    private void applyTemplate() {
        // Covers the case where neither initViews nor onBitmapsLoaded built a provider.
        if (collageManager == null) {
            collageManager = new CollageItemProvider(this, bitmaps.size());
        }

        CollageTemplate res = collageManager.findItem(0);
        if (res == null) {
            Map<String, String> par = new HashMap<>();
            par.put("TemplateResIsNull", "TemplateResIsNull_" + bitmaps.size());
        }

        // Nothing is applied if the provider has no first template or the list is empty. Otherwise
        // the count, the template and the bitmaps go to the view in that order.
        if (res != null && bitmaps.size() > 0) {
            templateView.imageCount = bitmaps.size();

            templateView.setCollageTemplate(res, templateHeight, templateWidth);
            templateView.setBitmapList(bitmaps);

            templateView.updateBitmaps(bitmaps, true);
        }
    }

    /**
     * Tears down any open panel. It empties the four containers, calls each panel's own release or
     * recycle method where it has one, and nulls the field, which lets each toggle method use a
     * null check to tell whether its panel is open. With nothing open it only empties the
     * containers and resets the flags.
     */
    public void closePanels(){
        subFunctionLayout.removeAllViews();
        editorLayer.removeAllViews();
        seekBarLayout.removeAllViews();
        highBarLayout.removeAllViews();

        // The collage's photo selection is cleared only when the single-photo tools were open.
        if(singlePhotoView != null){
            singlePhotoView.clearBackground();
            singlePhotoView = null;
            templateView.clearSelection();
        }
        if(overlayFilterBar != null){
            overlayFilterBar.release();
            overlayFilterBar =  null;
        }

        if(templateChooser != null){
            templateChooser.clear();
            templateChooser = null;
        }
        if(stickerBar!=null){
            stickerBar.releaseResources();
            stickerBar = null;
        }
        if (backgroundBar != null) {
            backgroundBar.recycleBitmaps();
            backgroundBar = null;
        }
        if (borderBar != null) {
            borderBar.recycle();
            borderBar = null;
        }
        if (filterBar != null) {
            filterBar.release();
            filterBar = null;
        }
        // The adjust and shadow bars have no release step here and are simply dropped.
        if (adjustBar != null) {
            adjustBar = null;
        }
        if (shadowBar != null) {
            shadowBar = null;
        }
        // After this, back finishes the activity unless a text edit or key handler consumes it.
        toolOpen = false;
        keyHandler = null;

        // Removes the toolbar button highlight set by the toggle methods.
        if (toolBar != null)
            toolBar.clearSelection();
    }

    /**
     * Opens the sticker bar, or closes the panels if it is already open.
     */
    public void toggleStickerBar() {
        // The panel is open when its field is non-null, so a second tap closes it.
        if (stickerBar != null) {
            closePanels();
            return;
        }
        // Releases whichever other panel is open before this one is built.
        closePanels();
        toolOpen = true;
        stickerBar = new PlusCommon_Collage_StickerBarView(this);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) stickerBar.getLayoutParams();

        // The bar is given the full screen height. New layout params are created only if the view
        // has none yet.
        int stickbarHeight = ScreenUtils.getScreenHeight(this);
        if (p == null) {
            p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, stickbarHeight);
        }
        stickerBar.setLayoutParams(p);

        Animation anim = new TranslateAnimation(0, 0, stickbarHeight, 0);
        anim.setDuration(animDuration);

        // Placed in the high bar container, not the bottom panel container; closePanels empties
        // both.
        highBarLayout.addView(stickerBar);

        stickerBar.setOnStickerChooseListener(new PlusCommon_Collage_StickerBarView.StickerChooseListener() {
            @Override
            public void onConfirm(List<ResourceItem2> resourceItems) {
                // On confirm, the shared selection index moves forward by the number chosen (e.g.
                // 2 plus 3 items gives 5) and the stickers are added. Confirm and cancel both
                // close the panel.
                if (resourceItems != null && resourceItems.size() > 0) {
                    int index = SelectedStickers.getInstance().getSelectedIndex();
                    SelectedStickers.getInstance().setSelectedIndex(index + resourceItems.size());

                    addStickers(resourceItems);
                }
                PlusCommon_Collage_TemplateCollageActivity.this.closePanels();

            }

            @Override
            public void onCancel() {
                PlusCommon_Collage_TemplateCollageActivity.this.closePanels();
            }
        });
    }

    /**
     * Follows the same toggle pattern as the sticker bar, seeding the chooser with the remembered
     * borderIndex.
     */
    public void toggleBorderBar() {

        if (borderBar != null) {
            closePanels();
            return;
        }
        closePanels();
        if (toolBar != null) {
            toolBar.setImageSelected(PlusTemplateBar.BarSection.FRAME);
        }
        toolOpen = true;

        borderBar = new BorderChooser(this, null, (int) freeHeight, borderIndex);
        borderBar.setOnCommonCollageBorderChooseListener(new BorderChooser.BorderChooseListener() {
            @Override
            public void onBorderChosen(FrameResource resItem, int oriFrameSelectedIndex) {
                // A resource named "ori" removes the frame. Otherwise the chosen frame is applied.
                // In both cases the collage is redrawn and the index is stored.
                if (resItem.getName().compareTo("ori") == 0) {
                    selectedBorder = null;
                    borderIndex = oriFrameSelectedIndex;
                    templateView.setBorderResource(null);
                    templateView.refreshCollage();
                    // borderWidth falls back to 10 only when the view reports no outer value has
                    // been set; onOuterChanged marks one as set.
                    if (!templateView.getOutterHasSetting()) {
                        borderWidth = 10;
                    }
                } else {
                    selectedBorder = resItem;
                    borderIndex = oriFrameSelectedIndex;
                    templateView.setBorderResource(resItem);
                    templateView.refreshCollage();
                    if (!templateView.getOutterHasSetting()) {
                        // With a frame, the remembered outer width becomes 0 unless the outer
                        // value has been set; the next adjust bar opens with that value.
                        borderWidth = 0;
                    }
                }
            }
        });
        subFunctionLayout.addView(borderBar);
    }

    public void toggleFilterBar() {
        if (filterBar != null) {
            closePanels();
            return;
        }
        closePanels();
        if (toolBar != null) {
            toolBar.setImageSelected(PlusTemplateBar.BarSection.FILTER);
        }
        toolOpen = true;

        // Choices apply to every photo through setAllFilter, and the index is kept for the next
        // time the bar opens.
        filterBar = new CommonCollageFilterView(this, null, freeHeight, filterIndex, false);
        filterBar.setOnCommonCollageFilterChooseListener(new CommonCollageFilterView.OnFilterChooseListener() {
            @Override
            public void onFilterChosen(ResourceItem2 item, String name, int newFilterPosition, int newFilterIndex) {
                filterIndex = newFilterIndex;
                templateView.setAllFilter((FilterItem) item);
            }
        });
        subFunctionLayout.addView(filterBar);
    }

    /**
     * Unlike the other toggles, this does not call closePanels, so it opens beside the
     * single-photo tools, and closing it removes only itself.
     */
    public void toggleOverlayFilterBar() {
        if (overlayFilterBar != null) {
            subFunctionLayout.removeView(overlayFilterBar);
            overlayFilterBar.release();
            overlayFilterBar = null;
        } else {
            toolOpen = true;
            // Seeded with the global filterIndex but never updates it. Its choices go to
            // setFilter, not setAllFilter.
            overlayFilterBar = new CommonCollageFilterView(this, null, freeHeight, filterIndex, true);
            overlayFilterBar.setOnCommonCollageFilterChooseListener(new CommonCollageFilterView.OnFilterChooseListener() {
                @Override
                public void onFilterChosen(ResourceItem2 item, String name, int newFilterPosition, int newFilterIndex) {
                    templateView.setFilter((FilterItem) item);
                }
            });
            subFunctionLayout.addView(overlayFilterBar);
        }
    }

    /**
     * Also opened automatically once the photos finish loading.
     */
    public void toggleTemplateBar() {
        if (templateChooser != null) {
            closePanels();
            return;
        }
        closePanels();
        if (toolBar != null) {
            toolBar.setImageSelected(PlusTemplateBar.BarSection.TEMPLATE);
        }
        toolOpen = true;
        templateChooser = new CollageTemplateChooser(this, null, freeHeight, templateIndex);
        templateChooser.setOnCommonCollageTemplateChooseListener(new CollageTemplateChooser.TemplateChooseListener() {
            @Override
            public void onTemplateChosen(Bitmap bitmap, ResourceItem2 resItem, int pos) {
                CollageTemplate res = (CollageTemplate) resItem;
                // A template with no layouts is ignored, leaving templateIndex and the collage
                // unchanged.
                if (res.getLayouts().size() < 1) {
                    return;
                }
                templateIndex = pos;
                templateView.setCollageTemplate(res, templateHeight, templateWidth);
                // Changing the template resets rotation to 0 and reapplies the shadow state.
                templateView.setRotationDegree(0);
                templateView.setShadow(shadowEnabled);

            }
        });

        // The chooser shares the provider applyTemplate used, so it lists the same template set.
        templateChooser.setManager(collageManager);
        subFunctionLayout.addView(templateChooser);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result is treated as a new background image, whatever the request code; the only
        // request started here is code 100 from the background panel. Any other result code,
        // cancellation included, shows the toast.
        if (resultCode == Activity.RESULT_OK) { // handle result
            Uri selectedImageUri = data.getData();
            Bitmap bitmap = null;
            // Without a data URI, a bitmap is taken from the "data" extra only when CameraResult
            // reports no image URI.
            if (selectedImageUri == null && data.getExtras() != null) {
                // get the callback data
                if (CameraResult.getImageUri(data) == null) {
                    bitmap = (Bitmap) data.getExtras().get("data");
                }
            } else if (selectedImageUri != null) {
                // Decoded at the collage view's current width.
                bitmap = BitmapScaler.decodeUri(this, selectedImageUri, templateView.getWidth());
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                // The view receives only a path resource, so the decoded bitmap can be recycled
                // once saved. setBackgroundBlur writes the same file name, so each new background
                // replaces the previous file.
                ImageFileUtil.savePng("backgroundBitmap", bitmap);
                PathResource res = new PathResource();
                res.setPath("backgroundBitmap");
                templateView.setBackgroundResource(res);
                templateView.refreshCollage();
                bitmap.recycle();
            }

        } else {
            Toast toast = Toast.makeText(this, "The image does not exist!", Toast.LENGTH_LONG);
            toast.show();
        }

    }

    public void toggleBackgroundBar() {
        if (backgroundBar != null) {
            closePanels();
            return;
        }
        closePanels();

        if (toolBar != null) {
            toolBar.setImageSelected(PlusTemplateBar.BarSection.BG);
        }
        toolOpen = true;

        // Receives the index-to-file-name map filled in onBitmapsLoaded.
        backgroundBar = new CollageBackgroundView(this, null, (int) freeHeight, blurBitmapKeys);
        backgroundBar.setOnCommonCollageBackgroundListener(new CollageBackgroundView.OnCommonCollageBackgroundListener() {
            @Override
            public void onNoneSelected() {
                templateView.clearBackground();
            }

            @Override
            public void onAddClicked() {
                // Opens the system image picker. The chosen image comes back through
                // onActivityResult.
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                photoPickerIntent.setType("image/*");
                startActivityForResult(photoPickerIntent, 100);
            }

            @Override
            public void onColorSelected(ColorResource colorResource) {
                templateView.setBackgroundResource(colorResource);
                templateView.refreshCollage();
            }

            @Override
            public void onBlurSelected(int position, int level) {
                // Builds a blurred background from the photo at that position.
                setBackgroundBlur(position, level);
            }

            @Override
            public void onImageSelected(ResourceItem2 pathResource) {
                templateView.setBackgroundResource(pathResource);
                templateView.refreshCollage();
            }
        });
        subFunctionLayout.addView(backgroundBar);
    }

    public void toggleAdjustBar() {
        if (adjustBar != null) {
            closePanels();
            return;
        }
        closePanels();
        toolOpen = true;

        if (toolBar != null) {
            toolBar.setImageSelected(PlusTemplateBar.BarSection.ADJUST);
        }
        // Seeded with the remembered inner spacing and outer border width.
        adjustBar = new CollageAdjustBar(this, null, freeHeight,spacing,borderWidth);
        adjustBar.setOnCommonCollageAdjustBarClickListener(new CollageAdjustBar.AdjustListener() {
            @Override
            public void onInnerChanged(int padding) {
                spacing = padding;
                // Passes the spacing and twice the spacing, e.g. 10 gives 10 and 20, then sets the
                // view's current rotation again.
                templateView.setBorderWidth(spacing, spacing * 2, -1);
                templateView.setRotationDegree(templateView.getRotaitonDegree());
            }

            @Override
            public void onOuterChanged(int circular) {
                borderWidth = circular;
                // Marks the outer value as set; the border chooser's listener checks
                // getOutterHasSetting before overwriting borderWidth.
                templateView.markOuterSetting();
                templateView.setBorderWidth(borderWidth, -1, borderWidth * 2);
                templateView.setRotationDegree(templateView.getRotaitonDegree());
            }
        });
        subFunctionLayout.addView(adjustBar);
    }

    public void toggleShadowBar() {
        if (shadowBar != null) {
            closePanels();
            return;
        }
        closePanels();
        toolOpen = true;
        if (toolBar != null) {
            toolBar.setImageSelected(PlusTemplateBar.BarSection.SHADOW);
        }
        // Seeded with the remembered raw slider values.
        shadowBar = new ShadowChooser(this, null, freeHeight,shadowRadius,shadowOffset);
        shadowBar.setOnCommonCollageShadowBarClickListener(new ShadowChooser.ShadowBarListener() {
            @Override
            public void onShadowChanged(int intensity) {
                shadowRadius = intensity;
                // The radius is halved before reaching the view, e.g. a slider value of 20 gives
                // 10.
                templateView.setShadowRadius(true, shadowRadius / 2);
            }

            @Override
            public void onCornerChanged(int alpha) {
                shadowOffset = alpha;
                // The raw value is stored for reopening the bar, while the view gets it converted
                // from dp to pixels.
                int offsetPX = ScreenUtils.dip2px(PlusCommon_Collage_TemplateCollageActivity.this,alpha);
                templateView.setShadowOffset(offsetPX);
            }
        });
        subFunctionLayout.addView(shadowBar);
    }
    @Override
    protected void onDestroy() {
        // The view is disposed and released first, then every bitmap in its list is recycled, and
        // its template is dropped.
        if (templateView != null) {
            templateView.dispose();
            templateView.release();
            if(templateView.bitmapList!=null){
                for (int i = 0; i <templateView.bitmapList.size();i++){
                    Bitmap bitmap = templateView.bitmapList.get(i);
                    if(bitmap!=null && !bitmap.isRecycled()){
                        bitmap.recycle();
                    }
                }
            }
            templateView.currentTemplate = null;
        }
        // The loader's list may hold the same bitmaps as the view; the isRecycled check keeps each
        // one from being recycled twice.
        if (bitmaps != null) {
            for (int i = 0; i < bitmaps.size(); i++) {
                if (bitmaps.get(i) != null && !bitmaps.get(i).isRecycled()) {
                    bitmaps.get(i).recycle();
                }
            }
            bitmaps.clear();
            bitmaps = null;
        }

        // Releases any panel still open.
        closePanels();

        // The sticker selection comes from a getInstance singleton that outlives this activity, so
        // it is emptied and its index reset to 0.
        SelectedStickers.getInstance().clear();
        SelectedStickers.getInstance().setSelectedIndex(0);

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press goes first to the text editor, then to any key handler, then closes an open
        // panel, and otherwise finishes the activity. Every path returns false, and other keys are
        // ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (instaTextView != null && instaTextView.onBackKey()) {
                return false;
            }
            if (keyHandler != null) {//if need to handle, the handler will process the key
                if (keyHandler.onKey(keyCode, event)) {
                    return false;
                }
            }
            if (toolOpen) {
                closePanels();
            } else {
                finish();
            }
        }

        return false;
    }

    @Override
    public void onLoadStart() {
        showProgress();
    }

    @Override
    public void onBitmapsLoaded(List<Bitmap> b) {
        // The list is stored even when null or empty; that case goes to the else branch.
        bitmaps = b;
        if (bitmaps != null && bitmaps.size() >= 1) {
            if (bitmaps.size() == 1) {
                // A single photo's provider gets that photo's width and height when the bitmap is
                // non-null with a positive width, and the count alone otherwise.
                if(b.get(0)!=null && b.get(0).getWidth()>0){
                    collageManager = new CollageItemProvider(this, bitmaps.size(),b.get(0).getWidth(),b.get(0).getHeight());
                }else{
                    collageManager = new CollageItemProvider(this, bitmaps.size());
                }
            }
            // The first template is applied before the blurred icons are built.
            applyTemplate();
            for (int i = 0; i < bitmaps.size(); i++) {
                Bitmap originalBitmap = bitmaps.get(i);
                Bitmap blurBitmap = createBlurredIcon(originalBitmap);
                if (blurBitmap != null) {
                    // Each icon is saved as "iconBlurBitmap" plus its index and recycled after
                    // saving unless it is the original photo. Its name is then recorded in
                    // blurBitmapKeys for the background panel.
                    ImageFileUtil.savePng("iconBlurBitmap" + i, blurBitmap);
                    if (blurBitmap != null && blurBitmap != originalBitmap && !blurBitmap.isRecycled()) {
                        blurBitmap.recycle();
                    }
                    blurBitmapKeys.put(i, "iconBlurBitmap" + i);
                }
            }
            // Opens the template chooser as soon as loading finishes.
            toggleTemplateBar();
            dismissProgress();
        } else {
            // An empty or null result dismisses the progress indicator and shows a toast.
            dismissProgress();
            Toast toast = Toast.makeText(this, "Image is not exist!", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    @Override
    public void onLoadError() {
        // A load error only hides the progress indicator; unlike an empty result, it shows no
        // toast.
        dismissProgress();
    }

    /**
     * Empty hook called from onCreate after initViews and before loading starts.
     */
    public void onReady() {
    }

    /**
     * Receives the exported collage bitmap; it does nothing here.
     */
    public void onExported(Bitmap result) {
    }

    private void exportResult() {
        // Panels are closed before export starts.
        closePanels();
        showProgress();

        // A non-positive configured size falls back to 960.
        int widh = CollageActivityConfig.SIZE > 0 ? CollageActivityConfig.SIZE : 960;

        templateView.exportBitmap(widh,
                new PlusTemplateView.BitmapCallback() {
                    @Override
                    public void onBitmapReady(Bitmap bmp) {
                        // Progress is dismissed only after onExported returns.
                        PlusCommon_Collage_TemplateCollageActivity.this.onExported(bmp);
                        dismissProgress();
                    }
                });

    }

    /**
     * Adds each chosen StickerItem's icon bitmap to the collage; other item types are skipped. The
     * shared selection is cleared afterwards.
     */
    private void addStickers(List<ResourceItem2> resourceItems) {
        if (resourceItems != null && resourceItems.size() > 0) {
            boolean useListener = false;
            // The listener flag is true only when more than one sticker is added at once.
            if (resourceItems.size() > 1) {
                useListener = true;
            }
            for (ResourceItem2 resourceItem : resourceItems) {
                if (resourceItem instanceof StickerItem) {
                    StickerItem stickerItem = (StickerItem) resourceItem;
                    templateView.addSticker(stickerItem.loadIconBitmap(), useListener);
                }
            }
            SelectedStickers.getInstance().clear();
        }
    }

    private void setBackgroundBlur(int position, int level) {
        // Does nothing unless the photos are loaded and position is below their count.
        if (bitmaps != null && bitmaps.size() > 0 && position < bitmaps.size()) {
            Bitmap targetBitmap = bitmaps.get(position);
            // The photo is scaled to 200 by 200 before blurring.
            targetBitmap = BitmapScaler.scaleBitmap(targetBitmap, 200, 200);
            float XBITMAP_DEFAULT_GRAD = 0.0f;
            // Levels map to blur radii through 55 times a factor, truncated: 1 gives 5, 2 gives
            // 16, 3 gives 27, 4 gives 38, and any other level gives 49.
            switch (level) {
                case 1:
                    XBITMAP_DEFAULT_GRAD = 0.1f;
                    break;
                case 2:
                    XBITMAP_DEFAULT_GRAD = 0.3f;
                    break;
                case 3:
                    XBITMAP_DEFAULT_GRAD = 0.5f;
                    break;
                case 4:
                    XBITMAP_DEFAULT_GRAD = 0.7f;
                    break;
                default:
                    XBITMAP_DEFAULT_GRAD = 0.9f;
                    break;
            }
            if (XBITMAP_DEFAULT_GRAD != 0) {
                targetBitmap = BlurFilter.blur(targetBitmap, (int) (55 * XBITMAP_DEFAULT_GRAD), true);
            }
            if (targetBitmap != null && !targetBitmap.isRecycled()) {
                // Saved under the same file name the image picker uses, so it replaces any earlier
                // background. The bitmap is recycled after saving because the view gets only the
                // path.
                ImageFileUtil.savePng("backgroundBitmap", targetBitmap);
                PathResource res = new PathResource();
                res.setPath("backgroundBitmap");
                templateView.setBackgroundResource(res);
                templateView.refreshCollage();
                targetBitmap.recycle();
            }
        }
    }

    /**
     * Makes the small background-panel icon for one photo: the photo scaled to 100 by 100 and
     * blurred with radius 11. If the input is null or recycled, or the blur gives no usable
     * bitmap, it returns a 100 by 100 fill in the main color. Every branch returns a bitmap.
     */
    private Bitmap createBlurredIcon(Bitmap originalBitmap) {
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            Bitmap targetBitmap = BitmapScaler.scaleBitmap(originalBitmap, 100, 100);
            targetBitmap = BlurFilter.blur(targetBitmap, 11, true);
            if (targetBitmap != null && !targetBitmap.isRecycled()) {
                return targetBitmap;
            } else {
                targetBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(targetBitmap);
                canvas.drawColor(getResources().getColor(R.color.common_collage_main_color));
                return targetBitmap;
            }
        } else {
            Bitmap targetBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(targetBitmap);
            canvas.drawColor(getResources().getColor(R.color.common_collage_main_color));
            return targetBitmap;
        }
    }

    /**
     * No open check: each photo tap closes other panels and rebuilds this view.
     */
    private void togglePhotoBar() {
        closePanels();
        toolOpen = true;

        singlePhotoView = new PlusCommon_Collage_SinglePhotoView(this, null);

        singlePhotoView.setOnSinglePhotViewListener(new PlusCommon_Collage_SinglePhotoView.OnSinglePhotoViewListener() {
            @Override
            public void onBackClick() {
                PlusCommon_Collage_TemplateCollageActivity.this.closePanels();
            }

            @Override
            public void onFilterClick() {
                PlusCommon_Collage_TemplateCollageActivity.this.toggleOverlayFilterBar();
            }

            @Override
            public void onRotateClick() {
                // Each rotate tap passes 90 to the view.
                templateView.rotate(90);
            }

            @Override
            public void onHFlipClick() {
                // The horizontal and vertical flips pass different values to the same flip method.
                templateView.flip(-180);
            }

            @Override
            public void onVFlipClick() {
                templateView.flip(0);
            }
        });
        // Goes into the editor layer; closePanels removes it and clears the photo selection.
        editorLayer.addView(singlePhotoView);
    }
}
