/*
 * Describes one downloadable material and manages its files on disk. The download methods fetch
 * the content into zipFilePath and the icon into the file named by getIconFileName; each early
 * failure is reported through callback.onFailure(). unzipContent then extracts the zip under
 * rootFileName/uniqueName, and the delete methods remove the zip, the root folder, or everything
 * except the icon and the info file. isContentDownloaded checks contentFilePath, which
 * MaterialCache uses to filter its lists, and getIconBitmap decodes online icons from disk. The
 * paths must be set through the setters before these calls.
 */
package com.bramerel.grid.collagemaker.splash.onlinestore.material;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.download.FileDownloader;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.file.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class OnlineMaterial extends ResourceItem2 {

    private String funName;
    private String rootFileName;
    private String zipFilePath;
    private String materialJSONInfo;

    private String iconUriPath; // web uri
    /**
     * Remote address of the content archive, which downloadContent saves to zipFilePath.
     */
    private String contentUriPath;

    /**
     * Local path whose existence decides isContentDownloaded.
     */
    private String contentFilePath;
    private String materialUTC;
    private String materialID;
    private int contentOrder;
    private String uniqueName;
    private String contentMinVersion;
    private String contentHot;
    private String uniqueGroupName;
    private String groupID;
    private String groupName;
    private int groupOrder;
    private String groupIconUriPath;
    private String groupIconFilePath;
    
    /**
     * Only ONLINE materials can be downloaded, and only they have their icon decoded by this
     * class.
     */
    private IconType iconType;
    
    private Object[] extraParams;

    /**
     * Fails through the callback, without downloading, when the context is null, the material is
     * not ONLINE, or no content address is set; with a null callback these failures pass silently.
     * Otherwise a new FileDownloader saves the content to zipFilePath.
     */
    public void downloadContent(Context context, FileDownloader.DownloadCallback callback) {
        if (context == null) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        
        if (iconType != IconType.ONLINE) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        
        String uriPath = getContentUriPath();
        if (uriPath == null) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        
        FileDownloader fileDownloader = new FileDownloader();
        fileDownloader.setCallback(callback);
        fileDownloader.download(contentUriPath, zipFilePath);
    }

    /**
     * Makes the same checks as downloadContent, but fetches iconUriPath and saves it under the
     * file name from getIconFileName, which getIconBitmap later reads.
     */
    public void downloadIcon(Context context, FileDownloader.DownloadCallback callback) {
        if (context == null) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        
        if (getIconType() != IconType.ONLINE) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        
        String uriPath = getIconUriPath();
        if (uriPath == null) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        
        FileDownloader fileDownloader = new FileDownloader();
        fileDownloader.setCallback(callback);
        fileDownloader.download(iconUriPath, getIconFileName());
    }

    /**
     * Extracts into a folder named after uniqueName inside the root; with root "/m/sticker" and
     * unique name "s1", the target is "/m/sticker/s1/".
     */
    public void unzipContent() {
        FileUtils.unzip(zipFilePath, rootFileName + "/" + uniqueName + "/");
    }

    public void deleteRootFolder() {
        deletePath(rootFileName);
    }

    public void deleteZipFile() {
        deletePath(zipFilePath);
    }

    /**
     * Deletes everything in the root folder except the icon and JSONInfo.txt.
     */
    public void deleteUnusedFiles() {
        // Only top-level names are checked, so a nested entry called icon is removed along with
        // its folder. list is null when the root is missing or is not a directory, and any
        // exception is printed and swallowed.
        try {
            File file = new File(rootFileName);
            String[] list = file.list();
            if (list != null) {
                for (String name : list) {
                    if (name.equals("icon") || name.equals("JSONInfo.txt")) {

                    } else {
                        deletePath(rootFileName + "/" + name);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empties a directory first, because File.delete only removes empty directories. For a plain
     * file, clearDirectory does nothing and the file is deleted directly. A null path is ignored,
     * and exceptions are printed rather than thrown.
     */
    private void deletePath(String path) {
        if (path == null) {
            return;
        }
        try {
            clearDirectory(path);
            String filePath = path.toString();
            java.io.File myFilePath = new java.io.File(filePath);
            myFilePath.delete();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties a directory recursively.
     *
     * @param path directory to empty
     * @return true if a subdirectory was removed
     */
    private boolean clearDirectory(String path) {
        boolean flag = false;
        File file = new File(path);
        // A missing path or a plain file leaves nothing to clear, so the method returns false.
        if (!file.exists()) {
            return flag;
        }
        if (!file.isDirectory()) {
            return flag;
        }
        String[] tempList = file.list();
        File temp = null;
        for (int i = 0; i < tempList.length; i++) {
            // Avoids a doubled separator when the path already ends in one, giving "/a/b" from
            // "/a/" rather than "/a//b".
            if (path.endsWith(File.separator)) {
                temp = new File(path + tempList[i]);
            } else {
                temp = new File(path + File.separator + tempList[i]);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            // Subdirectories are emptied and then removed, and flag records that at least one was
            // found, which is what the return value reports.
            if (temp.isDirectory()) {
                clearDirectory(path + "/" + tempList[i]);// 先删除文件夹里面的文件
                deletePath(path + "/" + tempList[i]);// 再删除空文件夹
                flag = true;
            }
        }
        return flag;
    }
    
    @Override
    public Bitmap getIconBitmap() {

        // Returns null when no icon file name is known or the file does not exist yet, for example
        // before downloadIcon has saved it.
        String path = getIconFileName();
        if (path == null) {
            return null;
        }

        File file = new File(path);
        if (!file.exists()) {
            return null;
        }

        // Online icons are decoded here from the downloaded file; other icon types use the
        // superclass's loading.
        if (getIconType() == IconType.ONLINE) {
            return decodeSampledBitmap(context, path, 1);
        } else {
            return super.getIconBitmap();
        }
    }
    
    /**
     * Decodes the file at the given sample size; getIconBitmap passes 1, which means full
     * resolution. RGB_565 uses 2 bytes per pixel instead of 4, so a 200 by 200 icon takes 80,000
     * bytes rather than 160,000. An IOException is printed and null is returned.
     */
    private Bitmap decodeSampledBitmap(Context context, String filePath,
            int inSampleSize) {
        Bitmap bitmap = null;
        try {
            InputStream is = new FileInputStream(filePath);
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inSampleSize = inSampleSize;
            opt.inPurgeable = true;
            opt.inInputShareable = true;
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            bitmap = BitmapFactory.decodeStream(is, null, opt);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 内容文件是否已下载
     * 
     * @return true or false
     */
    public boolean isContentDownloaded() {
        // Content counts as downloaded when contentFilePath exists, either as a file or as an
        // unzipped directory; an unset path gives false.
        String path = getContentFilePath();
        if (path == null) {
            return false;
        }
        File file = new File(contentFilePath);
        if (file.isDirectory()) {
            return true;
        }
        return file.exists();

    }

    public String getFunName() {
        return funName;
    }

    public void setFunName(String funName) {
        this.funName = funName;
    }

    public String getContentUriPath() {
        return contentUriPath;
    }

    public void setContentUriPath(String contentUriPath) {
        this.contentUriPath = contentUriPath;
    }

    public String getContentFilePath() {
        return contentFilePath;
    }

    public void setContentFilePath(String contentFilePath) {
        this.contentFilePath = contentFilePath;
    }

    public void setMaterialUTC(String materialUTC) {
        this.materialUTC = materialUTC;
    }

    public void setMaterialID(String materialID) {
        this.materialID = materialID;
    }

    public void setGroupOrder(int groupOrder) {
        this.groupOrder = groupOrder;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupIconUriPath(String groupIconUriPath) {
        this.groupIconUriPath = groupIconUriPath;
    }

    public void setGroupIconFilePath(String groupIconFilePath) {
        this.groupIconFilePath = groupIconFilePath;
    }

    public void setIconType(IconType iconType) {
        this.iconType = iconType;
    }

    @Override
    public IconType getIconType() {
        return iconType;
    }

    public String getIconUriPath() {
        return iconUriPath;
    }

    public void setIconUriPath(String iconUriPath) {
        this.iconUriPath = iconUriPath;
    }

    public void setContentOrder(int contentOrder) {
        this.contentOrder = contentOrder;
    }

    public String getRootFileName() {
        return rootFileName;
    }

    public void setRootFileName(String rootFileName) {
        this.rootFileName = rootFileName;
    }

    public String getMaterialJSONInfo() {
        return materialJSONInfo;
    }

    public void setMaterialJSONInfo(String materialJSONInfo) {
        this.materialJSONInfo = materialJSONInfo;
    }

    public String getUniqueName() {
        return uniqueName;
    }

    public void setUniqueName(String uniqueName) {
        this.uniqueName = uniqueName;
    }

    @Override
    public boolean equals(Object o) {
        // Two materials are equal when their unique names match, whatever their other fields hold;
        // any other object falls back to the superclass's equality.
        if (o instanceof OnlineMaterial) {
            OnlineMaterial mat = (OnlineMaterial) o;
            return getUniqueName().equals(mat.getUniqueName());
        }
        return super.equals(o);
    }

    public String getUniqueGroupName() {
        return uniqueGroupName;
    }

    public void setUniqueGroupName(String uniqueGroupName) {
        this.uniqueGroupName = uniqueGroupName;
    }

    public void setContentMinVersion(String contentMinVersion) {
        this.contentMinVersion = contentMinVersion;
    }

    public void setContentHot(String contentHot) {
        this.contentHot = contentHot;
    }

    public Object[] getExtraParams() {
        return extraParams;
    }

    /**
     * The string shows iconType under the label contentType.
     */
    @Override
    public String toString() {
        return "WBMaterialRes [contentType=" + iconType + ", funName="
                + funName + ", rootFileName=" + rootFileName
                + ", materialJSONInfo=" + materialJSONInfo + ", iconUriPath="
                + iconUriPath + ", contentUriPath=" + contentUriPath
                + ", contentFilePath=" + contentFilePath + ", materialUTC="
                + materialUTC + ", materialID=" + materialID + ", contentOrder="
                + contentOrder + ", contentMinVersion=" + contentMinVersion
                + ", contentHot=" + contentHot + ", uniqueName=" + uniqueName
                + ", groupID=" + groupID + ", groupName=" + groupName
                + ", uniqueGroupName=" + uniqueGroupName + ", groupOrder="
                + groupOrder + ", groupIconUriPath=" + groupIconUriPath
                + ", groupIconFilePath=" + groupIconFilePath + "]";
    }

    public void setZipFilePath(String zipFilePath) {
        this.zipFilePath = zipFilePath;
    }
    
    /**
     * Stores the varargs array as given; a call with no arguments stores an empty array.
     */
    public void setExtraParams(Object ... extras) {
        extraParams = extras;
    }

}
