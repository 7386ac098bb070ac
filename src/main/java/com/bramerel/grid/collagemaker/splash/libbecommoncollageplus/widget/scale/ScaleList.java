/*
 * Supplies the fixed list of aspect ratios shown by the scale bar, built once in the constructor
 * and read by index. Positions are the scale index the bar stores, so order matters.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.scale;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class ScaleList implements ResourceProvider {

  private List<ResourceItem2> scales = new ArrayList<ResourceItem2>();
  private Context context;

  public ScaleList(Context context) {
    this.context = context;
    populateScales();
  }

  private void populateScales() {
    // Clearing first keeps a repeated fill from duplicating entries.
    scales.clear();

    // Each icon is named width_height and its scale is height divided by width: 1_2 gives 2.0, 2_3
    // gives 1.5, 16_9 gives 9/16.
    scales.add(createScale("S1", "sl_scale/sl_scale_1_1.png", 1.0f));
    scales.add(createScale("S2", "sl_scale/sl_scale_1_2.png", 2.0f));
    scales.add(createScale("S3", "sl_scale/sl_scale_2_1.png", 0.5f));
    scales.add(createScale("S4", "sl_scale/sl_scale_2_3.png", 1.5f));
    scales.add(createScale("S5", "sl_scale/sl_scale_3_2.png", 2f / 3f));
    scales.add(createScale("S6", "sl_scale/sl_scale_3_4.png", 4f / 3f));
    scales.add(createScale("S7", "sl_scale/sl_scale_4_3.png", 3f / 4f));
    scales.add(createScale("S8", "sl_scale/sl_scale_4_5.png", 5f / 4f));
    scales.add(createScale("S9", "sl_scale/sl_scale_5_4.png", 4f / 5f));
    scales.add(createScale("S10", "sl_scale/sl_scale_9_16.png", 16f / 9f));
    scales.add(createScale("S11", "sl_scale/sl_scale_16_9.png", 9f / 16f));
  }

  protected ResourceItem2 createScale(String name, String iconFileName, float scale) {
    ScaleItem scaleItem = new ScaleItem();

    scaleItem.setContext(context);
    scaleItem.setName(name);
    scaleItem.setIconFileName(iconFileName);
    scaleItem.setIconType(ResourceItem2.IconType.ASSERT);
    scaleItem.setScale(scale);
    // Items show only their icon, without a text label.
    scaleItem.setIsShowText(false);
    return scaleItem;
  }

  @Override
  public int getCount() {
    return scales.size();
  }

  @Override
  public ResourceItem2 getItem(int index) {
    return scales.get(index);
  }
}
