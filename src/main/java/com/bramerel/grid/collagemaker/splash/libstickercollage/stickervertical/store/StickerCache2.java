/*
 * Downloads a sticker pack's archive and icon into the app's sticker directory, unpacks the
 * archive into a per-sticker material folder, and records each finished download as an entry in a
 * JSON config holding a "sticker" array. downloadSticker starts two downloads, and the shared
 * zipReady and iconReady flags let whichever of them finishes second call writeConfig and the
 * caller's onComplete. readEntries parses the config back into the entities list and attaches
 * material file names and images from StickerManager. cleanStale reuses that list to drop the
 * entry named through refresh and rewrite the config, while isDownloaded checks the files on disk
 * directly.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.cache.FileDownloader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.file.FileUtils;

public class StickerCache2 extends CacheConfig {

    /**
     * Starts on external storage, but getStickerDir overwrites this static with the app's internal
     * files root, and the constructor calls it, so downloadSticker builds its paths under internal
     * storage.
     */
    private static String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/collagestudio/";
    /**
     * Sticker directory fixed at construction; writeConfig stores it as each entry's path and
     * isDownloaded resolves every file against it.
     */
    private String baseDir;
    /**
     * Item from the latest downloadSticker call; writeConfig serialises whichever item was set
     * last, not the one whose download just finished.
     */
    private StickerItem currentItem;
    /**
     * Sticker name set by refresh and matched against entity names in cleanStale.
     */
    private String pendingId;
    private boolean zipReady = false;
    private boolean iconReady = false;
    /**
     * Entries parsed from the config; readEntries and cleanStale are both synchronized, so they
     * fill and trim this list one at a time.
     */
    private List<StickerEntity> entities = new ArrayList<>();

    public StickerCache2(Context context) {
        super(context, new File(getStickerDir(context)), "sticker.config");
        baseDir = getStickerDir(context);
    }

    /**
     * Returns filesDir + "/collagestudio/" + packageName + "/sticker/", and as a side effect
     * resets the static rootDir to the internal files root.
     */
    public static String getStickerDir(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/collagestudio/";
        return rootDir + context.getPackageName() + "/sticker/";
    }

    /**
     * Adds an entry for currentItem at the front of the existing config by splicing text rather
     * than re-parsing it; icon and zip are stored as bare file names, path as baseDir and material
     * as name + "_material".
     */
    public void writeConfig() {
        if (currentItem != null) {
            try {
                String origin = readConfig();
                JSONObject one = new JSONObject();
                one.put("icon", getFileName(currentItem.getIcon()));
                one.put("name", currentItem.getName());
                one.put("path", baseDir);
                String zip = currentItem.getDataZip();
                if (TextUtils.isEmpty(zip)) {
                    one.put("zip", "");
                } else {
                    // Keeps the text after the last '/', so ".../packs/cats.zip" becomes
                    // "cats.zip"; with no '/', lastIndexOf gives -1 and the whole string is kept.
                    one.put("zip", zip.substring(zip.lastIndexOf("/") + 1));
                }
                one.put("material", currentItem.getName() + "_material");
                // Opened with append false, so the file is replaced with the full spliced text.
                writer = new BufferedWriter(new FileWriter(configFile, false),
                        8 * 1024 * 1024);
                //                { sticker: [{...},{...}] }
                if (TextUtils.isEmpty(origin)) { // never wrote
                    origin = "{\"sticker\":[" + one.toString() + "]}";
                } else {
                    // The splice only happens when the text holds exactly one '['. For example,
                    // {"sticker":[{A}]} splits into {"sticker": and {A}]} and becomes
                    // {"sticker":[{new},{A}]}. If any stored value contains '[', the split yields
                    // more parts and the old text is written back without the new entry.
                    String[] split = origin.split("\\[");
                    if (split.length == 2) {
                        origin = split[0] + "[" + one.toString() + "," + split[1];
                    }
                }
                writer.write(origin);
                writer.flush();
                writer = null;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    protected synchronized void cleanStale() {
        readEntries(null);
        for (int i = 0; i < entities.size(); i++) {
            if (!TextUtils.isEmpty(pendingId) && pendingId.equals(entities.get(i).getName())) { // need clean
                StickerEntity entry = entities.remove(i);
                File zip = new File(entry.getPath() + entry.getZip());
                File icon = new File(entry.getPath() + entry.getIcon());
                File dir = new File(entry.getPath() + entry.getMaterial());
                deleteFile(zip);
                deleteFile(icon);
                deleteFile(dir);

                // If all three files still exist after deletion, returns without rewriting, so the
                // entry stays recorded in the file.
                if (zip.exists() && icon.exists() && dir.exists())
                    return;
                // write
                try {
                    // Rebuilds the whole document from the remaining entities instead of splicing,
                    // so the stored array matches the list exactly.
                    Map<String, Object> jsonMap = new HashMap<>();
                    List<Map<String, String>> entryList = new ArrayList<>();
                    for (StickerEntity entity : entities) {
                        Map<String, String> single = new HashMap<>();
                        single.put("icon", entity.getIcon());
                        single.put("name", entity.getName());
                        single.put("path", entity.getPath());
                        String zipStr = entity.getZip();
                        if (TextUtils.isEmpty(zipStr)) {
                            single.put("zip", "");
                        } else {
                            single.put("zip", zipStr);
                        }
                        single.put("material", entity.getMaterial());
                        entryList.add(single);
                    }
                    jsonMap.put("sticker", entryList);
                    JSONObject jsonObject = new JSONObject(jsonMap);
                    // Deletes the config file when no entries remain, rather than saving an empty
                    // array.
                    if (entities.size() != 0) {
                        saveConfig(jsonObject.toString());
                    } else {
                        configFile.delete();
                    }
                } catch (Exception e) {
                }
                break;
            }
        }
    }

    /**
     * Only records the name; the removal itself runs later on the inherited executor, off the
     * caller's thread.
     */
    public void refresh(String id) {
        pendingId = id;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                cleanStale();
            }
        });
    }

    /**
     * On a background task, first downloads the archive, whose completion chains to unzip and
     * processMaterialDir on another task and then a main-thread check. It then downloads the icon.
     * A failure in the archive step posts onFailure to the main thread, but the icon download is
     * still attempted.
     */
    public void downloadSticker(final Context context, final StickerItem item, final DownloadCallback callback) {
        if (item == null)
            return;
        currentItem = item;
        final FileDownloader downloader = new FileDownloader();
        downloader.setSaveDir(rootDir + context.getPackageName() + "/sticker/");
        TaskExecutors.getExecutor().execute(new Runnable() {

            @Override
            public void run() {
                final String zipPath;
                String material;
                try {
                    final String downloadUrl = item.getDataZip();
                    // An item without an archive URL is reported through onFailure.
                    if (TextUtils.isEmpty(downloadUrl)) {
                        throw new IOException("Sticker has no archive to download");
                    } else {
                        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
                        zipPath = rootDir + context.getPackageName() + "/sticker/" + fileName;
                        material = rootDir + context.getPackageName() + "/sticker/" + item.getName() + "_material/";
                        String stickerDir = rootDir + context.getPackageName() + "/sticker/";
                        // Canonical paths reject names whose ".." segments would resolve outside
                        // the sticker directory, e.g. an item named "../x" gives a material path
                        // ending "sticker/../x_material/".
                        if (!isInsideDir(stickerDir, zipPath) || !isInsideDir(stickerDir, material)) {
                            throw new IOException("Sticker path outside of sticker directory");
                        }
                        downloader.download(item.getDataZip(), zipPath, new FileDownloader.DownloadCallback() {

                            @Override
                            public void onProgress(int current, int max) {
                                if (callback != null) {
                                    callback.onProgress(current, max);
                                }

                            }

                            @Override
                            public void onComplete() {
                                // Marked ready as soon as the archive is saved, before extraction
                                // starts.
                                zipReady = true;
                                TaskExecutors.getExecutor().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        FileUtils.unzip(zipPath, material);
                                        StickerCache2.this
                                                .processMaterialDir(material);
                                        // Extraction runs off the main thread; only the final
                                        // readiness check hops to the main thread, so this path
                                        // calls onComplete there.
                                        TaskExecutors.MainThreadExecutor.getInstance().execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Completes only if the icon already arrived;
                                                // otherwise the icon callback performs completion
                                                // when it sees zipReady.
                                                if (iconReady) {
                                                    zipReady = false;
                                                    iconReady = false;
                                                    writeConfig();
                                                    if (callback != null) {
                                                        callback.onComplete();
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                } catch (Exception e) {
                    TaskExecutors.MainThreadExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailure();
                            }
                        }
                    });
                }

                // Runs after the archive block whatever its outcome.
                try {
                    String iconPath = rootDir + context.getPackageName() + "/sticker/"
                            + getFileName(item.getIcon());
                    if (!isInsideDir(rootDir + context.getPackageName() + "/sticker/", iconPath)) {
                        throw new IOException("Icon path outside of sticker directory");
                    }
                    downloader.download(item.getIcon(), iconPath, new FileDownloader.DownloadCallback() {

                        @Override
                        public void onComplete() {
                            // Clearing both flags before writeConfig leaves them reset for the
                            // next download.
                            iconReady = true;
                            if (zipReady) {
                                zipReady = false;
                                iconReady = false;
                                writeConfig();
                                if (callback != null) {
                                    callback.onComplete();
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // Icon failures are only logged: the caller gets no onFailure, and without
                    // iconReady the archive path never calls onComplete.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Appending the separator stops a sibling such as ".../sticker2/a" from matching base
     * ".../sticker"; the base directory itself does not count as inside. A canonicalisation
     * IOException propagates to the caller's catch.
     */
    private static boolean isInsideDir(String baseDir, String path) throws IOException {
        String base = new File(baseDir).getCanonicalPath() + File.separator;
        return new File(path).getCanonicalPath().startsWith(base);
    }

    /**
     * Parses off the caller's thread; results and errors are always posted to the main thread.
     */
    public void loadEntries(final LoadCallback callback) {
        TaskExecutors.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                readEntries(callback);
            }
        });
    }

    private synchronized void readEntries(final LoadCallback callback) {
        String json = readConfig();
        if (!TextUtils.isEmpty(json)) {
            // 01、if there exists a config file, read it
            try {
                // Cleared only once a non-empty config was read; with no config the previous
                // contents remain.
                entities.clear();
                // { sticker: [{...},{...}] }
                JSONObject object = new JSONObject(json);
                JSONArray stickerArray = object.getJSONArray("sticker");
                for (int i = 0; i < stickerArray.length(); i++) {
                    StickerEntity entity = StickerEntity
                            .parse(stickerArray.getJSONObject(i)
                                    .toString());
                    if (entity != null)
                        entities.add(entity);
                }

                for (StickerEntity entity : entities) {
                    File file = new File(entity.getPath() + entity.getMaterial());
                    if (file.exists() && file.isDirectory()) {
                        entity.setFiles(file.list());
                    }
                }
                // Copies the image from the StickerManager item with the same name; if the
                // catalogue has not been parsed yet, no images are set.
                List<StickerItem> items = StickerManager.getInstance().getAllItems();
                for (int i = 0; i < entities.size(); i++) {
                    for (StickerItem item : items) {
                        if (item.getName().equals(entities.get(i).getName())) {
                            entities.get(i).setImage(item.getImage());
                            break;
                        }
                    }
                }

                if (callback != null) {
                    // Copied so later clears or removals in entities do not change the list handed
                    // to the callback.
                    final List<StickerEntity> snapshot = new ArrayList<>(entities);
                    TaskExecutors.MainThreadExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoaded(snapshot);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // An unparseable config is cleared and reported as onError.
                clearConfig();
                if (callback != null) {
                    TaskExecutors.MainThreadExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError();
                        }
                    });
                }
            }

        } else {
            // 02、no stored config to read
            if (callback != null) {
                TaskExecutors.MainThreadExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError();
                    }
                });
            }
        }
    }

    /**
     * True only if the archive file, icon file and a non-empty material folder all exist under
     * baseDir. With no archive URL, zipPath is "" and zipFile is baseDir itself, which exists once
     * anything was saved there.
     */
    public boolean isDownloaded(StickerItem item) {
        boolean result = false;
        if (item != null) {
            String zip = item.getDataZip();
            String zipPath = TextUtils.isEmpty(zip) ? "" : zip.substring(zip.lastIndexOf("/") + 1);
            String name = item.getName();
            File zipFile = new File(baseDir + zipPath);
            File fileDir = new File(baseDir + name + "_material");
            File iconFile = new File(baseDir + getFileName(item.getIcon()));
            if (zipFile.exists() && iconFile.exists() && fileDir.exists() && fileDir.list().length > 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Download events; in the archive-failure and archive-completion paths they are posted to the
     * main thread.
     */
    public interface DownloadCallback {
        void onProgress(int current, int max);

        void onComplete();

        void onFailure();
    }

    /**
     * Results of loadEntries: a snapshot of the parsed entries, or onError when the config is
     * missing or unparseable.
     */
    public interface LoadCallback {
        void onLoaded(List<StickerEntity> stickers);

        void onError();
    }
}
