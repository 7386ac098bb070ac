/*
 * Shared static screen width and height; this class never assigns them.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.activity;

public class ScreenSize  {
   public static int width;
   public static int height;
}
