/*
 * Fills a caller-supplied list with ready-made collage templates, each a named set of polygonal
 * cells on a square canvas whose coordinates run from 0 to 3060. Each public add method builds
 * every cell as a list of Vertex points and wraps it in a CollageLayout. It then passes the layout
 * list, a name and an asset icon path to createTemplate, appends the result and returns an
 * advanced counter that the caller can hand to the next add method. Points come from cell
 * (coordinates used as given), scaledCell and its two aliases (a 1024 grid multiplied up to the
 * 3060 canvas) or createCell (exact coordinates plus two index values). The class has no fields,
 * so the methods share only the list and counter the caller passes between them.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.template;

import android.content.Context;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.CollageLayout;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.Vertex;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import java.util.ArrayList;
import java.util.List;
import android.graphics.Point;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem.ScaleType;



/**
 * Has no state of its own: each call allocates new Vertex, CollageLayout and CollageTemplate
 * objects, so calling an add method twice appends a second, separate copy of its templates to the
 * list.
 */
public class CollageTemplateBuilder {

	/**
	 * Appends 24 five-cell templates in a fixed order. Each createTemplate call passes index++, so
	 * with index 10 the templates are handed 10 through 33 and 34 is returned, one past the last
	 * value used. addTemplates2, addTemplates3, addTemplates4 and addGridTemplates instead return
	 * the value handed to their final template. group goes unchanged to every template's group id,
	 * and padding becomes each template's width, height and size, except for g5_n_0, which passes
	 * 0.
	 */
	public int addTemplates(List<CollageTemplate> templates, Context context, int borderWidth, int padding, int group,
			int index) {
		// Holds the cells of the template being built, in the order they are added; a fresh list
		// is assigned before each template so no two templates share one.
		List<CollageLayout> layouts = new ArrayList<CollageLayout>();
		// A new vertex list is made for every cell instead of clearing the old one, so each
		// CollageLayout constructor receives its own list object.
		List<Vertex> vertexes = new ArrayList<Vertex>();
		// g5_14, top-left cell: the rectangle 0..1530 by 0..1020, listed top-left, top-right,
		// bottom-right, bottom-left. Only the frame corner (0,0) comes from cell; the corners
		// lying on an inner divider come from createCell so they also carry index values.
		vertexes.add(cell(0, 0));
		// createCell's third argument goes to setIndexB and its fourth to setIndexA. In this
		// template the corners on the vertical divider at x=1530 carry B=1 in the top band,
		// corners on the y=1020 divider carry A=1, and a 0 appears where the corner sits on the
		// outer frame in that direction, as here with y=0.
		vertexes.add(createCell(1530, 0, 1, 0));
		vertexes.add(createCell(1530, 1020, 1, 1));
		vertexes.add(createCell(0, 1020, 0, 1));
		// Every layout in this method passes 10 as the second constructor argument and padding
		// then borderWidth as the third and fourth, except the g5_n_3 strips, which pass 0,
		// padding, padding.
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		// Top-right cell 1530..3060 by 0..1020. Its left corners repeat (1530,0) and (1530,1020)
		// with the same index pairs as the neighbouring cell.
		vertexes = new ArrayList<Vertex>();
		vertexes.add(createCell(1530, 0, 1, 0));
		vertexes.add(cell(3060, 0));
		vertexes.add(createCell(3060, 1020, 0, 1));
		vertexes.add(createCell(1530, 1020, 1, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		// Full-width middle band 0..3060 by 1020..2040. All four corners sit on the left or right
		// frame edge, so B is 0 on each, while A is 1 on the y=1020 divider and 2 on the y=2040
		// divider.
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 1020, 0, 1));
		vertexes.add(createCell(3060, 1020, 0, 1));
		vertexes.add(createCell(3060, 2040, 0, 2));
		vertexes.add(createCell(0, 2040, 0, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		// Bottom-left cell 0..1530 by 2040..3060. The lower divider at x=1530 is numbered B=2, not
		// 1, because it is a separate segment from the top band's x=1530 divider; the bottom-left
		// corner is a frame corner and uses cell.
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 2040, 0, 2));
		vertexes.add(createCell(1530, 2040, 2, 2));
		vertexes.add(createCell(1530, 3060, 2, 0));
		vertexes.add(cell(0, 3060));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		// Bottom-right cell 1530..3060 by 2040..3060, mirroring the bottom-left cell across x=1530
		// and sharing its B=2 corners.
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1530, 2040, 2, 2));
		vertexes.add(createCell(3060, 2040, 0, 2));
		vertexes.add(cell(3060, 3060));
		vertexes.add(createCell(1530, 3060, 2, 0));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		// createTemplate receives the name g5_14 and the icon path sl_template/g5_14.png; cell
		// order stays top-left, top-right, middle band, bottom-left, bottom-right.
		templates.add(createTemplate("g5_14", ResourceItem.ScaleType.TITLE, "sl_template/g5_14.png", layouts, group, index++, padding));

		// g5_1: a full-width top band 0..1020, then two half-width cells in the middle band
		// 1020..2040 and two more in the bottom band 2040..3060. The middle split at x=1530 is B=1
		// and the bottom split is B=2, so the same x value yields different B numbers for
		// different segments.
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
		// The name and icon path follow the sl_template/<name>.png pattern used by every template
		// in this method; index++ hands this template the next counter value.
		templates.add(createTemplate("g5_1", ResourceItem.ScaleType.TITLE, "sl_template/g5_1.png", layouts, group, index++, padding));

		// g5_2: a left column 0..1224 split at y=1530 into two cells, and a right column
		// 1224..3060 split into three bands of 1020. 1224 is 0.4 × 3060, so the left column takes
		// two fifths of the width and the right column the remaining 1836.
		layouts = new ArrayList<CollageLayout>();
		vertexes = new ArrayList<Vertex>();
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
		// The right column's first divider, y=1020, is A=2 because A=1 already names the left
		// column's y=1530 divider; the next one down, y=2040, becomes A=3.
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
		// (1224,3060) keeps the pair (1,0) used by the left column's lower corner at the same
		// point, so the x=1224 divider carries B=1 from top to bottom.
		vertexes.add(createCell(1224, 3060, 1, 0));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		templates.add(createTemplate("g5_2", ResourceItem.ScaleType.TITLE, "sl_template/g5_2.png", layouts, group, index++, padding));

		// g5_n_0: a 2x2 grid of 1530-unit quarters with a fifth cell laid over the middle. The
		// quarters use the six-argument constructor, which adds an asset path under
		// sl_template/mask/5/g_5_h/ and the Context; their corners come from cell, so no index
		// values are set on them.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(cell(1530, 0));
		vertexes.add(cell(1530, 1530));
		vertexes.add(cell(0, 1530));
		// The quarters are added top-left, bottom-left, top-right, bottom-right, while their mask
		// files run img1, img4, img2, img3; the file numbers go clockwise from the top-left, so a
		// reordering must move each path together with its rectangle.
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
		// Centre cell 622..2437 by 764..2295, written as origin plus size (1815 by 1531). It
		// overlaps all four quarters, and its centre works out to (1529.5, 1529.5), within half a
		// unit of the canvas centre.
		vertexes.add(cell(622, 764));
		vertexes.add(cell(622 + 1815, 764));
		vertexes.add(cell(622 + 1815, 764 + 1531));
		vertexes.add(cell(622, 764 + 1531));
		CollageLayout centerLayout = new CollageLayout(vertexes, 10, padding, borderWidth, "sl_template/mask/5/g_5_h/img5.png", context);
		// setSelected(false) is called on this overlapping centre cell only, not on the quarters,
		// and the cell is appended last so it ends up at position 4 of layouts.
		centerLayout.setSelected(false);
		layouts.add(centerLayout);
		// 0 is passed as the final argument here, so createTemplate gives g5_n_0 a width, height
		// and size of 0, whereas the neighbouring templates receive padding.
		templates.add(createTemplate("g5_n_0", ResourceItem.ScaleType.TITLE, "sl_template/g5_n_0.png", layouts, group, index++, 0));

		// g5_n_3: four strips framing a central square. Each strip is a quadrilateral running from
		// two frame corners to two inner corners set about 937 units in from the edges; the small
		// corrections such as 937 - 2 shift single corners by one to three units, so the top
		// strip's inner corners evaluate to (2123,935) and (934,935).
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(cell(3060, 0));
		vertexes.add(cell(3060 - 937, 937 - 2));
		vertexes.add(cell(937 - 3, 937 - 2));
		// These strips pass 0 rather than 10 as the second constructor argument and padding in
		// both the third and fourth slots, so borderWidth reaches none of the g5_n_3 layouts.
		layouts.add(new CollageLayout(vertexes, 0, padding, padding, "sl_template/mask/5/g5_n_3/1.png", context));
		vertexes = new ArrayList<>();
		// Right strip: frame corners (3060,0) and (3060,3060), inner corners evaluating to
		// (2123,2124) and (2122,934); it takes mask file 2.png.
		vertexes.add(cell(3060, 0));
		vertexes.add(cell(3060, 3060));
		vertexes.add(cell(3060 - 937, 3060 - 936));
		vertexes.add(cell(3060 - 937 - 1, 937 - 3));
		layouts.add(new CollageLayout(vertexes, 0, padding, padding, "sl_template/mask/5/g5_n_3/2.png", context));
		vertexes = new ArrayList<>();
		// Bottom strip, paired with 4.png; its inner corners evaluate to (934,2123) and
		// (2125,2123). File 3.png goes to the centre square added last, so the mask file numbers
		// do not follow list order.
		vertexes.add(cell(937 - 3, 3060 - 937));
		vertexes.add(cell(3060 - 935, 3060 - 937));
		vertexes.add(cell(3060, 3060));
		vertexes.add(cell(0, 3060));
		layouts.add(new CollageLayout(vertexes, 0, padding, padding, "sl_template/mask/5/g5_n_3/4.png", context));
		vertexes = new ArrayList<>();
		// Left strip with inner corners (937,935) and (937,2123), paired with 5.png.
		vertexes.add(cell(0, 0));
		vertexes.add(cell(937, 937 - 2));
		vertexes.add(cell(937, 3060 - 937));
		vertexes.add(cell(0, 3060));
		layouts.add(new CollageLayout(vertexes, 0, padding, padding, "sl_template/mask/5/g5_n_3/5.png", context));
		vertexes = new ArrayList<>();
		// Central square 689..2372, side 1683, centred at (1530.5, 1530.5). Since 689 is less than
		// the strips' inner edges near 934, it overlaps all four strips by roughly 245 units.
		vertexes.add(cell(689, 689));
		vertexes.add(cell(2372, 689));
		vertexes.add(cell(2372, 2372));
		vertexes.add(cell(689, 2372));
		CollageLayout squareLayout = new CollageLayout(vertexes, 0, padding, padding, "sl_template/mask/5/g5_n_3/3.png", context);
		// As in g5_n_0, only the overlapping centre cell gets setSelected(false), and it is added
		// after the four strips.
		squareLayout.setSelected(false);
		layouts.add(squareLayout);
		templates.add(createTemplate("g5_n_3", ResourceItem.ScaleType.TITLE, "sl_template/g5_n_3.png", layouts, group, index++, padding));

		// g5_n_1: the same four 1530-unit quarters as g5_n_0, masked with img2 to img5 from
		// sl_template/mask/5/g_5x/, plus a centred square cell.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(cell(1530, 0));
		vertexes.add(cell(1530, 1530));
		vertexes.add(cell(0, 1530));
		// Quarter masks here are img2 top-left, img3 bottom-left, img4 top-right, img5
		// bottom-right, following list order rather than the clockwise numbering of g5_n_0.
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
		// Centre square 838..2222, side 1384, centred exactly on (1530,1530), overlapping the
		// inner corners of all four quarters.
		vertexes.add(cell(838, 838));
		vertexes.add(cell(2222, 838));
		vertexes.add(cell(2222, 2222));
		vertexes.add(cell(838, 2222));
		// This centre cell takes the shared mask sl_template/mask/mask_circle.png instead of a
		// file from the g_5x folder, and like the other overlaid centres it is deselected and
		// appended last.
		CollageLayout circleLayout = new CollageLayout(vertexes, 10, padding, borderWidth, "sl_template/mask/mask_circle.png", context);
		circleLayout.setSelected(false);
		layouts.add(circleLayout);
		templates.add(createTemplate("g5_n_1", ResourceItem.ScaleType.TITLE, "sl_template/g5_n_1.png", layouts, group, index++, padding));

		// g5_n_2: a square ring of four trapezoids around a central square, written on the 1024
		// grid with scaledCell. 256 maps to 765 and 768 to 2295, so the inner square spans
		// 765..2295 on the canvas, exactly half the side.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		// Top trapezoid: the full top edge down to the inner square's top edge; for example
		// scaledCell(768,256) becomes (2295,765).
		vertexes.add(scaledCell(0, 0));
		vertexes.add(scaledCell(1024, 0));
		vertexes.add(scaledCell(768, 256));
		vertexes.add(scaledCell(256, 256));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		// Left trapezoid; it lists (0,0) again, so each corner of the outer square belongs to two
		// trapezoids.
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
		// The inner square is appended last; unlike the centres of g5_n_0 and g5_n_3 it is not
		// overlaid but fills the hole the four trapezoids leave, and setSelected is not called on
		// it.
		vertexes.add(scaledCell(256, 256));
		vertexes.add(scaledCell(768, 256));
		vertexes.add(scaledCell(768, 768));
		vertexes.add(scaledCell(256, 768));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		templates.add(createTemplate("g5_n_2", ResourceItem.ScaleType.TITLE, "sl_template/g5_n_2.png", layouts, group, index++, padding));

		// g5_10: three columns 1020 wide. The left column is one full-height cell; the middle and
		// right columns are each split at y=1530. The x=1020 divider is B=1 and x=2040 is B=2.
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
		// The middle column's split at y=1530 is A=1, but the right column's split at the same
		// height is A=2, so (2040,1530) appears with the pair (2,1) here and (2,2) in the right
		// column.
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

		// g5_16: two half-width cells in the top band 0..1020, two more in the middle band
		// 1020..2040, and a full-width bottom band 2040..3060. (1530,1020) is the only point used
		// with two index pairs: (1,1) in the top cells and (2,1) in the middle ones.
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

		// g5_5: a 2040-unit square top-left, a 1020-wide right column beside it, and a bottom band
		// 2040..3060 divided into three 1020 cells. The bottom dividers are B=2 at x=1020 and B=3
		// at x=2040, while x=2040 above y=2040 is B=1, so (2040,2040) appears as (1,1) and (3,1).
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

		// g5_6: a left cell 2040 wide and full height, and a right column 1020 wide cut into four
		// bands of 765 (3060 / 4), with A=1, 2 and 3 on the dividers at y=765, 1530 and 2295.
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

		// g5_3: two top cells split at x=1020, a full-width middle band, and two bottom cells
		// split at x=2040, so the top and bottom rows put the narrow cell on opposite sides.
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

		// g5_7: a 2040-unit square top-left, the right column beside it halved at y=1020, and a
		// bottom band split at x=1020. The right column's split is A=2, and its lower corners
		// reuse A=1 from the big square's bottom edge y=2040.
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

		// g5_8: a full-width top band 0..1020, a middle band split at x=1020 and a bottom band
		// split at x=2040, so the narrow cell swaps sides between the two lower rows.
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

		// g5_15: a left column 1020 wide split at y=2040, two 1020 cells across the top of the
		// remaining width, and one large cell 1020..3060 by 1020..3060 under them. The large
		// cell's top edge spans both top cells, and its corner (1020,1020) carries the pair (1,2)
		// shared with the top-middle cell.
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

		// g5_25: irregular rectangles. The top band 0..1167 is split at x=1105; below it, a cell
		// 1891 wide fills the left down to the bottom, and the right column 1891..3060 is split at
		// y=2113 into cells 946 and 947 high.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(createCell(1105, 0, 1, 0));
		vertexes.add(createCell(1105, 1167, 1, 1));
		vertexes.add(createCell(0, 1167, 0, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(1105, 0, 1, 0));
		// Frame corners here are sometimes made with createCell(...,0,0) instead of cell; both
		// give the same point, and the only difference is that createCell also sets both index
		// values to 0.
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

		// g5_17: a top band 0..936, a middle band 936..2081 divided at x=1022 and x=2055 into
		// cells 1022, 1033 and 1005 wide, and a bottom band 2081..3060.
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

		// g5_18: the same three bands as g5_3 and g5_8 but with the top and bottom splits slanted.
		// The top divider runs from (1970,0) to (1689,1020) and the bottom one from (1346,2040) to
		// (1053,3060), so the four split cells are trapezoids while the index pairs are assigned
		// as for straight dividers.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(createCell(1970, 0, 1, 0));
		// Both ends of the slanted top divider carry B=1 although their x values differ, 1970 at
		// the top and 1689 here.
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
		// The bottom divider's ends carry B=2 from (1346,2040) down to (1053,3060), keeping the
		// top and bottom slants apart.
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

		// g5_19: the two band dividers are tilted lines, the upper from (0,1169) to (3060,870) and
		// the lower from (0,1932) to (3060,2230). The middle band is cut at x=986 and x=1998, and
		// each cut corner lies on its tilted line to within one or two units, e.g. 1169 - 299 ×
		// 986 / 3060 ≈ 1072.7, written as 1073.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(createCell(3060, 0, 0, 0));
		vertexes.add(createCell(3060, 870, 0, 1));
		vertexes.add(createCell(0, 1169, 0, 1));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(0, 1169, 0, 1));
		// All vertices in this template use 0 as the third argument, even at the interior cuts
		// x=986 and x=1998; only the fourth argument separates the upper line (1) from the lower
		// one (2).
		vertexes.add(createCell(986, 1073, 0, 1));
		vertexes.add(createCell(986, 2028, 0, 2));
		vertexes.add(createCell(0, 1932, 0, 2));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(createCell(986, 1073, 0, 1));
		// (1998,975) sits near the upper line, where 1169 - 299 × 1998 / 3060 ≈ 973.8.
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

		// g5_20: g5_19 with both tilts reversed. The upper divider runs from (0,829) to
		// (3060,1126) and the lower from (0,2188) to (3060,1889), so the middle band is 1359 high
		// at the left edge and 763 at the right.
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

		// g5_21: two bands split at y=1551. The top band is cut by two slanted lines,
		// (869,0)-(1060,1551) and (2184,0)-(1992,1551), into three cells numbered B=1 and B=2; the
		// bottom band is cut once by (1593,1551)-(1324,3060), numbered B=3.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		vertexes.add(cell(0, 0));
		vertexes.add(createCell(869, 0, 1, 0));
		// (1060,1551,1,1) pairs with (869,0,1,0): both ends of the first slanted divider carry
		// B=1.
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
		// The bottom divider starts at x=1593, away from both top dividers, so it gets its own B=3
		// while sharing A=1 for the y=1551 line.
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

		// g5_22: a pinwheel around a square turned 45 degrees, with corners (1530,694),
		// (2365,1530), (1530,2365) and (694,1530). All points come from cell, so no index values
		// are set.
		layouts = new ArrayList<>();
		vertexes = new ArrayList<>();
		// Each outer piece is bounded by extensions of the centre square's sides, all at 45
		// degrees: this piece's edge from (2224,0) to (694,1530) drops 1530 while moving 1530
		// left.
		vertexes.add(cell(0, 0));
		vertexes.add(cell(2224, 0));
		vertexes.add(cell(694, 1530));
		vertexes.add(cell(0, 835));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		vertexes.add(cell(2224, 0));
		vertexes.add(cell(3060, 0));
		vertexes.add(cell(3060, 2224));
		vertexes.add(cell(1530, 694));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		vertexes = new ArrayList<>();
		// The turned square itself is the third cell in the list, between the top-right and
		// bottom-right pieces.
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
		// Left piece: from (0,835) along the 45-degree line to (1530,2365), then to (834,3060) and
		// the bottom-left corner.
		vertexes.add(cell(0, 835));
		vertexes.add(cell(1530, 2365));
		vertexes.add(cell(834, 3060));
		vertexes.add(cell(0, 3060));
		layouts.add(new CollageLayout(vertexes, 10, padding, borderWidth));
		templates.add(createTemplate("g5_22", ResourceItem.ScaleType.TITLE, "sl_template/g5_22.png", layouts, group, index++, padding));

		// g5_23: a pinwheel of four rectangles around a centre square 965..2094, 1129 on each
		// side. The left column is 965 by 2094, the top strip 2095 by 965, the right column 966 by
		// 2095 and the bottom strip 2094 by 966, so each is turned a quarter relative to the next.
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

		// g5_24: a diamond through the midpoints of the four sides, with a triangle cut off in
		// each corner; the corner layouts are built from three-point lists.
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
		// Diamond with corners (1530,0), (3060,1530), (1530,3060) and (0,1530); both its diagonals
		// are 3060, so it covers half the canvas and each corner triangle one eighth.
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

		// Each createTemplate call already advanced index with index++, so no further step is
		// needed before returning it.
		return index;
	}


    // Adds the six-cell templates and returns the id given to the last one.
    public int addTemplates2(List<CollageTemplate> templateList, Context context, int borderColor, int borderwidth, int catID, int colId) {

        // CollageLayout receives 10, borderwidth, borderColor in that order, and createTemplate
        // gets catID as group id and borderwidth as width, height and size. colId goes to the
        // first template unchanged and each later one uses ++colId, so 13 templates are handed
        // colId through colId+12. g6_1 below: three 1020-wide columns, each halved at y=1530,
        // added column by column from top to bottom.
        List<CollageLayout> layouts6cell_g6_1 = new ArrayList<>();
        List<Vertex> layout0Points2_g6_1 = new ArrayList<>();
        layout0Points2_g6_1.add(cell(0, 0));
        layout0Points2_g6_1.add(cell(1020, 0));
        layout0Points2_g6_1.add(cell(1020, 1530));
        layout0Points2_g6_1.add(cell(0, 1530));

        // No cell in this method uses createCell, so the vertices here carry no index values,
        // unlike many of the cells built in addTemplates.
        layouts6cell_g6_1.add(new CollageLayout(layout0Points2_g6_1, 10, borderwidth, borderColor));

        List<Vertex> layout1Points2_g6_1 = new ArrayList<>();
        layout1Points2_g6_1.add(cell(0, 1530));
        layout1Points2_g6_1.add(cell(1020, 1530));
        layout1Points2_g6_1.add(cell(1020, 3060));
        layout1Points2_g6_1.add(cell(0, 3060));
        layouts6cell_g6_1.add(new CollageLayout(layout1Points2_g6_1, 10, borderwidth, borderColor));

        List<Vertex> layout2Points_g6_1_new = new ArrayList<>();
        layout2Points_g6_1_new.add(cell(1020, 0));
        layout2Points_g6_1_new.add(cell(2040, 0));
        layout2Points_g6_1_new.add(cell(2040, 1530));
        layout2Points_g6_1_new.add(cell(1020, 1530));
        layouts6cell_g6_1.add(new CollageLayout(layout2Points_g6_1_new, 10, borderwidth, borderColor));

        List<Vertex> layout3Points_g6_1 = new ArrayList<>();
        layout3Points_g6_1.add(cell(1020, 1530));
        layout3Points_g6_1.add(cell(2040, 1530));
        layout3Points_g6_1.add(cell(2040, 3060));
        layout3Points_g6_1.add(cell(1020, 3060));
        layouts6cell_g6_1.add(new CollageLayout(layout3Points_g6_1, 10, borderwidth, borderColor));

        List<Vertex> layout4Points_g6_1_new = new ArrayList<>();
        layout4Points_g6_1_new.add(cell(2040, 0));
        layout4Points_g6_1_new.add(cell(3060, 0));
        layout4Points_g6_1_new.add(cell(3060, 1530));
        layout4Points_g6_1_new.add(cell(2040, 1530));
        layouts6cell_g6_1.add(new CollageLayout(layout4Points_g6_1_new, 10, borderwidth, borderColor));


        List<Vertex> layout5Points_g6_1 = new ArrayList<>();
        layout5Points_g6_1.add(cell(2040, 1530));
        layout5Points_g6_1.add(cell(3060, 1530));
        layout5Points_g6_1.add(cell(3060, 3060));
        layout5Points_g6_1.add(cell(2040, 3060));
        layouts6cell_g6_1.add(new CollageLayout(layout5Points_g6_1, 10, borderwidth, borderColor));

        // g6_1 is the only template in this method handed colId without a pre-increment.
        CollageTemplate template_g6_1 = createTemplate("g6_1", ResourceItem.ScaleType.TITLE, "sl_template/g6_1.png", layouts6cell_g6_1, catID, colId, borderwidth);
        templateList.add(template_g6_1);

        // The diamond layouts use the 1024-unit point helper.
        List<CollageLayout> layouts6cell_g6_1_n = new ArrayList<>();
        // g6_n_1: four corner pentagons around a centre diamond, all on the 1024 grid. The
        // diamond's tips are (512,150), (874,512), (512,874) and (150,512), and it is split into
        // two triangles along its vertical diagonal x=512.
        List<Vertex> layout0Points2_g6_2 = new ArrayList<>();
        // smallGridCell forwards to scaledCell: 150 × 2.98828125 = 448.24, plus 0.5 gives 448.74,
        // truncated to 448, and 874 gives 2611.76 + 0.5 → 2612, so the tips sit at 448 and 2612 on
        // the canvas, symmetric about 1530.
        layout0Points2_g6_2.add(smallGridCell(0, 0));
        layout0Points2_g6_2.add(smallGridCell(512, 0));
        layout0Points2_g6_2.add(smallGridCell(512, 150));
        layout0Points2_g6_2.add(smallGridCell(150, 512));
        layout0Points2_g6_2.add(smallGridCell(0, 512));

        // Top-left pentagon: (0,0), (1530,0), down the x=1530 line to the diamond tip (1530,448),
        // along the diamond edge to (448,1530), and back along y=1530.
        layouts6cell_g6_1_n.add(new CollageLayout(layout0Points2_g6_2, 10, borderwidth, borderColor));

        List<Vertex> layout1Points2_g6_2 = new ArrayList<>();
        layout1Points2_g6_2.add(smallGridCell(512, 0));
        layout1Points2_g6_2.add(smallGridCell(1024, 0));
        layout1Points2_g6_2.add(smallGridCell(1024, 512));
        layout1Points2_g6_2.add(smallGridCell(874, 512));
        layout1Points2_g6_2.add(smallGridCell(512, 150));
        layouts6cell_g6_1_n.add(new CollageLayout(layout1Points2_g6_2, 10, borderwidth, borderColor));

        List<Vertex> layout2Points_g6_2 = new ArrayList<>();
        layout2Points_g6_2.add(smallGridCell(0, 512));
        layout2Points_g6_2.add(smallGridCell(150, 512));
        layout2Points_g6_2.add(smallGridCell(512, 874));
        layout2Points_g6_2.add(smallGridCell(512, 1024));
        layout2Points_g6_2.add(smallGridCell(0, 1024));
        layouts6cell_g6_1_n.add(new CollageLayout(layout2Points_g6_2, 10, borderwidth, borderColor));

        List<Vertex> layout3Points_g6_2_new = new ArrayList<>();
        layout3Points_g6_2_new.add(smallGridCell(874, 512));
        layout3Points_g6_2_new.add(smallGridCell(1024, 512));
        layout3Points_g6_2_new.add(smallGridCell(1024, 1024));
        layout3Points_g6_2_new.add(smallGridCell(512, 1024));
        layout3Points_g6_2_new.add(smallGridCell(512, 874));
        layouts6cell_g6_1_n.add(new CollageLayout(layout3Points_g6_2_new, 10, borderwidth, borderColor));

        // Left half of the diamond: top tip, bottom tip, left tip.
        List<Vertex> layout4Points_g6_2_new = new ArrayList<>();
        layout4Points_g6_2_new.add(smallGridCell(512, 150));
        layout4Points_g6_2_new.add(smallGridCell(512, 874));
        layout4Points_g6_2_new.add(smallGridCell(150, 512));
        layouts6cell_g6_1_n.add(new CollageLayout(layout4Points_g6_2_new, 10, borderwidth, borderColor));

        // Right half of the diamond, sharing the x=512 diagonal with the previous triangle.
        List<Vertex> layout5Points_g6_2_new = new ArrayList<>();
        layout5Points_g6_2_new.add(smallGridCell(512, 150));
        layout5Points_g6_2_new.add(smallGridCell(874, 512));
        layout5Points_g6_2_new.add(smallGridCell(512, 874));
        layouts6cell_g6_1_n.add(new CollageLayout(layout5Points_g6_2_new, 10, borderwidth, borderColor));

        // The pre-increment hands this template colId+1 and leaves colId holding that value for
        // the next template.
        CollageTemplate template_g6_1_n = createTemplate("g6_n_1", ResourceItem.ScaleType.TITLE, "sl_template/g6_n_1.png", layouts6cell_g6_1_n, catID, ++colId, borderwidth);
        templateList.add(template_g6_1_n);

        // g6_n_2 repeats g6_n_1's four corner pentagons and changes only the last two cells,
        // cutting the diamond along its horizontal diagonal y=512 instead of the vertical one.
        List<CollageLayout> layouts6cell_g6_1_n_2 = new ArrayList<>();
        List<Vertex> layout0Points2_g6_3 = new ArrayList<>();
        layout0Points2_g6_3.add(smallGridCell(0, 0));
        layout0Points2_g6_3.add(smallGridCell(512, 0));
        layout0Points2_g6_3.add(smallGridCell(512, 150));
        layout0Points2_g6_3.add(smallGridCell(150, 512));
        layout0Points2_g6_3.add(smallGridCell(0, 512));

        layouts6cell_g6_1_n_2.add(new CollageLayout(layout0Points2_g6_3, 10, borderwidth, borderColor));

        List<Vertex> layout1Points2_g6_3 = new ArrayList<>();
        layout1Points2_g6_3.add(smallGridCell(512, 0));
        layout1Points2_g6_3.add(smallGridCell(1024, 0));
        layout1Points2_g6_3.add(smallGridCell(1024, 512));
        layout1Points2_g6_3.add(smallGridCell(874, 512));
        layout1Points2_g6_3.add(smallGridCell(512, 150));
        layouts6cell_g6_1_n_2.add(new CollageLayout(layout1Points2_g6_3, 10, borderwidth, borderColor));

        List<Vertex> layout2Points_g6_3 = new ArrayList<>();
        layout2Points_g6_3.add(smallGridCell(0, 512));
        layout2Points_g6_3.add(smallGridCell(150, 512));
        layout2Points_g6_3.add(smallGridCell(512, 874));
        layout2Points_g6_3.add(smallGridCell(512, 1024));
        layout2Points_g6_3.add(smallGridCell(0, 1024));
        layouts6cell_g6_1_n_2.add(new CollageLayout(layout2Points_g6_3, 10, borderwidth, borderColor));

        List<Vertex> layout3Points_g6_3_new = new ArrayList<>();
        layout3Points_g6_3_new.add(smallGridCell(874, 512));
        layout3Points_g6_3_new.add(smallGridCell(1024, 512));
        layout3Points_g6_3_new.add(smallGridCell(1024, 1024));
        layout3Points_g6_3_new.add(smallGridCell(512, 1024));
        layout3Points_g6_3_new.add(smallGridCell(512, 874));
        layouts6cell_g6_1_n_2.add(new CollageLayout(layout3Points_g6_3_new, 10, borderwidth, borderColor));

        // Upper half of the diamond: top tip, right tip, left tip.
        List<Vertex> layout4Points_g6_3_new = new ArrayList<>();
        layout4Points_g6_3_new.add(smallGridCell(512, 150));
        layout4Points_g6_3_new.add(smallGridCell(874, 512));
        layout4Points_g6_3_new.add(smallGridCell(150, 512));
        layouts6cell_g6_1_n_2.add(new CollageLayout(layout4Points_g6_3_new, 10, borderwidth, borderColor));

        // Lower half of the diamond: left tip, right tip, bottom tip.
        List<Vertex> layout5Points_g6_3_new = new ArrayList<>();
        layout5Points_g6_3_new.add(smallGridCell(150, 512));
        layout5Points_g6_3_new.add(smallGridCell(874, 512));
        layout5Points_g6_3_new.add(smallGridCell(512, 874));
        layouts6cell_g6_1_n_2.add(new CollageLayout(layout5Points_g6_3_new, 10, borderwidth, borderColor));

        CollageTemplate template_g6_1_n_2 = createTemplate("g6_n_2", ResourceItem.ScaleType.TITLE, "sl_template/g6_n_2.png", layouts6cell_g6_1_n_2, catID, ++colId, borderwidth);
        templateList.add(template_g6_1_n_2);


        //2cols 3 rows 6 imgs
        List<CollageLayout> layouts6cell_g6_2 = new ArrayList<>();
        // g6_2 cells are added row by row, left then right; the boundaries fall at x=1530 and at
        // y=1020 and 2040.
        List<Vertex> layout0Points2_g6_4 = new ArrayList<>();
        layout0Points2_g6_4.add(cell(0, 0));
        layout0Points2_g6_4.add(cell(1530, 0));
        layout0Points2_g6_4.add(cell(1530, 1020));
        layout0Points2_g6_4.add(cell(0, 1020));

        layouts6cell_g6_2.add(new CollageLayout(layout0Points2_g6_4, 10, borderwidth, borderColor));

        List<Vertex> layout1Points2_g6_4 = new ArrayList<>();
        layout1Points2_g6_4.add(cell(1530, 0));
        layout1Points2_g6_4.add(cell(3060, 0));
        layout1Points2_g6_4.add(cell(3060, 1020));
        layout1Points2_g6_4.add(cell(1530, 1020));
        layouts6cell_g6_2.add(new CollageLayout(layout1Points2_g6_4, 10, borderwidth, borderColor));


        List<Vertex> layout2Points_g6_4_new = new ArrayList<>();
        layout2Points_g6_4_new.add(cell(0, 1020));
        layout2Points_g6_4_new.add(cell(1530, 1020));
        layout2Points_g6_4_new.add(cell(1530, 2040));
        layout2Points_g6_4_new.add(cell(0, 2040));
        layouts6cell_g6_2.add(new CollageLayout(layout2Points_g6_4_new, 10, borderwidth, borderColor));


        List<Vertex> layout3Points_g6_4 = new ArrayList<>();
        layout3Points_g6_4.add(cell(1530, 1020));
        layout3Points_g6_4.add(cell(3060, 1020));
        layout3Points_g6_4.add(cell(3060, 2040));
        layout3Points_g6_4.add(cell(1530, 2040));
        layouts6cell_g6_2.add(new CollageLayout(layout3Points_g6_4, 10, borderwidth, borderColor));

        List<Vertex> layout4Points_g6_4_new = new ArrayList<>();
        layout4Points_g6_4_new.add(cell(0, 2040));
        layout4Points_g6_4_new.add(cell(1530, 2040));
        layout4Points_g6_4_new.add(cell(1530, 3060));
        layout4Points_g6_4_new.add(cell(0, 3060));
        layouts6cell_g6_2.add(new CollageLayout(layout4Points_g6_4_new, 10, borderwidth, borderColor));


        List<Vertex> layout5Points_g6_4 = new ArrayList<>();
        layout5Points_g6_4.add(cell(1530, 2040));
        layout5Points_g6_4.add(cell(3060, 2040));
        layout5Points_g6_4.add(cell(3060, 3060));
        layout5Points_g6_4.add(cell(1530, 3060));
        layouts6cell_g6_2.add(new CollageLayout(layout5Points_g6_4, 10, borderwidth, borderColor));

        CollageTemplate template_g6_2 = createTemplate("g6_2", ResourceItem.ScaleType.TITLE, "sl_template/g6_2.png", layouts6cell_g6_2, catID, ++colId, borderwidth);
        templateList.add(template_g6_2);

        // g6_6: a top row halved at x=1530, a middle row of three 1020 squares and a full-width
        // bottom band 2040..3060.
        List<CollageLayout> layouts6cell_g6_3 = new ArrayList<>();
        List<Vertex> layout0Points2_g6_6 = new ArrayList<>();
        layout0Points2_g6_6.add(cell(0, 0));
        layout0Points2_g6_6.add(cell(1530, 0));
        layout0Points2_g6_6.add(cell(1530, 1020));
        layout0Points2_g6_6.add(cell(0, 1020));

        layouts6cell_g6_3.add(new CollageLayout(layout0Points2_g6_6, 10, borderwidth, borderColor));

        List<Vertex> layout1Points2_g6_6 = new ArrayList<>();
        layout1Points2_g6_6.add(cell(1530, 0));
        layout1Points2_g6_6.add(cell(3060, 0));
        layout1Points2_g6_6.add(cell(3060, 1020));
        layout1Points2_g6_6.add(cell(1530, 1020));
        layouts6cell_g6_3.add(new CollageLayout(layout1Points2_g6_6, 10, borderwidth, borderColor));


        List<Vertex> layout2Points_g6_6_new = new ArrayList<>();
        layout2Points_g6_6_new.add(cell(0, 1020));
        layout2Points_g6_6_new.add(cell(1020, 1020));
        layout2Points_g6_6_new.add(cell(1020, 2040));
        layout2Points_g6_6_new.add(cell(0, 2040));
        layouts6cell_g6_3.add(new CollageLayout(layout2Points_g6_6_new, 10, borderwidth, borderColor));


        List<Vertex> layout3Points_g6_6 = new ArrayList<>();
        layout3Points_g6_6.add(cell(1020, 1020));
        layout3Points_g6_6.add(cell(2040, 1020));
        layout3Points_g6_6.add(cell(2040, 2040));
        layout3Points_g6_6.add(cell(1020, 2040));
        layouts6cell_g6_3.add(new CollageLayout(layout3Points_g6_6, 10, borderwidth, borderColor));

        List<Vertex> layout4Points_g6_6_new = new ArrayList<>();
        layout4Points_g6_6_new.add(cell(2040, 1020));
        layout4Points_g6_6_new.add(cell(3060, 1020));
        layout4Points_g6_6_new.add(cell(3060, 2040));
        layout4Points_g6_6_new.add(cell(2040, 2040));
        layouts6cell_g6_3.add(new CollageLayout(layout4Points_g6_6_new, 10, borderwidth, borderColor));


        List<Vertex> layout5Points_g6_6 = new ArrayList<>();
        layout5Points_g6_6.add(cell(0, 2040));
        layout5Points_g6_6.add(cell(3060, 2040));
        layout5Points_g6_6.add(cell(3060, 3060));
        layout5Points_g6_6.add(cell(0, 3060));
        layouts6cell_g6_3.add(new CollageLayout(layout5Points_g6_6, 10, borderwidth, borderColor));

        CollageTemplate template_g6_6 = createTemplate("g6_6", ResourceItem.ScaleType.TITLE, "sl_template/g6_6.png", layouts6cell_g6_3, catID, ++colId, borderwidth);
        templateList.add(template_g6_6);

        // A 2040-unit square top-left, two 1020 squares stacked to its right, and three 1020
        // squares across the bottom row; createTemplate below names this template g6_3.
        List<CollageLayout> layouts6cell_g6_4 = new ArrayList<>();
        List<Vertex> layout0Points2_g6_7 = new ArrayList<>();
        layout0Points2_g6_7.add(cell(0, 0));
        layout0Points2_g6_7.add(cell(2040, 0));
        layout0Points2_g6_7.add(cell(2040, 2040));
        layout0Points2_g6_7.add(cell(0, 2040));

        layouts6cell_g6_4.add(new CollageLayout(layout0Points2_g6_7, 10, borderwidth, borderColor));

        List<Vertex> layout1Points2_g6_7_new = new ArrayList<>();
        layout1Points2_g6_7_new.add(cell(2040, 0));
        layout1Points2_g6_7_new.add(cell(3060, 0));
        layout1Points2_g6_7_new.add(cell(3060, 1020));
        layout1Points2_g6_7_new.add(cell(2040, 1020));
        layouts6cell_g6_4.add(new CollageLayout(layout1Points2_g6_7_new, 10, borderwidth, borderColor));


        List<Vertex> layout2Points_g6_7_new = new ArrayList<>();
        layout2Points_g6_7_new.add(cell(2040, 1020));
        layout2Points_g6_7_new.add(cell(3060, 1020));
        layout2Points_g6_7_new.add(cell(3060, 2040));
        layout2Points_g6_7_new.add(cell(2040, 2040));
        layouts6cell_g6_4.add(new CollageLayout(layout2Points_g6_7_new, 10, borderwidth, borderColor));


        List<Vertex> layout3Points_g6_7 = new ArrayList<>();
        layout3Points_g6_7.add(cell(0, 2040));
        layout3Points_g6_7.add(cell(1020, 2040));
        layout3Points_g6_7.add(cell(1020, 3060));
        layout3Points_g6_7.add(cell(0, 3060));
        layouts6cell_g6_4.add(new CollageLayout(layout3Points_g6_7, 10, borderwidth, borderColor));

        List<Vertex> layout4Points_g6_7 = new ArrayList<>();
        layout4Points_g6_7.add(cell(1020, 2040));
        layout4Points_g6_7.add(cell(2040, 2040));
        layout4Points_g6_7.add(cell(2040, 3060));
        layout4Points_g6_7.add(cell(1020, 3060));
        layouts6cell_g6_4.add(new CollageLayout(layout4Points_g6_7, 10, borderwidth, borderColor));


        List<Vertex> layout5Points_g6_7_new = new ArrayList<>();
        layout5Points_g6_7_new.add(cell(2040, 2040));
        layout5Points_g6_7_new.add(cell(3060, 2040));
        layout5Points_g6_7_new.add(cell(3060, 3060));
        layout5Points_g6_7_new.add(cell(2040, 3060));
        layouts6cell_g6_4.add(new CollageLayout(layout5Points_g6_7_new, 10, borderwidth, borderColor));

        CollageTemplate template_g6_3 = createTemplate("g6_3", ResourceItem.ScaleType.TITLE, "sl_template/g6_3.png", layouts6cell_g6_4, catID, ++colId, borderwidth);
        templateList.add(template_g6_3);

        // g6_4: a left column 2040 wide cut into four 765 bands, and a right column 1020 wide cut
        // at y=2295 into a 2295-high cell and a 765-high cell at the bottom.
        List<CollageLayout> layouts6cell_g6_4_tpl = new ArrayList<>();
        List<Vertex> layout0Points_g6_4_tpl = new ArrayList<>();
        layout0Points_g6_4_tpl.add(cell(0, 0));
        layout0Points_g6_4_tpl.add(cell(2040, 0));
        layout0Points_g6_4_tpl.add(cell(2040, 765));
        layout0Points_g6_4_tpl.add(cell(0, 765));
        layouts6cell_g6_4_tpl.add(new CollageLayout(layout0Points_g6_4_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout1Points_g6_4_tpl = new ArrayList<>();
        layout1Points_g6_4_tpl.add(cell(0, 765));
        layout1Points_g6_4_tpl.add(cell(2040, 765));
        layout1Points_g6_4_tpl.add(cell(2040, 1530));
        layout1Points_g6_4_tpl.add(cell(0, 1530));
        layouts6cell_g6_4_tpl.add(new CollageLayout(layout1Points_g6_4_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout2Points_g6_4_tpl = new ArrayList<>();
        layout2Points_g6_4_tpl.add(cell(0, 1530));
        layout2Points_g6_4_tpl.add(cell(2040, 1530));
        layout2Points_g6_4_tpl.add(cell(2040, 2295));
        layout2Points_g6_4_tpl.add(cell(0, 2295));
        layouts6cell_g6_4_tpl.add(new CollageLayout(layout2Points_g6_4_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout3Points_g6_4_tpl = new ArrayList<>();
        layout3Points_g6_4_tpl.add(cell(0, 2295));
        layout3Points_g6_4_tpl.add(cell(2040, 2295));
        layout3Points_g6_4_tpl.add(cell(2040, 3060));
        layout3Points_g6_4_tpl.add(cell(0, 3060));
        layouts6cell_g6_4_tpl.add(new CollageLayout(layout3Points_g6_4_tpl, 10, borderwidth, borderColor));

        // The right column's tall cell runs from 0 to 2295, the combined height of three left
        // bands, so its left edge borders three of them.
        List<Vertex> layout4Points_g6_4_tpl = new ArrayList<>();
        layout4Points_g6_4_tpl.add(cell(2040, 0));
        layout4Points_g6_4_tpl.add(cell(3060, 0));
        layout4Points_g6_4_tpl.add(cell(3060, 2295));
        layout4Points_g6_4_tpl.add(cell(2040, 2295));
        layouts6cell_g6_4_tpl.add(new CollageLayout(layout4Points_g6_4_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout5Points_g6_4_tpl = new ArrayList<>();
        layout5Points_g6_4_tpl.add(cell(2040, 2295));
        layout5Points_g6_4_tpl.add(cell(3060, 2295));
        layout5Points_g6_4_tpl.add(cell(3060, 3060));
        layout5Points_g6_4_tpl.add(cell(2040, 3060));
        layouts6cell_g6_4_tpl.add(new CollageLayout(layout5Points_g6_4_tpl, 10, borderwidth, borderColor));

        CollageTemplate template_g6_4 = createTemplate("g6_4", ResourceItem.ScaleType.TITLE, "sl_template/g6_4.png", layouts6cell_g6_4_tpl, catID, ++colId, borderwidth);
        templateList.add(template_g6_4);

        // g6_5: a full-width band 0..765, two rows 765..1530 and 1530..2295 each halved at x=1530,
        // and a full-width band 2295..3060.
        List<CollageLayout> layouts6cell_g6_5_tpl = new ArrayList<>();
        List<Vertex> layout0Points_g6_5_tpl = new ArrayList<>();
        layout0Points_g6_5_tpl.add(cell(0, 0));
        layout0Points_g6_5_tpl.add(cell(3060, 0));
        layout0Points_g6_5_tpl.add(cell(3060, 765));
        layout0Points_g6_5_tpl.add(cell(0, 765));
        layouts6cell_g6_5_tpl.add(new CollageLayout(layout0Points_g6_5_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout1Points_g6_5_tpl = new ArrayList<>();
        layout1Points_g6_5_tpl.add(cell(0, 765));
        layout1Points_g6_5_tpl.add(cell(1530, 765));
        layout1Points_g6_5_tpl.add(cell(1530, 1530));
        layout1Points_g6_5_tpl.add(cell(0, 1530));
        layouts6cell_g6_5_tpl.add(new CollageLayout(layout1Points_g6_5_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout2Points_g6_5_tpl = new ArrayList<>();
        layout2Points_g6_5_tpl.add(cell(1530, 765));
        layout2Points_g6_5_tpl.add(cell(3060, 765));
        layout2Points_g6_5_tpl.add(cell(3060, 1530));
        layout2Points_g6_5_tpl.add(cell(1530, 1530));
        layouts6cell_g6_5_tpl.add(new CollageLayout(layout2Points_g6_5_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout3Points_g6_5_tpl = new ArrayList<>();
        layout3Points_g6_5_tpl.add(cell(0, 1530));
        layout3Points_g6_5_tpl.add(cell(1530, 1530));
        layout3Points_g6_5_tpl.add(cell(1530, 2295));
        layout3Points_g6_5_tpl.add(cell(0, 2295));
        layouts6cell_g6_5_tpl.add(new CollageLayout(layout3Points_g6_5_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout4Points_g6_5_tpl = new ArrayList<>();
        layout4Points_g6_5_tpl.add(cell(1530, 1530));
        layout4Points_g6_5_tpl.add(cell(3060, 1530));
        layout4Points_g6_5_tpl.add(cell(3060, 2295));
        layout4Points_g6_5_tpl.add(cell(1530, 2295));
        layouts6cell_g6_5_tpl.add(new CollageLayout(layout4Points_g6_5_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout5Points_g6_5_tpl = new ArrayList<>();
        layout5Points_g6_5_tpl.add(cell(0, 2295));
        layout5Points_g6_5_tpl.add(cell(3060, 2295));
        layout5Points_g6_5_tpl.add(cell(3060, 3060));
        layout5Points_g6_5_tpl.add(cell(0, 3060));
        layouts6cell_g6_5_tpl.add(new CollageLayout(layout5Points_g6_5_tpl, 10, borderwidth, borderColor));

        CollageTemplate template_g6_5 = createTemplate("g6_5", ResourceItem.ScaleType.TITLE, "sl_template/g6_5.png", layouts6cell_g6_5_tpl, catID, ++colId, borderwidth);
        templateList.add(template_g6_5);

        // g6_7: three 1020-high rows split at x=2040, x=1020 and x=2040 in turn, so the wide cell
        // alternates left, right, left.
        List<CollageLayout> layouts6cell_g6_7_tpl = new ArrayList<>();
        List<Vertex> layout0Points_g6_7_tpl = new ArrayList<>();
        layout0Points_g6_7_tpl.add(cell(0, 0));
        layout0Points_g6_7_tpl.add(cell(2040, 0));
        layout0Points_g6_7_tpl.add(cell(2040, 1020));
        layout0Points_g6_7_tpl.add(cell(0, 1020));
        layouts6cell_g6_7_tpl.add(new CollageLayout(layout0Points_g6_7_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout1Points_g6_7_tpl = new ArrayList<>();
        layout1Points_g6_7_tpl.add(cell(2040, 0));
        layout1Points_g6_7_tpl.add(cell(3060, 0));
        layout1Points_g6_7_tpl.add(cell(3060, 1020));
        layout1Points_g6_7_tpl.add(cell(2040, 1020));
        layouts6cell_g6_7_tpl.add(new CollageLayout(layout1Points_g6_7_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout2Points_g6_7_tpl = new ArrayList<>();
        layout2Points_g6_7_tpl.add(cell(0, 1020));
        layout2Points_g6_7_tpl.add(cell(1020, 1020));
        layout2Points_g6_7_tpl.add(cell(1020, 2040));
        layout2Points_g6_7_tpl.add(cell(0, 2040));
        layouts6cell_g6_7_tpl.add(new CollageLayout(layout2Points_g6_7_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout3Points_g6_7_tpl = new ArrayList<>();
        layout3Points_g6_7_tpl.add(cell(1020, 1020));
        layout3Points_g6_7_tpl.add(cell(3060, 1020));
        layout3Points_g6_7_tpl.add(cell(3060, 2040));
        layout3Points_g6_7_tpl.add(cell(1020, 2040));
        layouts6cell_g6_7_tpl.add(new CollageLayout(layout3Points_g6_7_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout4Points_g6_7_tpl = new ArrayList<>();
        layout4Points_g6_7_tpl.add(cell(0, 2040));
        layout4Points_g6_7_tpl.add(cell(2040, 2040));
        layout4Points_g6_7_tpl.add(cell(2040, 3060));
        layout4Points_g6_7_tpl.add(cell(0, 3060));
        layouts6cell_g6_7_tpl.add(new CollageLayout(layout4Points_g6_7_tpl, 10, borderwidth, borderColor));

        List<Vertex> layout5Points_g6_7_tpl = new ArrayList<>();
        layout5Points_g6_7_tpl.add(cell(2040, 2040));
        layout5Points_g6_7_tpl.add(cell(3060, 2040));
        layout5Points_g6_7_tpl.add(cell(3060, 3060));
        layout5Points_g6_7_tpl.add(cell(2040, 3060));
        layouts6cell_g6_7_tpl.add(new CollageLayout(layout5Points_g6_7_tpl, 10, borderwidth, borderColor));

        CollageTemplate template_g6_7 = createTemplate("g6_7", ResourceItem.ScaleType.TITLE, "sl_template/g6_7.png", layouts6cell_g6_7_tpl, catID, ++colId, borderwidth);
        templateList.add(template_g6_7);

        // Three 1020-high rows, each split at x=1020 into a square on the left and a 2040-wide
        // cell on the right; createTemplate below names this template g6_8.
        List<CollageLayout> layouts6cell_g6_5 = new ArrayList<>();
        List<Vertex> layout0Points2_g6_8 = new ArrayList<>();
        layout0Points2_g6_8.add(cell(0, 0));
        layout0Points2_g6_8.add(cell(1020, 0));
        layout0Points2_g6_8.add(cell(1020, 1020));
        layout0Points2_g6_8.add(cell(0, 1020));

        layouts6cell_g6_5.add(new CollageLayout(layout0Points2_g6_8, 10, borderwidth, borderColor));

        List<Vertex> layout1Points2_g6_8 = new ArrayList<>();
        layout1Points2_g6_8.add(cell(1020, 0));
        layout1Points2_g6_8.add(cell(3060, 0));
        layout1Points2_g6_8.add(cell(3060, 1020));
        layout1Points2_g6_8.add(cell(1020, 1020));
        layouts6cell_g6_5.add(new CollageLayout(layout1Points2_g6_8, 10, borderwidth, borderColor));


        List<Vertex> layout2Points_g6_8_new = new ArrayList<>();
        layout2Points_g6_8_new.add(cell(0, 1020));
        layout2Points_g6_8_new.add(cell(1020, 1020));
        layout2Points_g6_8_new.add(cell(1020, 2040));
        layout2Points_g6_8_new.add(cell(0, 2040));
        layouts6cell_g6_5.add(new CollageLayout(layout2Points_g6_8_new, 10, borderwidth, borderColor));


        List<Vertex> layout3Points_g6_8 = new ArrayList<>();
        layout3Points_g6_8.add(cell(1020, 1020));
        layout3Points_g6_8.add(cell(3060, 1020));
        layout3Points_g6_8.add(cell(3060, 2040));
        layout3Points_g6_8.add(cell(1020, 2040));
        layouts6cell_g6_5.add(new CollageLayout(layout3Points_g6_8, 10, borderwidth, borderColor));

        List<Vertex> layout4Points_g6_8 = new ArrayList<>();
        layout4Points_g6_8.add(cell(0, 2040));
        layout4Points_g6_8.add(cell(1020, 2040));
        layout4Points_g6_8.add(cell(1020, 3060));
        layout4Points_g6_8.add(cell(0, 3060));
        layouts6cell_g6_5.add(new CollageLayout(layout4Points_g6_8, 10, borderwidth, borderColor));


        List<Vertex> layout5Points_g6_8_new = new ArrayList<>();
        layout5Points_g6_8_new.add(cell(1020, 2040));
        layout5Points_g6_8_new.add(cell(3060, 2040));
        layout5Points_g6_8_new.add(cell(3060, 3060));
        layout5Points_g6_8_new.add(cell(1020, 3060));
        layouts6cell_g6_5.add(new CollageLayout(layout5Points_g6_8_new, 10, borderwidth, borderColor));

        CollageTemplate template_g6_8 = createTemplate("g6_8", ResourceItem.ScaleType.TITLE, "sl_template/g6_8.png", layouts6cell_g6_5, catID, ++colId, borderwidth);
        templateList.add(template_g6_8);

        // g6_9: a 1530 by 2040 cell top-left with two 765 by 1020 cells under it, and on the right
        // two 765 by 1020 cells above a 1530 by 2040 cell. Turning the canvas half a turn maps the
        // arrangement onto itself.
        List<CollageLayout> layouts6cell_g6_6 = new ArrayList<>();
        List<Vertex> layout0Points2_g6_9 = new ArrayList<>();
        layout0Points2_g6_9.add(cell(0, 0));
        layout0Points2_g6_9.add(cell(1530, 0));
        layout0Points2_g6_9.add(cell(1530, 2040));
        layout0Points2_g6_9.add(cell(0, 2040));

        layouts6cell_g6_6.add(new CollageLayout(layout0Points2_g6_9, 10, borderwidth, borderColor));

        // Under the tall left cell: two 765-wide cells from y=2040 to the bottom edge.
        List<Vertex> layout1Points2_g6_9_new = new ArrayList<>();
        layout1Points2_g6_9_new.add(cell(0, 2040));
        layout1Points2_g6_9_new.add(cell(765, 2040));
        layout1Points2_g6_9_new.add(cell(765, 3060));
        layout1Points2_g6_9_new.add(cell(0, 3060));
        layouts6cell_g6_6.add(new CollageLayout(layout1Points2_g6_9_new, 10, borderwidth, borderColor));


        List<Vertex> layout2Points_g6_9_new = new ArrayList<>();
        layout2Points_g6_9_new.add(cell(765, 2040));
        layout2Points_g6_9_new.add(cell(1530, 2040));
        layout2Points_g6_9_new.add(cell(1530, 3060));
        layout2Points_g6_9_new.add(cell(765, 3060));
        layouts6cell_g6_6.add(new CollageLayout(layout2Points_g6_9_new, 10, borderwidth, borderColor));


        List<Vertex> layout3Points_g6_9 = new ArrayList<>();
        layout3Points_g6_9.add(cell(1530, 0));
        layout3Points_g6_9.add(cell(2295, 0));
        layout3Points_g6_9.add(cell(2295, 1020));
        layout3Points_g6_9.add(cell(1530, 1020));
        layouts6cell_g6_6.add(new CollageLayout(layout3Points_g6_9, 10, borderwidth, borderColor));

        List<Vertex> layout4Points_g6_9_new = new ArrayList<>();
        layout4Points_g6_9_new.add(cell(2295, 0));
        layout4Points_g6_9_new.add(cell(3060, 0));
        layout4Points_g6_9_new.add(cell(3060, 1020));
        layout4Points_g6_9_new.add(cell(2295, 1020));
        layouts6cell_g6_6.add(new CollageLayout(layout4Points_g6_9_new, 10, borderwidth, borderColor));


        List<Vertex> layout5Points_g6_9 = new ArrayList<>();
        layout5Points_g6_9.add(cell(1530, 1020));
        layout5Points_g6_9.add(cell(3060, 1020));
        layout5Points_g6_9.add(cell(3060, 3060));
        layout5Points_g6_9.add(cell(1530, 3060));
        layouts6cell_g6_6.add(new CollageLayout(layout5Points_g6_9, 10, borderwidth, borderColor));

        CollageTemplate template_g6_9 = createTemplate("g6_9", ResourceItem.ScaleType.TITLE, "sl_template/g6_9.png", layouts6cell_g6_6, catID, ++colId, borderwidth);
        templateList.add(template_g6_9);

        // g6_10: a left column of three 1020 squares; on the right, a 2040 by 1836 cell on top and
        // two 1020 by 1224 cells below. 1836 is 0.6 × 3060.
        List<CollageLayout> layouts6cell_g6_7 = new ArrayList<>();
        List<Vertex> layout0Points2_g6_10 = new ArrayList<>();
        layout0Points2_g6_10.add(cell(0, 0));
        layout0Points2_g6_10.add(cell(1020, 0));
        layout0Points2_g6_10.add(cell(1020, 1020));
        layout0Points2_g6_10.add(cell(0, 1020));

        layouts6cell_g6_7.add(new CollageLayout(layout0Points2_g6_10, 10, borderwidth, borderColor));

        List<Vertex> layout1Points2_g6_10 = new ArrayList<>();
        layout1Points2_g6_10.add(cell(0, 1020));
        layout1Points2_g6_10.add(cell(1020, 1020));
        layout1Points2_g6_10.add(cell(1020, 2040));
        layout1Points2_g6_10.add(cell(0, 2040));
        layouts6cell_g6_7.add(new CollageLayout(layout1Points2_g6_10, 10, borderwidth, borderColor));


        List<Vertex> layout2Points_g6_10 = new ArrayList<>();
        layout2Points_g6_10.add(cell(0, 2040));
        layout2Points_g6_10.add(cell(1020, 2040));
        layout2Points_g6_10.add(cell(1020, 3060));
        layout2Points_g6_10.add(cell(0, 3060));
        layouts6cell_g6_7.add(new CollageLayout(layout2Points_g6_10, 10, borderwidth, borderColor));


        // Right-hand block 1020..3060 by 0..1836, whose lower edge lines up with neither of the
        // left column's square boundaries at 1020 and 2040.
        List<Vertex> layout3Points_g6_10_new = new ArrayList<>();
        layout3Points_g6_10_new.add(cell(1020, 0));
        layout3Points_g6_10_new.add(cell(3060, 0));
        layout3Points_g6_10_new.add(cell(3060, 1836));
        layout3Points_g6_10_new.add(cell(1020, 1836));
        layouts6cell_g6_7.add(new CollageLayout(layout3Points_g6_10_new, 10, borderwidth, borderColor));


        List<Vertex> layout4Points_g6_10_new = new ArrayList<>();
        layout4Points_g6_10_new.add(cell(1020, 1836));
        layout4Points_g6_10_new.add(cell(2040, 1836));
        layout4Points_g6_10_new.add(cell(2040, 3060));
        layout4Points_g6_10_new.add(cell(1020, 3060));
        layouts6cell_g6_7.add(new CollageLayout(layout4Points_g6_10_new, 10, borderwidth, borderColor));


        List<Vertex> layout5Points_g6_10_new = new ArrayList<>();
        layout5Points_g6_10_new.add(cell(2040, 1836));
        layout5Points_g6_10_new.add(cell(3060, 1836));
        layout5Points_g6_10_new.add(cell(3060, 3060));
        layout5Points_g6_10_new.add(cell(2040, 3060));
        layouts6cell_g6_7.add(new CollageLayout(layout5Points_g6_10_new, 10, borderwidth, borderColor));

        CollageTemplate template_g6_10 = createTemplate("g6_10", ResourceItem.ScaleType.TITLE, "sl_template/g6_10.png", layouts6cell_g6_7, catID, ++colId, borderwidth);
        templateList.add(template_g6_10);

        // Three rows whose splits step rightward: x=1020 in the top row, x=1530 in the middle and
        // x=2040 at the bottom; createTemplate below names this template g6_12.
        List<CollageLayout> layouts6cell_g6_8 = new ArrayList<>();
        List<Vertex> layout0Points2_g6_11 = new ArrayList<>();
        layout0Points2_g6_11.add(cell(0, 0));
        layout0Points2_g6_11.add(cell(1020, 0));
        layout0Points2_g6_11.add(cell(1020, 1020));
        layout0Points2_g6_11.add(cell(0, 1020));

        layouts6cell_g6_8.add(new CollageLayout(layout0Points2_g6_11, 10, borderwidth, borderColor));

        List<Vertex> layout1Points2_g6_11 = new ArrayList<>();
        layout1Points2_g6_11.add(cell(1020, 0));
        layout1Points2_g6_11.add(cell(3060, 0));
        layout1Points2_g6_11.add(cell(3060, 1020));
        layout1Points2_g6_11.add(cell(1020, 1020));
        layouts6cell_g6_8.add(new CollageLayout(layout1Points2_g6_11, 10, borderwidth, borderColor));


        List<Vertex> layout2Points_g6_11_new = new ArrayList<>();
        layout2Points_g6_11_new.add(cell(0, 1020));
        layout2Points_g6_11_new.add(cell(1530, 1020));
        layout2Points_g6_11_new.add(cell(1530, 2040));
        layout2Points_g6_11_new.add(cell(0, 2040));
        layouts6cell_g6_8.add(new CollageLayout(layout2Points_g6_11_new, 10, borderwidth, borderColor));


        List<Vertex> layout3Points_g6_11 = new ArrayList<>();
        layout3Points_g6_11.add(cell(1530, 1020));
        layout3Points_g6_11.add(cell(3060, 1020));
        layout3Points_g6_11.add(cell(3060, 2040));
        layout3Points_g6_11.add(cell(1530, 2040));
        layouts6cell_g6_8.add(new CollageLayout(layout3Points_g6_11, 10, borderwidth, borderColor));

        List<Vertex> layout4Points_g6_11_new = new ArrayList<>();
        layout4Points_g6_11_new.add(cell(0, 2040));
        layout4Points_g6_11_new.add(cell(2040, 2040));
        layout4Points_g6_11_new.add(cell(2040, 3060));
        layout4Points_g6_11_new.add(cell(0, 3060));
        layouts6cell_g6_8.add(new CollageLayout(layout4Points_g6_11_new, 10, borderwidth, borderColor));


        List<Vertex> layout5Points_g6_11 = new ArrayList<>();
        layout5Points_g6_11.add(cell(2040, 2040));
        layout5Points_g6_11.add(cell(3060, 2040));
        layout5Points_g6_11.add(cell(3060, 3060));
        layout5Points_g6_11.add(cell(2040, 3060));
        layouts6cell_g6_8.add(new CollageLayout(layout5Points_g6_11, 10, borderwidth, borderColor));

        CollageTemplate template_g6_11 = createTemplate("g6_12", ResourceItem.ScaleType.TITLE, "sl_template/g6_12.png", layouts6cell_g6_8, catID, ++colId, borderwidth);
        templateList.add(template_g6_11);

        return colId;
    }


    /**
     * Appends 11 seven-cell templates. CollageLayout receives 10, highResWidth, demoPic in that
     * order, and createTemplate receives demoWidth as group id and highResWidth as width, height
     * and size. The first ten templates are handed id++ and g7_8 is handed id unchanged, so the
     * values run from id through id+10.
     */
    public int addTemplates3(List<CollageTemplate> templates, Context context, int demoPic, int highResWidth,
                             int demoWidth, int id) {
        // l1 holds the current template's cells and is replaced after each createTemplate call; v
        // is reassigned to a new list before every cell.
        List<CollageLayout> l1 = new ArrayList<CollageLayout>();
        List<Vertex> v;

        v = new ArrayList<Vertex>();
        // g7_n_1: a flat-topped hexagon ringed by six pieces, on the 1024 grid. The top-left
        // pentagon runs (0,0), (302,0), to the hexagon corners (340,225) and (206,512), then to
        // (0,512); on the canvas 302 becomes 902, 340 becomes 1016 and 225 becomes 672.
        v.add(scaledCell3(0, 0));
        v.add(scaledCell3(302, 0));
        v.add(scaledCell3(340, 225));
        v.add(scaledCell3(206, 512));
        v.add(scaledCell3(0, 512));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        // Top trapezoid between the two upper pentagons; its lower edge is the hexagon's top edge
        // from (340,225) to (684,225), which scales to 1016..2044 at y=672.
        v.add(scaledCell3(302, 0));
        v.add(scaledCell3(722, 0));
        v.add(scaledCell3(684, 225));
        v.add(scaledCell3(340, 225));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        // Top-right pentagon, the mirror image of the top-left one across x=512: 1024 - 302 = 722
        // and 1024 - 206 = 818.
        v.add(scaledCell3(722, 0));
        v.add(scaledCell3(1024, 0));
        v.add(scaledCell3(1024, 512));
        v.add(scaledCell3(818, 512));
        v.add(scaledCell3(684, 225));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        // The hexagon itself, added fourth: corners at x 206, 340, 684, 818 and y 225, 512, 799,
        // which scale to 616, 1016, 2044, 2444 and 672, 1530, 2388.
        v.add(scaledCell3(340,225));
        v.add(scaledCell3(684,225));
        v.add(scaledCell3(818,512));
        v.add(scaledCell3(684,799));
        v.add(scaledCell3(340,799));
        v.add(scaledCell3(206,512));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        // Bottom-left pentagon, the top-left one reflected across y=512, since 1024 - 225 = 799.
        v.add(scaledCell3(0, 512));
        v.add(scaledCell3(206, 512));
        v.add(scaledCell3(340, 799));
        v.add(scaledCell3(302, 1024));
        v.add(scaledCell3(0, 1024));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(818, 512));
        v.add(scaledCell3(1024, 512));
        v.add(scaledCell3(1024, 1024));
        v.add(scaledCell3(722, 1024));
        v.add(scaledCell3(684, 799));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        // Bottom trapezoid closing the ring; the last three cells are listed left pentagon, right
        // pentagon, bottom trapezoid rather than in ring order.
        v.add(scaledCell3(340, 799));
        v.add(scaledCell3(684, 799));
        v.add(scaledCell3(722, 1024));
        v.add(scaledCell3(302, 1024));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        // demoWidth fills the group-id slot of createTemplate and highResWidth the size slot.
        templates.add(createTemplate("g7_n_1", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_n_1.png", l1, demoWidth, id++, highResWidth));

        // g7_n_2: a hexagon surrounded by two four-sided strips and four triangles. The top strip
        // runs along the top edge from (0,0) to (582,0) and down to y=225; on the canvas 582
        // becomes 1739.
        l1 = new ArrayList<CollageLayout>();

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(0, 0));
        v.add(scaledCell3(582, 0));
        v.add(scaledCell3(684, 225));
        v.add(scaledCell3(0, 225));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        // Top-right triangle with corners (582,0), (1024,0) and (818,512), the first of four
        // three-point cells in this template.
        v = new ArrayList<Vertex>();
        v.add(scaledCell3(582, 0));
        v.add(scaledCell3(1024, 0));
        v.add(scaledCell3(818, 512));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        // Right triangle (1024,0), (1024,799), (684,799); its long side runs from the top-right
        // corner down to the hexagon's lower-right corner.
        v.add(scaledCell3(1024,0));
        v.add(scaledCell3(1024,799));
        v.add(scaledCell3(684,799));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        // The hexagon, listed fourth; for example (809,503) scales to (2418,1503) and (212,518) to
        // (634,1548).
        v.add(scaledCell3(342,225));
        v.add(scaledCell3(684,225));
        v.add(scaledCell3(809,503));
        v.add(scaledCell3(684,801));
        v.add(scaledCell3(342,801));
        v.add(scaledCell3(212,518));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        // Bottom strip from (340,799) across to the right edge and down to (442,1024), which
        // scales to 1321 on the canvas.
        v.add(scaledCell3(340, 799));
        v.add(scaledCell3(1024, 799));
        v.add(scaledCell3(1024, 1024));
        v.add(scaledCell3(442, 1024));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        // Bottom-left triangle (206,512), (442,1024), (0,1024).
        v.add(scaledCell3(206,512));
        v.add(scaledCell3(442,1024));
        v.add(scaledCell3(0, 1024));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        // Left triangle from (0,225) and (340,225) down to the bottom-left corner (0,1024).
        v.add(scaledCell3(0, 225));
        v.add(scaledCell3(340, 225));
        v.add(scaledCell3(0, 1024));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        templates.add(createTemplate("g7_n_2", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_n_2.png", l1, demoWidth, id++, highResWidth));

        // g7_n_3 is g7_n_1 mirrored across the top-left to bottom-right diagonal: g7_n_1's corners
        // appear here with x and y swapped, so the hexagon now has pointed top and bottom tips at
        // (512,206) and (512,818) and flat left and right sides.
        l1 = new ArrayList<CollageLayout>();

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(0, 0));
        v.add(scaledCell3(512, 0));
        v.add(scaledCell3(512, 206));
        v.add(scaledCell3(225, 340));
        v.add(scaledCell3(0, 302));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(512, 0));
        v.add(scaledCell3(1024, 0));
        v.add(scaledCell3(1024, 302));
        v.add(scaledCell3(799, 340));
        v.add(scaledCell3(512, 206));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(0, 302));
        v.add(scaledCell3(225, 340));
        v.add(scaledCell3(225, 684));
        v.add(scaledCell3(0, 722));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        // The hexagon, again fourth in the list; x=225 and x=799 scale to 672 and 2388, y=206 and
        // y=818 to 616 and 2444.
        v.add(scaledCell3(225, 340));
        v.add(scaledCell3(512, 206));
        v.add(scaledCell3(799, 340));
        v.add(scaledCell3(799, 684));
        v.add(scaledCell3(512, 818));
        v.add(scaledCell3(225, 684));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        // Right-hand quadrilateral between the upper and lower right pentagons: (799,340) out to
        // (1024,302), down to (1024,722) and back to (799,684).
        v.add(scaledCell3(799, 340));
        v.add(scaledCell3(1024, 302));
        v.add(scaledCell3(1024, 722));
        v.add(scaledCell3(799, 684));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(0, 722));
        v.add(scaledCell3(225, 684));
        v.add(scaledCell3(512, 819));
        v.add(scaledCell3(512, 1024));
        v.add(scaledCell3(0, 1024));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(scaledCell3(512, 818));
        v.add(scaledCell3(799, 684));
        v.add(scaledCell3(1024, 722));
        v.add(scaledCell3(1024, 1024));
        v.add(scaledCell3(512, 1024));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        templates.add(createTemplate("g7_n_3", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_n_3.png", l1, demoWidth, id++, highResWidth));



        l1 = new ArrayList<CollageLayout>();

        // total width, height: 3060
        // cell: 1020
        v = new ArrayList<Vertex>();
        // g7_1: the top and middle rows each hold three 1020 squares, added left to right, and the
        // bottom row 2040..3060 is one full-width cell.
        v.add(cell(0, 0));
        v.add(cell(1020, 0));
        v.add(cell(1020, 1020));
        v.add(cell(0, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(1020, 0));
        v.add(cell(2040, 0));
        v.add(cell(2040, 1020));
        v.add(cell(1020, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 0));
        v.add(cell(3060, 0));
        v.add(cell(3060, 1020));
        v.add(cell(2040, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 1020));
        v.add(cell(1020, 1020));
        v.add(cell(1020, 2040));
        v.add(cell(0, 2040));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(1020, 1020));
        v.add(cell(2040, 1020));
        v.add(cell(2040, 2040));
        v.add(cell(1020, 2040));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 1020));
        v.add(cell(3060, 1020));
        v.add(cell(3060, 2040));
        v.add(cell(2040, 2040));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 2040));
        v.add(cell(3060, 2040));
        v.add(cell(3060, 3060));
        v.add(cell(0, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        templates.add(createTemplate("g7_1", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_1.png", l1, demoWidth, id++, highResWidth));

        l1 = new ArrayList<CollageLayout>();

        // total width, height: 3060
        // cell: 1020
        v = new ArrayList<Vertex>();
        // g7_2: three squares in the top row, a full-width band across the middle and three
        // squares in the bottom row.
        v.add(cell(0, 0));
        v.add(cell(1020, 0));
        v.add(cell(1020, 1020));
        v.add(cell(0, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(1020, 0));
        v.add(cell(2040, 0));
        v.add(cell(2040, 1020));
        v.add(cell(1020, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 0));
        v.add(cell(3060, 0));
        v.add(cell(3060, 1020));
        v.add(cell(2040, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 1020));
        v.add(cell(3060, 1020));
        v.add(cell(3060, 2040));
        v.add(cell(0, 2040));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 2040));
        v.add(cell(1020, 2040));
        v.add(cell(1020, 3060));
        v.add(cell(0, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(1020, 2040));
        v.add(cell(2040, 2040));
        v.add(cell(2040, 3060));
        v.add(cell(1020, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 2040));
        v.add(cell(3060, 2040));
        v.add(cell(3060, 3060));
        v.add(cell(2040, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        templates.add(createTemplate("g7_2", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_2.png", l1, demoWidth, id++, highResWidth));


        l1 = new ArrayList<CollageLayout>();

        // total width, height: 3060
        // cell: 1020
        v = new ArrayList<Vertex>();
        // g7_3: a 2040-wide cell on the left of each of the top two rows with a 1020 square beside
        // it, and three squares across the bottom; cells are listed row by row.
        v.add(cell(0, 0));
        v.add(cell(2040, 0));
        v.add(cell(2040, 1020));
        v.add(cell(0, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 0));
        v.add(cell(3060, 0));
        v.add(cell(3060, 1020));
        v.add(cell(2040, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 1020));
        v.add(cell(2040, 1020));
        v.add(cell(2040, 2040));
        v.add(cell(0, 2040));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 1020));
        v.add(cell(3060, 1020));
        v.add(cell(3060, 2040));
        v.add(cell(2040, 2040));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 2040));
        v.add(cell(1020, 2040));
        v.add(cell(1020, 3060));
        v.add(cell(0, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(1020, 2040));
        v.add(cell(2040, 2040));
        v.add(cell(2040, 3060));
        v.add(cell(1020, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 2040));
        v.add(cell(3060, 2040));
        v.add(cell(3060, 3060));
        v.add(cell(2040, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        templates.add(createTemplate("g7_3", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_3.png", l1, demoWidth, id++, highResWidth));


        l1 = new ArrayList<CollageLayout>();

        // total width, height: 3060
        // cell: 1020
        v = new ArrayList<Vertex>();
        // g7_4: the top row split at x=1224 (two fifths of 3060), the middle row halved at x=1530,
        // and three squares along the bottom.
        v.add(cell(0, 0));
        v.add(cell(1224, 0));
        v.add(cell(1224, 1020));
        v.add(cell(0, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(1224, 0));
        v.add(cell(3060, 0));
        v.add(cell(3060, 1020));
        v.add(cell(1224, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 1020));
        v.add(cell(1530, 1020));
        v.add(cell(1530, 2040));
        v.add(cell(0, 2040));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(1530, 1020));
        v.add(cell(3060, 1020));
        v.add(cell(3060, 2040));
        v.add(cell(1530, 2040));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 2040));
        v.add(cell(1020, 2040));
        v.add(cell(1020, 3060));
        v.add(cell(0, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(1020, 2040));
        v.add(cell(2040, 2040));
        v.add(cell(2040, 3060));
        v.add(cell(1020, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 2040));
        v.add(cell(3060, 2040));
        v.add(cell(3060, 3060));
        v.add(cell(2040, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        templates.add(createTemplate("g7_4", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_4.png", l1, demoWidth, id++, highResWidth));


        l1 = new ArrayList<CollageLayout>();

        // total width, height: 3060
        // cell: 1020
        int h = 765;
        // g7_5 uses h=765 (3060 / 4) for the right column: three 2040 by 1020 bands on the left,
        // then four 1020 by 765 cells on the right starting at y 0, 765, 1530 and 2295. h is set
        // again before each later template that reads it.
        v = new ArrayList<Vertex>();
        v.add(cell(0, 0));
        v.add(cell(2040, 0));
        v.add(cell(2040, 1020));
        v.add(cell(0, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 1020));
        v.add(cell(2040, 1020));
        v.add(cell(2040, 2040));
        v.add(cell(0, 2040));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 2040));
        v.add(cell(2040, 2040));
        v.add(cell(2040, 3060));
        v.add(cell(0, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 0));
        v.add(cell(3060, 0));
        v.add(cell(3060, 0 + h));
        v.add(cell(2040, 0 + h));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 0 + h));
        v.add(cell(3060, 0 + h));
        v.add(cell(3060, 0 + h * 2));
        v.add(cell(2040, 0 + h * 2));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 0 + h * 2));
        v.add(cell(3060, 0 + h * 2));
        v.add(cell(3060, h * 3));
        v.add(cell(2040, h * 3));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 0 + h * 3));
        v.add(cell(3060, 0 + h * 3));
        v.add(cell(3060, 0 + h * 4));
        v.add(cell(2040, 0 + h * 4));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        templates.add(createTemplate("g7_5", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_5.png", l1, demoWidth, id++, highResWidth));


        l1 = new ArrayList<CollageLayout>();

        // total width, height: 3060
        // cell: 1020
        h = 1020;
        // g7_6 sets h to 1020, the row height: a top row split at x=1020, a middle row of three
        // squares from y=1020 to 1020 + h = 2040, and a bottom row split at x=2040 running to 2040
        // + h = 3060.
        v = new ArrayList<Vertex>();
        v.add(cell(0, 0));
        v.add(cell(1020, 0));
        v.add(cell(1020, 1020));
        v.add(cell(0, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(1020, 0));
        v.add(cell(3060, 0));
        v.add(cell(3060, 1020));
        v.add(cell(1020, 1020));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 1020));
        v.add(cell(1020, 1020));
        v.add(cell(1020, 1020 + h));
        v.add(cell(0, 1020 + h));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(1020, 1020));
        v.add(cell(2040, 1020));
        v.add(cell(2040, 1020 + h));
        v.add(cell(1020, 1020 + h));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 1020));
        v.add(cell(3060, 1020));
        v.add(cell(3060, 1020 + h));
        v.add(cell(2040, 1020 + h));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, 2040));
        v.add(cell(2040, 2040));
        v.add(cell(2040, 2040 + h));
        v.add(cell(0, 2040 + h));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2040, 2040));
        v.add(cell(3060, 2040));
        v.add(cell(3060, 2040 + h));
        v.add(cell(2040, 2040 + h));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        templates.add(createTemplate("g7_6", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_6.png", l1, demoWidth, id++, highResWidth));


        l1 = new ArrayList<CollageLayout>();

        // total width, height: 3060
        h = 765;
        // g7_7 sets h back to 765: a full-height strip 765 wide on the left, then three 765-wide
        // columns each halved at y = h * 2 = 1530, with h * 4 = 3060 closing both axes.
        v = new ArrayList<Vertex>();
        v.add(cell(0, 0));
        v.add(cell(h, 0));
        v.add(cell(h, 3060));
        v.add(cell(0, 3060));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(h, 0));
        v.add(cell(h * 2, 0));
        v.add(cell(h * 2, h * 2));
        v.add(cell(h, h * 2));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(h, h * 2));
        v.add(cell(h * 2, h * 2));
        v.add(cell(h * 2, h * 4));
        v.add(cell(h, h * 4));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(h * 2, 0));
        v.add(cell(h * 3, 0));
        v.add(cell(h * 3, h * 2));
        v.add(cell(h * 2, h * 2));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(h * 2, h * 2));
        v.add(cell(h * 3, h * 2));
        v.add(cell(h * 3, h * 4));
        v.add(cell(h * 2, h * 4));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(h * 3, 0));
        v.add(cell(h * 4, 0));
        v.add(cell(h * 4, h * 2));
        v.add(cell(h * 3, h * 2));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(h * 3, h * 2));
        v.add(cell(h * 4, h * 2));
        v.add(cell(h * 4, h * 4));
        v.add(cell(h * 3, h * 4));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        templates.add(createTemplate("g7_7", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_7.png", l1, demoWidth, id++, highResWidth));

        l1 = new ArrayList<CollageLayout>();

        // total width, height: 3060
        // cell: 1020
        h = 1020;
        // g7_8 sets h to 1020 for the left column of three squares. The right 2040 width is split
        // at y=1836: above, cells 1220 and 820 wide (boundary x=2240); below, 820 and 1220 wide
        // (boundary x=1840), so the wide cell swaps sides.
        v = new ArrayList<Vertex>();
        v.add(cell(0, 0));
        v.add(cell(h, 0));
        v.add(cell(h, h));
        v.add(cell(0, h));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, h));
        v.add(cell(h, h));
        v.add(cell(h, h * 2));
        v.add(cell(0, h * 2));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(0, h * 2));
        v.add(cell(h, h * 2));
        v.add(cell(h, h * 3));
        v.add(cell(0, h * 3));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));


        v = new ArrayList<Vertex>();
        v.add(cell(h, 0));
        v.add(cell(2240, 0));
        v.add(cell(2240, 1836));
        v.add(cell(h, 1836));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(2240, 0));
        v.add(cell(3060, 0));
        v.add(cell(3060, 1836));
        v.add(cell(2240, 1836));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(h, 1836));
        v.add(cell(1840, 1836));
        v.add(cell(1840, h * 3));
        v.add(cell(h, h * 3));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        v = new ArrayList<Vertex>();
        v.add(cell(1840, 1836));
        v.add(cell(3060, 1836));
        v.add(cell(3060, h * 3));
        v.add(cell(1840, h * 3));
        l1.add(new CollageLayout(v, 10, highResWidth, demoPic));

        // g7_8 is handed id itself, not id++, so after this call id still equals the value given
        // to this last template.
        templates.add(createTemplate("g7_8", ResourceItem.ScaleType.TITLE,
                "sl_template/g7_8.png", l1, demoWidth, id, highResWidth));

        // returns the id of the last template added
        return id;

    }



    // Adds the eight-cell templates; cell() works on a 3060 grid, scaledCell() on a 1024 grid.
    public int addTemplates4(List<CollageTemplate> templates, Context context,
                             int padding, int borderWidth, int bid, int id) {
        // CollageLayout receives 10, borderWidth, padding in that order, the reverse of
        // addTemplates, and createTemplate gets bid as group id and borderWidth as size. g8_13
        // takes id and then id++ runs, g8_n_1 reuses that advanced value without incrementing, and
        // every later template uses ++id, so the ten templates are handed id through id+9 and id+9
        // is returned.
        List<CollageLayout> collageLayouts = new ArrayList<>();

        // g8_13: three 1020-wide columns, the outer two cut into three squares and the middle one
        // halved at y=1530, added column by column from the left.
        List<Vertex> vertices = new ArrayList<>();
        vertices.add(cell(0, 0));
        vertices.add(cell(1020, 0));
        vertices.add(cell(1020, 1020));
        vertices.add(cell(0, 1020));

        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 1020));
        vertices.add(cell(1020, 1020));
        vertices.add(cell(1020, 2040));
        vertices.add(cell(0, 2040));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 2040));
        vertices.add(cell(1020, 2040));
        vertices.add(cell(1020, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 0));
        vertices.add(cell(2040, 0));
        vertices.add(cell(2040, 1530));
        vertices.add(cell(1020, 1530));

        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 1530));
        vertices.add(cell(2040, 1530));
        vertices.add(cell(2040, 3060));
        vertices.add(cell(1020, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 1020));
        vertices.add(cell(2040, 1020));

        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 1020));
        vertices.add(cell(3060, 1020));
        vertices.add(cell(3060, 2040));
        vertices.add(cell(2040, 2040));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 2040));
        vertices.add(cell(3060, 2040));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2040, 3060));

        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));
        // assetIconPath is reassigned before each createTemplate call in this method and always
        // follows sl_template/<name>.png.
        String assetIconPath = "sl_template/g8_13.png";
        CollageTemplate collageTemplate = createTemplate("g8_13", ResourceItem.ScaleType.TITLE, assetIconPath, collageLayouts,
                bid, id, borderWidth);
        templates.add(collageTemplate);
        // The increment sits after the call here, so g8_13 is handed the original id and the next
        // template sees id+1.
        id++;

        // g8_n_1: two columns separated by a slanted line from (370,0) to (582,1024) on the 1024
        // grid, passing through (430,290), (484,556) and (540,823); each side is cut into four
        // rows whose slightly tilted dividers meet that line, giving eight cells listed left then
        // right, row by row.
        collageLayouts = new ArrayList<>();
        vertices = new ArrayList<>();
        // On the canvas scaledCell(370,0) becomes (1106,0) and scaledCell(430,290) becomes
        // (1285,867), so the slanted line leans right by about 633 units over the full height.
        vertices.add(scaledCell(0, 0));
        vertices.add(scaledCell(370, 0));
        vertices.add(scaledCell(430, 290));
        vertices.add(scaledCell(0, 323));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(scaledCell(370, 0));
        vertices.add(scaledCell(1024, 0));
        vertices.add(scaledCell(1024, 257));
        vertices.add(scaledCell(430, 290));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(0, 322));
        vertices.add(scaledCell(430, 289));
        vertices.add(scaledCell(484, 556));
        vertices.add(scaledCell(0, 522));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(430, 289));
        vertices.add(scaledCell(1024, 256));
        vertices.add(scaledCell(1024, 602));
        vertices.add(scaledCell(484, 556));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(0, 522));
        vertices.add(scaledCell(484, 556));
        vertices.add(scaledCell(540, 823));
        vertices.add(scaledCell(0, 854));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(484, 556));
        vertices.add(scaledCell(1024, 602));
        vertices.add(scaledCell(1024, 786));
        vertices.add(scaledCell(540, 823));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(0, 850));
        vertices.add(scaledCell(540, 822));
        vertices.add(scaledCell(582, 1024));
        vertices.add(scaledCell(0, 1024));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(540, 823));
        vertices.add(scaledCell(1024, 786));
        vertices.add(scaledCell(1024, 1024));
        vertices.add(scaledCell(582, 1024));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        assetIconPath = "sl_template/g8_n_1.png";
        // g8_n_1 is handed the id value already advanced after g8_13; no increment happens here,
        // so the next template's ++id continues from it.
        collageTemplate = createTemplate("g8_n_1", ResourceItem.ScaleType.TITLE, assetIconPath, collageLayouts,
                bid, id, borderWidth);
        templates.add(collageTemplate);

        // g8_n_2: the divider leans the other way, from (656,0) to (448,1024) through about
        // (598,288), (540,556) and (488,816), with four rows of four-cornered cells on each side.
        collageLayouts = new ArrayList<>();
        vertices = new ArrayList<>();
        // 656 scales to 1960 and 448 to 1339 on the canvas, so this divider leans left by about
        // 621 units.
        vertices.add(scaledCell(0, 0));
        vertices.add(scaledCell(656, 0));
        vertices.add(scaledCell(598, 288));
        vertices.add(scaledCell(0, 256));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(scaledCell(656, 0));
        vertices.add(scaledCell(1024, 0));
        vertices.add(scaledCell(1024, 316));
        vertices.add(scaledCell(598, 288));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(0, 252));
        vertices.add(scaledCell(598, 284));
        vertices.add(scaledCell(540, 554));
        vertices.add(scaledCell(0, 600));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(598, 288));
        vertices.add(scaledCell(1024, 316));
        vertices.add(scaledCell(1024, 516));
        vertices.add(scaledCell(540, 558));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(0, 604));
        vertices.add(scaledCell(540, 558));
        vertices.add(scaledCell(488, 816));
        vertices.add(scaledCell(0, 786));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(540, 558));
        vertices.add(scaledCell(1024, 516));
        vertices.add(scaledCell(1024, 848));
        vertices.add(scaledCell(488, 816));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(0, 786));
        vertices.add(scaledCell(488, 816));
        vertices.add(scaledCell(448, 1024));
        vertices.add(scaledCell(0, 1024));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));


        vertices = new ArrayList<>();
        vertices.add(scaledCell(488, 818));
        vertices.add(scaledCell(1024, 850));
        vertices.add(scaledCell(1024, 1026));
        vertices.add(scaledCell(448, 1026));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));
        assetIconPath = "sl_template/g8_n_2.png";
        collageTemplate = createTemplate("g8_n_2", ResourceItem.ScaleType.TITLE, assetIconPath, collageLayouts,
                bid, ++id, borderWidth);
        templates.add(collageTemplate);

        // g8_1: the left 2040 width holds two tall bands, 0..1142 and 1142..2295, and below them
        // two 1020 by 765 cells; the right column holds four 765 bands.
        collageLayouts = new ArrayList<>();
        vertices = new ArrayList<>();
        vertices.add(cell(0, 0));
        vertices.add(cell(2040, 0));
        vertices.add(cell(2040, 1142));
        vertices.add(cell(0, 1142));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 1142));
        vertices.add(cell(2040, 1142));
        vertices.add(cell(2040, 2295));
        vertices.add(cell(0, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 2295));
        vertices.add(cell(1020, 2295));
        vertices.add(cell(1020, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 2295));
        vertices.add(cell(2040, 2295));
        vertices.add(cell(2040, 3060));
        vertices.add(cell(1020, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 765));
        vertices.add(cell(2040, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 765));
        vertices.add(cell(3060, 765));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(2040, 1530));

        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 1530));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(2040, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 2295));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2040, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));
        assetIconPath = "sl_template/g8_1.png";
        collageTemplate = createTemplate("g8_1", ResourceItem.ScaleType.TITLE, assetIconPath, collageLayouts,
                bid, ++id, borderWidth);
        templates.add(collageTemplate);

        // g8_2: two 1530-wide columns, each cut into four 765 bands, added down the left column
        // and then down the right.
        collageLayouts = new ArrayList<>();
        vertices = new ArrayList<>();
        vertices.add(cell(0, 0));
        vertices.add(cell(1530, 0));
        vertices.add(cell(1530, 765));
        vertices.add(cell(0, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 765));
        vertices.add(cell(1530, 765));
        vertices.add(cell(1530, 1530));
        vertices.add(cell(0, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 1530));
        vertices.add(cell(1530, 1530));
        vertices.add(cell(1530, 2295));
        vertices.add(cell(0, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 2295));
        vertices.add(cell(1530, 2295));
        vertices.add(cell(1530, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1530, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 765));
        vertices.add(cell(1530, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1530, 765));
        vertices.add(cell(3060, 765));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(1530, 1530));

        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1530, 1530));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(1530, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1530, 2295));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(1530, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));
        assetIconPath = "sl_template/g8_2.png";
        collageTemplate = createTemplate("g8_2", ResourceItem.ScaleType.TITLE, assetIconPath, collageLayouts,
                bid, ++id, borderWidth);
        templates.add(collageTemplate);

        // g8_3: on the left, a 2040 by 1530 cell over two rows of two 1020 by 765 cells; on the
        // right, a 1020 by 1530 cell over two 765 bands.
        collageLayouts = new ArrayList<>();
        vertices = new ArrayList<>();
        vertices.add(cell(0, 0));
        vertices.add(cell(2040, 0));
        vertices.add(cell(2040, 1530));
        vertices.add(cell(0, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 1530));
        vertices.add(cell(1020, 1530));
        vertices.add(cell(1020, 2295));
        vertices.add(cell(0, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 1530));
        vertices.add(cell(2040, 1530));
        vertices.add(cell(2040, 2295));
        vertices.add(cell(1020, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 2295));
        vertices.add(cell(1020, 2295));
        vertices.add(cell(1020, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 2295));
        vertices.add(cell(2040, 2295));
        vertices.add(cell(2040, 3060));
        vertices.add(cell(1020, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(2040, 1530));

        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 1530));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(2040, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 2295));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2040, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));
        assetIconPath = "sl_template/g8_3.png";
        collageTemplate = createTemplate("g8_3", ResourceItem.ScaleType.TITLE, assetIconPath, collageLayouts,
                bid, ++id, borderWidth);
        templates.add(collageTemplate);

        // g8_6: three 1020 squares on top, a middle row split at x=2040, and three squares at the
        // bottom.
        collageLayouts = new ArrayList<>();
        vertices = new ArrayList<>();
        vertices.add(cell(0, 0));
        vertices.add(cell(1020, 0));
        vertices.add(cell(1020, 1020));
        vertices.add(cell(0, 1020));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 0));
        vertices.add(cell(2040, 0));
        vertices.add(cell(2040, 1020));
        vertices.add(cell(1020, 1020));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 1020));
        vertices.add(cell(2040, 1020));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 1020));
        vertices.add(cell(2040, 1020));
        vertices.add(cell(2040, 2040));
        vertices.add(cell(0, 2040));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 1020));
        vertices.add(cell(3060, 1020));
        vertices.add(cell(3060, 2040));
        vertices.add(cell(2040, 2040));

        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 2040));
        vertices.add(cell(1020, 2040));
        vertices.add(cell(1020, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 2040));
        vertices.add(cell(2040, 2040));
        vertices.add(cell(2040, 3060));
        vertices.add(cell(1020, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 2040));
        vertices.add(cell(3060, 2040));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2040, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));
        assetIconPath = "sl_template/g8_6.png";
        collageTemplate = createTemplate("g8_6", ResourceItem.ScaleType.TITLE, assetIconPath, collageLayouts,
                bid, ++id, borderWidth);
        templates.add(collageTemplate);

        // g8_12: like g8_6 except that the middle row is halved at x=1530.
        collageLayouts = new ArrayList<>();
        vertices = new ArrayList<>();
        vertices.add(cell(0, 0));
        vertices.add(cell(1020, 0));
        vertices.add(cell(1020, 1020));
        vertices.add(cell(0, 1020));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 0));
        vertices.add(cell(2040, 0));
        vertices.add(cell(2040, 1020));
        vertices.add(cell(1020, 1020));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 1020));
        vertices.add(cell(2040, 1020));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 1020));
        vertices.add(cell(1530, 1020));
        vertices.add(cell(1530, 2040));
        vertices.add(cell(0, 2040));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1530, 1020));
        vertices.add(cell(3060, 1020));
        vertices.add(cell(3060, 2040));
        vertices.add(cell(1530, 2040));

        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 2040));
        vertices.add(cell(1020, 2040));
        vertices.add(cell(1020, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 2040));
        vertices.add(cell(2040, 2040));
        vertices.add(cell(2040, 3060));
        vertices.add(cell(1020, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 2040));
        vertices.add(cell(3060, 2040));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2040, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));
        assetIconPath = "sl_template/g8_12.png";
        collageTemplate = createTemplate("g8_12", ResourceItem.ScaleType.TITLE, assetIconPath, collageLayouts,
                bid, ++id, borderWidth);
        templates.add(collageTemplate);

        // g8_4: four 765-high rows split at x=1020, 2040, 1020 and 2040 in turn, so the narrow
        // cell alternates left, right, left, right.
        collageLayouts = new ArrayList<>();
        vertices = new ArrayList<>();
        vertices.add(cell(0, 0));
        vertices.add(cell(1020, 0));
        vertices.add(cell(1020, 765));
        vertices.add(cell(0, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 765));
        vertices.add(cell(1020, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 765));
        vertices.add(cell(2040, 765));
        vertices.add(cell(2040, 1530));
        vertices.add(cell(0, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 765));
        vertices.add(cell(3060, 765));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(2040, 1530));

        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 1530));
        vertices.add(cell(1020, 1530));
        vertices.add(cell(1020, 2295));
        vertices.add(cell(0, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 1530));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(1020, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 2295));
        vertices.add(cell(2040, 2295));
        vertices.add(cell(2040, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 2295));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2040, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));
        assetIconPath = "sl_template/g8_4.png";
        collageTemplate = createTemplate("g8_4", ResourceItem.ScaleType.TITLE, assetIconPath, collageLayouts,
                bid, ++id, borderWidth);
        templates.add(collageTemplate);

        // g8_5: three 1020 by 765 cells on top, two full-width 765 bands in the middle, and three
        // 1020 by 765 cells at the bottom.
        collageLayouts = new ArrayList<>();
        vertices = new ArrayList<>();
        vertices.add(cell(0, 0));
        vertices.add(cell(1020, 0));
        vertices.add(cell(1020, 765));
        vertices.add(cell(0, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 0));
        vertices.add(cell(2040, 0));
        vertices.add(cell(2040, 765));
        vertices.add(cell(1020, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 765));
        vertices.add(cell(2040, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 765));
        vertices.add(cell(3060, 765));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(0, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 1530));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(0, 2295));

        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(0, 2295));
        vertices.add(cell(1020, 2295));
        vertices.add(cell(1020, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(1020, 2295));
        vertices.add(cell(2040, 2295));
        vertices.add(cell(2040, 3060));
        vertices.add(cell(1020, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));

        vertices = new ArrayList<>();
        vertices.add(cell(2040, 2295));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2040, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, borderWidth, padding));
        assetIconPath = "sl_template/g8_5.png";
        collageTemplate = createTemplate("g8_5", ResourceItem.ScaleType.TITLE, assetIconPath, collageLayouts,
                bid, ++id, borderWidth);

        templates.add(collageTemplate);
        // id was pre-incremented for the last template, g8_5, so it already equals that template's
        // value.
        return id;
    }

// Builds collage templates from the outlines of their cells.

    // Maps a point given on a 1024 grid onto the 3060 grid.
    protected Vertex scaledCell(int x, int y) {
        // 2.9882812F evaluates to the float 2.98828125, which is exactly 3060 / 1024, so 1024
        // lands on 3060, 512 on 1530 and 256 on 765. Adding 0.5F before the int cast rounds to
        // nearest for non-negative inputs, e.g. 150 × 2.98828125 = 448.24 → 448.74 → 448; for a
        // negative input the cast truncates toward zero, so -1 gives -2.49 → -2.
        Vertex v = new Vertex();
        v.setPoint(new Point((int)(x*2.9882812F+0.5F), (int)(y*2.9882812F+0.5F)));
        return v;
    }

    // The six- and seven-cell templates name the same 1024-grid mapping as smallGridCell and scaledCell3.
    protected Vertex smallGridCell(int x, int y) {
        // Forwards unchanged, so a change to scaledCell also moves g6_n_1 and g6_n_2, which use
        // this name, alongside g5_n_2, g8_n_1, g8_n_2 and g9_n_1 to g9_n_3.
        return scaledCell(x, y);
    }

    /**
     * Also forwards unchanged; only g7_n_1 to g7_n_3 use this name.
     */
    protected Vertex scaledCell3(int x, int y) {
        return scaledCell(x, y);
    }

    /**
     * Returns a Vertex whose point is the given coordinates, already in canvas units 0..3060.
     * Multiplying by 1F and adding 0.5F before the cast leaves any non-negative int below 2^23
     * unchanged, so for the values used here it acts as a plain copy; no index values are set,
     * unlike createCell.
     */
    protected Vertex cell(int x, int y) {
        Vertex v = new Vertex();
        v.setPoint(new Point((int)(x*1F+0.5F), (int)(y*1F+0.5F)));
        return v;
    }

    /**
     * Appends 11 nine-cell templates. CollageLayout receives 10, templateSize, offset in that
     * order, and createTemplate gets groupIndex as group id and templateSize as size. With index
     * 40 the method returns 49, the value handed to its last template, g9_11, as addTemplates2
     * does rather than addTemplates.
     */
    public int addGridTemplates(List<CollageTemplate> list, Context context, int offset, final int templateSize, int groupIndex, int index) {
        // g9_1: a 3x3 grid of 1020 squares, added row by row from the top-left; collageLayouts is
        // replaced after each createTemplate call and vertices before each cell.
        List<CollageLayout> collageLayouts = new ArrayList<CollageLayout>();
        List<Vertex> vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 0));
        vertices.add(cell(1020, 0));
        vertices.add(cell(1020, 1020));
        vertices.add(cell(0, 1020));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1020, 0));
        vertices.add(cell(2040, 0));
        vertices.add(cell(2040, 1020));
        vertices.add(cell(1020, 1020));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 1020));
        vertices.add(cell(2040, 1020));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 1020));
        vertices.add(cell(1020, 1020));
        vertices.add(cell(1020, 2040));
        vertices.add(cell(0, 2040));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1020, 1020));
        vertices.add(cell(2040, 1020));
        vertices.add(cell(2040, 2040));
        vertices.add(cell(1020, 2040));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 1020));
        vertices.add(cell(3060, 1020));
        vertices.add(cell(3060, 2040));
        vertices.add(cell(2040, 2040));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 2040));
        vertices.add(cell(1020, 2040));
        vertices.add(cell(1020, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1020, 2040));
        vertices.add(cell(2040, 2040));
        vertices.add(cell(2040, 3060));
        vertices.add(cell(1020, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 2040));
        vertices.add(cell(3060, 2040));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2040, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));
        list.add(createTemplate("g9_1", ScaleType.TITLE,
                "sl_template/g9_1.png", collageLayouts, groupIndex, index, templateSize));
        // The increment follows the createTemplate call, so the template is handed the value
        // current at its call.
        index++;

        // g9_n_1: a 3x3 arrangement of four-cornered cells on the 1024 grid whose column dividers
        // lean right going down, (290,0) to (412,1024) and (620,0) to (742,1024), and whose row
        // dividers rise to the right, from y 390 to 288 and from 714 to 618.
        collageLayouts = new ArrayList<CollageLayout>();
        vertices = new ArrayList<Vertex>();
        // scaledCell(290,0) becomes (867,0) and scaledCell(412,1024) becomes (1231,3060), so the
        // first column divider shifts 364 units to the right from top to bottom.
        vertices.add(scaledCell(0, 0));
        vertices.add(scaledCell(290, 0));
        vertices.add(scaledCell(330, 358));
        vertices.add(scaledCell(0, 390));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(290, 0));
        vertices.add(scaledCell(620, 0));
        vertices.add(scaledCell(660, 322));
        vertices.add(scaledCell(330, 358));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(616, 0));
        vertices.add(scaledCell(1024, 0));
        vertices.add(scaledCell(1024, 288));
        vertices.add(scaledCell(656, 324));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(0, 388));
        vertices.add(scaledCell(330, 356));
        vertices.add(scaledCell(370, 678));
        vertices.add(scaledCell(0, 714));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(330, 356));
        vertices.add(scaledCell(660, 322));
        vertices.add(scaledCell(696, 646));
        vertices.add(scaledCell(370, 682));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(658, 322));
        vertices.add(scaledCell(1024, 288));
        vertices.add(scaledCell(1024, 618));
        vertices.add(scaledCell(694, 648));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(0, 710));
        vertices.add(scaledCell(370, 676));
        vertices.add(scaledCell(412, 1024));
        vertices.add(scaledCell(0, 1024));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(370, 678));
        vertices.add(scaledCell(696, 646));
        vertices.add(scaledCell(742, 1024));
        vertices.add(scaledCell(412, 1024));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(696, 646));
        vertices.add(scaledCell(1027, 616));
        vertices.add(scaledCell(1027, 1024));
        vertices.add(scaledCell(742, 1024));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));
        list.add(createTemplate("g9_n_1", ScaleType.TITLE,
                "sl_template/g9_n_1.png", collageLayouts, groupIndex, index, templateSize));
        index++;

        // g9_n_2 tilts the other way: column dividers lean left going down, (408,0) to (290,1024)
        // and (736,0) to (622,1024), and row dividers drop to the right, from y 286 to 382 and
        // from 616 to 710.
        collageLayouts = new ArrayList<CollageLayout>();
        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(0, 0));
        vertices.add(scaledCell(408, 0));
        vertices.add(scaledCell(372, 320));
        vertices.add(scaledCell(0, 286));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(408, 0));
        vertices.add(scaledCell(736, 0));
        vertices.add(scaledCell(696, 352));
        vertices.add(scaledCell(372, 320));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(736, 0));
        vertices.add(scaledCell(1024, 0));
        vertices.add(scaledCell(1024, 382));
        vertices.add(scaledCell(696, 352));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(0, 286));
        vertices.add(scaledCell(372, 320));
        vertices.add(scaledCell(330, 644));
        vertices.add(scaledCell(0, 616));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(372, 320));
        vertices.add(scaledCell(696, 352));
        vertices.add(scaledCell(656, 678));
        vertices.add(scaledCell(330, 644));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(696, 352));
        vertices.add(scaledCell(1024, 382));
        vertices.add(scaledCell(1024, 710));
        vertices.add(scaledCell(656, 678));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(0, 616));
        vertices.add(scaledCell(330, 644));
        vertices.add(scaledCell(290, 1024));
        vertices.add(scaledCell(0, 1024));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(330, 644));
        vertices.add(scaledCell(656, 678));
        vertices.add(scaledCell(622, 1024));
        vertices.add(scaledCell(290, 1024));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(656, 678));
        vertices.add(scaledCell(1024, 710));
        vertices.add(scaledCell(1024, 1024));
        vertices.add(scaledCell(622, 1024));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));
        list.add(createTemplate("g9_n_2", ScaleType.TITLE,
                "sl_template/g9_n_2.png", collageLayouts, groupIndex, index, templateSize));
        index++;

        // g9_n_3: a centre square 298..722 on the 1024 grid (891..2158 on the canvas) with four
        // corner quadrilaterals and four edge trapezoids around it; the edge pieces widen towards
        // the frame, e.g. the top one spans 259..762 at y=0 and 296..720 at its lower edge.
        collageLayouts = new ArrayList<CollageLayout>();
        vertices = new ArrayList<Vertex>();
        // The top-left corner piece (0,0), (259,0), (298,296), (0,259) scales to (0,0), (774,0),
        // (891,885), (0,774).
        vertices.add(scaledCell(0, 0));
        vertices.add(scaledCell(259, 0));
        vertices.add(scaledCell(298, 296));
        vertices.add(scaledCell(0, 259));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(259, 0));
        vertices.add(scaledCell(762, 0));
        vertices.add(scaledCell(720, 298));
        vertices.add(scaledCell(296, 298));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(758, 0));
        vertices.add(scaledCell(1024, 0));
        vertices.add(scaledCell(1024, 259));
        vertices.add(scaledCell(722, 296));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(722, 298));
        vertices.add(scaledCell(1024, 259));
        vertices.add(scaledCell(1024, 762));
        vertices.add(scaledCell(722, 722));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        // The centre square is listed fifth, after the top-left corner, top, top-right corner and
        // right pieces.
        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(298, 298));
        vertices.add(scaledCell(722, 298));
        vertices.add(scaledCell(722, 722));
        vertices.add(scaledCell(298, 722));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(0, 259));
        vertices.add(scaledCell(298, 298));
        vertices.add(scaledCell(298, 722));
        vertices.add(scaledCell(0, 762));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(0, 762));
        vertices.add(scaledCell(299, 722));
        vertices.add(scaledCell(259, 1024));
        vertices.add(scaledCell(0, 1024));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(298, 722));
        vertices.add(scaledCell(722, 722));
        vertices.add(scaledCell(762, 1024));
        vertices.add(scaledCell(259, 1024));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledCell(722, 722));
        vertices.add(scaledCell(1024, 762));
        vertices.add(scaledCell(1024, 1024));
        vertices.add(scaledCell(762, 1024));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));
        list.add(createTemplate("g9_n_3", ScaleType.TITLE,
                "sl_template/g9_n_3.png", collageLayouts, groupIndex, index, templateSize));
        index++;

        // g9_2: three 1020 squares on top, a middle row halved at x=1530, and a bottom row of four
        // 765-wide cells.
        collageLayouts = new ArrayList<CollageLayout>();
        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 0));
        vertices.add(cell(1020, 0));
        vertices.add(cell(1020, 1020));
        vertices.add(cell(0, 1020));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1020, 0));
        vertices.add(cell(2040, 0));
        vertices.add(cell(2040, 1020));
        vertices.add(cell(1020, 1020));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 1020));
        vertices.add(cell(2040, 1020));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 1020));
        vertices.add(cell(1530, 1020));
        vertices.add(cell(1530, 2040));
        vertices.add(cell(0, 2040));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1530, 1020));
        vertices.add(cell(3060, 1020));
        vertices.add(cell(3060, 2040));
        vertices.add(cell(1530, 2040));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 2040));
        vertices.add(cell(765, 2040));
        vertices.add(cell(765, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(765, 2040));
        vertices.add(cell(1530, 2040));
        vertices.add(cell(1530, 3060));
        vertices.add(cell(765, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1530, 2040));
        vertices.add(cell(2295, 2040));
        vertices.add(cell(2295, 3060));
        vertices.add(cell(1530, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2295, 2040));
        vertices.add(cell(3060, 2040));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2295, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));
        list.add(createTemplate("g9_2", ScaleType.TITLE,
                "sl_template/g9_2.png", collageLayouts, groupIndex, index, templateSize));
        index++;

        // g9_3: two 1530 by 765 cells on top; a 2040 by 1530 cell in the middle-left beside three
        // 510-high cells (765..1275, 1275..1785, 1785..2295); and three 1020 by 765 cells at the
        // bottom.
        collageLayouts = new ArrayList<CollageLayout>();
        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 0));
        vertices.add(cell(1530, 0));
        vertices.add(cell(1530, 765));
        vertices.add(cell(0, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1530, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 765));
        vertices.add(cell(1530, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 765));
        vertices.add(cell(2040, 765));
        vertices.add(cell(2040, 2295));
        vertices.add(cell(0, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 765));
        vertices.add(cell(3060, 765));
        vertices.add(cell(3060, 1275));
        vertices.add(cell(2040, 1275));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 1275));
        vertices.add(cell(3060, 1275));
        vertices.add(cell(3060, 1785));
        vertices.add(cell(2040, 1785));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 1785));
        vertices.add(cell(3060, 1785));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(2040, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 2295));
        vertices.add(cell(1020, 2295));
        vertices.add(cell(1020, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1020, 2295));
        vertices.add(cell(2040, 2295));
        vertices.add(cell(2040, 3060));
        vertices.add(cell(1020, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 2295));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2040, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));
        list.add(createTemplate("g9_3", ScaleType.TITLE,
                "sl_template/g9_3.png", collageLayouts, groupIndex, index, templateSize));
        index++;

        // g9_4: three 1020 by 765 cells on top; the middle band 765..2295 holds a left column cut
        // at y=1730 into cells 965 and 565 high and a right block cut at y=1430 into 665 and 865;
        // the bottom band is halved at x=1530.
        collageLayouts = new ArrayList<CollageLayout>();
        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 0));
        vertices.add(cell(1020, 0));
        vertices.add(cell(1020, 765));
        vertices.add(cell(0, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1020, 0));
        vertices.add(cell(2040, 0));
        vertices.add(cell(2040, 765));
        vertices.add(cell(1020, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 765));
        vertices.add(cell(2040, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 765));
        vertices.add(cell(1020, 765));
        vertices.add(cell(1020, 1730));
        vertices.add(cell(0, 1730));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 1730));
        vertices.add(cell(1020, 1730));
        vertices.add(cell(1020, 2295));
        vertices.add(cell(0, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1020, 765));
        vertices.add(cell(3060, 765));
        vertices.add(cell(3060, 1430));
        vertices.add(cell(1020, 1430));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1020, 1430));
        vertices.add(cell(3060, 1430));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(1020, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 2295));
        vertices.add(cell(1530, 2295));
        vertices.add(cell(1530, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1530, 2295));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(1530, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));
        list.add(createTemplate("g9_4", ScaleType.TITLE,
                "sl_template/g9_4.png", collageLayouts, groupIndex, index, templateSize));
        index++;

        // g9_5: a 612-wide full-height strip on the left, then four 612-wide columns each halved
        // at y=1530; 612 is 3060 / 5.
        collageLayouts = new ArrayList<CollageLayout>();
        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 0));
        vertices.add(cell(612, 0));
        vertices.add(cell(612, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(612, 0));
        vertices.add(cell(1224, 0));
        vertices.add(cell(1224, 1530));
        vertices.add(cell(612, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(612, 1530));
        vertices.add(cell(1224, 1530));
        vertices.add(cell(1224, 3060));
        vertices.add(cell(612, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1224, 0));
        vertices.add(cell(1836, 0));
        vertices.add(cell(1836, 1530));
        vertices.add(cell(1224, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1224, 1530));
        vertices.add(cell(1836, 1530));
        vertices.add(cell(1836, 3060));
        vertices.add(cell(1224, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1836, 0));
        vertices.add(cell(2448, 0));
        vertices.add(cell(2448, 1530));
        vertices.add(cell(1836, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1836, 1530));
        vertices.add(cell(2448, 1530));
        vertices.add(cell(2448, 3060));
        vertices.add(cell(1836, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2448, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(2448, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2448, 1530));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2448, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));
        list.add(createTemplate("g9_5", ScaleType.TITLE,
                "sl_template/g9_5.png", collageLayouts, groupIndex, index, templateSize));
        index++;

        // g9_7: a 2040 by 1530 cell top-left over two rows of two 1020 by 765 cells, and a right
        // column of four 765 bands.
        collageLayouts = new ArrayList<CollageLayout>();
        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 0));
        vertices.add(cell(2040, 0));
        vertices.add(cell(2040, 1530));
        vertices.add(cell(0, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 1530));
        vertices.add(cell(1020, 1530));
        vertices.add(cell(1020, 2295));
        vertices.add(cell(0, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1020, 1530));
        vertices.add(cell(2040, 1530));
        vertices.add(cell(2040, 2295));
        vertices.add(cell(1020, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 2295));
        vertices.add(cell(1020, 2295));
        vertices.add(cell(1020, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1020, 2295));
        vertices.add(cell(2040, 2295));
        vertices.add(cell(2040, 3060));
        vertices.add(cell(1020, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 765));
        vertices.add(cell(2040, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 765));
        vertices.add(cell(3060, 765));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(2040, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 1530));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(2040, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 2295));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2040, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));
        list.add(createTemplate("g9_7", ScaleType.TITLE,
                "sl_template/g9_7.png", collageLayouts, groupIndex, index, templateSize));

        // g9_10: a 765 / 1530 / 765 grid in both directions: 765 squares in the corners, 1530 by
        // 765 cells along the edges and a 1530 square in the centre, listed row by row.
        collageLayouts = new ArrayList<CollageLayout>();
        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 0));
        vertices.add(cell(765, 0));
        vertices.add(cell(765, 765));
        vertices.add(cell(0, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(765, 0));
        vertices.add(cell(2295, 0));
        vertices.add(cell(2295, 765));
        vertices.add(cell(765, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2295, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 765));
        vertices.add(cell(2295, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 765));
        vertices.add(cell(765, 765));
        vertices.add(cell(765, 2295));
        vertices.add(cell(0, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(765, 765));
        vertices.add(cell(2295, 765));
        vertices.add(cell(2295, 2295));
        vertices.add(cell(765, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2295, 765));
        vertices.add(cell(3060, 765));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(2295, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 2295));
        vertices.add(cell(765, 2295));
        vertices.add(cell(765, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(765, 2295));
        vertices.add(cell(2295, 2295));
        vertices.add(cell(2295, 3060));
        vertices.add(cell(765, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2295, 2295));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(2295, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));
        list.add(createTemplate("g9_10", ScaleType.TITLE,
                "sl_template/g9_10.png", collageLayouts, groupIndex, index, templateSize));
        index++;

        // g9_11: three 1020 by 765 cells on top and three 765-high rows below, each halved at
        // x=1530.
        collageLayouts = new ArrayList<CollageLayout>();
        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 0));
        vertices.add(cell(1020, 0));
        vertices.add(cell(1020, 765));
        vertices.add(cell(0, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1020, 0));
        vertices.add(cell(2040, 0));
        vertices.add(cell(2040, 765));
        vertices.add(cell(1020, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(2040, 0));
        vertices.add(cell(3060, 0));
        vertices.add(cell(3060, 765));
        vertices.add(cell(2040, 765));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 765));
        vertices.add(cell(1530, 765));
        vertices.add(cell(1530, 1530));
        vertices.add(cell(0, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1530, 765));
        vertices.add(cell(3060, 765));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(1530, 1530));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 1530));
        vertices.add(cell(1530, 1530));
        vertices.add(cell(1530, 2295));
        vertices.add(cell(0, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1530, 1530));
        vertices.add(cell(3060, 1530));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(1530, 2295));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(0, 2295));
        vertices.add(cell(1530, 2295));
        vertices.add(cell(1530, 3060));
        vertices.add(cell(0, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize,offset));

        vertices = new ArrayList<Vertex>();
        vertices.add(cell(1530, 2295));
        vertices.add(cell(3060, 2295));
        vertices.add(cell(3060, 3060));
        vertices.add(cell(1530, 3060));
        collageLayouts.add(new CollageLayout(vertices, 10, templateSize, offset));
        list.add(createTemplate("g9_11", ScaleType.TITLE,
                "sl_template/g9_11.png", collageLayouts, groupIndex, index, templateSize));
        // index was last advanced before g9_11, so it equals the value handed to that template.
        return index;
    }

    /**
     * Sets the point exactly, with no float step, then stores the third argument with setIndexB
     * and the fourth with setIndexA: secondIndex goes to B and firstIndex to A, so swapping the
     * two arguments at a call swaps the indices. Only addTemplates calls it.
     */
    protected Vertex createCell(int x, int y, int secondIndex, int firstIndex) {
        Vertex v = new Vertex();
        v.setPoint(new Point(x, y));
        v.setIndexB(secondIndex);
        v.setIndexA(firstIndex);
        return v;
    }

    /**
     * Builds one template from a name, a scale type, an asset path and the finished layout list.
     * templateSize feeds width, height and size alike, so every template is square,
     * assetLayoutPath is stored both as icon file name and as asset path, and groupIndex becomes
     * the group id.
     */
    protected CollageTemplate createTemplate(String name, ScaleType scaleType, String assetLayoutPath, List<CollageLayout> list, int groupIndex, int index, int templateSize) {
        CollageTemplate template = new CollageTemplate();
        template.setName(name);
        template.setIconFileName(assetLayoutPath);
        // Icon type and image type are both set to IconType.ASSERT here, with no parameter to
        // choose another.
        template.setIconType(IconType.ASSERT);
        template.setWidth(templateSize);
        template.setHeight(templateSize);
        // Each add method passes a list it built for this call alone and replaces with a new one
        // afterwards, so this class does not touch a template's layouts again once set.
        template.setLayouts(list);
        template.setGroupId(groupIndex);
        template.setSize(templateSize);
        template.setAssetPath(assetLayoutPath);
        template.setImageType(IconType.ASSERT);
        template.setScaleType(scaleType);
        return template;
    }
}
