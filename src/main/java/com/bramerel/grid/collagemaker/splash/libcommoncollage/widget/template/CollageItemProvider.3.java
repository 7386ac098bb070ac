package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.CollageLayout;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.Vertex;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

// Builds the two-image collage templates and adds them to the item list.
public class CollageItemProvider implements
		ResourceProvider {

	/**
	 * This list is filled in order by buildTemplates2. An entry's position is the order in which
	 * it is listed, and the index passed to createItem follows the same sequence.
	 */
	private List<CollageTemplate> items = new ArrayList<>();

	private Context context;

	/**
	 * This starts at 0 and is not assigned anywhere in buildTemplates2; the width used there comes
	 * in as a parameter.
	 */
	private int canvasWidth = 0;

	/**
	 * Adds the two-image templates to items in display order and returns the next free index. Each
	 * createItem call takes index++, so the list order and the index sequence move together. With
	 * the counts below (34 createItem calls plus two runs of createTemplate), the result is offset
	 * + 43.
	 */
	private int buildTemplates2(int count, int width, int margin, int offset) {
		int index = offset;
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			// Vertices on the shared cut use createCellWithSize, with the same extra arguments on
			// both sides. This keeps the two cells' cut points made the same way. If one side were
			// changed to createCell, the two cells would no longer match along the cut.
			vertices.add(createCellWithSize(1530, 0, 1, 0));
			vertices.add(createCellWithSize(1530, 3060, 1, 0));
			vertices.add(createCell(0, 3060));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = new ArrayList<>();
			vertices.add(createCellWithSize(1530, 0, 1, 0));
			vertices.add(createCell(3060, 0));
			vertices.add(createCell(3060, 3060));
			vertices.add(createCellWithSize(1530, 3060, 1, 0));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			items.add(createItem("g2_2", ResourceItem.ScaleType.TITLE,
					"sl_template/g2_2.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCell(3060, 0));
			// This is the horizontal version of the split: the cut runs along y = 1530, and
			// createCellWithSize takes 0, 1 here where the vertical cut takes 1, 0.
			vertices.add(createCellWithSize(3060, 1530, 0, 1));
			vertices.add(createCellWithSize(0, 1530, 0, 1));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = new ArrayList<>();
			vertices.add(createCellWithSize(0, 1530, 0, 1));
			vertices.add(createCellWithSize(3060, 1530, 0, 1));
			vertices.add(createCell(3060, 3060));
			vertices.add(createCell(0, 3060));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			items.add(createItem("g2_1", ResourceItem.ScaleType.TITLE,
					"sl_template/g2_1.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(243, 793));
			vertices.add(createCell(1486, 793));
			vertices.add(createCell(1486, 2223));
			vertices.add(createCell(243, 2223));
			// Mask layouts pass 0 as the margin, pass width twice, and name a mask image under
			// sl_template/mask, loaded through context. Context must therefore be set before this
			// method runs, or the mask lookup has nothing to load from.
			layouts.add(new CollageLayout(vertices, 0, width, width,
					"sl_template/mask/2/g2_7/img2_7_1.png", context));

			// createCornerPoints builds the four corners from two ranges. In g2_20 its call with
			// (0, 1530, 0, 1530) is paired with an L-shape covering the rest of the 3060 square.
			// That pairing fits a reading of the ranges as x from 0 to 1530 and y from 0 to 1530.
			vertices = createCornerPoints(1386, 2820, 794, 2228);
			layouts.add(new CollageLayout(vertices, 0, width, width,
					"sl_template/mask/mask_circle.png", context));

			items.add(createItem("g2_7", ResourceItem.ScaleType.TITLE,
					"sl_template/new/2/g2_7.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = createCornerPoints(178, 1589, 985, 2221);
			layouts.add(new CollageLayout(vertices, 0, width, width,
					"sl_template/mask/2/g2_8/img2_8_1.png", context));

			vertices = createCornerPoints(1380, 2876, 817, 2253);
			layouts.add(new CollageLayout(vertices, 0, width, width,
					"sl_template/mask/2/g2_8/img2_8_2.png", context));

			items.add(createItem("g2_8", ResourceItem.ScaleType.TITLE,
					"sl_template/new/2/g2_8.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCellWithSize(2040, 0, 1, 0));
			// The cut is slanted: it runs from x = 2040 at the top to x = 1020 at the bottom, so
			// each cell is a trapezoid. The second layout repeats these two points in reverse
			// order, so the cells share one edge.
			vertices.add(createCellWithSize(1020, 3060, 1, 0));
			vertices.add(createCell(0, 3060));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = new ArrayList<>();
			vertices.add(createCellWithSize(2040, 0, 1, 0));
			vertices.add(createCell(3060, 0));
			vertices.add(createCell(3060, 3060));
			vertices.add(createCellWithSize(1020, 3060, 1, 0));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			items.add(createItem("g2_n_15", ResourceItem.ScaleType.TITLE,
					"sl_template/g2_5.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCellWithSize(1020, 0, 1, 0));
			// This is the mirror of g2_n_15: the cut goes from 1020 at the top to 2040 at the
			// bottom, at thirds of 3060.
			vertices.add(createCellWithSize(2040, 3060, 1, 0));
			vertices.add(createCell(0, 3060));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = new ArrayList<>();
			vertices.add(createCellWithSize(1020, 0, 1, 0));
			vertices.add(createCell(3060, 0));
			vertices.add(createCell(3060, 3060));
			vertices.add(createCellWithSize(2040, 3060, 1, 0));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			items.add(createItem("g2_n_16", ResourceItem.ScaleType.TITLE,
					"sl_template/g2_6.png", layouts, margin, index++, width));
		}

		// createTemplate is not given index, so these five entries do not take a number from the
		// running counter. The counter is advanced separately right after them.
		items.add(createTemplate("g2_24", "sl_template/2/3/", 2, 1, "2", width, margin));
		items.add(createTemplate("g2_28", "sl_template/2/7/", 2, 1, "2", width, margin));
		items.add(createTemplate("g2_29", "sl_template/2/8/", 2, 1, "2", width, margin));
		items.add(createTemplate("g2_30", "sl_template/2/9/", 2, 1, "2", width, margin));
		items.add(createTemplate("g2_31", "sl_template/2/10/", 2, 1, "2", width, margin));

		// This skips the counter past the five createTemplate entries above. The items that follow
		// then get numbers offset + 11 onward: six createItem calls before this point, plus 5.
		index += 5;

		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = createCornerPoints(479, 1472, 896, 2791);
			layouts.add(new CollageLayout(vertices, 0, width, width,
					"sl_template/mask/2/g2_13/img2_13_1.png", context));

			vertices = createCornerPoints(1593, 2584, 271, 2165);
			layouts.add(new CollageLayout(vertices, 0, width, width,
					"sl_template/mask/2/g2_13/img2_13_2.png", context));

			items.add(createItem("g2_13", ResourceItem.ScaleType.TITLE,
					"sl_template/new/2/g2_13.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = createCornerPoints(934, 2828, 474, 1567);
			layouts.add(new CollageLayout(vertices, 0, width, width,
					"sl_template/mask/2/g2_14/img2_14_1.png", context));

			vertices = createCornerPoints(232, 2126, 1594, 2587);
			layouts.add(new CollageLayout(vertices, 0, width, width,
					"sl_template/mask/2/g2_14/img2_14_2.png", context));

			items.add(createItem("g2_14", ResourceItem.ScaleType.TITLE,
					"sl_template/new/2/g2_14.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCell(3060, 0));
			// A slanted horizontal cut, from y = 1020 on the left to y = 2040 on the right.
			// g2_n_14 below swaps the two heights.
			vertices.add(createCellWithSize(3060, 2040, 0, 1));
			vertices.add(createCellWithSize(0, 1020, 0, 1));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = new ArrayList<>();
			vertices.add(createCellWithSize(0, 1020, 0, 1));
			vertices.add(createCellWithSize(3060, 2040, 0, 1));
			vertices.add(createCell(3060, 3060));
			vertices.add(createCell(0, 3060));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			items.add(createItem("g2_n_13", ResourceItem.ScaleType.TITLE,
					"sl_template/g2_4.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCell(3060, 0));
			vertices.add(createCellWithSize(3060, 1020, 0, 1));
			vertices.add(createCellWithSize(0, 2040, 0, 1));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = new ArrayList<>();
			vertices.add(createCellWithSize(0, 2040, 0, 1));
			vertices.add(createCellWithSize(3060, 1020, 0, 1));
			vertices.add(createCell(3060, 3060));
			vertices.add(createCell(0, 3060));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			items.add(createItem("g2_n_14", ResourceItem.ScaleType.TITLE,
					"sl_template/g2_3.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			// Artboard layouts are two inset rectangles with the normal margin. They do not touch
			// each other or the edges. For example, the first spans 240..2210 by 200..1430, and
			// the second 830..2800 by 1630..2860, leaving a 200-unit gap between them.
			vertices.add(createCell(240, 200));
			vertices.add(createCell(2210, 200));
			vertices.add(createCell(2210, 1430));
			vertices.add(createCell(240, 1430));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = new ArrayList<>();
			vertices.add(createCell(830, 1630));
			vertices.add(createCell(2800, 1630));
			vertices.add(createCell(2800, 2860));
			vertices.add(createCell(830, 2860));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			items.add(createItem("g2_n_x", ResourceItem.ScaleType.TITLE,
					"sl_template/Artboard2_1.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(108, 208));
			vertices.add(createCell(2316, 208));
			vertices.add(createCell(2316, 2127));
			vertices.add(createCell(108, 2127));
			// Both layouts reuse the same heart mask and differ only in their bounding rectangles:
			// a large one at the top left and a smaller one at the bottom right.
			layouts.add(new CollageLayout(vertices, 0, width, width,
					"sl_template/mask/mask_heart1.png", context));

			vertices = new ArrayList<>();
			vertices.add(createCell(1682, 1723));
			vertices.add(createCell(2950, 1723));
			vertices.add(createCell(2950, 2869));
			vertices.add(createCell(1682, 2869));
			layouts.add(new CollageLayout(vertices, 0, width, width,
					"sl_template/mask/mask_heart1.png", context));

			items.add(createItem("g2_n_7", ResourceItem.ScaleType.TITLE,
					"sl_template/g2_n_7.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			// The first layout fills the whole 3060 square as a background. The second is drawn
			// over it.
			vertices.add(createCell(0, 0));
			vertices.add(createCell(3060, 0));
			vertices.add(createCell(3060, 3060));
			vertices.add(createCell(0, 3060));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = new ArrayList<>();
			vertices.add(createCell(1744, 1744));
			vertices.add(createCell(2591, 1744));
			vertices.add(createCell(2591, 2591));
			vertices.add(createCell(1744, 2591));

			CollageLayout layout = new CollageLayout(vertices, margin, width, count);
			// The overlay is locked and starts unselected, so the frame is fixed in place. The
			// same pattern is used in g2_n_8, g2_n_9, g2_n_11, g2_18 and g2_19.
			layout.setLocked(true);
			layout.setSelected(false);
			layouts.add(layout);

			items.add(createItem("g2_n_8", ResourceItem.ScaleType.TITLE,
					"sl_template/g2_n_8.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCell(3060, 0));
			vertices.add(createCell(3060, 3060));
			vertices.add(createCell(0, 3060));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = new ArrayList<>();
			// A diamond whose points sit 1190 units from the centre (1530 ± 1190, giving 340 and
			// 2720) on each axis.
			vertices.add(createCell(1530, 340));
			vertices.add(createCell(2720, 1530));
			vertices.add(createCell(1530, 2720));
			vertices.add(createCell(340, 1530));

			CollageLayout layout = new CollageLayout(vertices, margin, width, count);
			layout.setLocked(true);
			layout.setSelected(false);
			layouts.add(layout);

			items.add(createItem("g2_n_9", ResourceItem.ScaleType.TITLE,
					"sl_template/g2_n_9.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCell(3060, 0));
			vertices.add(createCell(3060, 3060));
			vertices.add(createCell(0, 3060));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = new ArrayList<>();
			// A triangle overlay: the top corners are at 398 and 2662, and the apex is centred at
			// x = 1530. Unlike the neighbouring overlays, it is not locked.
			vertices.add(createCell(398, 760));
			vertices.add(createCell(2662, 760));
			vertices.add(createCell(1530, 2720));

			layouts.add(new CollageLayout(vertices, margin, width, count));

			items.add(createItem("g2_n_10", ResourceItem.ScaleType.TITLE,
					"sl_template/g2_n_10.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCell(3060, 0));
			vertices.add(createCell(3060, 3060));
			vertices.add(createCell(0, 3060));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = new ArrayList<>();
			// A hexagon overlay centred on x = 1530, with the top and bottom points at 284 and
			// 2777.
			vertices.add(createCell(450, 906));
			vertices.add(createCell(1530, 284));
			vertices.add(createCell(2610, 906));
			vertices.add(createCell(2610, 2154));
			vertices.add(createCell(1530, 2777));
			vertices.add(createCell(450, 2154));

			CollageLayout layout = new CollageLayout(vertices, margin, width, count);
			layout.setLocked(true);
			layout.setSelected(false);
			layouts.add(layout);

			items.add(createItem("g2_n_11", ResourceItem.ScaleType.TITLE,
					"sl_template/g2_n_11.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCell(3060, 0));
			vertices.add(createCell(3060, 3060));
			vertices.add(createCell(0, 3060));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = new ArrayList<>();
			// An eight-point outline, symmetric about x = 1530; the notch is at (1530, 776) and
			// the lower point at (1530, 2756). It is not locked.
			vertices.add(createCell(386, 932));
			vertices.add(createCell(926, 475));
			vertices.add(createCell(1530, 776));
			vertices.add(createCell(2133, 475));
			vertices.add(createCell(2674, 932));
			vertices.add(createCell(2674, 1740));
			vertices.add(createCell(1530, 2756));
			vertices.add(createCell(386, 1740));

			layouts.add(new CollageLayout(vertices, margin, width, count));

			items.add(createItem("g2_n_12", ResourceItem.ScaleType.TITLE,
					"sl_template/g2_n_12.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			// The two halves share the centre line at x = 1530, from y = 0 to y = 2478. Their
			// outer edges drop to y = 682 at the sides.
			vertices.add(createCell(0, 682));
			vertices.add(createCell(1530, 0));
			vertices.add(createCell(1530, 2478));
			vertices.add(createCell(0, 3060));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = new ArrayList<>();
			vertices.add(createCell(1530, 0));
			vertices.add(createCell(3060, 682));
			vertices.add(createCell(3060, 3060));
			vertices.add(createCell(1530, 2478));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			items.add(createItem("g2_n_6", ResourceItem.ScaleType.TITLE,
					"sl_template/g2_n_6.png", layouts, margin, index++, width));
		}


		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			// The two masked rectangles overlap: the first covers y 0..1872 and the second y
			// 1188..3060, leaving a 684-unit band shared by both. The mask images decide what each
			// shows inside that band.
			vertices.add(createCell(0, 0));
			vertices.add(createCell(3060, 0));
			vertices.add(createCell(3060, 1872));
			vertices.add(createCell(0, 1872));
			layouts.add(new CollageLayout(vertices, 0, width, width,
					"sl_template/mask/2/g2_n_4/img1.png", context));

			vertices = new ArrayList<>();
			vertices.add(createCell(0, 1188));
			vertices.add(createCell(3060, 1188));
			vertices.add(createCell(3060, 3060));
			vertices.add(createCell(0, 3060));
			layouts.add(new CollageLayout(vertices, 0, width, width,
					"sl_template/mask/2/g2_n_4/img2.png", context));

			items.add(createItem("g2_n_4", ResourceItem.ScaleType.TITLE,
					"sl_template/g2_n_4.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			// This is the vertical counterpart of g2_n_4: the cells cover x 0..1872 and
			// 1188..3060.
			vertices.add(createCell(0, 0));
			vertices.add(createCell(1872, 0));
			vertices.add(createCell(1872, 3060));
			vertices.add(createCell(0, 3060));
			layouts.add(new CollageLayout(vertices, 0, width, width,
					"sl_template/mask/2/g2_n_5/1.png", context));

			vertices = new ArrayList<>();
			vertices.add(createCell(1188, 0));
			vertices.add(createCell(3060, 0));
			vertices.add(createCell(3060, 3060));
			vertices.add(createCell(1188, 3060));
			layouts.add(new CollageLayout(vertices, 0, width, width,
					"sl_template/mask/2/g2_n_5/2.png", context));

			items.add(createItem("g2_n_5", ResourceItem.ScaleType.TITLE,
					"sl_template/g2_n_5.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(830, 200));
			vertices.add(createCell(2800, 200));
			vertices.add(createCell(2800, 1430));
			vertices.add(createCell(830, 1430));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = new ArrayList<>();
			vertices.add(createCell(240, 1630));
			vertices.add(createCell(2210, 1630));
			vertices.add(createCell(2210, 2860));
			vertices.add(createCell(240, 2860));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			items.add(createItem("g2_x_2", ResourceItem.ScaleType.TITLE,
					"sl_template/Artboard2_2.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(170, 880));
			vertices.add(createCell(1420, 880));
			vertices.add(createCell(1420, 2860));
			vertices.add(createCell(170, 2860));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = new ArrayList<>();
			vertices.add(createCell(1610, 210));
			vertices.add(createCell(2860, 210));
			vertices.add(createCell(2860, 2190));
			vertices.add(createCell(1610, 2190));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			items.add(createItem("g2_x_3", ResourceItem.ScaleType.TITLE,
					"sl_template/Artboard2_3.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(180, 210));
			vertices.add(createCell(1430, 210));
			vertices.add(createCell(1430, 2190));
			vertices.add(createCell(180, 2190));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = new ArrayList<>();
			vertices.add(createCell(1640, 940));
			vertices.add(createCell(2890, 940));
			vertices.add(createCell(2890, 2920));
			vertices.add(createCell(1640, 2920));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			items.add(createItem("g2_x_4", ResourceItem.ScaleType.TITLE,
					"sl_template/Artboard2_4.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(220, 290));
			vertices.add(createCell(1440, 290));
			vertices.add(createCell(1440, 2810));
			vertices.add(createCell(220, 2810));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = new ArrayList<>();
			vertices.add(createCell(1640, 290));
			vertices.add(createCell(2840, 290));
			vertices.add(createCell(2840, 2810));
			vertices.add(createCell(1640, 2810));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			items.add(createItem("g2_x_6", ResourceItem.ScaleType.TITLE,
					"sl_template/Artboard2_6.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(260, 180));
			vertices.add(createCell(2800, 180));
			vertices.add(createCell(2800, 1430));
			vertices.add(createCell(260, 1430));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = new ArrayList<>();
			vertices.add(createCell(260, 1620));
			vertices.add(createCell(2800, 1620));
			vertices.add(createCell(2800, 2870));
			vertices.add(createCell(260, 2870));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			items.add(createItem("g2_x_10", ResourceItem.ScaleType.TITLE,
					"sl_template/Artboard2_10.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			// The zigzag edge steps about 437 units across, alternating between y = 1310 and y =
			// 1747. The second layout walks the same x positions so the two cells interlock. These
			// layouts use a fixed margin of 10, not the margin parameter.
			vertices.add(createCell(0, 0));
			vertices.add(createCell(0, 1310));
			// Some zigzag points use createCellWithMode(…, true) and others use createCell. The
			// choice differs between the two layouts at the same coordinates: for example, (874,
			// 1310) uses createCellWithMode here but createCell in the second layout. Keep each
			// list as written when editing.
			vertices.add(createCellWithMode(437, 1747, true));
			vertices.add(createCellWithMode(874, 1310, true));
			vertices.add(createCell(1310, 1747));
			vertices.add(createCell(1747, 1310));
			vertices.add(createCell(2184, 1747));
			vertices.add(createCellWithMode(2620, 1310, true));
			vertices.add(createCellWithMode(3060, 1747, true));
			vertices.add(createCell(3060, 0));
			layouts.add(new CollageLayout(vertices, 10, width, count));

			vertices = new ArrayList<>();
			vertices.add(createCell(0, 3060));
			vertices.add(createCellWithMode(0, 1310, true));
			vertices.add(createCellWithMode(437, 1747, true));
			vertices.add(createCell(874, 1310));
			vertices.add(createCell(1310, 1747));
			vertices.add(createCell(1747, 1310));
			vertices.add(createCellWithMode(2184, 1747, true));
			vertices.add(createCellWithMode(2620, 1310, true));
			vertices.add(createCell(3060, 1747));
			vertices.add(createCell(3060, 3060));
			layouts.add(new CollageLayout(vertices, 10, width, count));

			items.add(createItem("g2_n_1", ResourceItem.ScaleType.TITLE,
					"sl_template/g2_n_1.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCell(0, 3060));
			// A staircase cut in steps of 765 (a quarter of 3060). The two layouts trace the same
			// steps from opposite sides.
			vertices.add(createCellWithMode(765, 3060, true));
			vertices.add(createCellWithMode(765, 2295, true));
			vertices.add(createCell(1530, 2295));
			vertices.add(createCell(1530, 1530));
			vertices.add(createCell(2295, 1530));
			vertices.add(createCellWithMode(2295, 765, true));
			vertices.add(createCellWithMode(3060, 765, true));
			vertices.add(createCell(3060, 0));
			layouts.add(new CollageLayout(vertices, 10, width, count));

			vertices = new ArrayList<>();
			vertices.add(createCell(765, 3060));
			vertices.add(createCellWithMode(765, 2295, true));
			vertices.add(createCellWithMode(1530, 2295, true));
			vertices.add(createCell(1530, 1530));
			vertices.add(createCellWithMode(2295, 1530, true));
			vertices.add(createCellWithMode(2295, 765, true));
			vertices.add(createCell(3060, 765));
			vertices.add(createCell(3060, 3060));
			layouts.add(new CollageLayout(vertices, 10, width, count));

			items.add(createItem("g2_n_2", ResourceItem.ScaleType.TITLE,
					"sl_template/g2_n_2.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			// This template uses createScaledCell on a 0..1024 grid with steps of 256, instead of
			// the 0..3060 grid. The staircase runs 256, 512, 768 on both layouts.
			vertices.add(createScaledCell(0, 0));
			vertices.add(createScaledCell(1024, 0));
			vertices.add(createScaledCell(1024, 1024));
			vertices.add(createScaledCellWithMode(768, 1024, true));
			vertices.add(createScaledCellWithMode(768, 768, true));
			vertices.add(createScaledCell(512, 768));
			vertices.add(createScaledCell(512, 512));
			vertices.add(createScaledCell(256, 512));
			vertices.add(createScaledCellWithMode(256, 256, true));
			vertices.add(createScaledCellWithMode(0, 256, true));
			layouts.add(new CollageLayout(vertices, 10, width, count));

			vertices = new ArrayList<>();
			vertices.add(createScaledCell(0, 256));
			vertices.add(createScaledCellWithMode(256, 256, true));
			vertices.add(createScaledCellWithMode(256, 512, true));
			vertices.add(createScaledCell(512, 512));
			vertices.add(createScaledCellWithMode(512, 768, true));
			vertices.add(createScaledCellWithMode(768, 768, true));
			vertices.add(createScaledCell(768, 1024));
			vertices.add(createScaledCell(0, 1024));
			layouts.add(new CollageLayout(vertices, 10, width, count));

			items.add(createItem("g2_n_3", ResourceItem.ScaleType.TITLE,
					"sl_template/g2_n_3.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			// The masked cells of g2_9 overlap, with ranges on the second axis of 61..1725 and
			// 1365..3007. g2_10 below does the same on the other axis.
			List<Vertex> vertices = createCornerPoints(60, 3001, 61, 1725);
			layouts.add(new CollageLayout(vertices, 0, width, width,
					"sl_template/mask/2/g2_9/img2_9_1.png", context));

			vertices = createCornerPoints(60, 2998, 1365, 3007);
			layouts.add(new CollageLayout(vertices, 0, width, width,
					"sl_template/mask/2/g2_9/img2_9_2.png", context));

			items.add(createItem("g2_9", ResourceItem.ScaleType.TITLE,
					"sl_template/new/2/g2_9.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = createCornerPoints(59, 1691, 59, 2998);
			layouts.add(new CollageLayout(vertices, 0, width, width,
					"sl_template/mask/2/g2_10/img2_10_1.png", context));

			vertices = createCornerPoints(1346, 3007, 60, 2999);
			layouts.add(new CollageLayout(vertices, 0, width, width,
					"sl_template/mask/2/g2_10/img2_10_2.png", context));

			items.add(createItem("g2_10", ResourceItem.ScaleType.TITLE,
					"sl_template/new/2/g2_10.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCell(3060, 0));
			vertices.add(createCell(3060, 3060));
			vertices.add(createCell(0, 3060));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			// A small locked square overlay of 582..1499 on both axes over the full-canvas
			// background. g2_19 uses 957..2102.
			vertices = createCornerPoints(582, 1499, 582, 1499);

			CollageLayout layout = new CollageLayout(vertices, margin, width, count);
			layout.setLocked(true);
			layout.setSelected(false);
			layouts.add(layout);

			items.add(createItem("g2_18", ResourceItem.ScaleType.TITLE,
					"sl_template/new/2/g2_18.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCell(3060, 0));
			vertices.add(createCell(3060, 3060));
			vertices.add(createCell(0, 3060));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = createCornerPoints(957, 2102, 957, 2102);

			CollageLayout layout = new CollageLayout(vertices, margin, width, count);
			layout.setLocked(true);
			layout.setSelected(false);
			layouts.add(layout);

			items.add(createItem("g2_19", ResourceItem.ScaleType.TITLE,
					"sl_template/new/2/g2_19.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();

			// The square at the top left plus the six-point L-shape in the next layout cover the
			// whole 3060 square, with the L-shape wrapping around the square's corner at (1530,
			// 1530).
			List<Vertex> vertices = createCornerPoints(0, 1530, 0, 1530);
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = new ArrayList<>();
			vertices.add(createCell(1530, 0));
			vertices.add(createCell(3060, 0));
			vertices.add(createCell(3060, 3060));
			vertices.add(createCell(0, 3060));
			vertices.add(createCell(0, 1530));
			vertices.add(createCell(1530, 1530));
			layouts.add(new CollageLayout(vertices, margin, width, count));
			items.add(createItem("g2_20", ResourceItem.ScaleType.TITLE,
					"sl_template/new/2/g2_20.png", layouts, margin, index++, width));
		}
		{
			List<CollageLayout> layouts = new ArrayList<>();
			// The mirror of g2_20: an L-shape plus the square at the bottom right, 1530..3060 on
			// both axes.
			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCell(3060, 0));
			vertices.add(createCell(3060, 1530));
			vertices.add(createCell(1530, 1530));
			vertices.add(createCell(1530, 3060));
			vertices.add(createCell(0, 3060));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = createCornerPoints(1530, 3060, 1530, 3060);
			layouts.add(new CollageLayout(vertices, margin, width, count));

			items.add(createItem("g2_21", ResourceItem.ScaleType.TITLE,
					"sl_template/new/2/g2_21.png", layouts, margin, index++, width));
		}

		items.add(createTemplate("g2_22", "sl_template/2/1/", 2, 1, "2", width, margin));
		items.add(createTemplate("g2_23", "sl_template/2/2/", 2, 1, "2", width, margin));
		items.add(createTemplate("g2_25", "sl_template/2/4/", 2, 1, "2", width, margin));
		items.add(createTemplate("g2_26", "sl_template/2/5/", 2, 1, "2", width, margin));
		items.add(createTemplate("g2_27", "sl_template/2/6/", 2, 1, "2", width, margin));

		// The counter is moved on by 4 here, after five createTemplate entries, before it is
		// returned. A caller that chains providers starts its own numbering at this value, so
		// changing the step shifts every later template's index.
		index += 4;
		return index;
	}
}
