/*
 * Toolbar page that lets the user pick a collage border from a horizontal list and previews it on
 * the template view. setTemplateView snapshots the border flag, border resource and frame index
 * from CollageSettings. Each tap in onItemClick writes the new index and flag to CollageSettings
 * and pushes the border to the template view, and canClose writes the snapshot back. fillContent
 * must run before the list is used, since it creates barList and, through initViews, the adapter.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.CollageSettings;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.PlusSubToolbarBase;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.background.BackgroundAdapter;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource.FrameResource;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.view.PlusTemplateView;
import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

/**
 * 边框
 **/
public class FrameBarView extends PlusSubToolbarBase implements AdapterView.OnItemClickListener {
  private MWWBHorizontalListView barList;
  private BackgroundAdapter adapter;
  private FrameBorderList borderList;

  /**
   * Values captured in setTemplateView and written back by canClose.
   */
  private boolean savedFlag;
  private FrameResource savedBorder;
  private int savedValue;

  public FrameBarView(Context context) {
    super(context);
  }

  public FrameBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void fillContent(ViewGroup content) {
    // Inflated without a parent; addView below attaches it to the content container.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.sl_common_collage_template_plus, null, false);
    barList = (MWWBHorizontalListView) view.findViewById(R.id.hrzTemplate);

    initViews();

    content.addView(view);
  }

  @Override
  public PlusSubToolbarBase setTemplateView(PlusTemplateView templateView) {
    super.setTemplateView(templateView);
    if (this.templateView != null && getContext() != null) {
      savedFlag = CollageSettings.getBorderFlag();
      savedBorder = this.templateView.getBorderResource(getContext());
      savedValue = CollageSettings.getFrameIndex();
    }
    return this;
  }

  private void initViews() {
    borderList = new FrameBorderList(getContext());

    // The adapter gets an array copy of the provider's items in provider order, so list positions
    // equal border indices.
    int count = borderList.getCount();
    ResourceItem2[] items = new ResourceItem2[count];
    for (int i = 0; i < count; i++) {
      items[i] = borderList.getItem(i);
    }

    // Releases the holders of any previous adapter before it is replaced.
    if (adapter != null) {
      adapter.releaseHolders();
    }
    adapter = new BackgroundAdapter(getContext(), items);
    // Highlights the stored frame index so the list opens on the current choice.
    adapter.setSelectedPosition(CollageSettings.getFrameIndex());
    barList.setAdapter(adapter);
    barList.setOnItemClickListener(this);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The highlight moves even when no template view is set; settings and the preview change only
    // when one is.
    adapter.setSelectedPosition(position);
    if (templateView != null) {
      CollageSettings.setFrameIndex(position);

      FrameResource border = (FrameResource) borderList.getItem(position);
      if (border.getName().compareTo("ori") == 0) {
        // Only entry 0 is named ori, so this stores false and the template is refreshed with no
        // border.
        CollageSettings.setBorderFlag(CollageSettings.getFrameIndex() == 0 ? false : true);
        templateView.setBorderResource(null);
        templateView.refreshLayout(CollageSettings.getBorderFlag());
      } else {
        // For any other entry the index is nonzero, so this stores true.
        CollageSettings.setBorderFlag(CollageSettings.getFrameIndex() != 0 ? true : false);
        templateView.setBorderResource(border);
        templateView.refreshLayout(CollageSettings.getBorderFlag());
      }
    }
  }

  @Override
  public void reset() {
    // The list is detached before the holders are released, so it no longer draws from the adapter
    // being torn down.
    barList.setAdapter(null);
    if (adapter != null) {
      adapter.releaseHolders();
      adapter = null;
    }
    super.reset();
  }

  @Override
  protected String getTitle() {
    // Falls back to the base title when there is no context to read the string from.
    return getContext() == null ? super.getTitle() : getContext().getResources().getString(R.string.common_frame);
  }

  @Override
  protected boolean canClose() {
    // Puts back the flag, index and border captured in setTemplateView, undoing any choice made in
    // this bar, before the base class decides.
    if (templateView != null) {
      CollageSettings.setBorderFlag(savedFlag);
      CollageSettings.setFrameIndex(savedValue);
      templateView.setBorderResource(savedBorder);
      templateView.refreshLayout(CollageSettings.getBorderFlag());
    }
    return super.canClose();
  }
}
