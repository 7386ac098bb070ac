/*
 * Shows a collage of the photos whose URIs arrive in the fragment arguments. newInstance packs the
 * URI strings and an ad flag, and loadArguments parses them. onViewCreated looks up the views,
 * sizes the collage as a square that fits the free screen area, and starts BitmapLoader, which
 * reports back through onLoadStart, onBitmapsLoaded and onLoadError. When the bitmaps arrive,
 * setupCollage picks a CollageItemProvider and applies its first template. A blurred thumbnail of
 * each photo is saved as a JPEG under a key recorded in blurBitmapKeys. onStart wires the bottom
 * bar to the layouts and the collage view, and onDestroy recycles the bitmaps and resets
 * CollageSettings.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bramerel.grid.collagemaker.splash.instatextview.textview.InstaTextHelper;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.BackgroundAssets;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.CollageSettings;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.view.PlusCommonCollageView;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.blur.PlusBlurBarView;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.collage.PlusBestViewTemplateBottomBar;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.filter.PlusFilterTemplateBar;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.photoedit.PlusTemplateViewEditBar2;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap.PlusDragSnapView;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap.PlusKeyboardLayout;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.text.PlusISInstaTextView;
import com.bramerel.grid.collagemaker.splash.libfreecollage.loader.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.activity.CollageActivityConfig;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.view.PlusTemplateView;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template.CollageItemProvider;
import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapScaler;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.ImageFileUtil;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;
import org.teldaria.lib.filter.core.blur.BlurFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemplateCollageFragment extends BaseTemplateFragment implements BitmapLoader.LoadCallback {
    /**
     * Width and height in pixels of each blurred thumbnail and of the placeholder colour block.
     */
    private static final int BITMAP_HEIGHT_FOR_MOST = 100;
    private static final int BITMAP_WIDTH_FOR_MOST = 100;
    private List<Uri> imageUris = new ArrayList<Uri>();
    private PlusCommonCollageView collageView;
    private int screenWidth;
    private int availableHeight;
    private FrameLayout subFunctionLayout;   //FrameLayout of sub function
    private FrameLayout stickerLayout;       //FrameLayout of sticker
    /**
     * This is only a default: onViewCreated overwrites it with CollageActivityConfig.SIZE before
     * loading starts.
     */
    private int bitmapSize = 960;
    private List<Bitmap> bitmaps;
    private PlusBestViewTemplateBottomBar bottomBar;
    private FrameLayout photoEditorLayout;
    private FrameLayout tagLayout;
    private FrameLayout bannerAdContainer;
    private PlusTemplateViewEditBar2 editBar;
    private int bottomBarHeight;
    /**
     * Kept so that a listener set before the view exists can be applied once bottomBar is found in
     * onViewCreated.
     */
    private PlusBestViewTemplateBottomBar.BottomBarListener funcClickListener;

    /**
     * Maps a photo index to the file key of its saved blurred thumbnail, e.g. index 2 maps to
     * "iconBlurBitmap2".
     */
    private Map<Integer, String> blurBitmapKeys = new HashMap<Integer, String>();
    private boolean hasAd = false;

    /**
     * The keys "srcUris" and "hasAd" must match those read in loadArguments.
     */
    public static TemplateCollageFragment newInstance(ArrayList<String> srcUris, boolean hasAd) {
        Bundle args = new Bundle();
        args.putStringArrayList("srcUris", srcUris);
        args.putBoolean("hasAd", hasAd);
        TemplateCollageFragment fragment = new TemplateCollageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Get transfer uris through {@linkplain android.os.Bundle} parameters
     */
    @Override
    protected void loadArguments() {
        // The arguments are expected to come from newInstance.
        List<String> uris = getArguments().getStringArrayList("srcUris");
        hasAd = getArguments().getBoolean("hasAd");
        if (uris == null) {
            Toast.makeText(getContext(), R.string.warning_no_image, Toast.LENGTH_SHORT).show();
            // With no URI list, imageUris stays empty. The removal is only posted, so view
            // creation still continues.
            removeSelf();
            return;
        }
        for (String uri : uris) {
            imageUris.add(Uri.parse(uri));
        }
    }

    @Override
    protected void setupLayout() {
        inflateLayout(R.layout.sl_collage_fragment_template_plus);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        subFunctionLayout = (FrameLayout) this.findView(R.id.ly_sub_function);
        stickerLayout = (FrameLayout) this.findView(R.id.ly_sticker_function);
        photoEditorLayout = (FrameLayout) this.findView(R.id.ly_photoeditor);
        tagLayout = (FrameLayout) this.findView(R.id.ly_tag_function);
        collageView = (PlusCommonCollageView) this.findView(R.id.templateView);
        ViewGroup container = (ViewGroup) this.findView(R.id.collage_image_container);
        collageView.setContainer(container);
        // Tapping a photo opens the edit bar. Tapping an empty area closes the bottom-bar editors,
        // clears the selection and dismisses an open edit bar.
        collageView.templateActionListener = new PlusTemplateView.TemplateActionListener() {
            @Override
            public void onPhotoClick() {
                showEditBar();
            }

            @Override
            public void onEmptyClick() {
                bottomBar.closeEditors();
                collageView.clearSelection();
                if (editBar != null && editBar.isShown()) {
                    editBar.dismiss();
                }
            }
        };
        bottomBar = (PlusBestViewTemplateBottomBar) this.findView(R.id.viewTemplateBottomBar1);
        if (funcClickListener != null) {
            bottomBar.setFuncClickListener(funcClickListener);
        }
        // This must follow the collageView lookup, because it rewrites that view's layout params.
        computeLayoutSize();
        // This runs after bottomBar is assigned, because the snap views are bound only when
        // bottomBar is not null.
        setupTagViews();
        bitmapSize = CollageActivityConfig.SIZE;
        // BackgroundAssets derives the per-photo decode size from the base size and the number of
        // photos.
        int loadSize = BackgroundAssets.getLoadSize(bitmapSize, imageUris.size());
        BitmapLoader.load(getContext(), imageUris, loadSize, this);
        // The base class then calls initViews, which is empty here.
        super.onViewCreated(view, savedInstanceState);
        bannerAdContainer = (FrameLayout) this.findView(R.id.ly_banner_ad_container);
    }

    private void showEditBar() {
        // Only one edit bar is shown at a time, and none while a bottom toolbar is open.
        if (editBar != null && editBar.isShown()) {
            return;
        }
        if (bottomBar != null && bottomBar.isToolBarShown()) {
            return;
        }
        editBar = new PlusTemplateViewEditBar2(getContext());
        // bottomBarHeight is computed in onStart, so the edit bar sits above both bars.
        editBar.setTemplateView(this.collageView).attachTo(photoEditorLayout, bottomBarHeight).setBottomBar(bottomBar).show();
    }

    /**
     * Compute layout size
     */
    private void computeLayoutSize() {
        float statusBarHeight = this.getResources().getDimension(R.dimen.top_bar_height);
        float bottomBarHeight = this.getResources().getDimension(R.dimen.bottom_bar_height);
        float adHeight = this.getResources().getDimension(R.dimen.ad_height);
        float collageBottomBarHeight = this.getResources().getDimension(R.dimen.collage_common_bar_height);
        // Free height is the screen height minus the top bar, the bottom bar and the collage bar,
        // and minus the ad height when hasAd is set.
        this.availableHeight =(int) (ScreenUtils.getScreenHeight(this.getContext()) - statusBarHeight - bottomBarHeight - collageBottomBarHeight);
        if (hasAd) {
            availableHeight = (int) (availableHeight - adHeight);
        }
        this.screenWidth = ScreenUtils.getScreenWidth(this.getContext());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.collageView.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        // The collage is always square, sized by the smaller side. A screen 1080 wide with 1500
        // free gives 1080x1080; with 900 free it gives 900x900.
        if (this.availableHeight > (int) (this.screenWidth + 0.5f)) {
            params.width = this.screenWidth;
            params.height = (int) (this.screenWidth + 0.5f);
        } else {
            params.width = (int) (this.availableHeight + 0.5f);
            params.height = this.availableHeight;
        }
        // Note the order: height first, then width.
        CollageSettings.setTemplateSize(params.height, params.width);
    }

    @Override
    public void onLoadStart() {
        notifyActivityShown();
    }

    @Override
    public void onBitmapsLoaded(List<Bitmap> newBitmapList) {
        this.bitmaps = newBitmapList;
        // A null or empty result shows a toast, hides the progress and builds no collage.
        if (bitmaps == null || bitmaps.size() < 1) {
            Toast.makeText(getContext(), "Image is not exist!", Toast.LENGTH_LONG).show();
            notifyActivityHidden();
            return;
        }
        // For a single usable photo, the provider also gets that photo's width and height.
        // Otherwise templateManager stays null here and setupCollage builds a provider from the
        // count alone.
        if (bitmaps.size() == 1) {
            if (newBitmapList.get(0) != null && newBitmapList.get(0).getWidth() > 0) {
                templateManager = new CollageItemProvider(this.getContext(), bitmaps.size(),
                        newBitmapList.get(0).getWidth(), newBitmapList.get(0).getHeight());
            } else {
                templateManager = new CollageItemProvider(this.getContext(), bitmaps.size());
            }
        }
        setupCollage();
        // Each photo gets a blurred 100x100 thumbnail saved under its index key.
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap blurBitmap = makeBlurBitmap(bitmaps.get(i));
            if (blurBitmap != null) {
                String blurBitmapKey = "iconBlurBitmap" + i;
                ImageFileUtil.saveJpeg(blurBitmapKey, blurBitmap);
                // After saving, the blurred copy is recycled unless it is the source bitmap
                // itself, which the collage still shows.
                if (blurBitmap != null && blurBitmap != bitmaps.get(i) && !blurBitmap.isRecycled()) {
                    blurBitmap.recycle();
                }
                blurBitmapKeys.put(i, blurBitmapKey);
            }
        }
        notifyActivityHidden();
    }

    @Override
    public void onLoadError() {
        notifyActivityHidden();
    }

    private CollageItemProvider templateManager;

    private void setupCollage() {
        // Reached for two or more photos, since onBitmapsLoaded builds the provider ahead of time
        // only for one photo.
        if (templateManager == null) {
            templateManager = new CollageItemProvider(this.getContext(), bitmaps.size());
        }
        bottomBar.setTemplateManager(templateManager);
        // Index 0 is the template applied by default.
        CollageTemplate resInfo = templateManager.findItem(0);
        if(resInfo == null){
            Map<String,String> map = new HashMap<>();
            map.put("TemplateResIsNull","TemplateResIsNull_"+bitmaps.size());
        }
        // The template comes first, then the bitmap list is stored and pushed into the view.
        if (resInfo != null && bitmaps.size() > 0) {
            collageView.imageCount = bitmaps.size();
            collageView.applyTemplate(resInfo,
                    CollageSettings.getFrameWidth(), CollageSettings.getCornerRadius());
            collageView.setBitmapList(bitmaps);
            collageView.updateBitmaps(bitmaps, true);
        }
        // Blur from the current CollageSettings strength is applied even when no template was
        // found.
        PlusBlurBarView.applyBlur(collageView, 0, CollageSettings.getBlurStrength());
    }

    private Bitmap makeBlurBitmap(Bitmap bitmap) {
        // A missing or recycled source gets a 100x100 block filled with the main collage colour
        // instead.
        if (bitmap == null || bitmap.isRecycled()) {
            Bitmap colorBlock = Bitmap.createBitmap(BITMAP_WIDTH_FOR_MOST,
                    BITMAP_HEIGHT_FOR_MOST, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(colorBlock);
            canvas.drawColor(getResources().getColor(R.color.common_collage_main_color));
            return colorBlock;
        }
        // The photo is scaled down to thumbnail size before blurring, so the blur works on at most
        // 100x100 pixels.
        Bitmap thumbnail = BitmapScaler.scale(bitmap,
                BITMAP_WIDTH_FOR_MOST, BITMAP_HEIGHT_FOR_MOST);
        thumbnail = BlurFilter.blur(thumbnail, 11, true);
        // If the blur returns null or a recycled bitmap, the colour block is used, so a bitmap is
        // always returned.
        if (thumbnail != null && !thumbnail.isRecycled()) {
            return thumbnail;
        }
        Bitmap colorBlock = Bitmap.createBitmap(BITMAP_WIDTH_FOR_MOST,
                BITMAP_HEIGHT_FOR_MOST, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(colorBlock);
        canvas.drawColor(getResources().getColor(R.color.common_collage_main_color));
        return colorBlock;
    }


    /**
     * A hook called at the end of each onStart; it is empty here.
     */
    protected void onCollageStarted() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sum of the collage bar and the bottom bar heights, also used by showEditBar.
        bottomBarHeight = (int) (this.getResources().getDimension(R.dimen.collage_common_bar_height) + this.getResources().getDimension(R.dimen.bottom_bar_height));
        // onStart runs each time the fragment becomes visible, so the bottom bar is rebuilt after
        // every release in onStop.
        bottomBar.setContainer(subFunctionLayout, bottomBarHeight)
                .setStickerContainer(stickerLayout, ScreenUtils.getScreenWidth(getContext()))
                .setTemplateView(collageView)
                .setCanvasSize(availableHeight, screenWidth)
                .setFragment(this)
                .setSnapGroup(tagLayout)
                .setInstaTextView((PlusISInstaTextView) findView(R.id.show_text_view))
                .init();
        onCollageStarted();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The current template is reapplied on resume so that frame width and corner radius
        // changed elsewhere take effect.
        if (collageView.currentTemplate != null) {
            collageView.applyTemplate(collageView.currentTemplate,
                    CollageSettings.getFrameWidth(), CollageSettings.getCornerRadius());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        bottomBar.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When no bitmaps were loaded, nothing is cleaned up, CollageSettings included.
        if (bitmaps == null || bitmaps.size() < 1) {
            return;
        }
        // Removes background image files stored under these keys.
        ImageFileUtil.deleteFile("backgroundSrc");
        ImageFileUtil.deleteFile("backgroundBitmap");
        if (collageView != null) {
            collageView.dispose();
            collageView.release();
            if (collageView.bitmapList != null) {
                // The view's list may hold the same objects as bitmaps; the isRecycled checks keep
                // a bitmap from being recycled twice.
                for (int i = 0; i < collageView.bitmapList.size(); i++) {
                    Bitmap bitmap = collageView.bitmapList.get(i);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }
        if (bitmaps != null) {
            for (int i = 0; i < bitmaps.size(); i++) {
                if (bitmaps.get(i) != null && !bitmaps.get(i).isRecycled()) {
                    bitmaps.get(i).recycle();
                }
            }
            // The list is cleared and dropped so the recycled bitmaps cannot be reused.
            bitmaps.clear();
            bitmaps = null;
        }
        CollageSettings.reset();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go straight to the bottom bar; super is not called.
        bottomBar.handleActivityResult(requestCode, resultCode, data);
    }

    private void setupTagViews() {
        FrameLayout rootLayout = (FrameLayout) findView(R.id.root_layout);
        PlusKeyboardLayout keyboardLayout = (PlusKeyboardLayout) findView(R.id.root_tag_text);
        PlusDragSnapView snapView = (PlusDragSnapView) findView(R.id.drag_snap_view);
        EditText tagEditText = (EditText) findView(R.id.edit_tag_text);
        ImageView tagImageView = (ImageView) findView(R.id.edit_tag_imageView);
        ImageView snapPromptView = (ImageView) findView(R.id.img_snap_prompt);
        if (bottomBar != null) {
            bottomBar.bindSnapViews(rootLayout, keyboardLayout, snapView, tagEditText, tagImageView, snapPromptView);
        }
        // getContext() returns the host activity here, which the cast requires.
        InstaTextHelper.init((Activity) getContext());
    }

    @Override
    public void requestBitmap(final BitmapCallback callback) {
        // The export size comes from the libcollage CollageSettings for the "middle" key, not from
        // the CollageSettings used elsewhere in this fragment.
        int size = com.bramerel.grid.collagemaker.splash.libcollage.CollageSettings.getSaveSize("middle");
        this.collageView.exportBitmap(size, new PlusTemplateView.BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                // The exported bitmap is passed on unchanged.
                callback.onBitmapReady(bitmap);
            }
        });
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onDestroyView() {
        // Releases the shared filter bar instance tied to this fragment's views before the view is
        // torn down.
        PlusFilterTemplateBar.getInstance(getContext()).release();
        super.onDestroyView();
    }

    /**
     * Can be called before or after view creation: before it, the listener is stored and applied
     * in onViewCreated.
     */
    public void setFuncClickListener(PlusBestViewTemplateBottomBar.BottomBarListener listener) {
        this.funcClickListener = listener;
        if (this.bottomBar != null) {
            this.bottomBar.setFuncClickListener(listener);
        }
    }
}
