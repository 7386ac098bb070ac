/*
 * Builds a background-picking bar of icon buttons for none, solid color, blur and seven image
 * groups, with a sub-panel above them that hosts whichever chooser an icon opens. Each chooser's
 * picks go to the registered OnBgBarItemClickListener through onItemSelected. Whether
 * ly_background_sub has children tells the cancel button and the back key what to do: close the
 * open chooser and show the icon row again, or, with nothing open, report onCancel. blurParamMap
 * is handed to the blur chooser and later read by getIconBitmap to build the blur button image.
 * Until setOnBgBarItemClickListener is called, the null checks drop every event without effect.
 */
package com.bramerel.grid.collagemaker.splash.sapp.widget.square;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.itcm.collageframe.stylesnappic.R;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.BackgroundAssets;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.background.BackgroundChooserView;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.background.PlusCommon_Collage_BackgroundView_ColorView;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.background.BackgroundBlurChooser;
import com.bramerel.grid.collagemaker.splash.libmainsquare.view.PlusSquareView;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ColorResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.ImageFileUtil;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

public class BgBarView extends FrameLayout {
    private PlusSquareView squareView;
    /**
     * Holds at most the one chooser view currently open; its child count is what the cancel button
     * and onKeyDown test to decide between closing that chooser and cancelling the whole bar.
     */
    private FrameLayout ly_background_sub;
    /**
     * The row of icons, made INVISIBLE while a chooser fills ly_background_sub and VISIBLE again
     * when the chooser is removed; INVISIBLE keeps its layout space, so the bar's height does not
     * jump when a chooser opens.
     */
    private View function_area;
    /**
     * May stay null; every callback site checks it before calling, so events before registration
     * are lost rather than queued.
     */
    private OnBgBarItemClickListener listener;
    private ImageView img_background_none;
    private ImageView img_background_color;
    private ImageView img_background_blur;
    private ImageView img_background_image1;
    private ImageView img_background_image2;
    private ImageView img_background_image3;
    private ImageView img_background_add;
    private ImageView img_background_image4;
    private ImageView img_background_image5;
    private ImageView img_background_image6;
    private ImageView img_background_image7;
    private ImageView img_background_image8;
    private Bitmap noneBitmap;

    private Bitmap colorBitmap;
    private Bitmap bgIcon1Bitmap;
    private Bitmap bgIcon2Bitmap;
    private Bitmap bgIcon3Bitmap;
    private Bitmap addBitmap;
    private Bitmap bgIcon4Bitmap;
    private Bitmap bgIcon5Bitmap;
    private Bitmap bgIcon6Bitmap;
    private Bitmap bgIcon7Bitmap;
    private Bitmap bgIcon8Bitmap;
    private Context context;
    /**
     * Passed unchanged to each chooser this view opens; this class never assigns it after
     * initialization.
     */
    int selectedIndex = 0;
    /**
     * Shared by reference with each BackgroundBlurChooser created here; getIconBitmap reads the
     * value under key 0 as an image file path, so whatever the chooser stores there decides the
     * blur icon.
     */
    private Map<Integer, String> blurParamMap = new HashMap<>();

    /**
     * Inflation, bitmap loading and listener wiring all happen here through initViews, so the view
     * is ready to show right after construction.
     */
    public BgBarView(Context context, PlusSquareView squareView) {
        super(context);
        this.context = context;
        this.squareView = squareView;
        initViews();
    }

    /**
     * Steps run in order: inflate, find child views, load and scale icon bitmaps, assign them,
     * attach click handlers, then size the pager. The handlers read ly_background_sub and
     * function_area, which are assigned before any click can arrive.
     */
    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attachToRoot true inflates the layout straight into this FrameLayout,
        // so later findViewById calls on view or on this see the same children.
        View view = layoutInflater.inflate(R.layout.sl_view_bar_bg_forsquare_plus, this, true);
        // Taking focus in touch mode lets this view receive key events, which onKeyDown relies on
        // to handle the back key.
        this.setFocusableInTouchMode(true);
        this.requestFocusFromTouch();
        findViewById(R.id.ly_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty sub-panel means no chooser is open, so the tap cancels the whole
                // bar; otherwise it only closes the open chooser and shows the icon row again.
                if (ly_background_sub == null || ly_background_sub.getChildCount() == 0) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                } else {
                    function_area.setVisibility(View.VISIBLE);
                    ly_background_sub.removeAllViews();
                }
            }
        });

        img_background_none = (ImageView) view.findViewById(R.id.img_background_none);
        img_background_color = (ImageView) view.findViewById(R.id.img_background_color);
        img_background_blur = (ImageView) view.findViewById(R.id.img_background_blur);
        img_background_image1 = (ImageView) view.findViewById(R.id.img_background_image1);
        img_background_image2 = (ImageView) view.findViewById(R.id.img_background_image2);
        img_background_image3 = (ImageView) view.findViewById(R.id.img_background_image3);
        img_background_image4 = (ImageView) view.findViewById(R.id.img_background_image4);
        img_background_image5 = (ImageView) view.findViewById(R.id.img_background_image5);
        img_background_image6 = (ImageView) view.findViewById(R.id.img_background_image6);
        img_background_image7 = (ImageView) view.findViewById(R.id.img_background_image7);
        img_background_image8 = (ImageView) view.findViewById(R.id.img_background_image8);
        img_background_add = (ImageView) view.findViewById(R.id.img_background_add);

        noneBitmap = BitmapLoader.loadResourceBitmap(getResources(), R.drawable.sl_common_collage_bottombar_none);
        // Every scaled icon uses this same size argument, 5 dp converted to pixels for the current
        // screen density.
        float iconImageSize = ScreenUtils.dp2px(getContext(), 5.0F);
        Bitmap colorSrcBitmap = BitmapLoader.loadResourceBitmap(getResources(), R.drawable.sl_common_collage_bottombar_color);
        Bitmap icon1SrcBitmap = BitmapLoader.loadAssetBitmap(getResources(), "sl_square_bg/bg1/bg_group_icon.png");
        Bitmap icon2SrcBitmap = BitmapLoader.loadAssetBitmap(getResources(), "sl_square_bg/bg2/bg_group_icon.png");
        Bitmap icon3SrcBitmap = BitmapLoader.loadAssetBitmap(getResources(), "sl_square_bg/bg3/bg_group_icon.png");
        Bitmap icon4SrcBitmap = BitmapLoader.loadAssetBitmap(getResources(), "sl_square_bg/bg4/bg_group_icon.png");
        Bitmap icon5SrcBitmap = BitmapLoader.loadAssetBitmap(getResources(), "sl_square_bg/bg5/bg_group_icon.png");
        Bitmap icon6SrcBitmap = BitmapLoader.loadAssetBitmap(getResources(), "sl_square_bg/bg6/bg_group_icon.png");
        Bitmap icon7SrcBitmap = BitmapLoader.loadAssetBitmap(getResources(), "sl_square_bg/bg7/bg_group_icon.png");
        // Only the colour and the seven group icons go through scaleBitmap; noneBitmap keeps the
        // size loadResourceBitmap returned.
        colorBitmap = BitmapLoader.scaleBitmap(colorSrcBitmap, iconImageSize);
        bgIcon1Bitmap = BitmapLoader.scaleBitmap(icon1SrcBitmap, iconImageSize);
        bgIcon2Bitmap = BitmapLoader.scaleBitmap(icon2SrcBitmap, iconImageSize);
        bgIcon3Bitmap = BitmapLoader.scaleBitmap(icon3SrcBitmap, iconImageSize);
        bgIcon4Bitmap = BitmapLoader.scaleBitmap(icon4SrcBitmap, iconImageSize);
        bgIcon5Bitmap = BitmapLoader.scaleBitmap(icon5SrcBitmap, iconImageSize);
        bgIcon6Bitmap = BitmapLoader.scaleBitmap(icon6SrcBitmap, iconImageSize);
        bgIcon7Bitmap = BitmapLoader.scaleBitmap(icon7SrcBitmap, iconImageSize);
        // The source bitmaps are recycled once scaling has run, so the fields keep only what
        // scaleBitmap returned and the full-size sources release their pixel memory.
        colorSrcBitmap.recycle();
        icon1SrcBitmap.recycle();
        icon2SrcBitmap.recycle();
        icon3SrcBitmap.recycle();
        icon4SrcBitmap.recycle();
        icon5SrcBitmap.recycle();
        icon6SrcBitmap.recycle();
        icon7SrcBitmap.recycle();

        img_background_none.setImageBitmap(noneBitmap);
        img_background_color.setImageBitmap(colorBitmap);
        img_background_image1.setImageBitmap(bgIcon1Bitmap);
        img_background_image2.setImageBitmap(bgIcon2Bitmap);
        img_background_image3.setImageBitmap(bgIcon3Bitmap);
        img_background_image4.setImageBitmap(bgIcon4Bitmap);
        img_background_image5.setImageBitmap(bgIcon5Bitmap);
        img_background_image6.setImageBitmap(bgIcon6Bitmap);
        img_background_image7.setImageBitmap(bgIcon7Bitmap);
        img_background_image8.setImageBitmap(bgIcon8Bitmap);
        img_background_add.setImageBitmap(addBitmap);
        ly_background_sub = (FrameLayout) view.findViewById(R.id.ly_background_sub);
        function_area = view.findViewById(R.id.function_area);


        // Choosing none opens no sub-panel; it sends a ColorResource with an empty name and color
        // -1 directly to the listener.
        img_background_none.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorResource colorResource = new ColorResource();
                colorResource.setName("");
                colorResource.setColor(-1);
                if (listener != null) {
                    listener.onItemSelected(colorResource);
                }
            }
        });
        img_background_color.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the image choosers below, this builds a fresh chooser on every tap, so no
                // chooser state carries over between openings apart from selectedIndex.
                PlusCommon_Collage_BackgroundView_ColorView backgroundColorView = new PlusCommon_Collage_BackgroundView_ColorView(getContext(), null, selectedIndex);
                // Picked colours go straight to the bar's listener while the chooser stays open;
                // only onBackClicked closes it.
                backgroundColorView.setOnCommonCollageBackgroundColorChooseListener(new PlusCommon_Collage_BackgroundView_ColorView.OnColorChooseListener() {
                    @Override
                    public void onColorChosen(ColorResource resourceItem) {
                        if (listener != null) {
                            listener.onItemSelected(resourceItem);
                        }
                    }

                    @Override
                    public void onBackClicked() {
                        ly_background_sub.removeAllViews();
                        function_area.setVisibility(View.VISIBLE);
                    }
                });
                // The icon row is hidden and the sub-panel cleared before the chooser is added, so
                // ly_background_sub ends with exactly one child and cancel or back will close this
                // chooser first.
                function_area.setVisibility(View.INVISIBLE);
                ly_background_sub.removeAllViews();
                ly_background_sub.addView(backgroundColorView);
            }
        });
        img_background_blur.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // blurParamMap is passed by reference here, so changes the chooser makes to it are
                // what getIconBitmap later reads.
                BackgroundBlurChooser backgroundBlurChooser = new BackgroundBlurChooser(getContext(), null, selectedIndex, blurParamMap);
                backgroundBlurChooser.setOnCommonCollageBackgroundBlurChooseListener(new BackgroundBlurChooser.BlurChooseListener() {
                    // Blur selections are not forwarded to the bar's listener from here; the bar
                    // reacts only when the chooser reports onCleared.
                    @Override
                    public void onSelected(int position, int blurParam) {
                    }

                    @Override
                    public void onCleared() {
                        ly_background_sub.removeAllViews();
                        function_area.setVisibility(View.VISIBLE);
                    }
                });
                function_area.setVisibility(View.INVISIBLE);
                ly_background_sub.removeAllViews();
                ly_background_sub.addView(backgroundBlurChooser);
            }
        });
        img_background_image1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Group numbers run 1 to 7 while BackgroundAssets.imagePaths is zero-based, so
                // group n always pairs with imagePaths[n - 1]; here group 1 uses imagePaths[0].
                BackgroundChooserView backgroundChooserView = new BackgroundChooserView(getContext(), null, selectedIndex, 1, BackgroundAssets.imagePaths[0]);
                backgroundChooserView.setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.OnBackgroundChooseListener() {
                    // Each background picked is forwarded as a ResourceItem2 while the chooser
                    // stays open, letting the user try several before going back.
                    @Override
                    public void onBackgroundChosen(ResourceItem2 backgroundChooserItem) {
                        if (listener != null) {
                            listener.onItemSelected(backgroundChooserItem);
                        }
                    }

                    @Override
                    public void onBackClicked() {
                        ly_background_sub.removeAllViews();
                        function_area.setVisibility(View.VISIBLE);
                    }
                });
                function_area.setVisibility(View.INVISIBLE);
                ly_background_sub.removeAllViews();
                ly_background_sub.addView(backgroundChooserView);
            }
        });
        img_background_image2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Group 2 with imagePaths[1]; the wiring is the same as for group 1.
                BackgroundChooserView backgroundChooserView = new BackgroundChooserView(getContext(), null, selectedIndex, 2, BackgroundAssets.imagePaths[1]);
                backgroundChooserView.setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.OnBackgroundChooseListener() {
                    @Override
                    public void onBackgroundChosen(ResourceItem2 backgroundChooserItem) {
                        if (listener != null) {
                            listener.onItemSelected(backgroundChooserItem);
                        }
                    }

                    @Override
                    public void onBackClicked() {
                        ly_background_sub.removeAllViews();
                        function_area.setVisibility(View.VISIBLE);
                    }
                });
                function_area.setVisibility(View.INVISIBLE);
                ly_background_sub.removeAllViews();
                ly_background_sub.addView(backgroundChooserView);
            }
        });
        img_background_image3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Group 3 with imagePaths[2].
                BackgroundChooserView backgroundChooserView = new BackgroundChooserView(getContext(), null, selectedIndex, 3, BackgroundAssets.imagePaths[2]);
                backgroundChooserView.setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.OnBackgroundChooseListener() {
                    @Override
                    public void onBackgroundChosen(ResourceItem2 backgroundChooserItem) {
                        if (listener != null) {
                            listener.onItemSelected(backgroundChooserItem);
                        }
                    }

                    @Override
                    public void onBackClicked() {
                        ly_background_sub.removeAllViews();
                        function_area.setVisibility(View.VISIBLE);
                    }
                });
                function_area.setVisibility(View.INVISIBLE);
                ly_background_sub.removeAllViews();
                ly_background_sub.addView(backgroundChooserView);
            }
        });
        img_background_image4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Group 4 with imagePaths[3].
                BackgroundChooserView backgroundChooserView = new BackgroundChooserView(getContext(), null, selectedIndex, 4, BackgroundAssets.imagePaths[3]);
                backgroundChooserView.setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.OnBackgroundChooseListener() {
                    @Override
                    public void onBackgroundChosen(ResourceItem2 backgroundChooserItem) {
                        if (listener != null) {
                            listener.onItemSelected(backgroundChooserItem);
                        }
                    }

                    @Override
                    public void onBackClicked() {
                        ly_background_sub.removeAllViews();
                        function_area.setVisibility(View.VISIBLE);
                    }
                });
                function_area.setVisibility(View.INVISIBLE);
                ly_background_sub.removeAllViews();
                ly_background_sub.addView(backgroundChooserView);
            }
        });
        img_background_image5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Group 5 with imagePaths[4].
                BackgroundChooserView backgroundChooserView = new BackgroundChooserView(getContext(), null, selectedIndex, 5, BackgroundAssets.imagePaths[4]);
                backgroundChooserView.setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.OnBackgroundChooseListener() {
                    @Override
                    public void onBackgroundChosen(ResourceItem2 backgroundChooserItem) {
                        if (listener != null) {
                            listener.onItemSelected(backgroundChooserItem);
                        }
                    }

                    @Override
                    public void onBackClicked() {
                        ly_background_sub.removeAllViews();
                        function_area.setVisibility(View.VISIBLE);
                    }
                });
                function_area.setVisibility(View.INVISIBLE);
                ly_background_sub.removeAllViews();
                ly_background_sub.addView(backgroundChooserView);
            }
        });
        img_background_image6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Group 6 with imagePaths[5].
                BackgroundChooserView backgroundChooserView = new BackgroundChooserView(getContext(), null, selectedIndex, 6, BackgroundAssets.imagePaths[5]);
                backgroundChooserView.setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.OnBackgroundChooseListener() {
                    @Override
                    public void onBackgroundChosen(ResourceItem2 backgroundChooserItem) {
                        if (listener != null) {
                            listener.onItemSelected(backgroundChooserItem);
                        }
                    }

                    @Override
                    public void onBackClicked() {
                        ly_background_sub.removeAllViews();
                        function_area.setVisibility(View.VISIBLE);
                    }
                });
                function_area.setVisibility(View.INVISIBLE);
                ly_background_sub.removeAllViews();
                ly_background_sub.addView(backgroundChooserView);
            }
        });
        img_background_image7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Group 7 with imagePaths[6], the last group that gets a click handler here.
                BackgroundChooserView backgroundChooserView = new BackgroundChooserView(getContext(), null, selectedIndex, 7, BackgroundAssets.imagePaths[6]);
                backgroundChooserView.setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.OnBackgroundChooseListener() {
                    @Override
                    public void onBackgroundChosen(ResourceItem2 backgroundChooserItem) {
                        if (listener != null) {
                            listener.onItemSelected(backgroundChooserItem);
                        }
                    }

                    @Override
                    public void onBackClicked() {
                        ly_background_sub.removeAllViews();
                        function_area.setVisibility(View.VISIBLE);
                    }
                });
                function_area.setVisibility(View.INVISIBLE);
                ly_background_sub.removeAllViews();
                ly_background_sub.addView(backgroundChooserView);
            }
        });
        // The add button opens nothing itself; it only tells the listener through onAddClick.
        img_background_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddClick();
                }
            }
        });

        // The container of the add button is hidden right after its handler is attached, so
        // onAddClick is reachable only if some other code makes that container visible again.
        findViewById(R.id.ly_background_add).setVisibility(GONE);

        LinearLayout layoutPager = (LinearLayout) view.findViewById(R.id.layout_pager);
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        // The minimum pager width is eight standard item widths plus one wider item, each
        // dimension truncated to int before adding. For example, with items of 120 px and a wide
        // item of 150 px this gives 8 × 120 + 150 = 1110 px.
        int realMinWidth = 8 * (int) getResources().getDimension(R.dimen.adapter_item_container_size) + 1 * (int) getResources().getDimension(com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R.dimen.adapter_item_container_size_2);
        // The pager fills at least the whole screen, but on a screen narrower than the computed
        // width, say 1080 px against 1110 px, it takes the computed width so every item still fits
        // in one row.
        if (screenWidth > realMinWidth) {
            layoutPager.setMinimumWidth(ScreenUtils.getScreenWidth(getContext()));
        } else {
            layoutPager.setMinimumWidth(realMinWidth);
        }
    }
    /**
     * Builds a new RGB_565 bitmap for the blur button: the image at the path under blurParamMap
     * key 0 with the blur drawable drawn over it at 80 % of its size, or, if that image cannot be
     * loaded, a 100 × 100 tile in the main colour with the drawable drawn at full size. The caller
     * owns the returned bitmap; every intermediate bitmap is recycled here.
     */
    public Bitmap getIconBitmap(){
        Bitmap iconBitmap;
        // Key 0 is the only entry read; other keys the blur chooser may store are ignored here.
        String blurPath = blurParamMap.get(0);
        Bitmap icon = ImageFileUtil.loadBitmap(blurPath);
        if(icon != null && !icon.isRecycled()){
            // Copying into RGB_565 drops any alpha, so transparent parts of the loaded image come
            // out opaque in the result.
            iconBitmap = Bitmap.createBitmap(icon.getWidth(),icon.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(iconBitmap);
            canvas.drawBitmap(icon, null, new Rect(0,0, icon.getWidth(), icon.getHeight()), null);
            // The loaded image is recycled right after being copied, since only iconBitmap is
            // returned.
            if(icon != null && !icon.isRecycled()){
                icon.recycle();
            }
            // Overlay the blur icon, centred at 80% of its size
            Bitmap blur = BitmapLoader.loadResourceBitmap(getResources(), R.drawable.sl_common_collage_bottombar_blur4);
            if(blur != null && !blur.isRecycled()){
                // The overlay is drawn into a rectangle 80 % of the drawable's size, centred on
                // the image. For example, on a 200 × 200 image a 60 × 60 drawable becomes 48 × 48
                // with its left edge at (200 − 48) / 2 = 76, giving Rect(76, 76, 124, 124).
                int blurWidth = (int) ((iconBitmap.getWidth() - blur.getWidth() * 0.8) / 2);
                int blurHeight = (int) ((iconBitmap.getHeight() - blur.getHeight() * 0.8) / 2);
                Rect blurRect = new Rect(blurWidth , blurHeight, (int) (blurWidth + blur.getWidth() * 0.8), (int) (blurHeight + blur.getHeight() * 0.8));
                // Antialiasing and bitmap filtering smooth the drawable as it is scaled down to 80
                // %.
                Paint Paint = new Paint();
                Paint.setAntiAlias(true);
                Paint.setFilterBitmap(true);
                canvas.drawBitmap(blur, null, blurRect, Paint);
                if(blur != null && !blur.isRecycled()){
                    blur.recycle();
                }
            }
        }else {
            // Fallback when no saved blur image can be loaded: a fixed 100 × 100 tile filled with
            // the common_collage_main_color resource.
            iconBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(iconBitmap);
            canvas.drawColor(getResources().getColor(R.color.common_collage_main_color));
            icon = BitmapLoader.loadResourceBitmap(getResources(), R.drawable.sl_common_collage_bottombar_blur4);
            if (icon != null && !icon.isRecycled()) {
                // Here the drawable keeps its natural size and is centred by its top-left corner.
                // For example, a 40 × 40 drawable lands at (30, 30); a drawable larger than 100 px
                // gets a negative offset and its edges are clipped.
                canvas.drawBitmap(icon, (int) ((iconBitmap.getWidth() - icon.getWidth()) / 2.0f), (int) ((iconBitmap.getHeight() - icon.getHeight()) / 2.0f), null);
                if (icon != null && !icon.isRecycled()) {
                    icon.recycle();
                }
            }
        }
        return iconBitmap;
    }
    /**
     * Replaces any earlier listener; passing null silences every callback, since each call site
     * checks for null.
     */
    public void setOnBgBarItemClickListener(OnBgBarItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * Callbacks through which the bar reports what the user picked, when the bar should close and
     * when add was pressed.
     */
    public interface OnBgBarItemClickListener {
        /**
         * Called for the none button with a ColorResource, for the colour chooser with the chosen
         * ColorResource, and for the image choosers with a ResourceItem2; it may fire several
         * times while one chooser stays open.
         */
        void onItemSelected(final ResourceItem2 resourceItem);

        /**
         * Fires only when no chooser is open, from either the cancel button or the back key.
         */
        void onCancel();

        /**
         * Fires only from img_background_add, whose container is set to GONE during
         * initialization.
         */
        void onAddClick();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(ly_background_sub == null || ly_background_sub.getChildCount() == 0){
                if(listener != null){
                    listener.onCancel();
                }
            }else {
                function_area.setVisibility(View.VISIBLE);
                ly_background_sub.removeAllViews();
            }
        }
        // Returns true for every key code, not only back, so any key event delivered here counts
        // as handled and goes no further.
        return true;
    }
}
