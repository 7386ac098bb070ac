package com.bramerel.grid.collagemaker.splash.libcollage.template;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.CollageLayout;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CollageItemSource implements ResourceProvider {
	private List<CollageTemplate> templates = new ArrayList<CollageTemplate>();
	private Context context;

	public CollageItemSource(Context context, int maxSize) {
		this.context = context;
		// A 0 dp border always converts to 0 px, while the 10 dp spacing is used for both spacing
		// arguments.
		int border = ScreenUtils.dpToPx(context, 0.f);
		int spacing = ScreenUtils.dpToPx(context, 10.0f);
		buildTemplates(spacing, spacing, border, maxSize);
	}

	public CollageItemSource(Context context, int maxSize, int width, int height) {
		this.context = context;
		int border = ScreenUtils.dpToPx(context, 0.f);
		int spacing = ScreenUtils.dpToPx(context, 10.0f);
		// Only single-image collages record a size; for any other maxSize the width and height
		// arguments are ignored and the fields stay 0.
		if (maxSize == 1) {
			// A single-image collage falls back to a 300x400 size when none is given
			if (width == 0 || height == 0) {
				width = 300;
				height = 400;
			}
			// The size is stored before buildTemplates runs, so it is already in place while the
			// templates are built.
			setSize(width, height);
		}
		buildTemplates(spacing, spacing, border, maxSize);
	}

	protected CollageTemplate createItem(String url, ResourceItem.ScaleType scaleType,
			String template_name, List<CollageLayout> nodes, int rows,
			int maxSize, int borderWidth) {
		CollageTemplate citem = new CollageTemplate();
		citem.setName(url);
		citem.setIconFileName(template_name);
		citem.setIconType(ResourceItem2.IconType.ASSERT);
		// The one borderWidth value sets margin, border width and offset alike.
		citem.setMargin(borderWidth);
		citem.setBorderWidth(borderWidth);
		citem.setNodes(nodes);
		citem.setRows(rows);
		citem.setOffset(borderWidth);
		citem.setTemplateName(template_name);
		citem.setImageType(ResourceItem2.IconType.ASSERT);
		citem.setScaleType(scaleType);
		return citem;
	}

	@Override
	public ResourceItem2 getResource(int index) {
		return getItem(index);
	}

	@Override
	public int getCount() {
		return templates.size();
	}

	public CollageTemplate getItem(int index) {
		// Returns null when there are no templates, but a bad index on a non-empty list still
		// throws.
		if (templates != null && templates.size() > 0) {
			return templates.get(index);
		}
		return null;
	}

	/**
	 * These initializers run before any constructor body, so the setSize call in the constructor
	 * is not overwritten back to zero.
	 */
	private int width = 0;
	private int height = 0;

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

}
