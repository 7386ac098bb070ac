/*
 * Holds the fields that describe one sticker pack and builds one from a JSON object string.
 * toString renders every field, with the file list expanded, as readable text.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class StickerEntity {

    private String name;
    private String icon;
    private String path;
    private String zip;
    private String material;
    /**
     * parse never fills this field or image, so both stay null until setFiles or setImage is
     * called.
     */
    private String[] files;
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String[] getFiles() {
        return files;
    }

    public void setFiles(String[] files) {
        this.files = files;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    /**
     * Each of the five keys is read with getString, which throws JSONException when a key is
     * absent, so a partial object yields no entity at all. A malformed string already fails in the
     * JSONObject constructor.
     */
    public static StickerEntity parse(String json) throws JSONException {
        StickerEntity entity = null;
        JSONObject object = new JSONObject(json);
        entity = new StickerEntity();
        entity.setIcon(object.getString("icon"));
        entity.setName(object.getString("name"));
        entity.setMaterial(object.getString("material"));
        entity.setPath(object.getString("path"));
        entity.setZip(object.getString("zip"));
        return entity;
    }

    @Override
    public String toString() {
        // The label here differs from the class name, and files appears under the key stickers.
        // Arrays.toString prints null when files was never set.
        return "PlusStickerStoreEntity{" +
                "name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", path='" + path + '\'' +
                ", zip='" + zip + '\'' +
                ", material='" + material + '\'' +
                ", stickers=" + Arrays.toString(files) +
                '}';
    }
}
