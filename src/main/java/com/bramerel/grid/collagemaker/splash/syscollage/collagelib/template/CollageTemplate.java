package com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template;

import android.graphics.Point;
import android.util.Xml;

import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.CollageLayout;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.Vertex;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.ImageSource;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A grid collage template: its polygon cells (CollageLayout on the 3060 canvas) with the spacing
 * they are drawn with, or an asset folder holding a ready-made template (path + info file). The
 * picker icon comes from the inherited icon fields. The builders name the same settings in
 * several ways; each name below stores into one field.
 */
public class CollageTemplate extends ResourceItem {
    private List<CollageLayout> layouts = new ArrayList<CollageLayout>();
    private int margin;
    private int offset;
    private int borderWidth;
    private int templateType;
    private int groupId;
    private int templateId;
    private int frameCount;
    private int frameIndex;
    private int width;
    private int height;
    private int size;
    private int maxSize;
    private int minSize;
    private int horizontalPadding;
    private int verticalPadding;
    private String templateName;
    private String path;
    private String infoFileName;
    private ImageSource imageSource;

    public CollageTemplate() {
    }

    /**
     * The cells. A folder template given none in code reads them from its info file in the
     * assets the first time they are asked for.
     */
    public synchronized List<CollageLayout> getLayouts() {
        // Reads only when no cells are set, an info file name is set and the inherited context
        // exists. An empty result passes this check again, so a file with no cells is re-read on
        // every call.
        if ((layouts == null || layouts.isEmpty()) && infoFileName != null && context != null) {
            layouts = readLayouts();
        }
        return layouts;
    }

    /**
     * The info file holds one {@code <cell points="x,y x,y ..."/>} per photo, a polygon on the
     * 3060-unit canvas; a missing or unreadable file gives no cells.
     */
    private List<CollageLayout> readLayouts() {
        List<CollageLayout> cells = new ArrayList<CollageLayout>();
        // try-with-resources closes the asset stream even when parsing throws.
        try (InputStream in = context.getAssets().open(infoFileName)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "cell".equals(parser.getName())) {
                    List<Vertex> nodes = new ArrayList<Vertex>();
                    // Trimming and splitting on whitespace runs keeps stray spaces from making
                    // empty entries. For example, "0,0 1530,0 1530,3060" gives three vertices.
                    for (String xy : parser.getAttributeValue(null, "points").trim().split("\\s+")) {
                        String[] p = xy.split(",");
                        Vertex node = new Vertex();
                        // A cell without a points attribute, or with a non-integer coordinate,
                        // throws. The catch below then drops every cell, not just that one.
                        node.setPoint(new Point(Integer.parseInt(p[0]), Integer.parseInt(p[1])));
                        nodes.add(node);
                    }
                    // Spacing is read when the cells are built, so margin, offset and border width
                    // must be set before the first getLayouts. Later changes do not reach cells
                    // already read.
                    cells.add(new CollageLayout(nodes, margin, offset, borderWidth));
                }
            }
        } catch (Exception e) {
            // Any failure discards the cells parsed so far.
            return new ArrayList<CollageLayout>();
        }
        return cells;
    }

    /**
     * Passing null or an empty list makes a folder template read its info file again on the next
     * getLayouts.
     */
    public void setLayouts(List<CollageLayout> layouts) {
        this.layouts = layouts;
    }

    public void setNodes(List<CollageLayout> layouts) {
        setLayouts(layouts);
    }

    public void setCollageLayouts(List<CollageLayout> layouts) {
        setLayouts(layouts);
    }

    /** Spacing of the cells (CollageLayout margin). */
    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setSpace(int space) {
        setMargin(space);
    }

    /** Padding between the canvas edge and the cells (CollageLayout offset). */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOuterSpace(int space) {
        setOffset(space);
    }

    /** Gap each cell edge is pushed in by (CollageLayout border width). */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setInnerSpace(int space) {
        setBorderWidth(space);
    }

    public void setType(int type) {
        this.templateType = type;
    }

    /** Category the template is listed under. */
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setRows(int group) {
        setGroupId(group);
    }

    /**
     * Like setRows, this stores the group id.
     */
    public void setBottomPadding(int group) {
        setGroupId(group);
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    public void setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setOutputWidth(int width) {
        setWidth(width);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOutputHeight(int height) {
        setHeight(height);
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setMinSize(int minSize) {
        this.minSize = minSize;
    }

    public void setHorizontalPadding(int padding) {
        this.horizontalPadding = padding;
    }

    public void setVerticalPadding(int padding) {
        this.verticalPadding = padding;
    }

    /**
     * Both paddings get the same value.
     */
    public void setPadding(int padding) {
        setHorizontalPadding(padding);
        setVerticalPadding(padding);
    }

    /** Asset name of the template picture (also the cell mask source of CollageLayout). */
    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /**
     * Both this and setLayoutFileName store into templateName.
     */
    public void setAssetPath(String assetPath) {
        setTemplateName(assetPath);
    }

    public void setLayoutFileName(String fileName) {
        setTemplateName(fileName);
    }

    /** Asset folder of a folder template, ending with '/'. */
    public void setPath(String path) {
        this.path = path;
    }

    public void setFolderName(String path) {
        setPath(path);
    }

    public void setRootPath(String path) {
        setPath(path);
    }

    public void setInfoFileName(String infoFileName) {
        this.infoFileName = infoFileName;
    }

    public void setTemplateInfoFile(String infoFileName) {
        setInfoFileName(infoFileName);
    }

    public void setTemplateInfoFileName(String infoFileName) {
        setInfoFileName(infoFileName);
    }

    public void setImageSource(ImageSource imageSource) {
        this.imageSource = imageSource;
    }
}
