/*
 * The activity keeps two versions of the photo: baseBitmap, the last confirmed edit, and
 * shownBitmap, which is baseBitmap after the worker applies filter and frame, and which every tool
 * reads from. Full-screen bars hand their result to setBaseBitmap, which clears filter and frame.
 * Bars above the strip preview on squareView, and only closeSubBar or a kept effect settles what
 * is shown. The background effect is redrawn from shownBitmap whenever it changes, unless a
 * separate photo was picked for it. Back closes layers from the top down: full-screen bar, text
 * panel, strip bar, then the activity.
 */
package com.bramerel.grid.collagemaker.splash.sapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.draw.StickerImage;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.drawonview.MWStickerCanvasView;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap.FrameRepository;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap.PlusDragSnapView;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap.SnapItem;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap.TemplateLoader;
import com.bramerel.grid.collagemaker.splash.libcmsquare.bodyshaper.BodyShaperView;
import com.bramerel.grid.collagemaker.splash.libcmsquare.curve.CurveAdjustView;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.EffectConstants;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.adjust.EffectAdjustView;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectCategory;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectItem;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.MaterialGroupManager;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.style.StyleAdapter;
import com.bramerel.grid.collagemaker.splash.libcmsquare.masicview.MosaicBarView;
import com.bramerel.grid.collagemaker.splash.libcmsquare.res.BitmapResultListener;
import com.bramerel.grid.collagemaker.splash.libcmsquare.res.GroupResource;
import com.bramerel.grid.collagemaker.splash.libcmsquare.slimbody.SlimBodyBarView;
import com.bramerel.grid.collagemaker.splash.libcmsquare.xlbsticker.stickerbar.StickerBarView;
import com.bramerel.grid.collagemaker.splash.libmainsquare.uiview.PlusSquareUiFilterToolBarView;
import com.bramerel.grid.collagemaker.splash.libmainsquare.uiview.PlusSquareUiFrameToolBarView;
import com.bramerel.grid.collagemaker.splash.libmainsquare.view.BitmapFilterTask;
import com.bramerel.grid.collagemaker.splash.libmainsquare.view.PlusSquareView;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerItem;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.OLSEffectActivitySubPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.ShareActivityPlus;
import com.bramerel.grid.collagemaker.splash.sapp.adapter.BottomAdapter;
import com.bramerel.grid.collagemaker.splash.sapp.adapter.SplashAdapter;
import com.bramerel.grid.collagemaker.splash.sapp.colorpicker.BottomItemProvider;
import com.bramerel.grid.collagemaker.splash.sapp.colorpicker.ShapeRepository;
import com.bramerel.grid.collagemaker.splash.sapp.model.ShapeItem;
import com.bramerel.grid.collagemaker.splash.sapp.snap.SnapToolView;
import com.bramerel.grid.collagemaker.splash.sapp.view.SplashShapeViewPlus;
import com.bramerel.grid.collagemaker.splash.sapp.widget.BgEffectMode;
import com.bramerel.grid.collagemaker.splash.sapp.widget.BottomBarPlus;
import com.bramerel.grid.collagemaker.splash.sapp.widget.CropBarPlus;
import com.bramerel.grid.collagemaker.splash.sapp.widget.EditorBarView;
import com.bramerel.grid.collagemaker.splash.sapp.widget.SplashBarPlusNew;
import com.bramerel.grid.collagemaker.splash.sapp.widget.square.BgBarView;
import com.bramerel.grid.collagemaker.splash.sapp.widget.square.BgEffectBar;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ColorResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapScaler;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.io.save.BitmapSaver;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.io.save.ImageSaveCallback;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.io.save.ImageSaveDir;
import com.itcm.collageframe.stylesnappic.R;

import org.teldaria.lib.callback.BitmapCallback;
import org.teldaria.lib.filter.core.blur.BlurFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The square / splash editor. Opened by SquarePhotoSelectorActivityPlus with the picked photo in
 * the "uri" extra, it shows the photo in a square (SnapPicViewPlus) above the bottom tool strip.
 * Crop, rotate and colour splash open full-screen bars whose confirm replaces the photo; the
 * background, blur / mosaic / tile effect, filter and frame bars sit above the strip and change
 * the square at once; text tags go onto the drag-snap layer. The curve, body shaper, slim body and
 * mosaic brush bars are full-screen too; the effect and sticker bars sit above the strip, stickers
 * going onto the sticker layer. Save flattens the square to a JPEG and opens the share screen.
 * With a "select_index" extra (a splash shape from the home screen) it starts in the splash bar;
 * with "sticker_home" (a sticker pack) in the sticker bar on that pack; with "effect_home_select"
 * in the effect bar with that effect.
 */
public class SnapPicMain2ActivityPlus extends Activity {
    /**
     * Request code for the photo picked as the background effect's source; onActivityResult only
     * acts on it together with result code 2.
     */
    public static final int REQUEST_EFFECT_PHOTO = 0x21;
    /**
     * Request code for the effect store; its answer is read only with result code 113.
     */
    public static final int REQUEST_EFFECT_STORE = 0x22;
    /** Side of the working bitmap a background effect is computed at. */
    private static final int EFFECT_SIZE = 320;

    private SnapPicViewPlus squareView;
    private PlusDragSnapView dragSnapView;
    private BottomBarPlus bottomBar;
    /**
     * Holds the current bar above the strip; its child count tells onBackPressed whether one is
     * open.
     */
    private FrameLayout subBar;
    /**
     * Holds at most one full-screen bar; whether it has a child decides what back closes first.
     */
    private FrameLayout fullBar;
    private View textPanel;
    private EditText textEdit;
    private FrameLayout textTools;
    /**
     * Tool view of the open text panel; null once the panel is closed.
     */
    private SnapToolView snapToolView;
    /**
     * Frame picked for the next text tag; null or a non-SnapItem falls back to the repository's
     * first frame.
     */
    private ResourceItem2 snapFrame;

    /** The photo before filter and frame. */
    private Bitmap baseBitmap;
    /** The photo as shown: baseBitmap after filter and frame. */
    private Bitmap shownBitmap;
    /**
     * null means no filter; it is passed to the worker together with frameItem.
     */
    private FilterItem filterItem;
    private ResourceItem2 frameItem;
    /**
     * List positions the filter and frame bars reopen on; both go back to 0 with each confirmed
     * edit.
     */
    private int filterIndex = 0;
    private int frameIndex = 0;

    /**
     * 0 means no background effect. openEffect stores a BgEffectMode value and applyBackground
     * resets it to 0, so showBitmap and a picked photo stop redrawing the effect once a plain
     * background is chosen.
     */
    private int effectMode = 0;
    /**
     * Slider value shared by blur, mosaic and tile, so switching mode keeps the strength. At 50,
     * renderEffect gives blur radius 13, 34 mosaic blocks or 5 tiles per side.
     */
    private int effectProgress = 50;
    /**
     * List position of the tint colour, handed back to the bar on reopening so it shows the last
     * choice.
     */
    private int effectColorPos = 0;
    /**
     * Tint laid over the effect; null or a colour named "none" leaves the effect untinted.
     */
    private ColorResource effectColor;
    /** Photo picked for the background effect; null uses the edited photo. */
    private Bitmap effectSource;

    /** The effect tool's effect (null: none), its strength in percent and rotation in degrees. */
    private EffectItem styleEffect;
    /**
     * Percent opacity of the screened effect picture, 100 giving alpha 255; kept across openings
     * of the effect bar.
     */
    private int styleStrength = 100;
    private int styleRotation = 0;

    /** Result of the full-screen bars: confirm replaces the photo, cancel keeps it. */
    private final BitmapResultListener barResult = new BitmapResultListener() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap) {
            // A null result is treated like a cancel: the photo stays as it was.
            if (bitmap != null) {
                // The editor, curve, body shaper, slim body and mosaic brush bars all use this
                // listener. Since they edit shownBitmap, filter and frame are baked into the new
                // base and their selections start over.
                setBaseBitmap(bitmap);
            }
            // Runs on both paths, so fullBar is emptied, which is what onBackPressed tests.
            closeFullBar();
        }

        @Override
        public void onLoadFailed() {
            closeFullBar();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sl_activity_snap_pic_main_plus);
        squareView = (SnapPicViewPlus) findViewById(R.id.snap_square_view);
        dragSnapView = (PlusDragSnapView) findViewById(R.id.drag_snap_view);
        bottomBar = (BottomBarPlus) findViewById(R.id.snap_bottom_bar);
        subBar = (FrameLayout) findViewById(R.id.snap_sub_bar);
        fullBar = (FrameLayout) findViewById(R.id.snap_full_bar);
        textPanel = findViewById(R.id.snap_text_panel);
        textEdit = (EditText) findViewById(R.id.snap_text_edit);
        textTools = (FrameLayout) findViewById(R.id.snap_text_tools);

        Uri uri = getIntent().getParcelableExtra("uri");
        // Decoded no larger than the memory-dependent limit for "high". A missing extra or a
        // failed decode ends the activity before any listener is attached.
        Bitmap photo = uri == null ? null
                : BitmapScaler.decodeUri(this, uri, MemoryUtils.getMaxBitmapSize(this, "high"));
        if (photo == null) {
            Toast.makeText(this, R.string.warning_no_sdmemory, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Must come before the home-screen extras below, since the splash and effect bars read
        // shownBitmap when they open.
        setBaseBitmap(photo);

        findViewById(R.id.snap_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.snap_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        bottomBar.getBottomRecyclerViewAdapter().setListener(new BottomAdapter.BottomListener() {
            @Override
            public void onItemClick(int position, ResourceItem2 resItem, boolean needCheck, boolean isSelect) {
                openTool(resItem.getName());
            }

            @Override
            public void onItemSelected(int pos, ResourceItem2 t, boolean isFromCategory) {
                // Only the item named LAYOUT_FILL fills the square; any other selected item
                // switches fill off.
                squareView.setFillSquare(BottomItemProvider.LAYOUT_FILL.equals(t.getName()));
            }
        });
        // opened from a home-screen splash shape: start in the splash bar with that shape
        if (getIntent().hasExtra("select_index")) {
            // A shape index from the home screen opens the splash bar on that shape; an
            // out-of-range index leaves the bar's default.
            openSplash(getIntent().getIntExtra("select_index", 0));
        }
        // a sticker pack or an effect picked on the home screen: start in that tool with it
        StickerItem pack = (StickerItem) getIntent().getSerializableExtra("sticker_home");
        // The extras are checked independently. If both a sticker pack and an effect arrive, the
        // effect bar replaces the sticker bar, because showSubBar empties the strip bar first.
        if (pack != null) {
            openSticker(pack.getName());
        }
        EffectItem effect = (EffectItem) getIntent().getSerializableExtra("effect_home_select");
        if (effect != null) {
            openStyleEffect(effect);
        }
    }

    /** A confirmed edit: the new photo replaces the old one, filter and frame start over. */
    private void setBaseBitmap(Bitmap bitmap) {
        baseBitmap = bitmap;
        // Clearing filter and frame with their positions shows the new photo untouched, and the
        // filter and frame bars reopen on their first item. A render still running for the old
        // base is dropped by the check in renderFilterAndFrame.
        filterItem = null;
        frameItem = null;
        filterIndex = 0;
        frameIndex = 0;
        showBitmap(bitmap);
    }

    private void showBitmap(Bitmap bitmap) {
        // Every tool reads shownBitmap, so it is set before the effect below is redrawn.
        shownBitmap = bitmap;
        squareView.setPhoto(bitmap);
        // A background made from a separately picked photo does not depend on the edited photo, so
        // it is left alone.
        if (effectMode != 0 && effectSource == null) {
            applyEffect();
        }
    }

    protected void openTool(String name) {
        // Any open strip bar is closed first, dropping an effect preview that was not kept; a name
        // matching no branch only closes it.
        closeSubBar();
        if (BottomItemProvider.CROP.equals(name)) {
            openCrop();
        } else if (BottomItemProvider.EDITOR.equals(name)) {
            openEditor();
        } else if (BottomItemProvider.BACKGROUND.equals(name)) {
            openBackground();
        } else if (BottomItemProvider.BLUR.equals(name)) {
            openEffect(BgEffectMode.BLUR);
        } else if (BottomItemProvider.MOSAIC.equals(name)) {
            openEffect(BgEffectMode.MOSAIC);
        } else if (BottomItemProvider.TILE.equals(name)) {
            openEffect(BgEffectMode.TILE);
        } else if (BottomItemProvider.SPLASH.equals(name)) {
            openSplash(-1);
        } else if (BottomItemProvider.FILTER.equals(name)) {
            openFilter();
        } else if (BottomItemProvider.FRAME.equals(name)) {
            openFrame();
        } else if (BottomItemProvider.TEXT.equals(name)) {
            openText();
        } else if (BottomItemProvider.CURVE.equals(name)) {
            // These bars get shownBitmap, so a confirmed result already contains the current
            // filter and frame.
            CurveAdjustView bar = new CurveAdjustView(this, shownBitmap);
            bar.setBarViewControlListener(barResult);
            showFullBar(bar);
        } else if (BottomItemProvider.BODY.equals(name)) {
            BodyShaperView bar = new BodyShaperView(this, shownBitmap);
            bar.setBarViewControlListener(barResult);
            showFullBar(bar);
        } else if (BottomItemProvider.SLIM.equals(name)) {
            SlimBodyBarView bar = new SlimBodyBarView(this, shownBitmap);
            bar.setBarViewControlListener(barResult);
            showFullBar(bar);
        } else if (BottomItemProvider.BRUSH.equals(name)) {
            MosaicBarView bar = new MosaicBarView(this, shownBitmap);
            bar.setBarViewControlListener(barResult);
            showFullBar(bar);
        } else if (BottomItemProvider.EFFECT.equals(name)) {
            // Opened with no effect picked, so the photo is shown plain until one is chosen.
            openStyleEffect(null);
        } else if (BottomItemProvider.STICKER.equals(name)) {
            openSticker(null);
        }
    }

    private void showFullBar(View bar) {
        // Only one full-screen bar exists at a time; its child count is the first thing
        // onBackPressed checks.
        fullBar.removeAllViews();
        fullBar.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        fullBar.setVisibility(View.VISIBLE);
        bar.requestFocus();
    }

    private void closeFullBar() {
        fullBar.removeAllViews();
        fullBar.setVisibility(View.GONE);
    }

    private void showSubBar(View bar) {
        // The previous strip bar is discarded; the new bar's height follows its content rather
        // than filling the space.
        subBar.removeAllViews();
        subBar.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.requestFocus();
    }

    /** Closes the bar above the strip; an effect it shows but has not kept is dropped. */
    private void closeSubBar() {
        subBar.removeAllViews();
        // Restores the photo as shown, which discards any effect preview drawn by showStyleEffect;
        // the background overlay is not touched.
        squareView.setPhoto(shownBitmap);
    }

    private void openCrop() {
        Uri source;
        try {
            // CropBarPlus takes a Uri, so the photo is written to a fixed cache file that is
            // overwritten on each crop.
            source = writeCache(shownBitmap, "square_crop_source.png");
        } catch (IOException e) {
            // Without the file no bar opens and the photo is unchanged.
            Toast.makeText(this, R.string.warning_no_sdmemory, Toast.LENGTH_SHORT).show();
            return;
        }
        CropBarPlus bar = new CropBarPlus(this, source);
        bar.setOnCropBarClickListner(new CropBarPlus.OnCropBarClickListener() {
            @Override
            public void onCropped(Bitmap cutBitmap) {
                if (cutBitmap != null) {
                    setBaseBitmap(cutBitmap);
                }
                closeFullBar();
            }

            @Override
            public void onCancel() {
                closeFullBar();
            }
        });
        showFullBar(bar);
    }

    private void openEditor() {
        EditorBarView bar = new EditorBarView(this, shownBitmap);
        bar.setBarViewControlListener(barResult);
        showFullBar(bar);
    }

    /** shapeIndex: position in ShapeRepository's list to start with, or -1 for the default. */
    private void openSplash(int shapeIndex) {
        SplashBarPlusNew bar = new SplashBarPlusNew(this, shownBitmap);
        List<ShapeItem> shapes = ShapeRepository.getInstance(this).getShapes();
        // Out-of-range indexes, including -1, leave the bar on its own default shape.
        if (shapeIndex >= 0 && shapeIndex < shapes.size()) {
            // Both the list selection and the preview shape are set, so the two agree.
            RecyclerView shapeList = (RecyclerView) bar.findViewById(R.id.recyclerview);
            ((SplashAdapter) shapeList.getAdapter()).setSelectedPosition(shapeIndex);
            ((SplashShapeViewPlus) bar.findViewById(R.id.splash_shapeview)).setShape(shapes.get(shapeIndex));
        }
        bar.setonSplashBarClickListner(new SplashBarPlusNew.OnSplashBarClickListener() {
            @Override
            public void onConfirm(Bitmap newBitmap) {
                if (newBitmap != null) {
                    setBaseBitmap(newBitmap);
                }
                closeFullBar();
            }

            @Override
            public void onCancel() {
                closeFullBar();
            }
        });
        showFullBar(bar);
    }

    private void openBackground() {
        // The bar is given the square view itself to work on.
        BgBarView bar = new BgBarView(this, squareView);
        bar.setOnBgBarItemClickListener(new BgBarView.OnBgBarItemClickListener() {
            @Override
            public void onItemSelected(ResourceItem2 resourceItem) {
                applyBackground(resourceItem);
            }

            @Override
            public void onCancel() {
                closeSubBar();
            }

            @Override
            public void onAddClick() {
            }
        });
        showSubBar(bar);
    }

    /** A colour fills the square; an image background is stretched, or tiled for TITLE items. */
    protected void applyBackground(ResourceItem2 item) {
        // Cleared even when no image is found below, so an effect overlay already on screen stays
        // but is no longer redrawn when the photo changes.
        effectMode = 0;
        if (item instanceof ColorResource) {
            // A colour needs no bitmap, so it returns before the image lookup.
            squareView.setOverlayDrawable(new ColorDrawable(((ColorResource) item).getColor()));
            return;
        }
        Bitmap image = null;
        boolean tile = false;
        if (item instanceof ResourceItem) {
            ResourceItem res = (ResourceItem) item;
            // Items without resources get this activity as context before their bitmap is read.
            if (res.getResources() == null) {
                res.setContext(this);
            }
            image = res.getLocalImageBitmap();
            tile = res.getScaleType() == ResourceItem.ScaleType.TITLE;
        }
        // Falls back to the item's icon when there is no local image, including for items that are
        // not ResourceItem.
        if (image == null) {
            if (item != null) {
                item.setContext(this);
                image = item.getIconBitmap();
            }
        }
        if (image == null) {
            // With nothing usable, the current overlay stays.
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(getResources(), image);
        if (tile) {
            // Repeating in both directions tiles the image at its own size instead of stretching
            // it over the square.
            drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }
        squareView.setOverlayDrawable(drawable);
    }

    private void openEffect(int mode) {
        // Set before applyEffect runs at the end, which returns early while the mode is 0.
        effectMode = mode;
        BgEffectBar bar = new BgEffectBar(this, mode);
        // Restores the last strength and colour, which all three modes share.
        bar.selectEffect(effectProgress, effectColorPos);
        bar.setBgEffectClickListner(new BgEffectBar.BgEffectListener() {
            @Override
            public void onEffectSelected(ColorResource colorResource, int pos) {
                effectColor = colorResource;
                effectColorPos = pos;
                applyEffect();
            }

            @Override
            public void onProgressTouchEnd(SeekBar seekBar) {
                // Both the end of a drag and each progress change redraw the whole effect.
                effectProgress = seekBar.getProgress();
                applyEffect();
            }

            @Override
            public void onProgressChanged2(SeekBar seekBar) {
                effectProgress = seekBar.getProgress();
                applyEffect();
            }

            @Override
            public void onCancel() {
                closeSubBar();
            }

            @Override
            public void onPhotoSelect() {
                Intent intent = new Intent(SnapPicMain2ActivityPlus.this, SquarePhotoSelectorActivityPlus.class);
                // The picker is started with function 2; its answer is handled in onActivityResult
                // under REQUEST_EFFECT_PHOTO.
                intent.putExtra("function", 2);
                startActivityForResult(intent, REQUEST_EFFECT_PHOTO);
            }
        });
        showSubBar(bar);
        // Draws the effect straight away with the restored settings.
        applyEffect();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the picker returns its photo with result code 2
        if (requestCode == REQUEST_EFFECT_PHOTO && resultCode == 2 && data != null) {
            Uri uri = data.getParcelableExtra("uri");
            // Decoded with a limit of 640, twice EFFECT_SIZE, since the effect works on at most a
            // 320 square.
            Bitmap picked = uri == null ? null : BitmapScaler.decodeUri(this, uri, EFFECT_SIZE * 2);
            if (picked != null) {
                // Kept for later modes too; it replaces shownBitmap as the effect source for as
                // long as the activity lives.
                effectSource = picked;
                // Only redrawn while an effect mode is active, so picking a photo after a plain
                // background changes nothing on screen.
                if (effectMode != 0) {
                    applyEffect();
                }
            }
        }
        // the effect store answers 113 with the effect to apply
        if (requestCode == REQUEST_EFFECT_STORE && resultCode == 113 && data != null) {
            // Shown on the square whether or not the effect bar is still open.
            showStyleEffect((EffectItem) data.getSerializableExtra("effect_home_select"));
        }
    }

    /** Background from the effect source: blurred, pixelated or tiled, then tinted by the colour. */
    private void applyEffect() {
        // A separately picked photo wins over the edited one.
        Bitmap source = effectSource != null ? effectSource : shownBitmap;
        if (source == null || effectMode == 0) {
            return;
        }
        Bitmap background = renderEffect(source, effectMode, effectProgress);
        if (effectColor != null && !"none".equals(effectColor.getName())) {
            Canvas canvas = new Canvas(background);
            // Keeps the colour's RGB and forces alpha to 0x80, about half opacity, so 0xFFFF0000
            // becomes 0x80FF0000 drawn over the effect as a tint.
            canvas.drawColor((effectColor.getColor() & 0x00FFFFFF) | 0x80000000);
        }
        // Replaces any background or earlier effect overlay.
        squareView.setOverlayDrawable(new BitmapDrawable(getResources(), background));
    }

    /** progress 0..100 sets the strength: blur radius, mosaic block size, or tiles per side. */
    static Bitmap renderEffect(Bitmap source, int mode, int progress) {
        // Cuts the largest centred square from the source: 800x600 gives side 600 and the rect
        // (100, 0, 700, 600).
        int side = Math.min(source.getWidth(), source.getHeight());
        Rect center = new Rect((source.getWidth() - side) / 2, (source.getHeight() - side) / 2,
                (source.getWidth() + side) / 2, (source.getHeight() + side) / 2);
        // Works at 320 pixels at most and never enlarges a smaller source, so a 200-pixel side
        // stays 200.
        int size = Math.min(EFFECT_SIZE, side);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        Bitmap square = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(square);
        if (mode == BgEffectMode.TILE) {
            // Integer steps from 2 to 8 tiles per side: progress 0 gives 2, 50 gives 5 and 100
            // gives 8. At 5 tiles on a 320 square, each cell is 64 pixels.
            int tiles = 2 + progress * 6 / 100;
            float cell = (float) size / tiles;
            for (int y = 0; y < tiles; y++) {
                for (int x = 0; x < tiles; x++) {
                    // Each cell gets the whole centred square shrunk, not a piece of it.
                    canvas.drawBitmap(source, center, new RectF(x * cell, y * cell,
                            (x + 1) * cell, (y + 1) * cell), paint);
                }
            }
            return square;
        }
        canvas.drawBitmap(source, center, new Rect(0, 0, size, size), paint);
        if (mode == BgEffectMode.MOSAIC) {
            // Fewer blocks as progress rises: 0 gives 64, 50 gives 34 and 100 gives 4. The max
            // keeps at least 4 should progress exceed 100.
            int blocks = Math.max(4, 64 - progress * 60 / 100);
            Bitmap small = Bitmap.createScaledBitmap(square, blocks, blocks, true);
            Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // The small image is drawn back to full size, so each block covers size/blocks pixels;
            // 320 over 34 blocks is about 9 pixels.
            new Canvas(out).drawBitmap(small, null, new Rect(0, 0, size, size), new Paint());
            return out;
        }
        // The radius runs from 1 to 25: progress 0 gives 1, 50 gives 13 and 100 gives 25.
        Bitmap blurred = BlurFilter.blur(square, 1 + progress * 24 / 100, true);
        // A null blur result falls back to the unblurred square.
        return blurred != null ? blurred : square;
    }

    /**
     * The effect bar: the downloaded effects by category, then the store entry, above the strength
     * and rotation sliders. A picked effect is shown over the photo; closing the bar keeps it,
     * back drops it.
     */
    private void openStyleEffect(EffectItem effect) {
        EffectAdjustView bar = new EffectAdjustView(this);
        final List<ResourceItem2> items = new ArrayList<>();
        // The None entry comes first and the store entry last; onGroupToggled recognises the store
        // entry by its name ending in "_add".
        items.add(newEffectEntry(new GroupResource(this), EffectConstants.SPECIAL_NAME, "None", null));
        for (EffectCategory category : MaterialGroupManager.getInstance().getGroups()) {
            GroupResource group = newEffectEntry(new GroupResource(this), category.getTitle(), category.getTitle(), null);
            for (EffectItem item : category.getItems()) {
                // Only items whose getData() is true are listed; a category with none still gets
                // an empty group.
                if (item.getData()) {
                    // The entry is named by the effect's file name, which is the key findItem
                    // receives on selection.
                    group.addChild(newEffectEntry(new ResourceItem2(), item.getFileName(), item.getName(), effectImage(item)));
                }
            }
            items.add(group);
        }
        items.add(newEffectEntry(new GroupResource(this), "store_add", "More", "sl_onlinestore/sl_effect_icon.png"));
        StyleAdapter adapter = new StyleAdapter(items, this);
        adapter.setListener(new StyleAdapter.Listener() {
            @Override
            public void onItemSelected(int position, int groupPosition, ResourceItem2 item) {
                // item.getName() holds the file name set above, so the lookup runs on that.
                showStyleEffect(MaterialGroupManager.getInstance().findItem(item.getName()));
            }

            @Override
            public void onGroupToggled(int position, boolean openOrClose) {
                if (items.get(position).getName().endsWith("_add")) {
                    Intent intent = new Intent(SnapPicMain2ActivityPlus.this, OLSEffectActivitySubPlus.class);
                    intent.putExtra("effect_home_more", "true");
                    startActivityForResult(intent, REQUEST_EFFECT_STORE);
                }
            }
        });
        RecyclerView list = (RecyclerView) bar.findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        bar.setOnEffectAdjustViewListner(new EffectAdjustView.Listener() {
            @Override
            public void onStrengthChanged(SeekBar seekBar) {
                // Each slider change redraws from shownBitmap, so the changes replace each other
                // rather than stacking.
                styleStrength = seekBar.getProgress();
                showStyleEffect(styleEffect);
            }

            @Override
            public void onRotationChanged(SeekBar seekBar) {
                styleRotation = seekBar.getProgress();
                showStyleEffect(styleEffect);
            }

            @Override
            public void onAdjustDismiss() {
                // An effect on screen differs from shownBitmap by reference. It becomes the new
                // base, which clears filter and frame since the render already contains them, and
                // closeSubBar then shows that same bitmap.
                if (squareView.getPhoto() != shownBitmap) {
                    setBaseBitmap(squareView.getPhoto());
                }
                closeSubBar();
            }
        });
        showSubBar(bar);
        // Set before the sliders are restored, so any redraw they cause uses the incoming effect.
        styleEffect = effect;
        // The last strength and rotation carry over from the previous opening.
        bar.setSeekProgress(styleStrength, styleRotation, null);
        showStyleEffect(effect);
    }

    /** An entry of the effect list; an icon path starting with "/" is a file, else an asset. */
    private static <T extends ResourceItem2> T newEffectEntry(T entry, String name, String showText, String icon) {
        entry.setName(name);
        entry.setShowText(showText);
        entry.setIconFileName(icon);
        // A null icon counts as an asset icon.
        entry.setIconType(icon != null && icon.startsWith("/") ? ResourceItem2.IconType.ONLINE : ResourceItem2.IconType.ASSERT);
        return entry;
    }

    /** The picture of a downloaded effect: the first file the store unzipped into its folder. */
    private static String effectImage(EffectItem effect) {
        File[] files = effect.getDirectory() == null ? null : new File(effect.getDirectory()).listFiles();
        if (files != null) {
            // Sorting by path makes the pick the same on every listing; the first regular file not
            // ending in .zip wins.
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile() && !file.getName().endsWith(".zip")) {
                    return file.getPath();
                }
            }
        }
        // No folder, an unreadable folder or no matching file gives null, and the effect then
        // shows as the plain photo.
        return null;
    }

    /** Shows the photo with the effect at the current strength and rotation; null shows it plain. */
    private void showStyleEffect(EffectItem effect) {
        styleEffect = effect;
        // The picture is loaded again on every call, including each slider move.
        Bitmap image = effect == null ? null : BitmapLoader.loadBitmap(this, effectImage(effect));
        // Renders over shownBitmap, never over a previous render, so effects do not stack.
        squareView.setPhoto(image == null ? shownBitmap : renderStyle(shownBitmap, image, styleStrength, styleRotation));
    }

    /**
     * The effect picture, turned by rotation degrees about the middle and large enough to cover
     * the photo at any angle, screened over a copy of the photo at strength percent.
     */
    static Bitmap renderStyle(Bitmap photo, Bitmap image, int strength, int rotation) {
        // A mutable copy, so shownBitmap itself is never drawn on.
        Bitmap out = photo.copy(Bitmap.Config.ARGB_8888, true);
        float cx = out.getWidth() / 2f;
        float cy = out.getHeight() / 2f;
        // Half the diagonal: a square of side 2*half around the middle reaches every corner
        // however it is turned. For 600x800 this gives cx 300, cy 400 and half 500, so the picture
        // fills (-200, -100, 800, 900).
        float half = (float) Math.hypot(cx, cy);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Converts percent to alpha: 100 gives 255 and 50 gives 127.
        paint.setAlpha(strength * 255 / 100);
        // Screen only lightens, so black areas of the picture leave the photo unchanged.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        Canvas canvas = new Canvas(out);
        canvas.rotate(rotation, cx, cy);
        // The picture is stretched to that square whatever its own aspect.
        canvas.drawBitmap(image, null, new RectF(cx - half, cy - half, cx + half, cy + half), paint);
        return out;
    }

    /** The sticker bar above the strip, on the named group when there is one. */
    private void openSticker(String group) {
        StickerBarView bar = new StickerBarView(this);
        bar.load();
        bar.setItemClickListener(new StickerBarView.OnStickerSelectedListener() {
            @Override
            public void onStickerSelected(ResourceItem2 item, int position) {
                // The item's icon file is loaded as the sticker image.
                addSticker(BitmapLoader.loadBitmap(SnapPicMain2ActivityPlus.this, item.getIconFileName()));
            }
        });
        if (group != null) {
            bar.showGroup(group);
        }
        showSubBar(bar);
    }

    /** Puts the sticker on the sticker layer, a quarter of the square wide, in its middle. */
    private void addSticker(Bitmap bitmap) {
        MWStickerCanvasView layer = (MWStickerCanvasView) findViewById(R.id.snap_sticker_view);
        // A null picture or a layer not yet laid out adds nothing.
        if (bitmap == null || layer.getWidth() <= 0) {
            return;
        }
        StickerImage image = new StickerImage(layer.getWidth());
        image.setBitmap(bitmap);
        // Sized to a quarter of the layer width: a 1080-wide layer and a 540-wide image give zoom
        // 0.5 and a 270-pixel sticker.
        float zoom = layer.getWidth() / 4f / image.getDisplayWidth();
        Matrix scale = new Matrix();
        scale.postScale(zoom, zoom);
        Matrix move = new Matrix();
        // the sticker is scaled about its middle, so the move is in unscaled units
        move.postTranslate((layer.getWidth() - image.getDisplayWidth()) / 2f / zoom,
                (layer.getHeight() - image.getDisplayHeight()) / 2f / zoom);
        // With those numbers the x move is (1080 - 540) / 2 / 0.5 = 540 unscaled units; the first
        // matrix passed is the identity.
        layer.addSticker(image, new Matrix(), move, scale);
        // Redraws the layer so the new sticker appears at once.
        layer.invalidate();
    }

    private void openFilter() {
        // The bar opens on the last chosen filter position.
        PlusSquareUiFilterToolBarView bar = new PlusSquareUiFilterToolBarView(this, null, filterIndex);
        bar.setOnSquareUiFilterToolBarViewListener(new PlusSquareUiFilterToolBarView.OnFilterItemSelectedListener() {
            @Override
            public void onItemSelected(FilterItem item, int position) {
                filterIndex = position;
                // Position 0 is taken as no filter.
                filterItem = position == 0 ? null : item;
                renderFilterAndFrame();
            }
        });
        showSubBar(bar);
    }

    private void openFrame() {
        PlusSquareUiFrameToolBarView bar = new PlusSquareUiFrameToolBarView(this, null, frameIndex);
        bar.setOnSquareUiFrameToolBarViewListener(new PlusSquareUiFrameToolBarView.OnFrameItemSelectedListener() {
            @Override
            public void onItemSelected(ResourceItem2 item, int position) {
                frameIndex = position;
                // Unlike the filter, the frame item is kept at every position, including 0.
                frameItem = item;
                renderFilterAndFrame();
            }
        });
        showSubBar(bar);
    }

    /** Filter, then frame, over the base photo; the result is shown when the worker is done. */
    private void renderFilterAndFrame() {
        // Captures the base this render belongs to.
        final Bitmap base = baseBitmap;
        // Filter and frame are both applied from the base each time, so choosing a new one
        // replaces the old instead of stacking.
        BitmapFilterTask.process(this, base, filterItem, null, frameItem, new BitmapCallback() {
            @Override
            public void onResult(final Bitmap bitmap) {
                // The callback may come from the worker, so the result is handed to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dropped when null, or when a confirmed edit replaced the base in the
                        // meantime, so a late render cannot bring back an older photo.
                        if (bitmap != null && base == baseBitmap) {
                            showBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private void openText() {
        textPanel.setVisibility(View.VISIBLE);
        // Each opening starts with empty text and the default frame.
        textEdit.setText("");
        snapFrame = null;
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Built with the edit field and keyboard service, which it uses for the text input.
        snapToolView = new SnapToolView(this, textEdit, imm);
        snapToolView.setOnTagNewListenerListener(new SnapToolView.TagListener() {
            @Override
            public void onDone() {
                commitText();
            }

            @Override
            public void onKeyboardClick() {
                textEdit.requestFocus();
                // getSystemService may return null; the field is then only focused.
                if (imm != null) {
                    imm.showSoftInput(textEdit, 0);
                }
            }

            @Override
            public void onFrameSelected(ResourceItem2 frame) {
                snapFrame = frame;
            }
        });
        textTools.removeAllViews();
        textTools.addView(snapToolView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        snapToolView.clickKeyboard();
    }

    /** Puts the typed text on the drag-snap layer in the chosen frame (plain strip by default). */
    private void commitText() {
        CharSequence text = textEdit.getText();
        // Empty text adds nothing, but the panel still closes.
        if (text != null && text.length() > 0) {
            // Falls back to the repository's first frame when no frame, or a non-SnapItem, was
            // chosen.
            SnapItem frame = snapFrame instanceof SnapItem ? (SnapItem) snapFrame
                    : FrameRepository.getInstance(this).getItem(0);
            // A frame whose config cannot be loaded adds nothing.
            SnapItem loaded = frame == null ? null : TemplateLoader.loadConfig(frame, this);
            if (loaded != null) {
                dragSnapView.addLabeledFrame(text, loaded);
            }
        }
        closeText();
    }

    private void closeText() {
        // Released before its view is removed; nulling it keeps a second close from releasing it
        // again.
        if (snapToolView != null) {
            snapToolView.release();
            snapToolView = null;
        }
        textTools.removeAllViews();
        textPanel.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Closes the topmost layer first: a full-screen bar, then the text panel, then the strip
        // bar. Only with none open does back leave the activity.
        if (fullBar.getChildCount() > 0) {
            closeFullBar();
        } else if (textPanel.getVisibility() == View.VISIBLE) {
            closeText();
        } else if (subBar.getChildCount() > 0) {
            // Back on a strip bar drops an unkept effect preview, unlike the effect bar's own
            // dismiss.
            closeSubBar();
        } else {
            super.onBackPressed();
        }
    }

    /** Flattens the square (background, photo, text tags, stickers) and writes it as a JPEG. */
    private void save() {
        // Exported at the same memory-dependent limit used to decode the photo.
        int size = MemoryUtils.getMaxBitmapSize(this, "high");
        // The listener is set before the export, since the flattened bitmap arrives through it.
        squareView.setOnBitmapCreatedListener(new PlusSquareView.OnBitmapCreatedListener() {
            @Override
            public void onBitmapCreated(Bitmap bitmap) {
                BitmapSaver.save(SnapPicMain2ActivityPlus.this, bitmap, ImageSaveDir.PICTURESAPPDIR,
                        getString(R.string.app_name), Bitmap.CompressFormat.JPEG, new ImageSaveCallback() {
                            @Override
                            public void onSaveSuccess(String path, Uri uri) {
                                Toast.makeText(SnapPicMain2ActivityPlus.this, R.string.square_save_done,
                                        Toast.LENGTH_SHORT).show();
                                Intent share = new Intent(SnapPicMain2ActivityPlus.this, ShareActivityPlus.class);
                                // The share screen gets the saved file's path as a string, not the
                                // content Uri.
                                share.putExtra("share_uri", path);
                                startActivity(share);
                            }

                            @Override
                            public void onSaveFailed(Exception e) {
                                // On failure only a message is shown, and the editor stays open.
                                Toast.makeText(SnapPicMain2ActivityPlus.this, R.string.square_save_failed,
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        squareView.exportAtSize(size);
    }

    private Uri writeCache(Bitmap bitmap, String name) throws IOException {
        File file = new File(getCacheDir(), name);
        OutputStream os = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality of 100 has no effect; the finally block closes the
            // stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } finally {
            os.close();
        }
        // Returns a file Uri to the cache copy, which the crop bar reads.
        return Uri.fromFile(file);
    }
}
