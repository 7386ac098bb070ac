/*
 * Shows a horizontal strip of background images whose item source depends on the type passed to
 * the constructor. Type 1 reads from TitleBackgroundProvider, type 2 from ScaleBackgroundProvider,
 * and any other value from BackgroundResourceProvider. The root row is made at least 70 dp tall,
 * and the list starts with nothing highlighted. A tap highlights the position and sends that
 * provider's item at the same position to the listener. The back control recycles the adapter
 * through reset and then calls onCleared.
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
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class BackgroundImageChooser extends FrameLayout {

    public interface ImageChooseListener {
        /**
         * 圖片選取
         */
        void onSelected(ResourceItem2 item);

        /**
         * 清除圖片
         */
        void onCleared();
    }

    private ImageChooseListener listener;
    private Context context;
    /**
     * The initializer value is always replaced by the constructor argument before buildLayout uses
     * it.
     */
    private int type = 1;
    private int fallbackType = 0;

    public BackgroundImageChooser(Context context, AttributeSet attrs, int height, int type) {
        super(context, attrs);
        this.context = context;
        minHeight = height;
        // type must be set before buildLayout, because buildLayout passes it to the ImageAdapter
        // and the click handler reads it on every tap.
        this.type = type;
        buildLayout(context);
    }

    public void setOnCommonCollageBackgroundImageChooseListener(ImageChooseListener listener) {
        this.listener = listener;
    }

    private ImageAdapter adapter;
    private MWWBHorizontalListView imageList;
    int minHeight = 0;

    private void buildLayout(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater
                .inflate(R.layout.sl_common_collage_background_image_plus, this,
                        true);

        RelativeLayout lyRoot = (RelativeLayout) findViewById(R.id.ly_root);
        FrameLayout.LayoutParams layoutParams = (LayoutParams) lyRoot
                .getLayoutParams();
        // The row is 70 dp unless the requested height is larger. If dip2px returns 140 and height
        // is 300, the row is 300.
        int h = ScreenUtils.dip2px(this.context, 70.0F);
        if (minHeight > h) {
            layoutParams.height = minHeight;
        } else {
            layoutParams.height = h;
        }

        imageList = (MWWBHorizontalListView) findViewById(R.id.hrzBackgroundImage);
        adapter = new ImageAdapter(context, type);
        imageList.setAdapter(adapter);

        // -1 selects no position, so no image looks chosen until the first tap.
        adapter.setSelectedPosition(-1);

        imageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                adapter.setSelectedPosition(position);

                if (listener != null) {
                    // the item source depends on the chooser type
                    if (type == 1) {
                        // The list position is passed unchanged as the provider index. This
                        // assumes the adapter lists items in the same order as the provider for
                        // this type.
                        listener.onSelected(TitleBackgroundProvider.getInstance(BackgroundImageChooser.this.context).getItem(position));
                    } else if (type == 2) {
                        listener.onSelected(ScaleBackgroundProvider.getInstance(BackgroundImageChooser.this.context).getItem(position));
                    } else {
                    listener.onSelected(BackgroundResourceProvider.getInstance(BackgroundImageChooser.this.context).getItem(position));
                    }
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

    /**
     * Unlike the blur chooser, this reset touches no shared selection state; it only recycles the
     * adapter's holders and drops the adapter.
     */
    public void reset() {
        if (adapter != null) {
            adapter.recycleHolders();
            adapter = null;
        }
    }

}
