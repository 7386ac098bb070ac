/*
 * A horizontal background picker. The constructor takes an item height, a collage type from 1 to 8
 * and a source count. initView sizes the panel, picks the matching shared provider for the collage
 * type, and shows its items through a CollageResAdapter. A tap highlights the item and passes the
 * provider's item at that position to the listener. The back button releases the adapter's bitmaps
 * before notifying the listener. initView runs inside the constructor, so these fields must be set
 * before it is called.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class BackgroundChooserView extends FrameLayout {

    /**
     * Requested panel height in pixels. It only takes effect when it exceeds the 110dp minimum.
     */
    int itemHeight = 0;
    private com.bramerel.grid.collagemaker.splash.libcollage.widget.CollageResAdapter adapter;
    private Context context;
    private MWWBHorizontalListView listView;
    private OnBackgroundChooseListener listener;
    /**
     * Chooses which of the eight providers supplies items. It is set again from the constructor
     * argument before initView reads it.
     */
    private int collageType = 1;
    private int sourceCount = 0;

    /**
     * Fields are assigned before initView because initView reads itemHeight, collageType and
     * sourceCount.
     */
    public BackgroundChooserView(Context context, AttributeSet attrs,
                                 int height, int collageType, int sourceCount) {
        super(context, attrs);
        this.context = context;
        this.itemHeight = height;
        this.collageType = collageType;
        this.sourceCount = sourceCount;
        initView(context);
    }

    public void setOnCommonCollageBackgroundImageChooseListener(
            OnBackgroundChooseListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.sl_common_collage_background_image_plus, this, true);

        FrameLayout.LayoutParams layoutParams = (LayoutParams) ((RelativeLayout) findViewById(R.id.ly_root)).getLayoutParams();
        // The root height is the larger of itemHeight and 110dp in pixels. For example, at a
        // density of 3, 110dp is 330px, so a height of 200 gives 330 and a height of 400 gives
        // 400.
        int origHeight = ScreenUtils.dpToPx(this.context, 110.0F);
        int realHeight = itemHeight;
        if (realHeight > origHeight) {
            layoutParams.height = realHeight;
        } else {
            layoutParams.height = origHeight;
        }

        this.listView = ((MWWBHorizontalListView) findViewById(R.id.hrzBackgroundImage));
        ResourceItem[] image = null;
        // Collage types 1 to 8 each map to their own shared provider. Any other value leaves image
        // null, so the adapter is created with a null array. Because providers are created once,
        // sourceCount only matters on the first call for each type.
        switch(collageType){
            case 1:
                image = Background1Provider.getInstance(context, sourceCount).getItems();
                break;
            case 2:
                image = Background2Provider.getInstance(context, sourceCount).getItems();
                break;
            case 3:
                image = Background3Provider.getInstance(context, sourceCount).getItems();
                break;
            case 4:
                image = Background4Provider.getInstance(context, sourceCount).getItems();
                break;
            case 5:
                image = Background5Provider.getInstance(context, sourceCount).getItems();
                break;
            case 6:
                image = Background6Provider.getInstance(context, sourceCount).getItems();
                break;
            case 7:
                image = Background7Provider.getInstance(context, sourceCount).getItems();
                break;
            case 8:
                image = Background8Provider.getInstance(context, sourceCount).getItems();
                break;

        }

        this.adapter = new com.bramerel.grid.collagemaker.splash.libcollage.widget.CollageResAdapter(context, image);
        this.adapter.setItemSize(110, 70, 70);

        adapter.setBorderColor(getResources().getColor(R.color.colorAccent));
        adapter.setBorderWidth((float) ScreenUtils.dpToPx(context, 2.0F));
        adapter.setDashedBorder(false, ScreenUtils.dpToPx(getContext(), 5.0F));
        listView.setAdapter(adapter);
         
        // Clear selected status
        adapter.selectPosition(-1);
        
        // The tapped item is highlighted even when no listener is set. The chosen item is fetched
        // again from the same shared provider, so it is the same object the adapter shows. An
        // out-of-range position yields null from getItem.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                adapter.selectPosition(position);
                if (listener == null) {
                    return;
                }

                // This chain must stay in step with the switch in initView. A collage type outside
                // 1 to 8 calls no listener method.
                if (collageType == 1) {
                    listener.onBackgroundChosen(Background1Provider
                            .getInstance(BackgroundChooserView.this.context, sourceCount).getItem(
                                    position));
                } else if (collageType == 2) {
                    listener.onBackgroundChosen(Background2Provider
                            .getInstance(BackgroundChooserView.this.context, sourceCount).getItem(position));
                } else if (collageType == 3) {
                    listener.onBackgroundChosen(Background3Provider
                            .getInstance(BackgroundChooserView.this.context, sourceCount).getItem(position));
                } else if (collageType == 4) {
                    listener.onBackgroundChosen(Background4Provider
                            .getInstance(BackgroundChooserView.this.context, sourceCount).getItem(position));
                }else if (collageType == 5) {
                    listener.onBackgroundChosen(Background5Provider
                            .getInstance(BackgroundChooserView.this.context, sourceCount).getItem(position));
                }else if (collageType == 6) {
                    listener.onBackgroundChosen(Background6Provider
                            .getInstance(BackgroundChooserView.this.context, sourceCount).getItem(position));
                }else if (collageType == 7) {
                    listener.onBackgroundChosen(Background7Provider
                            .getInstance(BackgroundChooserView.this.context, sourceCount).getItem(position));
                }else if (collageType == 8) {
                    listener.onBackgroundChosen(Background8Provider
                            .getInstance(BackgroundChooserView.this.context, sourceCount).getItem(position));
                }
            }
        });

        // The adapter's bitmaps are freed before the listener hears about the back press, so the
        // listener sees a view whose adapter is already released.
        findViewById(R.id.ly_background_back).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                releaseAdapter();
                if (BackgroundChooserView.this.listener != null) {
                    BackgroundChooserView.this.listener.onBackClicked();
                }
            }
        });
    }

    /**
     * Safe to call more than once, because the adapter is set to null after its bitmaps are
     * released and later calls skip it.
     */
    public void releaseAdapter() {
        if (adapter != null) {
            adapter.releaseBitmaps();
            adapter = null;
        }
    }

    /**
     * Implemented by the host to receive the tapped background item, which may be null, and the
     * back press.
     */
    public interface OnBackgroundChooseListener {

        public void onBackgroundChosen(ResourceItem2 mResourceItem);

        public void onBackClicked();

    }

}
