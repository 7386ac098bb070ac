/*
 * Hosts two seek bars, inner and outer, inside an inflated layout whose root height is the larger
 * of the given minimum and a fixed floor, and forwards each progress change to one registered
 * listener. The constructor inflates and wires everything through init, then seeds both bars with
 * the given starting progress. Because the listener can only be set after construction, those
 * initial values are never reported to it. Later changes are reported whether or not the user made
 * them.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.adjust;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.bramerel.grid.collagemaker.splash.photocollage.libcommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

/**
 * Bar with seek bars for the inner and outer collage adjustment.
 */
public class CollageAdjustBar extends RelativeLayout {

  /**
   * Requested root height in pixels, used only during init.
   */
  int                minHeight        = 0;
  private AdjustListener listener;
  private int            innerProgress = 10;
  private int            outerProgress = 10;
  private Context context;

  public CollageAdjustBar(Context context, AttributeSet attrs, int minHeight, int innerProgress, int outerProgress) {
    super(context, attrs);
    this.context = context;

    this.minHeight = minHeight;
    this.innerProgress = innerProgress;
    this.outerProgress = outerProgress;
    init();
  }

  public void setOnCommonCollageAdjustBarClickListener(AdjustListener listener) {
    this.listener = listener;
  }

  private void init() {
    LayoutInflater inflater =
                    (LayoutInflater) getContext().getSystemService(
                                    Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.sl_common_collage_adjust_plus, this,
                    true);
    RelativeLayout rlRoot = (RelativeLayout) findViewById(R.id.ly_root);
    RelativeLayout.LayoutParams layoutParams = (LayoutParams) rlRoot
                    .getLayoutParams();
    // Floor for the root height. If ScreenUtils.dip2px gives 140 here, a minHeight of 100 yields
    // 140 and a minHeight of 200 yields 200; equal values take the else branch with the same
    // result.
    int minimumHeight = ScreenUtils.dip2px(context,
                    70f);
    if (minHeight > minimumHeight) {
      layoutParams.height = minHeight;
    }else{
      layoutParams.height = minimumHeight;
    }
    SeekBar seekBar = (SeekBar) findViewById(R.id.outterSeekBar);
    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onProgressChanged(SeekBar seekBar, int progress,
                                    boolean fromUser) {
        // Forwarded regardless of fromUser; while no listener is set, the change is simply
        // dropped.
        if (listener != null) {
          listener.onOuterChanged(progress);
        }
      }
    });
    // Set after the change listener is attached so its callback runs, though the outer listener is
    // still null at this point.
    seekBar.setProgress(outerProgress);
    seekBar = (SeekBar) findViewById(R.id.innerSeekBar);
    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onProgressChanged(SeekBar seekBar, int progress,
                                    boolean fromUser) {
        if (listener != null) {
          listener.onInnerChanged(progress);
        }
      }
    });
    seekBar.setProgress(innerProgress);
  }

  public interface AdjustListener {
    void onInnerChanged(int innerProgress);

    void onOuterChanged(int outerProgress);

  }
}
