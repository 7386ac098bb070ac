package com.bramerel.grid.collagemaker.splash.libcollage.template;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.CollageLayout;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.Vertex;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the five-cell templates. Every cell is a polygon in a shared 3060 x 3060 space: 3060 / 2
 * = 1530, 3060 / 3 = 1020 and 3060 / 4 = 765, so most edges fall on halves, thirds or quarters.
 */
public class CollageTemplateBuilder {

	/**
	 * Appends one template per block to templates, in block order, giving each the current index
	 * and then incrementing it. The return value is the index after the last template added, so
	 * the caller can continue numbering from it. With index 0, the templates get 0 through 22 and
	 * 23 is returned.
	 */
	public int addTemplates(List<CollageTemplate> templates, Context context, int borderWidth, int padding, int group,
			int index) {
		// layouts and vertexes are replaced with new lists for every cell and template rather than
		// cleared, so each list passed in earlier is never reused.
		List<CollageLayout> layouts = new ArrayList<CollageLayout>();
		List<Vertex> vertexes = new ArrayList<Vertex>();
		// Corners on the outer frame use cell, and corners on an inner dividing line use
		// createCell. A corner shared by neighbouring cells is written with the same coordinates
		// and the same last two arguments in each cell, so change it in every cell that uses it.
		vertexes.add(cell(0, 0));
		// Vertices go around each cell in the same turning order, starting at the top-left corner
		// and then going to the top-right.
		vertexes.add(createCell(1530, 0, 1, 0));
		vertexes.add(createCell(1530, 1020, 1, 1));
		vertexes.add(createCell(0, 1020, 0, 1));
		// Most cells use 10 as the second argument, with padding and borderWidth passed through
		// unchanged.
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<Vertex>();
		vertexes.add(createCell(1530, 0, 1, 0));
		vertexes.add(cell(3060, 0));
		vertexes.add(createCell(3060, 1020, 0, 1));
		vertexes.add(createCell(1530, 1020, 1, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 1020, 0, 1));
		vertexes.add(createCell(3060, 1020, 0, 1));
		vertexes.add(createCell(3060, 2040, 0, 2));
		vertexes.add(createCell(0, 2040, 0, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 2040, 0, 2));
		vertexes.add(createCell(1530, 2040, 2, 2));
		vertexes.add(createCell(1530, 3060, 2, 0));
		vertexes.add(cell(0, 3060));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1530, 2040, 2, 2));
		vertexes.add(createCell(3060, 2040, 0, 2));
		vertexes.add(cell(3060, 3060));
		vertexes.add(createCell(1530, 3060, 2, 0));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		// Layouts are added in the order written, so the position of a cell in the list is its
		// position within the template.
		templates.add(createTemplate("g5_14", ResourceItem.ScaleType.TITLE, "sl_template/g5_14.png", layouts, group, index++, padding));

		layouts = new ArrayList<CollageLayout>();
		vertexes = new ArrayList<Vertex>();
		vertexes.add(cell(0, 0));
		vertexes.add(cell(3060, 0));
		vertexes.add(createCell(3060, 1020, 0, 1));
		vertexes.add(createCell(0, 1020, 0, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<Vertex>();
		vertexes.add(createCell(0, 1020, 0, 1));
		vertexes.add(createCell(1530, 1020, 1, 1));
		vertexes.add(createCell(1530, 2040, 1, 2));
		vertexes.add(createCell(0, 2040, 0, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1530, 1020, 1, 1));
		vertexes.add(createCell(3060, 1020, 0, 1));
		vertexes.add(createCell(3060, 2040, 0, 2));
		vertexes.add(createCell(1530, 2040, 1, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 2040, 0, 2));
		vertexes.add(createCell(1530, 2040, 2, 2));
		vertexes.add(createCell(1530, 3060, 2, 0));
		vertexes.add(cell(0, 3060));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1530, 2040, 2, 2));
		vertexes.add(createCell(3060, 2040, 0, 2));
		vertexes.add(cell(3060, 3060));
		vertexes.add(createCell(1530, 3060, 2, 0));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		templates.add(createTemplate("g5_1", ResourceItem.ScaleType.TITLE, "sl_template/g5_1.png", layouts, group, index++, padding));

		layouts = new ArrayList<CollageLayout>();
		vertexes = new ArrayList<Vertex>();
		// 1224 is 0.4 of 3060. The left column is split at 1530 into two halves, and the right
		// column is split into thirds at 1020 and 2040.
		vertexes.add(cell(0, 0));
		vertexes.add(createCell(1224, 0, 1, 0));
		vertexes.add(createCell(1224, 1530, 1, 1));
		vertexes.add(createCell(0, 1530, 0, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<Vertex>();
		vertexes.add(createCell(0, 1530, 0, 1));
		vertexes.add(createCell(1224, 1530, 1, 1));
		vertexes.add(createCell(1224, 3060, 1, 0));
		vertexes.add(cell(0, 3060));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1224, 0, 1, 0));
		vertexes.add(cell(3060, 0));
		vertexes.add(createCell(3060, 1020, 0, 2));
		vertexes.add(createCell(1224, 1020, 1, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1224, 1020, 1, 2));
		vertexes.add(createCell(3060, 1020, 0, 2));
		vertexes.add(createCell(3060, 2040, 0, 3));
		vertexes.add(createCell(1224, 2040, 1, 3));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1224, 2040, 1, 3));
		vertexes.add(createCell(3060, 2040, 0, 3));
		vertexes.add(cell(3060, 3060));
		vertexes.add(createCell(1224, 3060, 1, 0));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		templates.add(createTemplate("g5_2", ResourceItem.ScaleType.TITLE, "sl_template/g5_2.png", layouts, group, index++, padding));

		// This template overlays four quadrants with a masked cell on top. Each of the five cells
		// also takes a mask image path and the context.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(cell(1530, 0));
		vertexes.add(cell(1530, 1530));
		vertexes.add(cell(0, 1530));
		// The quadrant masks are added in the order img1, img4, img2, img3. The list order is
		// left-top, left-bottom, right-top, right-bottom, and each file name stays paired with its
		// position.
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth, "sl_template/mask/5/g_5_h/img1.png", context));
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 1530));
		vertexes.add(cell(1530, 1530));
		vertexes.add(cell(1530, 3060));
		vertexes.add(cell(0, 3060));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth, "sl_template/mask/5/g_5_h/img4.png", context));
		vertexes = new ArrayList<>();
		vertexes.add(cell(1530, 0));
		vertexes.add(cell(3060, 0));
		vertexes.add(cell(3060, 1530));
		vertexes.add(cell(1530, 1530));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth, "sl_template/mask/5/g_5_h/img2.png", context));
		vertexes = new ArrayList<>();
		vertexes.add(cell(1530, 1530));
		vertexes.add(cell(3060, 1530));
		vertexes.add(cell(3060, 3060));
		vertexes.add(cell(1530, 3060));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth, "sl_template/mask/5/g_5_h/img3.png", context));
		vertexes = new ArrayList<>();
		// The centre cell spans x 622 to 2437 and y 764 to 2295, so it overlaps all four
		// quadrants. It is added last.
		vertexes.add(cell(622, 764));
		vertexes.add(cell(622 + 1815, 764));
		vertexes.add(cell(622 + 1815, 764 + 1531));
		vertexes.add(cell(622, 764 + 1531));
		CollageLayout centerLayout = new CollageLayout(vertexes, 10, padding, borderWidth, "sl_template/mask/5/g_5_h/img5.png", context);
		// The overlaid centre cell is created with setSelected(false), unlike the four quadrants.
		centerLayout.setSelected(false);
		layouts.add(centerLayout);
		// This is the only template here that passes 0 as the last argument of createTemplate
		// instead of padding.
		templates.add(createTemplate("g5_n_0", ResourceItem.ScaleType.TITLE, "sl_template/g5_n_0.png", layouts, group, index++, 0));

		layouts = new ArrayList<>();
		// The cells in this block pass 0 as the second argument and padding twice, instead of 10,
		// padding and borderWidth. Its outer cells are trapezoids around an inner frame near 937
		// from each edge.
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(cell(3060, 0));
		// The small offsets from 937 (minus 1, 2 or 3) are part of the written geometry. Change
		// them together with the matching corners of the neighbouring trapezoids.
		vertexes.add(cell(3060 - 937, 937 - 2));
		vertexes.add(cell(937 - 3, 937 - 2));
		layouts.add(new CollageLayout(vertexes, 0, padding, padding, "sl_template/mask/5/g5_n_3/1.png", context));
		vertexes = new ArrayList<>();
		vertexes.add(cell(3060, 0));
		vertexes.add(cell(3060, 3060));
		vertexes.add(cell(3060 - 937, 3060 - 936));
		vertexes.add(cell(3060 - 937 - 1, 937 - 3));
		layouts.add(new CollageLayout(vertexes, 0, padding, padding, "sl_template/mask/5/g5_n_3/2.png", context));
		vertexes = new ArrayList<>();
		vertexes.add(cell(937 - 3, 3060 - 937));
		vertexes.add(cell(3060 - 935, 3060 - 937));
		vertexes.add(cell(3060, 3060));
		vertexes.add(cell(0, 3060));
		layouts.add(new CollageLayout(vertexes, 0, padding, padding, "sl_template/mask/5/g5_n_3/4.png", context));
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(cell(937, 937 - 2));
		vertexes.add(cell(937, 3060 - 937));
		vertexes.add(cell(0, 3060));
		layouts.add(new CollageLayout(vertexes, 0, padding, padding, "sl_template/mask/5/g5_n_3/5.png", context));
		vertexes = new ArrayList<>();
		// The inner square spans x and y from 689 to 2372, centred on about 1530. It is added last
		// and marked unselected, like the other overlay cells.
		vertexes.add(cell(689, 689));
		vertexes.add(cell(2372, 689));
		vertexes.add(cell(2372, 2372));
		vertexes.add(cell(689, 2372));
		CollageLayout squareLayout = new CollageLayout(vertexes, 0, padding, padding, "sl_template/mask/5/g5_n_3/3.png", context);
		squareLayout.setSelected(false);
		layouts.add(squareLayout);
		templates.add(createTemplate("g5_n_3", ResourceItem.ScaleType.TITLE, "sl_template/g5_n_3.png", layouts, group, index++, padding));

		// This block has the same quadrant layout as g5_n_0, but with its own mask set and a
		// circular mask on the centre cell.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(cell(1530, 0));
		vertexes.add(cell(1530, 1530));
		vertexes.add(cell(0, 1530));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth, "sl_template/mask/5/g_5x/img2.png", context));
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 1530));
		vertexes.add(cell(1530, 1530));
		vertexes.add(cell(1530, 3060));
		vertexes.add(cell(0, 3060));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth, "sl_template/mask/5/g_5x/img3.png", context));
		vertexes = new ArrayList<>();
		vertexes.add(cell(1530, 0));
		vertexes.add(cell(3060, 0));
		vertexes.add(cell(3060, 1530));
		vertexes.add(cell(1530, 1530));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth, "sl_template/mask/5/g_5x/img4.png", context));
		vertexes = new ArrayList<>();
		vertexes.add(cell(1530, 1530));
		vertexes.add(cell(3060, 1530));
		vertexes.add(cell(3060, 3060));
		vertexes.add(cell(1530, 3060));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth, "sl_template/mask/5/g_5x/img5.png", context));
		vertexes = new ArrayList<>();
		// The circle cell spans 838 to 2222 on both axes. 838 + 2222 = 3060, so it is centred
		// exactly, and each side is 1384 long.
		vertexes.add(cell(838, 838));
		vertexes.add(cell(2222, 838));
		vertexes.add(cell(2222, 2222));
		vertexes.add(cell(838, 2222));
		CollageLayout circleLayout = new CollageLayout(vertexes, 10, padding, borderWidth, "sl_template/mask/mask_circle.png", context);
		circleLayout.setSelected(false);
		layouts.add(circleLayout);
		templates.add(createTemplate("g5_n_1", ResourceItem.ScaleType.TITLE, "sl_template/g5_n_1.png", layouts, group, index++, padding));

		// This template uses scaledCell with coordinates in a 0 to 1024 space instead of 0 to
		// 3060. The four trapezoids surround a centre square from 256 to 768.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(scaledCell(0, 0));
		vertexes.add(scaledCell(1024, 0));
		vertexes.add(scaledCell(768, 256));
		vertexes.add(scaledCell(256, 256));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(scaledCell(0, 0));
		vertexes.add(scaledCell(256, 256));
		vertexes.add(scaledCell(256, 768));
		vertexes.add(scaledCell(0, 1024));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(scaledCell(1024, 0));
		vertexes.add(scaledCell(1024, 1024));
		vertexes.add(scaledCell(768, 768));
		vertexes.add(scaledCell(768, 256));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(scaledCell(256, 768));
		vertexes.add(scaledCell(768, 768));
		vertexes.add(scaledCell(1024, 1024));
		vertexes.add(scaledCell(0, 1024));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		// The centre square is a plain cell. It is not marked unselected and has no mask.
		vertexes.add(scaledCell(256, 256));
		vertexes.add(scaledCell(768, 256));
		vertexes.add(scaledCell(768, 768));
		vertexes.add(scaledCell(256, 768));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		templates.add(createTemplate("g5_n_2", ResourceItem.ScaleType.TITLE, "sl_template/g5_n_2.png", layouts, group, index++, padding));

		// Three columns split at 1020 and 2040. The middle column is cut at 1530 and the right
		// column is also cut at 1530.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(createCell(1020, 0, 1, 0));
		vertexes.add(createCell(1020, 3060, 1, 0));
		vertexes.add(cell(0, 3060));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1020, 0, 1, 0));
		vertexes.add(createCell(2040, 0, 2, 0));
		vertexes.add(createCell(2040, 1530, 2, 1));
		vertexes.add(createCell(1020, 1530, 1, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1020, 1530, 1, 1));
		vertexes.add(createCell(2040, 1530, 2, 1));
		vertexes.add(createCell(2040, 3060, 2, 0));
		vertexes.add(createCell(1020, 3060, 1, 0));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(2040, 0, 2, 0));
		vertexes.add(cell(3060, 0));
		// This right-column corner on x = 3060 uses createCell. The neighbouring corners on the
		// outer frame use cell.
		vertexes.add(createCell(3060, 1530, 0, 2));
		vertexes.add(createCell(2040, 1530, 2, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(2040, 1530, 2, 2));
		vertexes.add(createCell(3060, 1530, 0, 2));
		vertexes.add(cell(3060, 3060));
		vertexes.add(createCell(2040, 3060, 2, 0));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		templates.add(createTemplate("g5_10", ResourceItem.ScaleType.TITLE, "sl_template/g5_10.png", layouts, group, index++, padding));

		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(createCell(1530, 0, 1, 0));
		vertexes.add(createCell(1530, 1020, 1, 1));
		vertexes.add(createCell(0, 1020, 0, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1530, 0, 1, 0));
		vertexes.add(cell(3060, 0));
		vertexes.add(createCell(3060, 1020, 0, 1));
		vertexes.add(createCell(1530, 1020, 1, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 1020, 0, 1));
		// The middle-row corners at x = 1530 carry 2 as the third argument. The top row carries 1
		// for the same x, so the two rows differ.
		vertexes.add(createCell(1530, 1020, 2, 1));
		vertexes.add(createCell(1530, 2040, 2, 2));
		vertexes.add(createCell(0, 2040, 0, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1530, 1020, 2, 1));
		vertexes.add(createCell(3060, 1020, 0, 1));
		vertexes.add(createCell(3060, 2040, 0, 2));
		vertexes.add(createCell(1530, 2040, 2, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 2040, 0, 2));
		vertexes.add(createCell(3060, 2040, 0, 2));
		vertexes.add(cell(3060, 3060));
		vertexes.add(cell(0, 3060));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		templates.add(createTemplate("g5_16", ResourceItem.ScaleType.TITLE, "sl_template/g5_16.png", layouts, group, index++, padding));

		// A 2040 x 2040 cell sits top-left. The rest of the space is a right strip and a bottom
		// row in thirds.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(createCell(2040, 0, 1, 0));
		vertexes.add(createCell(2040, 2040, 1, 1));
		vertexes.add(createCell(0, 2040, 0, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(2040, 0, 1, 0));
		vertexes.add(cell(3060, 0));
		vertexes.add(createCell(3060, 2040, 0, 1));
		vertexes.add(createCell(2040, 2040, 1, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 2040, 0, 1));
		vertexes.add(createCell(1020, 2040, 2, 1));
		vertexes.add(createCell(1020, 3060, 2, 0));
		vertexes.add(cell(0, 3060));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1020, 2040, 2, 1));
		vertexes.add(createCell(2040, 2040, 3, 1));
		vertexes.add(createCell(2040, 3060, 3, 0));
		vertexes.add(createCell(1020, 3060, 2, 0));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(2040, 2040, 3, 1));
		vertexes.add(createCell(3060, 2040, 0, 1));
		vertexes.add(cell(3060, 3060));
		vertexes.add(createCell(2040, 3060, 3, 0));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		templates.add(createTemplate("g5_5", ResourceItem.ScaleType.TITLE, "sl_template/g5_5.png", layouts, group, index++, padding));

		// The right strip is cut into quarters at 765, 1530 and 2295 (1 x, 2 x and 3 x 765).
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(createCell(2040, 0, 1, 0));
		vertexes.add(createCell(2040, 3060, 1, 0));
		vertexes.add(cell(0, 3060));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(2040, 0, 1, 0));
		vertexes.add(cell(3060, 0));
		vertexes.add(createCell(3060, 765, 0, 1));
		vertexes.add(createCell(2040, 765, 1, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(2040, 765, 1, 1));
		vertexes.add(createCell(3060, 765, 0, 1));
		vertexes.add(createCell(3060, 1530, 0, 2));
		vertexes.add(createCell(2040, 1530, 1, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(2040, 1530, 1, 2));
		vertexes.add(createCell(3060, 1530, 0, 2));
		vertexes.add(createCell(3060, 2295, 0, 3));
		vertexes.add(createCell(2040, 2295, 1, 3));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(2040, 2295, 1, 3));
		vertexes.add(createCell(3060, 2295, 0, 3));
		vertexes.add(cell(3060, 3060));
		vertexes.add(createCell(2040, 3060, 1, 0));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		templates.add(createTemplate("g5_6", ResourceItem.ScaleType.TITLE, "sl_template/g5_6.png", layouts, group, index++, padding));

		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(createCell(1020, 0, 1, 0));
		vertexes.add(createCell(1020, 1020, 1, 1));
		vertexes.add(createCell(0, 1020, 0, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1020, 0, 1, 0));
		vertexes.add(cell(3060, 0));
		vertexes.add(createCell(3060, 1020, 0, 1));
		vertexes.add(createCell(1020, 1020, 1, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 1020, 0, 1));
		vertexes.add(createCell(3060, 1020, 0, 1));
		vertexes.add(createCell(3060, 2040, 0, 2));
		vertexes.add(createCell(0, 2040, 0, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 2040, 0, 2));
		vertexes.add(createCell(2040, 2040, 2, 2));
		vertexes.add(createCell(2040, 3060, 2, 0));
		vertexes.add(cell(0, 3060));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(2040, 2040, 2, 2));
		vertexes.add(createCell(3060, 2040, 0, 2));
		vertexes.add(cell(3060, 3060));
		vertexes.add(createCell(2040, 3060, 2, 0));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		templates.add(createTemplate("g5_3", ResourceItem.ScaleType.TITLE, "sl_template/g5_3.png", layouts, group, index++, padding));

		// The top-right block is split at 1020. Its lower cell reuses the arguments 0, 1 and 1, 1
		// at y = 2040, matching the corners of the large cell.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(createCell(2040, 0, 1, 0));
		vertexes.add(createCell(2040, 2040, 1, 1));
		vertexes.add(createCell(0, 2040, 0, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(2040, 0, 1, 0));
		vertexes.add(cell(3060, 0));
		vertexes.add(createCell(3060, 1020, 0, 2));
		vertexes.add(createCell(2040, 1020, 1, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(2040, 1020, 1, 2));
		vertexes.add(createCell(3060, 1020, 0, 2));
		vertexes.add(createCell(3060, 2040, 0, 1));
		vertexes.add(createCell(2040, 2040, 1, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 2040, 0, 1));
		vertexes.add(createCell(1020, 2040, 2, 1));
		vertexes.add(createCell(1020, 3060, 2, 0));
		vertexes.add(cell(0, 3060));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1020, 2040, 2, 1));
		vertexes.add(createCell(3060, 2040, 0, 1));
		vertexes.add(cell(3060, 3060));
		vertexes.add(createCell(1020, 3060, 2, 0));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		templates.add(createTemplate("g5_7", ResourceItem.ScaleType.TITLE, "sl_template/g5_7.png", layouts, group, index++, padding));

		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(cell(3060, 0));
		vertexes.add(createCell(3060, 1020, 0, 1));
		vertexes.add(createCell(0, 1020, 0, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 1020, 0, 1));
		vertexes.add(createCell(1020, 1020, 1, 1));
		vertexes.add(createCell(1020, 2040, 1, 2));
		vertexes.add(createCell(0, 2040, 0, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1020, 1020, 1, 1));
		vertexes.add(createCell(3060, 1020, 0, 1));
		vertexes.add(createCell(3060, 2040, 0, 2));
		vertexes.add(createCell(1020, 2040, 1, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 2040, 0, 2));
		vertexes.add(createCell(2040, 2040, 2, 2));
		vertexes.add(createCell(2040, 3060, 2, 0));
		vertexes.add(cell(0, 3060));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(2040, 2040, 2, 2));
		vertexes.add(createCell(3060, 2040, 0, 2));
		vertexes.add(cell(3060, 3060));
		vertexes.add(createCell(2040, 3060, 2, 0));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		templates.add(createTemplate("g5_8", ResourceItem.ScaleType.TITLE, "sl_template/g5_8.png", layouts, group, index++, padding));

		// The first column is split at 2040. The top row of the other two columns is split at
		// 1020, and the last cell spans x 1020 to 3060 and y 1020 to 3060.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(createCell(1020, 0, 1, 0));
		vertexes.add(createCell(1020, 2040, 1, 1));
		vertexes.add(createCell(0, 2040, 0, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 2040, 0, 1));
		vertexes.add(createCell(1020, 2040, 1, 1));
		vertexes.add(createCell(1020, 3060, 1, 0));
		vertexes.add(cell(0, 3060));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1020, 0, 1, 0));
		vertexes.add(createCell(2040, 0, 2, 0));
		vertexes.add(createCell(2040, 1020, 2, 2));
		vertexes.add(createCell(1020, 1020, 1, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(2040, 0, 2, 0));
		vertexes.add(cell(3060, 0));
		vertexes.add(createCell(3060, 1020, 0, 2));
		vertexes.add(createCell(2040, 1020, 2, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1020, 1020, 1, 2));
		vertexes.add(createCell(3060, 1020, 0, 2));
		vertexes.add(cell(3060, 3060));
		vertexes.add(createCell(1020, 3060, 1, 0));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		templates.add(createTemplate("g5_15", ResourceItem.ScaleType.TITLE, "sl_template/g5_15.png", layouts, group, index++, padding));

		// These are irregular splits: 1105 and 1891 on x, 1167 and 2113 on y. The lower-left cell
		// spans x 0 to 1891, so it is wider than the upper-left cell, which stops at 1105.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(createCell(1105, 0, 1, 0));
		vertexes.add(createCell(1105, 1167, 1, 1));
		vertexes.add(createCell(0, 1167, 0, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1105, 0, 1, 0));
		// Some outer corners here use createCell with 0, 0 instead of cell. Keep the arguments
		// identical wherever this corner is shared.
		vertexes.add(createCell(3060, 0, 0, 0));
		vertexes.add(createCell(3060, 1167, 0, 1));
		vertexes.add(createCell(1105, 1167, 1, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 1167, 0, 1));
		vertexes.add(createCell(1891, 1167, 2, 1));
		vertexes.add(createCell(1891, 3060, 2, 0));
		vertexes.add(createCell(0, 3060, 0, 0));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1891, 1167, 2, 1));
		vertexes.add(createCell(3060, 1167, 0, 1));
		vertexes.add(createCell(3060, 2113, 0, 2));
		vertexes.add(createCell(1891, 2113, 2, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1891, 2113, 2, 2));
		vertexes.add(createCell(3060, 2113, 0, 2));
		vertexes.add(cell(3060, 3060));
		vertexes.add(createCell(1891, 3060, 2, 0));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		templates.add(createTemplate("g5_25", ResourceItem.ScaleType.TITLE, "sl_template/g5_25.png", layouts, group, index++, padding));

		// Three rows at 936 and 2081, with the middle row split into three at 1022 and 2055.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(createCell(3060, 0, 0, 0));
		vertexes.add(createCell(3060, 936, 0, 1));
		vertexes.add(createCell(0, 936, 0, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 936, 0, 1));
		vertexes.add(createCell(1022, 936, 1, 1));
		vertexes.add(createCell(1022, 2081, 1, 2));
		vertexes.add(createCell(0, 2081, 0, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1022, 936, 1, 1));
		vertexes.add(createCell(2055, 936, 2, 1));
		vertexes.add(createCell(2055, 2081, 2, 2));
		vertexes.add(createCell(1022, 2081, 1, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(2055, 936, 2, 1));
		vertexes.add(createCell(3060, 936, 0, 1));
		vertexes.add(createCell(3060, 2081, 0, 2));
		vertexes.add(createCell(2055, 2081, 2, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 2081, 0, 2));
		vertexes.add(createCell(3060, 2081, 0, 2));
		vertexes.add(cell(3060, 3060));
		vertexes.add(createCell(0, 3060, 0, 0));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		templates.add(createTemplate("g5_17", ResourceItem.ScaleType.TITLE, "sl_template/g5_17.png", layouts, group, index++, padding));

		// The vertical divider is slanted: x goes from 1970 at the top to 1689 at y = 1020. In the
		// bottom row it goes from 1346 to 1053. The two cells on either side must repeat the same
		// endpoints.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(createCell(1970, 0, 1, 0));
		vertexes.add(createCell(1689, 1020, 1, 1));
		vertexes.add(createCell(0, 1020, 0, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1970, 0, 1, 0));
		vertexes.add(cell(3060, 0));
		vertexes.add(createCell(3060, 1020, 0, 1));
		vertexes.add(createCell(1689, 1020, 1, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 1020, 0, 1));
		vertexes.add(createCell(3060, 1020, 0, 1));
		vertexes.add(createCell(3060, 2040, 0, 2));
		vertexes.add(createCell(0, 2040, 0, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 2040, 0, 2));
		vertexes.add(createCell(1346, 2040, 2, 2));
		vertexes.add(createCell(1053, 3060, 2, 0));
		vertexes.add(cell(0, 3060));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1346, 2040, 2, 2));
		vertexes.add(createCell(3060, 2040, 0, 2));
		vertexes.add(cell(3060, 3060));
		vertexes.add(createCell(1053, 3060, 2, 0));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		templates.add(createTemplate("g5_18", ResourceItem.ScaleType.TITLE, "sl_template/g5_18.png", layouts, group, index++, padding));

		// The row borders are slanted. The top border runs from y 1169 at the left to 870 at the
		// right, and the middle cells follow the same line at x 986 and 1998.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(createCell(3060, 0, 0, 0));
		vertexes.add(createCell(3060, 870, 0, 1));
		vertexes.add(createCell(0, 1169, 0, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 1169, 0, 1));
		// Each middle-row corner lies on the slanted border. For example, y 1073 at x 986 lies
		// between 1169 and 870. It is shared with the next cell, so move both together.
		vertexes.add(createCell(986, 1073, 0, 1));
		vertexes.add(createCell(986, 2028, 0, 2));
		vertexes.add(createCell(0, 1932, 0, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(986, 1073, 0, 1));
		vertexes.add(createCell(1998, 975, 0, 1));
		vertexes.add(createCell(1998, 2126, 0, 2));
		vertexes.add(createCell(986, 2028, 0, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1998, 975, 0, 1));
		vertexes.add(createCell(3060, 870, 0, 1));
		vertexes.add(createCell(3060, 2230, 0, 2));
		vertexes.add(createCell(1998, 2126, 0, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 1932, 0, 2));
		vertexes.add(createCell(3060, 2230, 0, 2));
		vertexes.add(cell(3060, 3060));
		vertexes.add(createCell(0, 3060, 0, 0));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		templates.add(createTemplate("g5_19", ResourceItem.ScaleType.TITLE, "sl_template/g5_19.png", layouts, group, index++, padding));

		// This is the mirror of the previous slant. The top border rises from 829 on the left to
		// 1126 on the right, and the bottom border falls from 2188 to 1889.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(createCell(3060, 0, 0, 0));
		vertexes.add(createCell(3060, 1126, 0, 1));
		vertexes.add(createCell(0, 829, 0, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 829, 0, 1));
		vertexes.add(createCell(1058, 933, 0, 1));
		vertexes.add(createCell(1058, 2084, 0, 2));
		vertexes.add(createCell(0, 2188, 0, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1058, 933, 0, 1));
		vertexes.add(createCell(2070, 1031, 0, 1));
		vertexes.add(createCell(2070, 1986, 0, 2));
		vertexes.add(createCell(1058, 2084, 0, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(2070, 1031, 0, 1));
		vertexes.add(createCell(3060, 1126, 0, 1));
		vertexes.add(createCell(3060, 1889, 0, 2));
		vertexes.add(createCell(2070, 1986, 0, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 2188, 0, 2));
		vertexes.add(createCell(3060, 1889, 0, 2));
		vertexes.add(cell(3060, 3060));
		vertexes.add(createCell(0, 3060, 0, 0));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		templates.add(createTemplate("g5_20", ResourceItem.ScaleType.TITLE, "sl_template/g5_20.png", layouts, group, index++, padding));

		// The column dividers lean. In the top row, x goes from 869 to 1060 and from 2184 to 1992.
		// In the bottom row it goes from 1593 to 1324.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(createCell(869, 0, 1, 0));
		vertexes.add(createCell(1060, 1551, 1, 1));
		vertexes.add(createCell(0, 1551, 0, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(869, 0, 1, 0));
		vertexes.add(createCell(2184, 0, 2, 0));
		vertexes.add(createCell(1992, 1551, 2, 1));
		vertexes.add(createCell(1060, 1551, 1, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(2184, 0, 2, 0));
		vertexes.add(createCell(3060, 0, 0, 0));
		vertexes.add(createCell(3060, 1551, 0, 1));
		vertexes.add(createCell(1992, 1551, 2, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 1551, 0, 1));
		vertexes.add(createCell(1593, 1551, 3, 1));
		vertexes.add(createCell(1324, 3060, 3, 0));
		vertexes.add(createCell(0, 3060, 0, 0));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1593, 1551, 3, 1));
		vertexes.add(createCell(3060, 1551, 0, 1));
		vertexes.add(cell(3060, 3060));
		vertexes.add(createCell(1324, 3060, 3, 0));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		templates.add(createTemplate("g5_21", ResourceItem.ScaleType.TITLE, "sl_template/g5_21.png", layouts, group, index++, padding));

		// The cells are built with cell only. The centre diamond has its points at 694, 1530 and
		// 2365 on each axis, and the four outer pieces are bounded by the lines that pass through
		// those points.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(cell(2224, 0));
		vertexes.add(cell(694, 1530));
		// 835 and 834 are both used for the same kind of point on different edges. Each value is
		// repeated exactly in the neighbouring cell that shares it.
		vertexes.add(cell(0, 835));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(cell(2224, 0));
		vertexes.add(cell(3060, 0));
		vertexes.add(cell(3060, 2224));
		vertexes.add(cell(1530, 694));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(cell(1530, 694));
		vertexes.add(cell(2365, 1530));
		vertexes.add(cell(1530, 2365));
		vertexes.add(cell(694, 1530));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(cell(2365, 1530));
		vertexes.add(cell(3060, 2224));
		vertexes.add(cell(3060, 3060));
		vertexes.add(cell(834, 3060));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 835));
		vertexes.add(cell(1530, 2365));
		vertexes.add(cell(834, 3060));
		vertexes.add(cell(0, 3060));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		templates.add(createTemplate("g5_22", ResourceItem.ScaleType.TITLE, "sl_template/g5_22.png", layouts, group, index++, padding));

		// 965 and 2094 split both axes, so the centre cell spans 965 to 2094 on x and y. The cells
		// around it wrap in a pinwheel.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(createCell(965, 0, 1, 0));
		vertexes.add(createCell(965, 2094, 1, 1));
		vertexes.add(createCell(0, 2094, 0, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(965, 0, 1, 0));
		vertexes.add(cell(3060, 0));
		vertexes.add(createCell(3060, 965, 0, 2));
		vertexes.add(createCell(965, 965, 1, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(965, 965, 1, 2));
		vertexes.add(createCell(2094, 965, 2, 2));
		vertexes.add(createCell(2094, 2094, 2, 1));
		vertexes.add(createCell(965, 2094, 1, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(2094, 965, 2, 2));
		vertexes.add(createCell(3060, 965, 0, 2));
		vertexes.add(cell(3060, 3060));
		vertexes.add(createCell(2094, 3060, 2, 0));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 2094, 0, 1));
		vertexes.add(createCell(2094, 2094, 2, 1));
		vertexes.add(createCell(2094, 3060, 2, 0));
		vertexes.add(cell(0, 3060));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		templates.add(createTemplate("g5_23", ResourceItem.ScaleType.TITLE, "sl_template/g5_23.png", layouts, group, index++, padding));

		// This block uses triangles with three vertices in the corners and a four-vertex diamond
		// in the centre. CollageLayout is given lists of different lengths.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(cell(1530, 0));
		vertexes.add(cell(0, 1530));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(cell(1530, 0));
		vertexes.add(cell(3060, 0));
		vertexes.add(cell(3060, 1530));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(cell(1530, 0));
		vertexes.add(cell(3060, 1530));
		vertexes.add(cell(1530, 3060));
		vertexes.add(cell(0, 1530));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(cell(3060, 1530));
		vertexes.add(cell(3060, 3060));
		vertexes.add(cell(1530, 3060));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 1530));
		vertexes.add(cell(1530, 3060));
		vertexes.add(cell(0, 3060));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		templates.add(createTemplate("g5_24", ResourceItem.ScaleType.TITLE, "sl_template/g5_24.png", layouts, group, index++, padding));

		// This is the next unused index after the last template appended here.
		return index;
	}
}
