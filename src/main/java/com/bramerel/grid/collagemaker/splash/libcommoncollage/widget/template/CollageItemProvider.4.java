package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template;

import android.content.Context;
import android.graphics.Point;

import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.Vertex;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.ImageSource;

import java.util.ArrayList;
import java.util.List;

// Helpers that build corner vertices and collage templates, plus the fields they depend on.
public class CollageItemProvider implements ResourceProvider
{

    private Context context;
    private List<CollageTemplate> items = new ArrayList<CollageTemplate>();
    private int canvasWidth = 0;

    // Builds an asset-based template; the icon and the template description are read from the given folder.
    CollageTemplate createTemplate(String name, String addr, int id, int iconId, String label, int bdPadding, int frameId)
    {
        CollageTemplate collageTemplate = new CollageTemplate();
        collageTemplate.setContext(this.context);
        collageTemplate.setName(name);
        collageTemplate.setRootPath(addr);
        collageTemplate.setIconType(IconType.ASSERT);
        collageTemplate.setTemplateId(id);
        // The icon and TemplateInfo.xml file names are joined directly onto addr, so addr must end
        // with a path separator.
        collageTemplate.setIconFileName(addr + "icon.png");
        collageTemplate.setTemplateInfoFileName(addr + "TemplateInfo.xml");
        collageTemplate.setImageSource(ImageSource.ASSERT);
        // The same border value is used for horizontal, vertical and overall padding.
        collageTemplate.setHorizontalPadding(bdPadding);
        collageTemplate.setVerticalPadding(bdPadding);
        collageTemplate.setFrameIndex(frameId);
        collageTemplate.setPadding(bdPadding);
        return collageTemplate;
    }

    protected Vertex createScaledCellWithMode(int padding, int space, boolean isRect)
    {
        Vertex vertex = new Vertex();
        // Each coordinate is multiplied by the same factor as in createScaledCell and rounded half
        // up for non-negative values, e.g. padding 10 gives (int)(29.88 + 0.5) = 30.
        Point operation = new Point((int) (padding * 2.9882812F + 0.5F), (int) (space * 2.9882812F + 0.5F));
        if (isRect)
        {
            // Only rectangular cells get type 1; otherwise the vertex keeps whatever type Vertex
            // starts with.
            vertex.setType(1);
        }
        vertex.setPoint(operation);
        return vertex;
    }

    protected Vertex createCellWithSize(int width, int height, int indexB, int indexA)
    {
        Vertex operation = new Vertex();
        operation.setPoint(new Point(width, height));
        operation.setIndexB(indexB);
        operation.setIndexA(indexA);
        return operation;
    }

    protected Vertex createCellWithMode(int padding, int space, boolean isRect)
    {
        Vertex vertex = new Vertex();
        // A factor of 1.0 leaves the input unchanged, so the point keeps the given values; the
        // float round trip only loses precision beyond 2^24.
        Point operation = new Point((int) (padding * 1.0F + 0.5F), (int) (space * 1.0F + 0.5F));
        if (isRect)
        {
            vertex.setType(1);
        }
        vertex.setPoint(operation);
        return vertex;
    }

    /**
     * Returns four vertices in clockwise order from the top-left corner: top-left, top-right,
     * bottom-right, bottom-left, with unscaled coordinates.
     */
    protected List<Vertex> createCornerPoints(int left, int right, int top, int bottom)
    {
        List<Vertex> arrayList = new ArrayList<Vertex>();
        arrayList.add(createCell(left, top));
        arrayList.add(createCell(right, top));
        arrayList.add(createCell(right, bottom));
        arrayList.add(createCell(left, bottom));
        return arrayList;
    }

    protected Vertex createScaledCell(int moveX, int moveY)
    {
        Vertex vertex = new Vertex();
        // Rounding is done by adding 0.5 and truncating, so a negative input rounds toward zero,
        // e.g. -1 gives (int)(-2.49) = -2, not -3.
        vertex.setPoint(new Point((int) (moveX * 2.9882812F + 0.5F), (int) (moveY * 2.9882812F + 0.5F)));
        return vertex;
    }

    protected Vertex createCell(int moveX, int moveY)
    {
        Vertex vertex = new Vertex();
        vertex.setPoint(new Point((int) (moveX * 1.0F + 0.5F), (int) (moveY * 1.0F + 0.5F)));
        return vertex;
    }

}
