package com.bramerel.grid.collagemaker.splash.libfilter.filterbar;

import android.content.Context;

/**
 * The expandable filter bar as a tool panel of the square and theme editors.
 */
public class PlusSquareUIFilterView extends PlusExpandableFilterView {

    public interface FilterToolListener extends OnFilterSelectedListener {
        void onFilterCancel();

        void onFilterConfirm();

        void onFilterClose();
    }

    public PlusSquareUIFilterView(Context context, int mode) {
        super(context);
    }

    public void setOnSquareUiFilterToolBarViewListener(FilterToolListener listener) {
        setOnExpandableFilterViewListener(listener);
    }
}
