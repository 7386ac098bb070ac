/*
 * List entry carrying the height-to-width ratio that the scale bar applies; 0 until set.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.scale;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

public class ScaleItem extends ResourceItem2 {
  private float scale = 0f;

  public float getScale() {
    return scale;
  }

  public void setScale(float scale) {
    this.scale = scale;
  }
}
