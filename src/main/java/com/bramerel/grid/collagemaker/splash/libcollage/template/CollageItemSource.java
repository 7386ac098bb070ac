/*
 * Builds the list of collage templates for one image count and hands them out by index through the
 * ResourceProvider methods. A constructor converts its dp values to pixels, may record a photo
 * size, and then calls buildTemplates, whose templateType picks a branch: counts 1, 3 and 4 are
 * built inline, 2 goes through addTemplates, and 5 to 9 go to CollageTemplateBuilder. Inline
 * templates are polygons whose vertices lie in a 0..3060 square and come from the create*Cell
 * helpers; createTemplate instead builds entries backed by an asset folder. The context, width and
 * height fields are read while building, so they must be set before buildTemplates runs.
 */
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
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.Vertex;
import android.graphics.Point;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.ImageSource;



/**
 * getCount and getResource both read the same templates list that buildTemplates clears and
 * refills, so an index obtained before a rebuild may point at a different template afterwards.
 */
public class CollageItemSource implements ResourceProvider {
	/**
	 * Filled by buildTemplates, or by CollageTemplateBuilder, which receives this list object
	 * directly in the 5..9 branches. It is cleared at the start of each build, so a second build
	 * replaces the entries rather than appending to them. The field is only assigned by its
	 * initialiser, so getCount can call size() on it without a check.
	 */
	private List<CollageTemplate> templates = new ArrayList<CollageTemplate>();
	/**
	 * Must be assigned before buildTemplates runs, because the layouts that take an image path
	 * receive it, and createTemplate stores it on each folder-based template. Both constructors
	 * assign it on their first line for this reason.
	 */
	private Context context;

	/**
	 * This variant never calls setSize, so width and height stay 0 and the one-image branch leaves
	 * out its aspect-fitted template. The arguments map as follows: the 10 dp spacing becomes both
	 * canvasWidth and canvasHeight, the 0 dp border becomes matSize, and maxSize becomes
	 * templateType, the image count.
	 */
	public CollageItemSource(Context context, int maxSize) {
		this.context = context;
		// The 0 dp value, converted through ScreenUtils, reaches buildTemplates as matSize. There
		// it becomes the rows argument of most createItem calls in the three- and four-image
		// branches and the maximum size of the folder-based templates.
		int border = ScreenUtils.dpToPx(context, 0.f);
		// The 10 dp spacing in pixels arrives in buildTemplates as canvasHeight. createItem turns
		// that value into the margin, border width and offset of each inline template, and
		// createTemplate uses it as both output size and minimum size.
		int spacing = ScreenUtils.dpToPx(context, 10.0f);
		buildTemplates(spacing, spacing, border, maxSize);
	}

	/**
	 * This variant also records the photo size for a one-image collage, so that buildTemplates
	 * puts the aspect-fitted template at the head of the list.
	 */
	public CollageItemSource(Context context, int maxSize, int width, int height) {
		this.context = context;
		int border = ScreenUtils.dpToPx(context, 0.f);
		int spacing = ScreenUtils.dpToPx(context, 10.0f);
		// Only the one-image branch reads width and height, so the size is stored just for maxSize
		// 1. For other counts the width and height arguments have no effect.
		if (maxSize == 1) {
			// A single-image collage falls back to a 300x400 size when none is given
			if (width == 0 || height == 0) {
				width = 300;
				height = 400;
			}
			// setSize must come before buildTemplates because the fields are read during the
			// build; calling setSize later does not rebuild the list.
			setSize(width, height);
		}
		// The argument mapping is the same as in the other constructor: spacing twice, then border
		// as matSize, then maxSize as the image count.
		buildTemplates(spacing, spacing, border, maxSize);
	}

	/**
	 * Wraps a list of polygon layouts in a CollageTemplate. url becomes the template's name,
	 * template_name serves as both icon file and template name, and borderWidth sets margin,
	 * border width and offset together. Calls in this class pass canvasHeight or screenHeight (the
	 * 10 dp spacing from the constructors) as borderWidth. They pass a literal row count, matSize
	 * or fillType as rows.
	 */
	protected CollageTemplate createItem(String url, ResourceItem.ScaleType scaleType,
			String template_name, List<CollageLayout> nodes, int rows,
			int maxSize, int borderWidth) {
		CollageTemplate citem = new CollageTemplate();
		citem.setName(url);
		citem.setIconFileName(template_name);
		citem.setIconType(ResourceItem2.IconType.ASSERT);
		citem.setMargin(borderWidth);
		citem.setBorderWidth(borderWidth);
		// Callers create a new list after each createItem call, so no two templates are given the
		// same list object. Reusing a list after passing it here would change the template that
		// already holds it.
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

	/**
	 * Returns null for an empty list instead of throwing. For a non-empty list, an index outside
	 * 0..getCount()-1 still throws IndexOutOfBoundsException from List.get.
	 */
	public CollageTemplate getItem(int index) {
		if (templates != null && templates.size() > 0) {
			return templates.get(index);
		}
		return null;
	}

	/**
	 * Photo size used only for the aspect-fitted one-image template; 0 means no size is known.
	 * These fields are declared after the methods, but their initialisers run before any
	 * constructor body, so a value written by setSize inside the constructor is kept.
	 */
	private int width = 0;
	private int height = 0;

	/**
	 * Stores the size without rebuilding; call buildTemplates afterwards for it to take effect.
	 * Both values must be positive for the fitted template to be built. A zero or negative value
	 * in either one makes the one-image branch skip it.
	 */
	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}



    /**
     * Rebuilds the template list for templateType images; a value outside 1..9 leaves the list
     * empty. In the inline branches, canvasHeight is passed as createItem's border value and as
     * createTemplate's resolution. matSize is passed as createItem's row count (mostly in the
     * three- and four-image branches) and as createTemplate's maximum size. Most CollageLayout
     * constructors receive canvasHeight and then canvasWidth.
     */
    public void buildTemplates(int canvasWidth, int canvasHeight, int matSize, int templateType) {
        // Clearing comes first so that repeated calls replace the list. The CollageTemplateBuilder
        // branches also receive this already empty list.
        this.templates.clear();
        // In the three- and four-image branches, the first template's layouts are added to this
        // list before it is ever reassigned.
        List<CollageLayout> shapes = new ArrayList();
        new CollageLayout();
        // Vertex list for the one-image branch; the three- and four-image branches declare their
        // own vertexs0.
        List<Vertex> vertexs = new ArrayList();
        // Prefix of the asset paths in the one-, three- and four-image branches. addTemplates
        // writes the same prefix as a literal string.
        String part = "sl_template";
        // Counter used only in the one-image branch, passed as createItem's sixth argument. It
        // starts at 0 and rises after each template. When the fitted template exists, the later
        // entries therefore receive values one higher than when it is skipped.
        int pos = 0;

        // The one-image branch yields twelve single-layout templates, plus the fitted one at the
        // front when a size is known.
        if(templateType == 1){
            // single cell fitted to the image's aspect ratio inside the 3060 x 3060 template space
            if (width > 0 && height > 0) {

                int left, top, cellWidth, cellHeight;
                // Portrait photos fill the full 3060 height and are centred horizontally;
                // landscape and square photos take the else branch and fill the full width. With
                // the 300x400 default, cellWidth = (int)(300*3060/400 + 0.5) = 2295, and left =
                // (3060-2295)/2 = 382 because integer division drops the half. The cell therefore
                // spans x 382..2677.
                if(height > width){
                    cellWidth = (int) (width * 3060f / height + 0.5f);
                    left = (3060 - cellWidth) / 2;
                    top = 0;
                    cellHeight = 3060;
                }
                else{
                    // A 400x300 photo gives cellHeight 2295 and top 382. A square 500x500 photo
                    // gives cellHeight 3060 and top 0, so the cell covers the whole square.
                    cellHeight = (int) (height * 3060f / width + 0.5f);
                    top = (3060 - cellHeight) / 2;
                    left = 0;
                    cellWidth = 3060;
                }

                // Fresh lists keep this template's vertices and layouts apart from those built
                // after it.
                vertexs = new ArrayList<>();
                shapes = new ArrayList();
                // Corners are listed top-left, top-right, bottom-right, bottom-left, the same
                // order createCornerCells produces.
                vertexs.add(createUnitCell(left, top));
                vertexs.add(createUnitCell(left + cellWidth, top));
                vertexs.add(createUnitCell(left + cellWidth, top + cellHeight));
                vertexs.add(createUnitCell(left, top + cellHeight));
                // The layout gets 0, 0, 0 in its three int slots, like g1_2 below, rather than the
                // 10, 30, 30 used by the inset shapes.
                shapes.add(new CollageLayout(vertexs, 0, 0, 0));
                // A literal 0 is passed as the position instead of pos, and pos is then advanced
                // so the remaining entries start at 1. Rows is 10 and the border value is
                // canvasHeight.
                this.templates.add(createItem("g1_n_c", ResourceItem.ScaleType.TITLE, part + "/g1_n_c.png", shapes, 10, 0, canvasHeight));
                pos++;
            }

            // g1_1 is a square inset 30 units on each side (30..3030, so 3000 units wide). Its
            // layout receives 10, 30, 30, whose last two values equal that inset.
            shapes = new ArrayList();
            vertexs = new ArrayList();
            vertexs.add(createUnitCell(30, 30));
            vertexs.add(createUnitCell(3030, 30));
            vertexs.add(createUnitCell(3030, 3030));
            vertexs.add(createUnitCell(30, 3030));
            shapes.add(new CollageLayout(vertexs, 10, 30, 30));
            this.templates.add(createItem("g1_1", ResourceItem.ScaleType.TITLE, part + "/g1_1.png", shapes, 10, pos, canvasHeight));
            pos++;

            shapes = new ArrayList();
            vertexs = new ArrayList();
            // g1_n_6 is the full 0..3060 square. Its layout also takes the heart image path and
            // the context, and is set visible before being added.
            vertexs.add(createUnitCell(0, 0));
            vertexs.add(createUnitCell(3060, 0));
            vertexs.add(createUnitCell(3060, 3060));
            vertexs.add(createUnitCell(0, 3060));
            CollageLayout shape = new CollageLayout(vertexs, 10, 30, 30, part + "/mask/mask_heart.png", context);
            shape.setVisible(true);
            shapes.add(shape);
            this.templates.add(createItem("g1_n_6", ResourceItem.ScaleType.TITLE, part + "/g1_n_6.png", shapes, 10, pos, canvasHeight));
            pos++;

            shapes = new ArrayList();
            vertexs = new ArrayList();
            // g1_n_5 has the same full square with the circle image path. It is marked visible and
            // also not selected.
            vertexs.add(createUnitCell(0, 0));
            vertexs.add(createUnitCell(3060, 0));
            vertexs.add(createUnitCell(3060, 3060));
            vertexs.add(createUnitCell(0, 3060));
            shape = new CollageLayout(vertexs, 10, 30, 30, part +
                    "/mask/mask_circle.png", context);
            shape.setVisible(true);
            shape.setSelected(false);
            shapes.add(shape);
            this.templates.add(createItem("g1_n_5", ResourceItem.ScaleType.TITLE, part + "/g1_n_5.png", shapes, 10, pos, canvasHeight));
            pos++;

            shapes = new ArrayList();
            vertexs = new ArrayList();
            // g1_n_1 is an eight-vertex outline listed from (933, 386). The top dips to y 686
            // between two upper points, the sides drop vertically at x 386 and 2680, and the
            // bottom meets at (1533, 2676).
            vertexs.add(createUnitCell(933, 386));
            vertexs.add(createUnitCell(1532, 686));
            vertexs.add(createUnitCell(2133, 386));
            vertexs.add(createUnitCell(2680, 850));
            vertexs.add(createUnitCell(2680, 1653));
            vertexs.add(createUnitCell(1533, 2676));
            vertexs.add(createUnitCell(386, 1653));
            vertexs.add(createUnitCell(386, 850));
            shapes.add(new CollageLayout(vertexs, 10, 30, 30));
            this.templates.add(createItem("g1_n_1", ResourceItem.ScaleType.TITLE, part + "/g1_n_1.png", shapes, 10, pos, canvasHeight));
            pos++;

            shapes = new ArrayList();
            vertexs = new ArrayList();
            // g1_n_2 is a diamond with its points on the centre lines, 310 units in from each edge
            // (3060 - 310 = 2750).
            vertexs.add(createUnitCell(1530, 310));
            vertexs.add(createUnitCell(2750, 1530));
            vertexs.add(createUnitCell(1530, 2750));
            vertexs.add(createUnitCell(310, 1530));
            shapes.add(new CollageLayout(vertexs, 10, 30, 30));
            this.templates.add(createItem("g1_n_2", ResourceItem.ScaleType.TITLE, part + "/g1_n_2.png", shapes, 10, pos, canvasHeight));
            pos++;

            shapes = new ArrayList();
            vertexs = new ArrayList();
            // g1_n_3 is a hexagon with pointed top and bottom at y 310 and 2750 and vertical sides
            // at x 409 and 2650.
            vertexs.add(createUnitCell(1530, 310));
            vertexs.add(createUnitCell(2650, 920));
            vertexs.add(createUnitCell(2650, 2138));
            vertexs.add(createUnitCell(1530, 2750));
            vertexs.add(createUnitCell(409, 2138));
            vertexs.add(createUnitCell(409, 920));
            shapes.add(new CollageLayout(vertexs, 10, 30, 30));
            this.templates.add(createItem("g1_n_3", ResourceItem.ScaleType.TITLE, part + "/g1_n_3.png", shapes, 10, pos, canvasHeight));
            pos++;

            shapes = new ArrayList();
            vertexs = new ArrayList();
            // g1_n_4 is a slanted quadrilateral whose top edge runs 852..2994 and bottom edge
            // 63..2207. Both edges are about 2140 long, so it is close to a parallelogram leaning
            // to the right.
            vertexs.add(createUnitCell(852, 64));
            vertexs.add(createUnitCell(2994, 64));
            vertexs.add(createUnitCell(2207, 2994));
            vertexs.add(createUnitCell(63, 2994));
            shapes.add(new CollageLayout(vertexs, 10, 30, 30));
            this.templates.add(createItem("g1_n_4", ResourceItem.ScaleType.TITLE, part + "/g1_n_4.png", shapes, 10, pos, canvasHeight));
            pos++;

            shapes = new ArrayList();
            vertexs = new ArrayList();
            // g1_2 is the full square with rows 0 and 0, 0, 0 in the layout's int slots, like the
            // fitted template.
            vertexs.add(createUnitCell(0, 0));
            vertexs.add(createUnitCell(3060, 0));
            vertexs.add(createUnitCell(3060, 3060));
            vertexs.add(createUnitCell(0, 3060));
            shapes.add(new CollageLayout(vertexs, 0, 0, 0));
            this.templates.add(createItem("g1_2", ResourceItem.ScaleType.TITLE, part + "/g1_2.png", shapes, 0, pos, canvasHeight));
            pos++;

            shapes = new ArrayList();
            vertexs = new ArrayList();
            // g1_3 is a vertical band 2060 wide (x 500..2560), centred because 500 + 2560 = 3060.
            // From here on, the rows argument is matSize instead of a literal.
            vertexs.add(createUnitCell(500, 0));
            vertexs.add(createUnitCell(2560, 0));
            vertexs.add(createUnitCell(2560, 3060));
            vertexs.add(createUnitCell(500, 3060));
            shapes.add(new CollageLayout(vertexs, 10, 0, 0));
            this.templates.add(createItem("g1_3", ResourceItem.ScaleType.TITLE, part + "/g1_3.png", shapes, matSize, pos, canvasHeight));
            pos++;

            shapes = new ArrayList();
            vertexs = new ArrayList();
            // g1_4 is the same 2060-wide band turned horizontal, spanning y 500..2560.
            vertexs.add(createUnitCell(0, 500));
            vertexs.add(createUnitCell(3060, 500));
            vertexs.add(createUnitCell(3060, 2560));
            vertexs.add(createUnitCell(0, 2560));
            shapes.add(new CollageLayout(vertexs, 10, 0, 0));
            this.templates.add(createItem("g1_4", ResourceItem.ScaleType.TITLE, part + "/g1_4.png", shapes, matSize, pos, canvasHeight));
            pos++;

            shapes = new ArrayList();
            vertexs = new ArrayList();
            // g1_5 is a narrower centred vertical band, x 750..2310, 1560 wide.
            vertexs.add(createUnitCell(750, 0));
            vertexs.add(createUnitCell(2310, 0));
            vertexs.add(createUnitCell(2310, 3060));
            vertexs.add(createUnitCell(750, 3060));
            shapes.add(new CollageLayout(vertexs, 10, 0, 0));
            this.templates.add(createItem("g1_5", ResourceItem.ScaleType.TITLE, part + "/g1_5.png", shapes, matSize, pos, canvasHeight));
            pos++;

            shapes = new ArrayList();
            vertexs = new ArrayList();
            // g1_10 is a centred square from 300 to 2760, 2460 per side. pos is not advanced after
            // this last entry.
            vertexs.add(createUnitCell(300, 300));
            vertexs.add(createUnitCell(2760, 300));
            vertexs.add(createUnitCell(2760, 2760));
            vertexs.add(createUnitCell(300, 2760));
            shapes.add(new CollageLayout(vertexs, 10, 0, 0));
            this.templates.add(createItem("g1_10", ResourceItem.ScaleType.TITLE, part + "/g1_10.png", shapes, matSize, pos, canvasHeight));
        }
        else if(templateType == 2){
            // Two-image templates come from addTemplates, which starts its position counter at 0.
            addTemplates(canvasWidth,canvasHeight,matSize,0);
        }
        else if(templateType == 3){

            // In the three-image grid templates, createCellWithParams labels interior points.
            // indexB tags a point on a vertical divider and indexA a point on a horizontal one,
            // and the matching point in the neighbouring layout carries the same label. Keep the
            // labels paired when moving a divider.
            List<Vertex> vertexs0;
            CollageLayout collageLayout;
            vertexs0 = new ArrayList();
            // g3_5: a full-height left half whose two points on x 1530 carry indexB 1, the same
            // label the right-hand quarters give their x 1530 points.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createCellWithParams(1530, 0, 1, 0));
            vertexs0.add(createCellWithParams(1530, 3060, 1, 0));
            vertexs0.add(createUnitCell(0, 3060));
            // These layouts take canvasHeight and then canvasWidth in the last two int slots, the
            // same order addTemplates uses with screenHeight and screenWidth.
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            // Top-right quarter. The centre (1530, 1530) lies on both dividers, so it carries
            // labels 1 and 1.
            vertexs0.add(createCellWithParams(1530, 0, 1, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createCellWithParams(3060, 1530, 0, 1));
            vertexs0.add(createCellWithParams(1530, 1530, 1, 1));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(1530, 1530, 1, 1));
            vertexs0.add(createCellWithParams(3060, 1530, 0, 1));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createCellWithParams(1530, 3060, 1, 0));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));
            // Positions in this branch are written by hand, starting at 0 for g3_5, and rows is
            // matSize.
            this.templates.add(createItem("g3_5", ResourceItem.ScaleType.TITLE, part + "/g3_5.png", shapes, matSize, 0, canvasHeight));
            // A new list is needed because the previous one now belongs to the g3_5 template.
            shapes = new ArrayList();


            vertexs0 = new ArrayList();
            // g3_6 mirrors g3_5: a left column split at y 1530 into two quarters, with a
            // full-height right half.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createCellWithParams(1530, 0, 1, 0));
            vertexs0.add(createCellWithParams(1530, 1530, 1, 1));
            vertexs0.add(createCellWithParams(0, 1530, 0, 1));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));


            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(0, 1530, 0, 1));
            vertexs0.add(createCellWithParams(1530, 1530, 1, 1));
            vertexs0.add(createCellWithParams(1530, 3060, 1, 0));
            vertexs0.add(createUnitCell(0, 3060));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(1530, 0, 1, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createCellWithParams(1530, 3060, 1, 0));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));
            this.templates.add(createItem("g3_6", ResourceItem.ScaleType.TITLE, part + "/g3_6.png", shapes, matSize, 1, canvasHeight));

            shapes = new ArrayList();


            vertexs0 = new ArrayList();
            // g3_8: two top quarters and a full-width bottom half. The corners (3060, 0) and (0,
            // 3060) are built through createCellWithParams with both labels 0.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createCellWithParams(1530, 0, 1, 0));
            vertexs0.add(createCellWithParams(1530, 1530, 1, 1));
            vertexs0.add(createCellWithParams(0, 1530, 0, 1));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(1530, 0, 1, 0));
            vertexs0.add(createCellWithParams(3060, 0, 0, 0));
            vertexs0.add(createCellWithParams(3060, 1530, 0, 1));
            vertexs0.add(createCellWithParams(1530, 1530, 1, 1));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));


            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(0, 1530, 0, 1));
            vertexs0.add(createCellWithParams(3060, 1530, 0, 1));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createCellWithParams(0, 3060, 0, 0));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));
            this.templates.add(createItem("g3_8", ResourceItem.ScaleType.TITLE, part + "/g3_8.png", shapes, matSize, 2, canvasHeight));

            shapes = new ArrayList();



            vertexs0 = new ArrayList();
            // g3_7: a full-width top half above two bottom quarters split at x 1530.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createCellWithParams(3060, 1530, 0, 1));
            vertexs0.add(createCellWithParams(0, 1530, 0, 1));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(0, 1530, 0, 1));
            vertexs0.add(createCellWithParams(1530, 1530, 1, 1));
            vertexs0.add(createCellWithParams(1530, 3060, 1, 0));
            vertexs0.add(createUnitCell(0, 3060));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(1530, 1530, 1, 1));
            vertexs0.add(createCellWithParams(3060, 1530, 0, 1));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createCellWithParams(1530, 3060, 1, 0));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));
            this.templates.add(createItem("g3_7", ResourceItem.ScaleType.TITLE, part + "/g3_7.png", shapes, matSize, 3, canvasHeight));

            shapes = new ArrayList();

            // g3_n_9 uses createCornerCells, whose arguments are left, right, top, bottom. The
            // first two rectangles span x 68..2992 and overlap between y 1428 and 1613; the third,
            // at 855..2205 by 925..2046, sits over both. These layouts get 0, then canvasHeight
            // twice, plus an image path each.
            vertexs0 = createCornerCells(68, 2992, 68, 1613);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/3/g3_n_9/img_1.png", context);
            shapes.add(collageLayout);


            vertexs0 = createCornerCells(68, 2992, 1428, 2991);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/3/g3_n_9/img_2.png", context);
            shapes.add(collageLayout);


            vertexs0 = createCornerCells(855, 2205, 925, 2046);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/3/g3_n_9/img_3.png", context);
            shapes.add(collageLayout);

            CollageTemplate item = createItem("g3_n_9", ResourceItem.ScaleType.TITLE, part + "/g3_n_9.png", shapes, matSize, 4, canvasHeight);
            this.templates.add(item);
            shapes = new ArrayList();

            // g3_n_10 uses the same arrangement with a centred square from 1016 to 2044 (1028 per
            // side, 1016 + 2044 = 3060). Its two wide rectangles overlap from y 1428 to 1644.
            vertexs0 = createCornerCells(69, 2992, 68, 1644);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/3/g3_n_10/img_1.png", context);
            shapes.add(collageLayout);


            vertexs0 = createCornerCells(69, 2992, 1428, 2991);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/3/g3_n_10/img_2.png", context);
            shapes.add(collageLayout);


            vertexs0 = createCornerCells(1016, 2044, 1016, 2044);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/3/g3_n_10/img_3.png", context);
            shapes.add(collageLayout);

            item = createItem("g3_n_10", ResourceItem.ScaleType.TITLE, part + "/g3_n_10.png", shapes, matSize, 5, canvasHeight);
            this.templates.add(item);
            // Folder-based entries read sl_template/3/N/icon.png and TemplateInfo.xml, with three
            // frames. canvasHeight is the output and minimum size, and matSize the maximum size.
            this.templates.add(createTemplate("g3p_2", part +"/3/2/", 3, 1, "2", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_3", part +"/3/3/", 3, 1, "2", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_4", part +"/3/4/", 3, 1, "2", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_5", part +"/3/5/", 3, 1, "2", canvasHeight, matSize));


            shapes = new ArrayList();
            vertexs0 = new ArrayList();
            // g3_n_1 has three diagonal bands cut by two parallel lines, (0,1530)-(3060,0) and
            // (0,3060)-(3060,1530): a top triangle, a middle quadrilateral and a bottom triangle.
            // The points come from createUnitCell, so no divider labels are set.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createUnitCell(0, 1530));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(0, 1530));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createUnitCell(3060, 1530));
            vertexs0.add(createUnitCell(0, 3060));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(0, 3060));
            vertexs0.add(createUnitCell(3060, 1530));
            vertexs0.add(createUnitCell(3060, 3060));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);
            item = createItem("g3_n_1", ResourceItem.ScaleType.TITLE, part +"/g3_n_1.png", shapes, matSize, 10, canvasHeight);
            this.templates.add(item);

            shapes = new ArrayList();

            vertexs0 = new ArrayList();
            // g3_n_2 has three pieces meeting at (1444, 1502). That point lies, to within a unit,
            // on the bottom piece's top edge from (0,1020) to (3060,2040): at x 1444 that edge is
            // at 1020 + 1444/3 ≈ 1501.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createUnitCell(2040, 0));
            vertexs0.add(createUnitCell(1444, 1502));
            vertexs0.add(createUnitCell(0, 1020));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(2040, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createUnitCell(3060, 2040));
            vertexs0.add(createUnitCell(1444, 1502));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(0, 1020));
            vertexs0.add(createUnitCell(3060, 2040));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createUnitCell(0, 3060));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);

            item = createItem("g3_n_2", ResourceItem.ScaleType.TITLE, part +"/g3_n_2.png", shapes, matSize, 11, canvasHeight);
            this.templates.add(item);

            shapes = new ArrayList();

            vertexs0 = new ArrayList();
            // g3_n_3 has three 1020-wide columns, each 2440 tall along its sides and sheared by
            // 620. The shear alternates direction, so neighbouring columns share their slanted top
            // and bottom corners.
            vertexs0.add(createUnitCell(0, 620));
            vertexs0.add(createUnitCell(1020, 0));
            vertexs0.add(createUnitCell(1020, 2440));
            vertexs0.add(createUnitCell(0, 3060));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1020, 0));
            vertexs0.add(createUnitCell(2040, 620));
            vertexs0.add(createUnitCell(2040, 3060));
            vertexs0.add(createUnitCell(1020, 2440));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(2040, 620));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createUnitCell(3060, 2440));
            vertexs0.add(createUnitCell(2040, 3060));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);
            item = createItem("g3_n_3", ResourceItem.ScaleType.TITLE, part +"/g3_n_3.png", shapes, matSize, 12, canvasHeight);
            this.templates.add(item);


            shapes = new ArrayList();

            vertexs0 = new ArrayList();
            // g3_1 has three 1020-high rows. Points at y 1020 carry indexA 1 and points at y 2040
            // carry indexA 2, on both sides of each divider.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createCellWithParams(3060, 1020, 0, 1));
            vertexs0.add(createCellWithParams(0, 1020, 0, 1));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(0, 1020, 0, 1));
            vertexs0.add(createCellWithParams(3060, 1020, 0, 1));
            vertexs0.add(createCellWithParams(3060, 2040, 0, 2));
            vertexs0.add(createCellWithParams(0, 2040, 0, 2));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(0, 2040, 0, 2));
            vertexs0.add(createCellWithParams(3060, 2040, 0, 2));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createUnitCell(0, 3060));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);
            item = createItem("g3_1", ResourceItem.ScaleType.TITLE, part +"/g3_1.png", shapes, matSize, 13, canvasHeight);
            this.templates.add(item);


            shapes = new ArrayList();

            vertexs0 = new ArrayList();
            // g3_2 has three 1020-wide columns, with indexB 1 at x 1020 and indexB 2 at x 2040.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createCellWithParams(1020, 0, 1, 0));
            vertexs0.add(createCellWithParams(1020, 3060, 1, 0));
            vertexs0.add(createUnitCell(0, 3060));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(1020, 0, 1, 0));
            vertexs0.add(createCellWithParams(2040, 0, 2, 0));
            vertexs0.add(createCellWithParams(2040, 3060, 2, 0));
            vertexs0.add(createCellWithParams(1020, 3060, 1, 0));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(2040, 0, 2, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createCellWithParams(2040, 3060, 2, 0));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);
            item = createItem("g3_2", ResourceItem.ScaleType.TITLE, part +"/g3_2.png", shapes, matSize, 14, canvasHeight);
            this.templates.add(item);

            shapes = new ArrayList();

            vertexs0 = new ArrayList();
            // g3_n_4 has a full-square layout followed by two nested diamonds, both marked locked
            // and not selected. The outer diamond reaches 340 from each edge and the inner one
            // 455. The first int slot here is matSize where most templates use 10.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createUnitCell(0, 3060));
            collageLayout = new CollageLayout(vertexs0, matSize, canvasHeight, canvasWidth);
            shapes.add(collageLayout);


            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1530, 340));
            vertexs0.add(createUnitCell(2720, 1530));
            vertexs0.add(createUnitCell(1530, 2720));
            vertexs0.add(createUnitCell(340, 1530));
            collageLayout = new CollageLayout(vertexs0, matSize, canvasHeight, canvasWidth);
            collageLayout.setLocked(true);
            collageLayout.setSelected(false);
            shapes.add(collageLayout);


            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(455, 1530));
            vertexs0.add(createUnitCell(1530, 455));
            vertexs0.add(createUnitCell(2606, 1530));
            vertexs0.add(createUnitCell(1530, 2606));
            collageLayout = new CollageLayout(vertexs0, matSize, canvasHeight, canvasWidth);
            collageLayout.setLocked(true);
            collageLayout.setSelected(false);
            shapes.add(collageLayout);
            item = createItem("g3_n_4", ResourceItem.ScaleType.TITLE, part +"/g3_n_4.png", shapes, matSize, 15, canvasHeight);
            this.templates.add(item);


            shapes = new ArrayList();

            vertexs0 = new ArrayList();
            // g3_n_5 has a full square plus two locked hexagons stacked on the right. Both are
            // centred on x 2354 and 948 wide (1880..2828); the upper spans y 286..1380 and the
            // lower 1680..2774.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createUnitCell(0, 3060));
            collageLayout = new CollageLayout(vertexs0, matSize, canvasHeight, canvasWidth);
            shapes.add(collageLayout);


            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1880, 559));
            vertexs0.add(createUnitCell(2354, 286));
            vertexs0.add(createUnitCell(2828, 559));
            vertexs0.add(createUnitCell(2828, 1107));
            vertexs0.add(createUnitCell(2354, 1380));
            vertexs0.add(createUnitCell(1880, 1107));
            collageLayout = new CollageLayout(vertexs0, matSize, canvasHeight, canvasWidth);
            collageLayout.setLocked(true);
            collageLayout.setSelected(false);
            shapes.add(collageLayout);


            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1880, 1953));
            vertexs0.add(createUnitCell(2354, 1680));
            vertexs0.add(createUnitCell(2828, 1953));
            vertexs0.add(createUnitCell(2828, 2501));
            vertexs0.add(createUnitCell(2354, 2774));
            vertexs0.add(createUnitCell(1880, 2501));
            collageLayout = new CollageLayout(vertexs0, matSize, canvasHeight, canvasWidth);
            collageLayout.setLocked(true);
            collageLayout.setSelected(false);
            shapes.add(collageLayout);
            item = createItem("g3_n_5", ResourceItem.ScaleType.TITLE, part +"/g3_n_5.png", shapes, matSize, 16, canvasHeight);
            this.templates.add(item);

            shapes = new ArrayList();
            // g3_n_7 has three plain rectangles with 0 and then canvasHeight twice: a tall left
            // one at 251..1709 by 281..2779, and two 834-unit squares on the right at y 479..1313
            // and 1789..2623.
            vertexs0 = createCornerCells(251, 1709, 281, 2779);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight);
            shapes.add(collageLayout);

            vertexs0 = createCornerCells(1980, 2814, 479, 1313);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight);
            shapes.add(collageLayout);

            vertexs0 = createCornerCells(1902, 2736, 1789, 2623);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight);
            shapes.add(collageLayout);
            item = createItem("g3_n_7", ResourceItem.ScaleType.TITLE, part +"/g3_n_7.png", shapes, matSize, 17, canvasHeight);
            this.templates.add(item);
            shapes = new ArrayList();


            // g3_n_8 has a 1499-unit square at the top left and two 831-unit squares down the
            // right side at x 1954..2785.
            vertexs0 = createCornerCells(274, 1773, 294, 1793);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight);
            shapes.add(collageLayout);

            vertexs0 = createCornerCells(1954, 2785, 825, 1656);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight);
            shapes.add(collageLayout);

            vertexs0 = createCornerCells(1954, 2785, 1934, 2765);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight);
            shapes.add(collageLayout);
            item = createItem("g3_n_8", ResourceItem.ScaleType.TITLE, part +"/g3_n_8.png", shapes, matSize, 18, canvasHeight);
            this.templates.add(item);

            shapes = new ArrayList();

            vertexs0 = new ArrayList();
            // g3_n_6 has a full square plus two seven-vertex shapes for the left and right halves.
            // They meet near the centre line between x 1452 and 1600.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createUnitCell(0, 3060));
            collageLayout = new CollageLayout(vertexs0, matSize, canvasHeight, canvasWidth);
            shapes.add(collageLayout);

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(386, 932));
            vertexs0.add(createUnitCell(926, 475));
            vertexs0.add(createUnitCell(1490, 757));
            vertexs0.add(createUnitCell(1566, 1500));
            vertexs0.add(createUnitCell(1452, 2244));
            vertexs0.add(createUnitCell(1494, 2722));
            vertexs0.add(createUnitCell(386, 1740));
            collageLayout = new CollageLayout(vertexs0, matSize, canvasHeight, canvasWidth);
            shapes.add(collageLayout);

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1527, 776));
            vertexs0.add(createUnitCell(2133, 475));
            vertexs0.add(createUnitCell(2674, 932));
            vertexs0.add(createUnitCell(2674, 1740));
            vertexs0.add(createUnitCell(1532, 2756));
            vertexs0.add(createUnitCell(1487, 2244));
            vertexs0.add(createUnitCell(1600, 1500));
            collageLayout = new CollageLayout(vertexs0, matSize, canvasHeight, canvasWidth);
            shapes.add(collageLayout);
            item = createItem("g3_n_6", ResourceItem.ScaleType.TITLE, part +"/g3_n_6.png", shapes, matSize, 19, canvasHeight);
            this.templates.add(item);

            shapes = new ArrayList();

            vertexs0 = new ArrayList();
            // g3X_12 has three 770-wide columns stepped downward from left to right, with tops at
            // 260, 610 and 970 and heights of about 1840.
            vertexs0.add(createUnitCell(190, 260));
            vertexs0.add(createUnitCell(960, 260));
            vertexs0.add(createUnitCell(960, 2100));
            vertexs0.add(createUnitCell(190, 2100));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1150, 610));
            vertexs0.add(createUnitCell(1920, 610));
            vertexs0.add(createUnitCell(1920, 2450));
            vertexs0.add(createUnitCell(1150, 2450));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(2110, 970));
            vertexs0.add(createUnitCell(2880, 970));
            vertexs0.add(createUnitCell(2880, 2710));
            vertexs0.add(createUnitCell(2110, 2710));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);
            item = createItem("g3X_12", ResourceItem.ScaleType.TITLE, part +"/Artboard3_12.png", shapes, matSize, 20, canvasHeight);
            this.templates.add(item);

            shapes = new ArrayList();

            vertexs0 = new ArrayList();
            // g3X_10 has two 1120-unit squares stacked on the left and a tall right rectangle at
            // 1660..2780 by 270..2810.
            vertexs0.add(createUnitCell(270, 270));
            vertexs0.add(createUnitCell(1390, 270));
            vertexs0.add(createUnitCell(1390, 1390));
            vertexs0.add(createUnitCell(270, 1390));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(270, 1660));
            vertexs0.add(createUnitCell(1390, 1660));
            vertexs0.add(createUnitCell(1390, 2780));
            vertexs0.add(createUnitCell(270, 2780));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1660, 270));
            vertexs0.add(createUnitCell(2780, 270));
            vertexs0.add(createUnitCell(2780, 2810));
            vertexs0.add(createUnitCell(1660, 2810));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);
            item = createItem("g3X_10", ResourceItem.ScaleType.TITLE, part +"/Artboard3_10.png", shapes, matSize, 21, canvasHeight);
            this.templates.add(item);

            shapes = new ArrayList();

            vertexs0 = new ArrayList();
            // g3_13 mirrors g3X_10: a tall left rectangle and two stacked right cells, where the
            // upper one ends at y 1380 and the lower is a 1120-unit square.
            vertexs0.add(createUnitCell(270, 270));
            vertexs0.add(createUnitCell(1390, 270));
            vertexs0.add(createUnitCell(1390, 2810));
            vertexs0.add(createUnitCell(270, 2810));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1660, 270));
            vertexs0.add(createUnitCell(2780, 270));
            vertexs0.add(createUnitCell(2780, 1380));
            vertexs0.add(createUnitCell(1660, 1380));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1660, 1660));
            vertexs0.add(createUnitCell(2780, 1660));
            vertexs0.add(createUnitCell(2780, 2780));
            vertexs0.add(createUnitCell(1660, 2780));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);
            item = createItem("g3_13", ResourceItem.ScaleType.TITLE, part +"/Artboard3_13.png", shapes, matSize, 22, canvasHeight);
            this.templates.add(item);

            shapes = new ArrayList();

            vertexs0 = new ArrayList();
            // g3X_4 has three cells stepping down the diagonal: 860 by 840 at the top left, then
            // 860-unit squares at 1100..1960 and at 1950..2810 by 2080..2940.
            vertexs0.add(createUnitCell(240, 120));
            vertexs0.add(createUnitCell(1100, 120));
            vertexs0.add(createUnitCell(1100, 960));
            vertexs0.add(createUnitCell(240, 960));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1100, 1100));
            vertexs0.add(createUnitCell(1960, 1100));
            vertexs0.add(createUnitCell(1960, 1960));
            vertexs0.add(createUnitCell(1100, 1960));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1950, 2080));
            vertexs0.add(createUnitCell(2810, 2080));
            vertexs0.add(createUnitCell(2810, 2940));
            vertexs0.add(createUnitCell(1950, 2940));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);
            item = createItem("g3X_4", ResourceItem.ScaleType.TITLE, part +"/Artboard3_4.png", shapes, matSize, 23, canvasHeight);
            this.templates.add(item);
            // The remaining folder-based entries come from sl_template/3/1 and 3/6 through 3/30,
            // in that order.
            this.templates.add(createTemplate("g3p_1", part +"/3/1/", 3, 1, "2", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_6", part +"/3/6/", 3, 1, "2", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_7", part +"/3/7/", 3, 1, "2", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_8", part +"/3/8/", 3, 1, "2", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_9", part +"/3/9/", 3, 1, "2", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_10", part +"/3/10/", 3, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_11", part +"/3/11/", 3, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_12", part +"/3/12/", 3, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_13", part +"/3/13/", 3, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_14", part +"/3/14/", 3, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_15", part +"/3/15/", 3, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_16", part +"/3/16/", 3, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_17", part +"/3/17/", 3, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_18", part +"/3/18/", 3, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_19", part +"/3/19/", 3, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_20", part +"/3/20/", 3, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_21", part +"/3/21/", 3, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_22", part +"/3/22/", 3, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_23", part +"/3/23/", 3, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_24", part +"/3/24/", 3, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_25", part +"/3/25/", 3, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_26", part +"/3/26/", 3, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_27", part +"/3/27/", 3, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_28", part +"/3/28/", 3, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_29", part +"/3/29/", 3, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g3p_30", part +"/3/30/", 3, 1, "3", canvasHeight, matSize));

        }
        else if(templateType == 4){

            // The four-image branch is built like the three-image one: labelled grid templates,
            // rectangles from createCornerCells (some with their own image paths), and
            // folder-based entries from sl_template/4/N/.
            List<Vertex> vertexs0;
            CollageLayout collageLayout;
            vertexs0 = new ArrayList();
            // g4_1 is a 2x2 grid. The shared centre (1530, 1530) is created separately in all four
            // layouts, each time with labels 1 and 1.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createCellWithParams(1530, 0, 1, 0));
            vertexs0.add(createCellWithParams(1530, 1530, 1, 1));
            vertexs0.add(createCellWithParams(0, 1530, 0, 1));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));


            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(0, 1530, 0, 1));
            vertexs0.add(createCellWithParams(1530, 1530, 1, 1));
            vertexs0.add(createCellWithParams(1530, 3060, 1, 0));
            vertexs0.add(createUnitCell(0, 3060));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(1530, 0, 1, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createCellWithParams(3060, 1530, 0, 1));
            vertexs0.add(createCellWithParams(1530, 1530, 1, 1));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(1530, 1530, 1, 1));
            vertexs0.add(createCellWithParams(3060, 1530, 0, 1));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createCellWithParams(1530, 3060, 1, 0));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));
            this.templates.add(createItem("g4_1", ResourceItem.ScaleType.TITLE, part + "/g4_1.png", shapes, matSize, 0, canvasHeight));
            shapes = new ArrayList();


            vertexs0 = new ArrayList();
            // g4_2 has a left column in three 1020-high rows (indexA 1 at y 1020, 2 at y 2040) and
            // a full-height right half, with x 1530 labelled indexB 1.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createCellWithParams(1530, 0, 1, 0));
            vertexs0.add(createCellWithParams(1530, 1020, 1, 1));
            vertexs0.add(createCellWithParams(0, 1020, 0, 1));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));


            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(0, 1020, 0, 1));
            vertexs0.add(createCellWithParams(1530, 1020, 1, 1));
            vertexs0.add(createCellWithParams(1530, 2040, 1, 2));
            vertexs0.add(createCellWithParams(0, 2040, 0, 2));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(0, 2040, 0, 2));
            vertexs0.add(createCellWithParams(1530, 2040, 1, 2));
            vertexs0.add(createCellWithParams(1530, 3060, 1, 0));
            vertexs0.add(createUnitCell(0, 3060));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(1530, 0, 1, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createCellWithParams(1530, 3060, 1, 0));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));
            this.templates.add(createItem("g4_2", ResourceItem.ScaleType.TITLE, part + "/g4_2.png", shapes, matSize, 1, canvasHeight));
            shapes = new ArrayList();

            vertexs0 = new ArrayList();
            // g4_3 mirrors g4_2: a full-height left half and a right column in three rows.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createCellWithParams(1530, 0, 1, 0));
            vertexs0.add(createCellWithParams(1530, 3060, 1, 0));
            vertexs0.add(createUnitCell(0, 3060));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));


            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(1530, 0, 1, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createCellWithParams(3060, 1020, 0, 1));
            vertexs0.add(createCellWithParams(1530, 1020, 1, 1));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));


            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(1530, 1020, 1, 1));
            vertexs0.add(createCellWithParams(3060, 1020, 0, 1));
            vertexs0.add(createCellWithParams(3060, 2040, 0, 2));
            vertexs0.add(createCellWithParams(1530, 2040, 1, 2));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(1530, 2040, 1, 2));
            vertexs0.add(createCellWithParams(3060, 2040, 0, 2));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createCellWithParams(1530, 3060, 1, 0));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));
            this.templates.add(createItem("g4_3", ResourceItem.ScaleType.TITLE, part + "/g4_3.png", shapes, matSize, 2, canvasHeight));
            shapes = new ArrayList();


            vertexs0 = new ArrayList();
            // g4_4 has a top half and a bottom in three columns. The column dividers at x 1020 and
            // 2040 carry indexB 1 and 2, and their top points also carry indexA 1 from the y 1530
            // cut.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createCellWithParams(3060, 1530, 0, 1));
            vertexs0.add(createCellWithParams(0, 1530, 0, 1));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(0, 1530, 0, 1));
            vertexs0.add(createCellWithParams(1020, 1530, 1, 1));
            vertexs0.add(createCellWithParams(1020, 3060, 1, 0));
            vertexs0.add(createUnitCell(0, 3060));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(1020, 1530, 1, 1));
            vertexs0.add(createCellWithParams(2040, 1530, 2, 1));
            vertexs0.add(createCellWithParams(2040, 3060, 2, 0));
            vertexs0.add(createCellWithParams(1020, 3060, 1, 0));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(2040, 1530, 2, 1));
            vertexs0.add(createCellWithParams(3060, 1530, 0, 1));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createCellWithParams(2040, 3060, 2, 0));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));
            this.templates.add(createItem("g4_4", ResourceItem.ScaleType.TITLE, part + "/g4_4.png", shapes, matSize, 3, canvasHeight));
            shapes = new ArrayList();
            // g4_n_15 has four rectangles of roughly 1030 units, one per quadrant, each with its
            // own image img_1..img_4 from the g4_n_15 folder.
            vertexs0 = createCornerCells(410, 1437, 475, 1509);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_15/img_1.png", context);
            shapes.add(collageLayout);

            vertexs0 = createCornerCells(1605, 2639, 481, 1508);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_15/img_2.png", context);
            shapes.add(collageLayout);


            vertexs0 = createCornerCells(420, 1454, 1659, 2686);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_15/img_3.png", context);
            shapes.add(collageLayout);

            vertexs0 = createCornerCells(1602, 2629, 1675, 2709);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_15/img_4.png", context);
            shapes.add(collageLayout);
            this.templates.add(createItem("g4_n_15", ResourceItem.ScaleType.TITLE, part + "/g4_n_15.png", shapes, matSize, 3, canvasHeight));
            shapes = new ArrayList();


            // g4_n_16 has one 1558-unit square at the top left and three 1036-unit squares. All
            // four layouts take the same img_1 path.
            vertexs0 = createCornerCells(180, 1738, 194, 1752);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_16/img_1.png", context);
            shapes.add(collageLayout);

            vertexs0 = createCornerCells(1838, 2874, 208, 1244);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_16/img_1.png", context);
            shapes.add(collageLayout);

            vertexs0 = createCornerCells(1527, 2563, 1231, 2267);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_16/img_1.png", context);
            shapes.add(collageLayout);

            vertexs0 = createCornerCells(489, 1525, 1826, 2862);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_16/img_1.png", context);
            shapes.add(collageLayout);
            this.templates.add(createItem("g4_n_16", ResourceItem.ScaleType.TITLE, part + "/g4_n_16.png", shapes, matSize, 4, canvasHeight));

            // Three folder-based entries sit between the inline ones here; the rest follow at the
            // end of the branch.
            this.templates.add(createTemplate("g4p_1", part + "/4/1/", 4, 1, "2", canvasHeight, matSize));
            this.templates.add(createTemplate("g4p_2", part + "/4/2/", 4, 1, "2", canvasHeight, matSize));
            this.templates.add(createTemplate("g4p_8", part + "/4/8/", 4, 1, "2", canvasHeight, matSize));

            shapes = new ArrayList();
            vertexs0 = new ArrayList();
            // g4_x has four overlapping squares. The 1980-unit squares anchored at the top-left
            // and bottom-right corners overlap across 1080..1980 on both axes, and 1530-unit
            // quarters fill the other two corners. Each has its own image from g_4x.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createUnitCell(1980, 0));
            vertexs0.add(createUnitCell(1980, 1980));
            vertexs0.add(createUnitCell(0, 1980));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth, part + "/mask/4/g_4x/img1.png", context);
            shapes.add(collageLayout);
            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1530, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createUnitCell(3060, 1530));
            vertexs0.add(createUnitCell(1530, 1530));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth, part + "/mask/4/g_4x/img2.png", context);
            shapes.add(collageLayout);
            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1080, 1080));
            vertexs0.add(createUnitCell(3060, 1080));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createUnitCell(1080, 3060));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth, part + "/mask/4/g_4x/img3.png", context);
            shapes.add(collageLayout);
            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(0, 1530));
            vertexs0.add(createUnitCell(1530, 1530));
            vertexs0.add(createUnitCell(1530, 3060));
            vertexs0.add(createUnitCell(0, 3060));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth, part + "/mask/4/g_4x/img4.png", context);
            shapes.add(collageLayout);
            this.templates.add(createItem("g4_x", ResourceItem.ScaleType.TITLE, part + "/g4_x.png", shapes, matSize, 8, canvasHeight));

            shapes = new ArrayList();
            vertexs0 = new ArrayList();
            // g4_n_3 has four overlapping halves (left, top, right, bottom), each with its own
            // image. The top and bottom halves are pulled in about 4-5 units from the sides, and
            // the top half ends at y 1526.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createUnitCell(1530, 0));
            vertexs0.add(createUnitCell(1530, 3060));
            vertexs0.add(createUnitCell(0, 3060));
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_3/1.png", context);
            shapes.add(collageLayout);
            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(4, 0));
            vertexs0.add(createUnitCell(3056, 0));
            vertexs0.add(createUnitCell(3052, 1526));
            vertexs0.add(createUnitCell(4, 1526));
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_3/2.png", context);
            shapes.add(collageLayout);
            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1530, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createUnitCell(1530, 3060));
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_3/3.png", context);
            shapes.add(collageLayout);
            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(5, 1534));
            vertexs0.add(createUnitCell(3055, 1534));
            vertexs0.add(createUnitCell(3055, 3060));
            vertexs0.add(createUnitCell(5, 3060));
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_3/4.png", context);
            shapes.add(collageLayout);
            this.templates.add(createItem("g4_n_3", ResourceItem.ScaleType.TITLE, part + "/g4_n_3.png", shapes, matSize, 9, canvasHeight));
            shapes = new ArrayList();

            vertexs0 = new ArrayList();
            // g4_n_1 is a pinwheel of four quadrilaterals sharing the centre (1530, 1530), with
            // spokes to (2040,0), (3060,2040), (1020,3060) and (0,1020). Spoke ends on the top and
            // bottom edges carry indexB 1, and those on the side edges carry indexA 1.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createCellWithParams(2040, 0, 1, 0));
            vertexs0.add(createCellWithParams(1530, 1530, 1, 1));
            vertexs0.add(createCellWithParams(0, 1020, 0, 1));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(2040, 0, 1, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createCellWithParams(3060, 2040, 0, 1));
            vertexs0.add(createCellWithParams(1530, 1530, 1, 1));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(0, 1020, 0, 1));
            vertexs0.add(createCellWithParams(1530, 1530, 1, 1));
            vertexs0.add(createCellWithParams(1020, 3060, 1, 0));
            vertexs0.add(createUnitCell(0, 3060));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));


            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(1020, 3060, 1, 0));
            vertexs0.add(createCellWithParams(1530, 1530, 1, 1));
            vertexs0.add(createCellWithParams(3060, 2040, 0, 1));
            vertexs0.add(createUnitCell(3060, 3060));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));
            this.templates.add(createItem("g4_n_1", ResourceItem.ScaleType.TITLE, part + "/g4_n_1.png", shapes, matSize, 10, canvasHeight));
            shapes = new ArrayList();


            vertexs0 = new ArrayList();
            // In g4_n_2 the left piece has a slanted edge from (2040,0) to (1020,3060), on which x
            // = 2040 - y/3. The right side's three bands start on that edge: at y 1020 it gives
            // 1700 (stored as 1699), and at y 2040 it gives 1360 (stored as 1359).
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createUnitCell(2040, 0));
            vertexs0.add(createUnitCell(1020, 3060));
            vertexs0.add(createUnitCell(0, 3060));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(2040, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createUnitCell(3060, 1020));
            vertexs0.add(createUnitCell(1699, 1020));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1699, 1020));
            vertexs0.add(createUnitCell(3060, 1020));
            vertexs0.add(createUnitCell(3060, 2040));
            vertexs0.add(createUnitCell(1359, 2040));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));


            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1359, 2040));
            vertexs0.add(createUnitCell(3060, 2040));
            vertexs0.add(createUnitCell(3060, 3059));
            vertexs0.add(createUnitCell(1020, 3059));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));
            this.templates.add(createItem("g4_n_2", ResourceItem.ScaleType.TITLE, part + "/g4_n_2.png", shapes, matSize, 11, canvasHeight));
            shapes = new ArrayList();


            vertexs0 = new ArrayList();
            // g4X_5 has three cells about 770 wide and 1270 high across the top, and one 2680 by
            // 1400 cell beneath them from y 1530.
            vertexs0.add(createUnitCell(190, 140));
            vertexs0.add(createUnitCell(960, 140));
            vertexs0.add(createUnitCell(960, 1410));
            vertexs0.add(createUnitCell(190, 1410));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1150, 140));
            vertexs0.add(createUnitCell(1910, 140));
            vertexs0.add(createUnitCell(1910, 1410));
            vertexs0.add(createUnitCell(1150, 1410));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(2100, 140));
            vertexs0.add(createUnitCell(2870, 140));
            vertexs0.add(createUnitCell(2870, 1410));
            vertexs0.add(createUnitCell(2100, 1410));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(190, 1530));
            vertexs0.add(createUnitCell(2870, 1530));
            vertexs0.add(createUnitCell(2870, 2930));
            vertexs0.add(createUnitCell(190, 2930));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));
            this.templates.add(createItem("g4X_5", ResourceItem.ScaleType.TITLE, part + "/Artboard4_5.png", shapes, matSize, 12, canvasHeight));
            shapes = new ArrayList();


            vertexs0 = new ArrayList();
            // g4_5 has four 765-wide columns, with dividers labelled indexB 1, 2 and 3 from left
            // to right.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createCellWithParams(765, 0, 1, 0));
            vertexs0.add(createCellWithParams(765, 3060, 1, 0));
            vertexs0.add(createUnitCell(0, 3060));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(765, 0, 1, 0));
            vertexs0.add(createCellWithParams(1530, 0, 2, 0));
            vertexs0.add(createCellWithParams(1530, 3060, 2, 0));
            vertexs0.add(createCellWithParams(765, 3060, 1, 0));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(1530, 0, 2, 0));
            vertexs0.add(createCellWithParams(2295, 0, 3, 0));
            vertexs0.add(createCellWithParams(2295, 3060, 3, 0));
            vertexs0.add(createCellWithParams(1530, 3060, 2, 0));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(2295, 0, 3, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createCellWithParams(2295, 3060, 3, 0));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));
            this.templates.add(createItem("g4_5", ResourceItem.ScaleType.TITLE, part + "/g4_5.png", shapes, matSize, 13, canvasHeight));
            shapes = new ArrayList();

            vertexs0 = new ArrayList();
            // g4_6 has four 765-high rows, with dividers labelled indexA 1, 2 and 3 from top to
            // bottom.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createCellWithParams(3060, 765, 0, 1));
            vertexs0.add(createCellWithParams(0, 765, 0, 1));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(0, 765, 0, 1));
            vertexs0.add(createCellWithParams(3060, 765, 0, 1));
            vertexs0.add(createCellWithParams(3060, 1530, 0, 2));
            vertexs0.add(createCellWithParams(0, 1530, 0, 2));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(0, 1530, 0, 2));
            vertexs0.add(createCellWithParams(3060, 1530, 0, 2));
            vertexs0.add(createCellWithParams(3060, 2295, 0, 3));
            vertexs0.add(createCellWithParams(0, 2295, 0, 3));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(0, 2295, 0, 3));
            vertexs0.add(createCellWithParams(3060, 2295, 0, 3));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createUnitCell(0, 3060));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));
            this.templates.add(createItem("g4_6", ResourceItem.ScaleType.TITLE, part + "/g4_6.png", shapes, matSize, 14, canvasHeight));
            shapes = new ArrayList();

            vertexs0 = new ArrayList();
            // g4_9 has a 2040-unit square at the top left, two 1020-unit cells stacked to its
            // right and a 1020-high strip beneath. The labels belong to a line, not a position: y
            // 2040 points carry indexA 1 and y 1020 points carry indexA 2.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createCellWithParams(2040, 0, 1, 0));
            vertexs0.add(createCellWithParams(2040, 2040, 1, 1));
            vertexs0.add(createCellWithParams(0, 2040, 0, 1));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(2040, 0, 1, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createCellWithParams(3060, 1020, 0, 2));
            vertexs0.add(createCellWithParams(2040, 1020, 1, 2));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(2040, 1020, 1, 2));
            vertexs0.add(createCellWithParams(3060, 1020, 0, 2));
            vertexs0.add(createCellWithParams(3060, 2040, 0, 1));
            vertexs0.add(createCellWithParams(2040, 2040, 1, 1));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(0, 2040, 0, 1));
            vertexs0.add(createCellWithParams(3060, 2040, 0, 1));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createUnitCell(0, 3060));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));
            this.templates.add(createItem("g4_9", ResourceItem.ScaleType.TITLE, part + "/g4_9.png", shapes, matSize, 15, canvasHeight));
            shapes = new ArrayList();

            vertexs0 = new ArrayList();
            // g4_10 has a full-width top strip (y 0..1020), two 1020-unit squares stacked on the
            // left below it, and a 2040-unit block on the right.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createCellWithParams(3060, 1020, 0, 1));
            vertexs0.add(createCellWithParams(0, 1020, 0, 1));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(0, 1020, 0, 1));
            vertexs0.add(createCellWithParams(1020, 1020, 1, 1));
            vertexs0.add(createCellWithParams(1020, 2040, 1, 2));
            vertexs0.add(createCellWithParams(0, 2040, 0, 2));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(0, 2040, 0, 2));
            vertexs0.add(createCellWithParams(1020, 2040, 1, 2));
            vertexs0.add(createCellWithParams(1020, 3060, 1, 0));
            vertexs0.add(createUnitCell(0, 3060));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(1020, 1020, 1, 1));
            vertexs0.add(createCellWithParams(3060, 1020, 0, 1));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createCellWithParams(1020, 3060, 1, 0));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));
            this.templates.add(createItem("g4_10", ResourceItem.ScaleType.TITLE, part + "/g4_10.png", shapes, matSize, 16, canvasHeight));
            shapes = new ArrayList();


            vertexs0 = new ArrayList();
            // g4_11 has three 1020-unit squares across the top and a 2040-high block beneath,
            // labelled indexA 1 at y 1020.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createCellWithParams(1020, 0, 1, 0));
            vertexs0.add(createCellWithParams(1020, 1020, 1, 1));
            vertexs0.add(createCellWithParams(0, 1020, 0, 1));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(1020, 0, 1, 0));
            vertexs0.add(createCellWithParams(2040, 0, 2, 0));
            vertexs0.add(createCellWithParams(2040, 1020, 2, 1));
            vertexs0.add(createCellWithParams(1020, 1020, 1, 1));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(2040, 0, 2, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createCellWithParams(3060, 1020, 0, 1));
            vertexs0.add(createCellWithParams(2040, 1020, 2, 1));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(0, 1020, 0, 1));
            vertexs0.add(createCellWithParams(3060, 1020, 0, 1));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createUnitCell(0, 3060));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));
            this.templates.add(createItem("g4_11", ResourceItem.ScaleType.TITLE, part + "/g4_11.png", shapes, matSize, 17, canvasHeight));
            shapes = new ArrayList();

            vertexs0 = new ArrayList();
            // g4_n_4 has four 765-wide slanted columns, each 2482 tall, sheared alternately up and
            // down by 578 (578 + 2482 = 3060).
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createUnitCell(765, 578));
            vertexs0.add(createUnitCell(765, 3060));
            vertexs0.add(createUnitCell(0, 2482));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(765, 578));
            vertexs0.add(createUnitCell(1530, 0));
            vertexs0.add(createUnitCell(1530, 2482));
            vertexs0.add(createUnitCell(765, 3060));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1530, 0));
            vertexs0.add(createUnitCell(2295, 578));
            vertexs0.add(createUnitCell(2295, 3060));
            vertexs0.add(createUnitCell(1530, 2482));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(2295, 578));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createUnitCell(3060, 2482));
            vertexs0.add(createUnitCell(2295, 3060));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));
            this.templates.add(createItem("g4_n_4", ResourceItem.ScaleType.TITLE, part + "/g4_n_4.png", shapes, matSize, 18, canvasHeight));
            shapes = new ArrayList();


            vertexs0 = new ArrayList();
            // g4X_1 has a tall left cell of 1180 by 2740 and three 800-high cells on the right.
            // The middle one is shifted left to start at x 1530.
            vertexs0.add(createUnitCell(180, 160));
            vertexs0.add(createUnitCell(1360, 160));
            vertexs0.add(createUnitCell(1360, 2900));
            vertexs0.add(createUnitCell(180, 2900));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));


            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1750, 160));
            vertexs0.add(createUnitCell(2890, 160));
            vertexs0.add(createUnitCell(2890, 960));
            vertexs0.add(createUnitCell(1750, 960));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1530, 1130));
            vertexs0.add(createUnitCell(2680, 1130));
            vertexs0.add(createUnitCell(2680, 1930));
            vertexs0.add(createUnitCell(1530, 1930));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1750, 2100));
            vertexs0.add(createUnitCell(2880, 2100));
            vertexs0.add(createUnitCell(2880, 2900));
            vertexs0.add(createUnitCell(1750, 2900));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));
            this.templates.add(createItem("g4X_1", ResourceItem.ScaleType.TITLE, part + "/Artboard4_1.png", shapes, matSize, 19, canvasHeight));
            shapes = new ArrayList();

            vertexs0 = new ArrayList();
            // g4_12 has a 765-high top strip, two 1530-wide cells in the middle (y 765..2295) and
            // a bottom strip. y 765 is labelled indexA 1 and y 2295 indexA 2.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createCellWithParams(3060, 765, 0, 1));
            vertexs0.add(createCellWithParams(0, 765, 0, 1));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(0, 765, 0, 1));
            vertexs0.add(createCellWithParams(1530, 765, 1, 1));
            vertexs0.add(createCellWithParams(1530, 2295, 1, 2));
            vertexs0.add(createCellWithParams(0, 2295, 0, 2));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(1530, 765, 1, 1));
            vertexs0.add(createCellWithParams(3060, 765, 0, 1));
            vertexs0.add(createCellWithParams(3060, 2295, 0, 2));
            vertexs0.add(createCellWithParams(1530, 2295, 1, 2));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(0, 2295, 0, 2));
            vertexs0.add(createCellWithParams(3060, 2295, 0, 2));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createUnitCell(0, 3060));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));
            this.templates.add(createItem("g4_12", ResourceItem.ScaleType.TITLE, part + "/g4_12.png", shapes, matSize, 20, canvasHeight));
            shapes = new ArrayList();


            vertexs0 = new ArrayList();
            // g4_13 has a 1224-wide left column split at y 1836 and a right column split at y 1224
            // (1224 = 0.4 x 3060, 1836 = 0.6 x 3060). x 1224 is labelled indexB 1, and the two
            // horizontal cuts carry indexA 1 and 2.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createCellWithParams(1224, 0, 1, 0));
            vertexs0.add(createCellWithParams(1224, 1836, 1, 1));
            vertexs0.add(createCellWithParams(0, 1836, 0, 1));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(0, 1836, 0, 1));
            vertexs0.add(createCellWithParams(1224, 1836, 1, 1));
            vertexs0.add(createCellWithParams(1224, 3060, 1, 0));
            vertexs0.add(createUnitCell(0, 3060));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(1224, 0, 1, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createCellWithParams(3060, 1224, 0, 2));
            vertexs0.add(createCellWithParams(1224, 1224, 1, 2));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(1224, 1224, 1, 2));
            vertexs0.add(createCellWithParams(3060, 1224, 0, 2));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createCellWithParams(1224, 3060, 1, 0));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));
            this.templates.add(createItem("g4_13", ResourceItem.ScaleType.TITLE, part + "/g4_13.png", shapes, matSize, 21, canvasHeight));
            shapes = new ArrayList();


            vertexs0 = new ArrayList();
            // g4_14 has a top row cut at x 1836, a bottom row cut at x 1224, and rows split at y
            // 1530. The x 1836 points carry indexB 1 and the x 1224 points indexB 2.
            vertexs0.add(createUnitCell(0, 0));
            vertexs0.add(createCellWithParams(1836, 0, 1, 0));
            vertexs0.add(createCellWithParams(1836, 1530, 1, 1));
            vertexs0.add(createCellWithParams(0, 1530, 0, 1));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(1836, 0, 1, 0));
            vertexs0.add(createUnitCell(3060, 0));
            vertexs0.add(createCellWithParams(3060, 1530, 0, 1));
            vertexs0.add(createCellWithParams(1836, 1530, 1, 1));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(0, 1530, 0, 1));
            vertexs0.add(createCellWithParams(1224, 1530, 2, 1));
            vertexs0.add(createCellWithParams(1224, 3060, 2, 0));
            vertexs0.add(createUnitCell(0, 3060));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));

            vertexs0 = new ArrayList();
            vertexs0.add(createCellWithParams(1224, 1530, 2, 1));
            vertexs0.add(createCellWithParams(3060, 1530, 0, 1));
            vertexs0.add(createUnitCell(3060, 3060));
            vertexs0.add(createCellWithParams(1224, 3060, 2, 0));
            shapes.add(new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth));
            this.templates.add(createItem("g4_14", ResourceItem.ScaleType.TITLE, part + "/g4_14.png", shapes, matSize, 22, canvasHeight));
            shapes = new ArrayList();


            // g4_n_10 has four 984-unit squares in a 2x2 arrangement at 371..1355 and 1704..2688,
            // with a 349-unit gap between them.
            vertexs0 = createCornerCells(371, 1355, 371, 1355);
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);


            vertexs0 = createCornerCells(1704, 2688, 371, 1355);
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);


            vertexs0 = createCornerCells(371, 1355, 1704, 2688);
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);


            vertexs0 = createCornerCells(1704, 2688, 1704, 2688);
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);
            this.templates.add(createItem("g4_n_10", ResourceItem.ScaleType.TITLE, part + "/g4_n_10.png", shapes, matSize, 23, canvasHeight));
            shapes = new ArrayList();


            vertexs0 = new ArrayList();
            // g4_n_5 has four rectangles with images mask1..mask4, added in the order top-left,
            // bottom-right, top-right, bottom-left. List position therefore does not follow
            // reading order.
            vertexs0.add(createUnitCell(226, 90));
            vertexs0.add(createUnitCell(1202, 90));
            vertexs0.add(createUnitCell(1202, 1491));
            vertexs0.add(createUnitCell(226, 1491));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth, part + "/mask/4/g4_n_5/mask1.png", context);
            shapes.add(collageLayout);


            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1904, 1595));
            vertexs0.add(createUnitCell(2834, 1595));
            vertexs0.add(createUnitCell(2834, 2971));
            vertexs0.add(createUnitCell(1904, 2971));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth, part + "/mask/4/g4_n_5/mask4.png", context);
            shapes.add(collageLayout);

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1683, 90));
            vertexs0.add(createUnitCell(2868, 90));
            vertexs0.add(createUnitCell(2868, 1485));
            vertexs0.add(createUnitCell(1683, 1485));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth, part + "/mask/4/g4_n_5/mask2.png", context);
            shapes.add(collageLayout);


            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(226, 1586));
            vertexs0.add(createUnitCell(1349, 1586));
            vertexs0.add(createUnitCell(1349, 2969));
            vertexs0.add(createUnitCell(226, 2969));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth, part + "/mask/4/g4_n_5/mask3.png", context);
            shapes.add(collageLayout);
            this.templates.add(createItem("g4_n_5", ResourceItem.ScaleType.TITLE, part + "/g4_n_5.png", shapes, matSize, 24, canvasHeight));
            shapes = new ArrayList();


            vertexs0 = new ArrayList();
            // g4X_2 is a 2x2 grid of cells of about 1130 units with a 250-unit gutter (1400..1650)
            // on both axes.
            vertexs0.add(createUnitCell(270, 270));
            vertexs0.add(createUnitCell(1400, 270));
            vertexs0.add(createUnitCell(1400, 1400));
            vertexs0.add(createUnitCell(270, 1400));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);


            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1650, 270));
            vertexs0.add(createUnitCell(2780, 270));
            vertexs0.add(createUnitCell(2780, 1430));
            vertexs0.add(createUnitCell(1650, 1430));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(270, 1650));
            vertexs0.add(createUnitCell(1400, 1650));
            vertexs0.add(createUnitCell(1400, 2810));
            vertexs0.add(createUnitCell(270, 2810));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);

            vertexs0 = new ArrayList();
            vertexs0.add(createUnitCell(1650, 1650));
            vertexs0.add(createUnitCell(2780, 1650));
            vertexs0.add(createUnitCell(2780, 2780));
            vertexs0.add(createUnitCell(1650, 2780));
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);
            this.templates.add(createItem("g4X_2", ResourceItem.ScaleType.TITLE, part + "/Artboard4_2.png", shapes, matSize, 25, canvasHeight));
            shapes = new ArrayList();


            // g4_n_11 has four 1221-unit squares in a 2x2 arrangement, all sharing the g4_n_11
            // img_1 path.
            vertexs0 = createCornerCells(252, 1473, 256, 1477);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_11/img_1.png", context);
            shapes.add(collageLayout);

            vertexs0 = createCornerCells(1583, 2804, 256, 1477);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_11/img_1.png", context);
            shapes.add(collageLayout);


            vertexs0 = createCornerCells(252, 1473, 1583, 2804);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_11/img_1.png", context);
            shapes.add(collageLayout);


            vertexs0 = createCornerCells(1583, 2804, 1583, 2804);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_11/img_1.png", context);
            shapes.add(collageLayout);
            this.templates.add(createItem("g4_n_11", ResourceItem.ScaleType.TITLE, part + "/g4_n_11.png", shapes, matSize, 25, canvasHeight));
            shapes = new ArrayList();


            // g4_n_13 has a tall left cell of 984 by 2314 and three 984 by 600 cells on the right.
            // The middle one is pushed 260 further right.
            vertexs0 = createCornerCells(330, 1314, 394, 2708);
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);


            vertexs0 = createCornerCells(1552, 2536, 400, 1000);
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);


            vertexs0 = createCornerCells(1812, 2796, 1256, 1856);
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);


            vertexs0 = createCornerCells(1552, 2536, 2101, 2701);
            collageLayout = new CollageLayout(vertexs0, 10, canvasHeight, canvasWidth);
            shapes.add(collageLayout);
            this.templates.add(createItem("g4_n_13", ResourceItem.ScaleType.TITLE, part + "/g4_n_13.png", shapes, matSize, 26, canvasHeight));
            shapes = new ArrayList();


            // g4_n_12 has four squares of about 1221 units laid out like g4_n_11, all using the
            // g4_n_12 img_1 path.
            vertexs0 = createCornerCells(254, 1475, 255, 1476);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_12/img_1.png", context);
            shapes.add(collageLayout);

            vertexs0 = createCornerCells(1584, 2805, 255, 1476);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_12/img_1.png", context);
            shapes.add(collageLayout);


            vertexs0 = createCornerCells(254, 1476, 1583, 2804);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_12/img_1.png", context);
            shapes.add(collageLayout);

            vertexs0 = createCornerCells(1584, 2805, 1583, 2804);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_12/img_1.png", context);
            shapes.add(collageLayout);
            this.templates.add(createItem("g4_n_12", ResourceItem.ScaleType.TITLE, part + "/g4_n_12.png", shapes, matSize, 27, canvasHeight));
            shapes = new ArrayList();


            // g4_n_14 has four cells of differing sizes, one per quadrant, each with its own image
            // img_1..img_4.
            vertexs0 = createCornerCells(433, 1529, 305, 1570);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_14/img_1.png", context);
            shapes.add(collageLayout);

            vertexs0 = createCornerCells(1505, 2626, 306, 1571);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_14/img_2.png", context);
            shapes.add(collageLayout);


            vertexs0 = createCornerCells(431, 1490, 1590, 2926);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_14/img_3.png", context);
            shapes.add(collageLayout);


            vertexs0 = createCornerCells(1609, 2627, 1628, 2858);
            collageLayout = new CollageLayout(vertexs0, 0, canvasHeight, canvasHeight, part + "/mask/4/g4_n_14/img_4.png", context);
            shapes.add(collageLayout);
            this.templates.add(createItem("g4_n_14", ResourceItem.ScaleType.TITLE, part + "/g4_n_14.png", shapes, matSize, 28, canvasHeight));

            // The remaining folder-based entries come from sl_template/4/3..4/7 and 4/10..4/22.
            this.templates.add(createTemplate("g4p_3", part + "/4/3/", 4, 1, "2", canvasHeight, matSize));
            this.templates.add(createTemplate("g4p_4", part + "/4/4/", 4, 1, "2", canvasHeight, matSize));
            this.templates.add(createTemplate("g4p_5", part + "/4/5/", 4, 1, "2", canvasHeight, matSize));
            this.templates.add(createTemplate("g4p_6", part + "/4/6/", 4, 1, "2", canvasHeight, matSize));
            this.templates.add(createTemplate("g4p_7", part + "/4/7/", 4, 1, "2", canvasHeight, matSize));

            this.templates.add(createTemplate("g4p_10", part + "/4/10/", 4, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g4p_11", part + "/4/11/", 4, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g4p_12", part + "/4/12/", 4, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g4p_13", part + "/4/13/", 4, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g4p_14", part + "/4/14/", 4, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g4p_15", part + "/4/15/", 4, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g4p_16", part + "/4/16/", 4, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g4p_17", part + "/4/17/", 4, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g4p_18", part + "/4/18/", 4, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g4p_19", part + "/4/19/", 4, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g4p_20", part + "/4/20/", 4, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g4p_21", part + "/4/21/", 4, 1, "3", canvasHeight, matSize));
            this.templates.add(createTemplate("g4p_22", part + "/4/22/", 4, 1, "3", canvasHeight, matSize));

        }
        else if(templateType == 5){
            // Five or more images are handled by CollageTemplateBuilder. It receives the already
            // cleared list, the context, both canvas values, matSize and a starting position of 0.
            new CollageTemplateBuilder().addTemplates(templates,context, canvasWidth, canvasHeight, matSize, 0);
        }
        else if(templateType == 6){
            new CollageTemplateBuilder().addTemplates2(templates,context, canvasWidth, canvasHeight, matSize, 0);
        }
        else if(templateType == 7){
            new CollageTemplateBuilder().addTemplates3(templates,context, canvasWidth, canvasHeight, matSize, 0);
        }
        else if(templateType == 8){
            new CollageTemplateBuilder().addTemplates4(templates,context, canvasWidth, canvasHeight, matSize, 0);
        }
        else if(templateType == 9){
            // Type 9 calls addGridTemplates rather than a numbered addTemplates variant.
            new CollageTemplateBuilder().addGridTemplates(templates,context, canvasWidth, canvasHeight, matSize, 0);
        }


    }






    // Adds the two-image templates starting at the given id and returns the next free id.
    private int addTemplates(int screenWidth, int screenHeight, int fillType, int id) {
        // num is the position handed to createItem; it is advanced after each template.
        int num = id;
        List<CollageLayout> layouts;
        List<Vertex> cells;

        // g2_2 has left and right halves whose x 1530 points carry indexB 1 in both layouts.
        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        cells.add(createUnitCell(0, 0));
        cells.add(createCellWithParams(1530, 0, 1, 0));
        cells.add(createCellWithParams(1530, 3060, 1, 0));
        cells.add(createUnitCell(0, 3060));

        // Grid layouts here take fillType in the first int slot, then screenHeight and
        // screenWidth.
        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();

        cells.add(createCellWithParams(1530, 0, 1, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createCellWithParams(1530, 3060, 1, 0));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        // fillType is passed as rows, num as the position, and screenHeight as the border value.
        templates.add(createItem("g2_2", ResourceItem.ScaleType.TITLE, "sl_template/g2_2.png", layouts, fillType, num, screenHeight));
        num++;

        // 两张图
        layouts = new ArrayList<>();
        // g2_1 has top and bottom halves whose y 1530 points carry indexA 1.
        cells = new ArrayList<>();
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createCellWithParams(3060, 1530, 0, 1));
        cells.add(createCellWithParams(0, 1530, 0, 1));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();
        cells.add(createCellWithParams(0, 1530, 0, 1));
        cells.add(createCellWithParams(3060, 1530, 0, 1));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_1", ResourceItem.ScaleType.TITLE, "sl_template/g2_1.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // g2_7 has a 1243 by 1430 rectangle with its own image beside a 1434-unit square that uses
        // the shared circle image. These layouts get 0, then screenHeight twice, instead of
        // fillType. The icon comes from sl_template/new/2.
        cells.add(createUnitCell(243, 793));
        cells.add(createUnitCell(1486, 793));
        cells.add(createUnitCell(1486, 2223));
        cells.add(createUnitCell(243, 2223));

        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_7/img2_7_1.png", context));

        cells = createCornerCells(1386, 2820, 794, 2228);

        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/mask_circle.png", context));

        templates.add(createItem("g2_7", ResourceItem.ScaleType.TITLE, "sl_template/new/2/g2_7.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        // g2_8 has two rectangles with their own images: 1411 by 1236 on the left and 1496 by 1436
        // on the right.
        cells = createCornerCells(178, 1589, 985, 2221);
        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_8/img2_8_1.png", context));

        cells = createCornerCells(1380, 2876, 817, 2253);
        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_8/img2_8_2.png", context));

        templates.add(createItem("g2_8", ResourceItem.ScaleType.TITLE, "sl_template/new/2/g2_8.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // g2_n_15 has a diagonal cut from (2040,0) to (1020,3060), with both ends labelled indexB
        // 1 in each half.
        cells.add(createUnitCell(0, 0));
        cells.add(createCellWithParams(2040, 0, 1, 0));
        cells.add(createCellWithParams(1020, 3060, 1, 0));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();
        cells.add(createCellWithParams(2040, 0, 1, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createCellWithParams(1020, 3060, 1, 0));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_n_15", ResourceItem.ScaleType.TITLE, "sl_template/g2_5.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // g2_n_16 has the opposite diagonal, from (1020,0) to (2040,3060), with the same
        // labelling.
        cells.add(createUnitCell(0, 0));
        cells.add(createCellWithParams(1020, 0, 1, 0));
        cells.add(createCellWithParams(2040, 3060, 1, 0));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();
        cells.add(createCellWithParams(1020, 0, 1, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createCellWithParams(2040, 3060, 1, 0));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_n_16", ResourceItem.ScaleType.TITLE, "sl_template/g2_6.png", layouts, fillType, num, screenHeight));
        num++;

        // Five folder-based entries come from sl_template/2/3 and 2/7..2/10; num is moved on by
        // five to match.
        templates.add(createTemplate("g2_24", "sl_template/2/3/", 2, 1, "2", screenHeight, fillType));
        templates.add(createTemplate("g2_28", "sl_template/2/7/", 2, 1, "2", screenHeight, fillType));
        templates.add(createTemplate("g2_29", "sl_template/2/8/", 2, 1, "2", screenHeight, fillType));
        templates.add(createTemplate("g2_30", "sl_template/2/9/", 2, 1, "2", screenHeight, fillType));
        templates.add(createTemplate("g2_31", "sl_template/2/10/", 2, 1, "2", screenHeight, fillType));
        num += 5;

        layouts = new ArrayList<>();
        // g2_13 has two 993-wide rectangles staggered vertically: the left at y 896..2791 and the
        // right at y 271..2165.
        cells = createCornerCells(479, 1472, 896, 2791);
        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_13/img2_13_1.png", context));

        cells = createCornerCells(1593, 2584, 271, 2165);
        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_13/img2_13_2.png", context));

        templates.add(createItem("g2_13", ResourceItem.ScaleType.TITLE, "sl_template/new/2/g2_13.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        // g2_14 has two 1894-wide rectangles staggered horizontally: the upper at x 934..2828 and
        // the lower at x 232..2126.
        cells = createCornerCells(934, 2828, 474, 1567);
        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_14/img2_14_1.png", context));

        cells = createCornerCells(232, 2126, 1594, 2587);
        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_14/img2_14_2.png", context));

        templates.add(createItem("g2_14", ResourceItem.ScaleType.TITLE, "sl_template/new/2/g2_14.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        // g2_n_13 has a slanted cut from (0,1020) to (3060,2040), with both ends labelled indexA
        // 1.
        cells = new ArrayList<>();
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createCellWithParams(3060, 2040, 0, 1));
        cells.add(createCellWithParams(0, 1020, 0, 1));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();
        cells.add(createCellWithParams(0, 1020, 0, 1));
        cells.add(createCellWithParams(3060, 2040, 0, 1));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_n_13", ResourceItem.ScaleType.TITLE, "sl_template/g2_4.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        // g2_n_14 has the opposite slope, from (0,2040) to (3060,1020), with the same labelling.
        cells = new ArrayList<>();
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createCellWithParams(3060, 1020, 0, 1));
        cells.add(createCellWithParams(0, 2040, 0, 1));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();
        cells.add(createCellWithParams(0, 2040, 0, 1));
        cells.add(createCellWithParams(3060, 1020, 0, 1));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_n_14", ResourceItem.ScaleType.TITLE, "sl_template/g2_3.png", layouts, fillType, num, screenHeight));
        num++;


        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // g2_n_x has two 1970 by 1230 rectangles, the upper to the left and the lower to the
        // right, with a 200-unit vertical gap between y 1430 and 1630.
        cells.add(createUnitCell(240, 200));
        cells.add(createUnitCell(2210, 200));
        cells.add(createUnitCell(2210, 1430));
        cells.add(createUnitCell(240, 1430));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();
        cells.add(createUnitCell(830, 1630));
        cells.add(createUnitCell(2800, 1630));
        cells.add(createUnitCell(2800, 2860));
        cells.add(createUnitCell(830, 2860));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_n_x", ResourceItem.ScaleType.TITLE, "sl_template/Artboard2_1.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // g2_n_7 has a 2208 by 1919 rectangle at the upper left and a 1268 by 1146 one at the
        // lower right. They overlap over x 1682..2316 and y 1723..2127, and both use the heart1
        // image path.
        cells.add(createUnitCell(108, 208));
        cells.add(createUnitCell(2316, 208));
        cells.add(createUnitCell(2316, 2127));
        cells.add(createUnitCell(108, 2127));

        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/mask_heart1.png", context));

        cells = new ArrayList<>();
        cells.add(createUnitCell(1682, 1723));
        cells.add(createUnitCell(2950, 1723));
        cells.add(createUnitCell(2950, 2869));
        cells.add(createUnitCell(1682, 2869));

        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/mask_heart1.png", context));

        templates.add(createItem("g2_n_7", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_7.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // g2_n_8 has a full square plus an 847-unit square at 1744..2591, marked locked and not
        // selected.
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        cells = new ArrayList<>();
        cells.add(createUnitCell(1744, 1744));
        cells.add(createUnitCell(2591, 1744));
        cells.add(createUnitCell(2591, 2591));
        cells.add(createUnitCell(1744, 2591));
        CollageLayout layoutE = new CollageLayout(cells, fillType, screenHeight, screenWidth);
        layoutE.setLocked(true);
        layoutE.setSelected(false);
        layouts.add(layoutE);

        templates.add(createItem("g2_n_8", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_8.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // g2_n_9 has a full square plus a locked diamond 340 in from each edge, the same outline
        // as the outer diamond of g3_n_4.
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        cells = new ArrayList<>();
        cells.add(createUnitCell(1530, 340));
        cells.add(createUnitCell(2720, 1530));
        cells.add(createUnitCell(1530, 2720));
        cells.add(createUnitCell(340, 1530));
        CollageLayout layoutF = new CollageLayout(cells, fillType, screenHeight, screenWidth);
        layoutF.setLocked(true);
        layoutF.setSelected(false);
        layouts.add(layoutF);

        templates.add(createItem("g2_n_9", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_9.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // g2_n_10 has a full square plus a triangle that is symmetric about x 1530 (398 + 2662 =
        // 3060). The triangle is not locked.
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        cells = new ArrayList<>();
        cells.add(createUnitCell(398, 760));
        cells.add(createUnitCell(2662, 760));
        cells.add(createUnitCell(1530, 2720));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_n_10", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_10.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // g2_n_11 has a full square plus a locked hexagon 2160 wide about x 1530, with its top at
        // y 284 and bottom at y 2777.
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        cells = new ArrayList<>();
        cells.add(createUnitCell(450, 906));
        cells.add(createUnitCell(1530, 284));
        cells.add(createUnitCell(2610, 906));
        cells.add(createUnitCell(2610, 2154));
        cells.add(createUnitCell(1530, 2777));
        cells.add(createUnitCell(450, 2154));
        CollageLayout collageLayout2 = new CollageLayout(cells, fillType, screenHeight, screenWidth);
        collageLayout2.setLocked(true);
        collageLayout2.setSelected(false);
        layouts.add(collageLayout2);

        templates.add(createItem("g2_n_11", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_11.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // g2_n_12 has a full square plus an eight-vertex shape that is not locked. Its side and
        // top points (386, 926, 2133, 2674) match the outer points of the two halves in g3_n_6.
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        cells = new ArrayList<>();
        cells.add(createUnitCell(386, 932));
        cells.add(createUnitCell(926, 475));
        cells.add(createUnitCell(1530, 776));
        cells.add(createUnitCell(2133, 475));
        cells.add(createUnitCell(2674, 932));
        cells.add(createUnitCell(2674, 1740));
        cells.add(createUnitCell(1530, 2756));
        cells.add(createUnitCell(386, 1740));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_n_12", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_12.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // g2_n_6 has two quadrilaterals sharing the vertical edge at x 1530 from y 0 to 2478.
        // Their outer edges run from y 682 to 3060.
        cells.add(createUnitCell(0, 682));
        cells.add(createUnitCell(1530, 0));
        cells.add(createUnitCell(1530, 2478));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        cells = new ArrayList<>();
        cells.add(createUnitCell(1530, 0));
        cells.add(createUnitCell(3060, 682));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(1530, 2478));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_n_6", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_6.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // g2_n_4 has a top piece over y 0..1872 and a bottom piece over y 1188..3060, overlapping
        // in a 684-unit band. 1872 + 1188 = 3060, so the pieces mirror each other, and each has
        // its own image.
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 1872));
        cells.add(createUnitCell(0, 1872));

        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_n_4/img1.png", context));

        cells = new ArrayList<>();
        cells.add(createUnitCell(0, 1188));
        cells.add(createUnitCell(3060, 1188));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_n_4/img2.png", context));

        templates.add(createItem("g2_n_4", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_4.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // g2_n_5 is the vertical form of g2_n_4: x 0..1872 and 1188..3060, overlapping by 684.
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(1872, 0));
        cells.add(createUnitCell(1872, 3060));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_n_5/1.png", context));

        cells = new ArrayList<>();
        cells.add(createUnitCell(1188, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(1188, 3060));

        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_n_5/2.png", context));

        templates.add(createItem("g2_n_5", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_5.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // g2_x_2 mirrors g2_n_x, with the upper rectangle on the right and the lower on the left.
        cells.add(createUnitCell(830, 200));
        cells.add(createUnitCell(2800, 200));
        cells.add(createUnitCell(2800, 1430));
        cells.add(createUnitCell(830, 1430));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();
        cells.add(createUnitCell(240, 1630));
        cells.add(createUnitCell(2210, 1630));
        cells.add(createUnitCell(2210, 2860));
        cells.add(createUnitCell(240, 2860));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_x_2", ResourceItem.ScaleType.TITLE, "sl_template/Artboard2_2.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // g2_x_3 has two 1250 by 1980 portrait cells; the left one starts lower (y 880) and the
        // right one higher (y 210).
        cells.add(createUnitCell(170, 880));
        cells.add(createUnitCell(1420, 880));
        cells.add(createUnitCell(1420, 2860));
        cells.add(createUnitCell(170, 2860));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();
        cells.add(createUnitCell(1610, 210));
        cells.add(createUnitCell(2860, 210));
        cells.add(createUnitCell(2860, 2190));
        cells.add(createUnitCell(1610, 2190));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_x_3", ResourceItem.ScaleType.TITLE, "sl_template/Artboard2_3.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // g2_x_4 has the opposite stagger: the left cell is high (y 210) and the right one low (y
        // 940).
        cells.add(createUnitCell(180, 210));
        cells.add(createUnitCell(1430, 210));
        cells.add(createUnitCell(1430, 2190));
        cells.add(createUnitCell(180, 2190));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();
        cells.add(createUnitCell(1640, 940));
        cells.add(createUnitCell(2890, 940));
        cells.add(createUnitCell(2890, 2920));
        cells.add(createUnitCell(1640, 2920));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_x_4", ResourceItem.ScaleType.TITLE, "sl_template/Artboard2_4.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // g2_x_6 has two full-height columns 1220 and 1200 wide over y 290..2810, with a 200-unit
        // gutter.
        cells.add(createUnitCell(220, 290));
        cells.add(createUnitCell(1440, 290));
        cells.add(createUnitCell(1440, 2810));
        cells.add(createUnitCell(220, 2810));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();
        cells.add(createUnitCell(1640, 290));
        cells.add(createUnitCell(2840, 290));
        cells.add(createUnitCell(2840, 2810));
        cells.add(createUnitCell(1640, 2810));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_x_6", ResourceItem.ScaleType.TITLE, "sl_template/Artboard2_6.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // g2_x_10 has two 2540 by 1250 rows stacked with a 190-unit gap.
        cells.add(createUnitCell(260, 180));
        cells.add(createUnitCell(2800, 180));
        cells.add(createUnitCell(2800, 1430));
        cells.add(createUnitCell(260, 1430));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        cells = new ArrayList<>();
        cells.add(createUnitCell(260, 1620));
        cells.add(createUnitCell(2800, 1620));
        cells.add(createUnitCell(2800, 2870));
        cells.add(createUnitCell(260, 2870));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        templates.add(createItem("g2_x_10", ResourceItem.ScaleType.TITLE, "sl_template/Artboard2_10.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // g2_n_1 has a horizontal zig-zag between y 1310 and 1747, stepping about 437 in x. The
        // upper piece runs down the left edge, along the zig-zag and back up the right edge.
        // Points from createFlaggedUnitCell get type 1. These two layouts take a literal 10 where
        // the others take fillType.
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(0, 1310));
        cells.add(createFlaggedUnitCell(437, 1747, true));
        cells.add(createFlaggedUnitCell(874, 1310, true));
        cells.add(createUnitCell(1310, 1747));
        cells.add(createUnitCell(1747, 1310));
        cells.add(createUnitCell(2184, 1747));
        cells.add(createFlaggedUnitCell(2620, 1310, true));
        cells.add(createFlaggedUnitCell(3060, 1747, true));
        cells.add(createUnitCell(3060, 0));
        layouts.add(new CollageLayout(cells, 10, screenHeight, screenWidth));


        cells = new ArrayList<>();
        // The lower piece follows the same zig-zag points from the other side, but the flagged
        // subset differs (0, 437, 2184 and 2620 here, against 437, 874, 2620 and 3060 above).
        cells.add(createUnitCell(0, 3060));
        cells.add(createFlaggedUnitCell(0, 1310, true));
        cells.add(createFlaggedUnitCell(437, 1747, true));
        cells.add(createUnitCell(874, 1310));
        cells.add(createUnitCell(1310, 1747));
        cells.add(createUnitCell(1747, 1310));
        cells.add(createFlaggedUnitCell(2184, 1747, true));
        cells.add(createFlaggedUnitCell(2620, 1310, true));
        cells.add(createUnitCell(3060, 1747));
        cells.add(createUnitCell(3060, 3060));
        layouts.add(new CollageLayout(cells, 10, screenHeight, screenWidth));

        templates.add(createItem("g2_n_1", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_1.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // g2_n_2 has a staircase of 765-unit steps from (765,3060) up to (3060,765). The
        // upper-left piece includes the left and top edges; the lower-right piece fills the rest
        // down to (3060,3060).
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(0, 3060));
        cells.add(createFlaggedUnitCell(765, 3060, true));
        cells.add(createFlaggedUnitCell(765, 2295, true));
        cells.add(createUnitCell(1530, 2295));
        cells.add(createUnitCell(1530, 1530));
        cells.add(createUnitCell(2295, 1530));
        cells.add(createFlaggedUnitCell(2295, 765, true));
        cells.add(createFlaggedUnitCell(3060, 765, true));
        cells.add(createUnitCell(3060, 0));
        layouts.add(new CollageLayout(cells, 10, screenHeight, screenWidth));

        cells = new ArrayList<>();
        cells.add(createUnitCell(765, 3060));
        cells.add(createFlaggedUnitCell(765, 2295, true));
        cells.add(createFlaggedUnitCell(1530, 2295, true));
        cells.add(createUnitCell(1530, 1530));
        cells.add(createFlaggedUnitCell(2295, 1530, true));
        cells.add(createFlaggedUnitCell(2295, 765, true));
        cells.add(createUnitCell(3060, 765));
        cells.add(createUnitCell(3060, 3060));
        layouts.add(new CollageLayout(cells, 10, screenHeight, screenWidth));

        templates.add(createItem("g2_n_2", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_2.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        cells = new ArrayList<>();


        // g2_n_3 is a staircase drawn on a 0..1024 grid and scaled to the template space: 256 maps
        // to 765, 512 to 1530, 768 to 2295 and 1024 to 3060. The first piece holds the upper-right
        // part.
        cells.add(createScaledCell(0, 0));
        cells.add(createScaledCell(1024, 0));
        cells.add(createScaledCell(1024, 1024));
        cells.add(createFlaggedScaledCell(768, 1024, true));
        cells.add(createFlaggedScaledCell(768, 768, true));
        cells.add(createScaledCell(512, 768));
        cells.add(createScaledCell(512, 512));
        cells.add(createScaledCell(256, 512));
        cells.add(createFlaggedScaledCell(256, 256, true));
        cells.add(createFlaggedScaledCell(0, 256, true));

        layouts.add(new CollageLayout(cells, 10, screenHeight, screenWidth));


        // The lower-left piece repeats the staircase points from (0,256) to (768,1024) and closes
        // along the left and bottom edges.
        cells = new ArrayList<>();
        cells.add(createScaledCell(0, 256));
        cells.add(createFlaggedScaledCell(256, 256, true));
        cells.add(createFlaggedScaledCell(256, 512, true));
        cells.add(createScaledCell(512, 512));
        cells.add(createFlaggedScaledCell(512, 768, true));
        cells.add(createFlaggedScaledCell(768, 768, true));
        cells.add(createScaledCell(768, 1024));
        cells.add(createScaledCell(0, 1024));

        layouts.add(new CollageLayout(cells, 10, screenHeight, screenWidth));

        templates.add(createItem("g2_n_3", ResourceItem.ScaleType.TITLE, "sl_template/g2_n_3.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        // g2_9 has a top piece over y 61..1725 and a bottom piece over y 1365..3007, overlapping
        // by 360, each with its own image.
        cells = createCornerCells(60, 3001, 61, 1725);
        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_9/img2_9_1.png", context));

        cells = createCornerCells(60, 2998, 1365, 3007);
        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_9/img2_9_2.png", context));

        templates.add(createItem("g2_9", ResourceItem.ScaleType.TITLE, "sl_template/new/2/g2_9.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        // g2_10 has a left piece over x 59..1691 and a right piece over x 1346..3007, overlapping
        // by 345.
        cells = createCornerCells(59, 1691, 59, 2998);
        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_10/img2_10_1.png", context));

        cells = createCornerCells(1346, 3007, 60, 2999);
        layouts.add(new CollageLayout(cells, 0, screenHeight, screenHeight, "sl_template/mask/2/g2_10/img2_10_2.png", context));

        templates.add(createItem("g2_10", ResourceItem.ScaleType.TITLE, "sl_template/new/2/g2_10.png", layouts, fillType, num, screenHeight));
        num++;

        //18
        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // g2_18 has a full square plus a 917-unit square at 582..1499, marked locked and not
        // selected.
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        cells = createCornerCells(582, 1499, 582, 1499);
        CollageLayout collageLayout = new CollageLayout(cells, fillType, screenHeight, screenWidth);
        collageLayout.setLocked(true);
        collageLayout.setSelected(false);
        layouts.add(collageLayout);

        templates.add(createItem("g2_18", ResourceItem.ScaleType.TITLE, "sl_template/new/2/g2_18.png", layouts, fillType, num, screenHeight));
        num++;

        //g2_19
        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // g2_19 has a full square plus a locked centred square at 957..2102, 1145 per side.
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));

        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        cells = createCornerCells(957, 2102, 957, 2102);
        CollageLayout collageLayout1 = new CollageLayout(cells, fillType, screenHeight, screenWidth);
        collageLayout1.setLocked(true);
        collageLayout1.setSelected(false);
        layouts.add(collageLayout1);

        templates.add(createItem("g2_19", ResourceItem.ScaleType.TITLE, "sl_template/new/2/g2_19.png", layouts, fillType, num, screenHeight));
        num++;

        layouts = new ArrayList<>();
        // g2_20 has a top-left quarter from createCornerCells and a six-vertex L-shape covering
        // the other three quarters, which shares the quarter's right and bottom edges.
        cells = createCornerCells(0, 1530, 0, 1530);
        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        cells = new ArrayList<>();
        cells.add(createUnitCell(1530, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 3060));
        cells.add(createUnitCell(0, 3060));
        cells.add(createUnitCell(0, 1530));
        cells.add(createUnitCell(1530, 1530));
        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        templates.add(createItem("g2_20", ResourceItem.ScaleType.TITLE, "sl_template/new/2/g2_20.png", layouts, fillType, num, screenHeight));
        num++;


        layouts = new ArrayList<>();
        cells = new ArrayList<>();
        // g2_21 has an L-shape covering all but the bottom-right quarter, then that quarter
        // itself.
        cells.add(createUnitCell(0, 0));
        cells.add(createUnitCell(3060, 0));
        cells.add(createUnitCell(3060, 1530));
        cells.add(createUnitCell(1530, 1530));
        cells.add(createUnitCell(1530, 3060));
        cells.add(createUnitCell(0, 3060));
        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));

        cells = createCornerCells(1530, 3060, 1530, 3060);
        layouts.add(new CollageLayout(cells, fillType, screenHeight, screenWidth));
        templates.add(createItem("g2_21", ResourceItem.ScaleType.TITLE, "sl_template/new/2/g2_21.png", layouts, fillType, num, screenHeight));
        num++;

        // The last folder-based entries come from sl_template/2/1, 2/2 and 2/4..2/6.
        templates.add(createTemplate("g2_22", "sl_template/2/1/", 2, 1, "2", screenHeight, fillType));
        templates.add(createTemplate("g2_23", "sl_template/2/2/", 2, 1, "2", screenHeight, fillType));
        templates.add(createTemplate("g2_25", "sl_template/2/4/", 2, 1, "2", screenHeight, fillType));
        templates.add(createTemplate("g2_26", "sl_template/2/5/", 2, 1, "2", screenHeight, fillType));
        templates.add(createTemplate("g2_27", "sl_template/2/6/", 2, 1, "2", screenHeight, fillType));
        num += 4;

        return num;
    }


	// Scales template coordinates by 2.9882812 and rounds to the nearest pixel
	protected Vertex createScaledCell(int x, int y) {
		// For example, 256 gives (int)(764.99998 + 0.5) = 765, 512 gives 1530, and 1024 gives
		// 3060, which places a 1024 grid onto the 0..3060 space. The vertex type and labels keep
		// their Vertex defaults.
		Vertex cell = new Vertex();
		cell.setPoint(new Point((int) (x * 2.9882812F + 0.5F),
				(int) (y * 2.9882812F + 0.5F)));
		return cell;
	}

	/**
	 * Goes through float with +0.5 but a factor of 1, so for the non-negative coordinates used
	 * here the point equals (x, y): 1530 becomes 1530.5 and then 1530. A negative value would
	 * shift, because the cast truncates toward zero: -3 becomes -2.
	 */
	protected Vertex createUnitCell(int x, int y) {
		Vertex cell = new Vertex();
		cell.setPoint(new Point((int) (x * 1.0F + 0.5F),
				(int) (y * 1.0F + 0.5F)));
		return cell;
	}

	/**
	 * Stores the point without rounding and sets the two divider labels: indexB for a point on a
	 * vertical divider and indexA for one on a horizontal divider. Label 0 is used for the axis on
	 * which the point is not on a divider.
	 */
	protected Vertex createCellWithParams(int x, int y, int indexB, int indexA) {
		Vertex cell = new Vertex();
		Point po = new Point(x, y);
		cell.setPoint(po);
		cell.setIndexB(indexB);
		cell.setIndexA(indexA);
		return cell;
	}

	/**
	 * Scales like createScaledCell. When out is true the vertex type is set to 1; otherwise the
	 * type keeps its Vertex default. The calls in this class pass true.
	 */
	protected Vertex createFlaggedScaledCell(int x, int y, boolean out) {
		Vertex cell = new Vertex();
		Point po = new Point((int) (x * 2.9882812F + 0.5F),
				(int) (y * 2.9882812F + 0.5F));
		if (out)
			cell.setType(1);
		cell.setPoint(po);
		return cell;
	}

	/**
	 * The argument order is left, right, top, bottom, not x, y, width, height. The corners come
	 * back clockwise in screen coordinates from the top-left: createCornerCells(582, 1499, 582,
	 * 1499) gives (582,582), (1499,582), (1499,1499), (582,1499). Swapped bounds are not checked
	 * and would reverse the winding.
	 */
	protected List<Vertex> createCornerCells(int left, int right, int top,
			int bottom) {
		List<Vertex> list = new ArrayList<Vertex>();
		list.add(createUnitCell(left, top));
		list.add(createUnitCell(right, top));
		list.add(createUnitCell(right, bottom));
		list.add(createUnitCell(left, bottom));
		return list;
	}

	/**
	 * Same as createUnitCell plus type 1 when out is true. The calls in this class pass true.
	 */
	protected Vertex createFlaggedUnitCell(int x, int y, boolean out) {
		Vertex cell = new Vertex();
		Point po = new Point((int) (x * 1.0F + 0.5F),
				(int) (y * 1.0F + 0.5F));
		if (out)
			cell.setType(1);
		cell.setPoint(po);
		return cell;
	}

	/**
	 * Builds a template described by files in an asset folder rather than by vertices. dir must
	 * end with a slash because icon.png and TemplateInfo.xml are appended to it directly, so
	 * "sl_template/3/2/" becomes "sl_template/3/2/icon.png". It reads the context field, so a
	 * constructor must assign that field before building.
	 */
	CollageTemplate createTemplate(String name, String dir,
			int piecesCount, int order, String origin, int resolution, int fullResolution) {
		CollageTemplate tpl = new CollageTemplate();
		tpl.setContext(context);
		tpl.setName(name);
		tpl.setFolderName(dir);
		tpl.setIconType(IconType.ASSERT);
		tpl.setFrameCount(piecesCount);
		tpl.setIconFileName(dir + "icon.png");
		tpl.setTemplateInfoFile(dir + "TemplateInfo.xml");
		tpl.setImageSource(ImageSource.ASSERT);
		// Width and height are both set to resolution, so the output is square. resolution is also
		// the minimum size and fullResolution the maximum; callers pass canvasHeight or
		// screenHeight and matSize or fillType.
		tpl.setOutputWidth(resolution);
		tpl.setOutputHeight(resolution);
		tpl.setMaxSize(fullResolution);
		tpl.setMinSize(resolution);
		return tpl;
	}
}
