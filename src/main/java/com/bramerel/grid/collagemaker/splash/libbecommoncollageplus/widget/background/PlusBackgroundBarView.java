/*
 * Builds the collage editor's background toolbar: a row of tiles for no background, a solid
 * colour, a blurred copy of a collage photo, seven bundled image groups and a picture taken from
 * the gallery. fillContent inflates the row, decodes and rounds the tile icons, and wires each
 * tile. A tile either changes the attached PlusTemplateView directly or puts a chooser view into
 * subContainer while the tile row is hidden. setTemplateView records the current background and
 * pre-renders blurred icons, whose cache keys the blur chooser reads. Bitmap backgrounds are saved
 * to the image cache as JPEGs and given to the template view as a PathResource. canClose first
 * closes an open chooser and otherwise puts the recorded background back.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.background;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.BackgroundAssets;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.CollageSettings;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.UriBitmapLoader;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.PlusSubToolbarBase;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.view.PlusTemplateView;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.background.BackgroundBlurChooser;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.background.PathResource;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.background.PlusCommon_Collage_BackgroundView_ColorView;
import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ColorResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapScaler;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.CameraResult;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.ImageFileUtil;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

public class PlusBackgroundBarView extends PlusSubToolbarBase {

  //颜色
  private ImageView colorView;
  /**
   * Rounded copy of the colour icon; this view owns it and recycles it in reset.
   */
  private Bitmap colorBitmap;
  //模糊
  private ImageView blurView;
  /**
   * Blur tile icon, built by getIconBitmap once a template view is attached; it stays null until
   * then.
   */
  private Bitmap blurBitmap;
  //图片
  private ImageView image1View;
  private Bitmap image1Bitmap;
  //图片
  private ImageView image2View;
  private Bitmap image2Bitmap;
  //图片
  private ImageView image3View;
  private Bitmap image3Bitmap;
  //图片
  private ImageView image4View;
  private Bitmap image4Bitmap;

  private ImageView image5View;
  private Bitmap image5Bitmap;

  private ImageView image6View;
  private Bitmap image6Bitmap;

  private ImageView image7View;
  private Bitmap image7Bitmap;

  //添加图片
  private ImageView addView;
  private Bitmap addBitmap;

  // none
  private ImageView noneView;
  /**
   * Icon of the none tile; initViews replaces it with a fresh decode each time a background is
   * applied.
   */
  private Bitmap noneBitmap;

  //子MenuView容器
  private FrameLayout subContainer;
  //功能入口
  private View functionArea;

  /**
   * Fragment that launches the gallery picker so the result returns to it. setFragment must set it
   * before the add tile is tapped, and reset clears it again.
   */
  private Fragment fragment;

  /**
   * Background the template view had when it was attached; canClose restores it when the toolbar
   * closes.
   */
  private ResourceItem2 defaultBackground;

  public PlusBackgroundBarView(Context context) {
    super(context);
  }

  public PlusBackgroundBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }


  @Override
  protected void fillContent(ViewGroup contentArea) {
    // Inflated without a parent and then added by hand, so the content's own layout params come
    // from the layout file.
    LayoutInflater layoutInflater = (LayoutInflater) getContext()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View contentView = layoutInflater
        .inflate(R.layout.sl_common_collage_background_group_plus, null, false);
    contentArea.addView(contentView);
    // The cast to FrameLayout.LayoutParams requires ly_root's parent in the layout to be a
    // FrameLayout; the height is written straight into those params.
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((RelativeLayout) contentView
        .findViewById(R.id.ly_root)).getLayoutParams();
    // Default height is the bottom bar plus the common bar minus the close strip. With 56 + 60 −
    // 40 the row gets 76 px, unless minHeight is larger: the taller of the two wins.
    int defaultHeight = (int) (getResources().getDimension(R.dimen.bottom_bar_height) +
        getResources().getDimension(R.dimen.collage_common_bar_height) -
        getResources().getDimension(R.dimen.toolbar_bottom_close_layout_height));
    if (minHeight > defaultHeight) {
      params.height = minHeight;
    } else {
      params.height = defaultHeight;
    }
    // Every tile view must exist in the layout, because later code calls into each one without a
    // null check.
    noneView = (ImageView) contentView.findViewById(R.id.img_background_none);
    colorView = (ImageView) contentView.findViewById(R.id.img_background_color);
    blurView = (ImageView) contentView.findViewById(R.id.img_background_blur);
    image1View = (ImageView) contentView.findViewById(R.id.img_background_image1);
    image2View = (ImageView) contentView.findViewById(R.id.img_background_image2);
    image3View = (ImageView) contentView.findViewById(R.id.img_background_image3);
    image4View = (ImageView) contentView.findViewById(R.id.img_background_image4);
    image5View = (ImageView) contentView.findViewById(R.id.img_background_image5);
    image6View = (ImageView) contentView.findViewById(R.id.img_background_image6);
    image7View = (ImageView) contentView.findViewById(R.id.img_background_image7);
    addView = (ImageView) contentView.findViewById(R.id.img_background_add);
    noneBitmap = BitmapLoader.loadResource(getResources(), R.drawable.sl_common_collage_bottombar_none);
    // A 5 dp corner radius converted to pixels, so a density of 3 gives 15 px corners.
    float roundCorner = ScreenUtils.dpToPx(getContext(), 5.0F);
    Bitmap colorBitmapTemp = BitmapLoader.loadResource(getResources(), R.drawable.sl_common_collage_bottombar_color);

    //加载bitmap
    Bitmap itemBitmap1 = BitmapLoader.loadAsset(getResources(), "sl_square_bg/bg1/bg_group_icon.png");//缩略图标

    Bitmap itemBitmap2 = BitmapLoader.loadAsset(getResources(), "sl_square_bg/bg2/bg_group_icon.png");//缩略图标

    Bitmap itemBitmap3 = BitmapLoader.loadAsset(getResources(), "sl_square_bg/bg3/bg_group_icon.png");//缩略图标

    Bitmap itemBitmap4 = BitmapLoader.loadAsset(getResources(), "sl_square_bg/bg4/bg_group_icon.png");//缩略图标

    Bitmap itemBitmap5 = BitmapLoader.loadAsset(getResources(), "sl_square_bg/bg5/bg_group_icon.png");//缩略图标

    Bitmap itemBitmap6 = BitmapLoader.loadAsset(getResources(), "sl_square_bg/bg6/bg_group_icon.png");//缩略图标

    Bitmap itemBitmap7 = BitmapLoader.loadAsset(getResources(), "sl_square_bg/bg7/bg_group_icon.png");//缩略图标


    // Each icon gets rounded corners. The unrounded sources are recycled just below, so only the
    // rounded fields may be shown or kept.
    colorBitmap = BitmapLoader.roundCorners(colorBitmapTemp, roundCorner);

    image1Bitmap = BitmapLoader.roundCorners(itemBitmap1, roundCorner);
    image2Bitmap = BitmapLoader.roundCorners(itemBitmap2, roundCorner);
    image3Bitmap = BitmapLoader.roundCorners(itemBitmap3, roundCorner);
    image4Bitmap = BitmapLoader.roundCorners(itemBitmap4, roundCorner);
    image5Bitmap = BitmapLoader.roundCorners(itemBitmap5, roundCorner);
    image6Bitmap = BitmapLoader.roundCorners(itemBitmap6, roundCorner);
    image7Bitmap = BitmapLoader.roundCorners(itemBitmap7, roundCorner);

    // Recycling frees the temporary decodes at once. The rounded copies are the ones set on the
    // views.
    colorBitmapTemp.recycle();

    itemBitmap1.recycle();
    itemBitmap2.recycle();
    itemBitmap3.recycle();
    itemBitmap4.recycle();
    itemBitmap5.recycle();
    itemBitmap6.recycle();
    itemBitmap7.recycle();

    // The add icon is shown as decoded, without rounding.
    addBitmap = BitmapLoader.loadResource(getResources(), R.drawable.sl_common_collage_bottombar_add);
    //赋值bitmap
    noneView.setImageBitmap(noneBitmap);
    colorView.setImageBitmap(colorBitmap);
    image1View.setImageBitmap(image1Bitmap);
    image2View.setImageBitmap(image2Bitmap);
    image3View.setImageBitmap(image3Bitmap);
    image4View.setImageBitmap(image4Bitmap);
    image5View.setImageBitmap(image5Bitmap);
    image6View.setImageBitmap(image6Bitmap);
    image7View.setImageBitmap(image7Bitmap);
    addView.setImageBitmap(addBitmap);
    // subContainer holds the open chooser, if any; functionArea is the tile row, which is hidden
    // while a chooser is shown.
    subContainer = (FrameLayout) contentView.findViewById(R.id.ly_background_sub);
    functionArea = contentView.findViewById(R.id.function_area);

    //none
    noneView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Without an attached template view the tap does nothing. initViews has already reloaded
        // the none icon, so setting it again shows that fresh bitmap.
        if (templateView != null) {
          initViews();
          noneView.setImageBitmap(noneBitmap);
          templateView.clearBackground();
        }
      }
    });
    // Opens the colour chooser in place of the tile row; the chooser's back button brings the row
    // back.
    colorView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The chooser gets minHeight so it takes the same height rule as the tile row.
        PlusCommon_Collage_BackgroundView_ColorView backgroundColorChooser
            = new PlusCommon_Collage_BackgroundView_ColorView(
            getContext(), null, minHeight);
        backgroundColorChooser
            .setOnCommonCollageBackgroundColorChooseListener(
                new PlusCommon_Collage_BackgroundView_ColorView.OnColorChooseListener() {
                  @Override
                  public void onBackClicked() {
                    // Closing a chooser is always the same two steps: empty the container and show
                    // the row again.
                    subContainer.removeAllViews();
                    functionArea.setVisibility(VISIBLE);
                  }

                  @Override
                  public void onColorChosen(ColorResource color) {
                    // A colour pick also resets the template's settings to the defaults.
                    if (templateView != null) {
                      initViews();
                      templateView.setBackgroundResource(color);
                      templateView.setSettings(CollageSettings.getDefaultSettings());
                    }
                  }
                });
        // Hide the row, then remove any previous child, so the container holds just this chooser.
        functionArea.setVisibility(INVISIBLE);
        subContainer.removeAllViews();
        subContainer.addView(backgroundColorChooser);
      }
    });
    // The blur chooser receives blurCacheKeys, filled by buildBlurIcons, so it gets one blurred
    // preview key per collage photo.
    blurView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BackgroundBlurChooser blurFrameChooser
            = new BackgroundBlurChooser(getContext(), null, minHeight, blurCacheKeys);
        blurFrameChooser
            .setOnCommonCollageBackgroundBlurChooseListener(
                new BackgroundBlurChooser.BlurChooseListener() {
                  @Override
                  public void onSelected(int index, int level) {

                    // index picks the collage photo and level the blur strength; both go to
                    // applyBlurBackground, which checks the index.
                    if (templateView != null) {
                      initViews();
                      applyBlurBackground(index, level);
                    }

                  }

                  @Override
                  public void onCleared() {
                    subContainer.removeAllViews();
                    functionArea.setVisibility(VISIBLE);
                  }
                });
        functionArea.setVisibility(INVISIBLE);
        subContainer.removeAllViews();
        subContainer.addView(blurFrameChooser);
      }
    });
    // Each image tile opens BackgroundChooserView for one bundled group: group number 1 to 7,
    // paired with entry 0 to 6 of BackgroundAssets.defaultImages.
    image1View.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BackgroundChooserView backgroundChooser = new BackgroundChooserView(
            getContext(), null, minHeight, 1,
            BackgroundAssets.defaultImages[0]);
        backgroundChooser.setOnCommonCollageBackgroundImageChooseListener(
            new BackgroundChooserView.OnBackgroundChooseListener() {

              @Override
              public void onBackgroundChosen(ResourceItem2 resource) {
                // Groups 1 and 2 apply a pick and then refresh the template view, without
                // resetting its settings.
                if (templateView != null) {
                  initViews();
                  templateView.setBackgroundResource(resource);
                  templateView.refresh();
                }
              }

              @Override
              public void onBackClicked() {
                subContainer.removeAllViews();
                functionArea.setVisibility(VISIBLE);
              }
            });

        functionArea.setVisibility(INVISIBLE);
        subContainer.removeAllViews();
        subContainer.addView(backgroundChooser);
      }
    });


    // Group 2; same flow as group 1.
    image2View.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BackgroundChooserView backgroundChooser = new BackgroundChooserView(
            getContext(), null, minHeight, 2,
            BackgroundAssets.defaultImages[1]);

        backgroundChooser.setOnCommonCollageBackgroundImageChooseListener(
            new BackgroundChooserView.OnBackgroundChooseListener() {

              @Override
              public void onBackgroundChosen(ResourceItem2 resource) {
                if (templateView != null) {
                  initViews();
                  templateView.setBackgroundResource(resource);
                  templateView.refresh();
                }
              }

              @Override
              public void onBackClicked() {
                subContainer.removeAllViews();
                functionArea.setVisibility(VISIBLE);
              }
            });

        functionArea.setVisibility(INVISIBLE);
        subContainer.removeAllViews();
        subContainer.addView(backgroundChooser);
      }
    });

    // Group 3. From here to group 7, a pick resets the template's settings to the defaults instead
    // of calling refresh.
    image3View.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BackgroundChooserView backgroundChooser = new BackgroundChooserView(
            getContext(), null, minHeight, 3,
            BackgroundAssets.defaultImages[2]);

        backgroundChooser.setOnCommonCollageBackgroundImageChooseListener(
            new BackgroundChooserView.OnBackgroundChooseListener() {

              @Override
              public void onBackgroundChosen(ResourceItem2 resource) {
                if (templateView != null) {
                  initViews();
                  templateView.setBackgroundResource(resource);
                  templateView.setSettings(CollageSettings.getDefaultSettings());
                }
              }

              @Override
              public void onBackClicked() {
                subContainer.removeAllViews();
                functionArea.setVisibility(VISIBLE);
              }
            });

        functionArea.setVisibility(INVISIBLE);
        subContainer.removeAllViews();
        subContainer.addView(backgroundChooser);
      }
    });

    // Group 4; same flow as group 3.
    image4View.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BackgroundChooserView backgroundChooser = new BackgroundChooserView(
            getContext(), null, minHeight, 4,
            BackgroundAssets.defaultImages[3]);

        backgroundChooser.setOnCommonCollageBackgroundImageChooseListener(
            new BackgroundChooserView.OnBackgroundChooseListener() {

              @Override
              public void onBackgroundChosen(ResourceItem2 resource) {
                if (templateView != null) {
                  initViews();
                  templateView.setBackgroundResource(resource);
                  templateView.setSettings(CollageSettings.getDefaultSettings());
                }
              }

              @Override
              public void onBackClicked() {
                subContainer.removeAllViews();
                functionArea.setVisibility(VISIBLE);
              }
            });

        functionArea.setVisibility(INVISIBLE);
        subContainer.removeAllViews();
        subContainer.addView(backgroundChooser);
      }
    });

    // Group 5; same flow as group 3.
    image5View.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BackgroundChooserView backgroundChooser = new BackgroundChooserView(
            getContext(), null, minHeight, 5,
            BackgroundAssets.defaultImages[4]);

        backgroundChooser.setOnCommonCollageBackgroundImageChooseListener(
            new BackgroundChooserView.OnBackgroundChooseListener() {

              @Override
              public void onBackgroundChosen(ResourceItem2 resource) {
                if (templateView != null) {
                  initViews();
                  templateView.setBackgroundResource(resource);
                  templateView.setSettings(CollageSettings.getDefaultSettings());
                }
              }

              @Override
              public void onBackClicked() {
                subContainer.removeAllViews();
                functionArea.setVisibility(VISIBLE);
              }
            });

        functionArea.setVisibility(INVISIBLE);
        subContainer.removeAllViews();
        subContainer.addView(backgroundChooser);
      }
    });

    // Group 6; same flow as group 3.
    image6View.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BackgroundChooserView backgroundChooser = new BackgroundChooserView(
            getContext(), null, minHeight, 6,
            BackgroundAssets.defaultImages[5]);

        backgroundChooser.setOnCommonCollageBackgroundImageChooseListener(
            new BackgroundChooserView.OnBackgroundChooseListener() {

              @Override
              public void onBackgroundChosen(ResourceItem2 resource) {
                if (templateView != null) {
                  initViews();
                  templateView.setBackgroundResource(resource);
                  templateView.setSettings(CollageSettings.getDefaultSettings());
                }
              }

              @Override
              public void onBackClicked() {
                subContainer.removeAllViews();
                functionArea.setVisibility(VISIBLE);
              }
            });

        functionArea.setVisibility(INVISIBLE);
        subContainer.removeAllViews();
        subContainer.addView(backgroundChooser);
      }
    });

    // Group 7; same flow as group 3.
    image7View.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BackgroundChooserView backgroundChooser = new BackgroundChooserView(
            getContext(), null, minHeight, 7,
            BackgroundAssets.defaultImages[6]);

        backgroundChooser.setOnCommonCollageBackgroundImageChooseListener(
            new BackgroundChooserView.OnBackgroundChooseListener() {

              @Override
              public void onBackgroundChosen(ResourceItem2 resource) {
                if (templateView != null) {
                  initViews();
                  templateView.setBackgroundResource(resource);
                  templateView.setSettings(CollageSettings.getDefaultSettings());
                }
              }

              @Override
              public void onBackClicked() {
                subContainer.removeAllViews();
                functionArea.setVisibility(VISIBLE);
              }
            });

        functionArea.setVisibility(INVISIBLE);
        subContainer.removeAllViews();
        subContainer.addView(backgroundChooser);
      }
    });


    // Starts the media store image picker. The chosen picture comes back through handleResult.
    addView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (templateView != null) {
          initViews();
          Intent intent = new Intent(Intent.ACTION_PICK,
              MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
          intent.setType("image/*");
          // The picker is started through fragment, so the result lands in that fragment. The
          // fragment is then expected to pass the data on to handleResult.
          fragment.startActivityForResult(intent, 256);
        }
      }
    });
    //add background
    findViewById(R.id.ly_background_add).setVisibility(View.VISIBLE);
    // The pager is at least as wide as the screen, or as eight item containers plus two of the
    // second size if that is wider. For example, 8 × 60 + 2 × 40 = 560 px on a 480 px screen gives
    // a 560 px minimum width.
    LinearLayout layout_pager = (LinearLayout) contentView.findViewById(R.id.layout_pager);
    int width = ScreenUtils.getScreenWidth(getContext());
    int viewWidth =
        (int) getResources().getDimension(R.dimen.adapter_item_container_size) * 8 +
            (int) getResources().getDimension(R.dimen.adapter_item_container_size_2) * 2;
    if (width > viewWidth) {
      layout_pager.setMinimumWidth(ScreenUtils.getScreenWidth(getContext()));
    } else {
      layout_pager.setMinimumWidth(viewWidth);
    }
  }

  /**
   * Minimum height given to every chooser and compared with the default height in fillContent. It
   * stays 0 unless set elsewhere in the package.
   */
  int minHeight = 0;
  /**
   * Maps the position of each collage photo to the cache key of its blurred 100 × 100 icon, e.g. 0
   * to "iconBlurBitmap0".
   */
  private Map<Integer, String> blurCacheKeys = new HashMap<>();

  /**
   * Blurs each photo of the template view into a small icon, stores it in the image cache, then
   * builds the blur tile from photo 0. It reads templateView.bitmaps and writes blurView, so it
   * needs an attached template view and a filled content area.
   */
  private void buildBlurIcons() {
    for (int i = 0; i < templateView.bitmaps.size(); i++) {
      Bitmap iconBitmap = templateView.bitmaps.get(i);
      Bitmap blurredBitmap = blurBitmap(iconBitmap);
      if (blurredBitmap != null) {
        // The same index always yields the same key, so each call replaces the map entry for that
        // photo.
        String cacheKey = "iconBlurBitmap" + i;
        ImageFileUtil.saveJpeg(cacheKey, blurredBitmap);
        // The blurred copy is only needed as a file, so it is recycled. The exception is when it
        // is the template's own photo, which must stay usable.
        if (blurredBitmap != null
            && blurredBitmap != iconBitmap
            && !blurredBitmap.isRecycled()) {
          blurredBitmap.recycle();
        }
        blurCacheKeys.put(i, cacheKey);
      }
    }
    blurBitmap = getIconBitmap();
    blurView.setImageBitmap(blurBitmap);
  }

  /**
   * Composes the blur tile: the cached blurred icon of photo 0, with the blur logo drawn centred
   * on top at 80 percent size. If that icon can't be loaded, the tile is a 100 × 100 square in the
   * main colour with the logo centred at full size.
   */
  public Bitmap getIconBitmap() {
    String cacheKey = blurCacheKeys.get(0);
    Bitmap bitmap = ImageFileUtil.loadBitmap(cacheKey);
    Bitmap result;
    if (bitmap != null && !bitmap.isRecycled()) {
      // The icon is copied into a new RGB_565 bitmap of the same size, so the loaded one can be
      // recycled right after.
      result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
      Canvas canvas = new Canvas(result);
      Rect dst = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
      canvas.drawBitmap(bitmap, null, dst, null);

      if (bitmap != null && !bitmap.isRecycled()) {
        bitmap.recycle();
      }
      Bitmap blurLogo = BitmapLoader
          .loadResource(getResources(), R.drawable.sl_common_collage_bottombar_blur4);
      if (blurLogo != null && !blurLogo.isRecycled()) {
        // Centring at 80 percent: on a 100 × 100 icon, a 60 × 60 logo is drawn at 48 × 48, from
        // (26, 26) to (74, 74).
        int blurLogoLeft = (int) ((result.getWidth() - blurLogo.getWidth() * 0.8) / 2);
        int blurLogoTop = (int) ((result.getHeight() - blurLogo.getHeight() * 0.8) / 2);
        Rect blurLogoTarget = new Rect(
            blurLogoLeft,
            blurLogoTop,
            (int) (blurLogoLeft + blurLogo.getWidth() * 0.8),
            (int) (blurLogoTop + blurLogo.getHeight() * 0.8));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(blurLogo,
            null,
            blurLogoTarget,
            paint);
        if (blurLogo != null && !blurLogo.isRecycled()) {
          blurLogo.recycle();
        }
      }
    } else {
      result = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
      Canvas canvas = new Canvas(result);
      canvas.drawColor(getResources().getColor(R.color.common_collage_main_color));
      Bitmap blurLogo = BitmapLoader
          .loadResource(getResources(), R.drawable.sl_common_collage_bottombar_blur4);
      if (blurLogo != null && !blurLogo.isRecycled()) {
        // The logo is centred at full size; a 40 px logo on the 100 px tile starts at (30, 30).
        canvas.drawBitmap(
            blurLogo,
            (int) ((result.getWidth() - blurLogo.getWidth()) / 2.0f),
            (int) ((result.getHeight() - blurLogo.getHeight()) / 2.0f),
            null);
        if (blurLogo != null && !blurLogo.isRecycled()) {
          blurLogo.recycle();
        }
      }
    }
    return result;
  }

  /**
   * Swaps the none icon for a fresh decode. The view's image is cleared before the old bitmap is
   * recycled, because a view must not draw a recycled bitmap. Every apply path calls this before
   * changing the background.
   */
  public void initViews() {
    noneView.setImageBitmap(null);
    if (noneBitmap != null) {
      if (!noneBitmap.isRecycled()) {
        noneBitmap.recycle();
      }
      noneBitmap = null;
    }
    noneBitmap = BitmapLoader.loadResource(getResources(), R.drawable.sl_common_collage_bottombar_none);
    noneView.setImageBitmap(noneBitmap);
  }

  @Override
  public void reset() {
    noneView.setImageBitmap(null);
    if (noneBitmap != null) {
      if (!noneBitmap.isRecycled()) {
        noneBitmap.recycle();
      }
      noneBitmap = null;
    }
    colorView.setImageBitmap(null);
    if (colorBitmap != null) {
      if (!colorBitmap.isRecycled()) {
        colorBitmap.recycle();
      }
      colorBitmap = null;
    }
    blurView.setImageBitmap(null);
    if (blurBitmap != null) {
      if (!blurBitmap.isRecycled()) {
        blurBitmap.recycle();
      }
      blurBitmap = null;
    }
    image1View.setImageBitmap(null);
    if (image1Bitmap != null) {
      if (!image1Bitmap.isRecycled()) {
        image1Bitmap.recycle();
      }
      image1Bitmap = null;
    }
    addView.setImageBitmap(null);
    if (addBitmap != null) {
      if (!addBitmap.isRecycled()) {
        addBitmap.recycle();
      }
      addBitmap = null;
    }
    fragment = null;
    super.reset();
  }

  @Override
  public PlusSubToolbarBase setTemplateView(PlusTemplateView templateView) {
    super.setTemplateView(templateView);
    if (this.templateView != null) {
      // Records the background at attach time so canClose can restore it.
      defaultBackground = this.templateView.getBackgroundResource(getContext());
    }
    // Blur icons are rebuilt on every attach, because they come from this template's photos.
    buildBlurIcons();
    return this;
  }

  /**
   * Blurs one collage photo and installs it as the background. Nothing changes when the photo list
   * is null or empty, or the index is past its end.
   */
  private void applyBlurBackground(int index, int level) {
    if (templateView.bitmaps != null &&
        templateView.bitmaps.size() > 0 && index < templateView.bitmaps.size()) {
      // The photo is first scaled to 200 × 200, and the blur runs on that small copy.
      Bitmap backgroundBitmap = BitmapScaler.scaleBitmap(templateView.bitmaps.get(index), 200, 200);
      float blurLevel;
      // Maps the chooser's level to a fraction: 1 → 0.1, 2 → 0.3, 3 → 0.5, 4 → 0.7. Any other
      // value, such as 0 or 5, gives 0.9.
      switch (level) {
        case 1:
          blurLevel = 0.1f;
          break;
        case 2:
          blurLevel = 0.3f;
          break;
        case 3:
          blurLevel = 0.5f;
          break;
        case 4:
          blurLevel = 0.7f;
          break;
        default:
          blurLevel = 0.9f;
          break;
      }
      if (blurLevel != 0) {
        // Radius is the fraction times 55, truncated: level 1 gives 5, level 3 gives 27 and the
        // default gives 49.
        backgroundBitmap = org.teldaria.lib.filter.core.blur.BlurFilter
            .blur(backgroundBitmap, (int) (blurLevel * 55.0f), true);
      }

      if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
        // A timestamp key gives each applied background its own cache entry instead of reusing one
        // name.
        String cacheKey = "backgroundBitmap_" + System.currentTimeMillis();
        ImageFileUtil.saveJpeg(cacheKey, backgroundBitmap);
        PathResource pathResource = new PathResource();
        pathResource.setPath(cacheKey);
        templateView.setBackgroundResource(pathResource);
        templateView.refresh();
        // The PathResource holds only the cache path, so the bitmap is recycled once it has been
        // saved and applied.
        backgroundBitmap.recycle();
      }

    }
  }

  /**
   * Returns this so the call can be chained, like setTemplateView.
   */
  public PlusBackgroundBarView setFragment(Fragment fragment) {
    this.fragment = fragment;
    return this;
  }

  /**
   * Makes a 100 × 100 blurred icon from a photo with radius 11. A null or recycled input, or a
   * blur that returns null or a recycled bitmap, yields a plain 100 × 100 tile in the main colour
   * instead, so the result is never null.
   */
  private Bitmap blurBitmap(Bitmap bitmap) {
    Bitmap result = null;
    if (bitmap != null && !bitmap.isRecycled()) {
      int interval = 100;
      bitmap = BitmapScaler.scaleBitmap(bitmap, interval, interval);
      result = org.teldaria.lib.filter.core.blur.BlurFilter.blur(bitmap, 11, true);
      if (result == null || result.isRecycled()) {
        result = Bitmap.createBitmap(interval, interval, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(getResources().getColor(R.color.common_collage_main_color));
      }
    } else {
      int interval = 100;
      result = Bitmap.createBitmap(interval, interval, Bitmap.Config.RGB_565);
      Canvas canvas = new Canvas(result);
      canvas.drawColor(getResources().getColor(R.color.common_collage_main_color));
    }
    return result;
  }


  @Override
  public void handleResult(int reqCode, int resultCode, Intent data) {
    // Only RESULT_OK is handled; a cancelled pick leaves the background as it was.
    if (resultCode == Activity.RESULT_OK) {
      Uri photoUri = data.getData();
      Bitmap bitmap = null;
      // With no data URI, a camera result without an image URI carries its thumbnail in the "data"
      // extra. When an image URI is present, bitmap stays null and nothing is applied.
      if (photoUri == null && data.getExtras() != null) {
        if (CameraResult.getImageUri(data) == null) {
          bitmap = (Bitmap) data.getExtras().get("data");
        }
      } else if (photoUri != null) {
        // Gallery picks are loaded with the template view's width and height as the target size.
        bitmap = UriBitmapLoader
            .loadFromUri(getContext(), photoUri, templateView.getWidth(), templateView.getHeight());
      }
      // The image is cached and applied the same way as a blurred background in
      // applyBlurBackground.
      if (bitmap != null && !bitmap.isRecycled()) {
        String cacheKey = "backgroundBitmap_" + System.currentTimeMillis();
        ImageFileUtil.saveJpeg(cacheKey, bitmap);
        PathResource pathResource = new PathResource();
        pathResource.setPath(cacheKey);
        templateView.setBackgroundResource(pathResource);
        templateView.refresh();
        bitmap.recycle();
      }
    }
  }

  @Override
  protected String getTitle() {
    // Falls back to the base title when there is no context.
    return getContext() == null ? super.getTitle()
        : getContext().getResources().getString(R.string.common_border);
  }

  @Override
  protected boolean canClose() {
    if (subContainer != null && subContainer.getChildCount() != 0) {
      functionArea.setVisibility(VISIBLE);
      subContainer.removeAllViews();
      return false;
    } else {
      if (templateView != null && defaultBackground != null) {
        templateView.setBackgroundResource(defaultBackground);
        if (defaultBackground instanceof PathResource) {
          templateView.refresh();
        } else {
          templateView.setSettings(CollageSettings.getDefaultSettings());
        }
      }
      return super.canClose();
    }
  }
}
