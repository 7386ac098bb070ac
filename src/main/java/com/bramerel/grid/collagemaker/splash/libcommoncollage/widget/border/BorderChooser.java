/*
 * Shows the borders in a horizontal list backed by a BorderAdapter and reports each tap to a
 * registered listener with the border's FrameResource and index. Construction inflates the layout,
 * sizes its root to the larger of the given minimum and a fixed floor, and marks the initial
 * selection on the adapter. The listener can only be set after construction, so the initial
 * selection is not reported. recycle releases the adapter's bitmaps and drops this view's
 * reference to it.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.border;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bramerel.grid.collagemaker.splash.photocollage.libcommoncollage.R;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource.FrameResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

/**
 * This is border choose view.
 */
public class BorderChooser extends FrameLayout {

  int minHeight       = 0;
  private int initialSelection = 0;
  private Context        context;
  private BorderChooseListener listener;
  private MWWBHorizontalListView borderList;
  private BorderAdapter adapter;

  public BorderChooser(Context context, AttributeSet attrs, int minHeight, int initSelection) {
    super(context, attrs);
    this.context = context;
    this.minHeight = minHeight;
    this.initialSelection = initSelection;
    init(context);
  }

  public void setOnCommonCollageBorderChooseListener(BorderChooseListener l) {
    listener = l;
  }

  private void init(Context context) {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                                                              Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.sl_common_collage_border_plus, this,
                    true);
    RelativeLayout rlRoot = (RelativeLayout) findViewById(R.id.ly_root);
    FrameLayout.LayoutParams layoutParams = (LayoutParams) rlRoot.getLayoutParams();
    // A minHeight at or below this value is replaced by it, so the root is never shorter than this
    // floor.
    int minimumHeight = ScreenUtils.dip2px(this.context, 70f);
    if (minHeight > minimumHeight) {
      layoutParams.height = minHeight;
    }else{
      layoutParams.height = minimumHeight;
    }
    borderList = (MWWBHorizontalListView) findViewById(R.id.hrzBorder);
    adapter = new BorderAdapter(context);
    borderList.setAdapter(adapter);
    // No views exist yet, so the recycle inside setSelectedIndex has nothing to release; this call
    // only records the index for the first bind.
    adapter.setSelectedIndex(initialSelection);
    borderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View srcFrameView,
                              int index, long id) {
        // Moves the marker first, then looks the resource up by the tapped position from
        // BorderProvider.getInstance with the same context the adapter was given, so the index
        // lines up with what the adapter displayed.
        adapter.setSelectedIndex(index);
        if (listener != null) {
          FrameResource resource =
                          (FrameResource) BorderProvider
                                          .getInstance(BorderChooser.this.context)
                                          .getResource(index);
          listener.onBorderChosen(resource, index);
        }
      }

    });
  }

  public void recycle() {
    if (adapter != null) {
      adapter.recycleHolders();
      adapter = null;
    }
  }

  public interface BorderChooseListener {
    public void onBorderChosen(FrameResource resource, int index);
  }

}
