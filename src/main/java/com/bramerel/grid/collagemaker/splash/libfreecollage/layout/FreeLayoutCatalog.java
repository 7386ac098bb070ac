/*
 * Holds two fixed catalogs of collage layout templates, one per ComposeRatio value, and builds
 * each in code the first time it is asked for, keeping it in the instance. getLayouts picks the
 * list for a ratio and fills it on demand through populateComposeElevenLayouts or buildLayouts.
 * getLayoutsByCellCount goes through getLayouts and keeps only the templates whose cells list has
 * the requested size. Each builder appends 51 templates in a fixed order: three single-cell
 * entries, then six entries for each count from two to nine. Callers get the cached lists
 * themselves, so changes they make to a returned list or its templates persist in the catalog.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.layout;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public class FreeLayoutCatalog {
	/**
	 * Cache for COMPOSE_11. populateComposeElevenLayouts fills it on the first getLayouts call
	 * that finds it empty. getLayouts hands out this same object, so it is shared with every
	 * caller.
	 */
	private List<LayoutTemplate> composeElevenLayouts = new ArrayList<LayoutTemplate>();
	/**
	 * Cache for COMPOSE_43. buildLayouts fills it the same way. Apart from the names, its 51
	 * templates follow the same order, grouped by cell count, as composeElevenLayouts.
	 */
	private List<LayoutTemplate> templates = new ArrayList<LayoutTemplate>();

	/**
	 * Selects which cached list getLayouts serves: COMPOSE_11 maps to composeElevenLayouts and
	 * COMPOSE_43 to templates. There are only these two values, so the empty-list return at the
	 * end of getLayouts is reached only for a null ratio.
	 */
	public enum ComposeRatio{
		COMPOSE_11, COMPOSE_43 
	}
	/**
	 * Returns the templates of one ratio whose cell count equals cellCount. It scans the cached
	 * list in order and copies the references that match into a fresh list, so the relative
	 * catalog order is kept.
	 */
	public List<LayoutTemplate> getLayoutsByCellCount( ComposeRatio ratio, int cellCount ){
		// Going through getLayouts means this filter also triggers the first build for that ratio.
		// A null ratio gives an empty source list and therefore an empty result.
		List<LayoutTemplate> layouts = getLayouts(ratio );
		// A new list is made on each call, so removing items from it leaves the cache intact. The
		// LayoutTemplate objects added to it are the cached ones, though, so editing one of them
		// changes it for later lookups too.
		List<LayoutTemplate> result = new ArrayList<LayoutTemplate>();
		for( int i=0; i< layouts.size(); i++){
			LayoutTemplate template = layouts.get(i);
			// This is an exact match on the size of the cells list. With the shown data, 1 matches
			// three templates and each value from 2 through 9 matches six. Any other value,
			// including 0 or a negative number, matches none and returns an empty list. For
			// example, asking COMPOSE_11 for 3 gives freethree1 through freethree6 in that order.
			if( template.cells.size() == cellCount){
				result.add( template );
			}
		}
		return result;	
	}

	/**
	 * Returns the cached template list for ratio and builds it on first use. Callers receive the
	 * live list, so sorting, adding to or removing from it changes what every later call sees,
	 * including getLayoutsByCellCount.
	 */
	public List<LayoutTemplate> getLayouts( ComposeRatio ratio ){
		if( ratio == ComposeRatio.COMPOSE_11){
			// An empty cache is the only signal to build; there is no separate flag. If a caller
			// clears the returned list, the next call rebuilds it. If a caller only adds to it, no
			// rebuild happens and the added items are served back.
			if( composeElevenLayouts.size() == 0) {
				// This call must only happen on an empty list, because
				// populateComposeElevenLayouts appends without clearing. Running it on a filled
				// list would add a second copy of every template.
				populateComposeElevenLayouts();;
			}
			// Returns the cache object itself, not a copy.
			return composeElevenLayouts;
		}else if( ratio == ComposeRatio.COMPOSE_43 ){
			if( templates.size() == 0){
				// buildLayouts also appends without clearing, so the same empty-only rule applies
				// as for the COMPOSE_11 branch.
				buildLayouts();
			}
			return this.templates;
		}
		// Both enum values return above, so this line runs only for a null ratio. The empty list
		// is new on each call and is never cached.
		return new ArrayList<LayoutTemplate>();
	}

	/**
	 * Appends the 51 COMPOSE_11 templates. Each block sets a name, then for each cell a Point, the
	 * enabled flag, a rotation and a scale, and finally appends the template. The list order here
	 * is the order getLayouts and getLayoutsByCellCount return. Rotations stay within -0.3 to 0.3,
	 * and scales run from 0.4 to 1.5.
	 */
	private void populateComposeElevenLayouts(){
		LayoutTemplate template = new LayoutTemplate();
		LayoutCell cell = new LayoutCell();
		//layout 11 #1
		template = new LayoutTemplate();
		// First of the three single-cell entries, freeone1 to freeone3, which differ only in
		// rotation: 0 here, then -0.3 and 0.3. All three use the point (153,153) and scale 1.5,
		// the largest scale used in this method.
		template.setName("freeone1");
		// Each cell is a new LayoutCell. addCell is handed the reference, so reusing one object
		// for the next cell would let the following field writes reach a cell already in the
		// template, unless addCell makes its own copy.
		cell = new LayoutCell();
		cell.size = new Point(153, 153);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 1.5f;
		template.addCell(cell);
		// Appending fixes this template's position in the list. getLayoutsByCellCount returns its
		// matches in this same order.
		this.composeElevenLayouts.add(template);	
		
		//layout 11 #2
		template = new LayoutTemplate();
		// Same point and scale as freeone1, with rotation -0.3. This and the 0.3 of freeone3 are
		// the widest tilts in the catalog.
		template.setName("freeone2");
		cell = new LayoutCell();
		cell.size = new Point(153, 153);
		cell.enabled = true;
		cell.rotation = -0.3f;
		cell.scale = 1.5f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout 11 #3
		template = new LayoutTemplate();
		// Rotation 0.3 closes the single-cell group. From here on, entries come in groups of six
		// with the same cell count, which is what getLayoutsByCellCount groups on.
		template.setName("freeone3");
		cell = new LayoutCell();
		cell.size = new Point(153, 153);
		cell.enabled = true;
		cell.rotation = 0.3f;
		cell.scale = 1.5f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout #4
		template = new LayoutTemplate();
		// Two cells share x 153, at y 100 and y 230. The first keeps the single-cell scale of 1.5
		// with tilt -0.1; the second drops to 0.8 with tilt 0.2.
		template.setName("freetwo1");
		cell = new LayoutCell();
		cell.size = new Point(153, 100);
		cell.enabled = true;
		cell.rotation = -0.1f;
		cell.scale = 1.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(153, 230);
		cell.enabled = true;
		cell.rotation = 0.2f;
		cell.scale = 0.8f;
		template.addCell(cell);		
		this.composeElevenLayouts.add(template);
		
		//layout 11 #5
		template = new LayoutTemplate();
		// The points (206,106) and (100,200) are opposite each other: the first has the larger x
		// and the smaller y, and the second the reverse. Both use scale 1.1, with tilts -0.05 and
		// 0.2.
		template.setName("freetwo2");
		cell = new LayoutCell();
		cell.size = new Point(206, 106);
		cell.enabled = true;
		cell.rotation = -0.05f;
		cell.scale = 1.1f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(100, 200);
		cell.enabled = true;
		cell.rotation = 0.2f;
		cell.scale = 1.1f;
		template.addCell(cell);
		
		this.composeElevenLayouts.add(template);
		
		//layout 11 #6
		template = new LayoutTemplate();
		// Both points lie on the x = y diagonal, at (106,106) and (206,206), 100 apart on each
		// axis. They have equal scale 1.1 and mirrored tilts of -0.1 and 0.1.
		template.setName("freetwo3");
		cell = new LayoutCell();
		cell.size = new Point(106, 106);
		cell.enabled = true;
		cell.rotation = -0.1f;
		cell.scale = 1.1f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(206, 206);
		cell.enabled = true;
		cell.rotation = 0.1f;
		cell.scale = 1.1f;
		template.addCell(cell);
		
		this.composeElevenLayouts.add(template);
		
		//layout 11 #7
		template = new LayoutTemplate();
		// Here rotation is written before enabled. These are plain field assignments, so their
		// order within a block has no effect. The cells are (115,180) at scale 1.3 and tilt 0.2,
		// then (230,80) at 0.8 and -0.3.
		template.setName("freetwo4");
		cell = new LayoutCell();
		cell.size = new Point(115, 180);
		cell.enabled = true;
		cell.rotation = 0.2f;
		cell.scale = 1.3f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(230, 80);
		cell.rotation = -0.3f;
		cell.enabled = true;
		cell.scale = 0.8f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout 11 #8
		template = new LayoutTemplate();
		// (153,198) at scale 1.2 and tilt 0.2, plus (183,61) at 0.55 and tilt -0.3. The 0.55 scale
		// appears here and in freetwoframe_rect_5; every other scale steps by tenths.
		template.setName("freetwo5");
		cell = new LayoutCell();
		cell.size = new Point(153, 198);
		cell.enabled = true;
		cell.rotation = 0.2f;
		cell.scale = 1.2f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(183, 61);
		cell.rotation = -0.3f;
		cell.enabled = true;
		cell.scale = 0.55f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout 11 #9
		template = new LayoutTemplate();
		// Both points share y 153, at x 85 and 220, with scale 0.8 and opposite tilts of 0.2 and
		// -0.2. This is the last of the six two-cell entries.
		template.setName("freetwo6");
		cell = new LayoutCell();
		cell.size = new Point(85, 153);
		cell.enabled = true;
		cell.rotation = 0.2f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(220, 153);
		cell.rotation = -0.2f;
		cell.enabled = true;
		cell.scale = 0.8f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout #10
		template = new LayoutTemplate();
		// Three cells: a main point (153,204) at scale 1.2 with no tilt, then a pair on y 70 at x
		// 96 and 210, each at scale 0.6 with tilts -0.2 and 0.2.
		template.setName("freethree1");
		cell = new LayoutCell();
		cell.size = new Point(153, 204);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 1.2f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(96, 70);
		cell.enabled = true;
		cell.rotation = -0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(210, 70);
		cell.enabled = true;
		cell.rotation = 0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);
		
		this.composeElevenLayouts.add(template);
		
		//layout 11 #11
		template = new LayoutTemplate();
		// (96,153) at 1.2 with no tilt, then two cells sharing x 230 at y 75 and 231. Both are at
		// scale 0.8 and both are tilted -0.2 rather than mirrored.
		template.setName("freethree2");
		cell = new LayoutCell();
		cell.size = new Point(96, 153);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 1.2f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(230, 75);
		cell.enabled = true;
		cell.rotation = -0.2f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(230, 231);
		cell.enabled = true;
		cell.rotation = -0.2f;
		cell.scale = 0.8f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout 11 #12
		template = new LayoutTemplate();
		// Three cells at scale 0.8: (70,70) and (153,153) on the diagonal, then (230,235) just off
		// it. Only the middle cell is tilted, by 0.2.
		template.setName("freethree3");
		cell = new LayoutCell();
		cell.size = new Point(70, 70);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(153, 153);
		cell.enabled = true;
		cell.rotation = 0.2f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(230, 235);
		cell.rotation = 0f;
		cell.enabled = true;
		cell.scale = 0.8f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout 11 #13
		template = new LayoutTemplate();
		// Every cell here uses scale 0.9: (85,85) with tilt 0.2, (140,221) with tilt -0.2 and
		// (230,100) with tilt -0.1.
		template.setName("freethree4");
		cell = new LayoutCell();
		cell.size = new Point(85, 85);
		cell.enabled = true;
		cell.rotation = 0.2f;
		cell.scale = 0.9f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(140, 221);
		cell.enabled = true;
		cell.rotation = -0.2f;
		cell.scale = 0.9f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(230, 100);
		cell.rotation = -0.1f;
		cell.enabled = true;
		cell.scale = 0.9f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout 11 #14
		template = new LayoutTemplate();
		// Same pattern as freethree1 with the numbers moved. The main cell (153,100) keeps scale
		// 1.2, and the 0.6 pair moves from y 70 to y 230, still at x 96 and 210 with tilts -0.2
		// and 0.2.
		template.setName("freethree5");
		cell = new LayoutCell();
		cell.size = new Point(153, 100);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 1.2f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(96, 230);
		cell.enabled = true;
		cell.rotation = -0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(210, 230);
		cell.enabled = true;
		cell.rotation = 0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout 11 #15
		template = new LayoutTemplate();
		// Three cells at 0.8 where x falls through 230, 153 and 70 as y rises through 70, 153 and
		// 235. Only the middle cell, (153,153), is tilted, matching the middle cell of freethree3.
		template.setName("freethree6");
		cell = new LayoutCell();
		cell.size = new Point(230, 70);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(153, 153);
		cell.enabled = true;
		cell.rotation = 0.2f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(70, 235);
		cell.rotation = 0f;
		cell.enabled = true;
		cell.scale = 0.8f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout #16
		template = new LayoutTemplate();
		// Four cells, all at scale 0.8. A pair on x 138 at y 60 and 240 has no tilt; a pair on y
		// 158 at x 90 and 210 is tilted -0.2 and 0.2. Some blocks set enabled before size, which
		// again has no effect.
		template.setName("freefour1");
		cell = new LayoutCell();
		cell.size = new Point(138, 60);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(138, 240);
		cell.rotation = 0f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(90, 158);
		cell.enabled = true;
		cell.rotation = -0.2f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(210, 158);
		cell.rotation = 0.2f;
		cell.scale = 0.8f;
		template.addCell(cell);		
		this.composeElevenLayouts.add(template);	
		
		//layout 11 #17
		template = new LayoutTemplate();
		// The scales fall in two steps. (90,216) and (210,95) are at 1.0 with tilts 0.1 and -0.15,
		// then (71,71) and (235,235) are at 0.7 with tilts 0.15 and -0.1. Writing 1f, as here, or
		// 1.0f, as the COMPOSE_43 copy does, stores the same value.
		template.setName("freefour2");
		cell = new LayoutCell();
		cell.size = new Point(90, 216);
		cell.enabled = true;
		cell.rotation = 0.1f;
		cell.scale = 1f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(210, 95);
		cell.enabled = true;
		cell.rotation = -0.15f;
		cell.scale = 1f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(71, 71);
		cell.rotation = 0.15f;
		cell.scale = 0.7f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(235, 235);
		cell.rotation = -0.1f;
		cell.scale = 0.7f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout #18
		template = new LayoutTemplate();
		// A main cell (96,153) at 1.2, then three cells at 0.6 with x between 225 and 234:
		// (234,60), (225,153) and (234,246), tilted 0.15, -0.2 and 0.1.
		template.setName("freefour3");
		cell = new LayoutCell();
		cell.size = new Point(96, 153);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 1.2f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(234, 60);
		cell.enabled = true;
		cell.rotation = 0.15f;
		cell.scale = 0.6f;
		template.addCell(cell);		
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(225, 153);
		cell.rotation = -0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(234, 246);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);		
		this.composeElevenLayouts.add(template);	
		
		//layout #19
		template = new LayoutTemplate();
		// (153,100) at 1.2, then a row on y 247 at x 70, 153 and 236, each at 0.6 with tilts 0.15,
		// 0 and 0.1. The x values step 83 each way from 153: 153 - 83 = 70 and 153 + 83 = 236.
		template.setName("freefour4");
		cell = new LayoutCell();
		cell.size = new Point(153, 100);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 1.2f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(70, 247);
		cell.enabled = true;
		cell.rotation = 0.15f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(153, 247);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(236, 247);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);		
		this.composeElevenLayouts.add(template);	
		
		//layout #20
		template = new LayoutTemplate();
		// (210,153) at 1.2, then three cells at x 72, 81 and 72 on y 60, 153 and 246, with scale
		// 0.6 and tilts 0.15, -0.2 and 0.1. The y value steps by 93 each time.
		template.setName("freefour5");
		cell = new LayoutCell();
		cell.size = new Point(210, 153);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 1.2f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(72, 60);
		cell.enabled = true;
		cell.rotation = 0.15f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(81, 153);
		cell.rotation = -0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(72, 246);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);		
		this.composeElevenLayouts.add(template);
		
		//layout #21
		template = new LayoutTemplate();
		// Reuses the x row of freefour4 (70, 153, 236), but on y 60 instead of y 247. The main
		// cell moves to (153,200) with scale 1.3, the only 1.3 in the four-cell group.
		template.setName("freefour6");
		cell = new LayoutCell();
		cell.size = new Point(153, 200);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 1.3f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(70, 60);
		cell.enabled = true;
		cell.rotation = 0.15f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(153, 60);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(236, 60);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);				
		
		this.composeElevenLayouts.add(template);
		
		//layout #22
		template = new LayoutTemplate();
		// Five cells. A row of three at 0.6, (76,76), (153,60) and (230,76), tilted -0.1, 0 and
		// 0.1, sits above a pair on y 214 at x 92 and 214 with scale 0.8 and no tilt.
		template.setName("freefive1");
		cell = new LayoutCell();
		cell.size = new Point(76, 76);
		cell.enabled = true;
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(153, 60);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(230, 76);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(92, 214);
		cell.rotation = 0f;
		cell.scale = 0.8f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(214, 214);
		cell.rotation = 0f;
		cell.scale = 0.8f;
		template.addCell(cell);	
		this.composeElevenLayouts.add(template);
		
		//layout #23
		template = new LayoutTemplate();
		// Four corner cells at 0.6 with no tilt, then a fifth at (153,153); on the y axis it sits
		// exactly midway, since (51 + 255) / 2 = 153. Its scale is 0.8 here but 0.7 in
		// freefiveframe_rect_2, so the two catalogs are not identical.
		template.setName("freefive2");
		cell = new LayoutCell();
		cell.size = new Point(75, 51);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(225, 51);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(75, 255);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(225, 255);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(153, 153);
		cell.rotation = 0f;
		cell.scale = 0.8f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout #24
		template = new LayoutTemplate();
		// All five cells use 0.8: (60,143), (143,50), (246,123), (103,246) and (230,240), with
		// tilts 0.1, 0, 0.12, -0.1 and 0.1. The 0.12 tilt recurs in freesix5 and freeeight4.
		template.setName("freefive3");
		cell = new LayoutCell();
		cell.size = new Point(60, 143);
		cell.enabled = true;
		cell.rotation = 0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(143, 50);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 0.8f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(246, 123);
		cell.rotation = 0.12f;
		cell.scale = 0.8f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(103, 246);
		cell.rotation = -0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(230, 240);
		cell.rotation = 0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout #25
		template = new LayoutTemplate();
		// A column on x 92 (y 76 and 214) at 0.8, tilted -0.1 and 0.1. Then three cells at 0.6:
		// (230,61), (214,138) and (230,230), tilted -0.1, 0.05 and -0.1.
		template.setName("freefive4");
		cell = new LayoutCell();
		cell.size = new Point(92, 76);
		cell.rotation = -0.1f;
		cell.enabled = true;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(92, 214);
		cell.enabled = true;
		cell.rotation = 0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(230, 61);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(214, 138);
		cell.rotation = 0.05f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(230, 230);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout #26
		template = new LayoutTemplate();
		// Close to freefive1 with the rows swapped. The 0.6 row now sits at high y, (76,230),
		// (153,246) and (230,230), and the 0.8 pair sits on y 92 at x 92 and 214, tilted -0.1 and
		// -0.2.
		template.setName("freefive5");
		cell = new LayoutCell();
		cell.size = new Point(76, 230);
		cell.enabled = true;
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(153, 246);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(230, 230);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(92, 92);
		cell.rotation = -0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(214, 92);
		cell.rotation = -0.2f;
		cell.scale = 0.8f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout #27
		template = new LayoutTemplate();
		// The x-mirror of freefive4 about 153: 306 - 92 = 214 and 306 - 230 = 76. So the 0.8
		// column moves to x 214 and the 0.6 cells to x 76, 92 and 76, while the y values and tilts
		// stay the same.
		template.setName("freefive6");
		cell = new LayoutCell();
		cell.size = new Point(214, 76);
		cell.enabled = true;
		cell.rotation = -0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(214, 214);
		cell.rotation = 0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(76, 61);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(92, 138);
		cell.rotation = 0.05f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(76, 230);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout #28
		template = new LayoutTemplate();
		// Six cells. Two anchors at scale 0.9, (102,75) tilted -0.1 and (204,225) untilted, come
		// first and last. Between them are four cells at 0.5: a pair on x 225 (y 45 and 125) and a
		// pair on x 75 (y 185 and 250).
		template.setName("freesix1");
		cell = new LayoutCell();
		cell.size = new Point(102, 75);
		cell.enabled = true;
		cell.rotation = -0.1f;
		cell.scale = 0.9f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(225, 45);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(225, 125);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(75, 185);
		cell.rotation = -0.1f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(75, 250);
		cell.rotation = 0.1f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(204, 225);
		cell.rotation = 0f;
		cell.scale = 0.9f;
		template.addCell(cell);	
		this.composeElevenLayouts.add(template);
		
		//layout #29
		template = new LayoutTemplate();
		// (200,183) at 1.2, then five cells at 0.6 forming an L. The column on x 45 sits at y 138,
		// 230 and 46, and the row on y 46 adds x 145 and 245, so (45,46) is the corner both share.
		template.setName("freesix2");
		cell = new LayoutCell();
		cell.size = new Point(200, 183);
		cell.enabled = true;
		cell.rotation = 0.05f;
		cell.scale = 1.2f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(45, 138);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(45, 230);
		cell.rotation = 0.05f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(45, 46);
		cell.rotation = 0.05f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(145, 46);
		cell.rotation = -0.05f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(245, 46);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		this.composeElevenLayouts.add(template);
		
		//layout #30
		template = new LayoutTemplate();
		// A two-by-three grid at scale 0.6: x 92 and 214 on rows y 61, 153 and 245, listed row by
		// row, left then right. The rows are 92 apart: 153 - 61 = 92 and 245 - 153 = 92.
		template.setName("freesix3");
		cell = new LayoutCell();
		cell.size = new Point(92, 61);
		cell.enabled = true;
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(214, 61);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(92, 153);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(214, 153);
		cell.rotation = -0.05f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(92, 245);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(214, 245);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		this.composeElevenLayouts.add(template);
		
		//layout #31
		template = new LayoutTemplate();
		// Two cells at 1.0 on x 199 (y 76 and 230), then a column on x 70 at y 46, 110, 180 and
		// 245, with scale 0.5 and tilts -0.1, -0.1, 0.05 and 0.05.
		template.setName("freesix4");
		cell = new LayoutCell();
		cell.size = new Point(199, 76);
		cell.enabled = true;
		cell.rotation = 0.05f;
		cell.scale = 1f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(199, 230);
		cell.rotation = 0f;
		cell.scale = 1f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(70, 46);
		cell.rotation = -0.1f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(70, 110);
		cell.rotation = -0.1f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(70, 180);
		cell.rotation = 0.05f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(70, 245);
		cell.rotation = 0.05f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		this.composeElevenLayouts.add(template);
		
		//layout #32
		template = new LayoutTemplate();
		// A two-by-three grid at 0.8, listed column by column: x 75 at y 75, 150 and 225, then x
		// 225 at the same y values. freeeight4 reuses this grid with x 60 and 240.
		template.setName("freesix5");
		cell = new LayoutCell();
		cell.size = new Point(75, 75);
		cell.enabled = true;
		cell.rotation = 0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(75, 150);
		cell.rotation = -0.15f;
		cell.scale = 0.8f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(75, 225);
		cell.rotation = 0.12f;
		cell.scale = 0.8f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(225, 75);
		cell.rotation = -0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(225, 150);
		cell.rotation = 0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(225, 225);
		cell.rotation = 0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout #33
		template = new LayoutTemplate();
		// The x-mirror of freesix4 about 153: 306 - 199 = 107 and 306 - 70 = 236. The y values,
		// the scales and the four column tilts carry over. The 1.0 pair is tilted -0.05 each here,
		// against 0.05 and 0 there.
		template.setName("freesix6");
		cell = new LayoutCell();
		cell.size = new Point(107, 76);
		cell.enabled = true;
		cell.rotation = -0.05f;
		cell.scale = 1f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(107, 230);
		cell.rotation = -0.05f;
		cell.scale = 1f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(236, 46);
		cell.rotation = -0.1f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(236, 110);
		cell.rotation = -0.1f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(236, 180);
		cell.rotation = 0.05f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(236, 245);
		cell.rotation = 0.05f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		this.composeElevenLayouts.add(template);
		
		//layout #34
		template = new LayoutTemplate();
		// Seven cells at 0.6 in rows of 2, 3 and 2: y 46 at x 92 and 214, y 138 at x 61, 153 and
		// 245, and y 240 at x 92 and 200.
		template.setName("freeseven1");
		cell = new LayoutCell();
		cell.size = new Point(92, 46);
		cell.enabled = true;
		cell.rotation = 0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(214, 46);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(61, 138);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(153, 138);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(245, 138);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(92, 240);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(200, 240);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		this.composeElevenLayouts.add(template);
		
		//layout #35
		template = new LayoutTemplate();
		// (153,153) at 0.9, then two rows of three at 0.6 on x 60, 153 and 240. The y 50 row is
		// tilted -0.1, 0 and 0.1, and the y 250 row is tilted -0.1, 0.1 and 0.
		template.setName("freeseven2");
		cell = new LayoutCell();
		cell.size = new Point(153, 153);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 0.9f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(60, 50);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(153, 50);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(240, 50);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(60, 250);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(153, 250);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(240, 250);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		this.composeElevenLayouts.add(template);
		
		//layout #36
		template = new LayoutTemplate();
		// (153,153) at 1.2 is flanked on the same y by (50,153) and (250,153) at 0.4. Then come
		// four corners at 0.6, (65,55), (240,55), (65,245) and (240,245), with tilts -0.2, 0.2,
		// 0.2 and -0.2.
		template.setName("freeseven3");
		cell = new LayoutCell();
		cell.size = new Point(153, 153);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 1.2f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(50, 153);
		cell.rotation = 0f;
		cell.scale = 0.4f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(250, 153);
		cell.rotation = 0f;
		cell.scale = 0.4f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(65, 55);
		cell.rotation = -0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(240, 55);
		cell.rotation = 0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(65, 245);
		cell.rotation = 0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(240, 245);
		cell.rotation = -0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		this.composeElevenLayouts.add(template);
		
		//layout #37
		template = new LayoutTemplate();
		// No cell is tilted. The left column at 0.8 has x 95, 80 and 95 on y 61, 153 and 230. The
		// right column at 0.6 uses x 230, 199, 230 and 199 on y 46, 107, 168 and 240.
		template.setName("freeseven4");
		cell = new LayoutCell();
		cell.size = new Point(95, 61);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(80, 153);
		cell.rotation = 0f;
		cell.scale = 0.8f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(95, 230);
		cell.rotation = 0f;
		cell.scale = 0.8f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(230, 46);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(199, 107);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(230, 168);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(199, 240);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		this.composeElevenLayouts.add(template);
		
		//layout #38
		template = new LayoutTemplate();
		// A column on x 70 at y 61, 122, 183 and 244, a fixed step of 61, at scale 0.5 with tilts
		// alternating -0.2 and 0.2. Then a column on x 199 at y 61, 153 and 244 at 0.7, with tilts
		// 0.1, 0 and -0.1.
		template.setName("freeseven5");
		cell = new LayoutCell();
		cell.size = new Point(70, 61);
		cell.enabled = true;
		cell.rotation = -0.2f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(70, 122);
		cell.rotation = 0.2f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(70, 183);
		cell.rotation = -0.2f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(70, 244);
		cell.rotation = 0.2f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(199, 61);
		cell.rotation = 0.1f;
		cell.scale = 0.7f;
		template.addCell(cell);		
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(199, 153);
		cell.rotation = 0f;
		cell.scale = 0.7f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(199, 244);
		cell.rotation = -0.1f;
		cell.scale = 0.7f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout #39
		template = new LayoutTemplate();
		// (100,90) at 1.1, then (230,45) and (230,130) at 0.5, then four cells on y 224 at x 50,
		// 120, 180 and 240, at 0.6 with tilts rising -0.3, -0.1, 0.1 and 0.3. freenine4 reuses
		// this row of four as is, and freenine6 moves it to y 82.
		template.setName("freeseven6");
		cell = new LayoutCell();
		cell.size = new Point(100, 90);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 1.1f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(230, 45);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(230, 130);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(50, 224);
		cell.rotation = -0.3f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(120, 224);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(180, 224);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(240, 224);
		cell.rotation = 0.3f;
		cell.scale = 0.6f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout #40
		template = new LayoutTemplate();
		// Eight cells. A two-by-two frame at 0.8 sits on x 92 and 214 and y 61 and 235. A middle
		// row on y 153 at x 61, 122, 183 and 245 uses scale 0.4; those x values step by 61, except
		// the last step of 62.
		template.setName("freeeight1");
		cell = new LayoutCell();
		cell.size = new Point(92, 61);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(214, 61);
		cell.rotation = 0f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(92, 235);
		cell.rotation = -0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);		
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(214, 235);
		cell.rotation = 0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);		
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(61, 153);
		cell.rotation = 0f;
		cell.scale = 0.4f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(122, 153);
		cell.rotation = 0.05f;
		cell.scale = 0.4f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(183, 153);
		cell.rotation = -0.05f;
		cell.scale = 0.4f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(245, 153);
		cell.rotation = 0f;
		cell.scale = 0.4f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout #41
		template = new LayoutTemplate();
		// (107,76) at 1.0, then (245,47) and (245,110) at 0.4 tilted 0.2 and -0.2. Next comes a
		// row on y 183 at x 61, 153 and 245 at 0.4 with no tilt, and finally a pair on y 260 at x
		// 76 and 230 at 0.6.
		template.setName("freeeight2");
		cell = new LayoutCell();
		cell.size = new Point(107, 76);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 1f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(245, 47);
		cell.rotation = 0.2f;
		cell.scale = 0.4f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(245, 110);
		cell.rotation = -0.2f;
		cell.scale = 0.4f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(61, 183);
		cell.rotation = 0f;
		cell.scale = 0.4f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(153, 183);
		cell.rotation = 0f;
		cell.scale = 0.4f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(245, 183);
		cell.rotation = 0f;
		cell.scale = 0.4f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(76, 260);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(230, 260);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout #42
		template = new LayoutTemplate();
		// Scale 0.6 and no tilt throughout, in four rows of two at y 46, 107, 199 and 260. The
		// left x alternates 107, 76, 107 and 76; the right x is 230, except 199 on y 107.
		template.setName("freeeight3");
		cell = new LayoutCell();
		cell.size = new Point(107, 46);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(230, 46);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(76, 107);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(199, 107);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(107, 199);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);		
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(230, 199);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(76, 260);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(230, 260);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout #43
		template = new LayoutTemplate();
		// The column-by-column grid of freesix5, with x 60 and 240 instead of 75 and 225 and the
		// same six tilts, plus a middle column on x 153 at y 100 and 200. All eight cells are at
		// 0.8.
		template.setName("freeeight4");
		cell = new LayoutCell();
		cell.size = new Point(60, 75);
		cell.enabled = true;
		cell.rotation = 0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(60, 150);
		cell.rotation = -0.15f;
		cell.scale = 0.8f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(60, 225);
		cell.rotation = 0.12f;
		cell.scale = 0.8f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(240, 75);
		cell.rotation = -0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(240, 150);
		cell.rotation = 0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(240, 225);
		cell.rotation = 0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(153, 100);
		cell.rotation = 0f;
		cell.scale = 0.8f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(153, 200);
		cell.rotation = 0f;
		cell.scale = 0.8f;
		template.addCell(cell);	
		this.composeElevenLayouts.add(template);
		
		//layout #44
		template = new LayoutTemplate();
		// (153,153) at 0.9, then a top row on y 50 at x 50, 120, 180 and 250, whose outer cells
		// use 0.4 and inner cells 0.5. A bottom row on y 250 at x 60, 153 and 240 uses 0.6, for 1
		// + 4 + 3 = 8 cells.
		template.setName("freeeight5");
		cell = new LayoutCell();
		cell.size = new Point(153, 153);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 0.9f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(50, 50);
		cell.rotation = -0.1f;
		cell.scale = 0.4f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(120, 50);
		cell.rotation = -0.1f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(180, 50);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(250, 50);
		cell.rotation = 0.1f;
		cell.scale = 0.4f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(60, 250);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(153, 250);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(240, 250);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout #45
		template = new LayoutTemplate();
		// Shares the y 183 row and the y 260 pair of freeeight2, but lists the pair first. The
		// rest is (200,76) at 1.0 and a pair on x 70 (y 47 and 110) at 0.6, tilted 0.2 and -0.2.
		template.setName("freeeight6");
		cell = new LayoutCell();
		cell.size = new Point(200, 76);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 1f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(70, 47);
		cell.rotation = 0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(70, 110);
		cell.rotation = -0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(76, 260);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(230, 260);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(61, 183);
		cell.rotation = 0f;
		cell.scale = 0.4f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(153, 183);
		cell.rotation = 0f;
		cell.scale = 0.4f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(245, 183);
		cell.rotation = 0f;
		cell.scale = 0.4f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout #46
		template = new LayoutTemplate();
		// Nine cells. (153,153) at 0.9 sits between (55,153) and (245,153) at 0.5. Then come two
		// rows at 0.6 on x 60, 153 and 245, first on y 46, then on y 245.
		template.setName("freenine1");
		cell = new LayoutCell();
		cell.size = new Point(153, 153);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 0.9f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(55, 153);
		cell.rotation = 0.15f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(245, 153);
		cell.rotation = -0.05f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(60, 46);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(153, 46);
		cell.rotation = -0.05f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(245, 46);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(60, 245);
		cell.rotation = -0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(153, 245);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(245, 245);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout #47
		template = new LayoutTemplate();
		// (153,153) at 1.1, then eight cells at 0.5 with no tilt. The top row alternates y 40 and
		// 35 across x 45, 110, 178 and 250. The bottom row is listed right to left, at x 250, 183,
		// 120 and 52 with y 250, 264, 262 and 260.
		template.setName("freenine2");
		cell = new LayoutCell();
		cell.size = new Point(153, 153);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 1.1f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(45, 40);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(110, 35);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(178, 40);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(250, 35);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(250, 250);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(183, 264);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(120, 262);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(52, 260);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		this.composeElevenLayouts.add(template);
		
		//layout #48
		template = new LayoutTemplate();
		// (72,62) and (72,160) at 0.8, then a two-by-two block at 0.6 on x 168 and 260 and y 55
		// and 140. Last is a row on y 235 at x 61, 153 and 245, tilted -0.2, 0 and 0.2.
		template.setName("freenine3");
		cell = new LayoutCell();
		cell.size = new Point(72, 62);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(72, 160);
		cell.rotation = 0f;
		cell.scale = 0.8f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(168, 55);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(260, 55);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(168, 140);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(260, 140);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(61, 235);
		cell.rotation = -0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(153, 235);
		cell.rotation = 0f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(245, 235);
		cell.rotation = 0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout #49
		template = new LayoutTemplate();
		// (80,90) at 1.0 and a two-by-two block at 0.5 on x 183 and 255 and y 45 and 130. Then
		// comes the tilted row of four from freeseven6 on y 224, for 1 + 4 + 4 = 9 cells.
		template.setName("freenine4");
		cell = new LayoutCell();
		cell.size = new Point(80, 90);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 1f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(183, 45);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(255, 45);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(183, 130);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(255, 130);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(50, 224);
		cell.rotation = -0.3f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(120, 224);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(180, 224);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(240, 224);
		cell.rotation = 0.3f;
		cell.scale = 0.6f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout #50
		template = new LayoutTemplate();
		// Nothing is tilted. (115,91) is at 1.0. At 0.5 come a pair on x 234 (y 61 and 122) and a
		// three-by-two grid on x 71, 153 and 234 and y 183 and 244, for 1 + 2 + 6 = 9 cells.
		template.setName("freenine5");
		cell = new LayoutCell();
		cell.size = new Point(115, 91);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 1f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(234, 61);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(234, 122);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(71, 183);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(153, 183);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(234, 183);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(71, 244);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(153, 244);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(234, 244);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);
		this.composeElevenLayouts.add(template);
		
		//layout #51
		template = new LayoutTemplate();
		// (226,216) at 1.0, then a two-by-two block at 0.5 on x 123 and 51 and y 261 and 176, with
		// the larger x first in each row. Last is the row of four from freeseven6, moved to y 82.
		template.setName("freenine6");
		cell = new LayoutCell();
		cell.size = new Point(226, 216);
		cell.enabled = true;
		cell.rotation = 0f;
		cell.scale = 1f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(123, 261);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(51, 261);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(123, 176);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(51, 176);
		cell.rotation = 0f;
		cell.scale = 0.5f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(50, 82);
		cell.rotation = -0.3f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(120, 82);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(180, 82);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);	
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(240, 82);
		cell.rotation = 0.3f;
		cell.scale = 0.6f;
		template.addCell(cell);
		// After this append the list holds 51 templates: three with one cell and six for each
		// count from two to nine.
		this.composeElevenLayouts.add(template);	
	}

	/**
	 * Builds the COMPOSE_43 list. Its 51 blocks follow the same order and mostly the same numbers
	 * as populateComposeElevenLayouts, under names ending in frame_rect_ and a number. The two
	 * methods hold separate literal copies, so editing one catalog does not change the other. Like
	 * the other builder, it appends without clearing, so it relies on getLayouts calling it only
	 * on an empty list.
	 */
	private void buildLayouts() {
		LayoutTemplate template;
		LayoutCell cell;

		new LayoutTemplate();
		new LayoutCell();

		// 1
		template = new LayoutTemplate();
		// Index 0 of the COMPOSE_43 list and the counterpart of freeone1: one cell at (153,153),
		// scale 1.5, no tilt. Rotation is written here as the integer 0; the later 0.0f and 0f
		// store the same zero.
		template.setName("freeoneframe_rect_1");
		cell = new LayoutCell();
		cell.size = new Point(153, 153);
		cell.enabled = true;
		cell.rotation = 0;
		cell.scale = 1.5f;
		template.addCell(cell);
		// Appended to the COMPOSE_43 cache. The two catalogs are separate lists holding separately
		// created objects, so editing a template in one leaves the other untouched.
		templates.add(template);

		// 2
		template = new LayoutTemplate();
		// Counterpart of freeone2, with tilt -0.3. getLayoutsByCellCount(COMPOSE_43, 1) returns
		// rect_1, rect_2 and rect_3 of this single-cell group, in that order.
		template.setName("freeoneframe_rect_2");
		cell = new LayoutCell();
		cell.size = new Point(153, 153);
		cell.enabled = true;
		cell.rotation = -0.3f;
		cell.scale = 1.5f;
		template.addCell(cell);
		templates.add(template);

		// 3
		template = new LayoutTemplate();
		// Counterpart of freeone3, with tilt 0.3. It ends the three single-cell entries, so the
		// two-cell group starts at list index 3.
		template.setName("freeoneframe_rect_3");
		cell = new LayoutCell();
		cell.size = new Point(153, 153);
		cell.enabled = true;
		cell.rotation = 0.3f;
		cell.scale = 1.5f;
		template.addCell(cell);
		templates.add(template);

		// 4
		template = new LayoutTemplate();
		// Index 3, the counterpart of freetwo1: cells (153,100) at 1.5 and (153,230) at 0.8 on a
		// shared x of 153, tilted -0.1 and 0.2.
		template.setName("freetwoframe_rect_1");
		cell = new LayoutCell();
		cell.size = new Point(153, 100);
		cell.enabled = true;
		cell.rotation = -0.1f;
		cell.scale = 1.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(153, 230);
		cell.enabled = true;
		cell.rotation = 0.2f;
		cell.scale = 0.8f;
		template.addCell(cell);
		templates.add(template);

		// 5 斜着2图
		template = new LayoutTemplate();
		// Counterpart of freetwo2, with the same two cells at scale 1.1.
		// getLayoutsByCellCount(COMPOSE_43, 2) returns it as its second item.
		template.setName("freetwoframe_rect_2");
		cell = new LayoutCell();
		cell.size = new Point(206, 106);
		cell.enabled = true;
		cell.rotation = -0.05f;
		cell.scale = 1.1f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(100, 200);
		cell.enabled = true;
		cell.rotation = 0.2f;
		cell.scale = 1.1f;
		template.addCell(cell);
		templates.add(template);

		// 6
		template = new LayoutTemplate();
		// Counterpart of freetwo3: the diagonal points (106,106) and (206,206), both at 1.1, with
		// tilts -0.1 and 0.1.
		template.setName("freetwoframe_rect_3");
		cell = new LayoutCell();
		cell.size = new Point(106, 106);
		cell.enabled = true;
		cell.rotation = -0.1f;
		cell.scale = 1.1f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(206, 206);
		cell.enabled = true;
		cell.rotation = 0.1f;
		cell.scale = 1.1f;
		template.addCell(cell);
		templates.add(template);
		// 7
		template = new LayoutTemplate();
		// Counterpart of freetwo4: (115,180) at 1.3 and (230,80) at 0.8, with tilts 0.2 and -0.3.
		template.setName("freetwoframe_rect_4");
		cell = new LayoutCell();
		cell.size = new Point(115, 180);
		cell.enabled = true;
		cell.rotation = 0.2f;
		cell.scale = 1.3f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(230, 80);
		cell.rotation = -0.3f;
		cell.enabled = true;
		cell.scale = 0.8f;
		template.addCell(cell);
		templates.add(template);

		// 8
		template = new LayoutTemplate();
		// Counterpart of freetwo5, including the 0.55 scale on (183,61); the other cell,
		// (153,198), is at 1.2.
		template.setName("freetwoframe_rect_5");
		cell = new LayoutCell();
		cell.size = new Point(153, 198);
		cell.enabled = true;
		cell.rotation = 0.2f;
		cell.scale = 1.2f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(183, 61);
		cell.rotation = -0.3f;
		cell.enabled = true;
		cell.scale = 0.55f;
		template.addCell(cell);
		templates.add(template);

		// 9
		template = new LayoutTemplate();
		// Counterpart of freetwo6 and the last two-cell entry, at index 8: x 85 and 220 on y 153,
		// both at 0.8, with tilts 0.2 and -0.2.
		template.setName("freetwoframe_rect_6");
		cell = new LayoutCell();
		cell.size = new Point(85, 153);
		cell.enabled = true;
		cell.rotation = 0.2f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(220, 153);
		cell.rotation = -0.2f;
		cell.enabled = true;
		cell.scale = 0.8f;
		template.addCell(cell);
		templates.add(template);

		// 10
		template = new LayoutTemplate();
		// Index 9 starts the three-cell group. Counterpart of freethree1, with (153,204) at 1.2
		// and a 0.6 pair on y 70.
		template.setName("freethreeframe_rect_1");
		cell = new LayoutCell();
		cell.size = new Point(153, 204);
		cell.enabled = true;
		cell.rotation = 0.0f;
		cell.scale = 1.2f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(96, 70);
		cell.enabled = true;
		cell.rotation = -0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(210, 70);
		cell.enabled = true;
		cell.rotation = 0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);
		templates.add(template);

		// 11
		template = new LayoutTemplate();
		// Counterpart of freethree2: (96,153) at 1.2 and two cells on x 230 at y 75 and 231, both
		// at 0.8 and both tilted -0.2.
		template.setName("freethreeframe_rect_2");
		cell = new LayoutCell();
		cell.size = new Point(96, 153);
		cell.enabled = true;
		cell.rotation = 0.0f;
		cell.scale = 1.2f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(230, 75);
		cell.enabled = true;
		cell.rotation = -0.2f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(230, 231);
		cell.enabled = true;
		cell.rotation = -0.2f;
		cell.scale = 0.8f;
		template.addCell(cell);
		templates.add(template);

		// 12
		template = new LayoutTemplate();
		// Counterpart of freethree3: (70,70), (153,153) and (230,235) at 0.8, with only the middle
		// cell tilted.
		template.setName("freethreeframe_rect_3");
		cell = new LayoutCell();
		cell.size = new Point(70, 70);
		cell.enabled = true;
		cell.rotation = 0.0f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(153, 153);
		cell.enabled = true;
		cell.rotation = 0.2f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(230, 235);
		cell.rotation = 0.0f;
		cell.enabled = true;
		cell.scale = 0.8f;
		template.addCell(cell);
		templates.add(template);

		// 13
		template = new LayoutTemplate();
		// Counterpart of freethree4, with the scale written as 0.90f, the same float as 0.9f. Its
		// cells are (85,85), (140,221) and (230,100).
		template.setName("freethreeframe_rect_4");
		cell = new LayoutCell();
		cell.size = new Point(85, 85);
		cell.enabled = true;
		cell.rotation = 0.2f;
		cell.scale = 0.90f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(140, 221);
		cell.enabled = true;
		cell.rotation = -0.2f;
		cell.scale = 0.90f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(230, 100);
		cell.rotation = -0.1f;
		cell.enabled = true;
		cell.scale = 0.90f;
		template.addCell(cell);
		templates.add(template);

		// 14
		template = new LayoutTemplate();
		// Counterpart of freethree5: (153,100) at 1.2 and a 0.6 pair on y 230 at x 96 and 210.
		template.setName("freethreeframe_rect_5");
		cell = new LayoutCell();
		cell.size = new Point(153, 100);
		cell.enabled = true;
		cell.rotation = 0.0f;
		cell.scale = 1.2f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(96, 230);
		cell.enabled = true;
		cell.rotation = -0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(210, 230);
		cell.enabled = true;
		cell.rotation = 0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);
		templates.add(template);

		// 15
		template = new LayoutTemplate();
		// Counterpart of freethree6 and the last three-cell entry, at index 14: x 230, 153 and 70
		// against y 70, 153 and 235, all at 0.8.
		template.setName("freethreeframe_rect_6");
		cell = new LayoutCell();
		cell.size = new Point(230, 70);
		cell.enabled = true;
		cell.rotation = 0.0f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(153, 153);
		cell.enabled = true;
		cell.rotation = 0.2f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(70, 235);
		cell.rotation = 0.0f;
		cell.enabled = true;
		cell.scale = 0.8f;
		template.addCell(cell);
		templates.add(template);

		// 16
		template = new LayoutTemplate();
		// Index 15, the first of six four-cell entries. Counterpart of freefour1, with one pair on
		// x 138 and one on y 158, all at 0.8.
		template.setName("freefourframe_rect_1");
		cell = new LayoutCell();
		cell.size = new Point(138, 60);
		cell.enabled = true;
		cell.rotation = 0.0f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(138, 240);
		cell.rotation = 0.0f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(90, 158);
		cell.enabled = true;
		cell.rotation = -0.2f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(210, 158);
		cell.rotation = 0.2f;
		cell.scale = 0.8f;
		template.addCell(cell);
		templates.add(template);

		// 17
		template = new LayoutTemplate();
		// Counterpart of freefour2. The first scale is written 1.0f and the second 1f, both the
		// same value. The cells are (90,216) and (210,95) at 1.0, then (71,71) and (235,235) at
		// 0.7.
		template.setName("freefourframe_rect_2");
		cell = new LayoutCell();
		cell.size = new Point(90, 216);
		cell.enabled = true;
		cell.rotation = 0.1f;
		cell.scale = 1.0f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(210, 95);
		cell.enabled = true;
		cell.rotation = -0.15f;
		cell.scale = 1f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(71, 71);
		cell.rotation = 0.15f;
		cell.scale = 0.7f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(235, 235);
		cell.rotation = -0.1f;
		cell.scale = 0.7f;
		template.addCell(cell);
		templates.add(template);

		// 18
		template = new LayoutTemplate();
		// Counterpart of freefour3: (96,153) at 1.2, then (234,60), (225,153) and (234,246) at
		// 0.6.
		template.setName("freefourframe_rect_3");
		cell = new LayoutCell();
		cell.size = new Point(96, 153);
		cell.enabled = true;
		cell.rotation = 0.0f;
		cell.scale = 1.2f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(234, 60);
		cell.enabled = true;
		cell.rotation = 0.15f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(225, 153);
		cell.rotation = -0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(234, 246);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		templates.add(template);

		// 19
		template = new LayoutTemplate();
		// Counterpart of freefour4: (153,100) at 1.2 and a row on y 247 at x 70, 153 and 236.
		template.setName("freefourframe_rect_4");
		cell = new LayoutCell();
		cell.size = new Point(153, 100);
		cell.enabled = true;
		cell.rotation = 0.0f;
		cell.scale = 1.2f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(70, 247);
		cell.enabled = true;
		cell.rotation = 0.15f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(153, 247);
		cell.rotation = 0.0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(236, 247);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		templates.add(template);

		// 20
		template = new LayoutTemplate();
		// Counterpart of freefour5: (210,153) at 1.2 and three cells on x 72, 81 and 72, with y
		// stepping by 93.
		template.setName("freefourframe_rect_5");
		cell = new LayoutCell();
		cell.size = new Point(210, 153);
		cell.enabled = true;
		cell.rotation = 0.0f;
		cell.scale = 1.2f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(72, 60);
		cell.enabled = true;
		cell.rotation = 0.15f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(81, 153);
		cell.rotation = -0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(72, 246);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		templates.add(template);

		// 21
		template = new LayoutTemplate();
		// Counterpart of freefour6 and the last four-cell entry, at index 20: (153,200) at 1.3 and
		// a row on y 60 at x 70, 153 and 236.
		template.setName("freefourframe_rect_6");
		cell = new LayoutCell();
		cell.size = new Point(153, 200);
		cell.enabled = true;
		cell.rotation = 0.0f;
		cell.scale = 1.3f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(70, 60);
		cell.enabled = true;
		cell.rotation = 0.15f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(153, 60);
		cell.rotation = 0.0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(236, 60);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		templates.add(template);

		// 22
		template = new LayoutTemplate();
		// Index 21 opens the five-cell group. Counterpart of freefive1, with a 0.6 row of three
		// and a 0.8 pair on y 214.
		template.setName("freefiveframe_rect_1");
		cell = new LayoutCell();
		cell.size = new Point(76, 76);
		cell.enabled = true;
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(153, 60);
		cell.enabled = true;
		cell.rotation = 0.0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(230, 76);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(92, 214);
		cell.rotation = 0.0f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(214, 214);
		cell.rotation = 0.0f;
		cell.scale = 0.8f;
		template.addCell(cell);
		templates.add(template);

		// 23
		template = new LayoutTemplate();
		// Unlike freefive2, the centre cell (153,153) here is scaled 0.7, not 0.8. The corners
		// (75,51), (225,51), (75,255) and (225,255) match, all at 0.6.
		template.setName("freefiveframe_rect_2");
		cell = new LayoutCell();
		cell.size = new Point(75, 51);
		cell.enabled = true;
		cell.rotation = 0.0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(225, 51);
		cell.enabled = true;
		cell.rotation = 0.0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(75, 255);
		cell.rotation = 0.0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(225, 255);
		cell.rotation = 0.0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(153, 153);
		cell.rotation = 0.0f;
		cell.scale = 0.7f;
		template.addCell(cell);
		templates.add(template);

		// 24
		template = new LayoutTemplate();
		// Counterpart of freefive3: five cells at 0.8 with tilts 0.1, 0, 0.12, -0.1 and 0.1.
		template.setName("freefiveframe_rect_3");
		cell = new LayoutCell();
		cell.size = new Point(60, 143);
		cell.enabled = true;
		cell.rotation = 0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(143, 50);
		cell.enabled = true;
		cell.rotation = 0.0f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(246, 123);
		cell.rotation = 0.12f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(103, 246);
		cell.rotation = -0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(230, 240);
		cell.rotation = 0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);
		templates.add(template);

		// 25
		template = new LayoutTemplate();
		// Counterpart of freefive4: a column on x 92 at 0.8 and three cells at 0.6 on x 230, 214
		// and 230.
		template.setName("freefiveframe_rect_4");
		cell = new LayoutCell();
		cell.size = new Point(92, 76);
		cell.enabled = true;
		cell.rotation = -0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(92, 214);
		cell.enabled = true;
		cell.rotation = 0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(230, 61);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(214, 138);
		cell.rotation = 0.05f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(230, 230);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		templates.add(template);


		// 26
		template = new LayoutTemplate();
		// Counterpart of freefive5: a 0.6 row at high y, (76,230), (153,246) and (230,230), and a
		// 0.8 pair on y 92.
		template.setName("freefiveframe_rect_5");
		cell = new LayoutCell();
		cell.size = new Point(76, 230);
		cell.enabled = true;
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(153, 246);
		cell.enabled = true;
		cell.rotation = 0.0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(230, 230);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(92, 92);
		cell.rotation = -0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(214, 92);
		cell.rotation = -0.2f;
		cell.scale = 0.8f;
		template.addCell(cell);
		templates.add(template);

		// 27
		template = new LayoutTemplate();
		// Counterpart of freefive6, the mirror of freefiveframe_rect_4 about x 153, and the last
		// five-cell entry, at index 26.
		template.setName("freefiveframe_rect_6");
		cell = new LayoutCell();
		cell.size = new Point(214, 76);
		cell.enabled = true;
		cell.rotation = -0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.size = new Point(214, 214);
		cell.enabled = true;
		cell.rotation = 0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(76, 61);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(92, 138);
		cell.rotation = 0.05f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(76, 230);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		templates.add(template);

		// 28
		template = new LayoutTemplate();
		// Index 27 opens the six-cell group. Counterpart of freesix1, with 0.9 anchors at (102,75)
		// and (204,225) around four cells at 0.5.
		template.setName("freesixframe_rect_1");
		cell = new LayoutCell();
		cell.size = new Point(102, 75);
		cell.enabled = true;
		cell.rotation = -0.1f;
		cell.scale = 0.9f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(225, 45);
		cell.rotation = 0.0f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(225, 125);
		cell.rotation = 0.0f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(75, 185);
		cell.rotation = -0.1f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(75, 250);
		cell.rotation = 0.1f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(204, 225);
		cell.rotation = 0.0f;
		cell.scale = 0.9f;
		template.addCell(cell);
		templates.add(template);

		// 29
		template = new LayoutTemplate();
		// Counterpart of freesix2: (200,183) at 1.2 and an L of five 0.6 cells sharing the corner
		// (45,46).
		template.setName("freesixframe_rect_2");
		cell = new LayoutCell();
		cell.size = new Point(200, 183);
		cell.enabled = true;
		cell.rotation = 0.05f;
		cell.scale = 1.2f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(45, 138);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(45, 230);
		cell.rotation = 0.05f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(45, 46);
		cell.rotation = 0.05f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(145, 46);
		cell.rotation = -0.05f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(245, 46);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		templates.add(template);

		// 30
		template = new LayoutTemplate();
		// Counterpart of freesix3: a two-by-three grid on x 92 and 214 and y 61, 153 and 245, at
		// 0.6.
		template.setName("freesixframe_rect_3");
		cell = new LayoutCell();
		cell.size = new Point(92, 61);
		cell.enabled = true;
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(214, 61);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(92, 153);
		cell.rotation = 0.0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(214, 153);
		cell.rotation = -0.05f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(92, 245);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(214, 245);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		templates.add(template);

		// 31
		template = new LayoutTemplate();
		// Counterpart of freesix4: a 1.0 pair on x 199 and a 0.5 column on x 70 at y 46, 110, 180
		// and 245.
		template.setName("freesixframe_rect_4");
		cell = new LayoutCell();
		cell.size = new Point(199, 76);
		cell.enabled = true;
		cell.rotation = 0.05f;
		cell.scale = 1.0f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(199, 230);
		cell.rotation = 0.0f;
		cell.scale = 1.0f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(70, 46);
		cell.rotation = -0.1f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(70, 110);
		cell.rotation = -0.1f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(70, 180);
		cell.rotation = 0.05f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(70, 245);
		cell.rotation = 0.05f;
		cell.scale = 0.5f;
		template.addCell(cell);
		templates.add(template);

		// 32
		template = new LayoutTemplate();
		// Counterpart of freesix5: a two-by-three grid on x 75 and 225 and y 75, 150 and 225, all
		// at 0.8.
		template.setName("freesixframe_rect_5");
		cell = new LayoutCell();
		cell.size = new Point(75, 75);
		cell.enabled = true;
		cell.rotation = 0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(75, 150);
		cell.rotation = -0.15f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(75, 225);
		cell.rotation = 0.12f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(225, 75);
		cell.rotation = -0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(225, 150);
		cell.rotation = 0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(225, 225);
		cell.rotation = 0.1f;
		cell.scale = 0.8f;
		template.addCell(cell);
		templates.add(template);

		// 33
		template = new LayoutTemplate();
		// Counterpart of freesix6 and the last six-cell entry, at index 32: a 1.0 pair on x 107
		// and a 0.5 column on x 236.
		template.setName("freesixframe_rect_6");
		cell = new LayoutCell();
		cell.size = new Point(107, 76);
		cell.enabled = true;
		cell.rotation = -0.05f;
		cell.scale = 1.0f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(107, 230);
		cell.rotation = -0.05f;
		cell.scale = 1.0f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(236, 46);
		cell.rotation = -0.1f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(236, 110);
		cell.rotation = -0.1f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(236, 180);
		cell.rotation = 0.05f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(236, 245);
		cell.rotation = 0.05f;
		cell.scale = 0.5f;
		template.addCell(cell);
		templates.add(template);

		// 34
		template = new LayoutTemplate();
		// Index 33 opens the seven-cell group. Counterpart of freeseven1, with rows of 2, 3 and 2
		// cells at 0.6.
		template.setName("freesevenframe_rect_1");
		cell = new LayoutCell();
		cell.size = new Point(92, 46);
		cell.enabled = true;
		cell.rotation = 0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(214, 46);
		cell.rotation = 0.0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(61, 138);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(153, 138);
		cell.rotation = 0.0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(245, 138);
		cell.rotation = 0.0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(92, 240);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(200, 240);
		cell.rotation = 0.0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		templates.add(template);

		// 35
		template = new LayoutTemplate();
		// Counterpart of freeseven2: (153,153) at 0.9 and two rows of three on x 60, 153 and 240,
		// at y 50 and 250.
		template.setName("freesevenframe_rect_2");
		cell = new LayoutCell();
		cell.size = new Point(153, 153);
		cell.enabled = true;
		cell.rotation = 0.0f;
		cell.scale = 0.9f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(60, 50);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(153, 50);
		cell.rotation = 0.0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(240, 50);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(60, 250);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(153, 250);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(240, 250);
		cell.rotation = 0.0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		templates.add(template);

		// 36
		template = new LayoutTemplate();
		// Counterpart of freeseven3: (153,153) at 1.2, two flanking cells at 0.4 on y 153, and
		// four corners at 0.6 tilted by 0.2 either way.
		template.setName("freesevenframe_rect_3");
		cell = new LayoutCell();
		cell.size = new Point(153, 153);
		cell.enabled = true;
		cell.rotation = 0.0f;
		cell.scale = 1.2f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(50, 153);
		cell.rotation = 0.0f;
		cell.scale = 0.4f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(250, 153);
		cell.rotation = 0.0f;
		cell.scale = 0.4f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(65, 55);
		cell.rotation = -0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(240, 55);
		cell.rotation = 0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(65, 245);
		cell.rotation = 0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(240, 245);
		cell.rotation = -0.2f;
		cell.scale = 0.6f;
		template.addCell(cell);
		templates.add(template);

		// 37
		template = new LayoutTemplate();
		// Counterpart of freeseven4, with every cell written as rotation 0.0f. The left column is
		// at 0.8 and the right at 0.6.
		template.setName("freesevenframe_rect_4");
		cell = new LayoutCell();
		cell.size = new Point(95, 61);
		cell.enabled = true;
		cell.rotation = 0.0f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(80, 153);
		cell.rotation = 0.0f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(95, 230);
		cell.rotation = 0.0f;
		cell.scale = 0.8f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(230, 46);
		cell.rotation = 0.0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(199, 107);
		cell.rotation = 0.0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(230, 168);
		cell.rotation = 0.0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(199, 240);
		cell.rotation = 0.0f;
		cell.scale = 0.6f;
		template.addCell(cell);
		templates.add(template);

		// 38
		template = new LayoutTemplate();
		// Counterpart of freeseven5: a 0.5 column on x 70 stepping 61 in y, and a 0.7 column on x
		// 199.
		template.setName("freesevenframe_rect_5");
		cell = new LayoutCell();
		cell.size = new Point(70, 61);
		cell.enabled = true;
		cell.rotation = -0.2f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(70, 122);
		cell.rotation = 0.2f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(70, 183);
		cell.rotation = -0.2f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(70, 244);
		cell.rotation = 0.2f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(199, 61);
		cell.rotation = 0.1f;
		cell.scale = 0.7f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(199, 153);
		cell.rotation = 0.0f;
		cell.scale = 0.7f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(199, 244);
		cell.rotation = -0.1f;
		cell.scale = 0.7f;
		template.addCell(cell);
		templates.add(template);

		// 39
		template = new LayoutTemplate();
		// Counterpart of freeseven6 and the last seven-cell entry, at index 38. Its row of four on
		// y 224 reappears in freenineframe_rect_4.
		template.setName("freesevenframe_rect_6");
		cell = new LayoutCell();
		cell.size = new Point(100, 90);
		cell.enabled = true;
		cell.rotation = 0.0f;
		cell.scale = 1.1f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(230, 45);
		cell.rotation = 0.0f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(230, 130);
		cell.rotation = 0.0f;
		cell.scale = 0.5f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(50, 224);
		cell.rotation = -0.3f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(120, 224);
		cell.rotation = -0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(180, 224);
		cell.rotation = 0.1f;
		cell.scale = 0.6f;
		template.addCell(cell);
		cell = new LayoutCell();
		cell.enabled = true;
		cell.size = new Point(240, 224);
		cell.rotation = 0.3f;
		cell.scale = 0.6f;
		template.addCell(cell);
		templates.add(template);


		// 40
        template = new LayoutTemplate();
        // Index 39 opens the eight-cell group. Counterpart of freeeight1: a 0.8 frame with a 0.4
        // row between its rows, on y 153.
        template.setName("freeeightframe_rect_1");
        cell = new LayoutCell();
        cell.size = new Point(92, 61);
        cell.enabled = true;
        cell.rotation = 0f;
        cell.scale = 0.8f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(214, 61);
        cell.rotation = 0f;
        cell.scale = 0.8f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(92, 235);
        cell.rotation = -0.1f;
        cell.scale = 0.8f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(214, 235);
        cell.rotation = 0.1f;
        cell.scale = 0.8f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(61, 153);
        cell.rotation = 0f;
        cell.scale = 0.4f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(122, 153);
        cell.rotation = 0.05f;
        cell.scale = 0.4f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(183, 153);
        cell.rotation = -0.05f;
        cell.scale = 0.4f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(245, 153);
        cell.rotation = 0f;
        cell.scale = 0.4f;
        template.addCell(cell);
        templates.add(template);


		// 41
        template = new LayoutTemplate();
        // Counterpart of freeeight2: (107,76) at 1.0, a 0.4 pair on x 245, a 0.4 row on y 183 and
        // a 0.6 pair on y 260.
        template.setName("freeeightframe_rect_2");
        cell = new LayoutCell();
        cell.size = new Point(107, 76);
        cell.enabled = true;
        cell.rotation = 0f;
        cell.scale = 1.0f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(245, 47);
        cell.rotation = 0.2f;
        cell.scale = 0.4f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(245, 110);
        cell.rotation = -0.2f;
        cell.scale = 0.4f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(61, 183);
        cell.rotation = 0f;
        cell.scale = 0.4f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(153, 183);
        cell.rotation = 0f;
        cell.scale = 0.4f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(245, 183);
        cell.rotation = 0f;
        cell.scale = 0.4f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(76, 260);
        cell.rotation = -0.1f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(230, 260);
        cell.rotation = 0.1f;
        cell.scale = 0.6f;
        template.addCell(cell);
        templates.add(template);



        // 42
        template = new LayoutTemplate();
        // Counterpart of freeeight3: eight untilted cells at 0.6, in four rows of two at y 46,
        // 107, 199 and 260.
        template.setName("freeeightframe_rect_3");
        cell = new LayoutCell();
        cell.size = new Point(107, 46);
        cell.enabled = true;
        cell.rotation = 0f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(230, 46);
        cell.rotation = 0f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(76, 107);
        cell.rotation = 0f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(199, 107);
        cell.rotation = 0f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(107, 199);
        cell.rotation = 0f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(230, 199);
        cell.rotation = 0f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(76, 260);
        cell.rotation = 0f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(230, 260);
        cell.rotation = 0f;
        cell.scale = 0.6f;
        template.addCell(cell);
        templates.add(template);


        // 43
        template = new LayoutTemplate();
        // Counterpart of freeeight4: the x 60 and x 240 columns plus two cells on x 153, all eight
        // at 0.8.
        template.setName("freeeightframe_rect_4");
        cell = new LayoutCell();
        cell.size = new Point(60, 75);
        cell.enabled = true;
        cell.rotation = 0.1f;
        cell.scale = 0.8f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(60, 150);
        cell.rotation = -0.15f;
        cell.scale = 0.8f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(60, 225);
        cell.rotation = 0.12f;
        cell.scale = 0.8f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(240, 75);
        cell.rotation = -0.1f;
        cell.scale = 0.8f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(240, 150);
        cell.rotation = 0.1f;
        cell.scale = 0.8f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(240, 225);
        cell.rotation = 0.1f;
        cell.scale = 0.8f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(153, 100);
        cell.rotation = 0f;
        cell.scale = 0.8f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(153, 200);
        cell.rotation = 0f;
        cell.scale = 0.8f;
        template.addCell(cell);
        templates.add(template);


        //44
        template = new LayoutTemplate();
        // Counterpart of freeeight5: (153,153) at 0.9, a four-cell row on y 50 mixing 0.4 and 0.5,
        // and a 0.6 row on y 250.
        template.setName("freeeightframe_rect_5");
        cell = new LayoutCell();
        cell.size = new Point(153, 153);
        cell.enabled = true;
        cell.rotation = 0f;
        cell.scale = 0.9f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(50, 50);
        cell.rotation = -0.1f;
        cell.scale = 0.4f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(120, 50);
        cell.rotation = -0.1f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(180, 50);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(250, 50);
        cell.rotation = 0.1f;
        cell.scale = 0.4f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(60, 250);
        cell.rotation = -0.1f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(153, 250);
        cell.rotation = 0.1f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(240, 250);
        cell.rotation = 0f;
        cell.scale = 0.6f;
        template.addCell(cell);
        templates.add(template);


        // 45
        template = new LayoutTemplate();
        // Counterpart of freeeight6 and the last eight-cell entry, at index 44, with the y 260
        // pair added before the y 183 row.
        template.setName("freeeightframe_rect_6");
        cell = new LayoutCell();
        cell.size = new Point(200, 76);
        cell.enabled = true;
        cell.rotation = 0f;
        cell.scale = 1.0f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(70, 47);
        cell.rotation = 0.2f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(70, 110);
        cell.rotation = -0.2f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(76, 260);
        cell.rotation = -0.1f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(230, 260);
        cell.rotation = 0.1f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(61, 183);
        cell.rotation = 0f;
        cell.scale = 0.4f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(153, 183);
        cell.rotation = 0f;
        cell.scale = 0.4f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(245, 183);
        cell.rotation = 0f;
        cell.scale = 0.4f;
        template.addCell(cell);
        templates.add(template);


        //46
        template = new LayoutTemplate();
        // Index 45 opens the nine-cell group. Counterpart of freenine1, with (153,153) at 0.9 and
        // rows at 0.6 on y 46 and y 245.
        template.setName("freenineframe_rect_1");
        cell = new LayoutCell();
        cell.size = new Point(153, 153);
        cell.enabled = true;
        cell.rotation = 0f;
        cell.scale = 0.9f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(55, 153);
        cell.rotation = 0.15f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(245, 153);
        cell.rotation = -0.05f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(60, 46);
        cell.rotation = 0.1f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(153, 46);
        cell.rotation = -0.05f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(245, 46);
        cell.rotation = -0.1f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(60, 245);
        cell.rotation = -0.2f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(153, 245);
        cell.rotation = 0f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(245, 245);
        cell.rotation = 0.1f;
        cell.scale = 0.6f;
        template.addCell(cell);
        templates.add(template);


        //47
        template = new LayoutTemplate();
        // Counterpart of freenine2: (153,153) at 1.1 and eight untilted cells at 0.5, with the
        // bottom four listed right to left.
        template.setName("freenineframe_rect_2");
        cell = new LayoutCell();
        cell.size = new Point(153, 153);
        cell.enabled = true;
        cell.rotation = 0f;
        cell.scale = 1.1f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(45, 40);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(110, 35);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(178, 40);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(250, 35);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(250, 250);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(183, 264);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(120, 262);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(52, 260);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        templates.add(template);



        //48
        template = new LayoutTemplate();
        // Counterpart of freenine3: two 0.8 cells on x 72, a 0.6 block on x 168 and 260 and y 55
        // and 140, and a tilted row on y 235.
        template.setName("freenineframe_rect_3");
        cell = new LayoutCell();
        cell.size = new Point(72, 62);
        cell.enabled = true;
        cell.rotation = 0f;
        cell.scale = 0.8f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(72, 160);
        cell.rotation = 0f;
        cell.scale = 0.8f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(168, 55);
        cell.rotation = 0f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(260, 55);
        cell.rotation = 0f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(168, 140);
        cell.rotation = 0f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(260, 140);
        cell.rotation = 0f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(61, 235);
        cell.rotation = -0.2f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(153, 235);
        cell.rotation = 0f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(245, 235);
        cell.rotation = 0.2f;
        cell.scale = 0.6f;
        template.addCell(cell);
        templates.add(template);



        //49
        template = new LayoutTemplate();
        // The bottom row repeats the four-cell fan of the template named freesevenframe_rect_6: x
        // 50, 120, 180, 240 at y = 224 with tilts -0.3 to 0.3. Above it sit a scale-1.0 cell and a
        // 2×2 block.
        template.setName("freenineframe_rect_4");
        // Matches freenine4 cell for cell. The two-by-two block sits on x 183 and 255 and y 45 and
        // 130 at scale 0.5, giving 1 + 4 + 4 = 9 cells.
        cell = new LayoutCell();
        cell.size = new Point(80, 90);
        cell.enabled = true;
        cell.rotation = 0f;
        cell.scale = 1.0f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(183, 45);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(255, 45);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(183, 130);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(255, 130);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(50, 224);
        cell.rotation = -0.3f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(120, 224);
        cell.rotation = -0.1f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(180, 224);
        cell.rotation = 0.1f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(240, 224);
        cell.rotation = 0.3f;
        cell.scale = 0.6f;
        template.addCell(cell);
        templates.add(template);


        //50
        template = new LayoutTemplate();
        // Counterpart of freenine5: nine untilted cells, with (115,91) at 1.0 and eight at 0.5,
        // including a three-by-two grid on y 183 and 244.
        template.setName("freenineframe_rect_5");
        cell = new LayoutCell();
        cell.size = new Point(115, 91);
        cell.enabled = true;
        cell.rotation = 0f;
        cell.scale = 1.0f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(234, 61);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(234, 122);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(71, 183);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(153, 183);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(234, 183);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(71, 244);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(153, 244);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(234, 244);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        templates.add(template);



        //51
        template = new LayoutTemplate();
        // Counterpart of freenine6 and the final entry, at index 50, which brings the COMPOSE_43
        // list to 51 templates.
        template.setName("freenineframe_rect_6");
        cell = new LayoutCell();
        cell.size = new Point(226, 216);
        cell.enabled = true;
        cell.rotation = 0f;
        cell.scale = 1.0f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(123, 261);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(51, 261);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(123, 176);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(51, 176);
        cell.rotation = 0f;
        cell.scale = 0.5f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(50, 82);
        cell.rotation = -0.3f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(120, 82);
        cell.rotation = -0.1f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(180, 82);
        cell.rotation = 0.1f;
        cell.scale = 0.6f;
        template.addCell(cell);
        cell = new LayoutCell();
        cell.enabled = true;
        cell.size = new Point(240, 82);
        cell.rotation = 0.3f;
        cell.scale = 0.6f;
        template.addCell(cell);
        templates.add(template);

	}
}
