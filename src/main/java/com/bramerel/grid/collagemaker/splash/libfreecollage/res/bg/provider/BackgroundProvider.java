/*
 * Builds, once at construction, the list of background choices for one category code, and serves
 * it by position through ResourceProvider's count and item methods. Each entry is a ResourceItem
 * whose icon and image are asset files and whose scale type is TITLE. loadBackgrounds is private
 * and is called only from the constructor, so a provider keeps the same category for its lifetime.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.res.bg.provider;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem.ScaleType;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class BackgroundProvider implements ResourceProvider {
	
	/**
	 * This field is package-private rather than private, so code in the same package can reach the
	 * list directly.
	 */
	List<ResourceItem> backgrounds;
	
	private Context context;

	/**
	 * bg_type is passed unchanged to loadBackgrounds. A code outside the recognised ones leaves
	 * the list empty, so getCount returns 0.
	 */
	public BackgroundProvider(Context context,int bg_type) {
		backgrounds = new ArrayList<ResourceItem>();

		this.context = context;
		loadBackgrounds(bg_type);

	}

	/**
	 * The names can mislead: `background` becomes the icon file name, and `preBackground` becomes
	 * the image file name. Both are typed as asset files, and the shared context is set on every
	 * item.
	 */
	protected ResourceItem createBackground(String name, ScaleType scaleType,
			String background, String preBackground) {
		ResourceItem backItem = new ResourceItem();
		backItem.setContext(context);
		backItem.setName(name);
		backItem.setIconFileName(background);
		backItem.setIconType(IconType.ASSERT);
		backItem.setImageFileName(preBackground);
		backItem.setImageType(IconType.ASSERT);
		backItem.setScaleType(scaleType);
		return backItem;
	}

	@Override
	public int getCount() {
		return backgrounds.size();
	}

	/**
	 * Positions follow the order the groups were added. With -1 they are 0-6 for the first group,
	 * 7-11 grid, 12-16 dot, 17-23 simple, 24-35 graph, 36-42 line and 43-48 texture. A position
	 * out of range throws IndexOutOfBoundsException.
	 */
	@Override
	public ResourceItem2 getItem(int position) {
		return backgrounds.get(position);
	}

	// category 0xff00..0xff06 selects one group; -1 loads all of them
	private void loadBackgrounds(int category) {
		// Clearing first makes each call rebuild the list from scratch instead of appending a
		// second copy of its groups.
		backgrounds.clear();
		// The groups are tested with separate ifs rather than else-if chains, so -1 passes every
		// test and collects all seven groups, 49 items in all. A single code matches exactly one
		// test. This first group's seven items give only an icon path; every later group pairs an
		// `_i.png` icon with a `.jpg` image of the same number.
		if (category == 0xff00 || category == -1) {
			backgrounds.add(createBackground("color", ScaleType.TITLE,
					"bg/total/color.png", ""));
			backgrounds.add(createBackground("grid", ScaleType.TITLE,
					"bg/total/grid.png", ""));
			backgrounds.add(createBackground("dot", ScaleType.TITLE,
					"bg/total/dot.png", ""));
			backgrounds.add(createBackground("simple", ScaleType.TITLE,
					"bg/total/simple.png", ""));
			backgrounds.add(createBackground("graph", ScaleType.TITLE,
					"bg/total/graph.png", ""));
			backgrounds.add(createBackground("line", ScaleType.TITLE,
					"bg/total/line.png", ""));
			backgrounds.add(createBackground("texture", ScaleType.TITLE,
					"bg/total/texture.png", ""));
		}

		// The grid group has five items, numbered 03, 04, 21, 51 and 54. Each item name is the
		// folder name joined by an underscore to the file number.
		if (category == 0xff01 || category == -1) {
			backgrounds.add(createBackground("grid_03", ScaleType.TITLE,
					"bg/grid/03_i.png", "bg/grid/03.jpg"));
			backgrounds.add(createBackground("grid_04", ScaleType.TITLE,
					"bg/grid/04_i.png", "bg/grid/04.jpg"));
			backgrounds.add(createBackground("grid_21", ScaleType.TITLE,
					"bg/grid/21_i.png", "bg/grid/21.jpg"));
			backgrounds.add(createBackground("grid_51", ScaleType.TITLE,
					"bg/grid/51_i.png", "bg/grid/51.jpg"));
			backgrounds.add(createBackground("grid_54", ScaleType.TITLE,
					"bg/grid/54_i.png", "bg/grid/54.jpg"));
		}

		// The dot group has five items, at positions 12 to 16 when all groups are loaded.
		if (category == 0xff02 || category == -1) {
			backgrounds.add(createBackground("dot_14", ScaleType.TITLE,
					"bg/dot/14_i.png", "bg/dot/14.jpg"));
			backgrounds.add(createBackground("dot_15", ScaleType.TITLE,
					"bg/dot/15_i.png", "bg/dot/15.jpg"));
			backgrounds.add(createBackground("dot_40", ScaleType.TITLE,
					"bg/dot/40_i.png", "bg/dot/40.jpg"));
			backgrounds.add(createBackground("dot_53", ScaleType.TITLE,
					"bg/dot/53_i.png", "bg/dot/53.jpg"));
			backgrounds.add(createBackground("dot_57", ScaleType.TITLE,
					"bg/dot/57_i.png", "bg/dot/57.jpg"));
		}

		// The simple group has seven items, numbered 04 and 07 through 14, with 09 and 10 left
		// out.
		if (category == 0xff03 || category == -1) {
			backgrounds.add(createBackground("simple_04", ScaleType.TITLE,
					"bg/simple/04_i.png", "bg/simple/04.jpg"));
			backgrounds.add(createBackground("simple_07", ScaleType.TITLE,
					"bg/simple/07_i.png", "bg/simple/07.jpg"));
			backgrounds.add(createBackground("simple_08", ScaleType.TITLE,
					"bg/simple/08_i.png", "bg/simple/08.jpg"));
			backgrounds.add(createBackground("simple_11", ScaleType.TITLE,
					"bg/simple/11_i.png", "bg/simple/11.jpg"));
			backgrounds.add(createBackground("simple_12", ScaleType.TITLE,
					"bg/simple/12_i.png", "bg/simple/12.jpg"));
			backgrounds.add(createBackground("simple_13", ScaleType.TITLE,
					"bg/simple/13_i.png", "bg/simple/13.jpg"));
			backgrounds.add(createBackground("simple_14", ScaleType.TITLE,
					"bg/simple/14_i.png", "bg/simple/14.jpg"));
		}

		// The graph group is the largest, with twelve items. With -1 it takes positions 24 to 35.
		if (category == 0xff04 || category == -1) {
			backgrounds.add(createBackground("graph_01", ScaleType.TITLE,
					"bg/graph/01_i.png", "bg/graph/01.jpg"));
			backgrounds.add(createBackground("graph_12", ScaleType.TITLE,
					"bg/graph/12_i.png", "bg/graph/12.jpg"));
			backgrounds.add(createBackground("graph_19", ScaleType.TITLE,
					"bg/graph/19_i.png", "bg/graph/19.jpg"));
			backgrounds.add(createBackground("graph_54", ScaleType.TITLE,
					"bg/graph/54_i.png", "bg/graph/54.jpg"));
			backgrounds.add(createBackground("graph_55", ScaleType.TITLE,
					"bg/graph/55_i.png", "bg/graph/55.jpg"));
			backgrounds.add(createBackground("graph_56", ScaleType.TITLE,
					"bg/graph/56_i.png", "bg/graph/56.jpg"));
			backgrounds.add(createBackground("graph_57", ScaleType.TITLE,
					"bg/graph/57_i.png", "bg/graph/57.jpg"));
			backgrounds.add(createBackground("graph_59", ScaleType.TITLE,
					"bg/graph/59_i.png", "bg/graph/59.jpg"));
			backgrounds.add(createBackground("graph_60", ScaleType.TITLE,
					"bg/graph/60_i.png", "bg/graph/60.jpg"));
			backgrounds.add(createBackground("graph_62", ScaleType.TITLE,
					"bg/graph/62_i.png", "bg/graph/62.jpg"));
			backgrounds.add(createBackground("graph_66", ScaleType.TITLE,
					"bg/graph/66_i.png", "bg/graph/66.jpg"));
			backgrounds.add(createBackground("graph_75", ScaleType.TITLE,
					"bg/graph/75_i.png", "bg/graph/75.jpg"));
		}

		// The line group has seven items, at positions 36 to 42 when all groups are loaded.
		if (category == 0xff05 || category == -1) {
			backgrounds.add(createBackground("line_06", ScaleType.TITLE,
					"bg/line/06_i.png", "bg/line/06.jpg"));
			backgrounds.add(createBackground("line_07", ScaleType.TITLE,
					"bg/line/07_i.png", "bg/line/07.jpg"));
			backgrounds.add(createBackground("line_10", ScaleType.TITLE,
					"bg/line/10_i.png", "bg/line/10.jpg"));
			backgrounds.add(createBackground("line_13", ScaleType.TITLE,
					"bg/line/13_i.png", "bg/line/13.jpg"));
			backgrounds.add(createBackground("line_15", ScaleType.TITLE,
					"bg/line/15_i.png", "bg/line/15.jpg"));
			backgrounds.add(createBackground("line_18", ScaleType.TITLE,
					"bg/line/18_i.png", "bg/line/18.jpg"));
			backgrounds.add(createBackground("line_20", ScaleType.TITLE,
					"bg/line/20_i.png", "bg/line/20.jpg"));
		}

		// The texture group is added last, with six items. With -1 it ends the list at position
		// 48.
		if (category == 0xff06 || category == -1) {
			backgrounds.add(createBackground("texture_03", ScaleType.TITLE,
					"bg/texture/03_i.png", "bg/texture/03.jpg"));
			backgrounds.add(createBackground("texture_09", ScaleType.TITLE,
					"bg/texture/09_i.png", "bg/texture/09.jpg"));
			backgrounds.add(createBackground("texture_10", ScaleType.TITLE,
					"bg/texture/10_i.png", "bg/texture/10.jpg"));
			backgrounds.add(createBackground("texture_11", ScaleType.TITLE,
					"bg/texture/11_i.png", "bg/texture/11.jpg"));
			backgrounds.add(createBackground("texture_13", ScaleType.TITLE,
					"bg/texture/13_i.png", "bg/texture/13.jpg"));
			backgrounds.add(createBackground("texture_14", ScaleType.TITLE,
					"bg/texture/14_i.png", "bg/texture/14.jpg"));
		}
	}

}
