/*
 * Edits tone curves for one bitmap. The image is shown in a GPUImageView through a LutFilter
 * holding four curves (RGB, red, green, blue), with a square CurveView laid over it and a strip of
 * presets. The defaults at start, drags on CurveView and preset taps all write curves into the
 * same filter and request a render, so the preview updates live. Confirm runs that filter on the
 * original bitmap and hands the result to the BitmapResultListener; cancel and the back key call
 * its onLoadFailed. Nothing is built when the bitmap is null or recycled.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.curve;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.instafilter.FilterApplier;
import com.bramerel.grid.collagemaker.splash.libcmsquare.res.BitmapResultListener;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.teldaria.lib.callback.BitmapCallback;
import org.teldaria.lib.filter.gpu.GPUImageView;
import org.teldaria.lib.filter.gpu.lut.LutFilter;

public class CurveAdjustView extends FrameLayout implements View.OnClickListener {

  private List<PointF[]> curvePoints;
  private FrameLayout imageContainer;
  private View redSelect, greenSelect, blueSelect, rgbSelect;
  private CurveView curveView;
  private LutFilter filter;
  private GPUImageView gpuImageView;
  private Context context;
  private Bitmap sourceBitmap;
  private BitmapResultListener barViewListener;

  public CurveAdjustView(Context context, Bitmap bitmap) {
    super(context);
    this.context = context;
    this.sourceBitmap = bitmap;
    // Without a usable bitmap initViews is skipped, so the layout stays empty and the child and
    // filter fields stay null.
    if (null != bitmap && !bitmap.isRecycled()) {
      initViews();
    }
  }

  /**
   * Toggle for the curve overlay; it starts selected because the overlay starts visible.
   */
  private View visabl;


  public void setBarViewControlListener(BitmapResultListener barViewControlListener) {
    this.barViewListener = barViewControlListener;
  }

  private void initViews() {
    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    layoutInflater.inflate(R.layout.sl_view_bar_adjust_plus, this, true);
    // Taking focus lets onKeyDown receive the back key.
    this.setFocusableInTouchMode(true);
    this.requestFocusFromTouch();

    findViewById(R.id.ly_cancel).setOnClickListener(
        new OnClickListener() {
          @Override
          public void onClick(View v) {
            if (CurveAdjustView.this.barViewListener != null) {
              // Cancel reports through onLoadFailed, telling the listener that no result bitmap is
              // coming.
              barViewListener.onLoadFailed();
            }
          }
        });

    findViewById(R.id.ly_confirm).setOnClickListener(
        new OnClickListener() {
          @Override
          public void onClick(View v) {
            if (CurveAdjustView.this.barViewListener != null) {
              // The filter holds the curves live at confirm time, so the output matches the
              // preview.
              FilterApplier.applyFilter(sourceBitmap, filter, new BitmapCallback() {
                @Override
                public void onResult(Bitmap bitmap) {
                  barViewListener.onBitmapLoaded(bitmap);
                }
              });
            }

          }
        });

    // Runs before filter and curveView are assigned; its click handler checks curveView for null
    // and reads filter only when a tap arrives.
    initRecyclerView();
    imageContainer = (FrameLayout) findViewById(R.id.ly_img_container);
    gpuImageView = (GPUImageView) findViewById(R.id.gpu_imageview);
    gpuImageView.setImage(sourceBitmap);
    gpuImageView.setBackgroundColor(context.getResources().getColor(R.color.libui_gpubg_grey));

    // initialize curve filter
    filter = new LutFilter();

    // Each default is the identity line from (0,0) to (1,1), so the first render matches the
    // source; the list order RGB, red, green, blue matches the setters below.
    curvePoints = createDefaultCurves();
    filter.setRgbCurve(curvePoints.get(0));
    filter.setRedCurve(curvePoints.get(1));
    filter.setGreenCurve(curvePoints.get(2));
    filter.setBlueCurve(curvePoints.get(3));

    gpuImageView.setFilter(filter);

    // make curve view as squre
    int width = ScreenUtils.getScreenWidth(context)
        - ScreenUtils.dipToPx(context, 40.0f);

    // The same width is used for both sides so the overlay is square; for example, with 40 dp at
    // 120 px on a 1080 px wide screen the overlay is 960 by 960.
    curveView = new CurveView(context, width);
    curveView.setBitmap(sourceBitmap);
    curveView.setCurveTouchEventCallBack(new CurveView.CurveListener() {
      @Override
      public void onCurveChanged(CurveData curveData) {
        CurveView.CurveChannel channel = curveData.getChannel();

        if (channel == CurveView.CurveChannel.RGB) {
          // Only the RGB branch catches exceptions; a failure there is printed and the render
          // below still runs.
          try {
            filter.setRgbCurve(curveData.toPointArray());
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else if (channel == CurveView.CurveChannel.Red) {
          filter.setRedCurve(curveData.toPointArray());
        } else if (channel == CurveView.CurveChannel.Green) {
          filter.setGreenCurve(curveData.toPointArray());
        } else if (channel == CurveView.CurveChannel.Blue) {
          filter.setBlueCurve(curveData.toPointArray());
        }
        // Re-renders on each curve change, so the preview tracks every drag.
        gpuImageView.requestRender();
      }
    });

    imageContainer.addView(curveView,
        new FrameLayout.LayoutParams(width, width, Gravity.CENTER));

    findViewById(R.id.ly_cRgb).setOnClickListener(this);
    findViewById(R.id.ly_cRed).setOnClickListener(this);
    findViewById(R.id.ly_cGreen).setOnClickListener(this);
    findViewById(R.id.ly_cBlue).setOnClickListener(this);
    rgbSelect = findViewById(R.id.ly_cRgb_select);
    redSelect = findViewById(R.id.ly_cRed_select);
    greenSelect = findViewById(R.id.ly_cGreen_select);
    blueSelect = findViewById(R.id.ly_cBlue_select);

    visabl = findViewById(R.id.ly_visablecm);
    visabl.setOnClickListener(this);
    visabl.setSelected(true);
  }


  private RecyclerView recyclerView;
  private ResourceLoader presetLoader;
  private CurveAdapter adapter;

  private void initRecyclerView() {
    recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

    presetLoader = new ResourceLoader(context);

    adapter = new CurveAdapter(context, presetLoader.getItems(),
        sourceBitmap);
    recyclerView.setAdapter(adapter);

    recyclerView.setLayoutManager(
        new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

    adapter.setOnItemClickListener(
        new CurveAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(int pos, ResourceItem2 item) {
            // Items that are not CurvePreset are ignored.
            if (null != curveView && item instanceof CurvePreset) {
              CurvePreset c = (CurvePreset) item;

              // The overlay receives the preset first, then applyPreset loads its four curves into
              // the filter.
              curveView.setCurvePreset(c);
              applyPreset(c);
            }
          }
        });
  }

  /**
   * apply preset to gpu fitler and viewer
   */
  private void applyPreset(CurvePreset preset){
    setSelect(rgbSelect);

    // Reads the curves by index in RGB, red, green, blue order, as the CurvePreset constructor
    // builds them.
    filter.setRgbCurve(preset.getCurves().get(0).toPointArray());
    filter.setRedCurve(preset.getCurves().get(1).toPointArray());
    filter.setGreenCurve(preset.getCurves().get(2).toPointArray());
    filter.setBlueCurve(preset.getCurves().get(3).toPointArray());
    gpuImageView.requestRender();
  }


  private static List<PointF[]> createDefaultCurves() {
    List<PointF[]> res = new ArrayList<>();
    res.add(createCurve(0f, 0f, 1f, 1f));
    res.add(createCurve(0f, 0f, 1f, 1f));
    res.add(createCurve(0f, 0f, 1f, 1f));
    res.add(createCurve(0f, 0f, 1f, 1f));
    return res;
  }

  private static PointF[] createCurve(float x1, float y1, float x2, float y2) {
    // Two-point curve from (x1,y1) to (x2,y2); createDefaultCurves passes (0,0) and (1,1), the
    // identity.
    PointF[] res = new PointF[2];
    res[0] = new PointF(x1, y1);
    res[1] = new PointF(x2, y2);
    return res;
  }


  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.ly_cRgb) {
      setSelect(rgbSelect);
      curveView.setCurveCurrent(CurveView.CurveChannel.RGB);
    } else if (id == R.id.ly_cRed) {
      setSelect(redSelect);
      curveView.setCurveCurrent(CurveView.CurveChannel.Red);
    } else if (id == R.id.ly_cGreen) {
      setSelect(greenSelect);
      curveView.setCurveCurrent(CurveView.CurveChannel.Green);
    } else if (id == R.id.ly_cBlue) {
      setSelect(blueSelect);
      curveView.setCurveCurrent(CurveView.CurveChannel.Blue);
    } else if (id == R.id.ly_visablecm) {
      // Hiding uses INVISIBLE so the container keeps its layout; the toggle's selected state
      // follows the overlay's visibility.
      if (curveView.getVisibility() == VISIBLE) {
        curveView.setVisibility(INVISIBLE);
        v.setSelected(false);
      } else {
        curveView.setVisibility(VISIBLE);
        v.setSelected(true);
      }
    }
  }

  private void setSelect(View v) {
    // Clears all four markers, then shows the given one, so exactly one marker is visible
    // afterwards.
    rgbSelect.setVisibility(INVISIBLE);
    redSelect.setVisibility(INVISIBLE);
    greenSelect.setVisibility(INVISIBLE);
    blueSelect.setVisibility(INVISIBLE);

    v.setVisibility(VISIBLE);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (this.barViewListener != null) {
        barViewListener.onLoadFailed();
      }
    }

    // Returns true for every key, so no key event reaches the parent; on back, the listener
    // decides what happens next.
    return true;
  }

}
