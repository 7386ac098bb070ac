/*
 * Holds one template's image paths and the rectangle its photo sits in, with the icon type
 * deciding whether those paths are asset paths or URLs.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity.pip;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.io.Serializable;

/**
 * The overridden name and icon type accessors read and write fields declared in this class.
 */
public class PipItem extends ResourceItem2 implements Serializable {
    private String icon;
    private String name;
    private IconType iconType;
    private String mask;
    private String frame;
    /**
     * Bounds of the photo area as left, top, right, bottom; builtin templates set them from fixed
     * numbers and online ones from the server's x1, y1, x2, y2.
     */
    private float left, right, top, bottom;
    private boolean enabled = true;
    private String homeImage;

    public void setHomeImage(String homeImage) {
        this.homeImage = homeImage;
    }

    @Override
    public IconType getIconType() {
        return iconType;
    }

    @Override
    public void setIconType(IconType iconType) {
        this.iconType = iconType;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * For asset items this is a path such as sl_pip/sl_icon1.png; for online items it is a full
     * URL built by PipTemplateManager.
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public float getBottom() {
        return bottom;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getRight() {
        return right;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }
}
