package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template;

import android.content.Context;
import android.graphics.Point;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.CollageLayout;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.Vertex;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.ImageSource;
import java.util.List;

// Template group loaders (groups 10 to 15) and the helpers that build cells, items and templates.
public class CollageTemplateBuilder {
    /**
     * This appends nineteen templates to itemList in numeric order, from "g10_1" to "g10_19". Each
     * one points at its own numbered folder under sl_tplstyle/image10/. The list is added to, not
     * cleared, so calling it twice duplicates every entry.
     */
    public int loadGroup10(List<CollageTemplate> itemList, Context context, int type, int margin,
                           int borderWidth, int scaletype) {
        // Every folder path below must end with a slash because createTemplate appends the icon
        // and info file names directly.
        String dstPath = "sl_tplstyle/image10/";

        itemList.add(createTemplate("g10_1", dstPath + "1/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_2", dstPath + "2/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_3", dstPath + "3/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_4", dstPath + "4/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_5", dstPath + "5/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_6", dstPath + "6/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_7", dstPath + "7/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_8", dstPath + "8/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_9", dstPath + "9/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_10", dstPath + "10/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_11", dstPath + "11/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_12", dstPath + "12/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_13", dstPath + "13/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_14", dstPath + "14/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_15", dstPath + "15/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_16", dstPath + "16/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_17", dstPath + "17/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_18", dstPath + "18/", 10, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g10_19", dstPath + "19/", 10, 1, "2", margin, borderWidth));

        // This is the only loader whose result depends on scaletype. For example, scaletype 0
        // returns 11 and scaletype 2 returns 13. The groups 11 to 15 loaders always return 0.
        int index = scaletype + 11;

        return index;

    }

    /**
     * This appends ten templates, "g11_1" to "g11_10", with group id 11. The list is added to, not
     * cleared, so repeated calls add duplicates.
     */
    public int loadGroup11(List<CollageTemplate> itemList, Context context, int type, int margin,
                           int borderWidth, int scaletype) {

        String dstPath = "sl_tplstyle/image11/";
        itemList.add(createTemplate("g11_1", dstPath + "1/", 11, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g11_2", dstPath + "2/", 11, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g11_3", dstPath + "3/", 11, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g11_4", dstPath + "4/", 11, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g11_5", dstPath + "5/", 11, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g11_6", dstPath + "6/", 11, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g11_7", dstPath + "7/", 11, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g11_8", dstPath + "8/", 11, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g11_9", dstPath + "9/", 11, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g11_10", dstPath + "10/", 11, 1, "2", margin, borderWidth));

        int index = 0;

        return index;
    }

    /**
     * This appends ten templates, "g12_1" to "g12_10", with group id 12, in the same pattern as
     * loadGroup11.
     */
    public int loadGroup12(List<CollageTemplate> itemList, Context context, int type, int margin,
                           int borderWidth, int scaletype) {

        String dstPath = "sl_tplstyle/image12/";
        itemList.add(createTemplate("g12_1", dstPath + "1/", 12, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g12_2", dstPath + "2/", 12, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g12_3", dstPath + "3/", 12, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g12_4", dstPath + "4/", 12, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g12_5", dstPath + "5/", 12, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g12_6", dstPath + "6/", 12, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g12_7", dstPath + "7/", 12, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g12_8", dstPath + "8/", 12, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g12_9", dstPath + "9/", 12, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g12_10", dstPath + "10/", 12, 1, "2", margin, borderWidth));

        int index = 0;

        return index;
    }

    /**
     * This appends ten templates, "g13_1" to "g13_10", with group id 13, in the same pattern as
     * loadGroup11.
     */
    public int loadGroup13(List<CollageTemplate> itemList, Context context, int type, int margin,
                           int borderWidth, int scaletype) {

        String dstPath = "sl_tplstyle/image13/";
        itemList.add(createTemplate("g13_1", dstPath + "1/", 13, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g13_2", dstPath + "2/", 13, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g13_3", dstPath + "3/", 13, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g13_4", dstPath + "4/", 13, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g13_5", dstPath + "5/", 13, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g13_6", dstPath + "6/", 13, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g13_7", dstPath + "7/", 13, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g13_8", dstPath + "8/", 13, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g13_9", dstPath + "9/", 13, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g13_10", dstPath + "10/", 13, 1, "2", margin, borderWidth));

        int index = 0;

        return index;
    }

    /**
     * This appends ten templates, "g14_1" to "g14_10", with group id 14, in the same pattern as
     * loadGroup11.
     */
    public int loadGroup14(List<CollageTemplate> itemList, Context context, int type, int margin,
                           int borderWidth, int scaletype) {

        String dstPath = "sl_tplstyle/image14/";
        itemList.add(createTemplate("g14_1", dstPath + "1/", 14, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g14_2", dstPath + "2/", 14, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g14_3", dstPath + "3/", 14, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g14_4", dstPath + "4/", 14, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g14_5", dstPath + "5/", 14, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g14_6", dstPath + "6/", 14, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g14_7", dstPath + "7/", 14, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g14_8", dstPath + "8/", 14, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g14_9", dstPath + "9/", 14, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g14_10", dstPath + "10/", 14, 1, "2", margin, borderWidth));

        int index = 0;

        return index;
    }

    /**
     * This appends ten templates, "g15_1" to "g15_10", with group id 15, in the same pattern as
     * loadGroup11.
     */
    public int loadGroup15(List<CollageTemplate> itemList, Context context, int type, int margin,
                           int borderWidth, int scaletype) {

        String dstPath = "sl_tplstyle/image15/";
        itemList.add(createTemplate("g15_1", dstPath + "1/", 15, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g15_2", dstPath + "2/", 15, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g15_3", dstPath + "3/", 15, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g15_4", dstPath + "4/", 15, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g15_5", dstPath + "5/", 15, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g15_6", dstPath + "6/", 15, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g15_7", dstPath + "7/", 15, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g15_8", dstPath + "8/", 15, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g15_9", dstPath + "9/", 15, 1, "2", margin, borderWidth));
        itemList.add(createTemplate("g15_10", dstPath + "10/", 15, 1, "2", margin, borderWidth));

        int index = 0;

        return index;
    }

    protected Vertex createScaledCell(int x, int y) {
        Vertex cell = new Vertex();
        // The ratio scales template coordinates before rounding. For example, x = 100 gives 298.83
        // and becomes 299 after adding 0.5 and truncating.
        float ratio = 2.9882812f;
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative inputs. For
        // negative inputs the cast truncates toward zero, so, for example, -1 * ratio + 0.5 =
        // -2.49 becomes -2, not -3.
        cell.setPoint(new Point((int) (x * ratio + 0.5f), (int) (y * ratio + 0.5f)));
        return cell;
    }

    protected Vertex createCell(int x, int y) {
        Vertex cell = new Vertex();
        // With a ratio of 1.0 this keeps the same rounding path as createScaledCell, so
        // whole-number inputs come back unchanged.
        float ratio = 1.0f;
        cell.setPoint(new Point((int) (x * ratio + 0.5f), (int) (y * ratio + 0.5f)));
        return cell;
    }

    /**
     * The border argument feeds margin, offset and type, and the type argument feeds the border
     * width. The margin argument is not passed to any setter here.
     */
    protected CollageTemplate createItem(String name, ResourceItem.ScaleType scaleType, String iconFileName, List<CollageLayout> nodes, int type, int margin, int border) {

        CollageTemplate item = new CollageTemplate();
        item.setName(name);

        item.setIconFileName(iconFileName);
        item.setIconType(IconType.ASSERT);
        item.setMargin(border);
        item.setOffset(border);
        item.setLayouts(nodes);
        item.setBorderWidth(type);
        item.setType(border);
        item.setTemplateName(iconFileName);
        item.setImageType(IconType.ASSERT);
        item.setScaleType(scaleType);

        return item;
    }

    /**
     * The point is stored without scaling or rounding, unlike createScaledCell and createCell.
     * indexB is set before indexA, but the two setters are independent.
     */
    protected Vertex createCellAt(int x, int y, int indexB, int indexA) {
        Vertex cell = new Vertex();
        cell.setPoint(new Point(x, y));
        cell.setIndexB(indexB);
        cell.setIndexA(indexA);
        return cell;
    }

    /**
     * The file names are built by plain concatenation, so absolutePath must end with a slash. For
     * example, "sl_tplstyle/image10/1/" gives "sl_tplstyle/image10/1/icon.png" and
     * "sl_tplstyle/image10/1/teminfo.xml".
     */
    CollageTemplate createTemplate(String id, String absolutePath, int type, int margin, String name, int offset, int border) {
        CollageTemplate item = new CollageTemplate();
        // This copies the builder's context field into the template. The field is never assigned
        // in this class, so whatever value it holds when the method runs is what the template
        // gets.
        item.setContext(this.context);
        item.setName(id);
        item.setPath(absolutePath);
        item.setIconType(IconType.ASSERT);
        item.setGroupId(type);
        item.setIconFileName(absolutePath + "icon" + ".png");
        item.setInfoFileName(absolutePath + "teminfo" + ".xml");
        item.setImageSource(ImageSource.ASSERT);
        // Margin, offset and type all take the offset argument, so a caller changing one of them
        // changes all three. The type argument is stored as the group id instead.
        item.setMargin(offset);
        item.setOffset(offset);
        item.setBorderWidth(border);
        item.setType(offset);
        return item;
    }

    /**
     * This matches createTemplate except that the info file name ends in "TemplateInfo.xml" rather
     * than "teminfo.xml". Choose the one that matches the asset folder's file name.
     */
    CollageTemplate createTemplateAlt(String id, String absolutePath, int type, int margin, String name, int offset, int border) {
        CollageTemplate item = new CollageTemplate();
        item.setContext(this.context);
        item.setName(id);
        item.setPath(absolutePath);
        item.setIconType(IconType.ASSERT);
        item.setGroupId(type);
        item.setIconFileName(absolutePath + "icon" + ".png");
        item.setInfoFileName(absolutePath + "TemplateInfo" + ".xml");
        item.setImageSource(ImageSource.ASSERT);
        item.setMargin(offset);
        item.setOffset(offset);
        item.setBorderWidth(border);
        item.setType(offset);
        return item;
    }

    private Context context;
}
