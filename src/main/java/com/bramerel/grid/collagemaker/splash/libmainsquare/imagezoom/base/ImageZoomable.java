package com.bramerel.grid.collagemaker.splash.libmainsquare.imagezoom.base;

/**
 * 功能描述：图片缩放接口。
 * */
public interface ImageZoomable {
}
