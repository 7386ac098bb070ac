/*
 * Keeps one shared catalogue of material groups and their items, built from a JSON config that
 * loadGroups gets from a GroupMagazineLoader, either from its cache or from a request whose result
 * arrives in a listener. parseGroups runs under the instance lock. It rebuilds the group map and
 * the banner, cell, recommended and VIP lists, then notifies Observable observers, who are also
 * notified when loading fails. loadFilteredItems later walks that map on a background executor,
 * keeps the items MaterialFilter accepts, sorts them and hands them to a callback, so it sees only
 * groups parsed before it runs.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.material.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.cache.GroupMagazineLoader;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.TaskExecutors;
import com.bramerel.grid.collagemaker.splash.photocollage.application.CollageFrameApplicationPlus;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaterialGroupManager extends Observable{
    /**
     * Created on the first getInstance call and shared by every caller after that.
     */
    private static MaterialGroupManager instance;

    /**
     * parseGroups adds each config entry to every list whose flag equals 1, so one item can sit in
     * several of these lists as well as in its group's list.
     */
    private List<MaterialItem> banners = new ArrayList<>();
    /**
     * Rebuilt in place by loadFilteredItems; getFilteredItems returns this same list object, so
     * callers holding it see each rebuild.
     */
    private List<MaterialItem> filteredItems = new ArrayList<>();

    private List<MaterialItem> recommendedItems = new ArrayList<>();
    private List<MaterialItem> horizontalBanners = new ArrayList<>();
    private List<MaterialItem> cellItems = new ArrayList<>();
    private List<MaterialItem> vipItems = new ArrayList<>();

    private GroupMagazineLoader loader;

    /**
     * Reset to 2 at each successful parse and raised by one per conf entry across all groups, so
     * groups with 3 and 4 entries leave it at 9.
     */
    public int sequence = 2;

    /**
     * Filtering runs on the shared task executor, and the result comes only through the listener
     * on that executor's thread. The return value is always null.
     */
    public  Map<MaterialGroup,List<MaterialItem>> loadFilteredItems(final OnGroupsLoadedListener listener){
        TaskExecutors.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The list is a shared field, so it is emptied first; otherwise each call would
                // append duplicates of the earlier run.
                filteredItems.clear();
                MaterialFilter policy = new MaterialFilter(CollageFrameApplicationPlus.getAppContext());
                // The TreeMap yields groups in ascending group sort number, so items are gathered
                // group by group in that order.
                for (Map.Entry<MaterialGroup, List<MaterialItem>> next : groupedItems.entrySet()) {
                    List<MaterialItem> items = next.getValue();
                    for (int j = 0; j < items.size(); j++) {
                        MaterialItem item = items.get(j);
                        if (policy.accept(item)) {
                            filteredItems.add(item);
                        }
                    }
                }

                // Collections.sort is stable, so items with equal sort numbers keep the group
                // order they were gathered in.
                Collections.sort(filteredItems, new Comparator<MaterialItem>() {
                    @Override
                    public int compare(MaterialItem o1, MaterialItem o2) {
                        // Orders by sort number; equal sort numbers compare as 0.
                        if (o1.getSortNum() > o2.getSortNum()) {
                            return 1;
                        } else if (o1.getSortNum() == o2.getSortNum()) {
                            return 0;
                        }
                        return -1;
                    }
                });

                if (listener != null) {
                    // The two built-in asset items are added only when nothing passed the filter
                    // and a listener is present.
                    if (filteredItems.size()==0){
                        filteredItems.add(createAssertItem("1", "1n", "sl_mag/Girls/"));
                        filteredItems.add(createAssertItem("1", "2n", "sl_mag/Fashion lady/"));
                    }
                    listener.onGroupsLoaded(filteredItems);
                }
            }
        });

        return null;
    }

    // Ordered by sort number; distinct groups with the same sort number are never treated as equal
    private Map<MaterialGroup,List<MaterialItem>> groupedItems = new TreeMap<MaterialGroup,List<MaterialItem>>(new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            return compareGroups((MaterialGroup) o1, (MaterialGroup) o2);
        }

        // Groups with sort numbers 3 and 5 compare as -1. Two different groups that both have 3
        // compare as 1 in either order, so both stay in the map.
        public int compareGroups(MaterialGroup m1, MaterialGroup m2) {
            if (m1.getSortNum() > m2.getSortNum()) {
                return 1;
            } else if (m1.getSortNum() < m2.getSortNum()) {
                return -1;
            } else if (m1.equals(m2)) {
                return 0;
            }
            return 1;
        }
    });

    /**
     * The class lock guards creation, so concurrent first calls still end up with a single
     * instance.
     */
    public static MaterialGroupManager getInstance() {
        if (instance == null) {
            synchronized (MaterialGroupManager.class) {
                if (instance == null) {
                    instance = new MaterialGroupManager();
                }
            }
        }
        return instance;
    }

    /**
     * The changed flag is set from the start, so hasChanged reports true before any load has run.
     */
    private MaterialGroupManager() {
        setChanged();
    }

    public void loadGroups(final Context context) {
        // The loader and its listener are built once, keeping the context from the first call;
        // later calls reuse them.
        if (loader==null) {
            loader = new GroupMagazineLoader(context);
            loader.setListener(new GroupMagazineLoader.ConfigListener() {
                @Override
                public void onLoaded(String config) {
                    parseGroups(config , context);
                }

                @Override
                public void onError() {
                    // Observable.notifyObservers only notifies when the changed flag is set, so
                    // the flag is raised first. Observers then read whatever lists the last
                    // successful parse left.
                    setChanged();
                    notifyObservers();
                }
            });
        }

        //初始化加载
        if (loader.isExpired(context, "https://s1.materials.example/Material_library/public/V1/CollageFrameBlur/getGroupMagazines?statue=2")) {
            // An out-of-date config is requested again, passing 1 when a cached copy exists and 0
            // when none does. The new config reaches parseGroups later, through onLoaded.
            if (loader.isCached(context,"https://s1.materials.example/Material_library/public/V1/CollageFrameBlur/getGroupMagazines?statue=2")){
                loader.request("https://s1.materials.example/Material_library/public/V1/CollageFrameBlur/getGroupMagazines?statue=2", 1);
            }else{
                loader.request("https://s1.materials.example/Material_library/public/V1/CollageFrameBlur/getGroupMagazines?statue=2", 0);
            }

            // 24*60*60*1000 is 86,400,000, the number of milliseconds in one day.
            loader.setUpdateInterval(context, "https://s1.materials.example/Material_library/public/V1/CollageFrameBlur/getGroupMagazines?statue=2", 24*60*60*1000);
        }else{
            // While the cache is still current, it is parsed right away on the calling thread, and
            // no request is made.
            String config=loader.getCached("https://s1.materials.example/Material_library/public/V1/CollageFrameBlur/getGroupMagazines?statue=2");
            parseGroups(config ,context);
        }
    }

    private void parseGroups(String config, Context context) {
        synchronized (this){
            // An empty or null config skips parsing, zeroes the update interval and still notifies
            // observers with the previous lists.
            if (!TextUtils.isEmpty(config)) {
                try {
                    JSONObject jsonObject = new JSONObject(config);
                    int status = jsonObject.getInt("status");
                    // When status is not 1, nothing is cleared or rebuilt, but observers are still
                    // notified below.
                    if (status == 1) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        // A list read again replaces the one read before.
                        groupedItems.clear();
                        banners.clear();
                        horizontalBanners.clear();
                        cellItems.clear();
                        recommendedItems.clear();
                        vipItems.clear();
                        sequence = 2;
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject item = data.getJSONObject(i);
                            int id = getIntOrDefault(item, "id");
                            String name = getStringOrEmpty(item, "name");
                            String icon = getStringOrEmpty(item, "icon");
                            int sort = getIntOrDefault(item, "sort_num");
                            MaterialGroup group = new MaterialGroup(name, id, sort);
                            group.setIcon(icon);

                            List<MaterialItem> items = new ArrayList<>();

                            JSONArray conf = item.getJSONArray("conf");
                            // A group named "Sunshine" gets the two built-in asset items before
                            // its parsed entries. Their sort number stays at the default 0, so
                            // after sorting they follow entries with a missing sort_num (-1) and
                            // come before positive ones.
                            if (name.equals("Sunshine")){
                                items.add(createAssertItem("1", "1n", "sl_mag/Girls/"));
                                items.add(createAssertItem("1", "2n", "sl_mag/Fashion lady/"));
                            }
                            for (int j = 0; j< conf.length(); j++) {
                                MaterialItem materialItem = new MaterialItem();

                                JSONObject c = conf.getJSONObject(j);
                                // A missing or null flag reads as -1, which fails each "== 1" test
                                // below. So only an explicit 1 puts the item into a list.
                                int isMainBanner = getIntOrDefault(c, "is_m_banner");
                                int isHorizontal = getIntOrDefault(c, "is_h_banner");
                                int isCell = getIntOrDefault(c, "is_h_cell");
                                int isRecommended = getIntOrDefault(c, "is_rec");
                                int isVip = getIntOrDefault(c, "is_vip");
                                int vipValue = getIntOrDefault(c, "vip_value");
                                int sortNum=getIntOrDefault(c, "sort_num");

                                materialItem.setHorizontalBanner(isHorizontal);
                                materialItem.setMainBanner(isMainBanner);
                                materialItem.setCell(isCell);
                                materialItem.setRecommended(isRecommended);

                                // The raw integers, including -1 for missing keys, are stored
                                // unchanged on the item.
                                materialItem.setLockState(getIntOrDefault(c, "is_lock"));
                                materialItem.setUniqid(getStringOrEmpty(c, "uniqid"));
                                materialItem.setGroupId(getIntOrDefault(c,"g_id"));
                                materialItem.setSortNum(sortNum);

                                // A conf entry without a "material" object makes getJSONObject
                                // throw. That ends the whole parse in the catch block.
                                JSONObject m = c.getJSONObject("material");
                                materialItem.setIcon(getStringOrEmpty(m, "icon"));
                                materialItem.setBanner(getStringOrEmpty(m, "banner"));
                                materialItem.setImage(getStringOrEmpty(m, "image"));
                                materialItem.setDesc(getStringOrEmpty(m,"desc"));
                                materialItem.setName(getStringOrEmpty(m,"name"));
                                materialItem.setDataZip(getStringOrEmpty(m, "data_zip"));
                                materialItem.setDataNumber(getIntOrDefault(m, "data_number"));
                                materialItem.setThumbs(getStringOrEmpty(m, "thumbs"));

                                // Only is_vip equal to 1 counts as VIP. Any other value, including
                                // -1, gives false.
                                materialItem.setVip(isVip==1);
                                materialItem.setVipValue(vipValue);
                                items.add(materialItem);

                                sequence++;

                                if (isMainBanner == 1) {
                                    banners.add(materialItem);
                                }

                                if (isHorizontal == 1) {
                                    horizontalBanners.add(materialItem);
                                }

                                if (isCell == 1) {
                                    cellItems.add(materialItem);
                                }

                                if (isRecommended == 1) {
                                    recommendedItems.add(materialItem);
                                }

                                if (isVip == 1) {
                                    vipItems.add(materialItem);
                                }
                            }

                            // Items within a group are ordered by ascending sort number. Entries
                            // with equal numbers keep the order they were added in.
                            Collections.sort(items, new Comparator<MaterialItem>() {
                                @Override
                                public int compare(MaterialItem o1, MaterialItem o2) {

                                    if (o1.getSortNum() > o2.getSortNum()) {
                                        return 1;
                                    } else if (o1.getSortNum() == o2.getSortNum()) {
                                        return 0;
                                    }
                                    return -1;
                                }
                            });
                            Log.i("getDataSizeStickers",sequence+"");
                            // The map's comparator places the group by its sort number,
                            // independent of its position in the data array.
                            groupedItems.put(group, items);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed field stops the loop. Groups and list entries added before the
                    // error stay in place, and the update interval for the address drops to 0 in
                    // place of the one-day value.
                    e.printStackTrace();
                    GroupMagazineLoader loader = new GroupMagazineLoader(context);
                    loader.setUpdateInterval(context,"https://s1.materials.example/Material_library/public/V1/CollageFrameBlur/getGroupMagazines?statue=2",0);
                }
            }else{
                GroupMagazineLoader loader = new GroupMagazineLoader(context);
                loader.setUpdateInterval(context,"https://s1.materials.example/Material_library/public/V1/CollageFrameBlur/getGroupMagazines?statue=2",0);
            }
            // Every path through parseGroups ends here, so observers are notified after success,
            // failure, an empty config or a non-1 status.
            setChanged();
            notifyObservers();
        }


    }

    /**
     * org.json's isNull is true both for an absent key and for JSON null, and both give "".
     */
    private String getStringOrEmpty(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject.isNull(key)) {
            return "";
        }

        return jsonObject.getString(key);
    }

    /**
     * A value that is neither a number nor a numeric string makes getInt throw JSONException,
     * which parseGroups catches.
     */
    public int getIntOrDefault(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject.isNull(key)) {
            //如果为空的话，则给键值为-1
            return -1;
        }

        return jsonObject.getInt(key);
    }

    /**
     * These getters return the live collections, which parseGroups and loadFilteredItems clear and
     * refill.
     */
    public List<MaterialItem> getBanners() {
        return banners;
    }

    public List<MaterialItem> getFilteredItems() {
        return filteredItems;
    }

    public Map<MaterialGroup, List<MaterialItem>> getGroupedItems() {
        return groupedItems;
    }

    public interface OnGroupsLoadedListener {

        void onGroupsLoaded(List<MaterialItem> filteredItems);
    }

    /**
     * Builds an item for an asset bundled with the app in group "1". Its uniqid is "assert_" plus
     * the id, so id "1n" gives "assert_1n". Both its icon type and its asset type are ASSERT, and
     * its asset flag is true.
     */
    public MaterialItem createAssertItem(String group, String assertId, String assertPath) {
        MaterialItem item = new MaterialItem();
        item.setGroup(group);
        item.setAssertPath(assertPath);
        item.setAssertId(assertId);
        item.setUniqid("assert_" + assertId);
        item.setIconType(ResourceItem2.IconType.ASSERT);
        item.setAssertType(ResourceItem2.IconType.ASSERT);
        item.setAssertFlag(true);
        return item;
    }
}
