/*
 * Keeps one shared list of magazine material items. The list holds two built-in asset entries
 * followed by entries parsed from a remote JSON config fetched through GroupMagazineLoader. init
 * sets up the loader once, then either requests the config (when the cached copy has expired) or
 * parses the cached text straight away. Either path ends in parseMagazines, which rebuilds the
 * list and notifies observers. Until a parse has run, getMagazines returns an empty list; findById
 * serves the two built-in ids directly and looks up online entries by name.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.cache;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.libmagtheme.material.MaterialItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  保存的杂志素材（在线素材是从服务器端获取）
 */

public class MagazineManager extends Observable {

    /**
     * Created lazily in getInstance under a double-checked lock on the class.
     */
    private static MagazineManager instance;

    private MagazineManager() {
        // Sets the changed flag so the first notifyObservers in parseMagazines reaches observers;
        // Observable clears the flag after each notification, and only this constructor sets it.
        setChanged();
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both passed the outer one from each constructing an instance.
     */
    public static MagazineManager getInstance() {
        if (instance == null) {
            synchronized (MagazineManager.class) {
                if (instance == null) {
                    instance = new MagazineManager();
                }
            }
        }
        return instance;
    }

    /**
     * Order is the two asset entries first, then online entries in the order they appear in the
     * JSON.
     */
    private List<MaterialItem> magazines = new ArrayList<MaterialItem>();
    // 会员杂志素材
    private List<MaterialItem> vipMagazines = new ArrayList<MaterialItem>();

    /**
     * A non-null fetcher marks init as done.
     */
    private GroupMagazineLoader fetcher;

    //保存的杂志素材（抓取的在线杂志素材）
    public void init(final Context context) {
        // Only the first init call does any work, so the listener keeps the context from that
        // call.
        if (fetcher == null) {
            fetcher = new GroupMagazineLoader(context);
            fetcher.setListener(new GroupMagazineLoader.ConfigListener() {
                @Override
                public void onLoaded(String config) {
                    // onLoaded parses the fetched text, while onError leaves the current list as
                    // it is.
                    parseMagazines(config, context);
                }

                @Override
                public void onError() {

                }


            });

            // When expired, the loader is passed 1 if a cached copy exists and 0 if not; its
            // result arrives later through onLoaded.
            if (fetcher.isExpired(context, "https://s1.collagestore.example/Material_library/public/V1/CollageFrameBlur/getGroupMagazines?statue=2")) {
                if (fetcher.isCached(context, "https://s1.collagestore.example/Material_library/public/V1/CollageFrameBlur/getGroupMagazines?statue=2")) {
                    fetcher.request("https://s1.collagestore.example/Material_library/public/V1/CollageFrameBlur/getGroupMagazines?statue=2", 1);
                } else {
                    fetcher.request("https://s1.collagestore.example/Material_library/public/V1/CollageFrameBlur/getGroupMagazines?statue=2", 0);
                }
                // 12 * 60 * 60 * 1000 = 43,200,000 ms, which is 12 hours.
                fetcher.setUpdateInterval(context, "https://s1.collagestore.example/Material_library/public/V1/CollageFrameBlur/getGroupMagazines?statue=2", 12 * 60 * 60 * 1000);
            } else {
                // 新的缓存内容、重新解析
                String config = fetcher.getCached("https://s1.collagestore.example/Material_library/public/V1/CollageFrameBlur/getGroupMagazines?statue=2");
                // If getCached yields null, parseMagazines returns early with only the built-in
                // entries and does not notify observers.
                parseMagazines(config, context);
            }
        }
    }

    private void parseMagazines(String config, final Context context) {
        // Clearing first stops repeated parses from duplicating entries.
        magazines.clear();
        //添加相册中前面两个本地静态杂志素材
        magazines.add(createMagazine("1", "1n", "sl_mag/Girls/"));
        magazines.add(createMagazine("1", "2n", "sl_mag/Fashion lady/"));
        // This return comes before the try, so the finally block's notifyObservers is skipped.
        if (config == null) {
            return;
        }

        try {
            JSONObject obj = new JSONObject(config);
            // A status other than 1 leaves only the built-in entries, but observers are still
            // notified.
            int status = obj.getInt("status");
            if (status == 1) {
                JSONArray level1s = obj.getJSONArray("data");
                // Flattens the data array of groups, each with its own conf array, into one item
                // per template.
                for (int i = 0; i < level1s.length(); i++) {//添加在线素材的内容
                    JSONObject catObj = level1s.getJSONObject(i);
                    JSONArray templates = catObj.getJSONArray("conf");
                    for (int j = 0; j < templates.length(); j++) {
                        JSONObject jsonObject = templates.getJSONObject(j);

                        MaterialItem magazine = new MaterialItem();
                        magazine.setName(optString(jsonObject, "uniqid"));
                        magazine.setSortOrder(optInt(jsonObject, "sort_num"));
                        int isPaid = optInt(jsonObject, "is_paid");
                        // An is_paid of 1 marks the item downloaded; a missing value (-1) or any
                        // other value gives false.
                        if (isPaid == 1) {
                            magazine.setDownloaded(true);   //此模板是否付费
                        } else {
                            magazine.setDownloaded(false);
                        }
                        magazine.setIconUrl(optString(jsonObject, "min_version"));
                        magazine.setPackageUrl(optString(jsonObject, "max_version"));

                        // getJSONObject throws if "material" is absent, which ends the parse;
                        // items added before that point stay in the list.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("material");

                        magazine.setThumbUrl(optString(jsonObject1, "name"));   //杂志名称
                        magazine.setSubtitle(optString(jsonObject1, "icon"));   //杂志缩略图
                        magazine.setDescription(optString(jsonObject1, "image"));
                        magazine.setChecksum(optString(jsonObject1, "banner"));    //杂志banner
                        magazine.setSummary(optString(jsonObject1, "data_zip"));   //杂志压缩文件地址
                        // A missing data_number becomes version "-1".
                        magazine.setVersion(String.valueOf(optInt(jsonObject1, "data_number")));    //版本
                        magazine.setCategory(optString(jsonObject1, "desc"));
                        magazine.setLocked(optInt(jsonObject, "is_h_banner"));

                        int isVip = optInt(jsonObject, "is_vip");
                        int value = optInt(jsonObject, "vip_value");
                        magazine.setFree(isVip == 1);
                        magazine.setDownloadCount(value);

                        // A VIP item (is_vip 1) is added to both vipMagazines and magazines.
                        if (isVip == 1) {
                            vipMagazines.add(magazine);
                        }
                        magazines.add(magazine);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On failure, stores an update interval of 0 for the config URL, replacing the 12-hour
            // one, through a freshly built loader.
            new GroupMagazineLoader(context).setUpdateInterval(context, "https://s1.collagestore.example/Material_library/public/V1/CollageFrameBlur/getGroupMagazines?statue=2", 0);
        } catch (Exception e) {
            e.printStackTrace();
            new GroupMagazineLoader(context).setUpdateInterval(context, "https://s1.collagestore.example/Material_library/public/V1/CollageFrameBlur/getGroupMagazines?statue=2", 0);
        } catch (Throwable e) {
            e.printStackTrace();
            new GroupMagazineLoader(context).setUpdateInterval(context, "https://s1.collagestore.example/Material_library/public/V1/CollageFrameBlur/getGroupMagazines?statue=2", 0);
        } finally {
            // Runs after success or failure, so observers may see a partly filled list.
            notifyObservers();
        }
    }

    private String optString(JSONObject object, String key) throws JSONException {
        // isNull is true for both a missing key and JSON null, and both give "".
        if (object.isNull(key)) {
            return "";
        }
        return object.getString(key);
    }

    private int optInt(JSONObject object, String key) throws JSONException {
        // Missing or null gives -1; a non-numeric value makes getInt throw.
        if (object.isNull(key)) {
            return -1;
        }
        return object.getInt(key);
    }

    /**
     * Built-in entries have no name, so findById serves them by id rather than by a name match.
     */
    private MaterialItem createMagazine(String version, String thumbUrl, String localPath) {
        MaterialItem magazine = new MaterialItem();
        magazine.setVersion(version);
        magazine.setLocalPath(localPath);
        magazine.setThumbUrl(thumbUrl);

        magazine.setIconType(ResourceItem2.IconType.ASSERT);
        magazine.setStatus(ResourceItem2.IconType.ASSERT);

        magazine.setEnabled(true);
        return magazine;
    }

    //返回magazines
    public List<MaterialItem> getMagazines() {
        // Returns the live list, which the next parse clears and refills.
        return magazines;
    }

    public MaterialItem findById(String id) {
        // id must be non-null. "1n" and "2n" match the built-ins' thumbUrl, and each call returns
        // a newly built item, not the list entry; for example, "2n" gives a new item with local
        // path sl_mag/Fashion lady/.
        if (id.equals(String.valueOf(1) + "n")) {
            return createMagazine("1", String.valueOf(1) + "n", "sl_mag/Girls/");
        } else if (id.equals(String.valueOf(2) + "n")) {
            return createMagazine("1", String.valueOf(2) + "n", "sl_mag/Fashion lady/");
        }

        if (magazines != null && magazines.size() > 0) {
            // Linear scan by name; the first match wins, and null is returned if nothing matches.
            Iterator iterator = magazines.iterator();

            while (iterator.hasNext()) {
                MaterialItem item = (MaterialItem) iterator.next();
                String name = item.getName();
                if (name != null && name.equals(id)) {
                    return item;
                }
            }
        }

        return null;
    }

}
