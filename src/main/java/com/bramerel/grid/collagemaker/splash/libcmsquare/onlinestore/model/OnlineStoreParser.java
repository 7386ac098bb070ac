/*
 * Turns the store's JSON item list into OnlineGroup objects, each carrying its OnlineContent
 * items, and lays out the folders those items are later downloaded into. parseMaterialGroups picks
 * a storage root with isStorageAvailable and may save the raw response to a module file on a
 * background thread. It then builds groups keyed by group_id and contents keyed by content_id, and
 * returns the groups ordered by group_order. getMaterialDir rebuilds the per-fun_name folder path
 * from the same storage rule.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;

/**
 * Parses the online store material list and prepares local folders for its contents.
 */
public class OnlineStoreParser {

	/**
	 * Returns null when status isn't the integer 1, when data is empty, when no item yields a
	 * group, or when an exception is thrown before the ordering step creates the result list.
	 * Passing isFromSaveInfo as true skips writing the module file.
	 */
	public static List<OnlineGroup> parseMaterialGroups(final Context context,
			final String scanedMaterialJson, String mModuleName, boolean isFromSaveInfo) {

		// Judge to use internal storage or external storage.
		boolean isAvailable = isStorageAvailable();
		// The root is chosen once per call. getMaterialDir applies the same test, so the two agree
		// only while external storage state and free space stay on the same side of the 50 MB
		// limit.
		boolean useExternalStorage = isAvailable;

		List<OnlineGroup> list = null;
		try {
			JSONObject jsonData = new JSONObject(scanedMaterialJson);
			// Check status code.
			String status = jsonData.getString("status");
			int statusCode = -1;
			if (status == null) {
				return null;
			}

			try {
				// A status that isn't an integer, or is any integer other than 1, ends parsing
				// with null.
				statusCode = Integer.parseInt(status);
			} catch (Exception e) {
				return null;
			}

			if (statusCode != 1) {
				return null;
			}

			Map<String, OnlineGroup> groupScanedMaterials = null;
			Map<String, OnlineContent> materialScanedItems = null;

			Context mContext = context.getApplicationContext();
			String packageName = mContext.getPackageName();

			String path = "";
			// The root becomes "<external dir>/<package>.onlinestore" or "<files
			// dir>/<package>.onlinestore", created with any missing parents.
			if (useExternalStorage) {
				path = Environment.getExternalStorageDirectory().getPath() + "/" + packageName
						+ ".onlinestore";
			} else {
				path = context.getFilesDir().getAbsolutePath() + "/" + packageName
						+ ".onlinestore";
			}
			File folder = new File(path);
			if (!folder.exists()) {
				folder.mkdirs();
			}

			String modulePath = path + "/" + mModuleName;
			final File outFile = new File(modulePath);

			// The write runs alongside the rest of parsing and nothing waits for it. FileWriter
			// replaces any earlier file contents, and write errors are dropped.
			if (!isFromSaveInfo) {
				// Save the raw response to the module file in the background.
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							if (!outFile.exists()) {
								outFile.createNewFile();
							}
							FileWriter fw = new FileWriter(outFile);
							BufferedWriter bw = new BufferedWriter(fw);
							bw.write(scanedMaterialJson);
							bw.close();
						} catch (IOException e) {
						}
					}
				}).start();
			}
			JSONArray scanedMaterials = jsonData.getJSONArray("data");
			if (scanedMaterials == null) {
				return null;
			}

			int cnt = scanedMaterials.length();
			if (cnt <= 0) {
				return null;
			}

			groupScanedMaterials = new HashMap<String, OnlineGroup>();
			materialScanedItems = new HashMap<String, OnlineContent>();
			// Gets one entry per new group, duplicates included, so its size equals the group
			// count.
			List<Integer> orderList = new ArrayList<Integer>();

			for (int i = 0; i < scanedMaterials.length(); i++) {
				JSONObject itemJson = scanedMaterials.getJSONObject(i);
				// A missing, null or non-integer group_id leaves -1, so the item creates no group,
				// though its content is still parsed.
				int groupID = -1;
				if (itemJson.has("group_id") && !itemJson.isNull("group_id")) {
					try {
						groupID = itemJson.getInt("group_id");
					} catch (Exception e) {
					}
				}

				String groupIDStr = String.valueOf(groupID);
				if (!groupScanedMaterials.containsKey(groupIDStr) && (groupID != -1)) {
					OnlineGroup newGroup = new OnlineGroup();

					newGroup.setGroupId(itemJson.getString("group_id"));
					if (itemJson.has("group_unique_name")
							&& !itemJson.isNull("group_unique_name")) {
						newGroup.setUniqueGroupName(itemJson.getString("group_unique_name"));
					}
					if (itemJson.has("group_name") && !itemJson.isNull("group_name")) {
						newGroup.setGroupName(itemJson.getString("group_name"));
					}
					if (itemJson.has("group_icon") && !itemJson.isNull("group_icon")) {
						newGroup.setGroupIconUriPath(itemJson.getString("group_icon"));
					}
					// group_order is applied only when it parses to something other than -1.
					// Example: the value "x" fails getInt, stays -1, and the group keeps order 0.
					int groupOrder = -1;
					if (itemJson.has("group_order") && !itemJson.isNull("group_order")) {
						try {
							groupOrder = itemJson.getInt("group_order");
						} catch (Exception e) {
						}
						if (groupOrder != -1) {
							newGroup.setGroupOrder(groupOrder);
						}
					}
					newGroup.setName(newGroup.getUniqueGroupName());
					newGroup.setGroupType(IconType.ONLINE);
					groupScanedMaterials.put(groupIDStr, newGroup);
					orderList.add(newGroup.getGroupOrder());
				}

				int contentID = -1;
				if (itemJson.has("content_id") && !itemJson.isNull("content_id")) {
					try {
						contentID = itemJson.getInt("content_id");
					} catch (Exception e) {
					}
				}
				String contentIDStr = String.valueOf(contentID);
				// Only the first item with a given content_id builds a content. Later items with
				// that id are skipped here, though they can still create a group above.
				if (!materialScanedItems.containsKey(contentIDStr) && (contentID != -1)) {
					OnlineContent newContent = new OnlineContent();
					newContent.setContext(context);
					// resourceType ONLINE lets OnlineContent.download run. iconType ONLINE makes
					// getIconBitmap decode the icon file itself.
					newContent.setResourceType(IconType.ONLINE);

					newContent.setIconType(IconType.ONLINE);
					if (itemJson.has("content_name") && !itemJson.isNull("content_name")) {
						newContent.setName(itemJson.getString("content_name"));
					}

					if (itemJson.has("unique_name_s") && !itemJson.isNull("unique_name_s")) {
						newContent.setUniqueName(itemJson.getString("unique_name_s"));
					}

					if (itemJson.has("content_utc") && !itemJson.isNull("content_utc")) {
						newContent.setContentUtc(itemJson.getString("content_utc"));
					}

					if (itemJson.has("content_icon") && !itemJson.isNull("content_icon")) {
						newContent.setIconUriPath(itemJson.getString("content_icon"));
					}

					if (itemJson.has("content_zip") && !itemJson.isNull("content_zip")) {
						newContent.setZipUrl(itemJson.getString("content_zip"));
					}

					if (itemJson.has("content_hot") && !itemJson.isNull("content_hot")) {
						newContent.setHot(itemJson.getString("content_hot"));
					}

					if (itemJson.has("fun_name") && !itemJson.isNull("fun_name")) {
						newContent.setFunName(itemJson.getString("fun_name"));
					}

					if (itemJson.has("content_backup_1") && !itemJson.isNull("content_backup_1")) {
						newContent.setBackup1(itemJson.getString("content_backup_1"));
					}

					if (itemJson.has("content_backup_2") && !itemJson.isNull("content_backup_2")) {
						newContent.setBackup2(itemJson.getString("content_backup_2"));
					}

					if (itemJson.has("content_backup_3") && !itemJson.isNull("content_backup_3")) {
						newContent.setBackup3(itemJson.getString("content_backup_3"));
					}

					if (itemJson.has("content_backup_4") && !itemJson.isNull("content_backup_4")) {
						newContent.setBackup4(itemJson.getString("content_backup_4"));
					}

					if (itemJson.has("content_backup_5") && !itemJson.isNull("content_backup_5")) {
						newContent.setBackup5(itemJson.getString("content_backup_5"));
					}

					// Size and order follow the group_order rule: -1 or an unparsable value leaves
					// the field at 0.
					int contentSize = -1;
					if (itemJson.has("content_size") && !itemJson.isNull("content_size")) {
						try {
							contentSize = itemJson.getInt("content_size");
						} catch (Exception e) {
						}
						if (contentSize != -1) {
							newContent.setSize(contentSize);
						}
					}

					int contentOrder = -1;
					if (itemJson.has("content_order") && !itemJson.isNull("content_order")) {
						try {
							contentOrder = itemJson.getInt("content_order");
						} catch (Exception e) {
						}
						if (contentOrder != -1) {
							newContent.setOrder(contentOrder);
						}
					}

					if (itemJson.has("content_min_version")
							&& !itemJson.isNull("content_min_version")) {
						newContent.setMinVersion(itemJson.getString("content_min_version"));
					}

					// fun_name and unique_name_s become directory names below, so names with a
					// separator or equal to ".." drop the item. A null name passes and ends up as
					// the text "null" in the path. An item with no zip URL is dropped too.
					if (!isSinglePathSegment(newContent.getFunName())
							|| !isSinglePathSegment(newContent.getUniqueName())
							|| newContent.getZipUrl() == null) {
						continue;
					}

					// The folder "<root>/.material/<fun_name>/<unique_name_s>" is created now,
					// before any download, and becomes folderPath. getMaterialDir returns its
					// parent.
					String contentRootPath = path + "/.material/" + newContent.getFunName() + "/"
							+ newContent.getUniqueName();
					File contentRoot = new File(contentRootPath);
					if (!contentRoot.exists()) {
						contentRoot.mkdirs();
					}
					newContent.setFolderPath(contentRootPath);

					// contentPath is folderPath plus the unique name again. This is the folder
					// unzipMaterial extracts into, so hasContentFiles looks where unzipping
					// writes.
					String localZipPath = contentRootPath + "/" + newContent.getUniqueName();
					newContent.setContentPath(localZipPath);

					// With no '.' in the URL, lastIndex is -1 and the whole URL becomes the
					// suffix. Example: ".../a.zip" gives "zip", so the local file is
					// ".../<unique>.zip".
					int lastIndex = newContent.getZipUrl().lastIndexOf(".");
					String suffix = newContent.getZipUrl().substring(lastIndex + 1);
					if (suffix.equals("zip")) {
						newContent.setLocalZipPath(localZipPath + ".zip");
					} else {
						newContent.setLocalZipPath(localZipPath);
					}

					// The icon image is expected at "<folder>/.icon", the file getIconBitmap
					// reads.
					newContent.setIconFileName(newContent.getFolderPath() + "/.icon");

					// The content is recorded before the group check, so one without a group_id
					// counts as seen but belongs to no group.
					materialScanedItems.put(contentIDStr, newContent);
					if (itemJson.has("group_id") && !itemJson.isNull("group_id")) {

						// The lookup key is the raw group_id text, while groups were stored under
						// String.valueOf of its parsed int.
						String gid = itemJson.getString("group_id");
						OnlineGroup pkgInfo = groupScanedMaterials.get(gid);
						pkgInfo.addContent(newContent);
					}
				}
			}

			if (orderList.size() <= 0) {
				return null;
			}

			if (groupScanedMaterials.size() <= 0) {
				return null;
			}

			Collections.sort(orderList);
			List<OnlineGroup> infos = new ArrayList<OnlineGroup>();
			for (Map.Entry<String, OnlineGroup> entry : groupScanedMaterials.entrySet()) {
				OnlineGroup pkgInfo = entry.getValue();
				infos.add(pkgInfo);
			}
			list = new ArrayList<OnlineGroup>();
			// Groups sharing an order: each copy of that order takes the first matching group not
			// yet listed. HashMap iteration decides which is "first".
			for (int orderTmp = 0; orderTmp < orderList.size(); orderTmp++) {
				// Example: groups A(2), B(0) and C(2) give orderList [0, 2, 2]. The first pass
				// picks B, the second picks whichever of A and C the map yields first, and the
				// third picks the other.
				int order = orderList.get(orderTmp);
				for (int j = 0; j < infos.size(); j++) {
					OnlineGroup pkgInfo = infos.get(j);
					if (pkgInfo.getGroupOrder() == order && !list.contains(pkgInfo)) {
						list.add(pkgInfo);
						break;
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}

	private static boolean isSinglePathSegment(String name) {
		if (name == null) {
			return true;
		}
		// Example: "a/b" and ".." fail, while "ab" passes. Both the forward slash and the platform
		// separator are checked.
		return name.indexOf('/') < 0 && name.indexOf(File.separatorChar) < 0
				&& !name.equals("..");
	}

	/**
	 * The folder parseMaterialGroups puts the items of one fun_name in:
	 * "<storage>/<package>.onlinestore/.material/<funName>".
	 */
	public static String getMaterialDir(Context context, String funName) {
		// The storage test runs at call time, so this can name a different root than an earlier
		// parse used if storage state changed in between.
		String root = isStorageAvailable() ? Environment.getExternalStorageDirectory().getPath()
				: context.getFilesDir().getAbsolutePath();
		return root + "/" + context.getApplicationContext().getPackageName() + ".onlinestore/.material/" + funName;
	}

	/**
	 * External storage counts only when it is mounted and has strictly more than 50 MB free;
	 * exactly 50 MB gives false.
	 */
	public static boolean isStorageAvailable() {
		final boolean mExternalStorageAvailable = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (mExternalStorageAvailable) {
			if (getAvailableStorageMb() > 50) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@SuppressWarnings("deprecation")
	private static long getAvailableStorageMb() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// calculate space left
		long blockSize = stat.getBlockSize();
		// blockSize is a long, so the product is computed in long rather than int. Example: 25600
		// free blocks of 4096 bytes is 104857600 bytes, which becomes 100 MB after two truncating
		// divisions by 1024.
		return stat.getAvailableBlocks() * blockSize / 1024 / 1024;
	}

	/**
	 * Writes the bitmap as JPEG at quality 100 only when no file exists at path, so an existing
	 * file is never replaced. Failures are printed and swallowed.
	 */
	public static void saveBitmap(Bitmap bitmap, String path) {
		try {
			File file = new File(path);
			if (file.exists()) {
				return;
			}

			FileOutputStream out = new FileOutputStream(path);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
