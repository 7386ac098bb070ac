/*
 * Shows a horizontal strip for picking a blur background and reports picks to a listener. It
 * inflates a layout, makes the root row at least 70 dp tall, and fills the list with a
 * BlurBackgroundAdapter built from the index-to-name map. On each tap, the item is marked in the
 * adapter and recorded in the shared BackgroundSelection singleton. The listener then gets the
 * singleton's index and its repeat-tap count. The back control calls reset, which clears the
 * singleton and drops the adapter, and then calls onCleared.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bramerel.grid.collagemaker.splash.photocollage.libcommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.Map;

public class BackgroundBlurChooser extends FrameLayout {

    private Context context;
    private Map<Integer, String> itemNames;
    private BlurBackgroundAdapter adapter;

    public BackgroundBlurChooser(Context context, AttributeSet attrs, int height, Map<Integer, String> itemNames) {
        super(context, attrs);
        this.context = context;
        // minHeight and itemNames must be assigned before buildLayout, because buildLayout reads
        // both while inflating.
        minHeight = height;
        this.itemNames = itemNames;
        buildLayout(context);
    }

    public interface BlurChooseListener {
        void onSelected(int index, int count);
        void onCleared();
    }

    private BlurChooseListener listener;
    public void setOnCommonCollageBackgroundBlurChooseListener(BlurChooseListener listener) {
        this.listener = listener;
    }

    private MWWBHorizontalListView blurList;
    int minHeight = 0;

    private void buildLayout(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater
                .inflate(R.layout.sl_common_collage_background_blur_plus, this, true);

        RelativeLayout lyRoot = (RelativeLayout) findViewById(R.id.ly_root);
        FrameLayout.LayoutParams layoutParams = (LayoutParams) lyRoot.getLayoutParams();
        // The root row gets the larger of the requested height and 70 dp. For example, if dip2px
        // returns 140 and height is 100, the row is 140; with a height of 200 it is 200.
        int h = ScreenUtils.dip2px(this.context, 70.0F);
        if (minHeight > h) {
            layoutParams.height = minHeight;
        } else {
            layoutParams.height = h;
        }

        blurList = (MWWBHorizontalListView) findViewById(R.id.hrzBackgroundBlur);
        adapter = new BlurBackgroundAdapter(context, itemNames);
        blurList.setAdapter(adapter);

        blurList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                adapter.setSelectedIndex(position);
                // The tap is recorded before the singleton is read, so the count includes this
                // tap. Tapping item 3 twice in a row gives onSelected(3, 2).
                BackgroundSelection.getInstance().select(position);

                if (listener != null) {
                    int selectedIndex = BackgroundSelection.getInstance()
                            .getSelectedIndex();
                    int clickCount = BackgroundSelection.getInstance()
                            .getClickCount();
                    listener.onSelected(selectedIndex, clickCount);
                }
            }
        });

        findViewById(R.id.ly_background_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
                if (listener != null) {
                    listener.onCleared();
                }
            }
        });
    }

    public void reset() {
        // select(-1) sets clickCount to 1 when the index changes, so setClickCount(-1) has to run
        // after it to leave both values at -1.
        BackgroundSelection.getInstance().select(-1);

        BackgroundSelection.getInstance().setClickCount(-1);

        if (adapter != null) {
            // Recycling releases the adapter's holders. Nulling the field stops a second reset
            // from recycling them again.
            adapter.recycleHolders();
            adapter = null;
        }
    }

}
