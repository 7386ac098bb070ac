package com.bramerel.grid.collagemaker.splash.libcmsquare.effect.res;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

/**
 * A downloaded effect in the settings list: the group it belongs to and its folder on storage.
 */
public class PlusEffectRes extends ResourceItem2 {
    /**
     * Joined with the name to form the key under which this effect's list position is stored.
     */
    private String groupName;
    /**
     * The effect's directory on storage, as PlusSettingActivity takes it from the store item.
     */
    private String olFilePath;

    public String getGroupName() {
        return groupName;
    }

    public String getOlFilePath() {
        return olFilePath;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setOlFilePath(String olFilePath) {
        this.olFilePath = olFilePath;
    }
}
