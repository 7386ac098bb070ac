/*
 * Fetches a remote catalog of effect groups once per process, turns its JSON into EffectCategory
 * and EffectItem objects, and tells observers when parsing ends. init sets up a UrlDataCache and
 * either requests the catalog or parses cached text at once. Either path ends in parseGroups,
 * which sorts each group's entries and builds items through buildGroup and buildConfig. Each
 * item's on-disk paths sit under the external storage root, the package name and the item's
 * uniqid.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material;

import android.content.Context;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bramerel.grid.collagemaker.splash.libcmsquare.res.PlusMaterialGroupJsonRes;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

/**
 * A single shared instance is reached through getInstance, and its groups list is what callers
 * read after being notified.
 */
public class MaterialGroupManager extends Observable {

    public static final String baseDir = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/gridstudio/";

    private List<EffectCategory> groups = new ArrayList<>();
    private static MaterialGroupManager instance;
    private UrlDataCache urlCache;

    /**
     * Marks the observable as changed, because Observable.notifyObservers does nothing unless the
     * changed flag is set.
     */
    private MaterialGroupManager() {
        setChanged();
    }

    /**
     * Double-checked locking: the synchronized block is entered only while no instance exists.
     */
    public static MaterialGroupManager getInstance() {
        if (instance == null) {
            synchronized (MaterialGroupManager.class) {
                if (instance == null) {
                    instance = new MaterialGroupManager();
                }
            }
        }
        return instance;
    }

    public void init(final Context context) {
        // Guards the whole setup, so later calls do nothing, even with a different Context.
        if (urlCache == null) {
            urlCache = new UrlDataCache(context);
            urlCache.setListener(new UrlDataCache.UrlDataCacheListener() {
                @Override
                public void onLoaded(String s) {
                    // The Context passed to init is captured here and used when building file
                    // paths for each item.
                    parseGroups(s, context);
                }

                // Failures are ignored, so groups stays empty and observers are not notified.
                @Override
                public void onError() {
                }
            });
            // When the cache still holds valid data, it is parsed directly; otherwise a request is
            // made, with a load mode chosen by whether any cached copy exists.
            if (urlCache.needsUpdate(context, "https://s1.gridstudio.example/Material_library/public/V1/CollageFrameBlur/getGroupFilters?statue=2")) {
                if (urlCache.hasCachedData(context, "https://s1.gridstudio.example/Material_library/public/V1/CollageFrameBlur/getGroupFilters?statue=2")) {
                    urlCache.setLoadMode("https://s1.gridstudio.example/Material_library/public/V1/CollageFrameBlur/getGroupFilters?statue=2", 1);
                } else {
                    urlCache.setLoadMode("https://s1.gridstudio.example/Material_library/public/V1/CollageFrameBlur/getGroupFilters?statue=2", 0);
                }
                urlCache.request(context, "https://s1.gridstudio.example/Material_library/public/V1/CollageFrameBlur/getGroupFilters?statue=2", 43200000L);
            } else {
                String s = urlCache.getCachedData("https://s1.gridstudio.example/Material_library/public/V1/CollageFrameBlur/getGroupFilters?statue=2");
                parseGroups(s, context);
            }
        }
    }

    /**
     * Appends to groups without clearing it first, so each successful call adds another copy of
     * every group.
     */
    private void parseGroups(String s, Context context) {
        if (s == null) return;
        try {
            PlusMaterialGroupJsonRes materialGroupCollageRes = JSON.parseObject(s, PlusMaterialGroupJsonRes.class);
            List<PlusMaterialGroupJsonRes.DataBean> list = materialGroupCollageRes.getData();
            for (int i = 0; i < list.size(); i++) {
                PlusMaterialGroupJsonRes.DataBean dataBean = list.get(i);
                // Orders a group's entries by ascending sort number before items are built, so
                // items keep that order.
                Collections.sort(dataBean.getConf(), (o1, o2) -> o1.getSort_num().compareTo(o2.getSort_num()));
                groups.add(buildGroup(context, dataBean));
            }
        } catch (JSONException | NullPointerException e) {
        } finally {
            // Runs whether parsing succeeded or failed, so observers always learn that loading
            // finished.
            notifyObservers();
        }
    }

    private EffectCategory buildGroup(Context context, PlusMaterialGroupJsonRes.DataBean dataBean) {
        EffectCategory group = new EffectCategory();
        group.setName(dataBean.getName());
        group.setIcon(dataBean.getIcon());
        List<PlusMaterialGroupJsonRes.DataBean.ConfBean> list = dataBean.getConf();
        // Entries whose paths fail the directory check come back null and are skipped, so a group
        // can end up with fewer items than its conf list.
        for (int i = 0; i < list.size(); i++) {
            EffectItem item = buildConfig(context, list.get(i));
            if (item != null) {
                group.addItem(item);
            }
        }
        return group;
    }

    private EffectItem buildConfig(Context context, PlusMaterialGroupJsonRes.DataBean.ConfBean materialConfBean) {
        EffectItem item = new EffectItem();
        item.setUniqid(materialConfBean.getUniqid());
        item.setPosition(materialConfBean.getPosition());
        item.setIsLock(materialConfBean.getIs_lock());
        item.setIsHot(materialConfBean.getIs_hot());
        item.setIsNew(materialConfBean.getIs_new());
        item.setIsRec(materialConfBean.getIs_rec());
        item.setIsMBanner(materialConfBean.getIs_m_banner());
        item.setIsHBanner(materialConfBean.getIs_h_banner());
        item.setIsHCell(materialConfBean.getIs_h_cell());
        item.setIsPaid(materialConfBean.getIs_paid());
        item.setSortNum(materialConfBean.getSort_num());
        item.setMinVersion(materialConfBean.getMin_version());
        item.setMaxVersion(materialConfBean.getMax_version());
        item.setUpdateTime(materialConfBean.getUpdate_time());
        item.setGroupId(materialConfBean.getG_id());
        PlusMaterialGroupJsonRes.DataBean.ConfBean.MaterialBean materialBean = materialConfBean.getMaterial();
        // A missing material object throws a NullPointerException here, which parseGroups catches.
        item.setId(materialBean.getId());
        item.setName(materialBean.getName());
        item.setIcon(materialBean.getIcon());
        item.setImage(materialBean.getImage());
        item.setBanner(materialBean.getBanner());
        item.setEffectZip(materialBean.getEffect_zip());
        item.setDataZip(materialBean.getData_zip());
        item.setDataSize(materialBean.getData_size());
        item.setDataNumber(materialBean.getData_number());
        item.setDesc(materialBean.getDesc());
        File effectsDir = new File(baseDir + context.getPackageName() + "/effects/");
        String effectBasePath = baseDir + context.getPackageName() + "/effects/" + materialConfBean.getUniqid();
        String materialPath = effectBasePath + "/material";
        String zipPath = materialPath + "/" + materialConfBean.getUniqid() + ".zip";
        String desPath = effectBasePath + "/desicons/";
        // Rejects any uniqid whose resolved path leaves the effects directory; for example, "../x"
        // resolves to a sibling of that directory, and the item is dropped.
        if (!isWithin(effectsDir, effectBasePath) || !isWithin(effectsDir, zipPath)) {
            return null;
        }
        item.setRootPath(effectBasePath);
        item.setMaterialPath(materialPath);
        item.setZipPath(zipPath);
        item.setDescIconDir(desPath);

        // Takes the text after the last dot; "a.zip" gives "zip", and a name with no dot is
        // compared whole.
        if (materialBean.getEffect_zip().substring(materialBean.getEffect_zip().lastIndexOf(".") + 1).equals("zip")) {
            item.setDescIconPath(desPath + item.getFileName() + ".zip");
        } else {
            item.setDescIconPath(desPath + item.getFileName());
        }

        File baseFile = new File(item.getBasePath());
        // The result of mkdirs is not checked, so a folder that cannot be created still yields an
        // item.
        if (!baseFile.exists()) {
            baseFile.mkdirs();
        }
        File baseDesFile = new File(item.getIconDir());
        if (!baseDesFile.exists()) {
            baseDesFile.mkdirs();
        }
        return item;
    }

    private static boolean isWithin(File dir, String path) {
        try {
            // The trailing separator keeps a sibling such as "effects2" from matching, and the
            // directory itself does not count as inside.
            String base = dir.getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside.
            return false;
        }
    }

    /**
     * Returns the live list, so callers see later additions and can change it.
     */
    public List<EffectCategory> getGroups() {
        return groups;
    }

    /**
     * Returns the first item, in group then item order, whose file name equals the argument, or
     * null if none does.
     */
    public EffectItem findItem(String filePath) {
        for (EffectCategory group : groups) {
            for (EffectItem item : group.getItems()) {
                if (item.getFileName().equals(filePath)) {
                    return item;
                }
            }
        }
        return null;
    }
}
