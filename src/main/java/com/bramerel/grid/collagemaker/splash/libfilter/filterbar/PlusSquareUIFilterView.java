/*
 * Inflates the filter bar layout into this expandable filter view and routes its cancel, close and
 * confirm buttons to one tool listener. The same listener is handed to the parent view, so it
 * receives both filter picks and button clicks.
 */
package com.bramerel.grid.collagemaker.splash.libfilter.filterbar;

import android.content.Context;
import android.view.View;

import com.bramerel.grid.collagemaker.splash.photocollage.libfilter.R;

/**
 * The expandable filter bar as a tool panel of the theme editor: the filter strip over a row of
 * cancel, close and confirm buttons.
 */
public class PlusSquareUIFilterView extends PlusExpandableFilterView {

    public interface FilterToolListener extends OnFilterSelectedListener {
        void onFilterCancel();

        void onFilterConfirm();

        void onFilterClose();
    }

    private FilterToolListener toolListener;

    public PlusSquareUIFilterView(Context context, int mode) {
        super(context);
        inflate(context, R.layout.sl_square_ui_filter_bar_plus, this);
        // One handler serves all three buttons. Clicks made before a listener is set are dropped.
        OnClickListener buttons = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toolListener == null) {
                    return;
                }
                if (v.getId() == R.id.btn_filter_cancel) {
                    toolListener.onFilterCancel();
                } else if (v.getId() == R.id.btn_filter_confirm) {
                    toolListener.onFilterConfirm();
                } else {
                    toolListener.onFilterClose();
                }
            }
        };
        findViewById(R.id.btn_filter_cancel).setOnClickListener(buttons);
        findViewById(R.id.btn_filter_close).setOnClickListener(buttons);
        findViewById(R.id.btn_filter_confirm).setOnClickListener(buttons);
    }

    public void setOnSquareUiFilterToolBarViewListener(FilterToolListener listener) {
        toolListener = listener;
        // Passing the listener up as well is what delivers filter selections to it, not only
        // button clicks.
        setOnExpandableFilterViewListener(listener);
    }
}
