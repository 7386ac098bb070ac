/*
 * Presents a StickerImage as a Sticker whose placement is built from six separate matrices in a
 * MatrixSet. getTransformMatrix combines them around the sticker's centre. draw stores that result
 * as the image's displayMatrix and then draws, while containsPoint uses its inverse for hit tests.
 * width and height are read from the image's display size once, at construction.
 */
package com.bramerel.grid.collagemaker.splash.instasticker.sticker.draw;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.core.Sticker;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource.FrameResource;

public class StickerItem extends Sticker implements Cloneable {

  private StickerImage image;

  @Override
  public Object clone() throws CloneNotSupportedException {
    return copy();
  }

  public StickerImage getImage() {
    return image;
  }

  public StickerItem(StickerImage image) {
    super();
    this.image = image;

    width = image.getDisplayWidth();
    height = image.getDisplayHeight();

    initMatrices();
  }

  protected void initMatrices() {
    if (image != null) {
      matrices = new MatrixSet();
    }
  }

  private MatrixSet matrices;

  /**
   * The copy shares this item's StickerImage but gets a new identity MatrixSet, so it starts with
   * no transform rather than with the source's placement.
   */
  public StickerItem copy() throws CloneNotSupportedException {
    StickerItem item = (StickerItem) super.clone();
    item.matrices = new MatrixSet();
    return item;
  }

  public Matrix getTranslation() {
    return matrices.translation;
  }

  /**
   * Setters store the caller's Matrix object itself, so later changes to that object move the
   * sticker. The concat methods instead post-multiply into the matrix already stored.
   */
  public void setTranslation(Matrix matrix) {
    matrices.translation = matrix;
  }

  public Matrix getScale() {
    return matrices.scale;
  }

  public void concatScale(Matrix matrix) {
    matrices.scale.postConcat(matrix);
  }


  public Matrix getRotation() {
    return matrices.rotation;
  }

  public void setRotation(Matrix matrix) {
    matrices.rotation = matrix;
  }

  public Matrix getFlip() {
    return matrices.flip;
  }

  public void concatFlip(Matrix matrix) {
    matrices.flip.postConcat(matrix);
  }

  public Matrix getSkew() {
    return this.matrices.skew;
  }

  public void setSkew(Matrix matrix) {
    this.matrices.skew = matrix;
  }

  public Matrix getShear() {
    return this.matrices.shear;
  }

  public void concatShear(Matrix matrix) {
    this.matrices.shear.postConcat(matrix);
  }

  /**
   * A point passes through these steps in order: shift by minus half the size, then skew, shear,
   * translation, scale, shift back by half the size, then flip and rotation in canvas space. Scale
   * therefore acts about the centre and also scales the translation; for example, scale 2 with a
   * translation of 10 moves the sticker by 20.
   */
  public Matrix getTransformMatrix() {
    Matrix matrix = new Matrix();
    matrix.setTranslate(this.width / 2.0f, this.height / 2.0f);
    matrix.preConcat(getScale());
    matrix.preConcat(getTranslation());
    matrix.preConcat(getShear());
    matrix.preConcat(getSkew());
    matrix.preTranslate(-this.width / 2.0f, -this.height / 2.0f);
    matrix.postConcat(getFlip());
    matrix.postConcat(getRotation());
    return matrix;
  }

  /**
   * Maps the point back into sticker space and tests it against (0,0)-(width,height). A transform
   * that cannot be inverted, such as a zero scale, never reports a hit.
   */
  public boolean containsPoint(float x, float y) {
    Matrix invMatrix = new Matrix();
    if (getTransformMatrix().invert(invMatrix)) {
      float[] coords = {x, y};
      invMatrix.mapPoints(coords);

      RectF rect = new RectF(0, 0, this.width, this.height);
      return rect.contains(coords[0], coords[1]);
    }

    return false;
  }


  /**
   * A hidden sticker draws nothing. Otherwise a freshly combined matrix replaces the image's
   * displayMatrix on every call.
   */
  public void draw(Canvas canvas) {
    if (!visible) {
      return;
    }
    image.displayMatrix = getTransformMatrix();
    image.draw(canvas);
  }

  public void setResource(FrameResource resource) {
    image.setResource(resource);
  }
}
