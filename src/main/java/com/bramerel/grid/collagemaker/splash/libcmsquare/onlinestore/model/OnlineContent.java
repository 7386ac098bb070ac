/*
 * Describes one downloadable store item and manages its files on disk. download fetches the
 * archive from zipUrl into localZipPath, unzipMaterial expands that archive into
 * folderPath/uniqueName/, and deleteLocalZip removes the archive afterwards. hasContentFiles
 * reports whether the expanded folder at contentPath holds anything. getIconBitmap reads the icon
 * image from the icon file path. Every file method works on whatever paths the setters last
 * stored.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.download.FileDownloader;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.file.FileUtils;

public class OnlineContent extends ResourceItem2 {

  private String contentPath;
  private String funName;
  private String zipUrl;
  private String iconUriPath;
  private String folderPath;
  private String uniqueName;
  private String contentUtc;
  private String minVersion;
  private String hot;
  /**
   * This is where download stores the archive, and where unzipMaterial and deleteLocalZip read it.
   * The parser adds ".zip" to it when the store URL ends in that extension.
   */
  private String localZipPath;
  private String backup1;
  private String backup2;
  private String backup3;
  private String backup4;
  private String backup5;
  private int order;
  private int size;
  private IconType resourceType;

  /**
   * listener.onError reports failure when there is no context, when resourceType isn't ONLINE, or
   * when zipUrl is null. A null listener turns each of these into a silent return. Otherwise
   * zipUrl and localZipPath are passed, in that order, to a new FileDownloader with the listener
   * attached.
   */
  public void download(Context context, FileDownloader.DownloadListener listener) {
    if (context == null) {
      if (listener != null) {
        listener.onError();
      }
      return;
    }

    if (resourceType == IconType.ONLINE) {
      if (getZipUrl() == null) {
        if (listener != null) {
          listener.onError();
        }
        return;
      }

      FileDownloader downloader =
          new FileDownloader();
      downloader.setListener(listener);
      String url = zipUrl;
      String storePath = localZipPath;
      downloader.execute(url, storePath);

    } else {
      if (listener != null) {
        listener.onError();
      }
    }
  }



  /**
   * Only the archive is removed; the expanded folder stays. localZipPath must be set, since new
   * File rejects a null path.
   */
  public void deleteLocalZip() {
    File file = new File(localZipPath);
    if (file.exists()) {
      file.delete();
    }
  }

  /**
   * The target folderPath/uniqueName/ is the same folder as contentPath built by the parser, so
   * hasContentFiles checks exactly what this fills.
   */
  public void unzipMaterial() {
    String target = folderPath + "/" + uniqueName + "/";
    FileUtils.unzip(localZipPath, target);
  }

  /**
   * Empties the tree first, because File.delete only removes an empty directory. A null path is
   * ignored, and exceptions are printed rather than thrown.
   */
  private void deletePath(String path) {
    if (path == null) {
      return;
    }

    try {
      deleteDirectoryContents(path);
      File file = new File(path);
      file.delete();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Deletes every file and every subdirectory under path but leaves path itself. It returns false
   * for a missing path or a non-directory. Otherwise it returns true only if a subdirectory was
   * met, so a folder of plain files returns false even once emptied. Example: path "a/b" with
   * entry "x" gives "a/b/x" whether or not path ends in a separator.
   */
  private boolean deleteDirectoryContents(String path) {
    File dir = new File(path);

    if (!dir.exists()) {
      return false;
    }

    if (!dir.isDirectory()) {
      return false;
    }
    String[] tempList = dir.list();
    File temp = null;
    boolean isDeleted = false;
    for (int i = 0; i < tempList.length; i++) {
      if (path.endsWith(File.separator)) {
        temp = new File(path + tempList[i]);
      } else {
        temp = new File(path + File.separator + tempList[i]);
      }
      if (temp.isFile()) {
        temp.delete();
      }
      if (temp.isDirectory()) {
        deleteDirectoryContents(path + "/" + tempList[i]);
        deletePath(path + "/" + tempList[i]);
        isDeleted = true;
      }
    }
    return isDeleted;
  }


  @Override
  public Bitmap getIconBitmap() {
    if (getIconFileName() == null) {
      return null;
    }

    File file = new File(getIconFileName());
    if (!file.exists()) {
      return null;
    }

    if (getIconType() == IconType.ONLINE) {
      return decodeSampledBitmap(context, getIconFileName(), 1);
    } else {
      return super.getIconBitmap();
    }
  }

  /**
   * Decodes in RGB_565, two bytes per pixel with no alpha, which is half the memory of ARGB_8888.
   * A sample size of 1 keeps full size. Returns null if the file can't be opened or read.
   */
  private Bitmap decodeSampledBitmap(Context context, String path, int inSampleSize) {
    Bitmap bitmap = null;
    try {
      InputStream is = new FileInputStream(path);
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inSampleSize = inSampleSize;
      options.inPurgeable = true;
      options.inInputShareable = true;
      options.inPreferredConfig = Bitmap.Config.RGB_565;
      bitmap = BitmapFactory.decodeStream(is, null, options);
      is.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return bitmap;
  }

  /**
   * Returns true only for a directory at contentPath with at least one entry. An empty directory
   * gets a clearing pass and returns false, and a plain file or a missing path also gives false.
   */
  public boolean hasContentFiles() {
    if (getContentPath() == null) {
      return false;
    }
    File file = new File(contentPath);
    if (file.isDirectory()) {
      File files = new File(contentPath);
      if (files.listFiles().length > 0 && files.exists()) {
        return true;
      } else {
        deleteDirectoryContents(contentPath);
        return false;
      }
    } else {
      return false;
    }

  }

  public String getFunName() {
    return funName;
  }

  public void setFunName(String funName) {
    this.funName = funName;
  }

  public String getZipUrl() {
    return zipUrl;
  }

  public void setZipUrl(String zipUrl) {
    this.zipUrl = zipUrl;
  }

  public String getContentPath() {
    return contentPath;
  }

  public void setContentPath(String contentPath) {
    this.contentPath = contentPath;
  }

  public void setFolderPath(String folderPath) {
    this.folderPath = folderPath;
  }

  public void setContentUtc(String contentUtc) {
    this.contentUtc = contentUtc;
  }

  public void setResourceType(IconType resourceType) {
    this.resourceType = resourceType;
  }

  public String getIconUriPath() {
    return iconUriPath;
  }

  public void setIconUriPath(String iconUriPath) {
    this.iconUriPath = iconUriPath;
  }

  public void setOrder(int order) {
    this.order = order;
  }

  public String getFolderPath() {
    return folderPath;
  }

  public String getUniqueName() {
    return uniqueName;
  }

  public void setUniqueName(String uniqueName) {
    this.uniqueName = uniqueName;
  }

  /**
   * Two items are equal when their unique names match, whatever their other fields. Other objects
   * fall back to the superclass rule.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof OnlineContent) {
      OnlineContent contentObj = (OnlineContent) obj;
      return this.getUniqueName().equals(contentObj.getUniqueName());
    } else {
      return super.equals(obj);
    }
  }

  public void setMinVersion(String minVersion) {
    this.minVersion = minVersion;
  }

  public void setHot(String hot) {
    this.hot = hot;
  }

  public void setLocalZipPath(String localZipPath) {
    this.localZipPath = localZipPath;
  }

  public String getBackup1() {
    return backup1;
  }

  public void setBackup1(String backup1) {
    this.backup1 = backup1;
  }

  public String getBackup2() {
    return backup2;
  }

  public void setBackup2(String backup2) {
    this.backup2 = backup2;
  }

  public String getBackup3() {
    return backup3;
  }

  public void setBackup3(String backup3) {
    this.backup3 = backup3;
  }

  public void setBackup4(String backup4) {
    this.backup4 = backup4;
  }

  public void setBackup5(String backup5) {
    this.backup5 = backup5;
  }

  public int getSize() {
    return size;
  }

  public void setSize(int size) {
    this.size = size;
  }
}
