/*
 * Runs the themed collage editor: a layout read from a PuzzleInfo.xml file in an asset or cache
 * folder is shown in a PlusMagView filled with the user's photos, and a bottom bar opens tool
 * panels (photo picker, per-cell tool, filter, stickers) inside toolContainer, plus a separate
 * horizontal theme list. Every panel opener first calls closeAllPanels, which empties
 * toolContainer, releases the filter and sticker views, restores the collage's full layout and
 * swaps Next for Share. The opener then adds its panel, enlarges magParent's bottom margin to fit
 * it and slides it in. The photo picker is built once in the first onResume, and its selection
 * callback pushes bitmaps into the collage and flies the chosen photo into its cell. Share saves
 * the composed bitmap and hands the file path to ShareActivityPlus, while back closes a panel
 * first, then the theme list, then shows the exit dialog.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity.theme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.InstaTextHelper;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWInstaTextView;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.ViewAnimUtils;
import com.bramerel.grid.collagemaker.splash.libfilter.filterbar.PlusSquareUIFilterView;
import com.bramerel.grid.collagemaker.splash.libfreecollage.widget.label.PlusISShowTextStickerView;
import com.bramerel.grid.collagemaker.splash.libmagtheme.style.PuzzleConfig;
import com.bramerel.grid.collagemaker.splash.libmagtheme.style.PuzzleParser;
import com.bramerel.grid.collagemaker.splash.libmagtheme.view.CollageView;
import com.bramerel.grid.collagemaker.splash.libmagtheme.view.MagTextInputView;
import com.bramerel.grid.collagemaker.splash.libmagtheme.view.MagToolView;
import com.bramerel.grid.collagemaker.splash.libmagtheme.view.PlusMagView;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.PlusVerStickerView;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerItem;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui.PlusStickerMaterialDetailActivity;
import com.bramerel.grid.collagemaker.splash.photocollage.CollageUtils;
import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui.PlusMaterialLibraryActivity;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.ShareActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.application.CollageFrameApplicationPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.material.ui.MagMaterialLibPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.material.ui.MaterialGroupManager;
import com.bramerel.grid.collagemaker.splash.photocollage.material.ui.MaterialItem;
import com.bramerel.grid.collagemaker.splash.photocollage.widget.TriggerLoadViewPlus;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.io.save.BitmapSaver;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.io.save.ImageSaveCallback;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.io.save.ImageSaveDir;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.activity.MWFragmentActivityTemplate;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.ImageSource;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Which panel is open is tracked only by which view is a child of toolContainer and by themeView's
 * visibility; closeAllPanels is the single reset point, so a new panel must be torn down there as
 * well.
 */
public class ThemeActivityPlus extends MWFragmentActivityTemplate
{
    /**
     * Parent of the collage; each panel rewrites its margins and height so the collage fits
     * between the top bar and the open panel.
     */
    RelativeLayout magParent;
    /**
     * Built once in the first onResume and kept until onDestroy; each time the picker opens, this
     * same view is added to toolContainer again rather than recreated.
     */
    PhotoSelectView photoSelectView;

    private PlusMagView magView;

    /**
     * Replaced on each successful parse in loadPuzzleConfig; when parsing throws, the previous
     * config stays.
     */
    private PuzzleConfig puzzleConfig;

    private FrameLayout toolContainer;

    private MagTextInputView magTextInput;
    /**
     * Created by openMagTool and nulled by closeAllPanels; the tap callbacks test whether it is a
     * child of toolContainer to tell if the cell tool is showing.
     */
    private MagToolView magToolView;

    /**
     * A new instance per openStickerPanel, released and nulled in closeAllPanels, which is why
     * onActivityResult checks it for null.
     */
    private PlusVerStickerView stickerView;


    /**
     * Like stickerView, a fresh filter bar per openFilterPanel that closeAllPanels releases and
     * nulls.
     */
    private PlusSquareUIFilterView filterView;
    // the filter on the photos, and the one a cancel in the filter bar goes back to
    private FilterItem shownFilter, confirmedFilter;
    /**
     * Shown as a pair in opposite states: while a panel is open Next is visible (it only closes
     * panels), and once closeAllPanels runs Share replaces it.
     */
    private View vNext, vShare;
    private ThemeAdapter themeAdapter;

    /**
     * Horizontal theme list; after toolContainer is empty, back handling checks its visibility
     * before offering to exit.
     */
    private View themeView;
    private ImageView themeIcon, filterIcon, stickerIcon, photoSelIcon;
    private TextView themeText, filterText, stickerText, photoSelText;
    private FrameLayout topContainer;
    /**
     * Extra dp below each panel: 20 + 150 = 170 dp for the theme list, cell tool and filter bar,
     * 20 + 220 = 240 dp for stickers; for the photo picker it is added directly to the picker's
     * pixel height.
     */
    private int baseMargin = 20;


    /**
     * Time of the last hide event that was acted on; used to drop repeats that arrive too quickly.
     */
    private long lastToggleTime = 0;

    /**
     * Overlay image created once and reused for every fly-in animation; it sits in rootLayout
     * above the collage.
     */
    private ImageView animView;
    /**
     * Masked photo currently being animated; recycled and nulled shortly after the animation ends.
     */
    private Bitmap animBitmap;
    /**
     * Looked up in the first onResume; animateToCell adds animView to it.
     */
    private FrameLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of the next line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sl_pc_activity_theme_plus);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Views must exist before loadMaterials looks up the theme list; the layout it parses
        // reaches magView only later, through applyTheme or the picker's selection callback.
        initViews();

        loadMaterials();

        // Preloads the exit ad when none is loaded, so the back dialog shown by exitWithAd, which
        // receives this same application object, can use it.
        CollageFrameApplicationPlus application = (CollageFrameApplicationPlus) getApplication();
        if (application != null)
        {
            if (application.backAd == null || !application.backAdLoaded)
            {
                application.loadBackAd(this);
            }

        }

    }


    private void initViews()
    {
        magView = (PlusMagView) findViewById(R.id.mag_view);
        magParent = (RelativeLayout) findViewById(R.id.rl_magview_parent);
        toolContainer = (FrameLayout) findViewById(R.id.fl_tool);

        // Taps on collage cells arrive here; the visible flag selects between toggling the
        // per-cell tool and toggling the photo picker.
        magView.setOnMagContentChangeListener(new PlusMagView.OnMagContentChangeListener()
        {
            @Override
            public void onKeyboardVisibilityChanged(boolean visible, final int contentIndex, final Rect contentRect)
            {
                if (visible)
                {

                    // indexOfChild returns -1 when the view is not in the container, so this
                    // branch means the picker is open and the tap simply closes it.
                    if (toolContainer.indexOfChild(photoSelectView) != -1)
                    {
                        if (magView != null)
                        {
                            if (magView.getDrawView() != null)
                            {
                                magView.getDrawView().resetShortPress();
                            }
                        }
                        ThemeActivityPlus.this.closeAllPanels();
                        return;
                    }
                    if (magToolView != null)
                    {
                        // Tapping a cell while the cell tool is open closes the tool instead of
                        // reopening it, so repeated taps toggle it.
                        if (toolContainer.indexOfChild(magToolView) != -1)
                        {

                            if (magView != null)
                            {
                                if (magView.getDrawView() != null)
                                {
                                    magView.getDrawView().resetShortPress();
                                }
                            }
                            ThemeActivityPlus.this.closeAllPanels();
                            return;
                        }

                    }

                    // Nothing was open, so the tool opens for the tapped cell; contentIndex is
                    // captured by the tool's listener for rotate and mirror.
                    ThemeActivityPlus.this.openMagTool(contentIndex, contentRect);

                } else
                {
                    // ignore repeated toggles within 500 ms
                    long now = Calendar.getInstance().getTimeInMillis();
                    // lastToggleTime advances only for accepted events: with events at 0, 300 and
                    // 600 ms after the last accepted one, the 300 ms event returns here and the
                    // 600 ms one is handled.
                    if ((now - lastToggleTime) > 500)
                    {
                        lastToggleTime = now;
                    } else
                    {
                        return;
                    }
                    // Closing the cell tool here does not return; closeAllPanels has emptied
                    // toolContainer, so the picker check below fails and the picker opens,
                    // swapping the tool for the picker.
                    if (magToolView != null)
                    {
                        if (toolContainer.indexOfChild(magToolView) != -1)
                        {

                            if (magView != null)
                            {
                                if (magView.getDrawView() != null)
                                {
                                    magView.getDrawView().resetShortPress();
                                }
                            }
                            ThemeActivityPlus.this.closeAllPanels();
                        }
                    }

                    // An open picker is closed and nothing else happens, so repeated hide events
                    // toggle the picker.
                    if (toolContainer.indexOfChild(photoSelectView) != -1)
                    {
                        if (magView != null)
                        {
                            if (magView.getDrawView() != null)
                            {
                                magView.getDrawView().resetShortPress();
                            }
                        }
                        ThemeActivityPlus.this.closeAllPanels();
                        return;
                    }
                    openPhotoSelectPanel();
                }
            }

            @Override
            public void onContentTouched()
            {

            }

            @Override
            public void onContentOffsetChanged(int offsetX, int offsetY)
            {

                // Keeps the picker in step with the collage content's offset as it moves.
                photoSelectView.setOffset(offsetX, offsetY);
            }

            @Override
            public void onContentSizeChanged(int width, int height)
            {
                // instaTextView is assigned further down in initViews, after this listener is
                // registered, hence the null check.
                if (instaTextView != null)
                {
                    final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) instaTextView.getLayoutParams();
                    lp.width = width;
                    lp.height = height;
                    // The size is written into the existing params now but applied on a later
                    // UI-thread message through post, not inside this size callback.
                    instaTextView.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            instaTextView.setLayoutParams(lp);
                        }
                    });
                }
            }
        });

        vNext = findViewById(R.id.vNext);
        vShare = findViewById(R.id.vShare);
        // The activity starts in the "panel open" state because the first onResume opens the photo
        // picker.
        vShare.setVisibility(View.GONE);
        vNext.setVisibility(View.VISIBLE);
        // Next commits nothing of its own; it only closes the panels, and Share then appears.
        findViewById(R.id.vNext).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ThemeActivityPlus.this.closeAllPanels();

            }
        });
        findViewById(R.id.vShare).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onShareClick();

            }

        });

        findViewById(R.id.vBack).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same order as the hardware back key in onKeyDown: close an open panel, else hide
                // the theme list, else show the exit dialog.
                if (ThemeActivityPlus.this.toolContainer.getChildCount() != 0)
                {
                    if (magView != null)
                    {
                        if (magView.getDrawView() != null)
                        {
                            magView.getDrawView().resetShortPress();
                        }
                    }
                    ThemeActivityPlus.this.closeAllPanels();
                } else if (themeView.getVisibility() == View.VISIBLE)
                {

                    // Hiding the theme list only brings the top bar back; magParent keeps the
                    // margins the theme button gave it.
                    ViewAnimUtils.slideInFromTop(topContainer, ScreenUtils.dpToPx(ThemeActivityPlus.this, 50), null, null);
                    themeView.setVisibility(View.GONE);
                } else
                {
                    ThemeActivityPlus.this.exitWithAd();
                }

            }
        });

        findViewById(R.id.lib).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(ThemeActivityPlus.this, MagMaterialLibPlus.class);
                // Request code 1 is matched in onActivityResult, which reads the chosen theme from
                // the "magres" extra.
                startActivityForResult(intent.putExtra("theme_activity", true), 1);
            }
        });

        findViewById(R.id.btn_filter).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                trackBottomClick(ThemeActivityPlus.this, "filter");
                ThemeActivityPlus.this.openFilterPanel();
                // selectTab runs after the panel opens because openFilterPanel calls
                // closeAllPanels, which deselects every tab and slides the top bar back in; the
                // reverse order would undo the selection.
                selectTab(filterIcon);
            }
        });
        findViewById(R.id.btn_sticker).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                trackBottomClick(ThemeActivityPlus.this, "sticker");
                ThemeActivityPlus.this.openStickerPanel();
                selectTab(stickerIcon);
            }
        });

        findViewById(R.id.btn_theme).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                trackBottomClick(ThemeActivityPlus.this, "theme");
                // The theme list is not a child of toolContainer, so after this call the container
                // stays empty and back handling reaches the themeView branch.
                ThemeActivityPlus.this.closeAllPanels();
                themeView.setVisibility(View.VISIBLE);
                final RelativeLayout.LayoutParams lllp = (RelativeLayout.LayoutParams) magParent.getLayoutParams();
                // 170 dp below the collage for the list; at density 3 on a 1920 px screen that is
                // 510 px, leaving a height of 1920 - 0 - 510 = 1410 px.
                lllp.bottomMargin = ScreenUtils.dpToPx(ThemeActivityPlus.this, baseMargin + 150);
                lllp.topMargin = ScreenUtils.dpToPx(ThemeActivityPlus.this, 0);
                lllp.height = ScreenUtils.getScreenHeight(ThemeActivityPlus.this) - lllp.topMargin - lllp.bottomMargin;
                magParent.setLayoutParams(lllp);
                vNext.setVisibility(View.VISIBLE);
                vShare.setVisibility(View.GONE);
                ViewAnimUtils.slideInFromBottom((ViewGroup) themeView, ScreenUtils.dpToPx(ThemeActivityPlus.this, 150), null);
                selectTab(themeIcon);

            }
        });

        // The down arrow, close and confirm controls all just close: a theme is applied the moment
        // it is tapped, so there is nothing to commit or roll back.
        findViewById(R.id.iv_theme_down).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                resetAndClose();
            }
        });

        findViewById(R.id.theme_close).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                resetAndClose();
            }
        });

        findViewById(R.id.theme_confirm).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                resetAndClose();
            }
        });

        findViewById(R.id.btn_photosel).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                trackBottomClick(ThemeActivityPlus.this, "photo");
                // No selectTab here because openPhotoSelectPanel selects its own tab after closing
                // the others.
                openPhotoSelectPanel();
            }
        });

        instaTextView = (MWInstaTextView) findViewById(R.id.instaTextView);
        InstaTextHelper.init(this);
        // Links both ways: the text view draws onto the collage's face surface, and the collage
        // receives the text view as its sticker view.
        instaTextView.getShowTextView().setStickerCanvasView(magView.getSfcView_faces());
        magView.setStickerView(instaTextView.getShowTextView());

        themeView = findViewById(R.id.view_theme);

        themeIcon = (ImageView) findViewById(R.id.iv_theme);
        filterIcon = (ImageView) findViewById(R.id.iv_filter);
        stickerIcon = (ImageView) findViewById(R.id.iv_sticker);
        photoSelIcon = (ImageView) findViewById(R.id.iv_photosel);

        themeText = (TextView) findViewById(R.id.tv_theme);
        filterText = (TextView) findViewById(R.id.tv_filter);
        stickerText = (TextView) findViewById(R.id.tv_sticker);
        photoSelText = (TextView) findViewById(R.id.tv_photosel);

        topContainer = (FrameLayout) findViewById(R.id.fl_top);


    }

    /**
     * Clears the draw view's short-press state before closing, the same sequence many callbacks in
     * this class repeat inline.
     */
    private void resetAndClose()
    {
        if (magView != null)
        {
            if (magView.getDrawView() != null)
            {
                magView.getDrawView().resetShortPress();
            }
        }
        ThemeActivityPlus.this.closeAllPanels();
    }

    /**
     * Slides the top bar out, leaves only the given icon selected and colours its label with the
     * accent colour and the other labels with the main colour.
     */
    private void selectTab(ImageView selectedIcon)
    {
        // 50 dp matches the top margin closeAllPanels restores when the bar slides back in.
        ViewAnimUtils.slideOutToTop(topContainer, ScreenUtils.dpToPx(this, 50), null, null);
        themeIcon.setSelected(false);
        filterIcon.setSelected(false);
        stickerIcon.setSelected(false);
        photoSelIcon.setSelected(false);

        selectedIcon.setSelected(true);

        if (selectedIcon == themeIcon)
        {
            themeText.setTextColor(getResources().getColor(R.color.colorAccent));
            filterText.setTextColor(getResources().getColor(R.color.app_main_color));
            stickerText.setTextColor(getResources().getColor(R.color.app_main_color));
            photoSelText.setTextColor(getResources().getColor(R.color.app_main_color));
        }
        if (selectedIcon == filterIcon)
        {
            themeText.setTextColor(getResources().getColor(R.color.app_main_color));
            filterText.setTextColor(getResources().getColor(R.color.colorAccent));
            stickerText.setTextColor(getResources().getColor(R.color.app_main_color));
            photoSelText.setTextColor(getResources().getColor(R.color.app_main_color));
        }
        if (selectedIcon == stickerIcon)
        {
            themeText.setTextColor(getResources().getColor(R.color.app_main_color));
            filterText.setTextColor(getResources().getColor(R.color.app_main_color));
            stickerText.setTextColor(getResources().getColor(R.color.colorAccent));
            photoSelText.setTextColor(getResources().getColor(R.color.app_main_color));
        }
        if (selectedIcon == photoSelIcon)
        {
            themeText.setTextColor(getResources().getColor(R.color.app_main_color));
            filterText.setTextColor(getResources().getColor(R.color.app_main_color));
            stickerText.setTextColor(getResources().getColor(R.color.app_main_color));
            photoSelText.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    private void onShareClick()
    {
        saveAndShare();
    }

    /**
     * Saves magView's composed bitmap as a JPEG in the app-named pictures folder; on success the
     * saved path string goes to ShareActivityPlus as "share_uri", and both outcomes dismiss the
     * progress indicator.
     */
    private void saveAndShare()
    {

        // The save runs only while a decor view exists, since the failure snackbar is attached to
        // it.
        if (getWindow() != null)
        {
            if (getWindow().getDecorView() != null)
            {
                BitmapSaver.save(
                        magView.getContext(),
                        magView.getResultBitmap(),
                        ImageSaveDir.PICTURESAPPDIR,
                        getResources().getString(R.string.app_name),
                        Bitmap.CompressFormat.JPEG,
                        new ImageSaveCallback()
                        {
                            @Override
                            public void onSaveSuccess(String path, Uri newUri)
                            {

                                ThemeActivityPlus.this.dismissProgress();
                                Intent intent = new Intent(ThemeActivityPlus.this, ShareActivityPlus.class);

                                intent.putExtra("share_uri", path);
                                startActivity(intent);
                            }

                            @Override
                            public void onSaveFailed(Exception e)
                            {
                                ThemeActivityPlus.this.dismissProgress();
                                CollageUtils.showSnackbar(getWindow().getDecorView(), R.string.photoSaveFail, -1);
                            }
                        }
                );
            }
        }
    }

    public void loadMaterials()
    {
        // The theme to open with comes from the launching intent's "magres" extra.
        MaterialItem material = (MaterialItem) getIntent().getSerializableExtra("magres");
        if (material == null)
        {
            finish();
        }

        // A parse or load error is printed and swallowed, so setup of the theme list below still
        // runs.
        try
        {
            this.loadPuzzleConfig(material);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // Tapping a theme in the list applies it at once through applyTheme.
        themeAdapter = new ThemeAdapter(this, new ThemeAdapter.ThemeAdapterListener()
        {
            @Override
            public void onMaterialClick(MaterialItem item)
            {
                ThemeActivityPlus.this.applyTheme(item);
            }
        });

        RecyclerView list = (RecyclerView) findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(themeAdapter);

        // When the item list arrives, the adapter gets it and marks the theme this activity was
        // opened with as selected.
        MaterialGroupManager.getInstance().loadFilteredItems(new MaterialGroupManager.OnGroupsLoadedListener()
        {
            @Override
            public void onGroupsLoaded(List<MaterialItem> items)
            {
                themeAdapter.setMaterials(items);
                themeAdapter.setSelectedMaterial(material);
            }
        });
    }

    /**
     * Order matters: puzzleConfig is replaced first, then the collage rebuilds from it and the
     * picker's slot count follows the new layout's photo amount; a failed parse reapplies the
     * previous config.
     */
    public void applyTheme(MaterialItem material)
    {
        loadPuzzleConfig(material);

        magView.setPuzzleConfig(puzzleConfig, true);
        photoSelectView.setPhotosCount(puzzleConfig.getPhotoAmount());
    }


    public void openMagTool(final int contentIndex, final Rect contentRect)
    {
        // closeAllPanels nulls magToolView, so the check below always builds a fresh tool view.
        this.closeAllPanels();

        ViewAnimUtils.slideOutToTop(topContainer, ScreenUtils.dpToPx(this, 50), null, null);

        if (magToolView == null)
        {
            magToolView = new MagToolView(this);
            toolContainer.addView(magToolView);
        }
        final RelativeLayout.LayoutParams lllp = (RelativeLayout.LayoutParams) magParent.getLayoutParams();
        // As with the other panels, this margin is passed through dpToPx, so 170 is used here
        // as dp.
        lllp.bottomMargin = ScreenUtils.dpToPx(this, baseMargin + 150);
        lllp.topMargin = ScreenUtils.dpToPx(this, 0);
        // Height is the screen height minus both margins, the same formula every panel uses.
        lllp.height = ScreenUtils.getScreenHeight(this) - lllp.topMargin - lllp.bottomMargin;
        magParent.setLayoutParams(lllp);

        vNext.setVisibility(View.VISIBLE);
        vShare.setVisibility(View.GONE);
        ViewAnimUtils.slideInFromBottom(magToolView, ScreenUtils.dpToPx(this, 150), null);
        // A new listener is set on every open; it captures contentIndex, so rotate and mirror act
        // on the cell that was tapped when the tool opened.
        magToolView.setOnMagToolItemClickListener(new MagToolView.OnMagToolItemClickListener()
        {
            @Override
            public void onChangePhotoClick()
            {
                openPhotoSelectPanel();
            }

            @Override
            public void onRotateClick()
            {
                // Each click rotates the cell by another 90.
                magView.rotateCell(90, contentIndex);
            }

            @Override
            public void onMirrorClick()
            {
                magView.setMirror(contentIndex);
            }

            @Override
            public void onFilterClick()
            {
                ThemeActivityPlus.this.openFilterPanel();
            }

            @Override
            public void onDownloadClick()
            {
                // Only closes when the tool is still in the container; otherwise the click does
                // nothing.
                if (magToolView != null)
                {
                    if (toolContainer.indexOfChild(magToolView) != -1)
                    {

                        if (magView != null)
                        {
                            if (magView.getDrawView() != null)
                            {
                                magView.getDrawView().resetShortPress();
                            }
                        }
                        ThemeActivityPlus.this.closeAllPanels();
                    }
                }
            }

        });
    }



    /**
     * Two sources are handled. For assets the folder path is joined straight to "PuzzleInfo.xml",
     * so it must end with a separator (dir/ gives dir/PuzzleInfo.xml). For cache files a "/" is
     * inserted. Any other type leaves puzzleConfig untouched.
     */
    private void loadPuzzleConfig(MaterialItem material)
    {
        if (material.getAssertType() == ResourceItem2.IconType.ASSERT)
        {
            try
            {
                String dir = material.getAssertPath();
                puzzleConfig = PuzzleParser.parse(getResources().getAssets().open(dir + "PuzzleInfo.xml"));

                if (puzzleConfig != null)
                {
                    // The folder path is stored as the config's description, and the image source
                    // records which storage the layout came from.
                    puzzleConfig.setDescription(dir);

                    puzzleConfig.setImageSource(ImageSource.ASSERT);
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        } else if (material.getAssertType() == ResourceItem2.IconType.CACHE)
        {
            try
            {
                String dir = material.getAssertPath();
                puzzleConfig = PuzzleParser.parse(new FileInputStream(new File(dir + "/PuzzleInfo.xml")));

                if (puzzleConfig != null)
                {
                    puzzleConfig.setDescription(dir);
                    puzzleConfig.setImageSource(ImageSource.SDCARD);
                }
            } catch (FileNotFoundException e)
            {
                e.printStackTrace();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only OK results reach the switch; any other result can only reset the sticker panel
        // below.
        if ((resultCode == Activity.RESULT_OK))
        {
            switch (requestCode)
            {
                // Result of the material library opened by the lib button with request code 1.
                case 1:
                    //for theme activity
                    if ((data != null) && data.hasExtra("magres"))
                    {
                        final MaterialItem material = (MaterialItem) data.getSerializableExtra("magres");
                        if (material != null)
                        {
                            // A zero-delay post moves applyTheme to a later main-thread message
                            // instead of running it inside onActivityResult.
                            new Handler().postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    ThemeActivityPlus.this.applyTheme(material);
                                    if (themeAdapter != null)
                                    {
                                        themeAdapter.setSelectedMaterial(material);
                                    }
                                }
                            }, 0);
                        }
                    }
                    break;

                // Forwarded unchanged to the picker's camera handling, original request code
                // included.
                case 65285:
                    photoSelectView.onCameraResult(requestCode, resultCode, data);
                    break;
            }
        }
        else
        {
            // A non-OK result with code 1638 or 1640 resets the sticker panel, but only if it is
            // currently open.
            if (resultCode == 1638 || resultCode == 1640) {
                if (stickerView != null)
                {
                    stickerView.setNormalShow(false);
                    stickerView.reset();
                }
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Analytics session start, paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);


        // photoSelectView is null only on the first resume, so the picker is built once.
        if (photoSelectView == null)
        {

            // Posted before the picker is built; when it runs 300 ms later, photoSelectView has
            // been assigned below and receives the layout's photo count.
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if (puzzleConfig != null)
                    {
                        photoSelectView.setPhotosCount(puzzleConfig.getPhotoAmount());
                    }
                }
            }, 300);
            photoSelectView = new PhotoSelectView(this);
            // 300 dp; openPhotoSelectPanel reads this layout height for both the collage margin
            // and the slide distance.
            int height = ScreenUtils.dpToPx(this, 300);
            photoSelectView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height
            ));

            photoSelectView.setOnPhotoSelectViewClickListener(new PhotoSelectView.PhotoSelectListener()
            {
                @Override
                public void onDownClick()
                {
                    if (magView != null)
                    {
                        if (magView.getDrawView() != null)
                        {
                            magView.getDrawView().resetShortPress();
                        }
                    }
                    ThemeActivityPlus.this.closeAllPanels();
                }

                @Override
                public void onSelectionChanged(List<Uri> uris, List<Bitmap> bitmaps, View anmidrawV, int anmidrawIndex)
                {
                    // Photos and the animation index are set before the config is reapplied with
                    // the true flag.
                    magView.setPhotos(bitmaps, uris);
                    if (anmidrawV == null)
                    {
                        // -1 marks that no cell should animate.
                        anmidrawIndex = -1;
                    }
                    magView.setAnmidrawIndex(anmidrawIndex);
                    magView.setPuzzleConfig(puzzleConfig, true);
                    if (anmidrawV != null)
                    {
                        if (anmidrawIndex != -1)
                        {
                            // The fly-in runs only with both a source view and a valid cell index.
                            ThemeActivityPlus.this.animateToCell(magView.getDrawView(), anmidrawV, anmidrawIndex, bitmaps);
                        }
                    }
                }
            });
            // The first resume opens the picker, so the editor starts by choosing photos.
            openPhotoSelectPanel();



            // Must be set before the first animateToCell, which adds the overlay to it.
            rootLayout = (FrameLayout) findViewById(R.id.root);

        }
        if (themeAdapter != null)
        {
            // The theme list is redrawn on every resume.
            themeAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Builds a copy of the chosen photo cropped to the cell's photo area and masked by the cell's
     * shape, places it over the source thumbnail, then scales and moves it onto the cell over 500
     * ms.
     */
    public void animateToCell(final CollageView collage, final View animImg, final int animIndex, final List<Bitmap> bitmaps)
    {

        if (collage == null)
        {
            return;
        }
        // The cell bitmap serves as an alpha mask; when it is null the crop is shown unmasked.
        final Bitmap bg = collage.getCellBitmap(animIndex);
        Rect photoRect = collage.getPhotoRect(animIndex);


        Bitmap bitmap = bitmaps.get(animIndex);
        // photoRect is cut from the full photo's pixels after a mutable ARGB_8888 copy;
        // Bitmap.createBitmap throws if the rectangle reaches past the photo's edges.
        Bitmap cropBitmap = Bitmap.createBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true), photoRect.left, photoRect.top, photoRect.width(), photoRect.height());
        Bitmap mb = Bitmap.createBitmap(cropBitmap.getWidth(), cropBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mb);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // mask the cropped photo with the cell shape
        int sc = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), paint, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        RectF rectF = new RectF();
        rectF.left = 0;
        rectF.top = 0;
        rectF.right = canvas.getWidth();
        rectF.bottom = canvas.getHeight();
        canvas.drawBitmap(cropBitmap, null, rectF, paint);
        // DST_IN keeps the photo already drawn only where the mask has alpha, scaled by it: a mask
        // pixel with alpha 0 clears the photo there, alpha 255 keeps it whole.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        if (bg != null)
        {
            canvas.drawBitmap(bg, null, rectF, paint);
        }
        paint.setXfermode(null);
        // Restoring the saved layer composites the masked result into mb.
        canvas.restoreToCount(sc);

        animBitmap = mb;

        if (animBitmap == null)
        {
            return;
        }

        // Created on first use and kept; later calls only swap its bitmap.
        if (animView == null)
        {
            animView = new ImageView(this);
            rootLayout.addView(animView);
        }

        Rect destRect = collage.getCellRect(animIndex);

        // The overlay starts at the thumbnail's width with the cell's aspect ratio: a 200 px
        // thumbnail and a 600 x 450 cell give 450 * 200 / 600 = 150 px of height.
        int xw = animImg.getWidth();
        float destRectX = xw;
        int destRectY = (int) (destRect.height() * destRectX / destRect.width());

        int[] imageLoc = new int[2];
        collage.getLocationOnScreen(imageLoc);
        // Target is the collage's screen position plus the cell's offset inside it.
        imageLoc[0] += destRect.left;
        imageLoc[1] += destRect.top;

        int[] animLoc = new int[2];

        // The source's screen coordinates are used as margins inside rootLayout, which lines up
        // when rootLayout starts at the screen's top-left.
        animImg.getLocationOnScreen(animLoc);

        animView.setVisibility(View.VISIBLE);


        BitmapDrawable animDrawbale = (BitmapDrawable) animView.getDrawable();
        if (animDrawbale != null)
        {
            // The previous overlay bitmap is detached and recycled before the new one is shown.
            animDrawbale.setCallback(null);
            animView.setImageBitmap(null);
            Bitmap prvBitmap = animDrawbale.getBitmap();
            if (prvBitmap != null && !prvBitmap.isRecycled())
            {
                prvBitmap.recycle();
            }
        }

        animView.setImageBitmap(animBitmap);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(xw, destRectY);
        lp.leftMargin = animLoc[0];
        lp.topMargin = animLoc[1];
        animView.setLayoutParams(lp);


        int deltX = imageLoc[0] - animLoc[0];
        int deltY = imageLoc[1] - animLoc[1];

        // With the example above, 600 / 200 = 3.0 and 450 / 150 = 3.0; the integer height can make
        // the two factors differ slightly.
        float scaleX = destRect.width() / destRectX;
        float scaleY = (float) destRect.height() / destRectY;

        Animation Translate = new TranslateAnimation(0, deltX, 0, deltY);
        Translate.setDuration(500);

        // With no pivot given, scaling is about the view's top-left corner, so that corner follows
        // the translation to the cell's corner while the overlay grows to the cell's size.
        ScaleAnimation scale = new ScaleAnimation(1, scaleX, 1, scaleY);
        scale.setDuration(500);
        AnimationSet set = new AnimationSet(false);
        // fillAfter holds the final frame over the cell until the overlay is hidden below.
        set.setFillAfter(true);

        set.addAnimation(scale);
        set.addAnimation(Translate);

        set.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // The overlay is hidden and its bitmap recycled 50 ms after the end, while the
                // collage is invalidated at once so the cell draws its own photo.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        animView.setVisibility(View.GONE);

                        animView.setImageBitmap(null);

                        if (animBitmap != null && !animBitmap.isRecycled())
                        {
                            animBitmap.recycle();
                            animBitmap = null;
                        }

                    }
                }, 50);
                collage.invalidate();
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        animView.startAnimation(set);
    }

    public void openFilterPanel()
    {
        // closeAllPanels also commits the previous session's shown filter before this new bar is
        // built.
        closeAllPanels();

        filterView = new PlusSquareUIFilterView(this, 0);
        filterView.setOnSquareUiFilterToolBarViewListener(new PlusSquareUIFilterView.FilterToolListener()
        {
            @Override
            public void onFilterCancel()
            {
                if (filterView != null)
                {
                    if (magView != null)
                    {
                        // Cancel restores the committed filter: with A committed and B tried,
                        // shownFilter becomes A, and closeAllPanels then copies A back, leaving
                        // the commitment unchanged.
                        magView.setAllFilters(shownFilter = confirmedFilter);
                        if (magView.getDrawView() != null)
                        {
                            magView.getDrawView().resetShortPress();
                        }
                    }
                    ThemeActivityPlus.this.closeAllPanels();
                }
            }

            @Override
            public void onFilterConfirm()
            {
                // Confirm and close keep the tried filter; closeAllPanels copies shownFilter into
                // confirmedFilter, so any path that closes the bar, the back key included, commits
                // it.
                if (filterView != null)
                {
                    if (magView != null)
                    {
                        if (magView.getDrawView() != null)
                        {
                            magView.getDrawView().resetShortPress();
                        }
                    }
                    ThemeActivityPlus.this.closeAllPanels();
                }
            }

            @Override
            public void onFilterClose()
            {
                if (filterView != null)
                {
                    if (magView != null)
                    {
                        if (magView.getDrawView() != null)
                        {
                            magView.getDrawView().resetShortPress();
                        }
                    }
                    ThemeActivityPlus.this.closeAllPanels();
                }
            }

            @Override
            public void onFilterSelected(ResourceItem2 item, int filterMode, int lastSelectedIndex1, String lastSelectedPath1)
            {
                // Each pick is applied at once to every cell and remembered as the shown filter.
                magView.setAllFilters(shownFilter = (FilterItem) item);
            }
        });

        toolContainer.addView(filterView);


        ViewAnimUtils.slideInFromBottom(filterView, ScreenUtils.dpToPx(this, 150), null);


        final RelativeLayout.LayoutParams lllp = (RelativeLayout.LayoutParams) magParent.getLayoutParams();
        // 170 dp, the same space the cell tool and theme list use.
        lllp.bottomMargin = ScreenUtils.dpToPx(this, baseMargin + 150);
        lllp.topMargin = ScreenUtils.dpToPx(this, 0);
        lllp.height = ScreenUtils.getScreenHeight(this) - lllp.topMargin - lllp.bottomMargin;
        magParent.setLayoutParams(lllp);

        vNext.setVisibility(View.VISIBLE);
        vShare.setVisibility(View.GONE);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the back key is handled here; every other key goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK)
        {
            return super.onKeyDown(keyCode, event);
        }

        if (triggerLoadView != null)
        {
            // A visible trigger-load view is reset and the key reported as not handled.
            if (triggerLoadView.getVisibility() == View.VISIBLE)
            {

                triggerLoadView.reset();
                return false;
            }
        }
        if (toolContainer.getChildCount() != 0)
        {
            if (magView != null)
            {
                if (magView.getDrawView() != null)
                {
                    magView.getDrawView().resetShortPress();
                }
            }
            ThemeActivityPlus.this.closeAllPanels();
        } else if (themeView.getVisibility() == View.VISIBLE)
        {

            ViewAnimUtils.slideInFromTop(topContainer, ScreenUtils.dpToPx(this, 50), null, null);
            themeView.setVisibility(View.GONE);
        } else
        {
            ThemeActivityPlus.this.exitWithAd();
        }


        // Back is always consumed here, so the default finish never runs; leaving goes through the
        // exit dialog.
        return true;
    }

    /**
     * Shows the back dialog with the application's ad state instead of finishing directly.
     */
    protected void exitWithAd()
    {
        CollageUtils.showBackDialog(this, (CollageFrameApplicationPlus) getApplication());
    }

    private TriggerLoadViewPlus triggerLoadView;
    private MWInstaTextView instaTextView;


    public void openStickerPanel()
    {
        closeAllPanels();

        // A new sticker view per open; its release happens in closeAllPanels.
        stickerView = new PlusVerStickerView(this, true);
        toolContainer.addView(stickerView);


        final RelativeLayout.LayoutParams lllp = (RelativeLayout.LayoutParams) magParent.getLayoutParams();
        // Stickers need 240 dp, more room than the other panels.
        lllp.bottomMargin = ScreenUtils.dpToPx(this, baseMargin + 220);
        lllp.topMargin = ScreenUtils.dpToPx(this, 0);
        lllp.height = ScreenUtils.getScreenHeight(this) - lllp.topMargin - lllp.bottomMargin;
        magParent.setLayoutParams(lllp);
        vNext.setVisibility(View.VISIBLE);
        vShare.setVisibility(View.GONE);

        ViewAnimUtils.slideInFromBottom(stickerView, ScreenUtils.dpToPx(this, 220), null);

        stickerView.setOnStickerNewChooseListener(new PlusVerStickerView.StickerChooseListener()
        {
            @Override
            public void onOpenStore()
            {
                Intent intent = new Intent(ThemeActivityPlus.this, PlusMaterialLibraryActivity.class);
                intent.putExtra("for_result", true);
                // The store opens with request code 1638; the sticker detail screen below uses
                // 1911.
                startActivityForResult(intent, 1638);
            }

            @Override
            public void onStickerDownload(StickerItem stickerItem)
            {
                Intent intent = new Intent(ThemeActivityPlus.this, PlusStickerMaterialDetailActivity.class);
                intent.putExtra("sticker", stickerItem);
                intent.putExtra("for_result", true);
                startActivityForResult(intent, 1911);
            }

            @Override
            public void onConfirm()
            {
                if (magView != null)
                {
                    if (magView.getDrawView() != null)
                    {
                        magView.getDrawView().resetShortPress();
                    }
                }
                ThemeActivityPlus.this.closeAllPanels();
                // Confirm and sure act alike: close the panel and show the text and sticker
                // overlay.
                instaTextView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSure()
            {
                if (magView != null)
                {
                    if (magView.getDrawView() != null)
                    {
                        magView.getDrawView().resetShortPress();
                    }
                }
                ThemeActivityPlus.this.closeAllPanels();
                instaTextView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStickersApplied(List<ResourceItem2> resourceItems)
            {
                // An empty list closes the panel but does not return, so the limit check below
                // still runs.
                if (resourceItems.size() == 0)
                {
                    ThemeActivityPlus.this.closeAllPanels();
                    instaTextView.setVisibility(View.VISIBLE);
                }
                final PlusISShowTextStickerView textSticker = (PlusISShowTextStickerView) instaTextView.getShowTextView();
                int stickerCount = textSticker.getStickerCount();
                // The limit compares the stickers already on the overlay, before this batch: with
                // 11 present the whole batch is refused with a toast.
                if (stickerCount > 10)
                {
                    String maxSelectNumber = getResources().getString(R.string.max_selected_sticker_cnt);
                    maxSelectNumber = String.format(maxSelectNumber, 10);
                    Toast.makeText(ThemeActivityPlus.this, maxSelectNumber, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Each sticker is added when its own bitmap callback fires; a failed load shows a
                // toast for that item only.
                for (ResourceItem2 resourceItem : resourceItems)
                {
                    ((ResourceItem) resourceItem).getImageBitmap(ThemeActivityPlus.this, new ResourceItem.BitmapCallback()
                    {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap)
                        {
                            if (instaTextView != null && textSticker != null)
                            {
                                textSticker.addSticker(bitmap);
                            }
                        }

                        @Override
                        public void onLoadFailed()
                        {
                            Toast.makeText(ThemeActivityPlus.this, "Resource Load faile !", Toast.LENGTH_LONG).show();
                        }
                    });
                }


            }
        });


    }

    private void openPhotoSelectPanel()
    {
        this.closeAllPanels();

        // closeAllPanels has removed the reused picker from the container, which addView requires
        // since a view with a parent cannot be added again.
        toolContainer.addView(photoSelectView);

        final RelativeLayout.LayoutParams lllp = (RelativeLayout.LayoutParams) magParent.getLayoutParams();

        // The picker height is already in pixels, so baseMargin is added as pixels: at density 3,
        // 900 + 20 = 920 px.
        lllp.bottomMargin = photoSelectView.getLayoutParams().height + baseMargin;
        lllp.topMargin = ScreenUtils.dpToPx(this, 0);
        lllp.height = ScreenUtils.getScreenHeight(this) - lllp.topMargin - lllp.bottomMargin;
        magParent.setLayoutParams(lllp);

        vNext.setVisibility(View.VISIBLE);
        vShare.setVisibility(View.GONE);

        ViewAnimUtils.slideInFromBottom(photoSelectView, photoSelectView.getLayoutParams().height, null);

        // Called last so the closeAllPanels above does not undo the tab selection.
        selectTab(photoSelIcon);
    }

    /**
     * Resets the collage to its no-panel layout with room for the top bar: at density 3 on a 1920
     * px screen, 150 px on top and 180 px below leave 1590 px.
     */
    void closeAllPanels()
    {
        themeView.setVisibility(View.GONE);

        final RelativeLayout.LayoutParams lllp = (RelativeLayout.LayoutParams) magParent.getLayoutParams();
        lllp.bottomMargin = ScreenUtils.dpToPx(this, 60);
        lllp.topMargin = ScreenUtils.dpToPx(this, 50);
        lllp.height = ScreenUtils.getScreenHeight(this) - lllp.topMargin - lllp.bottomMargin;
        magParent.setLayoutParams(lllp);
        vNext.setVisibility(View.GONE);
        vShare.setVisibility(View.VISIBLE);

        // Every panel is removed from the container first; the fields below are then released or
        // nulled.
        toolContainer.removeAllViews();

        if (magTextInput != null)
        {
            magTextInput.hideKeyboard();
            magTextInput = null;
        }
        if (magToolView != null)
        {
            magToolView = null;
        }
        if (filterView != null)
        {
            // Closing the filter bar commits whatever filter is showing as the one a later cancel
            // returns to.
            confirmedFilter = shownFilter;
            filterView.release();
            filterView = null;
        }
        if (stickerView != null)
        {
            stickerView.release();
            stickerView = null;
        }
        themeIcon.setSelected(false);
        filterIcon.setSelected(false);
        stickerIcon.setSelected(false);
        photoSelIcon.setSelected(false);
        themeText.setTextColor(getResources().getColor(R.color.app_main_color));
        filterText.setTextColor(getResources().getColor(R.color.app_main_color));
        stickerText.setTextColor(getResources().getColor(R.color.app_main_color));
        photoSelText.setTextColor(getResources().getColor(R.color.app_main_color));

        // The top bar slides back in over the 50 dp top margin set above.
        ViewAnimUtils.slideInFromTop(topContainer, ScreenUtils.dpToPx(this, 50), null, null);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Releases the picker built in onResume, then the collage.
        if (photoSelectView != null)
        {
            photoSelectView.release();
            photoSelectView = null;
        }
        magView.release();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Ends the analytics session begun in onResume.
        MobclickAgent.onPause(this);
    }

    /**
     * Sends a "bottom_func_click" event whose "theme_bottom_event" value names the tab, with a
     * count of 1.
     */
    private static void trackBottomClick(Context context, String value) {
        Map<String, String> map = new HashMap<>();
        map.put("theme_bottom_event", value);
        MobclickAgent.onEventValue(context, "bottom_func_click", map, 1);
    }
}
