/*
 * Builds and serves the ordered list of sticker groups that callers read by index and count
 * through the resource-provider methods. A single instance, made by the first getInstance call,
 * fills the list in its constructor: three built-in asset groups, then groups parsed from a JSON
 * config held in preferences, then groups from a JSON asset bundled with the app. Each parsed
 * group is inserted at its own "position" index, so later inserts shift earlier entries. A saved
 * copy of the previous config and a per-name preference decide which groups carry the new flag.
 */
package com.bramerel.grid.collagemaker.splash.libsticker.sticker2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.bramerel.grid.collagemaker.splash.libsticker.config.ConfigKeys;
import com.bramerel.grid.collagemaker.splash.libsticker.config.StickerHost;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;

public class StickerManager implements ResourceProvider {

    /**
     * Shared instance, set by the first getInstance call and returned to every later call.
     */
    private static StickerManager instance =  null;

    private Context mContext;

    /**
     * List order is the index used by getItem and getSticker.
     */
    private List<StickerExtra> stickers = new ArrayList<StickerExtra>();

	/**
	 * Optional host; lock handling and showStore only touch it when it is non-null.
	 */
	private StickerHost store;

	/**
	 * Stays true until refreshLockState initialises the host for a locked group, after which no
	 * further lock refreshes run.
	 */
	private boolean firstRun = true;

	@Override
	public ResourceItem2 getItem(int i) {
		return getSticker(i);
	}

	private StickerManager(Context context_, StickerHost store_) {
		mContext = context_;
		if (null != store_) {
			store = store_;
		}
		stickers.add(createLocalSticker("Face U", "sl_sticker/group/popular.png", "sl_sticker/group/popular.png"));
		stickers.add(createLocalSticker("emoji", "sl_sticker/group/bm_emoji_one.pngpng", "sl_sticker/group/bm_emoji_one_selectect.png"));
		stickers.add(createLocalSticker("heart", "sl_sticker/group/bm_emoji_two.pngpng", "sl_sticker/group/bm_emoji_two_select.pngpng"));

		// Copy of the config saved by an earlier run, used to decide which online groups are
		// already known; if it is absent or fails to parse, oldStickers stays null and every
		// online group is flagged new.
		String str = PreferenceUtils.get(context_, "config", oldconfigKey);
		JSONArray oldStickers = null;
		try {
			if (str != null) {
				JSONObject jsonObject = new JSONObject(str);
				oldStickers = jsonObject.getJSONArray("stickers_data");
			}
		} catch (Exception e) {
		}

		// Each entry's position must lie between 0 and the current list size, or add throws and
		// the catch below ends the loop, skipping the remaining entries. Example: with the three
		// built-ins present, position 3 appends, while position 1 goes between the first two
		// built-ins and shifts the others up.
		str = PreferenceUtils.get(context_, ConfigKeys.configKey, ConfigKeys.configPrefName);
		try {
			if (str != null) {
				JSONObject jsonObject = new JSONObject(str);
				JSONArray stickerArray = jsonObject.getJSONArray("stickers_data");
				for (int i = 0; i < stickerArray.length(); ++i) {
					int isLock = 0;
					JSONObject stickerObj = stickerArray.getJSONObject(i);
					String iconName = stickerObj.getString("icon");
					String name = stickerObj.getString("name");
					// Read only so that an entry without an "image" key throws and stops the loop.
					stickerObj.getString("image");
					String stickerNames = stickerObj.getString("stickers");
					int position = stickerObj.getInt("position");
					int number = stickerObj.getInt("sticker_number");

					if (stickerObj.has("isLock")) {
						isLock = stickerObj.getInt("isLock");
					}

					if (firstRun) {
						refreshLockState(isLock == 1, name);

					}

					// After the inner loop, old equals name only if the loop broke on a match;
					// otherwise it holds the last snapshot name or stays null for an empty
					// snapshot, so the group is added as new.
					String old = null;
					if (oldStickers != null) {

						for (int j = 0; j < oldStickers.length(); ++j) {

							old = oldStickers.getJSONObject(j).getString("name");

							if (name.equals(old)) {

								stickers.add(position, createOnlineSticker(name, iconName, iconName, stickerNames, position, number, isLock, false, false));
								Log.e("initsticker", "1");
								break;
							}

						}

						if (!name.equals(old)) {
							stickers.add(position, createOnlineSticker(name, iconName, iconName, stickerNames, position, number, isLock, true, false));
							Log.e("initsticker", "2");
						}

					} else {
						stickers.add(position, createOnlineSticker(name, iconName, iconName, stickerNames, position, number, isLock, true, false));
						Log.e("initsticker", "3");
					}
				}
				// Saved only after every entry has parsed, so on the next run these groups match
				// the snapshot and lose the new flag.
				PreferenceUtils.put(context_, "config", oldconfigKey, str);
			}
		} catch (Exception e) {
			Log.e("initsticker fail",e.toString());
		}

		String stickerJson = readStickerJson(context_);

		if (stickerJson != null) {
			try {
				JSONObject jsonObject = new JSONObject(stickerJson);
				JSONArray stickerArray = jsonObject.getJSONArray("stickers_data");

				for (int i = 0; i < stickerArray.length(); ++i) {
					int isLock = 0;
					JSONObject stickerObj = stickerArray.getJSONObject(i);
					String iconName = stickerObj.getString("icon");
					String name = stickerObj.getString("name");
					stickerObj.getString("image");
					String stickerNames = stickerObj.getString("stickers");
					int position = stickerObj.getInt("position");
					int number = stickerObj.getInt("sticker_number");
					int versionCode = stickerObj.getInt("version");
					if (stickerObj.has("isLock")) {
						isLock = stickerObj.getInt("isLock");
					}

					if (firstRun) {
						refreshLockState(isLock == 1, name);
					}

					// stickers bundled for this app version are flagged as new only once
					if (versionCode >= getVersionCode(context_) && (PreferenceUtils.get(context_, "sticker_native_newtag", name) == null)) {
						stickers.add(position, createOnlineSticker(name, iconName, iconName, stickerNames, position, number, isLock, true, true));
						// Example: an entry with version 12 on an app whose version code is 12 is
						// flagged new on the first run, and this record makes every later run take
						// the else branch.
						PreferenceUtils.put(context_, "sticker_native_newtag", name, name);
					} else {
						stickers.add(position, createOnlineSticker(name, iconName, iconName, stickerNames, position, number, isLock, false, true));
					}

				}
			} catch (Exception e) {

			}

		}

    }

	public static int getVersionCode(Context context) {
		PackageInfo pi = getPackageInfo2(context);
		return pi.versionCode;
	}

	/**
	 * Returns null when the package lookup throws.
	 */
	private static PackageInfo getPackageInfo2(Context context) {
		PackageInfo pi = null;
		try {
			PackageManager pm = context.getPackageManager();
			pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return pi;
	}

	/**
	 * Reads the whole asset in 4096-byte chunks and decodes it with the platform default charset;
	 * after an IOException it returns whatever was read so far, and unparseable text makes the
	 * caller's catch skip the bundled groups.
	 */
	private static String readStickerJson(Context context) {

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		BufferedInputStream bis = null;

		try {
			bis = new BufferedInputStream(context.getAssets().open("native_sticker_json.json"));
			byte[] buffer = new byte[4096];
			int readBytes = -1;
			while((readBytes = bis.read(buffer)) > 0){
				byteArrayOutputStream.write(buffer, 0, readBytes);
			}
		} catch (IOException e) {
			Log.e("", "IOException :" + e.getMessage());
		}  finally{
			closeQuietly(bis);
		}

        return byteArrayOutputStream.toString();
    }

	/**
	 * Ignores a null argument and any failure while closing.
	 */
	private static void closeQuietly(Closeable closeable) {
		if (null == closeable)
			return;
		try {
			closeable.close();
		} catch (IOException localIOException) {
		}
	}

    /**
     * Only the context from the first call is kept; later calls return the existing instance
     * whatever context they pass.
     */
    public static StickerManager getInstance(Context context) {
        if (instance == null) {
            instance = new StickerManager(context, null);
        }
		return instance;

    }

    @Override
	public int getCount() {
		if (null != stickers) {
			return stickers.size();
		}
		return 0;
	}

    /**
     * Returns null only for an empty list; with a non-empty list, an index outside it makes get
     * throw.
     */
    public StickerExtra getSticker(int position) {

		if (null != stickers && stickers.size() > 0) {
			return stickers.get(position);
		}
       return null;
    }

    /**
     * Built-in group whose icon files are read from assets.
     */
    protected StickerExtra createLocalSticker(String name_, String iconFileName_,
    		String selectedFileName_) {
		StickerExtra s = new StickerExtra();
        s.setContext(mContext);
		s.setName(name_);
		s.setIconFileName(iconFileName_);
		s.setIconType(ResourceItem2.IconType.ASSERT);
		s.setSelectedIconFileName(selectedFileName_);
        return s;
    }

    /**
     * Group described by config; isLock_ equal to 1 marks it locked, and any other value leaves it
     * unlocked. newSticker sets the new flag, and nativeSticker marks groups taken from the
     * bundled asset.
     */
    protected StickerExtra createOnlineSticker(String name_, String iconFileName_,
                                               String selectedFileName_, String fileList_,int position, int stickernumber, int isLock_, boolean newSticker, boolean nativeSticker) {
        StickerExtra s = new StickerExtra();
        s.setContext(mContext);
        s.setName(name_);
        s.setIconType(ResourceItem2.IconType.ONLINE);
		s.setNative(nativeSticker);
        s.setIconFileName(iconFileName_);
		s.setSelectedIconFileName(selectedFileName_);
        s.setFileList(fileList_);
        s.setStickerNumber(stickernumber);
        s.setPosition(position);
        s.setLock(isLock_ == 1);
        s.setNew(newSticker);
        return s;
    }

    /**
     * Acts only when a host exists and no preference value is stored under the group name. For a
     * locked group it initialises the host, registers a callback and clears firstRun.
     */
    private void refreshLockState(boolean isLock, String name) {

		if (null != store && PreferenceUtils.get(mContext, ConfigKeys.configKey, name) == null) {

			if (isLock) {
				firstRun = false;
				store.init(mContext);
				store.setCallback(new StickerHost.StickerHostCallback() {

				});
			}


		}
	}

	/**
	 * Without a host, reports false instead of showing anything.
	 */
	public boolean showStore(Activity activity) {
		if (null == store) {
			return false;
		} else {
			return store.canShow(activity);
		}
	}

	/**
	 * Preference key under which the last successfully parsed config is saved.
	 */
	private static final String oldconfigKey = "stickerconfigold";

	public interface StickerListener {

	};

	private StickerListener listener;

	/**
	 * Replaces any listener set before.
	 */
	public void setListener(StickerListener listener) {
		this.listener = listener;

	}

}
