/*
 * Builds the ordered list of sticker groups and a page layout across them, where each page shows
 * up to eight stickers. load clears the list and page total, then reads stored sticker entries
 * asynchronously. Bundled groups from an asset JSON, stored entries and recommended packs not yet
 * downloaded are appended through createSticker, and the append order decides each group's start
 * page. When the load is done the LoadCallback fires on the success path and on the error path
 * alike. getStickerIndex later maps a global page number back to its group.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.cache.FileDownloader;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerCache;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerCache2;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerEntity;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerItem;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerManager;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.TaskExecutors;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StickerListManager implements ResourceProvider {

    /**
     * Lets resource consumers read groups through the ResourceProvider interface.
     */
    @Override
    public ResourceItem2 getItem(int index) {
        return getStickerAt(index);
    }


    private Context context;
    private List<StickerGroup> stickers;
    /**
     * Running total of pages over all groups created so far; createSticker both reads and advances
     * it.
     */
    private int pageCount;

    public StickerListManager(Context c) {
        context = c;
        stickers = new ArrayList<>();
        pageCount = 0;
        cache = new StickerCache2(c);
    }

    public int getPageCount() {
        return pageCount;
    }

    StickerCache2 cache;

    public void load(LoadCallback callback) {
        loadStickers(context, callback);

    }

    private void loadStickers(Context context, final LoadCallback callback) {
        if (null!=stickers) {
            stickers.clear();
        }
        // Must be reset together with the list, or the new groups would start at page numbers left
        // over from the previous load.
        pageCount = 0;
        new StickerCache2(context).loadEntries(new StickerCache2.LoadCallback() {
            @Override
            public void onLoaded(List<StickerEntity> stickerEntities) {

                // On success, bundled groups come first and so start at page 0. They are followed
                // by stored entries and then by recommended packs.
                parseNativeStickers(context);

                if (null!=stickerEntities) {

                    try {
                        // Stored entries are also saved to StickerCache. If that or any entry
                        // throws, the remaining entries are skipped, but the recommended packs and
                        // the callback still follow.
                        StickerCache.getInstance().save(context,stickerEntities);

                        for (StickerEntity entity : stickerEntities) {
                            // Icon and image both use the entry's path plus icon name. The sticker
                            // count is the number of files, which sets the page count.
                            StickerGroup sticker = createSticker(entity.getName(),

                                    entity.getPath() + entity.getIcon(),
                                    entity.getPath() + entity.getIcon(),
                                    "", 0, entity.getFiles().length, 0, false, false,
                                    ResourceItem2.IconType.CACHE);

                            sticker.setFiles(entity.getFiles());
                            sticker.setPath(entity.getPath());
                            sticker.setMaterial(entity.getMaterial());
                            stickers.add(sticker);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                addCachedStickers();

                if (null != callback) {
                    callback.onLoadFinished();
                }

            }

            @Override
            public void onError() {
                // On error, recommended packs are added before the bundled groups, so the page
                // order is not the same as on the success path.
                addCachedStickers();
                parseNativeStickers(context);
                if (null != callback) {
                    callback.onLoadFinished();
                }
            }
        });
    }

    /**
     * For each recommended pack that is not downloaded, this starts fetching its icon and adds a
     * one-sticker group right away. The group points at the local path the icon will be saved to,
     * so the file may not exist yet when it is first drawn.
     */
    private void addCachedStickers() {

        for (StickerItem itemMyStickerPack : StickerManager.getInstance().getRecommendedList()) {

            if (!cache.isDownloaded(itemMyStickerPack)) {
                downloadSticker(itemMyStickerPack);
                StickerGroup sticker = createSticker(itemMyStickerPack.getName(),
                        StickerCache2.getStickerDir(context) + StickerCache2.getFileName(itemMyStickerPack.getIcon()),
                        StickerCache2.getStickerDir(context) + StickerCache2.getFileName(itemMyStickerPack.getIcon()),
                        "", 0, 1, 0, false, false,
                        ResourceItem2.IconType.CACHE);
                sticker.setCached(true);
                stickers.add(sticker);

            }



        }
    }

    private void downloadSticker(StickerItem item) {
        // The local file name comes from the icon URL through StickerCache2.getFileName, so a
        // later load finds the same file and skips the download.
        final String path = StickerCache2.getStickerDir(context) + StickerCache2.getFileName(item.getIcon());
        if (!new File(path).exists()) {
            final FileDownloader downloader = new FileDownloader();
            // The download runs on the shared executor and does not block loading. A failure is
            // only printed, and the group stays in the list.
            TaskExecutors.getExecutor().execute(new Runnable() {
                @Override
                public void run() {

                    try {
                        downloader.download(item.getIcon(), path, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * Reads the "stickers_data" array. Every field except isLock is required. If any entry fails
     * to parse, parsing stops, and the groups added before it are kept.
     */
    private void parseNativeStickers(Context context) {
        //解析json
        String cache = readAssetJson(context);


        if (cache != null) {


            try {
                JSONObject jsonObject = new JSONObject(cache);

                JSONArray array = jsonObject.getJSONArray("stickers_data");

                for (int i = 0; i < array.length(); i++) {

                    JSONObject object = array.getJSONObject(i);
                    String icon = object.getString("icon");
                    String name = object.getString("name");
                    String image = object.getString("image");
                    String stickers = object.getString("stickers");
                    int position = object.getInt("position");
                    int sticker_number = object.getInt("sticker_number");
                    int version = object.getInt("version");

                    int isLock = 0;
                    if (object.has("isLock")) {
                        isLock = object.getInt("isLock");
                    }

                    // A bundled group is tagged new only when its version is at least the
                    // installed app's version code and PreferenceUtils returns null for the
                    // group's name.
                    boolean isNewTag = version >= getVersionCode(context)
                            && PreferenceUtils.getString(this.context, "sticker_native_newtag", name) == null;


                    if (isNewTag) {
                        this.stickers.add(createSticker(name, icon, icon, stickers, position, sticker_number, isLock, true,
                                true, ResourceItem2.IconType.ONLINE));
                    } else {
                        this.stickers.add(createSticker(name, icon, icon, stickers, position, sticker_number, isLock, false,
                                true, ResourceItem2.IconType.ONLINE));
                    }

                }


            } catch (Exception e) {

            }


        }


    }







    /**
     * Reads the versionCode of this app's own package.
     */
    public static int getVersionCode(Context context) {
        PackageInfo pinfo = fetchPackageInfo(context);
        return pinfo.versionCode;
    }

    private static PackageInfo fetchPackageInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Reads the whole asset into memory in 4 KB chunks and decodes it with the platform default
     * charset. On an IOException it logs the error and returns whatever was read before the
     * failure.
     */
    private static String readAssetJson(Context context) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        BufferedInputStream input = null;
        try {
            input = new BufferedInputStream(context.getAssets().open("native_sticker_json.json"));
            byte[] buffer = new byte[4096];
            int count;
            while ((count = input.read(buffer)) > 0) {
                output.write(buffer, 0, count);
            }


        } catch (IOException e) {
            Log.e("", "IOException :" + e.getMessage());
        } finally {
            closeQuietly(input);
        }


        return output.toString();
    }

    /**
     * Errors on close are ignored, so cleanup in finally never throws.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
        }
    }


    @Override
    public int getCount() {
        if (stickers != null)
            return stickers.size();

        return 0;
    }

    /**
     * An empty list gives null. Otherwise index must be within range.
     */
    public StickerGroup getStickerAt(int index) {
        if (stickers != null && stickers.size() > 0)
            return stickers.get(index);

        return null;
    }


    // 贴图
    protected StickerGroup createSticker(String name, String iconFileName, String imageFileName,
                                         String countString, int position, int number, int lock, boolean newtag,
                                         boolean online, ResourceItem2.IconType iconType) {
        StickerGroup sticker = new StickerGroup();
        sticker.setContext(context);
        sticker.setName(name);
        sticker.setIconType(iconType);
        sticker.setOnline(online);
        sticker.setIconFileName(iconFileName);
        sticker.setImagePath(imageFileName);
        sticker.setStickers(countString);
        sticker.setStickerNumber(number);
        sticker.setPosition(position);
        // Only a lock value of 1 locks the group; 0 and any other value leave it unlocked.
        sticker.setLock(lock == 1);
        sticker.setHasUpdate(newtag);
        // This is a ceiling division by eight stickers per page. For example, 10 stickers give
        // 10/8+1 = 2 pages, 16 give exactly 2, and 0 give 0 pages.
        int pages = (number % 8 > 0) ? (number / 8 + 1) : (number / 8);
        sticker.setPageCount(pages);
        // The start page is the running total before this group, so groups must be created in
        // display order; pageCount is reset to 0 when load() clears the list.
        sticker.setStartIndex(pageCount);
        pageCount += pages;
        return sticker;
    }

    /**
     * Finds the group whose page range holds currentItem. For example, with groups at start 0 (2
     * pages) and start 2 (3 pages), page 3 falls in 2..4 and returns 1. If no range matches, it
     * returns the list size.
     */
    public int getStickerIndex(int currentItem) {
        int index = 0;
        for (StickerGroup sticker : stickers) {
            int leftIndex = sticker.getStartIndex();
            int rightIndex = sticker.getStartIndex() + sticker.getPageCount()
                    - 1;
            if (currentItem >= leftIndex && currentItem <= rightIndex)
                return index;
            index++;
        }

        return index;
    }

    /**
     * Returns the position of the first group whose name matches, or -1. name must not be null.
     */
    public int indexOfName(String name) {
        int index = -1;
        for (StickerGroup g : stickers) {
            index++;
            if (name.equals(g.getName()))
                return index;
        }
        return -1;
    }

    /**
     * Called once per load, on either the success or the error path.
     */
    interface LoadCallback {
        void onLoadFinished();
    }

}
