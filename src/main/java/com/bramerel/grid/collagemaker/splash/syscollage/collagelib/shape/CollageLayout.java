/*
 * Turns a closed polygon of Vertex nodes into drawable geometry. computeCorners takes the rounded
 * area centroid and projects it onto each edge. It then shifts each edge line by the border width
 * toward or away from the centroid and intersects neighbouring lines to get new corners.
 * getScaledPoints fits those corners inside the offset margin and reorders them to match nodes,
 * feeding toPath, getBounds and findSharedEdges. Nodes sharing a positive indexA or indexB form a
 * draggable edge: findSharedEdges puts a Guide on it, computeGuideBounds limits the drag and
 * moveSharedEdge applies it to node points in place.
 */
package com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

public class CollageLayout {
    /**
     * Feet of the perpendiculars from the centroid to each edge, rebuilt by computeCorners; entry
     * i belongs to the edge from node i to node i+1, and the last entry to the edge closing node
     * n-1 back to node 0.
     */
    List<PointF> edgePoints;
    /**
     * Area centroid of the nodes rounded to whole units; it is the reference for edge shifts and
     * for the rounding direction in getScaledPoints.
     */
    PointF centroid;
    private int margin;
    /**
     * Margin used by getScaledPoints, where a negative value yields no points at all;
     * computeGuideBounds also narrows drag limits by it.
     */
    private int offset;
    private float borderWidth;
    private List<Vertex> nodes;
    private boolean locked;
    private String templateName;
    private Context context;
    /**
     * Smallest gap, in node units, that computeGuideBounds keeps between a dragged node and its
     * neighbour off the shared edge.
     */
    private final int threshold;
    private boolean visible;
    private boolean selected;
    /**
     * One flag per edge, parallel to edgePoints; true when both end nodes have the same nonzero
     * type, which makes computeCorners push that edge outward by the border width instead of
     * inward.
     */
    private List<Boolean> edgeFlags;

    public CollageLayout() {
        margin = 0;
        offset = 0;
        borderWidth = 0f;
        threshold = 200;
        visible = true;
        selected = true;
        edgeFlags = new ArrayList<>();
        edgePoints = null;
        locked = false;
    }

    public CollageLayout(List<Vertex> nodes, int margin, int offset, int borderWidth) {
        this.margin = 0;
        this.offset = 0;
        this.borderWidth = 0f;
        threshold = 200;
        visible = true;
        selected = true;
        edgeFlags = new ArrayList<>();
        edgePoints = null;
        locked = false;
        this.nodes = nodes;
        this.margin = margin;
        this.offset = offset;
        this.borderWidth = borderWidth;
    }

    /**
     * bg becomes the template name read by loadTemplateBitmap.
     */
    public CollageLayout(List<Vertex> nodes, int margin, int offset, int borderWidth, String bg, Context context) {
        this.margin = 0;
        this.offset = 0;
        this.borderWidth = 0f;
        threshold = 200;
        visible = true;
        selected = true;
        edgeFlags = new ArrayList<>();
        edgePoints = null;
        locked = false;
        this.nodes = nodes;
        this.margin = margin;
        this.offset = offset;
        this.borderWidth = borderWidth;
        this.templateName = bg;
        this.context = context;
    }

    public List<Vertex> getNodes() {
        return nodes;
    }

    public void setNodes(List<Vertex> nodes) {
        this.nodes = nodes;
        // Recomputing here keeps centroid in step with the new list; the list must be non-empty
        // because computeCentroid reads node 0.
        centroid = computeCentroid();
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Returns the border width rounded to the nearest integer.
     */
    public int getBorderWidth() {
        return (int) ((borderWidth) + 0.5f);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /**
     * Returns null when no template name is set; otherwise tries a resource of that name first and
     * falls back to the path under collagetemplate/ only when that lookup returns null.
     */
    public Bitmap loadTemplateBitmap(Context context) {
        Bitmap bitmap = null;
        if (templateName != null) {
            bitmap = BitmapLoader.loadFromResources(context.getResources(), this.templateName);
            if (bitmap == null) {
                bitmap = BitmapLoader.loadBitmap(context,"collagetemplate/" + this.templateName);
            }
        }
        return bitmap;
    }

    public List<Point> getScaledPoints(float scale) {
        List<Point> scaledPoints = new ArrayList<>();
        // getEdgePoints also refreshes centroid, so the comparisons below use the centroid of the
        // current nodes.
        List<PointF> pf = getEdgePoints(scale);
        int baseWidth = 3060 - offset * 2;

        if (this.offset > -1) {
            // Maps the span 0..3060 into offset..3060-offset; for example, offset 30 gives 3000 /
            // 3060 ≈ 0.980.
            float scaleFactor = (baseWidth / 3060f);

            for (int i = 0; i < pf.size(); i++) {
                PointF p = pf.get(i);

                Point sp = new Point();

                // Points left of the centroid get -0.5 and points on or right of it get +1.91
                // before truncation, pushing corners outward; with offset 30, x 100 becomes 97 +
                // 30 = 127 and x 1530 becomes 1501 + 30 = 1531.
                if (p.x < centroid.x) {
                    sp.x = (int) (p.x * scaleFactor - 0.5f) + this.offset;
                } else {
                    sp.x = (int) (p.x * scaleFactor + 1.91f) + this.offset;
                }

                if (p.y < centroid.y) {
                    // Only y is multiplied by scale, offset included, so scale stretches the shape
                    // vertically alone.
                    sp.y = (int) ((p.y * scaleFactor * scale) - 0.5f + (this.offset * scale));
                } else {
                    sp.y = (int) ((p.y * scaleFactor * scale) + 1.91f + (this.offset * scale));
                }

                // computeCorners emits the corner of node k+1 at position k and node 0's corner
                // last, so moving the last point to the front makes index i match nodes.get(i),
                // which toPath and findSharedEdges rely on.
                if (i == pf.size() - 1) {
                    scaledPoints.add(0, sp);
                } else {
                    scaledPoints.add(sp);
                }
            }
        }

        return scaledPoints;
    }


    /**
     * Projects the centroid onto each edge of the polygon.
     */
    public List<PointF> computeEdgePoints() {
        // Only fills a missing centroid; computeCorners refreshes it before calling here.
        if (this.centroid == null) {
            centroid = computeCentroid();
        }

        List<PointF> resultPF = new ArrayList<>();
        // Clearing keeps edgeFlags at one entry per edge, in the same order as the returned
        // points.
        edgeFlags.clear();

        // Edges run from node i to node i+1; the closing edge is added after the loop with its
        // endpoints reversed, which does not change the projection.
        for (int i = 0; i < nodes.size() - 1; i++) {
            Point p = nodes.get(i).point;

            PointF resPF = projectPoint(toPointF(p), toPointF(nodes.get(i + 1).point), centroid);

            // Type 0 never marks an edge; both ends must carry the same nonzero type.
            if (nodes.get(i).getType() != 0
                    && nodes.get(i + 1).getType() != 0
                    && nodes.get(i).getType() == nodes.get(i + 1).getType()) {
                edgeFlags.add(true);
            } else {
                edgeFlags.add(false);
            }

            resultPF.add(resPF);
        }

        PointF resPF = projectPoint(toPointF(nodes.get(0).point), toPointF(nodes.get(nodes.size() - 1).point), centroid);

        if (nodes.get(0).getType() != 0
                && nodes.get(nodes.size() - 1).getType() != 0
                && nodes.get(0).getType() == nodes.get(nodes.size() - 1).getType()) {
            edgeFlags.add(true);
        } else {
            edgeFlags.add(false);
        }

        resultPF.add(resPF);

        return resultPF;
    }

    public List<PointF> getEdgePoints(float scale) {
        // Unit scale factors and zero offsets leave corners in node units; scale only changes how
        // far edges whose centroid direction has no horizontal component are shifted.
        List<PointF> pf = computeCorners(1f, 1f, 0, 0, scale);

        return pf;
    }


    /**
     * Returns the polygon corners, with each edge moved by the border width.
     */
    public List<PointF> computeCorners(float xScaleFactor, float yScaleFactor, int xOffset, int yOffset, float scale) {
        List<PointF> lPf;
        lPf = new ArrayList<>();
        List<PointF> linePtsBaseOnEdge = new ArrayList<>();
        // Recomputing here picks up node points changed in place, for example by moveSharedEdge.
        centroid = computeCentroid();
        edgePoints = computeEdgePoints();
        List<PointF> ePf = edgePoints;
        // compute edge line segments

        List<EdgeLine> eLines = new ArrayList<>();

        for (int i = 0; i < ePf.size(); i++) {
            PointF internalPoint;

            internalPoint = new PointF(centroid.x, centroid.y);

            // The shifted point lies on the ray from the centroid to the edge's foot, at distance
            // dis minus borderWidth for inward edges or plus it for outward ones, turned back into
            // x with the direction cosine.
            double directionCos = directionCosine(centroid, ePf.get(i));
            double dis = distance(centroid, ePf.get(i));

            float resX = internalPoint.x;
            float resY;


            // directionCosine rounds dx, so a foot less than about half a unit from the centroid
            // horizontally gives 0 and leaves resX at centroid.x for the branch below.
            if (directionCos != 0) {
                if (edgeFlags.get(i) == false) {
                    resX = (float) ((dis - this.borderWidth) * directionCos) + internalPoint.x;

                } else {
                    resX = (float) ((dis + this.borderWidth) * directionCos) + internalPoint.x;

                }
            }

            // y on the centroid-to-foot line at the shifted x.
            resY = signedDistance(resX, internalPoint, ePf.get(i));

            // The shift is applied to y directly, divided by scale; resY here is foot.y -
            // centroid.y, so its sign tells the side. For example, centroid (50,50) and foot
            // (50,0) give resY = -50, so an inward edge moves to y = 0 + borderWidth / scale.
            if (directionCos == 0) {

                if (resY > 0) {

                    if (edgeFlags.get(i) == false) {
                        resY = ePf.get(i).y - (this.borderWidth / scale);
                    } else {
                        resY = ePf.get(i).y + (this.borderWidth / scale);
                    }
                } else {
                    if (edgeFlags.get(i) == false) {
                        resY = ePf.get(i).y + (this.borderWidth / scale);
                    } else {
                        resY = ePf.get(i).y - (this.borderWidth / scale);
                    }
                }
            }

            linePtsBaseOnEdge.add(new PointF((resX - xOffset) * xScaleFactor, (resY - yOffset) * xScaleFactor));

            // Node i and its foot both lie on edge i, so the slope taken from them keeps the
            // shifted line parallel to the original edge.
            Point a = nodes.get(i).point;
            PointF b = ePf.get(i);

            double y_int, m = 0;
            // y_int is the y-intercept of the line through a and b; vertical edges are flagged
            // below and use their point's x instead of slope and intercept.
            if (!(a.x - b.x != 0)) {
                y_int = 0;
            } else {
                y_int = (a.x * b.y - b.x * a.y) / (a.x - b.x);
            }

            // b is used when a sits on x = 0, since dividing by a.x would fail there.
            if (a.x != 0) {
                m = (a.y - y_int) / a.x;
            } else {
                m = (b.y - y_int) / b.x;
            }

            // Same slope, passed through the shifted point, gives the edge moved by the border
            // width.
            double intercept = resY - resX * m;

            EdgeLine segment = new EdgeLine();
            segment.setSlope(m);
            segment.setIntercept(intercept);
            segment.setPoint(new PointF(resX, resY));

            if ((a.x - b.x) == 0) {
                segment.setVertical(true);
            }

            eLines.add(segment);
        }

        if (eLines.size() > 0) {
            // Repeating the first line makes the final corner the intersection of the closing edge
            // with edge 0.
            eLines.add(eLines.get(0));
        }
        // compute adjusted corners

        for (int i = 0; i < eLines.size() - 1; i++) {
            // Lines i and i+1 share node i+1, so their intersection is that node's new corner,
            // which shifts results by one relative to nodes.
            float x = 0;
            float y = 0;

            EdgeLine line1 = eLines.get(i);
            EdgeLine line2 = eLines.get(i + 1);

            // A vertical or horizontal line fixes one coordinate and the other comes from the
            // second line, with a vertical line1 checked first; otherwise m1 x + c1 = m2 x + c2 is
            // solved for x.
            if (line1.isVertical()) {
                x = line1.getPoint().x;
                y = (float) (line2.getSlope() * x + line2.getIntercept());

            } else if (line2.isVertical()) {
                x = line2.getPoint().x;
                y = (float) (x * line1.getSlope() + line1.getIntercept());

            } else if (line2.getSlope() == 0) {
                y = (float) line2.getIntercept();
                x = (float) ((y - line1.getIntercept()) / line1.getSlope());

            } else if (line1.getSlope() == 0) {
                y = (float) line1.getIntercept();
                x = (float) ((y - line2.getIntercept()) / line2.getSlope());
            } else {
                x = (float) ((line2.getIntercept() - line1.getIntercept()) / (line1.getSlope() - line2.getSlope()));
                y = (float) (x * line1.getSlope() + line1.getIntercept());
            }

            // Offsets are subtracted before scaling; getEdgePoints passes zero offsets and factor
            // 1, leaving points unchanged.
            lPf.add(new PointF((x - xOffset) * xScaleFactor, (y - yOffset) * xScaleFactor));
        }

        return lPf;
    }

    public PointF toPointF(Point p) {
        return new PointF(p);
    }

    private double directionCosine(PointF pt1, PointF pt2) {
        // dx is rounded to an integer before dividing by the exact length: dx 0.4 gives exactly 0,
        // while dx 30 and dy 40 give 0.6.
        double xx = Math.round(pt2.x - pt1.x);
        double denominator = Math.sqrt(((pt2.x - pt1.x) * (pt2.x - pt1.x)) + ((pt2.y - pt1.y) * (pt2.y - pt1.y)));

        return xx / denominator;
    }

    // y of the line through point1 and point2 at x = aX
    private float signedDistance(float aX, PointF point1, PointF point2) {
        float x1 = point1.x;
        float y1 = point1.y;
        float x2 = point2.x;
        float y2 = point2.y;

        float dx = (x2 - x1);
        float dy = (y1 - y2);
        float cross = x1 * y2 - x2 * y1;
        // Within 0.01 in x the line counts as vertical and y2 - y1 is returned, which
        // computeCorners only reads for its sign before overwriting it.
        if (Math.abs(dx) > 0.01) {
            return -(cross / dx) - dy / dx * aX;
        }
        return -dy;
    }

    public Rect getBounds(float scale) {
        // Needs at least one scaled point, which a negative offset does not give.
        if (this.centroid == null)
            this.centroid = this.computeCentroid();

        List<Point> scaledPts = this.getScaledPoints(scale);
        int maxX, maxY, minX, minY;

        minX = maxX = scaledPts.get(0).x;
        minY = maxY = scaledPts.get(0).y;

        Point pt;

        for (int i = 0; i < scaledPts.size(); i++) {
            pt = scaledPts.get(i);
            if (maxX < pt.x)
                maxX = pt.x;
            if (maxY < pt.y)
                maxY = pt.y;
            if (minX > pt.x)
                minX = pt.x;
            if (minY > pt.y)
                minY = pt.y;
        }

        // Right and bottom are the maximum coordinates themselves.
        return new Rect(minX, minY, maxX, maxY);
    }

    public List<Guide> findSharedEdges() {
        List<Guide> guides = new ArrayList<>();
        // Scale 1 leaves y unscaled; indexes line up with nodes because getScaledPoints moves node
        // 0's corner to the front.
        List<Point> scaledPts = this.getScaledPoints(1);
        Guide guide;

        // Each edge, the closing one included, yields a Guide at its integer midpoint when both
        // ends share a positive indexB (edgeType 0) or indexA (edgeType 1); an edge matching both
        // gives two Guides.
        for (int i = 0; i < nodes.size(); i++) {
            if (i == nodes.size() - 1) {
                if (nodes.get(i).getIndexB() > 0 && nodes.get(i).getIndexB() == nodes.get(0).getIndexB()) {
                    guide = new Guide();
                    guide.getCenter().x = (scaledPts.get(i).x + scaledPts.get(0).x) / 2;
                    guide.getCenter().y = (scaledPts.get(i).y + scaledPts.get(0).y) / 2;
                    guide.setIndexB(nodes.get(i).getIndexB());
                    guide.setEdgeType(0);
                    guides.add(guide);
                }
                if (nodes.get(i).getIndexA() > 0 && nodes.get(i).getIndexA() == nodes.get(0).getIndexA()) {
                    guide = new Guide();
                    guide.getCenter().x = (scaledPts.get(i).x + scaledPts.get(0).x) / 2;
                    guide.getCenter().y = (scaledPts.get(i).y + scaledPts.get(0).y) / 2;
                    guide.setIndexA(nodes.get(i).getIndexA());
                    guide.setEdgeType(1);
                    guides.add(guide);
                }
                continue;
            }

            if (nodes.get(i).getIndexB() > 0 && nodes.get(i).getIndexB() == nodes.get(i + 1).getIndexB()) {
                guide = new Guide();
                guide.getCenter().x = (scaledPts.get(i).x + scaledPts.get(i + 1).x) / 2;
                guide.getCenter().y = (scaledPts.get(i).y + scaledPts.get(i + 1).y) / 2;
                guide.setIndexB(nodes.get(i).getIndexB());
                guide.setEdgeType(0);
                guides.add(guide);
            }
            if (nodes.get(i).getIndexA() > 0 && nodes.get(i).getIndexA() == nodes.get(i + 1).getIndexA()) {
                guide = new Guide();
                guide.getCenter().x = (scaledPts.get(i).x + scaledPts.get(i + 1).x) / 2;
                guide.getCenter().y = (scaledPts.get(i).y + scaledPts.get(i + 1).y) / 2;
                guide.setIndexA(nodes.get(i).getIndexA());
                guide.setEdgeType(1);
                guides.add(guide);
            }
        }

        return guides;
    }

    public Path toPath(float xScaleFactor, float yScaleFactor, int xOffset, int yOffset, float scale) {
        Path p = new Path();


        // Returns null for fewer than three points; each point is offset, scaled and rounded to
        // the nearest integer.
        List<Point> lPf = getScaledPoints(scale);

        if (lPf.size() < 3)
            return null;

        int x, y;
        for (int i = 0; i < lPf.size(); i++) {
            Point pf = lPf.get(i);
            x = (int) (((pf.x) - xOffset) * xScaleFactor + 0.5f);
            y = (int) (((pf.y) - yOffset) * yScaleFactor + 0.5f);

            if (i == 0) {
                p.moveTo(x, y);
            } else {
                // A curved node uses its corner as the control point and the next corner as the
                // end point, which skips one iteration; a curved last node ends its curve at the
                // first corner.
                if (nodes.get(i).isCurved()) {
                    // the current point is the control point, the next one ends the curve
                    Point cpt = lPf.get(++i % lPf.size());
                    int cx, cy;

                    cx = (int) (((cpt.x) - xOffset) * xScaleFactor + 0.5f);
                    cy = (int) (((cpt.y) - yOffset) * yScaleFactor + 0.5f);
                    p.quadTo(x, y, cx, cy);
                } else {
                    p.lineTo(x, y);
                }
            }
        }

        p.close();

        return p;
    }

    /**
     * Shoelace formula over the closed vertex list, rounded to whole units; the area sign cancels,
     * so either winding works, but the area must be nonzero. Square
     * (0,0),(100,0),(100,100),(0,100) gives area 10000 and Cx = 3000000 / 60000 = 50, so (50,50).
     */
    public PointF computeCentroid() {
        int n = nodes.size();
        PointF[] vertices = new PointF[n + 1];

        for (int i = 0; i < n; i++) {
            float x = nodes.get(i).point.x;
            float y = nodes.get(i).point.y;
            vertices[i] = new PointF(x, y);
        }
        // The copy of vertex 0 at index n lets crossProduct(n-1, n) cover the closing edge.
        vertices[n] = new PointF();
        vertices[n].x = vertices[0].x;
        vertices[n].y = vertices[0].y;

        float areaSum = 0;
        for (int i = 0; i < n; i++) {
            areaSum += crossProduct(i, i + 1, vertices);
        }
        float area = areaSum / 2;
        float Cx = 0, Cy = 0;

        for (int i = 0; i < n; i++) {
            Cx += (vertices[i].x + vertices[i + 1].x) * crossProduct(i, i + 1, vertices);
            Cy += (vertices[i].y + vertices[i + 1].y) * crossProduct(i, i + 1, vertices);
        }
        Cx = Cx / (6 * area);
        Cy = Cy / (6 * area);
        Cx = Math.round(Cx);
        Cy = Math.round(Cy);

        return new PointF(Cx, Cy);
    }

    public double crossProduct(int first, int second, PointF[] points) {
        // z component of points[first] × points[second], twice the signed area of their triangle
        // with the origin.
        return ((points[first].x * points[second].y) - (points[second].x * points[first].y));
    }


    private double distance(PointF pt1, PointF pt2) {
        return Math.sqrt(((pt1.x - pt2.x) * (pt1.x - pt2.x)) + ((pt1.y - pt2.y) * (pt1.y - pt2.y)));
    }

    public PointF projectPoint(PointF l1, PointF l2, PointF p) {
        PointF result;

        // Foot of the perpendicular from p to the infinite line through l1 and l2, not clamped to
        // the segment; l1 and l2 must differ.
        result = projectOntoLine(p.x, p.y, l1.x, l1.y, l2.x, l2.y);

        return result;
    }

    private PointF projectOntoLine(float inPointX,
                                   float inPointY, float lineNear_X, float lineNear_Y, float lineFar_X,
                                   float lineFar_Y) {

        PointF newLine = new PointF();
        PointF v = new PointF();
        PointF ideal = new PointF();
        PointF result = new PointF();

        float u;


        // compute newLine vector

        newLine.x = lineNear_X - lineFar_X;
        newLine.y = lineNear_Y - lineFar_Y;

        // compute ideal projection point

        v.x = lineFar_X - lineNear_X;
        v.y = lineFar_Y - lineNear_Y;
        // u is the position along near→far; newLine is the reversed vector with the same squared
        // length. Line (0,0)-(100,0) and point (50,50) give u = 5000 / 10000 = 0.5 and foot
        // (50,0).
        u = ((inPointX - lineNear_X) * v.x + (inPointY - lineNear_Y) * v.y)
                / (newLine.x * newLine.x + newLine.y * newLine.y);
        ideal.x = lineNear_X + (u * v.x);
        ideal.y = lineNear_Y + (u * v.y);

        result.x = ideal.x;
        result.y = ideal.y;

        return result;
    }

    public void moveSharedEdge(int index, int edgeType, int delta) {
        // Mutates node points in place: edgeType 0 shifts x of nodes whose indexB equals index,
        // edgeType 1 shifts y of nodes with that indexA, and index 0 or below moves nothing.
        for (Vertex v : nodes) {
            if (edgeType == 0 && v.getIndexB() == index && index > 0) {
                v.getPoint().x += delta;
            }
            if (edgeType == 1 && v.getIndexA() == index && index > 0) {
                v.getPoint().y += delta;
            }
        }
    }

    public Guide computeGuideBounds(int index, int edgeType, Guide guide) {
        // Collects the delta range that keeps each node on the edge at least threshold away from
        // its neighbour off the edge; both edge types write the result to the guide's X fields.
        int maxRight = 3060;
        int maxLeft = -3060;

        for (int i = 0; i < nodes.size(); i++) {
            Vertex n = nodes.get(i);
            Vertex np = i == nodes.size() - 1 ? nodes.get(0) : nodes.get(i + 1);
            Vertex pp = i == 0 ? nodes.get(nodes.size() - 1) : nodes.get(i - 1);

            // The neighbour is the previous node when the next one is on the same edge, otherwise
            // the next node; one on the lower side gives a lower bound, e.g. n.x 1000 and pp.x 500
            // give 500 + 200 - 1000 = -300.
            if (edgeType == 0 && n.getIndexB() == index && index > 0) {
                // adjust bounds of X axis

                if (np.getIndexB() == index) {
                    if (pp.getPoint().x < n.getPoint().x) {
                        int lim = pp.getPoint().x +  threshold - n.getPoint().x;
                        if (lim > maxLeft)
                            maxLeft = lim;
                    } else {
                        int  lim = pp.getPoint().x - threshold - n.getPoint().x;
                        if (lim < maxRight)
                            maxRight = lim;
                    }

                } else {
                    if (np.getPoint().x < n.getPoint().x) {
                        int  lim = np.getPoint().x + threshold - n.getPoint().x;
                        if (lim > maxLeft)
                            maxLeft = lim;
                    }
                    else {
                        int lim = np.getPoint().x - threshold - n.getPoint().x;
                        if (lim < maxRight)
                            maxRight = lim;
                    }
                }
            }
            if (edgeType == 1 && n.getIndexA() == index && index > 0) {
                // adjust bounds of Y axis

                if (index == np.getIndexA()) {
                    if (pp.getPoint().y < n.getPoint().y) {
                        int lim = pp.getPoint().y +  threshold - n.getPoint().y;
                        if (lim > maxLeft)
                            maxLeft = lim;
                    } else {
                        int lim = pp.getPoint().y - threshold - n.getPoint().y;
                        if (lim < maxRight)
                            maxRight = lim;
                    }
                } else {
                    if (np.getPoint().y < n.getPoint().y) {
                        int lim =  np.getPoint().y + threshold - n.getPoint().y;
                        if (lim > maxLeft)
                            maxLeft = lim;
                    } else {
                        int lim =  np.getPoint().y - threshold - n.getPoint().y;
                        if (lim < maxRight)
                            maxRight = lim;
                    }
                }
            }
        }

        // With no matching node the limits stay ±3060 before the offset and border narrowing.
        guide.setMaxX(maxRight - offset - (int) borderWidth);
        guide.setMinX(maxLeft + offset + (int) borderWidth);

        return guide;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return this.locked;
    }

    /**
     * Drag handle for a shared edge: findSharedEdges sets center, indexA or indexB names the edge
     * depending on edgeType, and computeGuideBounds fills the delta limits.
     */
    public class Guide {
        private int indexA = 0;
        private int indexB = 0;
        private int edgeType = 0;
        private Point center = null;
        private int snapIndex = -1;
        /**
         * Y defaults start inverted, min above max, while X defaults span -3060..3060.
         */
        int minY = 3060, maxY = -3060;
        int minX = -3060, maxX = 3060;

        public Guide() {
            center = new Point();
        }

        public int getIndexA() {
            return indexA;
        }

        public void setIndexA(int indexA) {
            this.indexA = indexA;
        }

        public int getIndexB() {
            return indexB;
        }

        public void setIndexB(int indexB) {
            this.indexB = indexB;
        }

        public Point getCenter() {
            return center;
        }

        public int getEdgeType() {
            return edgeType;
        }

        public void setEdgeType(int edgeType) {
            this.edgeType = edgeType;
        }

        public int getSnapIndex() {
            return snapIndex;
        }

        public void setSnapIndex(int snapIndex) {
            this.snapIndex = snapIndex;
        }

        public int getMinX() {
            return minX;
        }

        public void setMinX(int minX) {
            this.minX = minX;
        }

        public int getMaxX() {
            return maxX;
        }

        public void setMaxX(int maxX) {
            this.maxX = maxX;
        }

        public int getMinY() {
            return minY;
        }

        public void setMinY(int minY) {
            this.minY = minY;
        }

        public int getMaxY() {
            return maxY;
        }

        public void setMaxY(int maxY) {
            this.maxY = maxY;
        }
    }
}
