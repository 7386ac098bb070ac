/*
 * Shows collage templates in a horizontal strip and reports the chosen one. The constructor only
 * inflates the layout and sizes it to at least 70 dp; the list stays empty until setManager
 * supplies a CollageItemProvider. populateTemplates reads every item from the provider into an
 * array and swaps in a new ResourceSelectAdapter with a selection border. It then preselects the
 * constructor's selection index. A tap highlights the item, looks the template up in the provider
 * again, and passes its icon bitmap, the template and the position to the listener. clear detaches
 * and releases the provider, list, adapter and border bitmap.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bramerel.grid.collagemaker.splash.photocollage.libcommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;

public class CollageTemplateChooser extends FrameLayout implements
        AdapterView.OnItemClickListener {

    public interface TemplateChooseListener {
        /**
         * 邊框選取
         */
        void onTemplateChosen(Bitmap bm, ResourceItem2 res, int index);
    }

    public TemplateChooseListener listener;
    public Context context;

    public CollageTemplateChooser(Context context, AttributeSet attrs, int height, int selection) {
        super(context, attrs);
        this.context = context;
        minHeight = height;
        // selection is stored here and applied only when setManager later populates the list.
        this.selection = selection;
        buildLayout(context);
    }

    public void setOnCommonCollageTemplateChooseListener(TemplateChooseListener listener) {
        this.listener = listener;
    }

    private MWWBHorizontalListView gridView;
    private Bitmap borderBitmap = null;
    public ResourceSelectAdapter adapter;
    int minHeight = 0;
    private CollageItemProvider manager;
    private int selection = 0;

    private void buildLayout(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.sl_common_collage_template_plus, this,
                true);

        RelativeLayout lyRoot = (RelativeLayout) findViewById(R.id.ly_root);
        FrameLayout.LayoutParams layoutParams = (LayoutParams) lyRoot
                .getLayoutParams();
        int h = ScreenUtils.dip2px(this.context, 70.0F);
        if (minHeight > h) {
            layoutParams.height = minHeight;
        } else {
            layoutParams.height = h;
        }

        gridView = (MWWBHorizontalListView) findViewById(R.id.hrzTemplate);
    }

    public void setManager(CollageItemProvider manager) {
        // A null manager is ignored, so the current provider and list stay in place.
        if (manager == null) {
            return;
        }
        this.manager = manager;
        populateTemplates();
    }

    private void populateTemplates() {
        int count = manager.getCount();
        ResourceItem2[] items = new ResourceItem2[count];
        int i = 0;
        // This copies items 0 to count-1 into the array; a count of zero produces an empty list.
        while (i < count) {
            items[i] = manager.findItem(i);
            ++i;
        }
        // The old adapter's bitmaps are recycled before it is replaced, so calling setManager
        // again with another provider swaps the list contents.
        if (adapter != null) {
            adapter.recycleBitmaps();
        }
        adapter = null;
        adapter = new ResourceSelectAdapter(context, items);
        adapter.setItemSize(60, 55, 55);
        borderBitmap = BitmapLoader.loadBitmap(context.getResources(), "p_common_collage_border_selecteded.png");
        adapter.setBorderBitmap(true, borderBitmap);
        // The index from the constructor is preselected, so the strip opens with that template
        // highlighted.
        adapter.setSelectedPosition(selection);
        gridView.setAdapter(adapter);
        // The click listener is attached only once an adapter exists, so taps do nothing before
        // setManager has run.
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        adapter.setSelectedPosition(position);
        // The position is used directly as the provider index, so it relies on the adapter array
        // keeping the provider's order from populateTemplates.
        CollageTemplate template = manager.findItem(position);
        if (listener != null) {
            listener.onTemplateChosen(template.getIconBitmap(), template, position);
        }
    }

    /**
     * After clear, gridView and manager are null, so the chooser is meant to be discarded rather
     * than repopulated.
     */
    public void clear() {
        if (manager != null) {
            manager = null;
        }
        if (gridView != null) {
            gridView.setAdapter(null);
            gridView = null;
        }
        if (adapter != null) {
            adapter.recycleBitmaps();
        }
        adapter = null;
        if (borderBitmap != null) {
            // The isRecycled check avoids recycling a bitmap that has already been released
            // elsewhere.
            if (!borderBitmap.isRecycled()) {
                borderBitmap.recycle();
            }
            borderBitmap = null;
        }
    }

}
