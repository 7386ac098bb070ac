package com.bramerel.grid.collagemaker.splash.sysresource.resource;

/**
 * A plain colour entry of a picker: either an ARGB value or a colour resource id (the id wins).
 * Pickers paint it as the item's background instead of an icon.
 */
public class ColorResource extends ResourceItem2 {
    private int color;
    private int colorId;

    public ColorResource() {
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public void setColorResId(int colorResId) {
        setColorId(colorResId);
    }

    public int getColor() {
        // colorId wins only when a context is set. Without one, the plain color value is returned
        // even if an id was given.
        if (colorId != 0 && context != null) {
            return context.getResources().getColor(colorId);
        }
        return color;
    }

    public int getColorValue() {
        return getColor();
    }
}
