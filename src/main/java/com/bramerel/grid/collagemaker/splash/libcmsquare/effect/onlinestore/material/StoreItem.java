package com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material;

/**
 * A row of an effect's detail page: the banner image, the title, or one description icon.
 */
public class StoreItem {

    public enum Type {
        BIGIMAGE, TITLE, NORMAL
    }

    /**
     * Every field stays null until set.
     */
    private Type type;
    private String iconFileName;
    private String showText;

    public void setType(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
    }

    public String getIconFileName() {
        return iconFileName;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public String getShowText() {
        return showText;
    }
}
