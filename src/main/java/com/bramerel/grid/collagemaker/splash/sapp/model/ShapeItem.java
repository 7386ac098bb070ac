package com.bramerel.grid.collagemaker.splash.sapp.model;

/**
 * One colour-splash shape. Its mask and list icons are assets under sl_splash/<id>/.
 */
public class ShapeItem {
    private final String name;
    private final int id;

    /**
     * The name is only for display. All asset paths are built from the id.
     */
    public ShapeItem(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /** The shape mask: opaque where the photo keeps its colour. */
    public String getAssetPath() {
        // Id 3 gives "sl_splash/3/shape.png". All three paths share the same folder per id.
        return "sl_splash/" + id + "/shape.png";
    }

    public String getIconAssetPath() {
        return "sl_splash/" + id + "/icon.png";
    }

    public String getSelectedIconAssetPath() {
        return "sl_splash/" + id + "/icon_selected.png";
    }
}
