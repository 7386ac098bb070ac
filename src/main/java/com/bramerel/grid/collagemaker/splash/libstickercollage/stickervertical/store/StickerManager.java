/*
 * Process-wide singleton that gets the sticker group catalogue JSON through GroupMagazineLoader,
 * from a fresh request when the cache is expired or from the cached copy otherwise, and parses it
 * into StickerItem objects. Each item goes into allItems and its group's list, plus banner, cell,
 * recommended and VIP lists chosen by flags equal to 1. Groups are keyed in a TreeMap ordered by
 * sort number. Every parse calls notifyObservers, but only the changed flag set in the constructor
 * lets observers hear it, and Observable clears that flag after the first notification.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.cache.GroupMagazineLoader;

public class StickerManager extends Observable {

    private static StickerManager instance;
    private List<StickerItem> mBannerList = new ArrayList<>();
    private List<StickerItem> allItems = new ArrayList<>();
    private List<StickerItem> recommendedList = new ArrayList<>();
    private List<StickerItem> hBannerList = new ArrayList<>();
    private List<StickerItem> hCellList = new ArrayList<>();
    private List<StickerItem> vipList = new ArrayList<>();
    /**
     * Orders groups by ascending sort number and breaks ties by identity hash, so distinct groups
     * with the same number are both kept, in an order that stays fixed while the objects live.
     */
    private Map<StickerGroup, List<StickerItem>> groupMap = new TreeMap<>(new Comparator() {
        @Override
        public int compare(Object lhs, Object rhs) {
            return compareGroups((StickerGroup) lhs, (StickerGroup) rhs);
        }

        public int compareGroups(StickerGroup lhs, StickerGroup rhs) {
            if (lhs.getSortNum() > rhs.getSortNum())
                return 1;
            if (lhs.getSortNum() < rhs.getSortNum())
                return -1;
            if (lhs == rhs)
                return 0;
            return Integer.compare(System.identityHashCode(lhs), System.identityHashCode(rhs));
        }
    });

    /**
     * Created once in init; once it exists, later init calls do nothing.
     */
    private GroupMagazineLoader cache;

    private StickerManager() {
        setChanged();
    }

    public static StickerManager getInstance() {
        if (null == instance) {
            synchronized (StickerManager.class) {
                if (null == instance)
                    instance = new StickerManager();
            }
        }
        return instance;
    }

    /**
     * When the cache is expired, it requests the catalogue, passing 1 if a cached copy exists and
     * 0 otherwise, and sets a one-day interval; the response reaches parseGroups through the
     * listener. Otherwise it parses the cached copy synchronously. Errors are ignored.
     */
    public void init(final Context context) {
        if (null == cache) {
            cache = new GroupMagazineLoader(context);
            cache.setListener(new GroupMagazineLoader.ConfigListener() {
                @Override
                public void onLoaded(String s) {
                    parseGroups(s, context);
                }

                @Override
                public void onError() {
                }
            });
            boolean needUpdate = cache.isExpired(context,
                    "https://materials.example/Material_library/public/V1/CollageFrameBlur/getGroupStickers?statue=2");
            if (needUpdate) {
                if (cache.isCached(context,
                        "https://materials.example/Material_library/public/V1/CollageFrameBlur/getGroupStickers?statue=2"))
                    cache.request(
                            "https://materials.example/Material_library/public/V1/CollageFrameBlur/getGroupStickers?statue=2",
                            1);
                else
                    cache.request(
                            "https://materials.example/Material_library/public/V1/CollageFrameBlur/getGroupStickers?statue=2",
                            0);
                // 1000 * 60 * 60 * 24 = 86,400,000 ms, one day.
                long interval = 1000 * 60 * 60 * 24;
                cache.setUpdateInterval(context,
                        "https://materials.example/Material_library/public/V1/CollageFrameBlur/getGroupStickers?statue=2",
                        interval);
            } else {
                // use content in cache
                String json = cache.getCached(
                        "https://materials.example/Material_library/public/V1/CollageFrameBlur/getGroupStickers?statue=2");
                parseGroups(json, context);
            }
        }

    }

    /**
     * Processes only a document whose status is 1, and appends to the lists without clearing them,
     * so a second parse adds the items again.
     */
    private void parseGroups(String s, Context ctx) {
        if (!TextUtils.isEmpty(s)) {
            try {
                JSONObject object = new JSONObject(s);
                int status = object.getInt("status");
                if (status == 1) {
                    JSONArray data = object.getJSONArray("data");
                    StickerItem stickerItem;
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject groupObject = data.getJSONObject(i);
                        // Missing or null keys come back as -1 from optInt.
                        int gId = optInt(groupObject, "id");
                        String gName = optString(groupObject, "name");
                        String icon = optString(groupObject, "icon");
                        int gSort = optInt(groupObject, "sort_num");
                        StickerGroup group = new StickerGroup(gName, gId, gSort);
                        group.setIcon(icon);

                        List<StickerItem> groupList = new ArrayList<>();
                        // getJSONArray and getJSONObject throw when "conf" or "material" is
                        // absent, ending the parse in the catch. Items already added stay in the
                        // lists.
                        JSONArray groupContent = groupObject.getJSONArray("conf");
                        for (int c = 0; c < groupContent.length(); c++) {
                            stickerItem = new StickerItem();
                            JSONObject singleMaterialConf = groupContent.getJSONObject(c);
                            int isMBanner = optInt(singleMaterialConf, "is_m_banner");
                            int isHBanner = optInt(singleMaterialConf, "is_h_banner");
                            int isHCell = optInt(singleMaterialConf, "is_h_cell");
                            int isRec = optInt(singleMaterialConf, "is_rec");
                            int isVip = optInt(singleMaterialConf, "is_vip");
                            int vipValue = optInt(singleMaterialConf, "vip_value");
                            int sortNum = optInt(singleMaterialConf, "sort_num");
                            stickerItem.setHBanner(isHBanner);
                            stickerItem.setMBanner(isMBanner);
                            stickerItem.setHCell(isHCell);
                            stickerItem.setRecommend(isRec);
                            stickerItem.setLock(optInt(singleMaterialConf, "is_lock"));
                            stickerItem.setUniqid(optString(singleMaterialConf, "uniqid"));
                            stickerItem.setGroupId(optInt(singleMaterialConf, "g_id"));
                            stickerItem.setSortNum(sortNum);

                            JSONObject materialObject = singleMaterialConf.getJSONObject("material");
                            stickerItem.setIcon(optString(materialObject, "icon"));
                            stickerItem.setBanner(optString(materialObject, "banner"));

                            stickerItem.setImage(optString(materialObject, "image"));
                            stickerItem.setDesc(optString(materialObject, "desc"));
                            stickerItem.setName(optString(materialObject, "name"));
                            stickerItem.setDataZip(optString(materialObject, "data_zip"));
                            stickerItem.setDataNumber(
                                    optInt(materialObject, "data_number"));
                            stickerItem.setThumbs(optString(materialObject, "thumbs"));
                            // Only a value of exactly 1 marks VIP; -1 from a missing key counts as
                            // not VIP.
                            stickerItem.setVip(isVip == 1);
                            stickerItem.setVipValue(vipValue);
                            // set group
                            groupList.add(stickerItem);
                            allItems.add(stickerItem);

                            if (isMBanner == 1)
                                mBannerList.add(stickerItem);
                            if (isHBanner == 1)
                                hBannerList.add(stickerItem);
                            if (isHCell == 1)
                                hCellList.add(stickerItem);
                            if (isRec == 1)
                                recommendedList.add(stickerItem);
                            if (isVip == 1)
                                vipList.add(stickerItem);
                        }

                        // A group is added only after all its items parse, so a failure inside a
                        // group leaves that group out of the map even though its earlier items are
                        // in the lists.
                        groupMap.put(group, groupList);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // After a parse failure, sets the catalogue's update interval to zero through a
                // fresh loader.
                GroupMagazineLoader cache2 = new GroupMagazineLoader(ctx);
                cache2.setUpdateInterval(ctx,
                        "https://materials.example/Material_library/public/V1/CollageFrameBlur/getGroupStickers?statue=2",
                        0L);
            }

        }
        // Called even for empty input or a failed parse, so an observer waiting on the first
        // notification is not left hanging.
        StickerManager.this.notifyObservers();
    }

    /**
     * org.json's isNull is true for both absent keys and JSON null, and both give "".
     */
    private String optString(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject.isNull(key)) {
            return "";
        } else {
            return jsonObject.getString(key);
        }
    }

    /**
     * Gives -1 for absent or null keys; a non-numeric value still makes getInt throw.
     */
    public int optInt(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject.isNull(key)) {
            return -1;
        } else {
            return jsonObject.getInt(key);
        }
    }

    /**
     * The getters return the live lists, so callers see and can change later additions.
     */
    public List<StickerItem> getMBannerList() {
        return mBannerList;
    }

    public List<StickerItem> getAllItems() {
        return allItems;
    }

    public List<StickerItem> getRecommendedList() {
        return recommendedList;
    }

    public List<StickerItem> getHBannerList() {
        return hBannerList;
    }

    public Map<StickerGroup, List<StickerItem>> getGroupMap() {
        return groupMap;
    }

    /**
     * Linear search by uniqid that returns the first match, or null for an empty id or no match.
     */
    public StickerItem findItem(String uuid) {
        StickerItem result = null;
        if (!TextUtils.isEmpty(uuid)) {
            for (StickerItem item : allItems) {
                if (uuid.equals(item.getUniqid())) {
                    result = item;
                    break;
                }
            }
        }
        return result;
    }

}
