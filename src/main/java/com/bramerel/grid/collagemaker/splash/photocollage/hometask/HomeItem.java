/*
 * Holds one home screen entry, either a banner or a hot material, with its image, title, type tag,
 * attached data and flags. Several setters are aliases for the same fields: setTag sets the type,
 * setOrder the priority, setImage the image URL and setShapeItem the data. checkVersion decides
 * availability from the app's version name. open, which initData and notifyResult both reach,
 * refreshes the downloaded flag according to the type. The priority feeds the comparator in
 * HomeTaskDataSourcePlus.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.hometask;

import android.content.Context;
import android.text.TextUtils;

import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectItem;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerCache2;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerItem;
import com.bramerel.grid.collagemaker.splash.photocollage.material.ui.MaterialItem;
import com.bramerel.grid.collagemaker.splash.photocollage.material.ui.Magnifier;
import com.bramerel.grid.collagemaker.splash.sapp.model.ShapeItem;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.app.AppInfoUtil;

public class HomeItem implements HomeTaskDataSourcePlus.Prioritized {

  private String imageUrl;
  private String type;
  private String title;
  private Object data;
  private boolean visible;
  /**
   * Stays true until checkVersion finds the app version outside a bound.
   */
  private boolean available = true;
  private boolean ad;
  private int priority = 0;
  private int sortOrder;
  private boolean downloaded;
  private boolean vip;
  private int vipValue;

  public HomeItem() {
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getType() {
    return type;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }

  public void setData(Object data) {
    this.data = data;
  }

  public Object getData() {
    return data;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public boolean isVisible() {
    return visible;
  }

  /**
   * Compares version names part by part, so "1.10" is newer than "1.9". Empty bounds are skipped.
   */
  public void checkVersion(Context context, String minCode, String maxCode) {
    final String versionName = AppInfoUtil.getVersionName(context);
    // Example: version 2.3 against a minimum of 2.10 compares 3 with 10, gets -1, and marks the
    // item unavailable.
    if (!TextUtils.isEmpty(minCode)) {
      available = compareVersions(versionName, minCode) >= 0;
    }

    // The maximum check is ANDed with the current flag, so a failed minimum, or a false left from
    // an earlier call, is kept.
    if (!TextUtils.isEmpty(maxCode)) {
      available = available && compareVersions(versionName, maxCode) <= 0;
    }
  }

  /**
   * Missing parts count as zero, so "1.0" equals "1"; the result is always -1, 0 or 1.
   */
  private static int compareVersions(String a, String b) {
    final String[] x = a.split("\\.");
    final String[] y = b.split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      final int diff = versionPart(x, i) - versionPart(y, i);
      if (diff != 0) {
        return diff < 0 ? -1 : 1;
      }
    }
    return 0;
  }

  /**
   * Reads only the leading digits of a part: "3beta" gives 3, "rc1" gives 0.
   */
  private static int versionPart(String[] parts, int i) {
    if (i >= parts.length) {
      return 0;
    }
    int n = 0;
    for (char c : parts[i].trim().toCharArray()) {
      if (c < '0' || c > '9') {
        break;
      }
      n = n * 10 + (c - '0');
    }
    return n;
  }

  public boolean isAvailable() {
    return available;
  }

  /**
   * Re-reads the downloaded state of a magazine, sticker or effect item; an effect item's data is
   * replaced by the effect content.
   */
  public void open(Context context) {
    // The MAG and STICKER branches cast the data directly, so for those types the data must be a
    // MaterialItem or a StickerItem.
    if (TextUtils.equals(type, "EXTRA_MAG")) {
      MaterialItem item = (MaterialItem) getData();
      final Magnifier magnifier = new Magnifier(context);
      setDownloaded(magnifier.isDownloaded(item));
    } else if (TextUtils.equals(type, "EXTRA_STICKER")) {
      final StickerCache2 stickerCache2 = new StickerCache2(context);
      setDownloaded(stickerCache2.isDownloaded((StickerItem) getData()));
    } else if (TextUtils.equals(type, "EXTRA_EFFECT") && getData() instanceof EffectItem) {
      final EffectItem effectItem = (EffectItem) getData();
      setData(effectItem.getContent());
      setDownloaded(effectItem.getData());
    }
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  @Override public int getPriority() {
    return priority;
  }

  public void setAd(boolean ad) {
    this.ad = ad;
  }

  public void setSortOrder(int sortOrder) {
    this.sortOrder = sortOrder;
  }

  public void setImage(String image) {
    setImageUrl(image);
  }

  public String getIconUrl() {
    return getImageUrl();
  }

  public String getName() {
    return getTitle();
  }

  /**
   * The tag is the item's extra type (EXTRA_MAG, EXTRA_STICKER, EXTRA_SPLASH, ...).
   */
  public void setTag(String tag) {
    setType(tag);
  }

  public void setOrder(int order) {
    setPriority(order);
  }

  /**
   * The order doubles as the index to open the item at, e.g. a splash shape's list position.
   */
  public int getSelectIndex() {
    return getPriority();
  }

  public void setShapeItem(ShapeItem shapeItem) {
    setData(shapeItem);
  }

  public void setDownloaded(boolean downloaded) {
    this.downloaded = downloaded;
  }

  public boolean isDownloaded() {
    return downloaded;
  }

  /**
   * Applied is the same flag as downloaded.
   */
  public boolean isApplied() {
    return isDownloaded();
  }

  public void setVip(boolean vip) {
    this.vip = vip;
  }

  public void setVipValue(int vipValue) {
    this.vipValue = vipValue;
  }

  /**
   * Shows the item's image, or its banner when it has no image.
   */
  public void load(Context context, String image, String banner) {
    // Only null falls back to the banner; an empty image string is kept.
    setImageUrl(image != null ? image : banner);
  }

  /**
   * Called when the user comes back from the item's download or editor screen.
   */
  public void notifyResult(Context context) {
    open(context);
  }

  public void initData(Context context) {
    notifyResult(context);
  }
}
