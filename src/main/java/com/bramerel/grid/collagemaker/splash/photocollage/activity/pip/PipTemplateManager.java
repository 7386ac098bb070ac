/*
 * Keeps one shared set of picture-in-picture templates: four fixed asset templates built on
 * construction and a list of online templates built from a JSON reply. loadFromServer uses the
 * reply saved in preferences if there is one, otherwise fetches and saves it, and then
 * parseResponse turns it into items and hands them to the listener. The listener must be set
 * before loading, or the result is not delivered. A parse failure wipes the saved reply so the
 * next load fetches again.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity.pip;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.http.HttpTask;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PipTemplateManager {
    private static PipTemplateManager instance;
    private OnPipLoadedListener listener;
    private List<PipItem> builtinItems = new ArrayList<>();
    private List<PipItem> onlineItems = new ArrayList<>();

    private PipTemplateManager() {
        initBuiltinItems();
    }

    private void initBuiltinItems() {
        // Arguments run name, icon, frame, mask, home image, then left, top, right, bottom; this
        // first template has an empty home image and bounds from 0 to 612 on both axes.
        builtinItems.add(createItem("shapeOri", "sl_pip/sl_pipicon_ori.png", "sl_pip/sl_pip_overlayori.png", "sl_pip/sl_pip_maskori.png", "", 0, 0, 612, 612));
        builtinItems.add(createItem("On the road", "sl_pip/sl_icon1.png", "sl_pip/sl_frame1.png", "sl_pip/sl_mask1.png", "sl_pip/sl_img_home_1.png", 77, 80, 535, 532));
        builtinItems.add(createItem("Recording life", "sl_pip/sl_icon2.png", "sl_pip/sl_frame2.png", "sl_pip/sl_mask2.png", "sl_pip/sl_img_home_2.png", 119, 34, 495, 575));
        builtinItems.add(createItem("Old memory", "sl_pip/sl_icon3.png", "sl_pip/sl_frame3.png", "sl_pip/sl_mask3.png", "sl_pip/sl_img_home_3.png", 63, 41, 500, 535));

    }

    public static PipTemplateManager getInstance() {
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from each building a manager.
        if (instance == null) {
            synchronized (PipTemplateManager.class) {
                if (instance == null) {
                    instance = new PipTemplateManager();
                }
            }
        }
        return instance;
    }

    public void loadFromServer(final Context context) {
        String key = "http://s1.collage.example/api/public/PhotoCollageFrame/getPip";
        // The reply is saved under the request URL itself as key, so a non-empty value means an
        // earlier fetch succeeded and no network call is made.
        String last = PreferenceUtils.getString(context, "AsyncImageLoader", key);
        if (TextUtils.isEmpty(last)) {
            HttpTask.fetch(key, new HttpTask.ResponseListener() {
                @Override
                public void onSuccess(String response) {
                    PreferenceUtils.putString(context, "AsyncImageLoader",
                            "http://s1.collage.example/api/public/PhotoCollageFrame/getPip", response);
                    parseResponse(response, context);
                }

                @Override
                public void onFailure(Exception e) {
                    Toast.makeText(context, "source load failed", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            parseResponse(last, context);
        }
    }

    private void parseResponse(String last, Context context) {
        if (TextUtils.isEmpty(last)) return;
        try {
            JSONObject ob = new JSONObject(last);
            int sta = ob.getInt("status");
            // Any status other than 1 leaves the lists untouched and the listener uncalled.
            if (sta == 1) {
                JSONArray array = ob.getJSONArray("pip");
                // Only the first entry of the pip array is read; its icon, frame and mask values
                // are URL prefixes that get a number and the ext appended.
                JSONObject item = array.getJSONObject(0);
                String frameUrl = item.getString("icon");
                String maskFrameUrl = item.getString("frame");
                String maskUrl = item.getString("mask");
                int total = item.getInt("total");
                String ext = item.getString("ext");
                JSONArray coordinateArray = ob.getJSONArray("coordinate");
                // The second loop reads coordinate indexes up to total - 1, so this check makes
                // sure each of them exists before any item is built.
                if (total > coordinateArray.length()) {
                    throw new JSONException("total exceeds coordinate count");
                }
                // Items are numbered 4 through total, so total 6 with ext png adds three items
                // whose names end in 4.png, 5.png and 6.png; a total below 4 adds none.
                for (int n = 4; n <= total; n++) {
                    PipItem resourceItem = new PipItem();
                    resourceItem.setFrame(maskFrameUrl + n + "." + ext);
                    resourceItem.setIcon(frameUrl + n + "." + ext);
                    resourceItem.setMask(maskUrl + n + "." + ext);
                    resourceItem.setIconType(ResourceItem2.IconType.ONLINE);
                    onlineItems.add(resourceItem);
                }
                // Coordinate entries from index 3 on belong to the online items, in order.
                for (int i = 3; i < total; i++) {
                    JSONObject coordinate = coordinateArray.getJSONObject(i);
                    int x1 = coordinate.getInt("x1");
                    int y1 = coordinate.getInt("y1");
                    int x2 = coordinate.getInt("x2");
                    int y2 = coordinate.getInt("y2");
                    // With total 6, coordinate entries 3, 4 and 5 go to positions 0, 1 and 2 of
                    // onlineItems, pairing item number n with entry n - 1.
                    int tempIndex = i - 3;
                    if (tempIndex < onlineItems.size()) {
                        PipItem resourceItem = onlineItems.get(tempIndex);
                        if (resourceItem != null) {
                            resourceItem.setLeft(x1);
                            resourceItem.setTop(y1);
                            resourceItem.setRight(x2);
                            resourceItem.setBottom(y2);
                        }
                    }
                }
                if (listener != null) {
                    listener.onLoaded(onlineItems);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PreferenceUtils.putString(context, "AsyncImageLoader",
                    "http://s1.collage.example/api/public/PhotoCollageFrame/getPip", "");
        }
    }


    private PipItem createItem(String name, String iconStr, String frameStr, String maskStr, String home, float left, float top, float right, float bottom) {
        PipItem item = new PipItem();
        item.setName(name);
        item.setIcon(iconStr);
        item.setFrame(frameStr);
        item.setMask(maskStr);
        item.setHomeImage(home);
        item.setLeft(left);
        item.setRight(right);
        item.setTop(top);
        item.setBottom(bottom);
        // Builtin templates are asset items, which PipAdapter loads from assets rather than by
        // URL.
        item.setIconType(ResourceItem2.IconType.ASSERT);
        return item;
    }

    public List<PipItem> getBuiltinItems() {
        return builtinItems;
    }

    /**
     * After this, getInstance builds a new manager; a reference kept from before has null lists
     * and must not be used again.
     */
    public void release() {
        instance = null;
        builtinItems.clear();
        builtinItems = null;
        onlineItems.clear();
        onlineItems = null;
    }

    public void setListener(OnPipLoadedListener listener) {
        this.listener = listener;
    }

    interface OnPipLoadedListener {
        void onLoaded(List<PipItem> items);
    }
}
