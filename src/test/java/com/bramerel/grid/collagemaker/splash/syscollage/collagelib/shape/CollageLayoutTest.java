/*
 * Checks CollageLayout geometry on a square 3060 canvas split into two cells, each listing four
 * vertices clockwise from the top left. Vertices on the split carry indexB 1 and outer ones 0, and
 * the shared-edge calls are passed that index. The two cells are built independently, so a move of
 * the shared edge is applied to each one; nothing links them. Bounds are compared within 2 units
 * to allow for rounding.
 */
package com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A two-cell grid on the 3060 canvas split at x = 1530: the split is a shared edge (indexB 1)
 * that both cells move together.
 */
@RunWith(RobolectricTestRunner.class)
public class CollageLayoutTest {

    private static Vertex v(int x, int y, int indexB) {
        Vertex v = new Vertex();
        v.setPoint(new Point(x, y));
        v.setIndexB(indexB);
        return v;
    }

    private static CollageLayout left(int border, int offset) {
        List<Vertex> nodes = new ArrayList<>();
        nodes.add(v(0, 0, 0));
        nodes.add(v(1530, 0, 1));
        nodes.add(v(1530, 3060, 1));
        nodes.add(v(0, 3060, 0));
        return new CollageLayout(nodes, 0, offset, border);
    }

    private static CollageLayout right(int border, int offset) {
        List<Vertex> nodes = new ArrayList<>();
        nodes.add(v(1530, 0, 1));
        nodes.add(v(3060, 0, 0));
        nodes.add(v(3060, 3060, 0));
        nodes.add(v(1530, 3060, 1));
        return new CollageLayout(nodes, 0, offset, border);
    }

    private static void assertNear(int expected, int actual) {
        // Allows 2 units either way, e.g. 1498 to 1502 pass for 1500.
        assertTrue("expected ~" + expected + " got " + actual, Math.abs(expected - actual) <= 2);
    }

    @Test
    public void borderPushesEveryEdgeInwardAndOffsetShrinksTheCanvas() {
        CollageLayout cell = left(30, 0);
        // The centroid is the mean of the four corners: x = (0 + 1530 + 1530 + 0) / 4 = 765, y =
        // (0 + 0 + 3060 + 3060) / 4 = 1530.
        assertEquals(765f, cell.computeCentroid().x, 0f);
        assertEquals(1530f, cell.computeCentroid().y, 0f);
        Rect b = cell.getBounds(1f);
        // Border 30 moves each side 30 inward: left 0 to 30, right 1530 to 1500, top 0 to 30,
        // bottom 3060 to 3030.
        assertNear(30, b.left);
        assertNear(1500, b.right);
        assertNear(30, b.top);
        assertNear(3030, b.bottom);

        // offset 30: the canvas is scaled to 3000/3060 and shifted by 30 on both axes
        Rect o = left(0, 30).getBounds(1f);
        // 1530 × 3000 / 3060 = 1500 plus the shift of 30; 3060 scales to 3000, plus 30.
        assertNear(30, o.left);
        assertNear(30 + 1500, o.right);
        assertNear(30 + 3000, o.bottom);
    }

    @Test
    public void sharedEdgeMovesBothCellsAndStaysWithinThreshold() {
        CollageLayout l = left(0, 0);
        CollageLayout r = right(0, 0);

        // Only the vertical split has vertices with a non-zero index, so exactly one guide is
        // found; its centre is the midpoint of (1530, 0) and (1530, 3060).
        List<CollageLayout.Guide> guides = l.findSharedEdges();
        assertEquals(1, guides.size());
        CollageLayout.Guide g = guides.get(0);
        assertEquals(0, g.getEdgeType());
        assertEquals(1, g.getIndexB());
        assertNear(1530, g.getCenter().x);
        assertNear(1530, g.getCenter().y);

        // the edge may go left until 200 units from the left cell's outer edge, right until 200
        // from the right cell's outer edge
        l.computeGuideBounds(1, 0, g);
        assertEquals(200 - 1530, g.getMinX());
        r.computeGuideBounds(1, 0, g);
        assertEquals(3060 - 200 - 1530, g.getMaxX());

        // Each cell is moved by 300 separately, taking the split from 1530 to 1830, while the
        // right cell's outer edge stays at 3060.
        l.moveSharedEdge(1, 0, 300);
        r.moveSharedEdge(1, 0, 300);
        assertNear(1830, l.getBounds(1f).right);
        assertNear(1830, r.getBounds(1f).left);
        assertNear(3060, r.getBounds(1f).right);
        // an index of 0 (outer edges) never moves
        l.moveSharedEdge(0, 0, 500);
        assertNear(0, l.getBounds(1f).left);
    }
}
