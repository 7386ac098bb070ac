/*
 * Builds the list of collage templates for one picture count and serves it through the
 * ResourceProvider interface. A constructor turns fixed dp values into pixels and calls
 * buildTemplates with the requested group, which clears the shared items list and refills it.
 * Groups 1 to 4 are written out in this class as lists of CollageLayout cells whose Vertex corners
 * lie inside a 0 to 3060 square, with group 2 handled by buildTemplates2, while groups 5 to 15
 * pass the same list to CollageTemplateBuilder. Small factories create the vertices (plain, tagged
 * with two extra ints, flagged with type 1, or scaled up from a 0 to 1024 grid) and wrap them into
 * CollageTemplate objects, and createTemplate makes entries that point at an asset folder instead
 * of carrying cells. getCount, getItem and findItem then read the list; for group 1 the canvas
 * size has to be recorded before buildTemplates runs, because the aspect-fitted frame is added
 * only when both dimensions are positive.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template;

import android.content.Context;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.CollageLayout;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;
import java.util.ArrayList;
import java.util.List;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.Vertex;
import android.graphics.Point;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.ImageSource;



public class CollageItemProvider implements ResourceProvider {
    /**
     * The Context given to the constructor. Mask-based CollageLayout constructors,
     * createTemplate's setContext and the CollageTemplateBuilder used by groups 5 to 15 all read
     * it during a build, so it must be assigned before buildTemplates is first called.
     */
    private Context context;
    /**
     * The only store of templates. buildTemplates clears it and refills it in a fixed order, so a
     * template's position here is the index that getItem and findItem take. The shown code never
     * replaces the list object, only its contents, and groups 5 to 15 hand this same object to the
     * builder.
     */
    private List<CollageTemplate> items = new ArrayList<CollageTemplate>();
    /**
     * Read only by group 1, and only while buildTemplates runs. Both fields start at 0, which
     * makes group 1 leave out the fitted frame until setSize has stored two positive values before
     * the next build.
     */
    private int canvasWidth = 0;
    /**
     * Only the ratio to canvasWidth affects the result: 300 by 400 and 600 by 800 both give a
     * frame 2295 wide and 3060 tall, because 300*3060/400 and 600*3060/800 are both 2295.
     */
    private int canvasHeight = 0;

    /**
     * Satisfies ResourceProvider by delegating to findItem. The CollageTemplate returned there is
     * accepted as a ResourceItem2, so it returns null while the list is empty and lets
     * ArrayList.get throw for a bad index once the list has entries.
     */
    @Override
    public ResourceItem2 getItem(int index) {
        return findItem(index);
    }

    /**
     * Builds the chosen group right away without recording a canvas size, so canvasWidth and
     * canvasHeight stay 0. For group 1 this makes g1_1 the template at position 0 and gives 11
     * templates instead of 12.
     */
    public CollageItemProvider(Context context, int rowOrColumnCount) {
        // Assigned before the build because the mask layouts, createTemplate and the group 5 to 15
        // builder all read this field while buildTemplates runs.
        this.context = context;

        int padding = ScreenUtils.dpToPx(context, 0.0F);
        int spacing = ScreenUtils.dpToPx(context, 20.0F);
        // The arguments go by position: spacing fills both the first and second parameters, which
        // buildTemplates names borderColor and borderWidth, and padding fills the third, named
        // collageRadian. The count passed in selects the group branch.
        buildTemplates(spacing, spacing, padding, rowOrColumnCount);
    }

    /**
     * Works like the two-argument constructor, except that for a count of 1 it first records a
     * canvas size so that buildTemplates adds the aspect-fitted frame at position 0. For any other
     * count the two hints are not read at all.
     */
    public CollageItemProvider(Context context,int rowOrColumnCount, int widthHint, int heightHint) {
        // Set first for the same reason as in the other constructor: the build that ends this
        // constructor reads the field.
        this.context = context;
        int padding = ScreenUtils.dpToPx(context, 0.0F);
        int spacing = ScreenUtils.dpToPx(context, 20.0F);
        if(rowOrColumnCount==1){
            // fall back to a default size when no size hint is given
            if(widthHint==0 || heightHint==0){
                // One zero is enough to replace both values: hints of 0 and 500 become 300 by 400,
                // which yields a frame 2295 wide and 3060 tall, placed at x 382. Negative hints
                // are not replaced; setSize then stores them, and the positive-size check in
                // buildTemplates leaves the fitted frame out.
                widthHint=300;
                heightHint=400;
            }
            // Has to come before buildTemplates below, because the size is read only while the
            // templates are being built; a later setSize call does not change an already built
            // list.
            this.setSize(widthHint,heightHint);
        }
        // Runs for every count. Only the group 1 branch reads the size recorded just above, so for
        // other counts this call behaves exactly like the other constructor.
        buildTemplates(spacing, spacing, padding, rowOrColumnCount);
    }

    /**
     * Wraps a list of cells that is already built into a CollageTemplate. The name and the asset
     * path are taken as given, and the same asset path serves as both icon file and layout file.
     * The space value goes to inner, outer and general space alike, and bottomPadding is stored as
     * passed. Callers pass either a fixed 10 or the collageRadian or margin value as
     * bottomPadding. Unlike createTemplate, no Context is set on the result here.
     */
    protected CollageTemplate createItem(String title, ResourceItem.ScaleType scaleType, String assets,
                                         List<CollageLayout> collageLayouts, int bottomPadding, int padding, int space) {
        CollageTemplate item = new CollageTemplate();
        item.setName(title);
        item.setIconFileName(assets);
        // The icon type here and the image type set below are both the ASSERT variant, so the icon
        // and the layout image are both taken from the same asset path given as assets.
        item.setIconType(ResourceItem2.IconType.ASSERT);

        // All three space setters receive the same value. With either constructor that value is
        // the pixel size of 20 dp, passed down as borderWidth or width.
        item.setInnerSpace(space);
        item.setOuterSpace(space);
        // The caller's list object is handed over as is, which is why every caller starts a new
        // list for each template instead of reusing one.
        item.setCollageLayouts(collageLayouts);
        item.setBottomPadding(bottomPadding);
        item.setSpace(space);

        item.setLayoutFileName(assets);
        item.setImageType(ResourceItem2.IconType.ASSERT);
        item.setScaleType(scaleType);

        return item;
    }

    @Override
    public int getCount() {
        // Counts what the last buildTemplates call left in the list. It is 0 for a group number
        // outside 1 to 15, because the list is cleared and then no branch adds anything.
        return items.size();
    }

    /**
     * Returns the template at a position in build order. The order is fixed by the sequence of add
     * calls in buildTemplates, buildTemplates2 and the builder, so the same index names a
     * different template after a rebuild with another group or canvas size.
     */
    public CollageTemplate findItem(int index) {
        // An empty list yields null for any index, even a negative one, so callers have to handle
        // null before the first build that adds anything.
        if (items != null && items.size() > 0) {
            // Once the list has entries this defers to ArrayList.get, which throws
            // IndexOutOfBoundsException for an index below 0 or at or above getCount().
            return items.get(index);
        }
        return null;
    }

    /**
     * Only records the size; the template list is not rebuilt here. A change therefore shows up in
     * group 1 only after the next buildTemplates call, and only if both values are above 0.
     */
    public void setSize(int width, int height) {
        canvasWidth = width;
        canvasHeight = height;
    }





    /**
     * Clears items and refills it for one group number. The parameters are used by position: from
     * the constructors, the first two both receive the 20 dp spacing in pixels and the third the 0
     * dp padding. Groups 1, 3 and 4 build their CollageLayout lists inline, group 2 calls
     * buildTemplates2 with a starting counter of 0, groups 5 to 15 each call a different
     * CollageTemplateBuilder method, and any other value leaves the list empty. Calling it again
     * replaces the whole list.
     */
    public void buildTemplates(int borderColor, int borderWidth, int collageRadian, int group) {
        // Running counter used only by group 1 as the sixth createItem argument; group 2 receives
        // it while it is still 0, and groups 3 and 4 pass literal numbers instead.
        int index = 0;
        // Clearing first is what makes a repeat call, with another group or after setSize, replace
        // the earlier templates instead of adding to them.
        items.clear();
        // Scratch variables shared by the branches. Group 3 puts its first template's cells into
        // the empty list created here without making a new one, and the mask templates in group 4
        // reuse layout and vertexes as well.
        List<CollageLayout> layouts = new ArrayList<>();
        CollageLayout layout = new CollageLayout();
        List<Vertex> vertexes = new ArrayList<>();

        if (group == 1) {

            // Single frame fitted to the aspect ratio of the current canvas
            if (canvasWidth > 0 && canvasHeight > 0) {
                // x and y shift the frame so that it sits centred on the 3060 square along the
                // axis where it is shorter; on the longer axis the offset stays 0.
                int x = 0, y = 0;
                // 3060 is the side of the square that every coordinate in this class lies within,
                // so the fitted frame fills that square completely along the canvas's longer side.
                int norm = 3060;
                int imgW = norm, imgH = norm;
                // Portrait canvas: the height fills 3060 and the width scales by width over
                // height, rounded by adding 0.5 before truncation. For 300 by 400: 300*3060/400 =
                // 2295.0, which truncates to 2295 after adding 0.5, and x = (3060-2295)/2 = 382 by
                // integer division.
                if (canvasHeight > canvasWidth) {
                    imgH = norm;
                    imgW = (int) (canvasWidth * (float) norm / canvasHeight + 0.5f);
                    x = (norm - imgW) / 2;
                } else {
                    // Landscape or square canvas: the width fills 3060 and the height scales. For
                    // 1600 by 900: 900*3060/1600 = 1721.25, plus 0.5 truncates to 1721, and y =
                    // (3060-1721)/2 = 669. A square canvas gives 3060 by 3060 at 0,0.
                    imgW = norm;
                    imgH = (int) (canvasHeight * (float) norm / canvasWidth + 0.5f);
                    y = (norm - imgH) / 2;
                }
                // New lists for the fitted template, so that the list handed to createItem below
                // is not added to again by the templates built after it.
                layouts = new ArrayList<>();
                vertexes = new ArrayList<>();
                // The corners go left-top, right-top, right-bottom, left-bottom, the same order
                // createCornerPoints produces. For the 300 by 400 case they are (382,0), (2677,0),
                // (2677,3060) and (382,3060).
                vertexes.add(createCell(x, y));
                vertexes.add(createCell(imgW + x, y));
                vertexes.add(createCell(imgW + x, imgH + y));
                vertexes.add(createCell(x, imgH + y));
                // This frame passes 0, 0, 0 after the vertices, where the fixed group 1 templates
                // that follow pass 10, 30, 30.
                layout = new CollageLayout(vertexes, 0, 0, 0);
                layouts.add(layout);
                // Added first, so with a positive canvas size g1_n_c is position 0 and every other
                // group 1 template moves back by one place, giving 12 templates in all.
                items.add(createItem("g1_n_c", ResourceItem.ScaleType.TITLE, "sl_template/g1_n_c.png", layouts, 10, index++, borderWidth));
            }

            // A square inset 30 units on every side, from 30 to 3030 on both axes and 3000 units
            // across. It is built whatever the canvas size.
            layouts = new ArrayList<>();
            vertexes = new ArrayList<>();
            vertexes.add(createCell(30, 30));
            vertexes.add(createCell(3030, 30));
            vertexes.add(createCell(3030, 3030));
            vertexes.add(createCell(30, 3030));
            layout = new CollageLayout(vertexes, 10, 30, 30);
            layouts.add(layout);
            // g1_1 is always added, so it sits at position 0 without a canvas size and at position
            // 1 with one.
            items.add(createItem("g1_1", ResourceItem.ScaleType.TITLE, "sl_template/g1_1.png", layouts, 10, index++, borderWidth));

            layouts = new ArrayList<>();
            vertexes = new ArrayList<>();
            vertexes.add(createCell(0, 0));
            vertexes.add(createCell(3060, 0));
            vertexes.add(createCell(3060, 3060));
            vertexes.add(createCell(0, 3060));
            // The full 0 to 3060 square paired with the heart mask asset path. This six-argument
            // constructor also receives the Context held in the field, which is why the field is
            // set before building.
            layout = new CollageLayout(vertexes, 10, 30, 30, "sl_template/mask/mask_heart.png", context);
            layout.setVisible(true);
            layouts.add(layout);
            items.add(createItem("g1_n_6", ResourceItem.ScaleType.TITLE, "sl_template/g1_n_6.png", layouts, 10, index++, borderWidth));

            // The same full square as g1_n_6 but with the circle mask path; unlike g1_n_6 it also
            // sets selected to false on its layout.
            layouts = new ArrayList<>();
            vertexes = new ArrayList<>();
            vertexes.add(createCell(0, 0));
            vertexes.add(createCell(3060, 0));
            vertexes.add(createCell(3060, 3060));
            vertexes.add(createCell(0, 3060));
            layout = new CollageLayout(vertexes, 10, 30, 30, "sl_template/mask/mask_circle.png", context);
            layout.setVisible(true);
            layout.setSelected(false);
            layouts.add(layout);
            items.add(createItem("g1_n_5", ResourceItem.ScaleType.TITLE, "sl_template/g1_n_5.png", layouts, 10, index++, borderWidth));

            layouts = new ArrayList<>();
            vertexes = new ArrayList<>();
            // Eight vertices listed in order around the outline: two top points at x 933 and 2133
            // with a dip between them at 1532,686, straight sides at x 386 and 2680, and a single
            // bottom point at 1533,2676.
            vertexes.add(createCell(933, 386));
            vertexes.add(createCell(1532, 686));
            vertexes.add(createCell(2133, 386));
            vertexes.add(createCell(2680, 850));
            vertexes.add(createCell(2680, 1653));
            vertexes.add(createCell(1533, 2676));
            vertexes.add(createCell(386, 1653));
            vertexes.add(createCell(386, 850));
            layout = new CollageLayout(vertexes, 10, 30, 30);
            layouts.add(layout);
            items.add(createItem("g1_n_1", ResourceItem.ScaleType.TITLE, "sl_template/g1_n_1.png", layouts, 10, index++, borderWidth));

            layouts = new ArrayList<>();
            vertexes = new ArrayList<>();
            // A diamond whose four vertices are the midpoints of the sides of the square from 310
            // to 2750, so it touches that square at 1530 on each side.
            vertexes.add(createCell(1530, 310));
            vertexes.add(createCell(2750, 1530));
            vertexes.add(createCell(1530, 2750));
            vertexes.add(createCell(310, 1530));
            layout = new CollageLayout(vertexes, 10, 30, 30);
            layouts.add(layout);
            items.add(createItem("g1_n_2", ResourceItem.ScaleType.TITLE, "sl_template/g1_n_2.png", layouts, 10, index++, borderWidth));

            layouts = new ArrayList<>();
            vertexes = new ArrayList<>();
            // A hexagon with straight sides at x 409 and 2650 and pointed ends at 1530,310 at the
            // top and 1530,2750 at the bottom.
            vertexes.add(createCell(1530, 310));
            vertexes.add(createCell(2650, 920));
            vertexes.add(createCell(2650, 2138));
            vertexes.add(createCell(1530, 2750));
            vertexes.add(createCell(409, 2138));
            vertexes.add(createCell(409, 920));
            layout = new CollageLayout(vertexes, 10, 30, 30);
            layouts.add(layout);
            items.add(createItem("g1_n_3", ResourceItem.ScaleType.TITLE, "sl_template/g1_n_3.png", layouts, 10, index++, borderWidth));

            layouts = new ArrayList<>();
            vertexes = new ArrayList<>();
            // A slanted quadrilateral: the top edge runs from x 852 to 2994 at y 64 and the bottom
            // edge from 63 to 2207 at y 2994, so both sides lean by about 790 units in the same
            // direction.
            vertexes.add(createCell(852, 64));
            vertexes.add(createCell(2994, 64));
            vertexes.add(createCell(2207, 2994));
            vertexes.add(createCell(63, 2994));
            layout = new CollageLayout(vertexes, 10, 30, 30);
            layouts.add(layout);
            items.add(createItem("g1_n_4", ResourceItem.ScaleType.TITLE, "sl_template/g1_n_4.png", layouts, 10, index++, borderWidth));

            // Built but never added; its index slot is skipped below
            layouts = new ArrayList<>();
            vertexes = new ArrayList<>();
            vertexes.add(createCell(0, 0));
            vertexes.add(createCell(3060, 0));
            vertexes.add(createCell(3060, 3060));
            vertexes.add(createCell(0, 3060));
            layout = new CollageLayout(vertexes, 0, 0, 0);
            layouts.add(layout);

            // A full-height strip from x 500 to 2560, leaving 500 on each side of the 3060 width,
            // so it is 2060 wide.
            layouts = new ArrayList<>();
            vertexes = new ArrayList<>();
            vertexes.add(createCell(500, 0));
            vertexes.add(createCell(2560, 0));
            vertexes.add(createCell(2560, 3060));
            vertexes.add(createCell(500, 3060));
            layout = new CollageLayout(vertexes, 10, 0, 0);
            layouts.add(layout);
            // Unlike the earlier group 1 templates, bottomPadding here is collageRadian, which
            // from the constructors is the 0 dp padding, instead of the fixed 10.
            items.add(createItem("g1_3", ResourceItem.ScaleType.TITLE, "sl_template/g1_3.png", layouts, collageRadian, ++index, borderWidth));

            // The same strip turned on its side: full width, from y 500 to 2560.
            layouts = new ArrayList<>();
            vertexes = new ArrayList<>();
            vertexes.add(createCell(0, 500));
            vertexes.add(createCell(3060, 500));
            vertexes.add(createCell(3060, 2560));
            vertexes.add(createCell(0, 2560));
            layout = new CollageLayout(vertexes, 10, 0, 0);
            layouts.add(layout);
            items.add(createItem("g1_4", ResourceItem.ScaleType.TITLE, "sl_template/g1_4.png", layouts, collageRadian, ++index, borderWidth));

            // A narrower centred strip from x 750 to 2310, 1560 wide, leaving 750 on each side.
            layouts = new ArrayList<>();
            vertexes = new ArrayList<>();
            vertexes.add(createCell(750, 0));
            vertexes.add(createCell(2310, 0));
            vertexes.add(createCell(2310, 3060));
            vertexes.add(createCell(750, 3060));
            layout = new CollageLayout(vertexes, 10, 0, 0);
            layouts.add(layout);
            items.add(createItem("g1_5", ResourceItem.ScaleType.TITLE, "sl_template/g1_5.png", layouts, collageRadian, ++index, borderWidth));
            // A centred square inset 300 on every side, 2460 across.
            layouts = new ArrayList<>();
            vertexes = new ArrayList<>();
            vertexes.add(createCell(300, 300));
            vertexes.add(createCell(2760, 300));
            vertexes.add(createCell(2760, 2760));
            vertexes.add(createCell(300, 2760));
            layout = new CollageLayout(vertexes, 10, 0, 0);
            layouts.add(layout);
            items.add(createItem("g1_10", ResourceItem.ScaleType.TITLE, "sl_template/g1_10.png", layouts, collageRadian, ++index, borderWidth));
        } else if (group == 2) {
            buildTemplates2(borderColor, borderWidth, collageRadian, index);
        } else if (group == 3) {

            // layouts is still the empty list from the top of the method, so g3_5's cells go into
            // it directly. g3_5 is the left half, 0 to 1530 wide and full height, next to a right
            // half split at y 1530 into two squares.
            vertexes = new ArrayList<>();
            vertexes.add(createCell(0, 0));
            // createCellWithSize adds two extra values: the line x = 1530 carries 1,0, the line y
            // = 1530 carries 0,1, and the point where the two lines meet carries 1,1. Every cell
            // that touches one of these vertices repeats both the coordinates and the pair.
            vertexes.add(createCellWithSize(1530, 0, 1, 0));
            vertexes.add(createCellWithSize(1530, 3060, 1, 0));
            vertexes.add(createCell(0, 3060));
            // Groups 3 and 4 pass borderWidth and borderColor after the 10; with either
            // constructor both hold the pixel size of 20 dp.
            layout = new CollageLayout(vertexes, 10, borderWidth, borderColor);
            layouts.add(layout);
            vertexes = new ArrayList<>();
            vertexes.add(createCellWithSize(1530, 0, 1, 0));
            vertexes.add(createCell(3060, 0));
            vertexes.add(createCellWithSize(3060, 1530, 0, 1));
            vertexes.add(createCellWithSize(1530, 1530, 1, 1));
            layout = new CollageLayout(vertexes, 10, borderWidth, borderColor);
            layouts.add(layout);
            vertexes = new ArrayList<>();
            vertexes.add(createCellWithSize(1530, 1530, 1, 1));
            vertexes.add(createCellWithSize(3060, 1530, 0, 1));
            vertexes.add(createCell(3060, 3060));
            vertexes.add(createCellWithSize(1530, 3060, 1, 0));
            layout = new CollageLayout(vertexes, 10, borderWidth, borderColor);
            layouts.add(layout);
            // In groups 3 and 4 the sixth createItem argument is a literal, here 0, rather than
            // the running counter that group 1 uses.
            items.add(createItem("g3_5", ResourceItem.ScaleType.TITLE, "sl_template/g3_5.png", layouts, collageRadian, 0, borderWidth));

            // Mirror of g3_5: the left half split at y 1530 into two squares, beside the
            // full-height right half.
            layouts = new ArrayList<>();
            vertexes = new ArrayList<>();
            vertexes.add(createCell(0, 0));
            vertexes.add(createCellWithSize(1530, 0, 1, 0));
            vertexes.add(createCellWithSize(1530, 1530, 1, 1));
            vertexes.add(createCellWithSize(0, 1530, 0, 1));
            layout = new CollageLayout(vertexes, 10, borderWidth, borderColor);
            layouts.add(layout);
            vertexes = new ArrayList<>();
            vertexes.add(createCellWithSize(0, 1530, 0, 1));
            vertexes.add(createCellWithSize(1530, 1530, 1, 1));
            vertexes.add(createCellWithSize(1530, 3060, 1, 0));
            vertexes.add(createCell(0, 3060));
            layout = new CollageLayout(vertexes, 10, borderWidth, borderColor);
            layouts.add(layout);
            vertexes = new ArrayList<>();
            vertexes.add(createCellWithSize(1530, 0, 1, 0));
            vertexes.add(createCell(3060, 0));
            vertexes.add(createCell(3060, 3060));
            vertexes.add(createCellWithSize(1530, 3060, 1, 0));
            layout = new CollageLayout(vertexes, 10, borderWidth, borderColor);
            layouts.add(layout);
            items.add(createItem("g3_6", ResourceItem.ScaleType.TITLE, "sl_template/g3_6.png", layouts, collageRadian, 1, borderWidth));

            // Two squares side by side across the top, split at x 1530, over one full-width band
            // below y 1530. Two border corners are made with createCellWithSize and a 0,0 pair
            // rather than with createCell.
            layouts = new ArrayList<>();
            vertexes = new ArrayList<>();
            vertexes.add(createCell(0, 0));
            vertexes.add(createCellWithSize(1530, 0, 1, 0));
            vertexes.add(createCellWithSize(1530, 1530, 1, 1));
            vertexes.add(createCellWithSize(0, 1530, 0, 1));
            layout = new CollageLayout(vertexes, 10, borderWidth, borderColor);
            layouts.add(layout);
            vertexes = new ArrayList<>();
            vertexes.add(createCellWithSize(1530, 0, 1, 0));
            vertexes.add(createCellWithSize(3060, 0, 0, 0));
            vertexes.add(createCellWithSize(3060, 1530, 0, 1));
            vertexes.add(createCellWithSize(1530, 1530, 1, 1));
            layout = new CollageLayout(vertexes, 10, borderWidth, borderColor);
            layouts.add(layout);
            vertexes = new ArrayList<>();
            vertexes.add(createCellWithSize(0, 1530, 0, 1));
            vertexes.add(createCellWithSize(3060, 1530, 0, 1));
            vertexes.add(createCell(3060, 3060));
            vertexes.add(createCellWithSize(0, 3060, 0, 0));
            layout = new CollageLayout(vertexes, 10, borderWidth, borderColor);
            layouts.add(layout);
            items.add(createItem("g3_8", ResourceItem.ScaleType.TITLE, "sl_template/g3_8.png", layouts, collageRadian, 2, borderWidth));

            // A full-width top band above y 1530 over two squares split at x 1530, which is g3_8
            // turned upside down.
            layouts = new ArrayList<>();
            vertexes = new ArrayList<>();
            vertexes.add(createCell(0, 0));
            vertexes.add(createCell(3060, 0));
            vertexes.add(createCellWithSize(3060, 1530, 0, 1));
            vertexes.add(createCellWithSize(0, 1530, 0, 1));
            layout = new CollageLayout(vertexes, 10, borderWidth, borderColor);
            layouts.add(layout);
            vertexes = new ArrayList<>();
            vertexes.add(createCellWithSize(0, 1530, 0, 1));
            vertexes.add(createCellWithSize(1530, 1530, 1, 1));
            vertexes.add(createCellWithSize(1530, 3060, 1, 0));
            vertexes.add(createCell(0, 3060));
            layout = new CollageLayout(vertexes, 10, borderWidth, borderColor);
            layouts.add(layout);
            vertexes = new ArrayList<>();
            vertexes.add(createCellWithSize(1530, 1530, 1, 1));
            vertexes.add(createCellWithSize(3060, 1530, 0, 1));
            vertexes.add(createCell(3060, 3060));
            vertexes.add(createCellWithSize(1530, 3060, 1, 0));
            layout = new CollageLayout(vertexes, 10, borderWidth, borderColor);
            layouts.add(layout);
            items.add(createItem("g3_7", ResourceItem.ScaleType.TITLE, "sl_template/g3_7.png", layouts, collageRadian, 3, borderWidth));

            layouts = new ArrayList<>();
            // createCornerPoints takes left, right, top and bottom, so this is the rectangle x 68
            // to 2992, y 68 to 1613. Each of the three cells carries its own mask image from the
            // g3_n_9 folder.
            vertexes = createCornerPoints(68, 2992, 68, 1613);
            layouts.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/3/g3_n_9/img_1.png", context));
            // The second rectangle spans y 1428 to 2991, so it overlaps the first between y 1428
            // and 1613.
            vertexes = createCornerPoints(68, 2992, 1428, 2991);
            layouts.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/3/g3_n_9/img_2.png", context));
            // The third rectangle, 855 to 2205 by 925 to 2046, lies across the band where the
            // first two overlap.
            vertexes = createCornerPoints(855, 2205, 925, 2046);
            layouts.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/3/g3_n_9/img_3.png", context));
            items.add(createItem("g3_n_9", ResourceItem.ScaleType.TITLE, "sl_template/g3_n_9.png", layouts, collageRadian, 4, borderWidth));

            // The same arrangement as g3_n_9 with slightly different bounds and the g3_n_10 masks;
            // the third cell is a square from 1016 to 2044 on both axes, 1028 across.
            layouts = new ArrayList<>();
            vertexes = createCornerPoints(69, 2992, 68, 1644);
            layouts.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/3/g3_n_10/img_1.png", context));
            vertexes = createCornerPoints(69, 2992, 1428, 2991);
            layouts.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/3/g3_n_10/img_2.png", context));
            vertexes = createCornerPoints(1016, 2044, 1016, 2044);
            layouts.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/3/g3_n_10/img_3.png", context));
            items.add(createItem("g3_n_10", ResourceItem.ScaleType.TITLE, "sl_template/g3_n_10.png", layouts, collageRadian, 5, borderWidth));

            // Folder templates built by createTemplate with template id 3; each reads from its
            // folder under sl_template/3, so g3p_2 uses sl_template/3/2/icon.png. They fall in the
            // list between g3_n_10 and g3_n_1.
            this.items.add(createTemplate("g3p_2", "sl_template/3/2/", 3, 1, "2", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_3", "sl_template/3/3/", 3, 1, "2", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_4", "sl_template/3/4/", 3, 1, "2", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_5", "sl_template/3/5/", 3, 1, "2", borderWidth, collageRadian));

            // Two triangles and a quadrilateral between two diagonals: the top triangle (0,0),
            // (3060,0), (0,1530), the middle band and the bottom triangle (0,3060), (3060,1530),
            // (3060,3060). Neighbouring cells repeat the exact coordinates of the corners they
            // share.
            List<CollageLayout> layoutsTemp = new ArrayList<>();
            List<Vertex> vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCell(0, 1530));
            CollageLayout layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 1530));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCell(3060, 1530));
            vertexesTemp.add(createCell(0, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 3060));
            vertexesTemp.add(createCell(3060, 1530));
            vertexesTemp.add(createCell(3060, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            // The sixth argument jumps from 5 to 10 here; the folder templates added between
            // g3_n_10 and this one do not take such a value.
            items.add(createItem("g3_n_1", ResourceItem.ScaleType.TITLE, "sl_template/g3_n_1.png", layoutsTemp, collageRadian, 10, borderWidth));

            // Three cells that meet at 1444,1502. That point lies on the line from 0,1020 to
            // 3060,2040, since 1020 + 1444/3 is about 1501, so the bottom band's top edge runs
            // straight through it.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCell(2040, 0));
            vertexesTemp.add(createCell(1444, 1502));
            vertexesTemp.add(createCell(0, 1020));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(2040, 0));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCell(3060, 2040));
            vertexesTemp.add(createCell(1444, 1502));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 1020));
            vertexesTemp.add(createCell(3060, 2040));
            vertexesTemp.add(createCell(3060, 3060));
            vertexesTemp.add(createCell(0, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g3_n_2", ResourceItem.ScaleType.TITLE, "sl_template/g3_n_2.png", layoutsTemp, collageRadian, 11, borderWidth));

            // Three full-height columns 1020 wide with slanted tops and bottoms: the first cell's
            // left edge runs from y 620 to 3060 and its right edge from 0 to 2440, and the
            // dividers at 1020 and 2040 alternate in the same way.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 620));
            vertexesTemp.add(createCell(1020, 0));
            vertexesTemp.add(createCell(1020, 2440));
            vertexesTemp.add(createCell(0, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(1020, 0));
            vertexesTemp.add(createCell(2040, 620));
            vertexesTemp.add(createCell(2040, 3060));
            vertexesTemp.add(createCell(1020, 2440));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(2040, 620));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCell(3060, 2440));
            vertexesTemp.add(createCell(2040, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g3_n_3", ResourceItem.ScaleType.TITLE, "sl_template/g3_n_3.png", layoutsTemp, collageRadian, 12, borderWidth));

            // Three equal horizontal bands 1020 high; the dividers at y 1020 and 2040 are tagged
            // 0,1 and 0,2.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCellWithSize(3060, 1020, 0, 1));
            vertexesTemp.add(createCellWithSize(0, 1020, 0, 1));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(0, 1020, 0, 1));
            vertexesTemp.add(createCellWithSize(3060, 1020, 0, 1));
            vertexesTemp.add(createCellWithSize(3060, 2040, 0, 2));
            vertexesTemp.add(createCellWithSize(0, 2040, 0, 2));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(0, 2040, 0, 2));
            vertexesTemp.add(createCellWithSize(3060, 2040, 0, 2));
            vertexesTemp.add(createCell(3060, 3060));
            vertexesTemp.add(createCell(0, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g3_1", ResourceItem.ScaleType.TITLE, "sl_template/g3_1.png", layoutsTemp, collageRadian, 13, borderWidth));

            // Three equal columns 1020 wide; the dividers at x 1020 and 2040 are tagged 1,0 and
            // 2,0.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCellWithSize(1020, 0, 1, 0));
            vertexesTemp.add(createCellWithSize(1020, 3060, 1, 0));
            vertexesTemp.add(createCell(0, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(1020, 0, 1, 0));
            vertexesTemp.add(createCellWithSize(2040, 0, 2, 0));
            vertexesTemp.add(createCellWithSize(2040, 3060, 2, 0));
            vertexesTemp.add(createCellWithSize(1020, 3060, 1, 0));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(2040, 0, 2, 0));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCell(3060, 3060));
            vertexesTemp.add(createCellWithSize(2040, 3060, 2, 0));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g3_2", ResourceItem.ScaleType.TITLE, "sl_template/g3_2.png", layoutsTemp, collageRadian, 14, borderWidth));

            // A full-square background cell with two rotated squares over it: a diamond through
            // 340 and 2720 and a smaller one through 455 and 2606. The two overlays are set locked
            // and unselected; the background is not, and all three pass collageRadian where the
            // grids above pass 10.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCell(3060, 3060));
            vertexesTemp.add(createCell(0, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, collageRadian, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(1530, 340));
            vertexesTemp.add(createCell(2720, 1530));
            vertexesTemp.add(createCell(1530, 2720));
            vertexesTemp.add(createCell(340, 1530));
            layoutTemp = new CollageLayout(vertexesTemp, collageRadian, borderWidth, borderColor);
            layoutTemp.setLocked(true);
            layoutTemp.setSelected(false);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(455, 1530));
            vertexesTemp.add(createCell(1530, 455));
            vertexesTemp.add(createCell(2606, 1530));
            vertexesTemp.add(createCell(1530, 2606));
            layoutTemp = new CollageLayout(vertexesTemp, collageRadian, borderWidth, borderColor);
            layoutTemp.setLocked(true);
            layoutTemp.setSelected(false);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g3_n_4", ResourceItem.ScaleType.TITLE, "sl_template/g3_n_4.png", layoutsTemp, collageRadian, 15, borderWidth));

            // A full background with two hexagons stacked on the right, both between x 1880 and
            // 2828, one from y 286 to 1380 and one from 1680 to 2774; like the overlays in g3_n_4
            // both are locked and unselected.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCell(3060, 3060));
            vertexesTemp.add(createCell(0, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, collageRadian, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(1880, 559));
            vertexesTemp.add(createCell(2354, 286));
            vertexesTemp.add(createCell(2828, 559));
            vertexesTemp.add(createCell(2828, 1107));
            vertexesTemp.add(createCell(2354, 1380));
            vertexesTemp.add(createCell(1880, 1107));
            layoutTemp = new CollageLayout(vertexesTemp, collageRadian, borderWidth, borderColor);
            layoutTemp.setLocked(true);
            layoutTemp.setSelected(false);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(1880, 1953));
            vertexesTemp.add(createCell(2354, 1680));
            vertexesTemp.add(createCell(2828, 1953));
            vertexesTemp.add(createCell(2828, 2501));
            vertexesTemp.add(createCell(2354, 2774));
            vertexesTemp.add(createCell(1880, 2501));
            layoutTemp = new CollageLayout(vertexesTemp, collageRadian, borderWidth, borderColor);
            layoutTemp.setLocked(true);
            layoutTemp.setSelected(false);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g3_n_5", ResourceItem.ScaleType.TITLE, "sl_template/g3_n_5.png", layoutsTemp, collageRadian, 16, borderWidth));

            // Plain rectangles from createCornerPoints without masks: a tall left one, 251 to 1709
            // by 281 to 2779, and two on the right, 1980 to 2814 by 479 to 1313 and 1902 to 2736
            // by 1789 to 2623.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = createCornerPoints(251, 1709, 281, 2779);
            layoutTemp = new CollageLayout(vertexesTemp, 0, borderWidth, borderWidth);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = createCornerPoints(1980, 2814, 479, 1313);
            layoutTemp = new CollageLayout(vertexesTemp, 0, borderWidth, borderWidth);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = createCornerPoints(1902, 2736, 1789, 2623);
            layoutTemp = new CollageLayout(vertexesTemp, 0, borderWidth, borderWidth);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g3_n_7", ResourceItem.ScaleType.TITLE, "sl_template/g3_n_7.png", layoutsTemp, collageRadian, 17, borderWidth));

            // Three squares: one 1499 across at the top left, 274 to 1773 by 294 to 1793, and two
            // 831 across on the right, at y 825 to 1656 and 1934 to 2765.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = createCornerPoints(274, 1773, 294, 1793);
            layoutTemp = new CollageLayout(vertexesTemp, 0, borderWidth, borderWidth);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = createCornerPoints(1954, 2785, 825, 1656);
            layoutTemp = new CollageLayout(vertexesTemp, 0, borderWidth, borderWidth);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = createCornerPoints(1954, 2785, 1934, 2765);
            layoutTemp = new CollageLayout(vertexesTemp, 0, borderWidth, borderWidth);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g3_n_8", ResourceItem.ScaleType.TITLE, "sl_template/g3_n_8.png", layoutsTemp, collageRadian, 18, borderWidth));

            // A full background plus two seven-point shapes to the left and right of x 1530,
            // mirrored about it: 386 and 2674 each lie 1144 from 1530, and the shapes reach down
            // to about 2722 and 2756.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCell(3060, 3060));
            vertexesTemp.add(createCell(0, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, collageRadian, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(386, 932));
            vertexesTemp.add(createCell(926, 475));
            vertexesTemp.add(createCell(1490, 757));
            vertexesTemp.add(createCell(1566, 1500));
            vertexesTemp.add(createCell(1452, 2244));
            vertexesTemp.add(createCell(1494, 2722));
            vertexesTemp.add(createCell(386, 1740));
            layoutTemp = new CollageLayout(vertexesTemp, collageRadian, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(1527, 776));
            vertexesTemp.add(createCell(2133, 475));
            vertexesTemp.add(createCell(2674, 932));
            vertexesTemp.add(createCell(2674, 1740));
            vertexesTemp.add(createCell(1532, 2756));
            vertexesTemp.add(createCell(1487, 2244));
            vertexesTemp.add(createCell(1600, 1500));
            layoutTemp = new CollageLayout(vertexesTemp, collageRadian, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g3_n_6", ResourceItem.ScaleType.TITLE, "sl_template/g3_n_6.png", layoutsTemp, collageRadian, 19, borderWidth));

            // Three rectangles 770 wide stepping down from left to right, at x 190 to 960, 1150 to
            // 1920 and 2110 to 2880, with tops at y 260, 610 and 970. Its icon asset is
            // Artboard3_12 while its name is g3X_12.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(190, 260));
            vertexesTemp.add(createCell(960, 260));
            vertexesTemp.add(createCell(960, 2100));
            vertexesTemp.add(createCell(190, 2100));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(1150, 610));
            vertexesTemp.add(createCell(1920, 610));
            vertexesTemp.add(createCell(1920, 2450));
            vertexesTemp.add(createCell(1150, 2450));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(2110, 970));
            vertexesTemp.add(createCell(2880, 970));
            vertexesTemp.add(createCell(2880, 2710));
            vertexesTemp.add(createCell(2110, 2710));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g3X_12", ResourceItem.ScaleType.TITLE, "sl_template/Artboard3_12.png", layoutsTemp, collageRadian, 20, borderWidth));

            // Two 1120 squares stacked on the left, x 270 to 1390 at y 270 to 1390 and 1660 to
            // 2780, beside a tall right column from x 1660 to 2780.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(270, 270));
            vertexesTemp.add(createCell(1390, 270));
            vertexesTemp.add(createCell(1390, 1390));
            vertexesTemp.add(createCell(270, 1390));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(270, 1660));
            vertexesTemp.add(createCell(1390, 1660));
            vertexesTemp.add(createCell(1390, 2780));
            vertexesTemp.add(createCell(270, 2780));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(1660, 270));
            vertexesTemp.add(createCell(2780, 270));
            vertexesTemp.add(createCell(2780, 2810));
            vertexesTemp.add(createCell(1660, 2810));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g3X_10", ResourceItem.ScaleType.TITLE, "sl_template/Artboard3_10.png", layoutsTemp, collageRadian, 21, borderWidth));

            // The mirror of g3X_10: a tall left column from x 270 to 1390 and two 1120 squares
            // stacked on the right.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(270, 270));
            vertexesTemp.add(createCell(1390, 270));
            vertexesTemp.add(createCell(1390, 2810));
            vertexesTemp.add(createCell(270, 2810));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(1660, 270));
            vertexesTemp.add(createCell(2780, 270));
            vertexesTemp.add(createCell(2780, 1380));
            vertexesTemp.add(createCell(1660, 1380));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(1660, 1660));
            vertexesTemp.add(createCell(2780, 1660));
            vertexesTemp.add(createCell(2780, 2780));
            vertexesTemp.add(createCell(1660, 2780));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g3_13", ResourceItem.ScaleType.TITLE, "sl_template/Artboard3_13.png", layoutsTemp, collageRadian, 22, borderWidth));

            // Three small rectangles stepping along the diagonal, from 240,120 at the top left
            // through 1100,1100 to 2810,2940 at the bottom right, each about 860 across.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(240, 120));
            vertexesTemp.add(createCell(1100, 120));
            vertexesTemp.add(createCell(1100, 960));
            vertexesTemp.add(createCell(240, 960));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(1100, 1100));
            vertexesTemp.add(createCell(1960, 1100));
            vertexesTemp.add(createCell(1960, 1960));
            vertexesTemp.add(createCell(1100, 1960));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(1950, 2080));
            vertexesTemp.add(createCell(2810, 2080));
            vertexesTemp.add(createCell(2810, 2940));
            vertexesTemp.add(createCell(1950, 2940));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g3X_4", ResourceItem.ScaleType.TITLE, "sl_template/Artboard3_4.png", layoutsTemp, collageRadian, 23, borderWidth));

            // A second run of folder templates, appended after every template group 3 builds by
            // hand; g3p_10, for example, reads sl_template/3/10/TemplateInfo.xml and
            // sl_template/3/10/icon.png.
            this.items.add(createTemplate("g3p_1", "sl_template/3/1/", 3, 1, "2", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_6", "sl_template/3/6/", 3, 1, "2", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_7", "sl_template/3/7/", 3, 1, "2", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_8", "sl_template/3/8/", 3, 1, "2", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_9", "sl_template/3/9/", 3, 1, "2", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_10", "sl_template/3/10/", 3, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_11", "sl_template/3/11/", 3, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_12", "sl_template/3/12/", 3, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_13", "sl_template/3/13/", 3, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_14", "sl_template/3/14/", 3, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_15", "sl_template/3/15/", 3, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_16", "sl_template/3/16/", 3, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_17", "sl_template/3/17/", 3, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_18", "sl_template/3/18/", 3, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_19", "sl_template/3/19/", 3, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_20", "sl_template/3/20/", 3, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_21", "sl_template/3/21/", 3, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_22", "sl_template/3/22/", 3, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_23", "sl_template/3/23/", 3, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_24", "sl_template/3/24/", 3, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_25", "sl_template/3/25/", 3, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_28", "sl_template/3/28/", 3, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_29", "sl_template/3/29/", 3, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g3p_30", "sl_template/3/30/", 3, 1, "3", borderWidth, collageRadian));
        } else if (group == 4) {
            // g4_1: four equal quadrants split at 1530 on both axes. The centre vertex 1530,1530
            // carries 1,1 in all four cells that meet there.
            List<CollageLayout> layoutsTemp = new ArrayList<>();
            List<Vertex> vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCellWithSize(1530, 0, 1, 0));
            vertexesTemp.add(createCellWithSize(1530, 1530, 1, 1));
            vertexesTemp.add(createCellWithSize(0, 1530, 0, 1));
            CollageLayout layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(0, 1530, 0, 1));
            vertexesTemp.add(createCellWithSize(1530, 1530, 1, 1));
            vertexesTemp.add(createCellWithSize(1530, 3060, 1, 0));
            vertexesTemp.add(createCell(0, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(1530, 0, 1, 0));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCellWithSize(3060, 1530, 0, 1));
            vertexesTemp.add(createCellWithSize(1530, 1530, 1, 1));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(1530, 1530, 1, 1));
            vertexesTemp.add(createCellWithSize(3060, 1530, 0, 1));
            vertexesTemp.add(createCell(3060, 3060));
            vertexesTemp.add(createCellWithSize(1530, 3060, 1, 0));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g4_1", ResourceItem.ScaleType.TITLE, "sl_template/g4_1.png", layoutsTemp, collageRadian, 0, borderWidth));

            // A left column split into three bands at y 1020 and 2040, tagged 0,1 and 0,2, beside
            // a full-height right half split off at x 1530.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCellWithSize(1530, 0, 1, 0));
            vertexesTemp.add(createCellWithSize(1530, 1020, 1, 1));
            vertexesTemp.add(createCellWithSize(0, 1020, 0, 1));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(0, 1020, 0, 1));
            vertexesTemp.add(createCellWithSize(1530, 1020, 1, 1));
            vertexesTemp.add(createCellWithSize(1530, 2040, 1, 2));
            vertexesTemp.add(createCellWithSize(0, 2040, 0, 2));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(0, 2040, 0, 2));
            vertexesTemp.add(createCellWithSize(1530, 2040, 1, 2));
            vertexesTemp.add(createCellWithSize(1530, 3060, 1, 0));
            vertexesTemp.add(createCell(0, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(1530, 0, 1, 0));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCell(3060, 3060));
            vertexesTemp.add(createCellWithSize(1530, 3060, 1, 0));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g4_2", ResourceItem.ScaleType.TITLE, "sl_template/g4_2.png", layoutsTemp, collageRadian, 1, borderWidth));

            // The mirror of g4_2: a full-height left half and a right half split into three bands
            // at y 1020 and 2040.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCellWithSize(1530, 0, 1, 0));
            vertexesTemp.add(createCellWithSize(1530, 3060, 1, 0));
            vertexesTemp.add(createCell(0, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(1530, 0, 1, 0));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCellWithSize(3060, 1020, 0, 1));
            vertexesTemp.add(createCellWithSize(1530, 1020, 1, 1));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(1530, 1020, 1, 1));
            vertexesTemp.add(createCellWithSize(3060, 1020, 0, 1));
            vertexesTemp.add(createCellWithSize(3060, 2040, 0, 2));
            vertexesTemp.add(createCellWithSize(1530, 2040, 1, 2));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(1530, 2040, 1, 2));
            vertexesTemp.add(createCellWithSize(3060, 2040, 0, 2));
            vertexesTemp.add(createCell(3060, 3060));
            vertexesTemp.add(createCellWithSize(1530, 3060, 1, 0));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g4_3", ResourceItem.ScaleType.TITLE, "sl_template/g4_3.png", layoutsTemp, collageRadian, 2, borderWidth));

            // A full-width top half above y 1530 with the bottom half cut into three columns at x
            // 1020 and 2040, tagged 1 and 2.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCellWithSize(3060, 1530, 0, 1));
            vertexesTemp.add(createCellWithSize(0, 1530, 0, 1));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(0, 1530, 0, 1));
            vertexesTemp.add(createCellWithSize(1020, 1530, 1, 1));
            vertexesTemp.add(createCellWithSize(1020, 3060, 1, 0));
            vertexesTemp.add(createCell(0, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(1020, 1530, 1, 1));
            vertexesTemp.add(createCellWithSize(2040, 1530, 2, 1));
            vertexesTemp.add(createCellWithSize(2040, 3060, 2, 0));
            vertexesTemp.add(createCellWithSize(1020, 3060, 1, 0));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(2040, 1530, 2, 1));
            vertexesTemp.add(createCellWithSize(3060, 1530, 0, 1));
            vertexesTemp.add(createCell(3060, 3060));
            vertexesTemp.add(createCellWithSize(2040, 3060, 2, 0));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g4_4", ResourceItem.ScaleType.TITLE, "sl_template/g4_4.png", layoutsTemp, collageRadian, 3, borderWidth));

            // The mask templates in this branch put their corners in the outer vertexes and layout
            // variables rather than the Temp ones. Each createCornerPoints call is left, right,
            // top, bottom, so the first cell is 410 to 1437 by 475 to 1509.
            layoutsTemp = new ArrayList<>();
            vertexes = createCornerPoints(410, 1437, 475, 1509);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_15/img_1.png", context));
            vertexes = createCornerPoints(1605, 2639, 481, 1508);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_15/img_2.png", context));
            vertexes = createCornerPoints(420, 1454, 1659, 2686);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_15/img_3.png", context));
            vertexes = createCornerPoints(1602, 2629, 1675, 2709);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_15/img_4.png", context));
            items.add(createItem("g4_n_15", ResourceItem.ScaleType.TITLE, "sl_template/g4_n_15.png", layoutsTemp, collageRadian, 3, borderWidth));

            // One square 1558 across at the top left, 180 to 1738 by 194 to 1752, and three 1036
            // squares placed around it, such as 1838 to 2874 by 208 to 1244.
            layoutsTemp = new ArrayList<>();
            vertexes = createCornerPoints(180, 1738, 194, 1752);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_16/img_1.png", context));
            vertexes = createCornerPoints(1838, 2874, 208, 1244);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_16/img_1.png", context));
            vertexes = createCornerPoints(1527, 2563, 1231, 2267);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_16/img_1.png", context));
            vertexes = createCornerPoints(489, 1525, 1826, 2862);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_16/img_1.png", context));
            items.add(createItem("g4_n_16", ResourceItem.ScaleType.TITLE, "sl_template/g4_n_16.png", layoutsTemp, collageRadian, 4, borderWidth));

            // Three folder templates with id 4 placed in the middle of group 4, between g4_n_16
            // and g4_x.
            this.items.add(createTemplate("g4p_1", "sl_template/4/1/", 4, 1, "2", borderWidth, collageRadian));
            this.items.add(createTemplate("g4p_2", "sl_template/4/2/", 4, 1, "2", borderWidth, collageRadian));
            this.items.add(createTemplate("g4p_8", "sl_template/4/8/", 4, 1, "2", borderWidth, collageRadian));

            // Four overlapping masked squares: 0 to 1980 at the top left, 1530 to 3060 at the top
            // right, 1080 to 3060 at the bottom right and 0 to 1530 at the bottom left, each with
            // its own mask from sl_template/mask/4/g_4x. They pass 10, borderWidth and borderColor
            // like the plain grids.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCell(1980, 0));
            vertexesTemp.add(createCell(1980, 1980));
            vertexesTemp.add(createCell(0, 1980));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor, "sl_template/mask/4/g_4x/img1.png", context);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(1530, 0));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCell(3060, 1530));
            vertexesTemp.add(createCell(1530, 1530));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor, "sl_template/mask/4/g_4x/img2.png", context);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(1080, 1080));
            vertexesTemp.add(createCell(3060, 1080));
            vertexesTemp.add(createCell(3060, 3060));
            vertexesTemp.add(createCell(1080, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor, "sl_template/mask/4/g_4x/img3.png", context);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 1530));
            vertexesTemp.add(createCell(1530, 1530));
            vertexesTemp.add(createCell(1530, 3060));
            vertexesTemp.add(createCell(0, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor, "sl_template/mask/4/g_4x/img4.png", context);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g4_x", ResourceItem.ScaleType.TITLE, "sl_template/g4_x.png", layoutsTemp, collageRadian, 8, borderWidth));

            // Two full-height halves overlapped by two full-width bands: a left half, a top band
            // from x 4 to 3056 and y 0 to 1526, a right half and a bottom band from 5 to 3055 and
            // 1534 to 3060, each with its own mask from the g4_n_3 folder.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCell(1530, 0));
            vertexesTemp.add(createCell(1530, 3060));
            vertexesTemp.add(createCell(0, 3060));
            layoutsTemp.add(layout = new CollageLayout(vertexesTemp, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_3/1.png", context));
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(4, 0));
            vertexesTemp.add(createCell(3056, 0));
            vertexesTemp.add(createCell(3052, 1526));
            vertexesTemp.add(createCell(4, 1526));
            layoutsTemp.add(layout = new CollageLayout(vertexesTemp, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_3/2.png", context));
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(1530, 0));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCell(3060, 3060));
            vertexesTemp.add(createCell(1530, 3060));
            layoutsTemp.add(layout = new CollageLayout(vertexesTemp, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_3/3.png", context));
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(5, 1534));
            vertexesTemp.add(createCell(3055, 1534));
            vertexesTemp.add(createCell(3055, 3060));
            vertexesTemp.add(createCell(5, 3060));
            layoutsTemp.add(layout = new CollageLayout(vertexesTemp, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_3/4.png", context));
            items.add(createItem("g4_n_3", ResourceItem.ScaleType.TITLE, "sl_template/g4_n_3.png", layoutsTemp, collageRadian, 9, borderWidth));

            // Four quadrilaterals meeting at the centre 1530,1530 along two slanted lines: one
            // from 2040,0 to 1020,3060, tagged 1,0, and one from 0,1020 to 3060,2040, tagged 0,1.
            // At y 1530 the first gives x = 2040 - 1020/2 = 1530, so both lines pass through the
            // centre.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCellWithSize(2040, 0, 1, 0));
            vertexesTemp.add(createCellWithSize(1530, 1530, 1, 1));
            vertexesTemp.add(createCellWithSize(0, 1020, 0, 1));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(2040, 0, 1, 0));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCellWithSize(3060, 2040, 0, 1));
            vertexesTemp.add(createCellWithSize(1530, 1530, 1, 1));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(0, 1020, 0, 1));
            vertexesTemp.add(createCellWithSize(1530, 1530, 1, 1));
            vertexesTemp.add(createCellWithSize(1020, 3060, 1, 0));
            vertexesTemp.add(createCell(0, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(1020, 3060, 1, 0));
            vertexesTemp.add(createCellWithSize(1530, 1530, 1, 1));
            vertexesTemp.add(createCellWithSize(3060, 2040, 0, 1));
            vertexesTemp.add(createCell(3060, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g4_n_1", ResourceItem.ScaleType.TITLE, "sl_template/g4_n_1.png", layoutsTemp, collageRadian, 10, borderWidth));

            // A tall left wedge, 2040 wide at the top and 1020 at the bottom, with three stacked
            // pieces on the right. The wedge edge follows x = 2040 - y/3, which is 1700 at y 1020
            // and 1360 at y 2040, so the pieces' left ends at 1699 and 1359 lie against it.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCell(2040, 0));
            vertexesTemp.add(createCell(1020, 3060));
            vertexesTemp.add(createCell(0, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);

            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(2040, 0));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCell(3060, 1020));
            vertexesTemp.add(createCell(1699, 1020));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();

            vertexesTemp.add(createCell(1699, 1020));
            vertexesTemp.add(createCell(3060, 1020));
            vertexesTemp.add(createCell(3060, 2040));
            vertexesTemp.add(createCell(1359, 2040));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(1359, 2040));
            vertexesTemp.add(createCell(3060, 2040));
            vertexesTemp.add(createCell(3060, 3059));
            vertexesTemp.add(createCell(1020, 3059));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g4_n_2", ResourceItem.ScaleType.TITLE, "sl_template/g4_n_2.png", layoutsTemp, collageRadian, 11, borderWidth));

            // Three narrow rectangles across the top between y 140 and 1410, at x 190, 1150 and
            // 2100, over one wide rectangle from x 190 to 2870 and y 1530 to 2930.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(190, 140));
            vertexesTemp.add(createCell(960, 140));
            vertexesTemp.add(createCell(960, 1410));
            vertexesTemp.add(createCell(190, 1410));
            layoutsTemp.add(layout = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor));
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(1150, 140));
            vertexesTemp.add(createCell(1910, 140));
            vertexesTemp.add(createCell(1910, 1410));
            vertexesTemp.add(createCell(1150, 1410));
            layoutsTemp.add(layout = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor));
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(2100, 140));
            vertexesTemp.add(createCell(2870, 140));
            vertexesTemp.add(createCell(2870, 1410));
            vertexesTemp.add(createCell(2100, 1410));
            layoutsTemp.add(layout = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor));
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(190, 1530));
            vertexesTemp.add(createCell(2870, 1530));
            vertexesTemp.add(createCell(2870, 2930));
            vertexesTemp.add(createCell(190, 2930));
            layoutsTemp.add(layout = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor));
            items.add(createItem("g4X_5", ResourceItem.ScaleType.TITLE, "sl_template/Artboard4_5.png", layoutsTemp, collageRadian, 12, borderWidth));

            // Four equal columns 765 wide; the dividers at x 765, 1530 and 2295 are tagged 1, 2
            // and 3 in the first value.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCellWithSize(765, 0, 1, 0));
            vertexesTemp.add(createCellWithSize(765, 3060, 1, 0));
            vertexesTemp.add(createCell(0, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(765, 0, 1, 0));
            vertexesTemp.add(createCellWithSize(1530, 0, 2, 0));
            vertexesTemp.add(createCellWithSize(1530, 3060, 2, 0));
            vertexesTemp.add(createCellWithSize(765, 3060, 1, 0));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(1530, 0, 2, 0));
            vertexesTemp.add(createCellWithSize(2295, 0, 3, 0));
            vertexesTemp.add(createCellWithSize(2295, 3060, 3, 0));
            vertexesTemp.add(createCellWithSize(1530, 3060, 2, 0));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(2295, 0, 3, 0));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCell(3060, 3060));
            vertexesTemp.add(createCellWithSize(2295, 3060, 3, 0));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g4_5", ResourceItem.ScaleType.TITLE, "sl_template/g4_5.png", layoutsTemp, collageRadian, 13, borderWidth));

            // The horizontal counterpart of g4_5: four bands 765 high, with dividers tagged 0,1 to
            // 0,3.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCellWithSize(3060, 765, 0, 1));
            vertexesTemp.add(createCellWithSize(0, 765, 0, 1));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(0, 765, 0, 1));
            vertexesTemp.add(createCellWithSize(3060, 765, 0, 1));
            vertexesTemp.add(createCellWithSize(3060, 1530, 0, 2));
            vertexesTemp.add(createCellWithSize(0, 1530, 0, 2));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(0, 1530, 0, 2));
            vertexesTemp.add(createCellWithSize(3060, 1530, 0, 2));
            vertexesTemp.add(createCellWithSize(3060, 2295, 0, 3));
            vertexesTemp.add(createCellWithSize(0, 2295, 0, 3));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(0, 2295, 0, 3));
            vertexesTemp.add(createCellWithSize(3060, 2295, 0, 3));
            vertexesTemp.add(createCell(3060, 3060));
            vertexesTemp.add(createCell(0, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g4_6", ResourceItem.ScaleType.TITLE, "sl_template/g4_6.png", layoutsTemp, collageRadian, 14, borderWidth));

            // A 2040 square at the top left, two stacked 1020 squares to its right and a
            // full-width band below y 2040. The line y 2040 is tagged 0,1 and y 1020 is tagged
            // 0,2, so the tags name lines rather than follow their order on the page.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCellWithSize(2040, 0, 1, 0));
            vertexesTemp.add(createCellWithSize(2040, 2040, 1, 1));
            vertexesTemp.add(createCellWithSize(0, 2040, 0, 1));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(2040, 0, 1, 0));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCellWithSize(3060, 1020, 0, 2));
            vertexesTemp.add(createCellWithSize(2040, 1020, 1, 2));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(2040, 1020, 1, 2));
            vertexesTemp.add(createCellWithSize(3060, 1020, 0, 2));
            vertexesTemp.add(createCellWithSize(3060, 2040, 0, 1));
            vertexesTemp.add(createCellWithSize(2040, 2040, 1, 1));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(0, 2040, 0, 1));
            vertexesTemp.add(createCellWithSize(3060, 2040, 0, 1));
            vertexesTemp.add(createCell(3060, 3060));
            vertexesTemp.add(createCell(0, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g4_9", ResourceItem.ScaleType.TITLE, "sl_template/g4_9.png", layoutsTemp, collageRadian, 15, borderWidth));

            // A full-width top band down to y 1020, then two stacked 1020 squares on the left and
            // a 2040 square on the right.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCellWithSize(3060, 1020, 0, 1));
            vertexesTemp.add(createCellWithSize(0, 1020, 0, 1));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(0, 1020, 0, 1));
            vertexesTemp.add(createCellWithSize(1020, 1020, 1, 1));
            vertexesTemp.add(createCellWithSize(1020, 2040, 1, 2));
            vertexesTemp.add(createCellWithSize(0, 2040, 0, 2));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(0, 2040, 0, 2));
            vertexesTemp.add(createCellWithSize(1020, 2040, 1, 2));
            vertexesTemp.add(createCellWithSize(1020, 3060, 1, 0));
            vertexesTemp.add(createCell(0, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(1020, 1020, 1, 1));
            vertexesTemp.add(createCellWithSize(3060, 1020, 0, 1));
            vertexesTemp.add(createCell(3060, 3060));
            vertexesTemp.add(createCellWithSize(1020, 3060, 1, 0));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g4_10", ResourceItem.ScaleType.TITLE, "sl_template/g4_10.png", layoutsTemp, collageRadian, 16, borderWidth));

            // Three 1020 squares along the top, with dividers at x 1020 and 2040 tagged 1 and 2,
            // above one cell 3060 wide and 2040 high.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCellWithSize(1020, 0, 1, 0));
            vertexesTemp.add(createCellWithSize(1020, 1020, 1, 1));
            vertexesTemp.add(createCellWithSize(0, 1020, 0, 1));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(1020, 0, 1, 0));
            vertexesTemp.add(createCellWithSize(2040, 0, 2, 0));
            vertexesTemp.add(createCellWithSize(2040, 1020, 2, 1));
            vertexesTemp.add(createCellWithSize(1020, 1020, 1, 1));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(2040, 0, 2, 0));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCellWithSize(3060, 1020, 0, 1));
            vertexesTemp.add(createCellWithSize(2040, 1020, 2, 1));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(0, 1020, 0, 1));
            vertexesTemp.add(createCellWithSize(3060, 1020, 0, 1));
            vertexesTemp.add(createCell(3060, 3060));
            vertexesTemp.add(createCell(0, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g4_11", ResourceItem.ScaleType.TITLE, "sl_template/g4_11.png", layoutsTemp, collageRadian, 17, borderWidth));

            // Four 765-wide columns whose tops and bottoms zigzag: column one's right edge runs
            // from y 578 to 3060 and column two's right edge from 0 to 2482, and 3060 - 2482 is
            // also 578.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCell(765, 578));
            vertexesTemp.add(createCell(765, 3060));
            vertexesTemp.add(createCell(0, 2482));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(765, 578));
            vertexesTemp.add(createCell(1530, 0));
            vertexesTemp.add(createCell(1530, 2482));
            vertexesTemp.add(createCell(765, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(1530, 0));
            vertexesTemp.add(createCell(2295, 578));
            vertexesTemp.add(createCell(2295, 3060));
            vertexesTemp.add(createCell(1530, 2482));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(2295, 578));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCell(3060, 2482));
            vertexesTemp.add(createCell(2295, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g4_n_4", ResourceItem.ScaleType.TITLE, "sl_template/g4_n_4.png", layoutsTemp, collageRadian, 18, borderWidth));

            // A tall left rectangle, 180 to 1360 by 160 to 2900, and three shorter ones stacked on
            // the right, with the middle one moved left to start at x 1530.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(180, 160));
            vertexesTemp.add(createCell(1360, 160));
            vertexesTemp.add(createCell(1360, 2900));
            vertexesTemp.add(createCell(180, 2900));
            layoutsTemp.add(layout = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor));
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(1750, 160));
            vertexesTemp.add(createCell(2890, 160));
            vertexesTemp.add(createCell(2890, 960));
            vertexesTemp.add(createCell(1750, 960));
            layoutsTemp.add(layout = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor));
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(1530, 1130));
            vertexesTemp.add(createCell(2680, 1130));
            vertexesTemp.add(createCell(2680, 1930));
            vertexesTemp.add(createCell(1530, 1930));
            layoutsTemp.add(layout = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor));
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(1750, 2100));
            vertexesTemp.add(createCell(2880, 2100));
            vertexesTemp.add(createCell(2880, 2900));
            vertexesTemp.add(createCell(1750, 2900));
            layoutsTemp.add(layout = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor));
            items.add(createItem("g4X_1", ResourceItem.ScaleType.TITLE, "sl_template/Artboard4_1.png", layoutsTemp, collageRadian, 19, borderWidth));

            // Top and bottom bands 765 high around a middle row from y 765 to 2295 that is split
            // into halves at x 1530; y 765 is tagged 0,1 and y 2295 is tagged 0,2.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCellWithSize(3060, 765, 0, 1));
            vertexesTemp.add(createCellWithSize(0, 765, 0, 1));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(0, 765, 0, 1));
            vertexesTemp.add(createCellWithSize(1530, 765, 1, 1));
            vertexesTemp.add(createCellWithSize(1530, 2295, 1, 2));
            vertexesTemp.add(createCellWithSize(0, 2295, 0, 2));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(1530, 765, 1, 1));
            vertexesTemp.add(createCellWithSize(3060, 765, 0, 1));
            vertexesTemp.add(createCellWithSize(3060, 2295, 0, 2));
            vertexesTemp.add(createCellWithSize(1530, 2295, 1, 2));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(0, 2295, 0, 2));
            vertexesTemp.add(createCellWithSize(3060, 2295, 0, 2));
            vertexesTemp.add(createCell(3060, 3060));
            vertexesTemp.add(createCell(0, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g4_12", ResourceItem.ScaleType.TITLE, "sl_template/g4_12.png", layoutsTemp, collageRadian, 20, borderWidth));

            // A left column 1224 wide split at y 1836 and a right column split at y 1224, so the
            // cuts in the two columns do not line up; 0,1 belongs to y 1836 and 0,2 to y 1224.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCellWithSize(1224, 0, 1, 0));
            vertexesTemp.add(createCellWithSize(1224, 1836, 1, 1));
            vertexesTemp.add(createCellWithSize(0, 1836, 0, 1));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(0, 1836, 0, 1));
            vertexesTemp.add(createCellWithSize(1224, 1836, 1, 1));
            vertexesTemp.add(createCellWithSize(1224, 3060, 1, 0));
            vertexesTemp.add(createCell(0, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(1224, 0, 1, 0));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCellWithSize(3060, 1224, 0, 2));
            vertexesTemp.add(createCellWithSize(1224, 1224, 1, 2));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(1224, 1224, 1, 2));
            vertexesTemp.add(createCellWithSize(3060, 1224, 0, 2));
            vertexesTemp.add(createCell(3060, 3060));
            vertexesTemp.add(createCellWithSize(1224, 3060, 1, 0));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g4_13", ResourceItem.ScaleType.TITLE, "sl_template/g4_13.png", layoutsTemp, collageRadian, 21, borderWidth));

            // A top row split at x 1836 and a bottom row split at x 1224, sharing the middle line
            // y 1530; x 1836 is tagged 1 and x 1224 is tagged 2.
            layoutsTemp = new ArrayList<>();
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCell(0, 0));
            vertexesTemp.add(createCellWithSize(1836, 0, 1, 0));
            vertexesTemp.add(createCellWithSize(1836, 1530, 1, 1));
            vertexesTemp.add(createCellWithSize(0, 1530, 0, 1));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(1836, 0, 1, 0));
            vertexesTemp.add(createCell(3060, 0));
            vertexesTemp.add(createCellWithSize(3060, 1530, 0, 1));
            vertexesTemp.add(createCellWithSize(1836, 1530, 1, 1));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(0, 1530, 0, 1));
            vertexesTemp.add(createCellWithSize(1224, 1530, 2, 1));
            vertexesTemp.add(createCellWithSize(1224, 3060, 2, 0));
            vertexesTemp.add(createCell(0, 3060));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            vertexesTemp = new ArrayList<>();
            vertexesTemp.add(createCellWithSize(1224, 1530, 2, 1));
            vertexesTemp.add(createCellWithSize(3060, 1530, 0, 1));
            vertexesTemp.add(createCell(3060, 3060));
            vertexesTemp.add(createCellWithSize(1224, 3060, 2, 0));
            layoutTemp = new CollageLayout(vertexesTemp, 10, borderWidth, borderColor);
            layoutsTemp.add(layoutTemp);
            items.add(createItem("g4_14", ResourceItem.ScaleType.TITLE, "sl_template/g4_14.png", layoutsTemp, collageRadian, 22, borderWidth));

            // Four 984 squares in a two-by-two grid, spanning 371 to 1355 and 1704 to 2688 on each
            // axis, with a gap of 349 between them.
            layoutsTemp = new ArrayList<>();
            vertexes = createCornerPoints(371, 1355, 371, 1355);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 10, borderWidth, borderColor));
            vertexes = createCornerPoints(1704, 2688, 371, 1355);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 10, borderWidth, borderColor));
            vertexes = createCornerPoints(371, 1355, 1704, 2688);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 10, borderWidth, borderColor));
            vertexes = createCornerPoints(1704, 2688, 1704, 2688);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 10, borderWidth, borderColor));
            items.add(createItem("g4_n_10", ResourceItem.ScaleType.TITLE, "sl_template/g4_n_10.png", layoutsTemp, collageRadian, 23, borderWidth));

            // Four masked rectangles from the g4_n_5 folder, added in the order mask1, mask4,
            // mask2, mask3, that is top left, bottom right, top right, bottom left; that add order
            // is the cell order inside the template.
            layoutsTemp = new ArrayList<>();
            vertexes = new ArrayList<>();
            vertexes.add(createCell(226, 90));
            vertexes.add(createCell(1202, 90));
            vertexes.add(createCell(1202, 1491));
            vertexes.add(createCell(226, 1491));
            layoutsTemp.add(layout = new CollageLayout(vertexes, 10, borderWidth, borderColor, "sl_template/mask/4/g4_n_5/mask1.png", context));
            vertexes = new ArrayList<>();
            vertexes.add(createCell(1904, 1595));
            vertexes.add(createCell(2834, 1595));
            vertexes.add(createCell(2834, 2971));
            vertexes.add(createCell(1904, 2971));
            layoutsTemp.add(layout = new CollageLayout(vertexes, 10, borderWidth, borderColor, "sl_template/mask/4/g4_n_5/mask4.png", context));
            vertexes = new ArrayList<>();
            vertexes.add(createCell(1683, 90));
            vertexes.add(createCell(2868, 90));
            vertexes.add(createCell(2868, 1485));
            vertexes.add(createCell(1683, 1485));
            layoutsTemp.add(layout = new CollageLayout(vertexes, 10, borderWidth, borderColor, "sl_template/mask/4/g4_n_5/mask2.png", context));
            vertexes = new ArrayList<>();
            vertexes.add(createCell(226, 1586));
            vertexes.add(createCell(1349, 1586));
            vertexes.add(createCell(1349, 2969));
            vertexes.add(createCell(226, 2969));
            layoutsTemp.add(layout = new CollageLayout(vertexes, 10, borderWidth, borderColor, "sl_template/mask/4/g4_n_5/mask3.png", context));
            items.add(createItem("g4_n_5", ResourceItem.ScaleType.TITLE, "sl_template/g4_n_5.png", layoutsTemp, collageRadian, 24, borderWidth));

            // Four rectangles in a two-by-two grid, x 270 to 1400 and 1650 to 2780, with a gap of
            // 250 between the columns and between the rows.
            layoutsTemp = new ArrayList<>();
            vertexes = new ArrayList<>();
            vertexes.add(createCell(270, 270));
            vertexes.add(createCell(1400, 270));
            vertexes.add(createCell(1400, 1400));
            vertexes.add(createCell(270, 1400));
            layoutsTemp.add(layout = new CollageLayout(vertexes, 10, borderWidth, borderColor));

            vertexes = new ArrayList<>();
            vertexes.add(createCell(1650, 270));
            vertexes.add(createCell(2780, 270));
            vertexes.add(createCell(2780, 1430));
            vertexes.add(createCell(1650, 1430));
            layoutsTemp.add(layout = new CollageLayout(vertexes, 10, borderWidth, borderColor));

            vertexes = new ArrayList<>();
            vertexes.add(createCell(270, 1650));
            vertexes.add(createCell(1400, 1650));
            vertexes.add(createCell(1400, 2810));
            vertexes.add(createCell(270, 2810));
            layoutsTemp.add(layout = new CollageLayout(vertexes, 10, borderWidth, borderColor));

            vertexes = new ArrayList<>();
            vertexes.add(createCell(1650, 1650));
            vertexes.add(createCell(2780, 1650));
            vertexes.add(createCell(2780, 2780));
            vertexes.add(createCell(1650, 2780));
            layoutsTemp.add(layout = new CollageLayout(vertexes, 10, borderWidth, borderColor));
            items.add(createItem("g4X_2", ResourceItem.ScaleType.TITLE, "sl_template/Artboard4_2.png", layoutsTemp, collageRadian, 25, borderWidth));

            // Four 1221 squares in a two-by-two grid, such as 252 to 1473 by 256 to 1477, each
            // paired with the g4_n_11 mask path.
            layoutsTemp = new ArrayList<>();
            vertexes = createCornerPoints(252, 1473, 256, 1477);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_11/img_1.png", context));
            vertexes = createCornerPoints(1583, 2804, 256, 1477);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_11/img_1.png", context));
            vertexes = createCornerPoints(252, 1473, 1583, 2804);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_11/img_1.png", context));
            vertexes = createCornerPoints(1583, 2804, 1583, 2804);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_11/img_1.png", context));
            items.add(createItem("g4_n_11", ResourceItem.ScaleType.TITLE, "sl_template/g4_n_11.png", layoutsTemp, collageRadian, 25, borderWidth));

            // A tall left rectangle, 330 to 1314 by 394 to 2708, beside three rectangles 984 wide
            // and 600 high on the right, the middle one moved right to 1812 to 2796.
            layoutsTemp = new ArrayList<>();
            vertexes = createCornerPoints(330, 1314, 394, 2708);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 10, borderWidth, borderColor));
            vertexes = createCornerPoints(1552, 2536, 400, 1000);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 10, borderWidth, borderColor));
            vertexes = createCornerPoints(1812, 2796, 1256, 1856);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 10, borderWidth, borderColor));
            vertexes = createCornerPoints(1552, 2536, 2101, 2701);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 10, borderWidth, borderColor));
            items.add(createItem("g4_n_13", ResourceItem.ScaleType.TITLE, "sl_template/g4_n_13.png", layoutsTemp, collageRadian, 26, borderWidth));

            // Almost the same two-by-two grid as g4_n_11, about 1221 per side, with the g4_n_12
            // mask path on every cell.
            layoutsTemp = new ArrayList<>();
            vertexes = createCornerPoints(254, 1475, 255, 1476);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_12/img_1.png", context));
            vertexes = createCornerPoints(1584, 2805, 255, 1476);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_12/img_1.png", context));
            vertexes = createCornerPoints(254, 1476, 1583, 2804);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_12/img_1.png", context));
            vertexes = createCornerPoints(1584, 2805, 1583, 2804);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_12/img_1.png", context));
            items.add(createItem("g4_n_12", ResourceItem.ScaleType.TITLE, "sl_template/g4_n_12.png", layoutsTemp, collageRadian, 27, borderWidth));

            // Four rectangles of different sizes in a two-by-two layout around x 1500 and y 1580,
            // each with its own mask from the g4_n_14 folder.
            layoutsTemp = new ArrayList<>();
            vertexes = createCornerPoints(433, 1529, 305, 1570);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_14/img_1.png", context));
            vertexes = createCornerPoints(1505, 2626, 306, 1571);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_14/img_2.png", context));
            vertexes = createCornerPoints(431, 1490, 1590, 2926);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_14/img_3.png", context));
            vertexes = createCornerPoints(1609, 2627, 1628, 2858);
            layoutsTemp.add(layout = new CollageLayout(vertexes, 0, borderWidth, borderWidth, "sl_template/mask/4/g4_n_14/img_4.png", context));
            items.add(createItem("g4_n_14", ResourceItem.ScaleType.TITLE, "sl_template/g4_n_14.png", layoutsTemp, collageRadian, 28, borderWidth));

            // Folder templates with id 4, appended after every template group 4 builds by hand;
            // g4p_3, for example, reads sl_template/4/3/TemplateInfo.xml.
            this.items.add(createTemplate("g4p_3", "sl_template/4/3/", 4, 1, "2", borderWidth, collageRadian));
            this.items.add(createTemplate("g4p_4", "sl_template/4/4/", 4, 1, "2", borderWidth, collageRadian));
            this.items.add(createTemplate("g4p_5", "sl_template/4/5/", 4, 1, "2", borderWidth, collageRadian));
            this.items.add(createTemplate("g4p_6", "sl_template/4/6/", 4, 1, "2", borderWidth, collageRadian));
            this.items.add(createTemplate("g4p_7", "sl_template/4/7/", 4, 1, "2", borderWidth, collageRadian));

            this.items.add(createTemplate("g4p_10", "sl_template/4/10/", 4, 1, "3", borderWidth, collageRadian));

            this.items.add(createTemplate("g4p_11", "sl_template/4/11/", 4, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g4p_12", "sl_template/4/12/", 4, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g4p_13", "sl_template/4/13/", 4, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g4p_14", "sl_template/4/14/", 4, 1, "3", borderWidth, collageRadian));

            this.items.add(createTemplate("g4p_15", "sl_template/4/15/", 4, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g4p_16", "sl_template/4/16/", 4, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g4p_17", "sl_template/4/17/", 4, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g4p_18", "sl_template/4/18/", 4, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g4p_19", "sl_template/4/19/", 4, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g4p_20", "sl_template/4/20/", 4, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g4p_21", "sl_template/4/21/", 4, 1, "3", borderWidth, collageRadian));
            this.items.add(createTemplate("g4p_22", "sl_template/4/22/", 4, 1, "3", borderWidth, collageRadian));

        } else if (group == 5) {
            // Groups 5 to 15 each create a builder with the Context and pass it the items list
            // cleared above, the three style values in the same order and a starting value of 0;
            // only the builder method called differs per group.
            CollageTemplateBuilder builder = new CollageTemplateBuilder(context);
            builder.addTemplates(items, context, borderColor, borderWidth, collageRadian, 0);
        } else if (group == 6) {
            CollageTemplateBuilder builder = new CollageTemplateBuilder(context);
            builder.addTemplates2(items, context, borderColor, borderWidth, collageRadian, 0);
        } else if (group == 7) {
            CollageTemplateBuilder builder = new CollageTemplateBuilder(context);
            builder.addCollageTemplates(items, context, borderColor, borderWidth, collageRadian, 0);
        } else if (group == 8) {
            CollageTemplateBuilder builder = new CollageTemplateBuilder(context);
            builder.addTemplates3(items, context, borderColor, borderWidth, collageRadian, 0);
        } else if (group == 9) {
            CollageTemplateBuilder builder = new CollageTemplateBuilder(context);
            builder.addTemplates4(items, context, borderColor, borderWidth, collageRadian, 0);
        } else if (group == 10) {
            CollageTemplateBuilder builder = new CollageTemplateBuilder(context);
            // From group 10 on, the builder methods are named loadGroup followed by the group
            // number, while groups 5 to 9 call addTemplates variants; all get the same arguments.
            builder.loadGroup10(items, context, borderColor, borderWidth, collageRadian, 0);
        } else if (group == 11) {
            CollageTemplateBuilder builder = new CollageTemplateBuilder(context);
            builder.loadGroup11(items, context, borderColor, borderWidth, collageRadian, 0);
        } else if (group == 12) {
            CollageTemplateBuilder builder = new CollageTemplateBuilder(context);
            builder.loadGroup12(items, context, borderColor, borderWidth, collageRadian, 0);
        } else if (group == 13) {
            CollageTemplateBuilder builder = new CollageTemplateBuilder(context);
            builder.loadGroup13(items, context, borderColor, borderWidth, collageRadian, 0);
        } else if (group == 14) {
            CollageTemplateBuilder builder = new CollageTemplateBuilder(context);
            builder.loadGroup14(items, context, borderColor, borderWidth, collageRadian, 0);
        } else if (group == 15) {
            CollageTemplateBuilder builder = new CollageTemplateBuilder(context);
            builder.loadGroup15(items, context, borderColor, borderWidth, collageRadian, 0);
        }
    }


// Builds the two-image collage templates and adds them to the item list.




	private int buildTemplates2(int count, int width, int margin, int offset) {
		// Adds every group 2 template to items without clearing it first and relies on
		// buildTemplates having done that. Plain cells pass margin, width, count to CollageLayout,
		// masked cells pass 0, width, width and a mask path, and every createItem call takes
		// margin as bottomPadding and width as space. Group 2 ends with 44 templates: 34 built
		// here from cells and 10 folder templates. The method returns the counter it has reached
		// at the end.
		int index = offset;
		{
			// Each template is built in its own block, so layouts and vertices are declared afresh
			// for it and cannot add to a list already handed to createItem.
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			// Left and right halves split at x 1530; both ends of the divider carry 1,0.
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
			// Top and bottom halves split at y 1530; both ends of the divider carry 0,1.
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCell(3060, 0));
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
			// A rectangle from 243 to 1486 by 793 to 2223 with its own mask, and a 1434 square
			// from 1386 to 2820 by 794 to 2228 with the shared circle mask; the two overlap
			// between x 1386 and 1486. The icon comes from the sl_template/new/2 folder.
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(243, 793));
			vertices.add(createCell(1486, 793));
			vertices.add(createCell(1486, 2223));
			vertices.add(createCell(243, 2223));
			layouts.add(new CollageLayout(vertices, 0, width, width,
					"sl_template/mask/2/g2_7/img2_7_1.png", context));

			vertices = createCornerPoints(1386, 2820, 794, 2228);
			layouts.add(new CollageLayout(vertices, 0, width, width,
					"sl_template/mask/mask_circle.png", context));

			items.add(createItem("g2_7", ResourceItem.ScaleType.TITLE,
					"sl_template/new/2/g2_7.png", layouts, margin, index++, width));
		}
		{
			// Two masked rectangles from createCornerPoints, 178 to 1589 by 985 to 2221 and 1380
			// to 2876 by 817 to 2253, overlapping between x 1380 and 1589.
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
			// Two halves divided by a slanted line from x 2040 at the top to 1020 at the bottom,
			// tagged 1,0 at both ends. The icon file is g2_5.png while the name is g2_n_15.
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCellWithSize(2040, 0, 1, 0));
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
			// The opposite slant, from 1020 at the top to 2040 at the bottom, with icon file
			// g2_6.png.
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCellWithSize(1020, 0, 1, 0));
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

		// Five folder templates with id 2 placed after the first six templates built from cells;
		// width goes to bdPadding and margin to frameId, the same slots group 3 fills with
		// borderWidth and collageRadian.
		items.add(createTemplate("g2_24", "sl_template/2/3/", 2, 1, "2", width, margin));
		items.add(createTemplate("g2_28", "sl_template/2/7/", 2, 1, "2", width, margin));
		items.add(createTemplate("g2_29", "sl_template/2/8/", 2, 1, "2", width, margin));
		items.add(createTemplate("g2_30", "sl_template/2/9/", 2, 1, "2", width, margin));
		items.add(createTemplate("g2_31", "sl_template/2/10/", 2, 1, "2", width, margin));

		// Moves the counter on by the five folder templates just added, which do not use it.
		index += 5;

		{
			// Two masked rectangles, 479 to 1472 by 896 to 2791 and 1593 to 2584 by 271 to 2165,
			// so one sits low on the left and the other high on the right.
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
			// Two wide masked rectangles, 934 to 2828 by 474 to 1567 at the top right and 232 to
			// 2126 by 1594 to 2587 at the bottom left.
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
			// Top and bottom cells divided by a line from 0,1020 to 3060,2040, tagged 0,1 at both
			// ends; icon file g2_4.png.
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCell(3060, 0));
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
			// The opposite slope, from 0,2040 to 3060,1020; icon file g2_3.png.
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
			// Two rectangles 1970 wide and 1230 high set diagonally apart, x 240 to 2210 at the
			// top and 830 to 2800 below, with 200 units between them vertically.
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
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
			// A large and a small rectangle, both using mask_heart1: 108 to 2316 by 208 to 2127,
			// and 1682 to 2950 by 1723 to 2869, which overlap at one corner.
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(108, 208));
			vertices.add(createCell(2316, 208));
			vertices.add(createCell(2316, 2127));
			vertices.add(createCell(108, 2127));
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
			// A full background plus a locked, unselected 847 square in the lower right, 1744 to
			// 2591 on both axes.
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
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
			layout.setLocked(true);
			layout.setSelected(false);
			layouts.add(layout);

			items.add(createItem("g2_n_8", ResourceItem.ScaleType.TITLE,
					"sl_template/g2_n_8.png", layouts, margin, index++, width));
		}
		{
			// A background plus the same locked diamond through 340 and 2720 that g3_n_4 uses.
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCell(3060, 0));
			vertices.add(createCell(3060, 3060));
			vertices.add(createCell(0, 3060));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = new ArrayList<>();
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
			// A background plus a triangle with its point down at 1530,2720; unlike the overlays
			// in the templates around it, this one is not set locked.
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCell(3060, 0));
			vertices.add(createCell(3060, 3060));
			vertices.add(createCell(0, 3060));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = new ArrayList<>();
			vertices.add(createCell(398, 760));
			vertices.add(createCell(2662, 760));
			vertices.add(createCell(1530, 2720));

			layouts.add(new CollageLayout(vertices, margin, width, count));

			items.add(createItem("g2_n_10", ResourceItem.ScaleType.TITLE,
					"sl_template/g2_n_10.png", layouts, margin, index++, width));
		}
		{
			// A background plus a locked hexagon from x 450 to 2610, pointed at 1530,284 and
			// 1530,2777.
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCell(3060, 0));
			vertices.add(createCell(3060, 3060));
			vertices.add(createCell(0, 3060));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = new ArrayList<>();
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
			// A background plus one eight-point shape with sides at x 386 and 2674, a notch at
			// 1530,776 and a single bottom point at 1530,2756.
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCell(3060, 0));
			vertices.add(createCell(3060, 3060));
			vertices.add(createCell(0, 3060));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = new ArrayList<>();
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
			// Halves split at x 1530 whose outer top corners drop to y 682 and whose shared
			// divider runs from 0 to 2478, so each half is a slanted quadrilateral.
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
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
			// Two full-width masked bands, y 0 to 1872 and 1188 to 3060, which overlap by 684
			// units.
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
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
			// The vertical counterpart of g2_n_4: x 0 to 1872 and 1188 to 3060, overlapping by the
			// same 684 units.
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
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
			// g2_n_x mirrored: here the upper rectangle starts at x 830 and the lower one at 240.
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
			// Two rectangles 1250 wide and 1980 high, the left one lower (y 880 to 2860) and the
			// right one higher (y 210 to 2190).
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
			// The reverse of g2_x_3: the left rectangle higher, y 210 to 2190, and the right one
			// lower, y 940 to 2920.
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
			// Two side-by-side rectangles of the same height, y 290 to 2810, separated by a gap
			// from x 1440 to 1640.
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
			// Two full-width rectangles from x 260 to 2800, stacked with a gap from y 1430 to
			// 1620.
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
			// Top and bottom pieces divided by a zigzag that alternates between y 1310 and 1747 in
			// steps of about 437; both lists follow the same zigzag points, and the ones made with
			// createCellWithMode and true get type 1. These two layouts pass 10 where the plain
			// cells above pass margin.
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCell(0, 1310));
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
			// A staircase cut from the bottom left to the top right in 765 steps: the first piece
			// keeps the top and left edges, the second the area below and right of the steps.
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCell(0, 3060));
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
			// Coordinates on a 0 to 1024 grid scaled by createScaledCell, so 256, 512, 768 and
			// 1024 become 765, 1530, 2295 and 3060; the result is a staircase like g2_n_2, with
			// the second piece at the lower left.
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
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
			// Two masked rectangles covering almost the whole width, 60 to 3001 by 61 to 1725 and
			// 60 to 2998 by 1365 to 3007, which overlap from y 1365 to 1725.
			List<CollageLayout> layouts = new ArrayList<>();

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
			// The vertical counterpart of g2_9: x 59 to 1691 and 1346 to 3007, almost full height,
			// overlapping between x 1346 and 1691.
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
			// A background plus a locked square 917 across, from 582 to 1499 on both axes, in the
			// upper left.
			List<CollageLayout> layouts = new ArrayList<>();

			List<Vertex> vertices = new ArrayList<>();
			vertices.add(createCell(0, 0));
			vertices.add(createCell(3060, 0));
			vertices.add(createCell(3060, 3060));
			vertices.add(createCell(0, 3060));
			layouts.add(new CollageLayout(vertices, margin, width, count));

			vertices = createCornerPoints(582, 1499, 582, 1499);

			CollageLayout layout = new CollageLayout(vertices, margin, width, count);
			layout.setLocked(true);
			layout.setSelected(false);
			layouts.add(layout);

			items.add(createItem("g2_18", ResourceItem.ScaleType.TITLE,
					"sl_template/new/2/g2_18.png", layouts, margin, index++, width));
		}
		{
			// A background plus a locked square from 957 to 2102 on both axes, 1145 across, near
			// the centre.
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
			// A 1530 square at the top left and a six-vertex L shape covering the rest; the L
			// repeats the corner 1530,1530 and the square's edges at 1530.
			List<CollageLayout> layouts = new ArrayList<>();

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
			// The opposite split: an L covering all but the bottom-right quarter, and that 1530
			// quarter as the second cell.
			List<CollageLayout> layouts = new ArrayList<>();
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

		// Five more folder templates with id 2 closing the group, from folders 1, 2, 4, 5 and 6
		// under sl_template/2; folders 3 and 7 to 10 were added earlier.
		items.add(createTemplate("g2_22", "sl_template/2/1/", 2, 1, "2", width, margin));
		items.add(createTemplate("g2_23", "sl_template/2/2/", 2, 1, "2", width, margin));
		items.add(createTemplate("g2_25", "sl_template/2/4/", 2, 1, "2", width, margin));
		items.add(createTemplate("g2_26", "sl_template/2/5/", 2, 1, "2", width, margin));
		items.add(createTemplate("g2_27", "sl_template/2/6/", 2, 1, "2", width, margin));

		index += 4;
		return index;
	}

// Helpers that build corner vertices and collage templates, plus the fields they depend on.


    // Builds an asset-based template; the icon and the template description are read from the given folder.
    CollageTemplate createTemplate(String name, String addr, int id, int iconId, String label, int bdPadding, int frameId)
    {
        // Unlike createItem, the result gets a Context, a root folder and a template id, and no
        // CollageLayout list is set on it here. The icon and info paths are the folder plus a
        // fixed file name, so addr has to end with a slash: sl_template/2/3/ gives
        // sl_template/2/3/icon.png.
        CollageTemplate collageTemplate = new CollageTemplate();
        collageTemplate.setContext(this.context);
        collageTemplate.setName(name);
        collageTemplate.setRootPath(addr);
        // The icon type and the image source are both set to their ASSERT variants, in line with
        // the asset paths built from addr below.
        collageTemplate.setIconType(IconType.ASSERT);
        collageTemplate.setTemplateId(id);
        collageTemplate.setIconFileName(addr + "icon.png");
        collageTemplate.setTemplateInfoFileName(addr + "TemplateInfo.xml");
        collageTemplate.setImageSource(ImageSource.ASSERT);
        // bdPadding fills horizontal, vertical and general padding alike, and frameId becomes the
        // frame index; the callers pass borderWidth or width and collageRadian or margin.
        collageTemplate.setHorizontalPadding(bdPadding);
        collageTemplate.setVerticalPadding(bdPadding);
        collageTemplate.setFrameIndex(frameId);
        collageTemplate.setPadding(bdPadding);
        return collageTemplate;
    }

    /**
     * Like createScaledCell, with type 1 set on the vertex when isRect is true. padding and space
     * are used as x and y before scaling, so 768,1024 becomes 2295,3060 and 256,256 becomes
     * 765,765.
     */
    protected Vertex createScaledCellWithMode(int padding, int space, boolean isRect)
    {
        Vertex vertex = new Vertex();
        Point operation = new Point((int) (padding * 2.9882812F + 0.5F), (int) (space * 2.9882812F + 0.5F));
        if (isRect)
        {
            vertex.setType(1);
        }
        vertex.setPoint(operation);
        return vertex;
    }

    /**
     * Stores width and height as the point's x and y without scaling or rounding, and the third
     * and fourth arguments as indexB and indexA. In the grid templates these pairs are repeated at
     * every vertex on the same shared line, so cells that meet there carry the same values;
     * createCell sets neither index.
     */
    protected Vertex createCellWithSize(int width, int height, int indexB, int indexA)
    {
        Vertex operation = new Vertex();
        operation.setPoint(new Point(width, height));
        operation.setIndexB(indexB);
        operation.setIndexA(indexA);
        return operation;
    }

    /**
     * Gives the same point as createCell, since a multiply by 1.0 and adding 0.5 before truncation
     * leaves a non-negative int unchanged; the flag only adds setType(1), and without it the type
     * is left as Vertex sets it.
     */
    protected Vertex createCellWithMode(int padding, int space, boolean isRect)
    {
        Vertex vertex = new Vertex();
        Point operation = new Point((int) (padding * 1.0F + 0.5F), (int) (space * 1.0F + 0.5F));
        if (isRect)
        {
            vertex.setType(1);
        }
        vertex.setPoint(operation);
        return vertex;
    }

    /**
     * Returns a new list holding the four corners of an axis-aligned rectangle in the order
     * (left,top), (right,top), (right,bottom), (left,bottom), the same order as the quadrilaterals
     * written out by hand. createCornerPoints(371, 1355, 371, 1355) gives (371,371), (1355,371),
     * (1355,1355) and (371,1355).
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

    /**
     * Maps a 0 to 1024 coordinate onto the 0 to 3060 range. The float literal rounds to
     * 2.98828125, which is 3060/1024, so 1024 becomes exactly 3060 and 256 becomes 765. Other
     * inputs are rounded by adding 0.5 before truncation: 100 gives 298.83, which becomes 299.
     */
    protected Vertex createScaledCell(int moveX, int moveY)
    {
        Vertex vertex = new Vertex();
        vertex.setPoint(new Point((int) (moveX * 2.9882812F + 0.5F), (int) (moveY * 2.9882812F + 0.5F)));
        return vertex;
    }

    /**
     * The base factory, which sets no type and no index. The point goes through a float multiply
     * by 1.0 and adding 0.5 before truncation, which leaves non-negative ints as they are (3060
     * stays 3060); a negative input moves toward zero, so -3 becomes -2.
     */
    protected Vertex createCell(int moveX, int moveY)
    {
        Vertex vertex = new Vertex();
        vertex.setPoint(new Point((int) (moveX * 1.0F + 0.5F), (int) (moveY * 1.0F + 0.5F)));
        return vertex;
    }

}
