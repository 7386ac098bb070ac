/*
 * Collects sticker groups from three places in a fixed load order, then re-sorts them by stored
 * position. newGroup gives each group its name, folder label and source, and reads its position
 * from "StickerBarOrder", the file the settings screen writes. addFileGroup fills a group from a
 * directory and addAssetGroup from the assets. addIfFilled keeps a group only if it has stickers.
 * The list is built once in the constructor; getGroups returns it directly, getResources returns a
 * copy, and getPageCounts derives page counts from it.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.xlbsticker.stickerbar;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineStoreParser;
import com.bramerel.grid.collagemaker.splash.libcmsquare.res.GroupResource;
import com.bramerel.grid.collagemaker.splash.libcmsquare.res.ResourceCategory;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerCache2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sticker groups for the sticker bar: the downloaded groups (store fun_name "sticker", files
 * unzipped into "<group>/<group>/"), the sticker store's packs, then the asset groups, ordered by
 * the positions stored in the preference file getName2(). Groups without stickers are left out.
 */
public class StickerDataSource implements ResourceCategory {
    /**
     * Packs are recognised by this folder suffix, which is cut off to give the group name:
     * "cats_material" becomes "cats".
     */
    private static final String PACK_SUFFIX = "_material";
    /**
     * Each name is a folder under "sl_sticker/" in the assets. A missing or empty folder is
     * dropped by addIfFilled.
     */
    private static final String[] ASSET_GROUPS = {"sticker1", "sticker2", "sticker3", "sticker4", "sticker5"};
    private final Context context;
    private final List<StickerBarModel> groups = new ArrayList<>();

    public StickerDataSource(Context context) {
        this.context = context;
        File[] folders = new File(OnlineStoreParser.getMaterialDir(context, "sticker")).listFiles();
        if (folders != null) {
            // Files sort by path name, so folders load in alphabetical order, and that load order
            // decides ties in the final sort.
            Arrays.sort(folders);
            for (File folder : folders) {
                addOnlineGroup(folder);
            }
        }
        // packs the sticker store downloaded: "<name>_material" folders holding the stickers
        File[] packs = new File(StickerCache2.getStickerDir(context)).listFiles();
        if (packs != null) {
            Arrays.sort(packs);
            for (File pack : packs) {
                if (pack.getName().endsWith(PACK_SUFFIX)) {
                    String name = pack.getName().substring(0, pack.getName().length() - PACK_SUFFIX.length());
                    // A pack folder holds its stickers directly, so it serves as both the icon
                    // folder and the sticker directory.
                    addFileGroup(name, pack, pack);
                }
            }
        }
        for (String name : ASSET_GROUPS) {
            addAssetGroup(name);
        }
        // The sort is stable. Groups with equal positions, such as every group when nothing has
        // been saved and all read as 0, keep the order online, packs, assets.
        Collections.sort(groups, new Comparator<StickerBarModel>() {
            @Override
            public int compare(StickerBarModel a, StickerBarModel b) {
                return Integer.compare(a.getPosition(), b.getPosition());
            }
        });
    }

    private void addOnlineGroup(File folder) {
        // Online groups keep their stickers one level deeper: folder "a" is read from "a/a/", and
        // its icon is at "a/.icon".
        addFileGroup(folder.getName(), folder, new File(folder, folder.getName()));
    }

    /** A group of the sticker files in dir; the icon is folder/.icon when there is one. */
    private void addFileGroup(String name, File folder, File dir) {
        String[] files = dir.list();
        // list() returns null when dir is missing or is not a directory, and then the group is
        // skipped.
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        StickerBarModel group = newGroup(name, folder.getPath(), GroupResource.ResourceSource.ONLINE);
        File icon = new File(folder, ".icon");
        group.setIconFileName(icon.exists() ? icon.getPath() : null);
        group.setIconType(ResourceItem2.IconType.ONLINE);
        // The colour style comes from the "sticker_colorstyle" preference, keyed by folder name.
        // Only the value "2" changes it.
        String style = PreferenceUtils.getString(context, "sticker_colorstyle", folder.getName());
        if ("2".equals(style)) {
            group.setStyle(2);
        }
        for (String file : files) {
            // Names starting with "." are skipped, so a file such as ".icon" never becomes a
            // sticker.
            if (!file.startsWith(".")) {
                group.addChild(newSticker(file, dir.getPath() + "/" + file, ResourceItem2.IconType.ONLINE));
            }
        }
        addIfFilled(group);
    }

    private void addAssetGroup(String name) {
        String dir = "sl_sticker/" + name;
        StickerBarModel group = newGroup(name, dir, GroupResource.ResourceSource.ASSERT);
        group.setIconType(ResourceItem2.IconType.ASSERT);
        try {
            String[] files = context.getAssets().list(dir);
            // Shorter names come first, then alphabetical order. This keeps numbered files in
            // numeric order: "9.png" comes before "10.png", which plain string order would
            // reverse.
            Arrays.sort(files, new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
                }
            });
            for (String file : files) {
                group.addChild(newSticker(file, dir + "/" + file, ResourceItem2.IconType.ASSERT));
            }
        } catch (IOException e) {
            // If the asset folder cannot be listed, the whole group is dropped.
            return;
        }
        addIfFilled(group);
    }

    private StickerBarModel newGroup(String name, String folder, GroupResource.ResourceSource source) {
        StickerBarModel group = new StickerBarModel(context);
        group.setName(name);
        group.setLabel(folder);
        group.setSource(source);
        // Reads the position stored under the group name. An unset value gives 0.
        group.parsePosition(getName2());
        return group;
    }

    private StickerItem newSticker(String name, String path, ResourceItem2.IconType type) {
        StickerItem item = new StickerItem();
        item.setName(name);
        item.setStickerPath(path);
        // One path serves as the sticker, its icon and its image, so a sticker's thumbnail is the
        // full image file.
        item.setIconFileName(path);
        item.setIconType(type);
        item.setImageFileName(path);
        item.setImageType(type);
        return item;
    }

    private void addIfFilled(StickerBarModel group) {
        if (group.getChildren().size() > 0) {
            groups.add(group);
        }
    }

    public List<StickerBarModel> getGroups() {
        return groups;
    }

    /**
     * Pages per group, in group order: the sticker count over StickerBarView.itemsPerPage,
     * rounded up.
     */
    public int[] getPageCounts() {
        int[] counts = new int[groups.size()];
        for (int i = 0; i < counts.length; i++) {
            // Float division makes the ceiling work: 23 stickers at 10 per page give 3 pages.
            // Integer division would give 2 and lose the last three stickers.
            counts[i] = (int) Math.ceil(groups.get(i).getChildren().size() / (float) StickerBarView.itemsPerPage);
        }
        return counts;
    }

    @Override
    public String getName2() {
        return "StickerBarOrder";
    }

    @Override
    public List<GroupResource> getResources() {
        // Returns a copy, so a caller that reorders it does not change this source's own group
        // order.
        return new ArrayList<GroupResource>(groups);
    }
}
