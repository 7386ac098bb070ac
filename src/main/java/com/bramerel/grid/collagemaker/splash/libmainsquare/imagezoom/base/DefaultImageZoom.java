/*
 * An empty implementation of the image zoom interface, adding no members.
 */
package com.bramerel.grid.collagemaker.splash.libmainsquare.imagezoom.base;

public class DefaultImageZoom implements ImageZoomable{
}
