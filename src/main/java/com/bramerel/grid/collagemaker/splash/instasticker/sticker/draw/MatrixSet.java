/*
 * Holds the six matrices that make up one sticker's placement: translation, scale, rotation, flip,
 * skew and shear. Cloning gives a copy that shares none of them.
 */
package com.bramerel.grid.collagemaker.splash.instasticker.sticker.draw;

import android.graphics.Matrix;

public class MatrixSet implements Cloneable {
  public Matrix translation = new Matrix();
  public Matrix scale       = new Matrix();
  public Matrix rotation    = new Matrix();
  public Matrix flip        = new Matrix();
  public Matrix skew        = new Matrix();
  public Matrix shear = new Matrix();

  @Override
  public Object clone() throws CloneNotSupportedException {
      return copy();
  }

  /**
   * Starts from a shallow Object.clone, then gives each field a new Matrix built from this one, so
   * changing the copy never moves the original.
   */
  public MatrixSet copy() throws CloneNotSupportedException {
      MatrixSet item = (MatrixSet) super.clone();
      item.translation = new Matrix(this.translation);
      item.scale       = new Matrix(this.scale);
      item.rotation    = new Matrix(this.rotation);
      item.flip        = new Matrix(this.flip);
      item.skew        = new Matrix(this.skew);
      item.shear       = new Matrix(this.shear);
      return item;
  }

  public MatrixSet() {
  }
}
