/*
 * Holds asset paths for the eight pieces of a frame and loads each piece on demand through
 * loadBitmap. Paths are set one by one after construction. A getter returns null while its path is
 * unset; otherwise it decodes a new Bitmap on every call, so the caller owns each result. The four
 * paddings have no setter, stay zero, and are read by FrameDrawer.computeScale.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.frame.decor;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * This class represents a frame consisting of several
 * borders and several corners.
 */
public class FrameImages extends AssetBitmapLoader {
  /**
   * Supplies the AssetManager that loadBitmap opens the paths with.
   */
  private Context context;
  private String bottomPath;
  private String topPath;
  private String leftPath;
  private String rightPath;
  private String topLeftPath;
  private String topRightPath;
  private String bottomLeftPath;
  private String bottomRightPath;
  
  
  /** padding extra for each border */ 
  private int leftPadding = 0;
  /** padding extra for each border */ 
  private int rightPadding = 0;
  /** padding extra for each border */ 
  private int topPadding = 0;
  /** padding extra for each border */ 
  private int bottomPadding = 0;

    public FrameImages(Context context) {

      this.context = context;
      
    }


  /**
   * There is no caching: each call reads and decodes the asset again.
   */
  public Bitmap getBottomLeftBitmap() {
    return this.bottomLeftPath!=null?loadBitmap(context, this.bottomLeftPath):null;
  }

  public Bitmap getTopBitmap() {
    return this.topPath!=null?loadBitmap(context, this.topPath):null;
  }

  public Bitmap getLeftBitmap() {
    return this.leftPath!=null?loadBitmap(context, this.leftPath):null;
  }

  public Bitmap getRightBitmap() {
    return this.rightPath!=null?loadBitmap(context, this.rightPath):null;
  }

  public Bitmap getTopLeftBitmap() {
    return this.topLeftPath!=null?loadBitmap(context, this.topLeftPath):null;
  }

  public Bitmap getBottomBitmap() {
    return this.bottomPath!=null?loadBitmap(context, this.bottomPath):null;
  }

  public Bitmap getTopRightBitmap() {
    return this.topRightPath!=null?loadBitmap(context, this.topRightPath):null;
  }

  public Bitmap getBottomRightBitmap() {
    return this.bottomRightPath!=null?loadBitmap(context, this.bottomRightPath):null;
  }

  public void setLeftPath(String path) {
    this.leftPath = path;
  }

    public void setRightPath(String path) {
        this.rightPath = path;
    }

    public void setTopPath(String path) {
        this.topPath = path;
    }

    public void setTopLeftPath(String path) {
        this.topLeftPath = path;
    }

    public void setBottomPath(String path) {
        this.bottomPath = path;
    }

    public void setTopRightPath(String path) {
        this.topRightPath= path;
    }

    public void setBottomRightPath(String path) {
        this.bottomRightPath = path;
    }
    public void setBottomLeftPath(String path) {
        this.bottomLeftPath = path;
    }
  
  /**
   * FrameDrawer.computeScale subtracts the paddings from its 2048 reference size.
   */
  public int getLeftPadding() {
    return leftPadding;
  }

  public int getTopPadding() {
    return topPadding;
  }

  public int getRightPadding() {
    return rightPadding;
  }

  public int getBottomPadding() {
    return bottomPadding;
  }
}
