/*
 * Keeps one shared set of home-screen items and rebuilds it on a single background thread. The
 * first task queued in the constructor holds that thread until update() has run three times, so
 * every loadItems request waits behind it. Each load resets the visible list to the default banner
 * and clears the material list. collectItems then walks three steps that add template, sticker and
 * effect items. At the end, a non-empty material list replaces the visible list and the callback
 * is told on the main thread. The lists are volatile copy-on-write lists because the worker
 * replaces or fills them while the main thread reads them.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.hometask.datasource;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectCategory;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectItem;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerCache2;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerItem;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerManager;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.HomeItem;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.HomeTaskDataSourcePlus;
import com.bramerel.grid.collagemaker.splash.photocollage.material.ui.MaterialGroupManager;
import com.bramerel.grid.collagemaker.splash.photocollage.material.ui.MaterialItem;
import com.bramerel.grid.collagemaker.splash.photocollage.util.MainThreadRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class HomeTaskRepository implements HomeTaskDataSourcePlus<HomeItem> {

    /**
     * The instance is built when the holder class is first used, so every caller shares one
     * repository and its one worker thread.
     */
    public static class InstanceHolder {
        private static HomeTaskRepository instance = new HomeTaskRepository();

        public static HomeTaskRepository getInstance() {
            return instance;
        }
    }

    /**
     * Filled only by addDefaultBanner in the constructor, so it holds exactly one item.
     */
    private List<HomeItem> banners = new ArrayList<HomeItem>();
    private volatile List<HomeItem> materialItems = new CopyOnWriteArrayList<HomeItem>();
    /**
     * Each load assigns a new list here instead of editing the old one. A reader keeps whichever
     * whole list it fetched.
     */
    private volatile List<HomeItem> visibleItems = new CopyOnWriteArrayList<HomeItem>();
    private final Executor executor;
    /**
     * Counts update() calls. The gate task reads it under the executor's monitor.
     */
    private int updateCount = 0;

    /**
     * The visible list starts as a copy of the default banner, so it has content before any load
     * finishes.
     */
    protected HomeTaskRepository() {
        addDefaultBanner();
        visibleItems.addAll(banners);
        executor = Executors.newSingleThreadExecutor();
        // Blocks the single worker thread until update() has been called three times,
        // so queued load tasks only run after that.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (executor) {
                    try {
                        Log.i("executor", "run: before notify.");
                        // The count is checked first, so updates that arrive before the worker
                        // gets here are not lost.
                        while (updateCount < 3) executor.wait();
                        Log.i("executor", "run: after notify.");
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void update(Observable observable, Object o) {
        Log.i("executor", "be notify? ");
        updateCount++;
        // The notify is sent from the third update on; a worker not yet waiting sees the count.
        if (updateCount >= 3) {
            synchronized (executor) {
                Log.i("executor", "notify.");
                executor.notify();
            }
        }
    }

    /**
     * Runs on the worker after the gate task has released it. Several calls run one after another,
     * and each call resets and rebuilds both lists from scratch.
     */
    public void loadItems(final Context context, final HomeTaskLoadCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.i("executor", "run: init banners.");
                visibleItems = new CopyOnWriteArrayList<HomeItem>(banners);
                materialItems.clear();
                collectItems(context, callback, 0);
            }
        });
    }

    public List<HomeItem> getBanners() {
        return banners;
    }

    public List<HomeItem> getMaterialItems() {
        return materialItems;
    }

    public List<HomeItem> getVisibleItems() {
        return visibleItems;
    }

    /**
     * Calls notifyResult on every current material item, so with no completed load it does
     * nothing.
     */
    public void preloadBanners(Context context) {
        for (HomeItem item : getMaterialItems()) {
            item.notifyResult(context);
        }
    }

    protected void addDefaultBanner() {
        HomeItem item = new HomeItem();
        item.setImage("file:///android_asset/sl_home/sl_banner.jpg");
        banners.add(item);
    }

    /**
     * Each step appends to materialItems and then calls the next step. The default case runs after
     * step 2. Step 0 takes only selected templates, copying isAssertFlag into the downloaded flag
     * and isFree into the vip flag as they stand.
     */
    protected void collectItems(final Context context, final HomeTaskLoadCallback callback, int step) {
        switch (step) {
            case 0: {
                for (MaterialItem item : MaterialGroupManager.getInstance().getFilteredItems()) {
                    if (item.isSelected()) {
                        HomeItem homeItem = new HomeItem();
                        homeItem.setType("EXTRA_MAG");
                        homeItem.setImage(item.getBanner());
                        homeItem.setData(item);
                        homeItem.setDownloaded(item.isAssertFlag());
                        homeItem.setVip(item.isFree());
                        homeItem.setVipValue(item.getVipValue());
                        materialItems.add(homeItem);
                    }
                }
                collectItems(context, callback, step + 1);
            }
            break;
            // A new sticker cache is created for each load to mark which banner stickers are
            // downloaded.
            case 1: {
                StickerCache2 cache = new StickerCache2(context);
                for (StickerItem item : StickerManager.getInstance().getHBannerList()) {
                    HomeItem homeItem = new HomeItem();
                    homeItem.setType("EXTRA_STICKER");
                    homeItem.setImage(item.getBanner());
                    homeItem.setData(item);
                    homeItem.setDownloaded(cache.isDownloaded(item));
                    homeItem.setVip(item.isVip());
                    homeItem.setVipValue(item.getVipValue());
                    materialItems.add(homeItem);
                }
                collectItems(context, callback, step + 1);
            }
            break;
            case 2: {
                for (EffectCategory category : com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.MaterialGroupManager.getInstance().getGroups()) {
                    for (EffectItem item : category.getItems()) {
                        // Only effects whose status is the string "1" are added. Their downloaded
                        // flag comes from getData().
                        if (TextUtils.equals(item.getStatus(), "1")) {
                            HomeItem homeItem = new HomeItem();
                            homeItem.setType("EXTRA_EFFECT");
                            homeItem.setImage(item.getImage());
                            homeItem.setData(item);
                            homeItem.setDownloaded(item.getData());
                            materialItems.add(homeItem);
                        }
                    }
                }
                collectItems(context, callback, step + 1);
            }
            break;
            // If all three steps added nothing, the visible list stays as the default banner and
            // the callback is never called.
            default:
                if (materialItems.size() > 0) {
                    visibleItems = new CopyOnWriteArrayList<HomeItem>(materialItems);
                    MainThreadRunner.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onTabLoaded("banner");
                        }
                    });
                }
                break;
        }
    }
}
