package com.bramerel.grid.collagemaker.splash.libfreecollage.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * A named free layout: its cells in the order photos are placed on them.
 */
public class LayoutTemplate {
    /** Reference edge the cell centres are given on. */
    public static final int REFERENCE_SIZE = 306;

    /**
     * Public and mutable. List order decides which photo goes on which cell.
     */
    public List<LayoutCell> cells = new ArrayList<LayoutCell>();
    /**
     * Null until setName is called.
     */
    private String name;

    public LayoutTemplate() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addCell(LayoutCell cell) {
        cells.add(cell);
    }
}
