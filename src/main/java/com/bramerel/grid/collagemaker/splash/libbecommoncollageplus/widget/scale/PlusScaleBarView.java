/*
 * Toolbar page that lets the user pick an aspect ratio for the collage and resizes the template
 * view to match. The owner supplies the available area through setContainerSize and the view
 * through setTemplateView, which also snapshots the scale index and template size from
 * CollageSettings. A tap stores the index and calls applyScale, which sizes the layout params,
 * updates the template and settings, then posts a refresh. canClose restores the snapshot the same
 * way.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.scale;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.CollageSettings;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.PlusSubToolbarBase;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.background.BackgroundAdapter;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.view.PlusTemplateView;
import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

/**
 * 比例
 **/
public class PlusScaleBarView extends PlusSubToolbarBase implements AdapterView.OnItemClickListener {
  private MWWBHorizontalListView barList;
  private BackgroundAdapter adapter;
  private ScaleList scaleList;

  /**
   * Area the template must fit in; both stay 0 until setContainerSize is called, and then every
   * ratio gives 0 by 0.
   */
  private int containerWidth;
  private int containerHeight;

  /**
   * Snapshot taken in setTemplateView and written back by canClose.
   */
  private int savedScale;
  private int savedWidth;
  private int savedHeight;

  public PlusScaleBarView(Context context) {
    super(context);
  }

  public PlusScaleBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void fillContent(ViewGroup content) {
    View view = LayoutInflater.from(getContext()).inflate(R.layout.sl_common_collage_template_plus, null, false);
    barList = (MWWBHorizontalListView) view.findViewById(R.id.hrzTemplate);

    initViews();

    content.addView(view);
  }

  private void initViews() {
    scaleList = new ScaleList(getContext());

    int count = scaleList.getCount();
    ResourceItem2[] items = new ResourceItem2[count];
    for (int i = 0; i < count; i++) {
      items[i] = scaleList.getItem(i);
    }

    if (adapter != null) {
      adapter.releaseHolders();
    }
    adapter = new BackgroundAdapter(getContext(), items);
    adapter.setSelectedPosition(CollageSettings.getScaleIndex());
    barList.setAdapter(adapter);
    barList.setOnItemClickListener(this);
  }

  public PlusScaleBarView setContainerSize(int w, int h) {
    this.containerWidth = w;
    this.containerHeight = h;
    return this;
  }

  @Override
  public PlusSubToolbarBase setTemplateView(PlusTemplateView templateView) {
    super.setTemplateView(templateView);
    savedScale = CollageSettings.getScaleIndex();
    savedWidth = CollageSettings.getTemplateWidth();
    savedHeight = CollageSettings.getTemplateHeight();
    return this;
  }

  /**
   * In both branches height divided by width equals scale, with +.5 then the int cast rounding
   * positive values to nearest. Container 1080 by 600 at scale 1: 600 is below 1080, so both sides
   * are 600. Container 1080 by 1200 at scale 2: 2400 is not below 1080, so width is 540 and height
   * 1080. Needs templateView set and a FrameLayout parent for the cast.
   */
  public void applyScale(float scale) {
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) templateView.getLayoutParams();

    if (containerWidth > (int) (containerHeight * scale + .5f)) {
      params.width = containerHeight;
      params.height = (int) (containerHeight * scale + .5f);
    } else {
      params.width = (int) (containerWidth / scale + .5f);
      params.height = containerWidth;
    }

    // Height and width go in that order both to the template and to the stored settings.
    templateView.setCollageTemplate(null, params.height, params.width);
    CollageSettings.setTemplateSize(params.height, params.width);
    // new Handler() binds to the calling thread's Looper, so the refresh runs on a later pass of
    // that loop, after this call has returned.
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        templateView.refreshLayout(CollageSettings.getBorderFlag());
      }
    });
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Position indexes ScaleList directly; the stored index is what initViews highlights next
    // time.
    ScaleItem scaleItem = (ScaleItem) scaleList.getItem(position);
    adapter.setSelectedPosition(position);
    CollageSettings.setScaleIndex(position);
    applyScale(scaleItem.getScale());
  }

  @Override
  public void reset() {
    barList.setAdapter(null);
    if (adapter != null) {
      adapter.releaseHolders();
      adapter = null;
    }
    super.reset();
  }

  @Override
  protected String getTitle() {
    return getContext() == null ? super.getTitle() : getContext().getResources().getString(R.string.common_scale);
  }

  @Override
  protected boolean canClose() {
    if (templateView != null) {
      // Restores the snapshot with the same template, settings and deferred-refresh steps as
      // applyScale.
      CollageSettings.setScaleIndex(savedScale);
      templateView.setCollageTemplate(null, savedHeight, savedWidth);
      CollageSettings.setTemplateSize(savedHeight, savedWidth);
      new Handler().post(new Runnable() {
        @Override
        public void run() {
          templateView.refreshLayout(CollageSettings.getBorderFlag());
        }
      });
    }
    return super.canClose();
  }
}
