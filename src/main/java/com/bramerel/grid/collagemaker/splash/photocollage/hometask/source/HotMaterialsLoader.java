/*
 * Builds the groups for the hot tab on one background thread: a local group built from asset
 * shapes, plus groups parsed from a cached JSON file that can be refreshed over the network. Every
 * task runs on a single-thread executor, so each load queues behind the constructor's waiting
 * task, which update() releases on its third call. A load clears the lists, adds the asset group,
 * downloads and parses, splices the hot groups into the merged list, then posts the callback to
 * the main thread. getGroups hands out the merged list itself, while initItems walks only the
 * parsed hot groups.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.hometask.source;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectItem;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.MaterialGroupManager;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.cache.MagazineManager;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerCache2;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerItem;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerManager;
import com.bramerel.grid.collagemaker.splash.photocollage.util.ConfigPrefs;
import com.bramerel.grid.collagemaker.splash.photocollage.util.HttpHelper;
import com.bramerel.grid.collagemaker.splash.photocollage.util.MainThreadRunner;
import com.bramerel.grid.collagemaker.splash.photocollage.util.StorageHelper;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.HomeItem;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.HomeTaskDataSourcePlus;
import com.bramerel.grid.collagemaker.splash.photocollage.material.ui.Magnifier;
import com.bramerel.grid.collagemaker.splash.photocollage.material.ui.MaterialItem;
import com.bramerel.grid.collagemaker.splash.sapp.model.ShapeItem;
import com.bramerel.grid.collagemaker.splash.sapp.colorpicker.ShapeRepository;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class HotMaterialsLoader implements HomeTaskDataSourcePlus<HomeTaskGroup> {

    /**
     * Locally built groups; cleared and refilled by refreshLists on each load.
     */
    private List<HomeTaskGroup> defaultGroups = new ArrayList<>();
    /**
     * Only ever replaced with a new list here, never edited in place, and volatile so a
     * main-thread reader sees either the old list or the fully built new one.
     */
    private volatile List<HomeTaskGroup> hotGroups = new ArrayList<>();
    /**
     * Defaults with the hot groups spliced in by parseHotMaterials; cleared and rebuilt on the
     * worker thread on each load.
     */
    private List<HomeTaskGroup> mergedGroups = new ArrayList<>();

    /**
     * Counts update() calls; the constructor's task keeps waiting until it reaches 3.
     */
    private int updateCount = 0;

    /**
     * Ranks by getPriority and is used for both the items in a group and the groups themselves.
     */
    private final HomeTaskDataSourcePlus.ItemComparator comparator;
    /**
     * Single thread, so tasks run one at a time in submission order; the object also serves as the
     * monitor for the wait and notify pair.
     */
    private final Executor executor;

    protected HotMaterialsLoader() {
        mergedGroups.addAll(defaultGroups);

        executor = Executors.newSingleThreadExecutor();
        comparator = new HomeTaskDataSourcePlus.ItemComparator();

        // Blocks the single worker thread until update() has been notified three times.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Locks the same monitor that update() locks before notify, which wait requires.
                synchronized (executor) {
                    try {
                        Log.i("Executor", "run: before notify.");
                        while (updateCount < 3) executor.wait();
                        Log.i("Executor", "run: after notify.");
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        Log.i("Executor", "be notify? ");
        updateCount++;
        if (updateCount >= 3) {
            synchronized (executor) {
                Log.i("Executor", "notify.");
                executor.notify();
            }
        }
    }

    /**
     * Queued behind the waiting task, so no loading starts before three update() calls; the
     * callback may be null.
     */
    public void loadAsync(final Context context, @Nullable final HomeTaskDataSourcePlus.HomeTaskLoadCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.i("Executor", "run: init hot materials.");

                // Resets state so a repeated load does not duplicate groups; hotGroups gets a
                // fresh list, so a list already handed out is left unchanged.
                mergedGroups.clear();
                hotGroups = new ArrayList<>();
                defaultGroups.clear();

                // Must run before the download so mergedGroups already holds the defaults that the
                // hot groups are spliced around.
                refreshLists(context);

                downloadHotMaterials(context);

                // Posted even when downloading or parsing failed, because downloadHotMaterials
                // catches every exception.
                MainThreadRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onTabLoaded("hot");
                        }
                    }
                });
            }
        });
    }

    /**
     * Adds the asset group, then copies all defaults into the merged list.
     */
    protected void refreshLists(Context context) {
        addAssetGroup(context);

        mergedGroups.addAll(defaultGroups);
    }

    /**
     * Builds one group from the repository's random shapes, giving each item its index in the full
     * shape list as order, for example 2 for the third shape, or -1 if indexOf does not find it.
     */
    private void addAssetGroup(Context context) {
        HomeTaskGroup group = new HomeTaskGroup();
        group.setTitle("Blur");
        group.setTag("splash_store");

        ShapeRepository repository = ShapeRepository.getInstance(context);
        List<ShapeItem> shapes = repository.getShapes();
        List<ShapeItem> shapes2 = repository.getRandomShapes();
        for (ShapeItem bi : shapes2) {
            HomeItem item = new HomeItem();
            item.setTitle(bi.getName());
            item.setVisible(true);
            item.setShapeItem(bi);
            item.setImage("file:///android_asset/" + bi.getAssetPath());
            item.setOrder(shapes.indexOf(bi));
            item.setTag("EXTRA_SPLASH");
            group.addItem(item);
        }

        defaultGroups.add(group);
    }

    /**
     * Keeps the last response in a file under the "home" directory and always parses from that
     * file, downloaded or not.
     */
    protected void downloadHotMaterials(Context context) {
        File dir = StorageHelper.getDir(context, "home");
        File file = new File(dir, "hot_materials.json");
        Reader reader = null;
        Writer dst = null;
        try {
            // Downloads a fresh copy when the cache interval allows it or no cached file exists,
            // then parses the cached file.
            final boolean isRecent = ConfigPrefs.isRecent(context, "HotMaterials", "24hour");
            // Writing the file needs a network, a successful response and a body; in any other
            // case the existing file is parsed as it is.
            if (isRecent || !file.exists()) {
                final boolean isNet = HttpHelper.isNetworkAvailable(context);
                if (isNet) {
                    final Response response = HttpHelper.request("");
                    if (response != null && response.isSuccessful()) {
                        final ResponseBody body = response.body();
                        if (body != null) {
                            reader = body.charStream();
                            // Copies in 2048-char chunks until read returns -1 at end of stream.
                            char[] buffer = new char[2048];
                            dst = new FileWriter(file);
                            while (true) {
                                final int cnt = reader.read(buffer);
                                if (cnt == -1) {
                                    break;
                                }
                                dst.write(buffer, 0, cnt);
                            }

                            dst.flush();
                            // The timestamp is recorded only after the whole body is written and
                            // flushed.
                            ConfigPrefs.markUpdated(context, "HotMaterials", "24hour");
                        }
                    }
                }
            }

            // Closes the network stream before the variable is reused for the file; the finally
            // block then closes the file reader.
            if (reader != null) {
                reader.close();
            }
            reader = new FileReader(file);
            parseHotMaterials(context, reader);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (dst != null) {
                try {
                    dst.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Joins all lines without separators, which keeps JSON valid, then parses the text with
     * fastjson.
     */
    private void parseHotMaterials(Context context, Reader reader) {
        StringBuilder strBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(reader);
            String line = bufferedReader.readLine();
            while (line != null) {
                strBuilder.append(line);
                line = bufferedReader.readLine();
            }
        } catch (IOException e) {
            // A read error leaves the text read so far, which is still parsed.
            e.printStackTrace();
        }

        final String src = strBuilder.toString();

        final HotMaterialsResponse result = JSON.parseObject(src, HotMaterialsResponse.class);
        if (result == null) {
            Log.i("ss", "ss");
        }
        if (result != null && result.getStatus() == 1) {
            List<HotMaterialsResponse.HotGroupData> groups = result.getGroups();
            // Filled here and published when complete, as initItems reads it on the main thread.
            List<HomeTaskGroup> loaded = new ArrayList<>();

            Magnifier magnifier = new Magnifier(context);
            StickerCache2 stickerCache = new StickerCache2(context);

            String country = context.getResources().getConfiguration().locale.getCountry();
            String language = context.getResources().getConfiguration().locale
                    .getLanguage();

            for (HotMaterialsResponse.HotGroupData data : groups) {
                HomeTaskGroup group = new HomeTaskGroup();
                group.setCover(data.getCover());
                group.setVisible(true);
                // parseInt throws on a non-numeric order, which aborts the whole parse before
                // anything is published.
                group.setOrder(Integer.parseInt(data.getOrder()));

                // Picks the title by locale: zh with CN uses titleCn, any other zh country such as
                // TW uses titleZh, every other language uses title.
                if (TextUtils.equals("zh", language)) {
                    if ("CN".equals(country)) {
                        group.setTitle(data.getTitleCn());
                    } else {
                        group.setTitle(data.getTitleZh());
                    }
                } else {
                    group.setTitle(data.getTitle());
                }

                group.setTag(data.getTag());

                List<HotMaterialsResponse.HotGroupData.HotItemData> infos = data.getItems();
                // A group with a null or empty item list is still added, with no items.
                if (infos != null && infos.size() > 0) {
                    for (HotMaterialsResponse.HotGroupData.HotItemData d : infos) {
                        final HomeItem item = new HomeItem();
                        item.setTitle(d.getTitle());
                        item.setOrder(Integer.parseInt(d.getOrder()));
                        // The looked-up item is kept as data, with its downloaded state read from
                        // it. Unknown types get no tag and no data.
                        if (TextUtils.equals(d.getType(), "magazine")) {
                            item.setTag("EXTRA_MAG");
                            item.setData(MagazineManager.getInstance().findById(d.getId()));
                            item.setDownloaded(magnifier.isDownloaded((MaterialItem) item.getData()));
                        } else if (TextUtils.equals(d.getType(), "sticker")) {
                            item.setTag("EXTRA_STICKER");
                            item.setData(StickerManager.getInstance().findItem(d.getId()));
                            item.setDownloaded(stickerCache.isDownloaded((StickerItem)
                                    item.getData()));
                        } else if (TextUtils.equals(d.getType(), "filter")) {
                            item.setTag("EXTRA_EFFECT");
                            // Looks up the effect item, then keeps only its filter as the data; no
                            // downloaded state is set for this type.
                            item.setData(MaterialGroupManager.getInstance().findItem(d.getId()));
                            if (item.getData() != null) {
                                item.setData(((EffectItem) item.getData()).getFilter());
                            }
                        }

                        item.setVisible(d.isVisible());
                        item.load(context, d.getImageUrl(), d.getBannerUrl());
                        group.addItem(item);
                    }

                    // Orders the group's items by their order values.
                    Collections.sort(group.getItems(), comparator);
                }

                loaded.add(group);
            }

            Collections.sort(loaded, comparator);
            // Published only once fully built and sorted.
            hotGroups = loaded;


            // Example: merged [A, B] and hot [H1, H2, H3] give [A, H1, H2, B, H3], and index 4
            // exists because the two inserts raise the size to at least 4. With only the single
            // asset group, size is 1 and the else branch puts all hot groups ahead of it.
            if (mergedGroups.size() > 1 && hotGroups.size() > 2) {
                mergedGroups.add(1, hotGroups.get(0));
                mergedGroups.add(2, hotGroups.get(1));
                mergedGroups.addAll(4, hotGroups.subList(2, hotGroups.size()));
            } else {
                mergedGroups.addAll(0, hotGroups);
            }

        } else {
            // Caught by downloadHotMaterials, so the load ends with no hot groups.
            throw new IllegalStateException("Request failed.");
        }
    }

    /**
     * Returns the live list, which the next load clears and rebuilds on the worker thread.
     */
    public List<HomeTaskGroup> getGroups() {
        return mergedGroups;
    }

    /**
     * Touches only the parsed hot groups, not the asset group, and iterates whichever list
     * hotGroups refers to at the start.
     */
    public void initItems(Context context) {
        for (HomeTaskGroup group : hotGroups) {
            for (HomeItem item : group.getItems()) {
                item.initData(context);
            }
        }
    }

    public static class SingletonHolder {

        /**
         * Created when the holder class is first initialized, which also queues the constructor's
         * waiting task on the executor.
         */
        private static HotMaterialsLoader instance = new HotMaterialsLoader();

        public static HotMaterialsLoader getInstance() {
            return instance;
        }
    }
}
