/*
 * A control panel that sets a text view's alignment, shadow direction, stroke on or off with its
 * palette color, and opacity, writing each choice straight into the view given to setFixedView.
 * init inflates the layout, gives every selector image its normal and pressed asset, and attaches
 * listeners that update both the text view and the selected state of the matching buttons.
 * updateSelection runs the other way: it reads alignment, stroke, shadow and color index from the
 * view given to setTextFixedView and the opacity from fixedView, then reflects them in the
 * controls. onSizeChanged sizes the color gallery to the panel width. The listeners use fixedView
 * without a null check, so setFixedView has to run before any control is touched.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.online;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.bramerel.grid.collagemaker.splash.instatextview.R;
import com.bramerel.grid.collagemaker.splash.instatextview.text.drawer.TextDrawer;
import com.bramerel.grid.collagemaker.splash.instatextview.edit.MW_TextFixedView;
import com.bramerel.grid.collagemaker.splash.instatextview.utils.MWSelectorImageView;
import com.bramerel.grid.collagemaker.splash.sysbackground.listener.ColorChangeListener;
import com.bramerel.grid.collagemaker.splash.sysbackground.color.ColorPalette;
import com.bramerel.grid.collagemaker.splash.sysbackground.widget.colorgallery.MWColorGalleryView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class MW_OnlineBasicShadowView extends FrameLayout {

  private Context context;
  /**
   * Source that updateSelection reads alignment, stroke, shadow and stroke color index from; it is
   * set separately from fixedView.
   */
  private MW_TextFixedView textFixedView;

  private LinearLayout alignLeftLayout;
  private LinearLayout alignCentreLayout;
  private LinearLayout alignRightLayout;

  private LinearLayout leftTopShadowLayout;
  private LinearLayout leftBottomShadowLayout;
  private LinearLayout topShadowLayout;
  private LinearLayout rightTopShadowLayout;
  private LinearLayout rightBottomShadowLayout;
  private LinearLayout bottomShadowLayout;
  private LinearLayout strokeLayout;

  private MWSelectorImageView alignLeftImage;
  private MWSelectorImageView alignCentreImage;
  private MWSelectorImageView alignRightImage;

  private MWSelectorImageView leftTopShadowImage;
  private MWSelectorImageView leftBottomShadowImage;
  private MWSelectorImageView topShadowImage;
  private MWSelectorImageView rightTopShadowImage;
  private MWSelectorImageView rightBottomShadowImage;
  private MWSelectorImageView bottomShadowImage;

  private SeekBar alphaSeekBar;
  /**
   * Target of every control listener and the color gallery listener; assigned only through
   * setFixedView.
   */
  private MW_TextFixedView fixedView;
  /**
   * Starts false and is flipped to true by the first color callback; nothing in this class sets it
   * back to false.
   */
  protected boolean colorSelected;

  private MWColorGalleryView colorGallery;

  public MW_OnlineBasicShadowView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  public MW_OnlineBasicShadowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    // Kept for the resource and screen conversions in onSizeChanged.
    this.context = context;
    LayoutInflater mInflater = (LayoutInflater) this.getContext()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflated with a null root, so the root layout params from the XML are not applied; addView
    // then gives it the FrameLayout default params.
    View view = mInflater
        .inflate(R.layout.sl_mw_text_online_basic_view_shadow, null);
    this.addView(view);
    // Each button is a layout holding a selector image; the image gets a normal and a pressed
    // asset path, and updateState is called after both paths are set.
    alignLeftLayout = (LinearLayout) view.findViewById(R.id.shadow_align_left);
    alignLeftImage = (MWSelectorImageView) view.findViewById(R.id.shadow_align_left_img);
    alignLeftImage.setImgPath("sl_text/text_ui/sl_zuoduiqi.png");
    alignLeftImage.setImgPressedPath("sl_text/text_ui/sl_zuoduiqi1.png");
    alignLeftImage.updateState();

    alignCentreLayout = (LinearLayout) view.findViewById(R.id.shadow_align_centre);
    alignCentreImage = (MWSelectorImageView) view.findViewById(R.id.shadow_align_centre_img);
    alignCentreImage.setImgPath("sl_text/text_ui/sl_juzhong.png");
    alignCentreImage.setImgPressedPath("sl_text/text_ui/sl_juzhong1.png");
    alignCentreImage.updateState();

    alignRightLayout = (LinearLayout) view.findViewById(R.id.shadow_align_right);
    alignRightImage = (MWSelectorImageView) view.findViewById(R.id.shadow_align_right_img);
    alignRightImage.setImgPath("sl_text/text_ui/sl_youduiqi.png");
    alignRightImage.setImgPressedPath("sl_text/text_ui/sl_youduiqi1.png");
    alignRightImage.updateState();

    leftTopShadowLayout = (LinearLayout) view.findViewById(R.id.button_left_top_shadow);
    leftTopShadowImage = (MWSelectorImageView) view.findViewById(R.id.button_left_top_shadow_img);
    leftTopShadowImage.setImgPath("sl_text/text_ui/sl_left_top_shadow.png");
    leftTopShadowImage.setImgPressedPath("sl_text/text_ui/sl_left_top_shadow1.png");
    leftTopShadowImage.updateState();

    leftBottomShadowLayout = (LinearLayout) view.findViewById(R.id.button_left_bottom_shadow);
    leftBottomShadowImage = (MWSelectorImageView) view
        .findViewById(R.id.button_left_bottom_shadow_img);
    leftBottomShadowImage.setImgPath("sl_text/text_ui/sl_left_bottom_shadow.png");
    leftBottomShadowImage.setImgPressedPath("sl_text/text_ui/sl_left_bottom_shadow1.png");
    leftBottomShadowImage.updateState();

    topShadowLayout = (LinearLayout) view.findViewById(R.id.button_top_shadow);
    topShadowImage = (MWSelectorImageView) view.findViewById(R.id.button_top_shadow_img);
    topShadowImage.setImgPath("sl_text/text_ui/sl_top_shadow.png");
    topShadowImage.setImgPressedPath("sl_text/text_ui/sl_top_shadow1.png");
    topShadowImage.updateState();
    rightTopShadowLayout = (LinearLayout) view.findViewById(R.id.button_right_top_shadow);
    rightTopShadowImage = (MWSelectorImageView) view.findViewById(R.id.button_right_top_shadow_img);
    rightTopShadowImage.setImgPath("sl_text/text_ui/sl_right_top_shadow.png");
    rightTopShadowImage.setImgPressedPath("sl_text/text_ui/sl_right_top_shadow1.png");
    rightTopShadowImage.updateState();

    rightBottomShadowLayout = (LinearLayout) view.findViewById(R.id.button_right_bottom_shadow);
    rightBottomShadowImage = (MWSelectorImageView) view.findViewById(R.id.button_right_bottom_shadow_img);
    rightBottomShadowImage.setImgPath("sl_text/text_ui/sl_right_bottom_shadow.png");
    rightBottomShadowImage.setImgPressedPath("sl_text/text_ui/sl_right_bottom_shadow1.png");
    rightBottomShadowImage.updateState();

    bottomShadowLayout = (LinearLayout) view.findViewById(R.id.button_bottom_shadow);
    bottomShadowImage = (MWSelectorImageView) view.findViewById(R.id.button_bottom_shadow_img);
    bottomShadowImage.setImgPath("sl_text/text_ui/sl_bottom_shadow.png");
    bottomShadowImage.setImgPressedPath("sl_text/text_ui/sl_bottom_shadow1.png");
    bottomShadowImage.updateState();
    strokeLayout = (LinearLayout) view.findViewById(R.id.button_basic_Stroke);
    colorGallery = (MWColorGalleryView) view
        .findViewById(R.id.stoke_color_gallery_view);
    // Focusability follows the stroke toggle, which turns it off when the stroke is disabled and
    // back on when it is enabled.
    colorGallery.setFocusable(true);
    alphaSeekBar = (SeekBar) view.findViewById(R.id.seekBar1);
    // Left alignment is shown as selected before any view is bound; updateSelection replaces this
    // with the view's real alignment.
    alignLeftLayout.setSelected(true);
    // The three alignment buttons behave as a radio group: each click sets one alignment on
    // fixedView and leaves only its own layout selected.
    alignLeftLayout.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        fixedView.setTextAlign(TextDrawer.TextAlign.LEFT);
        alignLeftLayout.setSelected(true);
        alignCentreLayout.setSelected(false);
        alignRightLayout.setSelected(false);
      }
    });
    alignCentreLayout.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        fixedView.setTextAlign(TextDrawer.TextAlign.CENTER);
        alignLeftLayout.setSelected(false);
        alignCentreLayout.setSelected(true);
        alignRightLayout.setSelected(false);

      }
    });
    alignRightLayout.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        fixedView.setTextAlign(TextDrawer.TextAlign.RIGHT);
        alignLeftLayout.setSelected(false);
        alignCentreLayout.setSelected(false);
        alignRightLayout.setSelected(true);
      }
    });
    
    
    topShadowLayout.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        // Every shadow button first clears all six shadow buttons and then toggles, so at most one
        // stays selected. For example, if the shadow is TOP, clicking top sets NONE and leaves all
        // six cleared; if it is LEFT_TOP, clicking top sets TOP and selects only the top button.
        resetShadowSelection();
        if (fixedView.getPaintShadowLayer() == TextDrawer.ShadowAlign.TOP) {
          fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.NONE);
          topShadowLayout.setSelected(false);
        } else {
          fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.TOP);
          topShadowLayout.setSelected(true);
        }
      }
    });
    rightTopShadowLayout.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        resetShadowSelection();
        if (fixedView.getPaintShadowLayer() == TextDrawer.ShadowAlign.RIGHT_TOP) {
          fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.NONE);
          rightTopShadowLayout.setSelected(false);
        } else {
          fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.RIGHT_TOP);
          rightTopShadowLayout.setSelected(true);
        }
      }
    });

    rightBottomShadowLayout.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        resetShadowSelection();
        if (fixedView.getPaintShadowLayer() == TextDrawer.ShadowAlign.RIGHT_BOTTOM) {
          fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.NONE);
          rightBottomShadowLayout.setSelected(false);
        } else {
          fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.RIGHT_BOTTOM);
          rightBottomShadowLayout.setSelected(true);
        }
      }
    });

    leftTopShadowLayout.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        resetShadowSelection();
        if (fixedView.getPaintShadowLayer() == TextDrawer.ShadowAlign.LEFT_TOP) {
          leftTopShadowLayout.setSelected(false);
          fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.NONE);
        } else {
          fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.LEFT_TOP);
          leftTopShadowLayout.setSelected(true);
        }
      }
    });


    leftBottomShadowLayout.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        resetShadowSelection();
        if (fixedView.getPaintShadowLayer() == TextDrawer.ShadowAlign.LEFT_BOTTOM) {
          fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.NONE);
          leftBottomShadowLayout.setSelected(false);
        } else {
          fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.LEFT_BOTTOM);
          leftBottomShadowLayout.setSelected(true);
        }
      }
    });
    
    bottomShadowLayout.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        resetShadowSelection();
        if (fixedView.getPaintShadowLayer() == TextDrawer.ShadowAlign.BOTTOM) {
          fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.NONE);
          bottomShadowLayout.setSelected(false);
        } else {
          fixedView.setPaintShadowLayer(TextDrawer.ShadowAlign.BOTTOM);
          bottomShadowLayout.setSelected(true);
        }
      }
    });
    
    strokeLayout.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        // The current stroke state is read from fixedView and flipped, and the new state is
        // mirrored in the stroke button's selection and the gallery's focusability.
        if (fixedView.isShowSideTraces()) {
          fixedView.setShowSideTraces(false);
          strokeLayout.setSelected(false);
          colorGallery.setFocusable(false);
        } else {
          fixedView.setShowSideTraces(true);
          strokeLayout.setSelected(true);
          colorGallery.setFocusable(true);
        }
        if (fixedView != null) {
          fixedView.invalidate();
        }
      }
    });
    alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

      @Override
      public void onStopTrackingTouch(SeekBar arg0) {
        
      }

      @Override
      public void onStartTrackingTouch(SeekBar arg0) {
        
      }

      @Override
      public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
        // The bar is inverted, so moving it right makes the text more transparent: progress 0
        // gives alpha 255 (opaque) and progress 55 gives alpha 200. updateSelection applies the
        // same 255 minus value when it sets the bar.
        int i = 255 - progress;
        fixedView.setTextAlpha(i);
        fixedView.invalidate();
        
      }
    });
  }


  /**
   * Clears only the six shadow buttons; the alignment and stroke buttons keep their state.
   */
  private void resetShadowSelection() {
    rightTopShadowLayout.setSelected(false);
    leftBottomShadowLayout.setSelected(false);
    leftTopShadowLayout.setSelected(false);
    rightBottomShadowLayout.setSelected(false);
    topShadowLayout.setSelected(false);
    bottomShadowLayout.setSelected(false);
  }

  public MW_TextFixedView getFixedView() {
    return fixedView;
  }

  /**
   * Inside the listener, fixedView refers to this parameter, not the field. Each call replaces the
   * gallery listener, so color changes go to the most recently passed view.
   */
  public void setFixedView(MW_TextFixedView fixedView) {
    this.fixedView = fixedView;
    colorGallery.setListener(new ColorChangeListener() {
      
      @Override
      public void onColorChanged(int color) {
        // The first color callback is not applied to the text
        for (int i = 0;
             fixedView.getTextDrawer() != null && colorSelected && i < ColorPalette.colorCount;
             i++) {
          if (color == ColorPalette.getColor(i)) {
            fixedView.setSideTracesColor(color);
            fixedView.getTextDrawer().setSideTracesColorIndex(i);
            fixedView.invalidate();
            break;
          }
        }
        // The flag is set after the loop, so the first callback fails the loop test at once and
        // only arms later callbacks.
        if (!colorSelected) {
          colorSelected = true;
        }
      }
    });
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    // The gallery width follows the panel's new width, and its height comes from the dimension
    // resource scaled for the screen.
    super.onSizeChanged(w, h, oldw, oldh);
    // The dimension from getDimension is already in pixels, so it is turned back into dp and then
    // scaled for the screen once.
    int mColorHeight = ScreenUtils.pxToDp(context,
        context.getResources().getDimension(R.dimen.basic_color_gallery_h));
    int height = ScreenUtils.getScaledHeight(context, mColorHeight);

    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, height,
        Gravity.TOP);
    colorGallery.setLayoutParams(params);
    // The color swatches span from one fifth to four fifths of the gallery height in dp. For
    // example, a 50 dp gallery gives a range of 10 to 40.
    colorGallery.initGallery(mColorHeight / 5, mColorHeight / 5 * 4, 0, true);
    // An old size of 0 by 0 means this is the first layout pass, so the gallery is pointed at
    // palette entry 29 only then. Later resizes do not point it again.
    if (oldw == 0 && oldh == 0) {
      colorGallery.setPointTo(29);
    }

  }

  /**
   * Every button is cleared first, then the ones matching textFixedView are selected. A shadow of
   * NONE matches no case, so all shadow buttons stay cleared. textFixedView and its drawer must be
   * set before the alignment, stroke and shadow steps, and fixedView must be set before the alpha
   * step.
   */
  public void updateSelection() {
    resetShadowSelection();
    alignLeftLayout.setSelected(false);
    alignCentreLayout.setSelected(false);
    alignRightLayout.setSelected(false);
    switch (textFixedView.getTextAlign()) {
      case LEFT:
        alignLeftLayout.setSelected(true);
        break;
      case CENTER:
        alignCentreLayout.setSelected(true);
        break;
      case RIGHT:
        alignRightLayout.setSelected(true);
        break;
    }
    strokeLayout.setSelected(textFixedView.getTextDrawer().isShowSideTraces());
    switch (textFixedView.getTextDrawer().getPaintShadowLayer()) {
      case LEFT_TOP:
        leftTopShadowLayout.setSelected(true);
        break;
      case LEFT_BOTTOM:
        leftBottomShadowLayout.setSelected(true);
        break;
      case BOTTOM:
        bottomShadowLayout.setSelected(true);
        break;
      case RIGHT_TOP:
        rightTopShadowLayout.setSelected(true);
        break;
      case RIGHT_BOTTOM:
        rightBottomShadowLayout.setSelected(true);
        break;
      case TOP:
        topShadowLayout.setSelected(true);
        break;
    }
    // Uses the same inversion as the seek bar listener: an alpha of 200 puts the bar at 55.
    alphaSeekBar.setProgress(255 - fixedView.getTextAlpha());
    if (textFixedView != null && textFixedView.getTextDrawer() != null) {
      int pointTo = textFixedView.getTextDrawer().getSideTracesColorIndex();
      // A negative index means no palette color has been stored, so the gallery is left where it
      // is.
      if (pointTo >= 0) {
        colorGallery.setPointTo(pointTo);
      }
    }
  }

  public MW_TextFixedView getTextFixedView() {
    return textFixedView;
  }

  /**
   * Only stores the view; the controls do not change until updateSelection is called.
   */
  public void setTextFixedView(MW_TextFixedView textFixedView) {
    this.textFixedView = textFixedView;
  }

}
