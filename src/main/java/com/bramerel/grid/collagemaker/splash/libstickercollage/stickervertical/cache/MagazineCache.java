/*
 * Keeps a local cache of downloadable magazine material packages under the app's files directory.
 * It downloads each item's zip, unzips it into a per-item material folder, detects which items are
 * already on disk and deletes one item's files. Downloads run on a background executor, and
 * unzipping runs as a further background task. Listeners and onCacheUpdated are then called on the
 * main thread. isDownloaded marks found items as cached, loadMagazines rebuilds the magazines list
 * through it, and cleanStale uses that list to remove the item named by pendingId.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.cache;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bramerel.grid.collagemaker.splash.libmagtheme.material.MaterialItem;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.CacheConfig;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.TaskExecutors;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 *  缓存处理
 */

public class MagazineCache extends CacheConfig {

    /**
     * Starts on external storage, but getCacheDir overwrites it with the files directory; download
     * reads it, so it matches cacheDir only once getCacheDir has run, as the constructor does.
     */
    private static String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/collagestore/";
    /**
     * Last material folder path set by download or isDownloaded; each call overwrites it.
     */
    private String materialDir;
    /**
     * Compared with item names in cleanStale; null or empty deletes nothing.
     */
    private String pendingId;
    /**
     * Refilled by loadMagazines with only the items found on disk.
     */
    private List<MaterialItem> magazines = new ArrayList<MaterialItem>();
    private String cacheDir;    //记录缓存文件

    public interface DownloadListener {
        void onProgress(int progress, int downloadedSize);
        void onComplete();
        void onError();
    }

    public interface ListCallback {
        void onLoaded(List<MaterialItem> magazines);
    }

    public MagazineCache(Context context) {
        // The superclass gets the same directory as cacheDir, with config file name "mag.config".
        super(context, new File(MagazineCache.getCacheDir(context)), "mag.config");
        cacheDir = MagazineCache.getCacheDir(context);
    }

    /**
     * Example: files dir "/f" and package "p" give "/f/collagestore/p/mag/". Also resets the
     * static baseDir on every call.
     */
    public static String getCacheDir(Context context) {
        MagazineCache.baseDir = context.getFilesDir().getAbsolutePath() + "/collagestore/";
        return MagazineCache.baseDir + context.getPackageName() + "/mag/";
    }

    @Override
    protected void cleanStale() {
        // Refreshes the list so only items present on disk can be matched.
        loadMagazines(null);

        for (int i = 0; i< this.magazines.size(); ++i) {
            //判断缓存中和要删除的素材id相同，删除,没有return返回
            if (!TextUtils.isEmpty(this.pendingId) && this.pendingId.equals(this.magazines.get(i).getName())) {
                // Removing shifts later indices, but the loop breaks right after, so only the
                // first matching item is deleted.
                MaterialItem magazine = this.magazines.remove(i);
                String url = magazine.getSummary();
                // The zip name is the text after the last slash, e.g. "a/b/c.zip" gives "c.zip";
                // with no slash it is the whole url.
                String zipName = url.substring(url.lastIndexOf("/") + 1);
                File zipTarget = new File(this.cacheDir + zipName);
                // Folder name is thumbUrl + "_" + name + "_material", the same layout download
                // unzips into.
                File materialTarget = new File(this.cacheDir + magazine.getThumbUrl() + "_" + magazine.getName() + "_material/");
                if (isInsideCacheDir(zipTarget)) {
                    deleteFile(zipTarget);
                }
                if (isInsideCacheDir(materialTarget)) {
                    deleteFile(materialTarget);
                }
                break;
            }
        }
    }

    /**
     * Called on the main thread after a successful unzip, before listener.onComplete; empty here.
     */
    public void onCacheUpdated() {
    }

    /**
     * The separator is appended so a sibling such as ".../mag2/x" does not pass for ".../mag/". An
     * IOException counts as outside.
     */
    private boolean isInsideCacheDir(File file) {
        try {
            String base = new File(this.cacheDir).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    public void download(final Context context, final MaterialItem magazine, final DownloadListener listener) {
        // A null item or an empty url returns with no listener call at all.
        if (magazine == null) {
            return;
        }
        final FileDownloader downloader = new FileDownloader();
        downloader.setSaveDir((new StringBuilder()).append(MagazineCache.baseDir).append(context.getPackageName()).append("/mag/").toString());
        //加入任务序列
        TaskExecutors.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String url = magazine.getSummary();
                if (!TextUtils.isEmpty(url)) {
                    try {
                        //获取压缩文件名
                        String zipName = url.substring(url.lastIndexOf("/") + 1);
                        final String zipPath = MagazineCache.this.cacheDir + zipName;
                        //指定解压地址
                        final String targetDir = MagazineCache.this.cacheDir + magazine.getThumbUrl() + "_" + magazine.getName() + "_material/";
                        // Thrown so the catch below reports onError on the main thread before
                        // anything is written.
                        if (!isInsideCacheDir(new File(zipPath)) || !isInsideCacheDir(new File(targetDir))) {
                            throw new IllegalStateException("Invalid magazine path");
                        }
                        // Set before the download finishes, so it holds the target even if the
                        // download fails.
                        MagazineCache.this.materialDir = targetDir;

                        downloader.download(magazine.getSummary(), zipPath, new FileDownloader.DownloadCallback() {
                            @Override
                            public void onProgress(int progress, int downloadSize) {
                                if (listener != null) {
                                    listener.onProgress(progress, downloadSize);
                                }
                            }

                            @Override
                            public void onComplete() {
                                // Unzipping and processing run on the executor rather than on the
                                // thread that delivers onComplete.
                                TaskExecutors.getExecutor().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        FileUtils.unzip(zipPath, targetDir);
                                        MagazineCache.this.processMaterialDir(targetDir);
                                        // Listener callbacks are posted to the main thread so they
                                        // can touch the UI.
                                        TaskExecutors.MainThreadExecutor.getInstance().execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                MagazineCache.this.onCacheUpdated();
                                                if (listener != null) {
                                                    listener.onComplete();
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        TaskExecutors.MainThreadExecutor.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onError();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * The callback gets its own list holding the same items that this.magazines holds.
     */
    private void loadMagazines(final ListCallback callback) {
        this.magazines.clear();

        List<MaterialItem> allMagazinesList = MagazineManager.getInstance().getMagazines();
        List<MaterialItem> downloadedList = new ArrayList<MaterialItem>();

        for (MaterialItem magazine : allMagazinesList) {
            // isDownloaded has side effects: it marks each item found on disk as cached and
            // enabled.
            if (isDownloaded(magazine)) {
                downloadedList.add(magazine);
                this.magazines.add(magazine);
            }
        }

        if (callback != null) {
            callback.onLoaded(downloadedList);
        }
    }

    public boolean isDownloaded(MaterialItem magazine) {
        // Items already enabled count as downloaded with no disk check.
        if (magazine.isEnabled()) {
            return true;
        } else if (magazine != null) {
            //获取服务器的数据压缩文件地址
            String url = magazine.getSummary();
            //获取压缩文件名
            String zipName = url.substring(url.lastIndexOf("/") + 1);
            String path = magazine.getThumbUrl();

            File target = new File(this.cacheDir + zipName);
            // No trailing slash here; the stored materialDir below adds one.
            File materialDir = new File(this.cacheDir + path + "_" + magazine.getName() + "_material");
            if (!isInsideCacheDir(target) || !isInsideCacheDir(materialDir)) {
                return false;
            }

            //下载了压缩文件，并解压了，设置 materialDir 地址
            if (target.exists() && materialDir.exists() && materialDir.list().length > 0) {
                //添加所有在线已下载的缓存地址
                this.materialDir = this.cacheDir + path + "_" + magazine.getName() + "_material/";
                // Marks the item as cached and enabled, so later calls take the early return
                // above.
                magazine.setLocalPath(this.materialDir);
                magazine.setIconType(ResourceItem2.IconType.CACHE);
                magazine.setStatus(ResourceItem2.IconType.CACHE);
                magazine.setEnabled(true);
                return true;
            }
        }
        return false;
    }
}
