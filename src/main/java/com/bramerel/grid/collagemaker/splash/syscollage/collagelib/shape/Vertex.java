/*
 * Polygon node for CollageLayout, whose point is moved in place by moveSharedEdge and read for
 * every shape computation.
 */
package com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape;

import android.graphics.Point;

public class Vertex {
    public Point point;
    MoveType moveX = MoveType.noMove;
    MoveType moveY = MoveType.noMove;
    private int offsetX = 0, offsetY = 0;
    /**
     * Group ids with 0 meaning none: nodes with the same positive indexB move together in x, and
     * those with the same indexA in y.
     */
    private int indexA = 0;
    private int indexB = 0;
    /**
     * Read by toPath to draw a quadratic curve using this corner as control point.
     */
    private boolean curved = false;
    /**
     * An edge whose two ends have the same nonzero type is shifted outward by the border width.
     */
    private int type = 0;

    public Vertex() {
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

    public boolean isCurved() {
        return curved;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public Point getPoint() {
        return point;
    }

    public enum MoveType {
        canMove,
        noMove
    }
}
