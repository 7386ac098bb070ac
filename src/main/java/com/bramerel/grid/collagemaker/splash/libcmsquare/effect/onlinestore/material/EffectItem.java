package com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.download.FileDownloader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

/**
 * One downloadable effect of the material server, with its local folders:
 * root/material/&lt;uniqid&gt;.zip for the effect and root/desicons/ for its description icons.
 * Passed between screens in Intents, so it holds no Context.
 */
public class EffectItem implements Serializable {
    /**
     * A fixed id keeps Intents readable across builds while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Server values are kept as strings, just as received.
     */
    private String uniqid, position, isLock, isHot, isNew, isRec, isMBanner, isHBanner, isHCell, isPaid;
    private String sortNum, minVersion, maxVersion, updateTime, groupId;
    private String id, name, icon, image, banner, effectZip, dataZip, dataSize, dataNumber, desc;
    /**
     * Local paths, set from outside rather than derived here.
     */
    private String rootPath, materialPath, zipPath, descIconDir, descIconPath;

    public void setUniqid(String uniqid) { this.uniqid = uniqid; }
    public void setPosition(String position) { this.position = position; }
    public void setIsLock(String isLock) { this.isLock = isLock; }
    public void setIsHot(String isHot) { this.isHot = isHot; }
    public void setIsNew(String isNew) { this.isNew = isNew; }
    public void setIsRec(String isRec) { this.isRec = isRec; }
    public void setIsMBanner(String isMBanner) { this.isMBanner = isMBanner; }
    public void setIsHBanner(String isHBanner) { this.isHBanner = isHBanner; }
    public void setIsHCell(String isHCell) { this.isHCell = isHCell; }
    public void setIsPaid(String isPaid) { this.isPaid = isPaid; }
    public void setSortNum(String sortNum) { this.sortNum = sortNum; }
    public void setMinVersion(String minVersion) { this.minVersion = minVersion; }
    public void setMaxVersion(String maxVersion) { this.maxVersion = maxVersion; }
    public void setUpdateTime(String updateTime) { this.updateTime = updateTime; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public void setId(String id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setIcon(String icon) { this.icon = icon; }
    public void setImage(String image) { this.image = image; }
    public void setBanner(String banner) { this.banner = banner; }
    public void setEffectZip(String effectZip) { this.effectZip = effectZip; }
    public void setDataZip(String dataZip) { this.dataZip = dataZip; }
    public void setDataSize(String dataSize) { this.dataSize = dataSize; }
    public void setDataNumber(String dataNumber) { this.dataNumber = dataNumber; }
    public void setDesc(String desc) { this.desc = desc; }
    public void setRootPath(String rootPath) { this.rootPath = rootPath; }
    public void setMaterialPath(String materialPath) { this.materialPath = materialPath; }
    public void setZipPath(String zipPath) { this.zipPath = zipPath; }
    public void setDescIconDir(String descIconDir) { this.descIconDir = descIconDir; }
    public void setDescIconPath(String descIconPath) { this.descIconPath = descIconPath; }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getImage() { return image; }
    public String getIcon() { return icon; }

    /** Key of the effect on the server and in its local paths. */
    public String getFileName() { return uniqid; }

    public String getBasePath() { return rootPath; }

    /** Folder of the unzipped description icons. */
    public String getIconDir() { return descIconDir; }

    /**
     * Same folder as getIconDir.
     */
    public String getDirectory() { return descIconDir; }

    /** Number of description icons, as a decimal string. */
    public String getFileCount() { return dataNumber; }

    /** Zip of the description icons on the server. */
    public String getUrl() { return effectZip; }

    /** Where that zip is downloaded to. */
    public String getZipName() { return descIconPath; }

    /** Header picture of the detail page. */
    public String getIconPath() { return banner; }

    /** "1" when the effect is also shown in the store's banner. */
    public String getFlag() { return isMBanner != null ? isMBanner : "0"; }

    /** "1" when the effect is listed on the home screen. */
    public String getStatus() { return isHCell; }

    /** True once IconListLoader has unzipped the effect's files into its folder (getDirectory). */
    public boolean getData() {
        // A null or missing folder gives false. A folder holding only the downloaded zip also
        // counts as not unzipped.
        File[] files = descIconDir == null ? null : new File(descIconDir).listFiles();
        if (files != null) {
            for (File f : files) {
                if (!f.getName().endsWith(".zip")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The home screen item's payload: the effect itself. */
    public EffectItem getContent() { return this; }

    /**
     * Same object as getContent.
     */
    public EffectItem getFilter() { return this; }

    /** Deletes the files in dir (the folder itself stays). */
    public void clearDirectory(String dir) {
        // listFiles is null when the folder does not exist. Subfolders are left in place.
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    // A failed delete is ignored.
                    f.delete();
                }
            }
        }
    }

    /** Downloads on a worker; the listener hears on the calling thread. */
    public void download(Context context, String url, String targetPath, FileDownloader.DownloadListener listener) {
        // the folder goes when the settings screen deletes the effect
        new File(targetPath).getParentFile().mkdirs();
        FileDownloader downloader = new FileDownloader();
        downloader.setListener(listener);
        // The URL is passed first, then the target path.
        downloader.execute(url, targetPath);
    }

    public void unzip(String zipPath, String dir) throws Exception {
        // A false result becomes an IOException, so callers handle a single kind of failure.
        if (!FileUtils.unzip(zipPath, dir)) {
            throw new IOException("unzip failed: " + zipPath);
        }
    }

    public void deleteFile(String path) {
        // The result is ignored; a missing file is not an error.
        new File(path).delete();
    }
}
