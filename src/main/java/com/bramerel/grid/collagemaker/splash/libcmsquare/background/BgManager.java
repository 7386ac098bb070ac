/*
 * Builds the list of background groups and serves it as a resource category. The constructor first
 * scans a storage folder for downloaded groups. It then adds a built-in solid-color group, a
 * built-in gradient group and one group per asset folder under the custom background path. It
 * sorts all of them by position and records each group's item and page counts. Every group passes
 * the same order key from getName2 to parsePosition, so the sort depends on what GroupResource
 * derives from it. IO failures are printed or turn into skipped or partial groups rather than
 * being thrown.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.background;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.os.Environment;

import com.alibaba.fastjson.JSON;

import com.bramerel.grid.collagemaker.splash.libcmsquare.io.FileUtils;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineStoreParser;
import com.bramerel.grid.collagemaker.splash.libcmsquare.res.GroupResource;
import com.bramerel.grid.collagemaker.splash.libcmsquare.res.GroupResource.ResourceSource;
import com.bramerel.grid.collagemaker.splash.libcmsquare.res.ResourceCategory;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ColorResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem.ScaleType;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BgManager implements ResourceCategory  {
	/**
	 * Groups in display order once sortGroups has run; getResources hands out this same list.
	 */
	private List<GroupResource> groups;
	/**
	 * Asset path whose subfolders each become one custom group.
	 */
	private String customBgDir = "bgstyle1/custombg";
	private Context context;
	/**
	 * Path pieces appended to a group folder: its icon file, its info JSON, and the folders
	 * holding full images and their icons.
	 */
	private static String iconFileSuffix = "/icon.data";
	private static String infoFileSuffix = "/info.json";
	private static String imagesDirName = "/images";
	private static String iconsDirName = "/icons";
	/**
	 * Order key that every group passes to parsePosition and that getName2 returns.
	 */
	private static String orderKey = "BgManagerOrder";
	/**
	 * Per-group item and page counts, indexed like groups after sorting; they are computed once in
	 * the constructor, so later changes to the list are not reflected here.
	 */
	private int[] groupItemCounts;
	private int[] groupPageCounts;
	
	/**
	 * Online groups are added before built-in ones; since the sort compares only positions, this
	 * order decides ties among groups of equal position.
	 */
	public BgManager(Context context) {
		this.context = context;
		groups = new ArrayList<GroupResource>();
		loadOnlineGroups();
		loadBuiltinGroups();
		sortGroups();
		// Both arrays are filled after sorting, so index i matches groups.get(i).
		groupItemCounts = new int[groups.size()];
		groupPageCounts = new int[groups.size()];
		for (int i = 0; i < groups.size(); i++) {
			groupItemCounts[i] = groups.get(i).getChildren().size();
			// Page count rounds up: with 10 items per page, the 60 colors give ceil(6.0)=6 pages,
			// the 22 gradients give ceil(2.2)=3, and an empty group gives 0.
			groupPageCounts[i] = (int) Math.ceil(groups.get(i).getChildren()
					.size() / (float) BgGridView.itemsPerPage);
		}
	}

	/**
	 * Orders groups by ascending position; equal positions compare as 0, and because
	 * Collections.sort is stable those groups keep the order they were added in.
	 */
	private void sortGroups() {
		Collections.sort(groups, new Comparator() {
			@Override
			public int compare(Object lhs, Object rhs) {
				return compareGroups((GroupResource) lhs, (GroupResource) rhs);
			}

			public int compareGroups(GroupResource lhs, GroupResource rhs) {
				if (lhs.getPosition() == rhs.getPosition()) {
					return 0;
				}
				return (lhs.getPosition() > rhs.getPosition()) ? 1 : -1;
			}
		});
	}

	/**
	 * Adds the color and gradient groups first, then one group per asset folder; if listing the
	 * folder throws, the two built-in groups are kept and the error is only printed.
	 */
	private void loadBuiltinGroups() {
		GroupResource colorBgGroup = createColorGroup("color_group", "ColorBg","bgstyle1/colorbg/icon.png");
		groups.add(colorBgGroup);
		GroupResource gradientBg = createGradientGroup("gradient_group", "GradientBg","bgstyle1/gradientbg/icon.png");
		groups.add(gradientBg);
		
		try {
			String[] folders = context.getAssets().list(customBgDir);
			// With no listing, only the two built-in groups are added.
			if (folders==null) {
				return;
			}
			for (int i = 0; i < folders.length; i++) {
				GroupResource group = createAssetGroup(folders[i]);
				groups.add(group);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the gradient group from 22 fixed two-color entries; the parsePosition argument is
	 * used as the group's icon asset path.
	 */
	private GroupResource createGradientGroup(String name, String showText2, String parsePosition) {
		GroupResource gradientGroupResource = new GroupResource(context);
		gradientGroupResource.setName(name);
		gradientGroupResource.parsePosition(getName2());
		gradientGroupResource.setShowText(showText2);
		gradientGroupResource.setSource(ResourceSource.ASSERT);
		gradientGroupResource.setIconFileName(parsePosition);
		gradientGroupResource.setIconType(ResourceItem2.IconType.ASSERT);
		
		// Each entry gives the name, start color, end color, direction and gradient type code;
		// entries 05, 10 and 15 use code 1 and the rest use 0.
		gradientGroupResource.addChild(createGradientResource("gradientbg01", 0xff6be2e5, 0xffece8b7, GradientDrawable.Orientation.TOP_BOTTOM, 0));
		gradientGroupResource.addChild(createGradientResource("gradientbg02", 0xffbce0fe, 0xff9bfeb5, GradientDrawable.Orientation.LEFT_RIGHT, 0));
		gradientGroupResource.addChild(createGradientResource("gradientbg03", 0xfff6ded8, 0xffed5481, GradientDrawable.Orientation.TR_BL, 0));
		gradientGroupResource.addChild(createGradientResource("gradientbg04", 0xffbaeee1, 0xfff88f94, GradientDrawable.Orientation.TL_BR, 0));
		gradientGroupResource.addChild(createGradientResource("gradientbg05", 0xffefa6f9, 0xfff7b1d6, GradientDrawable.Orientation.TOP_BOTTOM, 1));
		gradientGroupResource.addChild(createGradientResource("gradientbg06", 0xffc7e8ef, 0xffdbb4f0, GradientDrawable.Orientation.TOP_BOTTOM, 0));
		gradientGroupResource.addChild(createGradientResource("gradientbg07", 0xffd8ecad, 0xfff7b1d6, GradientDrawable.Orientation.LEFT_RIGHT, 0));
		gradientGroupResource.addChild(createGradientResource("gradientbg08", 0xfff1d9b5, 0xfff095b0, GradientDrawable.Orientation.TR_BL, 0));
		gradientGroupResource.addChild(createGradientResource("gradientbg09", 0xffc9e6f2, 0xffefc7b8, GradientDrawable.Orientation.TL_BR, 0));
		gradientGroupResource.addChild(createGradientResource("gradientbg10", 0xffecb6ae, 0xffafbff1, GradientDrawable.Orientation.TOP_BOTTOM, 1));
		gradientGroupResource.addChild(createGradientResource("gradientbg11", 0xffd9bfff, 0xff82e4ff, GradientDrawable.Orientation.TOP_BOTTOM, 0));
		gradientGroupResource.addChild(createGradientResource("gradientbg12", 0xff7becc8, 0xff87acf4, GradientDrawable.Orientation.LEFT_RIGHT, 0));
		gradientGroupResource.addChild(createGradientResource("gradientbg13", 0xffefa999, 0xffde91ea, GradientDrawable.Orientation.TR_BL, 0));
		
		gradientGroupResource.addChild(createGradientResource("gradientbg14", 0xfff4fdb5, 0xff6cdba5, GradientDrawable.Orientation.TL_BR, 0));
		gradientGroupResource.addChild(createGradientResource("gradientbg15", 0xffeccede, 0xff97a8f6, GradientDrawable.Orientation.TOP_BOTTOM, 1));
		gradientGroupResource.addChild(createGradientResource("gradientbg16", 0xff6adc30, 0xfffbfbe5, GradientDrawable.Orientation.LEFT_RIGHT, 0));
		gradientGroupResource.addChild(createGradientResource("gradientbg17", 0xff14dde7, 0xff9bed9a, GradientDrawable.Orientation.TOP_BOTTOM, 0));
		gradientGroupResource.addChild(createGradientResource("gradientbg18", 0xffbab08f, 0xff30a6fe, GradientDrawable.Orientation.BL_TR, 0));
		gradientGroupResource.addChild(createGradientResource("gradientbg19", 0xffebca9b, 0xfffff9d7, GradientDrawable.Orientation.TL_BR, 0));

		gradientGroupResource.addChild(createGradientResource("gradientbg20", 0xffde98dd, 0xff784dd4, GradientDrawable.Orientation.LEFT_RIGHT, 0));
		gradientGroupResource.addChild(createGradientResource("gradientbg21", 0xffefffff, 0xff65c3de, GradientDrawable.Orientation.TOP_BOTTOM, 0));
		gradientGroupResource.addChild(createGradientResource("gradientbg22", 0xffdad8f0, 0xfffddae1, GradientDrawable.Orientation.BL_TR, 0));
		
		
		return gradientGroupResource;
	}

	/**
	 * Stores two colors, a direction and a type code in a GradientBg; GradientBg.toDrawable builds
	 * the actual drawable later.
	 */
	private ResourceItem2 createGradientResource(String name, int color1, int color2, Orientation orientation, int gradientType) {
		int[] colors={color1,color2};
		GradientBg gradientBg = new GradientBg();
		gradientBg.setContext(context);
		gradientBg.setName(name);
		gradientBg.setIconType(ResourceItem2.IconType.ASSERT);
		gradientBg.setColors(colors);
		gradientBg.setOrientation(orientation );
		gradientBg.setGradientType(gradientType );
		return gradientBg;
	}

	/**
	 * Builds the solid color group from 60 fixed ARGB colors, each with alpha ff, in the order
	 * they will appear.
	 */
	private GroupResource createColorGroup(String name, String showText, String parsePosition) {
		GroupResource colorGroupResource = new GroupResource(context);
		colorGroupResource.setName(name);
		colorGroupResource.parsePosition(getName2());
		colorGroupResource.setSource(ResourceSource.ASSERT);
		colorGroupResource.setIconFileName(parsePosition);
		colorGroupResource.setIconType(ResourceItem2.IconType.ASSERT);
		colorGroupResource.setShowText(showText);
		colorGroupResource.addChild(createColorResource("colorbg01", 0xffffffff));
		colorGroupResource.addChild(createColorResource("colorbg02", 0xff000000));
		colorGroupResource.addChild(createColorResource("colorbg03", 0xffffe1eb));
		colorGroupResource.addChild(createColorResource("colorbg04", 0xffffbab1));
		colorGroupResource.addChild(createColorResource("colorbg05", 0xffffc9ac));
		colorGroupResource.addChild(createColorResource("colorbg06", 0xffe2b0a5));
		colorGroupResource.addChild(createColorResource("colorbg07", 0xffe4c6b1));
		colorGroupResource.addChild(createColorResource("colorbg08", 0xfff3e7d8));
		colorGroupResource.addChild(createColorResource("colorbg09", 0xfffef2bf));
		colorGroupResource.addChild(createColorResource("colorbg10", 0xffcfeeb4));
		colorGroupResource.addChild(createColorResource("colorbg11", 0xffb7efcf));
		colorGroupResource.addChild(createColorResource("colorbg12", 0xffc7edeb));
		colorGroupResource.addChild(createColorResource("colorbg13", 0xffe0e2ed));
		colorGroupResource.addChild(createColorResource("colorbg14", 0xff112abc));
		colorGroupResource.addChild(createColorResource("colorbg15", 0xff00b9c2));
		colorGroupResource.addChild(createColorResource("colorbg16", 0xff55c33b));
		colorGroupResource.addChild(createColorResource("colorbg17", 0xffc3be3c));
		colorGroupResource.addChild(createColorResource("colorbg18", 0xffc8591b));
		colorGroupResource.addChild(createColorResource("colorbg19", 0xffc9000e));
		colorGroupResource.addChild(createColorResource("colorbg20", 0xffa20abd));
		colorGroupResource.addChild(createColorResource("colorbg21", 0xff362345));
		colorGroupResource.addChild(createColorResource("colorbg22", 0xff492340));
		colorGroupResource.addChild(createColorResource("colorbg23", 0xff60181f));
		colorGroupResource.addChild(createColorResource("colorbg24", 0xff40262a));
		colorGroupResource.addChild(createColorResource("colorbg25", 0xff50211f));
		colorGroupResource.addChild(createColorResource("colorbg26", 0xff672a28));
		colorGroupResource.addChild(createColorResource("colorbg27", 0xff865445));
		colorGroupResource.addChild(createColorResource("colorbg28", 0xff826445));
		colorGroupResource.addChild(createColorResource("colorbg29", 0xff826e61));
		colorGroupResource.addChild(createColorResource("colorbg30", 0xff6b5032));
		colorGroupResource.addChild(createColorResource("colorbg31", 0xff474228));
		colorGroupResource.addChild(createColorResource("colorbg32", 0xff405034));
		colorGroupResource.addChild(createColorResource("colorbg33", 0xff003631));
		colorGroupResource.addChild(createColorResource("colorbg34", 0xffd9d9d9));
		colorGroupResource.addChild(createColorResource("colorbg35", 0xffa8a8a8));
		colorGroupResource.addChild(createColorResource("colorbg36", 0xff545454));
		colorGroupResource.addChild(createColorResource("colorbg37", 0xff262626));
		colorGroupResource.addChild(createColorResource("colorbg38", 0xffb3427c));
		colorGroupResource.addChild(createColorResource("colorbg39", 0xffa7609f));
		colorGroupResource.addChild(createColorResource("colorbg40", 0xff624cbd));
		colorGroupResource.addChild(createColorResource("colorbg41", 0xff3448bb));
		colorGroupResource.addChild(createColorResource("colorbg42", 0xff1f7eaa));
		colorGroupResource.addChild(createColorResource("colorbg43", 0xff057a7f));
		colorGroupResource.addChild(createColorResource("colorbg44", 0xff00a294));
		colorGroupResource.addChild(createColorResource("colorbg45", 0xff22ba92));
		colorGroupResource.addChild(createColorResource("colorbg46", 0xff54a573));
		colorGroupResource.addChild(createColorResource("colorbg47", 0xff61bf82));
		colorGroupResource.addChild(createColorResource("colorbg48", 0xff82cc9b));
		colorGroupResource.addChild(createColorResource("colorbg49", 0xffb1ca75));
		colorGroupResource.addChild(createColorResource("colorbg50", 0xffc8d94d));
		colorGroupResource.addChild(createColorResource("colorbg51", 0xffdcea6d));
		colorGroupResource.addChild(createColorResource("colorbg52", 0xffeefe53));
		colorGroupResource.addChild(createColorResource("colorbg53", 0xfffef95f));
		colorGroupResource.addChild(createColorResource("colorbg54", 0xfffee86a));
		colorGroupResource.addChild(createColorResource("colorbg55", 0xfffccc6e));
		colorGroupResource.addChild(createColorResource("colorbg56", 0xffff9b34));
		colorGroupResource.addChild(createColorResource("colorbg57", 0xffff9877));
		colorGroupResource.addChild(createColorResource("colorbg58", 0xffea6331));
		colorGroupResource.addChild(createColorResource("colorbg59", 0xffe3484d));
		colorGroupResource.addChild(createColorResource("colorbg60", 0xfff52f37));
		return colorGroupResource;
	}

	/**
	 * Creates one ColorResource with the given name and color, marked with the asset icon type.
	 */
	private ResourceItem2 createColorResource(String name, int color) {
		ColorResource colorResource = new ColorResource();
		colorResource.setName(name);
		colorResource.setColor(color);
		colorResource.setIconType(ResourceItem2.IconType.ASSERT);
		return colorResource;
	}

	/**
	 * Builds a group from one asset subfolder: it reads the info JSON for the name, display text
	 * and scale type, then pairs each file in images with the file at the same index in icons.
	 */
	private GroupResource createAssetGroup(String folder) {
		GroupResource group = new GroupResource(context);
		// The folder name is provisional; the name from the info JSON replaces it once that file
		// is read and parsed.
		group.setName(folder);
		group.setSource(ResourceSource.ASSERT);
		group.parsePosition(getName2());
		try {
			String groupPath = customBgDir + "/" + folder;
			group.setLabel(groupPath);
			group.setIconFileName(groupPath + iconFileSuffix);
			group.setIconType(ResourceItem2.IconType.ASSERT);
			String text = FileUtils.readAssetFile(context, groupPath + infoFileSuffix);
			BgInfo bgInfo = JSON.parseObject(text, BgInfo.class);
			group.setName(bgInfo.getName());
			group.setShowText(bgInfo.getShowText());
			String imgDir = groupPath + imagesDirName;
			String iconDir = groupPath + iconsDirName;
			// Images and icons are matched by index, so both folders must hold the same number of
			// files in the same order; a count mismatch returns the group with no items.
			String[] imgs = context.getAssets().list(imgDir);
			String[] icons = context.getAssets().list(iconDir);
			if (imgs.length != icons.length) {
				return group;
			}
			if (imgs == null)
				return group;
			for (int i = 0; i < imgs.length; i++) {
				// Asset images pass false, so both the icon and the image are marked as asset
				// files.
				ResourceItem item = createImageResource(imgs[i], imgDir + "/" + imgs[i], iconDir + "/" + icons[i], bgInfo.getScaleType(), false);
				group.addChild(item);
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return group;
	}

	/**
	 * Treats each entry of the background directory as one downloaded group. A missing or
	 * unreadable directory gives a null listing and no online groups, and groups that come back
	 * null are skipped.
	 */
	private void loadOnlineGroups() {
		String bgDir = getBgDirectory();
		File dirFile = new File(bgDir);
		File[] files = dirFile.listFiles();
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			if(files[i]==null){
				continue;
			}
			GroupResource group = createOnlineGroup(files[i]);
			if (group != null) {
				groups.add(group);
			}
		}
	}

	private GroupResource createOnlineGroup(File parentFile) {
		// The files sit in a same-named subfolder of each entry, so an entry background/abc is
		// read from background/abc/abc.
		String groupPath = parentFile.getPath() + "/" + parentFile.getName();
		try {
			GroupResource group = new GroupResource(context);
			group.setLabel(groupPath);
			group.setIconFileName(groupPath + iconFileSuffix);
			group.setIconType(ResourceItem2.IconType.ONLINE);
			group.setSource(ResourceSource.ONLINE);
			// 解析json
			String text = FileUtils.readFile(groupPath + infoFileSuffix);
			// A null read result or a missing info file returns null, so loadOnlineGroups skips
			// this folder.
			if (text == null) {
				return null;
			}
			File ii = new File(groupPath + infoFileSuffix);
			if(!ii.exists()){
				return null;
			}
			BgInfo bgInfo = JSON.parseObject(text, BgInfo.class);
			group.setName(bgInfo.getName());
			group.parsePosition(getName2());
			group.setShowText(bgInfo.getShowText());
			// 找图片
			String imgDir = groupPath + imagesDirName;
			String iconDir = groupPath + iconsDirName;
			// Only files ending in .data are taken from images and icons, paired by index; a
			// missing folder or unequal counts yields the group without items.
			FileUtils.SuffixFilter filter=new FileUtils.SuffixFilter(".data");
			File[] imgs = new File(imgDir).listFiles(filter);
			File[] icons = new File(iconDir).listFiles(filter);
			if (imgs == null || icons == null || imgs.length != icons.length) {
				return group;
			}
			for (int i = 0; i < imgs.length; i++) {
				String imgPath = imgs[i].getPath();
				String iconPath = icons[i].getPath();
				ResourceItem item = createImageResource(imgs[i].getName(), imgPath, iconPath, bgInfo.getScaleType(), true);
				group.addChild(item);
			}
			return group;
		} catch (IOException e1) {
			return null;
		}
	}

	/**
	 * Builds one image item, with the icon and image types following isOnlineResource.
	 */
	private ResourceItem createImageResource(String name, String imgPath, String iconPath, int scaleType, boolean isOnlineResource) {
		ResourceItem item = new ResourceItem();
		item.setName(name);
		item.setIconFileName(iconPath);
		item.setIconType(isOnlineResource ? ResourceItem2.IconType.ONLINE : ResourceItem2.IconType.ASSERT);
		item.setImageFileName(imgPath);
		item.setImageType(isOnlineResource ? ResourceItem2.IconType.ONLINE : ResourceItem2.IconType.ASSERT);

		// Scale code 1 maps to TITLE and 2 to SCALE; any other code, including the 0 an absent
		// JSON field leaves, keeps the item's own default.
		if (scaleType == 1) {
			item.setScaleType(ScaleType.TITLE);
		} else if (scaleType == 2) {
			item.setScaleType(ScaleType.SCALE);
		}
		return item;
	}

	/**
	 * Downloaded backgrounds live under the package name plus .onlinestore/.material/background.
	 * This is on external storage when OnlineStoreParser reports it available, and otherwise in
	 * the app's private files directory.
	 */
	public String getBgDirectory() {
		String packageName = context.getApplicationContext().getPackageName();
		return OnlineStoreParser.isStorageAvailable() ? Environment
				.getExternalStorageDirectory().getPath() + "/" + packageName
				+ ".onlinestore/.material/background" : context.getFilesDir()
				.getAbsolutePath() + "/" + packageName + ".onlinestore/.material/background";
	}

	/**
	 * Returns the shared order key that every group also passes to parsePosition.
	 */
	@Override
	public String getName2() {
		return orderKey;
	}

	/**
	 * Returns the sorted list itself, not a copy.
	 */
	@Override
	public List<GroupResource> getResources() {
		return groups;
	}
	
}
