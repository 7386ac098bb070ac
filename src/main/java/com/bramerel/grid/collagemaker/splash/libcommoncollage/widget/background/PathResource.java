/*
 * Extends ResourceItem2 with a file path and decodes a bitmap from that path.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.background;

import android.graphics.Bitmap;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.ImageFileUtil;

public class PathResource extends ResourceItem2 {

    protected String path;

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * The bitmap is decoded anew through ImageFileUtil on every call; nothing is cached here.
     */
    public Bitmap loadBitmap() {
        return ImageFileUtil.loadBitmap(path);
    }

}
