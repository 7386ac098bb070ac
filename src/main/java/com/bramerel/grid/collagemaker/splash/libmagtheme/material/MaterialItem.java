/*
 * Serializable record for one downloadable material, extending ResourceItem2 with display text,
 * URLs, a local path, a status and flags such as enabled, downloaded, free and locked. Values are
 * filled in through setters, and the constructor supplies defaults so the text fields and versions
 * start non-null.
 */
package com.bramerel.grid.collagemaker.splash.libmagtheme.material;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.io.Serializable;

public class MaterialItem extends ResourceItem2 implements Serializable{

    private String name;
    private String thumbUrl;        //image preview url
    private String localPath;       //local path
    /**
     * Serializing this item also writes status, so IconType must itself be serializable.
     */
    private IconType status;        //indicate resource status
    private String subtitle;         //subtitle
    private String summary;          //summary
    private boolean enabled;
    private boolean downloaded;
    private int sortOrder;
    private String iconUrl;
    private String packageUrl;
    private String description;
    private String category;
    private String checksum;
    private boolean free;
    private int downloadCount;

    /**
     * Public and mutable, so selection state is toggled directly without a setter; it starts
     * false.
     */
    public boolean selected;
    private boolean cached;
    private String apiVersion;
    private String version;
    /**
     * Set to false by the constructor and otherwise written through setLocked(int).
     */
    boolean locked;

    /**
     * Defaults: apiVersion and version are "1", and subtitle and summary are empty strings, so
     * getSummary returns "" rather than null until it is set. Name, URLs and description stay
     * null.
     */
    public MaterialItem() {
        cached = false;
        selected = false;
        apiVersion = "1";
        version = "1";
        subtitle = "";
        summary = "";
        enabled = false;
        locked = false;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setStatus(IconType status) {
        this.status = status;

    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;

    }

    public void setSummary(String summary) {
        this.summary = summary;

    }

    public String getSummary() {
        return this.summary;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;

    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;

    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;

    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Maps an integer flag to the boolean: 1 locks and any other value unlocks, e.g. 0 or 2 gives
     * false.
     */
    public void setLocked(int i) {
        this.locked = i == 1;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setDownloadCount(int download_count) {
        this.downloadCount = download_count;
    }
}
