package com.bramerel.grid.collagemaker.splash.libcollage.template;

import android.content.Context;
import android.graphics.Point;

import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.Vertex;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.ImageSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds collage templates and their cell vertices; scaled helpers multiply by 2.9882812, unit
 * helpers keep coordinates as given.
 */
public class CollageItemSource implements ResourceProvider {
	private Context context;
	private List<CollageTemplate> templates = new ArrayList<CollageTemplate>();
	private int width = 0;

	// Scales template coordinates by 2.9882812 and rounds to the nearest pixel
	protected Vertex createScaledCell(int x, int y) {
		Vertex cell = new Vertex();
		// Adding 0.5 before the int cast rounds non-negative values to nearest; e.g. 100 gives
		// 298.83 + 0.5, so 299. Negative inputs truncate toward zero instead.
		cell.setPoint(new Point((int) (x * 2.9882812F + 0.5F),
				(int) (y * 2.9882812F + 0.5F)));
		return cell;
	}

	protected Vertex createUnitCell(int x, int y) {
		Vertex cell = new Vertex();
		cell.setPoint(new Point((int) (x * 1.0F + 0.5F),
				(int) (y * 1.0F + 0.5F)));
		return cell;
	}

	protected Vertex createCellWithParams(int x, int y, int indexB, int indexA) {
		Vertex cell = new Vertex();
		// Coordinates are used as given here, with no scaling or rounding.
		Point po = new Point(x, y);
		cell.setPoint(po);
		cell.setIndexB(indexB);
		cell.setIndexA(indexA);
		return cell;
	}

	protected Vertex createFlaggedScaledCell(int x, int y, boolean out) {
		Vertex cell = new Vertex();
		Point po = new Point((int) (x * 2.9882812F + 0.5F),
				(int) (y * 2.9882812F + 0.5F));
		// Type stays at the Vertex default unless out is true, which sets it to 1.
		if (out)
			cell.setType(1);
		cell.setPoint(po);
		return cell;
	}

	protected List<Vertex> createCornerCells(int left, int right, int top,
			int bottom) {
		// Order is top-left, top-right, bottom-right, bottom-left, going around the rectangle
		// once.
		List<Vertex> list = new ArrayList<Vertex>();
		list.add(createUnitCell(left, top));
		list.add(createUnitCell(right, top));
		list.add(createUnitCell(right, bottom));
		list.add(createUnitCell(left, bottom));
		return list;
	}

	protected Vertex createFlaggedUnitCell(int x, int y, boolean out) {
		Vertex cell = new Vertex();
		Point po = new Point((int) (x * 1.0F + 0.5F),
				(int) (y * 1.0F + 0.5F));
		if (out)
			cell.setType(1);
		cell.setPoint(po);
		return cell;
	}

	CollageTemplate createTemplate(String name, String dir,
			int piecesCount, int order, String origin, int resolution, int fullResolution) {
		CollageTemplate tpl = new CollageTemplate();
		tpl.setContext(context);
		tpl.setName(name);
		tpl.setFolderName(dir);
		tpl.setIconType(IconType.ASSERT);
		tpl.setFrameCount(piecesCount);
		tpl.setIconFileName(dir + "icon.png");
		// dir is joined directly to the file names, so it must already end with a separator.
		tpl.setTemplateInfoFile(dir + "TemplateInfo.xml");
		tpl.setImageSource(ImageSource.ASSERT);
		tpl.setOutputWidth(resolution);
		// Output is always square: width and height both take resolution, which is also the
		// minimum size.
		tpl.setOutputHeight(resolution);
		tpl.setMaxSize(fullResolution);
		tpl.setMinSize(resolution);
		return tpl;
	}
}
