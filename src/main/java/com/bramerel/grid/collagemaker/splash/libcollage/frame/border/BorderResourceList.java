/*
 * Supplies a fixed, ordered list of BorderSource entries to a ResourceProvider consumer, built
 * once in the constructor from the chosen mode. FRAME mode yields eight entries: a path-less "ori"
 * entry tinted with one color, then IMAGE-kind borders painted with a gradient or a flat color.
 * BASIC mode yields twelve entries: an "ori" with no paths, edge-image borders, two plain IMAGE
 * borders and one edge border in gradient style. Every icon and image is an asset path, and a list
 * index is the order of the add calls.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.frame.border;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource.FrameResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class BorderResourceList implements ResourceProvider
{
	/**
	 * Read for color resources and handed to every BorderSource built here.
	 */
	private Context context;

	public enum BorderMode{BASIC,FRAME;}

	/**
	 * The constructor argument always replaces this default and may be null, in which case
	 * loadBorders takes its BASIC branch.
	 */
	private BorderMode mode = BorderMode.BASIC;
	/**
	 * Filled once by loadBorders and not changed afterwards, so getCount stays fixed for the
	 * object's life.
	 */
	private List<BorderSource> borders = new ArrayList<BorderSource>();

	public BorderResourceList(Context context,BorderMode mode)
	{
		this.context = context;
		this.mode = mode;
		// Must run after context and mode are assigned, since loading reads both.
		loadBorders();
	}

	@Override
	public int getCount()
	{
		return borders.size();
	}

	@Override
	public ResourceItem2 getItem(int index)
	{
		// Valid indexes are 0 to getCount()-1; any other index makes ArrayList throw
		// IndexOutOfBoundsException.
		return borders.get(index);
	}

	/**
	 * Each branch builds its entries in display order; any mode other than FRAME, null included,
	 * takes the BASIC branch.
	 */
	private void loadBorders()
	{
		BorderSource bs = null;
		if( mode== BorderMode.FRAME ){
			// All eight paths are null, so this entry carries only an icon and the bg_brown1
			// color, with no resource kind.
			bs = createTintedFrameBorder(
					"ori",
					"sl_border/sl_border00/icon.png",
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					context.getResources().getColor(R.color.bg_brown1)
			);
			borders.add(bs);

			int startColor2 = context.getResources().getColor(R.color.collage_border_17);
			// Start and end are the same color, so the two-color list holds one value twice.
			int endColor2 = startColor2;
			bs = createGradientBorder(
					"img_border_bd_17",
					"sl_border/scale/17/icon.png",
					"sl_border/scale/17/b.png",startColor2,endColor2);
			borders.add(bs);

			int startColor3 = context.getResources().getColor(R.color.collage_border_14);
			int endColor3 = startColor3;
			bs = createGradientBorder(
					"img_border_bd_14",
					"sl_border/scale/14/icon.png",
					"sl_border/scale/14/b.png",startColor3,endColor3);
			borders.add(bs);

			int color = context.getResources().getColor(R.color.collage_border_bg_1);
			bs = createNormalBorder(
					"img_border_bd_01",
					"sl_border/scale/1/icon.png",
					"sl_border/scale/1/b.png",
					color);
			borders.add(bs);

			int startColor6 = context.getResources().getColor(R.color.collage_gradient_start_color);
			int endColor6 = context.getResources().getColor(R.color.collage_gradient_end_color);

			int startColor11 = context.getResources().getColor(R.color.collage_border_13);
			int endColor11 = startColor11;
			bs = createGradientBorder(
					"img_border_bd_13",
					"sl_border/scale/13/icon.png",
					"sl_border/scale/13/b.png",startColor11,endColor11);
			borders.add(bs);

			// This is the only FRAME entry with distinct ends, and its name also makes
			// createGradientBorder pick TOP_BOTTOM.
			int startColor18 = context.getResources().getColor(R.color.collage_border_24_start);
			int endColor18 = context.getResources().getColor(R.color.collage_border_24_end);
			bs = createGradientBorder(
					"img_border_bd_24",
					"sl_border/scale/24/icon.png",
					"sl_border/scale/24/b.png",startColor18,endColor18);
			borders.add(bs);

			int color17 = context.getResources().getColor(R.color.collage_border_26);
			bs = createNormalBorder(
					"img_border_bd_26",
					"sl_border/scale/26/icon.png",
					"sl_border/scale/26/b.png",color17);
			borders.add(bs);

			int color20 = context.getResources().getColor(R.color.collage_border_28);
			bs = createNormalBorder(
					"img_border_bd_28",
					"sl_border/scale/28/icon.png",
					"sl_border/scale/28/b.png",color20);
			borders.add(bs);
		}else{
			//no border
			bs = createEdgeBorder("ori",
					"sl_border/sl_border00/icon.png",
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null);
			// This BASIC "ori" has no paths, no color and no kind, so PlusFramesViewProcess sends
			// it down the composed path with every path null.
			borders.add(bs);

			//border09
			bs = createEdgeBorder("border09",
					"sl_border/border09/icon.png",
					"sl_border/border09/l.png",
					"sl_border/border09/r.png",
					"sl_border/border09/t.png",
					"sl_border/border09/b.png",
					"sl_border/border09/l-t.png",
					"sl_border/border09/l-b.png",
					"sl_border/border09/r-t.png",
					"sl_border/border09/r-b.png");
			borders.add(bs);

			//sl_border10
			bs = createEdgeBorder("sl_border10",
					"sl_border/sl_border10/icon.png",
					"sl_border/sl_border10/l.png",
					"sl_border/sl_border10/r.png",
					"sl_border/sl_border10/t.png",
					"sl_border/sl_border10/b.png",
					"sl_border/sl_border10/l-t.png",
					"sl_border/sl_border10/l-b.png",
					"sl_border/sl_border10/r-t.png",
					"sl_border/sl_border10/r-b.png");
			borders.add(bs);

			//sl_border05
			bs = createEdgeBorder("sl_border05",
					"sl_border/sl_border05/icon.png",
					"sl_border/sl_border05/l.png",
					"sl_border/sl_border05/r.png",
					"sl_border/sl_border05/t.png",
					"sl_border/sl_border05/b.png",
					"sl_border/sl_border05/l-t.png",
					"sl_border/sl_border05/l-b.png",
					"sl_border/sl_border05/r-t.png",
					"sl_border/sl_border05/r-b.png");
			borders.add(bs);



			// These use the same names and b.png images as the FRAME entries 17 and 24, but with
			// transparent icons and no style or colors; names repeat only across modes, not within
			// one list.
			bs = createImageBorder(
					"img_border_bd_17",
					"sl_border/scale/17/icon_transparent.png",
					"sl_border/scale/17/b.png");
			borders.add(bs);

			bs = createImageBorder(
					"img_border_bd_24",
					"sl_border/scale/24/icon_transparent.png",
					"sl_border/scale/24/b.png");
			borders.add(bs);

			// As with the edge borders, the last two paths here are passed as r-t then r-b, so
			// r-t.png is stored as the top-right image and r-b.png as the bottom-right one.
			bs = createFrameBorder(
					"border01",
					"sl_border/border01/icon.png",
					"sl_border/border01/l.png",
					"sl_border/border01/r.png",
					"sl_border/border01/t.png",
					"sl_border/border01/b.png",
					"sl_border/border01/l-t.png",
					"sl_border/border01/l-b.png",
					"sl_border/border01/r-t.png",
					"sl_border/border01/r-b.png");
			borders.add(bs);


			bs = createEdgeBorder(
					"border02",
					"sl_border/border02/icon.png",
					"sl_border/border02/l.png",
					"sl_border/border02/r.png",
					"sl_border/border02/t.png",
					"sl_border/border02/b.png",
					"sl_border/border02/l-t.png",
					"sl_border/border02/l-b.png",
					"sl_border/border02/r-t.png",
					"sl_border/border02/r-b.png");
			borders.add(bs);

			bs = createEdgeBorder(
					"border03",
					"sl_border/border03/icon.png",
					"sl_border/border03/l.png",
					"sl_border/border03/r.png",
					"sl_border/border03/t.png",
					"sl_border/border03/b.png",
					"sl_border/border03/l-t.png",
					"sl_border/border03/l-b.png",
					"sl_border/border03/r-t.png",
					"sl_border/border03/r-b.png");
			borders.add(bs);

			bs = createEdgeBorder(
					"sl_border04",
					"sl_border/sl_border04/icon.png",
					"sl_border/sl_border04/l.png",
					"sl_border/sl_border04/r.png",
					"sl_border/sl_border04/t.png",
					"sl_border/sl_border04/b.png",
					"sl_border/sl_border04/l-t.png",
					"sl_border/sl_border04/l-b.png",
					"sl_border/sl_border04/r-t.png",
					"sl_border/sl_border04/r-b.png");
			borders.add(bs);

			bs = createEdgeBorder(
					"border06",
					"sl_border/border06/icon.png",
					"sl_border/border06/l.png",
					"sl_border/border06/r.png",
					"sl_border/border06/t.png",
					"sl_border/border06/b.png",
					"sl_border/border06/l-t.png",
					"sl_border/border06/l-b.png",
					"sl_border/border06/r-t.png",
					"sl_border/border06/r-b.png");
			borders.add(bs);

			bs = createEdgeBorder(
					"border07",
					"sl_border/border07/icon.png",
					"sl_border/border07/l.png",
					"sl_border/border07/r.png",
					"sl_border/border07/t.png",
					"sl_border/border07/b.png",
					"sl_border/border07/l-t.png",
					"sl_border/border07/l-b.png",
					"sl_border/border07/r-t.png",
					"sl_border/border07/r-b.png");
			// This is the last BASIC entry, index 11, with "ori" at index 0.
			borders.add(bs);
		}

	}

	/**
	 * Builds an IMAGE-kind entry with GRADIENT style and a two-element color list, start then end.
	 * Orientation is chosen by exact name: "img_border_bd_24" gets TOP_BOTTOM, and anything else,
	 * for example "img_border_bd_13", gets LEFT_RIGHT.
	 */
	private BorderSource createGradientBorder(String name,String icon,String image,int startColor,int endColor)
	{
		BorderSource bs = new BorderSource();
		bs.setContext(context);

		bs.setName(name);
		bs.setIconType(ResourceItem2.IconType.ASSERT);
		bs.setIconFileName(icon);
		bs.setImageType(ResourceItem2.IconType.ASSERT);
		bs.setImageFileName(image);
		// The IMAGE kind sends PlusFramesViewProcess.setResource to its local-image branch instead
		// of composing from edge paths.
		bs.setResourceKind(FrameResource.LayoutType.IMAGE);
		bs.setStyle(BorderSource.BorderStyle.GRADIENT);
		List<Integer> colors = new ArrayList<Integer>();

		colors.add(startColor);
		colors.add(endColor);
		bs.setColors(colors);

		// compareTo returning 0 is an exact, case-sensitive match on the name.
		if( name.compareTo("img_border_bd_24")==0 ){
			bs.setOrientation( GradientDrawable.Orientation.TOP_BOTTOM );
		}else{
			bs.setOrientation( GradientDrawable.Orientation.LEFT_RIGHT );
		}

		return bs;
	}


	/**
	 * Gives an IMAGE-kind entry with no style, colors or orientation, used for the two BASIC
	 * entries whose icons are transparent.
	 */
	private BorderSource createImageBorder(String name,String icon,String image)
	{
		BorderSource bs = new BorderSource();
		bs.setContext(context);

		bs.setName(name);
		bs.setIconType(ResourceItem2.IconType.ASSERT);
		bs.setIconFileName(icon);
		bs.setImageType(ResourceItem2.IconType.ASSERT);
		bs.setImageFileName(image);
		bs.setResourceKind(FrameResource.LayoutType.IMAGE);

		return bs;
	}

	//flat color
	private BorderSource createNormalBorder(String name,String icon,String image,int color) {

		BorderSource bs = new BorderSource();
		bs.setContext(context);

		bs.setName(name);
		bs.setIconType(ResourceItem2.IconType.ASSERT);
		bs.setIconFileName(icon);
		bs.setImageType(ResourceItem2.IconType.ASSERT);
		bs.setImageFileName(image);
		bs.setResourceKind(FrameResource.LayoutType.IMAGE);

		// NORMAL style stores one value through setColor instead of a color list.
		bs.setStyle(BorderSource.BorderStyle.NORMAL);

		bs.setColor(color);

		// The three callers pass names 01, 26 and 28, so in practice this branch always sets
		// LEFT_RIGHT.
		if( name.compareTo("img_border_bd_24")==0 ){
			bs.setOrientation( GradientDrawable.Orientation.TOP_BOTTOM );
		}else{
			bs.setOrientation( GradientDrawable.Orientation.LEFT_RIGHT );
		}

		return bs;
	}




	//edge images only, no style or color
	private BorderSource createEdgeBorder(String name,String icon,String l,String r,String t,String b,
										  String lt,String lb,String rt,String rb){
		BorderSource bs = new BorderSource();
		bs.setContext(context);

		bs.setName(name);
		bs.setIconType(ResourceItem2.IconType.ASSERT);
		bs.setIconFileName(icon);
		bs.setLeftPath(l);
		bs.setRightPath(r);
		bs.setTopPath(t);
		bs.setBottomPath(b);
		// Paths map l-t to top-left and l-b to bottom-left, matching the eight getters that
		// PlusFramesViewProcess copies into FrameImages.
		bs.setTopLeftPath(lt);
		bs.setBottomLeftPath(lb);
		bs.setTopRightPath(rt);
		bs.setBottomRightPath(rb);
				// No resource kind, style or color is set, so the viewer treats these as non-IMAGE
				// and composes them from the paths.
				return bs;
	}

	//edge images, gradient style with an empty color list
	private BorderSource createFrameBorder(String name,String icon,String l,String r,String t,String b,
			String lt,String lb,String rt,String rb) {
		BorderSource bs = new BorderSource();
		bs.setContext(context);

		bs.setName(name);
		bs.setIconType(ResourceItem2.IconType.ASSERT);
		bs.setIconFileName(icon);
		bs.setLeftPath(l);
		bs.setRightPath(r);
		bs.setTopPath(t);
		bs.setBottomPath(b);
		bs.setTopLeftPath(lt);
		bs.setBottomLeftPath(lb);
		bs.setTopRightPath(rt);
		bs.setBottomRightPath(rb);

		bs.setStyle(BorderSource.BorderStyle.GRADIENT);

		// A fresh list per call keeps entries from sharing one mutable color list.
		List<Integer> tmp = new ArrayList<Integer>();
		bs.setColors(tmp);

		return bs;
	}

	//edge images with a single fixed color
	private BorderSource createTintedFrameBorder(String name,String icon,String l,String r,String t,String b,
											  String lt,String lb,String rt,String rb,int color) {
		BorderSource bs = new BorderSource();
		bs.setContext(context);

		bs.setName(name);
		bs.setIconType(ResourceItem2.IconType.ASSERT);
		bs.setIconFileName(icon);
		bs.setLeftPath(l);
		bs.setRightPath(r);
		bs.setTopPath(t);
		bs.setBottomPath(b);
		bs.setTopLeftPath(lt);
		bs.setBottomLeftPath(lb);
		bs.setTopRightPath(rt);
		bs.setBottomRightPath(rb);

		// Sets a color but no style or kind; its only caller passes null for every path.
		bs.setColor(color);

		return bs;
	}
}
