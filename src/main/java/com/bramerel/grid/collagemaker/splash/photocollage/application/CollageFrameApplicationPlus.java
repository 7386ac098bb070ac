package com.bramerel.grid.collagemaker.splash.photocollage.application;

import android.app.Activity;

import com.bramerel.grid.collagemaker.splash.libfreecollage.Application.PlusCollageMakerPhotoArtApplication;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.cache.MagazineManager;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerManager;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.datasource.HomeTaskRepository;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.source.HotMaterialsLoader;
import com.bramerel.grid.collagemaker.splash.photocollage.material.ui.MaterialGroupManager;

/**
 * The app's Application: the free-collage set-up (app context, memory tier, fonts) plus the home
 * screen's data. The home banner repository waits for the magazine, sticker and effect lists, and
 * the hot-materials loader for the online magazine, sticker and effect lists, so both are
 * registered with those managers before the managers start loading.
 */
public class CollageFrameApplicationPlus extends PlusCollageMakerPhotoArtApplication {

    /** Interstitial shown when leaving an editor; the ad stand-in never loads one. */
    public Object backAd;
    public boolean backAdLoaded;

    @Override
    public void onCreate() {
        // super runs first so the app context, memory tier and fonts exist before any manager
        // loads.
        super.onCreate();
        HomeTaskRepository repository = HomeTaskRepository.InstanceHolder.getInstance();
        HotMaterialsLoader hotLoader = HotMaterialsLoader.SingletonHolder.getInstance();
        // The full name keeps this manager apart from the imported MaterialGroupManager of the
        // material UI.
        com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.MaterialGroupManager effects =
                com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.MaterialGroupManager.getInstance();

        MaterialGroupManager.getInstance().addObserver(repository);
        StickerManager.getInstance().addObserver(repository);
        effects.addObserver(repository);

        // The hot loader watches the magazine manager where the repository watches the material
        // group manager.
        MagazineManager.getInstance().addObserver(hotLoader);
        StickerManager.getInstance().addObserver(hotLoader);
        effects.addObserver(hotLoader);

        // Loading starts only after all six observers are added, so no finished list goes unheard.
        MaterialGroupManager.getInstance().loadGroups(this);
        MagazineManager.getInstance().init(this);
        StickerManager.getInstance().init(this);
        effects.init(this);
    }

    /**
     * Ad stand-in: no ad network here, so nothing loads and backAdLoaded stays false.
     */
    public void loadBackAd(Activity activity) {
    }
}
