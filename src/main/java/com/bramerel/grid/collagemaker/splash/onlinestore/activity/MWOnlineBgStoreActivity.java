package com.bramerel.grid.collagemaker.splash.onlinestore.activity;

/**
 * Background store: only its material type key is used (background bars load the downloaded
 * background packages of this type); the store screen itself is not part of this app.
 */
public class MWOnlineBgStoreActivity {

    public static final String MATERIAL_TYPE = "bg";

    /**
     * It holds the same "bg" key as MATERIAL_TYPE under a second name.
     */
    public static final String materialType = MATERIAL_TYPE;
}
